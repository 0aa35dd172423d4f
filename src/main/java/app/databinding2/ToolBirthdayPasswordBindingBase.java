/*
 * Abstract data-binding base for the layout lj_tool_fragment_birthday_password. It carries a view
 * model and an item adapter as variables, and exposes a load view and a multiple-user view that
 * the concrete binding hands to the constructor. setVm and setAdapter are left to subclasses,
 * which store into mVm and mAdapter. The inflate and bind overloads all end in ViewDataBinding
 * calls for this one layout.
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
import oms.mmc.liba_power.tool.vm.ToolBirthdayPasswordVM;

public abstract class ToolBirthdayPasswordBindingBase extends ViewDataBinding {
    public ToolBirthdayPasswordVM mVm;
    public ItemAdapter mAdapter;
    /**
     * Assigned once in the constructor and never replaced.
     */
    public final BaseLoadView vBaseLoadView;
    public final MultipleUserView vMultipleUserViewContent;

    public abstract void setAdapter(ItemAdapter itemAdapter);

    public abstract void setVm(ToolBirthdayPasswordVM toolBirthdayPasswordVM);

    public ToolBirthdayPasswordBindingBase(Object obj, View view, int i, BaseLoadView baseLoadView, MultipleUserView multipleUserView) {
        super(obj, view, i);
        this.vBaseLoadView = baseLoadView;
        this.vMultipleUserViewContent = multipleUserView;
    }

    public ItemAdapter getAdapter() {
        return this.mAdapter;
    }

    public ToolBirthdayPasswordVM getVm() {
        return this.mVm;
    }

    /**
     * Forwards to the four-argument overload with DataBindingUtil's default component.
     */
    public static ToolBirthdayPasswordBindingBase inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolBirthdayPasswordBindingBase inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z decides whether the inflated root is attached to viewGroup; if the layout is bound to
        // another binding type, the cast fails.
        return (ToolBirthdayPasswordBindingBase) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_fragment_birthday_password, viewGroup, z, obj);
    }

    public static ToolBirthdayPasswordBindingBase inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolBirthdayPasswordBindingBase inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates without a parent, so the root comes back unattached.
        return (ToolBirthdayPasswordBindingBase) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_fragment_birthday_password, null, false, obj);
    }

    public static ToolBirthdayPasswordBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolBirthdayPasswordBindingBase bind(View view, Object obj) {
        // Attaches to a view already inflated from this layout.
        return (ToolBirthdayPasswordBindingBase) ViewDataBinding.bind(obj, view, R.layout.lj_tool_fragment_birthday_password);
    }
}
