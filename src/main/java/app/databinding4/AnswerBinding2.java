/*
 * Holds the views of the teacher_item_question_details_answer layout for one answer row, plus a
 * bindable Answer that subclasses apply through setData. The static inflate and bind methods
 * create or attach an instance by asking ViewDataBinding for that layout and casting the result.
 * Overloads without a component argument fill in DataBindingUtil's default component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.Answer;

public abstract class AnswerBinding2 extends ViewDataBinding {
  
    @NonNull
    public final AppCompatTextView btnAudio;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final AppCompatTextView tvAnswerDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final AppCompatTextView tvTeacherLabels;
    // variables
    @Bindable
    public Answer data;
    
    
    /**
     * Only keeps the already located views as final fields; the component, root and localFieldId
     * go unchanged to the ViewDataBinding constructor.
     */
    public AnswerBinding2(Object bindingComponent, View root, int localFieldId
        , AppCompatTextView btnAudio
        , View divider
        , ImageView ivAvatar
        , AppCompatTextView tvAnswerDate
        , TextView tvName
        , AppCompatTextView tvTeacherLabels
    ) {
        super(bindingComponent, root, localFieldId);
        this.btnAudio = btnAudio;
        this.divider = divider;
        this.ivAvatar = ivAvatar;
        this.tvAnswerDate = tvAnswerDate;
        this.tvName = tvName;
        this.tvTeacherLabels = tvTeacherLabels;
    }
    /**
     * Subclasses decide how the answer is stored and applied; getData just returns the field,
     * which is null until a value has been stored.
     */
    public abstract void setData(@Nullable Answer Data);

    @Nullable
    public Answer getData() {
        return data;
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
     * the inflated row.
     */
    public static AnswerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AnswerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AnswerBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_question_details_answer, root, attachToRoot, bindingComponent);
    }
    public static AnswerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AnswerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root view has no parent and no
        // parent-derived layout parameters.
        return (AnswerBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_question_details_answer, null, false, bindingComponent);
    }
    public static AnswerBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AnswerBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from this layout; the cast throws
        // ClassCastException if that view's binding is of another class.
        return (AnswerBinding2)bind(bindingComponent, view, R.layout.teacher_item_question_details_answer);
    }
}
