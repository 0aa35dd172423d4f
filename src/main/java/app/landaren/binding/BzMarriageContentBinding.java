/*
 * Declares the abstract data-binding class for the marriage content layout. It holds four views (a
 * recycler view, two text views and a progress bar) and three bindable variables: an item, a raw
 * list and an item adapter. The setters are abstract, so a concrete subclass supplies them, and
 * the getters return the stored fields. The static inflate and bind factories add the default
 * binding component and pass through to the versions that name the layout resource.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.holder.BzMarriageContentBinder;

public abstract class BzMarriageContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final TextView payTxtView;

  @NonNull
  public final TextView scoreView;

  @NonNull
  public final ProgressBar vProgressBar;

  @Bindable
  public BzMarriageContentBinder.MarriageItem mItem;

  /**
   * This is a raw List, so its element type is not checked here; getList returns whatever was last
   * stored.
   */
  @Bindable
  public List mList;

  @Bindable
  public ItemAdapter mRAdapter;

  /**
   * The view arguments arrive already mapped from the layout. _localFieldCount is passed unchanged
   * to ViewDataBinding as the number of observable fields it tracks.
   */
  public BzMarriageContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentRecyclerView, TextView payTxtView, TextView scoreView,
      ProgressBar vProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRecyclerView = contentRecyclerView;
    this.payTxtView = payTxtView;
    this.scoreView = scoreView;
    this.vProgressBar = vProgressBar;
  }

  public abstract void setItem(@Nullable BzMarriageContentBinder.MarriageItem item);

  @Nullable
  public BzMarriageContentBinder.MarriageItem getItem() {
    return mItem;
  }

  public abstract void setList(@Nullable List list);

  @Nullable
  public List getList() {
    return mList;
  }

  public abstract void setRAdapter(@Nullable ItemAdapter RAdapter);

  @Nullable
  public ItemAdapter getRAdapter() {
    return mRAdapter;
  }

  @NonNull
  public static BzMarriageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload below with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BzMarriageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BzMarriageContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BzMarriageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns its binding, cast to this type by
    // the generic argument.
    return ViewDataBinding.<BzMarriageContentBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_marriage_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BzMarriageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BzMarriageContentBinding>inflateInternal(inflater, R.layout.lj_bzpp_binder_marriage_content, null, false, component);
  }

  @Deprecated
  public static BzMarriageContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by layout id; the cast assumes the view came from this same
    // layout.
    return (BzMarriageContentBinding)bind(component, view, R.layout.lj_bzpp_binder_marriage_content);
  }
}
