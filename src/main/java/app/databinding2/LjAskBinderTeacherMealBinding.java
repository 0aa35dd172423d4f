/*
 * Binds the lj_ask_binder_teacher_meal layout, holding six text views and a CallPackageData in
 * mData that getData returns. As with the image binding, the overloads without a component forward
 * to those taking DataBindingUtil's default component, and the deprecated ones look up the binding
 * through ViewDataBinding by layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.bean.ConnectProductRecommend;

public abstract class LjAskBinderTeacherMealBinding extends ViewDataBinding {

	public final AppCompatTextView btnToPay;

	public final AppCompatTextView tvDesc;

	public final AppCompatTextView tvDiscount;

	public final AppCompatTextView tvEffect;

	public final AppCompatTextView tvName;

	public final AppCompatTextView tvPrice;

	/**
	 * Stays null until something assigns it, so getData returns null before that.
	 */
	public ConnectProductRecommend.CallPackageData mData;

	/**
	 * Views are taken by parameter position: textView becomes btnToPay, then desc, discount,
	 * effect, name and price in that order, so callers must pass them in exactly this sequence.
	 */
	public LjAskBinderTeacherMealBinding (Object bindingComponent, View v, int frameLayout, AppCompatTextView textView,
			AppCompatTextView descView, AppCompatTextView discountView, AppCompatTextView effectView,
			AppCompatTextView nameView, AppCompatTextView priceView) {
		super(bindingComponent, v, frameLayout);
		btnToPay = textView;
		tvDesc = descView;
		tvDiscount = discountView;
		tvEffect = effectView;
		tvName = nameView;
		tvPrice = priceView;
	}

	public static LjAskBinderTeacherMealBinding bind (View v) {
		return bind(v, DataBindingUtil.getDefaultComponent());
	}

	public static LjAskBinderTeacherMealBinding inflate (LayoutInflater inflater, ViewGroup vg, boolean b) {
		return inflate(inflater, vg, b, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Abstract here, so how the data is stored and shown is left to the concrete subclass.
	 */
	public abstract void setData (ConnectProductRecommend.CallPackageData data);

	public ConnectProductRecommend.CallPackageData getData () {
		return mData;
	}

	@Deprecated
	public static LjAskBinderTeacherMealBinding bind (View v, Object bindingComponent) {
		return (LjAskBinderTeacherMealBinding) ViewDataBinding.bind(bindingComponent, v, R.layout.lj_ask_binder_teacher_meal);
	}

	@Deprecated
	public static LjAskBinderTeacherMealBinding inflate (LayoutInflater inflater, ViewGroup vg, boolean b,
			Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_binder_teacher_meal, vg, b, bindingComponent);
	}

	/**
	 * Inflates with no parent, through the overload below.
	 */
	public static LjAskBinderTeacherMealBinding inflate (LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LjAskBinderTeacherMealBinding inflate (LayoutInflater inflater, Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_binder_teacher_meal, (ViewGroup) null, false, bindingComponent);
	}
}
