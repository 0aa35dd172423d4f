/*
 * Binds one list row to a RecordModel, showing the male and female names, two birthday strings
 * formatted by the adapter, a checkbox drawable chosen by isSelect, and one of three status views
 * chosen by type. Each setter stores its value, sets a dirty bit under the object's lock and
 * requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views whose inputs changed. The bits are 0x1 item, 0x2 isSelect, 0x4 adapter, 0x8 type and 0x10
 * for a full refresh.
 */
package app.landaren.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvavan.pay.model.RecordModel;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.MarriagePersonAdapter;

@SuppressWarnings("unchecked")
public class MarriagePersonItemBinding extends AdapterMarriagePersonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no binding expression are recorded with their slot numbers 9 and 10
        // in the bindings array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vIvMale, 9);
        sViewsWithIds.put(R.id.vIvFemale, 10);
    }

    // views
    @NonNull
    public final ConstraintLayout mRootView;
    @NonNull
    public final TextView mMaleBirthday;
    @NonNull
    public final TextView mFemaleBirthday;
    @NonNull
    public final TextView mStatusFirst;
    @NonNull
    public final TextView mStatusSecond;
    @NonNull
    public final TextView mStatusThird;
    /**
     * Starts with every bit set, so the first executeBindings refreshes every view even if the
     * constructor's invalidateAll has not run yet.
     */
    public long mDirtyFlags = -1L;

    public MarriagePersonItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the root, the tagged views and the two id-only image views; this
        // constructor delegates so that the mapped array is shared with the one below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, sViewsWithIds));
    }

    public MarriagePersonItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The supertype receives the image views in slots 1, 10 and 9 and the text views in slots
        // 4 and 2 as its own fields, which is why vIvCheck, vTvMale and vTvFemale are not declared
        // here.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[9], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2]);

        mRootView = (ConstraintLayout) bindings[0];
        // Clearing each tag drops the marker that mapBindings used to find the view, so the tag is
        // free for other uses.
        mRootView.setTag(null);

        mMaleBirthday = (TextView) bindings[3];
        mMaleBirthday.setTag(null);

        mFemaleBirthday = (TextView) bindings[5];
        mFemaleBirthday.setTag(null);

        mStatusFirst = (TextView) bindings[6];
        mStatusFirst.setTag(null);

        mStatusSecond = (TextView) bindings[7];
        mStatusSecond.setTag(null);

        mStatusThird = (TextView) bindings[8];
        mStatusThird.setTag(null);

        vIvCheck.setTag(null);
        vTvFemale.setTag(null);
        vTvMale.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits, because 0x10 is included in every mask tested in
            // executeBindings, so all views refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check is made under the lock that the setters use when they write mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BzppViewKeys.item == variableId) {
            setItem((RecordModel) variable);
        } else if (BzppViewKeys.isSelect == variableId) {
            setIsSelect((Boolean) variable);
        } else if (BzppViewKeys.adapter == variableId) {
            setAdapter((MarriagePersonAdapter) variable);
        } else if (BzppViewKeys.type == variableId) {
            setType((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable RecordModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 makes the next pass re-read both names and recompute both birthdays.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BzppViewKeys.item);
        super.requestRebind();
    }

    @Override
    public void setIsSelect(@Nullable Boolean IsSelect) {
        this.mIsSelect = IsSelect;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BzppViewKeys.isSelect);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable MarriagePersonAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BzppViewKeys.adapter);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BzppViewKeys.type);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing together means a setter called while views are being
            // updated marks a fresh bit for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordModel item = this.mItem;
        Boolean isSelect = this.mIsSelect;
        MarriagePersonAdapter adapter = this.mAdapter;
        String myItemMaleName = null;
        Drawable drawableIsSelect = null;
        String myItemAdapterGetBirthdayFormatItemTrueMaleBirthdayFormat = null;
        boolean myTypeIntValue1 = false;
        boolean myTypeIntValue2 = false;
        String myItemFemaleName = null;
        String myItemAdapterGetBirthdayFormatItemFalseFemaleBirthdayFormat = null;
        boolean myTypeIntValue3 = false;
        boolean isSelectGetBuildersot0x2L = false;
        Integer type = this.mType;
        int myTypeIntValue = 0;

        // The mask is item, adapter or full refresh, because the birthday strings depend on both
        // the item and the adapter.
        if ((dirtyFlags & 0x15L) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {

                // A null item leaves both names null, so the name views are cleared rather than
                // keeping the previous row's text.
                if (item != null) {
                    // read item.maleName
                    myItemMaleName = item.getMaleName();
                    // read item.femaleName
                    myItemFemaleName = item.getFemaleName();
                }
            }
            // When the adapter is null both birthday strings stay null and both birthday views are
            // emptied. Otherwise the item is passed as it is, even when null, with true selecting
            // the male format and false the female format.
            if (adapter != null) {
                // read adapter.getBirthdayFormat(item, false)
                myItemAdapterGetBirthdayFormatItemFalseFemaleBirthdayFormat = adapter.getBirthdayFormat(item, false);
                // read adapter.getBirthdayFormat(item, true)
                myItemAdapterGetBirthdayFormatItemTrueMaleBirthdayFormat = adapter.getBirthdayFormat(item, true);
            }
        }
        // safeUnbox turns a null isSelect into false, so an unset selection shows the unchecked
        // drawable.
        if ((dirtyFlags & 0x12L) != 0) {


                // read Boolean.TRUE.equals(isSelect)
                isSelectGetBuildersot0x2L = ViewDataBinding.safeUnbox(isSelect);
            if ((dirtyFlags & 0x12L) != 0) {
                if(isSelectGetBuildersot0x2L) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                if (isSelectGetBuildersot0x2L) {
                        // The drawable is loaded through AppCompatResources with the check view's
                        // context on every pass where isSelect or the full-refresh bit is set.
                        drawableIsSelect = androidx.appcompat.content.res.AppCompatResources.getDrawable(vIvCheck.getContext(), R.drawable.dramevex_userinfo_checkbox_true);
                } else {
                        drawableIsSelect = androidx.appcompat.content.res.AppCompatResources.getDrawable(vIvCheck.getContext(), R.drawable.dramevex_userinfo_checkbox_false);
                }
        }
        // A null type unboxes to 0, which matches none of 1, 2 or 3, so all three status views are
        // hidden.
        if ((dirtyFlags & 0x18L) != 0) {


                // read int(type)
                myTypeIntValue = ViewDataBinding.safeUnbox(type);
                // read int(type) == 3
                myTypeIntValue3 = (myTypeIntValue)==(3);
                // read int(type) == 2
                myTypeIntValue1 = (myTypeIntValue)==(2);
                // read int(type) == 1
                myTypeIntValue2 = (myTypeIntValue)==(1);
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.mMaleBirthday, myItemAdapterGetBirthdayFormatItemTrueMaleBirthdayFormat);
            TextViewBindingAdapter.setText(this.mFemaleBirthday, myItemAdapterGetBirthdayFormatItemFalseFemaleBirthdayFormat);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Type 1 shows the first status view, 2 the second and 3 the third. For example, type
            // 2 gives false, true and false, so only mStatusSecond is visible.
            CommonBindingExt.visible(this.mStatusFirst, myTypeIntValue2);
            CommonBindingExt.visible(this.mStatusSecond, myTypeIntValue1);
            CommonBindingExt.visible(this.mStatusThird, myTypeIntValue3);
        }
        // Only isSelect or a full refresh replaces the check image, so changing the item alone
        // keeps the current drawable.
        if ((dirtyFlags & 0x12L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.vIvCheck, drawableIsSelect);
        }
        // The names are written last under the item mask, separately from the birthdays, because
        // changing only the adapter must not touch them.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.vTvFemale, myItemFemaleName);
            TextViewBindingAdapter.setText(this.vTvMale, myItemMaleName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isSelect
        flag 2 (0x4L): adapter
        flag 3 (0x8L): type
        flag 4 (0x10L): null
        flag 5 (0x20L): isSelect false
        flag 6 (0x40L): isSelect true
    flag mapping end*/
}
