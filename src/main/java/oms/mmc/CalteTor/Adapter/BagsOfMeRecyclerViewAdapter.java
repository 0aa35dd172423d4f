package oms.mmc.CalteTor.Adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import oms.mmc.CalteTor.Bean.FuDai;
import oms.mmc.liba_fudai.R;

import app.fortune.CalteTorSaver;

public class BagsOfMeRecyclerViewAdapter extends BaseQuickAdapter<FuDai, BaseViewHolder> {

    public Context context;

    public BagsOfMeRecyclerViewAdapter(Context context, int layoutResId, List<FuDai> data) {
        super(layoutResId, data);

        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, FuDai item) {
        // The drawable name is built from the bag id and its level, e.g. id 3 at level "lower"
        // gives "caltetor_image_3_0"; any other level gives suffix 1.
        String fudai_id = item.getFudai_id();

        int type = 1;
        // A null level gives suffix 1, and a null second wish name shows only the first.
        if ("lower".equals(item.getFudai_level())) {
            type = 0;
        } else {
            type = 1;
        }

        int image_id = CalteTorSaver.makeResourcesId(context, "drawable", "caltetor_image_" + fudai_id + "_" + type);

        helper.setImageResource(R.id.image, image_id);
        // An empty second wish shows only the first; otherwise both are joined with an ideographic
        // comma.
        if (item.getWish_name_b() == null || item.getWish_name_b().equals("")) {
            helper.setText(R.id.title, item.getWish_name_a());
        } else {
            helper.setText(R.id.title, item.getWish_name_a() + "、" + item.getWish_name_b());
        }
    }
}
