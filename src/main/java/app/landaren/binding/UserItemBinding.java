/*
 * Binds one NewUserItem row. The item's content goes into contentText, and its title, impTitle and
 * a color resource go to vTvTitle1 through setMultiTextColor. Only the item variable is bound and
 * nothing is observed, so a row changes only when setItem is called or invalidateAll forces a full
 * pass.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BzNewUserAdapter2;

public class UserItemBinding extends NewUserItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // vIvRight has no binding expression, so it is located by id and put in slot 3, the
        // ImageView handed to the parent constructor.
        viewsWithIds.put(R.id.vIvRight, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView contentText;

    public UserItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the title, 2 the content, and 3 the id-mapped image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public UserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        // vTvTitle1 is inherited from the parent class; its tag is cleared like the views declared
        // here.
        this.vTvTitle1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the full-rebind bit. Because executeBindings tests mask 0x3, it
                // makes the next pass rebind the texts even if setItem was never called.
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
        if (BzppViewKeys.item == variableId) {
            setItem((BzNewUserAdapter2.NewUserItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BzNewUserAdapter2.NewUserItem Item) {
        this.item = Item;
        synchronized(this) {
            // Flag 0 (0x1) records a new item. Since the mask 0x3 covers both flags, a new item
            // and a full rebind lead to the same update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BzppViewKeys.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemGetImpTitle = null;
        String itemGetContent = null;
        String itemGetTitle = null;
        BzNewUserAdapter2.NewUserItem item = this.item;
        int vTvTitle1JavaLangObjectRColorLj_service_color_ff5e5e = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three strings stay null and are still pushed to the views,
                // so a reused row gets null texts rather than the earlier item's.
                if (item != null) {
                    // read item.getTitle()
                    itemGetTitle = item.getTitle();
                    // read item.getImpTitle()
                    itemGetImpTitle = item.getImpTitle();
                    // read item.getContent()
                    itemGetContent = item.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, itemGetContent);
            // read @color/lj_service_color_ff5e5e
            vTvTitle1JavaLangObjectRColorLj_service_color_ff5e5e = getColorFromResource(vTvTitle1, R.color.lj_service_color_ff5e5e);
            // The color is resolved from resources on every pass and passed with title and
            // impTitle as the first three arguments; the rest are left null.
            CommonBindingExt.setMultiTextColor(this.vTvTitle1, itemGetTitle, itemGetImpTitle, vTvTitle1JavaLangObjectRColorLj_service_color_ff5e5e, null, null, null, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
