/*
 * Binds the views of the lj_sign_activity_detail layout to fields and carries two layout
 * variables, a SignGodAdapter and a SignDetailModel. The constructor receives views already
 * resolved from the inflated hierarchy. Both setters are abstract, so a subclass decides how a new
 * value triggers a rebind, while the getters return whatever was last stored. Every inflate and
 * bind overload ends in a call that names this same layout resource, using the default binding
 * component unless one is passed in.
 */
package sign.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.garratix.R;
import com.velviria.garratix.adapter.SignGodAdapter;
import com.velviria.garratix.model.SignDetailModel;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;

public abstract class SignDetailBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView vBaseLoadView;

  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final ImageView vIvAnimQt;

  @NonNull
  public final ImageView vIvBottomBg;

  @NonNull
  public final ImageView vIvGod;

  @NonNull
  public final ImageView vIvLight;

  @NonNull
  public final ImageView vIvTopBg;

  @NonNull
  public final LinearLayout vLlAnimQ;

  @NonNull
  public final LinearLayout vLlGo;

  @NonNull
  public final MultipleUserView vMultipleUserView;

  @NonNull
  public final RecyclerView vRv;

  @NonNull
  public final TextView vTvSignCount;

  public SignGodAdapter mAdapter;

  public SignDetailModel vm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  public SignDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, BaseTopView vBaseTopView, ImageView vIvAnimQt,
      ImageView vIvBottomBg, ImageView vIvGod, ImageView vIvLight, ImageView vIvTopBg,
      LinearLayout vLlAnimQ, LinearLayout vLlGo, MultipleUserView vMultipleUserView,
      RecyclerView vRv, TextView vTvSignCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vBaseTopView = vBaseTopView;
    this.vIvAnimQt = vIvAnimQt;
    this.vIvBottomBg = vIvBottomBg;
    this.vIvGod = vIvGod;
    this.vIvLight = vIvLight;
    this.vIvTopBg = vIvTopBg;
    this.vLlAnimQ = vLlAnimQ;
    this.vLlGo = vLlGo;
    this.vMultipleUserView = vMultipleUserView;
    this.vRv = vRv;
    this.vTvSignCount = vTvSignCount;
  }

  public abstract void setMAdapter(@Nullable SignGodAdapter mAdapter);

  @Nullable
  public SignGodAdapter getMAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable SignDetailModel vm);

  @Nullable
  public SignDetailModel getVm() {
    return vm;
  }

  @NonNull
  public static SignDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Reuses the four-argument overload with the application's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_sign_activity_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_sign_activity_detail, root, attachToRoot, component);
  }

  public static SignDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the base class builds the binding for that layout; the cast
    // relies on it producing this type.
    return (SignDetailBinding)bind(component, view, R.layout.lj_sign_activity_detail);
  }
}
