/*
 * Keeps a fixed layout in step with a ToolXzVM. A Boolean LiveData goes to visibleLayout, the
 * three lists of a chart bean fill the text views, and a report bean goes to askResView. The
 * constructor takes the 187 views that mapBindings finds, hands indices 184 to 186 to
 * ToolXzBinding, and then asks for a full pass. setVm and the three LiveData callbacks only set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the lock and re-reads and rewrites only the groups whose bits are set. Observable slots 0,
 * 1 and 2 must stay matched across updateLiveDataRegistration, onFieldChange and the dirty bits
 * 0x1, 0x2 and 0x4.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.AskResView;
import oms.mmc.centerservice.widget.AstrolabeView;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolXzVM;
import oms.mmc.liba_power.xzpp.bean.XzPPDetailGongWeiXinXi;
import oms.mmc.liba_power.xzpp.bean.XzPPDetailXingPanShuJu;
import oms.mmc.liba_power.xzpp.bean.XzPPDetailXingXingLuoDian;

/**
 * The dirty bits are 0x1 for liveIsShowDetail, 0x2 for mBean, 0x4 for liveImChatReportBean, 0x8
 * for a new vm and 0x10 for a full refresh. Each output group tests a mask made of its own bit
 * plus 0x8 and 0x10, so 0x19 guards visibility, 0x1a guards the chart texts and 0x1c guards the
 * report view.
 */
public class XzppDetailBinding extends ToolXzBinding {

