/*
 * Declares the view references and the MyAnswer variable for the teacher_item_my_answer layout,
 * and leaves setData to a concrete subclass. The static inflate and bind methods hand this layout
 * id to ViewDataBinding, which builds the binding, and then cast the result to this type. The
 * overloads without a component use DataBindingUtil's default one.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TeacherItemMyAnswerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnAnswer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnContact;
    @NonNull
    public final View dividerAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvQuestion;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvQuestionTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRefund;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStatus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTimer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUserName;
    // variables
    public oms.mmc.lib_im.bean.MyAnswer mData;

    /**
     * Receives views that the subclass has already located; _localFieldCount is the number of
     * observable slots the superclass reserves.
     */
    public TeacherItemMyAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnAnswer
        , androidx.appcompat.widget.AppCompatTextView btnContact
        , View dividerAvatar
        , androidx.appcompat.widget.AppCompatImageView ivAvatar
        , androidx.appcompat.widget.AppCompatTextView tvDate
        , androidx.appcompat.widget.AppCompatTextView tvLabel
        , androidx.appcompat.widget.AppCompatTextView tvQuestion
        , androidx.appcompat.widget.AppCompatTextView tvQuestionTitle
        , androidx.appcompat.widget.AppCompatTextView tvRefund
        , androidx.appcompat.widget.AppCompatTextView tvStatus
        , androidx.appcompat.widget.AppCompatTextView tvTimer
        , androidx.appcompat.widget.AppCompatTextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAnswer = btnAnswer;
        this.btnContact = btnContact;
        this.dividerAvatar = dividerAvatar;
        this.ivAvatar = ivAvatar;
        this.tvDate = tvDate;
        this.tvLabel = tvLabel;
        this.tvQuestion = tvQuestion;
        this.tvQuestionTitle = tvQuestionTitle;
        this.tvRefund = tvRefund;
        this.tvStatus = tvStatus;
        this.tvTimer = tvTimer;
        this.tvUserName = tvUserName;
    }

    /**
     * Implemented by a subclass; a null Data is allowed.
     */
    public abstract void setData(@Nullable oms.mmc.lib_im.bean.MyAnswer Data);
    /**
     * Returns the last value stored in mData, which stays null until something sets it.
     */
    @Nullable
    public oms.mmc.lib_im.bean.MyAnswer getData() {
        return mData;
    }


    /**
     * Forwards with the default binding component; with attachToRoot true the inflated view is
     * added to root.
     */
    @NonNull
    public static TeacherItemMyAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TeacherItemMyAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on the layout id given here being the one whose binding extends this
        // class.
        return (TeacherItemMyAnswerBinding)ViewDataBinding.inflateInternal(inflater, oms.mmc.lib_im.R.layout.teacher_item_my_answer, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the returned view is not attached anywhere.
     */
    @NonNull
    public static TeacherItemMyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TeacherItemMyAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TeacherItemMyAnswerBinding)ViewDataBinding.inflateInternal(inflater, oms.mmc.lib_im.R.layout.teacher_item_my_answer, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from teacher_item_my_answer; uses the default component.
     */
    public static TeacherItemMyAnswerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TeacherItemMyAnswerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TeacherItemMyAnswerBinding)ViewDataBinding.bind(bindingComponent, view, oms.mmc.lib_im.R.layout.teacher_item_my_answer);
    }
}
