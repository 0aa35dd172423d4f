/*
 * Binds a ConversationData, a ChatStatusInfo and a display name to a conversation row made of an
 * avatar, a status label, a date, a message preview, an unread badge, a user name and the root
 * layout. Each setter stores its value, sets its own dirty bit and requests a rebind, while
 * invalidateAll sets bit 0x8. executeBindings takes and clears the bits under the lock and derives
 * values in three groups: data, status and name. Each group is gated by its own bit together with
 * 0x8, and only the views of groups that changed are written.
 */
package app.databinding4;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.IMUtilManager;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.ConversationData;

import oms.mmc.lib_im.status.ChatStatusInfo;

public class ConversationItemBinding extends ItemConversationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every view in the row is found through its binding tag, so the bindings
        // array has seven slots: 0 for the root and 1 to 6 for the views passed to the parent.
        sViewsWithIds = null;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flag
    public  long mDirtyFlags = -1L;

    public ConversationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ConversationItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        // Only the binding tags are cleared for the parent's views; rootLayout is the one view
        // this class stores itself.
        this.ivAvatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView.setTag(null);
        this.tvDate.setTag(null);
        this.tvMessage.setTag(null);
        this.tvUnRead.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set; because every group mask in executeBindings includes it,
                // one pass refreshes all views.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unrecognized ids return false; a non-null value of the wrong type for a known id fails
        // its cast.
        if (ViewKeys.data == variableId) {
            setData((ConversationData) variable);
        }
        else if (ViewKeys.userStatus == variableId) {
            setUserStatus((ChatStatusInfo) variable);
        }
        else if (ViewKeys.name == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ConversationData Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }
    @Override
    public void setUserStatus(@Nullable ChatStatusInfo userStatus) {
        this.userStatus = userStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewKeys.userStatus);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewKeys.name);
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
            mDirtyFlags = 0;
        }
        ConversationData data = this.data;
        ChatStatusInfo userStatus = this.userStatus;
        java.lang.String name = this.name;
        // 0x1 data, 0x2 userStatus, 0x4 name, 0x8 invalidateAll; higher bits record the taken branches
        long dataDirty = dirtyFlags & 0x9L;
        int unreadCount;
        float dateTextSize;
        float userNameTextSize;
        float messageTextSize;
        java.lang.String messageText;
        java.lang.String messageLastTime;
        int pinnedColor;
        boolean moreThanNinetyNine;
        boolean hasUnReadMessage;
        java.lang.String faceUrl;
        if (dataDirty != 0) {
            V2TIMConversation conversation;
            boolean isBigMode;
            // A null ConversationData behaves as a normal-mode row with no conversation, so every
            // derived value falls back to null, zero or false below.
            if (data != null) {
                // read data.conversation
                conversation = data.getConversation();
                // read data.bigMode
                isBigMode = data.isBigMode();
            } else {
                conversation = null;
                isBigMode = false;
            }
            // The bits ORed in here and below only record which branch was taken. Of these, only
            // 0x40 and 0x100 are read again later, to gate the plain unread string and the status
            // text color.
            if (dataDirty != 0) {
                if (isBigMode) {
                    dirtyFlags |= 0x8820L;
                } else {
                    dirtyFlags |= 0x4410L;
                }
            }
            V2TIMMessage lastMessage;
            boolean pinned;
            if (conversation != null) {
                // read data.conversation.lastMessage
                lastMessage = conversation.getLastMessage();
                // read data.conversation.faceUrl
                faceUrl = conversation.getFaceUrl();
                // read data.conversation.pinned
                pinned = conversation.isPinned();
                // read data.conversation.unreadCount
                unreadCount = conversation.getUnreadCount();
            } else {
                lastMessage = null;
                faceUrl = null;
                unreadCount = 0;
                pinned = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (pinned) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // read data.bigMode ? @dimen/sp14 : @dimen/sp12
            dateTextSize = ((isBigMode) ? (tvDate.getResources().getDimension(R.dimen.sp14)) : (tvDate.getResources().getDimension(R.dimen.sp12)));
            // read data.bigMode ? @dimen/sp22 : @dimen/sp16
            userNameTextSize = ((isBigMode) ? (tvUserName.getResources().getDimension(R.dimen.sp22)) : (tvUserName.getResources().getDimension(R.dimen.sp16)));
            // read data.bigMode ? @dimen/sp17 : @dimen/sp14
            Resources messageResources;
            int messageDimen;
            if (isBigMode) {
                messageResources = tvMessage.getResources();
                messageDimen = R.dimen.sp17;
            } else {
                messageResources = tvMessage.getResources();
                messageDimen = R.dimen.sp14;
            }
            messageTextSize = messageResources.getDimension(messageDimen);
            IMUtilManager manager = IMUtilManager.INSTANCE;
            // Both values come from lastMessage, which is null when data or its conversation is
            // null.
            messageText = manager.getMessageTextOrNull(lastMessage);
            messageLastTime = manager.getMessageLastTimeOrNull(lastMessage);
            // Pinned rows get one fixed ARGB color and other rows get another; the chosen color
            // becomes the root layout's background drawable.
            pinnedColor = ((pinned) ? (0xfff7f8f9) : (0xffffffff));
            // For example, 5 unread shows the badge with text "5", 150 shows "99+", and 0 hides
            // the badge while its text becomes "0".
            moreThanNinetyNine = unreadCount > 99;
            hasUnReadMessage = unreadCount > 0;
            if ((dirtyFlags & 0x9L) != 0) {
                if (moreThanNinetyNine) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            // These defaults only give the locals a value; the data views are not written when the
            // data group is clean.
            dateTextSize = 0;
            messageLastTime = null;
            messageText = null;
            faceUrl = null;
            messageTextSize = 0;
            moreThanNinetyNine = false;
            hasUnReadMessage = false;
            unreadCount = 0;
            userNameTextSize = 0;
            pinnedColor = 0;
        }

        // The status group is triggered by setUserStatus (0x2) or by invalidateAll (0x8).
        long userStatusDirty = dirtyFlags & 0xaL;
        boolean userStatusIsNull;
        boolean hasStatusText;
        java.lang.String text;
        if (userStatusDirty != 0) {
            if (userStatus != null) {
                // read userStatus.text
                text = userStatus.getText();
            } else {
                text = null;
            }
            userStatusIsNull = userStatus == null;
            if (userStatusDirty != 0) {
                if (userStatusIsNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // read userStatus.text!=null&&userStatus.text.length()>0
            hasStatusText = text != null && text.length() > 0;
        } else {
            text = null;
            userStatusIsNull = false;
            hasStatusText = false;
        }
        long nameDirty = dirtyFlags & 0xcL;
        // read userStatus.textColor
        int textColorInt = ((dirtyFlags & 0x100L) != 0 && userStatus != null) ? userStatus.getTextColor() : 0;
        // This string is built only when the count is 99 or less (bit 0x40); above 99 the literal
        // "99+" is used instead.
        java.lang.String stringValueOfUnreadCount = ((dirtyFlags & 0x40L) != 0) ? "" + unreadCount : null;
        long dataFlags = dirtyFlags & 0x9L;
        java.lang.String tvUnreadText = (dataFlags != 0) ? (moreThanNinetyNine ? "99+" : stringValueOfUnreadCount) : null;
        long statusFlags = dirtyFlags & 0xaL;
        // With no status the avatar tint is opaque white (0xffffffff); otherwise it is the status
        // text color.
        int tintColor = (statusFlags != 0) ? (userStatusIsNull ? 0xffffffff : textColorInt) : 0;

       if (statusFlags != 0x0L) {
           // View.setBackgroundTintList exists only from API 21, so older devices skip the tint
           // but still update the status label.
           if (ViewDataBinding.getBuildSdkInt() >= 21) {
               ivAvatar.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tintColor));
           }
           CommonBindingExt.visible(statusView, hasStatusText);
           androidx.databinding.adapters.TextViewBindingAdapter.setText(statusView, text);
       }
       if (dataFlags != 0x0L) {
           // faceUrl is null when there is no conversation; the third argument is the drawable
           // that IMUtilManager returns for false.
           CommonBindingExt.loadCircleImage(ivAvatar, faceUrl, IMUtilManager.INSTANCE.getIMAvatarDrawable(false));
           androidx.databinding.adapters.ViewBindingAdapter.setBackground(rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(pinnedColor));
           androidx.databinding.adapters.TextViewBindingAdapter.setText(tvDate, messageLastTime);
           androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(tvDate, dateTextSize);
           androidx.databinding.adapters.TextViewBindingAdapter.setText(tvMessage, messageText);
           androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(tvMessage, messageTextSize);
           CommonBindingExt.visible(tvUnRead, hasUnReadMessage);
           androidx.databinding.adapters.TextViewBindingAdapter.setText(tvUnRead, tvUnreadText);
           androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(tvUserName, userNameTextSize);
       }
       // Mask 0xc means a name change or invalidateAll updates only the user name text; its text
       // size belongs to the data group.
       if (nameDirty != 0x0L) {
           androidx.databinding.adapters.TextViewBindingAdapter.setText(tvUserName, name);
       }
    }
}
