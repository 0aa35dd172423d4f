/*
 * Declares the binding for the lj_ask_activity_main layout. It holds nineteen final view
 * references passed in through the constructor and two variables: an AiQuestionAdapter and an
 * AskMainVM. Callers get an instance from the static inflate or bind methods, which reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The short overloads
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads that take
 * one explicitly. The two setters are abstract and belong to the concrete subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.adapter.AiQuestionAdapter;
import oms.mmc.liba_power.ask.vm.AskMainVM;

public abstract class AskMainBinding extends ViewDataBinding {

	public final AppCompatTextView bottomSubmitBtn;
	public final AppCompatImageView bottomTeacherIconView;
	public final ConstraintLayout bottomView;
	public final AppCompatTextView changeQuestionListView;
	public final AppCompatTextView changeQuestionView;
	public final AppCompatTextView doubleRecordManTextView;
	public final AppCompatTextView guideBtn;
	public final AppCompatImageView guideCloseBtn;
	public final SVGAImageView guideSvgaView;
	public final FrameLayout guideView;
	public final AppCompatTextView questionDescNumView;
	public final AppCompatEditText questionDescView;
	public final AppCompatTextView questionTipView;
	public final AppCompatTextView questionTitleView;
	public final AppCompatTextView questionTypeView;
	public final AppCompatEditText questionView;
	public final AppCompatImageView topBgView;
	public final AppCompatTextView topSubmitBtn;
	public final BaseTopView topView;

	/**
	 * Stores each view reference exactly as passed. The base constructor receives the binding
	 * component, the root view and the number of observable local fields the concrete subclass
	 * will track.
	 */
	public AskMainBinding(Object _bindingComponent, View _root, int _localFieldCount
			, AppCompatTextView bottomSubmitBtn
			, AppCompatImageView bottomTeacherIconView
			, ConstraintLayout bottomView
			, AppCompatTextView changeQuestionListView
			, AppCompatTextView changeQuestionView
			, AppCompatTextView doubleRecordManTextView
			, AppCompatTextView guideBtn
			, AppCompatImageView guideCloseBtn
			, SVGAImageView guideSvgaView
			, FrameLayout guideView
			, AppCompatTextView questionDescNumView
			, AppCompatEditText questionDescView
			, AppCompatTextView questionTipView
			, AppCompatTextView questionTitleView
			, AppCompatTextView questionTypeView
			, AppCompatEditText questionView
			, AppCompatImageView topBgView
			, AppCompatTextView topSubmitBtn
			, BaseTopView topView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomSubmitBtn = bottomSubmitBtn;
		this.bottomTeacherIconView = bottomTeacherIconView;
		this.bottomView = bottomView;
		this.changeQuestionListView = changeQuestionListView;
		this.changeQuestionView = changeQuestionView;
		this.doubleRecordManTextView = doubleRecordManTextView;
		this.guideBtn = guideBtn;
		this.guideCloseBtn = guideCloseBtn;
		this.guideSvgaView = guideSvgaView;
		this.guideView = guideView;
		this.questionDescNumView = questionDescNumView;
		this.questionDescView = questionDescView;
		this.questionTipView = questionTipView;
		this.questionTitleView = questionTitleView;
		this.questionTypeView = questionTypeView;
		this.questionView = questionView;
		this.topBgView = topBgView;
		this.topSubmitBtn = topSubmitBtn;
		this.topView = topView;
	}

	/**
	 * Inflates against the given parent. When attachToRoot is false, the parent only supplies
	 * layout parameters and the new root is not added to it.
	 */
	@NonNull
	public static AskMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent and without attaching, so the caller has to place the returned root
	 * view itself.
	 */
	@NonNull
	public static AskMainBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Wraps a view already inflated from lj_ask_activity_main instead of inflating a new one.
	 */
	@NonNull
	public static AskMainBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Reads the public field directly, so it returns whatever was last stored there, or null if
	 * nothing has been.
	 */
	@Nullable
	public AiQuestionAdapter getQuestionAdapter() {
		return questionAdapter;
	}

	@Nullable
	public AskMainVM getVm() {
		return vm;
	}

	/**
	 * Abstract, so how a new adapter or view model reaches the views is left to the concrete
	 * binding.
	 */
	public abstract void setQuestionAdapter(@Nullable AiQuestionAdapter item);

	public abstract void setVm(@Nullable AskMainVM item);

	// variables
	public AiQuestionAdapter questionAdapter;
	public AskMainVM vm;

	@NonNull
	@Deprecated
	public static AskMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_activity_main, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static AskMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_activity_main, null, false, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static AskMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The cast assumes the binding produced for this layout id is a subclass of
		// AskMainBinding.
		return (AskMainBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.lj_ask_activity_main);
	}
}
