/*
 * Binds a question list screen to a UserQuestionListVm and a BaseMultiTypeAdapter. The view
 * model's pull state and item list are observed as LiveData in slots 0 and 1. Their changes and
 * the two setters set bits in dirtyFlags, and executeBindings turns those bits into calls that
 * fill the RecyclerView, update the loading view and set the refresh layout's state.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.adapter.BaseMultiTypeAdapter;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.UserQuestion;
import oms.mmc.lib_im.vm.UserQuestionListVm;
import loading.PullState;

public class UserQuestionListBinding extends UserQuestionActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * No view is looked up by id; every view used comes from a binding tag in slots 0 to 3.
     */
    @Nullable
    public static final SparseIntArray INCLUDED_VIEWS = null;
    // views
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public UserQuestionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, INCLUDED_VIEWS));
    }
    public UserQuestionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the two LiveData slots handled in onFieldChange.
        super(bindingComponent, root, 2
            , (BaseLoadView) bindings[1]
            , (SmartRefreshLayout) bindings[2]
            );
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.vBaseLoadView.setTag(null);
        this.vSmartRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits: 0x1 pull state, 0x2 item list, 0x4 vm, 0x8 adapter, 0x10 full rebind; every mask in
     * executeBindings includes 0x10.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; the casts throw ClassCastException if a value of the wrong
        // type arrives under the vm or adapter id.
        if (BR.vm == variableId) {
            setVm((UserQuestionListVm) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((BaseMultiTypeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable UserQuestionListVm Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x4 is in both LiveData read masks, so switching the view model moves both
            // registrations to the new one.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable BaseMultiTypeAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // 0x8 reaches only setAdapter (mask 0x1e) and the list read, which runs on every dirty
            // pass.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePullState((MutableLiveData<PullState>) object, fieldId);
            case 1 :
                return onChangeItemList((MutableLiveData<List<UserQuestion>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePullState(MutableLiveData<PullState> PullState, int fieldId) {
        // Sets 0x1 on any whole-value change; this bit feeds both setLoadingState and
        // setPullState.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemList(MutableLiveData<List<UserQuestion>> ItemList, int fieldId) {
        // 0x2 refreshes the adapter's list and the loading view's empty check.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change made during this pass
            // schedule a new one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserQuestionListVm vm = this.vm;
        LiveData<PullState> vmPullState = null;
        PullState vmPullStateValue = null;
        LiveData<List<UserQuestion>> vmItemList = null;
        List<UserQuestion> vmItemListValue = null;
        BaseMultiTypeAdapter adapter = this.adapter;
        boolean vmItemListValueEmpty = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x17 includes the list bit, so a list change also rereads the pull state that
            // setLoadingState needs.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (vm != null) {
                        // read vm.pullState
                        vmPullState = vm.getPullState();
                    }
                updateLiveDataRegistration(0, vmPullState);


                    if (vmPullState != null) {
                        // read vm.pullState.getValue()
                        vmPullStateValue = vmPullState.getValue();
                    }
            }
                // The list is read on any dirty bit, not only its own, because setAdapter and the
                // empty check both use it; this also keeps slot 1 registered to the current vm's
                // list.
                if (vm != null) {
                    // read vm.itemList
                    vmItemList = vm.getItemList();
                }
            updateLiveDataRegistration(1, vmItemList);


                if (vmItemList != null) {
                    // read vm.itemList.getValue()
                    vmItemListValue = vmItemList.getValue();
                }

            // A null or unset list counts as empty, the same as a list of size zero.
            if ((dirtyFlags & 0x17L) != 0) {
                // read vm.itemList.getValue() == null || (vm.itemList.getValue()).size() == 0
                vmItemListValueEmpty = vmItemListValue == null || vmItemListValue.size() == 0;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // Runs only on a full rebind, with null as the second argument.
                DataBindingExt.itemChangeAnimation(this.recyclerView, null);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

                // Called with null for the last two arguments whenever the adapter, the vm or the
                // list changes.
                DataBindingExt.setAdapter(this.recyclerView, adapter, vmItemListValue, null, null);
        }
        if ((dirtyFlags & 0x17L) != 0) {

                // Gets the empty-state string from resources each time the pull state, the list or
                // the vm changes.
                DataBindingExt.setLoadingState(this.vBaseLoadView, vmPullStateValue, vmItemListValueEmpty, this.vBaseLoadView.getResources().getString(R.string.teacher_user_question_empty), null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // 0x15 leaves out the list bit, so a list update alone does not touch the refresh
                // layout.
                DataBindingExt.setPullState(this.vSmartRefresh, vmPullStateValue);
        }
    }
}
