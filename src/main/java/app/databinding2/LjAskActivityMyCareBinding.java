/*
 * Concrete binding that feeds a recycler view from a view model's live item list, using the
 * rAdapter variable. Dirty bits are 1 for a change in the observed LiveData, 2 for rAdapter, 4 for
 * vm and 8 for a full refresh. The setters and onFieldChange set these bits, and executeBindings
 * consumes them. Each pass re-reads the LiveData from the current vm and registers it in observer
 * slot 0, so replacing the vm moves the observation to the new list.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.adapter.AskMyCareBinder;
import oms.mmc.liba_power.ask.vm.AskMyCareVM;

public class LjAskActivityMyCareBinding extends AskMyCareBinding2 {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;
    public final LinearLayoutCompat mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slots 2 to 4 are views found by id and handed straight to the base constructor; slot 1,
        // the recycler, is a bound view.
        sparseIntArray.put(R.id.vBaseTopView, 2);
        viewsWithIds.put(R.id.vBaseLoadView, 3);
        viewsWithIds.put(R.id.vSmartRefresh, 4);
    }

    public LjAskActivityMyCareBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, viewsWithIds));
    }

    public LjAskActivityMyCareBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 reserves one observed-field slot, which the live item list uses.
        super(dataBindingComponent, view, 1, (BaseLoadView) objArr[3], (BaseTopView) objArr[2], (RecyclerView) objArr[1], (SmartRefreshLayout) objArr[4]);
        this.mDirtyFlags = -1L;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objArr[0];
        this.mboundView0 = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        this.vRv.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside the mask 15 in executeBindings, so a full refresh re-reads the
            // list and resets the adapter.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // Slot 0 is the only slot registered, by updateLiveDataRegistration in
            // executeBindings.
            return onChangeVmLiveItemList((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (BR.rAdapter == i) {
            setRAdapter((ItemAdapter) obj);
        } else if (BR.vm != i) {
            return false;
        } else {
            setVm((AskMyCareVM) obj);
        }
        return true;
    }

    @Override // app.databinding2.AskMyCareBinding2
    public void setRAdapter(ItemAdapter itemAdapter) {
        this.rAdapter = itemAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.rAdapter);
        super.requestRebind();
    }

    @Override // app.databinding2.AskMyCareBinding2
    public void setVm(AskMyCareVM askMyCareVM) {
        this.vm = askMyCareVM;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    private boolean onChangeVmLiveItemList(MutableLiveData<List<AskMyCareBinder.AskMyCareBinderItem>> liveItemList, int i) {
        // BR._all means the LiveData's value was replaced; returning true makes the base class
        // request a rebind, and that rebind reads the new value.
        if (i == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemAdapter itemAdapter = this.rAdapter;
        AskMyCareVM askMyCareVM = this.vm;
        List list = null;
        // Any of the four bits needs the list step: a new vm, adapter or list value, or a full
        // refresh.
        long listDirtyFlags = dirtyFlags & 15;
        if (listDirtyFlags != 0) {
            LiveData liveItemList;
            if (askMyCareVM != null) {
                liveItemList = askMyCareVM.getLiveItemList();
            } else {
                liveItemList = null;
            }
            // Replaces whatever was observed in slot 0 with the current LiveData, or drops the
            // observation when vm or its list is null. LiveData updates arrive only once a
            // lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, liveItemList);
            if (liveItemList != null) {
                list = (List) liveItemList.getValue();
            }
        }
        if (listDirtyFlags != 0) {
            // Example: setVm on a vm whose list holds 3 items gives bits 4, and 4 & 15 is 4, so
            // the recycler gets the adapter and those 3 items. With no vm, null is passed as the
            // list.
            RecyclerViewExtKt.setMultiAdapter(this.vRv, itemAdapter, list, null, null, null);
        }
    }
}
