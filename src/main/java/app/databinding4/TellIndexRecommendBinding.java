/*
 * Binds a recommended-teacher item to a TellIndexRecommend. executeBindings copies the avatar,
 * nickname, introduction and video length into the views and ties the voice button's visibility to
 * hasVideo. setItem sets bit 0x1 and asks for a rebind, while the first pass uses bit 0x2, which
 * also applies the photo's corner rounding once. No LiveData is observed, so onFieldChange never
 * marks anything dirty.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.lib_im.BR;

public class TellIndexRecommendBinding extends ImAdapterTeacherListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views mapped to bindings slots 6 to 10; slots 0 to 5 hold the tagged views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vFlCall, 6);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vAIvCall, 7);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vATvTag, 8);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.vTagFlowLayout, 9);
        sViewsWithIds.put(oms.mmc.lib_im.R.id.ivVoice, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TellIndexRecommendBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: tagged views 0 to 5 plus the five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public TellIndexRecommendBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: this binding registers no LiveData or observable slots.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (com.velviria.core.action.view.TagFlowLayout) bindings[9]
            );
        this.btnVoice.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvVideo.setTag(null);
        this.vAIvPhoto.setTag(null);
        this.vATvDecs.setTag(null);
        this.vATvTitle.setTag(null);
        setRootTag(root);
        // Starts with the first-pass bit so the initial executeBindings fills every view and
        // applies the rounding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which both masks in executeBindings include.
                mDirtyFlags = 0x2L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item belongs to this layout; any other id returns false.
        if (BR.item == variableId) {
            setItem((oms.mmc.lib_im.bean.TellIndexRecommend) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable oms.mmc.lib_im.bean.TellIndexRecommend Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every call reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a setItem during this pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatar = null;
        java.lang.String vATvDecsInttroduction = null;
        java.lang.String videoLength = null;
        oms.mmc.lib_im.bean.TellIndexRecommend item = this.item;
        boolean videoHasVideo = false;
        int videoLength1 = 0;
        java.lang.String introduction = null;
        java.lang.String vATvTitleNickname = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves every value at its default: null texts and avatar, hasVideo false
            // and a length of 0.
            if (item != null) {
                // read item.avatar
                avatar = item.getAvatar();
                // read item.hasVideo()
                videoHasVideo = item.hasVideo();
                // read item.nickname
                vATvTitleNickname = item.getNickname();
                // read item.video_length
                videoLength1 = item.getVideo_length();
                // read item.introduction
                introduction = item.getIntroduction();
            }


            // Example: a video_length of 15 gives "15s"; a null item still yields "0s", so this
            // text is never null.
            videoLength = videoLength1+"s";
            // line breaks in the introduction are shown as spaces
            vATvDecsInttroduction = introduction != null ? introduction.replaceAll("\n", " ") : null;
        }
        // Runs for a new item or the first pass; all five views are refreshed together even when
        // only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visible(this.btnVoice, videoHasVideo);
            TextViewBindingAdapter.setText(this.tvVideo, videoLength);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.vAIvPhoto, avatar, null, Boolean.TRUE);
            TextViewBindingAdapter.setText(this.vATvDecs, vATvDecsInttroduction);
            TextViewBindingAdapter.setText(this.vATvTitle, vATvTitleNickname);
        }
        // Only the first pass applies the rounding; later item changes keep the radius of 10
        // already set.
        if ((dirtyFlags & 0x2L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.vAIvPhoto, 10.0f);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
