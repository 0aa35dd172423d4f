/*
 * Concrete data binding for the fragment layout declared by FragmentHomeNewRecommendBinding. It
 * watches two ItemAdapter variables, a HomeNewRecommendVM, and three LiveData lists held by that
 * VM, keeping one bit per input in mDirtyFlags. Setters and LiveData callbacks OR in their bit and
 * request a rebind. executeBindings takes and clears the flags, reads only the VM lists whose
 * masks are hit, and re-registers observers in slots 0 to 2. It then feeds the lists to two
 * RecyclerViews and shows or hides the tab strip. Bit 0x40 appears in every mask, so a full
 * invalidation refreshes everything and also installs the list decorations.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.databinding3.BindingIds;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.HomeNewRecommendVM;

public class HomeRecommendBinding extends FragmentHomeNewRecommendBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry an id but no binding expression; app_bar_layout goes to slot 4 of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
    }
    /**
     * Slot 1 of the bindings array; it shows the VM's top list through rAdapter.
     */
    @NonNull
    public final RecyclerView mboundView1;

    public HomeRecommendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a five-slot array, indices 0 to 4, which the next
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomeRecommendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three LiveData observer slots, which match updateLiveDataRegistration ids
        // 0, 1 and 2 and the cases of onFieldChange.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[0]
            , (TabLayout) bindings[2]
            );
        this.mboundView1 = (RecyclerView) bindings[1];
        // Clears the views' tags before setRootTag stores this binding on the root.
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.tabLayout.setTag(null);

        setRootTag(root);
        // Sets the rebind-all bit, so the first pass runs every branch of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x40 alone matches all three
                // masks (0x69, 0x72 and 0x64).
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not use; an object of the wrong type makes the cast
     * throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.mAdapter == variableId) {
            setMAdapter((ItemAdapter) variable);
        }
        else if (BindingIds.rAdapter == variableId) {
            setRAdapter((ItemAdapter) variable);
        }
        else if (BindingIds.vm == variableId) {
            setVm((HomeNewRecommendVM) variable);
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
            // Bit 0x8 only falls inside mask 0x69, so a new adapter refreshes just the main item
            // list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setRAdapter(@Nullable ItemAdapter RAdapter) {
        this.rAdapter = RAdapter;
        synchronized(this) {
            // Bit 0x10 only falls inside mask 0x72, so only the top list is rebound.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.rAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable HomeNewRecommendVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x20 is in all three masks, so a new VM re-reads every list and moves all three
            // observers to it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot passed to updateLiveDataRegistration; returning true tells
        // the framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemList((MutableLiveData<List<Object>>) object, fieldId);
            case 1 :
                return onChangeTopList((MutableLiveData<List<Object>>) object, fieldId);
            case 2 :
                return onChangeTabList((MutableLiveData<List<String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemList(MutableLiveData<List<Object>> object, int fieldId) {
        // Only a change reported with field id BindingIds._all marks the list dirty; any other id
        // returns false and leaves the flags unchanged.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTopList(MutableLiveData<List<Object>> object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTabList(MutableLiveData<List<String>> object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter rAdapter = this.rAdapter;
        LiveData<List<Object>> vmItemList = null;
        List<Object> vmItemListGetValue = null;
        ItemAdapter mAdapter = this.mAdapter;
        LiveData<List<Object>> vmTopList = null;
        HomeNewRecommendVM vm = this.vm;
        List<String> vmTabListGetValue = null;
        LiveData<List<String>> vmTabList = null;
        List<Object> vmTopListGetValue = null;
        boolean vmTabListSizeInt0 = false;

        // 0x7f is the union of all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x69 is 0x40 | 0x20 | 0x8 | 0x1 (rebind-all, vm, mAdapter, itemList), which covers
            // everything the main list depends on.
            if ((dirtyFlags & 0x69L) != 0) {

                    if (vm != null) {
                        // read vm.itemList
                        vmItemList = vm.getLiveItemList();
                    }
                    // Runs even when vmItemList is null, which drops any observer left in slot 0
                    // from an earlier VM.
                    updateLiveDataRegistration(0, vmItemList);


                    if (vmItemList != null) {
                        // read vm.itemList.getValue()
                        vmItemListGetValue = vmItemList.getValue();
                    }
            }
            // 0x72 is 0x40 | 0x20 | 0x10 | 0x2 (rebind-all, vm, rAdapter, topList).
            if ((dirtyFlags & 0x72L) != 0) {

                    if (vm != null) {
                        // read vm.topList
                        vmTopList = vm.getLiveTopList();
                    }
                    updateLiveDataRegistration(1, vmTopList);


                    if (vmTopList != null) {
                        // read vm.topList.getValue()
                        vmTopListGetValue = vmTopList.getValue();
                    }
            }
            // 0x64 is 0x40 | 0x20 | 0x4 and has no adapter bit, because the tab strip uses no
            // adapter.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.tabList
                        vmTabList = vm.getLiveTabList();
                    }
                    updateLiveDataRegistration(2, vmTabList);


                    if (vmTabList != null) {
                        // read vm.tabList.getValue()
                        vmTabListGetValue = vmTabList.getValue();
                    }


                    // read vm.tabList.getValue().size()
                    int vmTabListSize = 0;
                    // A null VM, LiveData or value leaves the size at 0, so the tabs end up
                    // hidden; for example, three tab titles give 3 > 0, which is true.
                    if (vmTabListGetValue != null) {
                        vmTabListSize = vmTabListGetValue.size();
                    }
                    // read (vm.tabList.getValue().size()) > (0)
                    vmTabListSizeInt0 = (vmTabListSize) > (0);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on the 0x40 pass, so decorations are applied after invalidateAll and not
            // on every data change; each RecyclerView gets its own fixed argument set.
            RecyclerViewExtKt.setAdapterLinearDecoration(this.mboundView1, 12f, 16f, 12f, null, 16f, null, null, null, null, null, null);
            RecyclerViewExtKt.setAdapterLinearDecoration(this.recyclerView, 12f, null, 12f, 100f, 16f, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            // Pairs rAdapter with the top list on mboundView1, under the same mask that loaded
            // vmTopListGetValue.
            RecyclerViewExtKt.setMultiAdapter(this.mboundView1, rAdapter, vmTopListGetValue, null, true, null);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            // Pairs mAdapter with the item list on recyclerView; vmItemListGetValue was filled
            // under this same mask.
            RecyclerViewExtKt.setMultiAdapter(this.recyclerView, mAdapter, vmItemListGetValue, null, true, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Visibility follows the size check computed above.
            CommonBindingExt.visible(this.tabLayout, vmTabListSizeInt0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.itemList
        0x2L: vm.topList
        0x4L: vm.tabList
        0x8L: mAdapter
        0x10L: rAdapter
        0x20L: vm
        0x40L: rebind all
    flag mapping end*/
}
