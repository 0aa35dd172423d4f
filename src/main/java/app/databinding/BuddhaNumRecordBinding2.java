/*
 * Binds a view model's integer LiveData and list LiveData to a count label and a recycler list.
 * The setters store the view model or the adapter, set a bit in mDirtyFlags and request a rebind;
 * LiveData changes come back through onFieldChange and set their own bits. executeBindings then
 * snapshots and clears the flags and refreshes only the views whose inputs are marked. The two
 * LiveData values use observer slots 0 and 1, which matches the local field count of 2 passed to
 * the superclass, and both are registered again whenever the view model changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import dramevex.plug.variables.ViewIds;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaNumRecordAdapter;
import oms.mmc.fortunetelling.pray.qifutai.vm.BuddhaNumRecordVM;
import oms.mmc.dramevex.plug.R;

public class BuddhaNumRecordBinding2 extends BuddhaNumRecordBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps view ids that have no binding expression to slots of the bindings array; slots 3 and 4
     * follow the three tagged views at indices 0 to 2.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.vBaseTopView, 3);
        VIEWS_WITH_IDS.put(R.id.vSrlRefresh, 4);
    }

    // views
    public final LinearLayout rootLayout;
    public final AppCompatTextView tvCount;
    public final RecyclerView rvList;

    // state: 0x1 vm.MFDNum, 0x2 vm.MItemList, 0x4 vm, 0x8 adapter, 0x10 invalidate all
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns 5 slots, filled from the layout's
     * binding tags and from VIEWS_WITH_IDS.
     */
    public BuddhaNumRecordBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5,
                        INCLUDES, VIEWS_WITH_IDS));
    }
    public BuddhaNumRecordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots that updateLiveDataRegistration uses in
        // executeBindings.
        super(bindingComponent, root, 2
                , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                );

        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the binding tag that mapBindings used to find this view; tvCount and rvList get
        // the same treatment below.
        this.rootLayout.setTag(null);
        this.tvCount = (AppCompatTextView)bindings[1];
        this.tvCount.setTag(null);
        this.rvList = (RecyclerView)bindings[2];
        this.rvList.setTag(null);
        this.setRootTag(root);

        // Marks everything dirty so the first executeBindings fills every view, even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, because bit 0x10 alone satisfies every mask in
            // executeBindings, so any other pending bit adds nothing.
            mDirtyFlags = 0x10L;
        }
        this.requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Only the two ids this layout declares are accepted; any other id returns false so the
        // caller can tell the value was ignored.
        if (ViewIds.vm == variableId) {
            //noinspection ConstantConditions
            this.setVm((oms.mmc.fortunetelling.pray.qifutai.vm.BuddhaNumRecordVM) object);
        } else if (ViewIds.buddhaNumRecordAdapter == variableId) {
            //noinspection ConstantConditions
            this.setBuddhaNumRecordAdapter((oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaNumRecordAdapter) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBuddhaNumRecordAdapter(BuddhaNumRecordAdapter buddhaNumRecordAdapter) {
        this.mBuddhaNumRecordAdapter = buddhaNumRecordAdapter;
        synchronized(this) {
            // Bit 0x8 is in the 0x1e mask only, so a new adapter reruns the list binding but
            // leaves the count text alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ViewIds.buddhaNumRecordAdapter);
        super.requestRebind();
    }

    @Override
    public void setVm(BuddhaNumRecordVM vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x4 is in both masks, 0x15 and 0x1e, because both LiveData are read from the
            // view model; a new vm re-reads and re-registers both.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the count, 1 for the
        // list. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onMfdNumChanged((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onItemListChanged((MutableLiveData<List<BuddhaNumRecordAdapter.NumRecord>>) object, fieldId);
        }
        return false;
    }
    public final boolean onMfdNumChanged(MutableLiveData<Integer> MFDNum, int fieldId) {
        // Only ViewIds._all is handled; any other field id leaves the flags untouched.
        if (fieldId == ViewIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemListChanged(MutableLiveData<List<BuddhaNumRecordAdapter.NumRecord>> vmItemList, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter or LiveData change that
        // arrives during binding sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmMFDNumPublicViewModelCOMFSTSTOMLYTxt = null;
        java.lang.Integer vmMFDNum = null;
        oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaNumRecordAdapter buddhaNumRecordAdapter = mBuddhaNumRecordAdapter;
        oms.mmc.fortunetelling.pray.qifutai.vm.BuddhaNumRecordVM vm = mVm;
        LiveData<Integer> vmMFDNumPublicViewModelComOmsMmcFortunetellingPrayQifutaiVmBuddhaNumRecordVMMFDNumJavaLangInteger = null;
        java.util.List<oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaNumRecordAdapter.NumRecord> vmItemListJavaUtilList = null;
        LiveData<List<BuddhaNumRecordAdapter.NumRecord>> vmItemList = null;

        // 0x1f covers every flag. For example, after setVm alone dirtyFlags is 0x4; 0x4 & 0x15 and
        // 0x4 & 0x1e are both nonzero, so both branches run.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.MFDNum
                    vmMFDNumPublicViewModelComOmsMmcFortunetellingPrayQifutaiVmBuddhaNumRecordVMMFDNumJavaLangInteger = vm.getMFDNum();
                }
                // With a null vm the LiveData is null, which drops the observer in slot 0, so an
                // old view model's count stops triggering rebinds. The library delivers LiveData
                // updates only once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, vmMFDNumPublicViewModelComOmsMmcFortunetellingPrayQifutaiVmBuddhaNumRecordVMMFDNumJavaLangInteger);


                if (vmMFDNumPublicViewModelComOmsMmcFortunetellingPrayQifutaiVmBuddhaNumRecordVMMFDNumJavaLangInteger != null) {
                    // read vm.MFDNum.getValue()
                    vmMFDNum = vmMFDNumPublicViewModelComOmsMmcFortunetellingPrayQifutaiVmBuddhaNumRecordVMMFDNumJavaLangInteger.getValue();
                }
                // read tvCount.getResources().getString(R.string.lj_plug_qf_gongfengzongfudezhi_is)
                vmMFDNumPublicViewModelCOMFSTSTOMLYTxt = ((tvCount.getResources().getString(R.string.lj_plug_qf_gongfengzongfudezhi_is))) + (vmMFDNum);
            }

            if ((dirtyFlags & 0x1eL) != 0) {
                // read vm.MItemList()
                if (vm != null)
                    vmItemList = vm.getMItemList();
                // Same slot handling as above, using slot 1 for the list.
                updateLiveDataRegistration(1,vmItemList);

                if (vmItemList != null) {
                    // read vm.MItemList().getValue()
                    vmItemListJavaUtilList = vmItemList.getValue();
                }
            }

        }
        // Repeats the 0x15 test so the label is written only when the count, the vm or a full
        // invalidation is pending; a list change alone (0x2) leaves it unchanged.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, vmMFDNumPublicViewModelCOMFSTSTOMLYTxt);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Passes the adapter and the current list to the project extension; the list is null
            // when the vm or its LiveData is null.
            RecyclerViewExtKt.setAdapter(
                this.rvList, 
                buddhaNumRecordAdapter, 
                vmItemListJavaUtilList, 
                null);
        }
    }
}
