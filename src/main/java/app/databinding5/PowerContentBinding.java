/*
 * Binds a layout with a title and three pairs of content and power text views under a
 * LinearLayoutCompat root. The constructor maps eight slots by id, passes the seven child views to
 * the parent class and keeps the root. No variables exist, so invalidateAll only raises one dirty
 * bit, and executeBindings clears it without writing to any view.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.HomeTitleBinding;

import oms.mmc.fortunetelling.corelibrary.R;

public class PowerContentBinding extends FortuneDayPowerBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_title_layout, 1);
        sViewsWithIds.put(R.id.content1_view, 2);
        sViewsWithIds.put(R.id.power1_text_view, 3);
        sViewsWithIds.put(R.id.content2_view, 4);
        sViewsWithIds.put(R.id.power2_text_view, 5);
        sViewsWithIds.put(R.id.content3_view, 6);
        sViewsWithIds.put(R.id.power3_text_view, 7);
    }
    // views
    public final LinearLayoutCompat rootLayout;

    public PowerContentBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root, and 1 to 7 follow the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PowerContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: the three content views (slots 2, 4 and
        // 6) come first, then the title binding from slot 1, then the power views (slots 3, 5 and
        // 7).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , bindings[1] != null ? HomeTitleBinding.bind((View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so a rebind is scheduled only once all fields are set. It overwrites the
        // all-ones initial flag value with 0x1.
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
        // Any id is reported as handled and the value is discarded, since this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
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
