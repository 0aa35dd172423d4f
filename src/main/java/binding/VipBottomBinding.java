/*
 * Abstract data binding for the VIP bottom layout. It holds the price block, the description
 * block, the amount, discount and original-price text views, and several section layouts, plus one
 * bindable VipChaoZhiProduct. The subclass supplies the abstract setter and fills the price texts
 * from the product; getChaoZhiProductData returns whatever that setter stored. Every inflate and
 * bind overload passes this layout id to ViewDataBinding, using the default component when none is
 * given.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.R;
import oms.mmc.centerservice.bean.VipChaoZhiProduct;

public abstract class VipBottomBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View blockDesc;

  @NonNull
  public final ConstraintLayout blockPrice;

  @NonNull
  public final LinearLayoutCompat blockRoot;

  @NonNull
  public final LinearLayout guideExampleRecordLayout;

  @NonNull
  public final LinearLayout guideSafeCardLayout;

  @NonNull
  public final LinearLayout guideVipLayout;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final LinearLayout vipAskLayout;

  @NonNull
  public final LinearLayout vipCenterLayout;

  @NonNull
  public final LinearLayout vipLayout;

  /**
   * Read during the subclass's binding pass; assign it through setChaoZhiProductData so the texts
   * and the discount visibility are recomputed.
   */
  public VipChaoZhiProduct mChaoZhiProductData;

  /**
   * Views arrive in the order the subclass pulls them from its bindings array. The six
   * LinearLayout parameters share a type, so swapping two of them would not be caught at compile
   * time.
   */
  public VipBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blockDesc, ConstraintLayout blockPrice, LinearLayoutCompat blockRoot,
      LinearLayout guideExampleRecordLayout, LinearLayout guideSafeCardLayout,
      LinearLayout guideVipLayout, AppCompatTextView tvAmount, AppCompatTextView tvDiscount,
      AppCompatTextView tvOriginalPrice, LinearLayout vipAskLayout, LinearLayout vipCenterLayout,
      LinearLayout vipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockDesc = blockDesc;
    this.blockPrice = blockPrice;
    this.blockRoot = blockRoot;
    this.guideExampleRecordLayout = guideExampleRecordLayout;
    this.guideSafeCardLayout = guideSafeCardLayout;
    this.guideVipLayout = guideVipLayout;
    this.tvAmount = tvAmount;
    this.tvDiscount = tvDiscount;
    this.tvOriginalPrice = tvOriginalPrice;
    this.vipAskLayout = vipAskLayout;
    this.vipCenterLayout = vipCenterLayout;
    this.vipLayout = vipLayout;
  }

  /**
   * Implementations store the product and schedule a rebind.
   */
  public abstract void setChaoZhiProductData(@Nullable VipChaoZhiProduct chaoZhiProductData);

  @Nullable
  public VipChaoZhiProduct getChaoZhiProductData() {
    return mChaoZhiProductData;
  }

  @NonNull
  public static VipBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All overloads share this layout id, and the concrete binding class depends on it.
    return ViewDataBinding.<VipBottomBinding>inflateInternal(inflater, R.layout.service_layout_tool_vip_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VipBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipBottomBinding>inflateInternal(inflater, R.layout.service_layout_tool_vip_bottom, null, false, component);
  }

  @NonNull
  public static VipBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the library finds for a view inflated from this layout.
    return (VipBottomBinding)bind(component, view, R.layout.service_layout_tool_vip_bottom);
  }
}
