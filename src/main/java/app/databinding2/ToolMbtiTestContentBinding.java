/*
 * Binds one MBTI test content item to a layout with title, tag, content and unlock texts, a pay
 * area and a guide view. Three plain variables are used: the item, a nullable Boolean lock flag
 * and a lock string. Each setter ORs its own bit into mDirtyFlags and requests a rebind, and
 * executeBindings updates only the views tied to the bits it finds. No observables are registered,
 * so changes inside the item object reach the views only when setItem is called again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolMbtiTestContentBinding extends ToolMbtiTestContentBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With both tables null, all eight slots that mapBindings fills come from binding tags in
        // the layout.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView unlockText;
    @NonNull
    public final android.widget.TextView lockStrText;

    // one bit per variable; bit 0x8 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ToolMbtiTestContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ToolMbtiTestContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. Slots 1 to 5 become the inherited views;
        // slots 0, 6 and 7 are kept here.
        super(bindingComponent, root, 0
                , (oms.mmc.centerservice.widget.ToolGuideAskView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unlockText = (android.widget.TextView) bindings[6];
        this.unlockText.setTag(null);
        this.lockStrText = (android.widget.TextView) bindings[7];
        this.lockStrText.setTag(null);
        // The inherited view fields are set by the superclass constructor call above, so their
        // tags can be cleared here.
        this.toolGuideAskView.setTag(null);
        this.vATvContent.setTag(null);
        this.vATvTag.setTag(null);
        this.vATvTitle.setTag(null);
        this.vLlPay.setTag(null);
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
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        oms.mmc.liba_power.tool.adapter.ToolMBTITestContentBinder.MBTITestContentItem item = mItem;

        // isNoShowLock
        java.lang.Boolean isNoShowLock = mIsNoShowLock;
        // isNoShowLock.getValue()
        boolean isNoShowLockValue = false;
        // lockStr
        java.lang.String lockStr = mLockStr;
        java.lang.String itemData = null;
        java.lang.String itemTitle = null;
        java.lang.String itemTag = null;
        // !isNoShowLock.getValue()
        boolean isNoShowLocknot = false;
        java.lang.String itemUnlockStr = null;

        // Bits: 0x1 item, 0x2 lock flag, 0x4 lockStr, 0x8 full rebind, giving masks 0x9, 0xa and
        // 0xc. A null item leaves all four item strings null, and those nulls are still written to
        // the texts.
        if ((dirtyFlags & 0x9L) != 0) {
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                itemData = item.getData();
                itemTitle = item.getTitle();
                itemTag = item.getTag();
                itemUnlockStr = item.getUnlockStr();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null Boolean into false. For example, setIsNoShowLock(null) gives
            // isNoShowLockValue false and isNoShowLocknot true.
            isNoShowLockValue = androidx.databinding.ViewDataBinding.safeUnbox(isNoShowLock);
            isNoShowLocknot = androidx.databinding.ViewDataBinding.safeUnbox(!isNoShowLockValue);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unlockText, itemUnlockStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvContent, itemData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvTag, itemTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vATvTitle, itemTitle);
        }
        // lockStr is written as it is, null included, and only on bit 0x4 or a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lockStrText, lockStr);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The flag value goes to toolGuideAskView and vATvContent, and its negation goes to
            // vLlPay. vATvContent also takes its text from the item block above, so it depends on
            // two variables.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.toolGuideAskView, isNoShowLockValue);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vATvContent, isNoShowLockValue);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vLlPay, isNoShowLocknot);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x8 matches all three masks, so one pass rewrites every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A variable id not handled here returns false. A value of the wrong type for a known id
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (oms.mmc.liba_power.ExtraKeys.item == variableId) {
            setItem((oms.mmc.liba_power.tool.adapter.ToolMBTITestContentBinder.MBTITestContentItem) variable);
        } else if (oms.mmc.liba_power.ExtraKeys.isNoShowLock == variableId) {
            setIsNoShowLock((java.lang.Boolean) variable);
        } else if (oms.mmc.liba_power.ExtraKeys.lockStr == variableId) {
            setLockStr((java.lang.String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setItem(@Nullable oms.mmc.liba_power.tool.adapter.ToolMBTITestContentBinder.MBTITestContentItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.item);
        super.requestRebind();
    }

    @Override
    public void setIsNoShowLock(@Nullable java.lang.Boolean IsNoShowLock) {
        this.mIsNoShowLock = IsNoShowLock;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.isNoShowLock);
        super.requestRebind();
    }

    @Override
    public void setLockStr(@Nullable java.lang.String LockStr) {
        this.mLockStr = LockStr;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.lockStr);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no slot can report a change and
        // every call returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
