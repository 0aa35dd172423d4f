/*
 * Abstract data binding for the lj_xzpp_activity_xz_p_p_bz_match layout. It exposes the layout's
 * views as final fields and holds two variables, mAdapter and vm, whose setters a concrete binding
 * provides. The inflate and bind overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those hand the layout id to
 * ViewDataBinding to inflate or bind the tree. The constructor only stores the views passed to it
 * and gives the local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter;
import oms.mmc.liba_power.xzpp.model.XzPPBzMatchModel;

public abstract class XzPPBzMatchBinding extends ViewDataBinding {
  @NonNull
  public final BaseTopView vBaseTopView;

  @NonNull
  public final EditText vEtGirlName;

  @NonNull
  public final EditText vEtManName;

  @NonNull
  public final ImageView vIvGirlHead;

  @NonNull
  public final ImageView vIvHead;

  @NonNull
  public final ImageView vIvHeadBg;

  @NonNull
  public final ImageView vIvManHead;

  @NonNull
  public final NestedScrollView vNestedScrollView;

  @NonNull
  public final RecyclerView vRecyclerView;

  @NonNull
  public final TextView vTvAnaysis;

  @NonNull
  public final TextView vTvGirdTime;

  @NonNull
  public final TextView vTvGirlNameDes;

  @NonNull
  public final TextView vTvGirlTimeDesc;

  @NonNull
  public final TextView vTvManNameDes;

  @NonNull
  public final TextView vTvManTime;

  @NonNull
  public final TextView vTvManTimeDesc;

  @NonNull
  public final TextView vTvTopContent;

  @NonNull
  public final TextView vTvTopDes1;

  @NonNull
  public final TextView vTvTopDes2;

  @NonNull
  public final TextView vTvTopDes3;

  @NonNull
  public final TextView vTvTopDes4;

  @NonNull
  public final TextView vTvTopDes5;

  @NonNull
  public final TextView vTvTopDes6;

  /**
   * Read back by getMAdapter; assignment is left to the abstract setMAdapter.
   */
  public XzMarriagePersonAdapter mAdapter;

  /**
   * Read back by getVm; assignment is left to the abstract setVm.
   */
  public XzPPBzMatchModel vm;

  public XzPPBzMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTopView vBaseTopView, EditText vEtGirlName, EditText vEtManName, ImageView vIvGirlHead,
      ImageView vIvHead, ImageView vIvHeadBg, ImageView vIvManHead,
      NestedScrollView vNestedScrollView, RecyclerView vRecyclerView, TextView vTvAnaysis,
      TextView vTvGirdTime, TextView vTvGirlNameDes, TextView vTvGirlTimeDesc,
      TextView vTvManNameDes, TextView vTvManTime, TextView vTvManTimeDesc, TextView vTvTopContent,
      TextView vTvTopDes1, TextView vTvTopDes2, TextView vTvTopDes3, TextView vTvTopDes4,
      TextView vTvTopDes5, TextView vTvTopDes6) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseTopView = vBaseTopView;
    this.vEtGirlName = vEtGirlName;
    this.vEtManName = vEtManName;
    this.vIvGirlHead = vIvGirlHead;
    this.vIvHead = vIvHead;
    this.vIvHeadBg = vIvHeadBg;
    this.vIvManHead = vIvManHead;
    this.vNestedScrollView = vNestedScrollView;
    this.vRecyclerView = vRecyclerView;
    this.vTvAnaysis = vTvAnaysis;
    this.vTvGirdTime = vTvGirdTime;
    this.vTvGirlNameDes = vTvGirlNameDes;
    this.vTvGirlTimeDesc = vTvGirlTimeDesc;
    this.vTvManNameDes = vTvManNameDes;
    this.vTvManTime = vTvManTime;
    this.vTvManTimeDesc = vTvManTimeDesc;
    this.vTvTopContent = vTvTopContent;
    this.vTvTopDes1 = vTvTopDes1;
    this.vTvTopDes2 = vTvTopDes2;
    this.vTvTopDes3 = vTvTopDes3;
    this.vTvTopDes4 = vTvTopDes4;
    this.vTvTopDes5 = vTvTopDes5;
    this.vTvTopDes6 = vTvTopDes6;
  }

  @Nullable
  public XzMarriagePersonAdapter getMAdapter() {
    // Returns the field as it stands, null before any assignment.
    return mAdapter;
  }

  public abstract void setMAdapter(@Nullable XzMarriagePersonAdapter mAdapter);

  @Nullable
  public XzPPBzMatchModel getVm() {
    return vm;
  }

  public abstract void setVm(@Nullable XzPPBzMatchModel vm);

  @NonNull
  public static XzPPBzMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params, and the tree is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XzPPBzMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_activity_xz_p_p_bz_match, root, attachToRoot, component);
  }

  @NonNull
  public static XzPPBzMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XzPPBzMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the returned root to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_activity_xz_p_p_bz_match, null, false, component);
  }

  public static XzPPBzMatchBinding bind(@NonNull View view) {
    // Uses the default component, as the non-deprecated inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XzPPBzMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from this layout.
    return (XzPPBzMatchBinding)ViewDataBinding.bind(component, view, R.layout.lj_xzpp_activity_xz_p_p_bz_match);
  }
}
