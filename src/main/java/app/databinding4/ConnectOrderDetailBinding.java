/*
 * Binds the text of a ConnectOrder into an order-detail layout. The constructor finds the layout's
 * twenty views through mapBindings and the id table. It hands the labelled views to the base
 * class, keeps the seven value views itself, and calls invalidateAll. setData or setVariable
 * stores the order and sets a dirty bit. executeBindings then copies and clears those bits under
 * the lock and writes the order's strings into the seven value views. In mDirtyFlags, bit 1 marks
 * a new order and bit 2 a full refresh.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.ConnectOrder;

public class ConnectOrderDetailBinding extends ConnectOrderBindingBase {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each labelled view's resource id to its slot in the bindings array. Slot 0, the root,
     * and slots 1 to 7, the value views, are absent here and are found through their tags, which
     * the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.tvStatus, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.tvOrderSnKey, 11);
        sViewsWithIds.put(R.id.tvNameKey, 12);
        sViewsWithIds.put(R.id.tvCallingTimeKey, 13);
        sViewsWithIds.put(R.id.tvPayTimeKey, 14);
        sViewsWithIds.put(R.id.tvDateKey, 15);
        sViewsWithIds.put(R.id.btnCopy, 16);
        sViewsWithIds.put(R.id.divider2, 17);
        sViewsWithIds.put(R.id.tvAmountKey, 18);
        sViewsWithIds.put(R.id.tvIncomeKey, 19);
    }

    public long mDirtyFlags;
    public final ConstraintLayout constraintRoot;
    public final TextView tvOrderSn;
    public final TextView tvNickname;
    public final TextView tvDuration;
    public final TextView tvPayDuration;
    public final TextView tvCreatedAt;
    public final TextView tvAmountSymbol;
    public final TextView tvDivideAmountSymbol;

    public ConnectOrderDetailBinding(DataBindingComponent bindingComponent,
                                     View root) {
        // The 20 is the size of the bindings array, covering slots 0 through 19 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ConnectOrderDetailBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Slots 8 to 19 go to the base class in the order its constructor takes them. The
        // localFieldCount of 0 means no observable is registered.
        super(bindingComponent, root, 0,
                (TextView) bindings[16],
                (View) bindings[10],
                (View) bindings[17],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[8]
        );
        // invalidateAll at the end of this constructor replaces this value with 2, so the first
        // executeBindings fills every value view.
        this.mDirtyFlags = -1;
        this.constraintRoot = (ConstraintLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to find the view.
        this.constraintRoot.setTag(null);
        this.tvOrderSn = (TextView) bindings[1];
        this.tvOrderSn.setTag(null);
        this.tvNickname = (TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.tvDuration = (TextView) bindings[3];
        this.tvDuration.setTag(null);
        this.tvPayDuration = (TextView) bindings[4];
        this.tvPayDuration.setTag(null);
        this.tvCreatedAt = (TextView) bindings[5];
        this.tvCreatedAt.setTag(null);
        this.tvAmountSymbol = (TextView) bindings[6];
        this.tvAmountSymbol.setTag(null);
        this.tvDivideAmountSymbol = (TextView) bindings[7];
        this.tvDivideAmountSymbol.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as setData and executeBindings. The result stays true from
        // construction until the first executeBindings clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside one lock means a setData that arrives during the
        // view updates sets a fresh bit and gets its own pass, rather than being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataOrderId = null;
        java.lang.String dataPayDuration = null;
        java.lang.String dataDivideAmountSymbol = null;
        java.lang.String dataCreatedAt = null;
        java.lang.String dataNickname = null;
        java.lang.String dataDuration = null;
        java.lang.String dataAmountSymbol = null;
        ConnectOrder data = this.mData;

        // The 0x3 mask covers bit 1 from setData and bit 2 from invalidateAll. For example, flags
        // 0x2 give 0x2 & 0x3 = 2, so the order is read again. With a null order every string stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                dataOrderId = data.getOrder_id();
                dataPayDuration = data.getPay_duration();
                dataDivideAmountSymbol = data.getDivide_amount_symbol();
                dataCreatedAt = data.getCreated_at();
                dataNickname = data.getNickname();
                dataDuration = data.getDuration();
                dataAmountSymbol = data.getAmount_symbol();
            }
        }
        // Uses the same mask as the read above, so the views are written exactly when the strings
        // were read. With no order, each view is given null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvOrderSn, dataOrderId);
            TextViewBindingAdapter.setText(this.tvNickname, dataNickname);
            TextViewBindingAdapter.setText(this.tvDuration, dataDuration);
            TextViewBindingAdapter.setText(this.tvPayDuration, dataPayDuration);
            TextViewBindingAdapter.setText(this.tvCreatedAt, dataCreatedAt);
            TextViewBindingAdapter.setText(this.tvAmountSymbol, dataAmountSymbol);
            TextViewBindingAdapter.setText(this.tvDivideAmountSymbol, dataDivideAmountSymbol);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which replaces a pending bit 1. The value 2 still passes
            // the 0x3 mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the localFieldCount is 0, so there is no change to react to.
        return false;
    }

    @Override
    public void setData(ConnectOrder Data) {
        // The order is stored before the bit is set, so any pass that this bit triggers reads the
        // new order.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((ConnectOrder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
