/*
 * Binds a chat photo message row. It fills the view fields inherited from ChatMessagePhotoBinding
 * plus four of its own, then refreshes them from four variables: the default icon, the message,
 * the time string and the photo URL. Each setter stores its value, sets one dirty bit, notifies
 * the change and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. The message picks which of the self and
 * user containers is shown, and its status drives the error icon and the progress bar.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.imsdk.v2.V2TIMMessage;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;

public class MessageItemBinding2 extends ChatMessagePhotoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the array that mapBindings fills. For example, vLlContent lands in
     * slot 10, which the constructor passes on as a LinearLayoutCompat.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vLlContent, 10);
        sViewsWithIds.put(R.id.vATvReadSelf, 11);
        sViewsWithIds.put(R.id.tvInvolved, 12);
        sViewsWithIds.put(R.id.vATvRevoke, 13);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout userContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout selfContainer;
    @NonNull
    public final android.widget.ProgressBar progressSending;

    public MessageItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the root's views into an array of 14 slots, indexes 0 to 13, and the
        // other constructor unpacks it by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public MessageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            );
        this.errorIconView.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.userContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.userContainer.setTag(null);
        this.selfContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.selfContainer.setTag(null);
        this.progressSending = (android.widget.ProgressBar) bindings[8];
        this.progressSending.setTag(null);
        this.vAIvIconSelf.setTag(null);
        this.vAIvIconUser.setTag(null);
        this.vAIvPhotoSelf.setTag(null);
        this.vAIvPhotoUser.setTag(null);
        this.vATvTime.setTag(null);
        // setRootTag links the root to this binding, and invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves only flag 4 set. Every mask checked in
                // executeBindings includes 0x10, so the next pass refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable IDs this layout does not declare. The casts throw
        // ClassCastException for a value of the wrong type.
        boolean variableSet = true;
            if (oms.mmc.lib_im.ViewKeys.defaultIcon == variableId) {
                setDefaultIcon((Integer) variable);
            }
            else if (oms.mmc.lib_im.ViewKeys.message == variableId) {
                setMessage((V2TIMMessage) variable);
            }
            else if (oms.mmc.lib_im.ViewKeys.timeStr == variableId) {
                setTimeStr((String) variable);
            }
            else if (oms.mmc.lib_im.ViewKeys.photoUrl == variableId) {
                setPhotoUrl((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDefaultIcon(@Nullable Integer DefaultIcon) {
        // All four setters follow one pattern: store the field, set its own bit under the lock,
        // then notify and request a rebind.
        this.mDefaultIcon = DefaultIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.defaultIcon);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable V2TIMMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.message);
        super.requestRebind();
    }
    @Override
    public void setTimeStr(@Nullable String TimeStr) {
        this.mTimeStr = TimeStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.timeStr);
        super.requestRebind();
    }
    @Override
    public void setPhotoUrl(@Nullable String PhotoUrl) {
        this.mPhotoUrl = PhotoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.photoUrl);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 observed local fields, so no field change ever triggers a
        // rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during the
        // pass sets fresh bits for the next pass, and they are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so the whole pass works from one set of values.
        java.lang.Integer defaultIcon = this.mDefaultIcon;
        V2TIMMessage message = this.mMessage;
        java.lang.String timeStr = this.mTimeStr;
        java.lang.String photoUrl = this.mPhotoUrl;
        boolean visibilityUtilsIsSelfViewMessageIcon2View = false;
        java.lang.String MessageUtilsGetIconNull = null;
        boolean MessageUtilsIsSelfIsMessageSelf = false;
        boolean visibilityUtilsIsInVisible = false;
        boolean MessageUtilsIsStatusIsMessageStatusSending = false;
        int MessageUtilsGetStatus = 0;


        // 0x13 covers defaultIcon, message and full invalidation, the inputs to the avatars.
        // Values derived from the message are computed only under 0x12, that is message or full
        // invalidation.
        if ((dirtyFlags & 0x13L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                    // With a null message the derived values keep their defaults: not self and
                    // status 0. The user container is then passed true, the self container, error
                    // icon and progress bar are passed false, and the avatar URL stays null.
                    if(message != null) {
                        MessageUtilsIsSelfIsMessageSelf = message.isSelf();
                        MessageUtilsGetStatus = message.getStatus();
                    }
                // The user container always gets the opposite flag of the self container.
                visibilityUtilsIsInVisible = !MessageUtilsIsSelfIsMessageSelf;

                // status 3: failed, shows the error icon
                visibilityUtilsIsSelfViewMessageIcon2View = MessageUtilsGetStatus == 3;

                // status 1: still sending, shows the progress bar
                MessageUtilsIsStatusIsMessageStatusSending = MessageUtilsGetStatus == 1;
            }

            if (message != null) {
                MessageUtilsGetIconNull = message.getFaceUrl();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            CommonBindingExt.visible(this.errorIconView, visibilityUtilsIsSelfViewMessageIcon2View);
            CommonBindingExt.visible(this.userContainer, visibilityUtilsIsInVisible);
            CommonBindingExt.visible(this.selfContainer, MessageUtilsIsSelfIsMessageSelf);
            CommonBindingExt.visible(this.progressSending, MessageUtilsIsStatusIsMessageStatusSending);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Both avatars load the same face URL with defaultIcon, whichever container is
            // visible.
            CommonBindingExt.loadAvatar(this.vAIvIconSelf, MessageUtilsGetIconNull, defaultIcon, true);
            CommonBindingExt.loadAvatar(this.vAIvIconUser, MessageUtilsGetIconNull, defaultIcon, true);
        }
        // Example: if only setPhotoUrl ran since the last pass, the flags are 0x8. That matches
        // 0x18 here but none of 0x13, 0x12 or 0x14, so only the two photos reload.
        if ((dirtyFlags & 0x18L) != 0) {
            CommonBindingExt.loadImage((ImageView) this.vAIvPhotoSelf, photoUrl, (Integer) null, (Boolean) null);
            CommonBindingExt.loadImage((ImageView) this.vAIvPhotoUser, photoUrl, (Integer) null, (Boolean) null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Visibility is set from timeStr before the same value becomes the text.
            CommonBindingExt.visibleForTextEmpty(this.vATvTime, timeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvTime, timeStr);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultIcon
        flag 1 (0x2L): message
        flag 2 (0x4L): timeStr
        flag 3 (0x8L): photoUrl
        flag 4 (0x10L): null
    flag mapping end*/
}
