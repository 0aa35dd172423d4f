/*
 * Lays out gods three to a row: each list item is a God[] whose non-null entries fill cells 1, 2
 * and 3 in order, each cell getting an image, type, name, label image and a marker for gods the
 * user already has. All three cells share one click listener and carry the row position as their
 * tag. Cell visibility builds up as the loop runs: the first god shows cell 1 and hides the rest,
 * and each later god reveals its own cell. isUserGod answers the marker question from the local
 * database through QifutaiDbUtil.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.list.PropertyStore;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseListAdapter;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiConstants;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.dramevex.plug.R;

public class GodListAdapter extends BaseListAdapter<God[]> {
    /**
     * Used for text, images and resource lookups, and cast to Activity for loadUrlImage, so the
     * adapter needs an Activity context.
     */
    public Context context3;
    /**
     * One listener instance is shared by all three cells of every row.
     */
    public View.OnClickListener clickListener;

    public GodListAdapter(Context context, List<God[]> data, int resId, View.OnClickListener clickListener) {
        super(context, data, resId);
        this.context3 = context;
        this.clickListener = clickListener;
    }

    @Override
    public void convert(PropertyStore holder, God[] data) {
        // Any exception while binding is caught and printed, which can leave the row only partly
        // bound.
        try {
            holder.setOnClickListener(R.id.qifu_god_item_1, clickListener);
            holder.setOnClickListener(R.id.qifu_god_item_2, clickListener);
            holder.setOnClickListener(R.id.qifu_god_item_3, clickListener);
            // GodListFragmet.onClick reads the row index from the tapped cell's tag.
            holder.getView(R.id.qifu_god_item_1).setTag(holder.position);
            holder.getView(R.id.qifu_god_item_2).setTag(holder.position);
            holder.getView(R.id.qifu_god_item_3).setTag(holder.position);
            // i counts only non-null gods, so nulls leave no gaps: for {null, A, B}, A fills cell
            // 1 and B fills cell 2. If every entry is null, nothing below runs and the cells keep
            // their earlier visibility.
            int i = 0;
            for (God god : data) {
                if (god == null)
                    continue;

                // The first god resets the row by hiding cells 2 and 3, their markers and all
                // three progress bars, so a row with fewer gods shows no cells left from an
                // earlier binding.
                if (i == 0) {
                    holder.setVisible2(R.id.qifu_god_item_1, true);
                    holder.setVisible2(R.id.qifu_god_item_type1, true);
                    holder.setVisible2(R.id.qifu_god_item_name1, true);
                    holder.setVisible2(R.id.qifu_god_item_2, false);
                    holder.setVisible2(R.id.qifu_god_item_type2, false);
                    holder.setVisible2(R.id.qifu_god_item_name2, false);
                    holder.setVisible(R.id.qifu_intro_tag2_iv, false);
                    holder.setVisible2(R.id.qifu_god_item_3, false);
                    holder.setVisible2(R.id.qifu_god_item_type3, false);
                    holder.setVisible2(R.id.qifu_god_item_name3, false);
                    holder.setVisible(R.id.qifu_intro_tag3_iv, false);
                    holder.setVisible2(R.id.qifu_god_item_pb1, false);
                    holder.setVisible2(R.id.qifu_god_item_pb2, false);
                    holder.setVisible2(R.id.qifu_god_item_pb3, false);
                    holder.setVisible2(R.id.qifu_intro_name_tag1_iv, true);
                    holder.setVisible2(R.id.qifu_intro_name_tag2_iv, false);
                    holder.setVisible2(R.id.qifu_intro_name_tag3_iv, false);
                    holder.setText(R.id.qifu_god_item_type1, god.getType());
                    holder.setText(R.id.qifu_god_item_name1, god.getName());
                    // displayGodImage receives the god's URL, a drawable resource id from
                    // QifutaiConstants.getGodRid for this god id, and the cell's progress bar.
                    ImageLoader2.getInstance().displayGodImage(context3, god.getUrl(), (ImageView) holder.getView(R.id.qifu_god_item_1),
                            QifutaiConstants.getGodRid(context3, god.getId()), (ProgressBar) holder.getView(R.id.qifu_god_item_pb1));
                    // The cast to Activity throws ClassCastException for any other context, and
                    // the catch below swallows it.
                    ImageLoader2.getInstance().loadUrlImage((Activity) context3, god.getLabel_image(), (ImageView) holder.getView(R.id.qifu_intro_name_tag1_iv), 0);

                    // The tag1 marker shows only when the user already has this god, or any god of
                    // the 7/23/25 group.
                    if (isUserGod(god.getId())) {
                        holder.setVisible(R.id.qifu_intro_tag1_iv, true);
                    } else {
                        holder.setVisible(R.id.qifu_intro_tag1_iv, false);
                    }
                } else {
                    // The second god shows cell 2 and hides cell 3 again; the progress bars hidden
                    // in the first branch stay as they were.
                    if (i == 1) {
                        holder.setVisible2(R.id.qifu_god_item_2, true);
                        holder.setVisible2(R.id.qifu_god_item_type2, true);
                        holder.setVisible2(R.id.qifu_god_item_name2, true);

                        holder.setVisible2(R.id.qifu_god_item_3, false);
                        holder.setVisible2(R.id.qifu_god_item_type3, false);
                        holder.setVisible2(R.id.qifu_god_item_name3, false);
                        holder.setVisible(R.id.qifu_intro_tag3_iv, false);

                        holder.setVisible2(R.id.qifu_intro_name_tag1_iv, true);
                        holder.setVisible2(R.id.qifu_intro_name_tag2_iv, true);
                        holder.setVisible2(R.id.qifu_intro_name_tag3_iv, false);

                        holder.setText(R.id.qifu_god_item_type2, god.getType());
                        holder.setText(R.id.qifu_god_item_name2, god.getName());
                        ImageLoader2.getInstance().displayGodImage(context3, god.getUrl(), (ImageView) holder.getView(R.id.qifu_god_item_2),
                                QifutaiConstants.getGodRid(context3, god.getId()), (ProgressBar) holder.getView(R.id.qifu_god_item_pb2));
                        ImageLoader2.getInstance().loadUrlImage((Activity) context3, god.getLabel_image(), (ImageView) holder.getView(R.id.qifu_intro_name_tag2_iv), 0);

                        if (isUserGod(god.getId())) {
                            holder.setVisible(R.id.qifu_intro_tag2_iv, true);
                        } else {
                            holder.setVisible(R.id.qifu_intro_tag2_iv, false);
                        }
                    } else {
                        // Every god from the third on lands in this branch, so a fourth non-null
                        // entry overwrites cell 3.
                        holder.setVisible2(R.id.qifu_god_item_3, true);
                        holder.setVisible2(R.id.qifu_god_item_type3, true);
                        holder.setVisible2(R.id.qifu_god_item_name3, true);
                        holder.setText(R.id.qifu_god_item_type3, god.getType());
                        holder.setText(R.id.qifu_god_item_name3, god.getName());

                        holder.setVisible2(R.id.qifu_intro_name_tag1_iv, true);
                        holder.setVisible2(R.id.qifu_intro_name_tag2_iv, true);
                        holder.setVisible2(R.id.qifu_intro_name_tag3_iv, true);
                        ImageLoader2.getInstance().displayGodImage(context3, god.getUrl(), (ImageView) holder.getView(R.id.qifu_god_item_3),
                                QifutaiConstants.getGodRid(context3, god.getId()), (ProgressBar) holder.getView(R.id.qifu_god_item_pb3));
                        ImageLoader2.getInstance().loadUrlImage((Activity) context3, god.getLabel_image(), (ImageView) holder.getView(R.id.qifu_intro_name_tag3_iv), 0);

                        if (isUserGod(god.getId())) {
                            holder.setVisible(R.id.qifu_intro_tag3_iv, true);
                        } else {
                            holder.setVisible(R.id.qifu_intro_tag3_iv, false);
                        }
                    }
                }

                // Incremented only after a non-null god has been bound.
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** 7、23、25 号神明视为同一组，请过其中任一即算已请 */
    public final boolean isUserGod(int godId) {
        // A grouped id runs up to three lookups in the order 7, 23, 25 and stops at the first hit;
        // for example godId 23 with only 25 stored returns true after three queries. convert calls
        // this once per bound god.
        if (godId == 7 || godId == 23 || godId == 25) {
            if (QifutaiDbUtil.queryUserGodByGodId(7) != null) {
                return true;
            }
            if (QifutaiDbUtil.queryUserGodByGodId(23) != null) {
                return true;
            }
            if (QifutaiDbUtil.queryUserGodByGodId(25) != null) {
                return true;
            }
            return false;
        } else {
            // Any other id needs a stored record for exactly that id.
            if (QifutaiDbUtil.queryUserGodByGodId(godId) != null) {
                return true;
            }
            return false;
        }
    }
}
