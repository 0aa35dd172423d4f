/*
 * Fills a tarot card detail screen from a TarotLifeCardViewModel. One LiveData of ShengRi is read
 * from the view model and observed under local field id 0, and its title, image, analysis and
 * position parts are written into three text views and one image view. setVm, invalidateAll and
 * onShengRiChanged each set a bit in mDirtyFlags and lead to executeBindings, which takes and
 * clears the bits under the lock. Every view shares the single mask 0x7, so any change refreshes
 * all four views together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tarot.bean.AnalysesContent;
import oms.mmc.liba_power.tarot.bean.ImageUrlContent;
import oms.mmc.liba_power.tarot.bean.PositionContent;
import oms.mmc.liba_power.tarot.bean.ShengRi;
import oms.mmc.liba_power.tarot.bean.TitleContent;
import oms.mmc.liba_power.tarot.viewmodel.TarotLifeCardViewModel;

public class TarotLifeCardBindingImpl extends TarotLifeCardDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 10 of the bindings array come from this id map. Slots 0 to 4 are read by
        // index in the constructor, slot 0 being the root layout.
        sViewsWithIds.put(R.id.vBaseTopView, 5);
        sViewsWithIds.put(R.id.vBaseLoadView, 6);
        sViewsWithIds.put(R.id.vClTop, 7);
        sViewsWithIds.put(R.id.vIvTitleTag, 8);
        sViewsWithIds.put(R.id.vTvPaiContent, 9);
        sViewsWithIds.put(R.id.vMultipleUserView, 10);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TarotLifeCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots, one more than the highest index, 10, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public TarotLifeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single LiveData id 0 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (BaseLoadView) bindings[6]
            , (BaseTopView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (MultipleUserView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vIvPai.setTag(null);
        this.vTvCardName.setTag(null);
        this.vTvPaiAnysisTile.setTag(null);
        this.vTvPaiTitle.setTag(null);
        setRootTag(root);
        // Runs after the all-ones initializer of mDirtyFlags and narrows it to 0x4, which still
        // matches the 0x7 mask, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any change until executeBindings clears the flags.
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
        // Any id other than ExtraKeys.vm returns false and leaves the binding as it is.
        if (ExtraKeys.vm == variableId) {
            setVm((TarotLifeCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(TarotLifeCardViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Any set bit counts, because all views share mask 0x7. A new view model therefore
            // re-reads the ShengRi LiveData and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShengRiChanged((androidx.lifecycle.MutableLiveData<ShengRi>) object, fieldId);
        }
        return false;
    }
    public final boolean onShengRiChanged(androidx.lifecycle.MutableLiveData<ShengRi> VmShengRi, int fieldId) {
        // Only the ExtraKeys._all field id marks 0x1 and asks for a rebind; other ids return
        // false.
        if (fieldId == ExtraKeys._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a change arriving during the
            // writes sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Vm
        TarotLifeCardViewModel Vm = this.mVm;
        // Vm.mShengRiLiveData
        androidx.lifecycle.LiveData<ShengRi> VmShengRiLiveData = null;
        // Vm.mShengRiLiveData.value
        ShengRi VmShengRi = null;
        // Vm.mShengRiLiveData.value.titleContent
        TitleContent VmShengRiTitleContent = null;
        // Vm.mShengRiLiveData.value.imageUrlContent
        ImageUrlContent VmShengRiImageUrlContent = null;
        // Vm.mShengRiLiveData.value.analysesContent
        AnalysesContent VmShengRiAnalysesContent = null;
        // Vm.mShengRiLiveData.value.positionContent
        PositionContent VmShengRiPositionContent = null;
        // Vm.mShengRiLiveData.value.titleContent.title
        java.lang.String VmShengRiTitleContentTitle = null;
        // Vm.mShengRiLiveData.value.imageUrlContent.dec
        java.lang.String VmShengRiImageUrlContentDec = null;
        // Vm.mShengRiLiveData.value.analysesContent.title
        java.lang.String VmShengRiAnalysesContentTitle = null;
        // Vm.mShengRiLiveData.value.positionContent.dec
        java.lang.String VmShengRiPositionContentDec = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (Vm != null) {
                    // read Vm.mShengRiLiveData
                    VmShengRiLiveData = Vm.getMShengRiLiveData();
                }
                // A null LiveData, as when Vm is null, is still passed here so that any earlier
                // observer under id 0 is removed.
                updateLiveDataRegistration(0, VmShengRiLiveData);

                if (VmShengRiLiveData != null) {
                    // read Vm.mShengRiLiveData.value
                    VmShengRi = VmShengRiLiveData.getValue();
                }

                // A null ShengRi leaves all four parts null. Each part is checked on its own
                // below, so one missing part clears only its own view.
                if (VmShengRi != null) {
                    VmShengRiTitleContent = VmShengRi.getTitleContent();
                    VmShengRiImageUrlContent = VmShengRi.getImageUrlContent();
                    VmShengRiAnalysesContent = VmShengRi.getAnalysesContent();
                    VmShengRiPositionContent = VmShengRi.getPositionContent();
                }

                VmShengRiTitleContentTitle = VmShengRiTitleContent != null ? VmShengRiTitleContent.getTitle() : null;
                VmShengRiImageUrlContentDec = VmShengRiImageUrlContent != null ? VmShengRiImageUrlContent.getDec() : null;
                VmShengRiAnalysesContentTitle = VmShengRiAnalysesContent != null ? VmShengRiAnalysesContent.getTitle() : null;
                VmShengRiPositionContentDec = VmShengRiPositionContent != null ? VmShengRiPositionContent.getDec() : null;
        }
        // Uses the same 0x7 mask as the read block, so values are only applied in a pass that has
        // also read them.
        if ((dirtyFlags & 0x7L) != 0) {

            // The image url comes from the dec field of imageUrlContent and is passed with two
            // null extra arguments. The card name text comes from the dec field of
            // positionContent, not from titleContent.
            CommonBindingExt.loadImage(this.vIvPai, VmShengRiImageUrlContentDec, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.vTvCardName, VmShengRiPositionContentDec);
            TextViewBindingAdapter.setText(this.vTvPaiAnysisTile, VmShengRiAnalysesContentTitle);
            TextViewBindingAdapter.setText(this.vTvPaiTitle, VmShengRiTitleContentTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.mShengRiLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
