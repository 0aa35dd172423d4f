/*
 * Abstract binding for the teacher_fragment_fast_reply_list layout. It holds a swipe RecyclerView,
 * a sort RecyclerView, a loading view and a refresh layout, plus three variables: two item
 * adapters and a FastReplyListVm. The setters are abstract and the getters return the m-prefixed
 * fields, so the implementing subclass decides when those fields change and what rebinding
 * follows. The inflate and bind overloads fill in the default DataBindingUtil component and end in
 * inflateInternal or bind with the layout id.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.FastReplyListVm;

public abstract class FragmentFastReplyListBinding extends ViewDataBinding {
    /**
     * The getters below read these fields directly; nothing in this class assigns them, so they
     * stay null until an implementation does.
     */
    public ItemAdapter mAdapter;
    public ItemAdapter mSortAdapter;
    public FastReplyListVm mVm;

    public final SwipeRecyclerView recyclerView;
    public final androidx.recyclerview.widget.RecyclerView rvSort;
    public final BaseLoadView vBaseLoadView;
    public final SmartRefreshLayout vSmartRefresh;

    public FragmentFastReplyListBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView rvSort, BaseLoadView vBaseLoadView, SmartRefreshLayout vSmartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rvSort = rvSort;
        this.vBaseLoadView = vBaseLoadView;
        this.vSmartRefresh = vSmartRefresh;
    }

    /**
     * getAdapter returns mAdapter, so it reflects this value only if the implementing class stores
     * it there; the same holds for the sort adapter and vm pairs.
     */
    public abstract void setAdapter(ItemAdapter adapter);

    public ItemAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setSortAdapter(ItemAdapter sortAdapter);

    public ItemAdapter getSortAdapter() {
        return mSortAdapter;
    }

    public abstract void setVm(FastReplyListVm vm);

    public FastReplyListVm getVm() {
        return mVm;
    }

    /**
     * The default component comes from DataBindingUtil, so callers need no component of their own.
     */
    public static FragmentFastReplyListBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFastReplyListBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return inflateInternal(inflater, R.layout.teacher_fragment_fast_reply_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentFastReplyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFastReplyListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null root with attachToRoot false gives a detached view with no layout params from a
        // parent.
        return inflateInternal(inflater, R.layout.teacher_fragment_fast_reply_list, null, false, bindingComponent);
    }

    public static FragmentFastReplyListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFastReplyListBinding bind(View view, Object bindingComponent) {
        // The cast is needed because the inherited bind returns the base ViewDataBinding type.
        return (FragmentFastReplyListBinding)bind(bindingComponent, view, R.layout.teacher_fragment_fast_reply_list);
    }
}
