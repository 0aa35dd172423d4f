/*
 * Binds rows of group lamps with up to two slots. The first slot is always filled; the second is
 * shown only when its pack id is non-empty. Each shown slot gets a name, a thumbnail and click
 * listeners on its image and commit button. Every listener opens the group lamp detail for that
 * slot's pack and then logs the same tracking event with the lamp's name.
 */
package app.lamp;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import oms.mmc.liba_md.R;
import oms.mmc.liba_md.activity.SuperGroupLampDetailActivity;
import com.talvavan.mingdeng.model.GroupLampList;
import com.talvavan.mingdeng.model.GroupLampModel;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;
import app.multitype.BaseViewHolder;

public class GroupLampAdapter extends BaseItemAdapter<GroupLampList> {

    /**
     * adapter item view
     *
     * @return 布局id
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.qfmd_buy_lamp_item_group2;
    }

    /**
     * 绑定数据
     *
     * @param helper
     * @param groupLampList
     */
    @Override
    public void convertData(BaseViewHolder helper, GroupLampList groupLampList, int position) {
        // Any exception thrown while binding, such as one from a null group lamp, is caught and
        // dropped. The row then keeps whatever it showed before the exception.
        try {
            if (TextUtils.isEmpty(groupLampList.getGroupLamp2().getPack_id())) {
                // INVISIBLE rather than GONE keeps the first slot in its column position when the
                // second slot is empty.
                helper.getView(R.id.vRlLamp2).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.vRlLamp2).setVisibility(View.VISIBLE);
                helper.getTextView(R.id.qfmdBuyLampName2).setText(groupLampList.getGroupLamp2().getName());

                ImageLoader2.getInstance()
                        .loadUrlImage(getActivity(), groupLampList.getGroupLamp2().getLampThumbUrl(),
                                (ImageView) helper.getView(R.id.qfmdBuyLampImage2), 0);

                helper.getView(R.id.qfmdBuyLampCommit2).setOnClickListener(v -> onGroupLamp2CommitClick(groupLampList, v));
                helper.getView(R.id.qfmdBuyLampImage2).setOnClickListener(v -> onGroupLamp2ImageClick(groupLampList, v));
            }

            helper.getTextView(R.id.qfmdBuyLampName1).setText(groupLampList.getGroupLamp1().getName());
            ImageLoader2.getInstance()
                    .loadUrlImage(getActivity(), groupLampList.getGroupLamp1().getLampThumbUrl(),
                            (ImageView) helper.getView(R.id.qfmdBuyLampImage1), 0);

            helper.getView(R.id.qfmdBuyLampCommit1).setOnClickListener(v -> onGroupLamp1CommitClick(groupLampList, v));
            helper.getView(R.id.qfmdBuyLampImage1).setOnClickListener(v -> onGroupLamp1ImageClick(groupLampList, v));
        } catch (Exception e) {
        }
    }


    /**
     * The four click handlers differ only in which slot they serve. Each one opens the detail
     * first and then logs the event with that slot's lamp name.
     */
    public final void onGroupLamp1ImageClick(GroupLampList groupLampList, View view) {
        openGroupLampDetail(groupLampList.getGroupLamp1());
        oms.mmc.liba_md.util.EventTracker.onEvent("明灯_首页_说明：qfmd_qingdengge_diandeng_click", groupLampList.getGroupLamp1().getName());
    }

    public final void onGroupLamp1CommitClick(GroupLampList groupLampList, View view) {
        openGroupLampDetail(groupLampList.getGroupLamp1());
        oms.mmc.liba_md.util.EventTracker.onEvent("明灯_首页_说明：qfmd_qingdengge_diandeng_click", groupLampList.getGroupLamp1().getName());
    }

    public final void onGroupLamp2ImageClick(GroupLampList groupLampList, View view) {
        openGroupLampDetail(groupLampList.getGroupLamp2());
        oms.mmc.liba_md.util.EventTracker.onEvent("明灯_首页_说明：qfmd_qingdengge_diandeng_click", groupLampList.getGroupLamp2().getName());
    }


    public final void onGroupLamp2CommitClick(GroupLampList groupLampList, View view) {
        openGroupLampDetail(groupLampList.getGroupLamp2());
        oms.mmc.liba_md.util.EventTracker.onEvent("明灯_首页_说明：qfmd_qingdengge_diandeng_click", groupLampList.getGroupLamp2().getName());
    }

    /**
     * 群灯详情页
     */
    public final void openGroupLampDetail(GroupLampModel model) {
        // TextUtils.isEmpty treats a null pack id and an empty one alike, so in both cases no
        // detail screen opens.
        if (!TextUtils.isEmpty(model.getPack_id())) {
            SuperGroupLampDetailActivity.Companion.startActivity(getActivity(), model.getPack_id());
        }
    }
}
