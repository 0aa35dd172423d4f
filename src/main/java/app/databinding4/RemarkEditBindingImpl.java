/*
 * Drives a remark-editing screen from a RemarkEditVm that exposes three LiveData values. The
 * friend info's profile nickname fills tvNickName, the remark data's content and name fill etDesc
 * and etRemark, and the pull state goes to the loading view. setVm sets bit 0x8 and requests a
 * rebind. executeBindings rereads from the vm only the LiveData whose bits are set, registers each
 * again as a local field, and writes only the matching views. When a registered LiveData emits,
 * onFieldChange maps its local field id to one of three bits and returns true, which makes
 * ViewDataBinding rebind.
 */
package app.databinding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.imsdk.v2.V2TIMFriendInfo;

import loading.PullState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.RemarkData;
import oms.mmc.lib_im.vm.RemarkEditVm;

public class RemarkEditBindingImpl extends TeacherActivityRemarkEditBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 5 to 11 are found by id; slots 0 to 4, the root and four tagged views, are found by
     * tag.
     */
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.titleTheme, 5);
        viewIdMap.put(R.id.btnCancel, 6);
        viewIdMap.put(R.id.tvTitle, 7);
        viewIdMap.put(R.id.btnConfirm, 8);
        viewIdMap.put(R.id.tvNickNameKey, 9);
        viewIdMap.put(R.id.tvRemark, 10);
        viewIdMap.put(R.id.tvDescHint, 11);
    }

    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * The bits are 0x1 for a userInfoData emission, 0x2 for remarkData, 0x4 for pullState, 0x8 for
     * a replaced vm, and 0x10 for invalidateAll.
     */
    public long dirtyFlags = -1L;

    public RemarkEditBindingImpl(DataBindingComponent parent, View root) {
        this(parent, root, mapBindings(parent, root, 12, includes, viewIdMap));
    }

    public RemarkEditBindingImpl(DataBindingComponent parent, View root, Object[] binds) {
        // A local field count of 3 reserves registration ids 0, 1 and 2, which
        // updateLiveDataRegistration and onFieldChange use below.
        super(parent, root, 3, (AppCompatTextView) binds[6], (AppCompatTextView) binds[8],
                (AppCompatEditText) binds[4], (AppCompatEditText) binds[3], (androidx.constraintlayout.widget.ConstraintLayout) binds[5],
                (AppCompatTextView) binds[11], (AppCompatTextView) binds[2], (AppCompatTextView) binds[9],
                (AppCompatTextView) binds[10], (AppCompatTextView) binds[7], (BaseLoadView) binds[1]);

        etDesc.setTag(null);
        etRemark.setTag(null);
        rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) binds[0];
        rootLayout.setTag(null);
        tvNickName.setTag(null);
        vBaseLoadView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies in all three branch masks (0x19, 0x1a and 0x1c), so the first pass reads
            // and registers every LiveData.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These case numbers must match the ids passed to updateLiveDataRegistration in
        // executeBindings: 0 for user info, 1 for remark data, 2 for pull state.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoData((androidx.lifecycle.MutableLiveData<V2TIMFriendInfo>) object, fieldId);
            case 1 :
                return onChangeRemarkData((androidx.lifecycle.MutableLiveData<RemarkData>) object, fieldId);
            case 2 :
                return onChangePullState((androidx.lifecycle.MutableLiveData<PullState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUserInfoData(androidx.lifecycle.MutableLiveData<V2TIMFriendInfo> userInfoData, int fieldId) {
        // Only a whole-value change (_all) sets the bit; any other fieldId returns false and
        // causes no rebind.
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRemarkData(androidx.lifecycle.MutableLiveData<RemarkData> remarkData, int fieldId) {
        // Bit 0x2 is tested only by the 0x1a mask, so this rebinds just the two edit fields.
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePullState(androidx.lifecycle.MutableLiveData<PullState> pullState, int fieldId) {
        // Bit 0x4 is tested only by the 0x1c mask, so this rebinds just the loading view.
        if (fieldId == ViewKeys._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (ViewKeys.vm == variableId) {
            setVm((RemarkEditVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(RemarkEditVm vm) {
        this.vm = vm;
        synchronized(this) {
            // 0x8 lies in every branch mask, so a new vm rereads all three LiveData and replaces
            // the registrations that pointed at the old vm's values.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the bits under the lock keeps an emission that arrives during
            // this pass for the next one.
            this.dirtyFlags = 0;
        }
        String remarkDataContent = null;
        com.tencent.imsdk.v2.V2TIMFriendInfo userInfoDataValue = null;
        String remarkDataName = null;
        androidx.lifecycle.LiveData<com.tencent.imsdk.v2.V2TIMFriendInfo> userInfoData = null;
        androidx.lifecycle.LiveData<loading.PullState> pullState = null;
        loading.PullState vmPullStateGetValue = null;
        java.lang.String userInfoDataValueUserProfileNickName = null;
        androidx.lifecycle.LiveData<oms.mmc.lib_im.bean.RemarkData> remarkData = null;
        com.tencent.imsdk.v2.V2TIMUserFullInfo userInfoDataValueUserProfile = null;
        oms.mmc.lib_im.bean.RemarkData remarkDataValue = null;
        oms.mmc.lib_im.vm.RemarkEditVm vm = this.vm;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x08 | 0x01, so this runs on a full invalidation, a new vm or a
            // user-info emission.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.userInfoData
                        userInfoData = vm.getUserInfoData();
                    }
                    // Registering even a null LiveData replaces whatever slot 0 observed before,
                    // so a null vm also stops updates from the old source.
                    updateLiveDataRegistration(0, userInfoData);


                    if (userInfoData != null) {
                        // read vm.userInfoData.getValue()
                        userInfoDataValue = userInfoData.getValue();
                    }


                    // Each step of the value, profile and nickname chain is null-checked, so any
                    // missing link leaves the nickname null and tvNickName gets null text.
                    if (userInfoDataValue != null) {
                        // read vm.userInfoData.getValue().getUserProfile()
                        userInfoDataValueUserProfile = userInfoDataValue.getUserProfile();
                    }


                    if (userInfoDataValueUserProfile != null) {
                        // read vm.userInfoData.getValue().getUserProfile().getNickName()
                        userInfoDataValueUserProfileNickName = userInfoDataValueUserProfile.getNickName();
                    }
            }
            // 0x1a is 0x10 | 0x08 | 0x02. For example, a lone remarkData emission leaves
            // dirtyFlags at 0x2, which passes here but fails 0x19 and 0x1c, so only the remark
            // views change.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (vm != null) {
                        // read vm.remarkData
                        remarkData = vm.getRemarkData();
                    }
                    updateLiveDataRegistration(1, remarkData);


                    if (remarkData != null) {
                        // read vm.remarkData.getValue()
                        remarkDataValue = remarkData.getValue();
                    }


                    // A null RemarkData leaves both content and name null, which clears both edit
                    // fields below.
                    if (remarkDataValue != null) {
                        // read vm.remarkData.getValue().getRemarkContent()
                        remarkDataContent = remarkDataValue.getRemarkContent();
                        // read vm.remarkData.getValue().getRemarkName()
                        remarkDataName = remarkDataValue.getRemarkName();
                    }
            }
            // 0x1c is 0x10 | 0x08 | 0x04, the pull-state branch.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (vm != null) {
                        // read vm.pullState
                        pullState = vm.getPullState();
                    }
                    updateLiveDataRegistration(2, pullState);


                    if (pullState != null) {
                        // read vm.pullState.getValue()
                        vmPullStateGetValue = pullState.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Each write uses the same mask as its read, so a view is touched only when its locals
            // were just recomputed; otherwise the locals would still hold their null defaults.
            TextViewBindingAdapter.setText(this.etDesc, remarkDataContent);
            TextViewBindingAdapter.setText(this.etRemark, remarkDataName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvNickName, userInfoDataValueUserProfileNickName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null vm or pull state reaches setLoadingState as null.
            DataBindingExt.setLoadingState(this.vBaseLoadView, vmPullStateGetValue, false, null, null);
        }
    }

}
