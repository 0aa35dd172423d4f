/*
 * Shows a weekly fortune screen made of a tag text, a line chart, a comment text and three
 * vertical lists. On activity creation it reads a RecordModel from the arguments, builds the list
 * adapters, and asks the presenter for fortune data and for the online list. The presenter answers
 * through the FortuneView callbacks. requestPluginFortuneWeekSuccess fills the chart, the texts
 * and the fortune list, rebuilds yjList from the week's mostTime entries, and then asks for the
 * week ShanCe data, which requestWeekShanCeSuccess attaches to the first three entries.
 * loadDataFail swaps the content for a retry panel, and views are looked up through an id-to-View
 * map that is cleared when the view is destroyed.
 */
package oms.mmc.talvavan.fortunechart.ui.fortune;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calravio.talvavan.com.lib.model.CalraVioEntity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.talvavan.pay.model.RecordModel;
import com.velviria.talvavan.fortunechart.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import oms.mmc.fortunetelling.baselibrary.base.BaseMvpFragment;
import oms.mmc.fortunetelling.baselibrary.bean.FortuneBean;
import oms.mmc.fortunetelling.baselibrary.bean.FortuneWeekBean;
import oms.mmc.fortunetelling.baselibrary.bean.MasterListBean;
import oms.mmc.fortunetelling.baselibrary.bean.OnlineCalraVioBean;
import oms.mmc.fortunetelling.baselibrary.bean.ShanCeFortuneBean;
import oms.mmc.fortunetelling.baselibrary.bean.ShangCeBean;
import oms.mmc.fortunetelling.baselibrary.bean.VideoTypeBean;
import oms.mmc.fortunetelling.baselibrary.widget.LineChartView;
import oms.mmc.talvavan.fortunechart.bean.FortuneToday;
import oms.mmc.talvavan.fortunechart.bean.FortuneWeek;
import oms.mmc.talvavan.fortunechart.bean.FortuneWeekMostTime;
import oms.mmc.talvavan.fortunechart.bean.FortuneWeekYunShi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.base.common.adapter.CeSuanAdapter2;
import app.core.base.common.list.BaseListAdapter;
import app.core.base.common.mvp.BaseView;
import app.core.base.common.util.DateUtil;
import app.core.fortune.chart.adapter.ActionAdapter;
import app.core.fortune.chart.adapter.FortuneAdapter;
import app.core.fortune.chart.constant.ArgConstants;
import app.core.fortune.chart.model.FortuneWeekAdvice;
import app.core.fortune.chart.mvp.presenter.impl.FortunePresenterImpl;
import app.core.fortune.chart.mvp.contract.FortunePresenter;
import app.core.fortune.chart.mvp.contract.FortuneView;
import app.core.fortune.chart.util.ChartTextUtil;

/**
 * Implements FortuneView so the presenter delivers its results straight to this fragment, and
 * createView hands the fragment itself back as that view.
 */
public final class FortuneWeekUpgradeFragment extends BaseMvpFragment implements FortuneView {

