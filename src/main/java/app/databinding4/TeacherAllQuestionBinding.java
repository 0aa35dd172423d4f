/*
 * Abstract binding for the im_activity_teacher_all_question layout. It exposes a BaseLoadView, a
 * RecyclerView and a SmartRefreshLayout, plus an ItemAdapter and a TeacherAllQuestionVM as
 * variables. Subclasses implement setRAdapter and setVm, and the getters return the public fields,
 * which are null until assigned. The static factories fill in DataBindingUtil's default component
 * when none is given, inflate or bind this layout id, and cast the result.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.R;

public abstract class TeacherAllQuestionBinding extends ViewDataBinding {
    // views
    public final oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView;
    public final androidx.recyclerview.widget.RecyclerView vRv;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout vSmartRefresh;
    // variables
    @Nullable public app.multitype.ItemAdapter rAdapter;
    @Nullable public oms.mmc.lib_im.vm.TeacherAllQuestionVM vm;

    /**
     * Stores the three views as passed; the order must match the parameters, since the types
     * differ only by position here.
     */
    public TeacherAllQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseLoadView vBaseLoadView
        , RecyclerView vRv
        , SmartRefreshLayout vSmartRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBaseLoadView = vBaseLoadView;
        this.vRv = vRv;
        this.vSmartRefresh = vSmartRefresh;
    }
    /**
     * Implemented by the concrete binding; this class only provides the field and the getter.
     */
    public abstract void setRAdapter(@Nullable app.multitype.ItemAdapter RAdapter);
    @Nullable
    public app.multitype.ItemAdapter getRAdapter() {
        return rAdapter;
    }
    public abstract void setVm(@Nullable oms.mmc.lib_im.vm.TeacherAllQuestionVM Vm);
    @Nullable
    public oms.mmc.lib_im.vm.TeacherAllQuestionVM getVm() {
        return vm;
    }
    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static TeacherAllQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeacherAllQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeacherAllQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Although marked deprecated, this is the path every non-deprecated inflate overload with a
     * parent reaches, using the default component.
     */
    @NonNull
    @Deprecated
    public static TeacherAllQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TeacherAllQuestionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.im_activity_teacher_all_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static TeacherAllQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TeacherAllQuestionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.im_activity_teacher_all_question, null, false, bindingComponent);
    }
    /**
     * Delegates to ViewDataBinding's bind with this layout id and casts the returned binding.
     */
    @NonNull
    @Deprecated
    public static TeacherAllQuestionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TeacherAllQuestionBinding)bind(bindingComponent, view, R.layout.im_activity_teacher_all_question);
    }
}
