/*
 * Renders one list row from the first bean in getBeans(), putting a score line, tag and
 * description into the nested ViewHolder's views. The base delegate learns the layout, holder
 * class and paired item class from the three hooks and calls render on each bind. Render also
 * colours the label's background and text and sets this delegate as the share view's click
 * listener.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.bean.MingPan;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.XianTianShiYeModel;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

public class XianTianShiYeAdapterDelegate extends BaseAdapterDelegate implements View.OnClickListener {

    public XianTianShiYeAdapterDelegate(Context context, int itemViewType) {
        super(context, itemViewType);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.dramevex_item_destiny_analyze_xian_shi_ye;
    }

    @Override protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        // The cast to Class<VH> is unchecked; render assumes every holder it receives is this
        // nested type.
        return (Class<VH>) ViewHolder.class;
    }

    @Override protected <M extends Item> Class onGetItemClass() {
        return XianTianShiYeModel.class;
    }

    @Override protected void render(Item item, int position, final RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Reads only index 0 and ignores item and position; an empty array or a bean of another
        // type throws here.
        final MingPan.ShiYeBean bean = (MingPan.ShiYeBean) getBeans()[0];

        // For a score of 72, the HTML is the work-score label + "：<font
        // color=\"#D1A671\">72分</font>"; the base setText helper writes the spanned result into
        // score.
        setText(Html.fromHtml(getResourceString(R.string.dramevex_destiny_analyze_work_score_text) + "：<font color=\"#D1A671\">"
                + bean.getScore() + "分</font>"), viewHolder.score);
        setText(bean.getTag(), viewHolder.label);
        setText(bean.getDec(), viewHolder.desc);

        viewHolder.share.setOnClickListener(this);

        // Requires a GradientDrawable background on the label; otherwise the cast throws
        // ClassCastException.
        GradientDrawable bgDrawable = (GradientDrawable) viewHolder.label.getBackground();
        bgDrawable.setColor(getContext().getResources().getColor(R.color.destiny_analyze_skin_color));
        viewHolder.label.setTextColor(getContext().getResources().getColor(R.color.destiny_analyze_text_skin_color));
    }

    @Override public void onClick(View view) {

    }

    /**
     * Finds the four child views once per inflated row so that binds reuse them.
     */
    private static class ViewHolder extends BaseRvViewHolder {

        public ImageView share;
        public TextView label;
        public TextView score;
        public TextView desc;

        public ViewHolder(View itemView) {
            super(itemView);

            score = itemView.findViewById(R.id.score);
            label = itemView.findViewById(R.id.label);
            desc = itemView.findViewById(R.id.desc);

            share = itemView.findViewById(R.id.share);
        }
    }
}
