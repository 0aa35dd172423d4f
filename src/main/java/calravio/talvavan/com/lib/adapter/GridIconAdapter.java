/*
 * Shows each material's title text and icon image in one cell for the four-column icon grid of
 * block type 2. Tapping the icon passes the activity and that material to the shared click
 * listener.
 */
package calravio.talvavan.com.lib.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import calravio.talvavan.com.lib.R;
import calravio.talvavan.com.lib.model.CalraVioEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import framework.app.base.common.listener.ItemClickListener;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

public class GridIconAdapter extends BaseQuickAdapter<CalraVioEntity.MaterialBean, BaseViewHolder> {

    public Activity activity;
    public ItemClickListener clickListener;

    public GridIconAdapter(Activity activity, int layoutResId, List<CalraVioEntity.MaterialBean> data, ItemClickListener clickListener) {
        super(layoutResId, data);
        this.activity = activity;
        this.clickListener = clickListener;

    }

    @Override
    public void convert(BaseViewHolder helper, CalraVioEntity.MaterialBean item) {
        helper.setText(R.id.tv_text, item.getTitle());
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageLoader2.getInstance().loadUrlImage(activity, item.getImg_url(), ivIcon, 0);
        // Only the icon takes clicks, not the title text. The listener is replaced on every bind,
        // so a recycled cell always reports the item it currently shows.
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                clickListener.click(activity, item);
            }
        });
    }
}
