/*
 * Binds one LuckyPackage item into a title, description and price view. The single variable, data,
 * sets bit 0x1, and invalidateAll sets the full-rebind bit 0x2. When either bit is set,
 * executeBindings reads all three values from the package and writes all three texts together, so
 * a null package sets each view's text to null. The expand, send and intro views are mapped by ID
 * and passed to the parent, but get no bound values here.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.widget.ExpandableTextView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.LuckyPackage;

public class LuckyPackageItemBinding extends TeacherRecommendLuckyPackageBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * btnExpand, btnSend and btnIntro have no binding tags, so they get fixed slots 4, 5 and 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btnExpand, 4);
    sViewsWithIds.put(R.id.btnSend, 5);
    sViewsWithIds.put(R.id.btnIntro, 6);
  }

  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public LuckyPackageItemBinding(DataBindingComponent bindingComponent, View root) {
    // 7 slots: tag-indexed 0 to 3 plus the three ID-mapped buttons.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public LuckyPackageItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent receives six views in its constructor order; slot 0, the root, stays in this
    // class.
    super(bindingComponent, root, 0
        , ((AppCompatTextView) bindings[4])
        , ((AppCompatTextView) bindings[6])
        , ((AppCompatTextView) bindings[5])
        , ((ExpandableTextView) bindings[2])
        , ((AppCompatTextView) bindings[3])
        , ((AppCompatTextView) bindings[1])
        );
    this.rootLayout = ((ConstraintLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.tvContent.setTag(null);
    this.tvPrice.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full rebind bit; both masks below include it.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // data is the only variable; any other ID returns false.
    if (oms.mmc.lib_im.ViewKeys.data == variableId) {
        setData((LuckyPackage) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(LuckyPackage Data) {
    // Stores the package and sets bit 0x1; the views change only when executeBindings runs.
    this.data = Data;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the bits together so a setData during the pass is not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    oms.mmc.lib_im.bean.LuckyPackage data = this.data;

    java.lang.CharSequence dataFormatPrice = null;
    java.lang.String dataGetDescription = null;
    java.lang.String dataGetName = null;

    // 0x3 is data plus full rebind. With a null package all three values stay null.
    if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // The price is a CharSequence, so it may carry styled text, while the name and
                    // description are plain Strings.
                    dataFormatPrice = data.formatPrice();
                    dataGetDescription = data.getDescription();
                    dataGetName = data.getName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // TextViewBindingAdapter.setText skips the update when the new text equals the current
        // one.
        TextViewBindingAdapter.setText(this.tvContent, dataGetDescription);
        TextViewBindingAdapter.setText(this.tvPrice, dataFormatPrice);
        TextViewBindingAdapter.setText(this.tvTitle, dataGetName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): all bindings
    flag mapping end*/
}
