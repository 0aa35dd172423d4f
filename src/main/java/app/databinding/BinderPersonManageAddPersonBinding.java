/*
 * Binds an optional title item, a name and a birthday string to a person-entry form. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings clears the
 * bits under the lock and rewrites only the views whose bits are set. The radio group, its two
 * buttons and the save text view are found by id only and receive no values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.dramevex.plug.R;
import oms.mmc.main.ui.adapter.PersonManageAddPersonBinder;

public class BinderPersonManageAddPersonBinding extends PersonManageAddPersonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These four views have ids but no bound values. mapBindings puts them in slots 4 to 7,
        // and the constructor passes them to the superclass.
        sViewsWithIds.put(R.id.vRgSex, 4);
        sViewsWithIds.put(R.id.vRbSex1, 5);
        sViewsWithIds.put(R.id.vRbSex2, 6);
        sViewsWithIds.put(R.id.vTvSave, 7);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Tags are cleared only on the views that receive bound values; the id-only views in slots 4
     * to 7 are left as they are.
     */
    public BinderPersonManageAddPersonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioGroup) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.vEtName.setTag(null);
        this.vTvBirthday.setTag(null);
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

    /**
     * Unknown ids return false. A value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (dramevex.plug.variables.ViewIds.item == variableId) {
            setItem((oms.mmc.main.ui.adapter.PersonManageAddPersonBinder.TitleItem) variable);
        } else if (dramevex.plug.variables.ViewIds.name == variableId) {
            setName((java.lang.String) variable);
        } else if (dramevex.plug.variables.ViewIds.birthdayStr == variableId) {
            setBirthdayStr((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x8 is in every mask of executeBindings, so the next pass writes the title, the name and the
     * birthday.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so a change inside item is not shown until setItem is
     * called again.
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * mapBindings fills 8 slots from root's tags and from the ids in sViewsWithIds.
     */
    public BinderPersonManageAddPersonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Example: setName("abc") alone leaves 0x2. Only the 0xa block runs and writes to vEtName; the
     * title and birthday keep their current text. A null item gives a null title, which is passed
     * to both the visibility call and setText.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        oms.mmc.main.ui.adapter.PersonManageAddPersonBinder.TitleItem item = this.mItem;
        java.lang.String name = this.mName;
        java.lang.String birthdayStr = this.mBirthdayStr;

        // The title is read only when item changed or on a full pass, and the matching block below
        // applies it.
        if ((dirtyFlags & 0x9L) != 0) {


            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            CommonBindingExt.visibleForTextEmpty(this.tvTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vEtName, name);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvBirthday, birthdayStr);
        }
    }

    /**
     * Each setter stores its value, ORs its bit under the lock, notifies the property id and
     * requests a rebind. Bits from several calls add up until executeBindings clears them.
     */
    @Override
    public void setBirthdayStr(@Nullable java.lang.String BirthdayStr) {
        this.mBirthdayStr = BirthdayStr;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.birthdayStr);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable PersonManageAddPersonBinder.TitleItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.item);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.name);
        super.requestRebind();
    }

    // dirty flag: 0x1 item, 0x2 name, 0x4 birthdayStr, 0x8 everything
    public long mDirtyFlags = -1L;

}
