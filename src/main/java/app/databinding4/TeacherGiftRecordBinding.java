/*
 * Fills the gift record item layout from a UserGiftRecord. setData stores the record, sets dirty
 * bit 0x1 and asks for a rebind, and executeBindings then reads six string getters and writes them
 * into six text views. invalidateAll uses bit 0x2, and the constructor starts with every bit set,
 * so the first pass always runs even with no record. setVariable routes only the ViewKeys.data id
 * to setData. Tagged views are kept as fields here, while the plain labelled views are passed up
 * to the item base binding.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.UserGiftRecord;

public class TeacherGiftRecordBinding extends TeacherItemUserGiftBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Nine ID-only views fill slots 7 to 15, after tagged slots 0 to 6, so mapBindings is given 16
    // slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 7);
    sViewsWithIds.put(R.id.divider, 8);
    sViewsWithIds.put(R.id.tvOrderSnKey, 9);
    sViewsWithIds.put(R.id.tvKey1, 10);
    sViewsWithIds.put(R.id.tvKey3, 11);
    sViewsWithIds.put(R.id.btnCopy, 12);
    sViewsWithIds.put(R.id.divider2, 13);
    sViewsWithIds.put(R.id.tvAmountKey, 14);
    sViewsWithIds.put(R.id.tvIncomeKey, 15);
  }

  public final ConstraintLayout clRoot;

  public final TextView tvAmount;

  public final TextView tvCreatedAt;

  public final TextView tvDivideAmount;

  public final TextView tvGiftName;

  public final TextView tvOrderId;

  public long mDirtyFlags = -1L;

  public TeacherGiftRecordBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and returns the views in slot order; the second constructor
    // then reads them by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public TeacherGiftRecordBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    this.clRoot = (ConstraintLayout) bindings[0];
    this.clRoot.setTag(null);
    this.tvOrderId = (TextView) bindings[2];
    this.tvOrderId.setTag(null);
    this.tvGiftName = (TextView) bindings[3];
    this.tvGiftName.setTag(null);
    this.tvCreatedAt = (TextView) bindings[4];
    this.tvCreatedAt.setTag(null);
    this.tvAmount = (TextView) bindings[5];
    this.tvAmount.setTag(null);
    this.tvDivideAmount = (TextView) bindings[6];
    this.tvDivideAmount.setTag(null);
    this.tvStatus.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataDivideAmountSymbol = null;
    java.lang.String dataCreatedAt = null;
    java.lang.String dataGiftOrderId = null;
    java.lang.String dataTypeName = null;
    java.lang.String dataGiftName = null;
    java.lang.String dataAmountSymbol = null;
    // Reading the field once into a local keeps the whole pass on one record, even if setData runs
    // meanwhile.
    UserGiftRecord data = this.data;

    // Mask 0x3 covers both the data bit and the invalidate bit, so either a new record or
    // invalidateAll refreshes every text. For example, after setData alone the flags are 0x1, and
    // 0x1 & 0x3 is 1, so the getters are read.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null record the six locals stay null, and the block below sets each text to null
        // rather than leaving the previous record's values.
        if (data != null) {
            // read data.divideAmountSymbol
            dataDivideAmountSymbol = data.getDivideAmountSymbol();
            // read data.createdAt
            dataCreatedAt = data.getCreatedAt();
            // read data.giftOrderId
            dataGiftOrderId = data.getGiftOrderId();
            // read data.typeName
            dataTypeName = data.getTypeName();
            // read data.giftName
            dataGiftName = data.getGiftName();
            // read data.amountSymbol
            dataAmountSymbol = data.getAmountSymbol();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.tvAmount, dataAmountSymbol);
        TextViewBindingAdapter.setText(this.tvCreatedAt, dataCreatedAt);
        TextViewBindingAdapter.setText(this.tvDivideAmount, dataDivideAmountSymbol);
        TextViewBindingAdapter.setText(this.tvGiftName, dataGiftName);
        TextViewBindingAdapter.setText(this.tvOrderId, dataGiftOrderId);
        TextViewBindingAdapter.setText(this.tvStatus, dataTypeName);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, so the caller can tell the variable does not belong to this
    // layout.
    if (ViewKeys.data == variableId) {
      setData((UserGiftRecord) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setData(@Nullable UserGiftRecord data) {
    this.data = data;
    synchronized(this) {
      // OR-ing keeps any bit already pending, such as 0x2 from invalidateAll, so both reasons
      // survive until the next pass.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners of the data change before scheduling the pass that updates the
    // views.
    notifyPropertyChanged(ViewKeys.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never marks this binding dirty.
    return false;
  }

}
