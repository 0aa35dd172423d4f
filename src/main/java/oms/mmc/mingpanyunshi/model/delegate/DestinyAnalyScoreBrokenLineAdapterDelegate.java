/*
 * Renders a list row holding a weekly line chart of scores, with four radio buttons that switch
 * between the overall, career, wealth and emotion series. Each render reads the week's four score
 * lists from the first bean, computes today's weekday index, loads the axis label arrays into
 * delegate fields, tints the buttons and attaches a fresh check listener. The listener builds a
 * chart config whose callbacks read those fields, then passes it with seven scores to the chart.
 * Checking the overall button at the end of render triggers the first drawing.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.fortunetelling.corelibrary.bean.YunShi;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.DestinyScoreBrokenLineChartModel;
import oms.mmc.mingpanyunshi.widget.chart.BrokenLineChart;
import oms.mmc.mingpanyunshi.widget.chart.config.IBrokenLineConfig;
import oms.mmc.mingpanyunshi.widget.chart.config.LoveBrokenLineConfig;
import oms.mmc.mingpanyunshi.widget.chart.config.MoneyBrokenLineConfig;
import oms.mmc.mingpanyunshi.widget.chart.config.TotalBrokenLineConfig;
import oms.mmc.mingpanyunshi.widget.chart.config.WorkBrokenLineConfig;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

public class DestinyAnalyScoreBrokenLineAdapterDelegate extends BaseAdapterDelegate {

    private YunShi yunShi;

    /**
     * Written by render and read later by the listener and config callbacks, so these hold
     * whatever the most recent render loaded, shared by every holder this delegate binds.
     */
    int weekOfDateIndex;
    String[] leftTextArr, bottomTextArr;
    List<Integer> wholeScoreList, loveScoreList, moneyScoreList, workScoreList;
    /**
     * Looked up by checked button id in the listener; an entry found here skips both building a
     * config and filling the score array.
     */
    HashMap<Integer, IBrokenLineConfig> cacheMap = new HashMap<>();
    RadioGroup.OnCheckedChangeListener listener;

    public DestinyAnalyScoreBrokenLineAdapterDelegate(Context context, int adapterId) {
        super(context, adapterId);
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return DestinyScoreBrokenLineChartModel.class;
    }

    @Override
    protected int onLayoutId() {
        return R.layout.dramevex_item_destiny_analy_score_broken_line_chart;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) ViewHolder.class;
    }


    @Override protected void render(Item item, int position, RecyclerView.ViewHolder holder) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Requires the first bean to be a YunShi with a week section; any other type throws
        // ClassCastException here.
        yunShi = ((YunShi) getBeans()[0]);

        wholeScoreList = yunShi.getWeek().getDaily_scores();
        workScoreList = yunShi.getWeek().getCareer_scores();
        moneyScoreList = yunShi.getWeek().getWealth_scores();
        loveScoreList = yunShi.getWeek().getEmotion_scores();

        Date date = new Date(System.currentTimeMillis());
        // Today's weekday index, which each config reports as the highlighted bottom point; on a
        // Wednesday it is 2.
        weekOfDateIndex = getWeekOfDateIndex(date);

        leftTextArr = getContext().getResources()
            .getStringArray(R.array.dramevex_destiny_analyze_week_broken_chart_left_text);
        bottomTextArr = getContext().getResources()
            .getStringArray(R.array.dramevex_destiny_analyze_week_broken_chart_bottom_text);

        // SRC_ATOP paints a fixed color over each button background only where the drawable is
        // already opaque, so its shape is kept.
        viewHolder.checkWhole.getBackground()
            .setColorFilter(Color.parseColor("#8943C9"), PorterDuff.Mode.SRC_ATOP);
        viewHolder.checkWork.getBackground()
            .setColorFilter(Color.parseColor("#2EC9FF"), PorterDuff.Mode.SRC_ATOP);
        viewHolder.checkMoney.getBackground()
            .setColorFilter(Color.parseColor("#FFC816"), PorterDuff.Mode.SRC_ATOP);
        viewHolder.checkLove.getBackground().setColorFilter(Color.parseColor("#FF669B"), PorterDuff.Mode.SRC_ATOP);

        // The listener is created and attached on every render, so each holder draws its own chart
        // from the current fields.
        {
            this.listener = new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    IBrokenLineConfig config;
                    // Starts empty so that an id matching no branch, such as the -1 a RadioGroup
                    // reports after clearCheck, fails the length check below and draws nothing.
                    int[] scoreArr = new int[]{};
                    config = cacheMap.get(checkedId);
                    if (checkedId == R.id.dramevex_destiny_analyze_check_whole) {
                        if (config == null) {
                            scoreArr = convertScoreList(wholeScoreList);
                            // These callbacks return the delegate fields at call time rather than
                            // values captured now, so a later render changes what this config
                            // reports.
                            config = new TotalBrokenLineConfig() {
                                @Override
                                public int onGetBottomStressPointIndex() {
                                    return weekOfDateIndex;
                                }

                                @Override
                                public String[] onGetBottomTextArr() {
                                    return bottomTextArr;
                                }

                                @Override
                                public String[] onGetLeftTextArr() {
                                    return leftTextArr;
                                }
                            };
                        }
                    } else if (checkedId == R.id.dramevex_destiny_analyze_check_work) {
                        if (config == null) {
                            scoreArr = convertScoreList(workScoreList);
                            config = new WorkBrokenLineConfig() {
                                @Override public int onGetBottomStressPointIndex() {
                                    return weekOfDateIndex;
                                }

                                @Override public String[] onGetBottomTextArr() {
                                    return bottomTextArr;
                                }

                                @Override public String[] onGetLeftTextArr() {
                                    return leftTextArr;
                                }
                            };
                        }
                    } else if (checkedId == R.id.dramevex_destiny_analyze_check_money) {
                        if (config == null) {
                            scoreArr = convertScoreList(moneyScoreList);
                            config = new MoneyBrokenLineConfig() {
                                @Override public int onGetBottomStressPointIndex() {
                                    return weekOfDateIndex;
                                }

                                @Override public String[] onGetBottomTextArr() {
                                    return bottomTextArr;
                                }

                                @Override public String[] onGetLeftTextArr() {
                                    return leftTextArr;
                                }
                            };
                        }
                    } else if (checkedId == R.id.dramevex_destiny_analyze_check_love) {
                        if (config == null) {
                            scoreArr = convertScoreList(loveScoreList);
                            config = new LoveBrokenLineConfig() {
                                @Override public int onGetBottomStressPointIndex() {
                                    return weekOfDateIndex;
                                }

                                @Override public String[] onGetBottomTextArr() {
                                    return bottomTextArr;
                                }

                                @Override public String[] onGetLeftTextArr() {
                                    return leftTextArr;
                                }
                            };
                        }
                    }

                    // Draws only when a config exists and the array was filled from one of the
                    // four score lists.
                    if (config != null && scoreArr != null && scoreArr.length > 0) {
                        viewHolder.lineChart.configAndDrawView(config, scoreArr);
                    }
                }
            };

            // Clearing first makes the setChecked below a real state change even if the overall
            // button was already checked, so the new listener fires and draws. Because clearCheck
            // runs before the new listener is attached, only the previous listener sees the -1 it
            // produces.
            viewHolder.checkGroup.clearCheck();
            viewHolder.checkGroup.setOnCheckedChangeListener(listener);
            viewHolder.checkWhole.setChecked(true);
        }

    }

    /**
     * Copies the first seven entries, one per weekday, and ignores any beyond; a list shorter than
     * seven throws IndexOutOfBoundsException and a null entry throws NullPointerException.
     */
    final int[] convertScoreList(List<Integer> list) {
        int[] scoreArr = new int[7];
        int size = 7;
        for (int i = 0; i < size; i++) {
            scoreArr[i] = list.get(i).intValue();
        }
        return scoreArr;
    }

    // Index of the weekday, starting with Monday as 0.
    public static int getWeekOfDateIndex(Date date) {
        // Formats the full weekday name in the Chinese locale and matches it against the seven
        // names; a name matching none keeps the default 0.
        String weekname = new SimpleDateFormat("EEEE", Locale.CHINA).format(date);
        int index = 0;
        if (weekname.equals("星期一")) {
            index = 0;
        } else if (weekname.equals("星期二")) {
            index = 1;
        } else if (weekname.equals("星期三")) {
            index = 2;
        } else if (weekname.equals("星期四")) {
            index = 3;
        } else if (weekname.equals("星期五")) {
            index = 4;
        } else if (weekname.equals("星期六")) {
            index = 5;
        } else if (weekname.equals("星期日")) {
            index = 6;
        }
        return index;
    }

    /**
     * Looks up the radio group, the four buttons and the chart once when the row view is created,
     * so render only reads these fields.
     */
    static final class ViewHolder extends BaseRvViewHolder {

        private RadioGroup checkGroup;
        private RadioButton checkWhole, checkWork, checkMoney, checkLove;
        BrokenLineChart lineChart;

        public ViewHolder(View itemView) {
            super(itemView);
            checkGroup = ((RadioGroup) itemView.findViewById(R.id.dramevex_destiny_analyze_check_group));
            checkWhole = ((RadioButton) itemView.findViewById(R.id.dramevex_destiny_analyze_check_whole));
            checkWork = ((RadioButton) itemView.findViewById(R.id.dramevex_destiny_analyze_check_work));
            checkMoney = ((RadioButton) itemView.findViewById(R.id.dramevex_destiny_analyze_check_money));
            checkLove = ((RadioButton) itemView.findViewById(R.id.dramevex_destiny_analyze_check_love));
            lineChart = ((BrokenLineChart) itemView.findViewById(R.id.dramevex_destiny_analyze_broken_line_chart));
        }

    }

}
