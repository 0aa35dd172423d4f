package app.landaren.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.bazi.BaZiChartBinder;
import app.callback2.ClickListener;
import oms.mmc.centerservice.bean.BzPPBean;
import oms.mmc.centerservice.bean.BzPPDaYun;
import oms.mmc.centerservice.bean.BzPPLiuNian;
import oms.mmc.centerservice.bean.BzPPLiuYue;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.model.MajorChartModel;

/**
 * The binding of lj_bzpp_fragment_major_chart that the module's mapper creates: the load view and the two user views
 * come by id, the chart's views by their binding tags (4 the name, 5 the table, 6 its 乾造/坤造 label, 7-38 the table's
 * eight rows of four pillars, 39-62 the eight 大运 cards, 63-92 the ten 流年 cards, 93-116 the twelve 流月). It binds
 * MajorChartModel as BaZiChartBinding binds ImageChartModel: the model's seven LiveData are observed through local
 * ids 0-6, and any change rebinds the whole chart.
 */
public class MajorChartBinding extends MajorChartFragmentBinding implements ClickListener.ClickCallback {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vBaseLoadView, 1);
        sViewsWithIds.put(R.id.vMultipleUserView, 2);
        sViewsWithIds.put(R.id.vMultipleUserViewBottom, 3);
    }

    /** The table's rows, as getFormatData reads them (主星 0, 藏干 2, 副星 3, 纳音 4, 地势 5, 空亡 6), -1 for the stems' and -2 for the branches' (乾造, getZhuForPosition). */
    private static final int[] ROWS = {0, -1, -2, 2, 3, 4, 5, 6};

    public final TextView nameText;
    public final LinearLayout chartTable;
    public final TextView qianKunText;
    /** [row][pillar]: the rows in ROWS' order, the pillars year, month, day, hour. */
    public final TextView[][] chartCells = new TextView[8][4];
    public final LinearLayout[] daYunCards = new LinearLayout[8];
    public final TextView[] daYunStartYears = new TextView[8];
    public final TextView[] daYunGanZhis = new TextView[8];
    public final LinearLayout[] liuYearCards = new LinearLayout[10];
    public final TextView[] liuYearTops = new TextView[10];
    public final TextView[] liuYearContents = new TextView[10];
    public final TextView[] liuMonthTops = new TextView[12];
    public final TextView[] liuMonthContents = new TextView[12];

    /** Source 1 goes to 十神解读, 10-17 pick a 大运, 20-29 a 流年. */
    private final View.OnClickListener toShiShen = new ClickListener(this, 1);
    private final View.OnClickListener[] daYunClicks = new View.OnClickListener[8];
    private final View.OnClickListener[] liuYearClicks = new View.OnClickListener[10];

    private long mDirtyFlags = -1L;

    public MajorChartBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 117, sIncludes, sViewsWithIds));
    }

    private MajorChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7, (BaseLoadView) bindings[1], (MultipleUserView) bindings[2],
                (MultipleUserView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        nameText = (TextView) bindings[4];
        chartTable = (LinearLayout) bindings[5];
        qianKunText = (TextView) bindings[6];
        for (int row = 0; row < 8; row++) {
            for (int pillar = 0; pillar < 4; pillar++) {
                chartCells[row][pillar] = (TextView) bindings[7 + row * 4 + pillar];
            }
        }
        for (int i = 0; i < 8; i++) {
            daYunCards[i] = (LinearLayout) bindings[39 + i * 3];
            daYunStartYears[i] = (TextView) bindings[40 + i * 3];
            daYunGanZhis[i] = (TextView) bindings[41 + i * 3];
            daYunClicks[i] = new ClickListener(this, 10 + i);
        }
        for (int i = 0; i < 10; i++) {
            liuYearCards[i] = (LinearLayout) bindings[63 + i * 3];
            liuYearTops[i] = (TextView) bindings[64 + i * 3];
            liuYearContents[i] = (TextView) bindings[65 + i * 3];
            liuYearClicks[i] = new ClickListener(this, 20 + i);
        }
        for (int i = 0; i < 12; i++) {
            liuMonthTops[i] = (TextView) bindings[93 + i * 2];
            liuMonthContents[i] = (TextView) bindings[94 + i * 2];
        }
        for (int i = 4; i < 117; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BzppViewKeys.vm == variableId) {
            setVm((MajorChartModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable MajorChartModel vm) {
        this.vm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BzppViewKeys.vm);
        super.requestRebind();
    }

    /** A change of any of the model's LiveData (local ids 0-6) rebinds the chart. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BzppViewKeys._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        MajorChartModel vm = this.vm;
        if (vm == null) {
            return;
        }
        if (sourceId == 1) {
            vm.goToShiShen();
        } else if (sourceId >= 20) {
            vm.refreshLiuMonthData(sourceId - 20);
        } else if (sourceId >= 10) {
            vm.refreshLiuYearData(sourceId - 10);
        }
    }

    /** A pillar's cell of a table row: its first part, and its second under it where it has one. */
    private static String cell(MajorChartModel vm, BzPPBean bean, int row, int pillar) {
        String first = vm.getFormatData(bean, row, pillar * 2);
        String second = vm.getFormatData(bean, row, pillar * 2 + 1);
        return second.isEmpty() ? first : first + "\n" + second;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The first pass (0x2, from invalidateAll) wires the taps.
        if ((dirtyFlags & 0x2L) != 0L) {
            CommonBindingExt.onClickWithDebouncing(chartTable, toShiShen);
            for (int i = 0; i < 8; i++) {
                CommonBindingExt.onClickWithDebouncing(daYunCards[i], daYunClicks[i]);
            }
            for (int i = 0; i < 10; i++) {
                CommonBindingExt.onClickWithDebouncing(liuYearCards[i], liuYearClicks[i]);
            }
        }
        MajorChartModel vm = this.vm;
        LiveData<Integer> liuYearPosition = vm != null ? vm.getMLiuYearPosition() : null;
        LiveData<Integer> liuMonthPosition = vm != null ? vm.getMLiuMonthPosition() : null;
        LiveData<List<BzPPLiuYue>> liuMonthBean = vm != null ? vm.getMLiuMonthBean() : null;
        LiveData<BzPPBean> bzPPBean = vm != null ? vm.getMBzPPBean() : null;
        LiveData<Boolean> onlyShowDetail = vm != null ? vm.getMIsOnlyShowDetail() : null;
        LiveData<String> name = vm != null ? vm.getMName() : null;
        LiveData<List<BzPPLiuNian>> liuYearBean = vm != null ? vm.getMLiuYearBean() : null;
        updateLiveDataRegistration(0, liuYearPosition);
        updateLiveDataRegistration(1, liuMonthPosition);
        updateLiveDataRegistration(2, liuMonthBean);
        updateLiveDataRegistration(3, bzPPBean);
        updateLiveDataRegistration(4, onlyShowDetail);
        updateLiveDataRegistration(5, name);
        updateLiveDataRegistration(6, liuYearBean);
        if (vm == null) {
            return;
        }
        BaZiChartBinder binder = BaZiChartBinder.INSTANCE;
        BzPPBean bean = bzPPBean.getValue();

        TextViewBindingAdapter.setText(nameText, name.getValue());
        String qianKun = bean != null ? bean.getQianKunText() : null;
        TextViewBindingAdapter.setText(qianKunText, qianKun != null ? qianKun.replace(":", "") : null);
        // The stems take the even parts of 乾造 (0, 2, 4, 6), the branches the odd ones, each in its element's colour
        // with its element's picture at its end.
        for (int row = 0; row < 8; row++) {
            for (int pillar = 0; pillar < 4; pillar++) {
                TextView view = chartCells[row][pillar];
                if (ROWS[row] >= 0) {
                    TextViewBindingAdapter.setText(view, cell(vm, bean, ROWS[row], pillar));
                } else {
                    int position = pillar * 2 + (ROWS[row] == -1 ? 0 : 1);
                    Drawable img = vm.getZhuImgForPosition(bean, position);
                    TextViewBindingAdapter.setDrawableEnd(view, img);
                    TextViewBindingAdapter.setText(view, vm.getZhuForPosition(bean, position));
                    view.setTextColor(vm.getZhuColorForPosition(bean, position));
                }
            }
        }

        List<BzPPDaYun> daYun = bean != null ? bean.getDaYun() : null;
        int yearAt = safeUnbox(liuYearPosition.getValue());
        for (int i = 0; i < 8; i++) {
            BzPPDaYun luck = binder.bindCheckDaYunBean(daYun, i);
            TextViewBindingAdapter.setText(daYunStartYears[i], luck.getStartYear());
            TextViewBindingAdapter.setText(daYunGanZhis[i], luck.getTgdz());
            ViewBindingAdapter.setBackground(daYunGanZhis[i], Converters.convertColorToDrawable(binder.checkCurBg(yearAt, i)));
        }
        int monthAt = safeUnbox(liuMonthPosition.getValue());
        for (int i = 0; i < 10; i++) {
            BzPPLiuNian year = binder.bindCheckBzPPLiuYear(liuYearBean.getValue(), i);
            TextViewBindingAdapter.setText(liuYearTops[i], binder.getLiuYearTopText(year));
            TextViewBindingAdapter.setText(liuYearContents[i], binder.getLiuYearContentText(year));
            ViewBindingAdapter.setBackground(liuYearContents[i], Converters.convertColorToDrawable(binder.checkCurBg(monthAt, i)));
        }
        for (int i = 0; i < 12; i++) {
            BzPPLiuYue month = binder.bindCheckBzPPLiuYue(liuMonthBean.getValue(), i);
            TextViewBindingAdapter.setText(liuMonthTops[i], binder.getLiuMonthTopText(month));
            TextViewBindingAdapter.setText(liuMonthContents[i], binder.getLiuMonthContentText(month));
        }
        // The user views are shown unless the page shows one record's chart only.
        boolean showMultipleUser = !safeUnbox(onlyShowDetail.getValue());
        CommonBindingExt.visible(vMultipleUserView, showMultipleUser);
        CommonBindingExt.visible(vMultipleUserViewBottom, showMultipleUser);
    }
}
