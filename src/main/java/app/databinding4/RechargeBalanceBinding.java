/*
 * Concrete binding that renders a ConnectBalance onto a currency text, a duration text, a nickname
 * text and a meal layout's visibility. setData sets bit 0x1 and invalidateAll sets 0x2, and
 * executeBindings treats both the same way through mask 0x3, reading every getter again and
 * rewriting all four views. Nothing is observed, so a change inside the ConnectBalance object
 * shows only after setData is called again or the binding is invalidated.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.ConnectBalance;

public class RechargeBalanceBinding extends RechargeBalanceItemBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // tvSurplusDuration has no binding tag and is found by id into slot 5, which the
        // superclass constructor receives; slots 0 to 4 are the tagged views.
        viewIds.put(R.id.tvSurplusDuration, 5);
    }
    public final LinearLayout rootLayout;
    public final AppCompatTextView currencyText;
    public final AppCompatTextView durationText;
    public final LinearLayoutCompat mealLayout;
    public final AppCompatTextView nicknameText;

    public RechargeBalanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    public RechargeBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.currencyText = (AppCompatTextView) bindings[1];
        this.currencyText.setTag(null);
        this.durationText = (AppCompatTextView) bindings[2];
        this.durationText.setTag(null);
        this.mealLayout = (LinearLayoutCompat) bindings[3];
        this.mealLayout.setTag(null);
        this.nicknameText = (AppCompatTextView) bindings[4];
        this.nicknameText.setTag(null);
        setRootTag(root);
        // Sets flags to 0x2, so the first executeBindings runs with data still null unless setData
        // came first.
        invalidateAll();
    }

    public long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only ViewKeys.data is accepted; any other id returns false.
            if (ViewKeys.data == variableId) {
                setData((ConnectBalance) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(ConnectBalance Data) {
        this.data = Data;
        synchronized(this) {
            // Bit 0x1 is matched by mask 0x3 in executeBindings, the same as full invalidation, so
            // a new data object rewrites every view.
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConnectBalance data = this.data;
        String stringFormatHasCurrency = null;
        String dataIMRechargeBalanceDuration = null;
        String dataAnchorNickname = null;
        String dataCurrencyTimeFormat = null;
        boolean dataHasMeal = false;
        double dataHasCurrency = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // When data is null, the nickname stays null, the currency stays 0, and the meal
            // layout receives visible false.
            if (data != null) {
                dataAnchorNickname = data.getAnchorNickname();
                dataCurrencyTimeFormat = data.getCurrencyTimeFormat();
                dataHasCurrency = data.getHasCurrency();
                dataHasMeal = data.getHasMeal();
            }
            // The string resource is formatted with the currency time format as its argument,
            // which is null when data is null.
            dataIMRechargeBalanceDuration = durationText.getResources().getString(R.string.im_recharge_balance_duration, dataCurrencyTimeFormat);
            // Concatenating a double with an empty string gives Java's double text, so 12 becomes
            // "12.0", 12.5 becomes "12.5", and the null-data default becomes "0.0".
            stringFormatHasCurrency = dataHasCurrency + "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views are written in one block, so none can show values from a different
            // data object than the others.
            TextViewBindingAdapter.setText(this.currencyText, stringFormatHasCurrency);
            TextViewBindingAdapter.setText(this.durationText, dataIMRechargeBalanceDuration);
            CommonBindingExt.visible(this.mealLayout, dataHasMeal);
            TextViewBindingAdapter.setText(this.nicknameText, dataAnchorNickname);
        }
    }

}
