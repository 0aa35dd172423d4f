/*
 * Declares the base binding for the lj_tool_fragment_change_beaut layout. It exposes that layout's
 * load view and multiple-user view, and holds a view model and an item adapter for the layout's
 * expressions. Every static inflate and bind entry point ends in ViewDataBinding with this layout
 * id. The overloads without a component pass DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolChangeBeautVM;

// Abstract Binding
public abstract class ChangeBeautFragmentBinding extends ViewDataBinding {

	/**
	 * These hold the last view model and adapter given to the binding. This class never assigns
	 * them, and the getters below return them as they are.
	 */
	public ToolChangeBeautVM mVm;
	public ItemAdapter mAdapter;
	@NonNull
	public final BaseLoadView vBaseLoadView;
	@NonNull
	public final MultipleUserView vMultipleUserViewContent;
	public ChangeBeautFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
			, BaseLoadView vBaseLoadView
			, MultipleUserView vMultipleUserViewContent
			) {
		super(bindingComponent, root, localFieldCount);
		this.vBaseLoadView = vBaseLoadView;
		this.vMultipleUserViewContent = vMultipleUserViewContent;
	}

	/**
	 * Inflates with the default component. With attachToRoot false, root only supplies layout
	 * parameters, and the view is not added to it.
	 */
	public static ChangeBeautFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ChangeBeautFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ChangeBeautFragmentBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_change_beaut, root, attachToRoot, component);
	}
	/**
	 * Inflates with no parent, so the returned root is not attached and has no parent layout
	 * parameters.
	 */
	public static ChangeBeautFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ChangeBeautFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ChangeBeautFragmentBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_change_beaut, null, false, component);
	}
	/**
	 * Binds a view that was already inflated from lj_tool_fragment_change_beaut, using the default
	 * component.
	 */
	public static ChangeBeautFragmentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ChangeBeautFragmentBinding bind(@NonNull View view, @Nullable Object component) {
		return (ChangeBeautFragmentBinding)ViewDataBinding.bind(component, view, R.layout.lj_tool_fragment_change_beaut);
	}
	public abstract void setAdapter(@Nullable ItemAdapter adapter);
	public abstract void setVm(@Nullable ToolChangeBeautVM vm);
	public ItemAdapter getAdapter() {
		return mAdapter;
	}
	public ToolChangeBeautVM getVm() {
		return mVm;
	}
}
