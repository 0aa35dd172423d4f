package app.caltetor.ui;

import oms.mmc.CalteTor.Bean.FuDai;
import oms.mmc.liba_fudai.R;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;
import app.multitype.BaseViewHolder;
import app.fortune.CalteTorSaver;

/**
 * 我的福袋
 */

public class FuDaiItemAdapter extends BaseItemAdapter<FuDai> {


    @Override
    public int getItemLayoutId(int i) {
        return R.layout.caltetor_item_recyclerview_bagofme;
    }

    /**
     * Any exception while binding is caught and logged. When that happens, the recycled view keeps
     * the image and title of its previous item.
     */
    @Override
    public void convertData(BaseViewHolder holder, FuDai item, int position) {

        try {
            // Only the exact value "lower" maps to 0. Every other level, including a null
            // level, maps to 1.
            int levelIndex = "lower".equals(item.getFudai_level()) ? 0 : 1;
            int bagImageId = CalteTorSaver.makeResourcesId(getActivity(), "drawable", "caltetor_image_" + item.getFudai_id() + "_" + levelIndex);
            holder.getImageView(R.id.image).setImageResource(bagImageId);

            // An empty or missing second wish shows only the first one. Otherwise the two are joined with
            // "、".
            if (item.getWish_name_b() == null || item.getWish_name_b().equals("")) {
                holder.getTextView(R.id.title).setText(item.getWish_name_a());
            } else {
                holder.getTextView(R.id.title).setText(item.getWish_name_a() + "、" + item.getWish_name_b());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
