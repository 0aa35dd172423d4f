/*
 * Connects a layout whose root is a ConstraintLayout to eighteen child views found by id. It
 * passes them to the HomeConstellationBinding constructor and keeps only the root itself. The
 * static table maps each view id to its slot in the array that mapBindings fills: slot 0 is the
 * root, and slot 1 is wrapped by binding.HomeTitleBinding.bind when it is present. There are no
 * variables and no observed fields, so the dirty flag only tracks the one rebind requested at
 * construction, and executeBindings just clears it.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


import oms.mmc.fortunetelling.corelibrary.R;

@SuppressWarnings("ALL")
public class ConstellationFortuneBinding extends HomeConstellationBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each value is an index into the bindings array, so the size passed to mapBindings must be
    // larger than the largest index: here 18 < 19.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_title_layout, 1);
    sViewsWithIds.put(R.id.record_view, 2);
    sViewsWithIds.put(R.id.constellation_layout, 3);
    sViewsWithIds.put(R.id.constellation_icon_view, 4);
    sViewsWithIds.put(R.id.constellation_name_view, 5);
    sViewsWithIds.put(R.id.fortune1_title_view, 6);
    sViewsWithIds.put(R.id.fortune1_score_view, 7);
    sViewsWithIds.put(R.id.fortune2_title_view, 8);
    sViewsWithIds.put(R.id.fortune2_score_view, 9);
    sViewsWithIds.put(R.id.fortune3_title_view, 10);
    sViewsWithIds.put(R.id.fortune3_score_view, 11);
    sViewsWithIds.put(R.id.fortune4_title_view, 12);
    sViewsWithIds.put(R.id.fortune4_score_view, 13);
    sViewsWithIds.put(R.id.fortune1_btn, 14);
    sViewsWithIds.put(R.id.fortune2_btn, 15);
    sViewsWithIds.put(R.id.fortune3_btn, 16);
    sViewsWithIds.put(R.id.fortune4_btn, 17);
    sViewsWithIds.put(R.id.fortune5_btn, 18);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ConstellationFortuneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the slot count: index 0 for the root plus the 18 ids in the table. No included layouts
    // are declared, so sIncludes stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  public ConstellationFortuneBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the count of observed fields, which is why onFieldChange always returns false. Each
    // cast follows the slot number in sViewsWithIds; for example, slot 4 is
    // constellation_icon_view, cast to AppCompatImageView. Slot 1 can be null when the id is
    // absent from the inflated view, and then the parent receives null instead of a nested
    // binding.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (oms.mmc.lib_im.widget.RatingBar) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (oms.mmc.lib_im.widget.RatingBar) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (oms.mmc.lib_im.widget.RatingBar) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (oms.mmc.lib_im.widget.RatingBar) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , bindings[1] != null ? binding.HomeTitleBinding.bind((android.view.View) bindings[1]) : null
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // The root comes from slot 0, and its tag is cleared once mapping is done. setRootTag stores
    // this binding on the root view so it can be found from that view later.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag value with bit 0 and schedules the first executeBindings
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the all-ones starting value, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is written to views here; clearing the flags is what makes hasPendingBindings return
    // false after a pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
