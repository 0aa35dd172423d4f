/*
 * Renders one list row from the first bean in getBeans(): a title, a score line that repeats that
 * title, a tag, and the text of the first entry in the bean's description list. The base delegate
 * gets the layout, holder class and paired item class through the three hooks, then calls render
 * on each bind. Clicking the share view shows a short "share" toast through this delegate's
 * onClick.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.bean.MingPan;
import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.model.destiny.XianTianZongYunModel;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseRvViewHolder;

public class XianTianZongYunAdapterDelegate extends BaseAdapterDelegate implements View.OnClickListener {

    public XianTianZongYunAdapterDelegate(Context context, int itemViewType) {
        super(context, itemViewType);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.dramevex_item_destiny_analyze_xian_tian_zong_yun;
    }

    @Override protected <VH extends RecyclerView.ViewHolder> Class<VH> onGetViewHolder() {
        // Unchecked cast; render relies on every holder it gets being this nested type.
        return (Class<VH>) ViewHolder.class;
    }

    @Override protected <M extends Item> Class onGetItemClass() {
        return XianTianZongYunModel.class;
    }

    @Override protected void render(Item item, int position, final RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only index 0 is read, and item and position go unused; an empty array or another bean
        // type throws.
        final MingPan.ZongYunBean bean = (MingPan.ZongYunBean) getBeans()[0];

        setText(bean.getTitle(), viewHolder.title);
        // Unlike the other rows, the prefix is the bean's own title: a title "总运" with score 90
        // gives "总运：<font color=\"#D1A671\">90分</font>".
        setText(Html.fromHtml(bean.getTitle() + "：<font color=\"#D1A671\">" + bean.getScore() + "分</font>"), viewHolder.score);
        setText(bean.getTag(), viewHolder.label);
        // getDec() is a list here and only element 0 is shown; an empty list throws
        // IndexOutOfBoundsException.
        setText(bean.getDec().get(0).getDec(), viewHolder.desc);

        viewHolder.share.setOnClickListener(this);

        // The label background has to be a GradientDrawable for this cast; it is filled with the
        // pink colour resource.
        GradientDrawable bgDrawable = (GradientDrawable) viewHolder.label.getBackground();
        bgDrawable.setColor(getContext().getResources().getColor(R.color.destiny_analyze_pink));
        viewHolder.label.setTextColor(getContext().getResources().getColor(R.color.destiny_analyze_text_pink));
    }

    @Override public void onClick(View view) {
        Toast.makeText(view.getContext(), "share", Toast.LENGTH_SHORT).show();
    }

    private static class ViewHolder extends BaseRvViewHolder {
        private final TextView title;
        private TextView score;
        private TextView label;
        private TextView desc;
        private ImageView share;

        public ViewHolder(View itemView) {
            super(itemView);
            // The id is spelled titile in the layout lookup, so it must match that resource name
            // exactly.
            title = itemView.findViewById(R.id.titile);

            score = itemView.findViewById(R.id.score);
            label = itemView.findViewById(R.id.label);
            desc = itemView.findViewById(R.id.desc);

            share = itemView.findViewById(R.id.share);
        }
    }
}
