/*
 * Concrete binding for a recommended-user card that maps three variables, an item, a today string
 * and a date string, onto text and image views. Each setter stores its value, sets its own dirty
 * bit and requests a rebind. executeBindings then copies and clears the flags under the lock and
 * updates only the views whose bit, or the full-refresh bit, is set. Values from the item drive
 * the greeting, the male or female icon and three texts whose visibility goes through a shared
 * helper, while the two strings fill their own text views.
 */
package app.databinding5;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding3.BindingIds;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeNewRecommendUserBinder;

public class HomeNewRecommendUserBinding extends RecommendUserBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids 8 to 12 cover views without expressions; slots 1 to 7 come from binding tags on the
        // views that have expressions, and slot 0 is the root, for 13 slots in all.
        sViewsWithIds.put(R.id.vAIvBg, 8);
        sViewsWithIds.put(R.id.vAIvDateBg, 9);
        sViewsWithIds.put(R.id.vViewLine, 10);
        sViewsWithIds.put(R.id.vATvTodayFortune, 11);
        sViewsWithIds.put(R.id.vATvChangeRecord, 12);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvDate;
    @NonNull
    public final AppCompatTextView tvToday;
    /**
     * Bits: 1 item, 2 today, 4 date, 8 full refresh. The initial -1 is replaced by 8 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public HomeNewRecommendUserBinding(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public HomeNewRecommendUserBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Argument order follows the parent constructor rather than slot order, so each slot index
        // must match its parameter position.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[11], (View) bindings[10]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDate = (AppCompatTextView) bindings[3];
        // Clearing the binding tag on each view that has an expression leaves it untagged once its
        // reference is held.
        this.tvDate.setTag(null);
        this.tvToday = (AppCompatTextView) bindings[4];
        this.tvToday.setTag(null);
        this.vAIvIcon.setTag(null);
        this.vATvContent.setTag(null);
        this.vATvMoreRead.setTag(null);
        this.vATvName.setTag(null);
        this.vATvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing the flags under the lock means setters that run during the
            // pass mark new work for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomeNewRecommendUserBinder.RecommendUserItem item = this.mItem;
        String today = this.mToday;
        String date = this.mDate;
        String name = null;
        String title = null;
        String content = null;
        String readTitle = null;
        Drawable drawable = null;
        String txtName = null;
        // Mask 9 is item or full refresh; for example, after only setItem the flags are 1, so this
        // block runs while the date (12) and today (10) checks below are skipped.
        if ((dirtyFlags & 9) != 0) {
            boolean userIsMan = false;
            // With a null item every text stays null and userIsMan stays false, so the female icon
            // is chosen.
            if (item != null) {
                name = item.getUserName();
                readTitle = item.getReadTitle();
                userIsMan = item.getUserIsMan();
                title = item.getTitle();
                content = item.getContent();
            }
            if ((dirtyFlags & 9) != 0) {
                if (userIsMan) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // String concatenation turns a null name into the text "Hi,null".
            txtName = "Hi," + name;
            if (userIsMan) {
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(vAIvIcon.getContext(), R.drawable.lj_default_circle_man);
            } else {
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(vAIvIcon.getContext(), R.drawable.lj_default_circle_woman);
            }
        }
        // Mask 12 is date or full refresh; after invalidateAll sets 8, this block and both others
        // run.
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, date);
        }
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.tvToday, today);
        }
        if ((dirtyFlags & 9) != 0) {
            ImageViewBindingAdapter.setImageDrawable(vAIvIcon, drawable);
            // Each of the three texts is passed to CommonBindingExt.visibleForTextEmpty before its
            // text is set, with the same value in both calls.
            CommonBindingExt.visibleForTextEmpty(this.vATvContent, content);
            TextViewBindingAdapter.setText(this.vATvContent, content);
            CommonBindingExt.visibleForTextEmpty(this.vATvMoreRead, readTitle);
            TextViewBindingAdapter.setText(this.vATvMoreRead, readTitle);
            TextViewBindingAdapter.setText(this.vATvName, txtName);
            CommonBindingExt.visibleForTextEmpty(this.vATvTitle, title);
            TextViewBindingAdapter.setText(this.vATvTitle, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, and every mask in executeBindings includes it, so all views
            // update on the next pass.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id that matches none of the three variables returns false; a value of the wrong type
        // throws ClassCastException at the cast.
        if (BindingIds.item == variableId) {
            setItem((HomeNewRecommendUserBinder.RecommendUserItem) variable);
        } else if (BindingIds.today == variableId) {
            setToday((String) variable);
        } else if (BindingIds.date == variableId) {
            setDate((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable HomeNewRecommendUserBinder.RecommendUserItem Item) {
        // The value is stored outside the lock; only the flag update is synchronized.
        this.mItem = Item;
        synchronized (this) {
            // Bit 1 reaches only the item-driven views through mask 9, unless other bits are also
            // pending.
            mDirtyFlags |= 1;
        }
        // Notifies this binding's property listeners of the change before the rebind is requested.
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    public void setToday(@Nullable String Today) {
        this.mToday = Today;
        synchronized (this) {
            // Bit 2 reaches only the today text, through mask 10.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.today);
        super.requestRebind();
    }

    @Override
    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized (this) {
            // Bit 4 reaches only the date text, through mask 12.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.date);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
