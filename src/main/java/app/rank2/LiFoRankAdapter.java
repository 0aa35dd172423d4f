/*
 * RecyclerView adapter that renders one LiFoRank per row: the god's image and name, a formatted
 * heart total, a highlighted person count, up to three participant avatars, and a button whose
 * label and action depend on the local god database. onBindViewHolder drives each row, calling the
 * helper binders in order and printing any exception, so one bad row does not stop the others from
 * binding. Clicks are forwarded to the RankActionListener given at construction, with immortalType
 * passed along on goToQingFo.
 */
package app.rank2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.RecyclerViewHolder;
import oms.mmc.fortunetelling.baselibrary.adapter.BaseRecyclerAdapter;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.util.JsonUtil;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.gongdebang.bean.LiFoRank;
import oms.mmc.gongdebang.bean.LiFoRankPerson;
import oms.mmc.gongdebang.rankuser.LiFoRankFragment;
import oms.mmc.gongdebang.util.GodPrayChecker;
import oms.mmc.gongdebang.util.GodViewBinder;
import oms.mmc.dramevex.plug.R;

public class LiFoRankAdapter extends BaseRecyclerAdapter<LiFoRank, RecyclerViewHolder> {

    /**
     * context is used for strings, colors and image loading; listener receives every click in a
     * row.
     */
    public Context           context;
    public RankActionListener listener;
    public LiFoRankFragment.ImmortalType immortalType;

