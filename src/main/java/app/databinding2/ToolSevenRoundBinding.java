/*
 * Binds one row of a round-3 list. The row has a theme and bean title taken from an Item, three
 * month labels with dividers, a title, a content text, a lock view and a guide-ask view. Six plain
 * variables feed it, and each setter ORs its own bit into mDirtyFlags and requests a rebind.
 * executeBindings then rewrites only the views whose bit is set. The item's pay flag switches the
 * lock view on one side and the guide view and content text on the other. The month, title and
 * content strings drive both the text and visibility of their views through visibleForTextEmpty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.liba_power.tool.adapter.ToolSevenRound3Binder;

public class ToolSevenRoundBinding extends SevenRound3ViewHolder {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both tables are null, so every slot, including lockView at 10, is located by a binding
        // tag.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView themeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView month3Text;
    @NonNull
    public final oms.mmc.centerservice.widget.ToolGuideAskView guideAskView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView month2Text;
    @NonNull
    public final android.view.View month2Divider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView month1Text;
    @NonNull
    public final android.view.View month3Divider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView beanTitleText;

    // one bit per variable; bit 0x40 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ToolSevenRoundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are mapped, indices 0 to 11, which matches the highest index read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ToolSevenRoundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, and lockView in slot 10 is held by the superclass,
        // SevenRound3ViewHolder.
        super(bindingComponent, root, 0
                , (oms.mmc.liba_power.widget.ToolLockView) bindings[10]
        );
        // lockView is readable here because the superclass constructor call above has already
        // assigned it.
        this.lockView.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.themeText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.themeText.setTag(null);
        this.guideAskView = (oms.mmc.centerservice.widget.ToolGuideAskView) bindings[11];
        this.guideAskView.setTag(null);
        this.month2Text = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.month2Text.setTag(null);
        this.month2Divider = (android.view.View) bindings[3];
        this.month2Divider.setTag(null);
        this.month1Text = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.month1Text.setTag(null);
        this.month3Divider = (android.view.View) bindings[5];
        this.month3Divider.setTag(null);
        this.month3Text = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.month3Text.setTag(null);
        this.contentText = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.contentText.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.titleText.setTag(null);
        this.beanTitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.beanTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // content
        String content = mContent;
        // itemPay
        boolean itemPay = false;
        // item
        ToolSevenRound3Binder.Item item = mItem;
        java.lang.String nullBeanTheme = null;
        java.lang.String beanTitle = null;
        String month3 = mMonth3;
        String month2 = mMonth2;
        String month1 = mMonth1;
        String title = mTitle;
        IMChatReportBean itemImChatReportBean = null;
        oms.mmc.liba_power.bean.ToolSevenRoundLianAiShiJi itemBean = null;
        // !itemPay
        boolean itemPayItemPay = false;

        // Bits: 0x1 content, 0x2 item, 0x4 month3, 0x8 month2, 0x10 month1, 0x20 title, 0x40 full
        // rebind. A null item leaves itemPay false and the bean null, so the theme and bean title
        // are set to null.
        if ((dirtyFlags & 0x42L) != 0) {
            if (item != null) {
                itemImChatReportBean = item.getImChatReportBean();
                itemBean = item.getBean();
                itemPay = item.isPay();
            }
            if (itemBean != null) {
                nullBeanTheme = itemBean.getTheme();
                beanTitle = itemBean.getTitle();
            }
            // itemPayItemPay holds the negated pay flag, used for the lock view's visibility.
            itemPayItemPay = !itemPay;
        }

        if ((dirtyFlags & 0x42L) != 0) {
            // Unpaid item: lockView gets true and guideAskView and contentText get false. Paid
            // item: the reverse.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.lockView, itemPayItemPay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.themeText, nullBeanTheme);
            oms.mmc.centerservice.util.CommonBindingExt.setToolGuideAskData(this.guideAskView, itemImChatReportBean);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.guideAskView, itemPay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.beanTitleText, beanTitle);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.contentText, itemPay);
        }
        // Each month string has its own mask: month1 0x50, month2 0x48, month3 0x44. Only month2
        // and month3 also drive a divider, and both the divider and the label take their
        // visibility from the same string.
        if ((dirtyFlags & 0x50L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.month1Text, month1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.month1Text, month1);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.month2Divider, month2);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.month2Text, month2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.month2Text, month2);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.month3Divider, month3);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.month3Text, month3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.month3Text, month3);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // contentText also receives visible(itemPay) in the item block. On a full rebind both
            // blocks run, and this content call comes later, so it is the one applied last. A
            // setItem alone reruns only the item call.
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.contentText, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x40, which every mask in executeBindings includes.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id not listed. A value of the wrong type for a listed id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (oms.mmc.liba_power.ExtraKeys.content == variableId) {
            setContent((java.lang.String) variable);
        } else if (oms.mmc.liba_power.ExtraKeys.item == variableId) {
            setItem((oms.mmc.liba_power.tool.adapter.ToolSevenRound3Binder.Item) variable);
        } else if (oms.mmc.liba_power.ExtraKeys.month3 == variableId) {
            setMonth3((java.lang.String) variable);
        } else if (oms.mmc.liba_power.ExtraKeys.month2 == variableId) {
            setMonth2((java.lang.String) variable);
        } else if (oms.mmc.liba_power.ExtraKeys.month1 == variableId) {
            setMonth1((java.lang.String) variable);
        } else if (oms.mmc.liba_power.ExtraKeys.title == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized (this) {
            // Bit 0x1 reaches only mask 0x41, so a new content string touches contentText alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.content);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable oms.mmc.liba_power.tool.adapter.ToolSevenRound3Binder.Item Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.item);
        super.requestRebind();
    }

    @Override
    public void setMonth3(@Nullable java.lang.String Month3) {
        this.mMonth3 = Month3;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.month3);
        super.requestRebind();
    }

    @Override
    public void setMonth2(@Nullable java.lang.String Month2) {
        this.mMonth2 = Month2;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.month2);
        super.requestRebind();
    }

    @Override
    public void setMonth1(@Nullable java.lang.String Month1) {
        this.mMonth1 = Month1;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.month1);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.title);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no observed slots, so this always returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
