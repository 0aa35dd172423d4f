/*
 * Keeps a detail layout in step with an XzPPDetailModel and the XzPPDetailXingPanShuJu value held
 * in that model's MBean LiveData. There are three triggers: setVm marks flag 0x2, a change in the
 * observed LiveData marks flag 0x1 through onFieldChange, and invalidateAll marks flag 0x4. Each
 * trigger requests a rebind. executeBindings later takes and clears the flags under the binding's
 * monitor, reads the current value, and copies three lists into the text views by fixed positions.
 * The constructor casts the views out of a 185-slot bindings array and ends with invalidateAll, so
 * the first pass fills and rounds everything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.AstrolabeView;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.xzpp.bean.XzPPDetailGongWeiXinXi;
import oms.mmc.liba_power.xzpp.bean.XzPPDetailXingPanShuJu;
import oms.mmc.liba_power.xzpp.bean.XzPPDetailXingXingLuoDian;
import oms.mmc.liba_power.xzpp.model.XzPPDetailModel;

/**
 * Subclass of XzPPDetailActivityBinding. The mVm field and the three custom views handed to the
 * super constructor are kept by that parent. This class adds the plain views, the dirty-flag
 * bookkeeping and the binding pass.
 */
public class XzPPDetailBinding extends XzPPDetailActivityBinding  {

    /**
     * Null because mapBindings is given no included layouts to expand for this root.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Used by mapBindings to place views that it finds by resource id into fixed slots of the
     * bindings array, beyond the slots that the layout's binding tags fill.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots 182, 183 and 184 must match the casts in the three-argument constructor: 182
        // is read as BaseLoadView, 183 as AstrolabeView and 184 as MultipleUserView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBaseLoadView, 182);
        sViewsWithIds.put(R.id.vAstrolabeView, 183);
        sViewsWithIds.put(R.id.vMultipleUserView, 184);
    }
    // views
    public final LinearLayout layoutTop;
    /**
     * Rounded by CommonBindingExt.setRound with 5.0F, but only on passes where flag 0x4 is set.
     */
    public final LinearLayout layoutSection1;
    /**
     * Shows getGongWei() of XingXingLuoDianList entry 2.
     */
    public final TextView tvPalaceValue7;
    /**
     * Shows item 7 of XiangWeiXinXiList entry 6.
     */
    public final TextView tvInfo74;
    /**
     * Shows item 8 of XiangWeiXinXiList entry 6.
     */
    public final TextView tvInfo77;
    /**
     * Shows item 9 of XiangWeiXinXiList entry 6.
     */
    public final TextView tvInfo79;
    /**
     * Shows item 0 of XiangWeiXinXiList entry 7.
     */
    public final TextView tvInfo1;
    /**
     * Shows item 1 of XiangWeiXinXiList entry 7.
     */
    public final TextView tvInfo13;
    /**
     * Shows item 2 of XiangWeiXinXiList entry 7.
     */
    public final TextView tvInfo0;
    /**
     * Shows item 3 of XiangWeiXinXiList entry 7.
     */
    public final TextView tvInfo31;
    /**
     * Shows item 4 of XiangWeiXinXiList entry 7.
     */
    public final TextView tvInfo33;
    /**
     * Shows item 5 of XiangWeiXinXiList entry 7.
     */
    public final TextView tvInfo35;
    /**
     * Shows item 6 of XiangWeiXinXiList entry 7.
     */
    public final TextView tvInfo30;
    /**
     * Shows getXingXing() of XingXingLuoDianList entry 3.
     */
    public final TextView tvStarValue0;
    /**
     * Shows item 7 of XiangWeiXinXiList entry 7.
     */
    public final TextView tvInfo32;
    /**
     * Shows item 8 of XiangWeiXinXiList entry 7.
     */
    public final TextView tvInfo34;
    /**
     * Shows item 9 of XiangWeiXinXiList entry 7.
     */
    public final TextView tvInfo37;
    /**
     * Shows item 0 of XiangWeiXinXiList entry 8.
     */
    public final TextView tvInfo93;
    /**
     * Shows item 1 of XiangWeiXinXiList entry 8.
     */
    public final TextView tvInfo95;
    /**
     * Shows item 2 of XiangWeiXinXiList entry 8.
     */
    public final TextView tvInfo97;
    /**
     * Shows item 3 of XiangWeiXinXiList entry 8.
     */
    public final TextView tvInfo99;
    /**
     * Shows item 4 of XiangWeiXinXiList entry 8.
     */
    public final TextView tvInfo92;
    /**
     * Shows item 5 of XiangWeiXinXiList entry 8.
     */
    public final TextView tvInfo94;
    /**
     * Shows item 6 of XiangWeiXinXiList entry 8.
     */
    public final TextView tvInfo96;
    /**
     * Shows getXingZuo() of XingXingLuoDianList entry 3.
     */
    public final TextView tvSignValue5;
    /**
     * Shows item 7 of XiangWeiXinXiList entry 8.
     */
    public final TextView tvInfo90;
    /**
     * Shows item 8 of XiangWeiXinXiList entry 8.
     */
    public final TextView tvInfo98;
    /**
     * Shows item 9 of XiangWeiXinXiList entry 8, even though its name suggests a different
     * position.
     */
    public final TextView tvInfo10;
    /**
     * Shows item 0 of XiangWeiXinXiList entry 9.
     */
    public final TextView tvInfo86;
    /**
     * Shows item 1 of XiangWeiXinXiList entry 9.
     */
    public final TextView tvInfo88;
    /**
     * Shows item 2 of XiangWeiXinXiList entry 9.
     */
    public final TextView tvInfo19;
    /**
     * Shows item 3 of XiangWeiXinXiList entry 9.
     */
    public final TextView tvInfo83;
    /**
     * Shows item 4 of XiangWeiXinXiList entry 9.
     */
    public final TextView tvInfo87;
    /**
     * Shows item 5 of XiangWeiXinXiList entry 9.
     */
    public final TextView tvInfo84;
    /**
     * Shows item 6 of XiangWeiXinXiList entry 9.
     */
    public final TextView tvInfo82;
    /**
     * Shows getGongWei() of XingXingLuoDianList entry 3.
     */
    public final TextView tvPalaceValue5;
    /**
     * Shows item 7 of XiangWeiXinXiList entry 9.
     */
    public final TextView tvInfo91;
    /**
     * Shows item 8 of XiangWeiXinXiList entry 9.
     */
    public final TextView tvInfo89;
    /**
     * Shows item 9 of XiangWeiXinXiList entry 9.
     */
    public final TextView tvInfo85;
    /**
     * Rounded with 5.0F on flag 0x4 passes, like layoutSection1 and layoutSection3.
     */
    public final LinearLayout layoutSection2;
    /**
     * Shows getGongWei() of GongWeiXinXiList entry 0.
     */
    public final TextView tvPalaceValue2;
    /**
     * Shows getGongZhuXingRuXingZuo() of GongWeiXinXiList entry 0. The digit in the name does not
     * match the list position.
     */
    public final TextView tvLordSignValue7;
    /**
     * Shows getGongZhuXing() of GongWeiXinXiList entry 0.
     */
    public final TextView tvLordValue2;
    /**
     * Shows getGongZhuXingRuGongWei() of GongWeiXinXiList entry 0.
     */
    public final TextView tvLordPalaceValue3;
    /**
     * Shows getGongWei() of GongWeiXinXiList entry 1.
     */
    public final TextView tvPalaceValue17;
    /**
     * Shows getGongZhuXingRuXingZuo() of GongWeiXinXiList entry 1.
     */
    public final TextView tvLordSignValue3;
    /**
     * Shows getXingXing() of XingXingLuoDianList entry 4.
     */
    public final TextView tvStarValue6;
    /**
     * Shows getGongZhuXing() of GongWeiXinXiList entry 1.
     */
    public final TextView tvLordValue4;
    /**
     * Shows getGongZhuXingRuGongWei() of GongWeiXinXiList entry 1.
     */
    public final TextView tvLordPalaceValue5;
    /**
     * Shows getGongWei() of GongWeiXinXiList entry 2.
     */
    public final TextView tvPalaceValue19;
    /**
     * Shows getGongZhuXingRuXingZuo() of GongWeiXinXiList entry 2.
     */
    public final TextView tvLordSignValue4;
    /**
     * Shows getGongZhuXing() of GongWeiXinXiList entry 2.
     */
    public final TextView tvLordValue7;
    /**
     * Shows getGongZhuXingRuGongWei() of GongWeiXinXiList entry 2.
     */
    public final TextView tvLordPalaceValue8;
    /**
     * Shows getGongWei() of GongWeiXinXiList entry 3.
     */
    public final TextView tvPalaceValue21;
    /**
     * Shows getGongZhuXingRuXingZuo() of GongWeiXinXiList entry 3.
     */
    public final TextView tvLordSignValue11;
    /**
     * Shows getGongZhuXing() of GongWeiXinXiList entry 3.
     */
    public final TextView tvLordValue11;
    /**
     * Shows getGongZhuXingRuGongWei() of GongWeiXinXiList entry 3.
     */
    public final TextView tvLordPalaceValue0;
    /**
     * Shows getXingZuo() of XingXingLuoDianList entry 4.
     */
    public final TextView tvSignValue3;
    /**
     * Shows getGongWei() of GongWeiXinXiList entry 4.
     */
    public final TextView tvPalaceValue15;
    /**
     * Shows getGongZhuXingRuXingZuo() of GongWeiXinXiList entry 4.
     */
    public final TextView tvLordSignValue6;
    /**
     * Shows getGongZhuXing() of GongWeiXinXiList entry 4.
     */
    public final TextView tvLordValue1;
    /**
     * Shows getGongZhuXingRuGongWei() of GongWeiXinXiList entry 4.
     */
    public final TextView tvLordPalaceValue1;
    /**
     * Shows getGongWei() of GongWeiXinXiList entry 5.
     */
    public final TextView tvPalaceValue16;
    /**
     * Shows getGongZhuXingRuXingZuo() of GongWeiXinXiList entry 5.
     */
    public final TextView tvLordSignValue0;
    /**
     * Shows getGongZhuXing() of GongWeiXinXiList entry 5.
     */
    public final TextView tvLordValue3;
    /**
     * Shows getGongZhuXingRuGongWei() of GongWeiXinXiList entry 5.
     */
    public final TextView tvLordPalaceValue4;
    /**
     * Shows getGongWei() of GongWeiXinXiList entry 6.
     */
    public final TextView tvPalaceValue3;
    /**
     * Shows getGongZhuXingRuXingZuo() of GongWeiXinXiList entry 6.
     */
    public final TextView tvLordSignValue8;
    /**
     * Shows getGongWei() of XingXingLuoDianList entry 4.
     */
    public final TextView tvPalaceValue10;
    /**
     * Shows getGongZhuXing() of GongWeiXinXiList entry 6.
     */
    public final TextView tvLordValue5;
    /**
     * Shows getGongZhuXingRuGongWei() of GongWeiXinXiList entry 6.
     */
    public final TextView tvLordPalaceValue6;
    /**
     * Shows getGongWei() of GongWeiXinXiList entry 7.
     */
    public final TextView tvPalaceValue20;
    /**
     * Shows getGongZhuXingRuXingZuo() of GongWeiXinXiList entry 7.
     */
    public final TextView tvLordSignValue5;
    /**
     * Shows getGongZhuXing() of GongWeiXinXiList entry 7.
     */
    public final TextView tvLordValue9;
    /**
     * Shows getGongZhuXingRuGongWei() of GongWeiXinXiList entry 7.
     */
    public final TextView tvLordPalaceValue10;
    /**
     * Shows getGongWei() of GongWeiXinXiList entry 8.
     */
    public final TextView tvPalaceValue14;
    /**
     * Shows getGongZhuXingRuXingZuo() of GongWeiXinXiList entry 8.
     */
    public final TextView tvLordSignValue2;
    /**
     * Shows getGongZhuXing() of GongWeiXinXiList entry 8.
     */
    public final TextView tvLordValue0;
    /**
     * Shows getGongZhuXingRuGongWei() of GongWeiXinXiList entry 8.
     */
    public final TextView tvLordPalaceValue2;
    /**
     * Shows getXingXing() of XingXingLuoDianList entry 5.
     */
    public final TextView tvStarValue3;
    /**
     * Shows getGongWei() of GongWeiXinXiList entry 9.
     */
    public final TextView tvPalaceValue4;
    /**
     * Shows getGongZhuXingRuXingZuo() of GongWeiXinXiList entry 9.
     */
    public final TextView tvLordSignValue9;
    /**
     * Shows getGongZhuXing() of GongWeiXinXiList entry 9.
     */
    public final TextView tvLordValue8;
    /**
     * Shows getGongZhuXingRuGongWei() of GongWeiXinXiList entry 9.
     */
    public final TextView tvLordPalaceValue9;
    /**
     * Shows getGongWei() of GongWeiXinXiList entry 10.
     */
    public final TextView tvPalaceValue0;
    /**
     * Shows getGongZhuXingRuXingZuo() of GongWeiXinXiList entry 10.
     */
    public final TextView tvLordSignValue10;
    /**
     * Shows getGongZhuXing() of GongWeiXinXiList entry 10.
     */
    public final TextView tvLordValue10;
    /**
     * Shows getGongZhuXingRuGongWei() of GongWeiXinXiList entry 10.
     */
    public final TextView tvLordPalaceValue11;
    /**
     * Shows getGongWei() of GongWeiXinXiList entry 11, the highest position read from that list.
     */
    public final TextView tvPalaceValue18;
    /**
     * Shows getGongZhuXingRuXingZuo() of GongWeiXinXiList entry 11.
     */
    public final TextView tvLordSignValue1;
    /**
     * Shows getXingZuo() of XingXingLuoDianList entry 5.
     */
    public final TextView tvSignValue9;
    /**
     * Shows getGongZhuXing() of GongWeiXinXiList entry 11.
     */
    public final TextView tvLordValue6;
    /**
     * Shows getGongZhuXingRuGongWei() of GongWeiXinXiList entry 11.
     */
    public final TextView tvLordPalaceValue7;
    /**
     * Shows getGongWei() of XingXingLuoDianList entry 5.
     */
    public final TextView tvPalaceValue12;
    /**
     * Shows getXingXing() of XingXingLuoDianList entry 0.
     */
    public final TextView tvStarValue9;
    /**
     * Shows getXingXing() of XingXingLuoDianList entry 6.
     */
    public final TextView tvStarValue1;
    /**
     * Shows getXingZuo() of XingXingLuoDianList entry 6.
     */
    public final TextView tvSignValue6;
    /**
     * Shows getGongWei() of XingXingLuoDianList entry 6.
     */
    public final TextView tvPalaceValue6;
    /**
     * Shows getXingXing() of XingXingLuoDianList entry 7.
     */
    public final TextView tvStarValue4;
    /**
     * Shows getXingZuo() of XingXingLuoDianList entry 7.
     */
    public final TextView tvSignValue1;
    /**
     * Shows getGongWei() of XingXingLuoDianList entry 7.
     */
    public final TextView tvPalaceValue8;
    /**
     * Shows getXingXing() of XingXingLuoDianList entry 8.
     */
    public final TextView tvStarValue7;
    /**
     * Shows getXingZuo() of XingXingLuoDianList entry 8.
     */
    public final TextView tvSignValue8;
    /**
     * Shows getGongWei() of XingXingLuoDianList entry 8.
     */
    public final TextView tvPalaceValue1;
    /**
     * Shows getXingXing() of XingXingLuoDianList entry 9.
     */
    public final TextView tvStarValue8;
    /**
     * Shows getXingZuo() of XingXingLuoDianList entry 0.
     */
    public final TextView tvSignValue0;
    /**
     * Shows getXingZuo() of XingXingLuoDianList entry 9.
     */
    public final TextView tvSignValue4;
    /**
     * Shows getGongWei() of XingXingLuoDianList entry 9.
     */
    public final TextView tvPalaceValue11;
    /**
     * Third container that gets the 5.0F setRound call on flag 0x4 passes.
     */
    public final LinearLayout layoutSection3;
    /**
     * Shows item 0 of XiangWeiXinXiList entry 0.
     */
    public final TextView tvInfo28;
    /**
     * Shows item 1 of XiangWeiXinXiList entry 0.
     */
    public final TextView tvInfo25;
    /**
     * Shows item 2 of XiangWeiXinXiList entry 0.
     */
    public final TextView tvInfo4;
    /**
     * Shows item 3 of XiangWeiXinXiList entry 0.
     */
    public final TextView tvInfo22;
    /**
     * Shows item 4 of XiangWeiXinXiList entry 0.
     */
    public final TextView tvInfo27;
    /**
     * Shows item 5 of XiangWeiXinXiList entry 0.
     */
    public final TextView tvInfo24;
    /**
     * Shows item 6 of XiangWeiXinXiList entry 0.
     */
    public final TextView tvInfo23;
    /**
     * Shows getGongWei() of XingXingLuoDianList entry 0.
     */
    public final TextView tvPalaceValue13;
    /**
     * Shows item 7 of XiangWeiXinXiList entry 0.
     */
    public final TextView tvInfo20;
    /**
     * Shows item 8 of XiangWeiXinXiList entry 0.
     */
    public final TextView tvInfo26;
    /**
     * Shows item 9 of XiangWeiXinXiList entry 0.
     */
    public final TextView tvInfo5;
    /**
     * Shows item 0 of XiangWeiXinXiList entry 1.
     */
    public final TextView tvInfo53;
    /**
     * Shows item 1 of XiangWeiXinXiList entry 1.
     */
    public final TextView tvInfo50;
    /**
     * Shows item 2 of XiangWeiXinXiList entry 1.
     */
    public final TextView tvInfo47;
    /**
     * Shows item 3 of XiangWeiXinXiList entry 1.
     */
    public final TextView tvInfo15;
    /**
     * Shows item 4 of XiangWeiXinXiList entry 1.
     */
    public final TextView tvInfo52;
    /**
     * Shows item 5 of XiangWeiXinXiList entry 1.
     */
    public final TextView tvInfo44;
    /**
     * Shows item 6 of XiangWeiXinXiList entry 1.
     */
    public final TextView tvInfo49;
    /**
     * Shows getXingXing() of XingXingLuoDianList entry 1.
     */
    public final TextView tvStarValue5;
    /**
     * Shows item 7 of XiangWeiXinXiList entry 1.
     */
    public final TextView tvInfo51;
    /**
     * Shows item 8 of XiangWeiXinXiList entry 1.
     */
    public final TextView tvInfo54;
    /**
     * Shows item 9 of XiangWeiXinXiList entry 1.
     */
    public final TextView tvInfo48;
    /**
     * Shows item 0 of XiangWeiXinXiList entry 2.
     */
    public final TextView tvInfo65;
    /**
     * Shows item 1 of XiangWeiXinXiList entry 2.
     */
    public final TextView tvInfo71;
    /**
     * Shows item 2 of XiangWeiXinXiList entry 2.
     */
    public final TextView tvInfo17;
    /**
     * Shows item 3 of XiangWeiXinXiList entry 2.
     */
    public final TextView tvInfo63;
    /**
     * Shows item 4 of XiangWeiXinXiList entry 2.
     */
    public final TextView tvInfo68;
    /**
     * Shows item 5 of XiangWeiXinXiList entry 2.
     */
    public final TextView tvInfo70;
    /**
     * Shows item 6 of XiangWeiXinXiList entry 2.
     */
    public final TextView tvInfo72;
    /**
     * Shows getXingZuo() of XingXingLuoDianList entry 1.
     */
    public final TextView tvSignValue2;
    /**
     * Shows item 7 of XiangWeiXinXiList entry 2.
     */
    public final TextView tvInfo66;
    /**
     * Shows item 8 of XiangWeiXinXiList entry 2.
     */
    public final TextView tvInfo67;
    /**
     * Shows item 9 of XiangWeiXinXiList entry 2.
     */
    public final TextView tvInfo69;
    /**
     * Shows item 0 of XiangWeiXinXiList entry 3.
     */
    public final TextView tvInfo7;
    /**
     * Shows item 1 of XiangWeiXinXiList entry 3.
     */
    public final TextView tvInfo29;
    /**
     * Shows item 2 of XiangWeiXinXiList entry 3.
     */
    public final TextView tvInfo11;
    /**
     * Shows item 3 of XiangWeiXinXiList entry 3.
     */
    public final TextView tvInfo8;
    /**
     * Shows item 4 of XiangWeiXinXiList entry 3.
     */
    public final TextView tvInfo12;
    /**
     * Shows item 5 of XiangWeiXinXiList entry 3.
     */
    public final TextView tvInfo2;
    /**
     * Shows item 6 of XiangWeiXinXiList entry 3.
     */
    public final TextView tvInfo6;
    /**
     * Shows getGongWei() of XingXingLuoDianList entry 1.
     */
    public final TextView tvPalaceValue9;
    /**
     * Shows item 7 of XiangWeiXinXiList entry 3.
     */
    public final TextView tvInfo21;
    /**
     * Shows item 8 of XiangWeiXinXiList entry 3.
     */
    public final TextView tvInfo9;
    /**
     * Shows item 9 of XiangWeiXinXiList entry 3.
     */
    public final TextView tvInfo3;
    /**
     * Shows item 0 of XiangWeiXinXiList entry 4.
     */
    public final TextView tvInfo36;
    /**
     * Shows item 1 of XiangWeiXinXiList entry 4.
     */
    public final TextView tvInfo40;
    /**
     * Shows item 2 of XiangWeiXinXiList entry 4.
     */
    public final TextView tvInfo42;
    /**
     * Shows item 3 of XiangWeiXinXiList entry 4.
     */
    public final TextView tvInfo39;
    /**
     * Shows item 4 of XiangWeiXinXiList entry 4.
     */
    public final TextView tvInfo14;
    /**
     * Shows item 5 of XiangWeiXinXiList entry 4.
     */
    public final TextView tvInfo46;
    /**
     * Shows item 6 of XiangWeiXinXiList entry 4.
     */
    public final TextView tvInfo41;
    /**
     * Shows getXingXing() of XingXingLuoDianList entry 2.
     */
    public final TextView tvStarValue2;
    /**
     * Shows item 7 of XiangWeiXinXiList entry 4.
     */
    public final TextView tvInfo38;
    /**
     * Shows item 8 of XiangWeiXinXiList entry 4.
     */
    public final TextView tvInfo45;
    /**
     * Shows item 9 of XiangWeiXinXiList entry 4.
     */
    public final TextView tvInfo43;
    /**
     * Shows item 0 of XiangWeiXinXiList entry 5.
     */
    public final TextView tvInfo60;
    /**
     * Shows item 1 of XiangWeiXinXiList entry 5.
     */
    public final TextView tvInfo58;
    /**
     * Shows item 2 of XiangWeiXinXiList entry 5.
     */
    public final TextView tvInfo55;
    /**
     * Shows item 3 of XiangWeiXinXiList entry 5.
     */
    public final TextView tvInfo16;
    /**
     * Shows item 4 of XiangWeiXinXiList entry 5.
     */
    public final TextView tvInfo62;
    /**
     * Shows item 5 of XiangWeiXinXiList entry 5.
     */
    public final TextView tvInfo59;
    /**
     * Shows item 6 of XiangWeiXinXiList entry 5.
     */
    public final TextView tvInfo57;
    /**
     * Shows getXingZuo() of XingXingLuoDianList entry 2.
     */
    public final TextView tvSignValue7;
    /**
     * Shows item 7 of XiangWeiXinXiList entry 5.
     */
    public final TextView tvInfo64;
    /**
     * Shows item 8 of XiangWeiXinXiList entry 5.
     */
    public final TextView tvInfo61;
    /**
     * Shows item 9 of XiangWeiXinXiList entry 5.
     */
    public final TextView tvInfo56;
    /**
     * Shows item 0 of XiangWeiXinXiList entry 6.
     */
    public final TextView tvInfo75;
    /**
     * Shows item 1 of XiangWeiXinXiList entry 6.
     */
    public final TextView tvInfo81;
    /**
     * Shows item 2 of XiangWeiXinXiList entry 6.
     */
    public final TextView tvInfo78;
    /**
     * Shows item 3 of XiangWeiXinXiList entry 6.
     */
    public final TextView tvInfo76;
    /**
     * Shows item 4 of XiangWeiXinXiList entry 6.
     */
    public final TextView tvInfo73;
    /**
     * Shows item 5 of XiangWeiXinXiList entry 6.
     */
    public final TextView tvInfo80;
    /**
     * Shows item 6 of XiangWeiXinXiList entry 6. Items 7 to 9 of that entry go to tvInfo74,
     * tvInfo77 and tvInfo79.
     */
    public final TextView tvInfo18;

