/*
 * Wraps the im_adapter_ask_question layout and exposes its single text view as titleView. The bind
 * and inflate overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those cast the result of ViewDataBinding.bind or inflateInternal to this
 * type, so the view or inflation must belong to that layout.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;

public abstract class ImAskQuestionItemBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;

    /**
     * The int goes to ViewDataBinding as the observable field count. The text view must be the one
     * found in the inflated layout.
     */
    public ImAskQuestionItemBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.titleView = appCompatTextView;
    }

    public static ImAskQuestionItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImAskQuestionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImAskQuestionItemBinding bind(View view, Object obj) {
        return (ImAskQuestionItemBinding) ViewDataBinding.bind(obj, view, R.layout.im_adapter_ask_question);
    }

    @Deprecated
    public static ImAskQuestionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ImAskQuestionItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.im_adapter_ask_question, viewGroup, attachToParent, obj);
    }

    public static ImAskQuestionItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImAskQuestionItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ImAskQuestionItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.im_adapter_ask_question, null, false, obj);
    }
}
