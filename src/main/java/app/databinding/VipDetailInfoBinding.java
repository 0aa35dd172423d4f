/*
 * Keeps the title and content text views of the VIP detail info layout together with a
 * VipCenterData bean. setBean is abstract, so the mapping from bean to text is left to a subclass.
 * Static factories inflate R.layout.lj_plug_vip_adapter_detail_info or wrap an existing view, and
 * each overload that lacks a component adds DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.bean.VipCenterData;
import oms.mmc.dramevex.plug.R;

public abstract class VipDetailInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView vTvContent;
    @NonNull
    public final TextView vTvTitle;

    /**
     * Assigning this field directly schedules no rebind; getBean returns it as held.
     */
    public VipCenterData mBean;

    /**
     * vTvContent comes before vTvTitle, and both are TextView, so swapped arguments would compile
     * and store each view in the other field.
     */
    public VipDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView vTvContent, TextView vTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vTvContent = vTvContent;
        this.vTvTitle = vTvTitle;
    }

    public abstract void setBean(@Nullable VipCenterData bean);

    @Nullable
    public VipCenterData getBean() {
        return mBean;
    }

    @NonNull
    public static VipDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipDetailInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VipDetailInfoBinding>inflateInternal(inflater, R.layout.lj_plug_vip_adapter_detail_info, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static VipDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Root is null and nothing is attached, so the caller adds the returned root view itself.
        return ViewDataBinding.<VipDetailInfoBinding>inflateInternal(inflater, R.layout.lj_plug_vip_adapter_detail_info, null, false, component);
    }
    @Deprecated
    public static VipDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind returns for this layout id.
        return (VipDetailInfoBinding)bind(component, view, R.layout.lj_plug_vip_adapter_detail_info);
    }
}
