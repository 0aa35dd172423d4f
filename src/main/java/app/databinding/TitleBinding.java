/*
 * Binds three strings to a layout: content goes straight into contentView as text, while title and
 * searchKey together feed CommonBindingExt.setMultiTextColor on vTvTitle, along with a color read
 * from resources. Each setter stores its value, sets one dirty bit (content 0x1, searchKey 0x2,
 * title 0x4) and requests a rebind, and invalidateAll uses 0x8. executeBindings applies only the
 * views whose bits are set. There are no observed fields, so onFieldChange returns false for every
 * call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import dramevex.plug.variables.ViewIds;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.dramevex.plug.R;

public class TitleBinding extends MainSearchBzBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView contentView;

  public long dirtyFlags = -1L;

  public TitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are no id-only views, so sViewsWithIds is null and the three slots are the root,
    // vTvTitle at 1 and contentView at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
        sIncludes, sViewsWithIds));
  }

  public TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentView = (TextView) bindings[2];
    this.contentView.setTag(null);
    // vTvTitle belongs to the superclass but is bound by an expression, so its tag is cleared too.
    this.vTvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies in both masks, so a full invalidation rewrites contentView and recolors
        // vTvTitle.
        dirtyFlags = 0x8L;
    }
    requestRebind();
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (ViewIds.content == variableId) {
      setContent((String) variable);
    }
    else if (ViewIds.searchKey == variableId) {
      setSearchKey((String) variable);
    }
    else if (ViewIds.title == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContent(@Nullable String Content) {
    this.mContent = Content;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ViewIds.content);
    super.requestRebind();
  }

  @Override
  public void setSearchKey(@Nullable String SearchKey) {
    this.mSearchKey = SearchKey;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ViewIds.searchKey);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(ViewIds.title);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and reset under the lock so a setter called during binding schedules a fresh
    // pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The local names differ from the fields: vmTitle holds mContent and vmTitle1 holds mTitle.
    String vmTitle = this.mContent;
    String vmSearchKey = this.mSearchKey;
    String vmTitle1 = this.mTitle;

    // 0x9 = 0x1 | 0x8: contentView changes only for a new content value or a full invalidation.
    if ((dirtyFlags & 0x9L) != 0) {

      TextViewBindingAdapter.setText(this.contentView, vmTitle);
    }
    // 0xe = 0x2 | 0x4 | 0x8, so calling setSearchKey alone (0x2) recolors vTvTitle but leaves
    // contentView untouched.
    if ((dirtyFlags & 0xeL) != 0) {

      // The color is resolved from the resource each time this block runs and is passed with the
      // title and search key.
      CommonBindingExt.setMultiTextColor(this.vTvTitle, vmTitle1, vmSearchKey, getColorFromResource(this.vTvTitle, R.color.lj_service_color_e7b474), null, null, null, null, null);
    }
  }
}
