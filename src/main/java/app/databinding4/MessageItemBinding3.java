/*
 * Binds one chat record item: a message, a default avatar resource and a time string decide which
 * of two layouts shows, the sending and failure indicators, both avatars and the time label. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings later
 * takes and clears all bits under the object's lock and updates only the views whose mask includes
 * a set bit. Bit 3 is set by invalidateAll and is part of every mask, so a full invalidation
 * refreshes every view. No observable fields are registered, so changes inside a message object
 * appear only after a setter or invalidateAll runs again.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MessageItemBinding3 extends ImBinderChatMessageRecordBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 24-entry array filled by mapBindings; slots 0 to 7
        // hold views found by tag instead, so an id added here needs a free index below 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vLlContent, 8);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vLlRecordUser, 9);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vAIvRecordIcon, 10);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vATvRecordName, 11);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vATvRecordBirthday, 12);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vATvPowerUser1, 13);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vATvPowerUser2, 14);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vATvPowerUser3, 15);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vLlRecordSelf, 16);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vAIvSelfRecordIcon, 17);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vATvSelfRecordName, 18);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vATvSelfRecordBirthday, 19);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vATvPowerSelf1, 20);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vATvPowerSelf2, 21);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vATvPowerSelf3, 22);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vATvRevoke, 23);
    }
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout otherLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout selfLayout;
    public final android.widget.ProgressBar sendingProgress;
    public final androidx.appcompat.widget.AppCompatImageView failedIcon;

    /**
     * mapBindings walks the inflated tree once and returns the views in slot order; 24 must equal
     * the highest slot plus one.
     */
    public MessageItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public MessageItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in this layout is observed; the casts follow the
        // superclass constructor's parameter order, so reordering either side mixes up which view
        // each field holds.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to locate the view; the same is done for the three
        // inherited views below.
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
        // setRootTag links root to this binding; invalidateAll then sets bit 3, so the first
        // executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: bit 3 alone is enough, because every mask in
                // executeBindings includes it.
                dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding registers no observable fields to report on.
        return false;
    }

    @Override
    public void setDefaultIcon(java.lang.Integer DefaultIcon) {
        this.mDefaultIcon = DefaultIcon;
        synchronized(this) {
            // Bit 0 passes mask 0xb but not 0xa, so a new default icon only rereads the face URL
            // and reloads both avatars, while visibility stays as it is.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.defaultIcon);
        super.requestRebind();
    }
    @Override
    public void setMessage(com.tencent.imsdk.v2.V2TIMMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 1 is in masks 0xb and 0xa but not 0xc: a new message refreshes visibility,
            // status indicators and avatars, but leaves the time label alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.message);
        super.requestRebind();
    }
    @Override
    public void setTimeStr(java.lang.String TimeStr) {
        this.mTimeStr = TimeStr;
        synchronized(this) {
            // Bit 2 only matches mask 0xc, so a new time string touches only vATvTime.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.timeStr);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // a value of the wrong type for a known id throws ClassCastException.
        if (oms.mmc.lib_im.ViewKeys.defaultIcon == variableId) {
            setDefaultIcon((java.lang.Integer) variable);
        }
        else if (oms.mmc.lib_im.ViewKeys.message == variableId) {
            setMessage((com.tencent.imsdk.v2.V2TIMMessage) variable);
        }
        else if (oms.mmc.lib_im.ViewKeys.timeStr == variableId) {
            setTimeStr((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter running during this pass marks a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer defaultIcon = this.mDefaultIcon;
        boolean messageIsSelf = false;
        java.lang.String timeStr = this.mTimeStr;
        boolean isSending = false;
        java.lang.String messageFaceUrl = null;
        int messageStatus = 0;
        com.tencent.imsdk.v2.V2TIMMessage message = this.mMessage;
        boolean isFailed = false;
        boolean messageOther = false;

        if ((dirtyFlags & 0xbL) != 0) {
            // Example: flags 0x8 after invalidateAll pass both 0xb and 0xa, so isSelf and status
            // are read; flags 0x1 pass 0xb only and skip this block.
            if ((dirtyFlags & 0xaL) != 0) {
                // When message is null, messageIsSelf stays false and status stays 0, so
                // messageOther becomes true: otherLayout gets true and selfLayout and both
                // indicators get false.
                if (message != null) {
                    // read message.isSelf()
                    messageIsSelf = message.isSelf();
                    // read message.getStatus()
                    messageStatus = message.getStatus();
                }

                // read !messageIsSelf
                messageOther = !messageIsSelf;
                // progress is shown for status 1, the failure icon for status 3
                isSending = (messageStatus) == ((1));
                isFailed = (messageStatus) == ((3));
            }

            // The face URL is read for any bit in 0xb, so a defaultIcon change alone still reloads
            // the avatars with the current URL.
            if (message != null) {
                // read message.getFaceUrl()
                messageFaceUrl = message.getFaceUrl();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.otherLayout, messageOther);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.selfLayout, messageIsSelf);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.sendingProgress, isSending);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.failedIcon, isFailed);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // Both avatar views get the same URL and fallback; which one is seen depends on
                // the layout visibility set in the 0xa block.
                oms.mmc.centerservice.util.CommonBindingExt.loadAvatar(this.vAIvIconSelf, messageFaceUrl, defaultIcon, true);
                oms.mmc.centerservice.util.CommonBindingExt.loadAvatar(this.vAIvIconUser, messageFaceUrl, defaultIcon, true);
        }
        // Mask 0xc means only a timeStr change or a full invalidation reaches here.
        if ((dirtyFlags & 0xcL) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vATvTime, timeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvTime, timeStr);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultIcon
        flag 1 (0x2L): message
        flag 2 (0x4L): timeStr
        flag 3 (0x8L): null
    flag mapping end*/
}
