/*
 * Abstract data-binding holder for R.layout.core_binder_home_ask_top. It keeps final references to
 * thirteen views of that layout, among them two Banner widgets, a RecyclerView and several
 * AppCompat text and image views. Its two bindable variables are a BaseItemAdapter named
 * areaAdapter and a raw List, with abstract setters for a subclass and getters that read the
 * public fields. The static inflate and bind overloads differ only in defaults: with no parent
 * given, nothing is attached, and with no component given, DataBindingUtil's default is used. All
 * of them reach the runtime with the same layout id.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;
import oms.mmc.fortunetelling.corelibrary.R;

public abstract class HomeAskTopBinding extends ViewDataBinding {

  @NonNull
  public final Banner bannerView;

  /**
   * Held as a plain View, so only View-level properties are reachable without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final Banner questionBannerView;

  @NonNull
  public final LinearLayoutCompat questionLayout;

  @NonNull
  public final RecyclerView resRecyclerView;

  @NonNull
  public final AppCompatTextView sortView;

  @NonNull
  public final AppCompatImageView teacherAvatarView;

  @NonNull
  public final AppCompatTextView teacherGoChatBtn;

  @NonNull
  public final AppCompatTextView teacherMessageContentView;

  @NonNull
  public final AppCompatTextView teacherMessageCountView;

  @NonNull
  public final LinearLayoutCompat teacherMessageLayout;

  @NonNull
  public final AppCompatTextView teacherMessageTimeView;

  @NonNull
  public final AppCompatTextView teacherNameView;

  /**
   * Nothing in this class writes this field; only a subclass's setAreaAdapter can. getAreaAdapter
   * returns whatever it holds, possibly null.
   */
  @Bindable
  public BaseItemAdapter areaAdapter;

  @Bindable
  public List list;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the thirteen views are assigned in
   * parameter order with no null check.
   */
  public HomeAskTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerView, View lineView, Banner questionBannerView, LinearLayoutCompat questionLayout,
      RecyclerView resRecyclerView, AppCompatTextView sortView, AppCompatImageView teacherAvatarView,
      AppCompatTextView teacherGoChatBtn, AppCompatTextView teacherMessageContentView,
      AppCompatTextView teacherMessageCountView, LinearLayoutCompat teacherMessageLayout,
      AppCompatTextView teacherMessageTimeView, AppCompatTextView teacherNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.lineView = lineView;
    this.questionBannerView = questionBannerView;
    this.questionLayout = questionLayout;
    this.resRecyclerView = resRecyclerView;
    this.sortView = sortView;
    this.teacherAvatarView = teacherAvatarView;
    this.teacherGoChatBtn = teacherGoChatBtn;
    this.teacherMessageContentView = teacherMessageContentView;
    this.teacherMessageCountView = teacherMessageCountView;
    this.teacherMessageLayout = teacherMessageLayout;
    this.teacherMessageTimeView = teacherMessageTimeView;
    this.teacherNameView = teacherNameView;
  }

  public abstract void setAreaAdapter(@Nullable BaseItemAdapter areaAdapter);

  @Nullable
  public BaseItemAdapter getAreaAdapter() {
    return areaAdapter;
  }

  public abstract void setList(@Nullable List list);

  public List getList() {
    return list;
  }

  @NonNull
  public static HomeAskTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload, which inflates with no parent and attachToRoot set to
    // false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeAskTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAskTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true. In that case the inflater also
    // adds the view to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.core_binder_home_ask_top, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeAskTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.core_binder_home_ask_top, null, false, component);
  }

  public static HomeAskTopBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAskTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException when the binding found for the view is some other type.
    return (HomeAskTopBinding)ViewDataBinding.bind(component, view, R.layout.core_binder_home_ask_top);
  }
}
