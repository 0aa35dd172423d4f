/*
 * Declares the binding for the my-answer layout, teacher_activity_my_answer. It holds a load-state
 * view and a refresh layout, plus three variable slots: a multi-type adapter, an item decoration
 * and a MyAnswerVm. The setters are abstract, so a concrete binding defines what setting each one
 * does, while the getters return the stored fields. Static bind and inflate overloads build an
 * instance from an existing view or a fresh inflation, using DataBindingUtil's default component
 * when none is given.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.adapter.BaseMultiTypeAdapter;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.MyAnswerVm;

public abstract class MyAnswerActivityBinding extends ViewDataBinding {

  public final BaseLoadView vBaseLoadView;

  public final SmartRefreshLayout vSmartRefresh;

  public BaseMultiTypeAdapter mAdapter;

  /**
   * The decoration is a variable rather than a fixed view setting, so setItemDecoration can swap
   * it after inflation.
   */
  public RecyclerView.ItemDecoration mItemDecoration;

  /**
   * The field is public, so assigning it directly skips whatever setVm does.
   */
  public MyAnswerVm mVm;

  public MyAnswerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseLoadView vBaseLoadView, SmartRefreshLayout vSmartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBaseLoadView = vBaseLoadView;
    this.vSmartRefresh = vSmartRefresh;
  }

  public abstract void setAdapter(BaseMultiTypeAdapter adapter);

  public BaseMultiTypeAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setItemDecoration(RecyclerView.ItemDecoration itemDecoration);

  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  public abstract void setVm(MyAnswerVm vm);

  public MyAnswerVm getVm() {
    return mVm;
  }

  @Deprecated
  public static MyAnswerActivityBinding bind(View view, Object component) {
    return (MyAnswerActivityBinding)bind(component, view, R.layout.teacher_activity_my_answer);
  }

  @Deprecated
  public static MyAnswerActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (MyAnswerActivityBinding)inflateInternal(inflater, R.layout.teacher_activity_my_answer, root, attachToRoot, component);
  }

  public static MyAnswerActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MyAnswerActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through the deprecated two-argument bind with the default component. The cast there
   * assumes the view was inflated from teacher_activity_my_answer.
   */
  public static MyAnswerActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyAnswerActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false leaves the returned root detached for the caller to
    // place.
    return (MyAnswerActivityBinding)inflateInternal(inflater, R.layout.teacher_activity_my_answer, null, false, component);
  }
}
