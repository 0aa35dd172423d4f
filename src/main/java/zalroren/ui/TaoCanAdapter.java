/*
 * Fills list rows of a BaseListAdapter where each row holds an array of ZalroRenTaoCan packages,
 * drawn into up to three slots of an image, a name and a score text. convert delegates to
 * bindTaoCans, which counts the non-null entries to decide how many slots to fill and which to
 * hide. Names get a suffix with the user's remaining count read from ZalroRenDbHelper, and score
 * text is assembled from price, count and string resources. One shared click listener serves all
 * three images, and each image carries the row position as its tag.
 */
package zalroren.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.list.PropertyStore;
import zalroren.ZalroRenDbHelper;
import zalroren.util.ZalrorenConstants;
import oms.mmc.fortunetelling.baselibrary.adapter.BaseListAdapter;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenTaoCan;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenUserTaoCan;
import oms.mmc.dramevex.plug.R;

public class TaoCanAdapter extends BaseListAdapter<ZalroRenTaoCan[]> {

    /**
     * Read during bindTaoCans, so rows already bound keep whatever value was current when they
     * were bound.
     */
    public View.OnClickListener clickListener;


    public TaoCanAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public final void bindTaoCans(PropertyStore holder, ZalroRenTaoCan[] cans) {

        // Any exception, including one from a null array or a null entry in a slot that is filled,
        // is printed and leaves the row with whatever was set before it.
        try {
            int itemCount = cans.length;
            int notnull = 0;
            // Counts non-null entries anywhere in the array, but the branches below read cans[0],
            // cans[1] and cans[2] by index, so non-null packages must come first; [a, b, null]
            // gives 2 and fills slots one and two.
            for (int i = 0; i < itemCount; i++) {
                if (cans[i] != null) {
                    notnull = notnull + 1;
                }
            }

            holder.setOnClickListener(R.id.zalroren_taocan_iv1, clickListener);
            holder.setOnClickListener(R.id.zalroren_taocan_iv2, clickListener);
            holder.setOnClickListener(R.id.zalroren_taocan_iv3, clickListener);
            // ZalroRenTaoCanFragment.onClick reads the row index from the tapped slot's tag.
            holder.getView(R.id.zalroren_taocan_iv1).setTag(holder.position);
            holder.getView(R.id.zalroren_taocan_iv2).setTag(holder.position);
            holder.getView(R.id.zalroren_taocan_iv3).setTag(holder.position);


            if (notnull == 3) {
                ZalroRenTaoCan package1 = cans[0];
                ZalroRenTaoCan package2 = cans[1];
                ZalroRenTaoCan package3 = cans[2];
                ImageLoader2.getInstance().displayImage(context, package1.getPackagepic(), (ImageView) holder.getView(R.id.zalroren_taocan_iv1), ZalrorenConstants.getTaoCanId(package1.getPackageid()));
                ImageLoader2.getInstance().displayImage(context, package2.getPackagepic(), (ImageView) holder.getView(R.id.zalroren_taocan_iv2), ZalrorenConstants.getTaoCanId(package2.getPackageid()));
                ImageLoader2.getInstance().displayImage(context, package3.getPackagepic(), (ImageView) holder.getView(R.id.zalroren_taocan_iv3), ZalrorenConstants.getTaoCanId(package3.getPackageid()));

                // Name plus remaining count, e.g. a package with 2 uses left on record reads as
                // its name followed by "*2".
                holder.setText(R.id.zalroren_taocan_name1, package1.getPackagename() + buildNameSuffix(package1));
                holder.setText(R.id.zalroren_taocan_score1, buildScoreText(package1));
                holder.setText(R.id.zalroren_taocan_name2, package2.getPackagename() + buildNameSuffix(package2));
                holder.setText(R.id.zalroren_taocan_score2, buildScoreText(package2));
                holder.setText(R.id.zalroren_taocan_name3, package3.getPackagename() + buildNameSuffix(package3));
                holder.setText(R.id.zalroren_taocan_score3, buildScoreText(package3));

                // Visibility is set for all nine views in every branch, so each slot's state is
                // decided afresh on each bind.
                holder.setVisible2(R.id.zalroren_taocan_iv1, true);
                holder.setVisible2(R.id.zalroren_taocan_name1, true);
                holder.setVisible2(R.id.zalroren_taocan_score1, true);
                holder.setVisible2(R.id.zalroren_taocan_iv2, true);
                holder.setVisible2(R.id.zalroren_taocan_name2, true);
                holder.setVisible2(R.id.zalroren_taocan_score2, true);
                holder.setVisible2(R.id.zalroren_taocan_iv3, true);
                holder.setVisible2(R.id.zalroren_taocan_name3, true);
                holder.setVisible2(R.id.zalroren_taocan_score3, true);
            } else if (notnull == 2) {

                ZalroRenTaoCan package1 = cans[0];
                ZalroRenTaoCan package2 = cans[1];
                ImageLoader2.getInstance().displayImage(context, package1.getPackagepic(), (ImageView) holder.getView(R.id.zalroren_taocan_iv1), ZalrorenConstants.getTaoCanId(package1.getPackageid()));
                ImageLoader2.getInstance().displayImage(context, package2.getPackagepic(), (ImageView) holder.getView(R.id.zalroren_taocan_iv2), ZalrorenConstants.getTaoCanId(package2.getPackageid()));

                holder.setText(R.id.zalroren_taocan_name1, package1.getPackagename() + buildNameSuffix(package1));
                holder.setText(R.id.zalroren_taocan_score1, buildScoreText(package1));
                holder.setText(R.id.zalroren_taocan_name2, package2.getPackagename() + buildNameSuffix(package2));
                holder.setText(R.id.zalroren_taocan_score2, buildScoreText(package2));

                holder.setVisible2(R.id.zalroren_taocan_iv1, true);
                holder.setVisible2(R.id.zalroren_taocan_name1, true);
                holder.setVisible2(R.id.zalroren_taocan_score1, true);
                holder.setVisible2(R.id.zalroren_taocan_iv2, true);
                holder.setVisible2(R.id.zalroren_taocan_name2, true);
                holder.setVisible2(R.id.zalroren_taocan_score2, true);
                holder.setVisible2(R.id.zalroren_taocan_iv3, false);
                holder.setVisible2(R.id.zalroren_taocan_name3, false);
                holder.setVisible2(R.id.zalroren_taocan_score3, false);
            } else {
                // Reached for any count other than 2 or 3, so four non-null packages show only the
                // first, and an all-null array throws here into the catch.
                ZalroRenTaoCan package1 = cans[0];
                ImageLoader2.getInstance().displayImage(context, package1.getPackagepic(), (ImageView) holder.getView(R.id.zalroren_taocan_iv1), ZalrorenConstants.getTaoCanId(package1.getPackageid()));

                holder.setText(R.id.zalroren_taocan_name1, package1.getPackagename() + buildNameSuffix(package1));
                holder.setText(R.id.zalroren_taocan_score1, buildScoreText(package1));

                holder.setVisible2(R.id.zalroren_taocan_iv1, true);
                holder.setVisible2(R.id.zalroren_taocan_name1, true);
                holder.setVisible2(R.id.zalroren_taocan_score1, true);
                holder.setVisible2(R.id.zalroren_taocan_iv2, false);
                holder.setVisible2(R.id.zalroren_taocan_name2, false);
                holder.setVisible2(R.id.zalroren_taocan_score2, false);
                holder.setVisible2(R.id.zalroren_taocan_iv3, false);
                holder.setVisible2(R.id.zalroren_taocan_name3, false);
                holder.setVisible2(R.id.zalroren_taocan_score3, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Both branches start with the price. A count of 1 appends the zalroren_taocan_item strings
     * with no number, and any other count appends the qifu_gongping strings with the count placed
     * between the per and num strings, e.g. price 30 and count 3 give "30" + score + per + "3" +
     * num.
     */
    public final String buildScoreText(ZalroRenTaoCan can) {
        String text;
        if (can.getCount() == 1) {
            text = can.getPrice() + context.getString(R.string.zalroren_taocan_item_score)
                    + context.getString(R.string.zalroren_taocan_item_per) + context.getString(R.string.zalroren_taocan_item_num);
        } else {
            text = can.getPrice() + context.getString(R.string.qifu_gongping_score) +
                    context.getString(R.string.qifu_gongping_per) + can.getCount() + context.getString(R.string.qifu_gongping_num);
        }
        return text;
    }

    /**
     * Queries the database on every call, so binding a full row runs three lookups; a package with
     * no user record yields "*0".
     */
    public final String buildNameSuffix(ZalroRenTaoCan can) {
        int surplucount = 0;
        ZalroRenUserTaoCan cacheCan = ZalroRenDbHelper.getInstance().queryUserTaoCanById(can.getPackageid());
        if (cacheCan != null)
            surplucount = cacheCan.getSurplucount();
        return "*" + surplucount;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void convert(PropertyStore holder, ZalroRenTaoCan[] cans) {
        // BaseListAdapter calls this per row; all binding work lives in bindTaoCans.
        bindTaoCans(holder, cans);
    }
}
