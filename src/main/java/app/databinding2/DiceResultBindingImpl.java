/*
 * Shows three dice results, each a title text and an image, taken from three DiceBean variables.
 * Each setter stores its bean, sets its own dirty bit (diceBean3 0x1, diceBean2 0x2, diceBean1
 * 0x4) and requests a rebind. executeBindings then reads and clears the bits and refreshes only
 * the slots whose bean bit, or the full-refresh bit 0x8, is set. No observable fields are
 * registered, so new values inside a bean reach the views only after its setter runs again or the
 * binding is invalidated.
 */
package app.databinding2;

import android.view.View;

import oms.mmc.liba_power.tool.vm.ToolXzDiceVM;

public class DiceResultBindingImpl extends DiceResultBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts and no views found by id, so every slot of
        // the bindings array comes from binding tags.
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView dice1Title;
    public final androidx.appcompat.widget.AppCompatTextView dice2Title;
    public final androidx.appcompat.widget.AppCompatTextView dice3Title;

    public DiceResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, then image and title pairs at 1–2, 3–4 and 5–6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DiceResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dice1Title = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.dice1Title.setTag(null);
        this.dice2Title = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.dice2Title.setTag(null);
        this.dice3Title = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.dice3Title.setTag(null);
        this.vAIv1.setTag(null);
        this.vAIv2.setTag(null);
        this.vAIv3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask (0x9, 0xa, 0xc), so a full invalidation refreshes all
                // three slots.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids are distinct, so the order of checks does not change the outcome; an unknown id
        // returns false and a value of the wrong type fails the cast.
        if (oms.mmc.liba_power.ExtraKeys.diceBean3 == variableId) {
            setDiceBean3((ToolXzDiceVM.DiceBean) variable);
        }
        else if (oms.mmc.liba_power.ExtraKeys.diceBean2 == variableId) {
            setDiceBean2((ToolXzDiceVM.DiceBean) variable);
        }
        else if (oms.mmc.liba_power.ExtraKeys.diceBean1 == variableId) {
            setDiceBean1((ToolXzDiceVM.DiceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiceBean3(ToolXzDiceVM.DiceBean DiceBean3) {
        this.diceBean3 = DiceBean3;
        synchronized(this) {
            // Bit 0x1 feeds mask 0x9, which drives dice3Title and vAIv3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.diceBean3);
        super.requestRebind();
    }
    @Override
    public void setDiceBean2(ToolXzDiceVM.DiceBean DiceBean2) {
        this.diceBean2 = DiceBean2;
        synchronized(this) {
            // Bit 0x2 feeds mask 0xa, which drives dice2Title and vAIv2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.diceBean2);
        super.requestRebind();
    }
    @Override
    public void setDiceBean1(ToolXzDiceVM.DiceBean DiceBean1) {
        this.diceBean1 = DiceBean1;
        synchronized(this) {
            // Bit 0x4 feeds mask 0xc, which drives dice1Title and vAIv1.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.diceBean1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // With no observed fields there is nothing to map, so every field notification is
            // ignored.
            default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter running during this pass leaves its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        ToolXzDiceVM.DiceBean diceBean3 = this.diceBean3;
        ToolXzDiceVM.DiceBean diceBean2 = this.diceBean2;
        ToolXzDiceVM.DiceBean diceBean1 = this.diceBean1;
    
        String After23KillDiceToTitle = null;
        int DeDiceToImg = 0;
        String AfterDiceToTitle = null;
        int After23KillDiceToImg = 0;
        String DeDiceToTitle = null;
        int AfterDiceToImg = 0;

        // Example: after setDiceBean2 alone, dirtyFlags is 0x2. Only 0x2 & 0xa is nonzero, so slot
        // 2 is read and written, while slots 1 and 3 keep their current content.
        if ((dirtyFlags & 0x9L) != 0) {
                // A null bean leaves the title null and the image resource 0, and those defaults
                // are still passed to the views below.
                if (diceBean3 != null) {
                    // read diceBean.title
                    After23KillDiceToTitle = diceBean3.getTitle();
                    // read diceBean.img
                    After23KillDiceToImg = diceBean3.getImg();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                if (diceBean2 != null) {
                    // read diceBean.title
                    DeDiceToTitle = diceBean2.getTitle();
                    // read diceBean.img
                    DeDiceToImg = diceBean2.getImg();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                if (diceBean1 != null) {
                    // read diceBean.title
                    AfterDiceToTitle = diceBean1.getTitle();
                    // read diceBean.img
                    AfterDiceToImg = diceBean1.getImg();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // A slot's title and image are always written together, under the same mask used to
            // read its bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dice1Title, AfterDiceToTitle);
            oms.mmc.centerservice.util.CommonBindingExt.setImageRes(this.vAIv1, AfterDiceToImg);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dice2Title, DeDiceToTitle);
            oms.mmc.centerservice.util.CommonBindingExt.setImageRes(this.vAIv2, DeDiceToImg);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dice3Title, After23KillDiceToTitle);
            oms.mmc.centerservice.util.CommonBindingExt.setImageRes(this.vAIv3, After23KillDiceToImg);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diceBean3
        flag 1 (0x2L): diceBean2
        flag 2 (0x4L): diceBean1
        flag 3 (0x8L): null
    flag mapping end*/
}
