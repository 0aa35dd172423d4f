/*
 * Binds one month-choice row, a container holding a title text and a date text, to an item and an
 * isSelect flag. setItem records bit 0x1, setIsSelect records 0x2, and a full refresh uses 0x4.
 * executeBindings recolours and re-backgrounds the row when the selection bit or the full-refresh
 * bit is pending. It rewrites the two texts when the item bit or the full-refresh bit is pending.
 */
package app.landaren.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.MonthChooseAdapter;
import androidx.appcompat.content.res.AppCompatResources;

@SuppressWarnings("unchecked")
public class MonthChooseItemBinding extends MonthChooseItemBinding2  {

    /**
     * No included layouts or id-only views; the three slots are the container and its two texts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout containerView;
    @NonNull
    public final android.widget.TextView titleViewView;
    @NonNull
    public final android.widget.TextView dateViewView;

    public MonthChooseItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three slots from the root: 0 is the container, 1 the title and 2 the date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MonthChooseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.containerView = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view has been captured in a field.
        this.containerView.setTag(null);
        this.titleViewView = (android.widget.TextView) bindings[1];
        this.titleViewView.setTag(null);
        this.dateViewView = (android.widget.TextView) bindings[2];
        this.dateViewView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills the colours, the background and both
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0b100 (0x4); both masks tested in executeBindings include
                // it, so nothing pending is skipped.
                mDirtyFlags = 0b100;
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
        // Unknown ids return false; a value of the wrong type throws at the cast.
        boolean variableSet = true;
            if (BR.item == variableId) {
                setItem((MonthChooseAdapter.Item) variable);
            }
            else if (BR.isSelect == variableId) {
                setIsSelect((Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setIsSelect(@Nullable Boolean IsSelect) {
        // isSelect owns bit 0x2 and controls only the colours and the background.
        this.isSelect = IsSelect;
        synchronized(this) {
            mDirtyFlags |= 0b10;
        }
        notifyPropertyChanged(BR.isSelect);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable MonthChooseAdapter.Item Item) {
        // item owns bit 0x1 and controls only the two texts.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0b1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside item is observed, so a changed title or date shows only after setItem is
        // called again or after invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during the pass queues another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetDateTitle1 = null;
        int itemIsSelectViewDataBindingSafeUnboxItemIsSelectBooleanTrueViewPhoneBZMonthSkinDayR1ColorWhiteViewPhoneBZMonthSkinDayR2Color = 0;
        android.graphics.drawable.Drawable itemIsSelectViewPhoneBZMonthSkinDayShapeRec = null;
        java.lang.String itemGetTitle2 = null;
        MonthChooseAdapter.Item item = this.item;
        Boolean isSelect = this.isSelect;
        int itemIsSelectViewDataBindingSafeUnboxItemIsSelectBooleanTrueViewPhoneBZMonthSkinDayR1ColorWhiteViewPhoneBZMonthSkinDayR2Color1 = 0;
        boolean isSelectBoolean = false;

        // 0x6 means isSelect changed or a full refresh is pending. A null isSelect unboxes to
        // false and gives the unselected look: a lj_service_color_333333 title, a
        // lj_service_color_d39864 date and the lj_service_shape_transparent background. True gives
        // white texts on lj_bzpp_shape_choose_month_bg.
        if ((dirtyFlags & 0x6L) != 0) {



                // read isSelect.getBoolean()
                isSelectBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSelect);
            if((dirtyFlags & 0x6L) != 0) {
                if(isSelectBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read isSelect.getBoolean() ? @color/white : @color/lj_service_color_d39864
                itemIsSelectViewDataBindingSafeUnboxItemIsSelectBooleanTrueViewPhoneBZMonthSkinDayR1ColorWhiteViewPhoneBZMonthSkinDayR2Color = ((isSelectBoolean) ? (getColorFromResource(dateViewView, R.color.white)) : (getColorFromResource(dateViewView, R.color.lj_service_color_d39864)));
                // read isSelect.getBoolean() ? @drawable/lj_bzpp_shape_choose_month_bg : @drawable/lj_service_shape_transparent
                itemIsSelectViewPhoneBZMonthSkinDayShapeRec = AppCompatResources.getDrawable(containerView.getContext(), (isSelectBoolean) ? R.drawable.lj_bzpp_shape_choose_month_bg : R.drawable.lj_service_shape_transparent);
                // read isSelect.getBoolean() ? @color/white : @color/lj_service_color_333333
                itemIsSelectViewDataBindingSafeUnboxItemIsSelectBooleanTrueViewPhoneBZMonthSkinDayR1ColorWhiteViewPhoneBZMonthSkinDayR2Color1 = ((isSelectBoolean) ? (getColorFromResource(titleViewView, R.color.white)) : (getColorFromResource(titleViewView, R.color.lj_service_color_333333)));
        }

        // 0x5 means item changed or a full refresh is pending; a null item leaves both texts null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.title
                    itemGetTitle2 = item.getTitle();
                    // read item.dateTitle
                    itemGetDateTitle1 = item.getDateTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The background and both text colours are applied under one mask, so a row never
            // shows selected colours on an unselected background.
            ViewBindingAdapter.setBackground(this.containerView, itemIsSelectViewPhoneBZMonthSkinDayShapeRec);
            this.titleViewView.setTextColor(itemIsSelectViewDataBindingSafeUnboxItemIsSelectBooleanTrueViewPhoneBZMonthSkinDayR1ColorWhiteViewPhoneBZMonthSkinDayR2Color1);
            this.dateViewView.setTextColor(itemIsSelectViewDataBindingSafeUnboxItemIsSelectBooleanTrueViewPhoneBZMonthSkinDayR1ColorWhiteViewPhoneBZMonthSkinDayR2Color);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // title goes to titleViewView and dateTitle to dateViewView.
            TextViewBindingAdapter.setText(this.titleViewView, itemGetTitle2);
            TextViewBindingAdapter.setText(this.dateViewView, itemGetDateTitle1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isSelect
        flag 2 (0x4L): null
    flag mapping end*/
}
