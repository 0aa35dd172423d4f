/*
 * Data binding for the connect order details screen. It fills the order, user and evaluation views
 * from a ConnectOrderDetailsVm, and it drives the loading view and the refresh layout from the
 * vm's pull state. Setting vm, or a whole-value change in either of the vm's two observed
 * LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the binding's lock and updates only the view groups whose bits are set. The
 * chat button gets mCallback6, which is built with this binding as its listener, and
 * _internalCallbackOnClick forwards a click to the vm's onGoToChat.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import listener2.ClickCallback;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;

public class TeacherActivityOrderDetailsConnectBinding extends OrderDetailsConnectBinding implements ClickCallback.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 13 to 20 of the bindings
     * array; the views the constructor tags and binds use slots 0 to 12.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 13);
        sViewsWithIds.put(R.id.barrier1, 14);
        sViewsWithIds.put(R.id.tv1, 15);
        sViewsWithIds.put(R.id.tvUnitPrice, 16);
        sViewsWithIds.put(R.id.tv2, 17);
        sViewsWithIds.put(R.id.tv3, 18);
        sViewsWithIds.put(R.id.blockEvaluate, 19);
        sViewsWithIds.put(R.id.tvEvaluateTitle, 20);
    }
    /**
     * Created once in the constructor with source id 1; executeBindings sets it on btnToChat only
     * on a full rebind, because it never changes.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final oms.mmc.lib_im.widget.RatingBar mboundView10;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView7;
    // dirty bits: 0x1 vm.pullState, 0x2 vm.orderData, 0x4 vm, 0x8 full rebind
    public long mDirtyFlags = -1L;

    public TeacherActivityOrderDetailsConnectBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 21-slot array, indices 0 to 20, from the layout, and the other
        // constructor unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public TeacherActivityOrderDetailsConnectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is vm.pullState and slot 1 is
        // vm.orderData, matching onFieldChange and the updateLiveDataRegistration calls. The cast
        // arguments must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[1]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // Tags on the bound views are cleared once the views are mapped, and setRootTag then marks
        // the root with this binding.
        this.btnToChat.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (oms.mmc.lib_im.widget.RatingBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvAmount.setTag(null);
        this.tvConnectTimes.setTag(null);
        this.tvEvaluate.setTag(null);
        this.tvPreAmount.setTag(null);
        this.vBaseLoadView.setTag(null);
        this.vSmartRefresh.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 start value with the full-rebind bit alone and requests
        // the first pass, and that pass attaches this callback to btnToChat.
        mCallback6 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed: 0x8 alone reaches every branch of
                // executeBindings, because 0x8 & 0xd, 0x8 & 0xe and 0x8 & 0xf are all non-zero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the lock matches the one the
            // writers hold when they set bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known here; any other id leaves the state untouched and returns
        // false. A vm argument of the wrong type fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((oms.mmc.lib_im.vm.ConnectOrderDetailsVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.lib_im.vm.ConnectOrderDetailsVm vm) {
        this.vm = vm;
        synchronized(this) {
            // Bit 0x4 falls in both masks 0xd and 0xe, so a new vm re-registers both LiveData
            // slots and refreshes the pull-state views and every order view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for pull state and 1 for
        // order data. Any other slot returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onPullStateChanged((androidx.lifecycle.MutableLiveData<loading.PullState>) object, fieldId);
            case 1 :
                return onOrderDataChanged((androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.ConnectOrderDetailsData>) object, fieldId);
        }
        return false;
    }
    private boolean onPullStateChanged(androidx.lifecycle.MutableLiveData<loading.PullState> vmPullState, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; any other fieldId returns false and
        // sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOrderDataChanged(androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.ConnectOrderDetailsData> vmOrderData, int fieldId) {
        // The same rule applies to order data, with bit 0x2, which executeBindings tests through
        // mask 0xe.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that lands during
            // the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<loading.PullState> vmPullState = null;
        loading.PullState vmPullStateGetValue = null;
        java.lang.String vmOrderDataGetTimesInfoVmUnitPrice = null;
        java.lang.String vmOrderDataGetTimesInfoVmAmount = null;
        java.lang.String vmOrderDataGetTimesInfoVmConnectProfit = null;
        oms.mmc.lib_im.bean.OrderUser vmOrderDataGetUser = null;
        oms.mmc.lib_im.bean.OrderEvaluate vmOrderDataGetEvaluate = null;
        oms.mmc.lib_im.vm.ConnectOrderDetailsVm vm = this.vm;
        java.lang.String vmOrderDataGetUserUserId = null;
        boolean vmOrderDataGetUserUserIdNotEmpty = false;
        oms.mmc.lib_im.bean.ConnectOrderDetailsData vmOrderDataGetValue = null;
        int vmOrderDataGetEvaluateScore = 0;
        java.lang.String vmOrderDataGetUserAvatar = null;
        java.lang.String vmOrderDataGetEvaluateContent = null;
        androidx.lifecycle.LiveData<oms.mmc.lib_im.bean.ConnectOrderDetailsData> vmOrderData = null;
        java.lang.CharSequence vmOrderDataGetTimesInfo = null;
        java.lang.String vmOrderDataGetUserNickname = null;
        boolean vmOrderDataGetEvaluateIsNull = false;
        boolean vmOrderDataGetEvaluateNotNull = false;

        // Worked masks: a pull-state change alone (0x1) passes 0xd but not 0xe, so only the
        // loading and refresh views are touched. An order change alone (0x2) passes only 0xe. A
        // new vm (0x4) or a full rebind (0x8) passes both.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.pullState
                    vmPullState = vm.getPullState();
                }
                // Registration runs even when vmPullState is null, which keeps slot 0 in step with
                // whatever the current vm returns.
                updateLiveDataRegistration(0, vmPullState);

                if (vmPullState != null) {
                    // read vm.pullState.getValue()
                    vmPullStateGetValue = vmPullState.getValue();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.orderData
                    vmOrderData = vm.getOrderData();
                }
                updateLiveDataRegistration(1, vmOrderData);

                if (vmOrderData != null) {
                    // read vm.orderData.getValue()
                    vmOrderDataGetValue = vmOrderData.getValue();
                }

                // When vm or its order value is null, every local keeps its default: null strings,
                // a score of 0, no user and no evaluation.
                if (vmOrderDataGetValue != null) {
                    vmOrderDataGetEvaluate = vmOrderDataGetValue.getEvaluate();
                    vmOrderDataGetTimesInfoVmUnitPrice = vmOrderDataGetValue.getUnit_price();
                    vmOrderDataGetTimesInfoVmAmount = vmOrderDataGetValue.getAmount();
                    vmOrderDataGetTimesInfoVmConnectProfit = vmOrderDataGetValue.getConnect_profit();
                    vmOrderDataGetUser = vmOrderDataGetValue.getUser();
                }
                if (vm != null) {
                    // read vm.getTimesInfo(vm.orderData.getValue())
                    vmOrderDataGetTimesInfo = vm.getTimesInfo(vmOrderDataGetValue);
                }

                // Both flags come from the same evaluation object, so mboundView12 and tvEvaluate
                // always receive opposite visibility values.
                vmOrderDataGetEvaluateIsNull = vmOrderDataGetEvaluate == null;
                vmOrderDataGetEvaluateNotNull = vmOrderDataGetEvaluate != null;

                if (vmOrderDataGetEvaluate != null) {
                    vmOrderDataGetEvaluateContent = vmOrderDataGetEvaluate.getContent();
                    vmOrderDataGetEvaluateScore = vmOrderDataGetEvaluate.getScore();
                }

                // The user supplies the avatar, the nickname and the id for the check below. For
                // example, a null or empty id gives false, and a non-empty id such as "a1" gives
                // true.
                if (vmOrderDataGetUser != null) {
                    vmOrderDataGetUserAvatar = vmOrderDataGetUser.getAvatar();
                    vmOrderDataGetUserUserId = vmOrderDataGetUser.getUser_id();
                    vmOrderDataGetUserNickname = vmOrderDataGetUser.getNickname();
                }

                // the chat button is only shown when the order has a user id
                vmOrderDataGetUserUserIdNotEmpty = vmOrderDataGetUserUserId != null && vmOrderDataGetUserUserId.length() > 0;
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Applied only on a full rebind, because mCallback6 stays the same for the binding's
            // whole lifetime.
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.btnToChat, this.mCallback6);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.btnToChat, vmOrderDataGetUserUserIdNotEmpty);
            oms.mmc.centerservice.util.CommonBindingExt.loadCircleImage(this.ivAvatar, vmOrderDataGetUserAvatar, null);
            // setRating receives the int score, which is 0 when there is no evaluation.
            this.mboundView10.setRating(vmOrderDataGetEvaluateScore);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.mboundView12, vmOrderDataGetEvaluateIsNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmOrderDataGetUserNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmOrderDataGetTimesInfoVmUnitPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, vmOrderDataGetTimesInfoVmAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConnectTimes, vmOrderDataGetTimesInfo);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.tvEvaluate, vmOrderDataGetEvaluateNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEvaluate, vmOrderDataGetEvaluateContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreAmount, vmOrderDataGetTimesInfoVmConnectProfit);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both widgets receive the same pull-state value, which is null when vm or its
            // pullState is null.
            oms.mmc.centerservice.ext.DataBindingExt.setLoadingState(this.vBaseLoadView, vmPullStateGetValue, false, null, null);
            oms.mmc.centerservice.ext.DataBindingExt.setPullState(this.vSmartRefresh, vmPullStateGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            oms.mmc.lib_im.vm.ConnectOrderDetailsVm vm = this.vm;
            boolean viewModelJavaLangObjectNull = false;


            // The vm is read at click time, so when no vm is set the click does nothing. sourceId
            // is not checked, since only one callback is created.
            viewModelJavaLangObjectNull = (vm) != (null);
        if (viewModelJavaLangObjectNull) {



            vm.onGoToChat(callbackArg_0);
        }
    }
}
