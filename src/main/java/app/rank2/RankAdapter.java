/*
 * Shows a ranking list in a RecyclerView with three row kinds. The top three entries use a
 * "special" layout with per-rank images, later entries use a "normal" numbered layout, and one
 * footer row always follows the data. getItemViewType decides the row kind from the data size and
 * the position, and onCreateViewHolder inflates the layout that matches that type. The footer
 * shows one of four load-more states held in moreStatus, which changeMoreStatus sets. Avatar
 * clicks in both row kinds report the entry's heart count through HeadClickListener.
 */
package app.rank2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseRecyclerAdapter;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.gongdebang.bean.BaseRank;
import oms.mmc.dramevex.plug.R;

public class RankAdapter extends BaseRecyclerAdapter<BaseRank, RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The list starts with the footer hidden until changeMoreStatus sets another state.
     */
    public int moreStatus = PULL_HIDE;

    public static final int PULL_LOAD_MORE = 0;
    public static final int PULL_LOADING = 1;
    public static final int PULL_NO_DATA = 2;
    public static final int PULL_HIDE = 3;
    public HeadClickListener listener;

    public RankAdapter(Context context, HeadClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean isOptionEnabled() {
        return false;
    }


    /**
     * The whole list is refreshed rather than only the footer row, so every visible row binds
     * again.
     */
    public void changeMoreStatus(int status) {
        moreStatus = status;
        notifyDataSetChanged();
    }

    /**
     * Counts above 9999 are shown in tens of thousands with a "w" suffix and counts above 999 in
     * thousands with a "k" suffix, each to one decimal place. For example, 12345 becomes "1.2w",
     * 1500 becomes "1.5k", 999 stays "999", and 99999 rounds to "10.0w". String.format uses the
     * default locale, so the decimal separator follows that locale.
     */
    public final String formatCount(int count) {
        String c = "";
        if (count > 9999) {
            c += String.format("%.1f", (float) (count * 1.0 / 10000.0));
            c += "w";
        } else if (count > 999) {
            c += String.format("%.1f", (float) (count * 1.0 / 1000.0));
            c += "k";
        } else {
            c += count;
        }
        return c;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still has one row.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        //rank 0 1 2
        //position 0 1 2 3 4
        //type 0 0 0 1 2

        int size = dataList.size();
        // Type 0 is a special row, 1 a normal row and 2 the footer. With size 0 the only position,
        // 0, is the footer.
        if (size == 0) {
            return 2;//暂无数据
        } else if (dataList.size() == 1) {
            // With one entry, position 0 is special and position 1 is the footer.
            return position == 0 ? 0 : 2;
        } else if (dataList.size() == 2) {
            // With two entries, positions 0 and 1 are special and position 2 is the footer.
            return position == 2 ? 2 : 0;
        } else {
            if (position >= 0 && position <= 2) {
                return 0;
            } else {
                // For example, with 5 entries getItemCount is 6: positions 0 to 2 are type 0,
                // positions 3 and 4 are type 1, and position 5 is type 2.
                if (position + 1 == getItemCount()) {
                    return 2;
                } else {
                    return 1;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Any exception during binding is printed and swallowed, so the row keeps whatever it
        // showed before.
        try {
            if (holder instanceof NormalViewHolder) {
                BaseRank rank = getItem(i);
                // Returning early leaves a recycled holder showing the previous row's content.
                if (rank == null) return;
                NormalViewHolder nHolder = (NormalViewHolder) holder;
                nHolder.nameView.setText(rank.getNickname());
                nHolder.scoreView.setText(formatCount(rank.getHearts()));
                // Data rows come before the footer, so the adapter position is also the data
                // index, and i + 1 is the 1-based rank shown.
                nHolder.rankView.setText((i + 1) + ".");
                nHolder.iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The heart count, not an id, is passed despite the parameter name.
                            listener.clickHeadImage(rank.getHearts());
                        }
                    }
                });

                ImageLoader2.getInstance().displayImage(context, rank.getAvatar(), nHolder.iconView, R.drawable.dramevex_default_user_img_big);

            } else if (holder instanceof SpecialViewHolder) {
                BaseRank rank = getItem(i);
                if (rank == null) return;
                SpecialViewHolder sHolder = (SpecialViewHolder) holder;
                sHolder.nameView.setText(rank.getNickname());
                sHolder.scoreView.setText(formatCount(rank.getHearts()));
                ImageLoader2.getInstance().displayImage(context, rank.getAvatar(), sHolder.iconView, R.drawable.dramevex_default_user_img_big);
                // In special rows the click goes on headView, whose image is set below according
                // to the rank.
                sHolder.headView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.clickHeadImage(rank.getHearts());
                        }
                    }
                });
                // Only positions 0 to 2 are ever given type 0, so these three branches cover every
                // special row.
                if (i == 0) {
                    sHolder.headView.setImageResource(R.drawable.gongdebang_rank_head1);
                    sHolder.rankView.setImageResource(R.drawable.gongdebang_rank_1);
                } else if (i == 1) {
                    sHolder.headView.setImageResource(R.drawable.gongdebang_rank_head2);
                    sHolder.rankView.setImageResource(R.drawable.gongdebang_rank_2);
                } else if (i == 2) {
                    sHolder.headView.setImageResource(R.drawable.gongdebang_rank_head3);
                    sHolder.rankView.setImageResource(R.drawable.gongdebang_rank_3);
                }
            } else if (holder instanceof FooterViewHolder) {
                FooterViewHolder fHolder = (FooterViewHolder) holder;
                // A status outside the four constants leaves the footer views as they were last
                // bound.
                switch (moreStatus) {
                    case PULL_LOAD_MORE:
                        fHolder.progressBar.setVisibility(View.GONE);
                        fHolder.textView.setVisibility(View.VISIBLE);
                        fHolder.textView.setText(context.getString(R.string.gongdebang_pull_load_more));
                        break;
                    case PULL_LOADING:
                        fHolder.progressBar.setVisibility(View.VISIBLE);
                        fHolder.textView.setVisibility(View.VISIBLE);
                        fHolder.textView.setText(context.getString(R.string.gongdebang_pull_loading));
                        break;
                    case PULL_NO_DATA:
                        fHolder.progressBar.setVisibility(View.GONE);
                        fHolder.textView.setVisibility(View.VISIBLE);
                        fHolder.textView.setText(context.getString(R.string.gongdebang_pull_no_data));
                        break;
                    case PULL_HIDE:
                        fHolder.progressBar.setVisibility(View.GONE);
                        fHolder.textView.setVisibility(View.GONE);
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // This must stay in step with getItemViewType, which returns only 0, 1 or 2, so the final
        // null return is not reached by this adapter's own types.
        if (type == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gongdebang_rank_normal_item, viewGroup, false);
            return new NormalViewHolder(view);
        } else if (type == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gongdebang_recycler_load_more_layout, viewGroup, false);
            FooterViewHolder holder = new FooterViewHolder(view);
            return holder;
        } else if (type == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gongdebang_rank_special_item, viewGroup, false);
            return new SpecialViewHolder(view);
        }
        return null;
    }

    /**
     * Holds the footer's text and progress bar that onBindViewHolder toggles for each load-more
     * state.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ProgressBar progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.foot_view_item_tv);
            progressBar = itemView.findViewById(R.id.foot_view_item_progress);
        }
    }

    public static class NormalViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView scoreView;
        public TextView rankView;
        public ImageView iconView;
        public View rootView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            rankView = itemView.findViewById(R.id.rank_item_rank);
            iconView = itemView.findViewById(R.id.rank_item_icon);
            nameView = itemView.findViewById(R.id.rank_item_name);
            scoreView = itemView.findViewById(R.id.rank_item_score);
            rootView = itemView.findViewById(R.id.rank_item_root);

        }
    }

    /**
     * Unlike the normal row, the rank here is an ImageView, plus a head image that changes with
     * the rank.
     */
    public static class SpecialViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView scoreView;
        public ImageView rankView;
        public ImageView iconView;
        public ImageView headView;
        public View rootView;

        public SpecialViewHolder(View itemView) {
            super(itemView);
            rankView = itemView.findViewById(R.id.rank_item_rank);
            iconView = itemView.findViewById(R.id.rank_item_icon);
            headView = itemView.findViewById(R.id.rank_item_head);
            nameView = itemView.findViewById(R.id.rank_item_name);
            scoreView = itemView.findViewById(R.id.rank_item_score);
            rootView = itemView.findViewById(R.id.rank_item_root);
        }
    }

    /**
     * Both row kinds call this when an avatar is tapped, passing the entry's heart count.
     */
    public interface HeadClickListener {
        void clickHeadImage(int id);
    }
}
