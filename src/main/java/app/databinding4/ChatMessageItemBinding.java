/*
 * Binds one chat message row to three variables: a default avatar icon, a V2TIMMessage and a time
 * string. Each setter stores its value in the superclass field, sets a dirty bit under the object
 * lock and requests a rebind. executeBindings later reads and clears the bits, then updates only
 * the views whose inputs changed. The message picks which of two row containers is visible and
 * drives two status indicators. Both the message and the default icon feed the two avatar views,
 * and the time string sets the time label.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;

public class ChatMessageItemBinding extends ChatMessageReportBinding {

    /**
     * This layout includes no other binding layouts, so mapBindings gets no include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slot in the bindings array,
     * so mapBindings can find them and the constructor can pass them to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vLlContent, 8);
        sViewsWithIds.put(R.id.vAIvIcon, 9);
        sViewsWithIds.put(R.id.vATvTitle, 10);
        sViewsWithIds.put(R.id.vATvContent, 11);
        sViewsWithIds.put(R.id.vLlRecordSelf, 12);
        sViewsWithIds.put(R.id.vAIvSelfIcon, 13);
        sViewsWithIds.put(R.id.vATvSelfTitle, 14);
        sViewsWithIds.put(R.id.vATvSelfContent, 15);
        sViewsWithIds.put(R.id.vATvRevoke, 16);
    }

    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    public final android.widget.ProgressBar mboundView6;
    public final androidx.appcompat.widget.AppCompatImageView mboundView7;
    /**
     * Dirty bits: 0x1 is defaultIcon, 0x2 is message, 0x4 is timeStr and 0x8 is a full refresh.
     * The initial -1 is replaced by 0x8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ChatMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a 17-slot array, indices 0 to 16, with both
        // the expression-bound views and the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ChatMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered. Each cast index must line up with the
        // superclass constructor's parameter order, or the wrong view lands in a field.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each bound view's tag is cleared once it has been located, so the views keep no binding
        // tags after construction.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.vAIvIconSelf.setTag(null);
        this.vAIvIconUser.setTag(null);
        this.vATvTime.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, so the first executeBindings pass can
        // touch all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x8 instead of OR-ing it is enough, because 0x8 is part of every mask
                // tested in executeBindings.
                mDirtyFlags = 8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for variable ids this layout does not declare, and leaves state unchanged
        // in that case.
        boolean variableSet = true;
        if (BR.defaultIcon == variableId) {
            setDefaultIcon((java.lang.Integer) variable);
        }
        else if (BR.message == variableId) {
            setMessage((com.tencent.imsdk.v2.V2TIMMessage) variable);
        }
        else if (BR.timeStr == variableId) {
            setTimeStr((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDefaultIcon(java.lang.Integer DefaultIcon) {
        // The value is stored before the bit is set, so a rebind triggered by this call reads the
        // new value. Several setter calls before the next frame merge into one executeBindings
        // pass.
        this.mDefaultIcon = DefaultIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.defaultIcon);
        super.requestRebind();
    }
    @Override
    public void setMessage(com.tencent.imsdk.v2.V2TIMMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    public void setTimeStr(java.lang.String TimeStr) {
        this.mTimeStr = TimeStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.timeStr);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer defaultIcon = mDefaultIcon;
        com.tencent.imsdk.v2.V2TIMMessage message = mMessage;
        java.lang.String timeStr = mTimeStr;
        java.lang.String messageFaceUrl = null;
        boolean messageIsSelf = false;
        boolean messageLeft = false;
        boolean messageStatus1Boolean = false;
        boolean messageStatus3Boolean = false;

        // 0xb is message (0x2), defaultIcon (0x1) or a full refresh (0x8). The face URL is read
        // here because the avatar binding below uses the same mask.
        if ((dirtyFlags & 0xbL) != 0) {
            // 0xa is message or full refresh. Only those flags change isSelf and status.
            if ((dirtyFlags & 0xaL) != 0) {
                int messageStatus = 0;
                // With a null message, isSelf stays false and status stays 0. The other-side
                // container is shown, the self container is hidden, and both status views are
                // hidden.
                if (message != null) {
                    // read message.self
                    messageIsSelf = message.isSelf();
                    // read message.status
                    messageStatus = message.getStatus();
                }
                // read !message.self
                messageLeft = !messageIsSelf;
                // read message.status == 1
                messageStatus1Boolean = messageStatus == 1;
                // read message.status == 3
                messageStatus3Boolean = messageStatus == 3;
            }
            if (message != null) {
                // read message.faceUrl
                messageFaceUrl = message.getFaceUrl();
            }
        }
        // mboundView2 and mboundView4 are always opposite to each other. The progress bar shows
        // only for status 1 and the image only for status 3.
        if ((dirtyFlags & 0xaL) != 0) {
            CommonBindingExt.visible(this.mboundView2, messageLeft);
            CommonBindingExt.visible(this.mboundView4, messageIsSelf);
            CommonBindingExt.visible(this.mboundView6, messageStatus1Boolean);
            CommonBindingExt.visible(this.mboundView7, messageStatus3Boolean);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The same face URL and default icon go into both avatar views. Which avatar the user
            // sees depends on the container visibility set above.
            CommonBindingExt.loadAvatar(this.vAIvIconSelf, messageFaceUrl, defaultIcon, true);
            CommonBindingExt.loadAvatar(this.vAIvIconUser, messageFaceUrl, defaultIcon, true);
        }
        // 0xc is timeStr or full refresh. The label's visibility is decided from the same string
        // that is then set as its text.
        if ((dirtyFlags & 0xcL) != 0) {
            CommonBindingExt.visibleForTextEmpty(this.vATvTime, timeStr);
            TextViewBindingAdapter.setText(this.vATvTime, timeStr);
        }
    }
}
