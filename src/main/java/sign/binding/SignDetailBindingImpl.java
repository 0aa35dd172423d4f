/*
 * Pushes values from a SignDetailModel and a SignGodAdapter into the views of the detail layout,
 * re-running only the parts whose inputs changed. Each change is recorded as a bit in dirtyFlags:
 * LiveData callbacks arrive through onFieldChange, setVm and setMAdapter set their own bits, and
 * invalidateAll sets a bit that covers everything. executeBindings then takes a snapshot of the
 * bits, re-reads the affected LiveData, re-registers observers for them, and writes the images,
 * the list and the sign count text. Whether the RecyclerView shows the new or the old list is
 * decided inside that pass from the model's old-user flag.
 */
package sign.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import binding2.BR;

import com.velviria.garratix.R;
import com.velviria.garratix.adapter.SignGodAdapter;
import com.velviria.garratix.bean.SignDetailX;
import com.velviria.garratix.model.SignDetailModel;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;

public class SignDetailBindingImpl extends SignDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 11 to 17 of the 18-slot bindings array; slots 0 to 10 are found
        // through their layout tags instead of their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 11);
        sViewsWithIds.put(R.id.vBaseLoadView, 12);
        sViewsWithIds.put(R.id.vIvLight, 13);
        sViewsWithIds.put(R.id.vLlGo, 14);
        sViewsWithIds.put(R.id.vLlAnimQ, 15);
        sViewsWithIds.put(R.id.vIvAnimQt, 16);
        sViewsWithIds.put(R.id.vMultipleUserView, 17);
    }

    public final LinearLayout rootLayout;
    public final ImageView ivBiaoTi;
    public final ImageView ivGongPin;
    public final ImageView ivTong;
    public final ImageView ivHua;
    public final ImageView ivXiang;
    /**
     * Bit map of pending work: 0x1 new list, 0x2 old-user flag, 0x4 current bean, 0x8 old list,
     * 0x10 sign number, 0x20 adapter, 0x40 model, 0x80 full rebind; 0x100 and 0x200 are set only
     * inside executeBindings to pick the new or the old list.
     */
    public long dirtyFlags;

    public SignDetailBindingImpl(
            @Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills 18 slots, one for each index the other
        // constructor reads from the bindings array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public SignDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Five is the number of LiveData slots, indices 0 to 4, used by updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 5, (oms.mmc.centerservice.widget.BaseLoadView) bindings[12],
                (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[11], (android.widget.ImageView) bindings[16],
                (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[13],
                (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[15], (android.widget.LinearLayout) bindings[14],
                (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[17], (androidx.recyclerview.widget.RecyclerView) bindings[9],
                (android.widget.TextView) bindings[10]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags on these views served only to locate them, so each is cleared once the view is
        // stored.
        this.rootLayout.setTag(null);
        this.ivBiaoTi = (ImageView) bindings[2];
        this.ivBiaoTi.setTag(null);
        this.ivGongPin = (ImageView) bindings[5];
        this.ivGongPin.setTag(null);
        this.ivTong = (ImageView) bindings[6];
        this.ivTong.setTag(null);
        this.ivHua = (ImageView) bindings[7];
        this.ivHua.setTag(null);
        this.ivXiang = (ImageView) bindings[8];
        this.ivXiang.setTag(null);
        this.vIvBottomBg.setTag(null);
        this.vIvGod.setTag(null);
        this.vIvTopBg.setTag(null);
        this.vRv.setTag(null);
        this.vTvSignCount.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view receives its initial value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x80 alone is included in every mask
            // executeBindings tests.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the LiveData was registered under in executeBindings: 0 new
        // list, 1 old-user flag, 2 current bean, 3 old list, 4 sign number; any other id is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeMNewList((MutableLiveData<List<SignDetailX>>) object, fieldId);
            case 1:
                return onChangeMIsOldUser((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeMCurBean((MutableLiveData<SignDetailX>) object, fieldId);
            case 3:
                return onChangeMOldList((MutableLiveData<List<SignDetailX>>) object, fieldId);
            case 4:
                return onChangeMSignNum((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeMNewList(MutableLiveData<List<SignDetailX>> MNewList, int fieldId) {
        // Only the catch-all field id marks the value dirty, and any other id is reported as not
        // handled; the four handlers below follow the same pattern with their own bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMIsOldUser(MutableLiveData<Boolean> MIsOldUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMCurBean(MutableLiveData<SignDetailX> MCurBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMOldList(MutableLiveData<List<SignDetailX>> MOldList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMSignNum(MutableLiveData<String> MSignNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMAdapter(@Nullable SignGodAdapter MAdapter) {
        this.mAdapter = MAdapter;
        synchronized (this) {
            // 0x20 is part of mask 0xeb only, so a new adapter re-runs the list binding but leaves
            // the images and text alone.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.mAdapter);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable SignDetailModel vm) {
        this.vm = vm;
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so a new model refreshes all views
            // and re-registers every observer the chosen branch needs.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared together under the lock, so a change arriving while this
        // pass runs sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vMSignNum = null;
        java.util.List<com.velviria.garratix.bean.SignDetailX> vMNewList = null;
        com.velviria.garratix.adapter.SignGodAdapter MAdapter = mAdapter;
        java.lang.String vMCurBeanBiaoTi = null;
        java.lang.String vMCurBeanTong = null;
        java.util.List<com.velviria.garratix.bean.SignDetailX> vMOldList = null;
        java.util.List<com.velviria.garratix.bean.SignDetailX> MOldListGetValue = null;
        java.lang.String vMCurBeanShenXiang = null;
        LiveData<java.util.List<com.velviria.garratix.bean.SignDetailX>> MNewList = null;
        boolean isOldUser = false;
        java.lang.String vMCurBeanXiang = null;
        com.velviria.garratix.model.SignDetailModel vm = this.vm;
        com.velviria.garratix.bean.SignDetailX vMCurBeanGetValue = null;
        com.velviria.garratix.bean.SignDetailX MCurBeanGetValue = null;
        LiveData<com.velviria.garratix.bean.SignDetailX> MCurBean = null;
        java.lang.String vMCurBeanHua = null;
        java.lang.String vMCurBeanBgHead = null;
        java.lang.Boolean isOldUser1 = null;
        LiveData<java.lang.String> MSignNum = null;
        java.util.List<com.velviria.garratix.bean.SignDetailX> vMNewListGetValue = null;
        LiveData<java.util.List<com.velviria.garratix.bean.SignDetailX>> MOldList = null;
        LiveData<java.lang.Boolean> MIsOldUser = null;
        java.lang.String vMCurBeanGongPin = null;
        java.lang.String vMCurBeanBgFoot = null;
        java.lang.String vMSignNumGetValue = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xeb covers new list, old-user flag, old list, adapter, model and full rebind;
            // any of these can change which list is shown, so the flag is re-read first.
            if ((dirtyFlags & 0xebL) != 0) {
                    if (vm != null) {
                        // read vm.mIsOldUser
                        MIsOldUser = vm.getMIsOldUser();
                    }
                    // Registering slot 1 keeps this binding observing the model's current flag
                    // LiveData; passing null drops the previous observer.
                    updateLiveDataRegistration(1, MIsOldUser);


                    if (MIsOldUser != null) {
                        // read vm.mIsOldUser.getValue()
                        isOldUser1 = MIsOldUser.getValue();
                    }


                    // read safeUnbox(vm.mIsOldUser.getValue())
                    isOldUser = ViewDataBinding.safeUnbox(isOldUser1);
                // safeUnbox turns a null flag into false, so a missing model or value selects the
                // new list; the branch bit goes into the local copy only, steering the rest of
                // this pass without being stored.
                if((dirtyFlags & 0xebL) != 0) {
                    if(isOldUser) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
                // Mask 0xc4 is current bean, model or full rebind; when the bean is null every
                // image URL below stays null.
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (vm != null) {
                        // read vm.mCurBean
                        MCurBean = vm.getMCurBean();
                    }
                    updateLiveDataRegistration(2, MCurBean);


                    if (MCurBean != null) {
                        // read vm.mCurBean.getValue()
                        MCurBeanGetValue = MCurBean.getValue();
                    }


                    vMCurBeanGetValue = MCurBeanGetValue;

                if (vMCurBeanGetValue != null) {
                    // read vm.mCurBean.getValue().getBg_head()
                    vMCurBeanBgHead = vMCurBeanGetValue.getBg_head();
                    // read vm.mCurBean.getValue().getXiang()
                    vMCurBeanXiang = vMCurBeanGetValue.getXiang();
                    // read vm.mCurBean.getValue().getBg_foot()
                    vMCurBeanBgFoot = vMCurBeanGetValue.getBg_foot();
                    // read vm.mCurBean.getValue().getBiao_ti()
                    vMCurBeanBiaoTi = vMCurBeanGetValue.getBiao_ti();
                    // read vm.mCurBean.getValue().getTong()
                    vMCurBeanTong = vMCurBeanGetValue.getTong();
                    // read vm.mCurBean.getValue().getGong_pin()
                    vMCurBeanGongPin = vMCurBeanGetValue.getGong_pin();
                    // read vm.mCurBean.getValue().getHua()
                    vMCurBeanHua = vMCurBeanGetValue.getHua();
                    // read vm.mCurBean.getValue().getShen_xiang()
                    vMCurBeanShenXiang = vMCurBeanGetValue.getShen_xiang();
                }
            }
                // Mask 0xd0 is sign number, model or full rebind; without a model the text becomes
                // null.
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (vm != null) {
                        // read vm.mSignNum
                        MSignNum = vm.getMSignNum();
                    }
                    updateLiveDataRegistration(4, MSignNum);


                    if (MSignNum != null) {
                        // read vm.mSignNum.getValue()
                        vMSignNumGetValue = MSignNum.getValue();
                    }


                    vMSignNum = vMSignNumGetValue;
                }
        }
                // Only the list for the chosen branch is read and observed, so a new user leaves
                // slot 3 untouched in this pass and an old user leaves slot 0.
                if((dirtyFlags & 0x100L) != 0) {


                        if (vm != null) {
                            // read vm.mNewList
                            MNewList = vm.getMNewList();
                        }
                        updateLiveDataRegistration(0, MNewList);


                        if (MNewList != null) {
                            // read vm.mNewList.getValue()
                            vMNewListGetValue = MNewList.getValue();
                        }


                        vMNewList = vMNewListGetValue;
                }
                if((dirtyFlags & 0x200L) != 0) {


                        if (vm != null) {
                            // read vm.mOldList
                            MOldList = vm.getMOldList();
                        }
                        updateLiveDataRegistration(3, MOldList);


                        if (MOldList != null) {
                            // read vm.mOldList.getValue()
                            MOldListGetValue = MOldList.getValue();
                        }


                        vMOldList = MOldListGetValue;
                }
                // For an old user vMNewList is overwritten with the old list, so one variable
                // carries whichever list is shown; for example a true flag sets 0x200, the old
                // list is read, and it replaces the unread new list here.
                if ((dirtyFlags & 0xebL) != 0) {

                    if (isOldUser) {
                        vMNewList = vMOldList;
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                    // All eight image views are reloaded together whenever the bean changes, with
                    // null passed for the two extra arguments.
                    CommonBindingExt.loadImage(this.ivBiaoTi, vMCurBeanBiaoTi, (Integer) null, (Boolean) null);
                    CommonBindingExt.loadImage(this.ivGongPin, vMCurBeanGongPin, (Integer) null, (Boolean) null);
                    CommonBindingExt.loadImage(this.ivTong, vMCurBeanTong, (Integer) null, (Boolean) null);
                    CommonBindingExt.loadImage(this.ivHua, vMCurBeanHua, (Integer) null, (Boolean) null);
                    CommonBindingExt.loadImage(this.ivXiang, vMCurBeanXiang, (Integer) null, (Boolean) null);
                    CommonBindingExt.loadImage(this.vIvBottomBg, vMCurBeanBgFoot, (Integer) null, (Boolean) null);
                    CommonBindingExt.loadImage(this.vIvGod, vMCurBeanShenXiang, (Integer) null, (Boolean) null);
                    CommonBindingExt.loadImage(this.vIvTopBg, vMCurBeanBgHead, (Integer) null, (Boolean) null);
                }
                if ((dirtyFlags & 0xebL) != 0) {

                    // Runs on any 0xeb change, so a new adapter, a new list or a flipped old-user
                    // flag each rebind the RecyclerView with the current adapter and the chosen
                    // list.
                    RecyclerViewExtKt.setAdapter(this.vRv, MAdapter, vMNewList, null);
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                    TextViewBindingAdapter.setText(this.vTvSignCount, vMSignNum);
                }
            }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for variable ids this layout does not declare, so callers can tell the
        // value was not applied.
        boolean variableSet = true;
        if (BR.mAdapter == variableId) {
            setMAdapter((com.velviria.garratix.adapter.SignGodAdapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.velviria.garratix.model.SignDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
