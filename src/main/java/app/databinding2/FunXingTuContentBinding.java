/*
 * Declares the data-binding class for the fun-xing-tu content layout. Its only exposed child view
 * is a RecyclerView, and it carries three variables: a raw list, an ItemAdapter and a bean. The
 * setters are abstract, so the assignment logic lives in a concrete subclass, and the getters
 * return the stored fields. Factory overloads without a component use DataBindingUtil's default
 * one and reach ViewDataBinding through the deprecated overloads.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.FunXingTuBinder;

public abstract class FunXingTuContentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * A raw List: element types are not checked here, so any mix of items can be stored and read
   * back.
   */
  public List mList;

  /**
   * The adapter and the list are separate variables, so setting one does not set the other; each
   * getter returns its own field.
   */
  public ItemAdapter mAdapter;

  public FunXingTuBinder.FunXingTuItem mBean;

  public FunXingTuContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setList(List list);

  public List getList() {
    return mList;
  }

  public abstract void setAdapter(ItemAdapter adapter);

  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setBean(FunXingTuBinder.FunXingTuItem bean);

  public FunXingTuBinder.FunXingTuItem getBean() {
    return mBean;
  }

  public static FunXingTuContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FunXingTuContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree instead of inflating a new one, using the default component.
   */
  public static FunXingTuContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FunXingTuContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FunXingTuContentBinding>inflateInternal(inflater, R.layout.lj_tool_binder_fun_xing_tu_content, root, attachToRoot, component);
  }

  @Deprecated
  public static FunXingTuContentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FunXingTuContentBinding>inflateInternal(inflater, R.layout.lj_tool_binder_fun_xing_tu_content, null, false, component);
  }

  @Deprecated
  public static FunXingTuContentBinding bind(View view, Object component) {
    return (FunXingTuContentBinding)bind(component, view, R.layout.lj_tool_binder_fun_xing_tu_content);
  }
}
