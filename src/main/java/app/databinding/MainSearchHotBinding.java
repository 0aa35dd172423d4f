/*
 * Declares the data-binding contract for the layout lj_plug_binder_main_search_hot, which has two
 * binding variables: an adapter and a list. The concrete subclass supplies setMAdapter and
 * setList, and the getters here only return the fields. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * overloads that take no component argument pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import oms.mmc.dramevex.plug.R;
import oms.mmc.main.ui.adapter.MainSearchResAdapter;

public abstract class MainSearchHotBinding extends ViewDataBinding {

	public MainSearchResAdapter mAdapter;// 适配器

	/**
	 * Raw List, so the element type is not checked here; getList returns whatever the subclass
	 * setter stored.
	 */
	public List mList;// 数据

	public MainSearchHotBinding(Object _bindingComponent,
			View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	/**
	 * Abstract, so storing the value and scheduling any rebind are left to the subclass.
	 */
	public abstract void setMAdapter(MainSearchResAdapter mAdapter);

	public MainSearchResAdapter getMAdapter() {
		return mAdapter;
	}

	public abstract void setList(List list);

	public List getList() {
		return mList;
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead
	 * of type DataBindingComponent.
	 * 
	 * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
	 */
	@Deprecated
	public static MainSearchHotBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object component) {
		// The cast succeeds only if the inflated layout's binding is a MainSearchHotBinding;
		// otherwise a ClassCastException is thrown.
		return ((MainSearchHotBinding) ViewDataBinding.inflateInternal(
				inflater, R.layout.lj_plug_binder_main_search_hot, root,
				attachToRoot, component));
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead
	 * of type DataBindingComponent.
	 * 
	 * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
	 */
	@Deprecated
	public static MainSearchHotBinding inflate(LayoutInflater inflater,
			Object component) {
		// Behaves like the four-argument form with a null parent and attachToRoot false, so the
		// returned view is detached.
		return ((MainSearchHotBinding) ViewDataBinding.inflateInternal(
				inflater, R.layout.lj_plug_binder_main_search_hot, null, false,
				component));
	}

	public static MainSearchHotBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// The non-deprecated entry point forwards to the deprecated overload, adding the default
		// component.
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	public static MainSearchHotBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static MainSearchHotBinding bind(View view, Object component) {
		return ((MainSearchHotBinding) ViewDataBinding.bind(component, view,
				R.layout.lj_plug_binder_main_search_hot));
	}

	public static MainSearchHotBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
}
