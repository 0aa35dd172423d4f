/*
 * Connects a RealCharacterModel (vm) and an ItemAdapter to a content RecyclerView, an AskResView,
 * an unlock image and two MultipleUserViews held by the superclass. setVm and setMContentAdapter
 * OR bits into mDirtyFlags and request a rebind, and the five LiveData callbacks OR bits and
 * return true. executeBindings then takes and clears those bits under the lock and rereads just
 * the LiveData the bits select. It re-registers their observers and updates only the affected
 * views. The constructor calls invalidateAll so the first pass reads everything and also attaches
 * the unlock click listener, which only a full pass does.
 */
package app.landaren.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.click.PositionClickListener;
import app.multitype.ItemAdapter;
import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.model.RealCharacterModel;

public class CharacterDetailBindingImpl extends CharacterAnalyseBinding implements PositionClickListener.ItemClickCallback {

    /**
     * With both tables null, mapBindings collects only the tagged views, which the second
     * constructor reads by index 0 to 5.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Built once in the constructor with source id 1, and wired to vImgUnlock only on a pass where
     * bit 0x80 is set.
     */
    @Nullable
    public final android.view.View.OnClickListener mClickListener;
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView vRvContent;
    @NonNull
    public final oms.mmc.centerservice.widget.AskResView vAskRes;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView vImgUnlock;

