/*
 * Binds the evaluation list screen layout to an abstract binding that exposes its list, load-state
 * view and pull-to-refresh container as final fields, along with adapter, view-model and
 * item-decoration variables. Every static bind and inflate overload ends in ViewDataBinding.bind
 * or inflateInternal with the teacher_activity_evaluate_list layout. The forms that take no
 * component fill in DataBindingUtil's default component. The variable setters are abstract, so a
 * concrete subclass decides how the values reach the views.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.EvaluateListVm;

public abstract class EvaluateListBinding extends ViewDataBinding {

    public final RecyclerView rvList;
    public final BaseLoadView vBaseLoadView;
    public final SmartRefreshLayout vSmartRefresh;
    /**
     * Nothing in this class writes adapter, vm or itemDecoration; their getters return whatever a
     * concrete subclass has stored, or null before that.
     */
    public ItemAdapter adapter;
    public EvaluateListVm vm;
    public RecyclerView.ItemDecoration itemDecoration;

    public EvaluateListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList, BaseLoadView vBaseLoadView, SmartRefreshLayout vSmartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.vBaseLoadView = vBaseLoadView;
        this.vSmartRefresh = vSmartRefresh;
    }

    public static EvaluateListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EvaluateListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EvaluateListBinding bind(View view, Object component) {
        // The cast throws ClassCastException if the view's layout is bound by a different binding
        // class.
        return (EvaluateListBinding) bind(component, view, R.layout.teacher_activity_evaluate_list);
    }

    @Deprecated
    public static EvaluateListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object component) {
        return inflateInternal(layoutInflater, R.layout.teacher_activity_evaluate_list, viewGroup, z, component);
    }

    public static EvaluateListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EvaluateListBinding inflate(LayoutInflater inflater, Object component) {
        // This passes a null parent and false for attach, so the root is inflated detached and the
        // caller must add it to a hierarchy.
        return inflateInternal(inflater, R.layout.teacher_activity_evaluate_list, null, false, component);
    }

    public abstract void setAdapter(ItemAdapter itemAdapter);

    public abstract void setVm(EvaluateListVm evaluateListVm);

    public ItemAdapter getAdapter() {
        return this.adapter;
    }

    public EvaluateListVm getVm() {
        return this.vm;
    }

    public abstract void setItemDecoration(RecyclerView.ItemDecoration itemDecoration);

    public RecyclerView.ItemDecoration getItemDecoration() {
        return this.itemDecoration;
    }
}
