/*
 * Binds one MyAnswer item to a row layout by mapping the inflated views into an array, passing
 * most of them to the parent class and, on each rebind, copying the answer's time, category,
 * question text, nickname and refund state into text views and visibility. mDirtyFlags tracks the
 * pending work: bit 0x1 marks a new data object and bit 0x2 marks a full invalidation. setData and
 * invalidateAll set bits and schedule a rebind, and executeBindings reads and clears them under
 * the same lock. Button ripple backgrounds are applied only on a full invalidation, which the
 * constructor always triggers.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.MyAnswer;

public class AnswerBinding extends TeacherItemMyAnswerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivAvatar, 9);
        sViewsWithIds.put(R.id.tvTimer, 10);
        sViewsWithIds.put(R.id.divider_avatar, 11);
        sViewsWithIds.put(R.id.tvStatus, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AnswerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the size of the bindings array. Its slots 0 to 12 cover the root, the bound
        // views and the four id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public AnswerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The parent constructor receives the views by position, so the cast order must match its
        // parameter list. The 0 is the count of observable local fields, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it; the
        // id-only views keep their tags.
        this.btnAnswer.setTag(null);
        this.btnContact.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDate.setTag(null);
        this.tvLabel.setTag(null);
        this.tvQuestion.setTag(null);
        this.tvQuestionTitle.setTag(null);
        this.tvRefund.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // This leaves mDirtyFlags at 0x2 even though the field starts with all bits set, because
        // the field initializer runs before this constructor body. The first executeBindings
        // therefore applies the ripples and reads data that is still null, so every text is set to
        // null and both visibility calls receive false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them, so a pending 0x1 is replaced, but
                // mask 0x3 in executeBindings still rereads data.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has work to do; the flags are read under the
            // same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable id is accepted and any other id returns false. A value of the
        // wrong type fails the cast with ClassCastException.
        if (ViewKeys.data == variableId) {
            setData((MyAnswer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable MyAnswer data) {
        this.mData = data;
        synchronized(this) {
            // This marks the data bit. If an invalidation is already pending the flags become 0x3,
            // and in either case mask 0x3 below picks the change up.
            mDirtyFlags |= 0x1L;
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
            // Copying and zeroing under the lock lets a setter that runs during this pass mark
            // work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsRefund = false;
        java.lang.String dataTimeDesc = null;
        java.lang.String dataCateName = null;
        java.lang.String dataQuestion = null;
        boolean dataQuestionDescNotEmpty = false;
        java.lang.String dataQuestionDesc = null;
        java.lang.String dataNickname = null;
        MyAnswer data = this.mData;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data every local keeps its default: all texts are null and both
                // booleans are false.
                if (data != null) {
                    // read data.isRefund
                    dataIsRefund = data.isRefund();
                    // read data.timeDesc
                    dataTimeDesc = data.getTime_desc();
                    // read data.cateName
                    dataCateName = data.getCate_name();
                    // read data.question
                    dataQuestion = data.getQuestion();
                    // read data.questionDesc
                    dataQuestionDesc = data.getQuestion_desc();
                    // read data.nickname
                    dataNickname = data.getNickname();
                }

                // For example, null or "" gives false and "abc" gives true.
                dataQuestionDescNotEmpty = dataQuestionDesc != null && dataQuestionDesc.length() > 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // This runs only when bit 0x2 is set, because the drawables do not depend on data. A
            // plain setData, with flags 0x1, skips it.
            DataBindingExt.setRippleDrawable(this.btnAnswer, AppCompatResources.getDrawable(this.btnAnswer.getContext(), R.drawable.service_ripple_round));
            DataBindingExt.setRippleDrawable(this.btnContact, AppCompatResources.getDrawable(this.btnContact.getContext(), R.drawable.service_ripple_round));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDate, dataTimeDesc);
            TextViewBindingAdapter.setText(this.tvLabel, dataCateName);
            TextViewBindingAdapter.setText(this.tvQuestion, dataQuestionDesc);
            CommonBindingExt.visible(this.tvQuestion, dataQuestionDescNotEmpty);
            TextViewBindingAdapter.setText(this.tvQuestionTitle, dataQuestion);
            CommonBindingExt.visible(this.tvRefund, dataIsRefund);
            TextViewBindingAdapter.setText(this.tvUserName, dataNickname);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
