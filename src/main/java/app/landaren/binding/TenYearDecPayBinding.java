/*
 * Binds one ten-year period card from a TenYearDYPlugDec, a pay flag and a pay title, and sends
 * clicks on the pay layout to a TenYearDYChartBinder. Each setter marks its own bit in mDirtyFlags
 * and requests a rebind. executeBindings takes the bits under the lock, builds labeled strings
 * from string resources plus item fields, and sets the texts. It passes the flag to the pay layout
 * and its negation to five detail views. The click listener is attached once per full invalidation
 * and reads the holder when clicked, and nothing is observed, so edits inside the item show only
 * after setItem or invalidateAll.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.SuperChangeExtKt;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.bean.TenYearDYPlugDec;
import oms.mmc.liba_bzpp.holder.TenYearDYChartBinder;

public class TenYearDecPayBinding extends ChartDyBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Both null, so mapBindings uses only tagged views and no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout layoutPay;
    public final LinearLayout rootLayout;
    public final TextView tvJiXiang;
    public final TextView tvPayTitle;
    public final TextView tvPoem;
    public final TextView tvRemark;
    public final TextView tvShiShen;
    public final View.OnClickListener payClickListener;
    public final TextView tvAnalysis;
    public final TextView tvSummary;
    public final TextView tvTitle;
    public final TextView tvXiongXiang;
    public final TextView tvYear;
    // dirty flag
    public long mDirtyFlags = -1L;

    public TenYearDecPayBinding(DataBindingComponent bindingComponent, View root) {
        // 12 tagged views; the array is indexed by tag number, 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public TenYearDecPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are handed to the superclass, and the 0 means no observable slots.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvJiXiang = (TextView) bindings[8];
        this.tvJiXiang.setTag(null);
        this.tvPayTitle = (TextView) bindings[6];
        this.tvPayTitle.setTag(null);
        this.tvPoem = (TextView) bindings[4];
        this.tvPoem.setTag(null);
        this.tvRemark = (TextView) bindings[10];
        this.tvRemark.setTag(null);
        this.tvShiShen = (TextView) bindings[7];
        this.tvShiShen.setTag(null);
        this.tvAnalysis = (TextView) bindings[11];
        this.tvAnalysis.setTag(null);
        this.tvSummary = (TextView) bindings[3];
        this.tvSummary.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvXiongXiang = (TextView) bindings[9];
        this.tvXiongXiang.setTag(null);
        this.layoutPay = (LinearLayout) bindings[5];
        this.layoutPay.setTag(null);
        this.tvYear = (TextView) bindings[2];
        this.tvYear.setTag(null);
        setRootTag(root);
        // Id 1 is passed along, but the callback does not check the source id since this is the
        // only listener.
        this.payClickListener = new PositionClickListener(this, 1);
        // Sets 0x10 and schedules the first pass. After construction only invalidateAll sets that
        // bit, and it is the bit that attaches the pay click.
        invalidateAll();
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // cHolder != null
        boolean cHolderJavaLangObjectNull = false;
        // cHolder
        TenYearDYChartBinder cHolder = this.mCHolder;

        // mCHolder is read at click time, so a holder set later is used without any rebind. With
        // no holder, the click does nothing.
        cHolderJavaLangObjectNull = (cHolder) != (null);
        if (cHolderJavaLangObjectNull) {
            cHolder.clickPay();
        }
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
    protected void executeBindings() {
        // Bits are swapped out under the lock, so a setter running during this pass marks new bits
        // and requests another pass instead of being cleared.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // isTypeNoPay
        Boolean isTypeNoPay = this.mIsTypeNoPay;
        // item
        TenYearDYPlugDec item = this.mItem;
        // payTitle
        String payTitle = this.mPayTitle;
        // safeUnbox(isTypeNoPay)
        boolean isTypeNoPayJavaLangObjectNull1 = false;
        // !safeUnbox(isTypeNoPay)
        boolean isTypeNoPayJavaLangObjectNull2 = false;
        // item.title
        String itemTitle = null;
        // item.beiZhu
        String itemBeiZhu = null;
        // item.nianFen
        String itemNianFen = null;
        // item.xiongXiang
        String itemXiongXiang = null;
        // item.analysis
        List<String> itemAnalysissplitListString = null;
        // item.jiXiang
        String itemJiXiang = null;
        // item.poem
        String itemDynamicsPoem = null;
        // item.shiShen
        String itemShiShen = null;
        // item.pingJia
        String itemPingJia = null;
        // item.analysis joined line by line
        String tvAnalysistvRemakisTypeNoPayGetStr = null;
        // tvXiongXiang.getResources().getString(R.string.lj_bzpp_xiongxiang) + "：" + item.xiongXiang
        String tvXiongXiangResourcesGetStringLjBzpp = null;
        // tvJiXiang.getResources().getString(R.string.lj_bzpp_jixiang) + "：" + item.jiXiang
        String tvJiXiangResourcesGetStringLjBzpp1 = null;
        // tvShiShen.getResources().getString(R.string.lj_bzpp_shishenwei) + item.shiShen
        String tvShiShenResourcesGetStringLjBzpp = null;
        // tvSummary.getResources().getString(R.string.lj_bzpp_zonghepingjia) + "：" + item.pingJia
        String tvSummaryResourcesGetStringLjBzpp = null;

        // 0x11: pay flag or full pass. safeUnbox maps null to false, so a null flag gives false
        // for the pay layout and true for the detail views.
        if ((dirtyFlags & 0x11L) != 0) {
            isTypeNoPayJavaLangObjectNull1 = safeUnbox(isTypeNoPay);
            isTypeNoPayJavaLangObjectNull2 = safeUnbox(!isTypeNoPayJavaLangObjectNull1);
        }
        // 0x12: item or full pass. Most lines are resource label, full-width colon, then field;
        // label L with jiXiang V gives L：V. The shiShen line has no colon, so L and V are joined
        // directly as LV.
        if ((dirtyFlags & 0x12L) != 0) {
            if (item != null) {
                itemBeiZhu = item.getBeiZhu();
                itemNianFen = item.getNianFen();
                itemXiongXiang = item.getXiongXiang();
                itemAnalysissplitListString = item.getAnalysis();
                itemTitle = item.getTitle();
                itemJiXiang = item.getJiXiang();
                itemDynamicsPoem = item.getPoem();
                itemShiShen = item.getShiShen();
                itemPingJia = item.getPingJia();
            }
            tvXiongXiangResourcesGetStringLjBzpp = tvXiongXiang.getResources().getString(R.string.lj_bzpp_xiongxiang);
            tvXiongXiangResourcesGetStringLjBzpp = tvXiongXiangResourcesGetStringLjBzpp + "：";
            tvXiongXiangResourcesGetStringLjBzpp = tvXiongXiangResourcesGetStringLjBzpp + itemXiongXiang;
            tvAnalysistvRemakisTypeNoPayGetStr = SuperChangeExtKt.listJointToStringExt(itemAnalysissplitListString, "\n", "");
            tvJiXiangResourcesGetStringLjBzpp1 = tvJiXiang.getResources().getString(R.string.lj_bzpp_jixiang);
            tvJiXiangResourcesGetStringLjBzpp1 = tvJiXiangResourcesGetStringLjBzpp1 + "：";
            tvJiXiangResourcesGetStringLjBzpp1 = tvJiXiangResourcesGetStringLjBzpp1 + itemJiXiang;
            tvShiShenResourcesGetStringLjBzpp = tvShiShen.getResources().getString(R.string.lj_bzpp_shishenwei);
            tvShiShenResourcesGetStringLjBzpp = tvShiShenResourcesGetStringLjBzpp + itemShiShen;
            tvSummaryResourcesGetStringLjBzpp = tvSummary.getResources().getString(R.string.lj_bzpp_zonghepingjia);
            tvSummaryResourcesGetStringLjBzpp = tvSummaryResourcesGetStringLjBzpp + "：";
            tvSummaryResourcesGetStringLjBzpp = tvSummaryResourcesGetStringLjBzpp + itemPingJia;
        }
        // Uses the same 0x12 mask as the block above, since the strings built there hold real
        // values only when that block ran.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            TextViewBindingAdapter.setText(this.tvRemark, itemBeiZhu);
            TextViewBindingAdapter.setText(this.tvAnalysis, tvAnalysistvRemakisTypeNoPayGetStr);
            TextViewBindingAdapter.setText(this.tvYear, itemNianFen);
            TextViewBindingAdapter.setText(this.tvSummary, tvSummaryResourcesGetStringLjBzpp);
            TextViewBindingAdapter.setText(this.tvPoem, itemDynamicsPoem);
            TextViewBindingAdapter.setText(this.tvShiShen, tvShiShenResourcesGetStringLjBzpp);
            // highlight the label part of the text
            CommonBindingExt.setMultiTextColor(this.tvJiXiang, tvJiXiangResourcesGetStringLjBzpp1,
                    this.tvJiXiang.getResources().getString(R.string.lj_bzpp_jixiang),
                    getColorFromResource(this.tvJiXiang, R.color.lj_service_color_333333), null, null, null, null, null);
            // The label is fetched from resources again, so the substring passed matches the
            // prefix of the text built above.
            CommonBindingExt.setMultiTextColor(this.tvXiongXiang, tvXiongXiangResourcesGetStringLjBzpp,
                    this.tvXiongXiang.getResources().getString(R.string.lj_bzpp_xiongxiang),
                    getColorFromResource(this.tvXiongXiang, R.color.lj_service_color_333333), null, null, null, null, null);
        }
        // 0x14: payTitle or full pass; the title is set exactly as given.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvPayTitle, payTitle);
        }
        // The pay layout gets the unboxed flag and the five detail views get its negation. For
        // example, true passes true to layoutPay and false to tvRemark, tvAnalysis, tvShiShen,
        // tvJiXiang and tvXiongXiang.
        if ((dirtyFlags & 0x11L) != 0) {
            CommonBindingExt.visible(this.tvRemark, isTypeNoPayJavaLangObjectNull2);
            CommonBindingExt.visible(this.tvAnalysis, isTypeNoPayJavaLangObjectNull2);
            CommonBindingExt.visible(this.layoutPay, isTypeNoPayJavaLangObjectNull1);
            CommonBindingExt.visible(this.tvShiShen, isTypeNoPayJavaLangObjectNull2);
            CommonBindingExt.visible(this.tvJiXiang, isTypeNoPayJavaLangObjectNull2);
            CommonBindingExt.visible(this.tvXiongXiang, isTypeNoPayJavaLangObjectNull2);
        }
        // Setters never set 0x10, so the listener is attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.layoutPay, this.payClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits; 0x10 is in every mask, so the full pass covers them.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so no field change is ever reported.
        return false;
    }

    @Override
    public void setCHolder(TenYearDYChartBinder cHolder) {

        this.mCHolder = cHolder;
        synchronized (this) {
            // 0x8 is in no update mask, so the rebind this requests changes no views; the click
            // path reads mCHolder directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BR.cHolder);
        super.requestRebind();
    }

    @Override
    public void setIsTypeNoPay(Boolean isTypeNoPay) {

        this.mIsTypeNoPay = isTypeNoPay;
        synchronized (this) {
            // Bit 0x1 reaches only the visibility block and its 0x11 flag computation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BR.isTypeNoPay);
        super.requestRebind();
    }

    @Override
    public void setItem(TenYearDYPlugDec item) {

        this.mItem = item;
        synchronized (this) {
            // Bit 0x2 rebuilds and resets every item text; only the reference is stored.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BR.item);
        super.requestRebind();
    }

    @Override
    public void setPayTitle(String payTitle) {

        this.mPayTitle = payTitle;
        synchronized (this) {
            // Bit 0x4 updates tvPayTitle alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(oms.mmc.liba_bzpp.BR.payTitle);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the four declared ids. A value of the wrong type for a known id
        // fails at its cast.
        boolean variableSet = true;
        if (oms.mmc.liba_bzpp.BR.isTypeNoPay == variableId) {
            setIsTypeNoPay((Boolean) variable);
        } else if (oms.mmc.liba_bzpp.BR.item == variableId) {
            setItem((TenYearDYPlugDec) variable);
        } else if (oms.mmc.liba_bzpp.BR.payTitle == variableId) {
            setPayTitle((String) variable);
        } else if (oms.mmc.liba_bzpp.BR.cHolder == variableId) {
            setCHolder((TenYearDYChartBinder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