    /**
     * Walks the root's view tree once with mapBindings. The result is an array of 185 slots:
     * tagged views go to their tag index, and the three id-only views from sViewsWithIds go to 182
     * to 184. The array is then handed to the constructor below.
     */
    public XzPPDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 185, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast here depends on the slot layout built by mapBindings. Reordering the layout's
     * tagged views changes which index holds which view, and a mismatch shows up as a
     * ClassCastException or a wrong view at runtime.
     */
    public XzPPDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells ViewDataBinding to reserve one observable slot. executeBindings later fills
        // that slot with the MBean LiveData through updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (AstrolabeView) bindings[183]
            , (BaseLoadView) bindings[182]
            , (MultipleUserView) bindings[184]
            );
        // Slot 0 holds the outermost LinearLayout. Clearing its tag, like each setTag(null) below,
        // removes the binding marker that mapBindings read, so the view's tag is free for other
        // use.
        this.layoutTop = (LinearLayout) bindings[0];
        this.layoutTop.setTag(null);
        this.layoutSection1 = (LinearLayout) bindings[1];
        this.layoutSection1.setTag(null);
        this.tvPalaceValue7 = (TextView) bindings[10];
        this.tvPalaceValue7.setTag(null);
        this.tvInfo74 = (TextView) bindings[100];
        this.tvInfo74.setTag(null);
        this.tvInfo77 = (TextView) bindings[101];
        this.tvInfo77.setTag(null);
        this.tvInfo79 = (TextView) bindings[102];
        this.tvInfo79.setTag(null);
        this.tvInfo1 = (TextView) bindings[103];
        this.tvInfo1.setTag(null);
        this.tvInfo13 = (TextView) bindings[104];
        this.tvInfo13.setTag(null);
        this.tvInfo0 = (TextView) bindings[105];
        this.tvInfo0.setTag(null);
        this.tvInfo31 = (TextView) bindings[106];
        this.tvInfo31.setTag(null);
        this.tvInfo33 = (TextView) bindings[107];
        this.tvInfo33.setTag(null);
        this.tvInfo35 = (TextView) bindings[108];
        this.tvInfo35.setTag(null);
        this.tvInfo30 = (TextView) bindings[109];
        this.tvInfo30.setTag(null);
        this.tvStarValue0 = (TextView) bindings[11];
        this.tvStarValue0.setTag(null);
        this.tvInfo32 = (TextView) bindings[110];
        this.tvInfo32.setTag(null);
        this.tvInfo34 = (TextView) bindings[111];
        this.tvInfo34.setTag(null);
        this.tvInfo37 = (TextView) bindings[112];
        this.tvInfo37.setTag(null);
        this.tvInfo93 = (TextView) bindings[113];
        this.tvInfo93.setTag(null);
        this.tvInfo95 = (TextView) bindings[114];
        this.tvInfo95.setTag(null);
        this.tvInfo97 = (TextView) bindings[115];
        this.tvInfo97.setTag(null);
        this.tvInfo99 = (TextView) bindings[116];
        this.tvInfo99.setTag(null);
        this.tvInfo92 = (TextView) bindings[117];
        this.tvInfo92.setTag(null);
        this.tvInfo94 = (TextView) bindings[118];
        this.tvInfo94.setTag(null);
        this.tvInfo96 = (TextView) bindings[119];
        this.tvInfo96.setTag(null);
        this.tvSignValue5 = (TextView) bindings[12];
        this.tvSignValue5.setTag(null);
        this.tvInfo90 = (TextView) bindings[120];
        this.tvInfo90.setTag(null);
        this.tvInfo98 = (TextView) bindings[121];
        this.tvInfo98.setTag(null);
        this.tvInfo10 = (TextView) bindings[122];
        this.tvInfo10.setTag(null);
        this.tvInfo86 = (TextView) bindings[123];
        this.tvInfo86.setTag(null);
        this.tvInfo88 = (TextView) bindings[124];
        this.tvInfo88.setTag(null);
        this.tvInfo19 = (TextView) bindings[125];
        this.tvInfo19.setTag(null);
        this.tvInfo83 = (TextView) bindings[126];
        this.tvInfo83.setTag(null);
        this.tvInfo87 = (TextView) bindings[127];
        this.tvInfo87.setTag(null);
        this.tvInfo84 = (TextView) bindings[128];
        this.tvInfo84.setTag(null);
        this.tvInfo82 = (TextView) bindings[129];
        this.tvInfo82.setTag(null);
        this.tvPalaceValue5 = (TextView) bindings[13];
        this.tvPalaceValue5.setTag(null);
        this.tvInfo91 = (TextView) bindings[130];
        this.tvInfo91.setTag(null);
        this.tvInfo89 = (TextView) bindings[131];
        this.tvInfo89.setTag(null);
        this.tvInfo85 = (TextView) bindings[132];
        this.tvInfo85.setTag(null);
        this.layoutSection2 = (LinearLayout) bindings[133];
        this.layoutSection2.setTag(null);
        this.tvPalaceValue2 = (TextView) bindings[134];
        this.tvPalaceValue2.setTag(null);
        this.tvLordSignValue7 = (TextView) bindings[135];
        this.tvLordSignValue7.setTag(null);
        this.tvLordValue2 = (TextView) bindings[136];
        this.tvLordValue2.setTag(null);
        this.tvLordPalaceValue3 = (TextView) bindings[137];
        this.tvLordPalaceValue3.setTag(null);
        this.tvPalaceValue17 = (TextView) bindings[138];
        this.tvPalaceValue17.setTag(null);
        this.tvLordSignValue3 = (TextView) bindings[139];
        this.tvLordSignValue3.setTag(null);
        this.tvStarValue6 = (TextView) bindings[14];
        this.tvStarValue6.setTag(null);
        this.tvLordValue4 = (TextView) bindings[140];
        this.tvLordValue4.setTag(null);
        this.tvLordPalaceValue5 = (TextView) bindings[141];
        this.tvLordPalaceValue5.setTag(null);
        this.tvPalaceValue19 = (TextView) bindings[142];
        this.tvPalaceValue19.setTag(null);
        this.tvLordSignValue4 = (TextView) bindings[143];
        this.tvLordSignValue4.setTag(null);
        this.tvLordValue7 = (TextView) bindings[144];
        this.tvLordValue7.setTag(null);
        this.tvLordPalaceValue8 = (TextView) bindings[145];
        this.tvLordPalaceValue8.setTag(null);
        this.tvPalaceValue21 = (TextView) bindings[146];
        this.tvPalaceValue21.setTag(null);
        this.tvLordSignValue11 = (TextView) bindings[147];
        this.tvLordSignValue11.setTag(null);
        this.tvLordValue11 = (TextView) bindings[148];
        this.tvLordValue11.setTag(null);
        this.tvLordPalaceValue0 = (TextView) bindings[149];
        this.tvLordPalaceValue0.setTag(null);
        this.tvSignValue3 = (TextView) bindings[15];
        this.tvSignValue3.setTag(null);
        this.tvPalaceValue15 = (TextView) bindings[150];
        this.tvPalaceValue15.setTag(null);
        this.tvLordSignValue6 = (TextView) bindings[151];
        this.tvLordSignValue6.setTag(null);
        this.tvLordValue1 = (TextView) bindings[152];
        this.tvLordValue1.setTag(null);
        this.tvLordPalaceValue1 = (TextView) bindings[153];
        this.tvLordPalaceValue1.setTag(null);
        this.tvPalaceValue16 = (TextView) bindings[154];
        this.tvPalaceValue16.setTag(null);
        this.tvLordSignValue0 = (TextView) bindings[155];
        this.tvLordSignValue0.setTag(null);
        this.tvLordValue3 = (TextView) bindings[156];
        this.tvLordValue3.setTag(null);
        this.tvLordPalaceValue4 = (TextView) bindings[157];
        this.tvLordPalaceValue4.setTag(null);
        this.tvPalaceValue3 = (TextView) bindings[158];
        this.tvPalaceValue3.setTag(null);
        this.tvLordSignValue8 = (TextView) bindings[159];
        this.tvLordSignValue8.setTag(null);
        this.tvPalaceValue10 = (TextView) bindings[16];
        this.tvPalaceValue10.setTag(null);
        this.tvLordValue5 = (TextView) bindings[160];
        this.tvLordValue5.setTag(null);
        this.tvLordPalaceValue6 = (TextView) bindings[161];
        this.tvLordPalaceValue6.setTag(null);
        this.tvPalaceValue20 = (TextView) bindings[162];
        this.tvPalaceValue20.setTag(null);
        this.tvLordSignValue5 = (TextView) bindings[163];
        this.tvLordSignValue5.setTag(null);
        this.tvLordValue9 = (TextView) bindings[164];
        this.tvLordValue9.setTag(null);
        this.tvLordPalaceValue10 = (TextView) bindings[165];
        this.tvLordPalaceValue10.setTag(null);
        this.tvPalaceValue14 = (TextView) bindings[166];
        this.tvPalaceValue14.setTag(null);
        this.tvLordSignValue2 = (TextView) bindings[167];
        this.tvLordSignValue2.setTag(null);
        this.tvLordValue0 = (TextView) bindings[168];
        this.tvLordValue0.setTag(null);
        this.tvLordPalaceValue2 = (TextView) bindings[169];
        this.tvLordPalaceValue2.setTag(null);
        this.tvStarValue3 = (TextView) bindings[17];
        this.tvStarValue3.setTag(null);
        this.tvPalaceValue4 = (TextView) bindings[170];
        this.tvPalaceValue4.setTag(null);
        this.tvLordSignValue9 = (TextView) bindings[171];
        this.tvLordSignValue9.setTag(null);
        this.tvLordValue8 = (TextView) bindings[172];
        this.tvLordValue8.setTag(null);
        this.tvLordPalaceValue9 = (TextView) bindings[173];
        this.tvLordPalaceValue9.setTag(null);
        this.tvPalaceValue0 = (TextView) bindings[174];
        this.tvPalaceValue0.setTag(null);
        this.tvLordSignValue10 = (TextView) bindings[175];
        this.tvLordSignValue10.setTag(null);
        this.tvLordValue10 = (TextView) bindings[176];
        this.tvLordValue10.setTag(null);
        this.tvLordPalaceValue11 = (TextView) bindings[177];
        this.tvLordPalaceValue11.setTag(null);
        this.tvPalaceValue18 = (TextView) bindings[178];
        this.tvPalaceValue18.setTag(null);
        this.tvLordSignValue1 = (TextView) bindings[179];
        this.tvLordSignValue1.setTag(null);
        this.tvSignValue9 = (TextView) bindings[18];
        this.tvSignValue9.setTag(null);
        this.tvLordValue6 = (TextView) bindings[180];
        this.tvLordValue6.setTag(null);
        this.tvLordPalaceValue7 = (TextView) bindings[181];
        this.tvLordPalaceValue7.setTag(null);
        this.tvPalaceValue12 = (TextView) bindings[19];
        this.tvPalaceValue12.setTag(null);
        this.tvStarValue9 = (TextView) bindings[2];
        this.tvStarValue9.setTag(null);
        this.tvStarValue1 = (TextView) bindings[20];
        this.tvStarValue1.setTag(null);
        this.tvSignValue6 = (TextView) bindings[21];
        this.tvSignValue6.setTag(null);
        this.tvPalaceValue6 = (TextView) bindings[22];
        this.tvPalaceValue6.setTag(null);
        this.tvStarValue4 = (TextView) bindings[23];
        this.tvStarValue4.setTag(null);
        this.tvSignValue1 = (TextView) bindings[24];
        this.tvSignValue1.setTag(null);
        this.tvPalaceValue8 = (TextView) bindings[25];
        this.tvPalaceValue8.setTag(null);
        this.tvStarValue7 = (TextView) bindings[26];
        this.tvStarValue7.setTag(null);
        this.tvSignValue8 = (TextView) bindings[27];
        this.tvSignValue8.setTag(null);
        this.tvPalaceValue1 = (TextView) bindings[28];
        this.tvPalaceValue1.setTag(null);
        this.tvStarValue8 = (TextView) bindings[29];
        this.tvStarValue8.setTag(null);
        this.tvSignValue0 = (TextView) bindings[3];
        this.tvSignValue0.setTag(null);
        this.tvSignValue4 = (TextView) bindings[30];
        this.tvSignValue4.setTag(null);
        this.tvPalaceValue11 = (TextView) bindings[31];
        this.tvPalaceValue11.setTag(null);
        this.layoutSection3 = (LinearLayout) bindings[32];
        this.layoutSection3.setTag(null);
        this.tvInfo28 = (TextView) bindings[33];
        this.tvInfo28.setTag(null);
        this.tvInfo25 = (TextView) bindings[34];
        this.tvInfo25.setTag(null);
        this.tvInfo4 = (TextView) bindings[35];
        this.tvInfo4.setTag(null);
        this.tvInfo22 = (TextView) bindings[36];
        this.tvInfo22.setTag(null);
        this.tvInfo27 = (TextView) bindings[37];
        this.tvInfo27.setTag(null);
        this.tvInfo24 = (TextView) bindings[38];
        this.tvInfo24.setTag(null);
        this.tvInfo23 = (TextView) bindings[39];
        this.tvInfo23.setTag(null);
        this.tvPalaceValue13 = (TextView) bindings[4];
        this.tvPalaceValue13.setTag(null);
        this.tvInfo20 = (TextView) bindings[40];
        this.tvInfo20.setTag(null);
        this.tvInfo26 = (TextView) bindings[41];
        this.tvInfo26.setTag(null);
        this.tvInfo5 = (TextView) bindings[42];
        this.tvInfo5.setTag(null);
        this.tvInfo53 = (TextView) bindings[43];
        this.tvInfo53.setTag(null);
        this.tvInfo50 = (TextView) bindings[44];
        this.tvInfo50.setTag(null);
        this.tvInfo47 = (TextView) bindings[45];
        this.tvInfo47.setTag(null);
        this.tvInfo15 = (TextView) bindings[46];
        this.tvInfo15.setTag(null);
        this.tvInfo52 = (TextView) bindings[47];
        this.tvInfo52.setTag(null);
        this.tvInfo44 = (TextView) bindings[48];
        this.tvInfo44.setTag(null);
        this.tvInfo49 = (TextView) bindings[49];
        this.tvInfo49.setTag(null);
        this.tvStarValue5 = (TextView) bindings[5];
        this.tvStarValue5.setTag(null);
        this.tvInfo51 = (TextView) bindings[50];
        this.tvInfo51.setTag(null);
        this.tvInfo54 = (TextView) bindings[51];
        this.tvInfo54.setTag(null);
        this.tvInfo48 = (TextView) bindings[52];
        this.tvInfo48.setTag(null);
        this.tvInfo65 = (TextView) bindings[53];
        this.tvInfo65.setTag(null);
        this.tvInfo71 = (TextView) bindings[54];
        this.tvInfo71.setTag(null);
        this.tvInfo17 = (TextView) bindings[55];
        this.tvInfo17.setTag(null);
        this.tvInfo63 = (TextView) bindings[56];
        this.tvInfo63.setTag(null);
        this.tvInfo68 = (TextView) bindings[57];
        this.tvInfo68.setTag(null);
        this.tvInfo70 = (TextView) bindings[58];
        this.tvInfo70.setTag(null);
        this.tvInfo72 = (TextView) bindings[59];
        this.tvInfo72.setTag(null);
        this.tvSignValue2 = (TextView) bindings[6];
        this.tvSignValue2.setTag(null);
        this.tvInfo66 = (TextView) bindings[60];
        this.tvInfo66.setTag(null);
        this.tvInfo67 = (TextView) bindings[61];
        this.tvInfo67.setTag(null);
        this.tvInfo69 = (TextView) bindings[62];
        this.tvInfo69.setTag(null);
        this.tvInfo7 = (TextView) bindings[63];
        this.tvInfo7.setTag(null);
        this.tvInfo29 = (TextView) bindings[64];
        this.tvInfo29.setTag(null);
        this.tvInfo11 = (TextView) bindings[65];
        this.tvInfo11.setTag(null);
        this.tvInfo8 = (TextView) bindings[66];
        this.tvInfo8.setTag(null);
        this.tvInfo12 = (TextView) bindings[67];
        this.tvInfo12.setTag(null);
        this.tvInfo2 = (TextView) bindings[68];
        this.tvInfo2.setTag(null);
        this.tvInfo6 = (TextView) bindings[69];
        this.tvInfo6.setTag(null);
        this.tvPalaceValue9 = (TextView) bindings[7];
        this.tvPalaceValue9.setTag(null);
        this.tvInfo21 = (TextView) bindings[70];
        this.tvInfo21.setTag(null);
        this.tvInfo9 = (TextView) bindings[71];
        this.tvInfo9.setTag(null);
        this.tvInfo3 = (TextView) bindings[72];
        this.tvInfo3.setTag(null);
        this.tvInfo36 = (TextView) bindings[73];
        this.tvInfo36.setTag(null);
        this.tvInfo40 = (TextView) bindings[74];
        this.tvInfo40.setTag(null);
        this.tvInfo42 = (TextView) bindings[75];
        this.tvInfo42.setTag(null);
        this.tvInfo39 = (TextView) bindings[76];
        this.tvInfo39.setTag(null);
        this.tvInfo14 = (TextView) bindings[77];
        this.tvInfo14.setTag(null);
        this.tvInfo46 = (TextView) bindings[78];
        this.tvInfo46.setTag(null);
        this.tvInfo41 = (TextView) bindings[79];
        this.tvInfo41.setTag(null);
        this.tvStarValue2 = (TextView) bindings[8];
        this.tvStarValue2.setTag(null);
        this.tvInfo38 = (TextView) bindings[80];
        this.tvInfo38.setTag(null);
        this.tvInfo45 = (TextView) bindings[81];
        this.tvInfo45.setTag(null);
        this.tvInfo43 = (TextView) bindings[82];
        this.tvInfo43.setTag(null);
        this.tvInfo60 = (TextView) bindings[83];
        this.tvInfo60.setTag(null);
        this.tvInfo58 = (TextView) bindings[84];
        this.tvInfo58.setTag(null);
        this.tvInfo55 = (TextView) bindings[85];
        this.tvInfo55.setTag(null);
        this.tvInfo16 = (TextView) bindings[86];
        this.tvInfo16.setTag(null);
        this.tvInfo62 = (TextView) bindings[87];
        this.tvInfo62.setTag(null);
        this.tvInfo59 = (TextView) bindings[88];
        this.tvInfo59.setTag(null);
        this.tvInfo57 = (TextView) bindings[89];
        this.tvInfo57.setTag(null);
        this.tvSignValue7 = (TextView) bindings[9];
        this.tvSignValue7.setTag(null);
        this.tvInfo64 = (TextView) bindings[90];
        this.tvInfo64.setTag(null);
        this.tvInfo61 = (TextView) bindings[91];
        this.tvInfo61.setTag(null);
        this.tvInfo56 = (TextView) bindings[92];
        this.tvInfo56.setTag(null);
        this.tvInfo75 = (TextView) bindings[93];
        this.tvInfo75.setTag(null);
        this.tvInfo81 = (TextView) bindings[94];
        this.tvInfo81.setTag(null);
        this.tvInfo78 = (TextView) bindings[95];
        this.tvInfo78.setTag(null);
        this.tvInfo76 = (TextView) bindings[96];
        this.tvInfo76.setTag(null);
        this.tvInfo73 = (TextView) bindings[97];
        this.tvInfo73.setTag(null);
        this.tvInfo80 = (TextView) bindings[98];
        this.tvInfo80.setTag(null);
        this.tvInfo18 = (TextView) bindings[99];
        this.tvInfo18.setTag(null);

        // Stores this binding on the root view, so data-binding lookups on that view can return
        // this instance.
        setRootTag(root);

        // Needed so the first executeBindings runs with flag 0x4. That pass both fills the texts
        // and applies setRound. A later pass that carries only flag 0x1 or 0x2 never rounds the
        // three sections.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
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

    /**
     * Called only for observable slot 0. Only the ExtraKeys._all field id counts as a change here:
     * it sets flag 0x1 and returns true, which tells the base class to schedule a rebind. Any
     * other id returns false, and nothing is rebound.
     */
    private boolean onChangeMBean(androidx.lifecycle.MutableLiveData<XzPPDetailXingPanShuJu> MBean, int fieldId) {
        if (fieldId == oms.mmc.liba_power.ExtraKeys._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMBean((androidx.lifecycle.MutableLiveData) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (oms.mmc.liba_power.ExtraKeys.vm == variableId) {
            setVm((XzPPDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(XzPPDetailModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding's ExtraKeys.vm property hear of the swap before the rebind
        // actually runs.
        notifyPropertyChanged(oms.mmc.liba_power.ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setVm or LiveData change that
        // arrives while the pass is running therefore lands in a fresh flag word and gets its own
        // rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from one model even if setVm swaps mVm
        // meanwhile.
        XzPPDetailModel model = mVm;

        // Every local starts as null. Any link in the chain that is missing — no model, no
        // LiveData, no value, a null list or a null element — leaves the dependent strings null,
        // and the views are blanked instead of keeping stale text.
        LiveData<XzPPDetailXingPanShuJu> vmMBean = null;
        XzPPDetailXingPanShuJu MBeanGetValue = null;
        // Three lists are taken from the value. XingXingLuoDianList is read at positions 0 to 9,
        // GongWeiXinXiList at 0 to 11, and XiangWeiXinXiList at 0 to 9 with positions 0 to 9
        // inside each inner list.
        List<XzPPDetailXingXingLuoDian> XingXingLuoDianList = null;
        List<XzPPDetailGongWeiXinXi> GongWeiXinXiList = null;
        List<List<String>> XiangWeiXinXiList = null;

        // Holders for positions 0 to 9 of XingXingLuoDianList. Each one supplies getGongWei,
        // getXingZuo and getXingXing texts to three views.
        XzPPDetailXingXingLuoDian XingXingLuoDianListGetIndex0 = null;
        XzPPDetailXingXingLuoDian XingXingLuoDianListGetIndex1 = null;
        XzPPDetailXingXingLuoDian XingXingLuoDianListGetIndex2 = null;
        XzPPDetailXingXingLuoDian XingXingLuoDianListGetIndex3 = null;
        XzPPDetailXingXingLuoDian XingXingLuoDianListGetIndex4 = null;
        XzPPDetailXingXingLuoDian XingXingLuoDianListGetIndex5 = null;
        XzPPDetailXingXingLuoDian XingXingLuoDianListGetIndex6 = null;
        XzPPDetailXingXingLuoDian XingXingLuoDianListGetIndex7 = null;
        XzPPDetailXingXingLuoDian XingXingLuoDianListGetIndex8 = null;
        XzPPDetailXingXingLuoDian XingXingLuoDianListGetIndex9 = null;

        // Holders for positions 0 to 11 of GongWeiXinXiList. Each one supplies four texts:
        // getGongWei, getGongZhuXing, getGongZhuXingRuGongWei and getGongZhuXingRuXingZuo.
        XzPPDetailGongWeiXinXi GongWeiXinXiListGetIndex0 = null;
        XzPPDetailGongWeiXinXi GongWeiXinXiListGetIndex1 = null;
        XzPPDetailGongWeiXinXi GongWeiXinXiListGetIndex2 = null;
        XzPPDetailGongWeiXinXi GongWeiXinXiListGetIndex3 = null;
        XzPPDetailGongWeiXinXi GongWeiXinXiListGetIndex4 = null;
        XzPPDetailGongWeiXinXi GongWeiXinXiListGetIndex5 = null;
        XzPPDetailGongWeiXinXi GongWeiXinXiListGetIndex6 = null;
        XzPPDetailGongWeiXinXi GongWeiXinXiListGetIndex7 = null;
        XzPPDetailGongWeiXinXi GongWeiXinXiListGetIndex8 = null;
        XzPPDetailGongWeiXinXi GongWeiXinXiListGetIndex9 = null;
        XzPPDetailGongWeiXinXi GongWeiXinXiListGetIndex10 = null;
        XzPPDetailGongWeiXinXi GongWeiXinXiListGetIndex11 = null;

        // Holders for the ten inner lists of XiangWeiXinXiList. Each inner list feeds ten tvInfo
        // views.
        List<String> XiangWeiXinXiListGetIndex0 = null;
        List<String> XiangWeiXinXiListGetIndex1 = null;
        List<String> XiangWeiXinXiListGetIndex2 = null;
        List<String> XiangWeiXinXiListGetIndex3 = null;
        List<String> XiangWeiXinXiListGetIndex4 = null;
        List<String> XiangWeiXinXiListGetIndex5 = null;
        List<String> XiangWeiXinXiListGetIndex6 = null;
        List<String> XiangWeiXinXiListGetIndex7 = null;
        List<String> XiangWeiXinXiListGetIndex8 = null;
        List<String> XiangWeiXinXiListGetIndex9 = null;

        // Extracted strings for the XingXingLuoDianList entries. Each name records its list
        // position and the getter that supplied it, which is the only guide to where it ends up.
        String XingXingLuoDianListGetIndex0GetGongWei = null;
        String XingXingLuoDianListGetIndex0GetXingZuo = null;
        String XingXingLuoDianListGetIndex0GetXingXing = null;
        String XingXingLuoDianListGetIndex1GetGongWei = null;
        String XingXingLuoDianListGetIndex1GetXingZuo = null;
        String XingXingLuoDianListGetIndex1GetXingXing = null;
        String XingXingLuoDianListGetIndex2GetGongWei = null;
        String XingXingLuoDianListGetIndex2GetXingZuo = null;
        String XingXingLuoDianListGetIndex2GetXingXing = null;
        String XingXingLuoDianListGetIndex3GetGongWei = null;
        String XingXingLuoDianListGetIndex3GetXingZuo = null;
        String XingXingLuoDianListGetIndex3GetXingXing = null;
        String XingXingLuoDianListGetIndex4GetGongWei = null;
        String XingXingLuoDianListGetIndex4GetXingZuo = null;
        String XingXingLuoDianListGetIndex4GetXingXing = null;
        String XingXingLuoDianListGetIndex5GetGongWei = null;
        String XingXingLuoDianListGetIndex5GetXingZuo = null;
        String XingXingLuoDianListGetIndex5GetXingXing = null;
        String XingXingLuoDianListGetIndex6GetGongWei = null;
        String XingXingLuoDianListGetIndex6GetXingZuo = null;
        String XingXingLuoDianListGetIndex6GetXingXing = null;
        String XingXingLuoDianListGetIndex7GetGongWei = null;
        String XingXingLuoDianListGetIndex7GetXingZuo = null;
        String XingXingLuoDianListGetIndex7GetXingXing = null;
        String XingXingLuoDianListGetIndex8GetGongWei = null;
        String XingXingLuoDianListGetIndex8GetXingZuo = null;
        String XingXingLuoDianListGetIndex8GetXingXing = null;
        String XingXingLuoDianListGetIndex9GetGongWei = null;
        String XingXingLuoDianListGetIndex9GetXingZuo = null;
        String XingXingLuoDianListGetIndex9GetXingXing = null;

        // Extracted strings for the GongWeiXinXiList entries, named by list position and getter.
        String GongWeiXinXiListGetIndex0GetGongWei = null;
        String GongWeiXinXiListGetIndex0GetGongZhuXing = null;
        String GongWeiXinXiListGetIndex0GetGongZhuXingRuGongWei = null;
        String GongWeiXinXiListGetIndex0GetGongZhuXingRuXingZuo = null;
        String GongWeiXinXiListGetIndex1GetGongWei = null;
        String GongWeiXinXiListGetIndex1GetGongZhuXing = null;
        String GongWeiXinXiListGetIndex1GetGongZhuXingRuGongWei = null;
        String GongWeiXinXiListGetIndex1GetGongZhuXingRuXingZuo = null;
        String GongWeiXinXiListGetIndex2GetGongWei = null;
        String GongWeiXinXiListGetIndex2GetGongZhuXing = null;
        String GongWeiXinXiListGetIndex2GetGongZhuXingRuGongWei = null;
        String GongWeiXinXiListGetIndex2GetGongZhuXingRuXingZuo = null;
        String GongWeiXinXiListGetIndex3GetGongWei = null;
        String GongWeiXinXiListGetIndex3GetGongZhuXing = null;
        String GongWeiXinXiListGetIndex3GetGongZhuXingRuGongWei = null;
        String GongWeiXinXiListGetIndex3GetGongZhuXingRuXingZuo = null;
        String GongWeiXinXiListGetIndex4GetGongWei = null;
        String GongWeiXinXiListGetIndex4GetGongZhuXing = null;
        String GongWeiXinXiListGetIndex4GetGongZhuXingRuGongWei = null;
        String GongWeiXinXiListGetIndex4GetGongZhuXingRuXingZuo = null;
        String GongWeiXinXiListGetIndex5GetGongWei = null;
        String GongWeiXinXiListGetIndex5GetGongZhuXing = null;
        String GongWeiXinXiListGetIndex5GetGongZhuXingRuGongWei = null;
        String GongWeiXinXiListGetIndex5GetGongZhuXingRuXingZuo = null;
        String GongWeiXinXiListGetIndex6GetGongWei = null;
        String GongWeiXinXiListGetIndex6GetGongZhuXing = null;
        String GongWeiXinXiListGetIndex6GetGongZhuXingRuGongWei = null;
        String GongWeiXinXiListGetIndex6GetGongZhuXingRuXingZuo = null;
        String GongWeiXinXiListGetIndex7GetGongWei = null;
        String GongWeiXinXiListGetIndex7GetGongZhuXing = null;
        String GongWeiXinXiListGetIndex7GetGongZhuXingRuGongWei = null;
        String GongWeiXinXiListGetIndex7GetGongZhuXingRuXingZuo = null;
        String GongWeiXinXiListGetIndex8GetGongWei = null;
        String GongWeiXinXiListGetIndex8GetGongZhuXing = null;
        String GongWeiXinXiListGetIndex8GetGongZhuXingRuGongWei = null;
        String GongWeiXinXiListGetIndex8GetGongZhuXingRuXingZuo = null;
        String GongWeiXinXiListGetIndex9GetGongWei = null;
        String GongWeiXinXiListGetIndex9GetGongZhuXing = null;
        String GongWeiXinXiListGetIndex9GetGongZhuXingRuGongWei = null;
        String GongWeiXinXiListGetIndex9GetGongZhuXingRuXingZuo = null;
        String GongWeiXinXiListGetIndex10GetGongWei = null;
        String GongWeiXinXiListGetIndex10GetGongZhuXing = null;
        String GongWeiXinXiListGetIndex10GetGongZhuXingRuGongWei = null;
        String GongWeiXinXiListGetIndex10GetGongZhuXingRuXingZuo = null;
        String GongWeiXinXiListGetIndex11GetGongWei = null;
        String GongWeiXinXiListGetIndex11GetGongZhuXing = null;
        String GongWeiXinXiListGetIndex11GetGongZhuXingRuGongWei = null;
        String GongWeiXinXiListGetIndex11GetGongZhuXingRuXingZuo = null;

        // A 10 by 10 grid of strings. For example, XiangWeiXinXiListGetIndex6Get7 is inner list 6,
        // item 7, and it is shown by tvInfo74.
        String XiangWeiXinXiListGetIndex0Get0 = null;
        String XiangWeiXinXiListGetIndex0Get1 = null;
        String XiangWeiXinXiListGetIndex0Get2 = null;
        String XiangWeiXinXiListGetIndex0Get3 = null;
        String XiangWeiXinXiListGetIndex0Get4 = null;
        String XiangWeiXinXiListGetIndex0Get5 = null;
        String XiangWeiXinXiListGetIndex0Get6 = null;
        String XiangWeiXinXiListGetIndex0Get7 = null;
        String XiangWeiXinXiListGetIndex0Get8 = null;
        String XiangWeiXinXiListGetIndex0Get9 = null;
        String XiangWeiXinXiListGetIndex1Get0 = null;
        String XiangWeiXinXiListGetIndex1Get1 = null;
        String XiangWeiXinXiListGetIndex1Get2 = null;
        String XiangWeiXinXiListGetIndex1Get3 = null;
        String XiangWeiXinXiListGetIndex1Get4 = null;
        String XiangWeiXinXiListGetIndex1Get5 = null;
        String XiangWeiXinXiListGetIndex1Get6 = null;
        String XiangWeiXinXiListGetIndex1Get7 = null;
        String XiangWeiXinXiListGetIndex1Get8 = null;
        String XiangWeiXinXiListGetIndex1Get9 = null;
        String XiangWeiXinXiListGetIndex2Get0 = null;
        String XiangWeiXinXiListGetIndex2Get1 = null;
        String XiangWeiXinXiListGetIndex2Get2 = null;
        String XiangWeiXinXiListGetIndex2Get3 = null;
        String XiangWeiXinXiListGetIndex2Get4 = null;
        String XiangWeiXinXiListGetIndex2Get5 = null;
        String XiangWeiXinXiListGetIndex2Get6 = null;
        String XiangWeiXinXiListGetIndex2Get7 = null;
        String XiangWeiXinXiListGetIndex2Get8 = null;
        String XiangWeiXinXiListGetIndex2Get9 = null;
        String XiangWeiXinXiListGetIndex3Get0 = null;
        String XiangWeiXinXiListGetIndex3Get1 = null;
        String XiangWeiXinXiListGetIndex3Get2 = null;
        String XiangWeiXinXiListGetIndex3Get3 = null;
        String XiangWeiXinXiListGetIndex3Get4 = null;
        String XiangWeiXinXiListGetIndex3Get5 = null;
        String XiangWeiXinXiListGetIndex3Get6 = null;
        String XiangWeiXinXiListGetIndex3Get7 = null;
        String XiangWeiXinXiListGetIndex3Get8 = null;
        String XiangWeiXinXiListGetIndex3Get9 = null;
        String XiangWeiXinXiListGetIndex4Get0 = null;
        String XiangWeiXinXiListGetIndex4Get1 = null;
        String XiangWeiXinXiListGetIndex4Get2 = null;
        String XiangWeiXinXiListGetIndex4Get3 = null;
        String XiangWeiXinXiListGetIndex4Get4 = null;
        String XiangWeiXinXiListGetIndex4Get5 = null;
        String XiangWeiXinXiListGetIndex4Get6 = null;
        String XiangWeiXinXiListGetIndex4Get7 = null;
        String XiangWeiXinXiListGetIndex4Get8 = null;
        String XiangWeiXinXiListGetIndex4Get9 = null;
        String XiangWeiXinXiListGetIndex5Get0 = null;
        String XiangWeiXinXiListGetIndex5Get1 = null;
        String XiangWeiXinXiListGetIndex5Get2 = null;
        String XiangWeiXinXiListGetIndex5Get3 = null;
        String XiangWeiXinXiListGetIndex5Get4 = null;
        String XiangWeiXinXiListGetIndex5Get5 = null;
        String XiangWeiXinXiListGetIndex5Get6 = null;
        String XiangWeiXinXiListGetIndex5Get7 = null;
        String XiangWeiXinXiListGetIndex5Get8 = null;
        String XiangWeiXinXiListGetIndex5Get9 = null;
        String XiangWeiXinXiListGetIndex6Get0 = null;
        String XiangWeiXinXiListGetIndex6Get1 = null;
        String XiangWeiXinXiListGetIndex6Get2 = null;
        String XiangWeiXinXiListGetIndex6Get3 = null;
        String XiangWeiXinXiListGetIndex6Get4 = null;
        String XiangWeiXinXiListGetIndex6Get5 = null;
        String XiangWeiXinXiListGetIndex6Get6 = null;
        String XiangWeiXinXiListGetIndex6Get7 = null;
        String XiangWeiXinXiListGetIndex6Get8 = null;
        String XiangWeiXinXiListGetIndex6Get9 = null;
        String XiangWeiXinXiListGetIndex7Get0 = null;
        String XiangWeiXinXiListGetIndex7Get1 = null;
        String XiangWeiXinXiListGetIndex7Get2 = null;
        String XiangWeiXinXiListGetIndex7Get3 = null;
        String XiangWeiXinXiListGetIndex7Get4 = null;
        String XiangWeiXinXiListGetIndex7Get5 = null;
        String XiangWeiXinXiListGetIndex7Get6 = null;
        String XiangWeiXinXiListGetIndex7Get7 = null;
        String XiangWeiXinXiListGetIndex7Get8 = null;
        String XiangWeiXinXiListGetIndex7Get9 = null;
        String XiangWeiXinXiListGetIndex8Get0 = null;
        String XiangWeiXinXiListGetIndex8Get1 = null;
        String XiangWeiXinXiListGetIndex8Get2 = null;
        String XiangWeiXinXiListGetIndex8Get3 = null;
        String XiangWeiXinXiListGetIndex8Get4 = null;
        String XiangWeiXinXiListGetIndex8Get5 = null;
        String XiangWeiXinXiListGetIndex8Get6 = null;
        String XiangWeiXinXiListGetIndex8Get7 = null;
        String XiangWeiXinXiListGetIndex8Get8 = null;
        String XiangWeiXinXiListGetIndex8Get9 = null;
        String XiangWeiXinXiListGetIndex9Get0 = null;
        String XiangWeiXinXiListGetIndex9Get1 = null;
        String XiangWeiXinXiListGetIndex9Get2 = null;
        String XiangWeiXinXiListGetIndex9Get3 = null;
        String XiangWeiXinXiListGetIndex9Get4 = null;
        String XiangWeiXinXiListGetIndex9Get5 = null;
        String XiangWeiXinXiListGetIndex9Get6 = null;
        String XiangWeiXinXiListGetIndex9Get7 = null;
        String XiangWeiXinXiListGetIndex9Get8 = null;
        String XiangWeiXinXiListGetIndex9Get9 = null;

        // Bits 0x1 (MBean value changed), 0x2 (vm replaced) and 0x4 (full invalidate) all lead to
        // the same full re-read. No partial update exists, so any change re-reads and resets every
        // text view below.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // The LiveData is fetched anew on each pass, so a model that returns a different
                // LiveData instance is picked up here.
                vmMBean = model.getMBean();
            }
            // Runs even when vmMBean is null. Slot 0 then follows the current LiveData: an old one
            // stops being observed, and a null one leaves the slot empty. The observation only
            // takes effect while the binding has a lifecycle owner.
            updateLiveDataRegistration(0, vmMBean);

            if (vmMBean != null) {
                // Only the value present at this moment is bound. A value posted later raises flag
                // 0x1 through onChangeMBean and causes a new pass.
                MBeanGetValue = vmMBean.getValue();
            }

            if (MBeanGetValue != null) {
                XingXingLuoDianList = MBeanGetValue.getXingXingLuoDianList();
                GongWeiXinXiList = MBeanGetValue.getGongWeiXinXiList();
                XiangWeiXinXiList = MBeanGetValue.getXiangWeiXinXiList();
            }

            // A non-null list must hold at least 10 entries. List.get throws
            // IndexOutOfBoundsException for positions at or past the size, so a list of 9 fails at
            // the get(9) call and the pass aborts.
            if (XingXingLuoDianList != null) {
                XingXingLuoDianListGetIndex3 = XingXingLuoDianList.get(3);
                XingXingLuoDianListGetIndex6 = XingXingLuoDianList.get(6);
                XingXingLuoDianListGetIndex2 = XingXingLuoDianList.get(2);
                XingXingLuoDianListGetIndex7 = XingXingLuoDianList.get(7);
                XingXingLuoDianListGetIndex1 = XingXingLuoDianList.get(1);
                XingXingLuoDianListGetIndex4 = XingXingLuoDianList.get(4);
                XingXingLuoDianListGetIndex8 = XingXingLuoDianList.get(8);
                XingXingLuoDianListGetIndex9 = XingXingLuoDianList.get(9);
                XingXingLuoDianListGetIndex5 = XingXingLuoDianList.get(5);
                XingXingLuoDianListGetIndex0 = XingXingLuoDianList.get(0);
            }
            // This list needs at least 12 entries, because positions 0 to 11 are read. An 11-entry
            // list throws at get(11), which comes third in this block.
            if (GongWeiXinXiList != null) {
                GongWeiXinXiListGetIndex8 = GongWeiXinXiList.get(8);
                GongWeiXinXiListGetIndex4 = GongWeiXinXiList.get(4);
                GongWeiXinXiListGetIndex0 = GongWeiXinXiList.get(0);
                GongWeiXinXiListGetIndex5 = GongWeiXinXiList.get(5);
                GongWeiXinXiListGetIndex1 = GongWeiXinXiList.get(1);
                GongWeiXinXiListGetIndex6 = GongWeiXinXiList.get(6);
                GongWeiXinXiListGetIndex11 = GongWeiXinXiList.get(11);
                GongWeiXinXiListGetIndex2 = GongWeiXinXiList.get(2);
                GongWeiXinXiListGetIndex9 = GongWeiXinXiList.get(9);
                GongWeiXinXiListGetIndex7 = GongWeiXinXiList.get(7);
                GongWeiXinXiListGetIndex10 = GongWeiXinXiList.get(10);
                GongWeiXinXiListGetIndex3 = GongWeiXinXiList.get(3);
            }
            // Needs at least 10 inner lists. Each non-null inner list must in turn hold at least
            // 10 strings for the per-item reads further down.
            if (XiangWeiXinXiList != null) {
                XiangWeiXinXiListGetIndex0 = XiangWeiXinXiList.get(0);
                XiangWeiXinXiListGetIndex7 = XiangWeiXinXiList.get(7);
                XiangWeiXinXiListGetIndex4 = XiangWeiXinXiList.get(4);
                XiangWeiXinXiListGetIndex1 = XiangWeiXinXiList.get(1);
                XiangWeiXinXiListGetIndex5 = XiangWeiXinXiList.get(5);
                XiangWeiXinXiListGetIndex2 = XiangWeiXinXiList.get(2);
                XiangWeiXinXiListGetIndex6 = XiangWeiXinXiList.get(6);
                XiangWeiXinXiListGetIndex9 = XiangWeiXinXiList.get(9);
                XiangWeiXinXiListGetIndex8 = XiangWeiXinXiList.get(8);
                XiangWeiXinXiListGetIndex3 = XiangWeiXinXiList.get(3);
            }

            // A null entry only skips its own getters. Its three views receive null while the
            // other entries still bind normally.
            if (XingXingLuoDianListGetIndex3 != null) {
                XingXingLuoDianListGetIndex3GetGongWei = XingXingLuoDianListGetIndex3.getGongWei();
                XingXingLuoDianListGetIndex3GetXingZuo = XingXingLuoDianListGetIndex3.getXingZuo();
                XingXingLuoDianListGetIndex3GetXingXing = XingXingLuoDianListGetIndex3.getXingXing();
            }
            if (XingXingLuoDianListGetIndex6 != null) {
                XingXingLuoDianListGetIndex6GetGongWei = XingXingLuoDianListGetIndex6.getGongWei();
                XingXingLuoDianListGetIndex6GetXingZuo = XingXingLuoDianListGetIndex6.getXingZuo();
                XingXingLuoDianListGetIndex6GetXingXing = XingXingLuoDianListGetIndex6.getXingXing();
            }
            if (XingXingLuoDianListGetIndex2 != null) {
                XingXingLuoDianListGetIndex2GetXingZuo = XingXingLuoDianListGetIndex2.getXingZuo();
                XingXingLuoDianListGetIndex2GetGongWei = XingXingLuoDianListGetIndex2.getGongWei();
                XingXingLuoDianListGetIndex2GetXingXing = XingXingLuoDianListGetIndex2.getXingXing();
            }
            if (XingXingLuoDianListGetIndex7 != null) {
                XingXingLuoDianListGetIndex7GetGongWei = XingXingLuoDianListGetIndex7.getGongWei();
                XingXingLuoDianListGetIndex7GetXingXing = XingXingLuoDianListGetIndex7.getXingXing();
                XingXingLuoDianListGetIndex7GetXingZuo = XingXingLuoDianListGetIndex7.getXingZuo();
            }
            if (XingXingLuoDianListGetIndex1 != null) {
                XingXingLuoDianListGetIndex1GetXingXing = XingXingLuoDianListGetIndex1.getXingXing();
                XingXingLuoDianListGetIndex1GetGongWei = XingXingLuoDianListGetIndex1.getGongWei();
                XingXingLuoDianListGetIndex1GetXingZuo = XingXingLuoDianListGetIndex1.getXingZuo();
            }
            if (XingXingLuoDianListGetIndex4 != null) {
                XingXingLuoDianListGetIndex4GetXingXing = XingXingLuoDianListGetIndex4.getXingXing();
                XingXingLuoDianListGetIndex4GetGongWei = XingXingLuoDianListGetIndex4.getGongWei();
                XingXingLuoDianListGetIndex4GetXingZuo = XingXingLuoDianListGetIndex4.getXingZuo();
            }
            if (XingXingLuoDianListGetIndex8 != null) {
                XingXingLuoDianListGetIndex8GetXingZuo = XingXingLuoDianListGetIndex8.getXingZuo();
                XingXingLuoDianListGetIndex8GetXingXing = XingXingLuoDianListGetIndex8.getXingXing();
                XingXingLuoDianListGetIndex8GetGongWei = XingXingLuoDianListGetIndex8.getGongWei();
            }
            if (XingXingLuoDianListGetIndex9 != null) {
                XingXingLuoDianListGetIndex9GetGongWei = XingXingLuoDianListGetIndex9.getGongWei();
                XingXingLuoDianListGetIndex9GetXingXing = XingXingLuoDianListGetIndex9.getXingXing();
                XingXingLuoDianListGetIndex9GetXingZuo = XingXingLuoDianListGetIndex9.getXingZuo();
            }
            if (XingXingLuoDianListGetIndex5 != null) {
                XingXingLuoDianListGetIndex5GetXingZuo = XingXingLuoDianListGetIndex5.getXingZuo();
                XingXingLuoDianListGetIndex5GetGongWei = XingXingLuoDianListGetIndex5.getGongWei();
                XingXingLuoDianListGetIndex5GetXingXing = XingXingLuoDianListGetIndex5.getXingXing();
            }
            if (XingXingLuoDianListGetIndex0 != null) {
                XingXingLuoDianListGetIndex0GetXingXing = XingXingLuoDianListGetIndex0.getXingXing();
                XingXingLuoDianListGetIndex0GetGongWei = XingXingLuoDianListGetIndex0.getGongWei();
                XingXingLuoDianListGetIndex0GetXingZuo = XingXingLuoDianListGetIndex0.getXingZuo();
            }

            // Same null guard per entry as above. A null GongWeiXinXiList entry blanks exactly
            // four views in the second section.
            if (GongWeiXinXiListGetIndex8 != null) {
                GongWeiXinXiListGetIndex8GetGongWei = GongWeiXinXiListGetIndex8.getGongWei();
                GongWeiXinXiListGetIndex8GetGongZhuXingRuGongWei = GongWeiXinXiListGetIndex8.getGongZhuXingRuGongWei();
                GongWeiXinXiListGetIndex8GetGongZhuXing = GongWeiXinXiListGetIndex8.getGongZhuXing();
                GongWeiXinXiListGetIndex8GetGongZhuXingRuXingZuo = GongWeiXinXiListGetIndex8.getGongZhuXingRuXingZuo();
            }
            if (GongWeiXinXiListGetIndex4 != null) {
                GongWeiXinXiListGetIndex4GetGongZhuXingRuXingZuo = GongWeiXinXiListGetIndex4.getGongZhuXingRuXingZuo();
                GongWeiXinXiListGetIndex4GetGongZhuXing = GongWeiXinXiListGetIndex4.getGongZhuXing();
                GongWeiXinXiListGetIndex4GetGongWei = GongWeiXinXiListGetIndex4.getGongWei();
                GongWeiXinXiListGetIndex4GetGongZhuXingRuGongWei = GongWeiXinXiListGetIndex4.getGongZhuXingRuGongWei();
            }
            if (GongWeiXinXiListGetIndex0 != null) {
                GongWeiXinXiListGetIndex0GetGongZhuXing = GongWeiXinXiListGetIndex0.getGongZhuXing();
                GongWeiXinXiListGetIndex0GetGongZhuXingRuXingZuo = GongWeiXinXiListGetIndex0.getGongZhuXingRuXingZuo();
                GongWeiXinXiListGetIndex0GetGongZhuXingRuGongWei = GongWeiXinXiListGetIndex0.getGongZhuXingRuGongWei();
                GongWeiXinXiListGetIndex0GetGongWei = GongWeiXinXiListGetIndex0.getGongWei();
            }
            if (GongWeiXinXiListGetIndex5 != null) {
                GongWeiXinXiListGetIndex5GetGongWei = GongWeiXinXiListGetIndex5.getGongWei();
                GongWeiXinXiListGetIndex5GetGongZhuXing = GongWeiXinXiListGetIndex5.getGongZhuXing();
                GongWeiXinXiListGetIndex5GetGongZhuXingRuGongWei = GongWeiXinXiListGetIndex5.getGongZhuXingRuGongWei();
                GongWeiXinXiListGetIndex5GetGongZhuXingRuXingZuo = GongWeiXinXiListGetIndex5.getGongZhuXingRuXingZuo();
            }
            if (GongWeiXinXiListGetIndex1 != null) {
                GongWeiXinXiListGetIndex1GetGongZhuXingRuGongWei = GongWeiXinXiListGetIndex1.getGongZhuXingRuGongWei();
                GongWeiXinXiListGetIndex1GetGongWei = GongWeiXinXiListGetIndex1.getGongWei();
                GongWeiXinXiListGetIndex1GetGongZhuXing = GongWeiXinXiListGetIndex1.getGongZhuXing();
                GongWeiXinXiListGetIndex1GetGongZhuXingRuXingZuo = GongWeiXinXiListGetIndex1.getGongZhuXingRuXingZuo();
            }
            if (GongWeiXinXiListGetIndex6 != null) {
                GongWeiXinXiListGetIndex6GetGongZhuXing = GongWeiXinXiListGetIndex6.getGongZhuXing();
                GongWeiXinXiListGetIndex6GetGongZhuXingRuXingZuo = GongWeiXinXiListGetIndex6.getGongZhuXingRuXingZuo();
                GongWeiXinXiListGetIndex6GetGongZhuXingRuGongWei = GongWeiXinXiListGetIndex6.getGongZhuXingRuGongWei();
                GongWeiXinXiListGetIndex6GetGongWei = GongWeiXinXiListGetIndex6.getGongWei();
            }
            if (GongWeiXinXiListGetIndex11 != null) {
                GongWeiXinXiListGetIndex11GetGongZhuXing = GongWeiXinXiListGetIndex11.getGongZhuXing();
                GongWeiXinXiListGetIndex11GetGongWei = GongWeiXinXiListGetIndex11.getGongWei();
                GongWeiXinXiListGetIndex11GetGongZhuXingRuGongWei = GongWeiXinXiListGetIndex11.getGongZhuXingRuGongWei();
                GongWeiXinXiListGetIndex11GetGongZhuXingRuXingZuo = GongWeiXinXiListGetIndex11.getGongZhuXingRuXingZuo();
            }
            if (GongWeiXinXiListGetIndex2 != null) {
                GongWeiXinXiListGetIndex2GetGongWei = GongWeiXinXiListGetIndex2.getGongWei();
                GongWeiXinXiListGetIndex2GetGongZhuXing = GongWeiXinXiListGetIndex2.getGongZhuXing();
                GongWeiXinXiListGetIndex2GetGongZhuXingRuGongWei = GongWeiXinXiListGetIndex2.getGongZhuXingRuGongWei();
                GongWeiXinXiListGetIndex2GetGongZhuXingRuXingZuo = GongWeiXinXiListGetIndex2.getGongZhuXingRuXingZuo();
            }
            if (GongWeiXinXiListGetIndex9 != null) {
                GongWeiXinXiListGetIndex9GetGongZhuXing = GongWeiXinXiListGetIndex9.getGongZhuXing();
                GongWeiXinXiListGetIndex9GetGongZhuXingRuGongWei = GongWeiXinXiListGetIndex9.getGongZhuXingRuGongWei();
                GongWeiXinXiListGetIndex9GetGongZhuXingRuXingZuo = GongWeiXinXiListGetIndex9.getGongZhuXingRuXingZuo();
                GongWeiXinXiListGetIndex9GetGongWei = GongWeiXinXiListGetIndex9.getGongWei();
            }
            if (GongWeiXinXiListGetIndex7 != null) {
                GongWeiXinXiListGetIndex7GetGongZhuXing = GongWeiXinXiListGetIndex7.getGongZhuXing();
                GongWeiXinXiListGetIndex7GetGongZhuXingRuGongWei = GongWeiXinXiListGetIndex7.getGongZhuXingRuGongWei();
                GongWeiXinXiListGetIndex7GetGongWei = GongWeiXinXiListGetIndex7.getGongWei();
                GongWeiXinXiListGetIndex7GetGongZhuXingRuXingZuo = GongWeiXinXiListGetIndex7.getGongZhuXingRuXingZuo();
            }
            if (GongWeiXinXiListGetIndex10 != null) {
                GongWeiXinXiListGetIndex10GetGongZhuXingRuGongWei = GongWeiXinXiListGetIndex10.getGongZhuXingRuGongWei();
                GongWeiXinXiListGetIndex10GetGongZhuXingRuXingZuo = GongWeiXinXiListGetIndex10.getGongZhuXingRuXingZuo();
                GongWeiXinXiListGetIndex10GetGongZhuXing = GongWeiXinXiListGetIndex10.getGongZhuXing();
                GongWeiXinXiListGetIndex10GetGongWei = GongWeiXinXiListGetIndex10.getGongWei();
            }
            if (GongWeiXinXiListGetIndex3 != null) {
                GongWeiXinXiListGetIndex3GetGongWei = GongWeiXinXiListGetIndex3.getGongWei();
                GongWeiXinXiListGetIndex3GetGongZhuXingRuXingZuo = GongWeiXinXiListGetIndex3.getGongZhuXingRuXingZuo();
                GongWeiXinXiListGetIndex3GetGongZhuXing = GongWeiXinXiListGetIndex3.getGongZhuXing();
                GongWeiXinXiListGetIndex3GetGongZhuXingRuGongWei = GongWeiXinXiListGetIndex3.getGongZhuXingRuGongWei();
            }

            // Each inner list is read at items 0 to 9 in shuffled order. Order does not matter,
            // since these reads have no side effects here, but any short inner list throws.
            if (XiangWeiXinXiListGetIndex0 != null) {
                XiangWeiXinXiListGetIndex0Get7 = XiangWeiXinXiListGetIndex0.get(7);
                XiangWeiXinXiListGetIndex0Get3 = XiangWeiXinXiListGetIndex0.get(3);
                XiangWeiXinXiListGetIndex0Get6 = XiangWeiXinXiListGetIndex0.get(6);
                XiangWeiXinXiListGetIndex0Get2 = XiangWeiXinXiListGetIndex0.get(2);
                XiangWeiXinXiListGetIndex0Get5 = XiangWeiXinXiListGetIndex0.get(5);
                XiangWeiXinXiListGetIndex0Get1 = XiangWeiXinXiListGetIndex0.get(1);
                XiangWeiXinXiListGetIndex0Get8 = XiangWeiXinXiListGetIndex0.get(8);
                XiangWeiXinXiListGetIndex0Get4 = XiangWeiXinXiListGetIndex0.get(4);
                XiangWeiXinXiListGetIndex0Get0 = XiangWeiXinXiListGetIndex0.get(0);
                XiangWeiXinXiListGetIndex0Get9 = XiangWeiXinXiListGetIndex0.get(9);
            }
            if (XiangWeiXinXiListGetIndex7 != null) {
                XiangWeiXinXiListGetIndex7Get2 = XiangWeiXinXiListGetIndex7.get(2);
                XiangWeiXinXiListGetIndex7Get6 = XiangWeiXinXiListGetIndex7.get(6);
                XiangWeiXinXiListGetIndex7Get3 = XiangWeiXinXiListGetIndex7.get(3);
                XiangWeiXinXiListGetIndex7Get7 = XiangWeiXinXiListGetIndex7.get(7);
                XiangWeiXinXiListGetIndex7Get4 = XiangWeiXinXiListGetIndex7.get(4);
                XiangWeiXinXiListGetIndex7Get8 = XiangWeiXinXiListGetIndex7.get(8);
                XiangWeiXinXiListGetIndex7Get1 = XiangWeiXinXiListGetIndex7.get(1);
                XiangWeiXinXiListGetIndex7Get5 = XiangWeiXinXiListGetIndex7.get(5);
                XiangWeiXinXiListGetIndex7Get0 = XiangWeiXinXiListGetIndex7.get(0);
                XiangWeiXinXiListGetIndex7Get9 = XiangWeiXinXiListGetIndex7.get(9);
            }
            if (XiangWeiXinXiListGetIndex4 != null) {
                XiangWeiXinXiListGetIndex4Get0 = XiangWeiXinXiListGetIndex4.get(0);
                XiangWeiXinXiListGetIndex4Get7 = XiangWeiXinXiListGetIndex4.get(7);
                XiangWeiXinXiListGetIndex4Get3 = XiangWeiXinXiListGetIndex4.get(3);
                XiangWeiXinXiListGetIndex4Get1 = XiangWeiXinXiListGetIndex4.get(1);
                XiangWeiXinXiListGetIndex4Get6 = XiangWeiXinXiListGetIndex4.get(6);
                XiangWeiXinXiListGetIndex4Get2 = XiangWeiXinXiListGetIndex4.get(2);
                XiangWeiXinXiListGetIndex4Get9 = XiangWeiXinXiListGetIndex4.get(9);
                XiangWeiXinXiListGetIndex4Get5 = XiangWeiXinXiListGetIndex4.get(5);
                XiangWeiXinXiListGetIndex4Get8 = XiangWeiXinXiListGetIndex4.get(8);
                XiangWeiXinXiListGetIndex4Get4 = XiangWeiXinXiListGetIndex4.get(4);
            }
            if (XiangWeiXinXiListGetIndex1 != null) {
                XiangWeiXinXiListGetIndex1Get5 = XiangWeiXinXiListGetIndex1.get(5);
                XiangWeiXinXiListGetIndex1Get2 = XiangWeiXinXiListGetIndex1.get(2);
                XiangWeiXinXiListGetIndex1Get9 = XiangWeiXinXiListGetIndex1.get(9);
                XiangWeiXinXiListGetIndex1Get6 = XiangWeiXinXiListGetIndex1.get(6);
                XiangWeiXinXiListGetIndex1Get1 = XiangWeiXinXiListGetIndex1.get(1);
                XiangWeiXinXiListGetIndex1Get7 = XiangWeiXinXiListGetIndex1.get(7);
                XiangWeiXinXiListGetIndex1Get4 = XiangWeiXinXiListGetIndex1.get(4);
                XiangWeiXinXiListGetIndex1Get0 = XiangWeiXinXiListGetIndex1.get(0);
                XiangWeiXinXiListGetIndex1Get8 = XiangWeiXinXiListGetIndex1.get(8);
                XiangWeiXinXiListGetIndex1Get3 = XiangWeiXinXiListGetIndex1.get(3);
            }
            if (XiangWeiXinXiListGetIndex5 != null) {
                XiangWeiXinXiListGetIndex5Get2 = XiangWeiXinXiListGetIndex5.get(2);
                XiangWeiXinXiListGetIndex5Get9 = XiangWeiXinXiListGetIndex5.get(9);
                XiangWeiXinXiListGetIndex5Get6 = XiangWeiXinXiListGetIndex5.get(6);
                XiangWeiXinXiListGetIndex5Get1 = XiangWeiXinXiListGetIndex5.get(1);
                XiangWeiXinXiListGetIndex5Get5 = XiangWeiXinXiListGetIndex5.get(5);
                XiangWeiXinXiListGetIndex5Get0 = XiangWeiXinXiListGetIndex5.get(0);
                XiangWeiXinXiListGetIndex5Get8 = XiangWeiXinXiListGetIndex5.get(8);
                XiangWeiXinXiListGetIndex5Get4 = XiangWeiXinXiListGetIndex5.get(4);
                XiangWeiXinXiListGetIndex5Get3 = XiangWeiXinXiListGetIndex5.get(3);
                XiangWeiXinXiListGetIndex5Get7 = XiangWeiXinXiListGetIndex5.get(7);
            }
            if (XiangWeiXinXiListGetIndex2 != null) {
                XiangWeiXinXiListGetIndex2Get0 = XiangWeiXinXiListGetIndex2.get(0);
                XiangWeiXinXiListGetIndex2Get7 = XiangWeiXinXiListGetIndex2.get(7);
                XiangWeiXinXiListGetIndex2Get3 = XiangWeiXinXiListGetIndex2.get(3);
                XiangWeiXinXiListGetIndex2Get8 = XiangWeiXinXiListGetIndex2.get(8);
                XiangWeiXinXiListGetIndex2Get4 = XiangWeiXinXiListGetIndex2.get(4);
                XiangWeiXinXiListGetIndex2Get9 = XiangWeiXinXiListGetIndex2.get(9);
                XiangWeiXinXiListGetIndex2Get5 = XiangWeiXinXiListGetIndex2.get(5);
                XiangWeiXinXiListGetIndex2Get1 = XiangWeiXinXiListGetIndex2.get(1);
                XiangWeiXinXiListGetIndex2Get6 = XiangWeiXinXiListGetIndex2.get(6);
                // Position 2 of this inner list is read a second time. The variable ends with the
                // same element as the earlier read at get(2).
                XiangWeiXinXiListGetIndex2Get2 = XiangWeiXinXiListGetIndex2.get(2);
            }
            if (XiangWeiXinXiListGetIndex6 != null) {
                XiangWeiXinXiListGetIndex6Get4 = XiangWeiXinXiListGetIndex6.get(4);
                XiangWeiXinXiListGetIndex6Get7 = XiangWeiXinXiListGetIndex6.get(7);
                XiangWeiXinXiListGetIndex6Get0 = XiangWeiXinXiListGetIndex6.get(0);
                XiangWeiXinXiListGetIndex6Get3 = XiangWeiXinXiListGetIndex6.get(3);
                XiangWeiXinXiListGetIndex6Get8 = XiangWeiXinXiListGetIndex6.get(8);
                XiangWeiXinXiListGetIndex6Get2 = XiangWeiXinXiListGetIndex6.get(2);
                XiangWeiXinXiListGetIndex6Get9 = XiangWeiXinXiListGetIndex6.get(9);
                XiangWeiXinXiListGetIndex6Get5 = XiangWeiXinXiListGetIndex6.get(5);
                XiangWeiXinXiListGetIndex6Get1 = XiangWeiXinXiListGetIndex6.get(1);
                XiangWeiXinXiListGetIndex6Get6 = XiangWeiXinXiListGetIndex6.get(6);
            }
            if (XiangWeiXinXiListGetIndex9 != null) {
                XiangWeiXinXiListGetIndex9Get6 = XiangWeiXinXiListGetIndex9.get(6);
                XiangWeiXinXiListGetIndex9Get3 = XiangWeiXinXiListGetIndex9.get(3);
                XiangWeiXinXiListGetIndex9Get5 = XiangWeiXinXiListGetIndex9.get(5);
                XiangWeiXinXiListGetIndex9Get9 = XiangWeiXinXiListGetIndex9.get(9);
                XiangWeiXinXiListGetIndex9Get0 = XiangWeiXinXiListGetIndex9.get(0);
                XiangWeiXinXiListGetIndex9Get4 = XiangWeiXinXiListGetIndex9.get(4);
                XiangWeiXinXiListGetIndex9Get1 = XiangWeiXinXiListGetIndex9.get(1);
                XiangWeiXinXiListGetIndex9Get8 = XiangWeiXinXiListGetIndex9.get(8);
                XiangWeiXinXiListGetIndex9Get7 = XiangWeiXinXiListGetIndex9.get(7);
                XiangWeiXinXiListGetIndex9Get2 = XiangWeiXinXiListGetIndex9.get(2);
            }
            if (XiangWeiXinXiListGetIndex8 != null) {
                XiangWeiXinXiListGetIndex8Get4 = XiangWeiXinXiListGetIndex8.get(4);
                XiangWeiXinXiListGetIndex8Get0 = XiangWeiXinXiListGetIndex8.get(0);
                XiangWeiXinXiListGetIndex8Get7 = XiangWeiXinXiListGetIndex8.get(7);
                XiangWeiXinXiListGetIndex8Get5 = XiangWeiXinXiListGetIndex8.get(5);
                XiangWeiXinXiListGetIndex8Get1 = XiangWeiXinXiListGetIndex8.get(1);
                XiangWeiXinXiListGetIndex8Get6 = XiangWeiXinXiListGetIndex8.get(6);
                XiangWeiXinXiListGetIndex8Get2 = XiangWeiXinXiListGetIndex8.get(2);
                XiangWeiXinXiListGetIndex8Get9 = XiangWeiXinXiListGetIndex8.get(9);
                XiangWeiXinXiListGetIndex8Get3 = XiangWeiXinXiListGetIndex8.get(3);
                XiangWeiXinXiListGetIndex8Get8 = XiangWeiXinXiListGetIndex8.get(8);
            }
            if (XiangWeiXinXiListGetIndex3 != null) {
                XiangWeiXinXiListGetIndex3Get9 = XiangWeiXinXiListGetIndex3.get(9);
                XiangWeiXinXiListGetIndex3Get6 = XiangWeiXinXiListGetIndex3.get(6);
                XiangWeiXinXiListGetIndex3Get2 = XiangWeiXinXiListGetIndex3.get(2);
                XiangWeiXinXiListGetIndex3Get8 = XiangWeiXinXiListGetIndex3.get(8);
                XiangWeiXinXiListGetIndex3Get3 = XiangWeiXinXiListGetIndex3.get(3);
                XiangWeiXinXiListGetIndex3Get0 = XiangWeiXinXiListGetIndex3.get(0);
                XiangWeiXinXiListGetIndex3Get7 = XiangWeiXinXiListGetIndex3.get(7);
                XiangWeiXinXiListGetIndex3Get4 = XiangWeiXinXiListGetIndex3.get(4);
                XiangWeiXinXiListGetIndex3Get1 = XiangWeiXinXiListGetIndex3.get(1);
                XiangWeiXinXiListGetIndex3Get5 = XiangWeiXinXiListGetIndex3.get(5);
            }
        }

        // Only a pass that includes the invalidateAll bit rounds the three section containers, so
        // later value updates do not repeat the setRound calls.
        if ((dirtyFlags & 0x4L) != 0) {
            // All three sections get the same value, 5.0F, passed to CommonBindingExt.setRound.
            CommonBindingExt.setRound(this.layoutSection1, 5.0F);
            CommonBindingExt.setRound(this.layoutSection2, 5.0F);
            CommonBindingExt.setRound(this.layoutSection3, 5.0F);
        }
        // Same mask as the extraction block, so the texts are pushed exactly when they were
        // recomputed. Any null from the steps above reaches the view as null, which leaves it
        // showing no text.
        if ((dirtyFlags & 0x7L) != 0) {
            // The order of these calls follows the bindings-array order rather than any data
            // order. The source list and position in each variable name is what ties a view to its
            // data.
            TextViewBindingAdapter.setText(this.tvPalaceValue7, XingXingLuoDianListGetIndex2GetGongWei);
            TextViewBindingAdapter.setText(this.tvInfo74, XiangWeiXinXiListGetIndex6Get7);
            TextViewBindingAdapter.setText(this.tvInfo77, XiangWeiXinXiListGetIndex6Get8);
            TextViewBindingAdapter.setText(this.tvInfo79, XiangWeiXinXiListGetIndex6Get9);
            TextViewBindingAdapter.setText(this.tvInfo1, XiangWeiXinXiListGetIndex7Get0);
            TextViewBindingAdapter.setText(this.tvInfo13, XiangWeiXinXiListGetIndex7Get1);
            TextViewBindingAdapter.setText(this.tvInfo0, XiangWeiXinXiListGetIndex7Get2);
            TextViewBindingAdapter.setText(this.tvInfo31, XiangWeiXinXiListGetIndex7Get3);
            TextViewBindingAdapter.setText(this.tvInfo33, XiangWeiXinXiListGetIndex7Get4);
            TextViewBindingAdapter.setText(this.tvInfo35, XiangWeiXinXiListGetIndex7Get5);
            TextViewBindingAdapter.setText(this.tvInfo30, XiangWeiXinXiListGetIndex7Get6);
            // The XingXingLuoDianList views are interleaved with the tvInfo views. This one takes
            // entry 3's getXingXing(), while tvSignValue5 and tvPalaceValue5 take the same entry's
            // getXingZuo() and getGongWei().
            TextViewBindingAdapter.setText(this.tvStarValue0, XingXingLuoDianListGetIndex3GetXingXing);
            TextViewBindingAdapter.setText(this.tvInfo32, XiangWeiXinXiListGetIndex7Get7);
            TextViewBindingAdapter.setText(this.tvInfo34, XiangWeiXinXiListGetIndex7Get8);
            TextViewBindingAdapter.setText(this.tvInfo37, XiangWeiXinXiListGetIndex7Get9);
            // Entry 8 of XiangWeiXinXiList goes to tvInfo93, 95, 97, 99, 92, 94, 96, 90, 98 and 10
            // for items 0 to 9. The mapping is neither sequential nor tied to the digits in the
            // names.
            TextViewBindingAdapter.setText(this.tvInfo93, XiangWeiXinXiListGetIndex8Get0);
            TextViewBindingAdapter.setText(this.tvInfo95, XiangWeiXinXiListGetIndex8Get1);
            TextViewBindingAdapter.setText(this.tvInfo97, XiangWeiXinXiListGetIndex8Get2);
            TextViewBindingAdapter.setText(this.tvInfo99, XiangWeiXinXiListGetIndex8Get3);
            TextViewBindingAdapter.setText(this.tvInfo92, XiangWeiXinXiListGetIndex8Get4);
            TextViewBindingAdapter.setText(this.tvInfo94, XiangWeiXinXiListGetIndex8Get5);
            TextViewBindingAdapter.setText(this.tvInfo96, XiangWeiXinXiListGetIndex8Get6);
            TextViewBindingAdapter.setText(this.tvSignValue5, XingXingLuoDianListGetIndex3GetXingZuo);
            TextViewBindingAdapter.setText(this.tvInfo90, XiangWeiXinXiListGetIndex8Get7);
            TextViewBindingAdapter.setText(this.tvInfo98, XiangWeiXinXiListGetIndex8Get8);
            TextViewBindingAdapter.setText(this.tvInfo10, XiangWeiXinXiListGetIndex8Get9);
            TextViewBindingAdapter.setText(this.tvInfo86, XiangWeiXinXiListGetIndex9Get0);
            TextViewBindingAdapter.setText(this.tvInfo88, XiangWeiXinXiListGetIndex9Get1);
            TextViewBindingAdapter.setText(this.tvInfo19, XiangWeiXinXiListGetIndex9Get2);
            TextViewBindingAdapter.setText(this.tvInfo83, XiangWeiXinXiListGetIndex9Get3);
            TextViewBindingAdapter.setText(this.tvInfo87, XiangWeiXinXiListGetIndex9Get4);
            TextViewBindingAdapter.setText(this.tvInfo84, XiangWeiXinXiListGetIndex9Get5);
            TextViewBindingAdapter.setText(this.tvInfo82, XiangWeiXinXiListGetIndex9Get6);
            TextViewBindingAdapter.setText(this.tvPalaceValue5, XingXingLuoDianListGetIndex3GetGongWei);
            TextViewBindingAdapter.setText(this.tvInfo91, XiangWeiXinXiListGetIndex9Get7);
            TextViewBindingAdapter.setText(this.tvInfo89, XiangWeiXinXiListGetIndex9Get8);
            TextViewBindingAdapter.setText(this.tvInfo85, XiangWeiXinXiListGetIndex9Get9);
            // From here on, GongWeiXinXiList entries 0 to 11 fill the second section in list
            // order, four views per entry. For example, entry 0 feeds tvPalaceValue2,
            // tvLordSignValue7, tvLordValue2 and tvLordPalaceValue3.
            TextViewBindingAdapter.setText(this.tvPalaceValue2, GongWeiXinXiListGetIndex0GetGongWei);
            TextViewBindingAdapter.setText(this.tvLordSignValue7, GongWeiXinXiListGetIndex0GetGongZhuXingRuXingZuo);
            TextViewBindingAdapter.setText(this.tvLordValue2, GongWeiXinXiListGetIndex0GetGongZhuXing);
            TextViewBindingAdapter.setText(this.tvLordPalaceValue3, GongWeiXinXiListGetIndex0GetGongZhuXingRuGongWei);
            TextViewBindingAdapter.setText(this.tvPalaceValue17, GongWeiXinXiListGetIndex1GetGongWei);
            TextViewBindingAdapter.setText(this.tvLordSignValue3, GongWeiXinXiListGetIndex1GetGongZhuXingRuXingZuo);
            TextViewBindingAdapter.setText(this.tvStarValue6, XingXingLuoDianListGetIndex4GetXingXing);
            TextViewBindingAdapter.setText(this.tvLordValue4, GongWeiXinXiListGetIndex1GetGongZhuXing);
            TextViewBindingAdapter.setText(this.tvLordPalaceValue5, GongWeiXinXiListGetIndex1GetGongZhuXingRuGongWei);
            TextViewBindingAdapter.setText(this.tvPalaceValue19, GongWeiXinXiListGetIndex2GetGongWei);
            TextViewBindingAdapter.setText(this.tvLordSignValue4, GongWeiXinXiListGetIndex2GetGongZhuXingRuXingZuo);
            TextViewBindingAdapter.setText(this.tvLordValue7, GongWeiXinXiListGetIndex2GetGongZhuXing);
            TextViewBindingAdapter.setText(this.tvLordPalaceValue8, GongWeiXinXiListGetIndex2GetGongZhuXingRuGongWei);
            TextViewBindingAdapter.setText(this.tvPalaceValue21, GongWeiXinXiListGetIndex3GetGongWei);
            TextViewBindingAdapter.setText(this.tvLordSignValue11, GongWeiXinXiListGetIndex3GetGongZhuXingRuXingZuo);
            TextViewBindingAdapter.setText(this.tvLordValue11, GongWeiXinXiListGetIndex3GetGongZhuXing);
            TextViewBindingAdapter.setText(this.tvLordPalaceValue0, GongWeiXinXiListGetIndex3GetGongZhuXingRuGongWei);
            TextViewBindingAdapter.setText(this.tvSignValue3, XingXingLuoDianListGetIndex4GetXingZuo);
            TextViewBindingAdapter.setText(this.tvPalaceValue15, GongWeiXinXiListGetIndex4GetGongWei);
            TextViewBindingAdapter.setText(this.tvLordSignValue6, GongWeiXinXiListGetIndex4GetGongZhuXingRuXingZuo);
            TextViewBindingAdapter.setText(this.tvLordValue1, GongWeiXinXiListGetIndex4GetGongZhuXing);
            TextViewBindingAdapter.setText(this.tvLordPalaceValue1, GongWeiXinXiListGetIndex4GetGongZhuXingRuGongWei);
            TextViewBindingAdapter.setText(this.tvPalaceValue16, GongWeiXinXiListGetIndex5GetGongWei);
            TextViewBindingAdapter.setText(this.tvLordSignValue0, GongWeiXinXiListGetIndex5GetGongZhuXingRuXingZuo);
            TextViewBindingAdapter.setText(this.tvLordValue3, GongWeiXinXiListGetIndex5GetGongZhuXing);
            TextViewBindingAdapter.setText(this.tvLordPalaceValue4, GongWeiXinXiListGetIndex5GetGongZhuXingRuGongWei);
            TextViewBindingAdapter.setText(this.tvPalaceValue3, GongWeiXinXiListGetIndex6GetGongWei);
            TextViewBindingAdapter.setText(this.tvLordSignValue8, GongWeiXinXiListGetIndex6GetGongZhuXingRuXingZuo);
            // XingXingLuoDianList entry 4 finishes here. Its getXingXing(), getXingZuo() and
            // getGongWei() texts are shown by tvStarValue6, tvSignValue3 and tvPalaceValue10.
            TextViewBindingAdapter.setText(this.tvPalaceValue10, XingXingLuoDianListGetIndex4GetGongWei);
            TextViewBindingAdapter.setText(this.tvLordValue5, GongWeiXinXiListGetIndex6GetGongZhuXing);
            TextViewBindingAdapter.setText(this.tvLordPalaceValue6, GongWeiXinXiListGetIndex6GetGongZhuXingRuGongWei);
            TextViewBindingAdapter.setText(this.tvPalaceValue20, GongWeiXinXiListGetIndex7GetGongWei);
            TextViewBindingAdapter.setText(this.tvLordSignValue5, GongWeiXinXiListGetIndex7GetGongZhuXingRuXingZuo);
            TextViewBindingAdapter.setText(this.tvLordValue9, GongWeiXinXiListGetIndex7GetGongZhuXing);
            TextViewBindingAdapter.setText(this.tvLordPalaceValue10, GongWeiXinXiListGetIndex7GetGongZhuXingRuGongWei);
            TextViewBindingAdapter.setText(this.tvPalaceValue14, GongWeiXinXiListGetIndex8GetGongWei);
            TextViewBindingAdapter.setText(this.tvLordSignValue2, GongWeiXinXiListGetIndex8GetGongZhuXingRuXingZuo);
            TextViewBindingAdapter.setText(this.tvLordValue0, GongWeiXinXiListGetIndex8GetGongZhuXing);
            TextViewBindingAdapter.setText(this.tvLordPalaceValue2, GongWeiXinXiListGetIndex8GetGongZhuXingRuGongWei);
            TextViewBindingAdapter.setText(this.tvStarValue3, XingXingLuoDianListGetIndex5GetXingXing);
            TextViewBindingAdapter.setText(this.tvPalaceValue4, GongWeiXinXiListGetIndex9GetGongWei);
            TextViewBindingAdapter.setText(this.tvLordSignValue9, GongWeiXinXiListGetIndex9GetGongZhuXingRuXingZuo);
            TextViewBindingAdapter.setText(this.tvLordValue8, GongWeiXinXiListGetIndex9GetGongZhuXing);
            TextViewBindingAdapter.setText(this.tvLordPalaceValue9, GongWeiXinXiListGetIndex9GetGongZhuXingRuGongWei);
            // Entry 10 fills the four views for position 10. Entry 11 follows with
            // tvPalaceValue18, tvLordSignValue1, tvLordValue6 and tvLordPalaceValue7.
            TextViewBindingAdapter.setText(this.tvPalaceValue0, GongWeiXinXiListGetIndex10GetGongWei);
            TextViewBindingAdapter.setText(this.tvLordSignValue10, GongWeiXinXiListGetIndex10GetGongZhuXingRuXingZuo);
            TextViewBindingAdapter.setText(this.tvLordValue10, GongWeiXinXiListGetIndex10GetGongZhuXing);
            TextViewBindingAdapter.setText(this.tvLordPalaceValue11, GongWeiXinXiListGetIndex10GetGongZhuXingRuGongWei);
            TextViewBindingAdapter.setText(this.tvPalaceValue18, GongWeiXinXiListGetIndex11GetGongWei);
            TextViewBindingAdapter.setText(this.tvLordSignValue1, GongWeiXinXiListGetIndex11GetGongZhuXingRuXingZuo);
            TextViewBindingAdapter.setText(this.tvSignValue9, XingXingLuoDianListGetIndex5GetXingZuo);
            TextViewBindingAdapter.setText(this.tvLordValue6, GongWeiXinXiListGetIndex11GetGongZhuXing);
            TextViewBindingAdapter.setText(this.tvLordPalaceValue7, GongWeiXinXiListGetIndex11GetGongZhuXingRuGongWei);
            TextViewBindingAdapter.setText(this.tvPalaceValue12, XingXingLuoDianListGetIndex5GetGongWei);
            // The remaining XingXingLuoDianList entries, 0 and 6 to 9, are set in this run. Entry
            // 0's getGongWei() is shown further down by tvPalaceValue13.
            TextViewBindingAdapter.setText(this.tvStarValue9, XingXingLuoDianListGetIndex0GetXingXing);
            TextViewBindingAdapter.setText(this.tvStarValue1, XingXingLuoDianListGetIndex6GetXingXing);
            TextViewBindingAdapter.setText(this.tvSignValue6, XingXingLuoDianListGetIndex6GetXingZuo);
            TextViewBindingAdapter.setText(this.tvPalaceValue6, XingXingLuoDianListGetIndex6GetGongWei);
            TextViewBindingAdapter.setText(this.tvStarValue4, XingXingLuoDianListGetIndex7GetXingXing);
            TextViewBindingAdapter.setText(this.tvSignValue1, XingXingLuoDianListGetIndex7GetXingZuo);
            TextViewBindingAdapter.setText(this.tvPalaceValue8, XingXingLuoDianListGetIndex7GetGongWei);
            TextViewBindingAdapter.setText(this.tvStarValue7, XingXingLuoDianListGetIndex8GetXingXing);
            TextViewBindingAdapter.setText(this.tvSignValue8, XingXingLuoDianListGetIndex8GetXingZuo);
            TextViewBindingAdapter.setText(this.tvPalaceValue1, XingXingLuoDianListGetIndex8GetGongWei);
            TextViewBindingAdapter.setText(this.tvStarValue8, XingXingLuoDianListGetIndex9GetXingXing);
            TextViewBindingAdapter.setText(this.tvSignValue0, XingXingLuoDianListGetIndex0GetXingZuo);
            TextViewBindingAdapter.setText(this.tvSignValue4, XingXingLuoDianListGetIndex9GetXingZuo);
            TextViewBindingAdapter.setText(this.tvPalaceValue11, XingXingLuoDianListGetIndex9GetGongWei);
            // From here, XiangWeiXinXiList entries 0 to 6 fill the third section, ten views per
            // entry. For entry 0, items 0 to 9 go to tvInfo28, 25, 4, 22, 27, 24, 23, 20, 26 and
            // 5.
            TextViewBindingAdapter.setText(this.tvInfo28, XiangWeiXinXiListGetIndex0Get0);
            TextViewBindingAdapter.setText(this.tvInfo25, XiangWeiXinXiListGetIndex0Get1);
            TextViewBindingAdapter.setText(this.tvInfo4, XiangWeiXinXiListGetIndex0Get2);
            TextViewBindingAdapter.setText(this.tvInfo22, XiangWeiXinXiListGetIndex0Get3);
            TextViewBindingAdapter.setText(this.tvInfo27, XiangWeiXinXiListGetIndex0Get4);
            TextViewBindingAdapter.setText(this.tvInfo24, XiangWeiXinXiListGetIndex0Get5);
            TextViewBindingAdapter.setText(this.tvInfo23, XiangWeiXinXiListGetIndex0Get6);
            TextViewBindingAdapter.setText(this.tvPalaceValue13, XingXingLuoDianListGetIndex0GetGongWei);
            TextViewBindingAdapter.setText(this.tvInfo20, XiangWeiXinXiListGetIndex0Get7);
            TextViewBindingAdapter.setText(this.tvInfo26, XiangWeiXinXiListGetIndex0Get8);
            TextViewBindingAdapter.setText(this.tvInfo5, XiangWeiXinXiListGetIndex0Get9);
            TextViewBindingAdapter.setText(this.tvInfo53, XiangWeiXinXiListGetIndex1Get0);
            TextViewBindingAdapter.setText(this.tvInfo50, XiangWeiXinXiListGetIndex1Get1);
            TextViewBindingAdapter.setText(this.tvInfo47, XiangWeiXinXiListGetIndex1Get2);
            TextViewBindingAdapter.setText(this.tvInfo15, XiangWeiXinXiListGetIndex1Get3);
            TextViewBindingAdapter.setText(this.tvInfo52, XiangWeiXinXiListGetIndex1Get4);
            TextViewBindingAdapter.setText(this.tvInfo44, XiangWeiXinXiListGetIndex1Get5);
            TextViewBindingAdapter.setText(this.tvInfo49, XiangWeiXinXiListGetIndex1Get6);
            // Entry 1's getXingXing(), getXingZuo() and getGongWei() texts are placed among the
            // tvInfo calls, in tvStarValue5, tvSignValue2 and tvPalaceValue9.
            TextViewBindingAdapter.setText(this.tvStarValue5, XingXingLuoDianListGetIndex1GetXingXing);
            TextViewBindingAdapter.setText(this.tvInfo51, XiangWeiXinXiListGetIndex1Get7);
            TextViewBindingAdapter.setText(this.tvInfo54, XiangWeiXinXiListGetIndex1Get8);
            TextViewBindingAdapter.setText(this.tvInfo48, XiangWeiXinXiListGetIndex1Get9);
            TextViewBindingAdapter.setText(this.tvInfo65, XiangWeiXinXiListGetIndex2Get0);
            TextViewBindingAdapter.setText(this.tvInfo71, XiangWeiXinXiListGetIndex2Get1);
            TextViewBindingAdapter.setText(this.tvInfo17, XiangWeiXinXiListGetIndex2Get2);
            TextViewBindingAdapter.setText(this.tvInfo63, XiangWeiXinXiListGetIndex2Get3);
            TextViewBindingAdapter.setText(this.tvInfo68, XiangWeiXinXiListGetIndex2Get4);
            TextViewBindingAdapter.setText(this.tvInfo70, XiangWeiXinXiListGetIndex2Get5);
            TextViewBindingAdapter.setText(this.tvInfo72, XiangWeiXinXiListGetIndex2Get6);
            TextViewBindingAdapter.setText(this.tvSignValue2, XingXingLuoDianListGetIndex1GetXingZuo);
            TextViewBindingAdapter.setText(this.tvInfo66, XiangWeiXinXiListGetIndex2Get7);
            TextViewBindingAdapter.setText(this.tvInfo67, XiangWeiXinXiListGetIndex2Get8);
            TextViewBindingAdapter.setText(this.tvInfo69, XiangWeiXinXiListGetIndex2Get9);
            TextViewBindingAdapter.setText(this.tvInfo7, XiangWeiXinXiListGetIndex3Get0);
            TextViewBindingAdapter.setText(this.tvInfo29, XiangWeiXinXiListGetIndex3Get1);
            TextViewBindingAdapter.setText(this.tvInfo11, XiangWeiXinXiListGetIndex3Get2);
            TextViewBindingAdapter.setText(this.tvInfo8, XiangWeiXinXiListGetIndex3Get3);
            TextViewBindingAdapter.setText(this.tvInfo12, XiangWeiXinXiListGetIndex3Get4);
            TextViewBindingAdapter.setText(this.tvInfo2, XiangWeiXinXiListGetIndex3Get5);
            TextViewBindingAdapter.setText(this.tvInfo6, XiangWeiXinXiListGetIndex3Get6);
            TextViewBindingAdapter.setText(this.tvPalaceValue9, XingXingLuoDianListGetIndex1GetGongWei);
            TextViewBindingAdapter.setText(this.tvInfo21, XiangWeiXinXiListGetIndex3Get7);
            TextViewBindingAdapter.setText(this.tvInfo9, XiangWeiXinXiListGetIndex3Get8);
            TextViewBindingAdapter.setText(this.tvInfo3, XiangWeiXinXiListGetIndex3Get9);
            // Entry 4 of XiangWeiXinXiList maps items 0 to 9 to tvInfo36, 40, 42, 39, 14, 46, 41,
            // 38, 45 and 43.
            TextViewBindingAdapter.setText(this.tvInfo36, XiangWeiXinXiListGetIndex4Get0);
            TextViewBindingAdapter.setText(this.tvInfo40, XiangWeiXinXiListGetIndex4Get1);
            TextViewBindingAdapter.setText(this.tvInfo42, XiangWeiXinXiListGetIndex4Get2);
            TextViewBindingAdapter.setText(this.tvInfo39, XiangWeiXinXiListGetIndex4Get3);
            TextViewBindingAdapter.setText(this.tvInfo14, XiangWeiXinXiListGetIndex4Get4);
            TextViewBindingAdapter.setText(this.tvInfo46, XiangWeiXinXiListGetIndex4Get5);
            TextViewBindingAdapter.setText(this.tvInfo41, XiangWeiXinXiListGetIndex4Get6);
            TextViewBindingAdapter.setText(this.tvStarValue2, XingXingLuoDianListGetIndex2GetXingXing);
            TextViewBindingAdapter.setText(this.tvInfo38, XiangWeiXinXiListGetIndex4Get7);
            TextViewBindingAdapter.setText(this.tvInfo45, XiangWeiXinXiListGetIndex4Get8);
            TextViewBindingAdapter.setText(this.tvInfo43, XiangWeiXinXiListGetIndex4Get9);
            TextViewBindingAdapter.setText(this.tvInfo60, XiangWeiXinXiListGetIndex5Get0);
            TextViewBindingAdapter.setText(this.tvInfo58, XiangWeiXinXiListGetIndex5Get1);
            TextViewBindingAdapter.setText(this.tvInfo55, XiangWeiXinXiListGetIndex5Get2);
            TextViewBindingAdapter.setText(this.tvInfo16, XiangWeiXinXiListGetIndex5Get3);
            TextViewBindingAdapter.setText(this.tvInfo62, XiangWeiXinXiListGetIndex5Get4);
            TextViewBindingAdapter.setText(this.tvInfo59, XiangWeiXinXiListGetIndex5Get5);
            TextViewBindingAdapter.setText(this.tvInfo57, XiangWeiXinXiListGetIndex5Get6);
            TextViewBindingAdapter.setText(this.tvSignValue7, XingXingLuoDianListGetIndex2GetXingZuo);
            TextViewBindingAdapter.setText(this.tvInfo64, XiangWeiXinXiListGetIndex5Get7);
            TextViewBindingAdapter.setText(this.tvInfo61, XiangWeiXinXiListGetIndex5Get8);
            TextViewBindingAdapter.setText(this.tvInfo56, XiangWeiXinXiListGetIndex5Get9);
            // Items 0 to 6 of entry 6 are set here. Its items 7 to 9 were already set at the top
            // of this block for tvInfo74, tvInfo77 and tvInfo79, so the whole entry is covered.
            TextViewBindingAdapter.setText(this.tvInfo75, XiangWeiXinXiListGetIndex6Get0);
            TextViewBindingAdapter.setText(this.tvInfo81, XiangWeiXinXiListGetIndex6Get1);
            TextViewBindingAdapter.setText(this.tvInfo78, XiangWeiXinXiListGetIndex6Get2);
            TextViewBindingAdapter.setText(this.tvInfo76, XiangWeiXinXiListGetIndex6Get3);
            TextViewBindingAdapter.setText(this.tvInfo73, XiangWeiXinXiListGetIndex6Get4);
            TextViewBindingAdapter.setText(this.tvInfo80, XiangWeiXinXiListGetIndex6Get5);
            TextViewBindingAdapter.setText(this.tvInfo18, XiangWeiXinXiListGetIndex6Get6);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MBean
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
