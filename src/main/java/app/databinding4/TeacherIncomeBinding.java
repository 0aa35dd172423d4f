/*
 * Binds a screen's views to a TeacherIncomeVm, an adapter and an item decoration. It fills text
 * views with income figures from the view model's income LiveData, shows one of two package blocks
 * based on the selected type, feeds the menu list into the RecyclerView adapter and pushes the
 * pull state into the refresh layout. Setters and LiveData callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, re-reads only the sources
 * whose bits are set and writes the results into views. Clicks on ten views reach
 * _internalCallbackOnClick through ItemClickListener source ids 1 to 10, and each handled id calls
 * into the vm.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback7.ItemClickListener;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.adapter.BaseMultiTypeAdapter;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.AdjustIncome;
import oms.mmc.lib_im.bean.CallIncome;
import oms.mmc.lib_im.bean.ConnectIncome;
import oms.mmc.lib_im.bean.GiftIncome;
import oms.mmc.lib_im.bean.GraphicsIncome;
import oms.mmc.lib_im.bean.IncomeData;
import oms.mmc.lib_im.bean.LuckyIncome;
import oms.mmc.lib_im.bean.MenuBean;
import oms.mmc.lib_im.bean.QuickIncome;
import oms.mmc.lib_im.bean.TotalIncome;
import oms.mmc.lib_im.vm.TeacherIncomeVm;
import loading.PullState;

public class TeacherIncomeBinding extends TeacherFragmentMainIncomeBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No included layouts take part, so mapBindings gets null for includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 38 to 80 of the array that mapBindings returns; the
     * constructor reads slots 0 to 37 as the views whose tags it clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 38);
        sViewsWithIds.put(R.id.tvCardTotalTitle, 39);
        sViewsWithIds.put(R.id.tv_income_3, 40);
        sViewsWithIds.put(R.id.guideConnect1, 41);
        sViewsWithIds.put(R.id.guideConnect2, 42);
        sViewsWithIds.put(R.id.guideConnect3, 43);
        sViewsWithIds.put(R.id.tvCardConnectTitle, 44);
        sViewsWithIds.put(R.id.tv_connect_1, 45);
        sViewsWithIds.put(R.id.tv_connect_2, 46);
        sViewsWithIds.put(R.id.tv_connect_3, 47);
        sViewsWithIds.put(R.id.tv_connect_4, 48);
        sViewsWithIds.put(R.id.tv_connect_5, 49);
        sViewsWithIds.put(R.id.tv_connect_6, 50);
        sViewsWithIds.put(R.id.guideQuick1, 51);
        sViewsWithIds.put(R.id.tvCardQuickTitle, 52);
        sViewsWithIds.put(R.id.tv_quick_1, 53);
        sViewsWithIds.put(R.id.tv_quick_2, 54);
        sViewsWithIds.put(R.id.guideConsult1, 55);
        sViewsWithIds.put(R.id.tvConsultTitle, 56);
        sViewsWithIds.put(R.id.tv_consult_2, 57);
        sViewsWithIds.put(R.id.tv_consult_3, 58);
        sViewsWithIds.put(R.id.guideConnectPackage1, 59);
        sViewsWithIds.put(R.id.tvConnectPackageTitle, 60);
        sViewsWithIds.put(R.id.tv_connect_package_2, 61);
        sViewsWithIds.put(R.id.tv_connect_package_3, 62);
        sViewsWithIds.put(R.id.guideMonthConnectPackage1, 63);
        sViewsWithIds.put(R.id.tvMonthConnectPackageTitle, 64);
        sViewsWithIds.put(R.id.guideConditioning, 65);
        sViewsWithIds.put(R.id.tvConditioningTitle, 66);
        sViewsWithIds.put(R.id.tv_conditioning_1, 67);
        sViewsWithIds.put(R.id.tv_conditioning_2, 68);
        sViewsWithIds.put(R.id.tv_conditioning_3, 69);
        sViewsWithIds.put(R.id.guideLuck, 70);
        sViewsWithIds.put(R.id.tvLuckTitle, 71);
        sViewsWithIds.put(R.id.tv_luck_1, 72);
        sViewsWithIds.put(R.id.tv_luck_2, 73);
        sViewsWithIds.put(R.id.tv_luck_3, 74);
        sViewsWithIds.put(R.id.guideGift, 75);
        sViewsWithIds.put(R.id.tvGiftTitle, 76);
        sViewsWithIds.put(R.id.tv_gift_1, 77);
        sViewsWithIds.put(R.id.tv_gift_2, 78);
        sViewsWithIds.put(R.id.tv_gift_3, 79);
        sViewsWithIds.put(R.id.tvCardUtilsTitle, 80);
    }

    // views
    @NonNull
    @SuppressWarnings("unused")
    public final ConstraintLayout rootLayout;
    /**
     * These twelve text views come from slots 22 to 36. Only the income-data branch of
     * executeBindings (mask 0x98) writes text into them.
     */
    @NonNull
    public final TextView tvCallAmount;
    @NonNull
    public final TextView tvMonthSettlement;
    @NonNull
    public final TextView tvMonthUnsettlement;
    @NonNull
    public final TextView tvAdjustCount;
    @NonNull
    public final TextView tvAdjustAmount;
    @NonNull
    public final TextView tvAdjustProfit;
    @NonNull
    public final TextView tvLuckyCount;
    @NonNull
    public final TextView tvLuckyAmount;
    @NonNull
    public final TextView tvLuckyProfit;
    @NonNull
    public final TextView tvGiftCount;
    @NonNull
    public final TextView tvGiftAmount;
    @NonNull
    public final TextView tvGiftProfit;
    /**
     * Taken from slot 37; it gets its decoration under mask 0xa0 and its adapter and items under
     * mask 0xd1.
     */
    @NonNull
    public final RecyclerView recyclerView;
    // listeners
    public final View.OnClickListener quickClickListener;
    /**
     * Each listener wraps this binding with a fixed source id, and _internalCallbackOnClick
     * switches on that id. The listeners are final and assigned in the constructor before
     * invalidateAll, so they exist by the first full rebind.
     */
    public final View.OnClickListener monthConnectPackageClickListener;
    public final View.OnClickListener consultClickListener;
    public final View.OnClickListener conditioningClickListener;
    public final View.OnClickListener dateClickListener;
    public final View.OnClickListener incomeTypeClickListener;
    public final View.OnClickListener connectClickListener;
    public final View.OnClickListener connectPackageClickListener;
    public final View.OnClickListener luckClickListener;
    public final View.OnClickListener giftClickListener;
    /**
     * Bit layout: 0x1 menuList, 0x2 pullState, 0x4 type, 0x8 incomeData, 0x10 vm, 0x20
     * itemDecoration, 0x40 adapter, 0x80 full rebind. It starts as -1, with every bit set, until
     * the constructor's invalidateAll replaces it with 0x80. Every read and write of the field
     * holds the lock on this.
     */
    public long mDirtyFlags = -1;

    /**
     * mapBindings walks the root view and returns an 81-slot array, indices 0 to 80, which the
     * other constructor casts into individual view fields.
     */
    public TeacherIncomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the array constructor, which does all view assignment, tag clearing and
        // listener setup.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }

    /**
     * The 4 passed to super is the number of LiveData observation slots. It matches the slots 0 to
     * 3 used with updateLiveDataRegistration and the cases in onFieldChange.
     */
    public TeacherIncomeBinding(DataBindingComponent bindingComponent, View root, Object[] object) {
        super(bindingComponent, root, 4
                , (ConstraintLayout) object[5]
                , (ConstraintLayout) object[18]
                , (ConstraintLayout) object[21]
                , (ConstraintLayout) object[12]
                , (ConstraintLayout) object[25]
                , (ConstraintLayout) object[15]
                , (ConstraintLayout) object[33]
                , (Guideline) object[65]
                , (View) object[41]
                , (Guideline) object[42]
                , (Guideline) object[43]
                , (Guideline) object[59]
                , (Guideline) object[55]
                , (Guideline) object[75]
                , (Guideline) object[70]
                , (Guideline) object[63]
                , (Guideline) object[51]
                , (ConstraintLayout) object[29]
                , (ConstraintLayout) object[38]
                , (TextView) object[44]
                , (TextView) object[52]
                , (TextView) object[39]
                , (TextView) object[80]
                , (TextView) object[67]
                , (TextView) object[68]
                , (TextView) object[69]
                , (TextView) object[66]
                , (TextView) object[45]
                , (TextView) object[46]
                , (TextView) object[47]
                , (TextView) object[48]
                , (TextView) object[49]
                , (TextView) object[50]
                , (TextView) object[6]
                , (TextView) object[11]
                , (TextView) object[8]
                , (TextView) object[61]
                , (TextView) object[62]
                , (TextView) object[19]
                , (TextView) object[20]
                , (TextView) object[60]
                , (TextView) object[10]
                , (TextView) object[7]
                , (TextView) object[9]
                , (TextView) object[57]
                , (TextView) object[58]
                , (TextView) object[16]
                , (TextView) object[17]
                , (TextView) object[56]
                , (AppCompatTextView) object[2]
                , (TextView) object[77]
                , (TextView) object[78]
                , (TextView) object[79]
                , (TextView) object[76]
                , (TextView) object[4]
                , (TextView) object[40]
                , (AppCompatTextView) object[1]
                , (TextView) object[72]
                , (TextView) object[73]
                , (TextView) object[74]
                , (TextView) object[71]
                , (TextView) object[64]
                , (TextView) object[53]
                , (TextView) object[54]
                , (TextView) object[14]
                , (TextView) object[13]
                , (SmartRefreshLayout) object[3]
        );

        // Binding tags on these views are cleared once mapping is done, so they no longer carry
        // mapping tags.
        this.blockConnect.setTag(null);
        this.blockConnectPackage.setTag(null);
        this.blockMonthConnectPackage.setTag(null);
        this.blockQuick.setTag(null);
        this.conditioningItem.setTag(null);
        this.consultItem.setTag(null);
        this.giftItem.setTag(null);
        this.luckItem.setTag(null);
        // Slot 0 is the layout root; the subclass keeps its own reference to it.
        this.rootLayout = (ConstraintLayout) object[0];
        this.rootLayout.setTag(null);
        this.tvCallAmount = (TextView) object[22];
        this.tvCallAmount.setTag(null);
        this.tvMonthSettlement = (TextView) object[23];
        this.tvMonthSettlement.setTag(null);
        this.tvMonthUnsettlement = (TextView) object[24];
        this.tvMonthUnsettlement.setTag(null);
        this.tvAdjustCount = (TextView) object[26];
        this.tvAdjustCount.setTag(null);
        this.tvAdjustAmount = (TextView) object[27];
        this.tvAdjustAmount.setTag(null);
        this.tvAdjustProfit = (TextView) object[28];
        this.tvAdjustProfit.setTag(null);
        this.tvLuckyCount = (TextView) object[30];
        this.tvLuckyCount.setTag(null);
        this.tvLuckyAmount = (TextView) object[31];
        this.tvLuckyAmount.setTag(null);
        this.tvLuckyProfit = (TextView) object[32];
        this.tvLuckyProfit.setTag(null);
        this.tvGiftCount = (TextView) object[34];
        this.tvGiftCount.setTag(null);
        this.tvGiftAmount = (TextView) object[35];
        this.tvGiftAmount.setTag(null);
        this.tvGiftProfit = (TextView) object[36];
        this.tvGiftProfit.setTag(null);
        this.recyclerView = (RecyclerView) object[37];
        this.recyclerView.setTag(null);
        this.tvConnectAmount.setTag(null);
        this.tvConnectFreeTimes.setTag(null);
        this.tvConnectNum.setTag(null);
        this.tvConnectPackageAmount.setTag(null);
        this.tvConnectPackageAmountAll.setTag(null);
        this.tvConnectPayTimes.setTag(null);
        this.tvConnectPreAmount.setTag(null);
        this.tvConnectTimes.setTag(null);
        this.tvConsultAmount.setTag(null);
        this.tvConsultAmountAll.setTag(null);
        this.tvDate.setTag(null);
        this.tvIncome.setTag(null);
        this.tvIncomeType.setTag(null);
        this.tvQuickAmount.setTag(null);
        this.tvQuickNum.setTag(null);
        this.vSmartRefresh.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        quickClickListener = new ItemClickListener(this, 4);
        monthConnectPackageClickListener = new ItemClickListener(this, 7);
        consultClickListener = new ItemClickListener(this, 5);
        conditioningClickListener = new ItemClickListener(this, 8);
        dateClickListener = new ItemClickListener(this, 2);
        incomeTypeClickListener = new ItemClickListener(this, 1);
        connectClickListener = new ItemClickListener(this, 3);
        connectPackageClickListener = new ItemClickListener(this, 6);
        luckClickListener = new ItemClickListener(this, 9);
        giftClickListener = new ItemClickListener(this, 10);
        // Must run last: it sets only the 0x80 bit, and every branch mask in executeBindings
        // includes 0x80, so the first pass binds all data and all click listeners.
        invalidateAll();
    }

    /**
     * Called through onFieldChange for slot 1. Only a whole-value change (ViewKeys._all) marks bit
     * 0x2 and returns true, which makes the base class request a rebind. Any other field id
     * returns false and the change is ignored.
     */
    private boolean onChangePullState(@NonNull MutableLiveData<PullState> pullState, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 callback; marks 0x8, so the next pass re-reads all income figures and rewrites every
     * income text view.
     */
    public final boolean onChangeIncomeData(@NonNull MutableLiveData<IncomeData> incomeData, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 callback; marks 0x1, so the next pass re-reads the menu list and hands it to the
     * adapter again.
     */
    public final boolean onChangeMenuList(@NonNull MutableLiveData<List<MenuBean>> menuList, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 callback; marks 0x4, so the next pass recomputes which of the two package blocks is
     * visible.
     */
    public final boolean onChangeType(@NonNull MutableLiveData<TeacherIncomeVm.IncomeType> type, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Ids 1 and 2 open the vm's type and date dialogs. Ids 3 to 10 open an order list with a
        // category string. Consult maps to "graphics" and conditioning to "adjust", while connect
        // package (6) and month connect package (7) both pass "call". Any other id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                TeacherIncomeVm vm = this.mVm;


                // mVm is read once into a local, and the null check and the call use that local.
                // While no view model is set, the click is silently dropped.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.showTypeDialog(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                TeacherIncomeVm vm = this.mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.showDateDialog(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                TeacherIncomeVm vm = this.mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.startOrderListUi(view, "connect");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                TeacherIncomeVm vm = this.mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.startOrderListUi(view, "quick");
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                TeacherIncomeVm vm = this.mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The consult block opens the order list under the "graphics" category,
                    // matching the graphics income fields it shows.
                    vm.startOrderListUi(view, "graphics");
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                TeacherIncomeVm vm = this.mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.startOrderListUi(view, "call");
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                TeacherIncomeVm vm = this.mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Same category as case 6, so both package blocks lead to the same order list.
                    vm.startOrderListUi(view, "call");
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                TeacherIncomeVm vm = this.mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The conditioning block opens the order list under "adjust", matching the
                    // adjust income figures.
                    vm.startOrderListUi(view, "adjust");
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                TeacherIncomeVm vm = this.mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.startOrderListUi(view, "lucky");
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                TeacherIncomeVm vm = this.mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.startOrderListUi(view, "gift");
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set. That covers the -1 starting value and any bit left
        // after a setter or LiveData change that has not been bound yet.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while binding runs
        // sets fresh bits and is picked up by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TeacherIncomeVm vm = this.mVm;
        // Variables are copied into locals once so that every branch below sees the same vm,
        // decoration and adapter even if a setter runs meanwhile.
        RecyclerView.ItemDecoration itemDecoration = this.mItemDecoration;
        BaseMultiTypeAdapter adapter = this.mAdapter;
        List<MenuBean> vmMenuListGetValue = null;
        PullState vmPullStateGetValue = null;
        boolean flagMonthConnect = false;
        boolean flagConnect = false;
        String connectNumIncome = null;
        String connectProfitIncome = null;
        String connectAmountIncome = null;
        String connectAllTimeIncome = null;
        String connectTimeIncome = null;
        String connectFreeTimeIncome = null;
        String graphicsProfitIncome = null;
        String graphicsAmountIncome = null;
        String giftProfitIncome = null;
        String giftAmountIncome = null;
        String giftOrderCountIncome = null;
        String monthSettlementIncome = null;
        String callAmountIncome = null;
        String monthUnsettlementIncome = null;
        String callProfitIncome = null;
        String adjustOrderCountIncome = null;
        String adjustProfitIncome = null;
        String adjustAmountIncome = null;
        String quickProfitIncome = null;
        String quickNumIncome = null;
        String luckyProfitIncome = null;
        String luckyAmountIncome = null;
        String luckyOrderCountIncome = null;
        String allIncome = null;

        // Mask 0xdf is every bit except 0x20. A decoration-only change (0x20) therefore skips all
        // LiveData reads and runs only the 0xa0 branch.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Mask 0xd1 means menuList, vm, adapter or full rebind. The adapter bit is included
            // because the list must be handed over again whenever the adapter changes. Example:
            // flags 0x1 give 0x1 & 0xd1 = 0x1, so this runs, but 0x1 & 0x92 = 0, so the pull state
            // is left alone.
            if ((dirtyFlags & 0xd1L) != 0) {
                LiveData<List<MenuBean>> vmMenuList = null;
                if (vm != null) {
                    // read vm.menuList
                    vmMenuList = vm.getMenuList();
                }
                // Slot 0 must match case 0 in onFieldChange. With no vm, null is passed, which
                // drops the observer for that slot.
                updateLiveDataRegistration(0, vmMenuList);

                if (vmMenuList != null) {
                    // read vm.menuList.getValue()
                    vmMenuListGetValue = vmMenuList.getValue();
                }
            }
            // Mask 0x92 means pullState, vm or full rebind; registration slot 1 matches case 1 in
            // onFieldChange.
            if ((dirtyFlags & 0x92L) != 0) {
                LiveData<PullState> vmPullState = null;
                if (vm != null) {
                    // read vm.pullState
                    vmPullState = vm.getPullState();
                }
                updateLiveDataRegistration(1, vmPullState);

                if (vmPullState != null) {
                    // read vm.pullState.getValue()
                    vmPullStateGetValue = vmPullState.getValue();
                }
            }
            // Mask 0x94 means type, vm or full rebind; slot 2 is registered so later type changes
            // arrive through onChangeType.
            if ((dirtyFlags & 0x94L) != 0) {
                LiveData<TeacherIncomeVm.IncomeType> vmType = null;
                if (vm != null) {
                    // read vm.type
                    vmType = vm.getType();
                }
                updateLiveDataRegistration(2, vmType);

                TeacherIncomeVm.IncomeType vmTypeGetValue = null;
                if (vmType != null) {
                    // read vm.type.getValue()
                    vmTypeGetValue = vmType.getValue();
                }
                // A null type value gives a null type string, which is still passed to
                // isMonthData.
                String vmTypeType = vmTypeGetValue != null ? vmTypeGetValue.getType() : null;

                if (vm != null) {
                    // read vm.isMonthData(vm.type.getValue().type)
                    flagMonthConnect = vm.isMonthData(vmTypeType);
                }
                // The two flags are always opposite, so exactly one package block is shown. With
                // no vm, flagMonthConnect stays false, which shows the connect package block and
                // hides the monthly one.
                flagConnect = !flagMonthConnect;
            }
            // Mask 0x98 means incomeData, vm or full rebind; slot 3 is registered here.
            if ((dirtyFlags & 0x98L) != 0) {
                LiveData<IncomeData> vmIncomeData = null;
                if (vm != null) {
                    // read vm.incomeData
                    vmIncomeData = vm.getIncomeData();
                }
                updateLiveDataRegistration(3, vmIncomeData);

                IncomeData vmIncomeDataGetValue = null;
                if (vmIncomeData != null) {
                    // read vm.incomeData.getValue()
                    vmIncomeDataGetValue = vmIncomeData.getValue();
                }

                ConnectIncome vmIncomeDataConnectIncome = null;
                GraphicsIncome vmIncomeDataGraphicsIncome = null;
                GiftIncome vmIncomeDataGiftIncome = null;
                CallIncome vmIncomeDataCallIncome = null;
                AdjustIncome vmIncomeDataAdjustIncome = null;
                QuickIncome vmIncomeDataQuickIncome = null;
                LuckyIncome vmIncomeDataLuckyIncome = null;
                TotalIncome vmIncomeDataTotalIncome = null;
                // Each nested income object is read only when its parent is present. A missing
                // parent leaves its strings null rather than throwing.
                if (vmIncomeDataGetValue != null) {
                    vmIncomeDataConnectIncome = vmIncomeDataGetValue.getConnect_income();
                    vmIncomeDataGraphicsIncome = vmIncomeDataGetValue.getGraphics_income();
                    vmIncomeDataGiftIncome = vmIncomeDataGetValue.getGift_income();
                    vmIncomeDataCallIncome = vmIncomeDataGetValue.getCall_income();
                    vmIncomeDataAdjustIncome = vmIncomeDataGetValue.getAdjust_income();
                    vmIncomeDataQuickIncome = vmIncomeDataGetValue.getQuick_income();
                    vmIncomeDataLuckyIncome = vmIncomeDataGetValue.getLucky_income();
                    vmIncomeDataTotalIncome = vmIncomeDataGetValue.getTotal_income();
                }

                String connectNum = null;
                String connectProfitFormat = null;
                String connectAmountFormat = null;
                String connectAllTime = null;
                String connectTime = null;
                String connectFreeTime = null;
                if (vmIncomeDataConnectIncome != null) {
                    connectNum = vmIncomeDataConnectIncome.getConnect_num();
                    connectProfitFormat = vmIncomeDataConnectIncome.getConnect_profit_format();
                    connectAmountFormat = vmIncomeDataConnectIncome.getConnect_amount_format();
                    connectAllTime = vmIncomeDataConnectIncome.getConnect_all_time();
                    connectTime = vmIncomeDataConnectIncome.getConnect_time();
                    connectFreeTime = vmIncomeDataConnectIncome.getConnect_free_time();
                }

                String graphicsProfitFormat = null;
                String graphicsAmountFormat = null;
                if (vmIncomeDataGraphicsIncome != null) {
                    graphicsProfitFormat = vmIncomeDataGraphicsIncome.getGraphics_profit_format();
                    graphicsAmountFormat = vmIncomeDataGraphicsIncome.getGraphics_amount_format();
                }

                String giftProfitFormat = null;
                String giftAmountFormat = null;
                String giftOrderCount = null;
                if (vmIncomeDataGiftIncome != null) {
                    giftProfitFormat = vmIncomeDataGiftIncome.getGift_profit_format();
                    giftAmountFormat = vmIncomeDataGiftIncome.getGift_amount_format();
                    giftOrderCount = vmIncomeDataGiftIncome.getGift_order_count();
                }

                String monthSettlementAmount = null;
                String callAmountFormat = null;
                String monthUnsettlementAmount = null;
                String callProfitFormat = null;
                if (vmIncomeDataCallIncome != null) {
                    monthSettlementAmount = vmIncomeDataCallIncome.getMonth_settlement_amount();
                    callAmountFormat = vmIncomeDataCallIncome.getCall_amount_format();
                    monthUnsettlementAmount = vmIncomeDataCallIncome.getMonth_unsettlement_amount();
                    callProfitFormat = vmIncomeDataCallIncome.getCall_profit_format();
                }

                String adjustOrderCount = null;
                String adjustProfitFormat = null;
                String adjustAmountFormat = null;
                if (vmIncomeDataAdjustIncome != null) {
                    adjustOrderCount = vmIncomeDataAdjustIncome.getAdjust_order_count();
                    adjustProfitFormat = vmIncomeDataAdjustIncome.getAdjust_profit_format();
                    adjustAmountFormat = vmIncomeDataAdjustIncome.getAdjust_amount_format();
                }

                String quickProfitFormat = null;
                String quickNum = null;
                if (vmIncomeDataQuickIncome != null) {
                    quickProfitFormat = vmIncomeDataQuickIncome.getQuick_profit_format();
                    quickNum = vmIncomeDataQuickIncome.getQuick_num();
                }

                String luckyProfitFormat = null;
                String luckyAmountFormat = null;
                String luckyOrderCount = null;
                if (vmIncomeDataLuckyIncome != null) {
                    luckyProfitFormat = vmIncomeDataLuckyIncome.getLucky_profit_format();
                    luckyAmountFormat = vmIncomeDataLuckyIncome.getLucky_amount_format();
                    luckyOrderCount = vmIncomeDataLuckyIncome.getLucky_order_count();
                }

                String newAllIncomeFormat = vmIncomeDataTotalIncome != null ? vmIncomeDataTotalIncome.getNew_all_income_format() : null;

                // Every raw value, including nulls from missing sections, goes through
                // vm.getIncome before display. With no vm, every text stays null and the views are
                // set to null text.
                if (vm != null) {
                    connectNumIncome = vm.getIncome(connectNum);
                    connectProfitIncome = vm.getIncome(connectProfitFormat);
                    connectAmountIncome = vm.getIncome(connectAmountFormat);
                    connectAllTimeIncome = vm.getIncome(connectAllTime);
                    connectTimeIncome = vm.getIncome(connectTime);
                    connectFreeTimeIncome = vm.getIncome(connectFreeTime);
                    graphicsProfitIncome = vm.getIncome(graphicsProfitFormat);
                    graphicsAmountIncome = vm.getIncome(graphicsAmountFormat);
                    giftProfitIncome = vm.getIncome(giftProfitFormat);
                    giftAmountIncome = vm.getIncome(giftAmountFormat);
                    giftOrderCountIncome = vm.getIncome(giftOrderCount);
                    monthSettlementIncome = vm.getIncome(monthSettlementAmount);
                    callAmountIncome = vm.getIncome(callAmountFormat);
                    monthUnsettlementIncome = vm.getIncome(monthUnsettlementAmount);
                    callProfitIncome = vm.getIncome(callProfitFormat);
                    adjustOrderCountIncome = vm.getIncome(adjustOrderCount);
                    adjustProfitIncome = vm.getIncome(adjustProfitFormat);
                    adjustAmountIncome = vm.getIncome(adjustAmountFormat);
                    quickProfitIncome = vm.getIncome(quickProfitFormat);
                    quickNumIncome = vm.getIncome(quickNum);
                    luckyProfitIncome = vm.getIncome(luckyProfitFormat);
                    luckyAmountIncome = vm.getIncome(luckyAmountFormat);
                    luckyOrderCountIncome = vm.getIncome(luckyOrderCount);
                    allIncome = vm.getIncome(newAllIncomeFormat);
                }
            }
        }
        // 0x80 is only set by invalidateAll, so click listeners are bound once
        if ((dirtyFlags & 0x80L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.blockConnect, this.connectClickListener);
            CommonBindingExt.onClickWithDebouncing(this.blockConnectPackage, this.connectPackageClickListener);
            CommonBindingExt.onClickWithDebouncing(this.blockMonthConnectPackage, this.monthConnectPackageClickListener);
            CommonBindingExt.onClickWithDebouncing(this.blockQuick, this.quickClickListener);
            CommonBindingExt.onClickWithDebouncing(this.conditioningItem, this.conditioningClickListener);
            CommonBindingExt.onClickWithDebouncing(this.consultItem, this.consultClickListener);
            CommonBindingExt.onClickWithDebouncing(this.giftItem, this.giftClickListener);
            CommonBindingExt.onClickWithDebouncing(this.luckItem, this.luckClickListener);
            CommonBindingExt.onClickWithDebouncing(this.tvDate, this.dateClickListener);
            CommonBindingExt.onClickWithDebouncing(this.tvIncomeType, this.incomeTypeClickListener);
        }
        // Re-evaluated whenever the type, the vm or a full rebind is pending, using the flags
        // computed in the 0x94 branch above.
        if ((dirtyFlags & 0x94L) != 0) {
            CommonBindingExt.visible(this.blockConnectPackage, flagConnect);
            CommonBindingExt.visible(this.blockMonthConnectPackage, flagMonthConnect);
        }
        // Text is written only under the same mask that computed these strings. A pass that
        // skipped the income read therefore never overwrites the views with the initial nulls.
        if ((dirtyFlags & 0x98L) != 0) {
            TextViewBindingAdapter.setText(this.tvCallAmount, callAmountIncome);

            TextViewBindingAdapter.setText(this.tvMonthSettlement, monthSettlementIncome);

            TextViewBindingAdapter.setText(this.tvMonthUnsettlement, monthUnsettlementIncome);

            TextViewBindingAdapter.setText(this.tvAdjustCount, adjustOrderCountIncome);

            TextViewBindingAdapter.setText(this.tvAdjustAmount, adjustAmountIncome);

            TextViewBindingAdapter.setText(this.tvAdjustProfit, adjustProfitIncome);

            TextViewBindingAdapter.setText(this.tvLuckyCount, luckyOrderCountIncome);

            TextViewBindingAdapter.setText(this.tvLuckyAmount, luckyAmountIncome);

            TextViewBindingAdapter.setText(this.tvLuckyProfit, luckyProfitIncome);

            TextViewBindingAdapter.setText(this.tvGiftCount, giftOrderCountIncome);

            TextViewBindingAdapter.setText(this.tvGiftAmount, giftAmountIncome);

            TextViewBindingAdapter.setText(this.tvGiftProfit, giftProfitIncome);

            TextViewBindingAdapter.setText(this.tvConnectAmount, connectAmountIncome);

            TextViewBindingAdapter.setText(this.tvConnectFreeTimes, connectFreeTimeIncome);

            TextViewBindingAdapter.setText(this.tvConnectNum, connectNumIncome);

            // The connect package amount and total show the call income amount and profit.
            // tvConnectPackageAmount shows the same string as tvCallAmount.
            TextViewBindingAdapter.setText(this.tvConnectPackageAmount, callAmountIncome);

            TextViewBindingAdapter.setText(this.tvConnectPackageAmountAll, callProfitIncome);

            // The pay-times view shows connect_time, while tvConnectTimes below shows
            // connect_all_time.
            TextViewBindingAdapter.setText(this.tvConnectPayTimes, connectTimeIncome);

            TextViewBindingAdapter.setText(this.tvConnectPreAmount, connectProfitIncome);

            TextViewBindingAdapter.setText(this.tvConnectTimes, connectAllTimeIncome);

            TextViewBindingAdapter.setText(this.tvConsultAmount, graphicsAmountIncome);

            TextViewBindingAdapter.setText(this.tvConsultAmountAll, graphicsProfitIncome);

            TextViewBindingAdapter.setText(this.tvIncome, allIncome);

            // The quick amount view shows the quick profit figure; no quick amount field is read.
            TextViewBindingAdapter.setText(this.tvQuickAmount, quickProfitIncome);

            TextViewBindingAdapter.setText(this.tvQuickNum, quickNumIncome);
        }
        // Mask 0xa0 means itemDecoration or full rebind; the decoration is reapplied only when it
        // was replaced.
        if ((dirtyFlags & 0xa0L) != 0) {
            DataBindingExt.setDecoration(this.recyclerView, itemDecoration);
        }
        // The adapter and the current menu list are bound together, with the two trailing
        // arguments fixed to null.
        if ((dirtyFlags & 0xd1L) != 0) {
            DataBindingExt.setAdapter(this.recyclerView, adapter, vmMenuListGetValue, null, null);
        }
        // The latest pull state value is pushed into the refresh layout; it can be null when there
        // is no vm or no value yet.
        if ((dirtyFlags & 0x92L) != 0) {
            DataBindingExt.setPullState(this.vSmartRefresh, vmPullStateGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough here, because 0x80 on its own enables every
            // branch in executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(@Nullable BaseMultiTypeAdapter adapter) {
        // Storing the adapter and setting 0x40 makes the next pass re-run only the adapter branch
        // (0xd1), not the text or visibility work.
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(ViewKeys.adapter);
        super.requestRebind();
    }

    @Override
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration) {
        // Setting 0x20 triggers only the decoration branch, since 0x20 lies outside 0xdf and every
        // other mask.
        this.mItemDecoration = itemDecoration;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(ViewKeys.itemDecoration);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Casts without checking, so a value of the wrong type for a known id throws
        // ClassCastException. Unknown ids return false so the caller can tell the variable was not
        // taken.
        if (ViewKeys.vm == variableId) {
            setVm((TeacherIncomeVm) variable);
        } else if (ViewKeys.itemDecoration == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        } else if (ViewKeys.adapter == variableId) {
            setAdapter((BaseMultiTypeAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable TeacherIncomeVm vm) {
        // Bit 0x10 lies in the 0x92, 0x94, 0x98 and 0xd1 masks. A new vm therefore re-reads and
        // re-registers all four LiveData sources, and observers of the old vm's LiveData are
        // swapped out.
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(ViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes LiveData change callbacks by registration slot; an unknown slot returns false and
        // no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeMenuList((MutableLiveData) object, fieldId);
            case 1:
                return onChangePullState((MutableLiveData) object, fieldId);
            case 2:
                return onChangeType((MutableLiveData) object, fieldId);
            case 3:
                return onChangeIncomeData((MutableLiveData) object, fieldId);
        }
        return false;
    }
}
