/*
 * Binds a chat time label: a string set through setTimeStr is written into vATvTime and also
 * passed to CommonBindingExt.visibleForTextEmpty for that view. Setters record bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock,
 * and it updates the view only when the timeStr bit or the full-invalidate bit is set. The
 * constructor maps eight views from the root, passes seven of them to the
 * ChatMessagePackageBinding superclass, and forces a first full bind through invalidateAll.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;

public class ChatTimeBindingImpl extends ChatMessagePackageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fixes slots 2 to 7 of the bindings array for views that carry no binding expressions; slots
     * 0 and 1 are filled by mapBindings from the tagged root and time view.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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

    public ChatTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ChatTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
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
        // Leaves only the 0x4 bit set, so the first executeBindings pass writes timeStr even if no
        // setter has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so 0x4 replaces any pending bits; the 0x5 mask in
            // executeBindings includes it, so the text and visibility are rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters write under, so a bit set on another
        // thread is seen here.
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
        if (ViewKeys.timeStr == variableId) {
            setTimeStr((String) variable);
        }
        else if (ViewKeys.isSelf == variableId) {
            setIsSelf((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeStr(@Nullable String TimeStr) {
        // For example, setting a new string ORs in 0x1; the next executeBindings sees 0x1 & 0x5 !=
        // 0 and pushes the string to vATvTime.
        this.mTimeStr = TimeStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.timeStr);
        super.requestRebind();
    }
    @Override
    public void setIsSelf(@Nullable Boolean IsSelf) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mIsSelf.
        this.mIsSelf = IsSelf;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // marks its change for the next pass rather than having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeStr = this.mTimeStr;

        // 0x5 combines the timeStr bit (0x1) with the full-invalidate bit (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            // Both calls receive the same timeStr, which is still null if setTimeStr was never
            // called.
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vATvTime, timeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvTime, timeStr);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeStr
        flag 1 (0x2L): isSelf
        flag 2 (0x4L): null
    flag mapping end*/
}
