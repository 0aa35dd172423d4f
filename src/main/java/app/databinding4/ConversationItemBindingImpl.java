/*
 * Binds a conversation row. The name fills tvUserName, and the conversation's face URL is loaded
 * into ivAvatar as a circular image, with a placeholder drawable from IMUtilManager. Setters
 * record dirty bits, 0x1 for name and 0x2 for data, and request a rebind. executeBindings takes
 * and clears the bits under the lock and refreshes only the views whose inputs changed, while 0x4
 * forces both. The constructor maps four views, passes the chat button, the image view and the
 * name view to ConversationSearchItemBinding, and starts with a full bind.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;

public class ConversationItemBindingImpl extends ConversationSearchItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only btnChat lacks a binding expression, so it alone gets a fixed slot, 3; slots 0 to 2
        // come from the tagged root, avatar and name views.
        sViewsWithIds.put(R.id.btnChat, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConversationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ConversationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivAvatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both the 0x6 and 0x5 masks, so a full invalidate reloads the avatar and
            // rewrites the name.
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
        if (ViewKeys.name == variableId) {
            setName((String) variable);
        }
        else if (ViewKeys.data == variableId) {
            setData((com.tencent.imsdk.v2.V2TIMConversation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        // For example, bit 0x1 alone matches the 0x5 mask but not 0x6, so only tvUserName is
        // rewritten and the avatar is not reloaded.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.name);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.tencent.imsdk.v2.V2TIMConversation Data) {
        // Bit 0x2 matches only the 0x6 mask, so a new conversation reloads the avatar and leaves
        // the name text untouched.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewKeys.data);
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
        java.lang.String name = this.mName;
        com.tencent.imsdk.v2.V2TIMConversation data = this.mData;
        // Stays null when data is null, so loadCircleImage then receives a null URL.
        java.lang.String dataV2TIMConversationGetFaceUrl = null;
        android.graphics.drawable.Drawable avatarIMAvatarDrawableOmsMmcLibImIMAvatarDrawable = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // Skipping getFaceUrl on a null conversation prevents a NullPointerException when data
            // has not been set yet.
            if (data != null) {
                // read data.getFaceUrl()
                dataV2TIMConversationGetFaceUrl = data.getFaceUrl();
            }


                // Uses the same mask as the enclosing block, so the placeholder drawable is
                // fetched on every avatar refresh, whether or not data is null.
                if ((dirtyFlags & 0x6L) != 0) {

                        // read IMUtilManager.INSTANCE.getIMAvatarDrawable(false)
                        avatarIMAvatarDrawableOmsMmcLibImIMAvatarDrawable = oms.mmc.lib_im.IMUtilManager.INSTANCE.getIMAvatarDrawable(
                            false);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The URL and the placeholder are passed together on each avatar refresh, including
            // the first full bind.
            oms.mmc.centerservice.util.CommonBindingExt.loadCircleImage(this.ivAvatar, dataV2TIMConversationGetFaceUrl, avatarIMAvatarDrawableOmsMmcLibImIMAvatarDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, name);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userName
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
