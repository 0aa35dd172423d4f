/*
 * Binds one course row in a list: it pushes a course item's cover, teacher avatar, name, author
 * and learner count into its views, and shows or hides a divider line. setData and setIsShowLine
 * store a variable, set a bit in mDirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits and updates only the views whose inputs changed. A full invalidation sets
 * its own bit, which both masks in executeBindings match, so it refreshes every view and is the
 * only case that applies the cover's corner radius.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.ask.adapter.HomeCourseBinder;
import oms.mmc.liba_power.bean.HomeCourseBean;

public class HomeCourseItemBinding extends CoreBinderHomeCourseBinding {
    /**
     * Both are null, so mapBindings has no included layouts and no extra id-only views to resolve;
     * every view is found by its layout tag.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView learnNumText;
    public final AppCompatTextView authorNameText;
    public final View viewLine;
    /**
     * Bit 1 means isShowLine changed, bit 2 means data changed, and bit 4 means a full rebind;
     * starting at -1 sets every bit until the constructor's invalidateAll replaces the value.
     */
    public long mDirtyFlags = -1;

    public HomeCourseItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indexes 0 to 6, matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public HomeCourseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three views held by the superclass come from slots 4, 1 and 2; the rest are stored
        // below.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        // Clearing each tag after mapping lets the views carry ordinary tags again.
        this.ivAvatarTeacher.setTag(null);
        this.ivCover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.learnNumText = (AppCompatTextView) bindings[3];
        this.learnNumText.setTag(null);
        this.authorNameText = (AppCompatTextView) bindings[5];
        this.authorNameText.setTag(null);
        this.viewLine = (View) bindings[6];
        this.viewLine.setTag(null);
        this.tvCourseName.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is enough because bit 4 alone passes both the line
            // mask 5 and the data mask 6.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void setData(HomeCourseBinder.HomeCourseItem Data) {
        // The field is written before the dirty bit so the pending rebind reads the new item.
        this.data = Data;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(ExtraKeys.data);
        super.requestRebind();
    }

    @Override
    public void setIsShowLine(Boolean IsShowLine) {
        this.isShowLine = IsShowLine;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(ExtraKeys.isShowLine);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by variable id; an unknown id returns false, and a wrongly typed value throws
        // ClassCastException at the cast.
        if (ExtraKeys.isShowLine == variableId) {
            setIsShowLine((Boolean) variable);
            return true;
        } else if (ExtraKeys.data != variableId) {
            return false;
        } else {
            setData((HomeCourseBinder.HomeCourseItem) variable);
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long Dirty;
        synchronized (this) {
            // Reading and clearing under the same lock means a setter called during binding sets a
            // fresh bit and gets another pass.
            Dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean IsShowLine = this.isShowLine;
        HomeCourseBinder.HomeCourseItem Data = this.data;
        // Example: after setData alone Dirty is 2, so 2 & 5 is 0 and the line is skipped, while 2
        // & 6 is 2 and the texts and images rebind.
        long lineDirty = Dirty & 5;
        // safeUnbox turns a null Boolean into false, so a missing flag hides nothing but counts as
        // false.
        boolean showLine = lineDirty != 0 ? ViewDataBinding.safeUnbox(IsShowLine) : false;
        long dataDirty = Dirty & 6;
        String authorName = null;
        String icon = null;
        String name = null;
        String avatar = null;
        String learnNumLabel = null;
        if (dataDirty != 0) {
            HomeCourseBean Bean = null;
            // A null item or a null bean leaves every string null, and the views below are still
            // set with those nulls.
            if (Data != null) {
                Bean = Data.getBean();
            }
            String learnNum = null;
            if (Bean != null) {
                authorName = Bean.getAuthorName();
                icon = Bean.getIcon();
                name = Bean.getName();
                learnNum = Bean.getLearnNum();
                avatar = Bean.getAvatar();
            }
            // Appends a fixed suffix to the learner count to form the label text.
            learnNumLabel = learnNum + "\u4eba\u5df2\u5b66";
        }
        if (dataDirty != 0) {
            CommonBindingExt.loadAvatar(this.ivAvatarTeacher, avatar, null, Boolean.TRUE);
            CommonBindingExt.loadImage(this.ivCover, icon, null, Boolean.TRUE);
            TextViewBindingAdapter.setText(this.learnNumText, learnNumLabel);
            TextViewBindingAdapter.setText(this.authorNameText, authorName);
            TextViewBindingAdapter.setText(this.tvCourseName, name);
        }
        // the cover corner radius is applied only on a full rebind
        if ((Dirty & 4) != 0) {
            // The radius argument is 5.0F.
            CommonBindingExt.setRound(this.ivCover, 5.0F);
        }
        if (lineDirty != 0) {
            // Runs when isShowLine changed or on a full rebind.
            CommonBindingExt.visibility(this.viewLine, showLine);
        }
    }
}
