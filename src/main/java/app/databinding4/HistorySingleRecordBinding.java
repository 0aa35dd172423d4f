/*
 * Abstract base for a data binding over the layout teacher_fragment_history_single_record,
 * exposing a loading view, a refresh layout, a view model and an adapter. Its static inflate and
 * bind methods create the binding for that layout through ViewDataBinding. The non-deprecated
 * overloads supply the default DataBindingComponent. Storing vm and adapter is left to the
 * abstract setters.
 */
package app.databinding4;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class HistorySingleRecordBinding extends ViewDataBinding {

    // variables
    public oms.mmc.lib_im.vm.HistorySingleRecordVm vm;
    /**
     * Public fields that the getters below return as they stand.
     */
    public app.multitype.ItemAdapter adapter;
    // views
    public final oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout vSmartRefresh;
    /**
     * This must be called from the sub-classes.
     */
    public HistorySingleRecordBinding(Object bindingComponent, View root, int localFieldCount, oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView, com.scwang.smart.refresh.layout.SmartRefreshLayout vSmartRefresh) {
        // localFieldCount is the number of observable fields the concrete binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.vBaseLoadView = vBaseLoadView;
        this.vSmartRefresh = vSmartRefresh;
    }

    public static HistorySingleRecordBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // getter
    public app.multitype.ItemAdapter getAdapter() {
        return adapter;
    }

    public static HistorySingleRecordBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // getter
    public oms.mmc.lib_im.vm.HistorySingleRecordVm getVm() {
        return vm;
    }

    @Deprecated
    public static HistorySingleRecordBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id selects which binding is built, and the result is cast to this type.
        return (HistorySingleRecordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, oms.mmc.lib_im.R.layout.teacher_fragment_history_single_record, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static HistorySingleRecordBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // No parent and attachToRoot false, so the new view is returned unattached.
        return (HistorySingleRecordBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, oms.mmc.lib_im.R.layout.teacher_fragment_history_single_record, null, false, bindingComponent);
    }

    public static HistorySingleRecordBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HistorySingleRecordBinding bind(android.view.View view, Object bindingComponent) {
        // Binds an existing view tree instead of inflating one. The layout id tells data binding
        // which binding to create for it.
        return (HistorySingleRecordBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, oms.mmc.lib_im.R.layout.teacher_fragment_history_single_record);
    }

    /**
     * Abstract: storing the value and scheduling a rebind are left to the concrete binding.
     */
    public abstract void setVm(oms.mmc.lib_im.vm.HistorySingleRecordVm vm);
    public abstract void setAdapter(app.multitype.ItemAdapter adapter);
}
