/*
 * Data-binding implementation for the personal info screen. It maps layout views to fields,
 * observes the vm's info and pull-state LiveData, and pushes their values into the avatar,
 * nickname, labels, intro, services and load views. Setting vm, or a change in either LiveData,
 * sets a bit in dirtyFlags and requests a rebind. executeBindings takes and clears those bits
 * under the lock and refreshes only the view groups whose bits are set. The bits are 0x1 for info
 * changed, 0x2 for pull state changed, 0x4 for vm replaced and 0x8 for full invalidation.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.PersonalInfoData;
import oms.mmc.lib_im.vm.PersonalInfoVm;
import loading.PullState;

public class PersonalInfoBinding2 extends PersonalInfoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have IDs but no bound expressions; this table maps each of them to slots 7 to 13
     * of the bindings array. Slots 0 to 6 hold the views that carry binding expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseTopView, 7);
        sViewsWithIds.put(R.id.barrierIntro, 8);
        sViewsWithIds.put(R.id.tvAvatarKey, 9);
        sViewsWithIds.put(R.id.tvNikeNameKey, 10);
        sViewsWithIds.put(R.id.tvServicesKey, 11);
        sViewsWithIds.put(R.id.barrierServices, 12);
        sViewsWithIds.put(R.id.tvIntroKey, 13);
    }
    public final LinearLayout rootLayout;
    public final ImageView avatarView;
    public final TextView nicknameView;
    public final TextView labelsView;

    /**
     * Guarded by this; starts with every bit set, then invalidateAll narrows it to 0x8.
     */
    public long dirtyFlags = -1L;

    public PersonalInfoBinding2(DataBindingComponent bindingComponent, View root) {
        // 14 is the size of the bindings array, covering slots 0 to 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public PersonalInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, the info and pull-state LiveData, which
        // onFieldChange tells apart by IDs 0 and 1.
        super(bindingComponent, root, 2
                , (Barrier) bindings[8]
                , (Barrier) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (BaseLoadView) bindings[1]
                , (BaseTopView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that marked the view during mapping, so the view does not keep carrying
        // it once bound.
        this.rootLayout.setTag(null);
        this.avatarView = (ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.nicknameView = (TextView) bindings[3];
        this.nicknameView.setTag(null);
        this.labelsView = (TextView) bindings[5];
        this.labelsView.setTag(null);
        this.tvIntro.setTag(null);
        this.tvServicesValue.setTag(null);
        this.vBaseLoadView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before any
        // LiveData fires.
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
            // 0x8 falls inside both masks 0xd and 0xe, so a full invalidation refreshes the info
            // views and the load view alike.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for info, 1 for pull
        // state. Returning true tells the framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onInfoChanged((MutableLiveData<PersonalInfoData>) object, fieldId);
            case 1 :
                return onPullStateChanged((MutableLiveData<PullState>) object, fieldId);
        }
        return false;
    }
    public final boolean onInfoChanged(MutableLiveData<PersonalInfoData> Info, int fieldId) {
        // Only a whole-value change (_all) marks the info group dirty; any other field ID is
        // ignored and returns false.
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onPullStateChanged(MutableLiveData<PullState> PullState, int fieldId) {
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (ViewKeys.vm == variableId) {
            setVm((PersonalInfoVm) variable);
        }
        else {
            // Unknown variable IDs return false, so the caller can tell that this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(PersonalInfoVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Replacing vm changes where both LiveData come from, so bit 0x4 is included in both
            // the 0xd and 0xe masks.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing the flags under the lock means a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PersonalInfoVm vm = mVm;
        String infoGetLabels;
        String infoGetIntroduction;
        boolean infoNoIntro;
        PullState vmPullState;
        String infoGetAvatar;
        String infoGetNickname;
        boolean infoHasIntro;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8 together. For example, after setVm the flags are 0x4, and
            // both 0x4 & 0xd and 0x4 & 0xe are non-zero, so both groups rerun; after a pull-state
            // change alone the flags are 0x2, so only the 0xe group runs.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData vmInfo;
                if (vm != null) {
                    vmInfo = vm.getInfo();
                } else {
                    vmInfo = null;
                }
                // Re-registers slot 0 on the current info LiveData, replacing any earlier one.
                // Passing null drops the observer, so a previous vm's data no longer triggers
                // rebinds.
                updateLiveDataRegistration(0, vmInfo);
                PersonalInfoData vmInfo2;
                if (vmInfo != null) {
                    vmInfo2 = (PersonalInfoData) vmInfo.getValue();
                } else {
                    vmInfo2 = null;
                }
                // With no info value, every string stays null and hasIntro is false, which shows
                // the labels view and hides the intro.
                if (vmInfo2 != null) {
                    infoGetLabels = vmInfo2.getLabels();
                    infoGetIntroduction = vmInfo2.getIntroduction();
                    infoGetAvatar = vmInfo2.getAvatar();
                    infoGetNickname = vmInfo2.getNickname();
                    infoHasIntro = vmInfo2.hasIntro();
                } else {
                    infoGetLabels = null;
                    infoGetIntroduction = null;
                    infoGetAvatar = null;
                    infoGetNickname = null;
                    infoHasIntro = false;
                }
                // Labels and intro are shown exclusively: the labels view is visible only when
                // there is no intro.
                infoNoIntro = !infoHasIntro;
            } else {
                infoGetLabels = null;
                infoGetIntroduction = null;
                infoGetAvatar = null;
                infoGetNickname = null;
                infoNoIntro = false;
                infoHasIntro = false;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData vmPullState2;
                if (vm != null) {
                    vmPullState2 = vm.getPullState();
                } else {
                    vmPullState2 = null;
                }
                updateLiveDataRegistration(1, vmPullState2);
                if (vmPullState2 != null) {
                    vmPullState = (PullState) vmPullState2.getValue();
                } else {
                    vmPullState = null;
                }
            } else {
                vmPullState = null;
            }
        } else {
            vmPullState = null;
            infoGetLabels = null;
            infoGetNickname = null;
            infoGetAvatar = null;
            infoGetIntroduction = null;
            infoNoIntro = false;
            infoHasIntro = false;
        }
        // The same label string feeds both labelsView and tvServicesValue.
        if ((dirtyFlags & 0xdL) != 0) {
            CommonBindingExt.loadCircleImage(this.avatarView, infoGetAvatar, null);
            TextViewBindingAdapter.setText(this.nicknameView, infoGetNickname);
            CommonBindingExt.visible(this.labelsView, infoNoIntro);
            TextViewBindingAdapter.setText(this.labelsView, infoGetLabels);
            CommonBindingExt.visible(this.tvIntro, infoHasIntro);
            TextViewBindingAdapter.setText(this.tvIntro, infoGetIntroduction);
            TextViewBindingAdapter.setText(this.tvServicesValue, infoGetLabels);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Hands the current pull state to the load view; the false and null arguments mean no
            // empty flag and no custom message here.
            DataBindingExt.setLoadingState(this.vBaseLoadView, vmPullState, false, null, null);
        }
    }
}
