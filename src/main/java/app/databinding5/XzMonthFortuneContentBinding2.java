/*
 * Binds one month-fortune row to an item and an isShowLine flag. The item supplies a title, an
 * icon URL and two content strings. Each one updates a view, and all but the title also set that
 * view's visibility. The flag drives the visibility of the plain View in slot 5. Setters set bit
 * 0x1 or 0x2 and request a rebind; executeBindings then reads and writes only the group whose bit,
 * or the full-invalidate bit 0x4, is set.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding3.BindingIds;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzMonthFortuneContentAdapter;

public class XzMonthFortuneContentBinding2 extends HomeMonthFortuneContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title container is an id-only view (slot 6). Slots 1 to 5 are tagged bound
        // views, and slot 0 is the root.
        sViewsWithIds.put(R.id.vLlTitle, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * This view has no id, so this field is the only way to reach it.
     */
    @NonNull
    public final View mboundView5;

    public XzMonthFortuneContentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public XzMonthFortuneContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData or observable fields are registered.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (LinearLayoutCompat) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.vAIvIcon.setTag(null);
        this.vATvContent1.setTag(null);
        this.vATvContent2.setTag(null);
        this.vATvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x5 and 0x6, so the pass after invalidateAll updates every
                // view.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A non-Boolean value for isShowLine, or a wrong item type,
        // throws at the cast.
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            setItem((HomeXzMonthFortuneContentAdapter.MonthFortuneItem) variable);
        }
        else if (BindingIds.isShowLine == variableId) {
            setIsShowLine((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HomeXzMonthFortuneContentAdapter.MonthFortuneItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 only reaches mask 0x5, so a new item leaves the line's visibility unchanged.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }
    @Override
    public void setIsShowLine(@Nullable Boolean IsShowLine) {
        this.isShowLine = IsShowLine;
        synchronized(this) {
            // Bit 0x2 only reaches mask 0x6, so toggling the line does not reload the icon or the
            // texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.isShowLine);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is reported as handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock; a setter that runs during the pass
            // triggers a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeXzMonthFortuneContentAdapter.MonthFortuneItem item = this.item;
        String itemGetTitleIconUrl = null;
        String itemGetContent2 = null;
        String itemGetContent1 = null;
        String itemGetTitle = null;
        Boolean isShowLine = this.isShowLine;
        boolean isShowLineBooleanUnbox = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item, all four strings stay null and are still pushed to the views below
            // as null text and a null URL.
            if(item != null) {
                // read item.title
                itemGetTitle = item.getTitle();
                // read item.titleIconUrl
                itemGetTitleIconUrl = item.getTitleIconUrl();
                // read item.content2
                itemGetContent2 = item.getContent2();
                // read item.content1
                itemGetContent1 = item.getContent1();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read safeUnbox(isShowLine)
            isShowLineBooleanUnbox = ViewDataBinding.safeUnbox(isShowLine);
        }
        // Uses the same mask as the read above; all values are read before any view is changed.
        if ((dirtyFlags & 0x6L) != 0) {
            CommonBindingExt.visible(this.mboundView5, isShowLineBooleanUnbox);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility is set from the URL before loadImage runs, and loadImage's two extra
            // arguments are passed as null.
            CommonBindingExt.visibleForTextEmpty(this.vAIvIcon, itemGetTitleIconUrl);
            CommonBindingExt.loadImage((ImageView) this.vAIvIcon, itemGetTitleIconUrl, (Integer) null, (Boolean) null);
            CommonBindingExt.visibleForTextEmpty(this.vATvContent1, itemGetContent1);
            TextViewBindingAdapter.setText(this.vATvContent1, itemGetContent1);
            CommonBindingExt.visibleForTextEmpty(this.vATvContent2, itemGetContent2);
            TextViewBindingAdapter.setText(this.vATvContent2, itemGetContent2);
            // The title only gets its text, with no visibility call, unlike the other three item
            // values.
            TextViewBindingAdapter.setText(this.vATvTitle, itemGetTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): isShowLine
        flag 2 (0x4L): null
    flag mapping end*/
}
