/*
 * Binds a day-fortune content row, where two variables drive a divider's visibility and three text
 * views: a show-line flag and a ContentItem. Each setter stores its value, ORs in its own dirty
 * bit (0x1 for isShowLine, 0x2 for data), notifies observers and requests a rebind. invalidateAll
 * sets 0x4. executeBindings takes and clears the bits under the lock, then updates only the views
 * whose inputs changed. Bit 0x4 falls inside both masks, so a full invalidation refreshes
 * everything.
 */
package app.databinding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzDayFortuneContentAdapter;
import app.databinding3.BindingIds;

public class HomeDayFortuneContentBinding extends DayFortuneContentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, each of the five slots is filled from view tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
        /**
         * Marked nullable, but the constructor calls setTag on it, so the layout has to contain
         * this view.
         */
        @Nullable
    public final android.view.View lineView;

    @Override
    public void setIsShowLine(@Nullable Boolean VAR) {
        this.isShowLine = VAR;
        synchronized(this) {
            // OR-ing keeps bits set by the other setter, so a pending data change is not lost when
            // the flag changes too.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.isShowLine);
        super.requestRebind();
    }
        @Override
        public void setData(@Nullable HomeXzDayFortuneContentAdapter.ContentItem VAR) {
            this.data = VAR;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BindingIds.data);
            super.requestRebind();
        }
        public HomeDayFortuneContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }

    public HomeDayFortuneContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lineView = (android.view.View) bindings[4];
        this.lineView.setTag(null);
        this.vATvContent.setTag(null);
        this.vATvSecondTitle.setTag(null);
        this.vATvTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside both setter bits but inside both masks used in executeBindings,
                // 0x5 and 0x6. One call therefore marks the divider and the texts for refresh.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingIds.isShowLine == variableId) {
                setIsShowLine((Boolean) variable);
            }
            else if (BindingIds.data == variableId) {
                setData((HomeXzDayFortuneContentAdapter.ContentItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setter that runs during the view updates
        // leaves its bit for the next pass instead of having it erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            final Boolean value2 = this.isShowLine;
            final HomeXzDayFortuneContentAdapter.ContentItem value0 = this.data;
        boolean value1 = false;
        java.lang.String value3 = null;
        java.lang.String value4 = null;
        java.lang.String value5 = null;
        // Mask 0x5 covers isShowLine plus full invalidation. For example, after setIsShowLine
        // alone dirtyFlags is 0x1, and 0x1 & 0x6 is 0, so the text views are left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null Boolean into false, so a null isShowLine is passed on as
                // false instead of throwing.
                value1 = ViewDataBinding.safeUnbox(value2);
        }
        // With a null item the three strings stay null, so every text is set to null and the tag
        // view receives a null string.
        if ((dirtyFlags & 0x6L) != 0 && value0 != null) {
                value3 = value0.getTag();
                value4 = value0.getTitle();
                value5 = value0.getContent();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            CommonBindingExt.visible(this.lineView, value1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.vATvContent, value5);
            TextViewBindingAdapter.setText(this.vATvSecondTitle, value4);
            // Visibility is applied from the tag string before its text is set, and both calls
            // take the same value.
            CommonBindingExt.visibleForTextEmpty(this.vATvTag, value3);
            TextViewBindingAdapter.setText(this.vATvTag, value3);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
