/*
 * Holds the views of the core_fragment_home_teacher layout together with two binding variables, an
 * ItemAdapter and a HomeTeacherVM. It also provides factories that inflate or bind that layout.
 * The setters are abstract, so a concrete subclass decides how setting a variable reaches the
 * views. The getters only read the mAdapter and mVm fields. Each factory goes through
 * ViewDataBinding and uses the default component unless one is passed.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.HomeTeacherVM;

public abstract class HomeTeacherBinding extends ViewDataBinding {
  @NonNull
  public final BaseLoadView loadView;

  @NonNull
  public final AppCompatTextView messageCountView;

  @NonNull
  public final AppCompatImageView messageIconView;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView searcherIconView;

  @NonNull
  public final AppCompatImageView topImgView;

  @NonNull
  public final ConstraintLayout topTitleLayout;

  @NonNull
  public final BaseTopView topTitleView;

  /**
   * Backing field for the adapter variable. It is public, so writing it directly skips setRAdapter
   * and whatever that setter does.
   */
  public ItemAdapter mAdapter;

  /**
   * Same pattern for the view model. getVm returns whatever was last stored here, which is null
   * until something is set.
   */
  public HomeTeacherVM mVm;

  public HomeTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView loadView, AppCompatTextView messageCountView,
      AppCompatImageView messageIconView, SmartRefreshLayout refreshLayout,
      AppCompatImageView searcherIconView, AppCompatImageView topImgView,
      ConstraintLayout topTitleLayout, BaseTopView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
    this.messageCountView = messageCountView;
    this.messageIconView = messageIconView;
    this.refreshLayout = refreshLayout;
    this.searcherIconView = searcherIconView;
    this.topImgView = topImgView;
    this.topTitleLayout = topTitleLayout;
    this.topTitleView = topTitleView;
  }

  /**
   * The variable is exposed as RAdapter through this setter and getRAdapter, though it is stored
   * in mAdapter.
   */
  public abstract void setRAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getRAdapter() {
    // Returns null until an adapter has been stored.
    return mAdapter;
  }

  public abstract void setVm(@Nullable HomeTeacherVM vm);

  @Nullable
  public HomeTeacherVM getVm() {
    return mVm;
  }

  @NonNull
  public static HomeTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The three-argument form requires a root. Pass attachToRoot as false to get layout params
    // from root without attaching to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.core_fragment_home_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.core_fragment_home_teacher, null, false, component);
  }

  public static HomeTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from core_fragment_home_teacher.
    return (HomeTeacherBinding)ViewDataBinding.bind(component, view, R.layout.core_fragment_home_teacher);
  }
}
