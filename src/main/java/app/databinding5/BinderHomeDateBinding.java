/*
 * Binds the home date card layout. It locates the root and eight id-listed views and passes them
 * to the parent binding. There are no variables or expressions, so rebinding only clears the dirty
 * flag.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import oms.mmc.fortunetelling.corelibrary.R;

public class BinderHomeDateBinding extends HomeDateBinding   {

    @Nullable
    public static final IncludedLayouts includes = null;
    @NonNull
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 8 come from these ids; slot 0, the root, is not listed.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.date_num_view, 1);
        viewsWithIds.put(R.id.date_week_view, 2);
        viewsWithIds.put(R.id.record_icon_view, 3);
        viewsWithIds.put(R.id.record_welcome_view, 4);
        viewsWithIds.put(R.id.content_top_view, 5);
        viewsWithIds.put(R.id.content_layout, 6);
        viewsWithIds.put(R.id.content_title_view, 7);
        viewsWithIds.put(R.id.content_des_view, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Non-zero while a rebind is pending; invalidateAll in the constructor sets it to 1.
     */
    public long dirtyFlags = -1L;

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    public BinderHomeDateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root plus the eight listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    @SuppressWarnings({"unchecked"})
    public BinderHomeDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order: slot 8 goes first
        // and slot 4 last. A view of another type in any slot makes its cast throw.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag and attaches this binding to it through setRootTag, then schedules
        // the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There is nothing to evaluate; only the pending flag is reset under the lock.
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing it.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never dirty this binding.
        return false;
    }

}
