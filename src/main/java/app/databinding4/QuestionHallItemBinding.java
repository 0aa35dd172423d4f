/*
 * Binds a QuestionHall entry to a question card. setData stores the entry, sets bit 0x1 and
 * requests a rebind, and executeBindings copies category, question, description and creation time
 * into four text views. Bit 0x2 is the full rebind set by invalidateAll; it also rebinds the
 * texts, and it is the only case that applies the round ripple drawable to btnAnswer. The
 * description view gets visible(true) only when the description has at least one character; with
 * null data every text is set to null and that view gets false.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.QuestionHall;

public class QuestionHallItemBinding extends TeacherItemQuestionHallBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // line1 is the only view without a binding expression and takes slot 6; slot 0 is the root
        // and slots 1 to 5 are the bound views.
        sViewsWithIds.put(R.id.line1, 6);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public QuestionHallItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public QuestionHallItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // btnAnswer is the superclass field that the super call just assigned from slot 5, so it
        // is already set when its tag is cleared here.
        this.btnAnswer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvLabel.setTag(null);
        this.tvQuestionTitle.setTag(null);
        setRootTag(root);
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
            if (ViewKeys.data == variableId) {
                // A value that is not a QuestionHall throws ClassCastException; null is accepted
                // and empties the card on the next pass.
                setData((QuestionHall) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setData(@Nullable QuestionHall Data) {
        super.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.data);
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
            dirtyFlags = mDirtyFlags;
            // Copied and cleared inside the lock so that a concurrent setData sets bits for the
            // next pass instead of losing them.
            mDirtyFlags = 0;
        }
        java.lang.String dataGetCateName = null;
        boolean dataIsContentLengthGt0 = false;
        QuestionHall data = mData;
        boolean dataNonNull = false;
        java.lang.String dataGetQuestion = null;
        java.lang.String dataGetCreatedAt = null;
        java.lang.String dataIsContent = null;

        // 0x3 covers data (0x1) and the full rebind (0x2); setData gives 0x1, so the texts update
        // while the 0x2 ripple block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            dataNonNull = data != null;

            if (dataNonNull) {
                // data get cate_name
                dataGetCateName = data.getCate_name();
                // data get question
                dataGetQuestion = data.getQuestion();
                // data get question_desc
                dataIsContent = data.getQuestion_desc();
                // data get created_at
                dataGetCreatedAt = data.getCreated_at();
            }
            // Stays false when data is null; for example, a description "" has length 0 and gives
            // false, while "abc" has length 3 and gives true.
            if (dataNonNull) {
                // the description is only shown when it has text
                dataIsContentLengthGt0 = (dataIsContent != null) && (dataIsContent.length() > 0);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingExt.visible(this.tvContent, dataIsContentLengthGt0);
            TextViewBindingAdapter.setText(this.tvContent, dataIsContent);
            TextViewBindingAdapter.setText(this.tvDate, dataGetCreatedAt);
            TextViewBindingAdapter.setText(this.tvLabel, dataGetCateName);
            TextViewBindingAdapter.setText(this.tvQuestionTitle, dataGetQuestion);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The drawable is fetched through AppCompatResources with the button's own context,
            // and only on a full rebind, so a new data value does not fetch it again.
            DataBindingExt.setRippleDrawable(this.btnAnswer, AppCompatResources.getDrawable(btnAnswer.getContext(), R.drawable.service_ripple_round));
        }
    }
}
