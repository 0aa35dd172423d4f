/*
 * Concrete binding that shows the AskGoBean's title in the notice text view. setData stores the
 * bean, sets dirty bit 0x1 under the lock and requests a rebind. executeBindings snapshots and
 * clears the flags, then writes the title when either the data bit or the full-rebind bit is set.
 * No fields are observed, so a later change inside the bean appears only after setData is called
 * again or the binding is invalidated.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.DataBindingIds;
import oms.mmc.centerservice.R;

public class ToolGuideAskBindingImpl extends ToolGuideAskBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The card layout and the vViewLineMale view have ids but no expressions, so they only fill
    // slots 2 and 3 of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_layout, 2);
    sViewsWithIds.put(R.id.vViewLineMale, 3);
  }

  public long mDirtyFlags = -1L;
  public ToolGuideAskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root, the notice text view and the two views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ToolGuideAskBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, because nothing is observed.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );

    // Removes the mapping tags from the two views that carry expressions.
    this.blockRoot.setTag(null);
    this.tvNotice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  
  @Override
  public void executeBindings() {
    long localDirtyFlags;
    synchronized(this) {
      localDirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    java.lang.String dataTitle = null;
    oms.mmc.centerservice.bean.AskGoBean data = mData;
    String dataTitleJavaLangStringNullData = null;

    // 0x3 combines the data bit and the full-rebind bit; with null data the title stays null and
    // the notice text is emptied.
    if ((localDirtyFlags & 0x3L) != 0) {



      if (data != null) {
        // read data.title
        dataTitle = data.getTitle();
      }


        // read (data.title)
        dataTitleJavaLangStringNullData = (dataTitle);
    }
    if ((localDirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotice, dataTitleJavaLangStringNullData);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Returns false for any variable id other than DataBindingIds.data so the caller can tell it was not
   * consumed.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (DataBindingIds.data == variableId) {
        setData((oms.mmc.centerservice.bean.AskGoBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setData(@Nullable oms.mmc.centerservice.bean.AskGoBean Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DataBindingIds.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty because no observables are registered, so every field change is ignored.
    switch (localFieldId) {
    }
    return false;
  }

  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
