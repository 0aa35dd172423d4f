/*
 * Binds a NormalTitleItem onto the lj_tool_binder_normal_title_content layout. It exposes a
 * ToolGuideAskView, a content text view, a title text view and the vLlPay layout. getItem returns
 * the public item field, and the concrete subclass implements setItem. The inflate and bind
 * overloads that take no component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads call inflateInternal or bind with the layout id and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.ToolGuideAskView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolNormalTitleContentBinder.NormalTitleItem;

public abstract class ToolNormalTitleContentBinding extends ViewDataBinding {
	/**
	 * The four view fields are final and are assigned only in the constructor.
	 */
	@NonNull
	public final ToolGuideAskView toolGuideAskView;
	@NonNull
	public final AppCompatTextView vATvContent;
	@NonNull
	public final AppCompatTextView vATvTitle;
	@NonNull
	public final LinearLayout vLlPay;
	/**
	 * The field may be null. Assigning it directly skips setItem.
	 */
	@Bindable
	public NormalTitleItem item;

	/**
	 * The constructor stores the located views. The first three arguments are passed unchanged to
	 * ViewDataBinding.
	 */
	public ToolNormalTitleContentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
			int _localFieldCount, @NonNull ToolGuideAskView toolGuideAskView,
			@NonNull AppCompatTextView vATvContent, @NonNull AppCompatTextView vATvTitle,
			@NonNull LinearLayout vLlPay) {
		super(_bindingComponent, _root, _localFieldCount);
		this.toolGuideAskView = toolGuideAskView;
		this.vATvContent = vATvContent;
		this.vATvTitle = vATvTitle;
		this.vLlPay = vLlPay;
	}

	/**
	 * Passes DataBindingUtil's default component to the four-argument overload.
	 */
	@NonNull
	public static ToolNormalTitleContentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ToolNormalTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Nullable
	public NormalTitleItem getItem() {
		return item;
	}

	/**
	 * The concrete subclass decides what a new item changes in the views.
	 */
	public abstract void setItem(@Nullable NormalTitleItem item);

	@Nullable
	@Deprecated
	public static ToolNormalTitleContentBinding bind(@NonNull View root, @Nullable Object component) {
		// The root must have been inflated from lj_tool_binder_normal_title_content, since that
		// layout id is passed to bind.
		return (ToolNormalTitleContentBinding)bind(component, root, R.layout.lj_tool_binder_normal_title_content);
	}

	@NonNull
	@Deprecated
	public static ToolNormalTitleContentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ToolNormalTitleContentBinding)inflateInternal(inflater, R.layout.lj_tool_binder_normal_title_content, root, attachToRoot, component);
	}

	@NonNull
	public static ToolNormalTitleContentBinding bind(@NonNull View root) {
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ToolNormalTitleContentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Uses no parent and false for attachToRoot, so the caller places the returned root
		// itself.
		return (ToolNormalTitleContentBinding)inflateInternal(inflater, R.layout.lj_tool_binder_normal_title_content, null, false, component);
	}
}
