/*
 * Binds one voice chat message row to six variables: the V2TIMMessage, a default avatar icon, the
 * duration text, a time string, converted voice text, and a flag for the conversion controls. Each
 * setter stores its value, ORs its own bit into mDirtyFlags and requests a rebind. executeBindings
 * then updates only the views whose inputs changed, by testing masks that join those bits with the
 * full-refresh bit 0x40. The message decides whether the self or the user layout gets true and
 * whether the sending and send-failed indicators do. Both avatars load the message's face URL.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VoiceMessageItemBinding extends app.databinding4.ChatMessageVoiceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 15 to 21 of the 22 returned by mapBindings hold views found by id; slots 0 to 14 hold
     * views found by binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vLlContent, 15);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vLlVoiceUser, 16);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vAIvVoiceUser, 17);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vAIvVoiceSelf, 18);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vATvReadSelf, 19);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.tvInvolved, 20);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vATvRevoke, 21);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSendFailed;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutUserVoice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVoiceToText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSelfVoice;

    /**
     * Bits: 0x1 defaultIcon, 0x2 isShowChangeText, 0x4 seconds, 0x8 message, 0x10 timeStr, 0x20
     * voiceToTextData, 0x40 full refresh.
     */
    public long mDirtyFlags = -1L;

    public VoiceMessageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public VoiceMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed fields mean none of the variables is watched, so a change inside the same
        // V2TIMMessage shows only after setMessage is called again.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            );
        // This class keeps these tagged views as its own fields. Their tags are cleared like those
        // of the inherited views below.
        this.contentLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.contentLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[13];
        this.progressBar.setTag(null);
        this.ivSendFailed = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.ivSendFailed.setTag(null);
        this.layoutUserVoice = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.layoutUserVoice.setTag(null);
        this.tvVoiceToText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.tvVoiceToText.setTag(null);
        this.layoutSelfVoice = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.layoutSelfVoice.setTag(null);
        this.vAIvIconSelf.setTag(null);
        this.vAIvIconUser.setTag(null);
        this.vAIvVoiceChange.setTag(null);
        this.vATvMsgSelf.setTag(null);
        this.vATvMsgUser.setTag(null);
        this.vATvTime.setTag(null);
        this.vATvVoiceChange.setTag(null);
        this.vATvVoiceChangeSelfDesc.setTag(null);
        this.vLlVoiceSelf.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone refreshes everything, because every mask in executeBindings contains
                // it.
                mDirtyFlags = 0x40L;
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
        if (oms.mmc.lib_im.ViewKeys.defaultIcon == variableId) {
            // Each cast throws ClassCastException for a value of the wrong type; null passes for
            // every variable.
            setDefaultIcon((java.lang.Integer) variable);
        }
        else if (oms.mmc.lib_im.ViewKeys.isShowChangeText == variableId) {
            setIsShowChangeText((java.lang.Boolean) variable);
        }
        else if (oms.mmc.lib_im.ViewKeys.seconds == variableId) {
            setSeconds((java.lang.String) variable);
        }
        else if (oms.mmc.lib_im.ViewKeys.message == variableId) {
            setMessage((com.tencent.imsdk.v2.V2TIMMessage) variable);
        }
        else if (oms.mmc.lib_im.ViewKeys.timeStr == variableId) {
            setTimeStr((java.lang.String) variable);
        }
        else if (oms.mmc.lib_im.ViewKeys.voiceToTextData == variableId) {
            setVoiceToTextData((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDefaultIcon(@Nullable java.lang.Integer DefaultIcon) {
        this.mDefaultIcon = DefaultIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.defaultIcon);
        super.requestRebind();
    }
    @Override
    public void setIsShowChangeText(@Nullable java.lang.Boolean IsShowChangeText) {
        this.mIsShowChangeText = IsShowChangeText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.isShowChangeText);
        super.requestRebind();
    }
    @Override
    public void setSeconds(@Nullable java.lang.String Seconds) {
        this.mSeconds = Seconds;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.seconds);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.tencent.imsdk.v2.V2TIMMessage Message) {
        // Marking 0x8 reruns the side choice, the status indicators and the avatars, but not the
        // text views.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.message);
        super.requestRebind();
    }
    @Override
    public void setTimeStr(@Nullable java.lang.String TimeStr) {
        this.mTimeStr = TimeStr;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.timeStr);
        super.requestRebind();
    }
    @Override
    public void setVoiceToTextData(@Nullable java.lang.String VoiceToTextData) {
        this.mVoiceToTextData = VoiceToTextData;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.voiceToTextData);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter called mid-pass schedule another pass rather
            // than be lost.
            mDirtyFlags = 0;
        }
        java.lang.Integer defaultIcon = this.mDefaultIcon;
        java.lang.Boolean isShowChangeText = this.mIsShowChangeText;
        java.lang.String seconds = this.mSeconds;
        com.tencent.imsdk.v2.V2TIMMessage message = this.mMessage;
        java.lang.String timeStr = this.mTimeStr;
        // Fields are copied to locals once, so the whole pass works on one consistent set of
        // values.
        java.lang.String voiceToTextData = this.mVoiceToTextData;
        java.lang.String messageFaceUrl = null;
        int messageStatus = 0;
        boolean messageIsSelf = false;
        boolean messageIsNotSelf = false;
        boolean messageStatusSending = false;
        boolean messageStatusSendFail = false;
        boolean showChangeText = false;

        // 0x49 covers what the avatars need: the message for the face URL and defaultIcon for the
        // fallback.
        if ((dirtyFlags & 0x49L) != 0) {
            // When only defaultIcon changed (0x1), this block is skipped and the side and status
            // flags keep their false defaults. That does no harm, because the views that use them
            // are updated only under the same 0x48 mask.
            if ((dirtyFlags & 0x48L) != 0) {
                // A null message leaves isSelf false and the status at 0, so messageIsNotSelf is
                // true and the user side gets true.
                if (message  != null) {
                    messageIsSelf = message.isSelf();
                    messageStatus = message.getStatus();
                }

                messageIsNotSelf = !messageIsSelf;
                // These are exact matches against the SDK status constants; any other status gives
                // false to both indicators.
                messageStatusSending = (messageStatus) == (com.tencent.imsdk.v2.V2TIMMessage.V2TIM_MSG_STATUS_SENDING);
                messageStatusSendFail = (messageStatus) == (com.tencent.imsdk.v2.V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
            }
            // The face URL is read outside the 0x48 block because an icon-only change must still
            // reload the avatars with it.
            if (message  != null) {
                messageFaceUrl = message.getFaceUrl();
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // safeUnbox turns a null Boolean into false, so the conversion controls get false
                // until the flag is set.
                showChangeText = androidx.databinding.ViewDataBinding.safeUnbox(isShowChangeText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.progressBar, messageStatusSending);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.ivSendFailed, messageStatusSendFail);
            // The user layout gets the opposite of isSelf, while layoutSelfVoice and vLlVoiceSelf
            // get isSelf itself, so only one side receives true.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.layoutUserVoice, messageIsNotSelf);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.layoutSelfVoice, messageIsSelf);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vLlVoiceSelf, messageIsSelf);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // The same converted text drives the user-side tvVoiceToText and the self-side
                // description. Each goes through the empty-text visibility helper before its text
                // is set.
                oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.tvVoiceToText, voiceToTextData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoiceToText, voiceToTextData);
                oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vATvVoiceChangeSelfDesc, voiceToTextData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvVoiceChangeSelfDesc, voiceToTextData);
        }
        if ((dirtyFlags & 0x49L) != 0) {
                // Both avatars get the same URL, the default icon (which may be null) and TRUE;
                // which one is seen depends on the side chosen under 0x48.
                oms.mmc.centerservice.util.CommonBindingExt.loadAvatar(this.vAIvIconSelf, messageFaceUrl, defaultIcon, java.lang.Boolean.TRUE);
                oms.mmc.centerservice.util.CommonBindingExt.loadAvatar(this.vAIvIconUser, messageFaceUrl, defaultIcon, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // The icon and the label of the conversion control always get the same boolean.
                oms.mmc.centerservice.util.CommonBindingExt.visible(this.vAIvVoiceChange, showChangeText);
                oms.mmc.centerservice.util.CommonBindingExt.visible(this.vATvVoiceChange, showChangeText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The seconds string fills both the self and the user duration views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvMsgSelf, seconds);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvMsgUser, seconds);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // timeStr goes through the empty-text visibility helper before it is set as the
                // text.
                oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vATvTime, timeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvTime, timeStr);
        }
    }
}