    public LiFoRankAdapter(Context context, RankActionListener listener, LiFoRankFragment.ImmortalType immortalType) {
        this.context = context;
        this.listener = listener;
        this.immortalType = immortalType;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gongdebang_lifo_rank_item, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public boolean isOptionEnabled() {
        return false;
    }

    /**
     * Picks a unit by size. Over 9999 it shows tens of thousands with one decimal via the _wan
     * string, over 999 thousands via the _qian string, otherwise the raw number. For example,
     * 12345 gives "1.2", 1500 gives "1.5" and 999 gives "999". String.format uses the default
     * locale, so the decimal mark can differ. A null value throws on unboxing.
     */
    public final String formatHearts(Long hearts) {

        String all;
        if (hearts > 9999) {
            String s = String.format("%.1f", (float) (hearts * 1.0 / 10000));
            all = context.getString(R.string.fojing_rank_gongde_sum_wan, s);
        } else if (hearts > 999) {
            String s = String.format("%.1f", (float) (hearts * 1.0 / 1000));
            all = context.getString(R.string.fojing_rank_gongde_sum_qian, s);
        } else {
            String ss = hearts + "";
            all = context.getString(R.string.fojing_rank_gongde_sum_normal, ss);
        }
        return all;
    }

    /**
     * Colors the first length characters, which cover the number only if the resource text starts
     * with the count placeholder; e.g. count 42 colors characters 0 and 1.
     */
    public final SpannableStringBuilder buildCountText(long count) {

        String countValue = count + "";
        String text = context.getString(R.string.fojing_rank_person_sum, countValue);
        int length = countValue.length();
        SpannableStringBuilder spb = new SpannableStringBuilder(text);
        //单独设置颜色
        spb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gongdebang_rank_lifo_text_all)), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spb;
    }

    /**
     * Three states come from the local database. A god not yet added shows the shenfo_rank_qifu
     * label. An added god not yet prayed to shows shenfo_go_pray. Otherwise the button hides and
     * the already-done view shows.
     */
    public final void bindPrayButton(RecyclerViewHolder holder, final int godId) {

        final UserGod userGod = QifutaiDbUtil.queryUserGodByGodId(godId);

        if (!GodPrayChecker.hasAddGod(godId)) {
            holder.setText(R.id.lifo_gongfeng_go, context.getString(R.string.shenfo_rank_qifu));
            holder.setVisibility(R.id.lifo_gongfeng_go, View.VISIBLE);
            holder.setVisibility(R.id.lifo_already_gongfeng, View.GONE);
        } else if (!GodPrayChecker.hasPray(userGod)) {
            holder.setText(R.id.lifo_gongfeng_go, context.getString(R.string.shenfo_go_pray));
            holder.setVisibility(R.id.lifo_gongfeng_go, View.VISIBLE);
            holder.setVisibility(R.id.lifo_already_gongfeng, View.GONE);
        } else {
            holder.setVisibility(R.id.lifo_gongfeng_go, View.GONE);
            holder.setVisibility(R.id.lifo_already_gongfeng, View.VISIBLE);
        }

        // At click time the added state is checked again, but the userGod queried at bind time is
        // reused; in the third state the click does nothing.
        holder.getView(R.id.lifo_gongfeng_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!GodPrayChecker.hasAddGod(godId)) {
                    listener.goToQingFo(godId, immortalType);
                } else if (!GodPrayChecker.hasPray(userGod)) {
                    listener.goToGongFeng(godId);
                }
            }
        });

    }

    /**
     * users is a JSON list of LiFoRankPerson; a null or empty result hides the avatar section and
     * its divider line.
     */
    public final void bindAvatars(RecyclerViewHolder holder, String users) {

        List<LiFoRankPerson> userlist = JsonUtil.getInstance().jsonToList(LiFoRankPerson.class, users);


        if (userlist != null) {
            int size = userlist.size();
            if (size == 0) {
                holder.setVisibility(R.id.lifo_gongfeng_root, View.GONE);
                holder.setVisibility(R.id.lifo_gongfeng_line, View.GONE);
            } else {
                // Visibility is set for every non-empty size; with 3 or more, all three heads show.
                if (size == 1) {
                    holder.setVisibility(R.id.lifo_gongfeng_root, View.VISIBLE);
                    holder.setVisibility(R.id.lifo_gongfeng_line, View.VISIBLE);
                    holder.setVisibility(R.id.lifo_gongfeng_head1, View.VISIBLE);
                    holder.setVisibility(R.id.lifo_gongfeng_head2, View.INVISIBLE);
                    holder.setVisibility(R.id.lifo_gongfeng_head3, View.INVISIBLE);
                } else if (size == 2) {
                    holder.setVisibility(R.id.lifo_gongfeng_root, View.VISIBLE);
                    holder.setVisibility(R.id.lifo_gongfeng_line, View.VISIBLE);
                    holder.setVisibility(R.id.lifo_gongfeng_head1, View.VISIBLE);
                    holder.setVisibility(R.id.lifo_gongfeng_head2, View.VISIBLE);
                    holder.setVisibility(R.id.lifo_gongfeng_head3, View.INVISIBLE);
                } else if (size >= 3) {
                    holder.setVisibility(R.id.lifo_gongfeng_root, View.VISIBLE);
                    holder.setVisibility(R.id.lifo_gongfeng_line, View.VISIBLE);
                    holder.setVisibility(R.id.lifo_gongfeng_head1, View.VISIBLE);
                    holder.setVisibility(R.id.lifo_gongfeng_head2, View.VISIBLE);
                    holder.setVisibility(R.id.lifo_gongfeng_head3, View.VISIBLE);
                }

                // Only the first three entries load an image, each into its fixed slot; any
                // further entries are looped over and ignored.
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        LiFoRankPerson firPerson = userlist.get(0);
                        ImageLoader2.getInstance().displayImage(context, firPerson.getAvatar(), (ImageView) holder.getView(R.id.rank_item_icon1),
                                R.drawable.dramevex_default_user_img_big);
                    } else if (i == 1) {
                        LiFoRankPerson firPerson = userlist.get(1);
                        ImageLoader2.getInstance().displayImage(context, firPerson.getAvatar(), (ImageView) holder.getView(R.id.rank_item_icon2),
                                R.drawable.dramevex_default_user_img_big);
                    } else if (i == 2) {
                        LiFoRankPerson firPerson = userlist.get(2);
                        ImageLoader2.getInstance().displayImage(context, firPerson.getAvatar(), (ImageView) holder.getView(R.id.rank_item_icon3),
                                R.drawable.dramevex_default_user_img_big);
                    }
                }
            }
        } else {
            holder.setVisibility(R.id.lifo_gongfeng_root, View.GONE);
            holder.setVisibility(R.id.lifo_gongfeng_line, View.GONE);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        try {


            // A null item returns before touching the views, so the recycled holder keeps what it
            // showed before.
            LiFoRank rank = getItem(position);
            if (rank == null) {
                return;
            }
            // Both values are final because the click listeners below capture them.
            final int godId = rank.getGod_id();
            final String users = rank.getUsers();
            // Rows whose god has an id below 1 are skipped and their row is hidden.
            if (QifutaiDbUtil.queryGodById(godId).getId().intValue() < 1) {
                holder.itemView.setVisibility(View.INVISIBLE);
                return;
            }
            // Visibility is restored because a recycled holder may have been hidden by the check
            // above.
            holder.itemView.setVisibility(View.VISIBLE);

            GodViewBinder.setGodImgAndName(context, (ImageView) holder.getView(R.id.lifo_ranking_god),
                    (TextView) holder.getView(R.id.lifo_god_name), godId);

            holder.getView(R.id.lifo_rank_go).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.goToFoRank(godId);
                }
            });

            // 供奉按钮处理
            bindPrayButton(holder, godId);

            // An exception in any of these steps, such as null hearts, is caught below and
            // printed, and the rest of the row stays unbound.
            holder.setText(R.id.lifo_gongde_sum, formatHearts(rank.getHearts()));

            SpannableStringBuilder spb = buildCountText(rank.getCount());
            holder.setText(R.id.lifo_person_sum, spb);

            bindAvatars(holder, users);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks for the row's clickable actions; each receives the god id of the clicked row.
     */
    public interface RankActionListener {
        void goToQingFo(int god_id, LiFoRankFragment.ImmortalType type);

        void goToGongFeng(int god_id);

        void goToFoRank(int god_id);
    }

}
