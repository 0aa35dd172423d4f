/*
 * Binds one report-score list item to a record model. It shows the model's name with a gender icon
 * at the end of the name view, and shows or hides a tag view depending on whether the model's id
 * counts as an example record. setRecord stores the model, raises a dirty bit and requests a
 * rebind. executeBindings copies and clears the dirty bits under the object lock, then writes the
 * derived values into the views. invalidateAll, setRecord and executeBindings all share
 * mDirtyFlags, so the masks used in each must stay consistent.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MainReportScoreItemBinding extends MainRecordItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each layout id to a slot in the array that mapBindings fills. Slots 3 to 13 are the
        // id-only views handed to the superclass; slots 0 to 2 are the tagged views handled in
        // this class.
        sViewsWithIds.put(oms.mmc.liba_power.R.id.ivMore, 3);
        sViewsWithIds.put(oms.mmc.liba_power.R.id.clPalmistryScore, 4);
        sViewsWithIds.put(oms.mmc.liba_power.R.id.pvPalmistryScore, 5);
        sViewsWithIds.put(oms.mmc.liba_power.R.id.tvPalmistryScore, 6);
        sViewsWithIds.put(oms.mmc.liba_power.R.id.tvPalmistryName, 7);
        sViewsWithIds.put(oms.mmc.liba_power.R.id.tvPalmistryIntro, 8);
        sViewsWithIds.put(oms.mmc.liba_power.R.id.clFaceScore, 9);
        sViewsWithIds.put(oms.mmc.liba_power.R.id.pvFaceScore, 10);
        sViewsWithIds.put(oms.mmc.liba_power.R.id.tvFaceScore, 11);
        sViewsWithIds.put(oms.mmc.liba_power.R.id.tvFaceName, 12);
        sViewsWithIds.put(oms.mmc.liba_power.R.id.tvFaceIntro, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView exampleTag;

    public MainReportScoreItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array, covering every index from 0 to 13 that the
        // three-argument constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public MainReportScoreItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed, which is why onFieldChange
        // simply returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (oms.mmc.liba_power.tarot.widget.CircularProgressView) bindings[10]
            , (oms.mmc.liba_power.tarot.widget.CircularProgressView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views; setRootTag
        // then ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.exampleTag = (android.widget.TextView) bindings[2];
        this.exampleTag.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces one full bind of every view when the binding is created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending bits with the full-invalidate flag 0x2. That
                // flag falls inside the 0x3 mask in executeBindings, so the first pass writes all
                // views even before a record is set.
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
        // Only the record variable is accepted; any other id returns false so the caller learns
        // that this layout does not declare it.
        if (oms.mmc.liba_power.BR.record == variableId) {
            setRecord((oms.mmc.liba_power.ai.holder.MainReportScoreBinder.ReportDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable oms.mmc.liba_power.ai.holder.MainReportScoreBinder.ReportDataModel record) {
        // The field is assigned before the bit is raised. executeBindings reads this.record only
        // after taking the bits, so it always sees at least this value.
        this.record = record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.BR.record);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and reset together under the lock. A change that arrives mid-bind
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordModelName = null;
        oms.mmc.liba_power.ai.holder.MainReportScoreBinder.ReportDataModel record = this.record;
        android.graphics.drawable.Drawable recordModelIsMaleDrawable = null;
        java.lang.String recordModelId = null;
        boolean recordModelIsMale = false;
        boolean recordExampleRecordIdRecordModelIsMale = false;
        com.talvavan.pay.model.RecordModel recordModel = null;
        int recordModelIsMaleDrawableRes = 0;

        // 0x3 combines record (0x1) and full invalidate (0x2); either one reruns the whole read
        // chain.
        if ((dirtyFlags & 0x3L) != 0) {



                if (record != null) {
                    // read record.model
                    recordModel = record.getModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null record or model, the id and name stay null and isMale stays false.
                // In that case the tag's visibility comes from isExampleRecord(null), and the
                // woman icon is chosen.
                if (recordModel != null) {
                    // read record.model.id
                    recordModelId = recordModel.getId();
                    // read record.model.isMale
                    recordModelIsMale = recordModel.isMale();
                    // read record.model.name
                    recordModelName = recordModel.getName();
                }
            // Bits 0x4 and 0x8 note which side of the gender choice was taken. They are set only
            // on the local copy and are not read again in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(recordModelIsMale) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read LJUserManage.INSTANCE.isExampleRecord(record.model.id)
                recordExampleRecordIdRecordModelIsMale = oms.mmc.centerservice.manage.LJUserManage.INSTANCE.isExampleRecord(recordModelId);
                // Example: isMale true selects lj_sex_man; isMale false, or a missing model,
                // selects lj_sex_woman. The resource is then resolved to a Drawable using tvName's
                // context.
                if(recordModelIsMale) {
                    // read record.model.isMale ? @drawable/lj_sex_man : @drawable/lj_sex_woman
                    recordModelIsMaleDrawableRes = oms.mmc.liba_power.R.drawable.lj_sex_man;
                }
                else {
                    // read record.model.isMale ? @drawable/lj_sex_man : @drawable/lj_sex_woman
                    recordModelIsMaleDrawableRes = oms.mmc.liba_power.R.drawable.lj_sex_woman;
                }
            // read AppCompatResources.getDrawable(tvName.getContext(), record.model.isMale ? @drawable/lj_sex_man : @drawable/lj_sex_woman)
            recordModelIsMaleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvName.getContext(), recordModelIsMaleDrawableRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // exampleTag's visibility follows the isExampleRecord result. tvName receives the icon
            // as its end drawable and the name as its text, and both may be null.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.exampleTag, recordExampleRecordIdRecordModelIsMale);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvName, recordModelIsMaleDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, recordModelName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): record
        flag 1 (0x2L): null
        flag 2 (0x4L): record.model.isMale ? @drawable/lj_sex_man : @drawable/lj_sex_woman, false
        flag 3 (0x8L): record.model.isMale ? @drawable/lj_sex_man : @drawable/lj_sex_woman, true
    flag mapping end*/
}
