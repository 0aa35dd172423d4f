/*
 * Binds the home score layout. It maps the title include, the progress circle, the score text, the
 * fortune description block and four title/tag text pairs into its parent class's fields, and
 * keeps the root LinearLayoutCompat container itself. No variable is bound, so executeBindings
 * only clears the dirty flag that invalidateAll sets, and the binding itself never changes a view.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.HomeTitleBinding;
import oms.mmc.centerservice.widget.ProgressCircleAndNumberView;
import oms.mmc.fortunetelling.corelibrary.R;

public class HomeScoreBinding extends HoroscopeFortuneBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in the 13-entry array built by mapBindings; slot 0 is the root
     * container, which is found by its tag rather than by id.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat container;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_title_layout, 1);
        sViewsWithIds.put(R.id.vProgressCircleAndNumberView, 2);
        sViewsWithIds.put(R.id.vTvScore, 3);
        sViewsWithIds.put(R.id.vClFortuneDesc, 4);
        sViewsWithIds.put(R.id.vTvGenderTitle, 5);
        sViewsWithIds.put(R.id.vTvGenderTag, 6);
        sViewsWithIds.put(R.id.vTvWealthTitle, 7);
        sViewsWithIds.put(R.id.vTvWealthTag, 8);
        sViewsWithIds.put(R.id.vTvEmotionTag, 9);
        sViewsWithIds.put(R.id.vTvEmotionTitle, 10);
        sViewsWithIds.put(R.id.vTvBusinessTag, 11);
        sViewsWithIds.put(R.id.vTvBusinessTitle, 12);
    }

    public HomeScoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public HomeScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the business tag from slot 11 and the business title from slot 12 are passed before the
        // score text from slot 3. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , bindings[1] != null ? HomeTitleBinding.bind((View) bindings[1]) : null
                , (ConstraintLayout) bindings[4]
                , (ProgressCircleAndNumberView) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables; it keeps hasPendingBindings
            // true until the next executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
