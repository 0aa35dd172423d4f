/*
 * Binds the lj_ask_adapter_teacher_img layout and exposes its one image view as vAIvPhoto. The
 * bind and inflate overloads without a component forward to the matching ones that take
 * DataBindingUtil's default component, and those resolve the binding through ViewDataBinding by
 * the layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public abstract class LjAskAdapterTeacherImgBinding extends ViewDataBinding {

	public final AppCompatImageView vAIvPhoto;

	/**
	 * Passes the component, root view and int straight to ViewDataBinding and keeps the image view
	 * it is handed; no other state is stored.
	 */
	public LjAskAdapterTeacherImgBinding (Object bindingComponent, View v, int frameLayout, AppCompatImageView appCompatImageView) {
		super(bindingComponent, v, frameLayout);
		vAIvPhoto = appCompatImageView;
	}

	public static LjAskAdapterTeacherImgBinding bind (View v) {
		return bind(v, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * b is the attach-to-parent flag that goes to the inflater together with vg as the parent.
	 */
	public static LjAskAdapterTeacherImgBinding inflate (LayoutInflater inflater, ViewGroup vg, boolean b) {
		return inflate(inflater, vg, b, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LjAskAdapterTeacherImgBinding bind (View v, Object bindingComponent) {
		return (LjAskAdapterTeacherImgBinding) ViewDataBinding.bind(bindingComponent, v, R.layout.lj_ask_adapter_teacher_img);
	}

	@Deprecated
	public static LjAskAdapterTeacherImgBinding inflate (LayoutInflater inflater, ViewGroup vg, boolean b,
			Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_adapter_teacher_img, vg, b, bindingComponent);
	}

	public static LjAskAdapterTeacherImgBinding inflate (LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LjAskAdapterTeacherImgBinding inflate (LayoutInflater inflater, Object bindingComponent) {
		// A null parent with attach set to false means the inflated root gets no layout params
		// from any parent.
		return ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_adapter_teacher_img, (ViewGroup) null, false, bindingComponent);
	}
}
