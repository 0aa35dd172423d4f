/*
 * Concrete binding for the tool-ask row: it locates the layout's views, keeps a bit set of pending
 * changes, and on each binding pass copies the current ServiceToolAskBean into the views. setItem
 * stores the bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll replaces the bits
 * with 0x2, which also re-applies the corner rounding. executeBindings takes and clears the bits
 * under the object's lock, so a change that arrives during a pass is kept for the next pass. The
 * constructor ends with invalidateAll so the first pass sets every bound view.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.centerservice.DataBindingIds;
import oms.mmc.centerservice.R;
import oms.mmc.centerservice.util.CommonBindingExt;

public class ServiceAdapterToolAskBindingImpl extends ServiceAdapterToolAskBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6–10 of the bindings array; mapBindings fills slots 0–5 from the
        // views that carry binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vFlCall, 6);
        sViewsWithIds.put(R.id.vAIvCall, 7);
        sViewsWithIds.put(R.id.vATvTag, 8);
        sViewsWithIds.put(R.id.vTagFlowLayout, 9);
        sViewsWithIds.put(R.id.ivVoice, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ServiceAdapterToolAskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, one for each index from 0 to 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ServiceAdapterToolAskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameter order; for example, slot 4
        // becomes btnVoice and slot 10 becomes ivVoice. The 0 is the count of observed local
        // fields, which matches the empty switch in onFieldChange.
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
        // Views found through tags have their tags cleared; views found only by id (vFlCall,
        // vAIvCall, vATvTag, vTagFlowLayout, ivVoice) keep theirs.
        this.btnVoice.setTag(null);
        // Slot 0 is the root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVideo.setTag(null);
        this.vAIvPhoto.setTag(null);
        this.vATvDecs.setTag(null);
        this.vATvTitle.setTag(null);
        // Stores this binding on the root so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR: every earlier bit is replaced by the full-refresh bit
                // 0x2, which both the 0x3 mask and the 0x2 mask in executeBindings accept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still due. This includes the all-ones starting value
            // of mDirtyFlags, which holds until the constructor's invalidateAll narrows it to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable id is accepted, and any other id returns false without touching
        // the binding. A value that is not a ServiceToolAskBean fails the cast with a
        // ClassCastException.
        if (DataBindingIds.item == variableId) {
            setItem((oms.mmc.centerservice.bean.ServiceToolAskBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable oms.mmc.centerservice.bean.ServiceToolAskBean Item) {
        // The field is written before the dirty bit is set, so the pass that sees bit 0x1 reads
        // this bean.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setItem that arrives mid-pass sets
            // its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoLength = null;
        oms.mmc.centerservice.bean.ServiceToolAskBean item = mItem;
        java.lang.String itemAvatar = null;
        boolean itemHasVideo = false;
        java.lang.String tvVideoJavaLangStringVideoSVideoLength = null;
        java.lang.String itemIntroduction = null;
        java.lang.String itemNickname = null;

        // Bit 0x1 (item) or bit 0x2 (full refresh) triggers reading the bean. For example, a
        // video_length of "15" becomes the tvVideo text "15s".
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item these reads are skipped, and the locals keep their null and
                // false defaults.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.hasVideo()
                    itemHasVideo = item.hasVideo();
                    // read item.nickname
                    itemNickname = item.getNickname();
                    // read item.video_length
                    videoLength = item.getVideo_length();
                    // read item.introduction
                    itemIntroduction = item.getIntroduction();
                }


                // read (item.video_length) + ("s")
                tvVideoJavaLangStringVideoSVideoLength = (videoLength) + ("s");
                // read item.introduction.replaceAll("\n", " ")
                if (itemIntroduction != null) {
                    // For example, an introduction of "Line one\nLine two" is shown as "Line one
                    // Line two"; the null check skips the call when the bean has no introduction.
                    itemIntroduction = itemIntroduction.replaceAll("\n", " ");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The voice button's visibility follows hasVideo, and the text views receive the
            // duration, introduction and nickname.
            CommonBindingExt.visible(this.btnVoice, itemHasVideo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideo, tvVideoJavaLangStringVideoSVideoLength);
            CommonBindingExt.loadImage(this.vAIvPhoto, itemAvatar, null, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvDecs, itemIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvTitle, itemNickname);
        }
        // Only a full refresh re-applies the rounding. setItem alone leaves flags at 0x1, and 0x1
        // & 0x2 is 0, so this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            CommonBindingExt.setRound(this.vAIvPhoto, 10.0F);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
