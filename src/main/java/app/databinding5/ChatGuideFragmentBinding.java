/*
 * Binds a chat-guide screen to a SuperMainVM. Setting the view model, or a change in its
 * chat-guide LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then turns
 * those bits into an avatar load, a visibility decision for the chat layout and a nickname text.
 * Bit 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full invalidate. Every bind step
 * tests the mask 0x7, so any one bit refreshes all three views. The LiveData is observed through
 * local field slot 0, the only slot the parent constructor is given.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding3.BindingIds;
import oms.mmc.centerservice.bean.ChatGuideBean;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.SuperMainVM;

public class ChatGuideFragmentBinding extends SuperMainActivityBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager_layout, 4);
        sViewsWithIds.put(R.id.barrier_view, 5);
        sViewsWithIds.put(R.id.message_view, 6);
        sViewsWithIds.put(R.id.go_chat_btn, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.ad_layout, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4; the
     * methods below read and write it inside synchronized blocks.
     */
    public long mDirtyFlags = -1;

    public ChatGuideFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ChatGuideFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[9]
                , (AppCompatImageView) bindings[2]
                , (Barrier) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (TabLayout) bindings[8]
                , (ViewPager2) bindings[4]);
        // These tags only serve to find the views while mapping; they are cleared once the views
        // are held in fields.
        this.avatarView.setTag(null);
        this.chatLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that the variable does not belong to this
        // layout.
        if (BindingIds.vm == variableId) {
            setVm((SuperMainVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable SuperMainVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the chat-guide LiveData registered in executeBindings; any other slot
                // returns false.
                return onChangeLiveChatGuide((MutableLiveData<ChatGuideBean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeLiveChatGuide(MutableLiveData<ChatGuideBean> LiveChatGuide, int fieldId) {
        // A LiveData change arrives with fieldId _all. Only in that case is bit 0x1 set and true
        // returned, which makes the binding request a rebind.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so bits set while binding wait for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuperMainVM vm = this.mVm;
        LiveData liveChatGuideBean = null;
        ChatGuideBean value = null;
        String nickname = null;
        String avatar = null;

        if ((dirtyFlags & 0x7L) != 0) {
                    if (vm != null) {
                        liveChatGuideBean = vm.getLiveChatGuideBean();
                    }
                    // Registering even a null LiveData drops the observer on a previous view
                    // model's LiveData, so a replaced or cleared view model no longer drives these
                    // views.
                    updateLiveDataRegistration(0, liveChatGuideBean);

                    if (liveChatGuideBean != null) {
                        value = (ChatGuideBean) liveChatGuideBean.getValue();
                    }

                    if (value != null) {
                        nickname = value.getNickname();
                        avatar = value.getAvatar();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                    // A LiveData update sets only 0x1, and 0x1 & 0x7 is nonzero, so all three
                    // views refresh. With no view model or no value, avatar and nickname are null
                    // and visibleForAnyEmpty receives null.
                    CommonBindingExt.loadAvatar(this.avatarView, avatar, null, null);
                    CommonBindingExt.visibleForAnyEmpty(this.chatLayout, value);
                    TextViewBindingAdapter.setText(this.nameView, nickname);
        }
    }
}
