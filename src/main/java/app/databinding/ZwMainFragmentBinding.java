/*
 * Binds a ZWMainModel and a ZWMainAdapter to a 41 view layout of cards, score texts, two progress
 * bars and a RecyclerView. Three LiveData on the model (an image URL, a record model and a home
 * data bean) are observed as local fields 0 to 2, and onFieldChange turns their changes into dirty
 * bits. Setters and invalidateAll set bits too; executeBindings snapshots them, re-reads only the
 * parts of the model the bits cover and writes the matching views. Seven ClickListener objects
 * report back by source id to _internalCallbackOnClick, which forwards to navigation methods on
 * the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.callback2.ClickListener;

import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.dramevex.plug.R;
import oms.mmc.zwplus.adapter.ZWMainAdapter;
import oms.mmc.zwplus.model.ZWMainModel;
import dramevex.plug.variables.ViewIds;

/**
 * The unchecked warnings come from the casts in onFieldChange from Object to MutableLiveData with
 * a type argument, which cannot be checked at run time.
 */
@SuppressWarnings("unchecked")
public class ZwMainFragmentBinding extends ZWMainActivityBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 35 to 40 are views found by id rather than by a binding tag; they are only handed
        // to the base class constructor and receive no values here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 35);
        sViewsWithIds.put(R.id.vBaseLoadView, 36);
        sViewsWithIds.put(R.id.vLlTopOne, 37);
        sViewsWithIds.put(R.id.vLlPPContent, 38);
        sViewsWithIds.put(R.id.vTvTitle3, 39);
        sViewsWithIds.put(R.id.vMultipleUserViewBottom, 40);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMain;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSelfCard;
    /**
     * The four score texts show an Integer from the self section followed by the lj_score string.
     */
    @NonNull
    public final android.widget.TextView tvGanQing;
    @NonNull
    public final android.widget.TextView tvCaiYun;
    @NonNull
    public final android.widget.TextView tvShiYe;
    @NonNull
    public final android.widget.TextView tvJianKang;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGongCard;
    @NonNull
    public final android.widget.TextView tvXianTianName;
    @NonNull
    public final android.widget.TextView tvDiZhi;
    @NonNull
    public final android.widget.TextView tvGongWeiJiXiongScale;
    @NonNull
    public final android.widget.TextView tvGongWeiJiXiong;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLiuYueCard;
    @NonNull
    public final android.widget.TextView tvCurYear;
    @NonNull
    public final android.widget.TextView tvLiuNianName;
    @NonNull
    public final android.widget.TextView tvLiuNianContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLiuNianCard;
    @NonNull
    public final android.widget.TextView tvCurMonth;
    @NonNull
    public final android.widget.TextView tvLiuYueName;
    @NonNull
    public final android.widget.TextView tvTotalScore;
    @NonNull
    public final ImageView ivSexLeft;
    @NonNull
    public final ImageView ivSexRight;
    @NonNull
    public final android.widget.TextView tvTitleTop;
    @NonNull
    public final android.widget.TextView tvExampleRecord;
    @NonNull
    public final android.widget.TextView tvZhuXing;
    @NonNull
    public final android.widget.TextView tvJiXing;
    @NonNull
    public final android.widget.TextView tvXiongXing;
    @NonNull
    public final android.widget.TextView tvJiXiong;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener ivSexRightListener;
    /**
     * Like ivSexRightListener above, each listener is a ClickListener with a fixed source id; the
     * id, not the listener object, decides which model method runs in _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener clSelfCardListener;
    @Nullable
    public final android.view.View.OnClickListener clLiuYueCardListener;
    @Nullable
    public final android.view.View.OnClickListener clGongCardListener;
    @Nullable
    public final android.view.View.OnClickListener clLiuNianCardListener;
    @Nullable
    public final android.view.View.OnClickListener tvTitleTopListener;
    @Nullable
    public final android.view.View.OnClickListener ivSexLeftListener;

    public ZwMainFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 41 slot array: slots 0 to 34 are read by tag and 35 to 40 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public ZwMainFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the three LiveData registration
        // slots used in executeBindings and the three cases in onFieldChange. The views passed
        // here live in the base class and are reached below as inherited fields.
        super(bindingComponent, root, 3
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[36]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[35]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[40]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[39]
            );
        this.clMain = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clMain.setTag(null);
        this.clSelfCard = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.clSelfCard.setTag(null);
        this.tvGanQing = (android.widget.TextView) bindings[10];
        this.tvGanQing.setTag(null);
        this.tvCaiYun = (android.widget.TextView) bindings[11];
        this.tvCaiYun.setTag(null);
        this.tvShiYe = (android.widget.TextView) bindings[12];
        this.tvShiYe.setTag(null);
        this.tvJianKang = (android.widget.TextView) bindings[13];
        this.tvJianKang.setTag(null);
        this.tvDesc = (android.widget.TextView) bindings[15];
        this.tvDesc.setTag(null);
        this.clGongCard = (androidx.constraintlayout.widget.ConstraintLayout) bindings[16];
        this.clGongCard.setTag(null);
        this.tvXianTianName = (android.widget.TextView) bindings[17];
        this.tvXianTianName.setTag(null);
        this.tvDiZhi = (android.widget.TextView) bindings[18];
        this.tvDiZhi.setTag(null);
        this.tvGongWeiJiXiongScale = (android.widget.TextView) bindings[20];
        this.tvGongWeiJiXiongScale.setTag(null);
        this.tvGongWeiJiXiong = (android.widget.TextView) bindings[21];
        this.tvGongWeiJiXiong.setTag(null);
        this.clLiuYueCard = (androidx.constraintlayout.widget.ConstraintLayout) bindings[22];
        this.clLiuYueCard.setTag(null);
        this.tvCurYear = (android.widget.TextView) bindings[23];
        this.tvCurYear.setTag(null);
        this.tvLiuNianName = (android.widget.TextView) bindings[24];
        this.tvLiuNianName.setTag(null);
        this.tvLiuNianContent = (android.widget.TextView) bindings[25];
        this.tvLiuNianContent.setTag(null);
        this.clLiuNianCard = (androidx.constraintlayout.widget.ConstraintLayout) bindings[26];
        this.clLiuNianCard.setTag(null);
        this.tvCurMonth = (android.widget.TextView) bindings[27];
        this.tvCurMonth.setTag(null);
        this.tvLiuYueName = (android.widget.TextView) bindings[28];
        this.tvLiuYueName.setTag(null);
        this.tvTotalScore = (android.widget.TextView) bindings[30];
        this.tvTotalScore.setTag(null);
        this.ivSexLeft = (ImageView) bindings[31];
        this.ivSexLeft.setTag(null);
        this.ivSexRight = (ImageView) bindings[33];
        this.ivSexRight.setTag(null);
        this.tvTitleTop = (android.widget.TextView) bindings[34];
        this.tvTitleTop.setTag(null);
        this.tvExampleRecord = (android.widget.TextView) bindings[5];
        this.tvExampleRecord.setTag(null);
        this.tvZhuXing = (android.widget.TextView) bindings[6];
        this.tvZhuXing.setTag(null);
        this.tvJiXing = (android.widget.TextView) bindings[7];
        this.tvJiXing.setTag(null);
        this.tvXiongXing = (android.widget.TextView) bindings[8];
        this.tvXiongXing.setTag(null);
        this.tvJiXiong = (android.widget.TextView) bindings[9];
        this.tvJiXiong.setTag(null);
        // Inherited views that receive values in executeBindings are untagged as well; the
        // id-mapped views from slots 35 to 40 are left alone.
        this.vIvSex.setTag(null);
        this.vPb1.setTag(null);
        this.vPb3.setTag(null);
        this.vRv.setTag(null);
        this.vTvBirthday.setTag(null);
        this.vTvName.setTag(null);
        this.vTvTitle2.setTag(null);
        setRootTag(root);
        // listeners
        ivSexRightListener = new ClickListener(this, 6);
        // Source ids: 1 clSelfCard, 2 clGongCard, 3 clLiuYueCard, 4 clLiuNianCard, 5 ivSexLeft, 6
        // ivSexRight, 7 tvTitleTop; they must match the cases in _internalCallbackOnClick. The
        // listeners are created before invalidateAll, so they exist when the first pass attaches
        // them.
        clSelfCardListener = new ClickListener(this, 1);
        clLiuYueCardListener = new ClickListener(this, 3);
        clGongCardListener = new ClickListener(this, 2);
        clLiuNianCardListener = new ClickListener(this, 4);
        tvTitleTopListener = new ClickListener(this, 7);
        ivSexLeftListener = new ClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit and is part of every mask tested in executeBindings,
                // so the first pass re-reads the whole model and is the only kind of pass that
                // attaches click listeners. mDirtyFlags starts with every bit set and is
                // overwritten here.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, so a new adapter or a LiveData change that has not been
        // bound yet both return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails its cast.
        if (ViewIds.mAdapter == variableId) {
            setMAdapter((ZWMainAdapter) variable);
        }
        else if (ViewIds.vm == variableId) {
            setVm((ZWMainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMAdapter(@Nullable ZWMainAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Among the masks that write views, bit 0x8 alone matches only 0x3c, so a new adapter
            // re-reads the bean list and rebinds the RecyclerView without rewriting the card
            // texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ViewIds.mAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ZWMainModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in every data mask (0x30, 0x31, 0x32, 0x34, 0x3c), so a new model
            // re-reads year and month, re-registers all three LiveData and rewrites every bound
            // view; listeners are not reattached because 0x20 stays clear.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration: 0 is the image URL,
        // 1 the record model and 2 the bean. Returning true makes the base class schedule a
        // rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMdsImgUrl((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMRecordModel((MutableLiveData<com.talvavan.pay.model.RecordModel>) object, fieldId);
            case 2 :
                return onChangeBean((MutableLiveData<oms.mmc.zwplus.bean.ZwHomeData>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMdsImgUrl(MutableLiveData<java.lang.String> MDSImgUrl, int fieldId) {
        // Only the ViewIds._all field id sets the bit; any other id returns false, so no rebind
        // follows.
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMRecordModel(MutableLiveData<com.talvavan.pay.model.RecordModel> MRecordModel, int fieldId) {
        // Bit 0x2 reaches only mask 0x32 among the view writes, so a record change only recomputes
        // whether tvExampleRecord is visible.
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(MutableLiveData<oms.mmc.zwplus.bean.ZwHomeData> Bean, int fieldId) {
        // Bit 0x4 matches masks 0x3c and 0x34, which refresh the card texts, the gender icon, both
        // progress bars and the list.
        if (fieldId == ViewIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model and adapter are read once into locals, so the whole pass works with one pair
        // even if a setter runs in the meantime.
        oms.mmc.zwplus.adapter.ZWMainAdapter mAdapter = this.mAdapter;
        oms.mmc.zwplus.model.ZWMainModel vm = this.mVm;
        // Every value starts as null, 0 or false, so any missing link on the chain from vm through
        // its LiveData values leaves these defaults, and they are still written to the views.
        java.lang.String vmCurYear = null;
        java.lang.String vmCurMonth = null;
        androidx.lifecycle.LiveData<java.lang.String> vmMdsImgUrl = null;
        java.lang.String vmMdsImgUrlValue = null;
        androidx.lifecycle.LiveData<com.talvavan.pay.model.RecordModel> vmMRecordModel = null;
        com.talvavan.pay.model.RecordModel vmMRecordModelValue = null;
        java.lang.String mRecordModelValueId = null;
        boolean vmMRecordModelIsExampleRecord = false;
        androidx.lifecycle.LiveData<oms.mmc.zwplus.bean.ZwHomeData> vmBean = null;
        oms.mmc.zwplus.bean.ZwHomeData beanValue = null;
        java.util.List<oms.mmc.zwplus.bean.ZwHomeGongBean> beanListValue = null;
        oms.mmc.zwplus.bean.ZwHomeSelf beanSelf = null;
        oms.mmc.zwplus.bean.ZwHomeXianTianMingPan beanXianTianMingPan = null;
        oms.mmc.zwplus.bean.ZwHomeLiuYueMingPan beanLiuYueMingPan = null;
        oms.mmc.zwplus.bean.ZwHomeLiuNianMingPan beanLiuNianMingPan = null;
        java.lang.String beanTitle = null;
        java.lang.String beanDesc = null;
        java.lang.String beanSelfJiXiong = null;
        java.lang.Integer beanSelfGanQing = null;
        java.lang.String beanSelfName = null;
        java.lang.String beanSelfJiXing = null;
        java.lang.String beanSelfZhuXing = null;
        java.lang.String beanSelfBirthday = null;
        java.lang.Integer beanSelfJianKang = null;
        java.lang.Integer beanSelfGender = null;
        java.lang.Integer beanSelfCaiYun = null;
        java.lang.Integer beanSelfShiYe = null;
        java.lang.String beanSelfXiongXing = null;
        java.lang.String beanXianTianMingPanGongWeiJiXiong = null;
        java.lang.Float beanXianTianMingPanGongWeiJiXiongScale = null;
        java.lang.String beanXianTianMingPanName = null;
        java.lang.String beanXianTianMingPanDiZhi = null;
        java.lang.String beanLiuYueMingPanName = null;
        java.lang.Float beanLiuYueMingPanTotalScore = null;
        java.lang.String beanLiuNianMingPanContent = null;
        java.lang.String beanLiuNianMingPanName = null;
        java.lang.String beanSelfGanQingScore = null;
        java.lang.String beanSelfJianKangScore = null;
        java.lang.String beanSelfCaiYunScore = null;
        java.lang.String beanSelfShiYeScore = null;
        int beanSelfGenderUnbox = 0;
        boolean beanSelfGenderIsMan = false;
        java.lang.String beanXianTianMingPanGongWeiJiXiongScaleToString = null;
        int beanXianTianMingPanGongWeiJiXiongScaleIntValue = 0;
        java.lang.String beanXianTianMingPanGongWeiJiXiongScalePercent = null;
        java.lang.String beanLiuYueMingPanTotalScoreToString = null;
        int beanLiuYueMingPanTotalScoreIntValue = 0;
        java.lang.String beanLiuYueMingPanTotalScorePercent = null;
        android.graphics.drawable.Drawable beanSelfGenderSexDrawable = null;

        // Each inner mask combines 0x30 with the bits of the data it reads. For example, a bean
        // change sets 0x4, which matches 0x3c and 0x34 but not 0x30, 0x31 or 0x32, so the year,
        // month, image and example-record views are left as they are.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Year and month come from plain getters, not LiveData, so they refresh only when the
            // model itself is set or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (vm != null) {
                        // read vm.curYear
                        vmCurYear = vm.getCurYear();
                        // read vm.curMonth
                        vmCurMonth = vm.getCurMonth();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.mdsImgUrl
                        vmMdsImgUrl = vm.getMDSImgUrl();
                    }
                    // Registering slot 0 makes later changes of this LiveData call onFieldChange
                    // with local field 0; when vm is null, the null value drops any earlier
                    // registration, so an old model's LiveData no longer triggers rebinds.
                    updateLiveDataRegistration(0, vmMdsImgUrl);


                    // getValue returns only the current value; a LiveData that has not been set
                    // leaves the URL null, and loadImage is then called with null.
                    if (vmMdsImgUrl != null) {
                        // read vm.mdsImgUrl.getValue()
                        vmMdsImgUrlValue = vmMdsImgUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.mRecordModel
                        vmMRecordModel = vm.getMRecordModel();
                    }
                    updateLiveDataRegistration(1, vmMRecordModel);


                    if (vmMRecordModel != null) {
                        // read vm.mRecordModel.getValue()
                        vmMRecordModelValue = vmMRecordModel.getValue();
                    }


                    // When the record LiveData or its value is null, the id stays null and
                    // isExampleRecord is still called with null; its boolean alone decides whether
                    // tvExampleRecord is shown.
                    if (vmMRecordModelValue != null) {
                        // read vm.mRecordModel.getValue().id
                        mRecordModelValueId = vmMRecordModelValue.getId();
                    }


                    // read LJUserManage.INSTANCE.isExampleRecord(vm.mRecordModel.getValue().id)
                    vmMRecordModelIsExampleRecord = LJUserManage.INSTANCE.isExampleRecord(mRecordModelValueId);
            }
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (vm != null) {
                        // read vm.mBean
                        vmBean = vm.getMBean();
                    }
                    // Slot 2 follows the same registration rule for the bean, which feeds both the
                    // card texts and the list.
                    updateLiveDataRegistration(2, vmBean);


                    if (vmBean != null) {
                        // read vm.mBean.getValue()
                        beanValue = vmBean.getValue();
                    }


                    // The card values are recomputed only for the bean, vm or full-rebind bits; an
                    // adapter change alone skips this block, and the writes under mask 0x34 are
                    // skipped with it.
                    if ((dirtyFlags & 0x34L) != 0) {

                            if (beanValue != null) {
                                // read vm.mBean.getValue().self
                                beanSelf = beanValue.getSelf();
                                // read vm.mBean.getValue().xianTianMingPan
                                beanXianTianMingPan = beanValue.getXianTianMingPan();
                                // read vm.mBean.getValue().liuYueMingPan
                                beanLiuYueMingPan = beanValue.getLiuYueMingPan();
                                // read vm.mBean.getValue().liuNianMingPan
                                beanLiuNianMingPan = beanValue.getLiuNianMingPan();
                                // read vm.mBean.getValue().title
                                beanTitle = beanValue.getTitle();
                                // read vm.mBean.getValue().desc
                                beanDesc = beanValue.getDesc();
                            }


                            // With a null self section every self field stays null, so the name,
                            // birthday and star texts are written as null and the gender falls
                            // back to 0.
                            if (beanSelf != null) {
                                // read vm.mBean.getValue().self.jiXiong
                                beanSelfJiXiong = beanSelf.getJiXiong();
                                // read vm.mBean.getValue().self.ganQing
                                beanSelfGanQing = beanSelf.getGanQing();
                                // read vm.mBean.getValue().self.name
                                beanSelfName = beanSelf.getName();
                                // read vm.mBean.getValue().self.jiXing
                                beanSelfJiXing = beanSelf.getJiXing();
                                // read vm.mBean.getValue().self.zhuXing
                                beanSelfZhuXing = beanSelf.getZhuXing();
                                // read vm.mBean.getValue().self.birthday
                                beanSelfBirthday = beanSelf.getBirthday();
                                // read vm.mBean.getValue().self.jianKang
                                beanSelfJianKang = beanSelf.getJianKang();
                                // read vm.mBean.getValue().self.gender
                                beanSelfGender = beanSelf.getGender();
                                // read vm.mBean.getValue().self.caiYun
                                beanSelfCaiYun = beanSelf.getCaiYun();
                                // read vm.mBean.getValue().self.shiYe
                                beanSelfShiYe = beanSelf.getShiYe();
                                // read vm.mBean.getValue().self.xiongXing
                                beanSelfXiongXing = beanSelf.getXiongXing();
                            }


                            if (beanXianTianMingPan != null) {
                                // read vm.mBean.getValue().xianTianMingPan.gongWeiJiXiong
                                beanXianTianMingPanGongWeiJiXiong = beanXianTianMingPan.getGongWeiJiXiong();
                                // read vm.mBean.getValue().xianTianMingPan.gongWeiJiXiongScale
                                beanXianTianMingPanGongWeiJiXiongScale = beanXianTianMingPan.getGongWeiJiXiongScale();
                                // read vm.mBean.getValue().xianTianMingPan.name
                                beanXianTianMingPanName = beanXianTianMingPan.getName();
                                // read vm.mBean.getValue().xianTianMingPan.diZhi
                                beanXianTianMingPanDiZhi = beanXianTianMingPan.getDiZhi();
                            }


                            if (beanLiuYueMingPan != null) {
                                // read vm.mBean.getValue().liuYueMingPan.name
                                beanLiuYueMingPanName = beanLiuYueMingPan.getName();
                                // read vm.mBean.getValue().liuYueMingPan.totalScore
                                beanLiuYueMingPanTotalScore = beanLiuYueMingPan.getTotalScore();
                            }


                            if (beanLiuNianMingPan != null) {
                                // read vm.mBean.getValue().liuNianMingPan.content
                                beanLiuNianMingPanContent = beanLiuNianMingPan.getContent();
                                // read vm.mBean.getValue().liuNianMingPan.name
                                beanLiuNianMingPanName = beanLiuNianMingPan.getName();
                            }


                            // Concatenation turns each Integer score into text ahead of the
                            // lj_score string: a ganQing of 85 gives "85" followed by that string,
                            // while a null score gives the word null followed by it.
                            beanSelfGanQingScore = java.lang.String.valueOf(beanSelfGanQing) + this.tvGanQing.getResources().getString(R.string.lj_score);
                            beanSelfJianKangScore = beanSelfJianKang + this.tvJianKang.getResources().getString(R.string.lj_score);
                            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.mBean.getValue().self.gender)
                            beanSelfGenderUnbox = ViewDataBinding.safeUnbox(beanSelfGender);
                            beanSelfCaiYunScore = beanSelfCaiYun + this.tvCaiYun.getResources().getString(R.string.lj_score);
                            beanSelfShiYeScore = beanSelfShiYe + this.tvShiYe.getResources().getString(R.string.lj_score);


                            // Example: a scale of 72.5 gives toString "72.5" and intValue 72, so
                            // the text becomes "72.5%" and vPb1 is set to 72, because intValue
                            // drops the fraction. A null scale leaves the text as "null%" and the
                            // progress at 0.
                            if (beanXianTianMingPanGongWeiJiXiongScale != null) {
                                // read vm.mBean.getValue().xianTianMingPan.gongWeiJiXiongScale.toString()
                                beanXianTianMingPanGongWeiJiXiongScaleToString = beanXianTianMingPanGongWeiJiXiongScale.toString();
                                // read vm.mBean.getValue().xianTianMingPan.gongWeiJiXiongScale.intValue()
                                beanXianTianMingPanGongWeiJiXiongScaleIntValue = beanXianTianMingPanGongWeiJiXiongScale.intValue();
                            }


                            // totalScore follows the same rule, feeding tvTotalScore and vPb3.
                            if (beanLiuYueMingPanTotalScore != null) {
                                // read vm.mBean.getValue().liuYueMingPan.totalScore.intValue()
                                beanLiuYueMingPanTotalScoreIntValue = beanLiuYueMingPanTotalScore.intValue();
                                // read vm.mBean.getValue().liuYueMingPan.totalScore.toString()
                                beanLiuYueMingPanTotalScoreToString = beanLiuYueMingPanTotalScore.toString();
                            }


                            // gender 1 shows the male icon
                            beanSelfGenderIsMan = beanSelfGenderUnbox == 1;
                            beanXianTianMingPanGongWeiJiXiongScalePercent = beanXianTianMingPanGongWeiJiXiongScaleToString + "%";
                            beanLiuYueMingPanTotalScorePercent = beanLiuYueMingPanTotalScoreToString + "%";


                            // The branch taken is marked only in the local copy; mDirtyFlags
                            // itself is not touched, so these bits never make a later pass
                            // pending.
                            if ((dirtyFlags & 0x34L) != 0) {
                                if (beanSelfGenderIsMan) {
                                        dirtyFlags |= 0x80L;
                                }
                                else {
                                        dirtyFlags |= 0x40L;
                                }
                            }


                            // The drawable is resolved against the context of vIvSex; because a
                            // null gender was unboxed to 0, a missing gender shows the
                            // lj_sex_woman drawable.
                            beanSelfGenderSexDrawable = beanSelfGenderIsMan ?
                                AppCompatResources.getDrawable(this.vIvSex.getContext(), R.drawable.lj_sex_man) :
                                AppCompatResources.getDrawable(this.vIvSex.getContext(), R.drawable.lj_sex_woman);
                    }


                    // The list is read outside the 0x34 block because an adapter change must also
                    // hand the current list to the RecyclerView.
                    if (beanValue != null) {
                        // read vm.mBean.getValue().list
                        beanListValue = beanValue.getList();
                    }
            }
        }

        // The listeners are final and are attached only on a full rebind; setting a new model does
        // not reattach them, since each click reads mVm when it happens.
        if ((dirtyFlags & 0x20L) != 0) {

            CommonBindingExt.onClickWithDebouncing(this.clSelfCard, this.clSelfCardListener);
            CommonBindingExt.onClickWithDebouncing(this.clGongCard, this.clGongCardListener);
            CommonBindingExt.onClickWithDebouncing(this.clLiuYueCard, this.clLiuYueCardListener);
            CommonBindingExt.onClickWithDebouncing(this.clLiuNianCard, this.clLiuNianCardListener);
            CommonBindingExt.onClickWithDebouncing(this.ivSexLeft, this.ivSexLeftListener);
            CommonBindingExt.onClickWithDebouncing(this.ivSexRight, this.ivSexRightListener);
            CommonBindingExt.onClickWithDebouncing(this.tvTitleTop, this.tvTitleTopListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.tvGanQing, beanSelfGanQingScore);
            TextViewBindingAdapter.setText(this.tvCaiYun, beanSelfCaiYunScore);
            TextViewBindingAdapter.setText(this.tvShiYe, beanSelfShiYeScore);
            TextViewBindingAdapter.setText(this.tvJianKang, beanSelfJianKangScore);
            TextViewBindingAdapter.setText(this.tvDesc, beanDesc);
            TextViewBindingAdapter.setText(this.tvXianTianName, beanXianTianMingPanName);
            TextViewBindingAdapter.setText(this.tvDiZhi, beanXianTianMingPanDiZhi);
            TextViewBindingAdapter.setText(this.tvGongWeiJiXiongScale, beanXianTianMingPanGongWeiJiXiongScalePercent);
            TextViewBindingAdapter.setText(this.tvGongWeiJiXiong, beanXianTianMingPanGongWeiJiXiong);
            TextViewBindingAdapter.setText(this.tvLiuNianName, beanLiuNianMingPanName);
            TextViewBindingAdapter.setText(this.tvLiuNianContent, beanLiuNianMingPanContent);
            TextViewBindingAdapter.setText(this.tvLiuYueName, beanLiuYueMingPanName);
            TextViewBindingAdapter.setText(this.tvTotalScore, beanLiuYueMingPanTotalScorePercent);
            TextViewBindingAdapter.setText(this.tvZhuXing, beanSelfZhuXing);
            TextViewBindingAdapter.setText(this.tvJiXing, beanSelfJiXing);
            TextViewBindingAdapter.setText(this.tvXiongXing, beanSelfXiongXing);
            TextViewBindingAdapter.setText(this.tvJiXiong, beanSelfJiXiong);
            ImageViewBindingAdapter.setImageDrawable(this.vIvSex, beanSelfGenderSexDrawable);
            // The progress values are the truncated int parts computed above, and 0 when a score
            // is missing.
            this.vPb1.setProgress(beanXianTianMingPanGongWeiJiXiongScaleIntValue);
            this.vPb3.setProgress(beanLiuYueMingPanTotalScoreIntValue);
            TextViewBindingAdapter.setText(this.vTvBirthday, beanSelfBirthday);
            TextViewBindingAdapter.setText(this.vTvName, beanSelfName);
            TextViewBindingAdapter.setText(this.vTvTitle2, beanTitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.tvCurYear, vmCurYear);
            TextViewBindingAdapter.setText(this.tvCurMonth, vmCurMonth);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The image from the model's URL goes into ivSexRight, while the gender drawable goes
            // into vIvSex; the last two loadImage options are passed as null.
            CommonBindingExt.loadImage(this.ivSexRight, vmMdsImgUrlValue, (java.lang.Integer) null, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            CommonBindingExt.visible(this.tvExampleRecord, vmMRecordModelIsExampleRecord);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // The RecyclerView receives the adapter and the current list together, so either may
            // be null when vm, the bean or the adapter is missing; the last argument is passed as
            // null.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.vRv, mAdapter, beanListValue, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each source id matches one listener from the constructor; the model is read at click
        // time, and the click does nothing when no model is set. Ids 5 and 6, the two sex images,
        // both call goToDaShi, and id 1 passes 0 to goToGong.
        switch(sourceId) {
            case 6: {
                boolean vmJavaLangObjectNull = false;
                oms.mmc.zwplus.model.ZWMainModel vm = this.mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.goToDaShi();
                }
                break;
            }
            case 1: {
                boolean vmJavaLangObjectNull = false;
                oms.mmc.zwplus.model.ZWMainModel vm = this.mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.goToGong(0);
                }
                break;
            }
            // The clLiuYueCard listener (id 3) calls goToYearChart, and id 4 from clLiuNianCard
            // calls goToMonthChart below.
            case 3: {
                boolean vmJavaLangObjectNull = false;
                oms.mmc.zwplus.model.ZWMainModel vm = this.mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.goToYearChart();
                }
                break;
            }
            case 2: {
                boolean vmJavaLangObjectNull = false;
                oms.mmc.zwplus.model.ZWMainModel vm = this.mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.goToChart();
                }
                break;
            }
            case 4: {
                boolean vmJavaLangObjectNull = false;
                oms.mmc.zwplus.model.ZWMainModel vm = this.mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.goToMonthChart();
                }
                break;
            }
            case 7: {
                boolean vmJavaLangObjectNull = false;
                oms.mmc.zwplus.model.ZWMainModel vm = this.mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.goToStudy();
                }
                break;
            }
            case 5: {
                boolean vmJavaLangObjectNull = false;
                oms.mmc.zwplus.model.ZWMainModel vm = this.mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.goToDaShi();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.MDSImgUrl
        flag 1 (0x2L): vm.mRecordModel
        flag 2 (0x4L): vm.mBean
        flag 3 (0x8L): mAdapter
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag 6 (0x40L): @drawable/lj_sex_woman
        flag 7 (0x80L): @drawable/lj_sex_man
    flag mapping end*/
}
