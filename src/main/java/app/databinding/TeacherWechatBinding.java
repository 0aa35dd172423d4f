/*
 * Binds a screen to a TeacherWeChatHelpVM and an ItemAdapter, drawing on two LiveData values from
 * the model. One is an item list that feeds a RecyclerView; the other is a TeacherWechatBean that
 * fills two texts, a code image and a number. Setting vm or adapter marks a dirty bit and requests
 * a rebind. executeBindings then reads each LiveData, registers it in local slot 0 or 1, and
 * updates only the views whose bits are set. When a registered LiveData changes, onFieldChange
 * maps the slot back to bit 1 or 2, so the next pass refreshes only the list or only the bean
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.bean.TeacherWechatAdvanced;
import oms.mmc.mine.bean.TeacherWechatBean;
import oms.mmc.mine.bean.TeacherWechatContact;
import oms.mmc.mine.vip.center.wechat.TeacherWeChatHelpVM;
import dramevex.plug.variables.ViewIds;

public class TeacherWechatBinding extends TeacherWeChatHelpBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views fill binding slots 7 to 11, and mapBindings places them by these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vLlWechatNum, 7);
        sViewsWithIds.put(R.id.vTvCopy, 8);
        sViewsWithIds.put(R.id.vClCard, 9);
        sViewsWithIds.put(R.id.vTvSaveCode, 10);
        sViewsWithIds.put(R.id.vBaseTopView, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat llWechat;
    @NonNull
    public final TextView tvWechatTitle;
    @NonNull
    public final TextView tvWechatDesc;
    @NonNull
    public final RecyclerView rvWechatList;
    // bit 1: item list, bit 2: wechat data, bit 4: vm, bit 8: adapter, bit 16: full rebind
    public long mDirtyFlags = -1L;

    public TeacherWechatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the binding array size, covering indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public TeacherWechatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves the two LiveData slots used by
        // updateLiveDataRegistration: 0 for the item list and 1 for the bean.
        super(bindingComponent, root, 2, (BaseTopView) bindings[11], (ConstraintLayout) bindings[9], (ImageView) bindings[2], (LinearLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.llWechat = (LinearLayoutCompat) bindings[3];
        this.llWechat.setTag((Object) null);
        this.tvWechatTitle = (TextView) bindings[4];
        this.tvWechatTitle.setTag((Object) null);
        this.tvWechatDesc = (TextView) bindings[5];
        this.tvWechatDesc.setTag((Object) null);
        this.rvWechatList = (RecyclerView) bindings[6];
        this.rvWechatList.setTag((Object) null);
        this.vIvCode.setTag((Object) null);
        this.vTvWeChatNum.setTag((Object) null);
        this.setRootTag(root);
        // Replaces the -1 start value with bit 16, the full-rebind bit that every mask in
        // executeBindings includes.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Handles vm and adapter only; any other id returns false, and a value of the wrong type
        // fails its cast.
        if (ViewIds.vm == variableId) {
            this.setVm((TeacherWeChatHelpVM) variable);
        } else if (ViewIds.adapter == variableId) {
            this.setAdapter((ItemAdapter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setVm(@Nullable TeacherWeChatHelpVM vm) {
        this.vm = vm;
        synchronized (this) {
            // Bit 4 is part of masks 29, 22 and 21, so a new model refreshes the list, the texts,
            // the image and the list visibility.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock keeps any bit set meanwhile by a setter or a
            // LiveData change for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        List valueWechatList = null;
        String valueDesc = null;

        // Local copies keep the whole pass on one model and one adapter, even if a setter runs
        // meanwhile.
        TeacherWeChatHelpVM vmCopy = this.vm;
        ItemAdapter adapter1 = this.adapter;

        TeacherWechatAdvanced valueAdvanced = null;
        TeacherWechatContact valueContact = null;
        String valueContactGetWechat = null;
        String valueContactGetCode = null;
        String valueAdvancedGetTitle = null;
        // Mask 29 is bits 1, 4, 8 and 16 (list, vm, adapter, full), and mask 22 is bits 2, 4 and
        // 16 (bean, vm, full). For example, after only setAdapter the flags are 8: 8 & 29 is
        // nonzero, so the list is read again, while 8 & 22 is zero, so the bean is left alone.
        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 29L) != 0L) {
                LiveData liveItemListPair = vmCopy != null ? vmCopy.getLiveItemList() : null;
                // Registering points slot 0 at the current model's LiveData; with a null model the
                // slot watches nothing. Updates reach onFieldChange only once a lifecycle owner is
                // set on the binding.
                this.updateLiveDataRegistration(0, liveItemListPair);
                if (liveItemListPair != null) {
                    valueWechatList = (List) liveItemListPair.getValue();
                }
            }

            if ((dirtyFlags & 22L) != 0L) {
                LiveData dataLiveDataPair = vmCopy != null ? vmCopy.getLiveData() : null;
                this.updateLiveDataRegistration(1, dataLiveDataPair);
                // If the model, the LiveData, the bean, the contact or the advanced part is null,
                // the matching strings stay null and the views below are set from null.
                TeacherWechatBean valueTeacherWechatBean = dataLiveDataPair != null ? (TeacherWechatBean) dataLiveDataPair.getValue() : null;

                if (valueTeacherWechatBean != null) {
                    valueContact = valueTeacherWechatBean.getContact();
                    valueAdvanced = valueTeacherWechatBean.getAdvanced();
                }

                if (valueContact != null) {
                    valueContactGetWechat = valueContact.getWechat();
                    valueContactGetCode = valueContact.getCode();
                }
                if (valueAdvanced != null) {
                    valueAdvancedGetTitle = valueAdvanced.getTitle();
                    valueDesc = valueAdvanced.getDesc();
                }
            }
        }

        if ((dirtyFlags & 21L) != 0L) {
            // Mask 21 is bits 1, 4 and 16; it leaves out the adapter bit, so setAdapter alone does
            // not change llWechat's visibility.
            CommonBindingExt.visibleForAnyEmpty(this.llWechat, valueWechatList);
        }

        if ((dirtyFlags & 22L) != 0L) {
            TextViewBindingAdapter.setText(this.tvWechatTitle, valueAdvancedGetTitle);
            TextViewBindingAdapter.setText(this.tvWechatDesc, valueDesc);
            // Uses the contact's code string as the image source for vIvCode, with both optional
            // arguments null.
            CommonBindingExt.loadImage(this.vIvCode, valueContactGetCode, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.vTvWeChatNum, valueContactGetWechat);
        }

        if ((dirtyFlags & 29L) != 0L) {
            // Runs under the same mask as the list read, so valueWechatList has always been
            // freshly read when it is passed here.
            RecyclerViewExtKt.setMultiAdapter(this.rvWechatList, adapter1, valueWechatList, null, null, null);
        }

        if ((dirtyFlags & 16L) != 0L) {
            // Only the full-rebind bit applies the linear decoration, so it is set once per
            // invalidateAll rather than on every list change.
            RecyclerViewExtKt.setAdapterLinearDecoration(this.rvWechatList, null, null, null, null, 28.0F, null, null, null, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 alone already selects every update in
            // executeBindings.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setAdapter(@Nullable ItemAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            // Bit 8 appears only in mask 29, so a new adapter refreshes only the list binding.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(ViewIds.adapter);
        super.requestRebind();
    }

    private boolean onItemListChanged(androidx.lifecycle.MutableLiveData<List<Object>> vm$itemList, int fieldId) {
        // Only a whole-value change (ViewIds._all) marks bit 1; returning true tells
        // ViewDataBinding to schedule a rebind.
        if (fieldId == ViewIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onWechatChanged(androidx.lifecycle.MutableLiveData<TeacherWechatBean> vm$wechat, int fieldId) {
        if (fieldId == ViewIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the item list and 1
        // the bean, and any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return this.onItemListChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return this.onWechatChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }
}
