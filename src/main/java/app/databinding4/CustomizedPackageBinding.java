/*
 * Binds one ExtendArray item of a customized package to a row with two texts. The subtitle shows
 * the title followed directly by the duration type. The expiration text shows the effect name, and
 * its visibility call receives true only when that name is non-empty. Bit 0x1 of mDirtyFlags marks
 * new data and bit 0x2 a full invalidation; both lead to the same update, because every view here
 * depends on data.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.ViewKeys;

public class CustomizedPackageBinding extends RecommendPackageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public CustomizedPackageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: the root at 0 and the two bound text views at 1 and 2. sViewsWithIds
        // is null because no view is looked up by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CustomizedPackageBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The views are cast and passed in the order of the parent's parameters, not in slot
        // order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.tvExpirationDate.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because the constructor calls this after the field initializer has run, the
                // flags are left at 0x2 in place of the initial all-ones value.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data id is handled; any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (ViewKeys.data == variableId) {
            setData((oms.mmc.lib_im.bean.CustomizedPackage.ExtendArray) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable oms.mmc.lib_im.bean.CustomizedPackage.ExtendArray data) {
        this.mData = data;
        synchronized(this) {
            // Setting the data bit is enough for mask 0x3 in executeBindings to reread every
            // field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so a change made during this
            // pass is kept for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataDurationType = null;
        java.lang.String dataTitleDurationType = null;
        java.lang.String dataEffectName = null;
        boolean dataEffectNameNotEmpty = false;
        oms.mmc.lib_im.bean.CustomizedPackage.ExtendArray data = this.mData;

        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.durationType
                    dataDurationType = data.getDurationType();
                    // read data.effectName
                    dataEffectName = data.getEffectName();
                }

                // No separator is inserted, so a title "Gold" and a duration "3 months" give
                // "Gold3 months".
                dataTitleDurationType = dataTitle + dataDurationType;
                // A null or empty effect name gives false; any name of length 1 or more gives
                // true.
                dataEffectNameNotEmpty = dataEffectName != null && dataEffectName.length() > 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is set before the text. Both take the same effect name, so with an empty
            // name the view receives false and an empty text.
            CommonBindingExt.visible(this.tvExpirationDate, dataEffectNameNotEmpty);
            TextViewBindingAdapter.setText(this.tvExpirationDate, dataEffectName);
            TextViewBindingAdapter.setText(this.tvSubtitle, dataTitleDurationType);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
