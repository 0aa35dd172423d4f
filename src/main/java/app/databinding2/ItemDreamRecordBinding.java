/*
 * Declares the binding shape for the lj_dream_adapter_record layout: a DreamRecordData bean and a
 * DreamResultAdapter. A concrete subclass sets them through the abstract setters, and plain
 * getters read them back. The bind and inflate overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those cast what
 * ViewDataBinding.bind or inflateInternal returns to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.dream.adapter.DreamResultAdapter;
import oms.mmc.liba_power.dream.bean.DreamRecordData;

public abstract class ItemDreamRecordBinding extends ViewDataBinding {
    public DreamResultAdapter adapter;
    public DreamRecordData bean;

    public ItemDreamRecordBinding(Object obj, View view, int i) {
        // Passes the component, root view and local field count straight to ViewDataBinding.
        super(obj, view, i);
    }

    @Deprecated
    public static ItemDreamRecordBinding bind(View view, Object obj) {
        return (ItemDreamRecordBinding) ViewDataBinding.bind(obj, view,  R.layout.lj_dream_adapter_record);
    }

    public static ItemDreamRecordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater,  DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDreamRecordBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ItemDreamRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_dream_adapter_record, null, false, obj);
    }

    public static ItemDreamRecordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDreamRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDreamRecordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z is the attach-to-parent flag, handed to inflateInternal together with viewGroup.
        return (ItemDreamRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_dream_adapter_record, viewGroup, z, obj);
    }

    public DreamResultAdapter getAdapter() {
        return this.adapter;
    }

    public DreamRecordData getBean() {
        return this.bean;
    }

    public abstract void setAdapter(DreamResultAdapter dreamResultAdapter);

    public abstract void setBean(DreamRecordData dreamRecordData);
}
