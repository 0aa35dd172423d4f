/*
 * Keeps a teacher detail screen in step with a view model and a list adapter, and updates only the
 * views whose inputs changed. Setters and LiveData change callbacks record each changed input as a
 * bit in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object's lock, reads the view model's LiveData, re-registers observers on them, and writes
 * text, avatar, list and visibility to the views. The views come from a binding array indexed 0 to
 * 21, which mapBindings builds in the first constructor; the array is split between this class's
 * fields and the superclass's. Which of the two follow views is shown depends on both the care
 * flag and the title care flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.multitype.ItemAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.vm.AskTeacherDetailVM;
import oms.mmc.liba_power.bean.AskTeacherBean;

public class AskTeacherDetailBinding2 extends AskTeacherDetailBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings resolves only this layout's
     * own views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to binding array slots 11 to 21; none of these slots is written in
        // executeBindings, and they reach the superclass only as references.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.load_top_title_view, 11);
        sViewsWithIds.put(R.id.load_view, 12);
        sViewsWithIds.put(R.id.refresh_layout, 13);
        sViewsWithIds.put(R.id.app_bar_layout, 14);
        sViewsWithIds.put(R.id.banner_layout, 15);
        sViewsWithIds.put(R.id.teacher_into_bottom_view, 16);
        sViewsWithIds.put(R.id.teacher_tag_view, 17);
        sViewsWithIds.put(R.id.top_title_view, 18);
        sViewsWithIds.put(R.id.tab_layout, 19);
        sViewsWithIds.put(R.id.bottom_layout, 20);
        sViewsWithIds.put(R.id.chat_btn, 21);
    }

    
    /**
     * Slot 0 of the binding array, the layout root; its tag is cleared in the constructor like the
     * other bound views.
     */
    public final LinearLayoutCompat rootLayout;
    /**
     * Slots 4 to 7, filled in executeBindings from the teacher bean's practice time, consult
     * count, consult time and evaluate count.
     */
    public final AppCompatTextView practiceTimeView;
    public final AppCompatTextView consultNumView;
    public final AppCompatTextView consultTimeView;
    public final AppCompatTextView evaluateNumView;
    /* Dirty bits: 0x1 vm.titleCare, 0x2 vm.liveItemList, 0x4 vm.liveIsCare, 0x8 vm.liveBottomPayStr,
       0x10 vm.liveTeacherData, 0x20 rAdapter, 0x40 vm, 0x80 everything;
       0x200 and 0x800 mark "not cared", 0x100 and 0x400 mark "cared". */
    public long dirtyFlags = -1L;

    public AskTeacherDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 22 covers slots 0 to 21, which mapBindings fills by walking the view tree under
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public AskTeacherDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, which matches LiveData ids 0 to 4 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 5
                , (com.google.android.material.appbar.AppBarLayout) bindings[14]
                , (com.youth.banner.Banner) bindings[15]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[11]
                , (oms.mmc.centerservice.widget.BaseLoadView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
                , (com.google.android.material.tabs.TabLayout) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (com.velviria.core.action.view.TagFlowLayout) bindings[17]
                , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[18]
                );
        // Slots 0 to 10 are the views with bound values; each tag used to locate such a view is
        // cleared once the reference is held.
        this.contentRecyclerView.setTag(null);
        this.followOneView.setTag(null);
        this.followTwoView.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.practiceTimeView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.practiceTimeView.setTag(null);
        this.consultNumView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.consultNumView.setTag(null);
        this.consultTimeView = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.consultTimeView.setTag(null);
        this.evaluateNumView = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.evaluateNumView.setTag(null);
        this.payItemBtn.setTag(null);
        this.teacherAvatarView.setTag(null);
        this.teacherNameView.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules a
        // first full pass so every bound view is filled once.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough for a full pass, because every mask tested in
                // executeBindings includes it, and the care block then adds the bits for the title
                // check.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a recorded change has not yet been consumed by executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown variable id, so the caller can tell that the variable does
        // not belong to this layout.
        if (ExtraKeys.rAdapter == variableId) {
            setRAdapter((ItemAdapter) variable);
        }
        else if (ExtraKeys.vm == variableId) {
            setVm((AskTeacherDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRAdapter(@Nullable ItemAdapter RAdapter) {
        this.mRAdapter = RAdapter;
        synchronized(this) {
            // Bit 0x20 appears only in the list mask 0xe2, so a new adapter re-runs
            // setMultiAdapter with the current item list and touches no other view.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(ExtraKeys.rAdapter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable AskTeacherDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is in every view-model mask, so a new vm, or null, refreshes every group of
            // views and re-reads its LiveData.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateLiveDataRegistration; the result
        // tells the caller whether a rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitleCare((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmLiveItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 2 :
                return onChangeVmIsCare((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmBottomPayStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmTeacherData((androidx.lifecycle.MutableLiveData<oms.mmc.liba_power.bean.AskTeacherBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmTitleCare(androidx.lifecycle.MutableLiveData<Boolean> VmTitleCare, int fieldId) {
        // Only whole-value notifications mark the field dirty; any other field id returns false,
        // so no rebind follows. Bit 0x1 is part of the care mask 0xc5, so a title care change
        // reruns the visibility calculation.
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLiveItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmLiveItemList, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsCare(androidx.lifecycle.MutableLiveData<Boolean> VmIsCare, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmBottomPayStr(androidx.lifecycle.MutableLiveData<String> VmBottomPayStr, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmTeacherData(androidx.lifecycle.MutableLiveData<oms.mmc.liba_power.bean.AskTeacherBean> VmTeacherData, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a change recorded during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemAdapter rAdapter = this.mRAdapter;
        AskTeacherDetailVM vm = this.mVm;
        // These defaults stand when vm or a LiveData is missing, which gives null texts and a null
        // item list.
        boolean vmIsCareGetValueNot = false;
        boolean vmIsTitleCare = false;
        boolean showOne = false;
        boolean showTwo = false;
        String vmTeacherPractice_time = null;
        String vmTeacherConsult_time = null;
        String vmTeacherConsult_num = null;
        String vmTeacherEvaluate_num = null;
        String vmTeacherNickname = null;
        String vmTeacherAvatar = null;
        String vmBottomPayStr = null;
        List<Object> vmLiveItemList = null;
        LiveData<Boolean> vmTitleCare = null;
        LiveData<List<Object>> vmLiveItemListData = null;
        LiveData<Boolean> vmIsCare = null;
        LiveData<String> vmBottomPayStrData = null;
        LiveData<AskTeacherBean> vmTeacherData = null;
        AskTeacherBean vmTeacher = null;

        // 0xff covers the eight bits that are stored in the field; bits 0x100 to 0x800 exist only
        // in this local copy and are added below from the care value.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xe2L) != 0) {
                if (vm != null) {
                    // read vm.liveItemList
                    vmLiveItemListData = vm.getLiveItemList();
                }
                // Registration runs even when vm is null, so observer slot 1 always follows the
                // LiveData of the current vm, or none.
                updateLiveDataRegistration(1, vmLiveItemListData);

                if (vmLiveItemListData != null) {
                    // read vm.liveItemList.getValue()
                    vmLiveItemList = vmLiveItemListData.getValue();
                }
            }

            if ((dirtyFlags & 0xc5L) != 0) {
                if (vm != null) {
                    // read vm.liveIsCare
                    vmIsCare = vm.getLiveIsCare();
                }
                updateLiveDataRegistration(2, vmIsCare);

                // read !safeUnbox(vm.liveIsCare.getValue())
                vmIsCareGetValueNot = !ViewDataBinding.safeUnbox(vmIsCare != null ? vmIsCare.getValue() : null);
                // Choosing 0x200 and 0x800 or 0x100 and 0x400 here decides whether the title care
                // LiveData is read further down.
                if (vmIsCareGetValueNot) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                if (vm != null) {
                    // read vm.liveBottomPayStr
                    vmBottomPayStrData = vm.getLiveBottomPayStr();
                }
                updateLiveDataRegistration(3, vmBottomPayStrData);

                if (vmBottomPayStrData != null) {
                    // read vm.liveBottomPayStr.getValue()
                    vmBottomPayStr = vmBottomPayStrData.getValue();
                }
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                if (vm != null) {
                    // read vm.liveTeacherData
                    vmTeacherData = vm.getLiveTeacherData();
                }
                updateLiveDataRegistration(4, vmTeacherData);

                if (vmTeacherData != null) {
                    // read vm.liveTeacherData.getValue()
                    vmTeacher = vmTeacherData.getValue();
                }

                // A null teacher leaves all six strings null, so the four count texts, the name
                // and the avatar all receive null on this pass.
                if (vmTeacher != null) {
                    vmTeacherPractice_time = vmTeacher.getPractice_time();
                    vmTeacherConsult_time = vmTeacher.getConsult_time();
                    vmTeacherConsult_num = vmTeacher.getConsult_num();
                    vmTeacherEvaluate_num = vmTeacher.getEvaluate_num();
                    vmTeacherNickname = vmTeacher.getNickname();
                    vmTeacherAvatar = vmTeacher.getAvatar();
                }
            }
        }

        // the title follow state is only read while not cared
        if ((dirtyFlags & 0xa00L) != 0) {
            if (vm != null) {
                // read vm.isTitleCare()
                vmTitleCare = vm.isTitleCare();
            }
            // Slot 0 is re-registered only while not cared; when cared, the earlier registration
            // is left as it was and vmIsTitleCare stays false.
            updateLiveDataRegistration(0, vmTitleCare);

            vmIsTitleCare = ViewDataBinding.safeUnbox(vmTitleCare != null ? vmTitleCare.getValue() : null);
            // Example: not cared with title care false gives showTwo true, and not cared with
            // title care true gives false.
            if ((dirtyFlags & 0x200L) != 0) {
                showTwo = !vmIsTitleCare;
            }
        }

        // Cared hides both views. Not cared with title care true shows only followOneView, and not
        // cared with title care false shows only followTwoView. With no vm both values unbox to
        // false, so followTwoView is shown.
        if ((dirtyFlags & 0xc5L) != 0) {
            if (!vmIsCareGetValueNot) {
                showTwo = false;
            }
            showOne = vmIsCareGetValueNot ? vmIsTitleCare : false;
        }
        else {
            // Without the care bits showTwo goes unused, because the visibility calls below run
            // under the same mask.
            showTwo = false;
        }

        if ((dirtyFlags & 0xe2L) != 0) {
            // Passes the adapter and the current list together, so a new adapter, a new list, a
            // new vm or a full pass all refresh the content list.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.contentRecyclerView, rAdapter, vmLiveItemList, null, null, null);
        }
        if ((dirtyFlags & 0xc5L) != 0) {
            CommonBindingExt.visible(this.followOneView, showOne);
            CommonBindingExt.visible(this.followTwoView, showTwo);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.practiceTimeView, vmTeacherPractice_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consultNumView, vmTeacherConsult_num);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consultTimeView, vmTeacherConsult_time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.evaluateNumView, vmTeacherEvaluate_num);
            // The avatar is loaded from the teacher's avatar string in the same pass as the texts,
            // so it also receives null when the teacher is missing.
            CommonBindingExt.loadAvatar(this.teacherAvatarView, vmTeacherAvatar, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherNameView, vmTeacherNickname);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Only a pay text change, a vm change or a full pass rewrites the pay button label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payItemBtn, vmBottomPayStr);
        }
    }
}
