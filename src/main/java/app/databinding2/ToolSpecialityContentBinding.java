/*
 * Binds a SpecialityItem onto the lj_tool_binder_speciality_content layout, whose only exposed
 * view is a background image. getBean returns the public bean field, and setBean is left to the
 * concrete subclass. The inflate and bind overloads that take no component use DataBindingUtil's
 * default component before reaching inflateInternal or bind with the layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolSpecialityBinder.SpecialityItem;

public abstract class ToolSpecialityContentBinding extends ViewDataBinding {
	/**
	 * The image field is final and is assigned only in the constructor.
	 */
	@NonNull
	public final AppCompatImageView imgBgView;
	/**
	 * The field may be null, and getBean returns it unchanged.
	 */
	@Bindable
	public SpecialityItem bean;

	/**
	 * The first three arguments are passed unchanged to ViewDataBinding.
	 */
	public ToolSpecialityContentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
			int _localFieldCount, @NonNull AppCompatImageView imgBgView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imgBgView = imgBgView;
	}

	@NonNull
	public static ToolSpecialityContentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ToolSpecialityContentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Nullable
	public SpecialityItem getBean() {
		return bean;
	}

	/**
	 * The concrete subclass decides how a new bean changes the view.
	 */
	public abstract void setBean(@Nullable SpecialityItem bean);

	@Nullable
	@Deprecated
	public static ToolSpecialityContentBinding bind(@NonNull View root, @Nullable Object component) {
		// The root must come from lj_tool_binder_speciality_content, since that layout id is
		// passed to bind.
		return (ToolSpecialityContentBinding)bind(component, root, R.layout.lj_tool_binder_speciality_content);
	}

	@NonNull
	@Deprecated
	public static ToolSpecialityContentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ToolSpecialityContentBinding)inflateInternal(inflater, R.layout.lj_tool_binder_speciality_content, root, attachToRoot, component);
	}

	@NonNull
	public static ToolSpecialityContentBinding bind(@NonNull View root) {
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ToolSpecialityContentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Uses no parent and false for attachToRoot, so the caller places the returned root
		// itself.
		return (ToolSpecialityContentBinding)inflateInternal(inflater, R.layout.lj_tool_binder_speciality_content, null, false, component);
	}
}
