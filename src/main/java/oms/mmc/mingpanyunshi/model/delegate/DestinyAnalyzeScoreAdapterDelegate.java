/*
 * Shows the today or tomorrow score card in a RecyclerView item: four progress bars for overall,
 * wealth, career and love scores, with joined comment texts and score labels. render reads the
 * scores from the first bean into delegate fields, clears any queued messages and calls start.
 * start queues one message per bar and fills the texts. mHandler sends each message to
 * updateProgress, which moves its bar up one step and queues the next step until the bar reaches
 * its score. The scores, the bound-data markers and the handler queue are shared by every holder
 * this delegate renders.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.fortunetelling.corelibrary.bean.YunShi;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.DestinyAnalyzeScoreModel;
import oms.mmc.mingpanyunshi.widget.HorizontalRoundBackgroundProgressBar;
import oms.mmc.mingpanyunshi.widget.RoundWidthNumberAndTextProgressBar;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

public class DestinyAnalyzeScoreAdapterDelegate extends BaseAdapterDelegate {
    /**
     * The four message codes pick both the score field and the bar that updateProgress steps; the
     * handler only acts on these values.
     */
    private static final int TYPE_UPDATE_ZHENGTI = 272;

    private static final int TYPE_UPDATE_MONEY = 273;
    private static final int TYPE_UPDATE_WORK = 274;
    private static final int TYPE_UPDATE_LOVE = 275;

    /**
     * Delay in milliseconds between two progress steps, passed to sendMessageDelayed. A bar going
     * from 0 to 80 takes about 80 steps, or about 1.6 seconds.
     */
    private static final int progressTime = 20;
    /**
     * These hold 80 until render reads real scores. updateProgress reads them on every step, so a
     * new render changes the target of any bar that is still moving.
     */
    private int zhengTiScore = 80;
    private int moneyScore = 80;
    private int workScore = 80;
    private int loveScore = 80;

    /**
     * Set by each render and read by start to choose between the today and tomorrow parts of the
     * bean.
     */
    private boolean isToday;
    /**
     * Built with the Looper of the thread that creates the delegate, so every progress step runs
     * on that thread. It returns true, so every message counts as handled, even one with another
     * code.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case TYPE_UPDATE_ZHENGTI:
                case TYPE_UPDATE_MONEY:
                case TYPE_UPDATE_WORK:
                case TYPE_UPDATE_LOVE:
                    updateProgress(msg.what, (ViewHolder) msg.obj);
                    break;
            }
            return true;
        }
    });

    public DestinyAnalyzeScoreAdapterDelegate(Context context, int adapterId) {
        super(context, adapterId);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.dramevex_item_destiny_analyze_today_score;
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return DestinyAnalyzeScoreModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) ViewHolder.class;
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder holder) {
        isToday = ((DestinyAnalyzeScoreModel) item).isTodayType();
        // The bean is taken from the first slot of getBeans(); a null there skips the whole update
        // below.
        yunShi = (YunShi) getBeans()[0];
        // isBindContent makes the scores and texts load once per holder and data; rebinds of the
        // same holder with the same data leave the views as they are.
        if(yunShi != null && (!isBindContent || holder != mBoundHolder || yunShi != mBoundYunShi)) {
            if (isToday) {
                zhengTiScore = yunShi.getToday().getScore_today();
                moneyScore = yunShi.getToday().getScore_wealth();
                workScore = yunShi.getToday().getScore_career();
                loveScore = yunShi.getToday().getScore_emotion();
            } else {
                zhengTiScore = yunShi.getTomorrow().getScore_today();
                moneyScore = yunShi.getTomorrow().getScore_wealth();
                workScore = yunShi.getTomorrow().getScore_career();
                loveScore = yunShi.getTomorrow().getScore_emotion();
            }
            // Drops every progress step still queued, including steps for an earlier holder,
            // before start queues new ones. Without it, old loops would keep stepping bars
            // alongside the new ones.
            mHandler.removeCallbacksAndMessages(null);
            start((ViewHolder) holder);
            // These markers are set only after start returns, so the next render with the same
            // holder and the same bean, compared by reference, changes nothing.
            isBindContent = true;
            mBoundHolder = holder;
            mBoundYunShi = yunShi;
        }
    }

    /**
     * Holds the views of one score card. The overall bar is a RoundWidthNumberAndTextProgressBar;
     * updateProgress stores it in a HorizontalRoundBackgroundProgressBar variable, so the Java
     * assignment rule makes it that type or a subclass of it.
     */
    static class ViewHolder extends BaseRvViewHolder {

        // 整体运势进度
        private RoundWidthNumberAndTextProgressBar mZhengtiProgress;
        // 进度条
        private HorizontalRoundBackgroundProgressBar mMoneyProgress, mWorkProgress, mLoveProgress;
        // 评价
        private TextView zhengTiEvaluate, moneyEvaluate, workEvaluate, loveEvaluate;

        private TextView moneyScoreText, workScoreText, loveScoreText;

        public ViewHolder(View itemView) {
            super(itemView);
            mZhengtiProgress = itemView.findViewById(R.id.dramevex_destiny_zhengti_progress);

            mMoneyProgress = itemView.findViewById(R.id.dramevex_destiny_money_progress);
            mWorkProgress = itemView.findViewById(R.id.dramevex_destiny_work_progress);
            mLoveProgress = itemView.findViewById(R.id.dramevex_destiny_love_progress);

            zhengTiEvaluate = itemView.findViewById(R.id.zheng_ti_evaluate);
            moneyEvaluate = itemView.findViewById(R.id.money_evaluate);
            workEvaluate = itemView.findViewById(R.id.work_evaluate);
            loveEvaluate = itemView.findViewById(R.id.love_evaluate);

            moneyScoreText = itemView.findViewById(R.id.money_score_Text);
            workScoreText = itemView.findViewById(R.id.work_score_text);
            loveScoreText = itemView.findViewById(R.id.love_score_text);
        }
    }

    /**
     * Bean read by the latest render and then used by start for the comment texts and score
     * labels.
     */
    private YunShi yunShi;

    /**
     * Empties a builder so it can be used for the next text; a null or already empty builder is
     * left as it is.
     */
    private void clearStringBuilder(StringBuilder builder) {
        if(builder != null && builder.length() > 0) {
            builder.delete(0, builder.length());
        }
    }

    /**
     * isBindContent together with mBoundHolder and mBoundYunShi records what render last loaded.
     */
    private boolean isBindContent = false;
    private RecyclerView.ViewHolder mBoundHolder;
    private YunShi mBoundYunShi;

    /**
     * The four sendMessage calls queue the first step of each bar with no delay, so each animation
     * starts on the next pass of the handler's looper; after that, updateProgress adds the delay.
     * The texts below are set right away, in this call.
     */
    private void start(ViewHolder holder) {
        sendMessage(TYPE_UPDATE_ZHENGTI, holder);
        sendMessage(TYPE_UPDATE_MONEY, holder);
        sendMessage(TYPE_UPDATE_WORK, holder);
        sendMessage(TYPE_UPDATE_LOVE, holder);
        // 评价
        StringBuilder evaluateSb = new StringBuilder();
        if (isToday) {// 今天
            // Each list is joined with a full-width comma and no comma after the last entry. For
            // example, entries A, B and C give "A，B，C", one entry gives "A", and an empty list
            // gives an empty text.
            StringBuilder zhengtiSb = new StringBuilder();
            for (int i = 0; i < yunShi.getToday().getToday().size(); i++) {
                zhengtiSb.append(yunShi.getToday().getToday().get(i));
                if (i != yunShi.getToday().getToday().size() - 1) {
                    zhengtiSb.append("，");
                }
            }
            holder.zhengTiEvaluate.setText(zhengtiSb.toString());
            clearStringBuilder(evaluateSb);
            for (int i = 0; i < yunShi.getToday().getWealth().size(); i++) {
                evaluateSb.append(yunShi.getToday().getWealth().get(i));
                if (i != yunShi.getToday().getWealth().size() - 1) {
                    evaluateSb.append("，");
                }
            }
            holder.moneyEvaluate.setText(evaluateSb.toString());

            clearStringBuilder(evaluateSb);
            for (int i = 0; i < yunShi.getToday().getCareer().size(); i++) {
                evaluateSb.append(yunShi.getToday().getCareer().get(i));
                if (i != yunShi.getToday().getCareer().size() - 1) {
                    evaluateSb.append("，");
                }
            }
            holder.workEvaluate.setText(evaluateSb.toString());

            clearStringBuilder(evaluateSb);
            for (int i = 0; i < yunShi.getToday().getEmotion().size(); i++) {
                evaluateSb.append(yunShi.getToday().getEmotion().get(i));
                if (i != yunShi.getToday().getEmotion().size() - 1) {
                    evaluateSb.append("，");
                }
            }
            holder.loveEvaluate.setText(evaluateSb.toString());
        } else {// 明天
            StringBuilder zhengtiSb = new StringBuilder();
            for (int i = 0; i < yunShi.getTomorrow().getToday().size(); i++) {
                zhengtiSb.append(yunShi.getTomorrow().getToday().get(i));
                if (i != yunShi.getTomorrow().getToday().size() - 1) {
                    zhengtiSb.append("，");
                }
            }
            holder.zhengTiEvaluate.setText(zhengtiSb.toString());

            clearStringBuilder(evaluateSb);
            for (int i = 0; i < yunShi.getTomorrow().getWealth().size(); i++) {
                evaluateSb.append(yunShi.getTomorrow().getWealth().get(i));
                if (i != yunShi.getTomorrow().getWealth().size() - 1) {
                    evaluateSb.append("，");
                }
            }
            holder.moneyEvaluate.setText(evaluateSb.toString());

            clearStringBuilder(evaluateSb);
            for (int i = 0; i < yunShi.getTomorrow().getCareer().size(); i++) {
                evaluateSb.append(yunShi.getTomorrow().getCareer().get(i));
                if (i != yunShi.getTomorrow().getCareer().size() - 1) {
                    evaluateSb.append("，");
                }
            }
            holder.workEvaluate.setText(evaluateSb.toString());

            clearStringBuilder(evaluateSb);
            for (int i = 0; i < yunShi.getTomorrow().getEmotion().size(); i++) {
                evaluateSb.append(yunShi.getTomorrow().getEmotion().get(i));
                if (i != yunShi.getTomorrow().getEmotion().size() - 1) {
                    evaluateSb.append("，");
                }
            }
            holder.loveEvaluate.setText(evaluateSb.toString());
        }
        // Each label is the score's digits followed by this resource string. For example, a wealth
        // score of 75 shows "75" and then the suffix.
        String scoreText = getContext().getApplicationContext().getResources().getString(R.string.dramevex_destiny_analyze_current_today_tomorrow_score_text);
        if (isToday) {
            holder.moneyScoreText.setText(String.valueOf(yunShi.getToday().getScore_wealth()).concat(scoreText));
            holder.workScoreText.setText(String.valueOf(yunShi.getToday().getScore_career()).concat(scoreText));
            holder.loveScoreText.setText(String.valueOf(yunShi.getToday().getScore_emotion()).concat(scoreText));
        } else {
            holder.moneyScoreText.setText(String.valueOf(yunShi.getTomorrow().getScore_wealth()).concat(scoreText));
            holder.workScoreText.setText(String.valueOf(yunShi.getTomorrow().getScore_career()).concat(scoreText));
            holder.loveScoreText.setText(String.valueOf(yunShi.getTomorrow().getScore_emotion()).concat(scoreText));
        }
    }

    // 发送更新
    private void sendMessage(int what, ViewHolder holder) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = holder;
        mHandler.sendMessage(message);
    }

    // 发送更新
    private void sendMessage(int what, ViewHolder holder, long delay) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = holder;
        mHandler.sendMessageDelayed(message, delay);
    }

    // 更新progress
    final void updateProgress(int what, ViewHolder holder) {
        HorizontalRoundBackgroundProgressBar progressBar = null;
        int progress = 0;
        int score = 0;
        // All four branches choose the score field and the bar from the same message code; any
        // other code leaves progressBar null, and nothing happens.
        if (what == TYPE_UPDATE_ZHENGTI) {
            score = zhengTiScore;
            progressBar = holder.mZhengtiProgress;
            progress = holder.mZhengtiProgress.getProgress();
        } else if (what == TYPE_UPDATE_MONEY) {
            score = moneyScore;
            progressBar = holder.mMoneyProgress;
            progress = progressBar.getProgress();
        } else if (what == TYPE_UPDATE_WORK) {
            score = workScore;
            progressBar = holder.mWorkProgress;
            progress = progressBar.getProgress();
        } else if (what == TYPE_UPDATE_LOVE) {
            score = loveScore;
            progressBar = holder.mLoveProgress;
            progress = progressBar.getProgress();
        }

        if (progressBar != null) {
            if (progress < score) {
                progressBar.setProgress(progress + 1);
                sendMessage(what, holder, progressTime);
            } else {
                mHandler.removeMessages(what);
            }
        }
    }
}
