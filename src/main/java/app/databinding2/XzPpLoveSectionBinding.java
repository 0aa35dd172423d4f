/*
 * Binds one section of the love-match detail: a title and a list of content lines, taken from an
 * XzPPLoveSection, into two text views under a linear layout. setBean stores the section, sets
 * dirty bit 1 and requests a rebind, and invalidateAll sets bit 2 for a full refresh.
 * executeBindings snapshots and clears the bits, and when either bit is set it reads the section
 * and writes both texts.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.fortunetelling.baselibrary.ext.SuperChangeExtKt;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.xzpp.bean.XzPPLoveSection;

public class XzPpLoveSectionBinding extends XzPPLoveDetailBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView contentsText;
    /**
     * Bit 1 is a bean change and bit 2 a full rebind; starting at -1 marks everything dirty.
     */
    public long mDirtyFlags = -1;

    public XzPpLoveSectionBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, for the root layout and the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public XzPpLoveSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentsText = (TextView) bindings[2];
        this.contentsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets bit 2, which the mask 3 in executeBindings also matches.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void setBean(XzPPLoveSection bean) {
        // Stores the bean before setting the bit so the scheduled pass sees the new value.
        this.bean = bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(ExtraKeys.bean);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the bean id is handled; any other id returns false.
        if (ExtraKeys.bean != variableId) {
            return false;
        }
        setBean((XzPPLoveSection) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long Dirty;
        synchronized (this) {
            Dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String textBeanTitle = null;
        String contentsTextToString = null;
        XzPPLoveSection Bean = this.bean;
        // Example: after setBean Dirty is 1 and after invalidateAll it is 2; either gives a
        // nonzero j, so both texts update.
        long j = Dirty & 3;
        List<String> textBeanContents = null;
        if (j != 0) {
            // With a null bean, title and contents stay null and the title text is set to null.
            if (Bean != null) {
                textBeanTitle = Bean.getTitle();
                textBeanContents = Bean.getContents();
            }
            // The contents list, which may be null, is turned into a single string by
            // listJointToStringExt, with "\n" and "" as its other arguments.
            contentsTextToString = SuperChangeExtKt.listJointToStringExt(textBeanContents, "\n", "");
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.titleText, textBeanTitle);
            TextViewBindingAdapter.setText(this.contentsText, contentsTextToString);
        }
    }
}
