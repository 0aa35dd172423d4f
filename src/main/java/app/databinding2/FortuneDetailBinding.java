/*
 * Binds an XzPPFortuneCareer bean and an XzPPMonthFortuneDetailAdapter onto a fortune detail view
 * tree through bits in mDirtyFlags. The setters and invalidateAll set bits under the object lock
 * and then request a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose inputs changed. The bean's texts drive the title, general and score views and
 * their visibility, while the adapter and the bean's key-day list go to keyDaysView.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.ProgressHorizontalRunView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.xzpp.adapter.XzPPMonthFortuneDetailAdapter;
import oms.mmc.liba_power.xzpp.bean.XzPPFortuneCareer;

public class FortuneDetailBinding extends XzPPMonthFortuneBinding {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-to-index table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView generalTitleView;
    @NonNull
    public final LinearLayout scoreLayout;
    @NonNull
    public final TextView generalView;
    @NonNull
    public final RecyclerView keyDaysView;

    /**
     * mapBindings fills a seven-slot array from the view tree. The second constructor then reads
     * indexes 0 to 6 from that array.
     */
    public FortuneDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FortuneDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered. Slot 3 is cast to ProgressHorizontalRunView
        // and handed to the superclass, which owns vProgressHorizontalRunView.
        super(bindingComponent, root, 0
                , (ProgressHorizontalRunView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared as soon as the view has been taken from bindings.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.generalTitleView = (TextView) bindings[2];
        this.generalTitleView.setTag(null);
        this.scoreLayout = (LinearLayout) bindings[4];
        this.scoreLayout.setTag(null);
        this.generalView = (TextView) bindings[5];
        this.generalView.setTag(null);
        this.keyDaysView = (RecyclerView) bindings[6];
        this.keyDaysView.setTag(null);
        this.vProgressHorizontalRunView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with only the invalidate-all bit 0x4,
        // then schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, meaning after a setter or invalidateAll and
            // before the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than BR.adapter or BR.bean, so the caller can tell the
        // variable was not handled. A wrong object type makes the cast throw.
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((XzPPMonthFortuneDetailAdapter) variable);
        } else if (BR.bean == variableId) {
            setBean((XzPPFortuneCareer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable XzPPMonthFortuneDetailAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            // Bit 0x1 marks only the adapter as changed. setBean uses 0x2 in the same way.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable XzPPFortuneCareer Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits for a later pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final XzPPMonthFortuneDetailAdapter adapter = this.mAdapter;
        final XzPPFortuneCareer bean = this.mBean;
        List beanCommKeyDaysGetCommKeyDays = null;
        String beanScore = null;
        String beanEmptyTitleAndroidxDatabindingGetterBeanTitle = null;
        String beanGeneral = null;

        // Any of the three bits needs the key-day list. With a null bean every value stays null,
        // so the views are updated with null rather than skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if (bean != null) {
                // text values are only read when the bean changed
                if ((dirtyFlags & 0x6L) != 0) {
                    beanScore = bean.getScore();
                    beanEmptyTitleAndroidxDatabindingGetterBeanTitle = bean.getTitle();
                    beanGeneral = bean.getGeneral();
                }
                // The list is read even when only the adapter changed, because it is passed to
                // keyDaysView together with the adapter.
                beanCommKeyDaysGetCommKeyDays = bean.getCommKeyDays();
            }
        }

        // For example, setAdapter alone leaves dirtyFlags at 0x1, and 0x1 & 0x6 is 0, so the text
        // views keep their old values. setBean gives 0x2, which refreshes both the text views and
        // keyDaysView.
        if ((dirtyFlags & 0x6L) != 0) {
            // Visibility is driven by specific values: the title sets the title view's visibility,
            // general sets it for the general title and general views, and score sets it for the
            // score layout and the progress view.
            CommonBindingExt.visibleForTextEmpty(this.titleView, beanEmptyTitleAndroidxDatabindingGetterBeanTitle);
            TextViewBindingAdapter.setText(this.titleView, beanEmptyTitleAndroidxDatabindingGetterBeanTitle);
            CommonBindingExt.visibleForTextEmpty(this.generalTitleView, beanGeneral);
            CommonBindingExt.visibleForTextEmpty(this.scoreLayout, beanScore);
            CommonBindingExt.visibleForTextEmpty(this.generalView, beanGeneral);
            TextViewBindingAdapter.setText(this.generalView, beanGeneral);
            CommonBindingExt.visibleForTextEmpty(this.vProgressHorizontalRunView, beanScore);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerViewExtKt.setAdapter(this.keyDaysView, adapter, beanCommKeyDaysGetCommKeyDays, null);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): bean
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
