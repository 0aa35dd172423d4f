package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;
import android.view.View;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.CommonAdapter;
import oms.mmc.fortunetelling.baselibrary.core.UserSettings;
import oms.mmc.fortunetelling.baselibrary.model.ModelItem;
import oms.mmc.fortunetelling.baselibrary.viewholder.CommonViewHolder;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.ChineseConverter;

/**
 * CateListActivity's rows: each module's title (in traditional script when the user reads it) and
 * whether it is installed ("打开") or still to get ("下载").
 */
class CateAdapter extends CommonAdapter<ModelItem> {

    private final CateListActivity activity;

    CateAdapter(CateListActivity activity, Context context, List data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder helper, ModelItem item) {
        String title = item.title;
        helper.setText(R.id.dramevex_mingli_sub_title,
                UserSettings.getInstance().isSimplified() ? title : ChineseConverter.simpleToCompl(title));
        boolean installed = item.installStatus == 1 || item.isBuiltIn;
        helper.setText(R.id.dramevex_mingli_sub_state, activity.getString(installed
                ? R.string.dramevex_mingli_item_open : R.string.dramevex_mingli_item_download));
        View state = helper.getView(R.id.dramevex_mingli_sub_state);
        state.setSelected(installed);
    }
}
