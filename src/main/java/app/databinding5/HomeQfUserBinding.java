/*
 * Fills the home QF user card from three binding variables: a UserItem, a today string and a date
 * string. Each setter stores its value, sets one bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. The constructor maps the inflated tree into a 13-slot array, passes most
 * views to the superclass, and keeps the root and the date and today text views here.
 * invalidateAll sets the rebind-everything bit, so the first executeBindings writes every view.
 */
package app.databinding5;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.appcompat.content.res.AppCompatResources;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeQFUserBinder;
import app.databinding3.BindingIds;

public class HomeQfUserBinding extends HomeQfUserBinding2 {

    /**
     * Null because no included layouts are mapped.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView dateView;
    @NonNull
    public final AppCompatTextView todayView;
    // Dirty bits: 1 item, 2 today, 4 date, 8 rebind everything
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go to array slots 8 through 12, after the
        // tagged views in slots 0 through 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vAIvBg, 8);
        sViewsWithIds.put(R.id.vAIvDateBg, 9);
        sViewsWithIds.put(R.id.vViewLine, 10);
        sViewsWithIds.put(R.id.vATvTodayFortune, 11);
        sViewsWithIds.put(R.id.vATvChangeRecord, 12);
    }

    public HomeQfUserBinding(
            @NonNull
            DataBindingComponent bindingComponent,
            @NonNull
            View root) {
        // mapBindings walks the tree once and fills a 13-element array. Tagged views go in by
        // their tag index, and the views listed above go in at their mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));

    }

    public HomeQfUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (android.view.View) bindings[10]);
        // With every bit set, no state counts as clean until invalidateAll below overwrites the
        // flags with the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.dateView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.dateView.setTag(null);
        this.todayView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.todayView.setTag(null);
        this.vAIvIcon.setTag(null);
        this.vATvContent.setTag(null);
        this.vATvMoreRead.setTag(null);
        this.vATvName.setTag(null);
        this.vATvTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false, telling the caller this layout has no such variable. A
        // value of the wrong type for a known id throws ClassCastException.
        if (BindingIds.item == variableId) {
            this.setItem((oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeQFUserBinder.UserItem) variable);
        } else if (BindingIds.today == variableId) {
            this.setToday((String) variable);
        } else {
            if (BindingIds.date != variableId) {
                return false;
            }

            this.setDate((String) variable);
        }

        return true;
    }

    @Override
    public void setItem(@Nullable HomeQFUserBinder.UserItem item) {
        // The value is stored before the dirty bit is raised, so the rebind that requestRebind
        // schedules reads the new value.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    public void setToday(@Nullable String today) {
        this.today = today;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingIds.today);
        super.requestRebind();
    }

    @Override
    public void setDate(@Nullable String date) {
        this.date = date;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BindingIds.date);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared in one locked step, so a setter called during this
            // method marks fresh work for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeQFUserBinder.UserItem item = this.item;
        String userName = null;
        boolean userIsMan = false;
        String greeting = null;
        String content = null;
        String moreRead = null;
        String title = null;
        Drawable headView = null;
        String today = this.today;
        String date = this.date;
        // 9 is item (1) plus full rebind (8). Setting only the date gives flags 4, and 4 & 9 is 0,
        // so the item-derived views keep their current text.
        if ((dirtyFlags & 9L) != 0L) {
            // With a null item, every item field stays null and userIsMan stays false, so the
            // woman drawable is chosen.
            if (item != null) {
                userName = item.getUserName();
                moreRead = item.getReadTitle();
                userIsMan = item.getUserIsMan();
                title = item.getTitle();
                content = item.getContent();
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (userIsMan) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // A user name of Ann yields the greeting Hi,Ann, with no space after the comma.
            greeting = "Hi," + userName;
            if (userIsMan) {
                headView = AppCompatResources.getDrawable(this.vAIvIcon.getContext(), R.drawable.lj_default_circle_man);
            } else {
                headView = AppCompatResources.getDrawable(this.vAIvIcon.getContext(), R.drawable.lj_default_circle_woman);
            }
        }

        // 12 is date (4) plus full rebind (8); likewise, 10 below is today (2) plus 8.
        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.dateView, date);
        }

        if ((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.todayView, today);
        }

        if ((dirtyFlags & 9L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.vAIvIcon, headView);
            // Each optional text is passed to visibleForTextEmpty before the same value is set as
            // the view's text.
            CommonBindingExt.visibleForTextEmpty(this.vATvContent, content);
            TextViewBindingAdapter.setText(this.vATvContent, content);
            CommonBindingExt.visibleForTextEmpty(this.vATvMoreRead, moreRead);
            TextViewBindingAdapter.setText(this.vATvMoreRead, moreRead);
            TextViewBindingAdapter.setText(this.vATvName, greeting);
            CommonBindingExt.visibleForTextEmpty(this.vATvTitle, title);
            TextViewBindingAdapter.setText(this.vATvTitle, title);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits instead of adding to them, since bit 8 alone selects every
            // view update.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the zero local field count passed to the
        // superclass.
        return false;
    }
}
