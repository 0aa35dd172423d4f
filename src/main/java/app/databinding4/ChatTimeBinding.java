/*
 * Shows one chat timestamp. A nullable time string is written to the vATvTime text view and is
 * also handed to visibleForTextEmpty with that view. setTimeStr stores the string, sets bit 0x1 in
 * mDirtyFlags and requests a rebind, while invalidateAll sets bit 0x4. executeBindings takes and
 * clears the bits under the object lock and writes the view when either bit is present.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;

public class ChatTimeBinding extends ChatMessageRecommendPackageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id, and each id maps to its slot in the
        // bindings array, so vClPackageDetail lands in slot 2 and vATvRecommendDes in slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vClPackageDetail, 2);
        sViewsWithIds.put(R.id.vATvTitle, 3);
        sViewsWithIds.put(R.id.vATvDes, 4);
        sViewsWithIds.put(R.id.vClPackageRecommend, 5);
        sViewsWithIds.put(R.id.vATvRecommendTitle, 6);
        sViewsWithIds.put(R.id.vATvRecommendDes, 7);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    /**
     * Pending-work bits, read and written only inside synchronized(this). The value -1 sets every
     * bit until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    public ChatTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root layout, slots 2 to 7 are the id-mapped views above, and
        // slot 1 is the one remaining view found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ChatTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 0 means no observable fields are tracked, which matches onFieldChange always
            // returning false.
            super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.vATvTime.setTag(null);
        setRootTag(root);
        // Leaves 0x4 set, so the first executeBindings writes the time view even if setTimeStr is
        // never called; in that case a null string is applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full refresh already covers every other bit.
                mDirtyFlags = 0x4L;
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
        // A non-String value for timeStr throws ClassCastException here. An unknown id only
        // returns false.
        if (BR.timeStr == variableId) {
            setTimeStr((java.lang.String) variable);
        }
        else if (BR.isSelf == variableId) {
            setIsSelf((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeStr(@Nullable java.lang.String timeStr) {
        this.mTimeStr = timeStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timeStr);
        super.requestRebind();
    }
    @Override
    public void setIsSelf(@Nullable java.lang.Boolean isSelf) {
        this.mIsSelf = isSelf;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs while the views are being written
            // raises a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String timeStr = this.mTimeStr;
        // 0x5 is timeStr (0x1) or full refresh (0x4). For example, after setTimeStr alone the
        // snapshot is 0x1, and 0x1 & 0x5 = 0x1, so the text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vATvTime, timeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvTime, timeStr);
        }
    }
}