    public CharacterDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the bound views as an Object array of size 6, which
        // the three-argument constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Observer slot 0: only a change of the whole value (BR._all) marks bit 0x1. Returning true
     * tells the base class the binding is dirty; any other field id is ignored.
     */
    public final boolean onChangePraiseLockEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> sender, int fieldId) {
        if (fieldId == oms.mmc.liba_bzpp.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2, lies in masks 0xa3 and 0xa7, so an example-data change re-evaluates the
     * unlock image and the bottom user view but not the top one.
     */
    public final boolean onChangeExampleData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> sender, int fieldId) {
        if (fieldId == oms.mmc.liba_bzpp.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4, lies in masks 0xa4 and 0xa7, so it feeds the top and bottom user views but
     * not the unlock image.
     */
    private boolean onChangeIsOnlyShowDetail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> sender, int fieldId) {
        if (fieldId == oms.mmc.liba_bzpp.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8, is used only by the content list rebinding (mask 0xe8).
     */
    private boolean onChangeItemList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> sender, int fieldId) {
        if (fieldId == oms.mmc.liba_bzpp.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, bit 0x10, is used only by the ask-result view (mask 0xb0).
     */
    private boolean onChangeReportBean(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> sender, int fieldId) {
        if (fieldId == oms.mmc.liba_bzpp.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // vImgUnlock is shown when the praise lock is enabled and the data is not example data;
    // the bottom user view is shown for example data, or when the praise lock is disabled
    // and not only the detail is shown.
    @Override
    public void executeBindings() {
        // Takes and clears the pending bits in one locked step, so a change arriving during this
        // pass sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RealCharacterModel vm = this.vm;
        ItemAdapter mContentAdapter = this.mContentAdapter;
        Boolean vmPraiseLockEnableGetValue;
        boolean praiseLockEnabled;
        LiveData<Boolean> vmIsOnlyShowDetail;
        Boolean vmIsOnlyShowDetailGetValue;
        boolean notOnlyShowDetail;
        IMChatReportBean vmReportBeanGetValue;
        LiveData<Boolean> vmPraiseLockEnable;
        List<Object> vmItemListGetValue;
        boolean exampleData;
        boolean topUserViewVisible;

        // 0xff covers every input bit; the derived bits 0x100 to 0x2000 are only ever set inside
        // this pass.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xa3 is all, vm, example data and praise lock: any of these means the unlock image
            // must be recomputed.
            long praiseLockFlags = dirtyFlags & 0xa3L;
            if (praiseLockFlags != 0) {
                if (vm != null) {
                    vmPraiseLockEnable = vm.getPraiseLockEnable();
                } else {
                    vmPraiseLockEnable = null;
                }
                // Registers this LiveData in slot 0 so its later changes arrive as onFieldChange
                // with localFieldId 0.
                updateLiveDataRegistration(0, vmPraiseLockEnable);
                if (vmPraiseLockEnable != null) {
                    vmPraiseLockEnableGetValue = vmPraiseLockEnable.getValue();
                } else {
                    vmPraiseLockEnableGetValue = null;
                }
                // safeUnbox turns a null value, or a missing vm, into false.
                praiseLockEnabled = ViewDataBinding.safeUnbox(vmPraiseLockEnableGetValue);
                // Records the outcome as a derived bit: 0x800 when enabled, 0x400 when not; only
                // 0x800 lets the unlock image show.
                if (praiseLockFlags != 0) {
                    if (praiseLockEnabled) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                vmPraiseLockEnable = null;
                vmPraiseLockEnableGetValue = null;
                praiseLockEnabled = false;
            }

            // 0xa7 adds the only-show-detail bit to 0xa3, since the bottom view depends on all
            // three values.
            long exampleDataFlags = dirtyFlags & 0xa7L;
            if (exampleDataFlags != 0) {
                LiveData<Boolean> vmExampleData;
                if (vm != null) {
                    vmExampleData = vm.isExampleData();
                } else {
                    vmExampleData = null;
                }
                updateLiveDataRegistration(1, vmExampleData);
                exampleData = ViewDataBinding.safeUnbox(vmExampleData != null ? vmExampleData.getValue() : null);
                // 0x2000 marks example data and 0x1000 its absence; only 0x1000 triggers the
                // praise-lock and only-show-detail follow-up below.
                if (exampleDataFlags != 0) {
                    if (exampleData) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                exampleData = false;
            }

            // 0xa4 is all, vm and only-show-detail, the inputs of the top user view.
            if ((dirtyFlags & 0xa4L) != 0) {
                if (vm != null) {
                    vmIsOnlyShowDetail = vm.getMIsOnlyShowDetail();
                } else {
                    vmIsOnlyShowDetail = null;
                }
                updateLiveDataRegistration(2, vmIsOnlyShowDetail);
                if (vmIsOnlyShowDetail != null) {
                    vmIsOnlyShowDetailGetValue = vmIsOnlyShowDetail.getValue();
                } else {
                    vmIsOnlyShowDetailGetValue = null;
                }
                // A null value unboxes to false, so both notOnlyShowDetail and the top view's
                // visibility become true.
                notOnlyShowDetail = !ViewDataBinding.safeUnbox(vmIsOnlyShowDetailGetValue);
                topUserViewVisible = ViewDataBinding.safeUnbox(notOnlyShowDetail);
            } else {
                vmIsOnlyShowDetail = null;
                vmIsOnlyShowDetailGetValue = null;
                notOnlyShowDetail = false;
                topUserViewVisible = false;
            }

            // 0xe8 is all, vm, adapter and item list; the list is reread even when only the
            // adapter changed, because both are passed together below.
            if ((dirtyFlags & 0xe8L) != 0) {
                LiveData<List<Object>> vmItemList;
                if (vm != null) {
                    vmItemList = vm.getMItemList();
                } else {
                    vmItemList = null;
                }
                updateLiveDataRegistration(3, vmItemList);
                if (vmItemList != null) {
                    vmItemListGetValue = vmItemList.getValue();
                } else {
                    vmItemListGetValue = null;
                }
            } else {
                vmItemListGetValue = null;
            }

            // 0xb0 is all, vm and report bean.
            if ((dirtyFlags & 0xb0L) != 0) {
                LiveData<IMChatReportBean> vmReportBean;
                if (vm != null) {
                    vmReportBean = vm.getLiveImChatReportBean();
                } else {
                    vmReportBean = null;
                }
                updateLiveDataRegistration(4, vmReportBean);
                if (vmReportBean != null) {
                    vmReportBeanGetValue = vmReportBean.getValue();
                } else {
                    vmReportBeanGetValue = null;
                }
            } else {
                vmReportBeanGetValue = null;
            }
        } else {
            // With no input bits, every derived value defaults to null or false and none of the
            // guarded view updates below run.
            vmItemListGetValue = null;
            vmPraiseLockEnableGetValue = null;
            exampleData = false;
            topUserViewVisible = false;
            vmReportBeanGetValue = null;
            vmPraiseLockEnable = null;
            vmIsOnlyShowDetail = null;
            vmIsOnlyShowDetailGetValue = null;
            notOnlyShowDetail = false;
            praiseLockEnabled = false;
        }

        boolean praiseLockDisabled;
        // When the data is not example data, the bottom view depends on the praise lock. It is
        // read again because the first block skips it when, for example, only bit 0x4 was dirty.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (vm != null) {
                vmPraiseLockEnable = vm.getPraiseLockEnable();
            }
            updateLiveDataRegistration(0, vmPraiseLockEnable);
            praiseLockEnabled = ViewDataBinding.safeUnbox(vmPraiseLockEnable != null ? vmPraiseLockEnable.getValue() : vmPraiseLockEnableGetValue);
            // Sets 0x800 or 0x400 only when the unlock image is also being recomputed.
            if ((dirtyFlags & 0xa3L) != 0) {
                if (praiseLockEnabled) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            praiseLockDisabled = !praiseLockEnabled;
            // 0x200 marks the lock as disabled, the case where only-show-detail decides the bottom
            // view; 0x100 marks it enabled.
            if ((dirtyFlags & 0x1000L) != 0) {
                if (praiseLockDisabled) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            praiseLockDisabled = false;
        }

        boolean bottomUserViewVisible;
        // Rereads only-show-detail, which the first block skipped if 0xa4 was clear, for example
        // when only bit 0x1 was dirty.
        if ((dirtyFlags & 0x200L) != 0) {
            if (vm != null) {
                vmIsOnlyShowDetail = vm.getMIsOnlyShowDetail();
            }
            updateLiveDataRegistration(2, vmIsOnlyShowDetail);
            boolean onlyShowDetail = ViewDataBinding.safeUnbox(vmIsOnlyShowDetail != null ? vmIsOnlyShowDetail.getValue() : vmIsOnlyShowDetailGetValue);
            // Both branches start at true; only the non-example path below can lower it.
            bottomUserViewVisible = true;
            notOnlyShowDetail = !onlyShowDetail;
        } else {
            bottomUserViewVisible = true;
        }
        // Worked case: lock enabled (0x800) with example data true gives !true, so the image stays
        // hidden.
        boolean imgUnlockVisible = (dirtyFlags & 0x800L) != 0 ? !exampleData : false;
        // Keeps notOnlyShowDetail only on the non-example, lock-disabled path, so it can decide
        // the bottom view only there.
        if ((dirtyFlags & 0x1000L) == 0 || !praiseLockDisabled) {
            notOnlyShowDetail = false;
        }
        long imgUnlockFlags = dirtyFlags & 0xa3L;
        // Second guard: with no dirty inputs, or with the lock off, the image is hidden whatever
        // the 0x800 branch gave.
        if (imgUnlockFlags == 0 || !praiseLockEnabled) {
            imgUnlockVisible = false;
        }
        long bottomUserViewFlags = dirtyFlags & 0xa7L;
        // Worked case: example false, lock false and only-show-detail false give bits 0x1000,
        // 0x400 and 0x200 and notOnlyShowDetail true, so the bottom view shows. With
        // only-show-detail true it hides, and example data true keeps it at true.
        if (bottomUserViewFlags != 0) {
            if (!exampleData) {
                bottomUserViewVisible = notOnlyShowDetail;
            }
        } else {
            bottomUserViewVisible = false;
        }

        // Runs when the adapter, list, vm or everything changed; either the adapter or the list
        // may be null here.
        if ((dirtyFlags & 0xe8L) != 0) {
            RecyclerViewExtKt.setMultiAdapter(this.vRvContent, mContentAdapter, vmItemListGetValue, null, null, null);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            CommonBindingExt.setAskResData(this.vAskRes, vmReportBeanGetValue);
        }
        // The listener is attached only on a full rebind, as mClickListener never changes after
        // construction.
        if ((dirtyFlags & 0x80L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.vImgUnlock, mClickListener);
        }
        // Each visibility update runs only when its own mask is dirty, so unrelated LiveData
        // changes leave these views untouched.
        if (imgUnlockFlags != 0) {
            CommonBindingExt.visible(this.vImgUnlock, imgUnlockVisible);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            CommonBindingExt.visible(this.vMultipleUserView, topUserViewVisible);
        }
        if (bottomUserViewFlags != 0) {
            CommonBindingExt.visible(this.vMultipleUserViewBottom, bottomUserViewVisible);
        }
    }

    /**
     * sourceId is not checked; the only listener here is created with id 1.
     */
    @Override
    public void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads vm at click time; a click with no model bound is ignored.
        oms.mmc.liba_bzpp.model.RealCharacterModel vm = this.vm;
        if (vm != null) {
            vm.onUnlockClick(callbackArg_0);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        0x1L: vm.getPraiseLockEnable()
        0x2L: vm.isExampleData()
        0x4L: vm.getMIsOnlyShowDetail()
        0x8L: vm.getMItemList()
        0x10L: vm.getLiveImChatReportBean()
        0x20L: vm
        0x40L: mContentAdapter
        0x80L: all
        0x100L / 0x200L: praise lock disabled false / true
        0x400L / 0x800L: praise lock enabled false / true
        0x1000L / 0x2000L: example data false / true
     */
    @Override
    public void invalidateAll() {
        // Replaces the bits instead of ORing them, because 0x80 lies in every mask executeBindings
        // tests, so the other bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, that is, between a setter or LiveData change and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than vm and mContentAdapter, leaving the variable unset.
        boolean variableSet = true;
        if (oms.mmc.liba_bzpp.BR.vm == variableId) {
            setVm((oms.mmc.liba_bzpp.model.RealCharacterModel) variable);
        }
        else if (oms.mmc.liba_bzpp.BR.mContentAdapter == variableId) {
            setMContentAdapter((ItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.liba_bzpp.model.RealCharacterModel Vm) {
        // 0x20 lies in every read mask, so a new model makes the next pass reread all five
        // LiveData values and move each observer registration to the new model's LiveData.
        super.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BR.vm);
        super.requestRebind();
    }

    @Override
    public void setMContentAdapter(@Nullable ItemAdapter MContentAdapter) {
        // 0x40 lies only in mask 0xe8, so a new adapter rebinds just the content list.
        this.mContentAdapter = MContentAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BR.mContentAdapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 praise lock, 1 example
        // data, 2 only-show-detail, 3 item list, 4 report bean; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePraiseLockEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeExampleData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIsOnlyShowDetail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 4 :
                return onChangeReportBean((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean>) object, fieldId);
        }
        return false;
    }

    public CharacterDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The superclass receives the views at indexes 0, 2 and 5. The count 5 is the number of
        // observer slots, matching registration slots 0 to 4.
        super(bindingComponent, root, 5
            , (oms.mmc.centerservice.widget.BaseLoadView) bindings[0]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[2]
            , (oms.mmc.centerservice.widget.multipleuser.MultipleUserView) bindings[5]
            );
        this.vRvContent = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // Clears the tags that mapBindings used to locate each bound view.
        this.vRvContent.setTag(null);
        this.vAskRes = (oms.mmc.centerservice.widget.AskResView) bindings[3];
        this.vAskRes.setTag(null);
        this.vImgUnlock = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.vImgUnlock.setTag(null);
        this.vBaseLoadView.setTag(null);
        this.vMultipleUserView.setTag(null);
        this.vMultipleUserViewBottom.setTag(null);
        // Tags the root so this binding can be found from its root view.
        setRootTag(root);
        // listeners
        mClickListener = new PositionClickListener(this, 1);
        // Sets only bit 0x80 and requests a rebind, so the first pass reads every value and
        // attaches the click listener.
        invalidateAll();
    }
}
