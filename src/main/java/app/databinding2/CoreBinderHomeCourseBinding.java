/*
 * Declares the binding for the core_binder_home_course layout. It exposes a teacher avatar image,
 * a cover image and a course name text view, plus two variables: a HomeCourseBinder.HomeCourseItem
 * and a Boolean line flag. The static inflate and bind overloads resolve the layout through
 * ViewDataBinding and use DataBindingUtil's default component when none is passed. The concrete
 * subclass implements both setters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.adapter.HomeCourseBinder;

public abstract class CoreBinderHomeCourseBinding extends ViewDataBinding {

	public final AppCompatImageView ivAvatarTeacher;
	public final AppCompatImageView ivCover;
	public final AppCompatTextView tvCourseName;

	/**
	 * Keeps the three view references as given and hands the component, root and observable field
	 * count to ViewDataBinding.
	 */
	public CoreBinderHomeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
			, AppCompatImageView ivAvatarTeacher
			, AppCompatImageView ivCover
			, AppCompatTextView tvCourseName
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivAvatarTeacher = ivAvatarTeacher;
		this.ivCover = ivCover;
		this.tvCourseName = tvCourseName;
	}

	@NonNull
	public static CoreBinderHomeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static CoreBinderHomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static CoreBinderHomeCourseBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@Nullable
	public HomeCourseBinder.HomeCourseItem getData() {
		return data;
	}

	/**
	 * The flag is a boxed Boolean, so an unset value reads as null rather than false, and a caller
	 * unboxing it must check for null first.
	 */
	@Nullable
	public Boolean getIsShowLine() {
		return isShowLine;
	}

	/**
	 * Abstract, so the concrete binding decides how a new item is pushed into the views.
	 */
	public abstract void setData(@Nullable HomeCourseBinder.HomeCourseItem item);

	public abstract void setIsShowLine(@Nullable Boolean item);

	// variables
	public HomeCourseBinder.HomeCourseItem data;
	public Boolean isShowLine;

	@NonNull
	@Deprecated
	public static CoreBinderHomeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.core_binder_home_course, root, attachToRoot, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static CoreBinderHomeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Inflates with no parent and no attachment, which leaves placing the root view to the
		// caller.
		return ViewDataBinding.inflateInternal(inflater, R.layout.core_binder_home_course, null, false, bindingComponent);
	}

	@NonNull
	@Deprecated
	public static CoreBinderHomeCourseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The cast assumes the binding produced for core_binder_home_course extends this class.
		return (CoreBinderHomeCourseBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.core_binder_home_course);
	}
}
