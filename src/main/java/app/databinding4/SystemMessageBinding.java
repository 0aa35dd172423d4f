/*
 * Copies a SystemMessage's title, creation time and description into three text views under a
 * LinearLayoutCompat root. setData stores the item, raises dirty bit 0x1 and schedules a rebind.
 * executeBindings later reads the three strings and writes them to the views. No LiveData or
 * observable field is tracked, so only setData or invalidateAll lead to new text.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.bean.SystemMessage;

public class SystemMessageBinding extends app.databinding4.TeacherItemSystemMessageBinding {
  /**
   * With no included layouts and no id-only views, all four mapped views are located through their
   * binding tags.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

  public static final android.util.SparseIntArray viewIdMap = null;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to the full-refresh bit
   * 0x2.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public SystemMessageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root at index 0 plus the three text views at indices 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  public SystemMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, because nothing in this binding is observed.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDate.setTag(null);
    this.tvMessage.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit, and together with the data bit it forms the 0x3 mask
        // checked in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the data variable is accepted; any other id returns false and changes nothing.
    if (BR.data == variableId) {
      setData((SystemMessage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable SystemMessage data) {
    // Bit 0x1 is OR-ed in, so a pending full refresh (0x2) is kept; either bit alone passes the
    // 0x3 mask.
    this.data = data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for any input, since this binding registers no observers.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock lets a setData arriving mid-pass mark the binding
      // dirty again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataTitle = null;
    java.lang.String dataCreatedAt = null;
    java.lang.String dataDesc = null;
    SystemMessage data = this.data;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, and the views below are then set with
                // null, replacing whatever an earlier item showed.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.createdAt
                    dataCreatedAt = data.getCreatedAt();
                    // read data.desc
                    dataDesc = data.getDesc();
                }
    }
    // Same mask as the read above, so the views are written exactly when the values were read.
    if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDate, dataCreatedAt);
            TextViewBindingAdapter.setText(this.tvMessage, dataDesc);
            TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
