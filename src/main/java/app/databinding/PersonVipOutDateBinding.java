/*
 * Data binding for the personal-center VIP card, driven by three variables: a VipItem with price
 * data, an integer type and the VIP expiry day text. Each setter sets one dirty bit (item 0x1,
 * type 0x2, expiry day 0x4), and 0x8 means a full rebind. executeBindings swaps the bits out under
 * the lock, derives strings and flags only for groups whose bits are set, then applies them. The
 * type selects which, if any, of four guide or expiry panels is visible. The item decides the
 * price texts and whether btnFuBi is visible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.bean.PayPriceProductBeanItem;
import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.person.PersonCenterVipBinder;
import dramevex.plug.variables.ViewIds;

public class PersonVipOutDateBinding extends PersonCenterVipBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Views registered here get slots 10 to 20 and are only located by id, never written; slots 1
    // to 9 hold the tagged views that executeBindings writes to.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vIvUserIcon, 10);
    sViewsWithIds.put(R.id.vTvUserName, 11);
    sViewsWithIds.put(R.id.vIvUserTag, 12);
    sViewsWithIds.put(R.id.vTvUserContent, 13);
    sViewsWithIds.put(R.id.vTvUserSeeDetail, 14);
    sViewsWithIds.put(R.id.vTvUserLogin, 15);
    sViewsWithIds.put(R.id.tvFuBi, 16);
    sViewsWithIds.put(R.id.btnCoupon, 17);
    sViewsWithIds.put(R.id.tvCoupon, 18);
    sViewsWithIds.put(R.id.vIvOutDateBg, 19);
    sViewsWithIds.put(R.id.vTvOutDateTitle, 20);
  }

  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView vTvOutDateDes;

  public PersonVipOutDateBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 21 slots: the root, nine bound views and the eleven id-only views registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  public PersonVipOutDateBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the superclass constructor, not slot order; each index must match the
    // slot that mapBindings gave that view.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.LinearLayoutCompat) bindings[17], (androidx.appcompat.widget.LinearLayoutCompat) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[18], (androidx.appcompat.widget.AppCompatTextView) bindings[16], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[19], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[12], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[13], (androidx.appcompat.widget.AppCompatImageView) bindings[15], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[14]);
    this.btnFuBi.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.vTvOutDateDes = (android.widget.TextView) bindings[6];
    this.vTvOutDateDes.setTag(null);
    this.vClOutDateVip.setTag(null);
    this.vIvGuideSaleCard.setTag(null);
    this.vIvGuideUpdateVip.setTag(null);
    this.vIvGuideVip.setTag(null);
    this.vTvOutDateOriginalPrice.setTag(null);
    this.vTvOutDatePrice.setTag(null);
    this.vTvOutDateSalePrice.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the full-rebind bit. It is part of every group mask below, and it alone also runs
      // the styling block at the end of executeBindings.
      mDirtyFlags = 0x8L;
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

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
    }
    return false;
  }

  @Override
  public void setItem(@Nullable PersonCenterVipBinder.VipItem item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ViewIds.item);
    super.requestRebind();
  }

  @Override
  public void setType(@Nullable Integer type) {
    this.mType = type;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(ViewIds.type);
    super.requestRebind();
  }

  @Override
  public void setVipOutDateDay(@Nullable String vipOutDateDay) {
    this.mVipOutDateDay = vipOutDateDay;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(ViewIds.vipOutDateDay);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (ViewIds.item == variableId) {
      setItem((PersonCenterVipBinder.VipItem) variable);
    } else if (ViewIds.type == variableId) {
      setType((Integer) variable);
    } else if (ViewIds.vipOutDateDay == variableId) {
      setVipOutDateDay((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PersonCenterVipBinder.VipItem item = this.mItem;
    Integer type = this.mType;
    String vipOutDateDay = this.mVipOutDateDay;

    PayPriceProductBeanItem priceBean = null;
    boolean showFuBi = false;
    String originalPriceText = null;
    String priceText = null;
    String priceHighlight = null;
    String salePriceStr = null;
    int typeValue = 0;
    boolean typeIsMinusOne = false;
    boolean typeIsFour = false;
    boolean typeIsZero = false;
    boolean typeIsTwelve = false;

    // 0x9 is item or full rebind. With a null item, shieldQiFu stays false so btnFuBi is shown,
    // and every value read from priceBean stays null.
    if ((dirtyFlags & 0x9L) != 0) {
      boolean shieldQiFu = false;
      String vipPriceStr = null;
      String originalPriceStr = null;
      if (item != null) {
        priceBean = item.getPriceBean();
        shieldQiFu = item.isShieldQiFu();
      }
      if (priceBean != null) {
        vipPriceStr = priceBean.vipPriceStr();
        originalPriceStr = priceBean.originalPriceStr();
        salePriceStr = priceBean.salePriceStr();
      }
      showFuBi = !shieldQiFu;
      // Example: with a vipPriceStr of 99, priceHighlight is ¥99 and priceText is the
      // lj_service_jinxu string followed by ¥99, so the highlight matches the tail of the full
      // text.
      priceText = (vTvOutDatePrice.getResources().getString(R.string.lj_service_jinxu)) + ("¥") + (vipPriceStr);
      priceHighlight = ("¥") + (vipPriceStr);
      originalPriceText = (vTvOutDateOriginalPrice.getResources().getString(R.string.lj_service_original_price_is)) + (originalPriceStr);
    }
    // 0xa is type or full rebind. A null type unboxes to 0 and so counts as type 0. Each test sets
    // one of a pair of derived bits: 0x20 or 0x10 for equal to -1 or not, 0x200 or 0x100 for 4 or
    // not, and 0x80 or 0x40 for 0 or not.
    if ((dirtyFlags & 0xaL) != 0) {
      typeValue = ViewDataBinding.safeUnbox(type);
      typeIsMinusOne = typeValue == -1;
      typeIsFour = typeValue == 4;
      typeIsZero = typeValue == 0;
      typeIsTwelve = typeValue == 12;
      if (typeIsMinusOne) {
        dirtyFlags |= 0x20L;
      } else {
        dirtyFlags |= 0x10L;
      }
      if (typeIsFour) {
        dirtyFlags |= 0x200L;
      } else {
        dirtyFlags |= 0x100L;
      }
      if (typeIsZero) {
        dirtyFlags |= 0x80L;
      } else {
        dirtyFlags |= 0x40L;
      }
    }
    // the fallback checks are only evaluated when the primary type check failed
    boolean typeIsFourteen = (dirtyFlags & 0x100L) != 0 && typeValue == 14;
    // Example: type 14 fails the test against 4, which sets 0x100, so typeIsFourteen becomes true.
    // When the type group is not dirty, none of these derived bits are set and all three values
    // stay false.
    boolean typeIsOne = (dirtyFlags & 0x10L) != 0 && typeValue == 1;
    boolean typeIsEleven = (dirtyFlags & 0x40L) != 0 && typeValue == 11;
    boolean showGuideVip = false;
    boolean showGuideSaleCard = false;
    boolean showOutDateVip = false;
    // Panel choice: -1 or 1 shows the sale card guide, 0 or 11 the VIP guide, 4 or 14 the expiry
    // panel, and 12 the upgrade guide in the block below. Any other type leaves all four flags
    // false.
    if ((dirtyFlags & 0xaL) != 0) {
      showGuideVip = typeIsZero ? true : typeIsEleven;
      showGuideSaleCard = typeIsMinusOne ? true : typeIsOne;
      showOutDateVip = typeIsFour ? true : typeIsFourteen;
    }

    // Each price view gets priceBean itself for its visibility call. The vip price part is
    // coloured with lj_service_color_ff551a, and the sale price is formatted into
    // lj_service_lijian_format.
    if ((dirtyFlags & 0x9L) != 0) {
      CommonBindingExt.visible(this.btnFuBi, showFuBi);
      CommonBindingExt.visibleForAnyEmpty(this.vTvOutDateOriginalPrice, priceBean);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvOutDateOriginalPrice, originalPriceText);
      CommonBindingExt.visibleForAnyEmpty(this.vTvOutDatePrice, priceBean);
      CommonBindingExt.setMultiTextColor(this.vTvOutDatePrice, priceText, priceHighlight,
          getColorFromResource(this.vTvOutDatePrice, R.color.lj_service_color_ff551a), null, null, null, null, null);
      CommonBindingExt.visibleForAnyEmpty(this.vTvOutDateSalePrice, priceBean);
      CommonBindingExt.setStringFormatText(this.vTvOutDateSalePrice,
          this.vTvOutDateSalePrice.getResources().getString(R.string.lj_service_lijian_format), salePriceStr, null);
    }
    // 0xc is expiry day or full rebind; the day string is formatted into
    // lj_plug_vip_outdate_des_format with the same colour.
    if ((dirtyFlags & 0xcL) != 0) {
      CommonBindingExt.setStringFormatText(this.vTvOutDateDes,
          this.vTvOutDateDes.getResources().getString(R.string.lj_plug_vip_outdate_des_format), vipOutDateDay,
          getColorFromResource(this.vTvOutDateDes, R.color.lj_service_color_ff551a));
    }
    if ((dirtyFlags & 0xaL) != 0) {
      CommonBindingExt.visible(this.vClOutDateVip, showOutDateVip);
      CommonBindingExt.visible(this.vIvGuideSaleCard, showGuideSaleCard);
      CommonBindingExt.visible(this.vIvGuideUpdateVip, typeIsTwelve);
      CommonBindingExt.visible(this.vIvGuideVip, showGuideVip);
    }
    // Calls that take no variable input, setLineForText with 1 and setRound with 5f, run only on a
    // full rebind, so later setter calls do not repeat them.
    if ((dirtyFlags & 0x8L) != 0) {
      CommonBindingExt.setLineForText(this.vTvOutDateOriginalPrice, 1);
      CommonBindingExt.setRound(this.vTvOutDateSalePrice, 5f);
    }
  }
}
