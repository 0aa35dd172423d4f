/*
 * Binds a read-out screen's views to an XzPPReadModel view model and seven adapters, and refreshes
 * only the views whose inputs changed. Setters and LiveData change callbacks each OR one bit into
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits. It reads
 * the view model's five LiveData values: the power list, the user record, the element list, the
 * user icon, and a bean holding sun, moon, ascendant, element, pattern, power and quadrant
 * sections. It pushes text, drawables and list data into every view whose mask overlaps the
 * snapshot. Reading each LiveData also registers it in a numbered slot, and onFieldChange maps a
 * change in that slot back to its bit; every access to mDirtyFlags is guarded by the binding's own
 * monitor.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.pay.model.RecordModel;

import java.util.List;

import oms.mmc.liba_power.xzpp.adapter.ElementAdapter;
import oms.mmc.liba_power.xzpp.adapter.PlanetAdapter;
import oms.mmc.liba_power.xzpp.adapter.PlanetBean;
import oms.mmc.liba_power.xzpp.adapter.PowerAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.AnnulusView;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.QuadrantBgView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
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
import oms.mmc.liba_power.xzpp.model.XzPPReadModel;

/**
 * Passes twenty views to its super constructor: two text views, the background image, the power
 * and four quadrant lists, and several views found by id. It also relies on inherited fields (mVm
 * and the adapter fields) to hold the variables set here.
 */
public class XzPPReadBinding extends XzPPActivityReadBinding {

    /**
     * No layouts are included, so mapBindings receives null for included-layout lookup.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id; slots 43 to 53 all lie
     * past the slots 0 to 42 whose views get their tags cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Filled once when the class loads and only read afterwards, through mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseLoadView, 43);
        sViewsWithIds.put(R.id.vTvModeTitle, 44);
        sViewsWithIds.put(R.id.vAnnulusViewMode, 45);
        sViewsWithIds.put(R.id.vLlModelYou, 46);
        sViewsWithIds.put(R.id.vTvQuadrantTitle, 47);
        sViewsWithIds.put(R.id.vRlQuadrant, 48);
        sViewsWithIds.put(R.id.vQuadrantBgView, 49);
        sViewsWithIds.put(R.id.vLlQuadrantYou, 50);
        sViewsWithIds.put(R.id.vTvPowerTitle, 51);
        sViewsWithIds.put(R.id.vLlPowerYou, 52);
        sViewsWithIds.put(R.id.vMultipleUserView, 53);
    }

    // views
    public final LinearLayout rootLayout;
    /**
     * These view fields are written only in the constructor and only updated by executeBindings;
     * their slot numbers in bindings0 are given where they are assigned.
     */
    public final TextView tvUserName;
    public final TextView tvElementText;
    public final ImageView ivElementIcon;
    public final ImageView ivPowerIcon;
    public final TextView tvPowerText;
    public final TextView tvPowerTag;
    public final TextView tvPowerDesc;
    public final ImageView ivQuadrantIcon;
    public final TextView tvQuadrantText;
    public final TextView tvQuadrantTag;
    public final TextView tvQuadrantDesc;
    public final ImageView ivMoonIcon;
    public final TextView tvMoonText;
    public final TextView tvMoonHouses;
    public final ImageView ivAscIcon;
    public final TextView tvAscText;
    public final TextView tvAscDesc;
    public final RecyclerView rvElements;
    public final TextView tvPatternText;
    public final TextView tvPatternDesc;
    public final ImageView ivUserIcon;
    public final TextView tvUserDesc;
    public final TextView tvSunDesc;
    public final TextView tvSunTag;
    public final TextView tvSunText;
    public final TextView tvMoonDesc;
    public final TextView tvQuadrantDesc2;
    public final TextView tvPlanetText;
    public final TextView tvPlanetDesc;
    public final TextView tvPowerDesc2;
    public final TextView tvConstellationText;
    public final ImageView ivPlanetIcon;
    public final TextView tvPlanetTag;
    public final ImageView ivConstellationIcon;
    // variables
    // dirty bits: 0x1 power list, 0x2 user record, 0x4 element list, 0x8 user icon, 0x10 bean,
    // 0x20..0x800 bound variables, 0x1000 full rebind
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks root1's view tree and fills a 54-slot array, which
     * the second constructor then unpacks.
     */
    public XzPPReadBinding(DataBindingComponent root0, View root1) {
        // 54 is the slot count, 43 slots for views with cleared tags plus the 11 id-mapped slots
        // above.
        this(root0, root1, ViewDataBinding.mapBindings(root0, root1, 54, sIncludes, sViewsWithIds));
    }

