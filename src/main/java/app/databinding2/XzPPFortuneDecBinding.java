/*
 * Binds a fortune bean to two text views: one shows its tag, the other its range day wrapped in
 * full-width parentheses. Setting the bean marks bit 0x1 and the constructor's invalidation marks
 * 0x2. Either bit runs the single 0x3 branch in executeBindings, which rebuilds both strings and
 * sets both texts. The bean is a plain object with no observable slot, so edits inside it show
 * only after setBean is called again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.liba_power.BR;

public class XzPPFortuneDecBinding extends MonthFortuneDetailTimeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is reached through its binding tag, so no id-to-slot table is needed.
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView vTvTag;
    @NonNull
    public final TextView vTvRange;

    public XzPPFortuneDecBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, tag text and range text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public XzPPFortuneDecBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vTvTag = (TextView) bindings[1];
        this.vTvTag.setTag(null);
        this.vTvRange = (TextView) bindings[2];
        this.vTvRange.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside the 0x3 mask, so the first pass sets both texts even before
                // any bean is supplied.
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
            // Returns true only for the bean id; a value of another type fails the cast.
            if (BR.bean == variableId) {
                setBean((oms.mmc.liba_power.xzpp.bean.XzPPFortuneDec) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable oms.mmc.liba_power.xzpp.bean.XzPPFortuneDec Bean) {
        this.bean = Bean;
        synchronized(this) {
            // Bit 0x1 is also inside 0x3, so every setBean call rewrites both text views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setBean during the bind start a fresh pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringVTvRangeAndroidStringCenterServiceRightBrace = null;
        java.lang.String androidStringCenterServiceLeftBraceBeanRangeDay = null;
        oms.mmc.liba_power.xzpp.bean.XzPPFortuneDec bean = this.bean;
        java.lang.String beanTag = null;
        java.lang.String androidStringVTvRangeAndroidStringCenterServiceLeftBrace = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the bean is null both locals stay null. Java string concatenation then
                // produces the range text "（null）", while the tag text is set to null.
                if (bean != null) {
                    // read bean.rangeDay
                    androidStringCenterServiceLeftBraceBeanRangeDay = bean.getRangeDay();
                    // read bean.tag
                    beanTag = bean.getTag();
                }


                // read ("（") + (bean.rangeDay)
                androidStringVTvRangeAndroidStringCenterServiceLeftBrace = ("\uff08") + (androidStringCenterServiceLeftBraceBeanRangeDay);
                // read (("（") + (bean.rangeDay)) + ("）")
                androidStringVTvRangeAndroidStringCenterServiceRightBrace = (androidStringVTvRangeAndroidStringCenterServiceLeftBrace) + ("\uff09");
        }
        // Example: a rangeDay of "3" becomes "（3）" in vTvRange, and vTvTag receives the tag
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.vTvTag, beanTag);
            TextViewBindingAdapter.setText(this.vTvRange, androidStringVTvRangeAndroidStringCenterServiceRightBrace);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
