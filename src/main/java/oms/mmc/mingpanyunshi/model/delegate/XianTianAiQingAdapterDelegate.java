/*
 * Renders the innate love card from a MingPan.AiQingBean taken from the first bean: an HTML score
 * line with the score shown in a gold font, a tag label tinted pink, and a description. The share
 * button gets this delegate as its click listener, but onClick does nothing.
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
import oms.mmc.mingpanyunshi.model.destiny.XianTianAiQingModel;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

public class XianTianAiQingAdapterDelegate extends BaseAdapterDelegate implements View.OnClickListener {


    public XianTianAiQingAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    protected <M extends Item> Class onGetItemClass() {
        return XianTianAiQingModel.class;
    }

    @Override
    protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        return (Class<VH>) ViewHolder.class;
    }


    @Override
    protected int onLayoutId() {
        return R.layout.dramevex_item_destiny_analyze_xian_ai_qing;
    }

    @Override
    protected void render(Item item, int position, RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // getBeans()[0] must be a MingPan.AiQingBean, or the cast throws.
        MingPan.AiQingBean aiQingBean = (MingPan.AiQingBean) getBeans()[0];
        //score 分数
        //label 标签
        //desc 详情

        String score = getContext().getResources().getString(R.string

                .dramevex_destiny_analyze_love_score_text) + "：" + "<font color=" +
                "\"#D1A671\">" + aiQingBean
                .getScore() + "分</font>";

        // Html.fromHtml turns the font tag into a colored span. A score of 88 reads as the label,
        // "：", then "88分" in #D1A671.
        setText(Html.fromHtml(score),
                holder.score);

        setText(aiQingBean.getTag(), holder.label);

        setText(aiQingBean.getDec(), holder.desc);

        // Clicking share calls the empty onClick below, so the tap has no effect.
        holder.share.setOnClickListener(this);

        ((GradientDrawable) holder.label.getBackground()).setColor(getContext
                ().getResources().getColor(R.color.destiny_analyze_pink));
        holder.label.setTextColor(getContext().getResources().getColor(R.color
                .destiny_analyze_text_pink));

    }

    /**
     * Intentionally empty; share clicks currently do nothing.
     */
    @Override
    public void onClick(View v) {


    }

    /**
     * The label's background must be a GradientDrawable, because render casts it to tint the
     * color.
     */
    private static class ViewHolder extends BaseRvViewHolder {

        public TextView score;
        public TextView label;
        public TextView desc;
        public ImageView share;

        public ViewHolder(View view) {
            super(view);
            score = (TextView) view.findViewById(R.id.score);
            label = view.findViewById(R.id.label);
            desc = view.findViewById(R.id.desc);
            share = view.findViewById(R.id.share);
        }
    }
}
