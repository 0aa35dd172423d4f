/*
 * Binds a purchase-record list row from six variables: check state, tag type, checkability, a
 * RecordModel, list text and a paid flag. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes those bits, clears them, and
 * refreshes only the views whose inputs changed. Bit 64 stands for a full refresh. The view
 * references come from a 13-slot array built by mapBindings and handed to the superclass
 * constructor.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvavan.pay.model.RecordModel;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.dramevex.plug.R;
import dramevex.plug.variables.ViewIds;

public class BuyRecordItemBinding extends PersonManageItemBinding {
  public static final IncludedLayouts sIncludes;
  /**
   * Maps the ids of two views that have no binding tag to their slots in the bindings array
   * (vTvBirthdayDes to 11, vTvList to 12), so mapBindings can place them.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final ConstraintLayout rootLayout;
  public final TextView tvBuyListContent;
  /**
   * Holds one bit per variable: 1 isCheck, 2 tagType, 4 isCanCheck, 8 record, 16 buyListContent
   * and 32 isHasPay, plus 64 for a full refresh. It starts with every bit set until invalidateAll
   * in the constructor narrows it to 64.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds.put(R.id.vTvBirthdayDes, 11);
    sViewsWithIds.put(R.id.vTvList, 12);
  }

  public BuyRecordItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public BuyRecordItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[9], (ImageView) bindings[1],
        (ImageView) bindings[2], (ImageView) bindings[5], (TextView) bindings[4],
        (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[12],
        (TextView) bindings[3], (TextView) bindings[6], (View) bindings[8]);
    // Clears the tags that mapBindings used to find each bound view; setRootTag then stores this
    // binding on the root so it can be looked up from that view.
    this.linearLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvBuyListContent = (TextView) bindings[10];
    this.tvBuyListContent.setTag(null);
    this.vIvCheck.setTag(null);
    this.vIvMale.setTag(null);
    this.vIvSex.setTag(null);
    this.vTvBirthday.setTag(null);
    this.vTvBuy.setTag(null);
    this.vTvMale.setTag(null);
    this.vTvSimple.setTag(null);
    this.vViewLine.setTag(null);
    this.setRootTag(root);
    // Marks a full refresh so the first binding pass fills every view even if no setter is ever
    // called.
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Reading and zeroing the flags under the lock means a setter that runs during this pass sets
    // a fresh bit and schedules another pass, instead of having its change wiped.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    Boolean isCheck = this.mIsCheck;
    Integer tagType = this.mTagType;
    Boolean isCanCheck = this.mIsCanCheck;
    RecordModel record = this.mRecord;
    String buyListContent = this.mBuyListContent;
    Boolean isHasPay = this.mIsHasPay;
    boolean tagTypeInt2 = false;
    Drawable drawableCheckBox = null;
    boolean tagTypeInt1 = false;

    // Each mask pairs one variable's bit with 64, so the block runs when that variable changed or
    // on a full refresh. Here 65 is isCheck's bit 1 plus 64.
    if ((dirtyFlags & 65L) != 0L) {
      // safeUnbox turns a null Boolean into false, so an unset isCheck shows the unchecked box
      // drawable.
      boolean isCheckUnboxed = ViewDataBinding.safeUnbox(isCheck);
      if ((dirtyFlags & 65L) != 0L) {
        dirtyFlags = isCheckUnboxed ? dirtyFlags | 256L : dirtyFlags | 128L;
      }

      Context context;
      int drawableRes;
      if (isCheckUnboxed) {
        context = this.vIvCheck.getContext();
        drawableRes = R.drawable.dramevex_userinfo_checkbox_true;
      } else {
        context = this.vIvCheck.getContext();
        drawableRes = R.drawable.dramevex_userinfo_checkbox_false;
      }
      drawableCheckBox = AppCompatResources.getDrawable(context, drawableRes);
    }

    if ((dirtyFlags & 66L) != 0L) {
      // A null tagType unboxes to 0, which shows neither label. A value of 1 shows vTvSimple and 2
      // shows vTvBuy.
      int tagTypeInt = ViewDataBinding.safeUnbox(tagType);
      tagTypeInt2 = tagTypeInt == 2;
      tagTypeInt1 = tagTypeInt == 1;
    }

    float buyIsCheckViewAlpha = 0.0F;
    if ((dirtyFlags & 68L) != 0L) {
      boolean isCanCheckUnboxed = ViewDataBinding.safeUnbox(isCanCheck);
      if ((dirtyFlags & 68L) != 0L) {
        dirtyFlags = isCanCheckUnboxed ? dirtyFlags | 16384L : dirtyFlags | 8192L;
      }

      // For example, isCanCheck true gives alpha 1.0, while false or null dims the whole row to
      // 0.5.
      buyIsCheckViewAlpha = isCanCheckUnboxed ? 1.0F : 0.5F;
    }

    Drawable drawableMale = null;
    Drawable drawableSex = null;
    String name = null;
    String dateHours = null;
    if ((dirtyFlags & 72L) != 0L) {
      String birthday = null;
      boolean defaultHour = false;
      String gender = null;
      // With no record, birthday, gender and name stay null and defaultHour stays false. The row
      // still binds: it shows a null name, the female drawables, and whatever getDateHours returns
      // for a null birthday.
      if (record != null) {
        birthday = record.getBirthday();
        defaultHour = record.defaultHour();
        gender = record.getGender();
        name = record.getName();
      }

      dateHours = DateUtil.getDateHours(birthday, defaultHour);
      // This is an exact, case-sensitive match, so "Male", any other string, or null selects the
      // woman drawables for both vIvMale and vIvSex.
      boolean isMale = "male".equals(gender);
      if ((dirtyFlags & 72L) != 0L) {
        dirtyFlags = isMale ? dirtyFlags | 5120L : dirtyFlags | 2560L;
      }

      drawableMale = AppCompatResources.getDrawable(this.vIvMale.getContext(),
          isMale ? R.drawable.lj_default_circle_man : R.drawable.lj_default_circle_woman);
      Context drawableCheckContext;
      int drawableCheckRes;
      if (isMale) {
        drawableCheckContext = this.vIvSex.getContext();
        drawableCheckRes = R.drawable.lj_sex_man;
      } else {
        drawableCheckContext = this.vIvSex.getContext();
        drawableCheckRes = R.drawable.lj_sex_woman;
      }

      drawableSex = AppCompatResources.getDrawable(drawableCheckContext, drawableCheckRes);
    }

    boolean isHasPayUnboxed = false;
    if ((dirtyFlags & 96L) != 0L) {
      isHasPayUnboxed = ViewDataBinding.safeUnbox(isHasPay);
    }

    // The one paid flag drives both the linear layout and the divider line, through two different
    // helpers.
    if ((dirtyFlags & 96L) != 0L) {
      CommonBindingExt.visible(this.linearLayout, isHasPayUnboxed);
      CommonBindingExt.visibility(this.vViewLine, isHasPayUnboxed);
    }

    // View.setAlpha needs API 11, so the call is guarded by the build SDK level.
    if ((dirtyFlags & 68L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
      this.rootLayout.setAlpha(buyIsCheckViewAlpha);
    }

    if ((dirtyFlags & 80L) != 0L) {
      TextViewBindingAdapter.setText(this.tvBuyListContent, buyListContent);
    }

    if ((dirtyFlags & 65L) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.vIvCheck, drawableCheckBox);
    }

    if ((dirtyFlags & 72L) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.vIvMale, drawableMale);
      ImageViewBindingAdapter.setImageDrawable(this.vIvSex, drawableSex);
      TextViewBindingAdapter.setText(this.vTvBirthday, dateHours);
      TextViewBindingAdapter.setText(this.vTvMale, name);
    }

    if ((dirtyFlags & 66L) != 0L) {
      CommonBindingExt.visible(this.vTvBuy, tagTypeInt2);
      CommonBindingExt.visible(this.vTvSimple, tagTypeInt1);
    }

  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 64L;
    }

    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for ids this layout does not use. A value of the wrong type for a known id
    // fails its cast with a ClassCastException.
    boolean variableSet = true;
    if (ViewIds.isCheck == variableId) {
      this.setIsCheck((Boolean) variable);
    } else if (ViewIds.tagType == variableId) {
      this.setTagType((Integer) variable);
    } else if (ViewIds.isCanCheck == variableId) {
      this.setIsCanCheck((Boolean) variable);
    } else if (ViewIds.record == variableId) {
      this.setRecord((RecordModel) variable);
    } else if (ViewIds.buyListContent == variableId) {
      this.setBuyListContent((String) variable);
    } else if (ViewIds.isHasPay == variableId) {
      this.setIsHasPay((Boolean) variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  /**
   * Each setter runs in the same order: store the value, set its bit under the lock, notify
   * property observers, then schedule a rebind. This one uses bit 16.
   */
  @Override
  public void setBuyListContent(String buyListContent) {
    this.mBuyListContent = buyListContent;
    synchronized (this) {
      this.mDirtyFlags |= 16L;
    }

    this.notifyPropertyChanged(ViewIds.buyListContent);
    super.requestRebind();
  }

  @Override
  public void setIsCanCheck(Boolean isCanCheck) {
    this.mIsCanCheck = isCanCheck;
    synchronized (this) {
      this.mDirtyFlags |= 4L;
    }

    this.notifyPropertyChanged(ViewIds.isCanCheck);
    super.requestRebind();
  }

  @Override
  public void setIsCheck(Boolean isCheck) {
    this.mIsCheck = isCheck;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }

    this.notifyPropertyChanged(ViewIds.isCheck);
    super.requestRebind();
  }

  @Override
  public void setIsHasPay(Boolean isHasPay) {
    this.mIsHasPay = isHasPay;
    synchronized (this) {
      this.mDirtyFlags |= 32L;
    }

    this.notifyPropertyChanged(ViewIds.isHasPay);
    super.requestRebind();
  }

  @Override
  public void setRecord(RecordModel record) {
    this.mRecord = record;
    synchronized (this) {
      this.mDirtyFlags |= 8L;
    }

    this.notifyPropertyChanged(ViewIds.record);
    super.requestRebind();
  }

  @Override
  public void setTagType(Integer tagType) {
    this.mTagType = tagType;
    synchronized (this) {
      this.mDirtyFlags |= 2L;
    }

    this.notifyPropertyChanged(ViewIds.tagType);
    super.requestRebind();
  }

  /**
   * Returns false because the binding observes no fields; the local field count passed to the
   * superclass is 0.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
