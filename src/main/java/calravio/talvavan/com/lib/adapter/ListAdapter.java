/*
 * Fills single-column list rows for block type 11 with a title, a content line read from the
 * material's extend_info JSON, and an image. Only the row's action view passes clicks, with the
 * activity and the material, to the shared listener.
 */
package calravio.talvavan.com.lib.adapter;

import android.app.Activity;
import android.text.TextUtils;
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

import org.json.JSONObject;

public class ListAdapter extends BaseQuickAdapter<CalraVioEntity.MaterialBean, BaseViewHolder> {

    public Activity activity;
    public ItemClickListener clickListener;

    public ListAdapter(Activity activity, int layoutResId, List<CalraVioEntity.MaterialBean> data, ItemClickListener clickListener) {
        super(layoutResId, data);
        this.activity = activity;
        this.clickListener = clickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, CalraVioEntity.MaterialBean item) {
        helper.setText(R.id.fslp_kysp_title_tv, item.getTitle());
        //获取数据中的 content 文字内容。
        if (TextUtils.isEmpty(item.getExtend_info())) {
            // Clearing the text matters because holders are recycled; without it a row with no
            // extend_info would keep the previous row's content.
            helper.setText(R.id.fslp_kysp_content_tv, "");
        } else {
            try {
                JSONObject jsonObject = new JSONObject(item.getExtend_info());
                // optString returns "" when the key is missing, so {"content":"Hi"} shows Hi and
                // {} shows an empty line.
                helper.setText(R.id.fslp_kysp_content_tv, jsonObject.optString("content"));
            } catch (Exception e) {
                helper.setText(R.id.fslp_kysp_content_tv, "");
                e.printStackTrace();
            }

        }

        ImageView pic_iv = helper.getView(R.id.fslp_kysp_pic_iv);
        //加载图片
        ImageLoader2.getInstance().loadUrlImage(activity, item.getImg_url(), pic_iv, 0);

        // Only the fslp_kysp_once_go view takes clicks, not the whole row or the image.
        helper.getView(R.id.fslp_kysp_once_go).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                clickListener.click(activity, item);
            }
        });

    }
}
