/*
 * Fills a layout of seven question items plus a background image. Each LoveTestBeanItem variable
 * supplies an image url and a question text for one image/text pair, and a separate bgUrl string
 * supplies the background. Each of the eight setters stores its value, sets one dirty bit and
 * requests a rebind. executeBindings reads and clears the bits, then reloads only the pairs whose
 * bit is set. Bit positions do not follow bean numbers, as the flag mapping shows, and bit 0x100
 * is the full refresh included in every mask.
 */
package app.databinding2;

import android.view.View;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.bean.LoveTestBeanItem;

public class LoveTestItemsBindingImpl extends LoveTestItemsBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title view is located by id and placed in slot 16, the last of the 17 slots.
        sViewsWithIds.put(R.id.vATvTitle, 16);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Each beanN image and text pair is filled from the beanN variable. Their slots do not follow
     * the bean numbers: bean2 to bean5 are at 2–9, bean6 and bean7 at 10–13, and bean1 at 14–15.
     */
    public final androidx.appcompat.widget.AppCompatImageView bean6Image;
    public final androidx.appcompat.widget.AppCompatTextView bean6Text;
    public final androidx.appcompat.widget.AppCompatImageView bean7Image;
    public final androidx.appcompat.widget.AppCompatTextView bean7Text;
    public final androidx.appcompat.widget.AppCompatImageView bean1Image;
    public final androidx.appcompat.widget.AppCompatTextView bean1Text;
    public final androidx.appcompat.widget.AppCompatImageView bean2Image;
    public final androidx.appcompat.widget.AppCompatTextView bean2Text;
    public final androidx.appcompat.widget.AppCompatImageView bean3Image;
    public final androidx.appcompat.widget.AppCompatTextView bean3Text;
    public final androidx.appcompat.widget.AppCompatImageView bean4Image;
    public final androidx.appcompat.widget.AppCompatTextView bean4Text;
    public final androidx.appcompat.widget.AppCompatImageView bean5Image;
    public final androidx.appcompat.widget.AppCompatTextView bean5Text;

    public LoveTestItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: 0 is the root, 1 to 15 are tagged views and 16 is the title view mapped
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public LoveTestItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields. Only slots 1 and 16 go to the superclass, and the slot-16
        // view is not retagged below because it was found by id rather than by tag.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bean6Image = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.bean6Image.setTag(null);
        this.bean6Text = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.bean6Text.setTag(null);
        this.bean7Image = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.bean7Image.setTag(null);
        this.bean7Text = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.bean7Text.setTag(null);
        // bean1's views come after bean7's in the array, at slots 14 and 15, although bean1 is the
        // first variable.
        this.bean1Image = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.bean1Image.setTag(null);
        this.bean1Text = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.bean1Text.setTag(null);
        this.bean2Image = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.bean2Image.setTag(null);
        this.bean2Text = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.bean2Text.setTag(null);
        this.bean3Image = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.bean3Image.setTag(null);
        this.bean3Text = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.bean3Text.setTag(null);
        this.bean4Image = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.bean4Image.setTag(null);
        this.bean4Text = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.bean4Text.setTag(null);
        this.bean5Image = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.bean5Image.setTag(null);
        this.bean5Text = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.bean5Text.setTag(null);
        this.vAIvBg.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x100 alone, which is enough because every mask
        // in executeBindings includes 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x100 reloads all seven pairs and the background on the next pass.
                mDirtyFlags = 0x100L;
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
        // Any id outside the eight returns false. A value of the wrong type makes its cast throw
        // ClassCastException.
        if (oms.mmc.liba_power.ExtraKeys.bean1 == variableId) {
            setBean1((LoveTestBeanItem) variable);
        }
        else if (oms.mmc.liba_power.ExtraKeys.bean3 == variableId) {
            setBean3((LoveTestBeanItem) variable);
        }
        else if (oms.mmc.liba_power.ExtraKeys.bean4 == variableId) {
            setBean4((LoveTestBeanItem) variable);
        }
        else if (oms.mmc.liba_power.ExtraKeys.bean6 == variableId) {
            setBean6((LoveTestBeanItem) variable);
        }
        else if (oms.mmc.liba_power.ExtraKeys.bgUrl == variableId) {
            // bgUrl is the only String variable; it feeds just the background image.
            setBgUrl((java.lang.String) variable);
        }
        else if (oms.mmc.liba_power.ExtraKeys.bean2 == variableId) {
            setBean2((LoveTestBeanItem) variable);
        }
        else if (oms.mmc.liba_power.ExtraKeys.bean5 == variableId) {
            setBean5((LoveTestBeanItem) variable);
        }
        else if (oms.mmc.liba_power.ExtraKeys.bean7 == variableId) {
            setBean7((LoveTestBeanItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean1(LoveTestBeanItem Bean1) {
        this.bean1 = Bean1;
        synchronized(this) {
            // bean1 uses bit 0x1 and is tested through mask 0x101.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.bean1);
        super.requestRebind();
    }
    @Override
    public void setBean3(LoveTestBeanItem Bean3) {
        this.bean3 = Bean3;
        synchronized(this) {
            // bean3 takes bit 0x2, while bean2 takes 0x20, so masks must be matched by the flag
            // mapping and not by bean number.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.bean3);
        super.requestRebind();
    }
    @Override
    public void setBean4(LoveTestBeanItem Bean4) {
        this.bean4 = Bean4;
        synchronized(this) {
            // bean4 uses bit 0x4 and is tested through mask 0x104.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.bean4);
        super.requestRebind();
    }
    @Override
    public void setBean6(LoveTestBeanItem Bean6) {
        this.bean6 = Bean6;
        synchronized(this) {
            // bean6 uses bit 0x8 and is tested through mask 0x108.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.bean6);
        super.requestRebind();
    }
    @Override
    public void setBgUrl(java.lang.String BgUrl) {
        this.bgUrl = BgUrl;
        synchronized(this) {
            // Bit 0x10 affects only the background image, through mask 0x110.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.bgUrl);
        super.requestRebind();
    }
    @Override
    public void setBean2(LoveTestBeanItem Bean2) {
        this.bean2 = Bean2;
        synchronized(this) {
            // Example: setBean2 makes dirtyFlags 0x20. Of all the masks, only 0x120 contains that
            // bit, so only bean2Image and bean2Text are reloaded.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.bean2);
        super.requestRebind();
    }
    @Override
    public void setBean5(LoveTestBeanItem Bean5) {
        this.bean5 = Bean5;
        synchronized(this) {
            // bean5 uses bit 0x40 and is tested through mask 0x140.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.bean5);
        super.requestRebind();
    }
    @Override
    public void setBean7(LoveTestBeanItem Bean7) {
        this.bean7 = Bean7;
        synchronized(this) {
            // bean7 uses bit 0x80 and is tested through mask 0x180.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.bean7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change has to come through the setters.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a setter that runs during this pass sets its bit again
            // for a later pass.
            mDirtyFlags = 0;
        }
        LoveTestBeanItem bean1 = this.bean1;
        LoveTestBeanItem bean3 = this.bean3;
        // All eight values are copied up front, so every read in this pass uses one snapshot even
        // if a setter replaces a field meanwhile.
        java.lang.String bgUrl = this.bgUrl;
        LoveTestBeanItem bean6 = this.bean6;
        LoveTestBeanItem bean4 = this.bean4;
        LoveTestBeanItem bean2 = this.bean2;
        LoveTestBeanItem bean5 = this.bean5;
        LoveTestBeanItem bean7 = this.bean7;
    
        String bean1EvidenceUrl = null;
        String bean1Question = null;
        String bean3Question = null;
        String bean3EvidenceUrl = null;
        String bean4EvidenceUrl = null;
        String bean4Question = null;
        String bean6Question = null;
        java.lang.String bean6EvidenceUrl = null;
        String bean2Question = null;
        String bean2EvidenceUrl = null;
        String bean5EvidenceUrl = null;
        String bean5Question = null;
        String bean7EvidenceUrl = null;
        String bean7Question = null;

        // Each block reads its bean only when its own bit or the full-refresh bit is set. Each
        // mask is the bean's bit OR 0x100; for example, bean4 gives 0x4 | 0x100 = 0x104.
        if ((dirtyFlags & 0x101L) != 0) {
                // A null bean leaves both the url and the question null, and those nulls are still
                // sent to its views below.
                if (bean1 != null) {
                    // read bean1.image_url
                    bean1EvidenceUrl = bean1.getImage_url();
                    // read bean1.question
                    bean1Question = bean1.getQuestion();
                }
        }
        if ((dirtyFlags & 0x102L) != 0) {
                if (bean3 != null) {
                    // read bean3.question
                    bean3Question = bean3.getQuestion();
                    // read bean3.image_url
                    bean3EvidenceUrl = bean3.getImage_url();
                }
        }
        if ((dirtyFlags & 0x104L) != 0) {
                if (bean4 != null) {
                    // read bean4.image_url
                    bean4EvidenceUrl = bean4.getImage_url();
                    // read bean4.question
                    bean4Question = bean4.getQuestion();
                }
        }
        // bean6's url local is declared as java.lang.String, but it holds the same getImage_url
        // value as the others.
        if ((dirtyFlags & 0x108L) != 0) {
                if (bean6 != null) {
                    // read bean6.question
                    bean6Question = bean6.getQuestion();
                    // read bean6.image_url
                    bean6EvidenceUrl = bean6.getImage_url();
                }
        }
        if ((dirtyFlags & 0x120L) != 0) {
                if (bean2 != null) {
                    // read bean2.question
                    bean2Question = bean2.getQuestion();
                    // read bean2.image_url
                    bean2EvidenceUrl = bean2.getImage_url();
                }
        }
        if ((dirtyFlags & 0x140L) != 0) {
                if (bean5 != null) {
                    // read bean5.question
                    bean5Question = bean5.getQuestion();
                    // read bean5.image_url
                    bean5EvidenceUrl = bean5.getImage_url();
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {
                if (bean7 != null) {
                    // read bean7.image_url
                    bean7EvidenceUrl = bean7.getImage_url();
                    // read bean7.question
                    bean7Question = bean7.getQuestion();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x108L) != 0) {
            // The last two loadImage arguments are null for every image in this layout. Each write
            // uses the same mask as its read, so only values computed in this pass are written.
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.bean6Image, bean6EvidenceUrl, (java.lang.Integer) null, (java.lang.Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bean6Text, bean6Question);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.bean7Image, bean7EvidenceUrl, (java.lang.Integer) null, (java.lang.Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bean7Text, bean7Question);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.bean1Image, bean1EvidenceUrl, (java.lang.Integer) null, (java.lang.Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bean1Text, bean1Question);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.bean2Image, bean2EvidenceUrl, (java.lang.Integer) null, (java.lang.Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bean2Text, bean2Question);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.bean3Image, bean3EvidenceUrl, (java.lang.Integer) null, (java.lang.Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bean3Text, bean3Question);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.bean4Image, bean4EvidenceUrl, (java.lang.Integer) null, (java.lang.Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bean4Text, bean4Question);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.bean5Image, bean5EvidenceUrl, (java.lang.Integer) null, (java.lang.Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bean5Text, bean5Question);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // The background has no bean; it is reloaded straight from bgUrl, null included,
            // whenever bit 0x10 or 0x100 is set.
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.vAIvBg, bgUrl, (java.lang.Integer) null, (java.lang.Boolean) null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean1
        flag 1 (0x2L): bean3
        flag 2 (0x4L): bean4
        flag 3 (0x8L): bean6
        flag 4 (0x10L): bgUrl
        flag 5 (0x20L): bean2
        flag 6 (0x40L): bean5
        flag 7 (0x80L): bean7
        flag 8 (0x100L): null
    flag mapping end*/
}
