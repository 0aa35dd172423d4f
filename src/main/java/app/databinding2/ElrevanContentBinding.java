/*
 * Exposes one RecyclerView and three bindable inputs for lj_tool_binder_elrevan_content: an
 * ItemAdapter, a raw List and an ElreVanItem bean. Callers get an instance from inflate or bind,
 * where the short overloads route to the ones taking DataBindingUtil's default component. They
 * then supply the inputs through abstract setters that a subclass implements; the getters only
 * return the stored fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;

import java.util.List;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolElreVanContentBinder;

/**
 * Data binding for the elrevan content block: a RecyclerView fed by an adapter, a list and a
 * ElreVanItem bean.
 */
public abstract class ElrevanContentBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public ItemAdapter adapter;

  @Bindable
  public ToolElreVanContentBinder.ElreVanItem bean;

  /**
   * A raw List, so no element type is checked here and setList accepts any contents.
   */
  @Bindable
  public List list;

    /**
     * The RecyclerView reference is resolved before this constructor runs and cannot be replaced
     * afterward.
     */
    public ElrevanContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static ElrevanContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static ElrevanContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates lj_tool_binder_elrevan_content and creates its binding subclass.
    return ViewDataBinding.<ElrevanContentBinding>inflateInternal(inflater, R.layout.lj_tool_binder_elrevan_content, root, attachToRoot, component);
  }

  public static ElrevanContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static ElrevanContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root.
    return ViewDataBinding.<ElrevanContentBinding>inflateInternal(inflater, R.layout.lj_tool_binder_elrevan_content, null, false, component);
  }

  public static ElrevanContentBinding bind(@NonNull View view) {
        // Attaches to an already inflated view of this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
  public static ElrevanContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ElrevanContentBinding) ViewDataBinding.bind(component, view, R.layout.lj_tool_binder_elrevan_content);
  }

  /**
   * Abstract, so the subclass decides how adapter, list and bean are combined into the
   * RecyclerView; null is allowed by the annotation.
   */
  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  @Nullable
  public ItemAdapter getAdapter() {
    return adapter;
  }

  public abstract void setBean(@Nullable ToolElreVanContentBinder.ElreVanItem bean);

  @Nullable
  public ToolElreVanContentBinder.ElreVanItem getBean() {
    return bean;
  }

  public abstract void setList(@Nullable List list);

  @Nullable
  public List getList() {
    return list;
  }
}
