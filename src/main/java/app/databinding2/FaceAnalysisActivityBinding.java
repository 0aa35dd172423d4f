/*
 * Holds typed references to the views of the lj_ai_activity_face_analysis layout, together with a
 * bindable FaceAnalysisViewModel. The static inflate and bind overloads that take no component
 * pass DataBindingUtil's default component to the deprecated overloads. Those deprecated overloads
 * call inflateInternal or ViewDataBinding.bind with the layout id and cast the result to this
 * type. The concrete subclass implements setVm, and getVm reads the public vm field directly.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ai.vm.FaceAnalysisViewModel;
import oms.mmc.liba_power.widget.AiFaceView;

public abstract class FaceAnalysisActivityBinding extends ViewDataBinding {
	/**
	 * All 23 view fields are final and are assigned only in the constructor, so a binding keeps
	 * the same view objects for its whole life.
	 */
	@NonNull
	public final LinearLayout blockScanning;
	@NonNull
	public final ConstraintLayout blockStep1;
	@NonNull
	public final ConstraintLayout blockStep2;
	@NonNull
	public final ConstraintLayout blockStep3;
	@NonNull
	public final ConstraintLayout blockStep4;
	@NonNull
	public final ConstraintLayout blockStep5;
	@NonNull
	public final ImageView ivBg;
	@NonNull
	public final ImageView ivPhoto;
	@NonNull
	public final ImageView ivStep1;
	@NonNull
	public final ImageView ivStep2;
	@NonNull
	public final ImageView ivStep3;
	@NonNull
	public final ImageView ivStep4;
	@NonNull
	public final ImageView ivStep5;
	@NonNull
	public final TabLayout tabLayout;
	@NonNull
	public final TextView tvScanning;
	@NonNull
	public final TextView tvStep1;
	@NonNull
	public final TextView tvStep2;
	@NonNull
	public final TextView tvStep3;
	@NonNull
	public final TextView tvStep4;
	@NonNull
	public final TextView tvStep5;
	@NonNull
	public final BaseTopView vBaseTopView;
	@NonNull
	public final BaseLoadView vLoading;
	@NonNull
	public final AiFaceView vScanner;
	/**
	 * The field is public and may be null, and getVm returns it unchanged. The concrete subclass
	 * decides what setVm does with a new value.
	 */
	@Bindable
	public FaceAnalysisViewModel vm;

	/**
	 * The constructor receives views that have already been located and only stores them.
	 * _bindingComponent, _root and _localFieldCount are passed unchanged to ViewDataBinding.
	 */
	public FaceAnalysisActivityBinding(@NonNull Object _bindingComponent, @NonNull View _root,
			int _localFieldCount, @NonNull LinearLayout blockScanning,
			@NonNull ConstraintLayout blockStep1, @NonNull ConstraintLayout blockStep2,
			@NonNull ConstraintLayout blockStep3, @NonNull ConstraintLayout blockStep4,
			@NonNull ConstraintLayout blockStep5, @NonNull ImageView ivBg, @NonNull ImageView ivPhoto,
			@NonNull ImageView ivStep1, @NonNull ImageView ivStep2, @NonNull ImageView ivStep3,
			@NonNull ImageView ivStep4, @NonNull ImageView ivStep5, @NonNull TabLayout tabLayout,
			@NonNull TextView tvScanning, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
			@NonNull TextView tvStep3, @NonNull TextView tvStep4, @NonNull TextView tvStep5,
			@NonNull BaseTopView vBaseTopView, @NonNull BaseLoadView vLoading,
			@NonNull AiFaceView vScanner) {
		super(_bindingComponent, _root, _localFieldCount);
		this.blockScanning = blockScanning;
		this.blockStep1 = blockStep1;
		this.blockStep2 = blockStep2;
		this.blockStep3 = blockStep3;
		this.blockStep4 = blockStep4;
		this.blockStep5 = blockStep5;
		this.ivBg = ivBg;
		this.ivPhoto = ivPhoto;
		this.ivStep1 = ivStep1;
		this.ivStep2 = ivStep2;
		this.ivStep3 = ivStep3;
		this.ivStep4 = ivStep4;
		this.ivStep5 = ivStep5;
		this.tabLayout = tabLayout;
		this.tvScanning = tvScanning;
		this.tvStep1 = tvStep1;
		this.tvStep2 = tvStep2;
		this.tvStep3 = tvStep3;
		this.tvStep4 = tvStep4;
		this.tvStep5 = tvStep5;
		this.vBaseTopView = vBaseTopView;
		this.vLoading = vLoading;
		this.vScanner = vScanner;
	}

	/**
	 * Passes DataBindingUtil's default component to the four-argument overload. attachToRoot
	 * decides whether the inflated tree is added to root.
	 */
	@NonNull
	public static FaceAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates with no parent through the two-argument overload, which passes null and false. The
	 * caller must add the returned root to a view tree itself.
	 */
	@NonNull
	public static FaceAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Nullable
	public FaceAnalysisViewModel getVm() {
		return vm;
	}

	public abstract void setVm(@Nullable FaceAnalysisViewModel vm);

	/**
	 * The view tree must have been inflated from lj_ai_activity_face_analysis, because that layout
	 * id is what ViewDataBinding.bind is given before its result is cast.
	 */
	@Nullable
	@Deprecated
	public static FaceAnalysisActivityBinding bind(@NonNull View root,
			@Nullable Object component) {
		return (FaceAnalysisActivityBinding)bind(component, root, R.layout.lj_ai_activity_face_analysis);
	}

	/**
	 * The root-taking inflate overloads end here. inflateInternal inflates
	 * lj_ai_activity_face_analysis and returns its binding.
	 */
	@NonNull
	@Deprecated
	public static FaceAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (FaceAnalysisActivityBinding)inflateInternal(inflater, R.layout.lj_ai_activity_face_analysis, root, attachToRoot, component);
	}

	/**
	 * Binds an existing root using DataBindingUtil's default component.
	 */
	@NonNull
	public static FaceAnalysisActivityBinding bind(@NonNull View root) {
		return bind(root, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FaceAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (FaceAnalysisActivityBinding)inflateInternal(inflater, R.layout.lj_ai_activity_face_analysis, null, false, component);
	}
}
