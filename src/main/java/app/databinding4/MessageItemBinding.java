/*
 * Binds a chat message row to a V2TIMMessage, a default avatar icon and a time string. The message
 * chooses which of the two side layouts is visible and whether the progress bar or the failed icon
 * is shown. It also supplies the face URL loaded into both avatar views, with defaultIcon passed
 * along. Each setter sets its own bit in dirtyFlags and requests a rebind. executeBindings then
 * takes a snapshot of the bits and recomputes only the values whose inputs changed, using the bits
 * listed in the flag mapping at the end.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;

public class MessageItemBinding extends DoubleRecordChatMessageBinding {

    /**
     * Maps the ids of views that need no binding expression to slots 8 to 25 of the 26-slot array;
     * slots 0 to 7 hold views found through binding tags.
     */
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vLlContent, 8);
        viewsWithIds.put(R.id.vLlRecordUser, 9);
        viewsWithIds.put(R.id.vAIvMaleRecordIcon, 10);
        viewsWithIds.put(R.id.vATvMaleRecordName, 11);
        viewsWithIds.put(R.id.vATvMaleRecordBirthday, 12);
        viewsWithIds.put(R.id.vViewLineMale, 13);
        viewsWithIds.put(R.id.vAIvFemaleRecordIcon, 14);
        viewsWithIds.put(R.id.vATvFemaleRecordName, 15);
        viewsWithIds.put(R.id.vATvFemaleRecordBirthday, 16);
        viewsWithIds.put(R.id.vLlRecordSelf, 17);
        viewsWithIds.put(R.id.vAIvSelfMaleRecordIcon, 18);
        viewsWithIds.put(R.id.vATvSelfMaleRecordName, 19);
        viewsWithIds.put(R.id.vATvSelfMaleRecordBirthday, 20);
        viewsWithIds.put(R.id.vViewLineSelfMale, 21);
        viewsWithIds.put(R.id.vAIvSelfFemaleRecordIcon, 22);
        viewsWithIds.put(R.id.vATvSelfFemaleRecordName, 23);
        viewsWithIds.put(R.id.vATvSelfFemaleRecordBirthday, 24);
        viewsWithIds.put(R.id.vATvRevoke, 25);
    }
    // views
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout otherLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout selfLayout;
    public final android.widget.ProgressBar sendingProgress;
    public final androidx.appcompat.widget.AppCompatImageView failedIcon;

    // runtime
    public long dirtyFlags = -1L;
    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }
    public MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the id-mapped and tagged views to the superclass in the order its constructor
        // expects; localFieldCount is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        // These five views are held here because executeBindings sets their visibility directly.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.otherLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.otherLayout.setTag(null);
        this.selfLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.selfLayout.setTag(null);
        this.sendingProgress = (android.widget.ProgressBar) bindings[6];
        this.sendingProgress.setTag(null);
        this.failedIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.failedIcon.setTag(null);
        this.vAIvIconSelf.setTag(null);
        this.vAIvIconUser.setTag(null);
        this.vATvTime.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x8, which is part of every mask in executeBindings, so the first
        // pass fills every bound view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Applies pending variable changes to the bound views.
    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a setter that runs during this pass sets a
        // fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when the message is null: not self, status 0 and no face URL. The
        // other-side layout then shows and both status views are hidden.
        boolean messageIsSelf = false;
        boolean messageIsNotSelf = false;
        int messageStatus = 0;
        java.lang.Integer defaultIcon = this.mDefaultIcon;
        com.tencent.imsdk.v2.V2TIMMessage message = this.mMessage;
        java.lang.String messageFaceUrl = null;
        boolean messageStatusInt1StatusMessageStatus0 = false;
        java.lang.String timeStr = null;
        boolean messageStatusInt1Status3MessageStatus = false;

        // 0xb covers defaultIcon, message and the initial pass, which are the inputs of the avatar
        // loads below.
        if ((dirtyFlags & 0xbL) != 0) {
            // 0xa is message or the initial pass, so a change to defaultIcon alone skips
            // recomputing visibility.
            if ((dirtyFlags & 0xaL) != 0) {
                    if (message != null) {
                        // read message.isSelf()
                        messageIsSelf = message.isSelf();
                        // read message.getStatus()
                        messageStatus = message.getStatus();
                    }


                    // read !message.isSelf()
                    messageIsNotSelf = !messageIsSelf;
                    // read message.getStatus() == 1
                    messageStatusInt1StatusMessageStatus0 = (messageStatus) == (1);
                    // read message.getStatus() == 3
                    messageStatusInt1Status3MessageStatus = (messageStatus) == (3);
            }

            // The face URL is read again even when only defaultIcon changed, because both avatar
            // calls need it.
            if (message != null) {
                // read message.getFaceUrl()
                messageFaceUrl = message.getFaceUrl();
            }
        }
        // 0xc is timeStr or the initial pass; in any other case the local value stays null and is
        // not used.
        if ((dirtyFlags & 0xcL) != 0) {
            // read timeStr
            timeStr = this.mTimeStr;
        }
        // Exactly one of otherLayout and selfLayout is visible, because one flag is the negation
        // of the other.
        if ((dirtyFlags & 0xaL) != 0) {
            CommonBindingExt.visible(this.otherLayout, messageIsNotSelf);
            CommonBindingExt.visible(this.selfLayout, messageIsSelf);
            CommonBindingExt.visible(this.sendingProgress, messageStatusInt1StatusMessageStatus0);
            CommonBindingExt.visible(this.failedIcon, messageStatusInt1Status3MessageStatus);
        }
        // Both avatar views receive the same face URL and defaultIcon, whichever side is visible.
        if ((dirtyFlags & 0xbL) != 0) {
            CommonBindingExt.loadAvatar(this.vAIvIconSelf, messageFaceUrl, defaultIcon, true);
            CommonBindingExt.loadAvatar(this.vAIvIconUser, messageFaceUrl, defaultIcon, true);
        }
        // Hides or shows the time view according to the string, then sets its text.
        if ((dirtyFlags & 0xcL) != 0) {
            CommonBindingExt.visibleForTextEmpty(this.vATvTime, timeStr);
            TextViewBindingAdapter.setText(this.vATvTime, timeStr);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare; a value of the wrong type throws
        // ClassCastException.
        if (ViewKeys.defaultIcon == variableId) {
            setDefaultIcon((java.lang.Integer) variable);
        }
        else if (ViewKeys.message == variableId) {
            setMessage((com.tencent.imsdk.v2.V2TIMMessage) variable);
        }
        else if (ViewKeys.timeStr == variableId) {
            setTimeStr((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 falls only inside mask 0xb, so a new default icon reloads the avatars but leaves the
     * visibility alone.
     */
    @Override
    public void setDefaultIcon(java.lang.Integer defaultIcon) {
        this.mDefaultIcon = defaultIcon;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.defaultIcon);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside both 0xa and 0xb, so a new message updates visibility and reloads the
     * avatars.
     */
    @Override
    public void setMessage(com.tencent.imsdk.v2.V2TIMMessage message) {
        this.mMessage = message;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewKeys.message);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls only inside mask 0xc, so only the time view changes.
     */
    @Override
    public void setTimeStr(java.lang.String timeStr) {
        this.mTimeStr = timeStr;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewKeys.timeStr);
        super.requestRebind();
    }

    /**
     * Nothing inside the message is observed, so a change to its status shows only after
     * setMessage or invalidateAll marks the row dirty again.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    //         flag mapping
        // flag 0 (0x1L): defaultIcon
        // flag 1 (0x2L): message
        // flag 2 (0x4L): timeStr
        // flag 3 (0x8L): null
    //   end
}
