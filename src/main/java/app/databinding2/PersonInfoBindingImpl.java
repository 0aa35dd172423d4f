/*
 * Shows two people's names and solar dates taken from the ToolSevenRoundPersonInfo held by a
 * SevenRoundItem. setItem stores the item, sets bit 0x1 and requests a rebind. executeBindings
 * reads and clears the bits and, if the item bit or the full-refresh bit 0x2 is set, reads the
 * bean and writes all four text views together. The date texts get a fixed prefix only when a date
 * is present.
 */
package app.databinding2;

import android.view.View;

public class PersonInfoBindingImpl extends PersonInfoBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts or id lookups; all five views come from binding tags.
        sViewsWithIds = null;
    }
    // views
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView myNameView;
    public final androidx.appcompat.widget.AppCompatTextView mySolarView;
    public final androidx.appcompat.widget.AppCompatTextView itsNameView;
    public final androidx.appcompat.widget.AppCompatTextView itsSolarView;

    public PersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are declared, so onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.myNameView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.myNameView.setTag(null);
        this.mySolarView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mySolarView.setTag(null);
        this.itsNameView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.itsNameView.setTag(null);
        this.itsSolarView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.itsSolarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so the first pass fills all four views.
                mDirtyFlags = 0x2L;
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
        // Only the item id is accepted; any other id returns false.
        if (oms.mmc.liba_power.ExtraKeys.item == variableId) {
            setItem((oms.mmc.liba_power.tool.adapter.ToolSevenRoundBinder.SevenRoundItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(oms.mmc.liba_power.tool.adapter.ToolSevenRoundBinder.SevenRoundItem Item) {
        this.item = Item;
        synchronized(this) {
            // Any setItem call, including with the same or a null item, marks all four views for
            // rewriting.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Clearing inside the lock keeps a setItem that races with this pass from being lost.
            mDirtyFlags = 0;
        }
        oms.mmc.liba_power.tool.adapter.ToolSevenRoundBinder.SevenRoundItem item = this.item;
        oms.mmc.liba_power.bean.ToolSevenRoundPersonInfo resultBean = null;
    
        String resultBeanItsName = null;
        String mySolarText = null;
        String itsSolarText = null;
        String resultBeanMyName = null;
        String resultBeanMySolar = null;
        String resultBeanItsSolar = null;

        // Either bit in 0x3 rebuilds all four texts. There is no finer split because every value
        // comes from the one item.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves resultBean null, and a null bean leaves all four strings
                // null, which are then written to the views as null.
                if (item != null) {
                    // read item.bean
                    resultBean = item.getBean();
                }

                if (resultBean != null) {
                    // read resultBean.itsName
                    resultBeanItsName = resultBean.getItsName();
                    // read resultBean.mySolar
                    resultBeanMySolar = resultBean.getMySolar();
                    // read resultBean.itsSolar
                    resultBeanItsSolar = resultBean.getItsSolar();
                    // read resultBean.myName
                    resultBeanMyName = resultBean.getMyName();
                }

            // read ("阳历") + (resultBean.mySolar)
            mySolarText = resultBeanMySolar == null ? null : ("\u9633\u5386") + (resultBeanMySolar);
            // read ("阳历") + (resultBean.itsSolar)
            itsSolarText = resultBeanItsSolar == null ? null : ("\u9633\u5386") + (resultBeanItsSolar);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a mySolar value X gives the prefix followed directly by X, while a null
            // mySolar stays null instead of becoming the prefix alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myNameView, resultBeanMyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mySolarView, mySolarText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itsNameView, resultBeanItsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itsSolarView, itsSolarText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
