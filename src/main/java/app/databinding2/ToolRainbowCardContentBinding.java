/*
 * Fills a rainbow-card row from a RainbowCardItem plus a separate sort string. The two setters
 * mark separate bits (1 item, 2 sort) and invalidateAll sets 4. executeBindings updates the item's
 * views when mask 5 matches and the sort text when mask 6 matches, so changing only the sort
 * leaves the other views alone. The item's pay flag is passed negated to the lock view and as is
 * to the content and guide-ask views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.ToolGuideAskView;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.tool.adapter.ToolRainbowCardContentBinder;
import oms.mmc.liba_power.widget.ToolLockView;

public class ToolRainbowCardContentBinding extends RainbowCardContentBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatTextView sortText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView secondTitleText;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final ToolGuideAskView guideAskView;

    /**
     * Pending-update bits: 1 item, 2 sort, 4 full refresh. The constructor's invalidateAll
     * replaces the initial -1 with 4.
     */
    public long mDirtyFlags = -1L;

    public ToolRainbowCardContentBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven slots, all found by binding tag because sViewsWithIds is null; slot 5 is the lock
        // view passed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ToolRainbowCardContentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ToolLockView)bindings[5]);
        this.lockView.setTag((Object)null);
        this.rootLayout = (LinearLayoutCompat)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.sortText = (AppCompatTextView)bindings[1];
        this.sortText.setTag((Object)null);
        this.titleText = (AppCompatTextView)bindings[2];
        this.titleText.setTag((Object)null);
        this.secondTitleText = (AppCompatTextView)bindings[3];
        this.secondTitleText.setTag((Object)null);
        this.contentText = (AppCompatTextView)bindings[4];
        this.contentText.setTag((Object)null);
        this.guideAskView = (ToolGuideAskView)bindings[6];
        this.guideAskView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps changes made during the update for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String textValue = null;
        String textValue2 = null;
        String stringValue = null;
        String textValue3 = null;
        String str = this.mSort;
        boolean isKeyBoolean = false;
        IMChatReportBean bean = null;
        boolean isPayBoolean = false;
        ToolRainbowCardContentBinder.RainbowCardItem item = this.mItem;
        boolean payBoolean = false;
        // Mask 5 means item or full refresh. For example, after setItem alone the flags are 1: 1 &
        // 5 is non-zero and 1 & 6 is zero, so sortText is left untouched.
        if ((dirtyFlags & 5L) != 0L) {
            if (item != null) {
                textValue = item.getTitle();
                bean = item.getImChatReportBean();
                textValue2 = item.getSecondTitle();
                stringValue = item.getContent();
                isPayBoolean = item.isPay();
            }

            // With no item, isPayBoolean stays false, so the lock view receives true while the
            // content and guide-ask views receive false.
            isKeyBoolean = !isPayBoolean;
            payBoolean = isPayBoolean;
        }

        // Mask 6 means sort or full refresh; mSort is read on every pass but applied only here.
        if ((dirtyFlags & 6L) != 0L) {
            textValue3 = str;
        }

        if ((dirtyFlags & 5L) != 0L) {
            CommonBindingExt.visible(this.lockView, isKeyBoolean);
            TextViewBindingAdapter.setText(this.titleText, textValue);
            // The second title takes both its visibility check and its text from the same value.
            CommonBindingExt.visibleForTextEmpty(this.secondTitleText, textValue2);
            TextViewBindingAdapter.setText(this.secondTitleText, textValue2);
            CommonBindingExt.visible(this.contentText, payBoolean);
            TextViewBindingAdapter.setText(this.contentText, stringValue);
            // The report bean is null when the item is absent.
            CommonBindingExt.setToolGuideAskData(this.guideAskView, bean);
            CommonBindingExt.visible(this.guideAskView, payBoolean);
        }

        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.sortText, textValue3);
        }

    }

    /**
     * Each matching id assigns its variable and returns true; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean flag;
        if (ExtraKeys.item == variableId) {
            this.setItem((ToolRainbowCardContentBinder.RainbowCardItem)variable);
            flag = true;
        } else if (ExtraKeys.sort == variableId) {
            this.setSort((String)variable);
            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }

    public void setItem(@Nullable ToolRainbowCardContentBinder.RainbowCardItem item) {
        this.mItem = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(ExtraKeys.item);
        super.requestRebind();
    }

    /**
     * Marks only bit 2, so the next pass rewrites sortText alone.
     */
    public void setSort(@Nullable String sort) {
        this.mSort = sort;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(ExtraKeys.sort);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
