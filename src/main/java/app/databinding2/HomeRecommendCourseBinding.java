/*
 * Abstract binding for layout core_binder_home_recommend_course. It exposes a nested title
 * binding, a more button and a recycler view as final fields, and keeps an ItemAdapter and a list
 * as layout variables. Subclasses implement the setters that store them and trigger binding; the
 * getters just return the fields. All inflate and bind overloads pass this same layout id to
 * ViewDataBinding, and the short forms fill in DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.multitype.ItemAdapter;
import binding.HomeTitleBinding;
import oms.mmc.liba_power.R;

/**
 * @Description 首页推荐课程
 */
public abstract class HomeRecommendCourseBinding extends ViewDataBinding {
  /**
   * A binding of its own rather than a plain view, so the title's views are reached through this
   * object's fields.
   */
  public final HomeTitleBinding homeTitleLayout;

  public final AppCompatTextView moreBtn;

  public final RecyclerView recyclerView;

  public ItemAdapter adapter;

  /**
   * The list is a raw List, so any element type is accepted; what reaches the recycler depends on
   * the subclass's setList.
   */
  public List list;

  public HomeRecommendCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeTitleBinding homeTitleLayout, AppCompatTextView moreBtn, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTitleLayout = homeTitleLayout;
    this.moreBtn = moreBtn;
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(ItemAdapter adapter);

  public abstract void setList(List list);

  public ItemAdapter getAdapter() {
    return adapter;
  }

  public List getList() {
    return list;
  }

  public static HomeRecommendCourseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeRecommendCourseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRecommendCourseBinding inflate(LayoutInflater inflater, Object component) {
    // The null parent and false attach flag give a root view that is not attached to any
    // container; the caller adds it later.
    return ViewDataBinding.<HomeRecommendCourseBinding>inflateInternal(inflater, R.layout.core_binder_home_recommend_course, null, false, component);
  }

  @Deprecated
  public static HomeRecommendCourseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomeRecommendCourseBinding>inflateInternal(inflater, R.layout.core_binder_home_recommend_course, root, attachToRoot, component);
  }

  public static HomeRecommendCourseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRecommendCourseBinding bind(View view, Object component) {
    return (HomeRecommendCourseBinding)bind(component, view, R.layout.core_binder_home_recommend_course);
  }
}
