/*
 * Binds the im_dialog_live_pay layout to a LivePayVm. The layout holds a content ConstraintLayout,
 * a product RecyclerView, two AlignTextView pay buttons, cancel and finish controls, three text
 * views and a BaseLoadView. Inflate or bind creates the instance. The view model is then handed
 * over through setVm, which is abstract, and getVm returns the stored mVm. Because the views are
 * public final fields, callers such as a dialog can also reach them directly, for example to set
 * click listeners or an adapter on rvProducts.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.LivePayVm;
import oms.mmc.lib_im.widget.AlignTextView;

public abstract class ImDialogLivePayBinding extends ViewDataBinding {
  public final ConstraintLayout blockContent;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides all of its referenced views
   * together.
   */
  public final Group blockProducts;

  public final AlignTextView btnAlipay;

  public final ImageView btnCancel;

  public final TextView btnFinish;

  public final AlignTextView btnWechatPay;

  /**
   * A Barrier positions views against the furthest edge of the views it references.
   */
  public final Barrier contentBarrier;

  public final RecyclerView rvProducts;

  public final TextView tvSpecificTips;

  public final TextView tvTips;

  public final TextView tvTitle;

  public final BaseLoadView vBaseLoading;

  /**
   * Null until stored; getVm returns it as it stands.
   */
  public LivePayVm mVm;

  /**
   * Stores the twelve views as given.
   */
  public ImDialogLivePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout blockContent, Group blockProducts, AlignTextView btnAlipay,
      ImageView btnCancel, TextView btnFinish, AlignTextView btnWechatPay, Barrier contentBarrier,
      RecyclerView rvProducts, TextView tvSpecificTips, TextView tvTips, TextView tvTitle,
      BaseLoadView vBaseLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockContent = blockContent;
    this.blockProducts = blockProducts;
    this.btnAlipay = btnAlipay;
    this.btnCancel = btnCancel;
    this.btnFinish = btnFinish;
    this.btnWechatPay = btnWechatPay;
    this.contentBarrier = contentBarrier;
    this.rvProducts = rvProducts;
    this.tvSpecificTips = tvSpecificTips;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vBaseLoading = vBaseLoading;
  }

  /**
   * Abstract; getVm reflects the model only if the implementation writes mVm.
   */
  public abstract void setVm(LivePayVm vm);

  public LivePayVm getVm() {
    return mVm;
  }

  public static ImDialogLivePayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Default component; attachToRoot controls adding the root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Detached inflate with no parent.
   */
  public static ImDialogLivePayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImDialogLivePayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both component overloads inflate im_dialog_live_pay.
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_dialog_live_pay, root, attachToRoot, component);
  }

  @Deprecated
  public static ImDialogLivePayBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.im_dialog_live_pay, null, false, component);
  }

  public static ImDialogLivePayBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImDialogLivePayBinding bind(View view, Object component) {
    // Cast holds only for a root of im_dialog_live_pay.
    return (ImDialogLivePayBinding)ViewDataBinding.bind(component, view, R.layout.im_dialog_live_pay);
  }
}
