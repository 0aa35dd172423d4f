/*
 * Abstract data binding base for the lj_tool_activity_fun_read_detail layout. It exposes the
 * screen's nine views and two bindable variables, a view model and an item adapter, whose setters
 * are left to a concrete subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. When no component
 * is given, DataBindingUtil's default component is filled in, and the result is returned as this
 * type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolFunReadDetailVM;
import app.multitype.ItemAdapter;

public abstract class FunReadDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeBtn;
    @NonNull
    public final AppCompatImageView logoTopView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView questionDescView;
    @NonNull
    public final AppCompatTextView questionNumView;
    @NonNull
    public final AppCompatTextView questionView;
    @NonNull
    public final AppCompatTextView resultContentView;
    @NonNull
    public final AppCompatTextView resultTitleView;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Read back by getRAdapter. Only the abstract setter is declared here, so nothing in this
     * class assigns it.
     */
    public ItemAdapter rAdapter;

    /**
     * Read back by getVm; like rAdapter, it is never written in this class.
     */
    public ToolFunReadDetailVM vm;

    public FunReadDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView closeBtn, AppCompatImageView logoTopView, ProgressBar progressBar,
            AppCompatTextView questionDescView, AppCompatTextView questionNumView,
            AppCompatTextView questionView, AppCompatTextView resultContentView,
            AppCompatTextView resultTitleView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.logoTopView = logoTopView;
        this.progressBar = progressBar;
        this.questionDescView = questionDescView;
        this.questionNumView = questionNumView;
        this.questionView = questionView;
        this.resultContentView = resultContentView;
        this.resultTitleView = resultTitleView;
        this.titleView = titleView;
    }

    public abstract void setRAdapter(@Nullable ItemAdapter rAdapter);

    @Nullable
    public ItemAdapter getRAdapter() {
        return rAdapter;
    }

    public abstract void setVm(@Nullable ToolFunReadDetailVM vm);

    @Nullable
    public ToolFunReadDetailVM getVm() {
        return vm;
    }

    @NonNull
    public static FunReadDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, resolving to the two-argument deprecated
        // overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunReadDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FunReadDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is typed as Object and passed through unchanged to
        // inflateInternal.
        return ViewDataBinding.<FunReadDetailBinding>inflateInternal(inflater, R.layout.lj_tool_activity_fun_read_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FunReadDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and no attachment, the caller must add the returned root view to a
        // container itself.
        return ViewDataBinding.<FunReadDetailBinding>inflateInternal(inflater, R.layout.lj_tool_activity_fun_read_detail, null, false, component);
    }

    public static FunReadDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FunReadDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns a general binding for the layout id, so this cast assumes
        // the view was inflated from this same layout.
        return (FunReadDetailBinding)bind(component, view, R.layout.lj_tool_activity_fun_read_detail);
    }
}
