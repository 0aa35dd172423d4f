/*
 * Holds typed references to the views of the teacher_fragment_main_conversation layout, plus an
 * ItemAdapter and a ConversationVm as binding variables. Callers get an instance from the static
 * bind or inflate methods, each of which ends in ViewDataBinding.bind or inflateInternal with that
 * layout id. The concrete subclass that the data binding library returns implements setAdapter and
 * setVm. The view fields are final and assigned once in the constructor, so they never change for
 * the life of the binding.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.ConversationVm;

public abstract class ConversationFragmentBinding extends ViewDataBinding {
    public final AppCompatTextView blockNetworkError;
    public final LinearLayoutCompat blockNotification;
    public final LinearLayoutCompat blockSms;
    public final AppCompatTextView btnSendSms;
    public final AppCompatTextView btnStatus;
    public final AppCompatTextView btnUserType;
    public final SwipeRecyclerView swipeRecyclerView;
    public final ConstraintLayout titleLayout;
    public final AppCompatTextView tvPop;
    public final AppCompatTextView tvTitle;
    public final BaseLoadView vBaseLoadView;
    public final SmartRefreshLayout vSmartRefresh;
    public ItemAdapter adapter;
    public ConversationVm vm;

    /**
     * The int goes unchanged to ViewDataBinding as the count of observable fields the subclass
     * tracks. Each view argument is stored into its final field in the order given, so the
     * arguments must already be the views found in the inflated layout.
     */
    public ConversationFragmentBinding(Object obj, View view, int i, AppCompatTextView blockNetworkError, LinearLayoutCompat blockNotification, LinearLayoutCompat blockSms, AppCompatTextView btnSendSms, AppCompatTextView btnStatus, AppCompatTextView btnUserType, SwipeRecyclerView swipeRecyclerView, ConstraintLayout titleLayout, AppCompatTextView tvPop, AppCompatTextView tvTitle, BaseLoadView baseLoadView, SmartRefreshLayout smartRefreshLayout) {
        super(obj, view, i);
        this.blockNetworkError = blockNetworkError;
        this.blockNotification = blockNotification;
        this.blockSms = blockSms;
        this.btnSendSms = btnSendSms;
        this.btnStatus = btnStatus;
        this.btnUserType = btnUserType;
        this.swipeRecyclerView = swipeRecyclerView;
        this.titleLayout = titleLayout;
        this.tvPop = tvPop;
        this.tvTitle = tvTitle;
        this.vBaseLoadView = baseLoadView;
        this.vSmartRefresh = smartRefreshLayout;
    }

    /**
     * Uses the default binding component from DataBindingUtil, so callers need not pass one. The
     * view must come from an inflated teacher_fragment_main_conversation layout.
     */
    public static ConversationFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true, the root is added to viewGroup. With false, viewGroup only
     * supplies layout parameters, as with LayoutInflater.inflate.
     */
    public static ConversationFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public ItemAdapter getAdapter() {
        return this.adapter;
    }

    public ConversationVm getVm() {
        return this.vm;
    }

    public abstract void setAdapter(ItemAdapter itemAdapter);

    public abstract void setVm(ConversationVm conversationVm);

    @Deprecated
    public static ConversationFragmentBinding bind(View view, Object obj) {
        return (ConversationFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.teacher_fragment_main_conversation);
    }

    @Deprecated
    public static ConversationFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ConversationFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.teacher_fragment_main_conversation, viewGroup, attachToParent, obj);
    }

    /**
     * Inflates with a null parent and attachToParent false, so the returned root has no container
     * layout parameters until it is added somewhere.
     */
    public static ConversationFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConversationFragmentBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ConversationFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.teacher_fragment_main_conversation, null, false, obj);
    }
}
