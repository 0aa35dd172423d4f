/*
 * Renders one list row from the first bean returned by getBeans(), filling a score line, a tag
 * label and a description into the views held by the nested ViewHolder. The base delegate gets the
 * layout, holder class and paired item class through the three override hooks, then calls render
 * for each bind. Render also tints the label's background and text and sets this delegate as the
 * share view's click listener.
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
import oms.mmc.mingpanyunshi.model.destiny.XianTianCaiYunModel;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

public class XianTianCaiYunAdapterDelegate extends BaseAdapterDelegate implements View.OnClickListener {

    public XianTianCaiYunAdapterDelegate(Context context, int itemViewType) {
        super(context, itemViewType);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.dramevex_item_destiny_analyze_xian_tian_cai_yun;
    }

    /**
     * The cast to Class<VH> is unchecked, so render's cast of holder depends on rows being built
     * with this nested type.
     */
    @Override protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) ViewHolder.class;
    }

    @Override protected <M extends Item> Class onGetItemClass() {
        return XianTianCaiYunModel.class;
    }

    @Override protected void render(Item item, int position, final RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only index 0 is read, and the item and position arguments are not used; an empty array
        // throws ArrayIndexOutOfBoundsException, and any other bean type fails the cast.
        final MingPan.CaiYunBean bean = (MingPan.CaiYunBean) getBeans()[0];

        // With a score of 85, this builds the resource label + "：<font
        // color=\"#D1A671\">85分</font>", so Html.fromHtml colours only the number and 分.
        viewHolder.score.setText(Html.fromHtml(getContext().getResources().getString(R.string.dramevex_destiny_analyze_money_score_text) + "：<font color=\"#D1A671\">"
                + bean.getScore() + "分</font>"));
        setText(bean.getTag(), viewHolder.label);
        setText(bean.getDec(), viewHolder.desc);

        viewHolder.share.setOnClickListener(this);

        // The label's background must be a GradientDrawable or this cast throws; setColor then
        // fills it with the yellow colour resource.
        GradientDrawable bgDrawable = (GradientDrawable) viewHolder.label.getBackground();
        bgDrawable.setColor(getContext().getResources().getColor(R.color.destiny_analyze_yellow));
        viewHolder.label.setTextColor(getContext().getResources().getColor(R.color.destiny_analyze_text_yellow));
    }

    @Override public void onClick(View view) {

    }

    /**
     * Looks up the four child views once per inflated row, so render reuses them on every bind.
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
