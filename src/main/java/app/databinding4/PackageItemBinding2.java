/*
 * Binds one recommended package item: an AskPackage supplies the title, description, price and
 * duration texts, and the duration label is shown only when its text is non-empty. setData stores
 * the package, sets bit 0 and requests a rebind, and invalidateAll sets bit 1. executeBindings
 * takes and clears both bits under the lock. Because mask 0x3 covers either bit, every pass
 * rewrites all four text views.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PackageItemBinding2 extends ImBinderTeacherRecommendPackageBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // send_btn takes slot 5 of the six filled by mapBindings; slots 0 to 4 are found by tag
        // and hold the root and the other text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(oms.mmc.lib_im.R.id.send_btn, 5);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PackageItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PackageItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views; send_btn, found by id, is left
        // alone.
        this.contentView.setTag(null);
        this.endTextView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
                // Bit 1 has no variable, but setting it alone still passes mask 0x3 and rewrites
                // every text view.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside an AskPackage appear only after
        // setData or invalidateAll.
        return false;
    }

    @Override
    public void setData(oms.mmc.lib_im.bean.AskPackage Data) {
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.data);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value for this id that is not an AskPackage throws
        // ClassCastException.
        if (oms.mmc.lib_im.ViewKeys.data == variableId) {
            setData((oms.mmc.lib_im.bean.AskPackage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setData arriving mid-pass sets a fresh
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataDescription = null;
        java.lang.String dataDurationFormat = null;
        boolean dataDurationFormatNotEmpty = false;
        java.lang.CharSequence dataPrice = null;
        java.lang.String dataName = null;
        oms.mmc.lib_im.bean.AskPackage data = this.mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With data null, all four strings stay null, so every text view is cleared and
                // the duration label gets false; an empty duration also gives false, and any
                // string of length one or more gives true.
                if (data != null) {
                    // read data.getDurationFormat()
                    dataDurationFormat = data.getDurationFormat();
                    // read data.getDescription()
                    dataDescription = data.getDescription();
                    // read data.getName()
                    dataName = data.getName();
                    // read data.formatPrice(19.0F)
                    dataPrice = data.formatPrice(19.0F);
                }


                // the duration is only shown when it is not empty
                dataDurationFormatNotEmpty = dataDurationFormat != null && dataDurationFormat.length() > 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, dataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTextView, dataDurationFormat);
            // Text is set before visibility, so a hidden label still holds the empty or null
            // duration.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.endTextView, dataDurationFormatNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, dataPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataName);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
