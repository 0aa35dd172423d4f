/*
 * Binds a layout with a title, a god image and name, a description, two day-count text views and a
 * go button, all found by id through sViewsWithIds. The constructor passes those views to the
 * parent class in the parent's parameter order and keeps only the root here. With no variables,
 * invalidateAll sets the single dirty bit and executeBindings clears it without writing to any
 * view.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.HomeTitleBinding;

import oms.mmc.fortunetelling.corelibrary.R;

public class HoroscopeGodBinding extends HoroscopeQifutaiBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_title_layout, 1);
        sViewsWithIds.put(R.id.god_layout, 2);
        sViewsWithIds.put(R.id.god_img_view, 3);
        sViewsWithIds.put(R.id.god_name_view, 4);
        sViewsWithIds.put(R.id.desc_name_view, 5);
        sViewsWithIds.put(R.id.all_day_view, 6);
        sViewsWithIds.put(R.id.continue_day_view, 7);
        sViewsWithIds.put(R.id.go_btn, 8);
    }
    // views
    public final ConstraintLayout rootLayout;

    public HoroscopeGodBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 for the root and 1 to 8 for the ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public HoroscopeGodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers appear out of sequence because each argument must match the parent
        // constructor's position. For example, slot 6 (all_day_view) comes first, and slot 1
        // becomes the nested title binding last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , bindings[1] != null ? HomeTitleBinding.bind((View) bindings[1]) : null
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The mapping tag is cleared before setRootTag, so the root ends up marked only with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so running the bindings only resets the flags, and hasPendingBindings
        // then turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
