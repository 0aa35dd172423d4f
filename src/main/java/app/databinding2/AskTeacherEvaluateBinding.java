/*
 * Abstract data-binding holder for layout lj_ask_adapter_teacher_evaluate. It exposes an icon, six
 * text views, an evaluation container and a rating bar, plus two bindable variables: a show-line
 * flag and an AskTeacherEvaluateData item. Instances come from the static inflate and bind
 * methods, which go through ViewDataBinding with that layout id. The two variable setters are left
 * abstract for a concrete subclass, and the getters only read the public m-fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.RRatingBar;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.bean.AskTeacherEvaluateData;

// 提问老师评价
public abstract class AskTeacherEvaluateBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView vAIvIcon;

    @NonNull
    public final AppCompatTextView vATvContent;

    @NonNull
    public final AppCompatTextView vATvDate;

    @NonNull
    public final AppCompatTextView vATvName;

    @NonNull
    public final AppCompatTextView vATvTeacherContent;

    @NonNull
    public final AppCompatTextView vATvTeacherTime;

    @NonNull
    public final AppCompatTextView vATvTeacherTitle;

    @NonNull
    public final ConstraintLayout vClTeacherEvaluation;

    @NonNull
    public final RRatingBar vRatingBar;

    /**
     * A boxed Boolean, so null is a third state separate from false. Nothing in this class writes
     * this field or mItem.
     */
    public Boolean mIsShowLine;

    public AskTeacherEvaluateData mItem;

    public AskTeacherEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
          AppCompatImageView vAIvIcon, AppCompatTextView vATvContent, AppCompatTextView vATvDate,
          AppCompatTextView vATvName, AppCompatTextView vATvTeacherContent,
          AppCompatTextView vATvTeacherTime, AppCompatTextView vATvTeacherTitle,
          ConstraintLayout vClTeacherEvaluation, RRatingBar vRatingBar) {
        // _localFieldCount tells the base class how many observable slots to reserve for change
        // listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.vAIvIcon = vAIvIcon;
        this.vATvContent = vATvContent;
        this.vATvDate = vATvDate;
        this.vATvName = vATvName;
        this.vATvTeacherContent = vATvTeacherContent;
        this.vATvTeacherTime = vATvTeacherTime;
        this.vATvTeacherTitle = vATvTeacherTitle;
        this.vClTeacherEvaluation = vClTeacherEvaluation;
        this.vRatingBar = vRatingBar;
    }

    public abstract void setIsShowLine(@Nullable Boolean isShowLine);

    @Nullable
    public Boolean getIsShowLine() {
        return mIsShowLine;
    }

    public abstract void setItem(@Nullable AskTeacherEvaluateData item);

    @Nullable
    public AskTeacherEvaluateData getItem() {
        return mItem;
    }

    @NonNull
    public static AskTeacherEvaluateBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToParent) {
        // The non-deprecated overloads pass DataBindingUtil.getDefaultComponent(), so binding
        // adapters come from whatever default component has been set on DataBindingUtil.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AskTeacherEvaluateBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToParent,
          @Nullable Object component) {
        // inflateInternal inflates the fixed layout id and returns the binding created for it.
        // With attachToParent true, the new root view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_adapter_teacher_evaluate, root, attachToParent, component);
    }

    @NonNull
    public static AskTeacherEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AskTeacherEvaluateBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Inflates the same layout with no parent and no attachment, so the returned root carries
        // no parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_ask_adapter_teacher_evaluate, null, false, component);
    }

    public static AskTeacherEvaluateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AskTeacherEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind(component, view, layoutId) builds the binding for a view that is
        // already inflated. The result is cast to this abstract type.
        return (AskTeacherEvaluateBinding)bind(component, view, R.layout.lj_ask_adapter_teacher_evaluate);
    }
}
