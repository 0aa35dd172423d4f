/*
 * Binds an AdjustOrder to a ConstraintLayout row. The constructor collects the layout's views into
 * an 18-slot array, keeps seven text views for bound values, clears their binding tags and
 * schedules a first bind. setData stores the order and marks a dirty bit. executeBindings later
 * snapshots and clears the dirty flags under the object lock, reads seven string getters from the
 * order and writes them into the text views. Slots 8 to 17 hold views found only by ID, which
 * receive no bound values here. There are two dirty bits: 0x1 for a new order and 0x2 for a full
 * invalidation, and either one refreshes every text.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.AdjustOrder;

public class AdjustOrderBinding extends AdjustOrderItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view ID to its slot in the bindings array. mapBindings puts these ten views at 8 to
   * 17, after the tag-found views at 0 to 7.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvTitle, 8);
    sViewsWithIds.put(R.id.divider, 9);
    sViewsWithIds.put(R.id.tvOrderSnKey, 10);
    sViewsWithIds.put(R.id.tvKey1, 11);
    sViewsWithIds.put(R.id.tvKey2, 12);
    sViewsWithIds.put(R.id.tvKey3, 13);
    sViewsWithIds.put(R.id.btnCopy, 14);
    sViewsWithIds.put(R.id.divider2, 15);
    sViewsWithIds.put(R.id.tvAmountKey, 16);
    sViewsWithIds.put(R.id.tvIncomeKey, 17);
  }
  public final ConstraintLayout rootLayout;
  public final TextView orderIdView;
  public final TextView packageNameView;
  public final TextView nicknameView;
  public final TextView paidAtView;
  public final TextView amountView;
  public final TextView divideAmountView;

  public AdjustOrderBinding(DataBindingComponent bindingComponent, View root) {
    // 18 is the slot count: 8 tagged views plus the 10 ID-mapped views above. A smaller number
    // would leave those indices out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  public AdjustOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[14]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    // Slots 0 to 7 hold views found through their binding tags. Each tag is cleared once its view
    // is stored.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.orderIdView = (android.widget.TextView) bindings[2];
    this.orderIdView.setTag(null);
    this.packageNameView = (android.widget.TextView) bindings[3];
    this.packageNameView.setTag(null);
    this.nicknameView = (android.widget.TextView) bindings[4];
    this.nicknameView.setTag(null);
    this.paidAtView = (android.widget.TextView) bindings[5];
    this.paidAtView.setTag(null);
    this.amountView = (android.widget.TextView) bindings[6];
    this.amountView.setTag(null);
    this.divideAmountView = (android.widget.TextView) bindings[7];
    this.divideAmountView.setTag(null);
    this.tvStatus.setTag(null);
    // setRootTag links the root view to this binding. invalidateAll then schedules the first pass,
    // so the texts are written even if setData is never called; in that case each text is null.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR: 0x2 replaces any pending bits. That is harmless, because
      // 0x2 alone already makes executeBindings rewrite every text.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the all-ones starting value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the data variable is accepted, and any other ID returns false. A value of the wrong
    // type fails the AdjustOrder cast.
    if (ViewKeys.data == variableId) {
      setData((AdjustOrder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(AdjustOrder Data) {
    // The field is written before the flag is set, so the pass triggered by bit 0x1 reads this
    // order. Null is allowed and later clears all seven texts.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ViewKeys.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never triggers a rebind here.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags in one locked step means a setData that arrives during the
    // pass sets a fresh bit and schedules another pass, so it is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final AdjustOrder data = mData;
    java.lang.String dataPaidAt = null;
    java.lang.String dataOrderId = null;
    java.lang.String dataTypeName = null;
    java.lang.String dataNickname = null;
    java.lang.String dataAmountSymbol = null;
    java.lang.String dataPackageName = null;
    java.lang.String dataDivideAmountSymbol = null;

    // Mask 0x3 covers both bits. For example, after setData on a built binding the flags are 0x1,
    // and 0x1 & 0x3 = 1, so the getters run. With a null order the locals stay null.
    if ((dirtyFlags & 0x3L) != 0) {

      if (data != null) {
        // read data.paidAt
        dataPaidAt = data.getPaidAt();
        // read data.orderId
        dataOrderId = data.getOrderId();
        // read data.typeName
        dataTypeName = data.getTypeName();
        // read data.nickname
        dataNickname = data.getNickname();
        // read data.amountSymbol
        dataAmountSymbol = data.getAmountSymbol();
        // read data.packageName
        dataPackageName = data.getPackageName();
        // read data.divideAmountSymbol
        dataDivideAmountSymbol = data.getDivideAmountSymbol();
      }
    }
    // This uses the same mask, so all seven texts are written whenever the getters ran. A null
    // order writes null into each view, which empties it.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.orderIdView, dataOrderId);
      TextViewBindingAdapter.setText(this.packageNameView, dataPackageName);
      TextViewBindingAdapter.setText(this.nicknameView, dataNickname);
      TextViewBindingAdapter.setText(this.paidAtView, dataPaidAt);
      TextViewBindingAdapter.setText(this.amountView, dataAmountSymbol);
      TextViewBindingAdapter.setText(this.divideAmountView, dataDivideAmountSymbol);
      TextViewBindingAdapter.setText(this.tvStatus, dataTypeName);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
