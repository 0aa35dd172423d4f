/*
 * Declares the binding type for the lj_xzpp_activity_love layout, with three view fields and three
 * variables: adapter, vm and xzAdapter. Every static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with that layout, and the non-deprecated ones supply
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so a subclass decides how a new
 * value is stored and rebound; the getters only return the m-prefixed fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.adapter.XzPPLoveAdapter;
import oms.mmc.liba_power.xzpp.adapter.XzPPLoveXzAdapter;
import oms.mmc.liba_power.xzpp.model.XzPPLoveModel;

public abstract class XzPPLoveActivityBinding extends ViewDataBinding {
    public final BaseLoadView vBaseLoadView;
    public final MultipleUserView vMultipleUserView;
    public final MultipleUserView vMultipleUserViewContent;
    public XzPPLoveAdapter mAdapter;
    public XzPPLoveModel mVm;
    public XzPPLoveXzAdapter mXzAdapter;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the three views are stored exactly as
     * the subclass passes them.
     */
    public XzPPLoveActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BaseLoadView vBaseLoadView, MultipleUserView vMultipleUserView,
                                      MultipleUserView vMultipleUserViewContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBaseLoadView = vBaseLoadView;
        this.vMultipleUserView = vMultipleUserView;
        this.vMultipleUserViewContent = vMultipleUserViewContent;
    }

    public static XzPPLoveActivityBinding bind(View view) {
        // The view must be the root of the lj_xzpp_activity_love layout; the result is cast to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static XzPPLoveActivityBinding bind(View view,
                                               Object component) {
        return (XzPPLoveActivityBinding) ViewDataBinding.bind(component, view,
                R.layout.lj_xzpp_activity_love);
    }

    public static XzPPLoveActivityBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, which does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static XzPPLoveActivityBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout is inflated detached: null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static XzPPLoveActivityBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot, Object component) {
        return (XzPPLoveActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_activity_love, root, attachToRoot, component);
    }

    @Deprecated
    public static XzPPLoveActivityBinding inflate(LayoutInflater inflater,
                                                  Object component) {
        return (XzPPLoveActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_activity_love, null, false, component);
    }

    /**
     * Implementations are expected to store the value in mAdapter for getAdapter to return it.
     */
    public abstract void setAdapter(XzPPLoveAdapter adapter);

    public XzPPLoveAdapter getAdapter() {
        // This returns null until mAdapter is assigned, and nothing in this class assigns it.
        return mAdapter;
    }

    public abstract void setVm(XzPPLoveModel vm);

    public XzPPLoveModel getVm() {
        // Like the other getters, this returns the public mVm field as it stands, null by default.
        return mVm;
    }

    public abstract void setXzAdapter(XzPPLoveXzAdapter xzAdapter);

    public XzPPLoveXzAdapter getXzAdapter() {
        return mXzAdapter;
    }
}
