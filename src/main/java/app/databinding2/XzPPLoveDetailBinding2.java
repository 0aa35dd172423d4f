/*
 * Declares a binding for the lj_xzpp_adapter_love_detail layout that exposes no view fields and a
 * single XzPPLoveSection variable named bean. The static inflate and bind overloads resolve the
 * layout through ViewDataBinding, using DataBindingUtil's default component unless one is passed.
 * The concrete subclass implements setBean.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.bean.XzPPLoveSection;

public abstract class XzPPLoveDetailBinding2 extends ViewDataBinding {

	/**
	 * Passes the local field count through, leaving the number of observed fields to the concrete
	 * subclass.
	 */
	public XzPPLoveDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
	) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	@NonNull
	public static XzPPLoveDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static XzPPLoveDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static XzPPLoveDetailBinding2 bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Returns the public field directly, which is null until something assigns it.
	 */
	@Nullable
	public XzPPLoveSection getBean() {
		return bean;
	}

	/**
	 * Abstract, so how a new section reaches the views is left to the concrete binding.
	 */
	public abstract void setBean(@Nullable XzPPLoveSection item);

	// variables
	public XzPPLoveSection bean;

	@NonNull
	@Deprecated
	public static XzPPLoveDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_adapter_love_detail, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static XzPPLoveDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.lj_xzpp_adapter_love_detail, null, false, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static XzPPLoveDetailBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Wraps an already-inflated view. The cast assumes the binding produced for this layout
		// extends this class.
		return (XzPPLoveDetailBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.lj_xzpp_adapter_love_detail);
	}
}
