/*
 * Binds a list item layout to an AskMyCareItem and a Boolean flag. The item's introduction, avatar
 * and nickname fill a text view, a photo and a title, and the flag drives visibility of a line
 * view. Setters mark bit 0x1 for the flag and 0x2 for the item, then request a rebind.
 * executeBindings reads and clears the bits and updates only the views whose inputs changed. Bit
 * 0x4, set by invalidateAll, reaches every block, including the one-time rounding of the photo
 * corners.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;

public class AskMyCareItemBinding extends AskMyCareBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Places the views with these four ids at indexes 5 to 8 of the array that mapBindings
        // fills; the views at indexes 0 to 4 are located without this table.
        sViewsWithIds.put(R.id.vATvTell, 5);
        sViewsWithIds.put(R.id.vATvPrice, 6);
        sViewsWithIds.put(R.id.vATvRecommend, 7);
        sViewsWithIds.put(R.id.vTagFlowLayout, 8);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public AskMyCareItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array of 9 slots holds indexes 0 to 8, which the next constructor casts to each view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AskMyCareItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, so onFieldChange never has a field to react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.velviria.core.action.view.TagFlowLayout) bindings[8]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.vAIvPhoto.setTag(null);
        this.vATvTitle.setTag(null);
        this.vViewLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each mask tested in executeBindings (0x5, 0x6 and 0x4) includes bit 0x4, so this
                // single bit refreshes every view.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than isShowView and data; a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.isShowView == variableId) {
            setIsShowView((java.lang.Boolean) variable);
        }
        else if (BR.data == variableId) {
            setData((oms.mmc.liba_power.bean.AskMyCareItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowView(java.lang.Boolean IsShowView) {
        this.mIsShowView = IsShowView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isShowView);
        super.requestRebind();
    }
    @Override
    public void setData(oms.mmc.liba_power.bean.AskMyCareItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object observable, int fieldId) {
        switch (variableId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowView = this.mIsShowView;
        java.lang.String dataBeanCharSequence = null;
        boolean safeUnboxIsShowView = false;
        oms.mmc.liba_power.bean.AskMyCareItem Data = this.mData;
        java.lang.String dataAvatar = null;
        java.lang.String dataNickname = null;

        if ((dirtyFlags & 0x5L) != 0) {

                    // read ViewDataBinding.safeUnbox(isShowView)
                    safeUnboxIsShowView = ViewDataBinding.safeUnbox(isShowView);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item, the three strings stay null and are still written to their
                // views by the next block.
                if (Data != null) {
                    // read data.introduction
                    dataBeanCharSequence = Data.getIntroduction();
                    // read data.avatar
                    dataAvatar = Data.getAvatar();
                    // read data.nickname
                    dataNickname = Data.getNickname();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataBeanCharSequence);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.vAIvPhoto, dataAvatar, null, java.lang.Boolean.TRUE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvTitle, dataNickname);
        }
        // Rounding with radius 4 runs only on a full invalidation; for example, setData alone
        // leaves flags 0x2, which fails this test.
        if ((dirtyFlags & 0x4L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.setRound(this.vAIvPhoto, 4f);
        }
        // Mask 0x5 means the flag changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vViewLine, safeUnboxIsShowView);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * bind runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowView
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
