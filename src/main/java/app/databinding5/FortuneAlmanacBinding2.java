/*
 * Declares the abstract data-binding class for the lj_adapter_home_fortune_almanac_jx layout,
 * holding the included title binding plus adapter and list values that a subclass fills through
 * the abstract setters. Every static bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with that layout id and casts the result to this type. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() first.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import binding.HomeTitleBinding;
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;
import oms.mmc.fortunetelling.corelibrary.R;

public abstract class FortuneAlmanacBinding2 extends ViewDataBinding{

   /**
    * Returned unchanged by getAdapter; this class never assigns it, so it stays null until a
    * setter elsewhere writes it.
    */
   public BaseItemAdapter mAdapter;

   public List mList;

   /**
    * Binding of the included title layout, handed in by the constructor and fixed for the
    * binding's lifetime.
    */
   public final HomeTitleBinding homeTitleLayout;

  
  public  FortuneAlmanacBinding2(Object bindingComponent, View root_view, int localFieldCount
    , HomeTitleBinding homeTitleLayout
  ) {
    // localFieldCount sizes the base class's array of observer slots for observable fields.
    super(bindingComponent, root_view, localFieldCount);
      this.homeTitleLayout = homeTitleLayout;
  }

  
  public abstract void setAdapter( BaseItemAdapter adapter);

  
  public abstract void setList( List list);

  
  public BaseItemAdapter getAdapter() {
    return mAdapter;
  }

  
  public List getList() {
    return mList;
  }

  
  public static FortuneAlmanacBinding2 bind( View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * The view is attached to viewGroup only when rootAttached is true; viewGroup still supplies
   * layout params when it is not attached.
   */
  public static FortuneAlmanacBinding2 inflate( LayoutInflater inflater_container,  ViewGroup viewGroup,  boolean rootAttached) {
    return inflate(inflater_container, viewGroup, rootAttached, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static FortuneAlmanacBinding2 bind( View view,  Object bindingComponent) {
    return (FortuneAlmanacBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.lj_adapter_home_fortune_almanac_jx);
  }

  
  @Deprecated
  public static FortuneAlmanacBinding2 inflate( LayoutInflater inflater_container,  ViewGroup viewGroup,  boolean rootAttached,  Object bindingComponent) {
    return (FortuneAlmanacBinding2) ViewDataBinding.inflateInternal(inflater_container, R.layout.lj_adapter_home_fortune_almanac_jx, viewGroup, rootAttached, bindingComponent);
  }

  
  public static FortuneAlmanacBinding2 inflate( LayoutInflater inflater_container) {
    return inflate(inflater_container, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static FortuneAlmanacBinding2 inflate( LayoutInflater inflater_container,  Object bindingComponent) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not applied
    // until the caller adds the view somewhere.
    return (FortuneAlmanacBinding2) ViewDataBinding.inflateInternal(inflater_container, R.layout.lj_adapter_home_fortune_almanac_jx, null, false, bindingComponent);
  }
}
