/*
 * Concrete binding that pushes a MoreUtilDes's title and icon into a text view and an image view.
 * Calling setData, or setVariable with the data id, stores the value, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the flags under the lock, reads the
 * two fields and updates both views. The constructor calls invalidateAll, so a first pass runs
 * even before any data is set. That first pass binds both views to null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PersonCenterUtilBindingImpl extends PersonCenterUtilBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id. mapBindings fills the three slots with the root and two
        // tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat vLlRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView vIvIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vTvTitle;

    public PersonCenterUtilBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the array for the root, the icon and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PersonCenterUtilBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.vLlRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.vLlRoot.setTag(null);
        this.vIvIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.vIvIcon.setTag(null);
        this.vTvTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.vTvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for a full refresh. It falls inside the 0x3 mask that
                // executeBindings checks.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data id is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (dramevex.plug.variables.ViewIds.data == variableId) {
            setData((oms.mmc.centerservice.bean.MoreUtilDes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable oms.mmc.centerservice.bean.MoreUtilDes Data) {
        // Order: store the value, mark bit 0x1 under the lock, notify property listeners, then
        // schedule the rebind.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step. A setData that arrives during this
            // pass therefore sets a fresh bit and leads to another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.centerservice.bean.MoreUtilDes data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataIcon = null;

        // The mask 0x3 covers both the data bit and the full-refresh bit. For example, after only
        // setData the flags are 0x1, and 0x1 & 0x3 is 1.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null data leaves title and icon null, so the views below are still updated,
                // with null values.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.icon
                    dataIcon = data.getIcon();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImage receives the icon string, plus null for its drawable and float arguments.
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.vIvIcon, dataIcon, (android.graphics.drawable.Drawable) null, (java.lang.Float) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvTitle, dataTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
