/*
 * Lays out purchasable lamps three to a row: each adapter entry is a list of three lamp models,
 * and each slot shows a name, an image and a flag icon. Tapping a slot's commit button or its
 * image opens that lamp's detail screen. A slot whose lamp has a null lamp_id is a placeholder: it
 * is hidden, and taps on it do nothing. All binding happens in convertData. Click handling goes
 * through bindLampClick and openLampDetail, so each slot's two tappable views lead to the same
 * lamp.
 */
package app.lamp;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

import oms.mmc.liba_md.R;
import oms.mmc.liba_md.activity.SuperLampDetailActivity;
import com.talvavan.mingdeng.model.LampModel;
import oms.mmc.liba_md.util.EventTracker;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;
import app.multitype.BaseViewHolder;

public class BuyLampAdapter extends BaseItemAdapter<List<LampModel>> {

    /**
     * adapter item view
     *
     * @return 布局id
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.qfmd_buy_lamp_item_new;
    }

    /**
     * 绑定数据
     *
     * @param helper
     * @param model
     */
    @Override
    public void convertData(BaseViewHolder helper, List<LampModel> model, int position) {
        if (getList().size() == 0) {//getList  数据源集合，每项保存一行的三个明灯model
            return;
        }
        // The row is read from getList() at the holder's layout position, not from the model
        // parameter. Each row entry must hold at least three non-null lamps, because indices 0 to
        // 2 are read without checks.
        List<LampModel> lampModels = getList().get(helper.getLayoutPosition());
        if (lampModels == null) {
            return;
        }
        LampModel lampModel1 = lampModels.get(0);
        LampModel lampModel2 = lampModels.get(1);
        LampModel lampModel3 = lampModels.get(2);

        helper.getTextView(R.id.qfmdBuyLampName1)
                .setText(lampModel1.getName());
        helper.getTextView(R.id.qfmdBuyLampName2)
                .setText(lampModel2.getName());
        helper.getTextView(R.id.qfmdBuyLampName3)
                .setText(lampModel3.getName());


        // Lamp images use the default lamp drawable as their placeholder, while the flag icons
        // below pass 0.
        ImageLoader2.getInstance()
                .loadUrlImage(getActivity(), lampModel1.getImage(),
                        (ImageView) helper.getView(R.id.qfmdBuyLampImage1), R.drawable.qifu_lamp_default);

        ImageLoader2.getInstance()
                .loadUrlImage(getActivity(), lampModel2.getImage(),
                        (ImageView) helper.getView(R.id.qfmdBuyLampImage2), R.drawable.qifu_lamp_default);

        ImageLoader2.getInstance()
                .loadUrlImage(getActivity(), lampModel3.getImage(),
                        (ImageView) helper.getView(R.id.qfmdBuyLampImage3), R.drawable.qifu_lamp_default);

        ImageLoader2.getInstance()
                .loadUrlImage(getActivity(), lampModel1.getFlag_icon(),
                        (ImageView) helper.getView(R.id.vIvLampTag1), 0);

        ImageLoader2.getInstance()
                .loadUrlImage(getActivity(), lampModel2.getFlag_icon(),
                        (ImageView) helper.getView(R.id.vIvLampTag2), 0);

        ImageLoader2.getInstance()
                .loadUrlImage(getActivity(), lampModel3.getFlag_icon(),
                        (ImageView) helper.getView(R.id.vIvLampTag3), 0);


        // Both the commit button and the image of a slot call openLampDetail with the same lamp.
        // Each bind replaces the listeners, so a recycled view always opens the lamp it now shows.
        bindLampClick(helper.getView(R.id.qfmdBuyLampCommit1), lampModel1);
        bindLampClick(helper.getView(R.id.qfmdBuyLampCommit2), lampModel2);
        bindLampClick(helper.getView(R.id.qfmdBuyLampCommit3), lampModel3);
        bindLampClick(helper.getView(R.id.qfmdBuyLampImage1), lampModel1);
        bindLampClick(helper.getView(R.id.qfmdBuyLampImage2), lampModel2);
        bindLampClick(helper.getView(R.id.qfmdBuyLampImage3), lampModel3);
        // A null lamp_id marks an empty slot, hidden with INVISIBLE so the other two keep their
        // column positions. The mask is hidden with the slot and shown again for a real lamp.
        if (lampModel1.getLamp_id() == null) {
            helper.getView(R.id.qfmdBuyLampCommit1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.qfmdBuyLampImage1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.qfmdBuyLampName1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.qfmdBuyLampMask1).setVisibility(View.INVISIBLE);
        } else {
            // VISIBLE must be set explicitly because row views are recycled. A slot hidden for a
            // placeholder on an earlier bind would otherwise stay hidden when it is reused for a
            // real lamp.
            helper.getView(R.id.qfmdBuyLampCommit1).setVisibility(View.VISIBLE);
            helper.getView(R.id.qfmdBuyLampImage1).setVisibility(View.VISIBLE);
            helper.getView(R.id.qfmdBuyLampName1).setVisibility(View.VISIBLE);
            helper.getView(R.id.qfmdBuyLampMask1).setVisibility(View.VISIBLE);
        }

        if (lampModel2.getLamp_id() == null) {
            helper.getView(R.id.qfmdBuyLampCommit2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.qfmdBuyLampImage2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.qfmdBuyLampName2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.qfmdBuyLampMask2).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.qfmdBuyLampCommit2).setVisibility(View.VISIBLE);
            helper.getView(R.id.qfmdBuyLampImage2).setVisibility(View.VISIBLE);
            helper.getView(R.id.qfmdBuyLampName2).setVisibility(View.VISIBLE);
            helper.getView(R.id.qfmdBuyLampMask2).setVisibility(View.VISIBLE);
        }

        if (lampModel3.getLamp_id() == null) {
            helper.getView(R.id.qfmdBuyLampCommit3).setVisibility(View.INVISIBLE);
            helper.getView(R.id.qfmdBuyLampImage3).setVisibility(View.INVISIBLE);
            helper.getView(R.id.qfmdBuyLampName3).setVisibility(View.INVISIBLE);
            helper.getView(R.id.qfmdBuyLampMask3).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.qfmdBuyLampCommit3).setVisibility(View.VISIBLE);
            helper.getView(R.id.qfmdBuyLampImage3).setVisibility(View.VISIBLE);
            helper.getView(R.id.qfmdBuyLampName3).setVisibility(View.VISIBLE);
            helper.getView(R.id.qfmdBuyLampMask3).setVisibility(View.VISIBLE);
        }
    }


    /**
     * 点击明灯  打开详情页
     *
     * @param model
     * @param v
     */
    public final void openLampDetail(LampModel model, View v) {
        // Placeholder lamps have a null lamp_id, so nothing happens for them. For a real lamp, the
        // click is tracked with the lamp name before the detail screen opens, and null is passed
        // as the third argument.
        if (model.getLamp_id() != null) {
            EventTracker.onEvent("明灯_首页_说明：qfmd_qingdengge_diandeng_click", model.getName());
            SuperLampDetailActivity.Companion.startActivity(getActivity(), model.getLamp_id(), null);
        }
    }

    public final void bindLampClick(View view, LampModel model) {
        view.setOnClickListener(v -> {
            openLampDetail(model, v);
        });
    }
}
