/*
 * Shows a VIP data bean's title and subtitle in two TextViews: setBean stores the bean and sets
 * flag 0, and executeBindings, run later by the data-binding runtime, copies both strings into the
 * views. No fields are observed, so a change inside the same bean object shows only after setBean
 * or invalidateAll is called again.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import dramevex.plug.variables.ViewIds;

public class VipHeaderBinding extends VipDetailInfoBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are mapped by id alone, so the table is null; mapBindings fills three slots,
        // the root in slot 0 and the two TextViews passed to the superclass in slots 1 and 2.
        sViewsWithIds = null;
    }

    // views
    public final android.widget.LinearLayout layoutRoot;

    public VipHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public VipHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.vTvContent.setTag(null);
        this.vTvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 (0x2) forces the first pass to write both texts even before any bean is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the bean id is accepted; any other id returns false and changes nothing.
        if (ViewIds.bean == variableId) {
            setBean((oms.mmc.centerservice.bean.VipCenterData) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(oms.mmc.centerservice.bean.VipCenterData Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewIds.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.centerservice.bean.VipCenterData bean = this.mBean;
        java.lang.String beanSub_title = null;
        java.lang.String beanTitle = null;

        // Either bit, a new bean or a full rebind, re-reads and rewrites both texts together.
        if ((dirtyFlags & 0x3L) != 0) {



                    // With bean null both strings stay null, so both TextViews receive null text.
                    if (bean != null) {
                        // read bean.sub_title
                        beanSub_title = bean.getSub_title();
                        // read bean.title
                        beanTitle = bean.getTitle();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvContent, beanSub_title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvTitle, beanTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
