/*
 * Shows a list of DayTask items as task rows, looking up the current user's progress record for
 * each task by its m_id to set the progress text, the button style and what a click does.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder fills it and wires click
 * handlers that report back through TaskActionListener. Every bind reads the shared userId field.
 * After refreshUserId, rows that are already bound keep the previous user's state until they are
 * bound again.
 */
package dailytask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.helper.DayTaskRepository;
import app.helper.DayTaskUtils;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseLoadMoreAdapter;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.meirixiuxing.R;
import oms.mmc.meirixiuxing.bean.DayTask;
import oms.mmc.meirixiuxing.bean.UserDayTask;

/**
 * 每日修行适配器
 */

public class DayTaskAdapter extends BaseLoadMoreAdapter<DayTask, TaskViewHolder> {

    public String userId;

    public TaskActionListener listener;

    public Context context;

    public DayTaskAdapter(Context context, String userId, TaskActionListener listener) {
        this.context = context;
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.meirixiuxing_day_task_item, parent, false);
        return new TaskViewHolder(view);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Returns false, so this adapter turns off the base class's load-more support.
        return false;
    }

    /**
     * Caps the done count at the task's target before building the text. For example, event "Read"
     * with target 3 and 5 done gives "Read 3/3". The denominator is always the target.
     */
    public final String formatProgress(final DayTask dayTask, Integer already_nums) {
        int max = dayTask.getAction_nums();
        if (already_nums > max) {
            already_nums = max;
        }
        return dayTask.getEvent() + " " + already_nums + "/" + dayTask.getAction_nums();
    }

    /**
     * For example, 5 becomes "x5". onBindViewHolder uses it for both the currency badge and the
     * heart badge.
     */
    public final String formatMultiplier(int multiplier) {
        return "x" + multiplier;
    }

    /**
     * Only replaces the id used by later lookups and does not trigger a rebind by itself.
     */
    public void refreshUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        try {
            // Returning early leaves the holder showing whatever the recycled view last displayed.
            DayTask dayTask = getItem(position);
            if (null == dayTask) {
                return;
            }
            final int mId = dayTask.getM_id();
            // This per-user record drives both the progress count and the status below. If it is
            // null, the later getter calls throw, and the catch at the end leaves the row partly
            // bound.
            UserDayTask userDayTask = DayTaskRepository.queryUserDayTaskByMId(userId, mId);

            holder.setText(R.id.daytask_item_title, StringUtils.convertString(dayTask.getTitle()));
            holder.setText(R.id.daytask_item_content, StringUtils.convertString(dayTask.getBody()));

            int icon_rid = DayTaskUtils.getDayTaskRid(mId);
            // Passes a local resource id, chosen from the task's m_id, along with the remote icon.
            ImageLoader2.getInstance().displayImage(context, dayTask.getIcon(), (ImageView) holder.getView(R.id.daytask_item_icon), icon_rid);

            int currency = dayTask.getCurrency();
            // Both branches set visibility explicitly because recycled rows may still carry the
            // previous task's state. A zero value hides the badge, and any other value shows "x"
            // plus the value.
            if (currency == 0) {
                holder.setVisibility(R.id.daytask_item_currency, View.GONE);
            } else {
                holder.setVisibility(R.id.daytask_item_currency, View.VISIBLE);
                holder.setText(R.id.daytask_item_currency, formatMultiplier(currency));
            }
            int hearts = dayTask.getHearts();
            if (hearts == 0) {
                holder.setVisibility(R.id.daytask_item_heart, View.GONE);
            } else {
                holder.setVisibility(R.id.daytask_item_heart, View.VISIBLE);
                holder.setText(R.id.daytask_item_heart, formatMultiplier(hearts));
            }

            holder.setText(R.id.daytask_item_finish, StringUtils.convertString(formatProgress(dayTask, userDayTask.getAlready_nums())));
            // Status 0 shows the go-styled button, 1 the get-award button, and 2 the finish button
            // with the progress text hidden. Any other value leaves the button and progress text
            // as the recycled view had them.
            int status = userDayTask.getStatus();
            if (status == 0) {
                holder.setButtonBackgroundResource(R.id.daytask_item_button, R.drawable.daytask_item_button_bg_go);
                holder.setTextColor(R.id.daytask_item_button, context.getResources().getColor(R.color.fojing_base_d1a671));
                holder.setText(R.id.daytask_item_button, context.getString(R.string.daytask_button_go));

                holder.setTextColor(R.id.daytask_item_finish, context.getResources().getColor(R.color.fojing_base_d1a671));
                holder.setVisibility(R.id.daytask_item_finish, View.VISIBLE);
            } else if (status == 1) {
                holder.setButtonBackgroundResource(R.id.daytask_item_button, R.drawable.daytask_item_button_bg_getaward);
                holder.setTextColor(R.id.daytask_item_button, context.getResources().getColor(R.color.oms_mmc_white));
                holder.setText(R.id.daytask_item_button, context.getString(R.string.daytask_button_getawrd));

                holder.setTextColor(R.id.daytask_item_finish, context.getResources().getColor(R.color.fojing_base_d1a671));
                holder.setVisibility(R.id.daytask_item_finish, View.VISIBLE);
            } else if (status == 2) {
                holder.setButtonBackgroundResource(R.id.daytask_item_button, R.drawable.daytask_item_button_bg_finish);
                holder.setTextColor(R.id.daytask_item_button, context.getResources().getColor(R.color.monk_text_7b7b7b));
                holder.setText(R.id.daytask_item_button, context.getString(R.string.daytask_button_finish));

                holder.setVisibility(R.id.daytask_item_finish, View.GONE);
            }
            // status and dayTask are captured at bind time, so a click acts on the state that was
            // shown. Status 0 calls gotoModule, 1 calls getAward, and 2 does nothing.
            holder.setOnClickListener(R.id.daytask_item_button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (status == 0) {
                        listener.gotoModule(dayTask);
                    } else if (status == 1) {
                        listener.getAward(dayTask);
                    }
                }
            });
            // A tap on the whole row only navigates, and only for status 0. An award is claimed
            // only through the button.
            holder.setOnClickListener(R.id.daytask_item_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (status == 0) {
                        listener.gotoModule(dayTask);
                    }
                }
            });

            //任务显示隐藏任务情况
            if (mId == 37
                    || mId == 62
                    || mId == 74) {
                // This runs after the status branch, so for m_id 37, 62 and 74 the progress text
                // is hidden whatever the status.
                holder.setVisibility(R.id.daytask_item_finish, View.GONE);
            }
            if (mId == 48) {
                // For m_id 48 the progress text becomes the event text alone, without the count.
                // Its visibility still follows the status branch.
                holder.setText(R.id.daytask_item_finish, StringUtils.convertString(dayTask.getEvent()));
            }
        } catch (Exception e) {
            // Any failure while binding is printed and swallowed, leaving the row partly filled.
            e.printStackTrace();
        }
    }

    /**
     * The implementation is supplied through the constructor and called from the row's click
     * handlers.
     */
    public interface TaskActionListener {
        void getAward(DayTask dayTask);

        void gotoModule(DayTask dayTask);
    }

}
