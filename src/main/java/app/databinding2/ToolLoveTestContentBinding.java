/*
 * Fills a love-test result row from one LoveTestContentItem and its LoveTestBeanItem. setItem
 * marks bit 1 and invalidateAll bit 2, and executeBindings refreshes all views when either bit is
 * set. The item's pay flag decides which part is shown: the content text receives the flag and the
 * pay layout receives its negation. Nothing is observed, so onFieldChange always returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.ToolGuideAskView;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolLoveTestContentBinder;
import oms.mmc.liba_power.tool.bean.LoveTestBeanItem;

public class ToolLoveTestContentBinding extends LoveTestContentBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Holds only the guide-ask view, which has no binding tag and goes into slot 7 of the
     * mapBindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView unlockText;

    public long mDirtyFlags = -1L;

    public ToolLoveTestContentBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eight slots: 0 to 6 from binding tags and 7 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ToolLoveTestContentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed to the base class in its parameter order, not slot order; for example,
        // slot 7 comes first and slot 1 (the title) fifth. Only the tagged views get setTag(null)
        // below.
        super(bindingComponent, root, 0, (ToolGuideAskView)bindings[7], (AppCompatImageView)bindings[2], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[1], (LinearLayout)bindings[5]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.unlockText = (TextView)bindings[6];
        this.unlockText.setTag((Object)null);
        this.vAIvIcon.setTag((Object)null);
        this.vATvContent.setTag((Object)null);
        this.vATvTag.setTag((Object)null);
        this.vATvTitle.setTag((Object)null);
        this.vLlPay.setTag((Object)null);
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
            dirtyFlags = this.mDirtyFlags;
            // Taking and zeroing the flags under the lock keeps a setItem made during the update
            // for the next pass.
            this.mDirtyFlags = 0L;
        }

        Boolean isKeyBoolean = false;
        String textValue = null;
        ToolLoveTestContentBinder.LoveTestContentItem item = this.mItem;
        String str = null;
        boolean isPayBoolean = false;
        String textValue2 = null;
        String textValue3 = null;
        String stringValue2 = null;
        if ((dirtyFlags & 3L) != 0L) {
            // A missing item leaves every text null and isPayBoolean false. A missing bean nulls
            // only the four bean values, while the unlock text and the pay flag still come from
            // the item.
            if (item != null) {
                LoveTestBeanItem bean = item.getBean();
                textValue3 = item.getUnlockStr();
                isPayBoolean = item.isPay();
                if (bean != null) {
                    str = bean.getTitle();
                    textValue = bean.getDec();
                    textValue2 = bean.getImage_url();
                    stringValue2 = bean.getFu_wen_name();
                }
            }

            // With no item, this makes isKeyBoolean true, so vLlPay gets true and vATvContent gets
            // false.
            isKeyBoolean = !isPayBoolean;
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.unlockText, textValue3);
            // The image URL is passed with null for the two extra loadImage options.
            CommonBindingExt.loadImage((ImageView)this.vAIvIcon, textValue2, (Integer)null, (Boolean)null);
            CommonBindingExt.visible(this.vATvContent, isPayBoolean);
            TextViewBindingAdapter.setText(this.vATvContent, textValue);
            TextViewBindingAdapter.setText(this.vATvTag, stringValue2);
            TextViewBindingAdapter.setText(this.vATvTitle, str);
            CommonBindingExt.visible(this.vLlPay, isKeyBoolean);
        }

    }

    /**
     * Returns false for any variable other than item.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean flag = true;
        if (ExtraKeys.item == variableId) {
            this.setItem((ToolLoveTestContentBinder.LoveTestContentItem)variable);
        } else {
            flag = false;
        }

        return flag;
    }

    public void setItem(@Nullable ToolLoveTestContentBinder.LoveTestContentItem item) {
        this.mItem = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(ExtraKeys.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_guide_ask_view, 7);
    }
}
