/*
 * Displays a list of ZalroRenGongPing entries in a RecyclerView, one image per row. Each bind
 * loads the entry's product picture through ImageLoader2, passing a resource id that
 * ZalrorenConstants.getGongPingId derives from the product id. A tap on the image hands the row
 * position and the entry to the registered GongPingClickListener.
 */
package zalroren.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zalroren.util.ZalrorenConstants;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.jibai.dao.ZalroRenGongPing;
import oms.mmc.dramevex.plug.R;

public class GongPingAdapter extends RecyclerView.Adapter<GongPingAdapter.GongPingHolder> {

    /**
     * Kept by reference to the list given to the constructor, so edits the caller makes to that
     * list appear once notifyData triggers a rebind.
     */
    public List<ZalroRenGongPing> items;
    public Context context;
    public int selected = 0;
    public GongPingClickListener listener;

    public GongPingAdapter(Context context, List<ZalroRenGongPing> gongPings) {
        super();
        this.items = gongPings;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void notifyData(List<ZalroRenGongPing> infos) {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(GongPingClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public void onBindViewHolder(final GongPingHolder holder, final int position) {
        if (items.size() <= 0) {
            return;
        }

        final ZalroRenGongPing package1 = items.get(position);

        ImageLoader2.getInstance().displayImage(context, package1.getProductpic(), holder.imageView, ZalrorenConstants.getGongPingId(package1.getProductid()));

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnItemClickListener supplies a listener. The item is
                // read again at tap time, using the position captured when the row was bound.
                if (listener != null) {
                    listener.OnItemClick(position, items.get(position));
                }
            }
        });
    }

    @Override
    public GongPingHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // still passed so the layout's root parameters apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zalroren_taocan_detail_item, viewGroup, false);
        return new GongPingHolder(view);
    }

    public interface GongPingClickListener {
        void OnItemClick(int position, ZalroRenGongPing gongPing);
    }

    public static class GongPingHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public GongPingHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.zalroren_taocan_detail_item_image);
        }
    }


}