    /**
     * Factory instance used to build the fragment with its argument bundle.
     */
    @NotNull
    public static final Factory Companion = new Factory();
    /**
     * Record the fortune requests are made for; it is set from the arguments, setRecordModel or
     * refreshData, and the retry click reads it at click time, so while it is null no fortune
     * request is sent.
     */
    public RecordModel recordModel;
    public FortuneAdapter fortuneAdapter;
    public ActionAdapter yjAdapter;
    public CeSuanAdapter2 ceAdapter;
    /**
     * Shared list: the same instance is handed to yjAdapter in initRecyclerViews, so it is cleared
     * and refilled in place, never replaced, and the adapter keeps pointing at current data.
     */
    public ArrayList<FortuneWeekAdvice> yjList;
    /**
     * Lazily created map from view id to the View found for it, filled by _$_findCachedViewById
     * and emptied in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Returns the cached view for an id, or looks it up in the current view hierarchy and caches
     * it; a found null is stored too but is looked up again on the next call, because a null get
     * falls through to the lookup.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // Before the view exists, or after it is gone, nothing is cached and null is returned,
            // which makes the caller's not-null checks throw.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }


    public static final class Factory {
        public Factory() {
        }

        @NotNull
        public final FortuneWeekUpgradeFragment newInstance(@Nullable Bundle bundle) {
            FortuneWeekUpgradeFragment fortuneWeekUpgradeFragment = new FortuneWeekUpgradeFragment();
            fortuneWeekUpgradeFragment.setArguments(bundle);
            return fortuneWeekUpgradeFragment;
        }
    }

    {
        // Runs before any lifecycle call, so yjList already exists when initRecyclerViews passes
        // it to the adapter.
        this.yjList = new ArrayList();
    }

    @Override
    public BaseView createView() {
        getViewContract();
        return this;
    }

    @NotNull
    public FortuneView getViewContract() {
        return this;
    }

    @Override
    @NotNull
    public FortunePresenter createPresenter() {
        return new FortunePresenterImpl();
    }

    @Override
    public int getLayoutId() {
        // This layout must provide rv_fortune, rv_yj, rv_ce, loadFailLl, contentLl,
        // line_chart_view, tv_all_day_content and tv_all_day_desc, because the lookups of all but
        // line_chart_view go through checks that throw on null, and line_chart_view is called
        // directly.
        return R.layout.dramevex_fragment_fortune_week;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        Object obj;
        super.onActivityCreated(bundle);
        requestTopView(false);
        Bundle arguments = getArguments();
        if (arguments == null) {
            obj = null;
        } else {
            obj = arguments.getSerializable(app.core.fortune.chart.constant.ArgConstants.Companion.getKEY_RECORD_MODEL());
        }
        // A missing bundle, a missing key or a value of another type all leave recordModel null.
        this.recordModel = (RecordModel) (!(obj instanceof RecordModel) ? null : obj);
        // The adapters are created before any request is sent, since each callback skips its list
        // update when its adapter field is still null.
        initRecyclerViews();
        RecordModel recordModel = this.recordModel;
        if (recordModel != null) {
            showLoading(null);
            FortunePresenter presenter = (FortunePresenter) getPresenter();
            if (presenter != null) {
                // The pattern fixes the time part at 23:59:59, so the request covers the whole of
                // the day DateUtil fills in.
                String userDate = DateUtil.getUserDate("yyyy-MM-dd 23:59:59");
                Intrinsics.checkNotNullExpressionValue(userDate, "DateUtil.getUserDate(\"yyyy-MM-dd 23:59:59\")");
                presenter.requestFortuneData(true, recordModel, userDate);
            }
        }
        FortunePresenter presenter2 = (FortunePresenter) getPresenter();
        if (presenter2 == null) {
            return;
        }
        // The online list request is made whether or not a record was found.
        presenter2.requestOnlineCalraVioData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views keeps a later view hierarchy from being served views of the
        // destroyed one.
        _$_clearFindViewByIdCache();
    }

    public final void setRecordModel(@NotNull RecordModel recordModel) {
        // Throws NullPointerException on a null record, unlike refreshData, which ignores null and
        // keeps the previous record.
        Intrinsics.checkNotNullParameter(recordModel, "recordModel");
        this.recordModel = recordModel;
        if (recordModel != null) {
            showLoading(null);
            FortunePresenter presenter = (FortunePresenter) getPresenter();
            if (presenter != null) {
                String userDate = DateUtil.getUserDate("yyyy-MM-dd 23:59:59");
                Intrinsics.checkNotNullExpressionValue(userDate, "DateUtil.getUserDate(\"yyyy-MM-dd 23:59:59\")");
                presenter.requestFortuneData(true, recordModel, userDate);
            }
        }
    }

    public final void refreshData(@Nullable RecordModel recordModel) {
        // A null record changes nothing: no loading indicator and no request.
        if (recordModel != null) {
            this.recordModel = recordModel;
            showLoading(null);
            FortunePresenter presenter = (FortunePresenter) getPresenter();
            if (presenter != null) {
                String userDate = DateUtil.getUserDate("yyyy-MM-dd 23:59:59");
                Intrinsics.checkNotNullExpressionValue(userDate, "DateUtil.getUserDate(\"yyyy-MM-dd 23:59:59\")");
                presenter.requestFortuneData(true, recordModel, userDate);
            }
        }
    }

    /**
     * Must run after the view is created; before that the lookups return null and the checks
     * throw. Only yjAdapter wraps a field list; the other two adapters start on fresh empty lists
     * and are filled later through upData.
     */
    public final void initRecyclerViews() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_fortune);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_fortune");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.fortuneAdapter = new FortuneAdapter(getActivity(), new ArrayList());
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.rv_fortune);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "rv_fortune");
        recyclerView2.setAdapter(this.fortuneAdapter);
        RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.rv_yj);
        Intrinsics.checkNotNullExpressionValue(recyclerView3, "rv_yj");
        recyclerView3.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.yjAdapter = new ActionAdapter(getActivity(), this.yjList);
        RecyclerView recyclerView4 = (RecyclerView) _$_findCachedViewById(R.id.rv_yj);
        Intrinsics.checkNotNullExpressionValue(recyclerView4, "rv_yj");
        recyclerView4.setAdapter(this.yjAdapter);
        RecyclerView recyclerView5 = (RecyclerView) _$_findCachedViewById(R.id.rv_ce);
        Intrinsics.checkNotNullExpressionValue(recyclerView5, "rv_ce");
        recyclerView5.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.ceAdapter = new CeSuanAdapter2(getActivity(), new ArrayList());
        RecyclerView recyclerView6 = (RecyclerView) _$_findCachedViewById(R.id.rv_ce);
        Intrinsics.checkNotNullExpressionValue(recyclerView6, "rv_ce");
        recyclerView6.setAdapter(this.ceAdapter);
    }

    /**
     * Nothing to load here; requests start in onActivityCreated, setRecordModel, refreshData or a
     * retry click.
     */
    @Override
    public void loadData() {
    }

    /**
     * Callbacks this screen does not use forward to FortuneView's default implementations.
     */
    @Override
    public void requestVideoTypeSuccess(@NotNull ArrayList<VideoTypeBean> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        FortuneView.DefaultImpls.requestVideoTypeSuccess(this, list);
    }

    @Override
    public void requestAddCountSuccess() {
        FortuneView.DefaultImpls.requestAddCountSuccess(this);
    }

    @Override
    public void requestAddVideoCountSuccess(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        FortuneView.DefaultImpls.requestAddVideoCountSuccess(this, type);
    }

    @Override
    public void requestPluginFortuneDaySuccess(@NotNull FortuneToday bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        FortuneView.DefaultImpls.requestPluginFortuneDaySuccess(this, bean);
    }

    @Override
    public void requestFortuneDayDataSuccess(@NotNull FortuneBean bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        FortuneView.DefaultImpls.requestFortuneDayDataSuccess(this, bean);
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void requestPluginFortuneWeekSuccess(@NotNull FortuneWeek bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.loadFailLl);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "loadFailLl");
        int i = 0;
        // Values 8 and 0 are View.GONE and View.VISIBLE: the failure panel is hidden and the
        // content shown, and VdsAgent is told about each change.
        linearLayout.setVisibility(8);
        VdsAgent.onSetViewVisibility(linearLayout, 8);
        LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(R.id.contentLl);
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "contentLl");
        linearLayout2.setVisibility(0);
        VdsAgent.onSetViewVisibility(linearLayout2, 0);
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_all_day_content);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_all_day_content");
        // Wraps the tag in left and right double quotation marks, so a tag of Calm is shown as
        // “Calm”.
        textView.setText((char) 8220 + bean.getTag() + (char) 8221);
        // Points come only from the first figure, and only when its scores and labels are both
        // non-empty; otherwise the empty list is passed, so the chart is set to no points.
        ArrayList<LineChartView.LineChartBean> arrayList = new ArrayList<>();
        Collection figures = bean.getFigures();
        if (!(figures == null || figures.isEmpty())) {
            Collection scores2 = bean.getFigures().get(0).getScores();
            if (!(scores2 == null || scores2.isEmpty())) {
                Collection labels = bean.getFigures().get(0).getLabels();
                if (!(labels == null || labels.isEmpty())) {
                    Iterable<? extends Number> scores3 = bean.getFigures().get(0).getScores();
                    if (scores3 != null) {
                        int i2 = 0;
                        for (Number number : scores3) {
                            // The running index pairs each score with the label at the same
                            // position, so labels must be at least as long as scores or get throws
                            // IndexOutOfBoundsException.
                            int i3 = i2 + 1;
                            if (i2 < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            double doubleValue = number.doubleValue();
                            List<String> labels2 = bean.getFigures().get(0).getLabels();
                            // The score is cut to an int, so 78.9 is drawn as 78.
                            arrayList.add(new LineChartView.LineChartBean(labels2 == null ? null : labels2.get(i2), (int) doubleValue, true));
                            i2 = i3;
                        }
                    }
                }
            }
        }
        ((LineChartView) _$_findCachedViewById(R.id.line_chart_view)).setData(arrayList);
        Collection figures2 = bean.getFigures();
        if (!(figures2 == null || figures2.isEmpty())) {
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.tv_all_day_desc);
            Intrinsics.checkNotNullExpressionValue(textView2, "tv_all_day_desc");
            // Only the first figure's comment is shown, its parts joined by line breaks through
            // ChartTextUtil.appendList.
            textView2.setText(app.core.fortune.chart.util.ChartTextUtil.Companion.appendList(bean.getFigures().get(0).getComment(), "\n"));
        }
        List<FortuneWeekYunShi> yunShi = bean.getYunShi();
        // A null yunShi leaves the fortune list showing what it had before.
        if (yunShi != null) {
            BaseListAdapter baseListAdapter = this.fortuneAdapter;
            if (baseListAdapter != null) {
                baseListAdapter.upData(yunShi);
            }
        }
        // Each mostTime entry becomes one advice in the same order, holding its title with its
        // worst and best times and analyses; a null mostTime leaves the list empty.
        this.yjList.clear();
        Iterable<FortuneWeekMostTime> mostTime = bean.getMostTime();
        if (mostTime != null) {
            for (FortuneWeekMostTime fortuneWeekMostTime : mostTime) {
                int i4 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                this.yjList.add(new FortuneWeekAdvice(fortuneWeekMostTime.getTitle(), fortuneWeekMostTime.getWorstTime(), fortuneWeekMostTime.getWorstAnalysis(), fortuneWeekMostTime.getBestTime(), fortuneWeekMostTime.getBestAnalysis(), null, 32, null));
                i = i4;
            }
        }
        BaseListAdapter baseListAdapter2 = this.yjAdapter;
        if (baseListAdapter2 != null) {
            baseListAdapter2.upData(this.yjList);
        }
        // The ShanCe request is sent only after yjList is rebuilt, because its callback writes
        // into the first three entries of that list.
        FortunePresenter presenter = (FortunePresenter) getPresenter();
        if (presenter == null) {
            return;
        }
        presenter.requestWeekShanCe();
    }

    @Override
    public void requestWeekShanCeSuccess(@NotNull ShanCeFortuneBean.DataBean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The first three entries take the emotion, career and fortune lists in that order
        if (this.yjList.size() >= 3) {
            this.yjList.get(0).setCeList(it.getEmotion());
            this.yjList.get(1).setCeList(it.getCareer());
            this.yjList.get(2).setCeList(it.getFortune());
            BaseListAdapter baseListAdapter = this.yjAdapter;
            if (baseListAdapter != null) {
                baseListAdapter.upData(this.yjList);
            }
        }
    }

    @Override
    public void requestOnlineCalraVioDataSuccess(@NotNull List<? extends List<OnlineCalraVioBean.DataBean>> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The nested list goes to ceAdapter unchanged; if the adapter does not exist yet the
        // result is lost.
        BaseListAdapter baseListAdapter = this.ceAdapter;
        if (baseListAdapter != null) {
            baseListAdapter.upData(it);
        }
    }

    @Override
    public void requestFortuneWeekDataSuccess(@NotNull FortuneWeekBean bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        FortuneView.DefaultImpls.requestFortuneWeekDataSuccess(this, bean);
    }

    @Override
    public void requestDayShanCeSuccess(@NotNull ShanCeFortuneBean.DataBean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        FortuneView.DefaultImpls.requestDayShanCeSuccess(this, it);
    }

    @Override
    public void requestAskTeacherSuccess(@NotNull List<? extends MasterListBean.DataBean.ListBean> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        FortuneView.DefaultImpls.requestAskTeacherSuccess(this, it);
    }

    @Override
    public void requestHotQuestionSuccess(@NotNull List<? extends ShangCeBean.DataBean> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        FortuneView.DefaultImpls.requestHotQuestionSuccess(this, it);
    }

    @Override
    public void requestAdDataSuccess(@Nullable List<CalraVioEntity> list, int i) {
        FortuneView.DefaultImpls.requestAdDataSuccess(this, list, i);
    }

    @Override
    public void loadDataFail() {
        ((LinearLayout) _$_findCachedViewById(R.id.loadFailLl)).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public final void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The field is read when the panel is clicked, so a record set after the failure
                // is the one retried; while it is null the click does nothing.
                RecordModel recordModel = FortuneWeekUpgradeFragment.this.recordModel;
                if (recordModel != null) {
                    FortuneWeekUpgradeFragment.this.showLoading(null);
                    FortunePresenter presenter = (FortunePresenter) FortuneWeekUpgradeFragment.this.getPresenter();
                    if (presenter != null) {
                        String userDate = DateUtil.getUserDate("yyyy-MM-dd 23:59:59");
                        Intrinsics.checkNotNullExpressionValue(userDate, "DateUtil.getUserDate(\"yyyy-MM-dd 23:59:59\")");
                        // Repeats the same request as refreshData, so a successful retry reaches
                        // requestPluginFortuneWeekSuccess, which hides the panel again.
                        presenter.requestFortuneData(true, recordModel, userDate);
                    }
                }
            }
        });
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.loadFailLl);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "loadFailLl");
        linearLayout.setVisibility(0);
        VdsAgent.onSetViewVisibility(linearLayout, 0);
        LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(R.id.contentLl);
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "contentLl");
        linearLayout2.setVisibility(8);
        VdsAgent.onSetViewVisibility(linearLayout2, 8);
    }

    public void _$_clearFindViewByIdCache() {
        // The map is kept and only emptied, so it is reused for the next view hierarchy.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    @NotNull
    public String getFragmentName() {
        // Returns the fully qualified class name.
        String name = FortuneWeekUpgradeFragment.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "FortuneWeekUpgradeFragment::class.java.name");
        return name;
    }
}
