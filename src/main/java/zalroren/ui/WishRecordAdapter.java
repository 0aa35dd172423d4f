/*
 * Lists wish records (ZalroRenQingSu) in a RecyclerView, each row showing the content text, a date
 * and up to three square photos. Photo URLs come from one string split on ASCII or full-width
 * commas. Each photo's side is one third of the screen width after a 50 dp margin, worked out once
 * in the constructor. Rows are added and removed one at a time with addItem and removedItem or
 * replaced by setData, each followed by a full rebind, and a tap on a row's delete view reports
 * its position to the WishItemClickListener.
 */
package zalroren.ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.zalroren.dao.ZalroRenQingSu;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import dramevex.elrevan.ElrevanLiuYueHelper;

public class WishRecordAdapter extends RecyclerView.Adapter<WishRecordAdapter.WishRecordHolder> {

    public WishItemClickListener listener;
    /**
     * Example: a 1080 px screen at density 3 loses 150 px for the 50 dp, leaving (1080 - 150) / 3
     * = 310 px per photo side.
     */
    public int itemWidth;

    public Activity activity;
    public List<ZalroRenQingSu> items;


    public WishRecordAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Must come after the activity field is set, because dpToPx reads the display density
        // through it.
        itemWidth = (dm.widthPixels - dpToPx(50)) / 3;
    }

    public void addItem(ZalroRenQingSu item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values, e.g.
        // 50 dp at density 2.75 gives 137.5 + 0.5 = 138.
        return (int) ((dp * activity.getResources().getDisplayMetrics().density) + 0.5f);
    }

    @Override
    public int getItemCount() {
        return (items == null || items.size() == 0) ? 0 : items.size();
    }

    public ZalroRenQingSu getItemObjByPosition(int position) {
        // Follows List.get, so an index outside 0..size-1 throws IndexOutOfBoundsException.
        return items.get(position);
    }

    public void removedItem(ZalroRenQingSu item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Adopts the given raw list by reference; every element must be a ZalroRenQingSu, as
     * onBindViewHolder reads them as that type.
     */
    public void setData(List data) {
        this.items = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(WishItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(WishRecordHolder holder, int position) {
        ZalroRenQingSu item_info = items.get(position);

        holder.contentView.setText(item_info.getContent());

        // A time of -1 marks a record shown as just now; any other value is formatted as a date.
        if (item_info.getTime() == -1)
            holder.dateView.setText(R.string.zalroren_qingsu_time_justnow);
        else
            holder.dateView.setText(ElrevanLiuYueHelper.transferLongToDate(item_info.getTime()));

        if (item_info.getPicurls() != null && !item_info.getPicurls().equals("")) {
            holder.photoLayout.setVisibility(View.VISIBLE);
            // Example: "a.jpg,b.jpg，c.jpg" gives three entries. String.split drops trailing empty
            // strings, so "a.jpg," gives one entry and slots two and three are hidden, and entries
            // after the third are never shown.
            String[] picArray = item_info.getPicurls().split("[,，]");
            if (picArray.length > 0 && picArray[0] != null && !picArray[0].equals("")) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                holder.photoView1.setLayoutParams(params);
                holder.photoView1.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().loadUrlImage(activity, picArray[0], holder.photoView1, R.drawable.dramevex_default_icon);
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space, so a later photo stays
                // in its own column, e.g. "a,,c" leaves the middle slot blank.
                holder.photoView1.setVisibility(View.INVISIBLE);
            }

            if (picArray.length > 1 && picArray[1] != null && !picArray[1].equals("")) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                holder.photoView2.setLayoutParams(params);
                holder.photoView2.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().loadUrlImage(activity, picArray[1], holder.photoView2, R.drawable.dramevex_default_icon);
            } else {
                holder.photoView2.setVisibility(View.INVISIBLE);
            }

            if (picArray.length > 2 && picArray[2] != null && !picArray[2].equals("")) {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                holder.photoView3.setLayoutParams(params);
                holder.photoView3.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().loadUrlImage(activity, picArray[2], holder.photoView3, R.drawable.dramevex_default_icon);
            } else {
                holder.photoView3.setVisibility(View.INVISIBLE);
            }
        } else {
            // An absent or empty URL string removes the whole photo row from the layout.
            holder.photoLayout.setVisibility(View.GONE);
        }


        holder.deleteView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is not null-checked and must be set before a tap; the position is
                // the one captured when the row was bound.
                listener.onItemClick(v, position);
            }
        });

    }

    @Override
    public WishRecordHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zalroren_qingshu_listview_item, viewGroup, false);
        return new WishRecordHolder(view);
    }

    public class WishRecordHolder extends RecyclerView.ViewHolder {

        public TextView contentView;
        public TextView dateView;
        public LinearLayout photoLayout;
        public ImageView photoView1;
        public ImageView photoView2;
        public ImageView photoView3;
        public TextView deleteView;

        public WishRecordHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.zalroren_qingshu_item_content);
            photoLayout = itemView.findViewById(R.id.zalroren_photo_lly);
            dateView = itemView.findViewById(R.id.zalroren_qingshu_item_date);
            deleteView = itemView.findViewById(R.id.zalroren_qingshu_item_delete);
            photoView1 = itemView.findViewById(R.id.zalroren_qingshu_item_iv1);
            photoView2 = itemView.findViewById(R.id.zalroren_qingshu_item_iv2);
            photoView3 = itemView.findViewById(R.id.zalroren_qingshu_item_iv3);
        }
    }

    public interface WishItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
