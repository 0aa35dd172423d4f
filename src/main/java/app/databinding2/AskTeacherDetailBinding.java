/*
 * Declares the view references and the two variables of the teacher-detail layout, a list adapter
 * and a view model, plus static inflate and bind entry points that build a binding for that
 * layout. The setters are abstract, so a concrete subclass must store values into mRAdapter and
 * mVm and schedule view updates; the getters here only return those fields. The short overloads
 * fetch DataBindingUtil's default component and hand it to the deprecated overloads, which take
 * the component as an untyped Object.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.velviria.core.action.view.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.vm.AskTeacherDetailVM;

/**
 * The view fields are final and assigned once in the constructor, so they can be read at any time
 * after construction.
 */
public abstract class AskTeacherDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.youth.banner.Banner bannerLayout;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat bottomLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView chatBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView contentRecyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView followOneView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView followTwoView;

  @NonNull
  public final oms.mmc.fortunetelling.baselibrary.widget.BaseTopView loadTopTitleView;

  @NonNull
  public final oms.mmc.centerservice.widget.BaseLoadView loadView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView payItemBtn;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView teacherAvatarView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView teacherIntoBottomView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView teacherNameView;

  @NonNull
  public final com.velviria.core.action.view.TagFlowLayout teacherTagView;

  @NonNull
  public final oms.mmc.fortunetelling.baselibrary.widget.BaseTopView topTitleView;

  /**
   * Public field returned as is by getRAdapter; it stays null until something assigns it.
   */
  public ItemAdapter mRAdapter;

  /**
   * Public field returned as is by getVm; it stays null until something assigns it.
   */
  public AskTeacherDetailVM mVm;

  public AskTeacherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Banner bannerLayout, LinearLayoutCompat bottomLayout,
      AppCompatTextView chatBtn, RecyclerView contentRecyclerView, AppCompatTextView followOneView,
      AppCompatTextView followTwoView, BaseTopView loadTopTitleView, BaseLoadView loadView,
      AppCompatTextView payItemBtn, SmartRefreshLayout refreshLayout, TabLayout tabLayout,
      AppCompatImageView teacherAvatarView, AppCompatImageView teacherIntoBottomView,
      AppCompatTextView teacherNameView, TagFlowLayout teacherTagView, BaseTopView topTitleView) {
    // _localFieldCount tells the base class how many observable slots the subclass will use. Each
    // view argument is stored exactly as passed, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerLayout = bannerLayout;
    this.bottomLayout = bottomLayout;
    this.chatBtn = chatBtn;
    this.contentRecyclerView = contentRecyclerView;
    this.followOneView = followOneView;
    this.followTwoView = followTwoView;
    this.loadTopTitleView = loadTopTitleView;
    this.loadView = loadView;
    this.payItemBtn = payItemBtn;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.teacherAvatarView = teacherAvatarView;
    this.teacherIntoBottomView = teacherIntoBottomView;
    this.teacherNameView = teacherNameView;
    this.teacherTagView = teacherTagView;
    this.topTitleView = topTitleView;
  }

  /**
   * Implemented by a concrete subclass, which decides what gets refreshed when the adapter
   * changes.
   */
  public abstract void setRAdapter(@Nullable ItemAdapter rAdapter);

  @Nullable
  public ItemAdapter getRAdapter() {
    return mRAdapter;
  }

  /**
   * Implemented by a concrete subclass, which decides what gets refreshed when the view model
   * changes.
   */
  public abstract void setVm(@Nullable AskTeacherDetailVM vm);

  @Nullable
  public AskTeacherDetailVM getVm() {
    return mVm;
  }

  @NonNull
  public static AskTeacherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated views are added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root view gets no layout params from a container until
    // it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AskTeacherDetailBinding bind(@NonNull View view) {
    // Builds the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AskTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths name the same layout id. The generic result of inflateInternal is typed
    // by this method's return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_activity_teacher_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AskTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_activity_teacher_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AskTeacherDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding made for this layout id is this class or a subclass of it.
    return (AskTeacherDetailBinding)ViewDataBinding.bind(component, view, R.layout.lj_ask_activity_teacher_detail);
  }
}
