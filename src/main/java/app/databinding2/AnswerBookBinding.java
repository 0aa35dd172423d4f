/*
 * Gives typed access to the answer-book fragment layout: two SVGA animation views, two text views
 * and a bindable view model. Static factories either inflate that layout or attach to a view that
 * already shows it. The overloads without a component fill in DataBindingUtil's default one and
 * delegate, so every path ends in the base class logic keyed on the same layout resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolAnswerBookVM;

public abstract class AnswerBookBinding extends ViewDataBinding {


    /**
     * getVm returns this field as is, so it reads null until a view model has been assigned.
     */
    @Bindable
    public ToolAnswerBookVM mVm;
    public final SVGAImageView vSVGAImageView;
    public final AppCompatTextView vATvAgainTest;
    public final AppCompatTextView vATvGet;
    public final SVGAImageView vSVGAImageViewDetail;

    public AnswerBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView vATvAgainTest
        , AppCompatTextView vATvGet
        , SVGAImageView vSVGAImageView
        , SVGAImageView vSVGAImageViewDetail
    ) {
        // The base class gets the component, the root view and how many observable fields the
        // binding tracks. The four views arrive already looked up from the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.vATvAgainTest = vATvAgainTest;
        this.vATvGet = vATvGet;
        this.vSVGAImageView = vSVGAImageView;
        this.vSVGAImageViewDetail = vSVGAImageViewDetail;
    }
    public abstract void setVm(@Nullable ToolAnswerBookVM Vm);
    @Nullable
    public ToolAnswerBookVM getVm() {
        return mVm;
    }

    @NonNull
    public static AnswerBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. With attachToRoot false, root only supplies layout
        // parameters and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AnswerBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AnswerBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false leaves the root view unattached and
        // without parent layout parameters.
        return ViewDataBinding.<AnswerBookBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_answer_book, null, false, component);
    }
    @NonNull
    @Deprecated
    public static AnswerBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AnswerBookBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_answer_book, root, attachToRoot, component);
    }
    public static AnswerBookBinding bind(@NonNull View view) {
        // Binds a view that already holds this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AnswerBookBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds when the view was inflated from this same layout resource.
        return (AnswerBookBinding)bind(component, view, R.layout.lj_tool_fragment_answer_book);
    }
}
