/*
 * Fills a gift order detail layout from one GiftOrder: its paid time, order id, gift name, type
 * name, nickname and two amount strings go into seven text views. setData stores the order, marks
 * bit 0x1 and requests a rebind. executeBindings copies and clears mDirtyFlags under the lock.
 * When bit 0x1 or the full-invalidate bit 0x2 is set, it reads every field from the order and
 * writes all seven views in one pass. The constructor maps eighteen views, hands eleven of them to
 * GiftOrderItemBinding, and keeps six text views as its own fields.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;

public class GiftOrderDetailBindingImpl extends GiftOrderItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 8 to 17 are fixed for views with no binding expressions; slots 0 to 7 hold the
        // root and the seven bound text views, found by tag.
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.tvOrderSnKey, 10);
        sViewsWithIds.put(R.id.tvKey1, 11);
        sViewsWithIds.put(R.id.tvKey2, 12);
        sViewsWithIds.put(R.id.tvKey3, 13);
        sViewsWithIds.put(R.id.btnCopy, 14);
        sViewsWithIds.put(R.id.divider2, 15);
        sViewsWithIds.put(R.id.tvAmountKey, 16);
        sViewsWithIds.put(R.id.tvIncomeKey, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvGiftName;
    @NonNull
    public final android.widget.TextView tvIncome;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvOrderSn;
    @NonNull
    public final android.widget.TextView tvPaidAt;

    public GiftOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the bindings array size, covering slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public GiftOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Each own text view is cast from its slot and has its tag cleared once mapping is done.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[6];
        this.tvAmount.setTag(null);
        this.tvGiftName = (android.widget.TextView) bindings[3];
        this.tvGiftName.setTag(null);
        this.tvIncome = (android.widget.TextView) bindings[7];
        this.tvIncome.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[4];
        this.tvNickname.setTag(null);
        this.tvOrderSn = (android.widget.TextView) bindings[2];
        this.tvOrderSn.setTag(null);
        this.tvPaidAt = (android.widget.TextView) bindings[5];
        this.tvPaidAt.setTag(null);
        // tvStatus comes from the superclass (slot 1) but is bound here like the others.
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies in the 0x3 mask, so the first pass reads and writes every field even before
            // setData is called.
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
            setData((oms.mmc.lib_im.bean.GiftOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable oms.mmc.lib_im.bean.GiftOrder Data) {
        // For example, a new order ORs in 0x1, and 0x1 & 0x3 != 0 makes the next pass rewrite all
        // seven views.
        this.mData = Data;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.lib_im.bean.GiftOrder data = this.mData;
        // All seven strings start null, so a null order writes null into every bound view instead
        // of leaving the previous order's values.
        java.lang.String dataPaidAt = null;
        java.lang.String dataGiftOrderId = null;
        java.lang.String dataGiftName = null;
        java.lang.String dataTypeName = null;
        java.lang.String dataNickname = null;
        java.lang.String dataAmountSymbol = null;
        java.lang.String dataDivideAmountSymbol = null;

        // 0x3 covers data (0x1) and full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.paidAt
                dataPaidAt = data.getPaidAt();
                // read data.giftOrderId
                dataGiftOrderId = data.getGiftOrderId();
                // read data.giftName
                dataGiftName = data.getGiftName();
                // read data.typeName
                dataTypeName = data.getTypeName();
                // read data.nickname
                dataNickname = data.getNickname();
                // read data.amountSymbol
                dataAmountSymbol = data.getAmountSymbol();
                // read data.divideAmountSymbol
                dataDivideAmountSymbol = data.getDivideAmountSymbol();
            }
        }
        // Uses the same mask as the read block, so every value read in this pass is also written
        // in it.
        if ((dirtyFlags & 0x3L) != 0) {

            // tvAmount takes amountSymbol, tvIncome takes divideAmountSymbol, and tvStatus takes
            // typeName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, dataAmountSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftName, dataGiftName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIncome, dataDivideAmountSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, dataNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderSn, dataGiftOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaidAt, dataPaidAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, dataTypeName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
