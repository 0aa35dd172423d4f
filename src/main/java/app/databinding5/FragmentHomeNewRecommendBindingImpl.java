/*
 * Binds a message list screen: a SwipeRecyclerView, vRvMessage, is fed by an ItemAdapter and by
 * the current value of the view model's liveItemList. setMAdapter and setVm mark bits in
 * mDirtyFlags and ask for a rebind. A change to the observed LiveData marks bit 0 through
 * onFieldChange. executeBindings takes and clears the flags under the lock, re-reads
 * vm.liveItemList, re-registers it in observer slot 0 and passes the adapter and list to
 * RecyclerViewExtKt.setMultiAdapter. Every flag update is synchronized on this, so a setter racing
 * a pass either lands before the flags are taken or stays set for the next pass.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding3.BindingIds;
import app.multitype.ItemAdapter;

import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.vm.HomeMessageVM;

public class FragmentHomeNewRecommendBindingImpl extends HomeMessageFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Plain-id views take slots 2 to 4. Slot 0 is the root and slot 1 is the bound message list,
     * which is why mapBindings allocates 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_img_view, 2);
        sViewsWithIds.put(R.id.vBaseTopView, 3);
        sViewsWithIds.put(R.id.vSRLRefresh, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public FragmentHomeNewRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentHomeNewRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observed item list registered in executeBindings().
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[3]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Clears the binding tag on the message list, the one non-root view found by tag rather
        // than by id.
        this.vRvMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 matches no variable. It only forces a full rebind, because executeBindings() tests the
                // 0xf mask.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than mAdapter and vm return false, so the caller learns this binding has no
        // such variable.
        if (BindingIds.mAdapter == variableId) {
            setMAdapter((ItemAdapter) variable);
        }
        else if (BindingIds.vm == variableId) {
            setVm((oms.mmc.fortunetelling.corelibrary.vm.HomeMessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setMAdapter(a) ORs 0x2 into the flags. The next executeBindings sees 0x2 & 0xf as
     * non-zero, passes a together with the current list, and the flags return to 0.
     */
    public void setMAdapter(ItemAdapter MAdapter) {
        this.mMAdapter = MAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.mAdapter);
        // requestRebind() is the inherited call that schedules a rebind. Setters only mark bits, and the work
        // happens in executeBindings().
        super.requestRebind();
    }
    public void setVm(oms.mmc.fortunetelling.corelibrary.vm.HomeMessageVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 always holds vm.liveItemList, registered in executeBindings(). Any other slot is
                // ignored.
                return onChangeVmItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmItemList, int fieldId) {
        // Only a whole-object change counts. The bit is set, and returning true tells the base
        // class a rebind is needed. Any other field id is ignored.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside one lock, so a bit set during the rest of the
        // pass survives for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter mAdapter = this.mMAdapter;
        HomeMessageVM vm = this.mVm;
        androidx.lifecycle.LiveData vmLiveItemList = null;
        java.util.List vmLiveItemListValue = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.liveItemList
                    vmLiveItemList = vm.getLiveItemList();
                }
                // This runs even when vm or its list is null. Passing null drops the previous
                // list's observer, so a replaced or cleared vm stops driving the view.
                updateLiveDataRegistration(0, vmLiveItemList);


                if (vmLiveItemList != null) {
                    // read vm.liveItemList.getValue()
                    vmLiveItemListValue = (java.util.List) vmLiveItemList.getValue();
                }
        }
        // This uses the same mask as the read block, so the adapter and list are pushed on every
        // pass, whichever of the four bits caused it.
        if ((dirtyFlags & 0xfL) != 0) {

                RecyclerViewExtKt.setMultiAdapter(this.vRvMessage, mAdapter, vmLiveItemListValue, null, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveItemList
        flag 1 (0x2L): mAdapter
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
