/*
 * Abstract binding for the teacher_activity_conversation_category layout. It exposes a swipe
 * recycler view, a BaseLoadView and a BaseTopView, plus two bindable variables, an ItemAdapter and
 * a ConversationCategoryVm. Subclasses implement setAdapter and setVm, while the getters return
 * the public adapter and vm fields, which stay null until something assigns them. The static
 * inflate and bind overloads add DataBindingUtil's default component when none is given. They then
 * cast the binding that ViewDataBinding produces for this layout id.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;

public abstract class ConversationCategoryBinding2 extends ViewDataBinding {
    // views
    public final com.yanzhenjie.recyclerview.SwipeRecyclerView swipeRecyclerView;
    public final oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView;
    public final oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView;
    // variables
    @Nullable public app.multitype.ItemAdapter adapter;
    @Nullable public oms.mmc.lib_im.vm.ConversationCategoryVm vm;

    /**
     * Stores the three views as passed; they are positional, so the argument order must match the
     * parameter list.
     */
    public ConversationCategoryBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , SwipeRecyclerView swipeRecyclerView
        , BaseLoadView vBaseLoadView
        , BaseTopView vBaseTopView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRecyclerView = swipeRecyclerView;
        this.vBaseLoadView = vBaseLoadView;
        this.vBaseTopView = vBaseTopView;
    }
    /**
     * Implemented by the concrete binding, which decides how a new adapter reaches the views; this
     * class only reads it back through getAdapter.
     */
    public abstract void setAdapter(@Nullable app.multitype.ItemAdapter Adapter);
    @Nullable
    public app.multitype.ItemAdapter getAdapter() {
        return adapter;
    }
    /**
     * Implemented by the concrete binding; getVm returns null until a value has been stored in vm.
     */
    public abstract void setVm(@Nullable oms.mmc.lib_im.vm.ConversationCategoryVm Vm);
    @Nullable
    public oms.mmc.lib_im.vm.ConversationCategoryVm getVm() {
        return vm;
    }
    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ConversationCategoryBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is passed, so the inflated root is neither attached nor given container layout
     * parameters.
     */
    @NonNull
    public static ConversationCategoryBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Reuses a view already inflated from teacher_activity_conversation_category rather than
     * inflating a new one.
     */
    @NonNull
    public static ConversationCategoryBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConversationCategoryBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ConversationCategoryBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_conversation_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ConversationCategoryBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ConversationCategoryBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_conversation_category, null, false, bindingComponent);
    }
    /**
     * Delegates to ViewDataBinding's bind with this layout id and casts the binding it returns.
     */
    @NonNull
    @Deprecated
    public static ConversationCategoryBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ConversationCategoryBinding2)bind(bindingComponent, view, R.layout.teacher_activity_conversation_category);
    }
}