    /**
     * There are no included layouts, so mapBindings gets null here and every view comes from the
     * tag or id lookups.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three view ids that carry no binding tag to their indices in the binding array, so
     * mapBindings places those views at 184 to 186.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 184 to 186 must stay the last three of the 187 passed to mapBindings and must
        // match the casts in the second constructor, or the wrong view or a ClassCastException
        // results.
        sViewsWithIds.put(R.id.vBaseLoadView, 184);
        sViewsWithIds.put(R.id.vAstrolabeView, 185);
        sViewsWithIds.put(R.id.vMultipleUserView, 186);
    }

    /**
     * Index 0, the layout root. It is captured and untagged, but no expression writes to it.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Index 1. It gets CommonBindingExt.setRound with 5.0f only on a full refresh, when bit 0x10
     * is set.
     */
    @NonNull
    public final android.widget.LinearLayout topLayout;
    /**
     * Index 10, shows gongWei of xingXingLuoDianList entry 2. Entry k of that list feeds index
     * 2+3k (xingXing), 3+3k (xingZuo) and 4+3k (gongWei), so the number in a view's name does not
     * give the entry.
     */
    @NonNull
    public final android.widget.TextView gongWei6View;
    /**
     * Index 100, shows item 6 of xiangWeiXinXiList entry 6. textViewN shows entry (N-34)/10, item
     * (N-34)%10; for N=100 that is 66, so entry 6 and item 6.
     */
    @NonNull
    public final android.widget.TextView textView100;
    /**
     * Index 101, shows item 7 of xiangWeiXinXiList entry 6.
     */
    @NonNull
    public final android.widget.TextView textView101;
    /**
     * Index 102, shows item 8 of xiangWeiXinXiList entry 6.
     */
    @NonNull
    public final android.widget.TextView textView102;
    /**
     * Index 103, shows item 9 of xiangWeiXinXiList entry 6.
     */
    @NonNull
    public final android.widget.TextView textView103;
    /**
     * Index 104, shows item 0 of xiangWeiXinXiList entry 7.
     */
    @NonNull
    public final android.widget.TextView textView104;
    /**
     * Index 105, shows item 1 of xiangWeiXinXiList entry 7.
     */
    @NonNull
    public final android.widget.TextView textView105;
    /**
     * Index 106, shows item 2 of xiangWeiXinXiList entry 7.
     */
    @NonNull
    public final android.widget.TextView textView106;
    /**
     * Index 107, shows item 3 of xiangWeiXinXiList entry 7.
     */
    @NonNull
    public final android.widget.TextView textView107;
    /**
     * Index 108, shows item 4 of xiangWeiXinXiList entry 7.
     */
    @NonNull
    public final android.widget.TextView textView108;
    /**
     * Index 109, shows item 5 of xiangWeiXinXiList entry 7.
     */
    @NonNull
    public final android.widget.TextView textView109;
    /**
     * Index 11, shows xingXing of xingXingLuoDianList entry 3, since 11 = 2+3×3.
     */
    @NonNull
    public final android.widget.TextView xingXing9View;
    /**
     * Index 110, shows item 6 of xiangWeiXinXiList entry 7.
     */
    @NonNull
    public final android.widget.TextView textView110;
    /**
     * Index 111, shows item 7 of xiangWeiXinXiList entry 7.
     */
    @NonNull
    public final android.widget.TextView textView111;
    /**
     * Index 112, shows item 8 of xiangWeiXinXiList entry 7.
     */
    @NonNull
    public final android.widget.TextView textView112;
    /**
     * Index 113, shows item 9 of xiangWeiXinXiList entry 7.
     */
    @NonNull
    public final android.widget.TextView textView113;
    /**
     * Index 114, shows item 0 of xiangWeiXinXiList entry 8.
     */
    @NonNull
    public final android.widget.TextView textView114;
    /**
     * Index 115, shows item 1 of xiangWeiXinXiList entry 8.
     */
    @NonNull
    public final android.widget.TextView textView115;
    /**
     * Index 116, shows item 2 of xiangWeiXinXiList entry 8.
     */
    @NonNull
    public final android.widget.TextView textView116;
    /**
     * Index 117, shows item 3 of xiangWeiXinXiList entry 8.
     */
    @NonNull
    public final android.widget.TextView textView117;
    /**
     * Index 118, shows item 4 of xiangWeiXinXiList entry 8.
     */
    @NonNull
    public final android.widget.TextView textView118;
    /**
     * Index 119, shows item 5 of xiangWeiXinXiList entry 8.
     */
    @NonNull
    public final android.widget.TextView textView119;
    /**
     * Index 12, shows xingZuo of xingXingLuoDianList entry 3.
     */
    @NonNull
    public final android.widget.TextView xingZuo5View;
    /**
     * Index 120, shows item 6 of xiangWeiXinXiList entry 8.
     */
    @NonNull
    public final android.widget.TextView textView120;
    /**
     * Index 121, shows item 7 of xiangWeiXinXiList entry 8.
     */
    @NonNull
    public final android.widget.TextView textView121;
    /**
     * Index 122, shows item 8 of xiangWeiXinXiList entry 8.
     */
    @NonNull
    public final android.widget.TextView textView122;
    /**
     * Index 123, shows item 9 of xiangWeiXinXiList entry 8.
     */
    @NonNull
    public final android.widget.TextView textView123;
    /**
     * Index 124, shows item 0 of xiangWeiXinXiList entry 9.
     */
    @NonNull
    public final android.widget.TextView textView124;
    /**
     * Index 125, shows item 1 of xiangWeiXinXiList entry 9.
     */
    @NonNull
    public final android.widget.TextView textView125;
    /**
     * Index 126, shows item 2 of xiangWeiXinXiList entry 9.
     */
    @NonNull
    public final android.widget.TextView textView126;
    /**
     * Index 127, shows item 3 of xiangWeiXinXiList entry 9.
     */
    @NonNull
    public final android.widget.TextView textView127;
    /**
     * Index 128, shows item 4 of xiangWeiXinXiList entry 9.
     */
    @NonNull
    public final android.widget.TextView textView128;
    /**
     * Index 129, shows item 5 of xiangWeiXinXiList entry 9.
     */
    @NonNull
    public final android.widget.TextView textView129;
    /**
     * Index 13, shows gongWei of xingXingLuoDianList entry 3.
     */
    @NonNull
    public final android.widget.TextView gongWei4View;
    /**
     * Index 130, shows item 6 of xiangWeiXinXiList entry 9.
     */
    @NonNull
    public final android.widget.TextView textView130;
    /**
     * Index 131, shows item 7 of xiangWeiXinXiList entry 9.
     */
    @NonNull
    public final android.widget.TextView textView131;
    /**
     * Index 132, shows item 8 of xiangWeiXinXiList entry 9.
     */
    @NonNull
    public final android.widget.TextView textView132;
    /**
     * Index 133, shows item 9 of xiangWeiXinXiList entry 9, the last of the hundred text views in
     * that grid.
     */
    @NonNull
    public final android.widget.TextView textView133;
    /**
     * Index 134. Like topLayout and footerLayout, it gets setRound with 5.0f on a full refresh
     * only.
     */
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    /**
     * Index 135, shows gongWei of gongWeiXinXiList entry 0. Entry m feeds index 135+4m to 138+4m
     * in the order gongWei, gongZhuXingRuXingZuo, gongZhuXing, gongZhuXingRuGongWei.
     */
    @NonNull
    public final android.widget.TextView gongWei1View;
    /**
     * Index 136, shows gongZhuXingRuXingZuo of gongWeiXinXiList entry 0.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuXingZuo6View;
    /**
     * Index 137, shows gongZhuXing of gongWeiXinXiList entry 0.
     */
    @NonNull
    public final android.widget.TextView gongZhuXing2View;
    /**
     * Index 138, shows gongZhuXingRuGongWei of gongWeiXinXiList entry 0.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuGongWei3View;
    /**
     * Index 139, shows gongWei of gongWeiXinXiList entry 1.
     */
    @NonNull
    public final android.widget.TextView gongWei17View;
    /**
     * Index 14, shows xingXing of xingXingLuoDianList entry 4.
     */
    @NonNull
    public final android.widget.TextView xingXing5View;
    /**
     * Index 140, shows gongZhuXingRuXingZuo of gongWeiXinXiList entry 1.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuXingZuoView;
    /**
     * Index 141, shows gongZhuXing of gongWeiXinXiList entry 1.
     */
    @NonNull
    public final android.widget.TextView gongZhuXing4View;
    /**
     * Index 142, shows gongZhuXingRuGongWei of gongWeiXinXiList entry 1.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuGongWei5View;
    /**
     * Index 143, shows gongWei of gongWeiXinXiList entry 2.
     */
    @NonNull
    public final android.widget.TextView gongWei19View;
    /**
     * Index 144, shows gongZhuXingRuXingZuo of gongWeiXinXiList entry 2.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuXingZuo3View;
    /**
     * Index 145, shows gongZhuXing of gongWeiXinXiList entry 2.
     */
    @NonNull
    public final android.widget.TextView gongZhuXing7View;
    /**
     * Index 146, shows gongZhuXingRuGongWei of gongWeiXinXiList entry 2.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuGongWei8View;
    /**
     * Index 147, shows gongWei of gongWeiXinXiList entry 3.
     */
    @NonNull
    public final android.widget.TextView gongWei21View;
    /**
     * Index 148, shows gongZhuXingRuXingZuo of gongWeiXinXiList entry 3.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuXingZuo10View;
    /**
     * Index 149, shows gongZhuXing of gongWeiXinXiList entry 3.
     */
    @NonNull
    public final android.widget.TextView gongZhuXing11View;
    /**
     * Index 15, shows xingZuo of xingXingLuoDianList entry 4.
     */
    @NonNull
    public final android.widget.TextView xingZuo3View;
    /**
     * Index 150, shows gongZhuXingRuGongWei of gongWeiXinXiList entry 3.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuGongWeiView;
    /**
     * Index 151, shows gongWei of gongWeiXinXiList entry 4.
     */
    @NonNull
    public final android.widget.TextView gongWei15View;
    /**
     * Index 152, shows gongZhuXingRuXingZuo of gongWeiXinXiList entry 4.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuXingZuo5View;
    /**
     * Index 153, shows gongZhuXing of gongWeiXinXiList entry 4.
     */
    @NonNull
    public final android.widget.TextView gongZhuXing1View;
    /**
     * Index 154, shows gongZhuXingRuGongWei of gongWeiXinXiList entry 4.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuGongWei1View;
    /**
     * Index 155, shows gongWei of gongWeiXinXiList entry 5.
     */
    @NonNull
    public final android.widget.TextView gongWei16View;
    /**
     * Index 156, shows gongZhuXingRuXingZuo of gongWeiXinXiList entry 5.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuXingZuo2View;
    /**
     * Index 157, shows gongZhuXing of gongWeiXinXiList entry 5.
     */
    @NonNull
    public final android.widget.TextView gongZhuXing3View;
    /**
     * Index 158, shows gongZhuXingRuGongWei of gongWeiXinXiList entry 5.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuGongWei4View;
    /**
     * Index 159, shows gongWei of gongWeiXinXiList entry 6.
     */
    @NonNull
    public final android.widget.TextView gongWei2View;
    /**
     * Index 16, shows gongWei of xingXingLuoDianList entry 4.
     */
    @NonNull
    public final android.widget.TextView gongWei10View;
    /**
     * Index 160, shows gongZhuXingRuXingZuo of gongWeiXinXiList entry 6.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuXingZuo7View;
    /**
     * Index 161, shows gongZhuXing of gongWeiXinXiList entry 6.
     */
    @NonNull
    public final android.widget.TextView gongZhuXing5View;
    /**
     * Index 162, shows gongZhuXingRuGongWei of gongWeiXinXiList entry 6.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuGongWei6View;
    /**
     * Index 163, shows gongWei of gongWeiXinXiList entry 7.
     */
    @NonNull
    public final android.widget.TextView gongWei20View;
    /**
     * Index 164, shows gongZhuXingRuXingZuo of gongWeiXinXiList entry 7.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuXingZuo4View;
    /**
     * Index 165, shows gongZhuXing of gongWeiXinXiList entry 7.
     */
    @NonNull
    public final android.widget.TextView gongZhuXing9View;
    /**
     * Index 166, shows gongZhuXingRuGongWei of gongWeiXinXiList entry 7.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuGongWei10View;
    /**
     * Index 167, shows gongWei of gongWeiXinXiList entry 8.
     */
    @NonNull
    public final android.widget.TextView gongWei14View;
    /**
     * Index 168, shows gongZhuXingRuXingZuo of gongWeiXinXiList entry 8.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuXingZuo1View;
    /**
     * Index 169, shows gongZhuXing of gongWeiXinXiList entry 8.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingView;
    /**
     * Index 17, shows xingXing of xingXingLuoDianList entry 5.
     */
    @NonNull
    public final android.widget.TextView xingXing2View;
    /**
     * Index 170, shows gongZhuXingRuGongWei of gongWeiXinXiList entry 8.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuGongWei2View;
    /**
     * Index 171, shows gongWei of gongWeiXinXiList entry 9.
     */
    @NonNull
    public final android.widget.TextView gongWei3View;
    /**
     * Index 172, shows gongZhuXingRuXingZuo of gongWeiXinXiList entry 9.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuXingZuo8View;
    /**
     * Index 173, shows gongZhuXing of gongWeiXinXiList entry 9.
     */
    @NonNull
    public final android.widget.TextView gongZhuXing8View;
    /**
     * Index 174, shows gongZhuXingRuGongWei of gongWeiXinXiList entry 9.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuGongWei9View;
    /**
     * Index 175, shows gongWei of gongWeiXinXiList entry 10.
     */
    @NonNull
    public final android.widget.TextView gongWei8View;
    /**
     * Index 176, shows gongZhuXingRuXingZuo of gongWeiXinXiList entry 10.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuXingZuo9View;
    /**
     * Index 177, shows gongZhuXing of gongWeiXinXiList entry 10.
     */
    @NonNull
    public final android.widget.TextView gongZhuXing10View;
    /**
     * Index 178, shows gongZhuXingRuGongWei of gongWeiXinXiList entry 10.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuGongWei11View;
    /**
     * Index 179, shows gongWei of gongWeiXinXiList entry 11, the last entry read.
     */
    @NonNull
    public final android.widget.TextView gongWei18View;
    /**
     * Index 18, shows xingZuo of xingXingLuoDianList entry 5.
     */
    @NonNull
    public final android.widget.TextView xingZuo9View;
    /**
     * Index 180, shows gongZhuXingRuXingZuo of gongWeiXinXiList entry 11.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuXingZuo11View;
    /**
     * Index 181, shows gongZhuXing of gongWeiXinXiList entry 11.
     */
    @NonNull
    public final android.widget.TextView gongZhuXing6View;
    /**
     * Index 182, shows gongZhuXingRuGongWei of gongWeiXinXiList entry 11.
     */
    @NonNull
    public final android.widget.TextView gongZhuXingRuGongWei7View;
    /**
     * Index 183. It receives the value of liveImChatReportBean through
     * CommonBindingExt.setAskResData whenever bit 0x4, 0x8 or 0x10 is set.
     */
    @NonNull
    public final AskResView askResView;
    /**
     * Index 19, shows gongWei of xingXingLuoDianList entry 5.
     */
    @NonNull
    public final android.widget.TextView gongWei12View;
    /**
     * Index 2, shows xingXing of xingXingLuoDianList entry 0, the first of that list's thirty
     * views.
     */
    @NonNull
    public final android.widget.TextView xingXing8View;
    /**
     * Index 20, shows xingXing of xingXingLuoDianList entry 6.
     */
    @NonNull
    public final android.widget.TextView xingXingView;
    /**
     * Index 21, shows xingZuo of xingXingLuoDianList entry 6.
     */
    @NonNull
    public final android.widget.TextView xingZuo6View;
    /**
     * Index 22, shows gongWei of xingXingLuoDianList entry 6.
     */
    @NonNull
    public final android.widget.TextView gongWei5View;
    /**
     * Index 23, shows xingXing of xingXingLuoDianList entry 7.
     */
    @NonNull
    public final android.widget.TextView xingXing3View;
    /**
     * Index 24, shows xingZuo of xingXingLuoDianList entry 7.
     */
    @NonNull
    public final android.widget.TextView xingZuo1View;
    /**
     * Index 25, shows gongWei of xingXingLuoDianList entry 7.
     */
    @NonNull
    public final android.widget.TextView gongWei7View;
    /**
     * Index 26, shows xingXing of xingXingLuoDianList entry 8.
     */
    @NonNull
    public final android.widget.TextView xingXing6View;
    /**
     * Index 27, shows xingZuo of xingXingLuoDianList entry 8.
     */
    @NonNull
    public final android.widget.TextView xingZuo8View;
    /**
     * Index 28, shows gongWei of xingXingLuoDianList entry 8.
     */
    @NonNull
    public final android.widget.TextView gongWeiView;
    /**
     * Index 29, shows xingXing of xingXingLuoDianList entry 9.
     */
    @NonNull
    public final android.widget.TextView xingXing7View;
    /**
     * Index 3, shows xingZuo of xingXingLuoDianList entry 0.
     */
    @NonNull
    public final android.widget.TextView xingZuoView;
    /**
     * Index 30, shows xingZuo of xingXingLuoDianList entry 9.
     */
    @NonNull
    public final android.widget.TextView xingZuo4View;
    /**
     * Index 31, shows gongWei of xingXingLuoDianList entry 9, the last of that list's views.
     */
    @NonNull
    public final android.widget.TextView gongWei11View;
    /**
     * Index 32. It is passed to CommonBindingExt.visible together with the unboxed value of
     * liveIsShowDetail, which is false when that value is absent.
     */
    @NonNull
    public final android.widget.LinearLayout visibleLayout;
    /**
     * Index 33. It gets setRound with 5.0f on a full refresh only.
     */
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    /**
     * Index 34, shows item 0 of xiangWeiXinXiList entry 0, the start of the textView(34+10i+j)
     * grid.
     */
    @NonNull
    public final android.widget.TextView textView34;
    /**
     * Index 35, shows item 1 of xiangWeiXinXiList entry 0.
     */
    @NonNull
    public final android.widget.TextView textView35;
    /**
     * Index 36, shows item 2 of xiangWeiXinXiList entry 0.
     */
    @NonNull
    public final android.widget.TextView textView36;
    /**
     * Index 37, shows item 3 of xiangWeiXinXiList entry 0.
     */
    @NonNull
    public final android.widget.TextView textView37;
    /**
     * Index 38, shows item 4 of xiangWeiXinXiList entry 0.
     */
    @NonNull
    public final android.widget.TextView textView38;
    /**
     * Index 39, shows item 5 of xiangWeiXinXiList entry 0.
     */
    @NonNull
    public final android.widget.TextView textView39;
    /**
     * Index 4, shows gongWei of xingXingLuoDianList entry 0.
     */
    @NonNull
    public final android.widget.TextView gongWei13View;
    /**
     * Index 40, shows item 6 of xiangWeiXinXiList entry 0.
     */
    @NonNull
    public final android.widget.TextView textView40;
    /**
     * Index 41, shows item 7 of xiangWeiXinXiList entry 0.
     */
    @NonNull
    public final android.widget.TextView textView41;
    /**
     * Index 42, shows item 8 of xiangWeiXinXiList entry 0.
     */
    @NonNull
    public final android.widget.TextView textView42;
    /**
     * Index 43, shows item 9 of xiangWeiXinXiList entry 0.
     */
    @NonNull
    public final android.widget.TextView textView43;
    /**
     * Index 44, shows item 0 of xiangWeiXinXiList entry 1.
     */
    @NonNull
    public final android.widget.TextView textView44;
    /**
     * Index 45, shows item 1 of xiangWeiXinXiList entry 1.
     */
    @NonNull
    public final android.widget.TextView textView45;
    /**
     * Index 46, shows item 2 of xiangWeiXinXiList entry 1.
     */
    @NonNull
    public final android.widget.TextView textView46;
    /**
     * Index 47, shows item 3 of xiangWeiXinXiList entry 1.
     */
    @NonNull
    public final android.widget.TextView textView47;
    /**
     * Index 48, shows item 4 of xiangWeiXinXiList entry 1.
     */
    @NonNull
    public final android.widget.TextView textView48;
    /**
     * Index 49, shows item 5 of xiangWeiXinXiList entry 1.
     */
    @NonNull
    public final android.widget.TextView textView49;
    /**
     * Index 5, shows xingXing of xingXingLuoDianList entry 1.
     */
    @NonNull
    public final android.widget.TextView xingXing4View;
    /**
     * Index 50, shows item 6 of xiangWeiXinXiList entry 1.
     */
    @NonNull
    public final android.widget.TextView textView50;
    /**
     * Index 51, shows item 7 of xiangWeiXinXiList entry 1.
     */
    @NonNull
    public final android.widget.TextView textView51;
    /**
     * Index 52, shows item 8 of xiangWeiXinXiList entry 1.
     */
    @NonNull
    public final android.widget.TextView textView52;
    /**
     * Index 53, shows item 9 of xiangWeiXinXiList entry 1.
     */
    @NonNull
    public final android.widget.TextView textView53;
    /**
     * Index 54, shows item 0 of xiangWeiXinXiList entry 2.
     */
    @NonNull
    public final android.widget.TextView textView54;
    /**
     * Index 55, shows item 1 of xiangWeiXinXiList entry 2.
     */
    @NonNull
    public final android.widget.TextView textView55;
    /**
     * Index 56, shows item 2 of xiangWeiXinXiList entry 2.
     */
    @NonNull
    public final android.widget.TextView textView56;
    /**
     * Index 57, shows item 3 of xiangWeiXinXiList entry 2.
     */
    @NonNull
    public final android.widget.TextView textView57;
    /**
     * Index 58, shows item 4 of xiangWeiXinXiList entry 2.
     */
    @NonNull
    public final android.widget.TextView textView58;
    /**
     * Index 59, shows item 5 of xiangWeiXinXiList entry 2.
     */
    @NonNull
    public final android.widget.TextView textView59;
    /**
     * Index 6, shows xingZuo of xingXingLuoDianList entry 1.
     */
    @NonNull
    public final android.widget.TextView xingZuo2View;
    /**
     * Index 60, shows item 6 of xiangWeiXinXiList entry 2.
     */
    @NonNull
    public final android.widget.TextView textView60;
    /**
     * Index 61, shows item 7 of xiangWeiXinXiList entry 2.
     */
    @NonNull
    public final android.widget.TextView textView61;
    /**
     * Index 62, shows item 8 of xiangWeiXinXiList entry 2.
     */
    @NonNull
    public final android.widget.TextView textView62;
    /**
     * Index 63, shows item 9 of xiangWeiXinXiList entry 2.
     */
    @NonNull
    public final android.widget.TextView textView63;
    /**
     * Index 64, shows item 0 of xiangWeiXinXiList entry 3.
     */
    @NonNull
    public final android.widget.TextView textView64;
    /**
     * Index 65, shows item 1 of xiangWeiXinXiList entry 3.
     */
    @NonNull
    public final android.widget.TextView textView65;
    /**
     * Index 66, shows item 2 of xiangWeiXinXiList entry 3.
     */
    @NonNull
    public final android.widget.TextView textView66;
    /**
     * Index 67, shows item 3 of xiangWeiXinXiList entry 3.
     */
    @NonNull
    public final android.widget.TextView textView67;
    /**
     * Index 68, shows item 4 of xiangWeiXinXiList entry 3.
     */
    @NonNull
    public final android.widget.TextView textView68;
    /**
     * Index 69, shows item 5 of xiangWeiXinXiList entry 3.
     */
    @NonNull
    public final android.widget.TextView textView69;
    /**
     * Index 7, shows gongWei of xingXingLuoDianList entry 1.
     */
    @NonNull
    public final android.widget.TextView gongWei9View;
    /**
     * Index 70, shows item 6 of xiangWeiXinXiList entry 3.
     */
    @NonNull
    public final android.widget.TextView textView70;
    /**
     * Index 71, shows item 7 of xiangWeiXinXiList entry 3.
     */
    @NonNull
    public final android.widget.TextView textView71;
    /**
     * Index 72, shows item 8 of xiangWeiXinXiList entry 3.
     */
    @NonNull
    public final android.widget.TextView textView72;
    /**
     * Index 73, shows item 9 of xiangWeiXinXiList entry 3.
     */
    @NonNull
    public final android.widget.TextView textView73;
    /**
     * Index 74, shows item 0 of xiangWeiXinXiList entry 4.
     */
    @NonNull
    public final android.widget.TextView textView74;
    /**
     * Index 75, shows item 1 of xiangWeiXinXiList entry 4.
     */
    @NonNull
    public final android.widget.TextView textView75;
    /**
     * Index 76, shows item 2 of xiangWeiXinXiList entry 4.
     */
    @NonNull
    public final android.widget.TextView textView76;
    /**
     * Index 77, shows item 3 of xiangWeiXinXiList entry 4.
     */
    @NonNull
    public final android.widget.TextView textView77;
    /**
     * Index 78, shows item 4 of xiangWeiXinXiList entry 4.
     */
    @NonNull
    public final android.widget.TextView textView78;
    /**
     * Index 79, shows item 5 of xiangWeiXinXiList entry 4.
     */
    @NonNull
    public final android.widget.TextView textView79;
    /**
     * Index 8, shows xingXing of xingXingLuoDianList entry 2.
     */
    @NonNull
    public final android.widget.TextView xingXing1View;
    /**
     * Index 80, shows item 6 of xiangWeiXinXiList entry 4.
     */
    @NonNull
    public final android.widget.TextView textView80;
    /**
     * Index 81, shows item 7 of xiangWeiXinXiList entry 4.
     */
    @NonNull
    public final android.widget.TextView textView81;
    /**
     * Index 82, shows item 8 of xiangWeiXinXiList entry 4.
     */
    @NonNull
    public final android.widget.TextView textView82;
    /**
     * Index 83, shows item 9 of xiangWeiXinXiList entry 4.
     */
    @NonNull
    public final android.widget.TextView textView83;
    /**
     * Index 84, shows item 0 of xiangWeiXinXiList entry 5.
     */
    @NonNull
    public final android.widget.TextView textView84;
    /**
     * Index 85, shows item 1 of xiangWeiXinXiList entry 5.
     */
    @NonNull
    public final android.widget.TextView textView85;
    /**
     * Index 86, shows item 2 of xiangWeiXinXiList entry 5.
     */
    @NonNull
    public final android.widget.TextView textView86;
    /**
     * Index 87, shows item 3 of xiangWeiXinXiList entry 5.
     */
    @NonNull
    public final android.widget.TextView textView87;
    /**
     * Index 88, shows item 4 of xiangWeiXinXiList entry 5.
     */
    @NonNull
    public final android.widget.TextView textView88;
    /**
     * Index 89, shows item 5 of xiangWeiXinXiList entry 5.
     */
    @NonNull
    public final android.widget.TextView textView89;
    /**
     * Index 9, shows xingZuo of xingXingLuoDianList entry 2.
     */
    @NonNull
    public final android.widget.TextView xingZuo7View;
    /**
     * Index 90, shows item 6 of xiangWeiXinXiList entry 5.
     */
    @NonNull
    public final android.widget.TextView textView90;
    /**
     * Index 91, shows item 7 of xiangWeiXinXiList entry 5.
     */
    @NonNull
    public final android.widget.TextView textView91;
    /**
     * Index 92, shows item 8 of xiangWeiXinXiList entry 5.
     */
    @NonNull
    public final android.widget.TextView textView92;
    /**
     * Index 93, shows item 9 of xiangWeiXinXiList entry 5.
     */
    @NonNull
    public final android.widget.TextView textView93;
    /**
     * Index 94, shows item 0 of xiangWeiXinXiList entry 6.
     */
    @NonNull
    public final android.widget.TextView textView94;
    /**
     * Index 95, shows item 1 of xiangWeiXinXiList entry 6.
     */
    @NonNull
    public final android.widget.TextView textView95;
    /**
     * Index 96, shows item 2 of xiangWeiXinXiList entry 6.
     */
    @NonNull
    public final android.widget.TextView textView96;
    /**
     * Index 97, shows item 3 of xiangWeiXinXiList entry 6.
     */
    @NonNull
    public final android.widget.TextView textView97;
    /**
     * Index 98, shows item 4 of xiangWeiXinXiList entry 6.
     */
    @NonNull
    public final android.widget.TextView textView98;
    /**
     * Index 99, shows item 5 of xiangWeiXinXiList entry 6.
     */
    @NonNull
    public final android.widget.TextView textView99;
    /**
     * Starts at -1 with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x10. After that, every read and write of it happens under
     * synchronized (this), which keeps setVm, the LiveData callbacks and executeBindings
     * consistent with one another.
     */
    public long mDirtyFlags = -1L;

