/*
 * Data binding implementation for the dream record layout. It holds an adapter and a record bean
 * and records which of them changed as bits in mDirtyFlags. On executeBindings it writes the
 * bean's date into dateView and hands the adapter and the bean's list to listView through
 * RecyclerViewExtKt.setAdapter. Setters and invalidateAll only mark flags and request a rebind;
 * the view writes happen later, in executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.dream.adapter.DreamResultAdapter;
import oms.mmc.liba_power.dream.bean.DreamRecordData;

public class DreamResultBinding extends ItemDreamRecordBinding  {

    /**
     * Both are null: there are no included layouts and no views found by plain id, so mapBindings
     * locates the three views only through their binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final RecyclerView listView;

    public DreamResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of bound views, matching indices 0 to 2 in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DreamResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateView = (TextView) bindings[1];
        this.dateView.setTag(null);
        this.listView = (RecyclerView) bindings[2];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag that no variable setter uses. It satisfies both the 0x6 and the
                // 0x7 checks, so the next executeBindings rewrites both the date and the list.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((DreamResultAdapter) variable);
        }
        else if (BR.bean == variableId) {
            setBean((DreamRecordData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable DreamResultAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable DreamRecordData bean) {
        this.bean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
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
            // Flags are read and cleared under the lock, so a setter that runs during the view
            // writes marks a fresh flag for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        DreamResultAdapter adapter = this.adapter;
        java.lang.String dateJavaLangObjectNull = null;
        DreamRecordData bean = this.bean;
        List beanList = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0 && bean != null) {
                    // read bean.date
                    dateJavaLangObjectNull = bean.getDate();
                }


                // The list is read whenever any flag is set, even if only the adapter changed,
                // because the adapter call below always needs both.
                if (bean != null) {
                    // read bean.list
                    beanList = bean.getList();
                }
        }
        // Example: after setAdapter alone the flags are 0x1, so dateView is left untouched while
        // listView gets the new adapter with the current bean's list.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.dateView, dateJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerViewExtKt.setAdapter(this.listView, adapter, beanList, null);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
