/*
 * Declares the data-binding contract for one evaluation content row. The row has title and content
 * text views, an image view and two divider views, and is driven by a single EvaluationContentItem
 * variable. The inflate and bind overloads differ only in whether a parent and a binding component
 * are passed. Those without a component use DataBindingUtil's default. setItem is abstract, so the
 * concrete binding decides how the item's data reaches the five views. getItem returns the stored
 * field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.EvaluationContentBinder;

public abstract class EvaluationContentBinding extends ViewDataBinding {
    public final AppCompatTextView contentView;
    public final AppCompatImageView imgView;
    public final View lineContentView;
    public final View lineImgView;
    public final AppCompatTextView titleView;

    /**
     * Null until an item is assigned; getItem returns it unchanged.
     */
    public EvaluationContentBinder.EvaluationContentItem mItem;

    public EvaluationContentBinder.EvaluationContentItem getItem() {
        return this.mItem;
    }


    public static EvaluationContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static EvaluationContentBinding inflate(LayoutInflater layoutInflater, Object dataBindingComponent) {
        // Inflates detached, with no parent. The cast throws if the runtime maps this layout to
        // another binding class.
        return (EvaluationContentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_binder_evaluation_content, null, false, dataBindingComponent);
    }


    public static EvaluationContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static EvaluationContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object dataBindingComponent) {
        // When z is true, the runtime attaches the row to viewGroup while inflating it.
        return (EvaluationContentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_binder_evaluation_content, viewGroup, z, dataBindingComponent);
    }

    public static EvaluationContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(EvaluationContentBinder.EvaluationContentItem evaluationContentItem);


    @Deprecated
    public static EvaluationContentBinding bind(View view, Object dataBindingComponent) {
        // Wraps a view that already exists. The layout id tells the runtime which binding class to
        // build.
        return (EvaluationContentBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.lj_tool_binder_evaluation_content);
    }

    /**
     * Arguments are assigned by position. The two divider parameters are both plain View, so
     * swapping them at the call site would compile and silently swap lineContentView and
     * lineImgView.
     */
    public EvaluationContentBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, View view2, View view3, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.contentView = appCompatTextView;
        this.imgView = appCompatImageView;
        this.lineContentView = view2;
        this.lineImgView = view3;
        this.titleView = appCompatTextView2;
    }
}
