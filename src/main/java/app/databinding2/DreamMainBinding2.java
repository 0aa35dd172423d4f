/*
 * Links a layout to a DreamMainModel and two RecyclerView adapters, and watches three LiveData
 * values of the model: a record list, a bean holding hot and category lists, and a user record.
 * Every setter and LiveData callback sets bits in mDirtyFlags and requests a rebind.
 * executeBindings copies and clears those bits, registers the LiveData observers again and builds
 * texts, drawables and visibility from the current values. It then updates only the views whose
 * masks match the copied bits. Five listeners, each with a source id, send taps back to the
 * model's clickUi, each with its own code.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.talvavan.pay.model.RecordModel;

import java.util.List;

import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.dream.adapter.DreamHotAdapter;
import oms.mmc.liba_power.dream.adapter.DreamTypeAdapter;
import oms.mmc.liba_power.dream.bean.DreamData;
import oms.mmc.liba_power.dream.bean.DreamHot;
import oms.mmc.liba_power.dream.model.DreamMainModel;

public class DreamMainBinding2 extends DreamMainBinding implements ui.callbacks.PositionClickListener.ClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get slots 12 to 17 of the 18-slot array.
        // The views in slots 0 to 11 are found by mapBindings through the layout's binding tags,
        // so the constructor reads from both ranges.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 12);
        sViewsWithIds.put(R.id.vBaseLoadView, 13);
        sViewsWithIds.put(R.id.nestedScrollView, 14);
        sViewsWithIds.put(R.id.vEtSearch, 15);
        sViewsWithIds.put(R.id.vTvSearch, 16);
        sViewsWithIds.put(R.id.vMultipleUserView, 17);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    public final androidx.recyclerview.widget.RecyclerView typeRecycler;
    public final androidx.recyclerview.widget.RecyclerView hotRecycler;
    public final android.widget.TextView tvExampleRecord;
    public final android.widget.TextView tvHotDream0;
    public final android.widget.TextView tvHotDream1;
    public final android.widget.TextView tvHotDream2;
    public final android.widget.TextView tvMyDream;
    // listeners
    public final android.view.View.OnClickListener listener4;
    public final android.view.View.OnClickListener listener5;
    public final android.view.View.OnClickListener listener1;
    public final android.view.View.OnClickListener listener2;
    public final android.view.View.OnClickListener listener3;

    public DreamMainBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public DreamMainBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots 0 to 2, which executeBindings fills
        // with updateLiveDataRegistration. The casts assume each slot holds the view type that the
        // layout declares there.
        super(bindingComponent, root, 3
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[13]
            , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view, which
        // leaves the tag free once binding is set up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.typeRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.typeRecycler.setTag(null);
        this.hotRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.hotRecycler.setTag(null);
        this.tvExampleRecord = (android.widget.TextView) bindings[5];
        this.tvExampleRecord.setTag(null);
        this.tvHotDream0 = (android.widget.TextView) bindings[6];
        this.tvHotDream0.setTag(null);
        this.tvHotDream1 = (android.widget.TextView) bindings[7];
        this.tvHotDream1.setTag(null);
        this.tvHotDream2 = (android.widget.TextView) bindings[8];
        this.tvHotDream2.setTag(null);
        this.tvMyDream = (android.widget.TextView) bindings[9];
        this.tvMyDream.setTag(null);
        this.vIvUserSex.setTag(null);
        this.vTvUserBirthday.setTag(null);
        this.vTvUserName.setTag(null);
        setRootTag(root);
        // listeners
        this.listener4 = new ui.callbacks.PositionClickListener(this, 4);
        this.listener5 = new ui.callbacks.PositionClickListener(this, 5);
        this.listener1 = new ui.callbacks.PositionClickListener(this, 1);
        this.listener2 = new ui.callbacks.PositionClickListener(this, 2);
        this.listener3 = new ui.callbacks.PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is the full-refresh flag. Every mask tested in executeBindings (0x49,
                // 0x7a, 0x5a, 0x6a, 0x4c and 0x40) contains it, so replacing the flags with 0x40
                // still rebuilds every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, which tells the caller the variable does not belong to this
        // layout. A value of the wrong type fails the cast with a ClassCastException.
        if (BR.vm == variableId) {
            setVm((oms.mmc.liba_power.dream.model.DreamMainModel) variable);
        }
        else if (BR.typeAdapter == variableId) {
            setTypeAdapter((oms.mmc.liba_power.dream.adapter.DreamTypeAdapter) variable);
        }
        else if (BR.hotAdapter == variableId) {
            setHotAdapter((oms.mmc.liba_power.dream.adapter.DreamHotAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(oms.mmc.liba_power.dream.model.DreamMainModel Vm) {
        // The field is stored before its bit is set, so the rebind reads the new model. Bit 0x8 is
        // in the record-list, bean and user-record masks, so a new model refreshes all three
        // groups.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setTypeAdapter(oms.mmc.liba_power.dream.adapter.DreamTypeAdapter TypeAdapter) {
        this.mTypeAdapter = TypeAdapter;
        synchronized(this) {
            // Bit 0x10 appears only in masks 0x7a and 0x5a. A new type adapter therefore reads the
            // bean again and rebinds only typeRecycler.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.typeAdapter);
        super.requestRebind();
    }
    @Override
    public void setHotAdapter(DreamHotAdapter HotAdapter) {
        this.mHotAdapter = HotAdapter;
        synchronized(this) {
            // Bit 0x20 appears only in masks 0x7a and 0x6a, so only hotRecycler gets the new
            // adapter.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.hotAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateLiveDataRegistration. Id 0 is the
        // model's record-list LiveData, id 1 its bean LiveData and id 2 its user-record LiveData.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHotList((androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_power.dream.bean.DreamHot>>) object, fieldId);
            case 1 :
                return onChangeMBean((androidx.lifecycle.MutableLiveData<oms.mmc.liba_power.dream.bean.DreamData>) object, fieldId);
            case 2 :
                return onChangeUserRecord((androidx.lifecycle.MutableLiveData<com.talvavan.pay.model.RecordModel>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHotList(androidx.lifecycle.MutableLiveData<java.util.List<oms.mmc.liba_power.dream.bean.DreamHot>> HotList, int fieldId) {
        // Only the whole-object id BR._all counts as a change; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 only reaches the 0x49 group. A change to the record list updates the
                    // three keyword texts and their visibility, and nothing else.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMBean(androidx.lifecycle.MutableLiveData<oms.mmc.liba_power.dream.bean.DreamData> MBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 drives the bean group, which refreshes both recyclers through masks
                    // 0x5a and 0x6a.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserRecord(androidx.lifecycle.MutableLiveData<com.talvavan.pay.model.RecordModel> UserRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 appears only in mask 0x4c. A new user record updates the name, the
                    // birthday, the sex icon and the visibility of tvExampleRecord.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during
        // binding sets fresh bits and leads to another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DreamMainModel vm = mVm;
        DreamTypeAdapter typeAdapter = mTypeAdapter;
        DreamHotAdapter hotAdapter = mHotAdapter;
        List myRecordList = null;
        boolean myRecordListSizeGt0 = false;
        boolean myRecordListSizeGt1 = false;
        boolean myRecordListSizeGt2 = false;
        List mBeanCate = null;
        List<DreamHot> mBeanHot = null;
        String getBirthdayData = null;
        String userRecordName = null;
        boolean isExampleRecord = false;
        Drawable userSexDrawable = null;
        String stringFormatLiDreamMengjianIt = null;
        String stringFormatLiDreamMengjianIt1 = null;
        String stringFormatLiDreamMengjianIt2 = null;

        // Mask 0x7f covers the six input bits and the full-refresh bit. The branch bits above 0x40
        // are set further down on the local copy only.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x49L) != 0) {
                LiveData mMyRecordList = null;
                if (vm != null) {
                    // read vm.mMyRecordList
                    mMyRecordList = vm.getMMyRecordList();
                }
                // Registering slot 0 on every pass keeps the observer on whichever LiveData the
                // current model exposes, so onFieldChange case 0 fires for that LiveData.
                updateLiveDataRegistration(0, mMyRecordList);

                if (mMyRecordList != null) {
                    // read vm.mMyRecordList.getValue()
                    myRecordList = (List) mMyRecordList.getValue();
                }

                // A null model, LiveData or list counts as size 0, which hides and blanks all
                // three keyword texts.
                int myRecordListSize = 0;
                if (myRecordList != null) {
                    // read vm.mMyRecordList.getValue().size()
                    myRecordListSize = myRecordList.size();
                }
                // Example: a list of two items makes Gt0 and Gt1 true and Gt2 false. That sets
                // branch bits 0x1000, 0x4000 and 0x200, so the texts for indexes 0 and 1 are built
                // and tvHotDream2 is blanked and hidden.
                myRecordListSizeGt0 = (myRecordListSize) > (0);
                myRecordListSizeGt1 = (myRecordListSize) > (1);
                myRecordListSizeGt2 = (myRecordListSize) > (2);
                if((dirtyFlags & 0x49L) != 0) {
                    if(myRecordListSizeGt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(myRecordListSizeGt1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(myRecordListSizeGt2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }

            if ((dirtyFlags & 0x7aL) != 0) {
                LiveData mBean = null;
                if (vm != null) {
                    // read vm.mBean
                    mBean = vm.getMBean();
                }
                updateLiveDataRegistration(1, mBean);

                DreamData vmMBeanGetValue = null;
                if (mBean != null) {
                    // read vm.mBean.getValue()
                    vmMBeanGetValue = (DreamData) mBean.getValue();
                }
                // The hot list is read only when the hot recycler needs it (mask 0x6a), and the
                // category list only when the type recycler needs it (mask 0x5a). A null bean
                // value leaves both lists null.
                if ((dirtyFlags & 0x6aL) != 0 && vmMBeanGetValue != null) {
                    // read vm.mBean.getValue().getHot()
                    mBeanHot = vmMBeanGetValue.getHot();
                }
                if ((dirtyFlags & 0x5aL) != 0 && vmMBeanGetValue != null) {
                    // read vm.mBean.getValue().getCate()
                    mBeanCate = vmMBeanGetValue.getCate();
                }
            }

            if ((dirtyFlags & 0x4cL) != 0) {
                LiveData mUserRecord = null;
                if (vm != null) {
                    // read vm.mUserRecord
                    mUserRecord = vm.getMUserRecord();
                }
                updateLiveDataRegistration(2, mUserRecord);

                RecordModel userRecord = null;
                if (mUserRecord != null) {
                    // read vm.mUserRecord.getValue()
                    userRecord = (RecordModel) mUserRecord.getValue();
                }
                String userRecordId = null;
                // With no user record, isMale stays false, the woman drawable is chosen, and the
                // name and id stay null.
                boolean userRecordIsMale = false;
                if (userRecord != null) {
                    userRecordName = userRecord.getName();
                    userRecordId = userRecord.getId();
                    userRecordIsMale = userRecord.isMale();
                }
                if((dirtyFlags & 0x4cL) != 0) {
                    if(userRecordIsMale) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if (vm != null) {
                    // read vm.getBirthdayData(vm.mUserRecord.getValue())
                    getBirthdayData = vm.getBirthdayData(userRecord);
                }

                // When there is no user record, the id passed here is null. The result only
                // toggles the visibility of tvExampleRecord.
                isExampleRecord = LJUserManage.INSTANCE.isExampleRecord(userRecordId);

                userSexDrawable = userRecordIsMale
                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(vIvUserSex.getContext(), R.drawable.lj_sex_man)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(vIvUserSex.getContext(), R.drawable.lj_sex_woman);
            }
        }
        // Index 1 is read only after the size > 1 test set bit 0x4000 in this pass, so get(1) only
        // runs on a list that has a second element. Every element read here must be a DreamHot, or
        // the cast throws. The text is the lj_dream_mengjian string followed by the item's
        // keyword.
        if ((dirtyFlags & 0x4000L) != 0) {
            DreamHot myRecordListGetIndex1 = null;
            if (myRecordList != null) {
                // read vm.mMyRecordList.getValue().get(1)
                myRecordListGetIndex1 = (DreamHot) myRecordList.get(1);
            }
            String keyword1 = myRecordListGetIndex1 != null ? myRecordListGetIndex1.getKeyword() : null;
            stringFormatLiDreamMengjianIt1 = tvHotDream1.getResources().getString(R.string.lj_dream_mengjian) + keyword1;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            DreamHot myRecordListGetIndex2 = null;
            if (myRecordList != null) {
                // read vm.mMyRecordList.getValue().get(2)
                myRecordListGetIndex2 = (DreamHot) myRecordList.get(2);
            }
            String keyword2 = myRecordListGetIndex2 != null ? myRecordListGetIndex2.getKeyword() : null;
            stringFormatLiDreamMengjianIt2 = tvHotDream2.getResources().getString(R.string.lj_dream_mengjian) + keyword2;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            DreamHot myRecordListGetIndex0 = null;
            if (myRecordList != null) {
                // read vm.mMyRecordList.getValue().get(0)
                myRecordListGetIndex0 = (DreamHot) myRecordList.get(0);
            }
            String keyword0 = myRecordListGetIndex0 != null ? myRecordListGetIndex0.getKeyword() : null;
            stringFormatLiDreamMengjianIt = tvHotDream0.getResources().getString(R.string.lj_dream_mengjian) + keyword0;
        }

        // A slot whose size test failed gets an empty string, so its hidden view keeps no old
        // keyword. When the record-list group did not run, the texts stay null, and the setText
        // calls that use them sit under the same 0x49 mask.
        if ((dirtyFlags & 0x49L) != 0) {
            if (!myRecordListSizeGt2) {
                stringFormatLiDreamMengjianIt2 = "";
            }
            if (!myRecordListSizeGt0) {
                stringFormatLiDreamMengjianIt = "";
            }
            if (!myRecordListSizeGt1) {
                stringFormatLiDreamMengjianIt1 = "";
            }
        }
        else {
            stringFormatLiDreamMengjianIt2 = null;
            stringFormatLiDreamMengjianIt = null;
            stringFormatLiDreamMengjianIt1 = null;
        }
        // The click handlers and the tvMyDream label depend on no data, so they are applied only
        // when bit 0x40 is set. That happens after construction and after each call to
        // invalidateAll. The label is the lj_dream_my_dream string plus two spaces and ">".
        if ((dirtyFlags & 0x40L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.mboundView1, listener1);
            CommonBindingExt.onClickWithDebouncing(this.tvHotDream0, listener2);
            CommonBindingExt.onClickWithDebouncing(this.tvHotDream1, listener3);
            CommonBindingExt.onClickWithDebouncing(this.tvHotDream2, listener4);
            CommonBindingExt.onClickWithDebouncing(this.tvMyDream, listener5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyDream, tvMyDream.getResources().getString(R.string.lj_dream_my_dream)+"  >");
        }

        if ((dirtyFlags & 0x5aL) != 0) {
            // Both the adapter and its list go to RecyclerViewExtKt.setAdapter, so a change to
            // either one runs it again. The last argument is passed as null.
            RecyclerViewExtKt.setAdapter(this.typeRecycler, typeAdapter, mBeanCate, null);
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            RecyclerViewExtKt.setAdapter(this.hotRecycler, hotAdapter, mBeanHot, null);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // These four views depend only on the user-record group and the model, which is why
            // they share mask 0x4c.
            CommonBindingExt.visible(this.tvExampleRecord, isExampleRecord);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.vIvUserSex, userSexDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvUserBirthday, getBirthdayData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvUserName, userRecordName);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Each keyword text is shown only when the list is long enough for its index:
            // tvHotDream0 needs at least one item, tvHotDream1 two and tvHotDream2 three.
            CommonBindingExt.visible(this.tvHotDream0, myRecordListSizeGt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotDream0, stringFormatLiDreamMengjianIt);
            CommonBindingExt.visible(this.tvHotDream1, myRecordListSizeGt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotDream1, stringFormatLiDreamMengjianIt1);
            CommonBindingExt.visible(this.tvHotDream2, myRecordListSizeGt2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotDream2, stringFormatLiDreamMengjianIt2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so a tap with no model set does nothing. Source id 1
        // (mboundView1) sends clickUi code 2, id 2 (tvHotDream0) sends 10, id 3 (tvHotDream1)
        // sends 11, id 4 (tvHotDream2) sends 12 and id 5 (tvMyDream) sends 1.
        switch(sourceId) {
            case 2: {
                boolean mVmJavaLangObjectNull = false;
                oms.mmc.liba_power.dream.model.DreamMainModel mVm = this.mVm;

                mVmJavaLangObjectNull = (mVm) != (null);
                if (mVmJavaLangObjectNull) {
                    mVm.clickUi(10);
                }
                break;
            }
            case 3: {
                oms.mmc.liba_power.dream.model.DreamMainModel mVm = this.mVm;
                boolean mVmJavaLangObjectNull = false;

                mVmJavaLangObjectNull = (mVm) != (null);
                if (mVmJavaLangObjectNull) {
                    mVm.clickUi(11);
                }
                break;
            }
            case 4: {
                boolean mVmJavaLangObjectNull = false;
                oms.mmc.liba_power.dream.model.DreamMainModel mVm = this.mVm;

                mVmJavaLangObjectNull = (mVm) != (null);
                if (mVmJavaLangObjectNull) {
                    mVm.clickUi(12);
                }
                break;
            }
            case 5: {
                boolean mVmJavaLangObjectNull = false;
                oms.mmc.liba_power.dream.model.DreamMainModel mVm = this.mVm;

                mVmJavaLangObjectNull = (mVm) != (null);
                if (mVmJavaLangObjectNull) {
                    mVm.clickUi(1);
                }
                break;
            }
            case 1: {
                boolean mVmJavaLangObjectNull = false;
                oms.mmc.liba_power.dream.model.DreamMainModel mVm = this.mVm;

                mVmJavaLangObjectNull = (mVm) != (null);
                if (mVmJavaLangObjectNull) {
                    mVm.clickUi(2);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mMyRecordList
        flag 1 (0x2L): vm.mBean
        flag 2 (0x4L): vm.mUserRecord
        flag 3 (0x8L): vm
        flag 4 (0x10L): typeAdapter
        flag 5 (0x20L): hotAdapter
        flag 6 (0x40L): null
        flag 7 (0x80L): userRecord.isMale() is false
        flag 8 (0x100L): userRecord.isMale() is true
        flag 9 (0x200L): myRecordList.size() > 2 is false
        flag 10 (0x400L): myRecordList.size() > 2 is true
        flag 11 (0x800L): myRecordList.size() > 0 is false
        flag 12 (0x1000L): myRecordList.size() > 0 is true
        flag 13 (0x2000L): myRecordList.size() > 1 is false
        flag 14 (0x4000L): myRecordList.size() > 1 is true
    flag mapping end*/
}
