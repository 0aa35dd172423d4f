/*
 * Binds one year cell of a list. An item bean supplies the age, year, ganzhi and changsheng
 * strings, and a Boolean selection flag chooses the background drawable, the year text color and
 * which of two views is shown. setItem marks bit 0x1 and setIsSelect marks bit 0x2, and each asks
 * for a rebind. executeBindings takes and clears the flags, resolves the resources for the
 * selection branch, removes a localized year string from the year text, and writes each group of
 * views only when its bits are set.
 */
package app.landaren.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.liba_bzpp.R;

/**
 * The superclass receives slot 0 as its vLlParent view, and this class keeps the rest of the
 * cell's views.
 */
public class FortuneYearItemBinding2 extends FortuneYearItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. All eight slots of the array come from the views the layout
        // marks for binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView ageText;
    @NonNull
    public final android.widget.TextView changShengText;
    @NonNull
    public final android.widget.TextView ganZhiText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.LinearLayout selectedHintLayout;
    @NonNull
    public final android.widget.TextView yearText;

    public FortuneYearItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FortuneYearItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.ageText = (android.widget.TextView) bindings[1];
        this.ageText.setTag(null);
        // rootLayout is taken from slot 2, which is not the root view in slot 0, so the selected
        // background is applied to that inner layout.
        this.rootLayout = (android.widget.LinearLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.yearText = (android.widget.TextView) bindings[3];
        this.yearText.setTag(null);
        this.selectedHintLayout = (android.widget.LinearLayout) bindings[4];
        this.selectedHintLayout.setTag(null);
        this.ganZhiText = (android.widget.TextView) bindings[5];
        this.ganZhiText.setTag(null);
        this.changShengText = (android.widget.TextView) bindings[6];
        this.changShengText.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[7];
        this.iconImage.setTag(null);
        this.vLlParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction the flags equal 8. That passes the 0xb, 0xa and 0x9 tests, so
                // the selection state and the texts are both bound once.
                mDirtyFlags = 8;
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
        if (oms.mmc.liba_bzpp.BR.item == variableId) {
            setItem((oms.mmc.liba_bzpp.bean.FortuneYearPanBean) variable);
        }
        else if (oms.mmc.liba_bzpp.BR.isSelect == variableId) {
            setIsSelect((java.lang.Boolean) variable);
        }
        else if (oms.mmc.liba_bzpp.BR.itemAdapter == variableId) {
            setItemAdapter((oms.mmc.liba_bzpp.adapter.FortuneYearAdapter) variable);
        }
        else {
            // Unknown ids return false and leave the binding untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable oms.mmc.liba_bzpp.bean.FortuneYearPanBean Item) {
        // Bit 0x1 feeds only the text block, so a new item never reloads the drawable or the
        // color.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BR.item);
        // This rebind request is what lets a recycled cell show new data after its item is
        // swapped.
        super.requestRebind();
    }
    @Override
    public void setIsSelect(@Nullable java.lang.Boolean isSelect) {
        this.isSelect = isSelect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BR.isSelect);
        // Bit 0x2 feeds only the background, color and visibility block, as masked by 0xa below.
        super.requestRebind();
    }
    // the adapter is not used in any expression, so no rebind is requested
    @Override
    public void setItemAdapter(@Nullable oms.mmc.liba_bzpp.adapter.FortuneYearAdapter itemAdapter) {
        this.itemAdapter = itemAdapter;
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
            // The flags are copied and cleared under the lock, so changes made while the views are
            // being written are kept for the next pass.
            mDirtyFlags = 0;
        }
        oms.mmc.liba_bzpp.bean.FortuneYearPanBean item = this.item;
        java.lang.Boolean isSelect = this.isSelect;
        java.lang.String yearReplace = null;
        java.lang.String itemGetYear = null;
        java.lang.String itemGetAge = null;
        android.graphics.drawable.Drawable rootLayoutAndroidJavaLangObjectNullRootLayoutAndroidDrawableLjServiceShapeTransparentRootLayoutAndroidDrawableLjBzppShapeFortuneYearChild = null;
        java.lang.String itemGetChangSheng = null;
        int yearTextJavaLangObjectNullYearTextAndroidColorLjServiceColor_d39864Integer = 0;
        java.lang.String itemGetGz = null;
        boolean isSelectViewDataBindingSafeUnboxIsSelect = false;
        boolean isSelectViewDataBindingSafeUnboxIsSelectNotIsSelect = false;

        // 0xb is item, isSelect or 0x8, and the inner 0xa test narrows that to the selection work.
        // For an item-only change the flags are 0x1: 0x1 & 0xb is non-zero but 0x1 & 0xa is zero,
        // so no drawable or color is loaded.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xaL) != 0) {
                    // read isSelect
                    isSelectViewDataBindingSafeUnboxIsSelect = androidx.databinding.ViewDataBinding.safeUnbox(isSelect);
                if((dirtyFlags & 0xaL) != 0) {
                    // The bits 0x10 to 0x80 are set only on the local copy, because mDirtyFlags
                    // was already cleared. Either branch loads both the drawable and the color
                    // from resources on each selection pass.
                    if(isSelectViewDataBindingSafeUnboxIsSelect) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // read isSelect ? @drawable/lj_bzpp_shape_fortune_year_child : @drawable/lj_service_shape_transparent
                rootLayoutAndroidJavaLangObjectNullRootLayoutAndroidDrawableLjServiceShapeTransparentRootLayoutAndroidDrawableLjBzppShapeFortuneYearChild = isSelectViewDataBindingSafeUnboxIsSelect ? androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.lj_bzpp_shape_fortune_year_child) : androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.lj_service_shape_transparent);
                // read isSelect ? @color/white : @color/lj_service_color_d39864
                yearTextJavaLangObjectNullYearTextAndroidColorLjServiceColor_d39864Integer = isSelectViewDataBindingSafeUnboxIsSelect ? androidx.databinding.ViewDataBinding.getColorFromResource(yearText, R.color.white) : androidx.databinding.ViewDataBinding.getColorFromResource(yearText, R.color.lj_service_color_d39864);
                // read !isSelect
                isSelectViewDataBindingSafeUnboxIsSelectNotIsSelect = androidx.databinding.ViewDataBinding.safeUnbox(!isSelectViewDataBindingSafeUnboxIsSelect);
            }
        }
        // 0x9 is the item bit or 0x8. When item is null all four strings stay null and the
        // TextViews are given null text.
        if ((dirtyFlags & 0x9L) != 0) {

            // The year string is cleaned after this block: String.replace removes every occurrence
            // of the lj_bzpp_year resource text, not only a trailing one, and a null year stays
            // null.
            if(item != null) {
                // read item.getAge()
                itemGetAge = item.getAge();
                // read item.getYear()
                itemGetYear = item.getYear();
                // read item.getChangSheng()
                itemGetChangSheng = item.getChangSheng();
                // read item.getGz()
                itemGetGz = item.getGz();
            }


                // read item.year.replace(@string/lj_bzpp_year, "")
                yearReplace = itemGetYear != null ? itemGetYear.replace(yearText.getResources().getString(R.string.lj_bzpp_year), "") : null;
        }
        // selectedHintLayout gets the negated flag and iconImage gets the flag itself. With
        // isSelect false you get the transparent shape, the lj_service_color_d39864 color, the
        // hint view set true and the icon set false.
        if ((dirtyFlags & 0xaL) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.setViewBg(this.rootLayout, rootLayoutAndroidJavaLangObjectNullRootLayoutAndroidDrawableLjServiceShapeTransparentRootLayoutAndroidDrawableLjBzppShapeFortuneYearChild);
            // The color is an int already resolved from resources, so it is applied directly
            // without a binding adapter.
            this.yearText.setTextColor(yearTextJavaLangObjectNullYearTextAndroidColorLjServiceColor_d39864Integer);
            oms.mmc.centerservice.util.CommonBindingExt.visibility(this.selectedHintLayout, isSelectViewDataBindingSafeUnboxIsSelectNotIsSelect);
            oms.mmc.centerservice.util.CommonBindingExt.visibility(this.iconImage, isSelectViewDataBindingSafeUnboxIsSelect);
        }
        // All four texts are written together, even when only one of the item's values has
        // changed.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, itemGetAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearText, yearReplace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ganZhiText, itemGetGz);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changShengText, itemGetChangSheng);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isSelect
        flag 3 (0x8L): null
        flag 4 (0x10L): isSelect false
        flag 5 (0x20L): isSelect true
        flag 6 (0x40L): isSelect false
        flag 7 (0x80L): isSelect true
    flag mapping end*/
}
