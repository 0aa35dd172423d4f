/*
 * Declares the data-binding base type for the lj_plug_binder_buddha_prop_one layout: it holds the
 * desk image view vACIVDesk and the variables mAdapter, mImgUrl and mPropBean, and leaves the
 * three setters to a concrete subclass. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id, and the short
 * forms supply DataBindingUtil's default component. Callers inflate or bind first and then set the
 * variables; the getters only return what the fields hold.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropOneBinder;
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean;
import oms.mmc.dramevex.plug.R;

public abstract class BuddhaPropOneBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView vACIVDesk;
    /**
     * Nothing in this class writes these three fields, so the getters below return null until a
     * setter implementation stores a value.
     */
    public BuddhaPropOneBinder mAdapter;
    public String mImgUrl;
    public BuddhaPropNormalBean mPropBean;

    public BuddhaPropOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView vACIVDesk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vACIVDesk = vACIVDesk;
    }

    public abstract void setAdapter(@Nullable BuddhaPropOneBinder adapter);

    public abstract void setImgUrl(@Nullable String imgUrl);

    public abstract void setPropBean(@Nullable BuddhaPropNormalBean propBean);

    @Nullable
    public BuddhaPropOneBinder getAdapter() {
        return mAdapter;
    }

    @Nullable
    public String getImgUrl() {
        return mImgUrl;
    }

    @Nullable
    public BuddhaPropNormalBean getPropBean() {
        return mPropBean;
    }

    @NonNull
    public static BuddhaPropOneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BuddhaPropOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BuddhaPropOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BuddhaPropOneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_binder_buddha_prop_one, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BuddhaPropOneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns the inflated view detached, so the caller
        // must add it to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_binder_buddha_prop_one, null, false, component);
    }

    @Nullable
    @Deprecated
    public static BuddhaPropOneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this same layout, and unlike the inflate
        // methods the result is marked nullable.
        return (BuddhaPropOneBinding)ViewDataBinding.bind(component, view, R.layout.lj_plug_binder_buddha_prop_one);
    }
}