    /**
     * Expects bindings0 laid out as mapBindings produced it; each cast throws ClassCastException
     * if a slot holds a view of another type.
     */
    public XzPPReadBinding(DataBindingComponent root0, View root1, Object[] bindings0) {
        // The leading 5 is the number of observer slots this binding uses, matching the
        // localFieldId cases 0 to 4 in onFieldChange and the slots passed to
        // updateLiveDataRegistration.
        super(root0, root1, 5
                , (android.widget.TextView) bindings0[5]
                , (android.widget.TextView) bindings0[4]
                , (oms.mmc.centerservice.widget.AnnulusView) bindings0[45]
                , (oms.mmc.centerservice.widget.BaseLoadView) bindings0[43]
                , (android.widget.ImageView) bindings0[2]
                , (android.widget.LinearLayout) bindings0[46]
                , (android.widget.LinearLayout) bindings0[52]
                , (android.widget.LinearLayout) bindings0[50]
                , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings0[53]
                , (oms.mmc.centerservice.widget.QuadrantBgView) bindings0[49]
                , (android.widget.RelativeLayout) bindings0[48]
                , (androidx.recyclerview.widget.RecyclerView) bindings0[40]
                , (androidx.recyclerview.widget.RecyclerView) bindings0[35]
                , (androidx.recyclerview.widget.RecyclerView) bindings0[36]
                , (androidx.recyclerview.widget.RecyclerView) bindings0[34]
                , (androidx.recyclerview.widget.RecyclerView) bindings0[33]
                , (android.widget.TextView) bindings0[44]
                , (android.widget.TextView) bindings0[51]
                , (android.widget.TextView) bindings0[47]
        );
        // Each bound view's tag is cleared after lookup, so the marker tag mapBindings used to
        // find it does not linger where other code may read getTag().
        this.rootLayout = (android.widget.LinearLayout) bindings0[0];
        this.rootLayout.setTag(null);
        this.tvUserName = (TextView) bindings0[1];
        this.tvUserName.setTag(null);
        this.tvElementText = (TextView) bindings0[10];
        this.tvElementText.setTag(null);
        this.ivElementIcon = (ImageView) bindings0[11];
        this.ivElementIcon.setTag(null);
        this.ivPowerIcon = (ImageView) bindings0[12];
        this.ivPowerIcon.setTag(null);
        this.tvPowerText = (TextView) bindings0[13];
        this.tvPowerText.setTag(null);
        this.tvPowerTag = (TextView) bindings0[14];
        this.tvPowerTag.setTag(null);
        this.tvPowerDesc = (TextView) bindings0[15];
        this.tvPowerDesc.setTag(null);
        this.ivQuadrantIcon = (ImageView) bindings0[16];
        this.ivQuadrantIcon.setTag(null);
        this.tvQuadrantText = (TextView) bindings0[17];
        this.tvQuadrantText.setTag(null);
        this.tvQuadrantTag = (TextView) bindings0[18];
        this.tvQuadrantTag.setTag(null);
        this.tvQuadrantDesc = (TextView) bindings0[19];
        this.tvQuadrantDesc.setTag(null);
        this.ivMoonIcon = (ImageView) bindings0[20];
        this.ivMoonIcon.setTag(null);
        this.tvMoonText = (TextView) bindings0[21];
        this.tvMoonText.setTag(null);
        this.tvMoonHouses = (TextView) bindings0[22];
        this.tvMoonHouses.setTag(null);
        this.ivAscIcon = (ImageView) bindings0[23];
        this.ivAscIcon.setTag(null);
        this.tvAscText = (TextView) bindings0[24];
        this.tvAscText.setTag(null);
        this.tvAscDesc = (TextView) bindings0[25];
        this.tvAscDesc.setTag(null);
        this.rvElements = (RecyclerView) bindings0[26];
        this.rvElements.setTag(null);
        this.tvPatternText = (TextView) bindings0[27];
        this.tvPatternText.setTag(null);
        this.tvPatternDesc = (TextView) bindings0[28];
        this.tvPatternDesc.setTag(null);
        this.ivUserIcon = (ImageView) bindings0[29];
        this.ivUserIcon.setTag(null);
        this.tvUserDesc = (TextView) bindings0[3];
        this.tvUserDesc.setTag(null);
        this.tvSunDesc = (TextView) bindings0[30];
        this.tvSunDesc.setTag(null);
        this.tvSunTag = (TextView) bindings0[31];
        this.tvSunTag.setTag(null);
        this.tvSunText = (TextView) bindings0[32];
        this.tvSunText.setTag(null);
        this.tvMoonDesc = (TextView) bindings0[37];
        this.tvMoonDesc.setTag(null);
        this.tvQuadrantDesc2 = (TextView) bindings0[38];
        this.tvQuadrantDesc2.setTag(null);
        this.tvPlanetText = (TextView) bindings0[39];
        this.tvPlanetText.setTag(null);
        this.tvPlanetDesc = (TextView) bindings0[41];
        this.tvPlanetDesc.setTag(null);
        this.tvPowerDesc2 = (TextView) bindings0[42];
        this.tvPowerDesc2.setTag(null);
        this.tvConstellationText = (TextView) bindings0[6];
        this.tvConstellationText.setTag(null);
        this.ivPlanetIcon = (ImageView) bindings0[7];
        this.ivPlanetIcon.setTag(null);
        this.tvPlanetTag = (TextView) bindings0[8];
        this.tvPlanetTag.setTag(null);
        this.ivConstellationIcon = (ImageView) bindings0[9];
        this.ivConstellationIcon.setTag(null);
        // The eight inherited views that receive bound values get the same clearing; the inherited
        // id-mapped views are left as they are.
        this.tvDescribeContent.setTag(null);
        this.tvDescribeTittle.setTag(null);
        this.vIvXzBg.setTag(null);
        this.vRvPower.setTag(null);
        this.vRvQuadrant1.setTag(null);
        this.vRvQuadrant2.setTag(null);
        this.vRvQuadrant3.setTag(null);
        this.vRvQuadrant4.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root1);
        // Overwrites the all-ones initial flags with the full-rebind bit and schedules the first
        // executeBindings, so every view gets a first value even if no variable is ever set.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags; no pending bit is lost because every mask tested in
     * executeBindings includes 0x1000.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; this binding has no child bindings to
     * consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id to its typed setter and returns false for an id this layout does not
     * declare, so the caller can tell the value was ignored. A value of the wrong type for a known
     * id throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (ExtraKeys.powerAdapter == variableId) {
            setPowerAdapter((PowerAdapter) variable);
        } else if (ExtraKeys.planetAdapter2 == variableId) {
            setPlanetAdapter2((PlanetAdapter) variable);
        } else if (ExtraKeys.vm == variableId) {
            setVm((XzPPReadModel) variable);
        } else if (ExtraKeys.planetAdapter3 == variableId) {
            setPlanetAdapter3((PlanetAdapter) variable);
        } else if (ExtraKeys.planetAdapter1 == variableId) {
            setPlanetAdapter1((PlanetAdapter) variable);
        } else if (ExtraKeys.elmentAdapter == variableId) {
            setElmentAdapter((ElementAdapter) variable);
        } else if (ExtraKeys.planetAdapter4 == variableId) {
            setPlanetAdapter4((PlanetAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the adapter, sets bit 0x20 and schedules a rebind. Apart from the 0x1fff gate, 0x20
     * appears only in mask 0x10a1, so only vRvPower is rebound, with the current power list.
     */
    @Override
    public void setPowerAdapter(PowerAdapter PowerAdapter) {
        this.mPowerAdapter = PowerAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells property-change callbacks registered on this binding which variable id changed;
        // the rebind is requested separately on the next line.
        notifyPropertyChanged(ExtraKeys.powerAdapter);
        super.requestRebind();
    }

    /**
     * Bit 0x40 is tested only by masks 0x1bd0 and 0x10d0. With just this bit dirty,
     * executeBindings re-reads the bean, skips the 0x1090 text block, fetches compose.getTwo() and
     * rebinds only vRvQuadrant2.
     */
    @Override
    public void setPlanetAdapter2(PlanetAdapter PlanetAdapter2) {
        this.mPlanetAdapter2 = PlanetAdapter2;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(ExtraKeys.planetAdapter2);
        super.requestRebind();
    }

    /**
     * Bit 0x80 appears in every mask except the plain 0x1000 test. A new view model therefore
     * makes executeBindings re-read and re-register all five LiveData objects and refresh every
     * bound view except the corner rounding.
     */
    @Override
    public void setVm(XzPPReadModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }

    /**
     * Bit 0x100 is tested only by 0x1bd0 and 0x1190, so only vRvQuadrant3 is rebound, after the
     * bean is re-read to fetch compose.getThree().
     */
    @Override
    public void setPlanetAdapter3(PlanetAdapter PlanetAdapter3) {
        this.mPlanetAdapter3 = PlanetAdapter3;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(ExtraKeys.planetAdapter3);
        super.requestRebind();
    }

    /**
     * Bit 0x200 is tested only by masks 0x1bd0 and 0x1290, so only vRvQuadrant1 is rebound, with
     * compose.getOne().
     */
    @Override
    public void setPlanetAdapter1(PlanetAdapter PlanetAdapter1) {
        this.mPlanetAdapter1 = PlanetAdapter1;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(ExtraKeys.planetAdapter1);
        super.requestRebind();
    }

    /**
     * Bit 0x400 only reaches mask 0x1484, so only rvElements gets the new adapter, together with
     * the current element list.
     */
    @Override
    public void setElmentAdapter(ElementAdapter ElmentAdapter) {
        this.mElmentAdapter = ElmentAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(ExtraKeys.elmentAdapter);
        super.requestRebind();
    }

    /**
     * Bit 0x800 is tested only by masks 0x1bd0 and 0x1890, so only vRvQuadrant4 is rebound, with
     * compose.getFour().
     */
    @Override
    public void setPlanetAdapter4(PlanetAdapter PlanetAdapter4) {
        this.mPlanetAdapter4 = PlanetAdapter4;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(ExtraKeys.planetAdapter4);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData emits. localFieldId is the slot number given to
     * updateLiveDataRegistration in executeBindings: 0 power list, 1 user record, 2 element list,
     * 3 user icon, 4 bean. Returning true makes the base class request a rebind; any other slot
     * returns false and changes nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePowerList((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeUserRecord((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeElementList((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeUserIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeBeanLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1 only when fieldId equals ExtraKeys._all; any other field id is reported as no
     * change.
     */
    private boolean onChangePowerList(androidx.lifecycle.MutableLiveData<List<PlanetBean>> PowerList
            , int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for bit 0x2, which drives only tvUserName through mask 0x1082.
     */
    private boolean onChangeUserRecord(androidx.lifecycle.MutableLiveData<RecordModel> UserRecord
            , int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives only the rvElements list, through mask 0x1484.
     */
    private boolean onChangeElementList(androidx.lifecycle.MutableLiveData<List<ElementBean>> ElementList
            , int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives only ivUserIcon, through mask 0x1088.
     */
    private boolean onChangeUserIcon(androidx.lifecycle.MutableLiveData<Drawable> UserIcon
            , int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is in 0x1bd0, 0x1090 and all four quadrant masks, so one bean emission refreshes
     * every text and icon view plus all four quadrant lists.
     */
    private boolean onChangeBeanLiveData(androidx.lifecycle.MutableLiveData<XzPPReadData> BeanLiveData
            , int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals once, so the whole pass works from one set of
        // references even if a setter runs meanwhile.
        PowerAdapter powerAdapter = this.mPowerAdapter;
        PlanetAdapter planetAdapter2 = this.mPlanetAdapter2;
        XzPPReadModel vm = this.mVm;
        PlanetAdapter planetAdapter3 = this.mPlanetAdapter3;
        PlanetAdapter planetAdapter1 = this.mPlanetAdapter1;
        ElementAdapter elementAdapter = this.mElmentAdapter;
        PlanetAdapter planetAdapter4 = this.mPlanetAdapter4;

        // Every derived value starts null. A branch whose mask misses the snapshot leaves its
        // values null, but the view update that would use them is skipped by the same mask.
        LiveData vmGetMPowerList = null;
        List<PlanetBean> vmGetMPowerListValue = null;
        LiveData vmGetUserRecord = null;
        RecordModel vmGetUserRecordValue = null;
        String vmGetUserRecordValueGetName = null;
        LiveData vmGetMElementList = null;
        List<ElementBean> vmGetMElementListValue = null;
        LiveData vmGetUserIcon = null;
        Drawable vmGetUserIconValue = null;
        LiveData vmGetBean = null;
        XzPPReadData vmGetBeanValue = null;
        XzPPReadSunSet vmGetBeanValueGetSun_set = null;
        XzPPReadElementSet vmGetBeanValueGetElement_set = null;
        XzPPReadAscSet vmGetBeanValueGetAsc_set = null;
        XzPPReadMoonSet vmGetBeanValueGetMoon_set = null;
        XzPPReadPatternSet vmGetBeanValueGetPattern_set = null;
        XzPPReadPowerSet vmGetBeanValueGetPower_set = null;
        XzPPReadQuadrantSet vmGetBeanValueGetQuadrant_set = null;
        XzPPReadComposeX vmGetBeanValueGetQuadrant_setGetCompose = null;
        String vmGetBeanValueGetSun_setGetConstellation_title = null;
        String vmGetBeanValueGetSun_setGetConstellation_desc = null;
        String vmGetBeanValueGetElement_setGetElement_desc = null;
        String vmGetBeanValueGetAsc_setGetConstellation_desc = null;
        String vmGetBeanValueGetAsc_setGetTag = null;
        String vmGetBeanValueGetAsc_setGetMaster_start_constellation_desc = null;
        String vmGetBeanValueGetAsc_setGetMaster_start_houses_desc = null;
        String vmGetBeanValueGetMoon_setGetConstellation_desc = null;
        String vmGetBeanValueGetMoon_setGetTag = null;
        String vmGetBeanValueGetPattern_setGetPattern_desc = null;
        String vmGetBeanValueGetPower_setGetPower_desc = null;
        String vmGetBeanValueGetQuadrant_setGetQuadrant_desc = null;
        List<String> vmGetBeanValueGetQuadrant_setGetComposeGetOne = null;
        List<String> vmGetBeanValueGetQuadrant_setGetComposeGetTwo = null;
        List<String> vmGetBeanValueGetQuadrant_setGetComposeGetThree = null;
        List<String> vmGetBeanValueGetQuadrant_setGetComposeGetFour = null;
        String vmGetDataForTypeVmGetBeanValue1 = null;
        String vmGetDataForTypeVmGetBeanValue2 = null;
        String vmGetDataForTypeVmGetBeanValue3 = null;
        String vmGetDataForTypeVmGetBeanValue4 = null;
        String vmGetDataForTypeVmGetBeanValue5 = null;
        String vmGetDataForTypeVmGetBeanValue6 = null;
        String vmGetDataForTypeVmGetBeanValue7 = null;
        String vmGetDataForTypeVmGetBeanValue8 = null;
        String vmGetDataForTypeVmGetBeanValue9 = null;
        String vmGetDataForTypeVmGetBeanValue10 = null;
        String vmGetDataForTypeVmGetBeanValue11 = null;
        String vmGetDataForTypeVmGetBeanValue12 = null;
        String vmGetDataForTypeVmGetBeanValue13 = null;
        String vmGetDataForTypeVmGetBeanValue14 = null;
        Drawable vmGetIconForTypeVmGetBeanValue1 = null;
        Drawable vmGetIconForTypeVmGetBeanValue2 = null;
        Drawable vmGetIconForTypeVmGetBeanValue3 = null;
        Drawable vmGetIconForTypeVmGetBeanValue4 = null;
        Drawable vmGetIconForTypeVmGetBeanValue5 = null;
        Drawable vmGetIconForTypeVmGetBeanValue6 = null;
        Drawable vmGetIconForTypeVmGetBeanValue7 = null;
        Drawable vmGetIconForTypeVmGetBeanValue8 = null;

        // 0x1fff covers all thirteen bits from 0x1 to 0x1000, so this gate skips every read when
        // nothing is dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Mask 0x10a1 combines full rebind, vm, powerAdapter and the power-list LiveData. The
            // adapter bit is included so a new adapter is handed the list re-read here.
            if ((dirtyFlags & 0x10a1L) != 0) {

                // A null vm leaves the LiveData null, so slot 0 is registered with null and
                // vRvPower is bound with a null list.
                if (vm != null) {
                    // read vm.mPowerList
                    vmGetMPowerList = vm.getMPowerList();
                }
                // Registering on every read lets a new vm's LiveData take over slot 0, so its
                // later emissions reach onChangePowerList.
                updateLiveDataRegistration(0, vmGetMPowerList);

                // A LiveData that has no value yet yields null here.
                if (vmGetMPowerList != null) {
                    // read vm.mPowerList.getValue()
                    vmGetMPowerListValue = (List<PlanetBean>) vmGetMPowerList.getValue();
                }
            }
            // Mask 0x1082 combines full rebind, vm and the user-record LiveData.
            if ((dirtyFlags & 0x1082L) != 0) {

                if (vm != null) {
                    // read vm.mUserRecord
                    vmGetUserRecord = vm.getMUserRecord();
                }
                updateLiveDataRegistration(1, vmGetUserRecord);

                if (vmGetUserRecord != null) {
                    // read vm.mUserRecord.getValue()
                    vmGetUserRecordValue = (RecordModel) vmGetUserRecord.getValue();
                }
                // A missing record leaves the name null, which setText shows as empty text.
                if (vmGetUserRecordValue != null) {
                    // read vm.mUserRecord.getValue().getName()
                    vmGetUserRecordValueGetName = vmGetUserRecordValue.getName();
                }
            }
            // Mask 0x1484 includes the element adapter bit 0x400, so swapping adapters re-reads
            // the list that goes with it.
            if ((dirtyFlags & 0x1484L) != 0) {

                if (vm != null) {
                    // read vm.mElementList
                    vmGetMElementList = vm.getMElementList();
                }
                updateLiveDataRegistration(2, vmGetMElementList);

                if (vmGetMElementList != null) {
                    // read vm.mElementList.getValue()
                    vmGetMElementListValue = (List<ElementBean>) vmGetMElementList.getValue();
                }
            }
            // Mask 0x1088 combines full rebind, vm and the user-icon LiveData.
            if ((dirtyFlags & 0x1088L) != 0) {

                if (vm != null) {
                    // read vm.mUserIcon
                    vmGetUserIcon = vm.getMUserIcon();
                }
                updateLiveDataRegistration(3, vmGetUserIcon);

                if (vmGetUserIcon != null) {
                    // read vm.mUserIcon.getValue()
                    vmGetUserIconValue = (Drawable) vmGetUserIcon.getValue();
                }
            }
            // Mask 0x1bd0 combines full rebind, vm, bean and all four planet adapter bits (0x40,
            // 0x100, 0x200, 0x800), because each quadrant list is taken from the bean. With only
            // 0x200 dirty, the bean is read here, the 0x1090 block is skipped, and only
            // compose.getOne() is fetched.
            if ((dirtyFlags & 0x1bd0L) != 0) {

                if (vm != null) {
                    // read vm.mBean
                    vmGetBean = vm.getMBean();
                }
                updateLiveDataRegistration(4, vmGetBean);

                if (vmGetBean != null) {
                    // read vm.mBean.getValue()
                    vmGetBeanValue = (XzPPReadData) vmGetBean.getValue();
                }

                // Text and icon lookups run only for full-rebind, vm or bean changes (0x1090),
                // never for an adapter swap alone.
                if ((dirtyFlags & 0x1090L) != 0) {

                    // Each call passes the current bean, which may be null, with a small integer.
                    // Each result is routed to exactly one view in the 0x1090 update block at the
                    // end.
                    if (vm != null) {
                        vmGetIconForTypeVmGetBeanValue1 = vm.getIconForType(vmGetBeanValue, 1);
                        vmGetDataForTypeVmGetBeanValue5 = vm.getDataForType(vmGetBeanValue, 5);
                        vmGetDataForTypeVmGetBeanValue14 = vm.getDataForType(vmGetBeanValue, 14);
                        vmGetDataForTypeVmGetBeanValue7 = vm.getDataForType(vmGetBeanValue, 7);
                        vmGetIconForTypeVmGetBeanValue8 = vm.getIconForType(vmGetBeanValue, 8);
                        vmGetIconForTypeVmGetBeanValue3 = vm.getIconForType(vmGetBeanValue, 3);
                        vmGetDataForTypeVmGetBeanValue1 = vm.getDataForType(vmGetBeanValue, 1);
                        vmGetIconForTypeVmGetBeanValue7 = vm.getIconForType(vmGetBeanValue, 7);
                        vmGetDataForTypeVmGetBeanValue8 = vm.getDataForType(vmGetBeanValue, 8);
                        vmGetDataForTypeVmGetBeanValue11 = vm.getDataForType(vmGetBeanValue, 11);
                        vmGetDataForTypeVmGetBeanValue3 = vm.getDataForType(vmGetBeanValue, 3);
                        vmGetIconForTypeVmGetBeanValue5 = vm.getIconForType(vmGetBeanValue, 5);
                        vmGetDataForTypeVmGetBeanValue13 = vm.getDataForType(vmGetBeanValue, 13);
                        vmGetDataForTypeVmGetBeanValue4 = vm.getDataForType(vmGetBeanValue, 4);
                        vmGetIconForTypeVmGetBeanValue2 = vm.getIconForType(vmGetBeanValue, 2);
                        vmGetDataForTypeVmGetBeanValue6 = vm.getDataForType(vmGetBeanValue, 6);
                        vmGetIconForTypeVmGetBeanValue6 = vm.getIconForType(vmGetBeanValue, 6);
                        vmGetDataForTypeVmGetBeanValue10 = vm.getDataForType(vmGetBeanValue, 10);
                        vmGetIconForTypeVmGetBeanValue4 = vm.getIconForType(vmGetBeanValue, 4);
                        vmGetDataForTypeVmGetBeanValue9 = vm.getDataForType(vmGetBeanValue, 9);
                        vmGetDataForTypeVmGetBeanValue2 = vm.getDataForType(vmGetBeanValue, 2);
                        vmGetDataForTypeVmGetBeanValue12 = vm.getDataForType(vmGetBeanValue, 12);
                    }

                    // Each section getter is reached only through a non-null parent, so a missing
                    // bean or section leaves its strings null instead of throwing.
                    if (vmGetBeanValue != null) {
                        vmGetBeanValueGetSun_set = vmGetBeanValue.getSun_set();
                        vmGetBeanValueGetElement_set = vmGetBeanValue.getElement_set();
                        vmGetBeanValueGetAsc_set = vmGetBeanValue.getAsc_set();
                        vmGetBeanValueGetMoon_set = vmGetBeanValue.getMoon_set();
                        vmGetBeanValueGetPattern_set = vmGetBeanValue.getPattern_set();
                        vmGetBeanValueGetPower_set = vmGetBeanValue.getPower_set();
                    }
                    if (vmGetBeanValueGetSun_set != null) {
                        vmGetBeanValueGetSun_setGetConstellation_title = vmGetBeanValueGetSun_set.getConstellation_title();
                        vmGetBeanValueGetSun_setGetConstellation_desc = vmGetBeanValueGetSun_set.getConstellation_desc();
                    }
                    if (vmGetBeanValueGetElement_set != null) {
                        vmGetBeanValueGetElement_setGetElement_desc = vmGetBeanValueGetElement_set.getElement_desc();
                    }
                    if (vmGetBeanValueGetAsc_set != null) {
                        vmGetBeanValueGetAsc_setGetConstellation_desc = vmGetBeanValueGetAsc_set.getConstellation_desc();
                        vmGetBeanValueGetAsc_setGetTag = vmGetBeanValueGetAsc_set.getTag();
                        vmGetBeanValueGetAsc_setGetMaster_start_constellation_desc = vmGetBeanValueGetAsc_set.getMaster_start_constellation_desc();
                        vmGetBeanValueGetAsc_setGetMaster_start_houses_desc = vmGetBeanValueGetAsc_set.getMaster_start_houses_desc();
                    }
                    if (vmGetBeanValueGetMoon_set != null) {
                        vmGetBeanValueGetMoon_setGetConstellation_desc = vmGetBeanValueGetMoon_set.getConstellation_desc();
                        vmGetBeanValueGetMoon_setGetTag = vmGetBeanValueGetMoon_set.getTag();
                    }
                    if (vmGetBeanValueGetPattern_set != null) {
                        vmGetBeanValueGetPattern_setGetPattern_desc = vmGetBeanValueGetPattern_set.getPattern_desc();
                    }
                    if (vmGetBeanValueGetPower_set != null) {
                        vmGetBeanValueGetPower_setGetPower_desc = vmGetBeanValueGetPower_set.getPower_desc();
                    }
                }

                // The quadrant section is read for any bean-related change, adapter-only ones
                // included, because all four quadrant lists come from it.
                if (vmGetBeanValue != null) {
                    // read vm.mBean.getValue().getQuadrant_set()
                    vmGetBeanValueGetQuadrant_set = vmGetBeanValue.getQuadrant_set();
                }
                if (vmGetBeanValueGetQuadrant_set != null) {
                    // read vm.mBean.getValue().getQuadrant_set().getCompose()
                    vmGetBeanValueGetQuadrant_setGetCompose = vmGetBeanValueGetQuadrant_set.getCompose();
                }
                // Each quadrant list is fetched only when its own adapter bit or a full, vm or
                // bean bit is set: 0x40 for two, 0x100 for three, 0x800 for four, 0x200 for one.
                if ((dirtyFlags & 0x10d0L) != 0 && vmGetBeanValueGetQuadrant_setGetCompose != null) {
                    vmGetBeanValueGetQuadrant_setGetComposeGetTwo = vmGetBeanValueGetQuadrant_setGetCompose.getTwo();
                }
                if ((dirtyFlags & 0x1190L) != 0 && vmGetBeanValueGetQuadrant_setGetCompose != null) {
                    vmGetBeanValueGetQuadrant_setGetComposeGetThree = vmGetBeanValueGetQuadrant_setGetCompose.getThree();
                }
                if ((dirtyFlags & 0x1890L) != 0 && vmGetBeanValueGetQuadrant_setGetCompose != null) {
                    vmGetBeanValueGetQuadrant_setGetComposeGetFour = vmGetBeanValueGetQuadrant_setGetCompose.getFour();
                }
                if ((dirtyFlags & 0x1290L) != 0 && vmGetBeanValueGetQuadrant_setGetCompose != null) {
                    vmGetBeanValueGetQuadrant_setGetComposeGetOne = vmGetBeanValueGetQuadrant_setGetCompose.getOne();
                }
                // The quadrant description feeds tvQuadrantDesc2, so it follows the text mask
                // 0x1090 rather than an adapter mask.
                if ((dirtyFlags & 0x1090L) != 0 && vmGetBeanValueGetQuadrant_set != null) {
                    vmGetBeanValueGetQuadrant_setGetQuadrant_desc = vmGetBeanValueGetQuadrant_set.getQuadrant_desc();
                }
            }
        }
        // View updates reuse the masks that computed their values, so no view is set from a value
        // left null by a skipped branch.
        if ((dirtyFlags & 0x1082L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserName, vmGetUserRecordValueGetName);
        }
        // Per the calls below, tvPowerTag and tvPowerDesc show the moon section's tag and
        // description. tvQuadrantTag and tvQuadrantDesc show the ascendant's tag and description,
        // and tvMoonHouses and tvAscDesc its two master-start fields. tvPatternDesc shows the
        // element description and tvSunTag the pattern description.
        if ((dirtyFlags & 0x1090L) != 0) {
            TextViewBindingAdapter.setText(this.tvElementText, vmGetDataForTypeVmGetBeanValue4);
            ImageViewBindingAdapter.setImageDrawable(this.ivElementIcon, vmGetIconForTypeVmGetBeanValue4);
            ImageViewBindingAdapter.setImageDrawable(this.ivPowerIcon, vmGetIconForTypeVmGetBeanValue5);
            TextViewBindingAdapter.setText(this.tvPowerText, vmGetDataForTypeVmGetBeanValue5);
            TextViewBindingAdapter.setText(this.tvPowerTag, vmGetBeanValueGetMoon_setGetTag);
            TextViewBindingAdapter.setText(this.tvPowerDesc, vmGetBeanValueGetMoon_setGetConstellation_desc);
            ImageViewBindingAdapter.setImageDrawable(this.ivQuadrantIcon, vmGetIconForTypeVmGetBeanValue6);
            TextViewBindingAdapter.setText(this.tvQuadrantText, vmGetDataForTypeVmGetBeanValue6);
            TextViewBindingAdapter.setText(this.tvQuadrantTag, vmGetBeanValueGetAsc_setGetTag);
            TextViewBindingAdapter.setText(this.tvQuadrantDesc, vmGetBeanValueGetAsc_setGetConstellation_desc);
            ImageViewBindingAdapter.setImageDrawable(this.ivMoonIcon, vmGetIconForTypeVmGetBeanValue7);
            TextViewBindingAdapter.setText(this.tvMoonText, vmGetDataForTypeVmGetBeanValue7);
            TextViewBindingAdapter.setText(this.tvMoonHouses, vmGetBeanValueGetAsc_setGetMaster_start_houses_desc);
            ImageViewBindingAdapter.setImageDrawable(this.ivAscIcon, vmGetIconForTypeVmGetBeanValue8);
            TextViewBindingAdapter.setText(this.tvAscText, vmGetDataForTypeVmGetBeanValue8);
            TextViewBindingAdapter.setText(this.tvAscDesc, vmGetBeanValueGetAsc_setGetMaster_start_constellation_desc);
            TextViewBindingAdapter.setText(this.tvPatternText, vmGetDataForTypeVmGetBeanValue9);
            TextViewBindingAdapter.setText(this.tvPatternDesc, vmGetBeanValueGetElement_setGetElement_desc);
            TextViewBindingAdapter.setText(this.tvUserDesc, vmGetDataForTypeVmGetBeanValue1);
            TextViewBindingAdapter.setText(this.tvSunDesc, vmGetDataForTypeVmGetBeanValue10);
            TextViewBindingAdapter.setText(this.tvSunTag, vmGetBeanValueGetPattern_setGetPattern_desc);
            TextViewBindingAdapter.setText(this.tvSunText, vmGetDataForTypeVmGetBeanValue11);
            TextViewBindingAdapter.setText(this.tvMoonDesc, vmGetDataForTypeVmGetBeanValue12);
            TextViewBindingAdapter.setText(this.tvQuadrantDesc2, vmGetBeanValueGetQuadrant_setGetQuadrant_desc);
            TextViewBindingAdapter.setText(this.tvPlanetText, vmGetDataForTypeVmGetBeanValue13);
            TextViewBindingAdapter.setText(this.tvPlanetDesc, vmGetDataForTypeVmGetBeanValue14);
            TextViewBindingAdapter.setText(this.tvPowerDesc2, vmGetBeanValueGetPower_setGetPower_desc);
            TextViewBindingAdapter.setText(this.tvConstellationText, vmGetDataForTypeVmGetBeanValue2);
            ImageViewBindingAdapter.setImageDrawable(this.ivPlanetIcon, vmGetIconForTypeVmGetBeanValue2);
            TextViewBindingAdapter.setText(this.tvPlanetTag, vmGetDataForTypeVmGetBeanValue3);
            ImageViewBindingAdapter.setImageDrawable(this.ivConstellationIcon, vmGetIconForTypeVmGetBeanValue3);
            // The sun section's description and title fill the two inherited text views, and the
            // icon fetched with 1 fills the inherited background image.
            TextViewBindingAdapter.setText(this.tvDescribeContent, vmGetBeanValueGetSun_setGetConstellation_desc);
            TextViewBindingAdapter.setText(this.tvDescribeTittle, vmGetBeanValueGetSun_setGetConstellation_title);
            ImageViewBindingAdapter.setImageDrawable(this.vIvXzBg, vmGetIconForTypeVmGetBeanValue1);
        }
        // Rounding of rvElements depends on no variable, so it is applied only on a full rebind,
        // with a radius of 10f.
        if ((dirtyFlags & 0x1000L) != 0) {
            CommonBindingExt.setRound(this.rvElements, 10f);
        }
        // Hands rvElements the element adapter and the current list, which is null when the vm,
        // its LiveData or the value is absent.
        if ((dirtyFlags & 0x1484L) != 0) {
            RecyclerViewExtKt.setAdapter(this.rvElements, elementAdapter, vmGetMElementListValue, null);
        }
        if ((dirtyFlags & 0x1088L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivUserIcon, vmGetUserIconValue);
        }
        // vRvPower is rebound when the power list, its adapter, the vm or a full rebind is
        // pending.
        if ((dirtyFlags & 0x10a1L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvPower, powerAdapter, vmGetMPowerListValue, null);
        }
        // Each quadrant list is rebound when its own adapter, the vm, the bean or a full rebind
        // changed; setPlanetAdapter1 alone reaches only this call.
        if ((dirtyFlags & 0x1290L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvQuadrant1, planetAdapter1, vmGetBeanValueGetQuadrant_setGetComposeGetOne, null);
        }
        if ((dirtyFlags & 0x10d0L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvQuadrant2, planetAdapter2, vmGetBeanValueGetQuadrant_setGetComposeGetTwo, null);
        }
        if ((dirtyFlags & 0x1190L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvQuadrant3, planetAdapter3, vmGetBeanValueGetQuadrant_setGetComposeGetThree, null);
        }
        if ((dirtyFlags & 0x1890L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvQuadrant4, planetAdapter4, vmGetBeanValueGetQuadrant_setGetComposeGetFour, null);
        }
    }
}
