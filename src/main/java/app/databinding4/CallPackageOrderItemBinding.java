/*
 * Fills a call package order list item from a CallPackageOrder. The constructor maps the item
 * layout into a 32-slot array, hands most views to the superclass and keeps fourteen more as
 * fields, then calls invalidateAll so the first pass writes everything. setData stores the order,
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits under a
 * lock, writes the order's strings to fourteen text views, and also writes a resource label when a
 * full rebind is pending. setVariable routes the data variable id to setData, and the dirty flags
 * are the state these calls share.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.CallPackageOrder;

public class CallPackageOrderItemBinding extends ItemCallPackageOrderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 16 to 31 hold views that receive no bound value, leaving slots 0 to 15 for the root
     * and the views the constructor passes on or keeps.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.tvOrderSnKey, 18);
        sViewsWithIds.put(R.id.tvNameKey, 19);
        sViewsWithIds.put(R.id.tvPackageDurationKey, 20);
        sViewsWithIds.put(R.id.tvSurplusDurationKey, 21);
        sViewsWithIds.put(R.id.tvPayDateKey, 22);
        sViewsWithIds.put(R.id.tvStartDateKey, 23);
        sViewsWithIds.put(R.id.tvDateKey, 24);
        sViewsWithIds.put(R.id.btnCopy, 25);
        sViewsWithIds.put(R.id.divider2, 26);
        sViewsWithIds.put(R.id.tvSettledKey, 27);
        sViewsWithIds.put(R.id.tvAmountKey, 28);
        sViewsWithIds.put(R.id.tvIncomeKey, 29);
        sViewsWithIds.put(R.id.tvFirstSettlementKey, 30);
        sViewsWithIds.put(R.id.tvLastSettlementKey, 31);
    }

    // views
    public final ConstraintLayout root;
    public final TextView tvEndAt;
    public final TextView tvServiceFormat;
    public final TextView tvAmountSymbol;
    public final TextView tvDivideAmountSymbol;
    public final TextView tvFirstSettlement;
    public final TextView tvSecondSettlement;
    public final TextView tvOrderId;
    public final TextView tvPackageName;
    public final TextView tvNickname;
    public final TextView tvDuration;
    public final TextView tvSurplusDuration;
    public final TextView tvPaidAt;
    public final TextView tvStartAt;

    // dirty bits: 0x1 data changed, 0x2 full rebind
    public long dirtyFlags = -1;

    public CallPackageOrderItemBinding(DataBindingComponent bindingComponent, View view) {
        // 32 is the size of the bindings array, one slot for each index up to 31 used below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 32, sIncludes, sViewsWithIds));
    }

    public CallPackageOrderItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 says that no observable fields are registered; matching that, onFieldChange below
        // reports no change for any field.
        super(bindingComponent, view, 0
                , (TextView) bindings[25]
                , (View) bindings[17]
                , (View) bindings[26]
                , (AppCompatTextView) bindings[28]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[30]
                , (AppCompatTextView) bindings[29]
                , (AppCompatTextView) bindings[31]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[27]
                , (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[16]
        );
        root = (ConstraintLayout) bindings[0];
        // Each mapped view's tag from the inflated layout is cleared once the view has been picked
        // up into its field.
        root.setTag(null);
        tvEndAt = (TextView) bindings[10];
        tvEndAt.setTag(null);
        tvServiceFormat = (TextView) bindings[11];
        tvServiceFormat.setTag(null);
        tvAmountSymbol = (TextView) bindings[12];
        tvAmountSymbol.setTag(null);
        tvDivideAmountSymbol = (TextView) bindings[13];
        tvDivideAmountSymbol.setTag(null);
        tvFirstSettlement = (TextView) bindings[14];
        tvFirstSettlement.setTag(null);
        tvSecondSettlement = (TextView) bindings[15];
        tvSecondSettlement.setTag(null);
        tvOrderId = (TextView) bindings[3];
        tvOrderId.setTag(null);
        tvPackageName = (TextView) bindings[4];
        tvPackageName.setTag(null);
        tvNickname = (TextView) bindings[5];
        tvNickname.setTag(null);
        tvDuration = (TextView) bindings[6];
        tvDuration.setTag(null);
        tvSurplusDuration = (TextView) bindings[7];
        tvSurplusDuration.setTag(null);
        tvPaidAt = (TextView) bindings[8];
        tvPaidAt.setTag(null);
        tvStartAt = (TextView) bindings[9];
        tvStartAt.setTag(null);
        tvPackageNameKey.setTag(null);
        tvStatus.setTag(null);
        // setRootTag ties this binding to its root view so it can be found from that view later;
        // invalidateAll then schedules the first full pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, means executeBindings still has work. Reading
        // under the lock pairs with the locked writes in setData and invalidateAll.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing drops a pending data bit. The 0x3 tests in
            // executeBindings accept 2 alone, so the data views are still written along with the
            // label.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step. A setData that lands while the views
        // are being written therefore sets a fresh bit and gets its own pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // values
        String valuesDataEndAt = null;
        String valuesDataSecondSettlement = null;
        String valuesDataTypeName = null;
        String valuesDataIsServiceFormat = null;
        String valuesDataAmountSymbol = null;
        String valuesDataPackageName = null;
        String valuesDataSurplusDurationFormat = null;
        String valuesDataFirstSettlement = null;
        String valuesDataPaidAt = null;
        String valuesDataDivideAmountSymbol = null;
        String valuesDataStartAt = null;
        String valuesDataOrderId = null;
        String valuesDataDurationFormat = null;
        String valuesDataNickname = null;
        String valuesTvPackageNameKeyResourcesGetString = null;
        {
            // mData is read once into a local, so every field in this pass comes from the same
            // order even if setData replaces it meanwhile.
            final CallPackageOrder data = this.mData;

            // Either bit selects this branch: 0x1 after setData, 0x2 after invalidateAll. With a
            // null order all values stay null, and those nulls are still passed to the views
            // below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.endAt
                    valuesDataEndAt = data.getEndAt();
                    // read data.secondSettlement
                    valuesDataSecondSettlement = data.getSecondSettlement();
                    // read data.typeName
                    valuesDataTypeName = data.getTypeName();
                    // read data.isServiceFormat
                    valuesDataIsServiceFormat = data.isServiceFormat();
                    // read data.amountSymbol
                    valuesDataAmountSymbol = data.getAmountSymbol();
                    // read data.packageName
                    valuesDataPackageName = data.getPackageName();
                    // read data.surplusDurationFormat
                    valuesDataSurplusDurationFormat = data.getSurplusDurationFormat();
                    // read data.firstSettlement
                    valuesDataFirstSettlement = data.getFirstSettlement();
                    // read data.paidAt
                    valuesDataPaidAt = data.getPaidAt();
                    // read data.divideAmountSymbol
                    valuesDataDivideAmountSymbol = data.getDivideAmountSymbol();
                    // read data.startAt
                    valuesDataStartAt = data.getStartAt();
                    // read data.orderId
                    valuesDataOrderId = data.getOrderId();
                    // read data.durationFormat
                    valuesDataDurationFormat = data.getDurationFormat();
                    // read data.nickname
                    valuesDataNickname = data.getNickname();
                }
            }
        }
        // Only a full rebind rebuilds the label, because it depends on resources and not on the
        // order. For example, flags 0x1 from a plain setData skip it, while flags 2 or the initial
        // -1 load the string and append a full-width colon.
        if ((dirtyFlags & 0x2L) != 0) {
            valuesTvPackageNameKeyResourcesGetString = this.tvPackageNameKey.getResources().getString(R.string.teacher_orders_tab_connect_package);
            valuesTvPackageNameKeyResourcesGetString = (valuesTvPackageNameKeyResourcesGetString) + ("：");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvEndAt, valuesDataEndAt);
            TextViewBindingAdapter.setText(this.tvServiceFormat, valuesDataIsServiceFormat);
            TextViewBindingAdapter.setText(this.tvAmountSymbol, valuesDataAmountSymbol);
            TextViewBindingAdapter.setText(this.tvDivideAmountSymbol, valuesDataDivideAmountSymbol);
            TextViewBindingAdapter.setText(this.tvFirstSettlement, valuesDataFirstSettlement);
            TextViewBindingAdapter.setText(this.tvSecondSettlement, valuesDataSecondSettlement);
            TextViewBindingAdapter.setText(this.tvOrderId, valuesDataOrderId);
            TextViewBindingAdapter.setText(this.tvPackageName, valuesDataPackageName);
            TextViewBindingAdapter.setText(this.tvNickname, valuesDataNickname);
            TextViewBindingAdapter.setText(this.tvDuration, valuesDataDurationFormat);
            TextViewBindingAdapter.setText(this.tvSurplusDuration, valuesDataSurplusDurationFormat);
            TextViewBindingAdapter.setText(this.tvPaidAt, valuesDataPaidAt);
            TextViewBindingAdapter.setText(this.tvStartAt, valuesDataStartAt);
            TextViewBindingAdapter.setText(this.tvStatus, valuesDataTypeName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Uses the same 0x2 test as the computation above, so the label is never overwritten
            // with the null default.
            TextViewBindingAdapter.setText(this.tvPackageNameKey, valuesTvPackageNameKeyResourcesGetString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the data id is accepted; any other id returns false so the caller knows the value
        // was not applied.
        if (ViewKeys.data == variableId) {
            setData((CallPackageOrder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(CallPackageOrder data) {
        // The order is stored before the bit is set under the lock, so a pass that sees the bit
        // also sees the new order.
        this.mData = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.data);
        // requestRebind schedules executeBindings rather than running it, so several setData calls
        // before the next pass are folded into one write of the views.
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to act on.
        return false;
    }
}
