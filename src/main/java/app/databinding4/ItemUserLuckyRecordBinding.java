/*
 * Fills a user lucky-record row from one UserLuckyRecord. setData records bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings copies six strings from the record into
 * text views whenever either bit is set. Nothing inside the record is observed, so edits to a
 * record appear only after setData or invalidateAll.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.UserLuckyRecord;

public class ItemUserLuckyRecordBinding extends ItemUserLuckyBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 15 are views found only by id and passed to the superclass. tvTitle is one of
     * them in this layout, so it never receives text here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.tvOrderSnKey, 9);
        sViewsWithIds.put(R.id.tvKey1, 10);
        sViewsWithIds.put(R.id.tvKey3, 11);
        sViewsWithIds.put(R.id.btnCopy, 12);
        sViewsWithIds.put(R.id.divider2, 13);
        sViewsWithIds.put(R.id.tvAmountKey, 14);
        sViewsWithIds.put(R.id.tvIncomeKey, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvOrderSn;
    @NonNull
    public final android.widget.TextView tvPackageName;
    @NonNull
    public final android.widget.TextView tvPaidAt;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvDivideAmount;
    // runtime
    public long mDirtyFlags = -1;
    @SuppressWarnings("unchecked")
    public ItemUserLuckyRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the total slot count, covering slots 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ItemUserLuckyRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no value is observed and onFieldChange always returns
        // false. bindings[1] becomes tvStatus, which later shows the record's type name.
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
        this.tvOrderSn = (android.widget.TextView) bindings[2];
        this.tvOrderSn.setTag(null);
        this.tvPackageName = (android.widget.TextView) bindings[3];
        this.tvPackageName.setTag(null);
        this.tvPaidAt = (android.widget.TextView) bindings[4];
        this.tvPaidAt.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[5];
        this.tvAmount.setTag(null);
        this.tvDivideAmount = (android.widget.TextView) bindings[6];
        this.tvDivideAmount.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and 0x1 is the record. The single mask 0x3 in
                // executeBindings covers both, so a refresh and a new record take the same path.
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
        // Only the data id is accepted; any other id returns false and leaves the row unchanged.
        if (ViewKeys.data == variableId) {
            setData((UserLuckyRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable UserLuckyRecord data) {
        this.mData = data;
        synchronized(this) {
            // Setting bit 0x1 is enough to make the next pass rewrite all six text views.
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
            // Bits set while this pass runs are not cleared by it and trigger the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAmountSymbol = null;
        java.lang.String dataDivideAmountSymbol = null;
        java.lang.String dataTypeName = null;
        java.lang.String dataOrderId = null;
        java.lang.String dataPackageName = null;
        java.lang.String dataPaidAt = null;
        oms.mmc.lib_im.bean.UserLuckyRecord data = this.mData;

            // A null record leaves all six strings null, so each text view is given null text.
            if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.amountSymbol
                    dataAmountSymbol = data.getAmountSymbol();
                    // read data.divideAmountSymbol
                    dataDivideAmountSymbol = data.getDivideAmountSymbol();
                    // read data.typeName
                    dataTypeName = data.getTypeName();
                    // read data.orderId
                    dataOrderId = data.getOrderId();
                    // read data.packageName
                    dataPackageName = data.getPackageName();
                    // read data.paidAt
                    dataPaidAt = data.getPaidAt();
                }
            }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Some pairings are not obvious from the view names: getTypeName goes to tvStatus and
            // getDivideAmountSymbol goes to tvDivideAmount.
            TextViewBindingAdapter.setText(this.tvAmount, dataAmountSymbol);
            TextViewBindingAdapter.setText(this.tvDivideAmount, dataDivideAmountSymbol);
            TextViewBindingAdapter.setText(this.tvOrderSn, dataOrderId);
            TextViewBindingAdapter.setText(this.tvPackageName, dataPackageName);
            TextViewBindingAdapter.setText(this.tvPaidAt, dataPaidAt);
            TextViewBindingAdapter.setText(this.tvStatus, dataTypeName);
        }
    }
}
