/*
 * Binds an XzPPMainModel to a page with an overview block, three section blocks, a pairing score
 * with up to five sub-scores, the user's chart traits and the current user and couple records.
 * setVm marks the model dirty and schedules a rebind. executeBindings then reads four LiveData
 * sources from the model, registers each in its own observer slot from 0 to 3, and writes only the
 * views whose bits are dirty. A later change in a registered LiveData reaches onFieldChange, which
 * sets that slot's bit so the next pass refreshes just those views. Clicks on five views go
 * through numbered ClickCallbacks into _internalCallbackOnClick, which passes a fixed code to the
 * model.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.talvavan.pay.model.RecordModel;

import java.util.List;

import oms.mmc.liba_power.xzpp.adapter.XzPPAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listener2.ClickCallback;
import androidx.appcompat.content.res.AppCompatResources;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.baselibrary.widget.RainProgressCircleAndNumberView;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.bean.XzPPMainData;
import oms.mmc.liba_power.xzpp.bean.XzPPMainHePan;
import oms.mmc.liba_power.xzpp.bean.XzPPMainScore;
import oms.mmc.liba_power.xzpp.bean.XzPPMainSelf;
import oms.mmc.liba_power.xzpp.bean.XzPPMainXingPanJieDu;
import oms.mmc.liba_power.xzpp.model.XzPPMainModel;

public class XzPPMainBinding extends XzPPMainActivityBinding implements ClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * These views have ids but no binding expressions. They take slots 41 to 45, after the bound
     * slots 0 to 40, and are handed to the superclass.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.vBaseTopView, 41);
        VIEWS_WITH_IDS.put(R.id.vBaseLoadView, 42);
        VIEWS_WITH_IDS.put(R.id.nestedScrollView, 43);
        VIEWS_WITH_IDS.put(R.id.vIvPdBg, 44);
        VIEWS_WITH_IDS.put(R.id.vMultipleUserView, 45);
    }

    // Bits 0x1-0x8: observed LiveData fields, 0x20: vm, 0x40: one-time setup
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout overviewLayout;

    public final TextView titleView;

    public final TextView overviewDescView;

    public final ConstraintLayout liuYueLayout;

    public final TextView xingZuoNameView;

    public final TextView xingZuoDescView;

    public final ConstraintLayout xingPanLayout;

    public final TextView xingPanNameView;

    public final TextView xingPanDescView;

    public final ConstraintLayout hePanLayout;

    public final TextView liuYueNameView;

    public final TextView liuYueDescView;

    public final TextView simpleLoveView;

    public final TextView maleNameView;

    public final TextView femaleNameView;

    public final RainProgressCircleAndNumberView hePanProgressView;

    public final LinearLayout scoreLayoutOne;

    public final TextView scoreValueOne;

    public final TextView scoreTitleOne;

    public final LinearLayout scoreLayoutTwo;

    public final TextView scoreValueTwo;

    public final TextView scoreTitleTwo;

    public final LinearLayout scoreLayoutThree;

    public final TextView scoreValueThree;

    public final TextView scoreTitleThree;

    public final LinearLayout scoreLayoutFour;

    public final TextView scoreValueFour;

    public final TextView scoreTitleFour;

    public final LinearLayout scoreLayoutFive;

    public final TextView scoreValueFive;

    public final TextView scoreTitleFive;

    public final TextView detailLayout;

    public final TextView exampleRecordView;

    public final TextView sunSetView;

    public final TextView elementView;

    public final TextView patternView;

    public final TextView masterStarView;

    /**
     * Each listener below is a ClickCallback built in the constructor with its own id, which
     * routes the click back to _internalCallbackOnClick.
     */
    public final View.OnClickListener onClickLiuYue;

    public final View.OnClickListener onClickXingPan;

    public final View.OnClickListener onClickHePan;

    public final View.OnClickListener onClickDetail;

    public final View.OnClickListener onClickOverview;

    public XzPPMainBinding(DataBindingComponent component, View root) {
        // The 46 slots cover the 41 bound views plus the 5 id-only views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 46, INCLUDES, VIEWS_WITH_IDS));
    }

    public XzPPMainBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Besides the five id-only views, the superclass also receives the bound views in slots 3,
        // 4 and 2. Their tags are cleared further down through the superclass fields.
        super(component, root, 4, (NestedScrollView) bindings[43], (BaseLoadView) bindings[42], (BaseTopView) bindings[41], (ImageView) bindings[44], (ImageView) bindings[3], (MultipleUserView) bindings[45], (TextView) bindings[4], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overviewLayout = (ConstraintLayout) bindings[1];
        this.overviewLayout.setTag(null);
        this.titleView = (TextView) bindings[10];
        this.titleView.setTag(null);
        this.overviewDescView = (TextView) bindings[11];
        this.overviewDescView.setTag(null);
        this.liuYueLayout = (ConstraintLayout) bindings[12];
        this.liuYueLayout.setTag(null);
        this.xingZuoNameView = (TextView) bindings[13];
        this.xingZuoNameView.setTag(null);
        this.xingZuoDescView = (TextView) bindings[14];
        this.xingZuoDescView.setTag(null);
        this.xingPanLayout = (ConstraintLayout) bindings[15];
        this.xingPanLayout.setTag(null);
        this.xingPanNameView = (TextView) bindings[16];
        this.xingPanNameView.setTag(null);
        this.xingPanDescView = (TextView) bindings[17];
        this.xingPanDescView.setTag(null);
        this.hePanLayout = (ConstraintLayout) bindings[18];
        this.hePanLayout.setTag(null);
        this.liuYueNameView = (TextView) bindings[19];
        this.liuYueNameView.setTag(null);
        this.liuYueDescView = (TextView) bindings[20];
        this.liuYueDescView.setTag(null);
        this.simpleLoveView = (TextView) bindings[21];
        this.simpleLoveView.setTag(null);
        this.maleNameView = (TextView) bindings[22];
        this.maleNameView.setTag(null);
        this.femaleNameView = (TextView) bindings[23];
        this.femaleNameView.setTag(null);
        this.hePanProgressView = (RainProgressCircleAndNumberView) bindings[24];
        this.hePanProgressView.setTag(null);
        this.scoreLayoutOne = (LinearLayout) bindings[25];
        this.scoreLayoutOne.setTag(null);
        this.scoreValueOne = (TextView) bindings[26];
        this.scoreValueOne.setTag(null);
        this.scoreTitleOne = (TextView) bindings[27];
        this.scoreTitleOne.setTag(null);
        this.scoreLayoutTwo = (LinearLayout) bindings[28];
        this.scoreLayoutTwo.setTag(null);
        this.scoreValueTwo = (TextView) bindings[29];
        this.scoreValueTwo.setTag(null);
        this.scoreTitleTwo = (TextView) bindings[30];
        this.scoreTitleTwo.setTag(null);
        this.scoreLayoutThree = (LinearLayout) bindings[31];
        this.scoreLayoutThree.setTag(null);
        this.scoreValueThree = (TextView) bindings[32];
        this.scoreValueThree.setTag(null);
        this.scoreTitleThree = (TextView) bindings[33];
        this.scoreTitleThree.setTag(null);
        this.scoreLayoutFour = (LinearLayout) bindings[34];
        this.scoreLayoutFour.setTag(null);
        this.scoreValueFour = (TextView) bindings[35];
        this.scoreValueFour.setTag(null);
        this.scoreTitleFour = (TextView) bindings[36];
        this.scoreTitleFour.setTag(null);
        this.scoreLayoutFive = (LinearLayout) bindings[37];
        this.scoreLayoutFive.setTag(null);
        this.scoreValueFive = (TextView) bindings[38];
        this.scoreValueFive.setTag(null);
        this.scoreTitleFive = (TextView) bindings[39];
        this.scoreTitleFive.setTag(null);
        this.detailLayout = (TextView) bindings[40];
        this.detailLayout.setTag(null);
        this.exampleRecordView = (TextView) bindings[5];
        this.exampleRecordView.setTag(null);
        this.sunSetView = (TextView) bindings[6];
        this.sunSetView.setTag(null);
        this.elementView = (TextView) bindings[7];
        this.elementView.setTag(null);
        this.patternView = (TextView) bindings[8];
        this.patternView.setTag(null);
        this.masterStarView = (TextView) bindings[9];
        this.masterStarView.setTag(null);
        // These three superclass views are filled from the user record, so their mapping tags are
        // cleared like those of the views held here.
        this.vIvUserSex.setTag(null);
        this.vTvUserBirthday.setTag(null);
        this.vTvUserName.setTag(null);
        setRootTag(root);
        // Callback ids 1 to 5 pick the branch in _internalCallbackOnClick. The overview listener
        // takes id 1 even though it is created last.
        this.onClickLiuYue = new ClickCallback(this, 2);
        this.onClickXingPan = new ClickCallback(this, 3);
        this.onClickHePan = new ClickCallback(this, 4);
        this.onClickDetail = new ClickCallback(this, 5);
        this.onClickOverview = new ClickCallback(this, 1);
        // Sets only 0x40. Every mask in executeBindings includes that bit, so the first pass runs
        // every section, the one-time setup among them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x40 alone matches every mask. For
            // example, 0x40 & 0x61 = 0x40, and 0x40 & 0x68 = 0x40.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Two variable ids are handled. Any other id returns false, and the value is then ignored.
        if (ExtraKeys.mAdapter == variableId) {
            setMAdapter((XzPPAdapter) variable);
        } else if (ExtraKeys.vm == variableId) {
            setVm((XzPPMainModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMAdapter(XzPPAdapter mAdapter) {
        // Stores the adapter without setting a dirty bit or requesting a rebind, and
        // executeBindings does not read it.
        this.mAdapter = mAdapter;
    }

    @Override
    public void setVm(XzPPMainModel vm) {
        this.vm = vm;
        synchronized (this) {
            // Bit 0x20 is in every source mask (0x61, 0x62, 0x64, 0x68) but not in 0x40. A new
            // model therefore re-reads and re-registers all four LiveData sources but skips the
            // one-time setup: 0x20 & 0x61 = 0x20 runs the home-data block, while 0x20 & 0x40 = 0
            // skips the listeners.
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slot 0 is home data, slot
        // 1 the love record, slot 2 the love record again (used only for the simple-love flag) and
        // slot 3 the user record; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onHomeDataChanged((androidx.lifecycle.MutableLiveData<XzPPMainData>) object, fieldId);
            case 1:
                return onLoveRecordChanged((androidx.lifecycle.MutableLiveData<RecordModel>) object, fieldId);
            case 2:
                return onSimpleLoveRecordChanged((androidx.lifecycle.MutableLiveData<RecordModel>) object, fieldId);
            case 3:
                return onUserRecordChanged((androidx.lifecycle.MutableLiveData<RecordModel>) object, fieldId);
        }
        return false;
    }

    public final boolean onHomeDataChanged(androidx.lifecycle.MutableLiveData<XzPPMainData> mMHomeData, int fieldId) {
        // Only a whole-value change (ExtraKeys._all) sets bit 0x1. Returning true asks the base
        // binding to schedule a rebind, and returning false leaves the views alone.
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which only gates the male and female name texts.
     */
    public final boolean onLoveRecordChanged(androidx.lifecycle.MutableLiveData<RecordModel> mMLoveUserRecord, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, which only gates the simple-love visibility. Slot 2 is registered on the LiveData
     * from getMLoveUserRecord, the same source as slot 1.
     */
    public final boolean onSimpleLoveRecordChanged(androidx.lifecycle.MutableLiveData<RecordModel> mMLoveUserRecord, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, which gates the user name, birthday, sex icon and example-record visibility.
     */
    private boolean onUserRecordChanged(androidx.lifecycle.MutableLiveData<RecordModel> mMUserRecord, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a change that arrives mid-pass set bits
        // for the next pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String vmHomeDataTitle = null;
        String vmHomeDataDesc = null;
        String vmLiuYueYunShiName = null;
        String vmLiuYueYunShiDesc = null;
        String vmXingZuoPaiPanName = null;
        String vmXingZuoPaiPanDesc = null;
        String vmXingPanJieDuName = null;
        String desc = null;
        String vmHePanGeneralScoreToString = null;
        String score1 = null;
        String title1 = null;
        String score2 = null;
        String title2 = null;
        String score3 = null;
        String title3 = null;
        String score4 = null;
        String title4 = null;
        String score5 = null;
        String title5 = null;
        String vmSelfElement = null;
        String vmSelfPattern = null;
        String vmSelfSunSet = null;
        String vmSelfMasterStar = null;
        XzPPMainModel vm = this.vm;
        String vmLoveUserRecordMaleName = null;
        String vmLoveUserRecordFemaleName = null;
        boolean simpleLoveRecord = false;
        boolean exampleRecord = false;
        String vmUserRecordName = null;
        String vmUserRecordBirthday = null;
        Drawable vmUserRecordGetMaleDrawable = null;
        // 0x6f is the union of the four source bits, 0x20 and 0x40, so any dirty bit enters this
        // block. Each inner block then checks 0x60 plus its own source bit.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<XzPPMainData> mHomeData = null;
                if (vm != null) {
                    mHomeData = vm.getMHomeData();
                }
                // Registration runs on every pass that reaches here, keeping slot 0 on the current
                // model's LiveData. When there is no model, null is passed.
                updateLiveDataRegistration(0, mHomeData);
                XzPPMainData vmHomeDataData = mHomeData != null ? mHomeData.getValue() : null;
                XzPPMainXingPanJieDu liuYueYunShi = null;
                XzPPMainXingPanJieDu xingZuoPaiPan = null;
                XzPPMainXingPanJieDu xingPanJieDu = null;
                XzPPMainHePan hePan = null;
                XzPPMainSelf self = null;
                // A null data value leaves every derived string null, which clears the matching
                // text views further down.
                if (vmHomeDataData != null) {
                    liuYueYunShi = vmHomeDataData.getLiuYueYunShi();
                    xingZuoPaiPan = vmHomeDataData.getXingZuoPaiPan();
                    vmHomeDataTitle = vmHomeDataData.getTitle();
                    xingPanJieDu = vmHomeDataData.getXingPanJieDu();
                    hePan = vmHomeDataData.getHePan();
                    self = vmHomeDataData.getSelf();
                    vmHomeDataDesc = vmHomeDataData.getDesc();
                }
                if (liuYueYunShi != null) {
                    vmLiuYueYunShiName = liuYueYunShi.getName();
                    vmLiuYueYunShiDesc = liuYueYunShi.getDesc();
                }
                if (xingZuoPaiPan != null) {
                    vmXingZuoPaiPanName = xingZuoPaiPan.getName();
                    vmXingZuoPaiPanDesc = xingZuoPaiPan.getDesc();
                }
                if (xingPanJieDu != null) {
                    vmXingPanJieDuName = xingPanJieDu.getName();
                    desc = xingPanJieDu.getDesc();
                }
                Integer vmHePanGeneralScore = null;
                List<XzPPMainScore> vmHePanScore = null;
                if (hePan != null) {
                    vmHePanGeneralScore = hePan.getGeneralScore();
                    vmHePanScore = hePan.getScore();
                }
                if (self != null) {
                    vmSelfElement = self.getElement();
                    vmSelfSunSet = self.getSunSet();
                    vmSelfMasterStar = self.getMasterStar();
                    vmSelfPattern = self.getPattern();
                }
                // The general score is turned into text for the progress view, and stays null when
                // the pairing data or its score is missing.
                if (vmHePanGeneralScore != null) {
                    vmHePanGeneralScoreToString = vmHePanGeneralScore.toString();
                }
                XzPPMainScore firstScore = null;
                XzPPMainScore secondScore = null;
                XzPPMainScore thirdScore = null;
                XzPPMainScore fourthScore = null;
                XzPPMainScore fifthScore = null;
                // Only indices 0 to 4 are read, each checked against the size. A three-entry list
                // leaves the fourth and fifth title and score null, which clears those views;
                // entries past the fifth are not shown.
                if (vmHePanScore != null) {
                    secondScore = vmHePanScore.size() > 1 ? vmHePanScore.get(1) : null;
                    firstScore = vmHePanScore.size() > 0 ? vmHePanScore.get(0) : null;
                    fourthScore = vmHePanScore.size() > 3 ? vmHePanScore.get(3) : null;
                    thirdScore = vmHePanScore.size() > 2 ? vmHePanScore.get(2) : null;
                    fifthScore = vmHePanScore.size() > 4 ? vmHePanScore.get(4) : null;
                }
                if (secondScore != null) {
                    title2 = secondScore.getTitle();
                    score2 = secondScore.getScore();
                }
                if (firstScore != null) {
                    score1 = firstScore.getScore();
                    title1 = firstScore.getTitle();
                }
                if (fourthScore != null) {
                    title4 = fourthScore.getTitle();
                    score4 = fourthScore.getScore();
                }
                if (thirdScore != null) {
                    title3 = thirdScore.getTitle();
                    score3 = thirdScore.getScore();
                }
                if (fifthScore != null) {
                    title5 = fifthScore.getTitle();
                    score5 = fifthScore.getScore();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<RecordModel> mLoveUserRecord = null;
                if (vm != null) {
                    mLoveUserRecord = vm.getMLoveUserRecord();
                }
                updateLiveDataRegistration(1, mLoveUserRecord);
                RecordModel vmLoveUserRecordData = mLoveUserRecord != null ? mLoveUserRecord.getValue() : null;
                if (vmLoveUserRecordData != null) {
                    vmLoveUserRecordFemaleName = vmLoveUserRecordData.getFemaleName();
                    vmLoveUserRecordMaleName = vmLoveUserRecordData.getMaleName();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<RecordModel> mLoveUserRecord2 = null;
                if (vm != null) {
                    mLoveUserRecord2 = vm.getMLoveUserRecord();
                }
                updateLiveDataRegistration(2, mLoveUserRecord2);
                RecordModel loveUserRecordModel = mLoveUserRecord2 != null ? mLoveUserRecord2.getValue() : null;
                String loveUserRecordModelId = null;
                if (loveUserRecordModel != null) {
                    loveUserRecordModelId = loveUserRecordModel.getId();
                }
                // The id is null when the record has no value, and it is passed on as it is.
                simpleLoveRecord = LJUserManage.INSTANCE.isSimpleLoveRecord(loveUserRecordModelId);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<RecordModel> mUserRecord = null;
                if (vm != null) {
                    mUserRecord = vm.getMUserRecord();
                }
                updateLiveDataRegistration(3, mUserRecord);
                RecordModel vmUserRecordData = mUserRecord != null ? mUserRecord.getValue() : null;
                String vmUserRecordId = null;
                boolean vmUserRecordMale = false;
                // With no record value, the name and id stay null and the sex stays false, so the
                // female icon is picked below.
                if (vmUserRecordData != null) {
                    vmUserRecordName = vmUserRecordData.getName();
                    vmUserRecordId = vmUserRecordData.getId();
                    vmUserRecordMale = vmUserRecordData.isMale();
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (vmUserRecordMale) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if (vm != null) {
                    // The birthday text comes from the model and is only computed when a model is
                    // present. Otherwise the text stays null and the view is cleared.
                    vmUserRecordBirthday = vm.getBirthdayData(vmUserRecordData);
                }
                exampleRecord = LJUserManage.INSTANCE.isExampleRecord(vmUserRecordId);
                // The icon is resolved with the sex image view's context. vmUserRecordMale picks
                // the male or the female drawable.
                vmUserRecordGetMaleDrawable = AppCompatResources.getDrawable(vIvUserSex.getContext(), vmUserRecordMale ? R.drawable.lj_sex_man : R.drawable.lj_sex_woman);
            }
        }
        // The listeners and corner rounding are applied only on a pass that carries 0x40, which is
        // set by invalidateAll. The final callbacks never change afterwards, so there is no need
        // to reapply them.
        if ((dirtyFlags & 0x40L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.overviewLayout, this.onClickOverview);
            CommonBindingExt.onClickWithDebouncing(this.liuYueLayout, this.onClickLiuYue);
            CommonBindingExt.onClickWithDebouncing(this.xingPanLayout, this.onClickXingPan);
            CommonBindingExt.onClickWithDebouncing(this.hePanLayout, this.onClickHePan);
            CommonBindingExt.setRound(this.scoreLayoutOne, 4.0F);
            CommonBindingExt.setRound(this.scoreLayoutTwo, 4.0F);
            CommonBindingExt.setRound(this.scoreLayoutThree, 4.0F);
            CommonBindingExt.setRound(this.scoreLayoutFour, 4.0F);
            CommonBindingExt.setRound(this.scoreLayoutFive, 4.0F);
            CommonBindingExt.onClickWithDebouncing(this.detailLayout, this.onClickDetail);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, vmHomeDataTitle);
            TextViewBindingAdapter.setText(this.overviewDescView, vmHomeDataDesc);
            TextViewBindingAdapter.setText(this.xingZuoNameView, vmXingZuoPaiPanName);
            TextViewBindingAdapter.setText(this.xingZuoDescView, vmXingZuoPaiPanDesc);
            TextViewBindingAdapter.setText(this.xingPanNameView, vmXingPanJieDuName);
            TextViewBindingAdapter.setText(this.xingPanDescView, desc);
            TextViewBindingAdapter.setText(this.liuYueNameView, vmLiuYueYunShiName);
            TextViewBindingAdapter.setText(this.liuYueDescView, vmLiuYueYunShiDesc);
            // The general score text is passed twice, together with two ring colours, a third
            // colour and the value 20. A missing score passes null for both texts.
            CommonBindingExt.setRainProgressCircleAndNumberViewData(this.hePanProgressView, vmHePanGeneralScoreToString, getColorFromResource(this.hePanProgressView, R.color.lj_service_color_fecbcb), getColorFromResource(this.hePanProgressView, R.color.lj_service_color_f980a6),
                    vmHePanGeneralScoreToString, getColorFromResource(this.hePanProgressView, R.color.lj_service_color_f980a6), 20);
            TextViewBindingAdapter.setText(this.scoreValueOne, score1);
            TextViewBindingAdapter.setText(this.scoreTitleOne, title1);
            TextViewBindingAdapter.setText(this.scoreValueTwo, score2);
            TextViewBindingAdapter.setText(this.scoreTitleTwo, title2);
            TextViewBindingAdapter.setText(this.scoreValueThree, score3);
            TextViewBindingAdapter.setText(this.scoreTitleThree, title3);
            TextViewBindingAdapter.setText(this.scoreValueFour, score4);
            TextViewBindingAdapter.setText(this.scoreTitleFour, title4);
            TextViewBindingAdapter.setText(this.scoreValueFive, score5);
            TextViewBindingAdapter.setText(this.scoreTitleFive, title5);
            TextViewBindingAdapter.setText(this.sunSetView, vmSelfSunSet);
            TextViewBindingAdapter.setText(this.elementView, vmSelfElement);
            TextViewBindingAdapter.setText(this.patternView, vmSelfPattern);
            TextViewBindingAdapter.setText(this.masterStarView, vmSelfMasterStar);
        }
        // Runs when the model or the slot 2 record changes, and shows the simple-love view only
        // when the lookup on the record id is true.
        if ((dirtyFlags & 0x64L) != 0) {
            CommonBindingExt.visible(this.simpleLoveView, simpleLoveRecord);
        }
        // The names stay null, clearing both views, when the love record has no value.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.maleNameView, vmLoveUserRecordMaleName);
            TextViewBindingAdapter.setText(this.femaleNameView, vmLoveUserRecordFemaleName);
        }
        // All four user-record outputs are refreshed together, so a change to the record or to the
        // model updates the icon, texts and example flag as one set.
        if ((dirtyFlags & 0x68L) != 0) {
            CommonBindingExt.visible(this.exampleRecordView, exampleRecord);
            ImageViewBindingAdapter.setImageDrawable(this.vIvUserSex, vmUserRecordGetMaleDrawable);
            TextViewBindingAdapter.setText(this.vTvUserBirthday, vmUserRecordBirthday);
            TextViewBindingAdapter.setText(this.vTvUserName, vmUserRecordName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each callback id sends a fixed code to goToClick: id 1 (overview) sends 5, id 2 sends 1,
        // id 3 sends 2, id 4 sends 3 and id 5 (detail) sends 4. The model is read at click time,
        // and a click with no model set does nothing.
        switch (sourceId) {
            case 1:
                XzPPMainModel vm = this.vm;
                if (vm != null) {
                    vm.goToClick(5);
                }
                return;
            case 2:
                XzPPMainModel vm2 = this.vm;
                if (vm2 != null) {
                    vm2.goToClick(1);
                }
                return;
            case 3:
                XzPPMainModel vm3 = this.vm;
                if (vm3 != null) {
                    vm3.goToClick(2);
                }
                return;
            case 4:
                XzPPMainModel vm4 = this.vm;
                if (vm4 != null) {
                    vm4.goToClick(3);
                }
                return;
            case 5:
                XzPPMainModel vm5 = this.vm;
                if (vm5 != null) {
                    vm5.goToClick(4);
                }
                return;
        }
    }
}
