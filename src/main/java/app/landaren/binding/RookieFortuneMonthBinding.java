/*
 * Declares the binding for the rookie_binder_fortune_month layout. It holds no view references,
 * only four variables: a holder, a boxed no-pay flag, an item and a pay title, each with an
 * abstract setter and a plain getter. The constructor only passes the component, root and local
 * field count on to ViewDataBinding. The static inflate and bind methods build the concrete
 * binding through ViewDataBinding with that layout id and cast it to this type.
 */
package app.landaren.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.holder.RookieFortuneMonthAnalyseBinder;

public abstract class RookieFortuneMonthBinding extends ViewDataBinding {
    // variables
    public RookieFortuneMonthAnalyseBinder mCHolder;
    /**
     * Boxed, so it may be null as well as true or false; getIsTypeNoPay returns it unchanged.
     */
    public Boolean mIsTypeNoPay;
    public RookieFortuneMonthAnalyseBinder.Item mItem;
    public String mPayTitle;

    /**
     * No views are kept here, so nothing beyond the superclass state is stored.
     */
    public RookieFortuneMonthBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    public abstract void setCHolder(@Nullable RookieFortuneMonthAnalyseBinder CHolder);

    @Nullable
    public RookieFortuneMonthAnalyseBinder getCHolder() {
        return mCHolder;
    }

    public abstract void setIsTypeNoPay(@Nullable Boolean IsTypeNoPay);

    @Nullable
    public Boolean getIsTypeNoPay() {
        return mIsTypeNoPay;
    }

    public abstract void setItem(@Nullable RookieFortuneMonthAnalyseBinder.Item Item);

    @Nullable
    public RookieFortuneMonthAnalyseBinder.Item getItem() {
        return mItem;
    }

    public abstract void setPayTitle(@Nullable String PayTitle);

    @Nullable
    public String getPayTitle() {
        // May be null; no default text is supplied here.
        return mPayTitle;
    }

    @NonNull
    public static RookieFortuneMonthBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static RookieFortuneMonthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RookieFortuneMonthBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.rookie_binder_fortune_month, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RookieFortuneMonthBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and false mean the view is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.rookie_binder_fortune_month, null, false, component);
    }

    public static RookieFortuneMonthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RookieFortuneMonthBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding made for this layout to this type.
        return (RookieFortuneMonthBinding)bind(component, view, R.layout.rookie_binder_fortune_month);
    }
}
