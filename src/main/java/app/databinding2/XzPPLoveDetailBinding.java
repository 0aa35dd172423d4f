/*
 * Binds an XzPPLoveChapter and an XzPPLoveDetailAdapter into a LinearLayout holding a title text
 * view and a RecyclerView. setAdapter marks bit 0x1, setBean marks 0x2, and invalidateAll sets
 * 0x4. executeBindings clears the bits under the lock and rewrites the title only when the bean
 * changed or everything was invalidated. When any bit is set, it also hands the adapter the
 * chapter's sections.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.BR;

public class XzPPLoveDetailBinding extends LoveDetailItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is needed; mapBindings fills slots 0 to 2 with the root, the title and the
     * RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout mboundView0;
    public final TextView mboundView1;

    public XzPPLoveDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public XzPPLoveDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 0 observable local fields, so changes made inside the bean are not seen; only a
        // new call to setBean triggers an update.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.vRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Returns false for any other id; a value of the wrong type throws ClassCastException at
        // the cast.
        if (BR.adapter == variableId) {
            setAdapter((oms.mmc.liba_power.xzpp.adapter.XzPPLoveDetailAdapter) variable);
        }
        else if (BR.bean == variableId) {
            setBean((oms.mmc.liba_power.xzpp.bean.XzPPLoveChapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(oms.mmc.liba_power.xzpp.adapter.XzPPLoveDetailAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setBean(oms.mmc.liba_power.xzpp.bean.XzPPLoveChapter Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object observable, int fieldId) {
        switch (variableId) {
            case 0 :
                return false;
            case 1 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // the bind marks the binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.liba_power.xzpp.adapter.XzPPLoveDetailAdapter Adapter = mAdapter;
        oms.mmc.liba_power.xzpp.bean.XzPPLoveChapter Bean = mBean;
        java.util.List vRvSections = null;
        java.lang.String beanTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null bean, both the title and the sections stay null and are still
                // applied to their views.
                if (Bean != null) {
                    // The title is read only when it will be used; setAdapter alone leaves flags
                    // 0x1, which fails this test, so the title view is left untouched.
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read bean.title
                        beanTitle = Bean.getTitle();
                    }
                    // read bean.sections
                    vRvSections = Bean.getSections();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanTitle);
        }
        // For example, setBean alone leaves flags 0x2, which passes this 0x7 test, so the current
        // adapter receives the new chapter's sections.
        if ((dirtyFlags & 0x7L) != 0) {

            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.vRv, Adapter, vRvSections, null);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
     * bind runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
