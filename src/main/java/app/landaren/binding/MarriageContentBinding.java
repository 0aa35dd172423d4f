/*
 * Binds a MarriageItem, a list and an ItemAdapter onto a marriage-content card layout. Each setter
 * stores its value, sets a dirty bit and requests a rebind; executeBindings later reads the bits
 * and updates only the views that depend on what changed. The constructor maps the inflated layout
 * into a nine-slot array, fills the inherited and own view fields from fixed indices, clears their
 * binding tags and calls invalidateAll so the first pass writes everything. mDirtyFlags is shared
 * between the setters and executeBindings, and every access to it is synchronized on the binding.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;

public class MarriageContentBinding extends BzMarriageContentBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Maps the ids of views found by id to their slot in the bindings array. Slots 6 to 8 are
     * filled this way; slots 0 to 5 are tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.score_view, 6);
        sViewIds.put(R.id.vProgressBar, 7);
        sViewIds.put(R.id.pay_txt_view, 8);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.LinearLayout scoreLayout;
    @NonNull
    public final android.widget.TextView scoreTagView;
    @NonNull
    public final android.widget.LinearLayout payLayout;

    public MarriageContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the slot count, matching indices 0 to 8 read by the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewIds));
    }
    public MarriageContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked here, which is why
        // onFieldChange always returns false. Indices 4, 8, 6 and 7 fill the inherited recycler,
        // pay text, score and progress bar fields.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            );
        this.contentRecyclerView.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.scoreLayout = (android.widget.LinearLayout) bindings[2];
        this.scoreLayout.setTag(null);
        this.scoreTagView = (android.widget.TextView) bindings[3];
        this.scoreTagView.setTag(null);
        this.payLayout = (android.widget.LinearLayout) bindings[5];
        this.payLayout.setTag(null);
        // setRootTag stores this binding on the root so later bind calls on that view can find it.
        // invalidateAll comes last so the first rebind sees every view field already set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing replaces the all-ones start value with just the
                // full-refresh bit. Every branch mask in executeBindings includes this bit, so the
                // next pass redoes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is left. executeBindings clears the flags, so this is false
        // right after a pass until a setter or invalidateAll runs again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id and returns false for ids this layout does not declare. A
        // non-null value of the wrong type for a known id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((oms.mmc.liba_bzpp.holder.BzMarriageContentBinder.MarriageItem) variable);
        } else if (BR.rAdapter == variableId) {
            setRAdapter((app.multitype.ItemAdapter) variable);
        } else if (BR.list == variableId) {
            setList((java.util.List) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable oms.mmc.liba_bzpp.holder.BzMarriageContentBinder.MarriageItem Item) {
        // Stores the item first, then marks bit 0x1 under the lock, so the pass that sees the bit
        // reads the new value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setRAdapter(@Nullable app.multitype.ItemAdapter RAdapter) {
        this.mRAdapter = RAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rAdapter);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable java.util.List List) {
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.list);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so there are no field changes to
        // handle.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, and the work then runs outside it. A
        // setter called meanwhile sets a fresh bit and requests another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        oms.mmc.liba_bzpp.holder.BzMarriageContentBinder.MarriageItem item = this.mItem;
        // rAdapter
        app.multitype.ItemAdapter rAdapter = this.mRAdapter;
        // list
        java.util.List list = this.mList;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.title
        java.lang.String itemTitle = null;
        // item.marriageScoreTag
        java.lang.String itemMarriageScoreTag = null;
        // item.pay
        boolean itemPay = false;
        // item.pay ^ true
        boolean itemPayBooleanTrue = false;
        // item.marriageScore
        java.lang.String itemMarriageScore = null;

            // Mask 0x9 means the item changed or a full refresh is pending. With a null item every
            // string stays null and itemPay stays false, so itemPayBooleanTrue becomes true. For
            // example, isPay() returning true gives false, and payLayout is passed false.
            if ((dirtyFlags & 0x9L) != 0) {
                    // item != null
                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {
                        // item.title
                        itemTitle = item.getTitle();
                        // item.marriageScoreTag
                        itemMarriageScoreTag = item.getMarriageScoreTag();
                        // item.pay
                        itemPay = item.isPay();
                        // item.marriageScore
                        itemMarriageScore = item.getMarriageScore();
                    }

                    // item.pay ^ true
                    itemPayBooleanTrue = (itemPay) ^ (true);
            }
        // Mask 0xc means the list changed or a full refresh is pending; the list is passed to
        // visibleForAnyEmpty for the recycler.
        if ((dirtyFlags & 0xcL) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visibleForAnyEmpty(this.contentRecyclerView, list);
        }
        // Mask 0xe means a new adapter, a new list or a full refresh re-runs setMultiAdapter.
        // Setting only the item leaves the recycler's adapter alone.
        if ((dirtyFlags & 0xeL) != 0) {
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setMultiAdapter(this.contentRecyclerView, rAdapter, list, null, null, null);
        }
        // Mask 0x8 alone means this decoration call with 12.0F runs only after invalidateAll, such
        // as the constructor's first pass, and not on ordinary setter changes.
        if ((dirtyFlags & 0x8L) != 0) {
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapterLinearDecoration(this.contentRecyclerView, null, null, null, null, 12.0F, null, null, null, null, null, null);
        }
        // Uses the same mask as the read block above, so these four views are written only from
        // values computed there.
        if ((dirtyFlags & 0x9L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);

                oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.scoreLayout, itemMarriageScore);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTagView, itemMarriageScoreTag);

                oms.mmc.centerservice.util.CommonBindingExt.visible(this.payLayout, itemPayBooleanTrue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): rAdapter
        flag 2 (0x4L): list
        flag 3 (0x8L): null
    flag mapping end*/
}
