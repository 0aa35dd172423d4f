/*
 * Data-binding implementation for the teacher package recommendation list. It shows a title, a
 * description with a highlighted mark, a RecyclerView of packages, and a loading or empty state in
 * a BaseLoadView whose reload click calls vm.loadData. The vm and adapter variables, together with
 * the vm's pull-state and recommend LiveData, set bits in dirtyFlags; executeBindings snapshots
 * and clears them, then refreshes each view group whose mask matches. The bits are 0x1 for pull
 * state, 0x2 for recommend data, 0x4 for vm, 0x8 for adapter and 0x10 for full invalidation.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listener2.ClickCallback;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.RecommendPackageListData;
import oms.mmc.lib_im.vm.TeacherPackageRecommendListVM;
import loading.PullState;

public class TeacherRecommendPackageBinding extends TeacherPackageRecommendListBinding implements ClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ID table, every slot of the six-entry bindings array comes from views that carry
     * binding expressions.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayoutCompat mboundView0;
    public final LinearLayoutCompat mboundView1;
    public final AppCompatTextView mboundView2;
    public final AppCompatTextView mboundView3;
    public final RecyclerView recyclerView;
    /**
     * Routes a click to _internalCallbackOnClick with source ID 1. It is attached to loadView only
     * during a full-invalidation pass.
     */
    public final View.OnClickListener mCallback1;

    public long dirtyFlags = -1L;

    public TeacherRecommendPackageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public TeacherRecommendPackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (BaseLoadView) bindings[4]
        );
        this.loadView.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings, which runs the 0x10
        // setup, has a non-null listener to attach.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask used in executeBindings (0x1f, 0x17, 0x16, 0x1e), so all
            // groups rerun along with the one-time setup.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the pull-state LiveData and slot 1 is the recommend LiveData, matching the
        // updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onPullStateChanged((MutableLiveData<PullState>) object, fieldId);
            case 1 :
                return onRecommendChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onPullStateChanged(MutableLiveData<PullState> PullState, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    public final boolean onRecommendChanged(MutableLiveData Recommend, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (ViewKeys.vm == variableId) {
            setVm((TeacherPackageRecommendListVM) variable);
        }
        else if (ViewKeys.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(TeacherPackageRecommendListVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewKeys.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(ItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ViewKeys.adapter);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TeacherPackageRecommendListVM vm = mVm;
        ItemAdapter adapter = mAdapter;
        boolean vmRecommendEmpty = false;
        PullState vmPullState;
        String vmRecommendGetDesc;
        String vmRecommendGetMark;
        List vmRecommendList;
        String vmRecommendGetTitle;
        boolean vmRecommendNotNull;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x17 is pull state, recommend, vm and full. The load view depends both on the pull
            // state and on whether the recommend list is empty, so a recommend change alone also
            // refreshes it.
            long pullStateDirty = dirtyFlags & 0x17L;
            if (pullStateDirty != 0) {
                LiveData vmPullState1;
                if (vm != null) {
                    vmPullState1 = vm.getPullState();
                } else {
                    vmPullState1 = null;
                }
                updateLiveDataRegistration(0, vmPullState1);
                if (vmPullState1 != null) {
                    vmPullState = (PullState) vmPullState1.getValue();
                } else {
                    vmPullState = null;
                }
            } else {
                vmPullState = null;
            }
            // The recommend LiveData is read and re-registered on every pass that has any bit set,
            // even an adapter-only change, because its list also feeds the adapter group.
            LiveData vmRecommend;
            if (vm != null) {
                vmRecommend = vm.getRecommendData();
            } else {
                vmRecommend = null;
            }
            updateLiveDataRegistration(1, vmRecommend);
            RecommendPackageListData vmRecommend2;
            if (vmRecommend != null) {
                vmRecommend2 = (RecommendPackageListData) vmRecommend.getValue();
            } else {
                vmRecommend2 = null;
            }
            // 0x16 is recommend, vm and full; a pass triggered only by pull state (0x1) or only by
            // adapter (0x8) leaves the header text alone.
            if ((dirtyFlags & 0x16L) != 0) {
                if (vmRecommend2 != null) {
                    vmRecommendGetDesc = vmRecommend2.getDesc();
                    vmRecommendGetMark = vmRecommend2.getMark();
                    vmRecommendGetTitle = vmRecommend2.getTitle();
                } else {
                    vmRecommendGetDesc = null;
                    vmRecommendGetMark = null;
                    vmRecommendGetTitle = null;
                }
                vmRecommendNotNull = vmRecommend2 != null;
            } else {
                vmRecommendGetDesc = null;
                vmRecommendGetMark = null;
                vmRecommendGetTitle = null;
                vmRecommendNotNull = false;
            }
            if (vmRecommend2 != null) {
                vmRecommendList = vmRecommend2.getList();
            } else {
                vmRecommendList = null;
            }
            // Computed only when the load view will be updated. A list of 3 items sets the flag to
            // true and the XOR flips it to false (not empty); a null or zero-size list leaves it
            // false and the XOR makes it true.
            if (pullStateDirty != 0) {
                // empty when the list is missing or has no items
                if (vmRecommendList != null && vmRecommendList.size() > 0) {
                    vmRecommendEmpty = true;
                }
                vmRecommendEmpty ^= true;
            }
        } else {
            vmRecommendList = null;
            vmPullState = null;
            vmRecommendGetTitle = null;
            vmRecommendGetDesc = null;
            vmRecommendGetMark = null;
            vmRecommendNotNull = false;
        }
        // 0x1e is recommend, vm, adapter and full; a pull-state change on its own does not rebind
        // the adapter.
        long adapterDirty = dirtyFlags & 0x1eL;
        if ((dirtyFlags & 0x10L) != 0) {
            // One-time setup that depends on no variable: the reload handler, plus a linear item
            // decoration passed 16.0f for two spacing arguments.
            DataBindingExt.onLoadingReloadClick(this.loadView, this.mCallback1);
            RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, null, null, null, 16.0f, 16.0f, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            BaseLoadView loadView = this.loadView;
            // When the list is empty, the load view shows the teacher_recommend_service_no_tip
            // string.
            DataBindingExt.setLoadingState(loadView, vmPullState, vmRecommendEmpty, loadView.getResources().getString(R.string.teacher_recommend_service_no_tip), null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The header container is hidden when there is no recommend data. The description is
            // drawn with its mark text in the lj_service_color_ff5e5e color.
            CommonBindingExt.visible(this.mboundView1, vmRecommendNotNull);
            TextViewBindingAdapter.setText(this.mboundView2, vmRecommendGetTitle);
            AppCompatTextView descView = this.mboundView3;
            CommonBindingExt.setMultiTextColor(descView, vmRecommendGetDesc, vmRecommendGetMark, getColorFromResource(descView, R.color.lj_service_color_ff5e5e), null, null, null, null, null);
        }
        if (adapterDirty != 0) {
            // Passes the adapter and list together; the list is null when there is no vm or no
            // data yet.
            DataBindingExt.setAdapter(this.recyclerView, adapter, vmRecommendList, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The only callback is the reload click, so sourceId is not checked. The click reloads
        // through vm.loadData(true, false) and does nothing while no vm is set.
        TeacherPackageRecommendListVM vm = mVm;
        if ((vm) != (null)) {
            vm.loadData(true, false);
        }
    }
}
