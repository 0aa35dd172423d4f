/*
 * Fills each lamp row's single image from its LampDetailData according to buy_status.
 */
package app.lamp

import android.content.Context

import oms.mmc.liba_md.R
import oms.mmc.liba_md.model.LampDetailData

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import adapter.BaseRecyclerAdapter
import app.multitype.BaseViewHolder

class LampAdapter(context: Context?, mData: MutableList<LampDetailData>) : BaseRecyclerAdapter<LampDetailData>(context,mData) {

    override fun getLayoutId(position: Int): Int {
        return R.layout.lj_md_adapter_lamp
    }

    override fun convertData(holder: BaseViewHolder?, data: LampDetailData?, position: Int) {

        // Only "-1" uses a fixed local drawable. "1" and every other value load data.image through
        // ImageLoader2, so those two branches give the same result. A null row also lands there,
        // because its status is null.
        if (data?.buy_status == "1") {
            // 点亮
            ImageLoader2
                .getInstance()
                .loadUrlImage(context, data?.image, holder?.getImageView(R.id.vIvVpLamp), 0)
        } else if (data?.buy_status == "-1") {
            holder?.getImageView(R.id.vIvVpLamp)?.setImageResource(R.drawable.qifu_lamp_hui_default)
        } else {
            // 未点亮
            ImageLoader2
                .getInstance()
                .loadUrlImage(context, data?.image, holder?.getImageView(R.id.vIvVpLamp), 0)
        }
    }
}
