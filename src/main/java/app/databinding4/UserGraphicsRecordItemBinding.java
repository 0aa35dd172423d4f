/*
 * Binds one UserGraphicsRecord list item. setData stores the record, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then copies nine strings from it into text views and sets the
 * visibility of btnSendService from its showServiceButton flag. Bit 0x2 comes from invalidateAll,
 * and both bits fall inside the single mask 0x3, so either one rewrites every view. The
 * constructor takes the root from slot 0, tagged views from slots 1 to 10 and id-found views from
 * slots 11 to 22, then clears the bound views' tags before calling invalidateAll.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.UserGraphicsRecord;

public class UserGraphicsRecordItemBinding extends TeacherItemUserGraphicsBinding {
  public static final IncludedLayouts sIncludes = null;

  /**
   * Puts the twelve views that carry no binding expression into slots 11 to 22.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  public final ConstraintLayout rootLayout;

  public final TextView tvAmount;

  public final TextView tvDivideAmount;

  public final TextView tvEndAt;

  public final TextView tvOrderSn;

  public final TextView tvPackageName;

  public final TextView tvPaidAt;

  public final TextView tvServiceFormat;

  public final TextView tvStartAt;

  /**
   * All bits are set at the start, so hasPendingBindings is true before the first pass.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.tvTitle, 11);
    sViewsWithIds.put(R.id.divider, 12);
    sViewsWithIds.put(R.id.tvOrderSnKey, 13);
    sViewsWithIds.put(R.id.tvKey1, 14);
    sViewsWithIds.put(R.id.tvKey2, 15);
    sViewsWithIds.put(R.id.tvKey3, 16);
    sViewsWithIds.put(R.id.tvKey4, 17);
    sViewsWithIds.put(R.id.btnCopy, 18);
    sViewsWithIds.put(R.id.divider2, 19);
    sViewsWithIds.put(R.id.tvSettledKey, 20);
    sViewsWithIds.put(R.id.tvAmountKey, 21);
    sViewsWithIds.put(R.id.tvIncomeKey, 22);
  }

  public UserGraphicsRecordItemBinding(DataBindingComponent bindingComponent,
      View root) {
    // 23 slots: the root, ten tagged views and twelve id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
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
      // Replaces the flags with 0x2, which the 0x3 mask in executeBindings picks up.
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
    // Taking and clearing the flags under the lock means a setData during the pass sets bit 0x1
    // again and leads to another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These are the values used when data is null: the button flag is false and every string is
    // null.
    boolean dataShowServiceButton = false;
    UserGraphicsRecord data = this.mData;
    java.lang.String tvEndAtEndAt = null;
    java.lang.String tvStatusTypeName = null;
    java.lang.String tvServiceFormatServiceFormat = null;
    java.lang.String tvAmountAmountSymbol = null;
    java.lang.String tvPackageNamePackageName = null;
    java.lang.String tvPaidAtPaidAt = null;
    java.lang.String tvStartAtStartAt = null;
    java.lang.String tvOrderSnOrderId = null;
    java.lang.String tvDivideAmountDivideAmountSymbol = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // isServiceFormat returns the String shown in tvServiceFormat. All ten values are read
        // together because one mask guards them.
        if (data != null) {
          // read data.showServiceButton
          dataShowServiceButton = data.isShowServiceButton();
          // read data.endAt
          tvEndAtEndAt = data.getEndAt();
          // read data.typeName
          tvStatusTypeName = data.getTypeName();
          // read data.serviceFormat
          tvServiceFormatServiceFormat = data.isServiceFormat();
          // read data.amountSymbol
          tvAmountAmountSymbol = data.getAmountSymbol();
          // read data.packageName
          tvPackageNamePackageName = data.getPackageName();
          // read data.paidAt
          tvPaidAtPaidAt = data.getPaidAt();
          // read data.startAt
          tvStartAtStartAt = data.getStartAt();
          // read data.orderId
          tvOrderSnOrderId = data.getOrderId();
          // read data.divideAmountSymbol
          tvDivideAmountDivideAmountSymbol = data.getDivideAmountSymbol();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // With no data the flag stays false, and the button's visibility is set from false.
        CommonBindingExt.visible(this.btnSendService, dataShowServiceButton);
        TextViewBindingAdapter.setText(this.tvAmount, tvAmountAmountSymbol);
        TextViewBindingAdapter.setText(this.tvDivideAmount, tvDivideAmountDivideAmountSymbol);
        TextViewBindingAdapter.setText(this.tvEndAt, tvEndAtEndAt);
        TextViewBindingAdapter.setText(this.tvOrderSn, tvOrderSnOrderId);
        TextViewBindingAdapter.setText(this.tvPackageName, tvPackageNamePackageName);
        TextViewBindingAdapter.setText(this.tvPaidAt, tvPaidAtPaidAt);
        TextViewBindingAdapter.setText(this.tvServiceFormat, tvServiceFormatServiceFormat);
        TextViewBindingAdapter.setText(this.tvStartAt, tvStartAtStartAt);
        TextViewBindingAdapter.setText(this.tvStatus, tvStatusTypeName);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the data id is handled; any other id returns false.
    if (oms.mmc.lib_im.ViewKeys.data == variableId) {
      setData((UserGraphicsRecord) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(UserGraphicsRecord Data) {
    this.mData = Data;
    synchronized(this) {
      // The bit is ORed in, so a pending invalidation bit is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.data);
    super.requestRebind();
  }

  public UserGraphicsRecordItemBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Passes 0 observed fields. The slots handed over here are the id-mapped views plus slots 1
    // and 10, which this class does not store itself.
    super(bindingComponent, root, 0
        , (TextView) bindings[18]
        , (AppCompatTextView) bindings[10]
        , (View) bindings[12]
        , (View) bindings[19]
        , (AppCompatTextView) bindings[21]
        , (AppCompatTextView) bindings[22]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[15]
        , (AppCompatTextView) bindings[16]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[20]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[11]
        );
    this.btnSendService.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvOrderSn = (TextView) bindings[2];
    this.tvOrderSn.setTag(null);
    this.tvPackageName = (TextView) bindings[3];
    this.tvPackageName.setTag(null);
    this.tvPaidAt = (TextView) bindings[4];
    this.tvPaidAt.setTag(null);
    this.tvStartAt = (TextView) bindings[5];
    this.tvStartAt.setTag(null);
    this.tvEndAt = (TextView) bindings[6];
    this.tvEndAt.setTag(null);
    this.tvServiceFormat = (TextView) bindings[7];
    this.tvServiceFormat.setTag(null);
    this.tvAmount = (TextView) bindings[8];
    this.tvAmount.setTag(null);
    this.tvDivideAmount = (TextView) bindings[9];
    this.tvDivideAmount.setTag(null);
    this.tvStatus.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which writes every view from mData or from the null defaults.
    invalidateAll();
  }

}
