/*
 * Shows each DataBean as one row of a single layout, giving cumulative and today's totals for
 * minutes, count and reward. Each half is filled only when its sub-object is non-null. Otherwise
 * its views keep whatever a recycled row last held.
 */
package dailytask;

import android.app.Activity;

import java.util.List;

import oms.mmc.meirixiuxing.R;
import oms.mmc.meirixiuxing.bean.DalteVelBean;

import adapter.BaseRecyclerAdapter;
import kotlin.Unit;
import oms.mmc.fortunetelling.baselibrary.baserainadapter.ItemClickListener;
import app.multitype.BaseViewHolder;

public class DoctrineAdapter extends BaseRecyclerAdapter<DalteVelBean.DataBean> {
    public DoctrineAdapter(Activity activity, List<DalteVelBean.DataBean> bean) {
        super(activity, bean);
    }

    public void setAdapterItemOnClickListener(ItemClickListener listener) {
        // Adapts the Java ItemClickListener to the base class's Kotlin-style lambda, which must
        // return Unit.INSTANCE.
        setAdapterItemOnClickListener((view, position) -> {
            listener.onClick(view, position);
            return Unit.INSTANCE;
        });
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.dramevex_adapter_doctrine;
    }

    @Override
    public void convertData(BaseViewHolder helper, DalteVelBean.DataBean item, int pos) {
        if (item.getAccumulate() != null) {
            // Time gets the 分钟 (minutes) suffix and count gets 次. Reward becomes a string by
            // concatenation with an empty string.
            helper.getTextView(R.id.vTvAllTime).setText(item.getAccumulate().getTime() + "分钟");
            helper.getTextView(R.id.vTvAllTimes).setText(item.getAccumulate().getTimes() + "次");
            helper.getTextView(R.id.vTvAllNum).setText("" + item.getAccumulate().getReward());
        }
        if (item.getToday() != null) {
            helper.getTextView(R.id.vTvToDayTime).setText(item.getToday().getTime() + "分钟");
            helper.getTextView(R.id.vTvToDayTimes).setText(item.getToday().getTimes() + "次");
            helper.getTextView(R.id.vTvToDayNum).setText("" + item.getToday().getReward());
        }
    }
}
