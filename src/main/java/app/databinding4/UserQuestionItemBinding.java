/*
 * Declares the abstract binding for the teacher_item_user_question layout. It holds a barrier,
 * answer and single or merged content blocks, an audio button, avatar and indicator images, a
 * divider and several text views for title, content, label and dates. It has two bound variables:
 * a UserQuestion as data and an Answer. The concrete subclass implements both setters, which fill
 * mData and mAnswer, and the getters only return those fields. The static inflate and bind methods
 * all go through ViewDataBinding with the default DataBindingUtil component and cast the result to
 * this type.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.Answer;
import oms.mmc.lib_im.bean.UserQuestion;

public abstract class UserQuestionItemBinding extends ViewDataBinding {

    /**
     * A constraint-layout Barrier is a virtual helper that positions other views, so it has no
     * content of its own to set.
     */
    public final Barrier barrierRecord;

    public final ConstraintLayout blockAnswer;

    public final LinearLayoutCompat blockMerge;

    public final LinearLayoutCompat blockSingle;

    public final AppCompatTextView btnAudio;

    public final ImageView ivAvatar;

    public final AppCompatImageView ivIndicator;

    /**
     * Declared as a plain View because the layout gives it no more specific type.
     */
    public final View line;

    public final AppCompatTextView tvAnswerDate;

    public final AppCompatTextView tvContent;

    public final AppCompatTextView tvDate;

    public final AppCompatTextView tvLabel;

    public final AppCompatTextView tvQuestionTitle;

    /**
     * The two variables are separate, so setting one does not clear the other. Both stay null
     * until their setters run.
     */
    public Answer mAnswer;

    public UserQuestion mData;

    /**
     * The subclass passes the views in this parameter order, so adding or moving a view changes
     * this signature.
     */
    public UserQuestionItemBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrierRecord, ConstraintLayout blockAnswer, LinearLayoutCompat blockMerge, LinearLayoutCompat blockSingle, AppCompatTextView btnAudio, ImageView ivAvatar, AppCompatImageView ivIndicator, View line, AppCompatTextView tvAnswerDate, AppCompatTextView tvContent, AppCompatTextView tvDate, AppCompatTextView tvLabel, AppCompatTextView tvQuestionTitle) {
        super(bindingComponent, root, localFieldCount);
        this.barrierRecord = barrierRecord;
        this.blockAnswer = blockAnswer;
        this.blockMerge = blockMerge;
        this.blockSingle = blockSingle;
        this.btnAudio = btnAudio;
        this.ivAvatar = ivAvatar;
        this.ivIndicator = ivIndicator;
        this.line = line;
        this.tvAnswerDate = tvAnswerDate;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvLabel = tvLabel;
        this.tvQuestionTitle = tvQuestionTitle;
    }

    /**
     * Implemented by the subclass, which stores the answer and schedules a rebind.
     */
    public abstract void setAnswer(Answer answer);

    public Answer getAnswer() {
        return this.mAnswer;
    }

    /**
     * Implemented by the subclass in the same way for the question item.
     */
    public abstract void setData(UserQuestion data);

    public UserQuestion getData() {
        return this.mData;
    }

    public static UserQuestionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserQuestionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only when the data binding mapper returns this type for the layout id.
        return (UserQuestionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_user_question, root, attachToRoot, component);
    }

    public static UserQuestionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserQuestionItemBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and no attach, the root's XML layout params are not applied until a
        // container adds the view.
        return (UserQuestionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_user_question, null, false, component);
    }

    public static UserQuestionItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserQuestionItemBinding bind(View view, Object component) {
        // The view must be the root of an already inflated teacher_item_user_question layout.
        return (UserQuestionItemBinding)ViewDataBinding.bind(component, view, R.layout.teacher_item_user_question);
    }
}
