/*
 * Shows a time string in a chat message card. The constructor maps five views, keeps the root, and
 * passes the description, time, title and package-detail views to ChatMessageCardBinding.
 * setTimeStr stores the string, sets dirty bit 1 and asks for a rebind. executeBindings then sets
 * the time view's visibility by whether the string is empty and sets its text. The default-icon
 * and message setters only store their values and mark nothing dirty, so they start no rebind
 * themselves.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.imsdk.v2.V2TIMMessage;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;

public class ItemMessageTimeBinding extends ChatMessageCardBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Lists only the three views that have ids. Slot 0, the root, and slot 1, the time view,
        // are found by their tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vClPackageDetail, 2);
        sViewsWithIds.put(R.id.vATvTitle, 3);
        sViewsWithIds.put(R.id.vATvDes, 4);
    }

    public long mDirtyFlags;
    public final LinearLayoutCompat packageDetailRoot;

    public ItemMessageTimeBinding(DataBindingComponent bindingComponent,
                                  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemMessageTimeBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Slot 1 is the time view. Once super stores it, this class reaches it as vATvTime.
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[3],
                (ConstraintLayout) bindings[2]
        );
        // invalidateAll at the end of the constructor replaces this value with 8.
        this.mDirtyFlags = -1;
        this.packageDetailRoot = (LinearLayoutCompat) bindings[0];
        this.packageDetailRoot.setTag(null);
        this.vATvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTimeStr = mTimeStr;

        // The 0x9 mask matches bit 1 from setTimeStr and bit 8 from invalidateAll. For example,
        // 0x1 & 0x9 = 1 and 0x8 & 0x9 = 8, so either one runs the update.
        if ((dirtyFlags & 0x9L) != 0) {

            // Visibility and text both come from one local copy of mTimeStr, so a concurrent
            // setTimeStr cannot split them between two strings.
            CommonBindingExt.visibleForTextEmpty(this.vATvTime, vmTimeStr);
            TextViewBindingAdapter.setText(this.vATvTime, vmTimeStr);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. The value 8 alone passes the 0x9 mask.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setDefaultIcon(java.lang.Integer DefaultIcon) {
        this.mDefaultIcon = DefaultIcon;
    }

    @Override
    public void setMessage(V2TIMMessage Message) {
        this.mMessage = Message;
    }

    @Override
    public void setTimeStr(java.lang.String TimeStr) {
        // The string is stored before bit 1 is set, so the pass that bit triggers sees the new
        // value.
        this.mTimeStr = TimeStr;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.timeStr);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Handles three ids. Only BR.timeStr leads to a rebind, and any other id returns false.
        boolean variableSet = true;
        if (BR.timeStr == variableId) {
            setTimeStr((java.lang.String) variable);
        } else if (BR.defaultIcon == variableId) {
            setDefaultIcon((java.lang.Integer) variable);
        } else if (BR.message == variableId) {
            setMessage((com.tencent.imsdk.v2.V2TIMMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
