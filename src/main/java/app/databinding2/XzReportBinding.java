/*
 * Binds a report screen's views to a ToolXzReportVM view model and seven adapters, and redraws
 * only the views whose inputs changed. The constructor takes views out of a 58-slot array built by
 * ViewDataBinding.mapBindings, then calls invalidateAll, so the first executeBindings pass writes
 * every view. Seven LiveData values from the view model are watched through registration slots 0
 * to 6. When one changes, onFieldChange sets its bit in mDirtyFlags, and each setter also sets a
 * bit of its own. executeBindings takes and clears those bits under the object's lock, reads only
 * the values whose masks match, and then pushes them into text views, images, visibility helpers
 * and recycler adapters.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.pay.model.RecordModel;

import java.util.List;

import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.AnnulusView;
import oms.mmc.centerservice.widget.AskResView;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.QuadrantBgView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolXzReportVM;
import oms.mmc.liba_power.xzpp.adapter.ElementBean;
import oms.mmc.liba_power.xzpp.bean.XzPPReadAscSet;
import oms.mmc.liba_power.xzpp.bean.XzPPReadComposeX;
import oms.mmc.liba_power.xzpp.bean.XzPPReadData;
import oms.mmc.liba_power.xzpp.bean.XzPPReadElementSet;
import oms.mmc.liba_power.xzpp.bean.XzPPReadMoonSet;
import oms.mmc.liba_power.xzpp.bean.XzPPReadPatternSet;
import oms.mmc.liba_power.xzpp.bean.XzPPReadPowerSet;
import oms.mmc.liba_power.xzpp.bean.XzPPReadQuadrantSet;
import oms.mmc.liba_power.xzpp.bean.XzPPReadSunSet;

import oms.mmc.liba_power.xzpp.adapter.ElementAdapter;
import oms.mmc.liba_power.xzpp.adapter.PlanetAdapter;
import oms.mmc.liba_power.xzpp.adapter.PlanetBean;
import oms.mmc.liba_power.xzpp.adapter.PowerAdapter;

public class XzReportBinding extends ToolXzReportFragmentBinding {

    /**
     * No included layouts are declared, so mapBindings has no include slots to fill.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Puts these layout ids at fixed slots 46 to 57 of the bindings array. These views have
        // ids but no binding expressions, so the constructor passes them to the superclass and
        // never clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 46);
        sViewsWithIds.put(R.id.vBaseLoadView, 47);
        sViewsWithIds.put(R.id.vTvModeTitle, 48);
        sViewsWithIds.put(R.id.vAnnulusViewMode, 49);
        sViewsWithIds.put(R.id.vLlModelYou, 50);
        sViewsWithIds.put(R.id.vTvQuadrantTitle, 51);
        sViewsWithIds.put(R.id.vRlQuadrant, 52);
        sViewsWithIds.put(R.id.vQuadrantBgView, 53);
        sViewsWithIds.put(R.id.vLlQuadrantYou, 54);
        sViewsWithIds.put(R.id.vTvPowerTitle, 55);
        sViewsWithIds.put(R.id.vLlPowerYou, 56);
        sViewsWithIds.put(R.id.vMultipleUserView, 57);
    }

    /**
     * Views cast from the bindings array, each at the index set in the constructor. All of them
     * except llRoot are written by executeBindings.
     */
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvElement;
    @NonNull
    public final ImageView ivFirstIcon;
    @NonNull
    public final TextView tvFirstText;
    @NonNull
    public final ImageView ivSecondIcon;
    @NonNull
    public final ImageView ivThirdIcon;
    @NonNull
    public final TextView tvSecondText;
    @NonNull
    public final TextView tvTag1;
    @NonNull
    public final TextView tvConstellationDesc1;
    @NonNull
    public final ImageView ivFourthIcon;
    @NonNull
    public final TextView tvDataType13;
    @NonNull
    public final TextView tvTag2;
    @NonNull
    public final TextView tvConstellationDesc2;
    /**
     * Shown or hidden together with llShowAll, from the same isShowAll flag.
     */
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final ImageView ivFifthIcon;
    @NonNull
    public final TextView tvDataType3;
    @NonNull
    public final TextView tvMasterStartHouses;
    @NonNull
    public final ImageView ivSixthIcon;
    @NonNull
    public final TextView tvDataType4;
    @NonNull
    public final TextView tvMasterStartConstellation;
    /**
     * Gets its rounding only on a full invalidation. Its adapter and list are set again whenever
     * vm, the element list or elmentAdapter changes.
     */
    @NonNull
    public final RecyclerView rvElements;
    @NonNull
    public final TextView tvDataType10;
    @NonNull
    public final TextView tvDataType;
    @NonNull
    public final ImageView ivUserIcon;
    @NonNull
    public final TextView tvDataType9;
    @NonNull
    public final TextView tvPattern;
    @NonNull
    public final TextView tvDataType6;
    @NonNull
    public final TextView tvDataType1;
    @NonNull
    public final TextView tvQuadrant;
    @NonNull
    public final TextView tvDataType7;
    @NonNull
    public final TextView tvDataType2;
    @NonNull
    public final TextView tvPower;
    /**
     * Filled through CommonBindingExt.setAskResData from the view model's IMChatReportBean value.
     */
    @NonNull
    public final AskResView askResView;
    @NonNull
    public final LinearLayout llShowAll;
    @NonNull
    public final TextView tvDataType8;
    @NonNull
    public final ImageView ivIconOne;
    @NonNull
    public final TextView tvDataType5;
    /**
     * Pending-change bits, guarded by synchronized(this). Bits 0x1 to 0x40 are LiveData slots 0 to
     * 6. Then 0x80 is powerAdapter, 0x100 planetAdapter2, 0x200 vm, 0x400 planetAdapter3, 0x800
     * planetAdapter1, 0x1000 elmentAdapter and 0x2000 planetAdapter4. The bit 0x4000 means rebind
     * everything. The starting value of -1 has every bit set until invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;

    /**
     * Builds the 58-slot bindings array from the root view, then delegates to the array
     * constructor.
     */
    public XzReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to its view type, so the indices must match where mapBindings placed each
     * view. The 7 passed up is the number of LiveData registration slots that onFieldChange
     * switches over. setTag(null) clears the tags mapBindings used to locate each view.
     */
    public XzReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7, (TextView) bindings[5], (TextView) bindings[4], (AnnulusView) bindings[49], (BaseLoadView) bindings[47], (BaseTopView) bindings[46], (ImageView) bindings[2], (LinearLayout) bindings[50], (LinearLayout) bindings[56], (LinearLayout) bindings[54], (MultipleUserView) bindings[57], (QuadrantBgView) bindings[53], (RelativeLayout) bindings[52], (RecyclerView) bindings[42], (RecyclerView) bindings[37], (RecyclerView) bindings[38], (RecyclerView) bindings[36], (RecyclerView) bindings[35], (TextView) bindings[48], (TextView) bindings[55], (TextView) bindings[51]);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.ivFirstIcon = (ImageView) bindings[10];
        this.ivFirstIcon.setTag(null);
        this.tvFirstText = (TextView) bindings[11];
        this.tvFirstText.setTag(null);
        this.ivSecondIcon = (ImageView) bindings[12];
        this.ivSecondIcon.setTag(null);
        this.ivThirdIcon = (ImageView) bindings[13];
        this.ivThirdIcon.setTag(null);
        this.tvSecondText = (TextView) bindings[14];
        this.tvSecondText.setTag(null);
        this.tvTag1 = (TextView) bindings[15];
        this.tvTag1.setTag(null);
        this.tvConstellationDesc1 = (TextView) bindings[16];
        this.tvConstellationDesc1.setTag(null);
        this.ivFourthIcon = (ImageView) bindings[17];
        this.ivFourthIcon.setTag(null);
        this.tvDataType13 = (TextView) bindings[18];
        this.tvDataType13.setTag(null);
        this.tvTag2 = (TextView) bindings[19];
        this.tvTag2.setTag(null);
        this.tvConstellationDesc2 = (TextView) bindings[20];
        this.tvConstellationDesc2.setTag(null);
        this.llContent = (LinearLayout) bindings[21];
        this.llContent.setTag(null);
        this.ivFifthIcon = (ImageView) bindings[22];
        this.ivFifthIcon.setTag(null);
        this.tvDataType3 = (TextView) bindings[23];
        this.tvDataType3.setTag(null);
        this.tvMasterStartHouses = (TextView) bindings[24];
        this.tvMasterStartHouses.setTag(null);
        this.ivSixthIcon = (ImageView) bindings[25];
        this.ivSixthIcon.setTag(null);
        this.tvDataType4 = (TextView) bindings[26];
        this.tvDataType4.setTag(null);
        this.tvMasterStartConstellation = (TextView) bindings[27];
        this.tvMasterStartConstellation.setTag(null);
        this.rvElements = (RecyclerView) bindings[28];
        this.rvElements.setTag(null);
        this.tvDataType10 = (TextView) bindings[29];
        this.tvDataType10.setTag(null);
        this.tvDataType = (TextView) bindings[3];
        this.tvDataType.setTag(null);
        this.tvElement = (TextView) bindings[30];
        this.tvElement.setTag(null);
        this.ivUserIcon = (ImageView) bindings[31];
        this.ivUserIcon.setTag(null);
        this.tvDataType9 = (TextView) bindings[32];
        this.tvDataType9.setTag(null);
        this.tvPattern = (TextView) bindings[33];
        this.tvPattern.setTag(null);
        this.tvDataType6 = (TextView) bindings[34];
        this.tvDataType6.setTag(null);
        this.tvDataType1 = (TextView) bindings[39];
        this.tvDataType1.setTag(null);
        this.tvQuadrant = (TextView) bindings[40];
        this.tvQuadrant.setTag(null);
        this.tvDataType7 = (TextView) bindings[41];
        this.tvDataType7.setTag(null);
        this.tvDataType2 = (TextView) bindings[43];
        this.tvDataType2.setTag(null);
        this.tvPower = (TextView) bindings[44];
        this.tvPower.setTag(null);
        this.askResView = (AskResView) bindings[45];
        this.askResView.setTag(null);
        this.llShowAll = (LinearLayout) bindings[6];
        this.llShowAll.setTag(null);
        this.tvDataType8 = (TextView) bindings[7];
        this.tvDataType8.setTag(null);
        this.ivIconOne = (ImageView) bindings[8];
        this.ivIconOne.setTag(null);
        this.tvDataType5 = (TextView) bindings[9];
        this.tvDataType5.setTag(null);
        // Views held by the superclass carry the same kind of tags and are cleared the same way.
        this.tvDescribeContent.setTag(null);
        this.tvDescribeTittle.setTag(null);
        this.vIvXzBg.setTag(null);
        this.vRvPower.setTag(null);
        this.vRvQuadrant1.setTag(null);
        this.vRvQuadrant2.setTag(null);
        this.vRvQuadrant3.setTag(null);
        this.vRvQuadrant4.setTag(null);
        // invalidateAll must come last, after every field is assigned, because the rebind it
        // requests reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        // Any set bit means executeBindings still has work, including the 0x4000 full-invalidation
        // bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        // This assigns instead of OR-ing, which drops other pending bits. No view is skipped,
        // because every mask tested in executeBindings includes 0x4000.
        synchronized (this) {
            mDirtyFlags = 16384L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // the power list, 1 the user record, and so on up to 6 for the show-all flag. Any other
        // slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeMPowerList((MutableLiveData<List<PlanetBean>>) object, fieldId);
            case 1:
                return onChangeMUserRecord((MutableLiveData<RecordModel>) object, fieldId);
            case 2:
                return onChangeMElementList((MutableLiveData<List<ElementBean>>) object, fieldId);
            case 3:
                return onChangeLiveImChatReportBean((MutableLiveData<IMChatReportBean>) object, fieldId);
            case 4:
                return onChangeMUserIcon((MutableLiveData<Drawable>) object, fieldId);
            case 5:
                return onChangeMBean((MutableLiveData<XzPPReadData>) object, fieldId);
            case 6:
                return onChangeLiveIsShowAll((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-value change (fieldId equal to ExtraKeys._all) sets bit 0x1. Any other field id
     * returns false and leaves the flags alone. A true result makes the base class request a
     * rebind.
     */
    public final boolean onChangeMPowerList(MutableLiveData<List<PlanetBean>> MPowerList, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2. Its value feeds only tvName, through the record's name.
     */
    private boolean onChangeMUserRecord(MutableLiveData<RecordModel> MUserRecord, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4. It re-sets the rvElements adapter together with the element list.
     */
    public final boolean onChangeMElementList(MutableLiveData<List<ElementBean>> MElementList, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8. It refreshes askResView only.
     */
    private boolean onChangeLiveImChatReportBean(MutableLiveData<IMChatReportBean> LiveImChatReportBean, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10. It refreshes ivUserIcon only.
     */
    public final boolean onChangeMUserIcon(MutableLiveData<Drawable> MUserIcon, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 drives the largest group: every per-type text and icon, the set descriptions, and
     * the four quadrant lists.
     */
    private boolean onChangeMBean(MutableLiveData<XzPPReadData> MBean, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40. It drives the visibility of llContent and llShowAll.
     */
    public final boolean onChangeLiveIsShowAll(MutableLiveData<Boolean> LiveIsShowAll, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits. That change then gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The adapters and view model are read into locals once, so every write in this pass uses
        // the same objects even if a setter runs meanwhile.
        PowerAdapter powerAdapter = this.mPowerAdapter;
        PlanetAdapter planetAdapter2 = this.mPlanetAdapter2;
        ToolXzReportVM vm = this.mVm;
        PlanetAdapter planetAdapter3 = this.mPlanetAdapter3;
        PlanetAdapter planetAdapter1 = this.mPlanetAdapter1;
        ElementAdapter elmentAdapter = this.mElmentAdapter;
        PlanetAdapter planetAdapter4 = this.mPlanetAdapter4;

        // Each local keeps its default unless its read mask matches below. Each write block uses
        // the same mask as its read, so a default is written only when the value is really
        // missing, for example when vm is null.
        List<PlanetBean> powerList = null;
        String userName = null;
        List<ElementBean> elementList = null;
        IMChatReportBean imChatReportBean = null;
        Drawable userIcon = null;
        Drawable icon1 = null;
        Drawable icon2 = null;
        Drawable icon3 = null;
        Drawable icon4 = null;
        Drawable icon5 = null;
        Drawable icon6 = null;
        Drawable icon7 = null;
        Drawable icon8 = null;
        String data1 = null;
        String data2 = null;
        String data3 = null;
        String data4 = null;
        String data5 = null;
        String data6 = null;
        String data7 = null;
        String data8 = null;
        String data9 = null;
        String data10 = null;
        String data11 = null;
        String data12 = null;
        String data13 = null;
        String data14 = null;
        String sunConstellationTitle = null;
        String sunConstellationDesc = null;
        String elementDesc = null;
        String ascConstellationDesc = null;
        String ascTag = null;
        String masterStartConstellationDesc = null;
        String masterStartHousesDesc = null;
        String moonConstellationDesc = null;
        String moonTag = null;
        String patternDesc = null;
        String powerDesc = null;
        String quadrantDesc = null;
        List<String> one = null;
        List<String> two = null;
        List<String> three = null;
        List<String> four = null;
        boolean isShowAll = false;

        // 0x7fff covers every bit, so with nothing dirty all reads are skipped.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Mask 0x4281 is a full invalidation, vm (0x200), powerAdapter (0x80) or the power
            // list itself (0x1). The same mask guards the vRvPower write.
            if ((dirtyFlags & 0x4281L) != 0) {
                // read vm.mPowerList
                LiveData<List<PlanetBean>> mPowerList;
                if (vm != null) {
                    mPowerList = vm.getMPowerList();
                } else {
                    mPowerList = null;
                }
                // The slot is registered again on every read, so a new vm's LiveData replaces the
                // old observer. Passing null unregisters slot 0.
                updateLiveDataRegistration(0, mPowerList);
                powerList = (mPowerList != null) ? mPowerList.getValue() : null;
            }
            // Mask 0x4202 is a full invalidation, vm or the user record.
            if ((dirtyFlags & 0x4202L) != 0) {
                // read vm.mUserRecord
                LiveData<RecordModel> mUserRecord;
                if (vm != null) {
                    mUserRecord = vm.getMUserRecord();
                } else {
                    mUserRecord = null;
                }
                updateLiveDataRegistration(1, mUserRecord);
                // A missing LiveData, record or name leaves userName null, and tvName is then
                // cleared.
                RecordModel userRecord = (mUserRecord != null) ? mUserRecord.getValue() : null;
                userName = (userRecord != null) ? userRecord.getName() : null;
            }
            // Mask 0x5204 also includes elmentAdapter (0x1000), because a newly set adapter must
            // receive the current list again.
            if ((dirtyFlags & 0x5204L) != 0) {
                // read vm.mElementList
                LiveData<List<ElementBean>> mElementList;
                if (vm != null) {
                    mElementList = vm.getMElementList();
                } else {
                    mElementList = null;
                }
                updateLiveDataRegistration(2, mElementList);
                elementList = (mElementList != null) ? mElementList.getValue() : null;
            }
            // Mask 0x4208 is a full invalidation, vm or the chat report bean.
            if ((dirtyFlags & 0x4208L) != 0) {
                // read vm.liveImChatReportBean
                LiveData<IMChatReportBean> liveImChatReportBean;
                if (vm != null) {
                    liveImChatReportBean = vm.getLiveImChatReportBean();
                } else {
                    liveImChatReportBean = null;
                }
                updateLiveDataRegistration(3, liveImChatReportBean);
                imChatReportBean = (liveImChatReportBean != null) ? liveImChatReportBean.getValue() : null;
            }
            // Mask 0x4210 is a full invalidation, vm or the user icon.
            if ((dirtyFlags & 0x4210L) != 0) {
                // read vm.mUserIcon
                LiveData<Drawable> mUserIcon;
                if (vm != null) {
                    mUserIcon = vm.getMUserIcon();
                } else {
                    mUserIcon = null;
                }
                updateLiveDataRegistration(4, mUserIcon);
                userIcon = (mUserIcon != null) ? mUserIcon.getValue() : null;
            }
            // Mask 0x6f20 joins a full invalidation, vm, mBean and all four planet adapter bits
            // (0x100, 0x400, 0x800, 0x2000), because each quadrant recycler needs a list from the
            // bean. For example, setting only planetAdapter3 (0x400) still re-reads and
            // re-registers mBean, but fills only `three`.
            if ((dirtyFlags & 0x6f20L) != 0) {
                // read vm.mBean
                LiveData<XzPPReadData> mBean;
                if (vm != null) {
                    mBean = vm.getMBean();
                } else {
                    mBean = null;
                }
                updateLiveDataRegistration(5, mBean);
                XzPPReadData bean = (mBean != null) ? mBean.getValue() : null;

                // Texts, icons and set descriptions depend only on a full invalidation, vm and
                // mBean (0x4220), never on an adapter bit.
                if ((dirtyFlags & 0x4220L) != 0) {
                    // read the texts and icons per type from vm
                    if (vm != null) {
                        // bean is passed even when null; what comes back then is decided by
                        // getIconForType and getDataForType. Type numbers don't follow view order:
                        // icon3 goes to ivFirstIcon, and icon1 goes to vIvXzBg.
                        icon1 = vm.getIconForType(bean, 1);
                        data5 = vm.getDataForType(bean, 5);
                        data14 = vm.getDataForType(bean, 14);
                        data7 = vm.getDataForType(bean, 7);
                        icon8 = vm.getIconForType(bean, 8);
                        icon3 = vm.getIconForType(bean, 3);
                        data1 = vm.getDataForType(bean, 1);
                        icon7 = vm.getIconForType(bean, 7);
                        data8 = vm.getDataForType(bean, 8);
                        data11 = vm.getDataForType(bean, 11);
                        data3 = vm.getDataForType(bean, 3);
                        icon5 = vm.getIconForType(bean, 5);
                        data13 = vm.getDataForType(bean, 13);
                        data4 = vm.getDataForType(bean, 4);
                        icon2 = vm.getIconForType(bean, 2);
                        data6 = vm.getDataForType(bean, 6);
                        icon6 = vm.getIconForType(bean, 6);
                        data10 = vm.getDataForType(bean, 10);
                        icon4 = vm.getIconForType(bean, 4);
                        data9 = vm.getDataForType(bean, 9);
                        data2 = vm.getDataForType(bean, 2);
                        data12 = vm.getDataForType(bean, 12);
                    }
                    XzPPReadSunSet sunSet = null;
                    XzPPReadElementSet elementSet = null;
                    XzPPReadAscSet ascSet = null;
                    XzPPReadMoonSet moonSet = null;
                    XzPPReadPatternSet patternSet = null;
                    XzPPReadPowerSet powerSet = null;
                    // Each nested set is reached behind a null check, so a missing bean or set
                    // leaves its strings null and the matching views are cleared.
                    if (bean != null) {
                        sunSet = bean.getSun_set();
                        elementSet = bean.getElement_set();
                        ascSet = bean.getAsc_set();
                        moonSet = bean.getMoon_set();
                        patternSet = bean.getPattern_set();
                        powerSet = bean.getPower_set();
                    }
                    if (sunSet != null) {
                        sunConstellationTitle = sunSet.getConstellation_title();
                        sunConstellationDesc = sunSet.getConstellation_desc();
                    }
                    if (elementSet != null) {
                        elementDesc = elementSet.getElement_desc();
                    }
                    if (ascSet != null) {
                        ascConstellationDesc = ascSet.getConstellation_desc();
                        ascTag = ascSet.getTag();
                        masterStartConstellationDesc = ascSet.getMaster_start_constellation_desc();
                        masterStartHousesDesc = ascSet.getMaster_start_houses_desc();
                    }
                    if (moonSet != null) {
                        moonConstellationDesc = moonSet.getConstellation_desc();
                        moonTag = moonSet.getTag();
                    }
                    if (patternSet != null) {
                        patternDesc = patternSet.getPattern_desc();
                    }
                    if (powerSet != null) {
                        powerDesc = powerSet.getPower_desc();
                    }
                }

                // read vm.mBean.value.getQuadrant_set().getCompose()
                XzPPReadQuadrantSet quadrantSet = (bean != null) ? bean.getQuadrant_set() : null;
                XzPPReadComposeX compose = (quadrantSet != null) ? quadrantSet.getCompose() : null;
                // Each list has its own mask: two uses 0x4320 (planetAdapter2), three uses 0x4620
                // (planetAdapter3), four uses 0x6220 (planetAdapter4) and one uses 0x4a20
                // (planetAdapter1). A null compose leaves the list null.
                if ((dirtyFlags & 0x4320L) != 0 && compose != null) {
                    two = compose.getTwo();
                }
                if ((dirtyFlags & 0x4620L) != 0 && compose != null) {
                    three = compose.getThree();
                }
                if ((dirtyFlags & 0x6220L) != 0 && compose != null) {
                    four = compose.getFour();
                }
                if ((dirtyFlags & 0x4a20L) != 0 && compose != null) {
                    one = compose.getOne();
                }
                // quadrantDesc follows the text mask 0x4220, so an adapter change never rewrites
                // tvQuadrant.
                if ((dirtyFlags & 0x4220L) != 0 && quadrantSet != null) {
                    quadrantDesc = quadrantSet.getQuadrant_desc();
                }
            }
            // Mask 0x4240 is a full invalidation, vm or liveIsShowAll.
            if ((dirtyFlags & 0x4240L) != 0) {
                // read vm.liveIsShowAll
                LiveData<Boolean> liveIsShowAll;
                if (vm != null) {
                    liveIsShowAll = vm.getLiveIsShowAll();
                } else {
                    liveIsShowAll = null;
                }
                updateLiveDataRegistration(6, liveIsShowAll);
                // safeUnbox turns a null Boolean into false, so a missing vm, LiveData or value
                // gives isShowAll false.
                isShowAll = ViewDataBinding.safeUnbox((liveIsShowAll != null) ? liveIsShowAll.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x4202L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, userName);
        }
        // Writes the 22 per-type values (icons 1 to 8, data 1 to 14) and the set descriptions in
        // one block. vIvXzBg, tvDescribeContent and tvDescribeTittle are fields of the superclass.
        if ((dirtyFlags & 0x4220L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivFirstIcon, icon3);
            TextViewBindingAdapter.setText(this.tvFirstText, data4);
            ImageViewBindingAdapter.setImageDrawable(this.ivSecondIcon, icon4);
            ImageViewBindingAdapter.setImageDrawable(this.ivThirdIcon, icon5);
            TextViewBindingAdapter.setText(this.tvSecondText, data5);
            TextViewBindingAdapter.setText(this.tvTag1, moonTag);
            TextViewBindingAdapter.setText(this.tvConstellationDesc1, moonConstellationDesc);
            ImageViewBindingAdapter.setImageDrawable(this.ivFourthIcon, icon6);
            TextViewBindingAdapter.setText(this.tvDataType13, data6);
            TextViewBindingAdapter.setText(this.tvTag2, ascTag);
            TextViewBindingAdapter.setText(this.tvConstellationDesc2, ascConstellationDesc);
            ImageViewBindingAdapter.setImageDrawable(this.ivFifthIcon, icon7);
            TextViewBindingAdapter.setText(this.tvDataType3, data7);
            TextViewBindingAdapter.setText(this.tvMasterStartHouses, masterStartHousesDesc);
            ImageViewBindingAdapter.setImageDrawable(this.ivSixthIcon, icon8);
            TextViewBindingAdapter.setText(this.tvDataType4, data8);
            TextViewBindingAdapter.setText(this.tvMasterStartConstellation, masterStartConstellationDesc);
            TextViewBindingAdapter.setText(this.tvDataType10, data9);
            TextViewBindingAdapter.setText(this.tvDataType, data1);
            TextViewBindingAdapter.setText(this.tvElement, elementDesc);
            TextViewBindingAdapter.setText(this.tvDataType9, data10);
            TextViewBindingAdapter.setText(this.tvPattern, patternDesc);
            TextViewBindingAdapter.setText(this.tvDataType6, data11);
            TextViewBindingAdapter.setText(this.tvDataType1, data12);
            TextViewBindingAdapter.setText(this.tvQuadrant, quadrantDesc);
            TextViewBindingAdapter.setText(this.tvDataType7, data13);
            TextViewBindingAdapter.setText(this.tvDataType2, data14);
            TextViewBindingAdapter.setText(this.tvPower, powerDesc);
            TextViewBindingAdapter.setText(this.tvDataType8, data2);
            ImageViewBindingAdapter.setImageDrawable(this.ivIconOne, icon2);
            TextViewBindingAdapter.setText(this.tvDataType5, data3);
            TextViewBindingAdapter.setText(this.tvDescribeContent, sunConstellationDesc);
            TextViewBindingAdapter.setText(this.tvDescribeTittle, sunConstellationTitle);
            ImageViewBindingAdapter.setImageDrawable(this.vIvXzBg, icon1);
        }
        if ((dirtyFlags & 0x4240L) != 0) {
            // Both views take the same flag. What visible does for true or false is defined in
            // CommonBindingExt.
            CommonBindingExt.visible(this.llContent, isShowAll);
            CommonBindingExt.visible(this.llShowAll, isShowAll);
        }
        // Only a full invalidation reaches this block, so the 10.0F rounding runs on the first
        // pass and after each invalidateAll, but not on data changes.
        if ((dirtyFlags & 0x4000L) != 0) {
            CommonBindingExt.setRound(this.rvElements, 10.0F);
        }
        if ((dirtyFlags & 0x5204L) != 0) {
            // Runs when either the element list or elmentAdapter changes, handing both over
            // together.
            RecyclerViewExtKt.setAdapter(this.rvElements, elmentAdapter, elementList, null);
        }
        if ((dirtyFlags & 0x4210L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivUserIcon, userIcon);
        }
        if ((dirtyFlags & 0x4208L) != 0) {
            // imChatReportBean is null here when vm, its LiveData or the value is missing.
            CommonBindingExt.setAskResData(this.askResView, imChatReportBean);
        }
        if ((dirtyFlags & 0x4281L) != 0) {
            // Pairs powerAdapter with the power list, each time either one or vm changes.
            RecyclerViewExtKt.setAdapter(this.vRvPower, powerAdapter, powerList, null);
        }
        if ((dirtyFlags & 0x4a20L) != 0) {
            // Each quadrant recycler pairs planetAdapterN with the compose list of the same
            // number: 1 with one, 2 with two, 3 with three, 4 with four.
            RecyclerViewExtKt.setAdapter(this.vRvQuadrant1, planetAdapter1, one, null);
        }
        if ((dirtyFlags & 0x4320L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvQuadrant2, planetAdapter2, two, null);
        }
        if ((dirtyFlags & 0x4620L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvQuadrant3, planetAdapter3, three, null);
        }
        if ((dirtyFlags & 0x6220L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvQuadrant4, planetAdapter4, four, null);
        }

    }

    @Override
    public void setElmentAdapter(@Nullable ElementAdapter Adapter) {
        // Each setter stores its value, sets its own dirty bit, notifies observers of the property
        // and requests a rebind. Here 0x1000 re-runs only the element-list read and write.
        this.mElmentAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(ExtraKeys.elmentAdapter);
        super.requestRebind();
    }

    @Override
    public void setPlanetAdapter1(@Nullable PlanetAdapter Adapter) {
        // Bit 0x800 re-reads mBean and refreshes only vRvQuadrant1.
        this.mPlanetAdapter1 = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(ExtraKeys.planetAdapter1);
        super.requestRebind();
    }

    @Override
    public void setPlanetAdapter2(@Nullable PlanetAdapter Adapter) {
        // Bit 0x100 re-reads mBean and refreshes only vRvQuadrant2.
        this.mPlanetAdapter2 = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(ExtraKeys.planetAdapter2);
        super.requestRebind();
    }

    @Override
    public void setPlanetAdapter3(@Nullable PlanetAdapter Adapter) {
        // Bit 0x400 re-reads mBean and refreshes only vRvQuadrant3.
        this.mPlanetAdapter3 = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(ExtraKeys.planetAdapter3);
        super.requestRebind();
    }

    @Override
    public void setPlanetAdapter4(@Nullable PlanetAdapter Adapter) {
        // Bit 0x2000 re-reads mBean and refreshes only vRvQuadrant4.
        this.mPlanetAdapter4 = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(ExtraKeys.planetAdapter4);
        super.requestRebind();
    }

    @Override
    public void setPowerAdapter(@Nullable PowerAdapter Adapter) {
        // Bit 0x80 re-reads the power list and refreshes vRvPower.
        this.mPowerAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(ExtraKeys.powerAdapter);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable to its setter by id. A wrong object type throws ClassCastException at
        // the cast, and an unknown id returns false without changing any state.
        boolean handled = true;
        if (ExtraKeys.powerAdapter == variableId) {
            setPowerAdapter((PowerAdapter) variable);
        } else if (ExtraKeys.planetAdapter2 == variableId) {
            setPlanetAdapter2((PlanetAdapter) variable);
        } else if (ExtraKeys.vm == variableId) {
            setVm((ToolXzReportVM) variable);
        } else if (ExtraKeys.planetAdapter3 == variableId) {
            setPlanetAdapter3((PlanetAdapter) variable);
        } else if (ExtraKeys.planetAdapter1 == variableId) {
            setPlanetAdapter1((PlanetAdapter) variable);
        } else if (ExtraKeys.elmentAdapter == variableId) {
            setElmentAdapter((ElementAdapter) variable);
        } else if (ExtraKeys.planetAdapter4 == variableId) {
            setPlanetAdapter4((PlanetAdapter) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setVm(@Nullable ToolXzReportVM vm) {
        // Bit 0x200 is in every data mask, so a new view model re-reads and re-registers all seven
        // LiveData slots. It also rewrites every bound view, except the rounding that only a full
        // invalidation applies.
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }

}
