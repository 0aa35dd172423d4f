/*
 * Binds one adjustment record to a row layout by copying six string properties of the record into
 * six text views. The constructors find the row's views and keep them as fields. Setting the
 * record through setData or setVariable raises a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits and rewrites all six texts in one pass. The setters,
 * invalidateAll and executeBindings share the dirtyFlags field and reach it only inside
 * synchronized(this).
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.UserAdjustRecord;

public class AdjustRecordBinding extends UserAdjustItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Views that have an id but no binding expression are found by id and stored in slots 7 to
        // 15 of the bindings array; slots 0 to 6 are found through their binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvTitle, 7);
        viewsWithIds.put(R.id.divider, 8);
        viewsWithIds.put(R.id.tvOrderSnKey, 9);
        viewsWithIds.put(R.id.tvKey1, 10);
        viewsWithIds.put(R.id.tvKey3, 11);
        viewsWithIds.put(R.id.btnCopy, 12);
        viewsWithIds.put(R.id.divider2, 13);
        viewsWithIds.put(R.id.tvAmountKey, 14);
        viewsWithIds.put(R.id.tvIncomeKey, 15);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvOrderId;
    @NonNull
    public final TextView tvPackageName;
    @NonNull
    public final TextView tvPaidAt;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvDivideAmount;

    public AdjustRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into an array of 16 slots, indexed 0 to 15, which the next
        // constructor unpacks by slot number.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    public AdjustRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is taken from a fixed slot, so a change to the layout's ids or tagged views
        // must move these indexes and the ones in viewsWithIds together.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOrderId = (android.widget.TextView) bindings[2];
        this.tvOrderId.setTag(null);
        this.tvPackageName = (android.widget.TextView) bindings[3];
        this.tvPackageName.setTag(null);
        this.tvPaidAt = (android.widget.TextView) bindings[4];
        this.tvPaidAt.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[5];
        this.tvAmount.setTag(null);
        this.tvDivideAmount = (android.widget.TextView) bindings[6];
        this.tvDivideAmount.setTag(null);
        this.tvStatus.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view returns this
        // same object.
        setRootTag(root);
        // Marks everything dirty so the first pass writes the texts even if no record has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with flag 0x2, which lies inside the 0x3 mask in
                // executeBindings, so the next pass rewrites every text view.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work until the first
            // executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ViewKeys.data is accepted and any other id returns false. A non-record object
        // passed under that id fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (ViewKeys.data == variableId) {
            setData((UserAdjustRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable UserAdjustRecord Data) {
        // No old-versus-new comparison is made, so setting the same record again still raises the
        // flag and causes a full rewrite.
        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so no observable can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means that a setData arriving during
        // this pass raises a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataPaidAt = null;
        java.lang.String dataOrderId = null;
        java.lang.String dataTypeName = null;
        java.lang.String dataAmountSymbol = null;
        java.lang.String dataPackageName = null;
        java.lang.String dataDivideAmountSymbol = null;
        oms.mmc.lib_im.bean.UserAdjustRecord data = this.data;

        // Either bit triggers the reads. For example, invalidateAll in the constructor followed by
        // setData leaves 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record every local keeps its null start value, and those nulls are
                // what the six setText calls receive.
                if (data != null) {
                    // read data.paidAt
                    dataPaidAt = data.getPaidAt();
                    // read data.orderId
                    dataOrderId = data.getOrderId();
                    // read data.typeName
                    dataTypeName = data.getTypeName();
                    // read data.amountSymbol
                    dataAmountSymbol = data.getAmountSymbol();
                    // read data.packageName
                    dataPackageName = data.getPackageName();
                    // read data.divideAmountSymbol
                    dataDivideAmountSymbol = data.getDivideAmountSymbol();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvAmount gets amountSymbol, tvDivideAmount gets divideAmountSymbol and tvStatus gets
            // typeName; each of the other three views gets the property of the same name.
            TextViewBindingAdapter.setText(this.tvOrderId, dataOrderId);
            TextViewBindingAdapter.setText(this.tvPackageName, dataPackageName);
            TextViewBindingAdapter.setText(this.tvPaidAt, dataPaidAt);
            TextViewBindingAdapter.setText(this.tvAmount, dataAmountSymbol);
            TextViewBindingAdapter.setText(this.tvDivideAmount, dataDivideAmountSymbol);
            TextViewBindingAdapter.setText(this.tvStatus, dataTypeName);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
