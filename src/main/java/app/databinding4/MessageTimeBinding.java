/*
 * Binds a message time label. setTimeStr stores the text, sets dirty bit 0x1 and requests a
 * rebind; executeBindings then sets vATvTime's visibility from that text and writes the text
 * itself. Bit 0x8 is the full rebind set by invalidateAll, which the constructor calls so the
 * label is processed once even when no time is given. The default icon and message setters only
 * store their fields without touching the flags, and executeBindings reads neither of them.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tencent.imsdk.v2.V2TIMMessage;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;

public class MessageTimeBinding extends ImBinderChatMessageSuperCardBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Four views with no bound expression take slots 2 to 5; slot 0 is the root and slot 1 is
        // vATvTime, the only view written here.
        sViewsWithIds.put(R.id.vClPackageDetail, 2);
        sViewsWithIds.put(R.id.vATvTitle, 3);
        sViewsWithIds.put(R.id.vATvDes, 4);
        sViewsWithIds.put(R.id.tvInvolved, 5);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public MessageTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MessageTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.vATvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 0x8 rather than ORed; the 0x9 mask in executeBindings includes it, so the
                // time label is rebound.
                mDirtyFlags = 0x8L;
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
            // Three ids are accepted, and each value is cast to its type, so a non-null value of
            // the wrong type throws ClassCastException.
            if (ViewKeys.timeStr == variableId) {
                setTimeStr((java.lang.String) variable);
            }
            else if (ViewKeys.defaultIcon == variableId) {
                setDefaultIcon((java.lang.Integer) variable);
            }
            else if (ViewKeys.message == variableId) {
                setMessage((com.tencent.imsdk.v2.V2TIMMessage) variable);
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
        notifyPropertyChanged(ViewKeys.timeStr);
        super.requestRebind();
    }
    @Override
    public void setDefaultIcon(@Nullable java.lang.Integer DefaultIcon) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mDefaultIcon = DefaultIcon;
    }
    @Override
    public void setMessage(@Nullable V2TIMMessage Message) {
        this.mMessage = Message;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock so that bits a setter sets during this pass remain for the next
            // one.
            mDirtyFlags = 0;
        }
        java.lang.String timeStr = this.mTimeStr;

        // 0x9 combines timeStr (0x1) and the full rebind (0x8); for example, setTimeStr alone
        // gives 0x1, and 0x1 & 0x9 = 0x1, so the label updates.
        if ((dirtyFlags & 0x9L) != 0) {
            // Visibility is derived from the same string that is then written, so a null time
            // still reaches both calls.
            CommonBindingExt.visibleForTextEmpty(this.vATvTime, timeStr);
            TextViewBindingAdapter.setText(this.vATvTime, timeStr);
        }
    }
}
