/*
 * Holds the six radio buttons and their radio group from lj_tool_adapter_psychology_question, plus
 * eight bindable strings: imgUrl, rbData1 to rbData6 and title. Each string has a getter that
 * returns its public field unchanged and an abstract setter left to the concrete subclass. The
 * inflate and bind overloads that take no component use DataBindingUtil's default component. The
 * deprecated overloads call inflateInternal or bind with the layout id and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public abstract class PsychologyQuestionBinding extends ViewDataBinding {
	/**
	 * The seven view fields are final and are assigned only in the constructor.
	 */
	@NonNull
	public final RadioButton vRb1;
	@NonNull
	public final RadioButton vRb2;
	@NonNull
	public final RadioButton vRb3;
	@NonNull
	public final RadioButton vRb4;
	@NonNull
	public final RadioButton vRb5;
	@NonNull
	public final RadioButton vRb6;
	@NonNull
	public final RadioGroup vRg;
	/**
	 * Every bindable string is public and may be null. Writing one of these fields directly does
	 * not go through its setter.
	 */
	@Bindable
	public String imgUrl;
	@Bindable
	public String rbData1;
	@Bindable
	public String rbData2;
	@Bindable
	public String rbData3;
	@Bindable
	public String rbData4;
	@Bindable
	public String rbData5;
	@Bindable
	public String rbData6;
	@Bindable
	public String title;

	/**
	 * The constructor stores the located radio buttons and group. The first three arguments are
	 * passed unchanged to ViewDataBinding.
	 */
	public PsychologyQuestionBinding(@NonNull Object _bindingComponent, @NonNull View _root,
			int _localFieldCount, @NonNull RadioButton vRb1, @NonNull RadioButton vRb2,
			@NonNull RadioButton vRb3, @NonNull RadioButton vRb4, @NonNull RadioButton vRb5,
			@NonNull RadioButton vRb6, @NonNull RadioGroup vRg) {
		super(_bindingComponent, _root, _localFieldCount);
		this.vRb1 = vRb1;
		this.vRb2 = vRb2;
		this.vRb3 = vRb3;
		this.vRb4 = vRb4;
		this.vRb5 = vRb5;
		this.vRb6 = vRb6;
		this.vRg = vRg;
	}

	/**
	 * Passes DataBindingUtil's default component to the four-argument overload.
	 */
	@NonNull
	public static PsychologyQuestionBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent and without attaching, so the caller must place the returned root
	 * itself.
	 */
	@NonNull
	public static PsychologyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Nullable
	public String getImgUrl() {
		return imgUrl;
	}

	/**
	 * There is one abstract setter per bindable string, and the subclass implementing them decides
	 * which views each one updates.
	 */
	public abstract void setImgUrl(@Nullable String imgUrl);

	@Nullable
	public String getRbData1() {
		return rbData1;
	}

	public abstract void setRbData1(@Nullable String rbData1);

	@Nullable
	public String getRbData2() {
		return rbData2;
	}

	public abstract void setRbData2(@Nullable String rbData2);

	@Nullable
	public String getRbData3() {
		return rbData3;
	}

	public abstract void setRbData3(@Nullable String rbData3);

	@Nullable
	public String getRbData4() {
		return rbData4;
	}

	public abstract void setRbData4(@Nullable String rbData4);

	@Nullable
	public String getRbData5() {
		return rbData5;
	}

	public abstract void setRbData5(@Nullable String rbData5);

	@Nullable
	public String getRbData6() {
		return rbData6;
	}

	public abstract void setRbData6(@Nullable String rbData6);

	@Nullable
	public String getTitle() {
		return title;
	}

	public abstract void setTitle(@Nullable String title);

	/**
	 * The root must have been inflated from lj_tool_adapter_psychology_question, since that layout
	 * id is passed to bind.
	 */
	@Nullable
	@Deprecated
	public static PsychologyQuestionBinding bind(@NonNull View root,
			@Nullable Object component) {
		return (PsychologyQuestionBinding)bind(component, root, R.layout.lj_tool_adapter_psychology_question);
	}

	/**
	 * inflateInternal inflates lj_tool_adapter_psychology_question under root and attaches it only
	 * when attachToRoot is true.
	 */
	@NonNull
	@Deprecated
	public static PsychologyQuestionBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (PsychologyQuestionBinding)inflateInternal(inflater, R.layout.lj_tool_adapter_psychology_question, root, attachToRoot, component);
	}

	/**
	 * Binds an existing root using DataBindingUtil's default component.
	 */
	@NonNull
	public static PsychologyQuestionBinding bind(@NonNull View root) {
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static PsychologyQuestionBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (PsychologyQuestionBinding)inflateInternal(inflater, R.layout.lj_tool_adapter_psychology_question, null, false, component);
	}
}
