/*
 * Declares the binding for the lj_bzpp_adapter_new_user_check layout: one title text view fixed at
 * construction and two variables, a check item and a selection flag, each with an abstract setter
 * and a plain getter. Static inflate and bind build the concrete binding through ViewDataBinding
 * with that layout id. They use DataBindingUtil's default component unless one is given.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BzNewUserCheckAdapter;

public abstract class NewUserCheckItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView vTvTitle;
    // variables
    public BzNewUserCheckAdapter.CheckItem mItem;
    /**
     * A boxed Boolean, so it holds true, false, or null when never set.
     */
    public Boolean mIsSelect;

    public NewUserCheckItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView vTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vTvTitle = vTvTitle;
    }


    /**
     * Abstract, so storing the item and rebinding is up to the concrete binding.
     */
    public abstract void setItem(@Nullable BzNewUserCheckAdapter.CheckItem Item);

    @Nullable
    public BzNewUserCheckAdapter.CheckItem getItem() {
        return mItem;
    }

    public abstract void setIsSelect(@Nullable Boolean IsSelect);

    @Nullable
    public Boolean getIsSelect() {
        return mIsSelect;
    }

    @NonNull
    public static NewUserCheckItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Overload that uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static NewUserCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewUserCheckItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_adapter_new_user_check, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NewUserCheckItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and false mean the view comes back unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_bzpp_adapter_new_user_check, null, false, component);
    }

    public static NewUserCheckItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewUserCheckItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding made for this layout to this type.
        return (NewUserCheckItemBinding)bind(component, view, R.layout.lj_bzpp_adapter_new_user_check);
    }
}
