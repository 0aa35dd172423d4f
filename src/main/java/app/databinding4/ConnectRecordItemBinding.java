/*
 * Binds one UserConnectRecord to six text views of a row, on top of a parent binding that keeps
 * the row's labels, dividers and copy button. The first constructor finds all 18 views in the
 * inflated tree. The second gives eleven of them to the parent, keeps seven and marks everything
 * dirty. setData sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the object lock and, if either bit is set, writes six record fields into
 * the six views.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.UserConnectRecord;

public class ConnectRecordItemBinding extends ItemUserConnectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id that has no binding expression its slot in the bindings array; slots 0 to
        // 6 hold the root and the six bound text views, so these eleven ids take slots 7 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvStatus, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.tvOrderSnKey, 10);
        sViewsWithIds.put(R.id.tvCallingTimeKey, 11);
        sViewsWithIds.put(R.id.tvPayTimeKey, 12);
        sViewsWithIds.put(R.id.tvDateKey, 13);
        sViewsWithIds.put(R.id.btnCopy, 14);
        sViewsWithIds.put(R.id.divider2, 15);
        sViewsWithIds.put(R.id.tvAmountKey, 16);
        sViewsWithIds.put(R.id.tvIncomeKey, 17);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvCreatedAt;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvIncome;
    @NonNull
    public final TextView tvOrderSn;
    @NonNull
    public final TextView tvPayDuration;
    // dirty flag
    public  long mDirtyFlags = -1L;

    public ConnectRecordItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 18 slots: seven bound views plus the eleven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ConnectRecordItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Indices follow sViewsWithIds, for example 14 is btnCopy, and 9 and 15 are the dividers;
        // swapping two arguments of the same type would still compile, so the order must match the
        // parent constructor.
        super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (View) bindings[9]
            , (View) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this bound view; each bound view below gets
        // the same treatment.
        this.rootLayout.setTag(null);
        this.tvAmount = (TextView) bindings[5];
        this.tvAmount.setTag(null);
        this.tvCreatedAt = (TextView) bindings[4];
        this.tvCreatedAt.setTag(null);
        this.tvDuration = (TextView) bindings[2];
        this.tvDuration.setTag(null);
        this.tvIncome = (TextView) bindings[6];
        this.tvIncome.setTag(null);
        this.tvOrderSn = (TextView) bindings[1];
        this.tvOrderSn.setTag(null);
        this.tvPayDuration = (TextView) bindings[3];
        this.tvPayDuration.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any earlier bits, including the -1 from the field
                // initializer, and leaves only 0x2, which executeBindings handles like a data
                // change.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is recognized; any other id returns false, and a non-null value
        // that is not a UserConnectRecord fails the cast.
        if (ViewKeys.data == variableId) {
            setData((UserConnectRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable UserConnectRecord Data) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 reads the new
        // record.
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this reports no change; edits made inside the
        // current record reach the views only through another setData or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setData that arrives during
            // binding sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAmountSymbol = null;
        java.lang.String dataPayDurationFormat = null;
        UserConnectRecord data = this.data;
        java.lang.String dataCreatedAt = null;
        java.lang.String dataOrderId = null;
        java.lang.String dataDurationFormat = null;
        java.lang.String dataDivideAmountSymbol = null;
            // Mask 0x3 covers both bits. With a null record every local stays null, so all six
            // views get null text. The first pass after construction runs with flags 2 and
            // therefore writes all six views.
            if ((dirtyFlags & 0x3L) != 0) {
                if (data!= null) {
                    // read data.orderId
                    dataOrderId = data.getOrderId();
                    // read data.createdAt
                    dataCreatedAt = data.getCreatedAt();
                    // read data.durationFormat
                    dataDurationFormat = data.getDurationFormat();
                    // read data.payDurationFormat
                    dataPayDurationFormat = data.getPayDurationFormat();
                    // read data.amountSymbol
                    dataAmountSymbol = data.getAmountSymbol();
                    // read data.divideAmountSymbol
                    dataDivideAmountSymbol = data.getDivideAmountSymbol();
                }
        }
       if ((dirtyFlags & 0x3L) != 0x0L) {
           androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, dataAmountSymbol);
           androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatedAt, dataCreatedAt);
           androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, dataDurationFormat);
           androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIncome, dataDivideAmountSymbol);
           androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderSn, dataOrderId);
           androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayDuration, dataPayDurationFormat);
       }
    }
}
