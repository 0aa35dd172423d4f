/*
 * Binds a FortuneYearModel and a FortuneYearAdapter to a RecyclerView of years and three radio
 * buttons. Setters and LiveData change callbacks OR bits into dirtyFlags under the object lock and
 * request a rebind. executeBindings takes and clears those bits, then recomputes and pushes only
 * the values the set bits touch. Clicks on the radio buttons reach _internalCallbackOnClick
 * through PositionClickListener instances with ids 1 to 3. That method turns them into goToDetail
 * calls on the model with indexes 0 to 2.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.click.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.FortuneYearAdapter;
import oms.mmc.liba_bzpp.bean.FortuneYearPanBean;
import oms.mmc.liba_bzpp.model.FortuneYearModel;

public class FortuneYearBindingImpl extends FortuneYearBinding implements PositionClickListener.ItemClickCallback {
    /**
     * With no included layouts and no extra id map, mapBindings finds only the views tagged in the
     * layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // Dirty flags: 0x1 vm.mYearList, 0x2 vm.mList, 0x4 mAdapter, 0x8 vm, 0x10 full rebind
    public long dirtyFlags = -1L;

    public final RecyclerView vRvYears;
    public final RadioButton vRbFirst;
    public final RadioButton vRbSecond;
    public final RadioButton vRbThird;

    public final View.OnClickListener mClickListener2;
    public final View.OnClickListener mClickListener3;
    public final View.OnClickListener mClickListener1;

    public FortuneYearBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: slot 0 is the BaseLoadView, and slots 1 to 4 are the
        // recycler and the three radio buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public  FortuneYearBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        // The 2 is the count of observed LiveData fields: field 0 is vm.getMYearList() and field 1
        // is vm.getMList().
        super(bindingComponent, root, 2
                , (BaseLoadView) bindings[0]
        );

        this.vRvYears = (RecyclerView) bindings[1];
        // Each view's tag is cleared once its reference has been taken from the bindings array.
        this.vRvYears.setTag(null);

        this.vRbFirst = (RadioButton) bindings[2];
        this.vRbFirst.setTag(null);

        this.vRbSecond = (RadioButton) bindings[3];
        this.vRbSecond.setTag(null);

        this.vRbThird = (RadioButton) bindings[4];
        this.vRbThird.setTag(null);

        this.vBaseLoadView.setTag(null);

        setRootTag(root);

        // The numbers 1, 2 and 3 match the cases in _internalCallbackOnClick, so listener 1 goes
        // with vRbFirst.
        this.mClickListener2 = new PositionClickListener(this, 2);
        this.mClickListener3 = new PositionClickListener(this, 3);
        this.mClickListener1 = new PositionClickListener(this, 1);

        // Sets the full-rebind bit so the first executeBindings pass sets up every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 rather than OR-ing loses no work, because 0x10 is in every mask
            // executeBindings tests (0x1f, 0x1e, 0x19).
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Zero means no setter or LiveData change has happened since the last executeBindings.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object retVal, int mask) {
        // Ids other than 0 and 1 are not observed here and return false.
        switch (localFieldId) {
            case 0: {
                return onChangeIndexList((MutableLiveData<List<Integer>>) retVal, mask);
            }
            case 1: {
                return onChangeYearList((MutableLiveData<List<FortuneYearPanBean>>) retVal, mask);
            }
        }
        return false;
    }

    public final boolean onChangeYearList(MutableLiveData<List<FortuneYearPanBean>> yearList, int mask) {
        // Only the whole-value mask marks the binding dirty; any other mask returns false and no
        // rebind is scheduled.
        if (mask == BzppViewKeys._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIndexList(MutableLiveData<List<Integer>> indexList, int mask) {
        if (mask == BzppViewKeys._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell the value was not
        // applied here.
        if (BzppViewKeys.mAdapter == variableId) {
            setMAdapter((FortuneYearAdapter) variable);
        }
        else if (BzppViewKeys.vm == variableId) {
            setVm((FortuneYearModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable FortuneYearAdapter mAdapter) {
        this.mAdapter = mAdapter;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0x1e, so a new adapter resets the recycler but leaves the
            // button texts alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BzppViewKeys.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable FortuneYearModel vm) {
        this.vm = vm;
        synchronized(this) {
            // Bit 0x8 is in both 0x1e and 0x19, so a new vm makes executeBindings re-read and
            // re-register both LiveData fields.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BzppViewKeys.vm);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        List<Integer> yearListGetValue = null;
        // Copying and zeroing under the lock means any change that arrives while views update sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FortuneYearAdapter mAdapter = this.mAdapter;
        Integer vmGetMYearListValueOf02 = null;
        FortuneYearModel vm = this.vm;
        Integer vmGetMYearListValueOf12 = null;
        String vmGetMYearListValueOf02String = null;
        Integer vmGetMYearListValueOf22 = null;
        LiveData<List<FortuneYearPanBean>> vmList = null;
        String vmGetMYearListValueOf22String = null;
        String vmGetMYearListValueOf12String = null;
        LiveData<List<Integer>> vmMYearList = null;
        List<FortuneYearPanBean> vmListGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1e covers mList (0x2), adapter (0x4), vm (0x8) and full rebind (0x10).
            if ((dirtyFlags & 0x1eL) != 0) {
                    if (vm != null) {
                        vmList = vm.getMList();
                    }
                    // Registration runs even when vmList is null, so a vm change or a null vm
                    // drops the old observer.
                    updateLiveDataRegistration(1, vmList);


                    if (vmList != null) {
                        vmListGetValue = vmList.getValue();
                    }
            }
            // Mask 0x19 covers the year list (0x1), vm (0x8) and full rebind (0x10). A change to
            // mList alone, flag 0x2, skips this block.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        vmMYearList = vm.getMYearList();
                    }
                    updateLiveDataRegistration(0, vmMYearList);


                    if (vmMYearList != null) {
                        yearListGetValue = vmMYearList.getValue();
                    }


                    // A non-null list must hold at least three entries, or get throws
                    // IndexOutOfBoundsException.
                    if (yearListGetValue != null) {
                        vmGetMYearListValueOf22 = yearListGetValue.get(2);
                        vmGetMYearListValueOf02 = yearListGetValue.get(0);
                        vmGetMYearListValueOf12 = yearListGetValue.get(1);
                    }


                    // Each radio button shows its year followed by the shared label
                    vmGetMYearListValueOf22String = String.valueOf(vmGetMYearListValueOf22) + (vRbThird.getResources().getString(R.string.lj_bzpp_liunianyunshi));
                    // When the list is null each year is null and the text starts with "null"; for
                    // a year value of 7 the text is "7" followed by the label.
                    vmGetMYearListValueOf02String = (vmGetMYearListValueOf02) + (vRbFirst.getResources().getString(R.string.lj_bzpp_liunianyunshi));
                    vmGetMYearListValueOf12String = (vmGetMYearListValueOf12) + (vRbSecond.getResources().getString(R.string.lj_bzpp_liunianyunshi));
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // These run only on a full rebind, so the rounding and the debounced listeners are set
            // up once, not on every data change.
            CommonBindingExt.setRound(this.vRvYears, 6f);
            CommonBindingExt.onClickWithDebouncing(this.vRbFirst, this.mClickListener1);
            CommonBindingExt.onClickWithDebouncing(this.vRbSecond, this.mClickListener2);
            CommonBindingExt.onClickWithDebouncing(this.vRbThird, this.mClickListener3);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // The adapter and the current mList value are handed over together; a null vm passes a
            // null list.
            RecyclerViewExtKt.setAdapter(this.vRvYears, mAdapter, vmListGetValue, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.vRbFirst, vmGetMYearListValueOf02String);
            TextViewBindingAdapter.setText(this.vRbSecond, vmGetMYearListValueOf12String);
            TextViewBindingAdapter.setText(this.vRbThird, vmGetMYearListValueOf22String);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each click reads the vm at click time; with no vm set, the click does nothing.
        switch (sourceId) {
            case 1: {
                FortuneYearModel vm = this.vm;
                if (vm != null) {
                    vm.goToDetail(0);
                }
                break;
            }
            case 2: {
                FortuneYearModel vm = this.vm;
                if (vm != null) {
                    vm.goToDetail(1);
                }
                break;
            }
            case 3: {
                FortuneYearModel vm = this.vm;
                if (vm != null) {
                    vm.goToDetail(2);
                }
                break;
            }
        }
    }
}
