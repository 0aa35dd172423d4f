/*
 * Abstract data-binding base for the layout im_binder_teacher_fans, holding its birthday, chat
 * button, icon and title views and one TeacherFansData variable. setData is abstract, so the
 * concrete subclass stores the value and triggers rebinding, while getData only returns the field.
 * The no-component inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to the
 * overloads that call ViewDataBinding with this layout id.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.TeacherFansData;

public abstract class TeacherFansBinding2 extends ViewDataBinding {
    public final AppCompatTextView birthdayView;
    public final AppCompatTextView chatBtn;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    /**
     * This class never assigns mData, so getData returns null until the concrete setData has
     * stored a value.
     */
    public TeacherFansData mData;

    public TeacherFansBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView birthdayView, AppCompatTextView chatBtn,
            AppCompatImageView iconView, AppCompatTextView titleView) {
        // Views are stored as passed, and _localFieldCount tells ViewDataBinding how many
        // observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.birthdayView = birthdayView;
        this.chatBtn = chatBtn;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setData(TeacherFansData data);

    public TeacherFansData getData() {
        return mData;
    }

    public static TeacherFansBinding2 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeacherFansBinding2 inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the layout resolves to a subclass of this binding.
        return (TeacherFansBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_teacher_fans, root, attachToRoot, component);
    }

    public static TeacherFansBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeacherFansBinding2 inflate(LayoutInflater inflater,
            Object component) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root view itself.
        return (TeacherFansBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.im_binder_teacher_fans, null, false, component);
    }

    public static TeacherFansBinding2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeacherFansBinding2 bind(View view, Object component) {
        // The static ViewDataBinding bind takes the component first and the layout id last, so the
        // view must come from this layout.
        return (TeacherFansBinding2)bind(component, view, R.layout.im_binder_teacher_fans);
    }
}
