package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.NewSystemMessage;
import oms.mmc.lib_im.bean.SystemMessage;

/**
 * The system messages' row at the top of the teacher's conversations (layout
 * teacher_item_system_message_conversation): the latest system message's name, description and
 * image, and the unread count ("99+" above 99), with the text sizes of the conversation rows.
 */
public class TeacherItemSystemMessageConversationBinding extends ItemSystemMessageConversationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.tvUnRead, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
    }

    // bit 0: data, bit 1: isBigMode, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public TeacherItemSystemMessageConversationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public TeacherItemSystemMessageConversationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (ViewKeys.data == variableId) {
            setData((NewSystemMessage) variable);
        } else if (ViewKeys.isBigMode == variableId) {
            setIsBigMode((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setData(@Nullable NewSystemMessage data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }

    @Override
    public void setIsBigMode(@Nullable Boolean isBigMode) {
        this.mIsBigMode = isBigMode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewKeys.isBigMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewSystemMessage data = mData;
        if ((dirtyFlags & 0x7L) == 0) return;
        SystemMessage message = data != null ? data.getMessage() : null;
        int unreadCount = data != null ? data.getUnReadCount() : 0;
        // The row follows the data's own big-mode flag, or the variable when the data has none.
        Boolean dataBigMode = data != null ? data.isBigMode() : null;
        boolean bigMode = ViewDataBinding.safeUnbox(dataBigMode != null ? dataBigMode : mIsBigMode);

        TextViewBindingAdapter.setText(tvUserName, message != null ? message.getName() : null);
        TextViewBindingAdapter.setText(tvMessage, message != null ? message.getDesc() : null);
        TextViewBindingAdapter.setText(tvUnRead, unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
        CommonBindingExt.visible(tvUnRead, unreadCount > 0);
        CommonBindingExt.loadImage(ivAvatar, message != null ? message.getImage() : null, null, Boolean.TRUE);
        TextViewBindingAdapter.setTextSize(tvUserName,
                tvUserName.getResources().getDimension(bigMode ? R.dimen.sp22 : R.dimen.sp16));
        TextViewBindingAdapter.setTextSize(tvMessage,
                tvMessage.getResources().getDimension(bigMode ? R.dimen.sp17 : R.dimen.sp14));
    }
}
