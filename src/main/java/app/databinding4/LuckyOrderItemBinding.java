/*
 * Binds one LuckyOrder record to a list-item layout. setData stores the record, sets a dirty bit
 * and requests a rebind, and executeBindings then copies seven strings from the record into text
 * views. Pending work is kept as bits in mDirtyFlags under the binding's own monitor: 0x1 means
 * new data and 0x2 means a full invalidation. The three-argument constructor takes the views from
 * the array that mapBindings fills, clears their tags and calls invalidateAll, so the first pass
 * writes every view.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.LuckyOrder;

public class LuckyOrderItemBinding extends TeacherItemOrdersLuckyBinding {
  public static final IncludedLayouts sIncludes = null;

  /**
   * Puts the ids of views that carry no binding expression into slots 8 to 17 of the bindings
   * array. The root takes slot 0 and the bound views take slots 1 to 7.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  public final ConstraintLayout rootLayout;

  public final TextView tvAmount;

  public final TextView tvDivideAmount;

  public final TextView tvNickname;

  public final TextView tvOrderSn;

  public final TextView tvPackageName;

  public final TextView tvPaidAt;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first executeBindings
   * pass.
   */
  public long mDirtyFlags = -1L;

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

  public LuckyOrderItemBinding(DataBindingComponent bindingComponent,
      View root) {
    // 18 is the array size: the root at slot 0, the tagged views at 1 to 7 and the ten id-mapped
    // views at 8 to 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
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
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 lies inside the 0x3 mask that executeBindings tests, so a full invalidation rewrites
      // all seven texts even when no new data was set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int mLocalFieldId, Object object, int localFieldId) {
    switch(mLocalFieldId) {
      case 0 :
      return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. A setData that arrives during the pass
    // therefore sets a fresh bit and leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LuckyOrder data = this.mData;
    String tvAmountDivideAmountSymbol = null;
    java.lang.String tvPaidAtPaidAt = null;
    java.lang.String tvAmountAmountSymbol = null;
    java.lang.String tvPackageNamePackageName = null;
    java.lang.String typeName = null;
    java.lang.String tvNicknameNickname = null;
    java.lang.String tvOrderSnOrderId = null;

    // When data is null every local stays null, so each text view is passed null on that pass.
    if ((dirtyFlags & 0x3L) != 0) {

        if (data != null) {
          // read data.paidAt
          tvPaidAtPaidAt = data.getPaidAt();
          // read data.orderId
          tvOrderSnOrderId = data.getOrderId();
          // read data.typeName
          typeName = data.getTypeName();
          // read data.nickname
          tvNicknameNickname = data.getNickname();
          // read data.amountSymbol
          tvAmountAmountSymbol = data.getAmountSymbol();
          // read data.packageName
          tvPackageNamePackageName = data.getPackageName();
          // read data.divideAmountSymbol
          tvAmountDivideAmountSymbol = data.getDivideAmountSymbol();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.tvAmount, tvAmountAmountSymbol);
        TextViewBindingAdapter.setText(this.tvDivideAmount, tvAmountDivideAmountSymbol);
        TextViewBindingAdapter.setText(this.tvNickname, tvNicknameNickname);
        TextViewBindingAdapter.setText(this.tvOrderSn, tvOrderSnOrderId);
        TextViewBindingAdapter.setText(this.tvPackageName, tvPackageNamePackageName);
        TextViewBindingAdapter.setText(this.tvPaidAt, tvPaidAtPaidAt);
        TextViewBindingAdapter.setText(this.tvStatus, typeName);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the data variable id is handled. Any other id returns false, telling the caller that
    // the variable does not belong to this layout.
    if (oms.mmc.lib_im.ViewKeys.data == variableId) {
      setData((LuckyOrder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(LuckyOrder Data) {
    this.mData = Data;
    synchronized(this) {
      // The bit is ORed in, so a pending 0x2 from invalidateAll survives until the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.data);
    super.requestRebind();
  }

  public LuckyOrderItemBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[14]
        , (View) bindings[9]
        , (View) bindings[15]
        , (AppCompatTextView) bindings[16]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[8]
        );
    // Each bound view's tag is cleared after lookup, because mapBindings located the view by that
    // tag.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvAmount = (TextView) bindings[6];
    this.tvAmount.setTag(null);
    this.tvDivideAmount = (TextView) bindings[7];
    this.tvDivideAmount.setTag(null);
    this.tvNickname = (TextView) bindings[4];
    this.tvNickname.setTag(null);
    this.tvOrderSn = (TextView) bindings[2];
    this.tvOrderSn.setTag(null);
    this.tvPackageName = (TextView) bindings[3];
    this.tvPackageName.setTag(null);
    this.tvPaidAt = (TextView) bindings[5];
    this.tvPaidAt.setTag(null);
    this.tvStatus.setTag(null);
    setRootTag(root);
    // Marks everything dirty and requests the first rebind. The views are filled from mData, or
    // passed null if no data has been set yet.
    invalidateAll();
  }

}
