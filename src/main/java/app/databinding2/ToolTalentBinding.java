/*
 * Binds one talent entry: a title, description and icon from a bean wrapper, plus five value and
 * percent text pairs, each pair from its own data object. Each of the six setters sets one bit in
 * mDirtyFlags and requests a rebind, while invalidateAll sets 0x40. executeBindings tests each bit
 * together with 0x40, so a single setter refreshes only its own views while a full invalidation
 * refreshes all of them. An arc view with an id but no expressions is found through sViewsWithIds
 * and handed to the superclass; nothing is observed, so changes inside the data objects show only
 * after a setter is called again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.RArcView;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.bean.ToolTalentBean;
import oms.mmc.liba_power.bean.ToolTalentData;
import oms.mmc.liba_power.tool.adapter.ToolTalentBinder;

public class ToolTalentBinding extends ToolTalentBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        // The arc view is looked up by id and stored at index 14, after the fourteen tagged views
        // at indexes 0 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rarc_view, 14);
    }
    /**
     * Bits: 0x1 item1, 0x2 item2, 0x4 item5, 0x8 item3, 0x10 item4, 0x20 bean, 0x40 full rebind;
     * the constructor's invalidateAll replaces the initial value with 0x40.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText4;
    public final AppCompatTextView percentText2;
    public final AppCompatTextView valueText2;
    public final AppCompatTextView descText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView percentText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView percentText1;
    public final AppCompatTextView valueText1;
    public final AppCompatTextView percentText3;
    public final AppCompatTextView valueText3;
    public final AppCompatTextView percentText4;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a setter that runs during this pass
        // sets its bit again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied to a local once, so the whole pass works from a single snapshot
        // even if a setter runs meanwhile.
        ToolTalentData item1 = this.item1;
        ToolTalentData item2 = this.item2;
        ToolTalentData item5 = this.item5;
        ToolTalentData item3 = this.item3;
        ToolTalentData item4 = this.item4;
        ToolTalentBinder.TalentItem bean = this.bean;
        java.lang.String item1Percent = null;
        java.lang.String item1Value = null;
        java.lang.String item2Percent = null;
        java.lang.String item2Value = null;
        java.lang.String item5Percent = null;
        java.lang.String item5Value = null;
        java.lang.String item3Percent = null;
        java.lang.String item3Value = null;
        java.lang.String item4Percent = null;
        java.lang.String item4Value = null;
        ToolTalentBean beanBean = null;
        java.lang.String beanBeanTitle = null;
        java.lang.String beanBeanImage = null;
        java.lang.String beanBeanDec = null;

        // A null item leaves its value and percent null, and both of its texts are then set to
        // null.
        if ((dirtyFlags & 0x41L) != 0) {
                if (item1 != null) {
                    // read this.item1.value
                    item1Value = item1.getValue();
                    // read this.item1.percent
                    item1Percent = item1.getPercent();
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {
                if (item2 != null) {
                    // read this.item2.percent
                    item2Percent = item2.getPercent();
                    // read this.item2.value
                    item2Value = item2.getValue();
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {
                if (item5 != null) {
                    // read this.item5.percent
                    item5Percent = item5.getPercent();
                    // read this.item5.value
                    item5Value = item5.getValue();
                }
        }
        // Example: setItem3 alone leaves 0x8, so only the 0x48 blocks run and only percentText3
        // and valueText3 change; after invalidateAll, 0x40 passes every mask.
        if ((dirtyFlags & 0x48L) != 0) {
                if (item3 != null) {
                    // read this.item3.percent
                    item3Percent = item3.getPercent();
                    // read this.item3.value
                    item3Value = item3.getValue();
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {
                if (item4 != null) {
                    // read this.item4.percent
                    item4Percent = item4.getPercent();
                    // read this.item4.value
                    item4Value = item4.getValue();
                }
        }
        // The bean chain is followed two levels deep; a null wrapper or a null inner bean makes
        // the title, image and description null.
        if ((dirtyFlags & 0x60L) != 0) {


            if (bean != null) {
                // read this.bean.bean
                beanBean = bean.getBean();
            }


            if (beanBean != null) {
                // read this.bean.bean.image
                beanBeanImage = beanBean.getImage();
                // read this.bean.bean.title
                beanBeanTitle = beanBean.getTitle();
                // read this.bean.bean.dec
                beanBeanDec = beanBean.getDec();
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, beanBeanTitle);
            TextViewBindingAdapter.setText(this.descText, beanBeanDec);
            // The icon is loaded from the image string, with null passed for the two optional
            // arguments.
            CommonBindingExt.loadImage((ImageView) this.iconImage, beanBeanImage, (Integer) null, (Boolean) null);
        }
        // Pairs do not follow the field names everywhere: item5 fills the texts numbered 2, item2
        // fills those numbered 1, and item4 fills those numbered 4.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.valueText4, item4Value);
            TextViewBindingAdapter.setText(this.percentText4, item4Percent);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.percentText2, item5Percent);
            TextViewBindingAdapter.setText(this.valueText2, item5Value);
        }
        // item1 fills the unnumbered percent and value texts.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.percentText, item1Percent);
            TextViewBindingAdapter.setText(this.valueText, item1Value);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.percentText1, item2Percent);
            TextViewBindingAdapter.setText(this.valueText1, item2Value);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.percentText3, item3Percent);
            TextViewBindingAdapter.setText(this.valueText3, item3Value);
        }
    }

    /**
     * Reports pending work while any bit is still set, such as after a setter and before the
     * scheduled pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public ToolTalentBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen views are collected: the fourteen tagged ones plus the arc view placed through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, sViewsWithIds));
    }
    public ToolTalentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing is observed; the arc view at index 14 goes
        // to the superclass constructor, and its tag is left unchanged because it carries no
        // binding.
        super(bindingComponent, root, 0
            ,(RArcView) bindings[14]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Layout order is not field order: titleText is index 1 and iconImage 2, the percent and
        // value texts take 3 to 12, and descText is 13.
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.valueText4 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.valueText4.setTag(null);
        this.percentText2 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.percentText2.setTag(null);
        this.valueText2 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.valueText2.setTag(null);
        this.descText = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.descText.setTag(null);
        this.iconImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.iconImage.setTag(null);
        this.percentText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.percentText.setTag(null);
        this.valueText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.valueText.setTag(null);
        this.percentText1 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.percentText1.setTag(null);
        this.valueText1 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.valueText1.setTag(null);
        this.percentText3 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.percentText3.setTag(null);
        this.valueText3 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.valueText3.setTag(null);
        this.percentText4 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.percentText4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 is enough because that bit alone passes every mask in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each of the six variable ids routes to its setter, and any other id returns false.
        if (BR.item1 == variableId) {
            setItem1((ToolTalentData) variable);
        }
        else if (BR.item2 == variableId) {
            setItem2((ToolTalentData) variable);
        }
        else if (BR.item5 == variableId) {
            setItem5((ToolTalentData) variable);
        }
        else if (BR.item3 == variableId) {
            setItem3((ToolTalentData) variable);
        }
        else if (BR.item4 == variableId) {
            setItem4((ToolTalentData) variable);
        }
        else if (BR.bean == variableId) {
            setBean((ToolTalentBinder.TalentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem1(ToolTalentData Item1) {
        this.item1 = Item1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item1);
        super.requestRebind();
    }
    @Override
    public void setItem2(ToolTalentData Item2) {
        this.item2 = Item2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item2);
        super.requestRebind();
    }
    @Override
    public void setItem5(ToolTalentData Item5) {
        this.item5 = Item5;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item5);
        super.requestRebind();
    }
    @Override
    public void setItem3(ToolTalentData Item3) {
        this.item3 = Item3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item3);
        super.requestRebind();
    }
    @Override
    public void setItem4(ToolTalentData Item4) {
        this.item4 = Item4;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item4);
        super.requestRebind();
    }
    @Override
    public void setBean(ToolTalentBinder.TalentItem Bean) {
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
