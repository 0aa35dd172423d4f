/*
 * Declares the binding surface for the layout lj_bzpp_binder_marriage_content_day. It holds a
 * content RecyclerView reference and two bindable variables: an item of type
 * BzMarriageContentDayBinder.Item and an ItemAdapter. Concrete subclasses implement the setters
 * that push these into the views. The static inflate and bind factories all resolve to that layout
 * id and fall back to DataBindingUtil's default component.
 */
package app.landaren.binding;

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
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.holder.BzMarriageContentDayBinder;

@SuppressWarnings("unchecked")
public abstract class MarriageContentDayBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass resolved, and never reassigned.
   */
  @NonNull
  public final RecyclerView contentRecyclerView;

  @Bindable
  public BzMarriageContentDayBinder.Item mItem;

  /**
   * Stays null until setRAdapter is called, so readers must handle a missing adapter.
   */
  @Bindable
  public ItemAdapter mRAdapter;

  /**
   * _localFieldCount is how many observable fields the concrete subclass tracks. The base class
   * receives it unchanged.
   */
  public MarriageContentDayBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, RecyclerView contentRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRecyclerView = contentRecyclerView;
  }

  /**
   * Abstract, and each getter only returns the field as last written by the concrete setter.
   */
  public abstract void setItem(@Nullable BzMarriageContentDayBinder.Item item);

  @Nullable
  public BzMarriageContentDayBinder.Item getItem() {
    return mItem;
  }

  public abstract void setRAdapter(@Nullable ItemAdapter rAdapter);

  @Nullable
  public ItemAdapter getRAdapter() {
    return mRAdapter;
  }

  @NonNull
  public static MarriageContentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so both non-deprecated overloads share the deprecated
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarriageContentDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarriageContentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarriageContentDayBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_marriage_content_day, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MarriageContentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<MarriageContentDayBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_marriage_content_day, null, false, component);
  }

  public static MarriageContentDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarriageContentDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of lj_bzpp_binder_marriage_content_day.
    return (MarriageContentDayBinding)bind(component, view, R.layout.lj_bzpp_binder_marriage_content_day);
  }
}
