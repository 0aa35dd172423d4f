/*
 * Binds an AnchorMealBean to a layout with two text views, plus two image views held by the parent
 * TeacherOnlineToolBinding. setData or setVariable stores the bean, sets a dirty bit under the
 * object lock and asks for a rebind. executeBindings later takes and clears those bits in one
 * locked step, then writes the description and the bought-count text. The constructor ends with
 * invalidateAll so that the first pass fills both text views.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.DataBindingIds;
import oms.mmc.centerservice.R;
import oms.mmc.centerservice.bean.AnchorMealBean;

public class AnchorMealBeanBinding extends TeacherOnlineToolBinding {
  public static final IncludedLayouts INCLUDES = null;

  public static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    // These indices must match the constructor casts: slot 4 goes to the parent as ivAvatars and
    // slot 3 as ivOnline.
    VIEWS_WITH_IDS.put(R.id.ivOnline, 3);
    VIEWS_WITH_IDS.put(R.id.ivAvatars, 4);
  }

  public final AppCompatTextView boughtView;

  public final AppCompatTextView descView;

  public final ConstraintLayout rootLayout;

  // dirty bits: 0x1 data, 0x2 invalidateAll
  public long dirtyFlags = -1L;

  public AnchorMealBeanBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 is the root, 1 and 2 are the text views, and 3 and 4 are the images mapped by
    // id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
  }

  public AnchorMealBeanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.descView = (AppCompatTextView) bindings[1];
    this.descView.setTag(null);
    this.boughtView = (AppCompatTextView) bindings[2];
    this.boughtView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only DataBindingIds.data is accepted; any other id returns false.
    if (DataBindingIds.data == variableId) {
      setData((AnchorMealBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(AnchorMealBean Data) {
    this.mData = Data;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DataBindingIds.data);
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
      // Copying and then zeroing inside the lock means a setter that runs during binding sets a
      // fresh bit and schedules another pass, so its change is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AnchorMealBean data = mData;
    java.lang.String dataNumJavaLangStr = null;
    java.lang.String dataBoughtViewAndStringBindingDataNumJavaLangStrData = null;
    java.lang.String dataDesc = null;

    // 0x3 covers both the data bit and the full-invalidate bit, so either one refreshes both text
    // views.
    if ((dirtyFlags & 0x3L) != 0) {

        if (data != null) {
          dataNumJavaLangStr = data.getNum();
          dataDesc = data.getDesc();
        }

        // With num "12" this yields "12" followed by the fixed suffix; when data is null, Java
        // string concatenation puts "null" before the suffix.
        dataBoughtViewAndStringBindingDataNumJavaLangStrData = dataNumJavaLangStr + "人买过";

    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, dataDesc);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boughtView, dataBoughtViewAndStringBindingDataNumJavaLangStrData);
    }
  }
}
