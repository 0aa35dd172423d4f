/*
 * Declares a binding for the service_binder_tool_ask layout: a root ConstraintLayout, a
 * RecyclerView for meal items, and an included TeacherOnlineToolBinding used as a title block. It
 * holds three variables: the list data, the ItemAdapter that shows it, and an AnchorMealBean
 * passed on to the included block. The subclass implements the three setters to store each value
 * and schedule a rebind, and the getters only return the stored fields. The static bind and
 * inflate methods pass the default component to ViewDataBinding, which creates the concrete
 * subclass for the layout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.R;
import oms.mmc.centerservice.bean.AnchorMealBean;

public abstract class ToolAskBinding extends ViewDataBinding {
  public ToolAskBinding(Object _bindingComponent, View _root, int _localFieldCount,TeacherOnlineToolBinding blockTitleOnline,
      RecyclerView listItemView,ConstraintLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockTitleOnline = blockTitleOnline;
    this.listItemView = listItemView;
    this.parentLayout = parentLayout;
  }

  /**
   * Included binding for the teacher title block; the subclass forwards mealData, lifecycle owner
   * and rebinds to it.
   */
  public final TeacherOnlineToolBinding blockTitleOnline;

  public final RecyclerView listItemView;

  public final ConstraintLayout parentLayout;

  /**
   * Raw List, so element types are not checked here; the subclass passes it with the adapter to
   * the RecyclerView.
   */
  public List mealListData;

  public ItemAdapter adapter;

  public AnchorMealBean mealData;

  /**
   * Implementations mark only the list part dirty, so the title block is not re-bound because of
   * this change.
   */
  public abstract void setMealListData(List mealListData);

  /**
   * Adapter and list go to the RecyclerView together, so a change to either one refreshes that
   * setup.
   */
  public abstract void setAdapter(ItemAdapter adapter);

  /**
   * The meal bean goes only to the included title block, not to the list.
   */
  public abstract void setMealData(AnchorMealBean mealData);

  public List getMealListData() {
    return this.mealListData;
  }

  public ItemAdapter getAdapter() {
    return this.adapter;
  }

  public AnchorMealBean getMealData() {
    return this.mealData;
  }

  public static ToolAskBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolAskBinding bind(View view, Object component) {
    return (ToolAskBinding)ViewDataBinding.bind(component, view, R.layout.service_binder_tool_ask);
  }

  public static ToolAskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ToolAskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
      ) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolAskBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attachment, so the caller must place the root.
    return (ToolAskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_binder_tool_ask, null, false, component);
  }

  @Deprecated
  public static ToolAskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (ToolAskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_binder_tool_ask, root, attachToRoot, component);
  }
}
