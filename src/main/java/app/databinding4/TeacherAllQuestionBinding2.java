/*
 * Connects the teacher all-questions screen's recycler view to a TeacherAllQuestionVM's item list
 * and an ItemAdapter. Setting either variable, or a change to the item list LiveData, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings clears the bits, registers the LiveData
 * again as local field 0, and passes the adapter and the current list to setMultiAdapter. The load
 * view and refresh layout are found by id only and get no bindings here.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.multitype.ItemAdapter;

import java.util.List;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.TeacherAllQuestionVM;

public class TeacherAllQuestionBinding2 extends TeacherAllQuestionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 and 3 of the four-slot bindings array hold the id-only views. Slot 0 is the root
     * layout and slot 1 the recycler.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vBaseLoadView, 2);
        sViewsWithIds.put(R.id.vSmartRefresh, 3);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * Bits: 0x1 item list changed, 0x2 adapter set, 0x4 vm set, 0x8 full invalidation. -1 keeps
     * everything dirty until the constructor's invalidateAll sets 8.
     */
    public long mDirtyFlags = -1L;

    public TeacherAllQuestionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TeacherAllQuestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: the single item list LiveData at id 0.
        super(bindingComponent, root, 1, (BaseLoadView) bindings[2], (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[3]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);

        this.vRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter rvAdapter = rAdapter;
        TeacherAllQuestionVM theVm = vm;
        LiveData<List<Object>> vmItemListLiveData = null;
        List<Object> vmItemListJavaUtilList = null;
        // 15 is all four bits, so every change re-reads the list and calls setMultiAdapter. An
        // adapter-only change (0x2) is one example.
        long dirtyFlagsAndLong0 = dirtyFlags & 15;


        if ((dirtyFlagsAndLong0) != 0) {


                if (theVm != null) {
                    // read vm.getLiveItemList()
                    vmItemListLiveData = theVm.getLiveItemList();
                }
                // With a null vm this registers null, which stops observing any earlier view
                // model's list.
                updateLiveDataRegistration(0, vmItemListLiveData);


            if (vmItemListLiveData != null) {
                // read vm.getLiveItemList().getValue()
                vmItemListJavaUtilList = vmItemListLiveData.getValue();
            }
        }
        if ((dirtyFlagsAndLong0) != 0) {
            // The list is null when vm or its LiveData is null, or when the LiveData holds no
            // value, and it is passed through as null.
            RecyclerViewExtKt.setMultiAdapter(this.vRv, rvAdapter, vmItemListJavaUtilList, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 discards any other pending bits. This loses nothing, because the mask 15
            // includes 8.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setRAdapter(@Nullable ItemAdapter rAdapter) {
        this.rAdapter = rAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable TeacherAllQuestionVM vm) {
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.rAdapter == variableId) {
            setRAdapter((ItemAdapter) variable);
        } else if (BR.vm == variableId) {
            setVm((TeacherAllQuestionVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object viewModel, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemList((MutableLiveData<List<Object>>) viewModel, fieldId);
        }
        return false;
    }
    private boolean onChangeItemList(MutableLiveData<List<Object>> VmItemList, int fieldId) {
        // Only whole-value changes mark the list dirty and request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
