/*
 * Binds one HomeAskRecommendTeacherBean to a teacher row whose views are declared in
 * TellRecommendBinding, writing its nickname, introduction, avatar, video length and video flag.
 * setItem stores the bean and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes
 * and clears those bits under the lock and rewrites the views. No field is observed, since
 * onFieldChange always returns false, so the row changes only through setItem, setVariable or
 * invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velviria.core.action.view.TagFlowLayout;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;

public class AskRecommendTeacherBinding extends TellRecommendBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by id and placed at indexes 6 to 10 of the
        // bindings array; indexes 0 to 5 hold the root and the five views whose tags are cleared
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vFlCall, 6);
        sViewsWithIds.put(R.id.vAIvCall, 7);
        sViewsWithIds.put(R.id.vATvTag, 8);
        sViewsWithIds.put(R.id.vTagFlowLayout, 9);
        sViewsWithIds.put(R.id.ivVoice, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout rootView;

    public AskRecommendTeacherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size, covering indexes 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public AskRecommendTeacherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // 0 observed local fields; each array entry is cast to the view type at its position in
        // the parent constructor.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (AppCompatImageView) bindings[10],
                (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[2],
                (FrameLayout) bindings[6], (TagFlowLayout) bindings[9]);
        // The layout's binding tags on the root and the bound views are cleared once mapping is
        // done, and setRootTag then ties this binding to root.
        this.btnVoice.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvVideo.setTag(null);
        this.vAIvPhoto.setTag(null);
        this.vATvDecs.setTag(null);
        this.vATvTitle.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass writes every view, including the one-time
        // rounding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from setItem or invalidateAll, means views are still out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together, so a setItem racing with this pass sets a
            // fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }

        oms.mmc.liba_power.bean.HomeAskRecommendTeacherBean item = mItem;
        java.lang.String tvVideoJavaLangStringVideoLengthS = null;
        java.lang.String itemVideoLength = null;
        java.lang.String itemAvatar = null;
        boolean itemHasVideo = false;
        java.lang.String itemNickname = null;
        java.lang.String itemIntroductionReplaceAllnS = null;
        java.lang.String itemIntroduction = null;

        // 0x3 is item (0x1) plus the full-refresh bit (0x2), so the text and image are rewritten
        // for either cause.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value stays null and itemHasVideo stays false, and those
                // defaults are still written below.
                if (item != null) {
                    // read item.video_length
                    itemVideoLength = item.getVideo_length();
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.hasVideo()
                    itemHasVideo = item.hasVideo();
                    // read item.nickname
                    itemNickname = item.getNickname();
                    // read item.introduction
                    itemIntroduction = item.getIntroduction();
                }


                // read item.video_length + "s"
                tvVideoJavaLangStringVideoLengthS = itemVideoLength + "s";
                // read item.introduction.replaceAll("\n", " ")
                itemIntroductionReplaceAllnS = itemIntroduction != null ? itemIntroduction.replaceAll("\n", " ") : null;
        }
        // Line breaks in the introduction were already replaced by spaces above, so "Line
        // one\nLine two" is shown as "Line one Line two".
        if ((dirtyFlags & 0x3L) != 0) {

            // itemHasVideo is the value handed over for btnVoice, false when item is null.
            CommonBindingExt.visible(this.btnVoice, itemHasVideo);
            TextViewBindingAdapter.setText(this.tvVideo, tvVideoJavaLangStringVideoLengthS);
             CommonBindingExt.loadImage(this.vAIvPhoto, itemAvatar, null, true);
            TextViewBindingAdapter.setText(this.vATvDecs, itemIntroductionReplaceAllnS);
             TextViewBindingAdapter.setText(AskRecommendTeacherBinding.this.vATvTitle, itemNickname);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // Applied only on bit 0x2, after invalidateAll, because the radius 10 never
                // changes; setItem alone does not repeat it.
                CommonBindingExt.setRound(this.vAIvPhoto, 10);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only bit 0x2, which executeBindings
                // accepts in both of its branches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable oms.mmc.liba_power.bean.HomeAskRecommendTeacherBean Item) {
        // The bean is stored before bit 0x1 is set, so the next pass reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ExtraKeys.item);
        // notifyPropertyChanged informs listeners of this binding, and requestRebind schedules
        // executeBindings.
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than ExtraKeys.item so the caller knows this layout has
        // no such variable; a value of the wrong type fails on the cast.
        if (ExtraKeys.item == variableId) {
            setItem((oms.mmc.liba_power.bean.HomeAskRecommendTeacherBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
