/*
 * Writes one Evaluate record's avatar, nickname, content, date and score into an item view whose
 * views mapBindings finds by tag. setData or setVariable stores the record, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the instance lock and,
 * if any bit is set, rereads every field and writes all five views. No observable fields are
 * registered, so edits inside an Evaluate after it is set show only after another setData or
 * invalidateAll.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.Evaluate;

public class EvaluateItemBindingImpl extends TeacherEvaluateItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewIdMap = null;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final oms.mmc.lib_im.widget.RatingBar ratingBar;
    /**
     * Bit 0x1 marks a new data value and bit 0x2 a full invalidation; invalidateAll in the
     * constructor replaces the -1L start value.
     */
    public long dirtyFlags = -1L;

    public EvaluateItemBindingImpl(DataBindingComponent parent, View root) {
        // Six slots hold the root plus five tagged views; includes and viewIdMap are null, so no
        // view is found by id.
        this(parent, root, mapBindings(parent, root, 6, includes, viewIdMap));
    }

    public EvaluateItemBindingImpl(DataBindingComponent parent, View root, Object[] binds) {
        super(parent, root, 0, (AppCompatImageView) binds[1], (TextView) binds[3],
                (TextView) binds[5], (TextView) binds[2]);
        this.ivAvatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) binds[0];
        this.rootLayout.setTag(null);
        this.ratingBar = (oms.mmc.lib_im.widget.RatingBar) binds[4];
        this.ratingBar.setTag(null);
        this.tvDate.setTag(null);
        this.tvEvaluate.setTag(null);
        this.tvNickName.setTag(null);

        setRootTag(root);

        // Forces the first executeBindings to write every view, and the views get nulls if no data
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning drops any pending bit, but 0x2 alone still falls inside the 0x3 mask that
            // executeBindings tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (ViewKeys.data == variableId) {
            setData((Evaluate) variable);
        }
        else {
            // Returning false for an unknown id tells the caller the variable does not belong to
            // this binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(Evaluate data) {
        this.data = data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the lock means a setData that arrives during this pass
            // sets a fresh bit for the next pass and is not lost.
            this.dirtyFlags = 0;
        }
        java.lang.String dataAvatar = null;
        java.lang.String dataNickname = null;
        java.lang.String dataContent = null;
        java.lang.Integer dataScore = null;
        java.lang.String dataCreated_at = null;
        oms.mmc.lib_im.bean.Evaluate data = this.data;

        // For example, after setData dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both the read
        // and the write blocks run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every local stays null, so all five adapters below receive null.
                if (data != null) {
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.content
                    dataContent = data.getContent();
                    // read data.created_at
                    dataCreated_at = data.getCreated_at();
                    // read data.nickname
                    dataNickname = data.getNickname();
                    // read data.score
                    dataScore = data.getScore();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.loadAvatar(this.ivAvatar, dataAvatar, null, true);
            app.ui.status.StatusBindingAdapters.setRating(this.ratingBar, dataScore);
            TextViewBindingAdapter.setText(this.tvDate, dataCreated_at);
            TextViewBindingAdapter.setText(this.tvEvaluate, dataContent);
            TextViewBindingAdapter.setText(this.tvNickName, dataNickname);
        }
    }

}
