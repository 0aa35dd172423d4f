/*
 * Binds a card of five views: a card layout, a title, a pay area with its own title text, and a
 * recycler list. Each setter stores its value, sets one dirty bit under the object lock, notifies
 * the property and requests a rebind. executeBindings then takes and clears the bits in one locked
 * step and updates only the views whose bits are set. The isTypeNoPay flag gives the pay area and
 * the list opposite visibility flags. A click on the pay area goes through a PositionClickListener
 * with id 1 to _internalCallbackOnClick, which calls clickPay on the current holder.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.click.PositionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.adapter.BZNormalCardAdapter;
import oms.mmc.liba_bzpp.holder.NormalCardBinder2;

@SuppressWarnings("unchecked")
public class NormalCardBinding2 extends NormalCardBinding implements PositionClickListener.ItemClickCallback {
  /**
   * Both tables are null because the layout has no included layouts and no extra id-only views, so
   * mapBindings maps only the five bound views.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView payTitleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Dirty bits are 0x1 isTypeNoPay, 0x2 cHolder, 0x4 title, 0x8 payTitle, 0x10 adapter, 0x20 list
   * and 0x40 full refresh. The field starts at -1, with all bits set, so hasPendingBindings is
   * true before the first executeBindings.
   */
  public long lDirtyFlags = -1L;

  /**
   * Built once in the constructor and attached to payLayout only on a full refresh.
   */
  public final View.OnClickListener payClickListener;

  @SuppressWarnings({"all", "RedundantCast"})
  public NormalCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns five views in index order: 0 card, 1 title, 2 pay layout, 3 pay title, 4
    // list. The next constructor unpacks them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public NormalCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are tracked, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        );
    this.cardLayout = (LinearLayout) bindings[0];
    this.cardLayout.setTag(null);
    this.payLayout = (LinearLayout) bindings[2];
    this.payLayout.setTag(null);
    this.payTitleText = (TextView) bindings[3];
    this.payTitleText.setTag(null);
    this.recyclerView = (RecyclerView) bindings[4];
    this.recyclerView.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    // Ties this binding to its root view so that bind on that root can find it again.
    setRootTag(root);
    // listeners
    payClickListener = new PositionClickListener(this, 1);
    // Runs last, after the listener exists, because the first executeBindings attaches
    // payClickListener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs the pending bits. Since 0x40 is in every mask of
        // executeBindings, the next pass refreshes every view anyway.
        lDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (lDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // An unknown id returns false. A known id paired with a value of the wrong type throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.isTypeNoPay == variableId) {
      setIsTypeNoPay((Boolean) variable);
    }
    else if (BR.cHolder == variableId) {
      setCHolder((NormalCardBinder2) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.payTitle == variableId) {
      setPayTitle((String) variable);
    }
    else if (BR.adapter == variableId) {
      setAdapter((BZNormalCardAdapter) variable);
    }
    else if (BR.list == variableId) {
      setList((List) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsTypeNoPay(@Nullable Boolean IsTypeNoPay) {
    this.mIsTypeNoPay = IsTypeNoPay;
    synchronized(this) {
      // The bit is set under the same lock executeBindings uses to read and clear the flags, so a
      // change made during a pass is kept for the next one.
      lDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isTypeNoPay);
    super.requestRebind();
  }

  @Override
  public void setCHolder(@Nullable NormalCardBinder2 CHolder) {
    this.mCHolder = CHolder;
    synchronized(this) {
      // Bit 0x2 is in no mask of executeBindings. The holder is read only when the pay area is
      // clicked, so setting it updates no view.
      lDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.cHolder);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      lDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setPayTitle(@Nullable String PayTitle) {
    this.mPayTitle = PayTitle;
    synchronized(this) {
      lDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.payTitle);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable BZNormalCardAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      lDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  public void setList(@Nullable List List) {
    this.mList = List;
    synchronized(this) {
      lDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.list);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen together, so a setter running after this point marks its bit for
      // a later pass.
      dirtyFlags = lDirtyFlags;
      lDirtyFlags = 0;
    }
    java.lang.String payTitle = this.mPayTitle;
    java.lang.Boolean isTypeNoPay = this.mIsTypeNoPay;
    BZNormalCardAdapter adapter = this.mAdapter;
    java.lang.String title = this.mTitle;
    java.util.List list = this.mList;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPay = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPayBooleanFalse = false;

    // 0x41 means isTypeNoPay changed or a full refresh. payLayout gets the unboxed flag and
    // recyclerView its negation, so exactly one gets true. A null flag unboxes to false, which
    // gives payLayout false and recyclerView true.
    if ((dirtyFlags & 0x41L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isTypeNoPay)
                androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPay = androidx.databinding.ViewDataBinding.safeUnbox(isTypeNoPay);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPay)
                androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPayBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPay);
    }

    if ((dirtyFlags & 0x41L) != 0) {

        CommonBindingExt.visible(this.payLayout, androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPay);
    }
    if ((dirtyFlags & 0x41L) != 0) {

        CommonBindingExt.visible(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxIsTypeNoPayBooleanFalse);
    }
    if ((dirtyFlags & 0x48L) != 0) {

        TextViewBindingAdapter.setText(this.payTitleText, payTitle);
    }
    // The adapter and list are applied together whenever either one changes. For example, setList
    // alone sets 0x20, and 0x20 & 0x70 is nonzero.
    if ((dirtyFlags & 0x70L) != 0) {

        RecyclerViewExtKt.setAdapter(this.recyclerView, adapter, list, null);
    }
    if ((dirtyFlags & 0x44L) != 0) {

        TextViewBindingAdapter.setText(this.titleText, title);
    }
    // Only on a full refresh, from construction or invalidateAll, since the listener object never
    // changes.
    if ((dirtyFlags & 0x40L) != 0) {

        CommonBindingExt.onClickWithDebouncing(this.payLayout, payClickListener);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
    // localize variables for thread safety
    // cHolder != null
    boolean cHolderJavaLangObjectNull = false;
    // cHolder
    NormalCardBinder2 cHolder = this.mCHolder;



    // sourceId is not checked because payClickListener with id 1 is the only listener routed here.
    // The holder is read once into a local, and with no holder set a click does nothing.
    cHolderJavaLangObjectNull = (cHolder) != (null);
    if (cHolderJavaLangObjectNull) {




      cHolder.clickPay();
    }
  }
}
