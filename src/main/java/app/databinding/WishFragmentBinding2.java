/*
 * Binds the wish screen layout to a WishViewModel and an ItemAdapter. It turns eight LiveData
 * values from the view model into notification text, counts, dot badges, a festival row and the
 * RecyclerView contents, loads five power icons, and routes ten clickable views to vm.goUI.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, rereads only the affected
 * values, re-registers the LiveData observers and updates the views. Click listeners are attached
 * once, on the first pass after invalidateAll, and dispatch by source id through
 * _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback2.ClickListener;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.widget.MarqueeTextView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.wish.main.WishViewModel;
import dramevex.plug.variables.ViewIds;

public class WishFragmentBinding2 extends WishFragmentBinding implements ClickListener.ClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These ten ids fill slots 24 to 33 of the 34-slot bindings array; the constructor reads
        // slots 0 to 23 from views found by their binding tags, which it then clears with
        // setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_img_view, 24);
        sViewsWithIds.put(R.id.top_title_view, 25);
        sViewsWithIds.put(R.id.top_title_layout, 26);
        sViewsWithIds.put(R.id.searcher_icon_view, 27);
        sViewsWithIds.put(R.id.message_icon_view, 28);
        sViewsWithIds.put(R.id.message_count_view, 29);
        sViewsWithIds.put(R.id.vSRLWish, 30);
        sViewsWithIds.put(R.id.vNslWish, 31);
        sViewsWithIds.put(R.id.power_line_view, 32);
        sViewsWithIds.put(R.id.vLlWishPower, 33);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final MarqueeTextView mboundView1;
    @NonNull
    public final TextView festivalText;
    @NonNull
    public final FrameLayout layoutPowerOne;
    @NonNull
    public final ImageView imgPowerOne;
    @NonNull
    public final FrameLayout layoutPowerTwo;
    @NonNull
    public final ImageView imgPowerTwo;
    @NonNull
    public final FrameLayout layoutPowerThree;
    @NonNull
    public final ImageView imgPowerThree;
    @NonNull
    public final FrameLayout layoutPowerFour;
    @NonNull
    public final ImageView imgPowerFour;
    @NonNull
    public final FrameLayout layoutPowerFive;
    @NonNull
    public final ImageView imgPowerFive;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final FrameLayout layoutBanner;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final FrameLayout layoutRule;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final LinearLayout layoutFestival;
    // listeners
    @NonNull
    public final View.OnClickListener clickPowerOne;
    @NonNull
    public final View.OnClickListener clickPowerTwo;
    @NonNull
    public final View.OnClickListener clickPowerThree;
    @NonNull
    public final View.OnClickListener clickPowerFour;
    @NonNull
    public final View.OnClickListener clickPowerFive;
    @NonNull
    public final View.OnClickListener clickBanner;
    @NonNull
    public final View.OnClickListener clickPowerLayout;
    @NonNull
    public final View.OnClickListener clickRule;
    @NonNull
    public final View.OnClickListener clickFestival;
    @NonNull
    public final View.OnClickListener clickBannerImage;
    /**
     * Dirty bits: 0x1 to 0x80 are the eight LiveData fields in the order of onFieldChange's cases
     * (0x1 MqfNumber, 0x2 McsList, 0x4 MfdbDotNum, 0x8 MqfDotNum, 0x10 NotificationMsg, 0x20
     * MfdNumber, 0x40 RuleDotNum, 0x80 FestivalStr), 0x100 is vm, 0x200 is adapter and 0x400 is
     * invalidateAll. The -1 start value is replaced by 0x400 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public WishFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 34 slots, one for each bindings index 0 to 33 that the constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public WishFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the local field count, one per LiveData slot 0 to 7 that executeBindings
        // registers and onFieldChange dispatches.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.mboundView1 = (MarqueeTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.festivalText = (TextView) bindings[10];
        this.festivalText.setTag(null);
        this.layoutPowerOne = (FrameLayout) bindings[11];
        this.layoutPowerOne.setTag(null);
        this.imgPowerOne = (ImageView) bindings[12];
        this.imgPowerOne.setTag(null);
        this.layoutPowerTwo = (FrameLayout) bindings[13];
        this.layoutPowerTwo.setTag(null);
        this.imgPowerTwo = (ImageView) bindings[14];
        this.imgPowerTwo.setTag(null);
        this.layoutPowerThree = (FrameLayout) bindings[15];
        this.layoutPowerThree.setTag(null);
        this.imgPowerThree = (ImageView) bindings[16];
        this.imgPowerThree.setTag(null);
        this.layoutPowerFour = (FrameLayout) bindings[17];
        this.layoutPowerFour.setTag(null);
        this.imgPowerFour = (ImageView) bindings[18];
        this.imgPowerFour.setTag(null);
        this.layoutPowerFive = (FrameLayout) bindings[19];
        this.layoutPowerFive.setTag(null);
        this.imgPowerFive = (ImageView) bindings[20];
        this.imgPowerFive.setTag(null);
        this.mboundView11 = (TextView) bindings[22];
        this.mboundView11.setTag(null);
        this.mboundView10 = (TextView) bindings[4];
        this.mboundView10.setTag(null);
        this.layoutBanner = (FrameLayout) bindings[5];
        this.layoutBanner.setTag(null);
        this.mboundView12 = (TextView) bindings[6];
        this.mboundView12.setTag(null);
        this.layoutRule = (FrameLayout) bindings[7];
        this.layoutRule.setTag(null);
        this.mboundView13 = (TextView) bindings[8];
        this.mboundView13.setTag(null);
        this.layoutFestival = (LinearLayout) bindings[9];
        this.layoutFestival.setTag(null);
        // These four views, from slots 3, 21, 23 and 2, are fields of WishFragmentBinding set by
        // the super call, so their tags are cleared here after it returns.
        this.power1Layout.setTag(null);
        this.vIvWishBanner.setTag(null);
        this.vRvWish.setTag(null);
        this.vTvWishCount.setTag(null);
        setRootTag(root);
        // listeners
        clickPowerOne = new ClickListener(this, 4);
        clickPowerTwo = new ClickListener(this, 7);
        clickPowerThree = new ClickListener(this, 5);
        clickPowerFour = new ClickListener(this, 8);
        clickPowerFive = new ClickListener(this, 6);
        clickBanner = new ClickListener(this, 2);
        clickPowerLayout = new ClickListener(this, 1);
        clickRule = new ClickListener(this, 9);
        clickFestival = new ClickListener(this, 3);
        clickBannerImage = new ClickListener(this, 10);
        // Sets only 0x400, so the first executeBindings runs every block, including the one that
        // attaches these listeners to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is in every mask that updates a view in executeBindings, so a full
                // invalidation rebinds everything; it is also the only bit that attaches the click
                // listeners.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, because invalidateAll
            // leaves 0x400 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false without changing any state; a value of the wrong type for vm or
        // adapter fails its cast with a ClassCastException.
        boolean variableSet = true;
        if (ViewIds.vm == variableId) {
            setVm((WishViewModel) variable);
        }
        else if (ViewIds.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable WishViewModel Vm) {
        // Only stores the reference and sets 0x100. The new model's LiveData are read and observed
        // in the next executeBindings, where 0x100 reruns every vm-dependent block (the 0x5xx
        // masks and 0x702); a null vm passes null to each registration, which drops the old
        // observers.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ItemAdapter Adapter) {
        // Sets 0x200, which of the view masks only 0x702 contains, so an adapter change reruns
        // just the McsList read and the setMultiAdapter call.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(ViewIds.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 7 match the slots passed to updateLiveDataRegistration in executeBindings,
        // and each handler sets bit 0x1 << localFieldId; returning true makes ViewDataBinding
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMqfNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMcsList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 2 :
                return onChangeMfdbDotNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeMqfDotNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeNotificationMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMfdNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeRuleDotNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeFestivalStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMqfNumber(androidx.lifecycle.MutableLiveData<java.lang.String> MqfNumber, int fieldId) {
        // Only a whole-value change (ViewIds._all) marks the field dirty. Any other fieldId returns
        // false, so no rebind is scheduled.
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 also reruns setMultiAdapter, since the list value and the adapter are applied
     * together under mask 0x702.
     */
    public final boolean onChangeMcsList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> McsList, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives both the visibility and the text of mboundView12.
     */
    public final boolean onChangeMfdbDotNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> MfdbDotNum, int fieldId) {
        if (fieldId == ViewIds._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives mboundView10 in the same way that 0x4 drives mboundView12.
     */
    public final boolean onChangeMqfDotNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> MqfDotNum, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns setHtmlText on the marquee view mboundView1.
     */
    public final boolean onChangeNotificationMsg(androidx.lifecycle.MutableLiveData<java.lang.String> NotificationMsg, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns the setText call on vTvWishCount.
     */
    public final boolean onChangeMfdNumber(androidx.lifecycle.MutableLiveData<java.lang.String> MfdNumber, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives mboundView13 and, through the derived bit 0x1000, whether its text is the
     * count or empty.
     */
    public final boolean onChangeRuleDotNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> RuleDotNum, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 sets festivalText and the visibility of layoutFestival.
     */
    public final boolean onChangeFestivalStr(androidx.lifecycle.MutableLiveData<java.lang.String> FestivalStr, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Works on a local copy of the dirty bits: the lock is held only to take and clear them,
        // so a change that arrives during binding sets fresh bits in mDirtyFlags for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so that one pass uses a single vm and adapter
        // throughout.
        WishViewModel vm = this.mVm;
        ItemAdapter mAdapter = this.mAdapter;
        // These defaults stand when vm is null or a block is skipped: icons 0, strings and
        // LiveData null, and flags false.
        int vmWishPowerIcon1 = 0;
        int vmWishPowerIcon2 = 0;
        int vmWishPowerIcon3 = 0;
        int vmWishPowerIcon4 = 0;
        int vmWishPowerIcon5 = 0;
        String vmWishPowerIconUrl1 = null;
        String vmWishPowerIconUrl2 = null;
        String vmWishPowerIconUrl3 = null;
        String vmWishPowerIconUrl4 = null;
        String vmWishPowerIconUrl5 = null;
        LiveData<String> vmMqfNumber = null;
        String vmMqfNumberGetValue = null;
        LiveData<List<Object>> vmMcsList = null;
        List<Object> vmMcsListGetValue = null;
        LiveData<Integer> vmMfdbDotNum = null;
        Integer vmMfdbDotNumGetValue = null;
        boolean vmMfdbDotNumMoreThanOne = false;
        boolean vmMfdbDotNumVisible = false;
        LiveData<Integer> vmMqfDotNum = null;
        Integer vmMqfDotNumGetValue = null;
        boolean vmMqfDotNumMoreThanOne = false;
        boolean vmMqfDotNumVisible = false;
        LiveData<String> vmNotificationMsg = null;
        String vmNotificationMsgGetValue = null;
        LiveData<String> vmMfdNumber = null;
        String vmMfdNumberGetValue = null;
        LiveData<Integer> vmRuleDotNum = null;
        Integer vmRuleDotNumGetValue = null;
        boolean vmRuleDotNumMoreThanOne = false;
        boolean vmRuleDotNumVisible = false;
        LiveData<String> vmFestivalStr = null;
        String vmFestivalStrGetValue = null;
        boolean vmFestivalStrNotEmpty = false;

        // 0x7ff covers every base bit, so the reads below run whenever anything is dirty; the bits
        // from 0x800 up are only ever added to the local copy further down.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Icons and their URLs come from plain getter calls, not LiveData, so they refresh
            // only on a vm change (0x100) or invalidateAll (0x400).
            if ((dirtyFlags & 0x500L) != 0 && vm != null) {
                // read vm.getWishPowerIconUrl(n) and vm.getWishPowerIcon(n)
                vmWishPowerIconUrl2 = vm.getWishPowerIconUrl(2);
                vmWishPowerIconUrl3 = vm.getWishPowerIconUrl(3);
                vmWishPowerIconUrl1 = vm.getWishPowerIconUrl(1);
                vmWishPowerIcon2 = vm.getWishPowerIcon(2);
                vmWishPowerIconUrl5 = vm.getWishPowerIconUrl(5);
                vmWishPowerIconUrl4 = vm.getWishPowerIconUrl(4);
                vmWishPowerIcon1 = vm.getWishPowerIcon(1);
                vmWishPowerIcon5 = vm.getWishPowerIcon(5);
                vmWishPowerIcon4 = vm.getWishPowerIcon(4);
                vmWishPowerIcon3 = vm.getWishPowerIcon(3);
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (vm != null) {
                    // read vm.MQF_number
                    vmMqfNumber = vm.getMQFNumber();
                }
                // Runs even when vm is null: a null LiveData drops the observer held in slot 0,
                // and a non-null one is observed so that its changes reach onChangeMqfNumber.
                updateLiveDataRegistration(0, vmMqfNumber);
                if (vmMqfNumber != null) {
                    // read vm.MQF_number.getValue()
                    vmMqfNumberGetValue = vmMqfNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x702L) != 0) {
                if (vm != null) {
                    // read vm.MCS_list
                    vmMcsList = vm.getMCSList();
                }
                updateLiveDataRegistration(1, vmMcsList);
                if (vmMcsList != null) {
                    // read vm.MCS_list.getValue()
                    vmMcsListGetValue = vmMcsList.getValue();
                }
            }
            if ((dirtyFlags & 0x504L) != 0) {
                if (vm != null) {
                    // read vm.MFDB_dot_num
                    vmMfdbDotNum = vm.getMFDBDotNum();
                }
                updateLiveDataRegistration(2, vmMfdbDotNum);
                if (vmMfdbDotNum != null) {
                    // read vm.MFDB_dot_num.getValue()
                    vmMfdbDotNumGetValue = vmMfdbDotNum.getValue();
                }
                // safeUnbox turns null into 0. Example: a value of 3 gives MoreThanOne true and
                // Visible true, a value of 1 gives false and true, and null becomes 0 and gives
                // false for both.
                int vmMfdbDotNumUnboxed = ViewDataBinding.safeUnbox(vmMfdbDotNumGetValue);
                vmMfdbDotNumMoreThanOne = vmMfdbDotNumUnboxed > 1;
                vmMfdbDotNumVisible = vmMfdbDotNumUnboxed > 0;
                // The 0x4000 and 0x2000 bits go only into the local copy and record which side of
                // the > 1 test was taken.
                if (vmMfdbDotNumMoreThanOne) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x508L) != 0) {
                if (vm != null) {
                    // read vm.MQF_dot_num
                    vmMqfDotNum = vm.getMQFDotNum();
                }
                updateLiveDataRegistration(3, vmMqfDotNum);
                if (vmMqfDotNum != null) {
                    // read vm.MQF_dot_num.getValue()
                    vmMqfDotNumGetValue = vmMqfDotNum.getValue();
                }
                int vmMqfDotNumUnboxed = ViewDataBinding.safeUnbox(vmMqfDotNumGetValue);
                vmMqfDotNumVisible = vmMqfDotNumUnboxed > 0;
                vmMqfDotNumMoreThanOne = vmMqfDotNumUnboxed > 1;
                if (vmMqfDotNumMoreThanOne) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x510L) != 0) {
                if (vm != null) {
                    // read vm.notificationMsg
                    vmNotificationMsg = vm.getMNotificationMsg();
                }
                updateLiveDataRegistration(4, vmNotificationMsg);
                if (vmNotificationMsg != null) {
                    // read vm.notificationMsg.getValue()
                    vmNotificationMsgGetValue = vmNotificationMsg.getValue();
                }
            }
            if ((dirtyFlags & 0x520L) != 0) {
                if (vm != null) {
                    // read vm.MFD_number
                    vmMfdNumber = vm.getMFDNumber();
                }
                updateLiveDataRegistration(5, vmMfdNumber);
                if (vmMfdNumber != null) {
                    // read vm.MFD_number.getValue()
                    vmMfdNumberGetValue = vmMfdNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x540L) != 0) {
                if (vm != null) {
                    // read vm.mRuleDotNum
                    vmRuleDotNum = vm.getMRuleDotNum();
                }
                updateLiveDataRegistration(6, vmRuleDotNum);
                if (vmRuleDotNum != null) {
                    // read vm.mRuleDotNum.getValue()
                    vmRuleDotNumGetValue = vmRuleDotNum.getValue();
                }
                int vmRuleDotNumUnboxed = ViewDataBinding.safeUnbox(vmRuleDotNumGetValue);
                vmRuleDotNumMoreThanOne = vmRuleDotNumUnboxed > 1;
                vmRuleDotNumVisible = vmRuleDotNumUnboxed > 0;
                // 0x1000 marks the > 1 case and is the condition for the toString conversion
                // further down. Example: a value of 5 sets 0x1000 and later yields the text "5",
                // while a value of 1 sets 0x800 and yields "".
                if (vmRuleDotNumMoreThanOne) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x580L) != 0) {
                if (vm != null) {
                    // read vm.festivalStr
                    vmFestivalStr = vm.getMFestivalStr();
                }
                updateLiveDataRegistration(7, vmFestivalStr);
                if (vmFestivalStr != null) {
                    // read vm.festivalStr.getValue()
                    vmFestivalStrGetValue = vmFestivalStr.getValue();
                }
                // read !(vm.festivalStr.getValue() == null ? false : vm.festivalStr.getValue().isEmpty())
                vmFestivalStrNotEmpty = !(vmFestivalStrGetValue != null ? vmFestivalStrGetValue.isEmpty() : false);
            }
        }
        // read vm.mRuleDotNum.getValue().toString()
        String vmRuleDotNumGetValueToString = (dirtyFlags & 0x1000L) != 0 && vmRuleDotNumGetValue != null ? vmRuleDotNumGetValue.toString() : null;
        // dot counts are only shown as text when greater than one
        String vmMfdbDotNumText = (dirtyFlags & 0x504L) != 0 ? (vmMfdbDotNumMoreThanOne ? String.valueOf(vmMfdbDotNumGetValue) : "") : null;
        // When the mask is clear the text stays null, but the matching setText call below is
        // skipped too because it tests the same mask.
        String vmMqfDotNumText = (dirtyFlags & 0x508L) != 0 ? (vmMqfDotNumMoreThanOne ? String.valueOf(vmMqfDotNumGetValue) : "") : null;
        // Uses the toString result computed above, which is non-null only when 0x1000 was set and
        // the value was non-null.
        String vmRuleDotNumText = (dirtyFlags & 0x540L) != 0 ? (vmRuleDotNumMoreThanOne ? vmRuleDotNumGetValueToString : "") : null;
        // batch finished
        if ((dirtyFlags & 0x510L) != 0) {
            CommonBindingExt.setHtmlText(this.mboundView1, vmNotificationMsgGetValue);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            TextViewBindingAdapter.setText(this.festivalText, vmFestivalStrGetValue);
            CommonBindingExt.visible(this.layoutFestival, vmFestivalStrNotEmpty);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Runs only on 0x400, since the listener objects are final and a single attachment per
            // view is enough. The source id decides the target: layoutPowerOne gets
            // clickPowerThree (id 5, goUI(11)), layoutPowerTwo gets clickPowerFive (6, goUI(4)),
            // layoutPowerThree gets clickPowerTwo (7, goUI(5)), layoutPowerFour gets
            // clickPowerFour (8, goUI(6)) and layoutPowerFive gets clickRule (9, goUI(7)).
            CommonBindingExt.onClickWithDebouncing(this.layoutPowerOne, clickPowerThree);
            CommonBindingExt.onClickWithDebouncing(this.layoutPowerTwo, clickPowerFive);
            CommonBindingExt.onClickWithDebouncing(this.layoutPowerThree, clickPowerTwo);
            CommonBindingExt.onClickWithDebouncing(this.layoutPowerFour, clickPowerFour);
            CommonBindingExt.onClickWithDebouncing(this.layoutPowerFive, clickRule);
            // layoutBanner gets id 2 (goUI(2)), layoutRule gets clickFestival with id 3 (goUI(3)),
            // layoutFestival gets clickPowerOne with id 4 (goUI(10)), power1Layout gets id 1
            // (goUI(1)) and vIvWishBanner gets id 10 (goUI(9)).
            CommonBindingExt.onClickWithDebouncing(this.layoutBanner, clickBanner);
            CommonBindingExt.onClickWithDebouncing(this.layoutRule, clickFestival);
            CommonBindingExt.onClickWithDebouncing(this.layoutFestival, clickPowerOne);
            CommonBindingExt.onClickWithDebouncing(this.power1Layout, clickPowerLayout);
            CommonBindingExt.onClickWithDebouncing(this.vIvWishBanner, clickBannerImage);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // With a null vm the URLs stay null and the icon ids stay 0, and these values are
            // still passed to loadImage.
            CommonBindingExt.loadImage(this.imgPowerOne, vmWishPowerIconUrl1, Integer.valueOf(vmWishPowerIcon1), null);
            CommonBindingExt.loadImage(this.imgPowerTwo, vmWishPowerIconUrl2, Integer.valueOf(vmWishPowerIcon2), null);
            CommonBindingExt.loadImage(this.imgPowerThree, vmWishPowerIconUrl3, Integer.valueOf(vmWishPowerIcon3), null);
            CommonBindingExt.loadImage(this.imgPowerFour, vmWishPowerIconUrl4, Integer.valueOf(vmWishPowerIcon4), null);
            CommonBindingExt.loadImage(this.imgPowerFive, vmWishPowerIconUrl5, Integer.valueOf(vmWishPowerIcon5), null);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            CommonBindingExt.setHtmlText(this.mboundView11, vmMqfNumberGetValue);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            // Visibility follows > 0 and the text follows > 1, so a count of 1 shows the view with
            // empty text.
            CommonBindingExt.visible(this.mboundView10, vmMqfDotNumVisible);
            TextViewBindingAdapter.setText(this.mboundView10, vmMqfDotNumText);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            CommonBindingExt.visible(this.mboundView12, vmMfdbDotNumVisible);
            TextViewBindingAdapter.setText(this.mboundView12, vmMfdbDotNumText);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            CommonBindingExt.visible(this.mboundView13, vmRuleDotNumVisible);
            TextViewBindingAdapter.setText(this.mboundView13, vmRuleDotNumText);
        }
        if ((dirtyFlags & 0x702L) != 0) {
            // Mask 0x702 reruns this on a list change, an adapter change, a vm change or
            // invalidateAll; either argument may be null if the vm or the adapter is unset.
            RecyclerViewExtKt.setMultiAdapter(this.vRvWish, mAdapter, vmMcsListGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            TextViewBindingAdapter.setText(this.vTvWishCount, vmMfdNumberGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Every case reads mVm at click time and does nothing while it is null. Source ids map to
        // goUI as 1 to 1, 2 to 2, 3 to 3, 4 to 10, 5 to 11, 6 to 4, 7 to 5, 8 to 6, 9 to 7 and 10
        // to 9, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                WishViewModel model = mVm;
                // vm != null
                if (model != null) {
                    // vm.goUI(1)
                    model.goUI(1);
                }
                break;
            }
            case 2: {
                WishViewModel model = mVm;
                // vm != null
                if (model != null) {
                    // vm.goUI(2)
                    model.goUI(2);
                }
                break;
            }
            case 3: {
                WishViewModel model = mVm;
                // vm != null
                if (model != null) {
                    // vm.goUI(3)
                    model.goUI(3);
                }
                break;
            }
            case 4: {
                WishViewModel model = mVm;
                // vm != null
                if (model != null) {
                    // vm.goUI(10)
                    model.goUI(10);
                }
                break;
            }
            case 5: {
                WishViewModel model = mVm;
                // vm != null
                if (model != null) {
                    // vm.goUI(11)
                    model.goUI(11);
                }
                break;
            }
            case 6: {
                WishViewModel model = mVm;
                // vm != null
                if (model != null) {
                    // vm.goUI(4)
                    model.goUI(4);
                }
                break;
            }
            case 7: {
                WishViewModel model = mVm;
                // vm != null
                if (model != null) {
                    // vm.goUI(5)
                    model.goUI(5);
                }
                break;
            }
            case 8: {
                WishViewModel model = mVm;
                // vm != null
                if (model != null) {
                    // vm.goUI(6)
                    model.goUI(6);
                }
                break;
            }
            case 9: {
                WishViewModel model = mVm;
                // vm != null
                if (model != null) {
                    // vm.goUI(7)
                    model.goUI(7);
                }
                break;
            }
            case 10: {
                WishViewModel model = mVm;
                // vm != null
                if (model != null) {
                    // vm.goUI(9)
                    model.goUI(9);
                }
                break;
            }
        }
    }
}
