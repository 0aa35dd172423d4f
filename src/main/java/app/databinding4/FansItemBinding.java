/*
 * Fills one fan list row from a TeacherFansData: the age tag, the avatar, the nickname, and a sex
 * drawable at the end of the nickname chosen by isMale. setData stores the object, sets bit 0x1
 * and requests a rebind, while invalidateAll sets 0x2. executeBindings takes the bits under the
 * lock; when either bit is set it reads all four values and writes all four views together. The
 * row has no observable fields, so it only changes after a new setData call or a full refresh.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;

public class FansItemBinding extends TeacherFansBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // chat_btn is the only view found by id, at slot 4. Slots 1 to 3 are filled from view
        // tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.chat_btn, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Pending-work bits guarded by synchronized(this). The value -1 is replaced by 0x2 in the
     * constructor.
     */
    public long mDirtyFlags = -1L;
    public FansItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, match the indices cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FansItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.birthdayView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first binding pass writes every view even if no
        // data was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            // A value of another type throws ClassCastException here. An unknown id only returns
            // false.
            setData((oms.mmc.lib_im.bean.TeacherFansData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable oms.mmc.lib_im.bean.TeacherFansData data) {
        this.mData = data;
        synchronized(this) {
            // Bit 0x1 marks a new data object. It is tested together with the full-refresh bit 0x2
            // as the mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            // Clearing under the lock lets a setData that arrives during the pass set a new bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        oms.mmc.lib_im.bean.TeacherFansData data = this.mData;
        java.lang.String dataGetAgeTag = null;
        java.lang.String dataGetAvatar = null;
        java.lang.String dataGetNickname = null;
        boolean dataIsMale = false;
        android.graphics.drawable.Drawable drawableLjSexManDrawableLjSexWomanDataIsMale = null;

        // Reading and writing use the same 0x3 test, so the values gathered here are always
        // written together below.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data every value keeps its default: the texts and avatar stay null and
                // dataIsMale stays false, so the woman drawable is picked.
                if (data != null) {
                    // read data.getAge_tag()
                    dataGetAgeTag = data.getAge_tag();
                    // read data.getAvatar()
                    dataGetAvatar = data.getAvatar();
                    // read data.getNickname()
                    dataGetNickname = data.getNickname();
                    // read data.isMale()
                    dataIsMale = data.isMale();
                }


            if ((dirtyFlags & 0x3L) != 0) {
                // dataIsMale also decides the drawable resolved right after this block: lj_sex_man
                // when true and lj_sex_woman otherwise, looked up with titleView's context.
                if(dataIsMale) {
                        // Only the local snapshot records the branch, 0x8 for male and 0x4 for
                        // female; mDirtyFlags is not touched.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read data.isMale() ? @drawable/lj_sex_man : @drawable/lj_sex_woman
            drawableLjSexManDrawableLjSexWomanDataIsMale = (dataIsMale) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(titleView.getContext(), R.drawable.lj_sex_man)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(titleView.getContext(), R.drawable.lj_sex_woman));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null values are passed through as well, so a recycled row bound to null data gets
            // null text rather than keeping the earlier fan's.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayView, dataGetAgeTag);
            oms.mmc.centerservice.util.CommonBindingExt.loadAvatar(this.iconView, dataGetAvatar, null, true);
            // The sex drawable goes on the end side of the nickname view, beside the name written
            // on the next line.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.titleView, drawableLjSexManDrawableLjSexWomanDataIsMale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataGetNickname);
        }
    }
}
