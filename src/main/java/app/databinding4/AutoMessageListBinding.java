/*
 * Binds an auto-message list screen: the view model supplies two LiveData values, a message list
 * and a pull state, while the adapter and item decoration are set directly. Each setter or
 * LiveData change ORs a bit into dirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes only the affected values into the RecyclerView and
 * the load view. The bits are 0x1 list changed, 0x2 pull state changed, 0x4 vm, 0x8 adapter, 0x10
 * decoration and 0x20 full invalidate. A reload click on the load view comes back into this
 * binding, which asks the vm to load messages.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback7.ItemClickListener;
import app.multitype.ItemAdapter;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.vm.AutoMessageVm;

public class AutoMessageListBinding extends MessageConfigActivityBinding implements ItemClickListener.ItemClickCallback{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The top view, index 3 in the bindings array, is the only view looked up by id; it is
        // handed to the superclass but never bound to a value here.
        sViewsWithIds.put(R.id.vBaseTopView, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener clickCallback;

    /**
     * -1 sets every bit; the constructor then narrows it to 0x20 through invalidateAll, so the
     * first pass runs the one-time setup branches.
     */
    public long dirtyFlags = -1L;

    public AutoMessageListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, indices 0 to 3, as cast in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AutoMessageListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: the message-list LiveData in slot 0 and the
        // pull-state LiveData in slot 1, matching the cases of onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[1]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvResponse.setTag(null);
        this.vBaseLoadView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed; only executeBindings returns this to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone is enough because every branch mask in
                // executeBindings contains it, so all values are re-read and re-applied.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false, telling the caller this layout has no such variable.
        if (ViewKeys.vm == variableId) {
            setVm((oms.mmc.lib_im.vm.AutoMessageVm) variable);
        }
        else if (ViewKeys.adapter == variableId) {
            setAdapter((app.multitype.ItemAdapter) variable);
        }
        else if (ViewKeys.itemDecoration == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable AutoMessageVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies in both 0x2d and 0x26, so a new vm re-reads and re-registers both LiveData
            // values and refreshes the adapter data and the loading state.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewKeys.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Example: setting only the adapter gives 0x8; 0x8 & 0x2d is nonzero, so the list is
            // re-read and handed to the RecyclerView again, while 0x8 & 0x26 is zero, so the
            // loading state is left alone.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ViewKeys.adapter);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            // 0x10 is outside 0x2f, so a decoration change skips reading the vm and reaches only
            // the setDecoration step through mask 0x30.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(ViewKeys.itemDecoration);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAutoMessages((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.lib_im.bean.AutoMessage>>) object, fieldId);
            case 1 :
                return onChangePullState((androidx.lifecycle.MutableLiveData<loading.PullState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAutoMessages(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.lib_im.bean.AutoMessage>> AutoMessages, int fieldId) {
        // Only the whole-value notification counts; any other field id returns false and leaves
        // dirtyFlags unchanged.
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePullState(androidx.lifecycle.MutableLiveData<loading.PullState> PullState, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step, so a change arriving during the
            // pass sets new bits for a later pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        oms.mmc.lib_im.vm.AutoMessageVm vm = this.mVm;
        androidx.lifecycle.LiveData<loading.PullState> vmPullStateGetPullState = null;
        java.util.List<oms.mmc.lib_im.bean.AutoMessage> vmAutoMessagesValue = null;
        app.multitype.ItemAdapter adapter = this.mAdapter;
        loading.PullState vmPullStateValue = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = this.mItemDecoration;
        androidx.lifecycle.LiveData<java.util.List<oms.mmc.lib_im.bean.AutoMessage>> vmAutoMessagesGetAutoMessages = null;

        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x2dL) != 0) {
                    if (vm != null) {
                        // read vm.autoMessages
                        vmAutoMessagesGetAutoMessages = vm.getAutoMessages();
                    }
                    // Runs even when vm is null, passing null, so slot 0 stops following the list
                    // LiveData of an earlier vm.
                    updateLiveDataRegistration(0, vmAutoMessagesGetAutoMessages);


                    // With no vm or no LiveData the list stays null and is still passed on below.
                    if (vmAutoMessagesGetAutoMessages != null) {
                        // read vm.autoMessages.getValue()
                        vmAutoMessagesValue = vmAutoMessagesGetAutoMessages.getValue();
                    }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                    if (vm != null) {
                        // read vm.pullState
                        vmPullStateGetPullState = vm.getPullState();
                    }
                    updateLiveDataRegistration(1, vmPullStateGetPullState);


                    if (vmPullStateGetPullState != null) {
                        // read vm.pullState.getValue()
                        vmPullStateValue = vmPullStateGetPullState.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full invalidate: the change animation and the reload-click listener
            // are set once, not on every data change.
            oms.mmc.centerservice.ext.DataBindingExt.itemChangeAnimation(this.rvResponse, null);
            oms.mmc.centerservice.ext.DataBindingExt.onLoadingReloadClick(this.vBaseLoadView, clickCallback);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            oms.mmc.centerservice.ext.DataBindingExt.setDecoration(this.rvResponse, itemDecoration);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            // The adapter and the list go in one call, so a change to either one rebinds with the
            // latest of both.
            oms.mmc.centerservice.ext.DataBindingExt.setAdapter(this.rvResponse, adapter, vmAutoMessagesValue, null, null);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The pull state is null when the vm or its value is missing; the empty flag passed is
            // always false, and the empty-data text is read from resources on each pass through
            // this branch.
            oms.mmc.centerservice.ext.DataBindingExt.setLoadingState(this.vBaseLoadView, vmPullStateValue, false, this.vBaseLoadView.getResources().getString(R.string.dramevex_data_empty), null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // vm != null
        boolean vmNotNull = false;
        // vm
        oms.mmc.lib_im.vm.AutoMessageVm vm = this.mVm;



        vmNotNull = (vm) != (null);
        // A reload click with no vm set does nothing; otherwise the vm is asked to load messages
        // again.
        if (vmNotNull) {


            vm.loadMessages();
        }
    }
}