    /**
     * Entry point for an inflated root. mapBindings walks the view tree and returns a 187-entry
     * array, placing each view by its binding tag or, for the three ids in sViewsWithIds, by that
     * table; the second constructor then takes the views out of the array.
     */
    public XzppDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 187, sIncludes, sViewsWithIds));
    }

    /**
     * Takes views out of a ready array by fixed index. Each cast must match the view type found at
     * that index in the layout, or a ClassCastException is thrown here.
     */
    public XzppDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observable slots, which updateLiveDataRegistration and
        // onFieldChange use as local field ids 0, 1 and 2. The three id-only views at 184 to 186
        // go to the ToolXzBinding constructor with their own types.
        super(bindingComponent, root, 3
                , (AstrolabeView) bindings[185]
                , (BaseLoadView) bindings[184]
                , (MultipleUserView) bindings[186]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to place this view, leaving the tag free for other
        // uses; every captured view below is cleared the same way.
        this.rootLayout.setTag(null);
        this.topLayout = (android.widget.LinearLayout) bindings[1];
        this.topLayout.setTag(null);
        // Array indices do not follow field order or names: gongWei6View comes from index 10 while
        // textView100 comes from index 100. Any edit here must keep each field at the index its
        // layout tag gives.
        this.gongWei6View = (android.widget.TextView) bindings[10];
        this.gongWei6View.setTag(null);
        this.textView100 = (android.widget.TextView) bindings[100];
        this.textView100.setTag(null);
        this.textView101 = (android.widget.TextView) bindings[101];
        this.textView101.setTag(null);
        this.textView102 = (android.widget.TextView) bindings[102];
        this.textView102.setTag(null);
        this.textView103 = (android.widget.TextView) bindings[103];
        this.textView103.setTag(null);
        this.textView104 = (android.widget.TextView) bindings[104];
        this.textView104.setTag(null);
        this.textView105 = (android.widget.TextView) bindings[105];
        this.textView105.setTag(null);
        this.textView106 = (android.widget.TextView) bindings[106];
        this.textView106.setTag(null);
        this.textView107 = (android.widget.TextView) bindings[107];
        this.textView107.setTag(null);
        this.textView108 = (android.widget.TextView) bindings[108];
        this.textView108.setTag(null);
        this.textView109 = (android.widget.TextView) bindings[109];
        this.textView109.setTag(null);
        this.xingXing9View = (android.widget.TextView) bindings[11];
        this.xingXing9View.setTag(null);
        this.textView110 = (android.widget.TextView) bindings[110];
        this.textView110.setTag(null);
        this.textView111 = (android.widget.TextView) bindings[111];
        this.textView111.setTag(null);
        this.textView112 = (android.widget.TextView) bindings[112];
        this.textView112.setTag(null);
        this.textView113 = (android.widget.TextView) bindings[113];
        this.textView113.setTag(null);
        this.textView114 = (android.widget.TextView) bindings[114];
        this.textView114.setTag(null);
        this.textView115 = (android.widget.TextView) bindings[115];
        this.textView115.setTag(null);
        this.textView116 = (android.widget.TextView) bindings[116];
        this.textView116.setTag(null);
        this.textView117 = (android.widget.TextView) bindings[117];
        this.textView117.setTag(null);
        this.textView118 = (android.widget.TextView) bindings[118];
        this.textView118.setTag(null);
        this.textView119 = (android.widget.TextView) bindings[119];
        this.textView119.setTag(null);
        this.xingZuo5View = (android.widget.TextView) bindings[12];
        this.xingZuo5View.setTag(null);
        this.textView120 = (android.widget.TextView) bindings[120];
        this.textView120.setTag(null);
        this.textView121 = (android.widget.TextView) bindings[121];
        this.textView121.setTag(null);
        this.textView122 = (android.widget.TextView) bindings[122];
        this.textView122.setTag(null);
        this.textView123 = (android.widget.TextView) bindings[123];
        this.textView123.setTag(null);
        this.textView124 = (android.widget.TextView) bindings[124];
        this.textView124.setTag(null);
        this.textView125 = (android.widget.TextView) bindings[125];
        this.textView125.setTag(null);
        this.textView126 = (android.widget.TextView) bindings[126];
        this.textView126.setTag(null);
        this.textView127 = (android.widget.TextView) bindings[127];
        this.textView127.setTag(null);
        this.textView128 = (android.widget.TextView) bindings[128];
        this.textView128.setTag(null);
        this.textView129 = (android.widget.TextView) bindings[129];
        this.textView129.setTag(null);
        this.gongWei4View = (android.widget.TextView) bindings[13];
        this.gongWei4View.setTag(null);
        this.textView130 = (android.widget.TextView) bindings[130];
        this.textView130.setTag(null);
        this.textView131 = (android.widget.TextView) bindings[131];
        this.textView131.setTag(null);
        this.textView132 = (android.widget.TextView) bindings[132];
        this.textView132.setTag(null);
        this.textView133 = (android.widget.TextView) bindings[133];
        this.textView133.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[134];
        this.bottomLayout.setTag(null);
        this.gongWei1View = (android.widget.TextView) bindings[135];
        this.gongWei1View.setTag(null);
        this.gongZhuXingRuXingZuo6View = (android.widget.TextView) bindings[136];
        this.gongZhuXingRuXingZuo6View.setTag(null);
        this.gongZhuXing2View = (android.widget.TextView) bindings[137];
        this.gongZhuXing2View.setTag(null);
        this.gongZhuXingRuGongWei3View = (android.widget.TextView) bindings[138];
        this.gongZhuXingRuGongWei3View.setTag(null);
        this.gongWei17View = (android.widget.TextView) bindings[139];
        this.gongWei17View.setTag(null);
        this.xingXing5View = (android.widget.TextView) bindings[14];
        this.xingXing5View.setTag(null);
        this.gongZhuXingRuXingZuoView = (android.widget.TextView) bindings[140];
        this.gongZhuXingRuXingZuoView.setTag(null);
        this.gongZhuXing4View = (android.widget.TextView) bindings[141];
        this.gongZhuXing4View.setTag(null);
        this.gongZhuXingRuGongWei5View = (android.widget.TextView) bindings[142];
        this.gongZhuXingRuGongWei5View.setTag(null);
        this.gongWei19View = (android.widget.TextView) bindings[143];
        this.gongWei19View.setTag(null);
        this.gongZhuXingRuXingZuo3View = (android.widget.TextView) bindings[144];
        this.gongZhuXingRuXingZuo3View.setTag(null);
        this.gongZhuXing7View = (android.widget.TextView) bindings[145];
        this.gongZhuXing7View.setTag(null);
        this.gongZhuXingRuGongWei8View = (android.widget.TextView) bindings[146];
        this.gongZhuXingRuGongWei8View.setTag(null);
        this.gongWei21View = (android.widget.TextView) bindings[147];
        this.gongWei21View.setTag(null);
        this.gongZhuXingRuXingZuo10View = (android.widget.TextView) bindings[148];
        this.gongZhuXingRuXingZuo10View.setTag(null);
        this.gongZhuXing11View = (android.widget.TextView) bindings[149];
        this.gongZhuXing11View.setTag(null);
        this.xingZuo3View = (android.widget.TextView) bindings[15];
        this.xingZuo3View.setTag(null);
        this.gongZhuXingRuGongWeiView = (android.widget.TextView) bindings[150];
        this.gongZhuXingRuGongWeiView.setTag(null);
        this.gongWei15View = (android.widget.TextView) bindings[151];
        this.gongWei15View.setTag(null);
        this.gongZhuXingRuXingZuo5View = (android.widget.TextView) bindings[152];
        this.gongZhuXingRuXingZuo5View.setTag(null);
        this.gongZhuXing1View = (android.widget.TextView) bindings[153];
        this.gongZhuXing1View.setTag(null);
        this.gongZhuXingRuGongWei1View = (android.widget.TextView) bindings[154];
        this.gongZhuXingRuGongWei1View.setTag(null);
        this.gongWei16View = (android.widget.TextView) bindings[155];
        this.gongWei16View.setTag(null);
        this.gongZhuXingRuXingZuo2View = (android.widget.TextView) bindings[156];
        this.gongZhuXingRuXingZuo2View.setTag(null);
        this.gongZhuXing3View = (android.widget.TextView) bindings[157];
        this.gongZhuXing3View.setTag(null);
        this.gongZhuXingRuGongWei4View = (android.widget.TextView) bindings[158];
        this.gongZhuXingRuGongWei4View.setTag(null);
        this.gongWei2View = (android.widget.TextView) bindings[159];
        this.gongWei2View.setTag(null);
        this.gongWei10View = (android.widget.TextView) bindings[16];
        this.gongWei10View.setTag(null);
        this.gongZhuXingRuXingZuo7View = (android.widget.TextView) bindings[160];
        this.gongZhuXingRuXingZuo7View.setTag(null);
        this.gongZhuXing5View = (android.widget.TextView) bindings[161];
        this.gongZhuXing5View.setTag(null);
        this.gongZhuXingRuGongWei6View = (android.widget.TextView) bindings[162];
        this.gongZhuXingRuGongWei6View.setTag(null);
        this.gongWei20View = (android.widget.TextView) bindings[163];
        this.gongWei20View.setTag(null);
        this.gongZhuXingRuXingZuo4View = (android.widget.TextView) bindings[164];
        this.gongZhuXingRuXingZuo4View.setTag(null);
        this.gongZhuXing9View = (android.widget.TextView) bindings[165];
        this.gongZhuXing9View.setTag(null);
        this.gongZhuXingRuGongWei10View = (android.widget.TextView) bindings[166];
        this.gongZhuXingRuGongWei10View.setTag(null);
        this.gongWei14View = (android.widget.TextView) bindings[167];
        this.gongWei14View.setTag(null);
        this.gongZhuXingRuXingZuo1View = (android.widget.TextView) bindings[168];
        this.gongZhuXingRuXingZuo1View.setTag(null);
        this.gongZhuXingView = (android.widget.TextView) bindings[169];
        this.gongZhuXingView.setTag(null);
        this.xingXing2View = (android.widget.TextView) bindings[17];
        this.xingXing2View.setTag(null);
        this.gongZhuXingRuGongWei2View = (android.widget.TextView) bindings[170];
        this.gongZhuXingRuGongWei2View.setTag(null);
        this.gongWei3View = (android.widget.TextView) bindings[171];
        this.gongWei3View.setTag(null);
        this.gongZhuXingRuXingZuo8View = (android.widget.TextView) bindings[172];
        this.gongZhuXingRuXingZuo8View.setTag(null);
        this.gongZhuXing8View = (android.widget.TextView) bindings[173];
        this.gongZhuXing8View.setTag(null);
        this.gongZhuXingRuGongWei9View = (android.widget.TextView) bindings[174];
        this.gongZhuXingRuGongWei9View.setTag(null);
        this.gongWei8View = (android.widget.TextView) bindings[175];
        this.gongWei8View.setTag(null);
        this.gongZhuXingRuXingZuo9View = (android.widget.TextView) bindings[176];
        this.gongZhuXingRuXingZuo9View.setTag(null);
        this.gongZhuXing10View = (android.widget.TextView) bindings[177];
        this.gongZhuXing10View.setTag(null);
        this.gongZhuXingRuGongWei11View = (android.widget.TextView) bindings[178];
        this.gongZhuXingRuGongWei11View.setTag(null);
        this.gongWei18View = (android.widget.TextView) bindings[179];
        this.gongWei18View.setTag(null);
        this.xingZuo9View = (android.widget.TextView) bindings[18];
        this.xingZuo9View.setTag(null);
        this.gongZhuXingRuXingZuo11View = (android.widget.TextView) bindings[180];
        this.gongZhuXingRuXingZuo11View.setTag(null);
        this.gongZhuXing6View = (android.widget.TextView) bindings[181];
        this.gongZhuXing6View.setTag(null);
        this.gongZhuXingRuGongWei7View = (android.widget.TextView) bindings[182];
        this.gongZhuXingRuGongWei7View.setTag(null);
        // Index 183 is the only view fed by liveImChatReportBean; it sits between the
        // gongWeiXinXiList views (135 to 182) and the id-only views (184 to 186).
        this.askResView = (oms.mmc.centerservice.widget.AskResView) bindings[183];
        this.askResView.setTag(null);
        this.gongWei12View = (android.widget.TextView) bindings[19];
        this.gongWei12View.setTag(null);
        this.xingXing8View = (android.widget.TextView) bindings[2];
        this.xingXing8View.setTag(null);
        this.xingXingView = (android.widget.TextView) bindings[20];
        this.xingXingView.setTag(null);
        this.xingZuo6View = (android.widget.TextView) bindings[21];
        this.xingZuo6View.setTag(null);
        this.gongWei5View = (android.widget.TextView) bindings[22];
        this.gongWei5View.setTag(null);
        this.xingXing3View = (android.widget.TextView) bindings[23];
        this.xingXing3View.setTag(null);
        this.xingZuo1View = (android.widget.TextView) bindings[24];
        this.xingZuo1View.setTag(null);
        this.gongWei7View = (android.widget.TextView) bindings[25];
        this.gongWei7View.setTag(null);
        this.xingXing6View = (android.widget.TextView) bindings[26];
        this.xingXing6View.setTag(null);
        this.xingZuo8View = (android.widget.TextView) bindings[27];
        this.xingZuo8View.setTag(null);
        this.gongWeiView = (android.widget.TextView) bindings[28];
        this.gongWeiView.setTag(null);
        this.xingXing7View = (android.widget.TextView) bindings[29];
        this.xingXing7View.setTag(null);
        this.xingZuoView = (android.widget.TextView) bindings[3];
        this.xingZuoView.setTag(null);
        this.xingZuo4View = (android.widget.TextView) bindings[30];
        this.xingZuo4View.setTag(null);
        this.gongWei11View = (android.widget.TextView) bindings[31];
        this.gongWei11View.setTag(null);
        // Indices 32 and 33 are the two layouts between the xingXingLuoDianList views (2 to 31)
        // and the first xiangWeiXinXiList view (34).
        this.visibleLayout = (android.widget.LinearLayout) bindings[32];
        this.visibleLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[33];
        this.footerLayout.setTag(null);
        this.textView34 = (android.widget.TextView) bindings[34];
        this.textView34.setTag(null);
        this.textView35 = (android.widget.TextView) bindings[35];
        this.textView35.setTag(null);
        this.textView36 = (android.widget.TextView) bindings[36];
        this.textView36.setTag(null);
        this.textView37 = (android.widget.TextView) bindings[37];
        this.textView37.setTag(null);
        this.textView38 = (android.widget.TextView) bindings[38];
        this.textView38.setTag(null);
        this.textView39 = (android.widget.TextView) bindings[39];
        this.textView39.setTag(null);
        this.gongWei13View = (android.widget.TextView) bindings[4];
        this.gongWei13View.setTag(null);
        this.textView40 = (android.widget.TextView) bindings[40];
        this.textView40.setTag(null);
        this.textView41 = (android.widget.TextView) bindings[41];
        this.textView41.setTag(null);
        this.textView42 = (android.widget.TextView) bindings[42];
        this.textView42.setTag(null);
        this.textView43 = (android.widget.TextView) bindings[43];
        this.textView43.setTag(null);
        this.textView44 = (android.widget.TextView) bindings[44];
        this.textView44.setTag(null);
        this.textView45 = (android.widget.TextView) bindings[45];
        this.textView45.setTag(null);
        this.textView46 = (android.widget.TextView) bindings[46];
        this.textView46.setTag(null);
        this.textView47 = (android.widget.TextView) bindings[47];
        this.textView47.setTag(null);
        this.textView48 = (android.widget.TextView) bindings[48];
        this.textView48.setTag(null);
        this.textView49 = (android.widget.TextView) bindings[49];
        this.textView49.setTag(null);
        this.xingXing4View = (android.widget.TextView) bindings[5];
        this.xingXing4View.setTag(null);
        this.textView50 = (android.widget.TextView) bindings[50];
        this.textView50.setTag(null);
        this.textView51 = (android.widget.TextView) bindings[51];
        this.textView51.setTag(null);
        this.textView52 = (android.widget.TextView) bindings[52];
        this.textView52.setTag(null);
        this.textView53 = (android.widget.TextView) bindings[53];
        this.textView53.setTag(null);
        this.textView54 = (android.widget.TextView) bindings[54];
        this.textView54.setTag(null);
        this.textView55 = (android.widget.TextView) bindings[55];
        this.textView55.setTag(null);
        this.textView56 = (android.widget.TextView) bindings[56];
        this.textView56.setTag(null);
        this.textView57 = (android.widget.TextView) bindings[57];
        this.textView57.setTag(null);
        this.textView58 = (android.widget.TextView) bindings[58];
        this.textView58.setTag(null);
        this.textView59 = (android.widget.TextView) bindings[59];
        this.textView59.setTag(null);
        this.xingZuo2View = (android.widget.TextView) bindings[6];
        this.xingZuo2View.setTag(null);
        this.textView60 = (android.widget.TextView) bindings[60];
        this.textView60.setTag(null);
        this.textView61 = (android.widget.TextView) bindings[61];
        this.textView61.setTag(null);
        this.textView62 = (android.widget.TextView) bindings[62];
        this.textView62.setTag(null);
        this.textView63 = (android.widget.TextView) bindings[63];
        this.textView63.setTag(null);
        this.textView64 = (android.widget.TextView) bindings[64];
        this.textView64.setTag(null);
        this.textView65 = (android.widget.TextView) bindings[65];
        this.textView65.setTag(null);
        this.textView66 = (android.widget.TextView) bindings[66];
        this.textView66.setTag(null);
        this.textView67 = (android.widget.TextView) bindings[67];
        this.textView67.setTag(null);
        this.textView68 = (android.widget.TextView) bindings[68];
        this.textView68.setTag(null);
        this.textView69 = (android.widget.TextView) bindings[69];
        this.textView69.setTag(null);
        this.gongWei9View = (android.widget.TextView) bindings[7];
        this.gongWei9View.setTag(null);
        this.textView70 = (android.widget.TextView) bindings[70];
        this.textView70.setTag(null);
        this.textView71 = (android.widget.TextView) bindings[71];
        this.textView71.setTag(null);
        this.textView72 = (android.widget.TextView) bindings[72];
        this.textView72.setTag(null);
        this.textView73 = (android.widget.TextView) bindings[73];
        this.textView73.setTag(null);
        this.textView74 = (android.widget.TextView) bindings[74];
        this.textView74.setTag(null);
        this.textView75 = (android.widget.TextView) bindings[75];
        this.textView75.setTag(null);
        this.textView76 = (android.widget.TextView) bindings[76];
        this.textView76.setTag(null);
        this.textView77 = (android.widget.TextView) bindings[77];
        this.textView77.setTag(null);
        this.textView78 = (android.widget.TextView) bindings[78];
        this.textView78.setTag(null);
        this.textView79 = (android.widget.TextView) bindings[79];
        this.textView79.setTag(null);
        this.xingXing1View = (android.widget.TextView) bindings[8];
        this.xingXing1View.setTag(null);
        this.textView80 = (android.widget.TextView) bindings[80];
        this.textView80.setTag(null);
        this.textView81 = (android.widget.TextView) bindings[81];
        this.textView81.setTag(null);
        this.textView82 = (android.widget.TextView) bindings[82];
        this.textView82.setTag(null);
        this.textView83 = (android.widget.TextView) bindings[83];
        this.textView83.setTag(null);
        this.textView84 = (android.widget.TextView) bindings[84];
        this.textView84.setTag(null);
        this.textView85 = (android.widget.TextView) bindings[85];
        this.textView85.setTag(null);
        this.textView86 = (android.widget.TextView) bindings[86];
        this.textView86.setTag(null);
        this.textView87 = (android.widget.TextView) bindings[87];
        this.textView87.setTag(null);
        this.textView88 = (android.widget.TextView) bindings[88];
        this.textView88.setTag(null);
        this.textView89 = (android.widget.TextView) bindings[89];
        this.textView89.setTag(null);
        this.xingZuo7View = (android.widget.TextView) bindings[9];
        this.xingZuo7View.setTag(null);
        this.textView90 = (android.widget.TextView) bindings[90];
        this.textView90.setTag(null);
        this.textView91 = (android.widget.TextView) bindings[91];
        this.textView91.setTag(null);
        this.textView92 = (android.widget.TextView) bindings[92];
        this.textView92.setTag(null);
        this.textView93 = (android.widget.TextView) bindings[93];
        this.textView93.setTag(null);
        this.textView94 = (android.widget.TextView) bindings[94];
        this.textView94.setTag(null);
        this.textView95 = (android.widget.TextView) bindings[95];
        this.textView95.setTag(null);
        this.textView96 = (android.widget.TextView) bindings[96];
        this.textView96.setTag(null);
        this.textView97 = (android.widget.TextView) bindings[97];
        this.textView97.setTag(null);
        this.textView98 = (android.widget.TextView) bindings[98];
        this.textView98.setTag(null);
        this.textView99 = (android.widget.TextView) bindings[99];
        this.textView99.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can find it
        // again later.
        setRootTag(root);
        // Sets the dirty bits to 0x10 and asks for a rebind, so the first executeBindings runs
        // every group, setRound included.
        invalidateAll();
    }

    /**
     * Reports whether any dirty bit still awaits a pass; only mDirtyFlags is checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the writers use, so a bit just set by setVm or a LiveData
            // callback is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id. Only BR.vm is known, so any other id returns false and
     * leaves the binding unchanged. A value for BR.vm that is not a ToolXzVM fails the cast with
     * ClassCastException, and null is passed on to setVm.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (BR.vm == variableId) {
            setVm((ToolXzVM) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swaps the model and sets bit 0x8, which lies in all three group masks. The next pass
     * therefore re-reads and re-registers all three LiveData values but does not repeat setRound.
     * For example, dirtyFlags 0x8 passes 0x19, 0x1a and 0x1c but fails the 0x10 test.
     */
    @Override
    public void setVm(@Nullable ToolXzVM Vm) {
        // mVm is inherited from ToolXzBinding. It is written before the dirty bit is set, so the
        // pass that the bit triggers reads the new model.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners on this binding that its vm property changed, then schedules the pass.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Forces a full pass. The flags are assigned rather than OR-ed, yet no pending work is lost,
     * because 0x10 is part of every mask that the other bits would open.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Works in two stages: first it reads the sources named by the dirty bits, then it applies
     * setRound, the texts, the report bean and visibility under the same masks. For example, a new
     * mBean value sets 0x2; 0x2 & 0x1a is non-zero while 0x19, 0x1c and 0x10 give zero, so only
     * the text views are rewritten.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets its bit again and gets a later pass, instead of being wiped by this
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every group in this pass comes from the same vm even if setVm
        // runs meanwhile; the new vm's 0x8 bit brings a further pass.
        ToolXzVM vm = this.mVm;

        // Every output string starts as null. When the vm, a LiveData, its value, a list or an
        // entry is missing, the matching views therefore receive null text rather than keeping old
        // values.
        java.lang.String xingZuoLD0 = null;
        java.lang.String gongWeiLD0 = null;
        java.lang.String xingXingLD0 = null;
        java.lang.String xingZuoLD1 = null;
        java.lang.String gongWeiLD1 = null;
        java.lang.String xingXingLD1 = null;
        java.lang.String xingZuoLD2 = null;
        java.lang.String gongWeiLD2 = null;
        java.lang.String xingXingLD2 = null;
        java.lang.String xingZuoLD3 = null;
        java.lang.String gongWeiLD3 = null;
        java.lang.String xingXingLD3 = null;
        java.lang.String xingZuoLD4 = null;
        java.lang.String gongWeiLD4 = null;
        java.lang.String xingXingLD4 = null;
        java.lang.String xingZuoLD5 = null;
        java.lang.String gongWeiLD5 = null;
        java.lang.String xingXingLD5 = null;
        java.lang.String xingZuoLD6 = null;
        java.lang.String gongWeiLD6 = null;
        java.lang.String xingXingLD6 = null;
        java.lang.String xingZuoLD7 = null;
        java.lang.String gongWeiLD7 = null;
        java.lang.String xingXingLD7 = null;
        java.lang.String xingZuoLD8 = null;
        java.lang.String gongWeiLD8 = null;
        java.lang.String xingXingLD8 = null;
        java.lang.String xingZuoLD9 = null;
        java.lang.String gongWeiLD9 = null;
        java.lang.String xingXingLD9 = null;

        // Four strings for each gongWeiXinXiList entry from 0 to 11, filled only when the 0x1a
        // group runs.
        java.lang.String gongWeiGW0 = null;
        java.lang.String gongZhuXingGW0 = null;
        java.lang.String gongZhuXingRuGongWeiGW0 = null;
        java.lang.String gongZhuXingRuXingZuoGW0 = null;
        java.lang.String gongWeiGW1 = null;
        java.lang.String gongZhuXingGW1 = null;
        java.lang.String gongZhuXingRuGongWeiGW1 = null;
        java.lang.String gongZhuXingRuXingZuoGW1 = null;
        java.lang.String gongWeiGW2 = null;
        java.lang.String gongZhuXingGW2 = null;
        java.lang.String gongZhuXingRuGongWeiGW2 = null;
        java.lang.String gongZhuXingRuXingZuoGW2 = null;
        java.lang.String gongWeiGW3 = null;
        java.lang.String gongZhuXingGW3 = null;
        java.lang.String gongZhuXingRuGongWeiGW3 = null;
        java.lang.String gongZhuXingRuXingZuoGW3 = null;
        java.lang.String gongWeiGW4 = null;
        java.lang.String gongZhuXingGW4 = null;
        java.lang.String gongZhuXingRuGongWeiGW4 = null;
        java.lang.String gongZhuXingRuXingZuoGW4 = null;
        java.lang.String gongWeiGW5 = null;
        java.lang.String gongZhuXingGW5 = null;
        java.lang.String gongZhuXingRuGongWeiGW5 = null;
        java.lang.String gongZhuXingRuXingZuoGW5 = null;
        java.lang.String gongWeiGW6 = null;
        java.lang.String gongZhuXingGW6 = null;
        java.lang.String gongZhuXingRuGongWeiGW6 = null;
        java.lang.String gongZhuXingRuXingZuoGW6 = null;
        java.lang.String gongWeiGW7 = null;
        java.lang.String gongZhuXingGW7 = null;
        java.lang.String gongZhuXingRuGongWeiGW7 = null;
        java.lang.String gongZhuXingRuXingZuoGW7 = null;
        java.lang.String gongWeiGW8 = null;
        java.lang.String gongZhuXingGW8 = null;
        java.lang.String gongZhuXingRuGongWeiGW8 = null;
        java.lang.String gongZhuXingRuXingZuoGW8 = null;
        java.lang.String gongWeiGW9 = null;
        java.lang.String gongZhuXingGW9 = null;
        java.lang.String gongZhuXingRuGongWeiGW9 = null;
        java.lang.String gongZhuXingRuXingZuoGW9 = null;
        java.lang.String gongWeiGW10 = null;
        java.lang.String gongZhuXingGW10 = null;
        java.lang.String gongZhuXingRuGongWeiGW10 = null;
        java.lang.String gongZhuXingRuXingZuoGW10 = null;
        java.lang.String gongWeiGW11 = null;
        java.lang.String gongZhuXingGW11 = null;
        java.lang.String gongZhuXingRuGongWeiGW11 = null;
        java.lang.String gongZhuXingRuXingZuoGW11 = null;

        // One string for item j of xiangWeiXinXiList entry i, named XWiGetj, for i and j from 0 to
        // 9.
        java.lang.String mPerformValueXW0Get0 = null;
        java.lang.String mPerformValueXW0Get1 = null;
        java.lang.String mPerformValueXW0Get2 = null;
        java.lang.String mPerformValueXW0Get3 = null;
        java.lang.String mPerformValueXW0Get4 = null;
        java.lang.String mPerformValueXW0Get5 = null;
        java.lang.String mPerformValueXW0Get6 = null;
        java.lang.String mPerformValueXW0Get7 = null;
        java.lang.String mPerformValueXW0Get8 = null;
        java.lang.String mPerformValueXW0Get9 = null;
        java.lang.String mPerformValueXW1Get0 = null;
        java.lang.String mPerformValueXW1Get1 = null;
        java.lang.String mPerformValueXW1Get2 = null;
        java.lang.String mPerformValueXW1Get3 = null;
        java.lang.String mPerformValueXW1Get4 = null;
        java.lang.String mPerformValueXW1Get5 = null;
        java.lang.String mPerformValueXW1Get6 = null;
        java.lang.String mPerformValueXW1Get7 = null;
        java.lang.String mPerformValueXW1Get8 = null;
        java.lang.String mPerformValueXW1Get9 = null;
        java.lang.String mPerformValueXW2Get0 = null;
        java.lang.String mPerformValueXW2Get1 = null;
        java.lang.String mPerformValueXW2Get2 = null;
        java.lang.String mPerformValueXW2Get3 = null;
        java.lang.String mPerformValueXW2Get4 = null;
        java.lang.String mPerformValueXW2Get5 = null;
        java.lang.String mPerformValueXW2Get6 = null;
        java.lang.String mPerformValueXW2Get7 = null;
        java.lang.String mPerformValueXW2Get8 = null;
        java.lang.String mPerformValueXW2Get9 = null;
        java.lang.String mPerformValueXW3Get0 = null;
        java.lang.String mPerformValueXW3Get1 = null;
        java.lang.String mPerformValueXW3Get2 = null;
        java.lang.String mPerformValueXW3Get3 = null;
        java.lang.String mPerformValueXW3Get4 = null;
        java.lang.String mPerformValueXW3Get5 = null;
        java.lang.String mPerformValueXW3Get6 = null;
        java.lang.String mPerformValueXW3Get7 = null;
        java.lang.String mPerformValueXW3Get8 = null;
        java.lang.String mPerformValueXW3Get9 = null;
        java.lang.String mPerformValueXW4Get0 = null;
        java.lang.String mPerformValueXW4Get1 = null;
        java.lang.String mPerformValueXW4Get2 = null;
        java.lang.String mPerformValueXW4Get3 = null;
        java.lang.String mPerformValueXW4Get4 = null;
        java.lang.String mPerformValueXW4Get5 = null;
        java.lang.String mPerformValueXW4Get6 = null;
        java.lang.String mPerformValueXW4Get7 = null;
        java.lang.String mPerformValueXW4Get8 = null;
        java.lang.String mPerformValueXW4Get9 = null;
        java.lang.String mPerformValueXW5Get0 = null;
        java.lang.String mPerformValueXW5Get1 = null;
        java.lang.String mPerformValueXW5Get2 = null;
        java.lang.String mPerformValueXW5Get3 = null;
        java.lang.String mPerformValueXW5Get4 = null;
        java.lang.String mPerformValueXW5Get5 = null;
        java.lang.String mPerformValueXW5Get6 = null;
        java.lang.String mPerformValueXW5Get7 = null;
        java.lang.String mPerformValueXW5Get8 = null;
        java.lang.String mPerformValueXW5Get9 = null;
        java.lang.String mPerformValueXW6Get0 = null;
        java.lang.String mPerformValueXW6Get1 = null;
        java.lang.String mPerformValueXW6Get2 = null;
        java.lang.String mPerformValueXW6Get3 = null;
        java.lang.String mPerformValueXW6Get4 = null;
        java.lang.String mPerformValueXW6Get5 = null;
        java.lang.String mPerformValueXW6Get6 = null;
        java.lang.String mPerformValueXW6Get7 = null;
        java.lang.String mPerformValueXW6Get8 = null;
        java.lang.String mPerformValueXW6Get9 = null;
        java.lang.String mPerformValueXW7Get0 = null;
        java.lang.String mPerformValueXW7Get1 = null;
        java.lang.String mPerformValueXW7Get2 = null;
        java.lang.String mPerformValueXW7Get3 = null;
        java.lang.String mPerformValueXW7Get4 = null;
        java.lang.String mPerformValueXW7Get5 = null;
        java.lang.String mPerformValueXW7Get6 = null;
        java.lang.String mPerformValueXW7Get7 = null;
        java.lang.String mPerformValueXW7Get8 = null;
        java.lang.String mPerformValueXW7Get9 = null;
        java.lang.String mPerformValueXW8Get0 = null;
        java.lang.String mPerformValueXW8Get1 = null;
        java.lang.String mPerformValueXW8Get2 = null;
        java.lang.String mPerformValueXW8Get3 = null;
        java.lang.String mPerformValueXW8Get4 = null;
        java.lang.String mPerformValueXW8Get5 = null;
        java.lang.String mPerformValueXW8Get6 = null;
        java.lang.String mPerformValueXW8Get7 = null;
        java.lang.String mPerformValueXW8Get8 = null;
        java.lang.String mPerformValueXW8Get9 = null;
        java.lang.String mPerformValueXW9Get0 = null;
        java.lang.String mPerformValueXW9Get1 = null;
        java.lang.String mPerformValueXW9Get2 = null;
        java.lang.String mPerformValueXW9Get3 = null;
        java.lang.String mPerformValueXW9Get4 = null;
        java.lang.String mPerformValueXW9Get5 = null;
        java.lang.String mPerformValueXW9Get6 = null;
        java.lang.String mPerformValueXW9Get7 = null;
        java.lang.String mPerformValueXW9Get8 = null;
        java.lang.String mPerformValueXW9Get9 = null;

        // These defaults, null and false, are what askResView and visibleLayout receive when their
        // sources are missing.
        IMChatReportBean imChatReportBeanValue = null;
        boolean androidGonePropertyBooleanvalue = false;

        // 0x1f holds all five bits, so an empty flag set from a spurious rebind skips every read,
        // and none of the output masks below match either.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Visibility group: its own bit 0x1, plus 0x8 for a new vm and 0x10 for a full
            // refresh.
            if ((dirtyFlags & 0x19L) != 0) {
                // read vm.liveIsShowDetail
                LiveData<java.lang.Boolean> vmLiveIsShowDetail = null;
                // With a null vm the LiveData stays null. It is still handed to
                // updateLiveDataRegistration, and the flag ends up read as false.
                if (vm != null) {
                    vmLiveIsShowDetail = vm.getLiveIsShowDetail();
                }
                // Points observable slot 0 at whatever LiveData the current vm returns, so a later
                // change reaches onFieldChange with id 0 and sets bit 0x1. Because this must be
                // redone for each new vm, 0x8 is in the mask. LiveData updates only arrive while
                // the binding has a lifecycle owner.
                updateLiveDataRegistration(0, vmLiveIsShowDetail);

                // The value is null when the LiveData has never been set.
                java.lang.Boolean observableField0 = null;
                if (vmLiveIsShowDetail != null) {
                    // read vm.liveIsShowDetail.getValue()
                    observableField0 = vmLiveIsShowDetail.getValue();
                }

                // safeUnbox turns a null Boolean into false, so no model, no LiveData and no value
                // all give false.
                androidGonePropertyBooleanvalue = ViewDataBinding.safeUnbox(observableField0);
            }
            // Chart group: bit 0x2 plus 0x8 and 0x10. The reads here and the text writes further
            // down use the same 0x1a mask, so each string written was computed in this pass.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read vm.mBean
                LiveData<XzPPDetailXingPanShuJu> vmLiveMBean = null;
                if (vm != null) {
                    vmLiveMBean = vm.getMBean();
                }
                // Slot 1 tracks mBean; a change comes back through onChangeMBean as bit 0x2.
                updateLiveDataRegistration(1, vmLiveMBean);

                XzPPDetailXingPanShuJu vmMBeanValue = null;
                if (vmLiveMBean != null) {
                    // read vm.mBean.getValue()
                    vmMBeanValue = vmLiveMBean.getValue();
                }

                // All three lists come from the one bean value, so the three groups of views show
                // the same snapshot. With a null bean, all three lists stay null and every text
                // view gets null.
                List<XzPPDetailXingXingLuoDian> xingXingLuoDianList = null;
                List<XzPPDetailGongWeiXinXi> gongWeiXinXiList = null;
                List<List<java.lang.String>> xiangWeiXinXiList = null;
                if (vmMBeanValue != null) {
                    // read vm.mBean.xingXingLuoDianList
                    xingXingLuoDianList = vmMBeanValue.getXingXingLuoDianList();
                    // read vm.mBean.gongWeiXinXiList
                    gongWeiXinXiList = vmMBeanValue.getGongWeiXinXiList();
                    // read vm.mBean.xiangWeiXinXiList
                    xiangWeiXinXiList = vmMBeanValue.getXiangWeiXinXiList();
                }

                // Ten entries of xingXingLuoDianList, indices 0 to 9, are taken; any entries past
                // index 9 are never shown.
                XzPPDetailXingXingLuoDian mPerformValueLD0 = null;
                XzPPDetailXingXingLuoDian mPerformValueLD1 = null;
                XzPPDetailXingXingLuoDian mPerformValueLD2 = null;
                XzPPDetailXingXingLuoDian mPerformValueLD3 = null;
                XzPPDetailXingXingLuoDian mPerformValueLD4 = null;
                XzPPDetailXingXingLuoDian mPerformValueLD5 = null;
                XzPPDetailXingXingLuoDian mPerformValueLD6 = null;
                XzPPDetailXingXingLuoDian mPerformValueLD7 = null;
                XzPPDetailXingXingLuoDian mPerformValueLD8 = null;
                XzPPDetailXingXingLuoDian mPerformValueLD9 = null;
                // A non-null list must hold at least ten entries; on a shorter list, get throws
                // IndexOutOfBoundsException out of executeBindings. The order of the reads below
                // has no effect, since each get is independent.
                if (xingXingLuoDianList != null) {
                    // read vm.mBean.xingXingLuoDianList.get(3)
                    mPerformValueLD3 = xingXingLuoDianList.get(3);
                    // read vm.mBean.xingXingLuoDianList.get(6)
                    mPerformValueLD6 = xingXingLuoDianList.get(6);
                    // read vm.mBean.xingXingLuoDianList.get(2)
                    mPerformValueLD2 = xingXingLuoDianList.get(2);
                    // read vm.mBean.xingXingLuoDianList.get(7)
                    mPerformValueLD7 = xingXingLuoDianList.get(7);
                    // read vm.mBean.xingXingLuoDianList.get(1)
                    mPerformValueLD1 = xingXingLuoDianList.get(1);
                    // read vm.mBean.xingXingLuoDianList.get(4)
                    mPerformValueLD4 = xingXingLuoDianList.get(4);
                    // read vm.mBean.xingXingLuoDianList.get(8)
                    mPerformValueLD8 = xingXingLuoDianList.get(8);
                    // read vm.mBean.xingXingLuoDianList.get(9)
                    mPerformValueLD9 = xingXingLuoDianList.get(9);
                    // read vm.mBean.xingXingLuoDianList.get(5)
                    mPerformValueLD5 = xingXingLuoDianList.get(5);
                    // read vm.mBean.xingXingLuoDianList.get(0)
                    mPerformValueLD0 = xingXingLuoDianList.get(0);
                }

                // Twelve entries of gongWeiXinXiList, indices 0 to 11, feed the views at indices
                // 135 to 182.
                XzPPDetailGongWeiXinXi mPerformValueGW0 = null;
                XzPPDetailGongWeiXinXi mPerformValueGW1 = null;
                XzPPDetailGongWeiXinXi mPerformValueGW2 = null;
                XzPPDetailGongWeiXinXi mPerformValueGW3 = null;
                XzPPDetailGongWeiXinXi mPerformValueGW4 = null;
                XzPPDetailGongWeiXinXi mPerformValueGW5 = null;
                XzPPDetailGongWeiXinXi mPerformValueGW6 = null;
                XzPPDetailGongWeiXinXi mPerformValueGW7 = null;
                XzPPDetailGongWeiXinXi mPerformValueGW8 = null;
                XzPPDetailGongWeiXinXi mPerformValueGW9 = null;
                XzPPDetailGongWeiXinXi mPerformValueGW10 = null;
                XzPPDetailGongWeiXinXi mPerformValueGW11 = null;
                // A non-null list must hold at least twelve entries, since get(11) is read;
                // entries past index 11 are ignored.
                if (gongWeiXinXiList != null) {
                    // read vm.mBean.gongWeiXinXiList.get(8)
                    mPerformValueGW8 = gongWeiXinXiList.get(8);
                    // read vm.mBean.gongWeiXinXiList.get(4)
                    mPerformValueGW4 = gongWeiXinXiList.get(4);
                    // read vm.mBean.gongWeiXinXiList.get(0)
                    mPerformValueGW0 = gongWeiXinXiList.get(0);
                    // read vm.mBean.gongWeiXinXiList.get(5)
                    mPerformValueGW5 = gongWeiXinXiList.get(5);
                    // read vm.mBean.gongWeiXinXiList.get(1)
                    mPerformValueGW1 = gongWeiXinXiList.get(1);
                    // read vm.mBean.gongWeiXinXiList.get(6)
                    mPerformValueGW6 = gongWeiXinXiList.get(6);
                    // read vm.mBean.gongWeiXinXiList.get(11)
                    mPerformValueGW11 = gongWeiXinXiList.get(11);
                    // read vm.mBean.gongWeiXinXiList.get(2)
                    mPerformValueGW2 = gongWeiXinXiList.get(2);
                    // read vm.mBean.gongWeiXinXiList.get(9)
                    mPerformValueGW9 = gongWeiXinXiList.get(9);
                    // read vm.mBean.gongWeiXinXiList.get(7)
                    mPerformValueGW7 = gongWeiXinXiList.get(7);
                    // read vm.mBean.gongWeiXinXiList.get(10)
                    mPerformValueGW10 = gongWeiXinXiList.get(10);
                    // read vm.mBean.gongWeiXinXiList.get(3)
                    mPerformValueGW3 = gongWeiXinXiList.get(3);
                }

                // The first ten inner lists of xiangWeiXinXiList; each one feeds a row of ten text
                // views.
                List<java.lang.String> mPerformValueXW0 = null;
                List<java.lang.String> mPerformValueXW1 = null;
                List<java.lang.String> mPerformValueXW2 = null;
                List<java.lang.String> mPerformValueXW3 = null;
                List<java.lang.String> mPerformValueXW4 = null;
                List<java.lang.String> mPerformValueXW5 = null;
                List<java.lang.String> mPerformValueXW6 = null;
                List<java.lang.String> mPerformValueXW7 = null;
                List<java.lang.String> mPerformValueXW8 = null;
                List<java.lang.String> mPerformValueXW9 = null;
                // A non-null outer list needs at least ten inner lists for get(9) to succeed; any
                // lists beyond that are not read.
                if (xiangWeiXinXiList != null) {
                    // read vm.mBean.xiangWeiXinXiList.get(0)
                    mPerformValueXW0 = xiangWeiXinXiList.get(0);
                    // read vm.mBean.xiangWeiXinXiList.get(7)
                    mPerformValueXW7 = xiangWeiXinXiList.get(7);
                    // read vm.mBean.xiangWeiXinXiList.get(4)
                    mPerformValueXW4 = xiangWeiXinXiList.get(4);
                    // read vm.mBean.xiangWeiXinXiList.get(1)
                    mPerformValueXW1 = xiangWeiXinXiList.get(1);
                    // read vm.mBean.xiangWeiXinXiList.get(5)
                    mPerformValueXW5 = xiangWeiXinXiList.get(5);
                    // read vm.mBean.xiangWeiXinXiList.get(2)
                    mPerformValueXW2 = xiangWeiXinXiList.get(2);
                    // read vm.mBean.xiangWeiXinXiList.get(6)
                    mPerformValueXW6 = xiangWeiXinXiList.get(6);
                    // read vm.mBean.xiangWeiXinXiList.get(9)
                    mPerformValueXW9 = xiangWeiXinXiList.get(9);
                    // read vm.mBean.xiangWeiXinXiList.get(8)
                    mPerformValueXW8 = xiangWeiXinXiList.get(8);
                    // read vm.mBean.xiangWeiXinXiList.get(3)
                    mPerformValueXW3 = xiangWeiXinXiList.get(3);
                }

                // A null entry skips its three getters, so only that entry's three views get null
                // text. For example, a null entry 3 blanks indices 11, 12 and 13 (xingXing9View,
                // xingZuo5View, gongWei4View).
                if (mPerformValueLD3 != null) {
                    // read vm.mBean.xingXingLuoDianList.get(3).xingZuo
                    xingZuoLD3 = mPerformValueLD3.getXingZuo();
                    // read vm.mBean.xingXingLuoDianList.get(3).gongWei
                    gongWeiLD3 = mPerformValueLD3.getGongWei();
                    // read vm.mBean.xingXingLuoDianList.get(3).xingXing
                    xingXingLD3 = mPerformValueLD3.getXingXing();
                }
                if (mPerformValueLD6 != null) {
                    // read vm.mBean.xingXingLuoDianList.get(6).xingZuo
                    xingZuoLD6 = mPerformValueLD6.getXingZuo();
                    // read vm.mBean.xingXingLuoDianList.get(6).gongWei
                    gongWeiLD6 = mPerformValueLD6.getGongWei();
                    // read vm.mBean.xingXingLuoDianList.get(6).xingXing
                    xingXingLD6 = mPerformValueLD6.getXingXing();
                }
                if (mPerformValueLD2 != null) {
                    // read vm.mBean.xingXingLuoDianList.get(2).xingZuo
                    xingZuoLD2 = mPerformValueLD2.getXingZuo();
                    // read vm.mBean.xingXingLuoDianList.get(2).gongWei
                    gongWeiLD2 = mPerformValueLD2.getGongWei();
                    // read vm.mBean.xingXingLuoDianList.get(2).xingXing
                    xingXingLD2 = mPerformValueLD2.getXingXing();
                }
                if (mPerformValueLD7 != null) {
                    // read vm.mBean.xingXingLuoDianList.get(7).gongWei
                    gongWeiLD7 = mPerformValueLD7.getGongWei();
                    // read vm.mBean.xingXingLuoDianList.get(7).xingXing
                    xingXingLD7 = mPerformValueLD7.getXingXing();
                    // read vm.mBean.xingXingLuoDianList.get(7).xingZuo
                    xingZuoLD7 = mPerformValueLD7.getXingZuo();
                }
                if (mPerformValueLD1 != null) {
                    // read vm.mBean.xingXingLuoDianList.get(1).xingXing
                    xingXingLD1 = mPerformValueLD1.getXingXing();
                    // read vm.mBean.xingXingLuoDianList.get(1).gongWei
                    gongWeiLD1 = mPerformValueLD1.getGongWei();
                    // read vm.mBean.xingXingLuoDianList.get(1).xingZuo
                    xingZuoLD1 = mPerformValueLD1.getXingZuo();
                }
                if (mPerformValueLD4 != null) {
                    // read vm.mBean.xingXingLuoDianList.get(4).xingXing
                    xingXingLD4 = mPerformValueLD4.getXingXing();
                    // read vm.mBean.xingXingLuoDianList.get(4).gongWei
                    gongWeiLD4 = mPerformValueLD4.getGongWei();
                    // read vm.mBean.xingXingLuoDianList.get(4).xingZuo
                    xingZuoLD4 = mPerformValueLD4.getXingZuo();
                }
                if (mPerformValueLD8 != null) {
                    // read vm.mBean.xingXingLuoDianList.get(8).xingZuo
                    xingZuoLD8 = mPerformValueLD8.getXingZuo();
                    // read vm.mBean.xingXingLuoDianList.get(8).xingXing
                    xingXingLD8 = mPerformValueLD8.getXingXing();
                    // read vm.mBean.xingXingLuoDianList.get(8).gongWei
                    gongWeiLD8 = mPerformValueLD8.getGongWei();
                }
                if (mPerformValueLD9 != null) {
                    // read vm.mBean.xingXingLuoDianList.get(9).gongWei
                    gongWeiLD9 = mPerformValueLD9.getGongWei();
                    // read vm.mBean.xingXingLuoDianList.get(9).xingXing
                    xingXingLD9 = mPerformValueLD9.getXingXing();
                    // read vm.mBean.xingXingLuoDianList.get(9).xingZuo
                    xingZuoLD9 = mPerformValueLD9.getXingZuo();
                }
                if (mPerformValueLD5 != null) {
                    // read vm.mBean.xingXingLuoDianList.get(5).xingZuo
                    xingZuoLD5 = mPerformValueLD5.getXingZuo();
                    // read vm.mBean.xingXingLuoDianList.get(5).gongWei
                    gongWeiLD5 = mPerformValueLD5.getGongWei();
                    // read vm.mBean.xingXingLuoDianList.get(5).xingXing
                    xingXingLD5 = mPerformValueLD5.getXingXing();
                }
                if (mPerformValueLD0 != null) {
                    // read vm.mBean.xingXingLuoDianList.get(0).xingXing
                    xingXingLD0 = mPerformValueLD0.getXingXing();
                    // read vm.mBean.xingXingLuoDianList.get(0).gongWei
                    gongWeiLD0 = mPerformValueLD0.getGongWei();
                    // read vm.mBean.xingXingLuoDianList.get(0).xingZuo
                    xingZuoLD0 = mPerformValueLD0.getXingZuo();
                }

                // A null gongWeiXinXiList entry blanks only its own four views. For example, a
                // null entry 8 clears indices 167 to 170, which are gongWei14View,
                // gongZhuXingRuXingZuo1View, gongZhuXingView and gongZhuXingRuGongWei2View.
                if (mPerformValueGW8 != null) {
                    // read vm.mBean.gongWeiXinXiList.get(8).gongWei
                    gongWeiGW8 = mPerformValueGW8.getGongWei();
                    // read vm.mBean.gongWeiXinXiList.get(8).gongZhuXingRuGongWei
                    gongZhuXingRuGongWeiGW8 = mPerformValueGW8.getGongZhuXingRuGongWei();
                    // read vm.mBean.gongWeiXinXiList.get(8).gongZhuXing
                    gongZhuXingGW8 = mPerformValueGW8.getGongZhuXing();
                    // read vm.mBean.gongWeiXinXiList.get(8).gongZhuXingRuXingZuo
                    gongZhuXingRuXingZuoGW8 = mPerformValueGW8.getGongZhuXingRuXingZuo();
                }
                if (mPerformValueGW4 != null) {
                    // read vm.mBean.gongWeiXinXiList.get(4).gongZhuXingRuXingZuo
                    gongZhuXingRuXingZuoGW4 = mPerformValueGW4.getGongZhuXingRuXingZuo();
                    // read vm.mBean.gongWeiXinXiList.get(4).gongZhuXing
                    gongZhuXingGW4 = mPerformValueGW4.getGongZhuXing();
                    // read vm.mBean.gongWeiXinXiList.get(4).gongWei
                    gongWeiGW4 = mPerformValueGW4.getGongWei();
                    // read vm.mBean.gongWeiXinXiList.get(4).gongZhuXingRuGongWei
                    gongZhuXingRuGongWeiGW4 = mPerformValueGW4.getGongZhuXingRuGongWei();
                }
                if (mPerformValueGW0 != null) {
                    // read vm.mBean.gongWeiXinXiList.get(0).gongZhuXing
                    gongZhuXingGW0 = mPerformValueGW0.getGongZhuXing();
                    // read vm.mBean.gongWeiXinXiList.get(0).gongZhuXingRuXingZuo
                    gongZhuXingRuXingZuoGW0 = mPerformValueGW0.getGongZhuXingRuXingZuo();
                    // read vm.mBean.gongWeiXinXiList.get(0).gongZhuXingRuGongWei
                    gongZhuXingRuGongWeiGW0 = mPerformValueGW0.getGongZhuXingRuGongWei();
                    // read vm.mBean.gongWeiXinXiList.get(0).gongWei
                    gongWeiGW0 = mPerformValueGW0.getGongWei();
                }
                if (mPerformValueGW5 != null) {
                    // read vm.mBean.gongWeiXinXiList.get(5).gongWei
                    gongWeiGW5 = mPerformValueGW5.getGongWei();
                    // read vm.mBean.gongWeiXinXiList.get(5).gongZhuXing
                    gongZhuXingGW5 = mPerformValueGW5.getGongZhuXing();
                    // read vm.mBean.gongWeiXinXiList.get(5).gongZhuXingRuGongWei
                    gongZhuXingRuGongWeiGW5 = mPerformValueGW5.getGongZhuXingRuGongWei();
                    // read vm.mBean.gongWeiXinXiList.get(5).gongZhuXingRuXingZuo
                    gongZhuXingRuXingZuoGW5 = mPerformValueGW5.getGongZhuXingRuXingZuo();
                }
                if (mPerformValueGW1 != null) {
                    // read vm.mBean.gongWeiXinXiList.get(1).gongZhuXingRuGongWei
                    gongZhuXingRuGongWeiGW1 = mPerformValueGW1.getGongZhuXingRuGongWei();
                    // read vm.mBean.gongWeiXinXiList.get(1).gongWei
                    gongWeiGW1 = mPerformValueGW1.getGongWei();
                    // read vm.mBean.gongWeiXinXiList.get(1).gongZhuXing
                    gongZhuXingGW1 = mPerformValueGW1.getGongZhuXing();
                    // read vm.mBean.gongWeiXinXiList.get(1).gongZhuXingRuXingZuo
                    gongZhuXingRuXingZuoGW1 = mPerformValueGW1.getGongZhuXingRuXingZuo();
                }
                if (mPerformValueGW6 != null) {
                    // read vm.mBean.gongWeiXinXiList.get(6).gongZhuXing
                    gongZhuXingGW6 = mPerformValueGW6.getGongZhuXing();
                    // read vm.mBean.gongWeiXinXiList.get(6).gongZhuXingRuXingZuo
                    gongZhuXingRuXingZuoGW6 = mPerformValueGW6.getGongZhuXingRuXingZuo();
                    // read vm.mBean.gongWeiXinXiList.get(6).gongZhuXingRuGongWei
                    gongZhuXingRuGongWeiGW6 = mPerformValueGW6.getGongZhuXingRuGongWei();
                    // read vm.mBean.gongWeiXinXiList.get(6).gongWei
                    gongWeiGW6 = mPerformValueGW6.getGongWei();
                }
                if (mPerformValueGW11 != null) {
                    // read vm.mBean.gongWeiXinXiList.get(11).gongZhuXing
                    gongZhuXingGW11 = mPerformValueGW11.getGongZhuXing();
                    // read vm.mBean.gongWeiXinXiList.get(11).gongWei
                    gongWeiGW11 = mPerformValueGW11.getGongWei();
                    // read vm.mBean.gongWeiXinXiList.get(11).gongZhuXingRuGongWei
                    gongZhuXingRuGongWeiGW11 = mPerformValueGW11.getGongZhuXingRuGongWei();
                    // read vm.mBean.gongWeiXinXiList.get(11).gongZhuXingRuXingZuo
                    gongZhuXingRuXingZuoGW11 = mPerformValueGW11.getGongZhuXingRuXingZuo();
                }
                if (mPerformValueGW2 != null) {
                    // read vm.mBean.gongWeiXinXiList.get(2).gongWei
                    gongWeiGW2 = mPerformValueGW2.getGongWei();
                    // read vm.mBean.gongWeiXinXiList.get(2).gongZhuXing
                    gongZhuXingGW2 = mPerformValueGW2.getGongZhuXing();
                    // read vm.mBean.gongWeiXinXiList.get(2).gongZhuXingRuGongWei
                    gongZhuXingRuGongWeiGW2 = mPerformValueGW2.getGongZhuXingRuGongWei();
                    // read vm.mBean.gongWeiXinXiList.get(2).gongZhuXingRuXingZuo
                    gongZhuXingRuXingZuoGW2 = mPerformValueGW2.getGongZhuXingRuXingZuo();
                }
                if (mPerformValueGW9 != null) {
                    // read vm.mBean.gongWeiXinXiList.get(9).gongZhuXing
                    gongZhuXingGW9 = mPerformValueGW9.getGongZhuXing();
                    // read vm.mBean.gongWeiXinXiList.get(9).gongZhuXingRuGongWei
                    gongZhuXingRuGongWeiGW9 = mPerformValueGW9.getGongZhuXingRuGongWei();
                    // read vm.mBean.gongWeiXinXiList.get(9).gongZhuXingRuXingZuo
                    gongZhuXingRuXingZuoGW9 = mPerformValueGW9.getGongZhuXingRuXingZuo();
                    // read vm.mBean.gongWeiXinXiList.get(9).gongWei
                    gongWeiGW9 = mPerformValueGW9.getGongWei();
                }
                if (mPerformValueGW7 != null) {
                    // read vm.mBean.gongWeiXinXiList.get(7).gongZhuXing
                    gongZhuXingGW7 = mPerformValueGW7.getGongZhuXing();
                    // read vm.mBean.gongWeiXinXiList.get(7).gongZhuXingRuGongWei
                    gongZhuXingRuGongWeiGW7 = mPerformValueGW7.getGongZhuXingRuGongWei();
                    // read vm.mBean.gongWeiXinXiList.get(7).gongWei
                    gongWeiGW7 = mPerformValueGW7.getGongWei();
                    // read vm.mBean.gongWeiXinXiList.get(7).gongZhuXingRuXingZuo
                    gongZhuXingRuXingZuoGW7 = mPerformValueGW7.getGongZhuXingRuXingZuo();
                }
                if (mPerformValueGW10 != null) {
                    // read vm.mBean.gongWeiXinXiList.get(10).gongZhuXingRuGongWei
                    gongZhuXingRuGongWeiGW10 = mPerformValueGW10.getGongZhuXingRuGongWei();
                    // read vm.mBean.gongWeiXinXiList.get(10).gongZhuXingRuXingZuo
                    gongZhuXingRuXingZuoGW10 = mPerformValueGW10.getGongZhuXingRuXingZuo();
                    // read vm.mBean.gongWeiXinXiList.get(10).gongZhuXing
                    gongZhuXingGW10 = mPerformValueGW10.getGongZhuXing();
                    // read vm.mBean.gongWeiXinXiList.get(10).gongWei
                    gongWeiGW10 = mPerformValueGW10.getGongWei();
                }
                if (mPerformValueGW3 != null) {
                    // read vm.mBean.gongWeiXinXiList.get(3).gongWei
                    gongWeiGW3 = mPerformValueGW3.getGongWei();
                    // read vm.mBean.gongWeiXinXiList.get(3).gongZhuXingRuXingZuo
                    gongZhuXingRuXingZuoGW3 = mPerformValueGW3.getGongZhuXingRuXingZuo();
                    // read vm.mBean.gongWeiXinXiList.get(3).gongZhuXing
                    gongZhuXingGW3 = mPerformValueGW3.getGongZhuXing();
                    // read vm.mBean.gongWeiXinXiList.get(3).gongZhuXingRuGongWei
                    gongZhuXingRuGongWeiGW3 = mPerformValueGW3.getGongZhuXingRuGongWei();
                }

                // Each non-null inner list must hold at least ten strings. A null inner list
                // leaves its ten text views with null text; for example, a null entry 0 blanks
                // textView34 to textView43.
                if (mPerformValueXW0 != null) {
                    // read vm.mBean.xiangWeiXinXiList.get(0).get(7)
                    mPerformValueXW0Get7 = mPerformValueXW0.get(7);
                    // read vm.mBean.xiangWeiXinXiList.get(0).get(3)
                    mPerformValueXW0Get3 = mPerformValueXW0.get(3);
                    // read vm.mBean.xiangWeiXinXiList.get(0).get(6)
                    mPerformValueXW0Get6 = mPerformValueXW0.get(6);
                    // read vm.mBean.xiangWeiXinXiList.get(0).get(2)
                    mPerformValueXW0Get2 = mPerformValueXW0.get(2);
                    // read vm.mBean.xiangWeiXinXiList.get(0).get(5)
                    mPerformValueXW0Get5 = mPerformValueXW0.get(5);
                    // read vm.mBean.xiangWeiXinXiList.get(0).get(1)
                    mPerformValueXW0Get1 = mPerformValueXW0.get(1);
                    // read vm.mBean.xiangWeiXinXiList.get(0).get(8)
                    mPerformValueXW0Get8 = mPerformValueXW0.get(8);
                    // read vm.mBean.xiangWeiXinXiList.get(0).get(4)
                    mPerformValueXW0Get4 = mPerformValueXW0.get(4);
                    // read vm.mBean.xiangWeiXinXiList.get(0).get(0)
                    mPerformValueXW0Get0 = mPerformValueXW0.get(0);
                    // read vm.mBean.xiangWeiXinXiList.get(0).get(9)
                    mPerformValueXW0Get9 = mPerformValueXW0.get(9);
                }
                if (mPerformValueXW7 != null) {
                    // read vm.mBean.xiangWeiXinXiList.get(7).get(2)
                    mPerformValueXW7Get2 = mPerformValueXW7.get(2);
                    // read vm.mBean.xiangWeiXinXiList.get(7).get(6)
                    mPerformValueXW7Get6 = mPerformValueXW7.get(6);
                    // read vm.mBean.xiangWeiXinXiList.get(7).get(3)
                    mPerformValueXW7Get3 = mPerformValueXW7.get(3);
                    // read vm.mBean.xiangWeiXinXiList.get(7).get(7)
                    mPerformValueXW7Get7 = mPerformValueXW7.get(7);
                    // read vm.mBean.xiangWeiXinXiList.get(7).get(4)
                    mPerformValueXW7Get4 = mPerformValueXW7.get(4);
                    // read vm.mBean.xiangWeiXinXiList.get(7).get(8)
                    mPerformValueXW7Get8 = mPerformValueXW7.get(8);
                    // read vm.mBean.xiangWeiXinXiList.get(7).get(1)
                    mPerformValueXW7Get1 = mPerformValueXW7.get(1);
                    // read vm.mBean.xiangWeiXinXiList.get(7).get(5)
                    mPerformValueXW7Get5 = mPerformValueXW7.get(5);
                    // read vm.mBean.xiangWeiXinXiList.get(7).get(0)
                    mPerformValueXW7Get0 = mPerformValueXW7.get(0);
                    // read vm.mBean.xiangWeiXinXiList.get(7).get(9)
                    mPerformValueXW7Get9 = mPerformValueXW7.get(9);
                }
                if (mPerformValueXW4 != null) {
                    // read vm.mBean.xiangWeiXinXiList.get(4).get(0)
                    mPerformValueXW4Get0 = mPerformValueXW4.get(0);
                    // read vm.mBean.xiangWeiXinXiList.get(4).get(7)
                    mPerformValueXW4Get7 = mPerformValueXW4.get(7);
                    // read vm.mBean.xiangWeiXinXiList.get(4).get(3)
                    mPerformValueXW4Get3 = mPerformValueXW4.get(3);
                    // read vm.mBean.xiangWeiXinXiList.get(4).get(1)
                    mPerformValueXW4Get1 = mPerformValueXW4.get(1);
                    // read vm.mBean.xiangWeiXinXiList.get(4).get(6)
                    mPerformValueXW4Get6 = mPerformValueXW4.get(6);
                    // read vm.mBean.xiangWeiXinXiList.get(4).get(2)
                    mPerformValueXW4Get2 = mPerformValueXW4.get(2);
                    // read vm.mBean.xiangWeiXinXiList.get(4).get(9)
                    mPerformValueXW4Get9 = mPerformValueXW4.get(9);
                    // read vm.mBean.xiangWeiXinXiList.get(4).get(5)
                    mPerformValueXW4Get5 = mPerformValueXW4.get(5);
                    // read vm.mBean.xiangWeiXinXiList.get(4).get(8)
                    mPerformValueXW4Get8 = mPerformValueXW4.get(8);
                    // read vm.mBean.xiangWeiXinXiList.get(4).get(4)
                    mPerformValueXW4Get4 = mPerformValueXW4.get(4);
                }
                if (mPerformValueXW1 != null) {
                    // read vm.mBean.xiangWeiXinXiList.get(1).get(5)
                    mPerformValueXW1Get5 = mPerformValueXW1.get(5);
                    // read vm.mBean.xiangWeiXinXiList.get(1).get(2)
                    mPerformValueXW1Get2 = mPerformValueXW1.get(2);
                    // read vm.mBean.xiangWeiXinXiList.get(1).get(9)
                    mPerformValueXW1Get9 = mPerformValueXW1.get(9);
                    // read vm.mBean.xiangWeiXinXiList.get(1).get(6)
                    mPerformValueXW1Get6 = mPerformValueXW1.get(6);
                    // read vm.mBean.xiangWeiXinXiList.get(1).get(1)
                    mPerformValueXW1Get1 = mPerformValueXW1.get(1);
                    // read vm.mBean.xiangWeiXinXiList.get(1).get(7)
                    mPerformValueXW1Get7 = mPerformValueXW1.get(7);
                    // read vm.mBean.xiangWeiXinXiList.get(1).get(4)
                    mPerformValueXW1Get4 = mPerformValueXW1.get(4);
                    // read vm.mBean.xiangWeiXinXiList.get(1).get(0)
                    mPerformValueXW1Get0 = mPerformValueXW1.get(0);
                    // read vm.mBean.xiangWeiXinXiList.get(1).get(8)
                    mPerformValueXW1Get8 = mPerformValueXW1.get(8);
                    // read vm.mBean.xiangWeiXinXiList.get(1).get(3)
                    mPerformValueXW1Get3 = mPerformValueXW1.get(3);
                }
                if (mPerformValueXW5 != null) {
                    // read vm.mBean.xiangWeiXinXiList.get(5).get(2)
                    mPerformValueXW5Get2 = mPerformValueXW5.get(2);
                    // read vm.mBean.xiangWeiXinXiList.get(5).get(9)
                    mPerformValueXW5Get9 = mPerformValueXW5.get(9);
                    // read vm.mBean.xiangWeiXinXiList.get(5).get(6)
                    mPerformValueXW5Get6 = mPerformValueXW5.get(6);
                    // read vm.mBean.xiangWeiXinXiList.get(5).get(1)
                    mPerformValueXW5Get1 = mPerformValueXW5.get(1);
                    // read vm.mBean.xiangWeiXinXiList.get(5).get(5)
                    mPerformValueXW5Get5 = mPerformValueXW5.get(5);
                    // read vm.mBean.xiangWeiXinXiList.get(5).get(0)
                    mPerformValueXW5Get0 = mPerformValueXW5.get(0);
                    // read vm.mBean.xiangWeiXinXiList.get(5).get(8)
                    mPerformValueXW5Get8 = mPerformValueXW5.get(8);
                    // read vm.mBean.xiangWeiXinXiList.get(5).get(4)
                    mPerformValueXW5Get4 = mPerformValueXW5.get(4);
                    // read vm.mBean.xiangWeiXinXiList.get(5).get(3)
                    mPerformValueXW5Get3 = mPerformValueXW5.get(3);
                    // read vm.mBean.xiangWeiXinXiList.get(5).get(7)
                    mPerformValueXW5Get7 = mPerformValueXW5.get(7);
                }
                if (mPerformValueXW2 != null) {
                    // read vm.mBean.xiangWeiXinXiList.get(2).get(0)
                    mPerformValueXW2Get0 = mPerformValueXW2.get(0);
                    // read vm.mBean.xiangWeiXinXiList.get(2).get(7)
                    mPerformValueXW2Get7 = mPerformValueXW2.get(7);
                    // read vm.mBean.xiangWeiXinXiList.get(2).get(3)
                    mPerformValueXW2Get3 = mPerformValueXW2.get(3);
                    // read vm.mBean.xiangWeiXinXiList.get(2).get(8)
                    mPerformValueXW2Get8 = mPerformValueXW2.get(8);
                    // read vm.mBean.xiangWeiXinXiList.get(2).get(4)
                    mPerformValueXW2Get4 = mPerformValueXW2.get(4);
                    // read vm.mBean.xiangWeiXinXiList.get(2).get(9)
                    mPerformValueXW2Get9 = mPerformValueXW2.get(9);
                    // read vm.mBean.xiangWeiXinXiList.get(2).get(5)
                    mPerformValueXW2Get5 = mPerformValueXW2.get(5);
                    // read vm.mBean.xiangWeiXinXiList.get(2).get(1)
                    mPerformValueXW2Get1 = mPerformValueXW2.get(1);
                    // read vm.mBean.xiangWeiXinXiList.get(2).get(6)
                    mPerformValueXW2Get6 = mPerformValueXW2.get(6);
                    // read vm.mBean.xiangWeiXinXiList.get(2).get(2)
                    mPerformValueXW2Get2 = mPerformValueXW2.get(2);
                }
                if (mPerformValueXW6 != null) {
                    // read vm.mBean.xiangWeiXinXiList.get(6).get(4)
                    mPerformValueXW6Get4 = mPerformValueXW6.get(4);
                    // read vm.mBean.xiangWeiXinXiList.get(6).get(7)
                    mPerformValueXW6Get7 = mPerformValueXW6.get(7);
                    // read vm.mBean.xiangWeiXinXiList.get(6).get(0)
                    mPerformValueXW6Get0 = mPerformValueXW6.get(0);
                    // read vm.mBean.xiangWeiXinXiList.get(6).get(3)
                    mPerformValueXW6Get3 = mPerformValueXW6.get(3);
                    // read vm.mBean.xiangWeiXinXiList.get(6).get(8)
                    mPerformValueXW6Get8 = mPerformValueXW6.get(8);
                    // read vm.mBean.xiangWeiXinXiList.get(6).get(2)
                    mPerformValueXW6Get2 = mPerformValueXW6.get(2);
                    // read vm.mBean.xiangWeiXinXiList.get(6).get(9)
                    mPerformValueXW6Get9 = mPerformValueXW6.get(9);
                    // read vm.mBean.xiangWeiXinXiList.get(6).get(5)
                    mPerformValueXW6Get5 = mPerformValueXW6.get(5);
                    // read vm.mBean.xiangWeiXinXiList.get(6).get(1)
                    mPerformValueXW6Get1 = mPerformValueXW6.get(1);
                    // read vm.mBean.xiangWeiXinXiList.get(6).get(6)
                    mPerformValueXW6Get6 = mPerformValueXW6.get(6);
                }
                if (mPerformValueXW9 != null) {
                    // read vm.mBean.xiangWeiXinXiList.get(9).get(6)
                    mPerformValueXW9Get6 = mPerformValueXW9.get(6);
                    // read vm.mBean.xiangWeiXinXiList.get(9).get(3)
                    mPerformValueXW9Get3 = mPerformValueXW9.get(3);
                    // read vm.mBean.xiangWeiXinXiList.get(9).get(5)
                    mPerformValueXW9Get5 = mPerformValueXW9.get(5);
                    // read vm.mBean.xiangWeiXinXiList.get(9).get(9)
                    mPerformValueXW9Get9 = mPerformValueXW9.get(9);
                    // read vm.mBean.xiangWeiXinXiList.get(9).get(0)
                    mPerformValueXW9Get0 = mPerformValueXW9.get(0);
                    // read vm.mBean.xiangWeiXinXiList.get(9).get(4)
                    mPerformValueXW9Get4 = mPerformValueXW9.get(4);
                    // read vm.mBean.xiangWeiXinXiList.get(9).get(1)
                    mPerformValueXW9Get1 = mPerformValueXW9.get(1);
                    // read vm.mBean.xiangWeiXinXiList.get(9).get(8)
                    mPerformValueXW9Get8 = mPerformValueXW9.get(8);
                    // read vm.mBean.xiangWeiXinXiList.get(9).get(7)
                    mPerformValueXW9Get7 = mPerformValueXW9.get(7);
                    // read vm.mBean.xiangWeiXinXiList.get(9).get(2)
                    mPerformValueXW9Get2 = mPerformValueXW9.get(2);
                }
                if (mPerformValueXW8 != null) {
                    // read vm.mBean.xiangWeiXinXiList.get(8).get(4)
                    mPerformValueXW8Get4 = mPerformValueXW8.get(4);
                    // read vm.mBean.xiangWeiXinXiList.get(8).get(0)
                    mPerformValueXW8Get0 = mPerformValueXW8.get(0);
                    // read vm.mBean.xiangWeiXinXiList.get(8).get(7)
                    mPerformValueXW8Get7 = mPerformValueXW8.get(7);
                    // read vm.mBean.xiangWeiXinXiList.get(8).get(5)
                    mPerformValueXW8Get5 = mPerformValueXW8.get(5);
                    // read vm.mBean.xiangWeiXinXiList.get(8).get(1)
                    mPerformValueXW8Get1 = mPerformValueXW8.get(1);
                    // read vm.mBean.xiangWeiXinXiList.get(8).get(6)
                    mPerformValueXW8Get6 = mPerformValueXW8.get(6);
                    // read vm.mBean.xiangWeiXinXiList.get(8).get(2)
                    mPerformValueXW8Get2 = mPerformValueXW8.get(2);
                    // read vm.mBean.xiangWeiXinXiList.get(8).get(9)
                    mPerformValueXW8Get9 = mPerformValueXW8.get(9);
                    // read vm.mBean.xiangWeiXinXiList.get(8).get(3)
                    mPerformValueXW8Get3 = mPerformValueXW8.get(3);
                    // read vm.mBean.xiangWeiXinXiList.get(8).get(8)
                    mPerformValueXW8Get8 = mPerformValueXW8.get(8);
                }
                if (mPerformValueXW3 != null) {
                    // read vm.mBean.xiangWeiXinXiList.get(3).get(9)
                    mPerformValueXW3Get9 = mPerformValueXW3.get(9);
                    // read vm.mBean.xiangWeiXinXiList.get(3).get(6)
                    mPerformValueXW3Get6 = mPerformValueXW3.get(6);
                    // read vm.mBean.xiangWeiXinXiList.get(3).get(2)
                    mPerformValueXW3Get2 = mPerformValueXW3.get(2);
                    // read vm.mBean.xiangWeiXinXiList.get(3).get(8)
                    mPerformValueXW3Get8 = mPerformValueXW3.get(8);
                    // read vm.mBean.xiangWeiXinXiList.get(3).get(3)
                    mPerformValueXW3Get3 = mPerformValueXW3.get(3);
                    // read vm.mBean.xiangWeiXinXiList.get(3).get(0)
                    mPerformValueXW3Get0 = mPerformValueXW3.get(0);
                    // read vm.mBean.xiangWeiXinXiList.get(3).get(7)
                    mPerformValueXW3Get7 = mPerformValueXW3.get(7);
                    // read vm.mBean.xiangWeiXinXiList.get(3).get(4)
                    mPerformValueXW3Get4 = mPerformValueXW3.get(4);
                    // read vm.mBean.xiangWeiXinXiList.get(3).get(1)
                    mPerformValueXW3Get1 = mPerformValueXW3.get(1);
                    // read vm.mBean.xiangWeiXinXiList.get(3).get(5)
                    mPerformValueXW3Get5 = mPerformValueXW3.get(5);
                }
            }
            // Report group: bit 0x4 plus 0x8 and 0x10, registering liveImChatReportBean as
            // observable slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                // read vm.liveImChatReportBean
                LiveData<IMChatReportBean> liveImChatReportBean = null;
                if (vm != null) {
                    liveImChatReportBean = vm.getLiveImChatReportBean();
                }
                // Slot 2 maps back to onChangeImChatReportBean and bit 0x4.
                updateLiveDataRegistration(2, liveImChatReportBean);

                // With no LiveData, the bean stays null, and null is still handed to setAskResData
                // below.
                if (liveImChatReportBean != null) {
                    // read vm.liveImChatReportBean.getValue()
                    imChatReportBeanValue = liveImChatReportBean.getValue();
                }
            }
        }
        // Only a full refresh, at construction or after invalidateAll, calls setRound with 5.0f on
        // the three layouts; vm and LiveData changes do not repeat it.
        if ((dirtyFlags & 0x10L) != 0) {
            CommonBindingExt.setRound(this.topLayout, 5.0f);
            CommonBindingExt.setRound(this.bottomLayout, 5.0f);
            CommonBindingExt.setRound(this.footerLayout, 5.0f);
        }
        // Writes every TextView field from the strings read above. This mask equals the read mask,
        // so no value here comes from an earlier pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            // The pairings are fixed: xingXingLuoDianList entry k goes to index 2+3k to 4+3k,
            // gongWeiXinXiList entry m to 135+4m to 138+4m, and xiangWeiXinXiList entry i item j
            // to textView(34+10i+j). TextViewBindingAdapter.setText compares the new text with the
            // current text before setting it.
            TextViewBindingAdapter.setText(this.gongWei6View, gongWeiLD2);
            TextViewBindingAdapter.setText(this.textView100, mPerformValueXW6Get6);
            TextViewBindingAdapter.setText(this.textView101, mPerformValueXW6Get7);
            TextViewBindingAdapter.setText(this.textView102, mPerformValueXW6Get8);
            TextViewBindingAdapter.setText(this.textView103, mPerformValueXW6Get9);
            TextViewBindingAdapter.setText(this.textView104, mPerformValueXW7Get0);
            TextViewBindingAdapter.setText(this.textView105, mPerformValueXW7Get1);
            TextViewBindingAdapter.setText(this.textView106, mPerformValueXW7Get2);
            TextViewBindingAdapter.setText(this.textView107, mPerformValueXW7Get3);
            TextViewBindingAdapter.setText(this.textView108, mPerformValueXW7Get4);
            TextViewBindingAdapter.setText(this.textView109, mPerformValueXW7Get5);
            TextViewBindingAdapter.setText(this.xingXing9View, xingXingLD3);
            TextViewBindingAdapter.setText(this.textView110, mPerformValueXW7Get6);
            TextViewBindingAdapter.setText(this.textView111, mPerformValueXW7Get7);
            TextViewBindingAdapter.setText(this.textView112, mPerformValueXW7Get8);
            TextViewBindingAdapter.setText(this.textView113, mPerformValueXW7Get9);
            TextViewBindingAdapter.setText(this.textView114, mPerformValueXW8Get0);
            TextViewBindingAdapter.setText(this.textView115, mPerformValueXW8Get1);
            TextViewBindingAdapter.setText(this.textView116, mPerformValueXW8Get2);
            TextViewBindingAdapter.setText(this.textView117, mPerformValueXW8Get3);
            TextViewBindingAdapter.setText(this.textView118, mPerformValueXW8Get4);
            TextViewBindingAdapter.setText(this.textView119, mPerformValueXW8Get5);
            TextViewBindingAdapter.setText(this.xingZuo5View, xingZuoLD3);
            TextViewBindingAdapter.setText(this.textView120, mPerformValueXW8Get6);
            TextViewBindingAdapter.setText(this.textView121, mPerformValueXW8Get7);
            TextViewBindingAdapter.setText(this.textView122, mPerformValueXW8Get8);
            TextViewBindingAdapter.setText(this.textView123, mPerformValueXW8Get9);
            TextViewBindingAdapter.setText(this.textView124, mPerformValueXW9Get0);
            TextViewBindingAdapter.setText(this.textView125, mPerformValueXW9Get1);
            TextViewBindingAdapter.setText(this.textView126, mPerformValueXW9Get2);
            TextViewBindingAdapter.setText(this.textView127, mPerformValueXW9Get3);
            TextViewBindingAdapter.setText(this.textView128, mPerformValueXW9Get4);
            TextViewBindingAdapter.setText(this.textView129, mPerformValueXW9Get5);
            TextViewBindingAdapter.setText(this.gongWei4View, gongWeiLD3);
            TextViewBindingAdapter.setText(this.textView130, mPerformValueXW9Get6);
            TextViewBindingAdapter.setText(this.textView131, mPerformValueXW9Get7);
            TextViewBindingAdapter.setText(this.textView132, mPerformValueXW9Get8);
            TextViewBindingAdapter.setText(this.textView133, mPerformValueXW9Get9);
            // The gongWeiXinXiList writes start here. For example, entry 1 goes to gongWei17View,
            // gongZhuXingRuXingZuoView, gongZhuXing4View and gongZhuXingRuGongWei5View at indices
            // 139 to 142.
            TextViewBindingAdapter.setText(this.gongWei1View, gongWeiGW0);
            TextViewBindingAdapter.setText(this.gongZhuXingRuXingZuo6View, gongZhuXingRuXingZuoGW0);
            TextViewBindingAdapter.setText(this.gongZhuXing2View, gongZhuXingGW0);
            TextViewBindingAdapter.setText(this.gongZhuXingRuGongWei3View, gongZhuXingRuGongWeiGW0);
            TextViewBindingAdapter.setText(this.gongWei17View, gongWeiGW1);
            TextViewBindingAdapter.setText(this.xingXing5View, xingXingLD4);
            TextViewBindingAdapter.setText(this.gongZhuXingRuXingZuoView, gongZhuXingRuXingZuoGW1);
            TextViewBindingAdapter.setText(this.gongZhuXing4View, gongZhuXingGW1);
            TextViewBindingAdapter.setText(this.gongZhuXingRuGongWei5View, gongZhuXingRuGongWeiGW1);
            TextViewBindingAdapter.setText(this.gongWei19View, gongWeiGW2);
            TextViewBindingAdapter.setText(this.gongZhuXingRuXingZuo3View, gongZhuXingRuXingZuoGW2);
            TextViewBindingAdapter.setText(this.gongZhuXing7View, gongZhuXingGW2);
            TextViewBindingAdapter.setText(this.gongZhuXingRuGongWei8View, gongZhuXingRuGongWeiGW2);
            TextViewBindingAdapter.setText(this.gongWei21View, gongWeiGW3);
            TextViewBindingAdapter.setText(this.gongZhuXingRuXingZuo10View, gongZhuXingRuXingZuoGW3);
            TextViewBindingAdapter.setText(this.gongZhuXing11View, gongZhuXingGW3);
            TextViewBindingAdapter.setText(this.xingZuo3View, xingZuoLD4);
            TextViewBindingAdapter.setText(this.gongZhuXingRuGongWeiView, gongZhuXingRuGongWeiGW3);
            TextViewBindingAdapter.setText(this.gongWei15View, gongWeiGW4);
            TextViewBindingAdapter.setText(this.gongZhuXingRuXingZuo5View, gongZhuXingRuXingZuoGW4);
            TextViewBindingAdapter.setText(this.gongZhuXing1View, gongZhuXingGW4);
            TextViewBindingAdapter.setText(this.gongZhuXingRuGongWei1View, gongZhuXingRuGongWeiGW4);
            TextViewBindingAdapter.setText(this.gongWei16View, gongWeiGW5);
            TextViewBindingAdapter.setText(this.gongZhuXingRuXingZuo2View, gongZhuXingRuXingZuoGW5);
            TextViewBindingAdapter.setText(this.gongZhuXing3View, gongZhuXingGW5);
            TextViewBindingAdapter.setText(this.gongZhuXingRuGongWei4View, gongZhuXingRuGongWeiGW5);
            TextViewBindingAdapter.setText(this.gongWei2View, gongWeiGW6);
            TextViewBindingAdapter.setText(this.gongWei10View, gongWeiLD4);
            TextViewBindingAdapter.setText(this.gongZhuXingRuXingZuo7View, gongZhuXingRuXingZuoGW6);
            TextViewBindingAdapter.setText(this.gongZhuXing5View, gongZhuXingGW6);
            TextViewBindingAdapter.setText(this.gongZhuXingRuGongWei6View, gongZhuXingRuGongWeiGW6);
            TextViewBindingAdapter.setText(this.gongWei20View, gongWeiGW7);
            TextViewBindingAdapter.setText(this.gongZhuXingRuXingZuo4View, gongZhuXingRuXingZuoGW7);
            TextViewBindingAdapter.setText(this.gongZhuXing9View, gongZhuXingGW7);
            TextViewBindingAdapter.setText(this.gongZhuXingRuGongWei10View, gongZhuXingRuGongWeiGW7);
            TextViewBindingAdapter.setText(this.gongWei14View, gongWeiGW8);
            TextViewBindingAdapter.setText(this.gongZhuXingRuXingZuo1View, gongZhuXingRuXingZuoGW8);
            TextViewBindingAdapter.setText(this.gongZhuXingView, gongZhuXingGW8);
            TextViewBindingAdapter.setText(this.xingXing2View, xingXingLD5);
            TextViewBindingAdapter.setText(this.gongZhuXingRuGongWei2View, gongZhuXingRuGongWeiGW8);
            TextViewBindingAdapter.setText(this.gongWei3View, gongWeiGW9);
            TextViewBindingAdapter.setText(this.gongZhuXingRuXingZuo8View, gongZhuXingRuXingZuoGW9);
            TextViewBindingAdapter.setText(this.gongZhuXing8View, gongZhuXingGW9);
            TextViewBindingAdapter.setText(this.gongZhuXingRuGongWei9View, gongZhuXingRuGongWeiGW9);
            TextViewBindingAdapter.setText(this.gongWei8View, gongWeiGW10);
            TextViewBindingAdapter.setText(this.gongZhuXingRuXingZuo9View, gongZhuXingRuXingZuoGW10);
            TextViewBindingAdapter.setText(this.gongZhuXing10View, gongZhuXingGW10);
            TextViewBindingAdapter.setText(this.gongZhuXingRuGongWei11View, gongZhuXingRuGongWeiGW10);
            TextViewBindingAdapter.setText(this.gongWei18View, gongWeiGW11);
            TextViewBindingAdapter.setText(this.xingZuo9View, xingZuoLD5);
            TextViewBindingAdapter.setText(this.gongZhuXingRuXingZuo11View, gongZhuXingRuXingZuoGW11);
            TextViewBindingAdapter.setText(this.gongZhuXing6View, gongZhuXingGW11);
            TextViewBindingAdapter.setText(this.gongZhuXingRuGongWei7View, gongZhuXingRuGongWeiGW11);
            TextViewBindingAdapter.setText(this.gongWei12View, gongWeiLD5);
            TextViewBindingAdapter.setText(this.xingXing8View, xingXingLD0);
            TextViewBindingAdapter.setText(this.xingXingView, xingXingLD6);
            TextViewBindingAdapter.setText(this.xingZuo6View, xingZuoLD6);
            TextViewBindingAdapter.setText(this.gongWei5View, gongWeiLD6);
            TextViewBindingAdapter.setText(this.xingXing3View, xingXingLD7);
            TextViewBindingAdapter.setText(this.xingZuo1View, xingZuoLD7);
            TextViewBindingAdapter.setText(this.gongWei7View, gongWeiLD7);
            TextViewBindingAdapter.setText(this.xingXing6View, xingXingLD8);
            TextViewBindingAdapter.setText(this.xingZuo8View, xingZuoLD8);
            TextViewBindingAdapter.setText(this.gongWeiView, gongWeiLD8);
            TextViewBindingAdapter.setText(this.xingXing7View, xingXingLD9);
            TextViewBindingAdapter.setText(this.xingZuoView, xingZuoLD0);
            TextViewBindingAdapter.setText(this.xingZuo4View, xingZuoLD9);
            TextViewBindingAdapter.setText(this.gongWei11View, gongWeiLD9);
            // Worked case of the grid rule: textView34 is 34+10×0+0, so it gets entry 0 item 0;
            // textView71, set a few lines down, is 34+37, so it gets entry 3 item 7.
            TextViewBindingAdapter.setText(this.textView34, mPerformValueXW0Get0);
            TextViewBindingAdapter.setText(this.textView35, mPerformValueXW0Get1);
            TextViewBindingAdapter.setText(this.textView36, mPerformValueXW0Get2);
            TextViewBindingAdapter.setText(this.textView37, mPerformValueXW0Get3);
            TextViewBindingAdapter.setText(this.textView38, mPerformValueXW0Get4);
            TextViewBindingAdapter.setText(this.textView39, mPerformValueXW0Get5);
            TextViewBindingAdapter.setText(this.gongWei13View, gongWeiLD0);
            TextViewBindingAdapter.setText(this.textView40, mPerformValueXW0Get6);
            TextViewBindingAdapter.setText(this.textView41, mPerformValueXW0Get7);
            TextViewBindingAdapter.setText(this.textView42, mPerformValueXW0Get8);
            TextViewBindingAdapter.setText(this.textView43, mPerformValueXW0Get9);
            TextViewBindingAdapter.setText(this.textView44, mPerformValueXW1Get0);
            TextViewBindingAdapter.setText(this.textView45, mPerformValueXW1Get1);
            TextViewBindingAdapter.setText(this.textView46, mPerformValueXW1Get2);
            TextViewBindingAdapter.setText(this.textView47, mPerformValueXW1Get3);
            TextViewBindingAdapter.setText(this.textView48, mPerformValueXW1Get4);
            TextViewBindingAdapter.setText(this.textView49, mPerformValueXW1Get5);
            TextViewBindingAdapter.setText(this.xingXing4View, xingXingLD1);
            TextViewBindingAdapter.setText(this.textView50, mPerformValueXW1Get6);
            TextViewBindingAdapter.setText(this.textView51, mPerformValueXW1Get7);
            TextViewBindingAdapter.setText(this.textView52, mPerformValueXW1Get8);
            TextViewBindingAdapter.setText(this.textView53, mPerformValueXW1Get9);
            TextViewBindingAdapter.setText(this.textView54, mPerformValueXW2Get0);
            TextViewBindingAdapter.setText(this.textView55, mPerformValueXW2Get1);
            TextViewBindingAdapter.setText(this.textView56, mPerformValueXW2Get2);
            TextViewBindingAdapter.setText(this.textView57, mPerformValueXW2Get3);
            TextViewBindingAdapter.setText(this.textView58, mPerformValueXW2Get4);
            TextViewBindingAdapter.setText(this.textView59, mPerformValueXW2Get5);
            TextViewBindingAdapter.setText(this.xingZuo2View, xingZuoLD1);
            TextViewBindingAdapter.setText(this.textView60, mPerformValueXW2Get6);
            TextViewBindingAdapter.setText(this.textView61, mPerformValueXW2Get7);
            TextViewBindingAdapter.setText(this.textView62, mPerformValueXW2Get8);
            TextViewBindingAdapter.setText(this.textView63, mPerformValueXW2Get9);
            TextViewBindingAdapter.setText(this.textView64, mPerformValueXW3Get0);
            TextViewBindingAdapter.setText(this.textView65, mPerformValueXW3Get1);
            TextViewBindingAdapter.setText(this.textView66, mPerformValueXW3Get2);
            TextViewBindingAdapter.setText(this.textView67, mPerformValueXW3Get3);
            TextViewBindingAdapter.setText(this.textView68, mPerformValueXW3Get4);
            TextViewBindingAdapter.setText(this.textView69, mPerformValueXW3Get5);
            TextViewBindingAdapter.setText(this.gongWei9View, gongWeiLD1);
            TextViewBindingAdapter.setText(this.textView70, mPerformValueXW3Get6);
            TextViewBindingAdapter.setText(this.textView71, mPerformValueXW3Get7);
            TextViewBindingAdapter.setText(this.textView72, mPerformValueXW3Get8);
            TextViewBindingAdapter.setText(this.textView73, mPerformValueXW3Get9);
            TextViewBindingAdapter.setText(this.textView74, mPerformValueXW4Get0);
            TextViewBindingAdapter.setText(this.textView75, mPerformValueXW4Get1);
            TextViewBindingAdapter.setText(this.textView76, mPerformValueXW4Get2);
            TextViewBindingAdapter.setText(this.textView77, mPerformValueXW4Get3);
            TextViewBindingAdapter.setText(this.textView78, mPerformValueXW4Get4);
            TextViewBindingAdapter.setText(this.textView79, mPerformValueXW4Get5);
            TextViewBindingAdapter.setText(this.xingXing1View, xingXingLD2);
            TextViewBindingAdapter.setText(this.textView80, mPerformValueXW4Get6);
            TextViewBindingAdapter.setText(this.textView81, mPerformValueXW4Get7);
            TextViewBindingAdapter.setText(this.textView82, mPerformValueXW4Get8);
            TextViewBindingAdapter.setText(this.textView83, mPerformValueXW4Get9);
            TextViewBindingAdapter.setText(this.textView84, mPerformValueXW5Get0);
            TextViewBindingAdapter.setText(this.textView85, mPerformValueXW5Get1);
            TextViewBindingAdapter.setText(this.textView86, mPerformValueXW5Get2);
            TextViewBindingAdapter.setText(this.textView87, mPerformValueXW5Get3);
            TextViewBindingAdapter.setText(this.textView88, mPerformValueXW5Get4);
            TextViewBindingAdapter.setText(this.textView89, mPerformValueXW5Get5);
            TextViewBindingAdapter.setText(this.xingZuo7View, xingZuoLD2);
            TextViewBindingAdapter.setText(this.textView90, mPerformValueXW5Get6);
            TextViewBindingAdapter.setText(this.textView91, mPerformValueXW5Get7);
            TextViewBindingAdapter.setText(this.textView92, mPerformValueXW5Get8);
            TextViewBindingAdapter.setText(this.textView93, mPerformValueXW5Get9);
            TextViewBindingAdapter.setText(this.textView94, mPerformValueXW6Get0);
            TextViewBindingAdapter.setText(this.textView95, mPerformValueXW6Get1);
            TextViewBindingAdapter.setText(this.textView96, mPerformValueXW6Get2);
            TextViewBindingAdapter.setText(this.textView97, mPerformValueXW6Get3);
            TextViewBindingAdapter.setText(this.textView98, mPerformValueXW6Get4);
            TextViewBindingAdapter.setText(this.textView99, mPerformValueXW6Get5);
        }
        // askResView is updated only under the report mask, and the bean passed may be null.
        if ((dirtyFlags & 0x1cL) != 0) {
            CommonBindingExt.setAskResData(this.askResView, imChatReportBeanValue);
        }
        // visibleLayout gets the unboxed flag, which is false when no value was available.
        if ((dirtyFlags & 0x19L) != 0) {
            CommonBindingExt.visible(this.visibleLayout, androidGonePropertyBooleanvalue);
        }
    }

    /**
     * Called when one of the three observed LiveData slots changes. localFieldId is the id given
     * to updateLiveDataRegistration, and returning true makes the base class request a rebind.
     * Unknown ids return false and mark nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0, 1 and 2 must stay in step with the registrations in executeBindings and with
        // the 3 passed to the super constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeIsShowDetail((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMBean((androidx.lifecycle.MutableLiveData<XzPPDetailXingPanShuJu>) object, fieldId);
            case 2 :
                return onChangeImChatReportBean((androidx.lifecycle.MutableLiveData<IMChatReportBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which reopens only the 0x19 visibility group at the next pass.
     */
    private boolean onChangeIsShowDetail(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsShowDetail, int fieldId) {
        // LiveData changes arrive as BR._all; any other field id leaves the flags alone and
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true here is what makes the base class schedule the pass.
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, so the next pass re-reads the bean and rewrites every text view.
     */
    private boolean onChangeMBean(androidx.lifecycle.MutableLiveData<XzPPDetailXingPanShuJu> MBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, so the next pass refreshes only askResView.
     */
    private boolean onChangeImChatReportBean(androidx.lifecycle.MutableLiveData<IMChatReportBean> ImChatReportBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
