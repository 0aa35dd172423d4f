/*
 * Abstract data-binding base for the normal card item layout, holding one nullable card bean and
 * no view references. bind and inflate resolve lj_xzpp_adapter_normal_card through
 * ViewDataBinding, with the default or a given binding component. setBean is left to the concrete
 * binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.bean.XzPPCardBean;

public abstract class XzPPCardItemBinding extends ViewDataBinding {

    // variables
    @Nullable
    public XzPPCardBean bean;

    /**
     * No views are passed in, since this binding exposes none from its layout.
     */
    public XzPPCardItemBinding(Object _bindingComponent,
                               View _root,
                               int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static XzPPCardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static XzPPCardItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast narrows the base type ViewDataBinding.bind returns, so the view must be the
        // root of lj_xzpp_adapter_normal_card.
        return (XzPPCardItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.lj_xzpp_adapter_normal_card);
    }

    public static XzPPCardItemBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static XzPPCardItemBinding inflate(LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_adapter_normal_card, root, attachToRoot, bindingComponent);
    }

    public static XzPPCardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static XzPPCardItemBinding inflate(LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
        // The root stays unattached and without a parent, so the caller must add it to a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_adapter_normal_card, null, false, bindingComponent);
    }

    /**
     * getBean only returns the field, so this implementation is where bean must be stored and any
     * rebind scheduled.
     */
    public abstract void setBean(@Nullable XzPPCardBean bean);

    @Nullable
    public XzPPCardBean getBean() {
        return bean;
    }
}
