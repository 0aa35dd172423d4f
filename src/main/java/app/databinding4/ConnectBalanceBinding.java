/*
 * Fills a billing-balance panel from one ConnectBalance value: the coin balance, the coin duration
 * and the package duration are each formatted through a string resource and written into three
 * text views. setData stores the value, sets dirty bit 0x1 and requests a rebind. Later,
 * executeBindings takes and clears the bits under the object lock and rewrites all three views
 * whenever bit 0x1 or the invalidate-all bit 0x2 is set. The other six views are only looked up by
 * id and handed to the parent binding.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;

public class ConnectBalanceBinding extends BillingTypePickerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without a binding tag are found by id and given array slots 4 to 9. Slots 0 to 3
        // are the root and the three tagged text views, which is why mapBindings is asked for 10
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.btnCoinMode, 6);
        sViewsWithIds.put(R.id.tvCoinTitle, 7);
        sViewsWithIds.put(R.id.btnPackageMode, 8);
        sViewsWithIds.put(R.id.tvPackageTitle, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ConnectBalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ConnectBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. Each cast must match the view class
        // in that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views; the fields keep the
        // references.
        this.mboundView0.setTag(null);
        this.tvCoinBalance.setTag(null);
        this.tvCoinDuration.setTag(null);
        this.tvPackageDuration.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, so the first executeBindings fills every view even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, because 0x2 alone already matches
                // both masks in executeBindings.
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
        // Only the data variable is accepted; any other id leaves the binding untouched and
        // returns false.
        if (BR.data == variableId) {
            setData((oms.mmc.lib_im.bean.ConnectBalance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable oms.mmc.lib_im.bean.ConnectBalance Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered here, so there is never a change to handle.
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setData that arrives during this
        // pass sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.lib_im.bean.ConnectBalance data = this.data;
        double d_hasCurrency = 0.0;
        java.lang.String d_currencyTimeFormat = null;
        java.lang.String d_surplusDurationFormat = null;
        java.lang.String tvCoinDurationResourcesGetStringRImImBillingTypeCoinDurationDCurrencyTimeFormat = null;
        java.lang.String tvCoinBalanceResourcesGetStringRImImBillingTypeCoinBalanceDHasCurrency = null;
        java.lang.String tvPackageDurationResourcesGetStringRImImBillingTypePackageBalanceDSurplusDurationFormat = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data the three values stay null, null and 0.0, and the strings are
                // still formatted with those values.
                if (data != null) {
                    // read data.currencyTimeFormat
                    d_currencyTimeFormat = data.getCurrencyTimeFormat();
                    // read data.hasCurrency
                    d_hasCurrency = data.getHasCurrency();
                    // read data.surplusDurationFormat
                    d_surplusDurationFormat = data.getSurplusDurationFormat();
                }

                // read tvCoinDuration.getResources().getString(R.string.im_billing_type_coin_duration, data.currencyTimeFormat)
                tvCoinDurationResourcesGetStringRImImBillingTypeCoinDurationDCurrencyTimeFormat = tvCoinDuration.getResources().getString(R.string.im_billing_type_coin_duration, d_currencyTimeFormat);
                // read tvCoinBalance.getResources().getString(R.string.im_billing_type_coin_balance, data.hasCurrency)
                tvCoinBalanceResourcesGetStringRImImBillingTypeCoinBalanceDHasCurrency = tvCoinBalance.getResources().getString(R.string.im_billing_type_coin_balance, Double.valueOf(d_hasCurrency));
                // read tvPackageDuration.getResources().getString(R.string.im_billing_type_package_balance, data.surplusDurationFormat)
                tvPackageDurationResourcesGetStringRImImBillingTypePackageBalanceDSurplusDurationFormat = tvPackageDuration.getResources().getString(R.string.im_billing_type_package_balance, d_surplusDurationFormat);
        }
        // Uses the same 0x3 mask as the read block, so the views only receive values computed in
        // this pass. After setData the flags are 0x1, and 0x1 & 0x3 = 0x1, so both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvCoinBalance, tvCoinBalanceResourcesGetStringRImImBillingTypeCoinBalanceDHasCurrency);
            // Receives both the full formatted sentence and the raw value it was built from, with
            // text size 18f.
            CommonBindingExt.setMultiTextColor(this.tvCoinDuration, tvCoinDurationResourcesGetStringRImImBillingTypeCoinDurationDCurrencyTimeFormat, d_currencyTimeFormat, null, null, 18f, null, null, null);
            CommonBindingExt.setMultiTextColor(this.tvPackageDuration, tvPackageDurationResourcesGetStringRImImBillingTypePackageBalanceDSurplusDurationFormat, d_surplusDurationFormat, null, null, 18f, null, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
