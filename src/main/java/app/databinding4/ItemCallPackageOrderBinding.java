/*
 * Declares the view fields of the call-package order item layout and a nullable CallPackageOrder
 * for it, leaving setData to a concrete subclass that supplies the binding logic. The static
 * inflate and bind overloads create or attach an instance for layout
 * teacher_item_orders_call_package; the overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated ones that take it.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.CallPackageOrder;

public abstract class ItemCallPackageOrderBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCopy;
    @NonNull
    public final View divider;
    @NonNull
    public final View divider2;
    @NonNull
    public final AppCompatTextView tvAmountKey;
    @NonNull
    public final AppCompatTextView tvDateKey;
    @NonNull
    public final AppCompatTextView tvFirstSettlementKey;
    @NonNull
    public final AppCompatTextView tvIncomeKey;
    @NonNull
    public final AppCompatTextView tvLastSettlementKey;
    @NonNull
    public final AppCompatTextView tvNameKey;
    @NonNull
    public final AppCompatTextView tvOrderSnKey;
    @NonNull
    public final AppCompatTextView tvPackageDurationKey;
    @NonNull
    public final AppCompatTextView tvPackageNameKey;
    @NonNull
    public final AppCompatTextView tvPayDateKey;
    @NonNull
    public final AppCompatTextView tvSettledKey;
    @NonNull
    public final AppCompatTextView tvStartDateKey;
    @NonNull
    public final AppCompatTextView tvStatus;
    @NonNull
    public final AppCompatTextView tvSurplusDurationKey;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Read back by getData; this class never writes it, so it stays null unless a subclass's
     * setData assigns it.
     */
    public CallPackageOrder mData;

    public ItemCallPackageOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnCopy, View divider, View divider2, AppCompatTextView tvAmountKey,
        AppCompatTextView tvDateKey, AppCompatTextView tvFirstSettlementKey,
        AppCompatTextView tvIncomeKey, AppCompatTextView tvLastSettlementKey,
        AppCompatTextView tvNameKey, AppCompatTextView tvOrderSnKey,
        AppCompatTextView tvPackageDurationKey, AppCompatTextView tvPackageNameKey,
        AppCompatTextView tvPayDateKey, AppCompatTextView tvSettledKey,
        AppCompatTextView tvStartDateKey, AppCompatTextView tvStatus,
        AppCompatTextView tvSurplusDurationKey, AppCompatTextView tvTitle) {
        // The views arrive already looked up and are only stored here. Most parameters share the
        // AppCompatTextView type, so a caller that swaps two arguments still compiles but puts the
        // wrong view in a field.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.divider = divider;
        this.divider2 = divider2;
        this.tvAmountKey = tvAmountKey;
        this.tvDateKey = tvDateKey;
        this.tvFirstSettlementKey = tvFirstSettlementKey;
        this.tvIncomeKey = tvIncomeKey;
        this.tvLastSettlementKey = tvLastSettlementKey;
        this.tvNameKey = tvNameKey;
        this.tvOrderSnKey = tvOrderSnKey;
        this.tvPackageDurationKey = tvPackageDurationKey;
        this.tvPackageNameKey = tvPackageNameKey;
        this.tvPayDateKey = tvPayDateKey;
        this.tvSettledKey = tvSettledKey;
        this.tvStartDateKey = tvStartDateKey;
        this.tvStatus = tvStatus;
        this.tvSurplusDurationKey = tvSurplusDurationKey;
        this.tvTitle = tvTitle;
    }

    public abstract void setData(@Nullable CallPackageOrder data);

    @Nullable
    public CallPackageOrder getData() {
        return mData;
    }

    @NonNull
    public static ItemCallPackageOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was registered with DataBindingUtil and may be null
        // when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCallPackageOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding for it; when root is null,
        // attachToRoot has no effect and the view comes back detached.
        return ViewDataBinding.<ItemCallPackageOrderBinding>inflateInternal(inflater, R.layout.teacher_item_orders_call_package, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCallPackageOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCallPackageOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the returned root view is detached and the
        // caller must add it to a parent.
        return ViewDataBinding.<ItemCallPackageOrderBinding>inflateInternal(inflater, R.layout.teacher_item_orders_call_package, null, false, component);
    }

    @Deprecated
    public static ItemCallPackageOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding of an already inflated view through the layout id; the cast assumes
        // the view was inflated from this layout.
        return (ItemCallPackageOrderBinding)bind(component, view, R.layout.teacher_item_orders_call_package);
    }

    public static ItemCallPackageOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
