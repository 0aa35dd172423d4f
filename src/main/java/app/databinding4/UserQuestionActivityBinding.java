/*
 * Gives typed access to the loading view and refresh layout of the teacher_activity_user_question
 * layout, and holds a BaseMultiTypeAdapter and a UserQuestionListVm as binding variables.
 * Instances come from the static bind or inflate methods, which pass either the default component
 * or a given one to ViewDataBinding with that layout id. setAdapter and setVm are abstract, so the
 * concrete binding decides what setting each variable does.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.adapter.BaseMultiTypeAdapter;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.UserQuestionListVm;

public abstract class UserQuestionActivityBinding extends ViewDataBinding {
    public final BaseLoadView vBaseLoadView;
    public final SmartRefreshLayout vSmartRefresh;
    /**
     * Returned by getAdapter and getVm. They are not final and start null until something assigns
     * them.
     */
    public BaseMultiTypeAdapter adapter;
    public UserQuestionListVm vm;

    public UserQuestionActivityBinding(Object obj, View view, int i, BaseLoadView baseLoadView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.vBaseLoadView = baseLoadView;
        this.vSmartRefresh = smartRefreshLayout;
    }

    public static UserQuestionActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserQuestionActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public BaseMultiTypeAdapter getAdapter() {
        return this.adapter;
    }

    public UserQuestionListVm getVm() {
        return this.vm;
    }

    public abstract void setAdapter(BaseMultiTypeAdapter baseMultiTypeAdapter);

    public abstract void setVm(UserQuestionListVm userQuestionListVm);

    /**
     * The view must come from an inflated teacher_activity_user_question layout for the cast to
     * this type to hold.
     */
    @Deprecated
    public static UserQuestionActivityBinding bind(View view, Object obj) {
        return (UserQuestionActivityBinding) ViewDataBinding.bind(obj, view, R.layout.teacher_activity_user_question);
    }

    @Deprecated
    public static UserQuestionActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (UserQuestionActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.teacher_activity_user_question, viewGroup, attachToParent, obj);
    }

    /**
     * Passes a null parent and attachToParent false, so the returned root is detached and carries
     * no parent layout parameters.
     */
    public static UserQuestionActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserQuestionActivityBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (UserQuestionActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.teacher_activity_user_question, null, false, obj);
    }
}
