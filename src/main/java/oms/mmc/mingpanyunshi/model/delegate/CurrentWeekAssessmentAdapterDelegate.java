/*
 * Recycler adapter delegate that draws one weekly assessment card for CurrentWeekAssessmentModel
 * items. render reads getBeans()[0] as a YunShi.WeekBean.WeeklyDetailBean. The bean's type picks a
 * single icon, which is copied into every child of the left and right icon rows; resume and
 * commentary then fill the title and description.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.fortunetelling.corelibrary.bean.YunShi;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.CurrentWeekAssessmentModel;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

public class CurrentWeekAssessmentAdapterDelegate extends BaseAdapterDelegate {

    public CurrentWeekAssessmentAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    /**
     * Model class this delegate is tied to inside BaseAdapterDelegate.
     */
    @Override
    protected <M extends Item> Class onGetItemClass() {
        return CurrentWeekAssessmentModel.class;
    }

    /**
     * Unchecked cast that hands over the nested ViewHolder class.
     */
    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) ViewHolder.class;
    }


    @Override
    protected int onLayoutId() {
        return R.layout.dramevex_item_current_week_destiny_analyze_assessment;
    }

    /**
     * Ignores item and position and reads only the first element of getBeans().
     */
    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;

        YunShi.WeekBean.WeeklyDetailBean currentWeeklyDetail = (YunShi.WeekBean.WeeklyDetailBean) getBeans()[0];

        // -1 marks that no icon matched, and it is checked below.
        int drawableId = -1;
        // The mapping is 0 to zong_yun, 1 to ai_qing, 2 to shi_ye and 3 to cai_yun; for example,
        // type 2 puts the shi_ye icon into both rows.
        if (currentWeeklyDetail.getType() == 0) {
            drawableId = R.drawable.dramevex_ic_destiny_analyze_zong_yun;
        } else if (1 == currentWeeklyDetail.getType()) {
            drawableId = R.drawable.dramevex_ic_destiny_analyze_ai_qing;
        } else if (3 == currentWeeklyDetail.getType()) {
            drawableId = R.drawable.dramevex_ic_destiny_analyze_cai_yun;
        } else if (2 == currentWeeklyDetail.getType()) {
            drawableId = R.drawable.dramevex_ic_destiny_analyze_shi_ye;
        }

        // If the type is outside 0 to 3, the icon rows are left untouched and keep whatever they
        // showed before.
        if (drawableId != -1) {
            // Every child of both rows is cast to ImageView, so any other kind of child view would
            // throw ClassCastException.
            for (int i = 0; i < vh.leftIconLayout.getChildCount(); i++) {
                ((ImageView) vh.leftIconLayout.getChildAt(i)).setImageDrawable(getContext().getResources().getDrawable(drawableId));
            }
            for (int i = 0; i < vh.rightIconLayout.getChildCount(); i++) {
                ((ImageView) vh.rightIconLayout.getChildAt(i)).setImageDrawable(getContext().getResources().getDrawable(drawableId));
            }
        }
        // Title text comes from resume and description text from commentary.
        setText(currentWeeklyDetail.getResume(), vh.title);
        setText(currentWeeklyDetail.getCommentary(), vh.desc);
    }

    /**
     * Finds the title and desc text views and the two icon rows once, by their ids.
     */
    private static class ViewHolder extends BaseRvViewHolder {
        public TextView title;
        public TextView desc;
        private LinearLayout leftIconLayout;
        private LinearLayout rightIconLayout;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            desc = view.findViewById(R.id.desc);
            leftIconLayout = view.findViewById(R.id.leftIconLayout);
            rightIconLayout = view.findViewById(R.id.rightIconLayout);
        }
    }
}
