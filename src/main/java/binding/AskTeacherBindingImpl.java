/*
 * Writes a ServiceToolAskBean into the ask-teacher card: the voice button's visibility, the video
 * length text, the avatar image, the description and the nickname. Setters and invalidateAll only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes the bits under the
 * lock, clears them, and refreshes only the views those bits cover. Views that are never bound are
 * still found through the id table so the base class can expose them.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.R;
import oms.mmc.centerservice.bean.ServiceToolAskBean;
import oms.mmc.centerservice.util.CommonBindingExt;

public class AskTeacherBindingImpl extends AskTeacherBinding  {

    /**
     * No other layouts are included in this one.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that carry no binding expressions to slots 6 to 10, after the
        // bound views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vFlCall, 6);
        sViewsWithIds.put(R.id.vAIvCall, 7);
        sViewsWithIds.put(R.id.vATvTag, 8);
        sViewsWithIds.put(R.id.vTagFlowLayout, 9);
        sViewsWithIds.put(R.id.ivVoice, 10);
    }
    /**
     * The root ConstraintLayout, held apart because the base class exposes no field for it.
     */
    public final ConstraintLayout mboundView0;

    // bit 0: item changed, bit 1: full rebind
    public long mDirtyFlags = -1L;
    public AskTeacherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: six tagged, bound views plus the five id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public AskTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (android.widget.FrameLayout) bindings[6], (com.velviria.core.action.view.TagFlowLayout) bindings[9]);
        // Clears the binding tags on bound views after they are mapped, so those tags do not keep
        // markers.
        this.btnVoice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVideo.setTag(null);
        this.vAIvPhoto.setTag(null);
        this.vATvDecs.setTag(null);
        this.vATvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that the first executeBindings fills every view, including
        // the one-time rounding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so a caller can tell this binding does not take
        // that variable.
        if (oms.mmc.centerservice.DataBindingIds.item == variableId) {
            setItem((ServiceToolAskBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ServiceToolAskBean Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0 refreshes the item-driven views without repeating work that is only done on a
            // full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.centerservice.DataBindingIds.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full rebind already covers the item bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so outside changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during binding
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceToolAskBean item = this.item;
        java.lang.String videoStr = null;
        java.lang.String introlution = null;
        java.lang.String avatar = null;
        boolean hasVideo = false;
        java.lang.String nickName = null;

        // Mask 0x3 is the item bit plus the full-rebind bit, so these values are read both after
        // setItem and on the first bind.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default: null text, null avatar and
                // hasVideo false.
                if (item != null) {
                    // read item.avatar
                    avatar = item.getAvatar();
                    // read item.hasVideo()
                    hasVideo = item.hasVideo();
                    // read item.nickname
                    nickName = item.getNickname();
                    // read item.video_length
                    videoStr = item.getVideo_length();
                    // read item.introduction
                    introlution = item.getIntroduction();
                }


                // read (item.video_length) + ("s")
                videoStr = videoStr + ("s");
            if(introlution != null) {
                // read item.introduction.replaceAll("\n", " ")
                introlution = introlution.replaceAll("\n", " ");
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingExt.visible(this.btnVoice, hasVideo);
            TextViewBindingAdapter.setText(this.tvVideo, videoStr);
            // Loads the avatar with a null third argument and TRUE as the fourth; CommonBindingExt
            // decides what these mean.
            CommonBindingExt.loadImage(this.vAIvPhoto, avatar, null, Boolean.TRUE);
            TextViewBindingAdapter.setText(this.vATvDecs, introlution);
            TextViewBindingAdapter.setText(this.vATvTitle, nickName);
        }
        // Only on a full rebind (0x2): after invalidateAll the avatar corners are rounded with
        // 4.0f, but a later setItem (0x1) skips this step.
        if ((dirtyFlags & 0x2L) != 0) {
            CommonBindingExt.setRound(this.vAIvPhoto, 4.0f);
        }
    }
}
