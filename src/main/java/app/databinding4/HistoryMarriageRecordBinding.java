/*
 * Declares the abstract binding for the teacher_fragment_history_marriage_record layout: a
 * load-state view, a pull-to-refresh container, and two bound variables, an ItemAdapter and a
 * HistoryMarriageRecordVm. The static inflate and bind methods all go through ViewDataBinding with
 * the default DataBindingUtil component, and the result is cast to this type. The concrete
 * subclass they return implements the two setters, which fill mAdapter and mVm. The getters only
 * return what the setters stored.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.HistoryMarriageRecordVm;

public abstract class HistoryMarriageRecordBinding extends ViewDataBinding {

    public final BaseLoadView vBaseLoadView;

    public final SmartRefreshLayout vSmartRefresh;

    /**
     * Stays null until setAdapter is called, and getAdapter returns it as is.
     */
    public ItemAdapter mAdapter;

    public HistoryMarriageRecordVm mVm;

    /**
     * The view references come from the subclass and are final, so they keep pointing at the same
     * views for the life of the binding.
     */
    public HistoryMarriageRecordBinding(Object bindingComponent, View root, int localFieldCount, BaseLoadView vBaseLoadView, SmartRefreshLayout vSmartRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.vBaseLoadView = vBaseLoadView;
        this.vSmartRefresh = vSmartRefresh;
    }

    public abstract void setAdapter(ItemAdapter adapter);

    public ItemAdapter getAdapter() {
        return this.mAdapter;
    }

    public abstract void setVm(HistoryMarriageRecordVm vm);

    public HistoryMarriageRecordVm getVm() {
        return this.mVm;
    }

    public static HistoryMarriageRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HistoryMarriageRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only when the data binding mapper returns this type for the layout id.
        return (HistoryMarriageRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.teacher_fragment_history_marriage_record, root, attachToRoot, component);
    }

    public static HistoryMarriageRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HistoryMarriageRecordBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and no attach, the root's layout params from XML are not applied
        // until the caller adds the view to a container.
        return (HistoryMarriageRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.teacher_fragment_history_marriage_record, null, false, component);
    }

    public static HistoryMarriageRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HistoryMarriageRecordBinding bind(View view, Object component) {
        // The view must be the root of this layout, already inflated, for the mapper to match it
        // to this binding.
        return (HistoryMarriageRecordBinding)ViewDataBinding.bind(component, view, R.layout.teacher_fragment_history_marriage_record);
    }
}
