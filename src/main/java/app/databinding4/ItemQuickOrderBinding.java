/*
 * Fills a quick-order row from a QuickOrder and a title string. Each setter records its own dirty
 * bit and requests a rebind. executeBindings then copies six order strings and the title into text
 * views, updating only the group whose input changed. No LiveData is observed, so edits inside a
 * QuickOrder object show up only after setData or invalidateAll runs again.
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
import oms.mmc.lib_im.bean.QuickOrder;

public class ItemQuickOrderBinding extends ItemOrdersQuickBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 17 are views with no bound values, found by id only so they can be handed to the
     * superclass constructor. Slots 0 to 7 are the views that get data.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvStatus, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.tvOrderSnKey, 10);
        sViewsWithIds.put(R.id.tvNameKey, 11);
        sViewsWithIds.put(R.id.tvReplyTimeKey, 12);
        sViewsWithIds.put(R.id.tvDateKey, 13);
        sViewsWithIds.put(R.id.btnCopy, 14);
        sViewsWithIds.put(R.id.divider2, 15);
        sViewsWithIds.put(R.id.tvAmountKey, 16);
        sViewsWithIds.put(R.id.tvIncomeKey, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvOrderSn;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvReplyTime;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvIncome;
    // runtime
    public long mDirtyFlags = -1;
    @SuppressWarnings("unchecked")
    public ItemQuickOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total slot count, covering slots 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ItemQuickOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false. bindings[1], the last argument, becomes tvTitle, the only bound view not
        // assigned in this constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOrderSn = (android.widget.TextView) bindings[2];
        this.tvOrderSn.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[3];
        this.tvNickname.setTag(null);
        this.tvReplyTime = (android.widget.TextView) bindings[4];
        this.tvReplyTime.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[5];
        this.tvDate.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[6];
        this.tvAmount.setTag(null);
        this.tvIncome = (android.widget.TextView) bindings[7];
        this.tvIncome.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit layout is 0x1 for the title, 0x2 for the data and 0x4 for a full
                // refresh. Both masks in executeBindings include 0x4.
                mDirtyFlags = 0x4L;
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
        // Only the title and data ids are accepted; any other id returns false and changes
        // nothing.
        if (ViewKeys.title == variableId) {
            setTitle((String) variable);
        }
        else if (ViewKeys.data == variableId) {
            setData((QuickOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass rewrites tvTitle alone and leaves the six
            // order fields as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.title);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable QuickOrder data) {
        this.mData = data;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x6, so a new order rewrites all six order fields but not
            // the title.
            mDirtyFlags |= 0x2L;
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
            // Taking and clearing the bits under the lock keeps any bit set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        java.lang.String dataAmountSymbol = null;
        java.lang.String dataSettlementTime = null;
        java.lang.String dataDivideAmountSymbol = null;
        java.lang.String dataOrderId = null;
        java.lang.String dataCreatedAt = null;
        java.lang.String dataNickname = null;
        oms.mmc.lib_im.bean.QuickOrder data = this.mData;

            // Mask 0x6 means the data changed or a full refresh. A null data leaves all six
            // strings null, so each of those text views is given null text.
            if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.amountSymbol
                    dataAmountSymbol = data.getAmount_symbol();
                    // read data.settlementTime
                    dataSettlementTime = data.getSettlement_time();
                    // read data.divideAmountSymbol
                    dataDivideAmountSymbol = data.getDivide_amount_symbol();
                    // read data.orderId
                    dataOrderId = data.getOrder_id();
                    // read data.createdAt
                    dataCreatedAt = data.getCreated_at();
                    // read data.nickname
                    dataNickname = data.getNickname();
                }
            }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Some pairings differ from the view names: settlement_time goes to tvDate, created_at
            // to tvReplyTime and divide_amount_symbol to tvIncome.
            TextViewBindingAdapter.setText(this.tvAmount, dataAmountSymbol);
            TextViewBindingAdapter.setText(this.tvDate, dataSettlementTime);
            TextViewBindingAdapter.setText(this.tvIncome, dataDivideAmountSymbol);
            TextViewBindingAdapter.setText(this.tvNickname, dataNickname);
            TextViewBindingAdapter.setText(this.tvOrderSn, dataOrderId);
            TextViewBindingAdapter.setText(this.tvReplyTime, dataCreatedAt);
        }
        // Mask 0x5 means the title changed or a full refresh. For example, setTitle alone yields
        // dirty bits 0x1, so only this block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
}
