/*
 * Holds typed references to the six views of the teacher_dialog_sms_edit layout, with static
 * factories that build the binding either by inflating that layout or by wrapping a view already
 * inflated. Overloads without a component forward DataBindingUtil.getDefaultComponent(), so each
 * path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

// Binding for the SMS message edit dialog: edit field with character count plus cancel/confirm buttons.
public abstract class TeacherDialogSmsEditBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final AppCompatEditText etMessage;

    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * The concrete subclass passes in the views it found in the inflated layout; each field is set
     * once here.
     */
    public TeacherDialogSmsEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView btnCancel, TextView btnConfirm, AppCompatEditText etMessage,
        AppCompatTextView tvCount, TextView tvMessage, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etMessage = etMessage;
        this.tvCount = tvCount;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static TeacherDialogSmsEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view unattached, because the overload it calls passes a null parent and
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeacherDialogSmsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TeacherDialogSmsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the dialog view is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<TeacherDialogSmsEditBinding>inflateInternal(inflater, oms.mmc.lib_im.R.layout.teacher_dialog_sms_edit, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TeacherDialogSmsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TeacherDialogSmsEditBinding>inflateInternal(inflater, oms.mmc.lib_im.R.layout.teacher_dialog_sms_edit, null, false, component);
    }

    public static TeacherDialogSmsEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeacherDialogSmsEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of teacher_dialog_sms_edit for the layout-id lookup to yield
        // this binding type.
        return (TeacherDialogSmsEditBinding) ViewDataBinding.bind(component, view, oms.mmc.lib_im.R.layout.teacher_dialog_sms_edit);
    }
}
