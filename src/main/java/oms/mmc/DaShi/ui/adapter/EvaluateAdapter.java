package oms.mmc.DaShi.ui.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.DaShi.R;
import oms.mmc.DaShi.model.data.EvaluateData;
import oms.mmc.DaShi.widget.DaShiCommentView;
import oms.mmc.fortunetelling.baselibrary.adapter.CommonAdapter;
import oms.mmc.fortunetelling.baselibrary.viewholder.CommonViewHolder;

/**
 * The master's evaluation list: each row of the given layout holds a comment card
 * (`dashi_evaluate_comment`, a DaShiCommentView) filled with the user's avatar, name and words.
 * Pages are appended as they arrive.
 */
public class EvaluateAdapter extends CommonAdapter<EvaluateData.ItemsBean> {

    public EvaluateAdapter(Context context, int layoutId) {
        super(context, new ArrayList<EvaluateData.ItemsBean>(), layoutId);
    }

    public void addData(List<EvaluateData.ItemsBean> items) {
        if (items == null || items.isEmpty()) return;
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void convert(CommonViewHolder helper, EvaluateData.ItemsBean item) {
        DaShiCommentView card = helper.getView(R.id.dashi_evaluate_comment);
        card.setData(item.getAvatar(), item.getNickname(), item.getContent());
    }
}
