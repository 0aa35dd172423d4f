/*
 * Shows each material as a single image for the full-width list of block type 17. Tapping the
 * image sends the activity and that material to the shared click listener.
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

public class ListImageAdapter extends BaseQuickAdapter<CalraVioEntity.MaterialBean, BaseViewHolder> {

    public Activity activity;
    public ItemClickListener clickListener;

    public ListImageAdapter(Activity activity, int layoutResId, List<CalraVioEntity.MaterialBean> data, ItemClickListener clickListener) {
        super(layoutResId, data);
        this.activity = activity;
        this.clickListener = clickListener;

    }

    @Override
    public void convert(BaseViewHolder helper, CalraVioEntity.MaterialBean item) {
       ImageView imageView = helper.getView(R.id.imageView);
       ImageLoader2.getInstance().loadUrlImage(activity, item.getImg_url(), imageView, 0);
       // The image is the only click target. Its listener is replaced on each bind, so a recycled
       // row always reports the material it shows now.
       imageView.setOnClickListener(new View.OnClickListener() {
           @Override
           @Instrumented
           public void onClick(View v) {
               VdsAgent.onClick(this, v);
               clickListener.click(activity,item);
           }
       });
    }
}
