/*
 * Declares the three text views and the SystemMessage variable for the teacher_item_system_message
 * layout, and requires a concrete subclass to implement setData. Its static inflate and bind
 * overloads supply the default binding component when none is given. They then inflate or bind
 * that fixed layout and cast the result to this type.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.SystemMessage;

public abstract class TeacherItemSystemMessageBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    // variables
    public SystemMessage data;
    /**
     * The views arrive in date, message, title order and are stored exactly as passed, after the
     * superclass is initialized.
     */
    public TeacherItemSystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvDate
        , androidx.appcompat.widget.AppCompatTextView tvMessage
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
    /**
     * The subclass decides how the data value is stored and when a rebind happens.
     */
    public abstract void setData(@Nullable SystemMessage data);

    @Nullable
    public SystemMessage getData() {
        // This returns the data field, which this class never writes, so it is null until
        // something assigns it.
        return data;
    }


    @NonNull
    public static TeacherItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; when it is false root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeacherItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and without attaching.
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeacherItemSystemMessageBinding bind(@NonNull View view) {
        return bind(view,  DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TeacherItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes inflateInternal's generic result to ViewDataBinding
        // before the cast to this type.
        return (TeacherItemSystemMessageBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.teacher_item_system_message, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static TeacherItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TeacherItemSystemMessageBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.teacher_item_system_message, null, false, component);
    }
    @NonNull
    @Deprecated
    public static TeacherItemSystemMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The fixed layout id is passed so the view is bound as this layout.
        return (TeacherItemSystemMessageBinding)bind(component, view, R.layout.teacher_item_system_message);
    }
}
