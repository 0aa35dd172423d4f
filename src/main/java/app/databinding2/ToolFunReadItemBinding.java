/*
 * Binds a FunReadItem onto the lj_tool_binder_fun_read layout and exposes its line view, parent
 * layout and title text view. getItem returns the public item field, and setItem is left to the
 * concrete subclass. The inflate and bind overloads that take no component use DataBindingUtil's
 * default component. They then reach inflateInternal or bind with the layout id, and the result is
 * cast to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolFunReadBinder.FunReadItem;

public abstract class ToolFunReadItemBinding extends ViewDataBinding {
	/**
	 * The three view fields are final and are assigned only in the constructor.
	 */
	@NonNull
	public final View lineView;
	@NonNull
	public final ConstraintLayout parentLayout;
	@NonNull
	public final AppCompatTextView titleView;
	/**
	 * The field may be null and is returned unchanged by getItem.
	 */
	@Bindable
	public FunReadItem item;

	/**
	 * The constructor stores the located views. The first three arguments are passed unchanged to
	 * ViewDataBinding.
	 */
	public ToolFunReadItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
			int _localFieldCount, @NonNull View lineView, @NonNull ConstraintLayout parentLayout,
			@NonNull AppCompatTextView titleView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.lineView = lineView;
		this.parentLayout = parentLayout;
		this.titleView = titleView;
	}

	@NonNull
	public static ToolFunReadItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ToolFunReadItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Nullable
	public FunReadItem getItem() {
		return item;
	}

	/**
	 * The concrete subclass decides which views a new item updates.
	 */
	public abstract void setItem(@Nullable FunReadItem item);

	@Nullable
	@Deprecated
	public static ToolFunReadItemBinding bind(@NonNull View root, @Nullable Object component) {
		// The root must come from lj_tool_binder_fun_read, since that layout id is passed to bind.
		return (ToolFunReadItemBinding)bind(component, root, R.layout.lj_tool_binder_fun_read);
	}

	@NonNull
	@Deprecated
	public static ToolFunReadItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ToolFunReadItemBinding)inflateInternal(inflater, R.layout.lj_tool_binder_fun_read, root, attachToRoot, component);
	}

	@NonNull
	public static ToolFunReadItemBinding bind(@NonNull View root) {
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ToolFunReadItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Uses no parent and false for attachToRoot, so the caller adds the returned root itself.
		return (ToolFunReadItemBinding)inflateInternal(inflater, R.layout.lj_tool_binder_fun_read, null, false, component);
	}
}
