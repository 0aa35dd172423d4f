/*
 * Concrete data binding that shows the flower title, flower meaning and birthday stone of a
 * BirthdayFlowerItem in three text views. setItem stores the item, sets dirty bit 0x1 and requests
 * a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * lock. If either bit is set, it copies the three strings into the views. With no observable
 * fields, onFieldChange never reports a change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.liba_power.ExtraKeys;

    public class FlowerBinding extends BirthdayFlowerTitleBinding {
    // region 视图
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Null, so no views are looked up by id, and the four binding slots are filled from tagged
     * views only.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    // endregion

    @NonNull
    public final ConstraintLayout rootLayout;

    // region init
    public FlowerBinding(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root,
              ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }
      public FlowerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 reserves no observable slots. Slots 1 to 3, the flower, meaning
        // and stone text views, go to the superclass, and slot 0 is the root.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[1],
              (androidx.appcompat.widget.AppCompatTextView) bindings[2],
              (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The three text views are inherited fields filled by the superclass from slots 1 to 3,
        // which is why their tags are cleared through those fields.
        this.vATvFlower.setTag(null);
        this.vATvFlowerMean.setTag(null);
        this.vATvStone.setTag(null);
          setRootTag(root);
          invalidateAll();
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask in executeBindings, so the next pass rewrites all
            // three texts even if no item was ever set.
            mDirtyFlags = 0x2L;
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
    // endregion

    // region ui
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        switch (localFieldId) {
        }
        return false;
  }
    // endregion

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and reset under the same lock the setters use, so a setItem that
            // runs during binding sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemFlowerMean = null;
        java.lang.String itemStone = null;
        // mItem is read once into a local. A null item leaves all three strings null, and the text
        // views are then set to null.
        oms.mmc.liba_power.tool.adapter.BirthdayFlowerTitleBinder.BirthdayFlowerItem item = this.mItem;
        java.lang.String itemFlower = null;

        if ((dirtyFlags & 0x3L) != 0) {



            if (item != null) {
                // read item.getFlowerTitle()
                itemFlower = item.getFlowerTitle();
                // read item.getFlowerMeanTitle()
                itemFlowerMean = item.getFlowerMeanTitle();
                // read item.getBirthdayStone()
                itemStone = item.getBirthdayStone();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.vATvFlower, itemFlower);
                TextViewBindingAdapter.setText(this.vATvFlowerMean, itemFlowerMean);
                TextViewBindingAdapter.setText(this.vATvStone, itemStone);
            }
    }

    // region 必要的
    // Listener Stub Implementations
    // callback impls
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable id is accepted; other ids return false.
        if (ExtraKeys.item == variableId) {
            setItem((oms.mmc.liba_power.tool.adapter.BirthdayFlowerTitleBinder.BirthdayFlowerItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;


    // setters
    @Override
    public void setItem(@Nullable oms.mmc.liba_power.tool.adapter.BirthdayFlowerTitleBinder.BirthdayFlowerItem item) {
        this.mItem = item;
        synchronized (this) {
            // ORing keeps any pending 0x2 from invalidateAll; for example, both bits give 0x3 and
            // one pass serves both causes.
            mDirtyFlags = mDirtyFlags | 0x1L;
      }
          notifyPropertyChanged(ExtraKeys.item);
          super.requestRebind();
  }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    // endregion
 }
