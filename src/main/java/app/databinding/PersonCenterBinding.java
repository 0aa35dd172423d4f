/*
 * Binds a profile screen: a refresh layout, a list view and header views found by id, driven by an
 * adapter and a view model. Each setter or LiveData change sets one dirty bit and requests a
 * rebind. executeBindings takes and clears the bits, then re-reads only the LiveData each bit
 * affects and keeps observers registered on them. It pushes the pull state to the refresh layout,
 * and the item list with the adapter to the list view. A pull-to-refresh gesture comes back
 * through the refresh callback and asks the current view model to reload.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback2.RefreshListener;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.person.PersonCenterModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import refresh.RefreshAction;
import loading.PullState;
import dramevex.plug.variables.ViewIds;

public class PersonCenterBinding extends PersonCenterFragmentBinding implements RefreshListener.RefreshCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 3 to 12 are views reached by id; together with indices 0 to 2 read in the
        // constructor, they fill the 13 slots sized below.
        sViewsWithIds.put(R.id.top_img_view, 3);
        sViewsWithIds.put(R.id.top_title_view, 4);
        sViewsWithIds.put(R.id.top_title_layout, 5);
        sViewsWithIds.put(R.id.searcher_icon_view, 6);
        sViewsWithIds.put(R.id.message_icon_view, 7);
        sViewsWithIds.put(R.id.message_count_view, 8);
        sViewsWithIds.put(R.id.vAppBarLayoutPerson, 9);
        sViewsWithIds.put(R.id.vCollapsingToolbarLayout, 10);
        sViewsWithIds.put(R.id.vTlVip, 11);
        sViewsWithIds.put(R.id.vVp2Vip, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Nullable
    public final RefreshAction refreshCallback;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bits: 0x1 item list value changed, 0x2 pull state value changed, 0x4 adapter set, 0x8 view
     * model set, 0x10 full invalidation.
     */
    public long dirtyFlags = -1;
    public PersonCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public PersonCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field ids 0 and 1 for the two LiveData registrations made in
        // executeBindings.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        refreshCallback = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (ViewIds.mAdapter == variableId) {
            setMAdapter((ItemAdapter) variable);
        }
        else if (ViewIds.vm == variableId) {
            setVm((PersonCenterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable ItemAdapter MAdapter) {
        this.mAdapter = MAdapter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewIds.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable PersonCenterModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the ids passed to updateLiveDataRegistration: 0 for the item list
        // and 1 for the pull state.
        switch (localFieldId) {
            case 0 :
                return onItemListChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 1 :
                return onPullStateChanged((androidx.lifecycle.MutableLiveData<PullState>) object, fieldId);
        }
        return false;
    }
    private boolean onItemListChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemList, int fieldId) {
        // Only a whole-value change is acted on; returning true tells the base class to schedule a
        // rebind for bit 0x1.
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPullStateChanged(androidx.lifecycle.MutableLiveData<PullState> VmPullState, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are taken and cleared under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field component mAdapter
        ItemAdapter mAdapter = this.mAdapter;
        // field component vm
        PersonCenterModel vm = this.vm;
        java.util.List vmItemListGetValue = null;
        PullState vmPullStateGetValue = null;
        LiveData vmItemList = null;
        LiveData vmPullState = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1d is 0x10, 0x8, 0x4 and 0x1, so the list is re-read after a view model,
            // adapter or list value change, or on full invalidation. For example, setMAdapter
            // alone sets 0x4, which passes here but fails the 0x1a pull-state check.
            if ((dirtyFlags & 0x1dL) != 0) {
                    if (vm != null) {
                        // read vm.itemListData
                        vmItemList = vm.getItemListData();
                    }
                    // This runs even when vm is null; a null LiveData then drops the observer left
                    // on the previous view model's list.
                    updateLiveDataRegistration(0, vmItemList);


                    if (vmItemList != null) {
                        // read vm.itemListData.getValue()
                        vmItemListGetValue = (java.util.List) vmItemList.getValue();
                    }
            }
            // Mask 0x1a is 0x10, 0x8 and 0x2, so an adapter change leaves the pull state alone.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (vm != null) {
                        // read vm.pullState
                        vmPullState = vm.getPullState();
                    }
                    updateLiveDataRegistration(1, vmPullState);


                    if (vmPullState != null) {
                        // read vm.pullState.getValue()
                        vmPullStateGetValue = (PullState) vmPullState.getValue();
                    }
            }
        }
        // This runs only on full invalidation, which the constructor triggers: it attaches the
        // refresh callback and sets an initial pull state before any view model state is applied.
        if ((dirtyFlags & 0x10L) != 0) {
            DataBindingExt.setPullRefreshAction(this.refreshLayout, refreshCallback);
            DataBindingExt.pullState(this.refreshLayout, null, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            DataBindingExt.setPullState(this.refreshLayout, vmPullStateGetValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // With no view model, or a LiveData holding no value, the list passed here is null.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.recyclerView, mAdapter, vmItemListGetValue, null, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId , RefreshLayout refreshLayout) {
        // localize variables for thread safety
        PersonCenterModel vm = this.vm;
            // invoke vm.requestData(true, true)
            if (vm != null) {
                // A refresh gesture reloads through whichever view model is set when it fires; the
                // source id is not consulted, and with no view model set the gesture does nothing.
                vm.requestData(true, true);
            }
    }
}
