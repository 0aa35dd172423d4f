/*
 * Concrete binding for the refresh-list screen that keeps the RecyclerView's contents in step with
 * the model's LiveData list. Four dirty bits record what changed: 0x1 the observed list, 0x2 the
 * adapter, 0x4 the model, 0x8 a full invalidation. Setters and list notifications set bits and
 * request a rebind. executeBindings snapshots and clears them, re-reads the model's list,
 * re-registers it for observation in slot 0, and passes the adapter and current list value to the
 * RecyclerView extension.
 */
package app.solvetor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.belnetor.power.activity.SolveTorAdapter;
import com.velviria.belnetor.power.activity.SolveTorModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import bindings.BR;
import oms.mmc.centerservice.bean.SolveTorBean;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;

public class FragmentSolveTorBindingImpl extends FragmentSolveTorBinding {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public long dirtyFlags = -1L;
    public FragmentSolveTorBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count; the constructor below reads slot 0 as the SmartRefreshLayout root
        // and slot 1 as the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentSolveTorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            );
        this.vRv.setTag(null);
        this.vSrl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is a bit of its own, so a full invalidation is told apart from the adapter,
                // model or list bits while still passing executeBindings' 0xf mask.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by generated BR id; an unknown id leaves both variables untouched and returns
        // false.
        if (BR.mAdapter == variableId) {
            setMAdapter((SolveTorAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((SolveTorModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable SolveTorAdapter MAdapter) {
        this.mAdapter = MAdapter;
        synchronized(this) {
            // Setting a new adapter, even the same one again, sets 0x2 and forces a rebind that
            // passes it to the RecyclerView.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mAdapter);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable SolveTorModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // A new model sets 0x4, so the next pass re-reads its list and moves the observation
            // onto the new LiveData.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the list registered in executeBindings, which is why this
                // cast holds.
                return onListChanged((MutableLiveData<ArrayList<SolveTorBean>>) object, fieldId);
        }
        return false;
    }
    public final boolean onListChanged(MutableLiveData<ArrayList<SolveTorBean>> Vm, int fieldId) {
        // Only a whole-object change counts; any other field id is ignored and no rebind is
        // triggered.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes that arrive during this
            // pass set fresh bits for the next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SolveTorAdapter adapter = this.mAdapter;
        LiveData<ArrayList<SolveTorBean>> vmList = null;
        ArrayList<SolveTorBean> listValue = null;
        com.velviria.belnetor.power.activity.SolveTorModel vm = this.vm;

        // 0xf covers all four bits, so any change, for example setVm's 0x4, re-reads the list and
        // reapplies the adapter.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.list
                    vmList = vm.getList();
                }
                // Points slot 0 at the current list so its later changes reach onListChanged; when
                // the model or its list is null, null is registered and nothing is observed.
                updateLiveDataRegistration(0, vmList);


                if (vmList != null) {
                    // read vm.list.getValue()
                    listValue = vmList.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // listValue is null whenever the model, its list or the list's value is absent, and it
            // is passed along as-is.
            RecyclerViewExtKt.setAdapter(this.vRv, adapter, listValue, null);
        }
    }
}
