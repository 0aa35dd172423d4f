/*
 * Abstract data-binding base for the layout lj_tool_fragment_person_read. It carries a
 * ToolPersonReadVM and an item adapter as variables, and holds the load view and multiple-user
 * view passed to its constructor. Subclasses implement setVm and setAdapter to fill mVm and
 * mAdapter, which the getters read back. The inflate and bind overloads create or attach this
 * layout's binding through ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolPersonReadVM;

public abstract class ToolPersonReadBindingBase extends ViewDataBinding {
    /**
     * Both variable fields start null, and the getters return them as stored with no fallback.
     */
    public ToolPersonReadVM mVm;
    public ItemAdapter mAdapter;
    public final BaseLoadView vBaseLoadView;
    public final MultipleUserView vMultipleUserViewContent;

    public abstract void setAdapter(ItemAdapter itemAdapter);

    public abstract void setVm(ToolPersonReadVM toolPersonReadVM);

    /**
     * The int goes to ViewDataBinding as the number of observed-field slots.
     */
    public ToolPersonReadBindingBase(Object obj, View view, int i, BaseLoadView baseLoadView, MultipleUserView multipleUserView) {
        super(obj, view, i);
        this.vBaseLoadView = baseLoadView;
        this.vMultipleUserViewContent = multipleUserView;
    }

    public ItemAdapter getAdapter() {
        return this.mAdapter;
    }

    public ToolPersonReadVM getVm() {
        return this.mVm;
    }

    /**
     * Defaults the component to the one from DataBindingUtil.
     */
    public static ToolPersonReadBindingBase inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolPersonReadBindingBase inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z decides whether the root is attached to viewGroup; the cast needs the layout's binding
        // to be of this type.
        return (ToolPersonReadBindingBase) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_fragment_person_read, viewGroup, z, obj);
    }

    public static ToolPersonReadBindingBase inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolPersonReadBindingBase inflate(LayoutInflater layoutInflater, Object obj) {
        return (ToolPersonReadBindingBase) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_fragment_person_read, null, false, obj);
    }

    public static ToolPersonReadBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolPersonReadBindingBase bind(View view, Object obj) {
        // Binds an existing view from this layout rather than inflating one.
        return (ToolPersonReadBindingBase) ViewDataBinding.bind(obj, view, R.layout.lj_tool_fragment_person_read);
    }
}
