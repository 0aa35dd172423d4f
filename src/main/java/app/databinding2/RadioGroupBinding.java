/*
 * Binds a title and up to four option labels into a title text view and four RadioButtons inside a
 * RadioGroup. Each of the five setters stores its string, ORs its bit into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits and updates only the matching
 * views, or all of them when the invalidateAll bit 0x20 is set. Each option string goes to
 * CommonBindingExt.visibleForTextEmpty and to setText on its own button, while the title only gets
 * setText.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public class RadioGroupBinding extends MbtiTestBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RadioGroup carries no binding tag, so it is found by ID and placed in slot 6, after
        // the tagged slots 0 to 5.
        sViewsWithIds.put(R.id.vRg, 6);
    }
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    public RadioGroupBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root in 0, title in 1, buttons in 2 to 5 and the group in 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public RadioGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. The buttons in slots 2 to 5 and the group in slot 6 become fields of
        // the base class.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[6]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvTitle.setTag(null);
        // The buttons were found by tag, so their tags are cleared like the root's. The group,
        // found by ID, has no tag to clear.
        this.vRb1.setTag(null);
        this.vRb2.setTag(null);
        this.vRb3.setTag(null);
        this.vRb4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Holds -1 only until the constructor's invalidateAll sets 0x20. Any nonzero value is read as
     * pending.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 is enough, because that bit lies in every mask used in
                // executeBindings.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false when the id is not one of this layout's five variables. A non-String value
        // for a known id fails at the cast.
        boolean variableSet = true;
            if (oms.mmc.liba_power.ExtraKeys.rbData2 == variableId) {
                setRbData2((java.lang.String) variable);
            }
            else if (oms.mmc.liba_power.ExtraKeys.rbData3 == variableId) {
                setRbData3((java.lang.String) variable);
            }
            else if (oms.mmc.liba_power.ExtraKeys.rbData4 == variableId) {
                setRbData4((java.lang.String) variable);
            }
            else if (oms.mmc.liba_power.ExtraKeys.title == variableId) {
                setTitle((java.lang.String) variable);
            }
            else if (oms.mmc.liba_power.ExtraKeys.rbData1 == variableId) {
                setRbData1((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        
        return variableSet;
    }

    @Override
    public void setRbData1(java.lang.String RbData1) {
        this.mRbData1 = RbData1;
        synchronized(this) {
            // rbData1 uses bit 4, not bit 0. Bits 0 to 2 belong to rbData2 to rbData4 and bit 3 to
            // the title, as the flag mapping lists.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.rbData1);
        super.requestRebind();
    }
    @Override
    public void setRbData2(java.lang.String RbData2) {
        // Stores the value before setting the bit, so the rebind reads the new string.
        this.mRbData2 = RbData2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.rbData2);
        super.requestRebind();
    }
    @Override
    public void setRbData3(java.lang.String RbData3) {
        this.mRbData3 = RbData3;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.rbData3);
        super.requestRebind();
    }
    @Override
    public void setRbData4(java.lang.String RbData4) {
        this.mRbData4 = RbData4;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.rbData4);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.title);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed together under the lock, so a setter that runs
            // meanwhile lands in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rbData2 = this.mRbData2;
        java.lang.String rbData3 = this.mRbData3;
        java.lang.String rbData4 = this.mRbData4;
        java.lang.String title = this.mTitle;
        java.lang.String rbData1 = this.mRbData1;

        // Example: calling only setTitle leaves dirtyFlags at 0x8. 0x8 & 0x28 is nonzero, so the
        // title updates. 0x8 & 0x30, 0x21, 0x22 and 0x24 are all 0, so no button is touched.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The button itself is passed with its string, not a wrapping layout.
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vRb1, rbData1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vRb1, rbData1);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vRb2, rbData2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vRb2, rbData2);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vRb3, rbData3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vRb3, rbData3);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vRb4, rbData4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vRb4, rbData4);
        }
    }
    /* flag mapping
        flag 0 (0x1L): rbData2
        flag 1 (0x2L): rbData3
        flag 2 (0x4L): rbData4
        flag 3 (0x8L): title
        flag 4 (0x10L): rbData1
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
