/*
 * Holds the views of the billing type picker dialog and the ConnectBalance shown in it, and offers
 * static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.im_dialog_billing_type_picker, then casts the result to this type, so it works only
 * while that layout maps to a subclass of this class. The concrete subclass implements setData and
 * decides how the data field reaches the views.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.ConnectBalance;

public abstract class BillingTypePickerBinding extends ViewDataBinding {

    //views
	public final LinearLayoutCompat btnCoinMode;
	public final LinearLayoutCompat btnPackageMode;
	public final AppCompatTextView tvCoinBalance;
	public final AppCompatTextView tvCoinDuration;
	public final AppCompatTextView tvCoinTitle;
	public final AppCompatTextView tvContent;
	public final AppCompatTextView tvPackageDuration;
	public final AppCompatTextView tvPackageTitle;
	public final AppCompatTextView tvTitle;
    // variables
    public ConnectBalance data;

    /**
     * Called by the subclass with views it has already looked up from the layout; _localFieldCount
     * is passed to ViewDataBinding unchanged and sets how many observable fields the subclass can
     * register.
     */
    public BillingTypePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat btnCoinMode
        , LinearLayoutCompat btnPackageMode
        , AppCompatTextView tvCoinBalance
        , AppCompatTextView tvCoinDuration
        , AppCompatTextView tvCoinTitle
        , AppCompatTextView tvContent
        , AppCompatTextView tvPackageDuration
        , AppCompatTextView tvPackageTitle
        , AppCompatTextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCoinMode = btnCoinMode;
        this.btnPackageMode = btnPackageMode;
        this.tvCoinBalance = tvCoinBalance;
        this.tvCoinDuration = tvCoinDuration;
        this.tvCoinTitle = tvCoinTitle;
        this.tvContent = tvContent;
        this.tvPackageDuration = tvPackageDuration;
        this.tvPackageTitle = tvPackageTitle;
        this.tvTitle = tvTitle;
    }


    /**
     * Delegates to the four-argument overload, using the component registered through
     * DataBindingUtil as the default.
     */
    public static BillingTypePickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
     * view to a container itself.
     */
    public static BillingTypePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BillingTypePickerBinding bind(View view, Object component) {
        return (BillingTypePickerBinding) ViewDataBinding.bind(component, view, R.layout.im_dialog_billing_type_picker);
    }

    /**
     * The deprecated overloads take an explicit binding component; the non-deprecated ones supply
     * DataBindingUtil's default component and call these.
     */
    @Deprecated
    public static BillingTypePickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (BillingTypePickerBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.im_dialog_billing_type_picker, root,
                        attachToRoot, component);
    }
    @Deprecated
    public static BillingTypePickerBinding inflate(LayoutInflater inflater, Object component) {
        return (BillingTypePickerBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.im_dialog_billing_type_picker, null, false,
                        component);
    }
    /**
     * Wraps a view of this layout that is already inflated instead of creating a new one.
     */
    public static BillingTypePickerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass implements this and decides whether assigning data also schedules a rebind;
     * getData only returns the field.
     */
    public abstract void setData(ConnectBalance data);
    public ConnectBalance getData() {
        return data;
    }
}
