/*
 * Binds one connect package item to a ConnectPackage. It shows the title, description, prices, a
 * discount label and an expiration line. setData stores the package, sets a dirty bit and requests
 * a rebind. executeBindings reads every display value from the package in one pass and writes them
 * all together, so there is no per-field update. The discount and expiration views are hidden when
 * their source value is absent or empty.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.ConnectPackage;

public class PackageItemBinding3 extends RecommendPackageConnectBinding {

    /**
     * This layout includes no other binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * btnExpand and btnSend (slots 7 and 8) have no binding expressions. They are located here and
     * handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnExpand, 7);
        sViewsWithIds.put(R.id.btnSend, 8);
    }

    public final android.widget.FrameLayout mboundView0;
    /**
     * Dirty bits: 0x1 is data and 0x2 is a full refresh. The initial -1 is replaced by 0x2 when
     * the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public PackageItemBinding3(DataBindingComponent bindingComponent, View root) {
        // The 9-slot array holds the root at index 0 and the bound text views at indices 1 to 6,
        // plus the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public PackageItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (oms.mmc.centerservice.widget.ExpandableTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvExpirationDate.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Mask 0x3 covers both bits, so this alone refreshes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // data is the only variable this layout declares. Any other id returns false.
        if (BR.data == variableId) {
            setData((ConnectPackage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(ConnectPackage Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a ConnectPackage after
        // setData are not picked up until setData is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConnectPackage data = mData;
        float dataComMmcLibImBeanConnectPackageGetDiscount = 0f;
        java.lang.CharSequence dataFormatOriginalPrice = null;
        java.lang.CharSequence dataFormatPrice = null;
        java.lang.String dataMboundView0AndroidStringLjServiceEffectDate = null;
        java.lang.String dataEffectDurationFormat = null;
        java.lang.String dataComMmcLibImBeanConnectPackageGetDiscountJavaLangString = null;
        java.lang.Float dataDiscount = null;
        java.lang.String dataDescription = null;
        java.lang.String dataName = null;
        int dataComMmcLibImBeanConnectPackageGetDiscountJavaLangStringLength = 0;

        // With only two bits, any dirty state rereads the whole package.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null package leaves every text null and the discount at 0, so the discount and
                // expiration views end up hidden.
                if (data != null) {
                    // read data.formatPrice
                    dataFormatPrice = data.formatPrice();
                    // read data.getEffectDurationFormat()
                    dataEffectDurationFormat = data.getEffectDurationFormat();
                    // read data.formatOriginalPrice();
                    dataFormatOriginalPrice = data.formatOriginalPrice();
                    // read data.getDiscount()
                    dataDiscount = data.getDiscount();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.name
                    dataName = data.getName();
                }


                // read @string/lj_service_effect_date
                dataMboundView0AndroidStringLjServiceEffectDate = tvExpirationDate.getResources().getString(R.string.lj_service_effect_date);
                // read (@string/lj_service_effect_date) + (data.getEffectDurationFormat())
                dataMboundView0AndroidStringLjServiceEffectDate = (dataMboundView0AndroidStringLjServiceEffectDate) + (dataEffectDurationFormat);
                // read data.getDiscount(), null as 0
                dataComMmcLibImBeanConnectPackageGetDiscount = androidx.databinding.ViewDataBinding.safeUnbox(dataDiscount);
                // read (data.getDiscount()) + ("折")
                dataComMmcLibImBeanConnectPackageGetDiscountJavaLangString = (dataDiscount) + ("折");

                // read (data.getEffectDurationFormat()) != null ? (data.getEffectDurationFormat().length()) : 0
                dataComMmcLibImBeanConnectPackageGetDiscountJavaLangStringLength = ((dataEffectDurationFormat) != null) ? ((dataEffectDurationFormat).length()) : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataDescription);
            // Example: a discount of 8.5 is greater than 0, so the view is shown with 8.5 followed
            // by the suffix. A discount of 0 or null hides it.
            CommonBindingExt.visible(this.tvDiscount, (dataComMmcLibImBeanConnectPackageGetDiscount) > (0.0f));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, dataComMmcLibImBeanConnectPackageGetDiscountJavaLangString);
            // The expiration line shows only when the duration string is non-empty, even though
            // its text always starts with the resource label.
            CommonBindingExt.visible(this.tvExpirationDate, (dataComMmcLibImBeanConnectPackageGetDiscountJavaLangStringLength) > 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpirationDate, dataMboundView0AndroidStringLjServiceEffectDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, dataFormatOriginalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataFormatPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataName);
        }
    }
}
