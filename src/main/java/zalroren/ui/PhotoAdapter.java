/*
 * Backs a grid of photo slots where a null entry stands for the add-photo placeholder drawn with
 * zalroren_add_photo_bg. The list starts with a single placeholder. addItem appends another
 * placeholder when the tapped position is the last one and below 2, and removeItem restores a
 * placeholder after a real photo is taken out. Callers get the same list object from
 * getPhotoBitmapList, so changes they make to it show on the next rebind.
 */
package zalroren.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.dramevex.plug.R;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {
    public Context context;
    public PhotoClickListener listener;
    public List<Bitmap> bitmaps;
    public int itemSize;

    public PhotoAdapter(Context context) {
        super();
        this.context = context;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // One third of the screen width, e.g. 1080 px gives 360 px per item; exposed through
        // getItemSize.
        itemSize = dm.widthPixels / 3;
        bitmaps = new ArrayList<>();
        bitmaps.add(null);
    }

    public void addItem(int currentPosition) {
        //判断当前位置和集合大小
        if (currentPosition < 2 && currentPosition == bitmaps.size() - 1) {
            bitmaps.add(null);
            notifyDataSetChanged();
        }
    }

    public int getItemCount() {
        return (bitmaps == null || bitmaps.size() == 0) ? 0 : bitmaps.size();
    }

    public int getItemSize() {
        return itemSize;
    }

    public List<Bitmap> getPhotoBitmapList() {
        return bitmaps;
    }

    /**
     * Removing a real photo appends a null when no placeholder remains; removing null only
     * drops that placeholder.
     */
    public void removeItem(Bitmap bitmap) {
        // List.remove(Object) drops only the first matching entry.
        bitmaps.remove(bitmap);
        if (bitmap != null && !bitmaps.contains(null)) {
            bitmaps.add(null);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(PhotoClickListener listener) {
        this.listener = listener;
    }

    public void setPhotoBitmapList(List<Bitmap> list) {
        bitmaps = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final PhotoHolder holder, final int position) {
        if (bitmaps.get(position) != null)
            holder.photoView.setImageBitmap(bitmaps.get(position));
        else
            holder.photoView.setImageResource(R.drawable.zalroren_add_photo_bg);
        holder.photoView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener is not null-checked and must be set through setOnItemClickLitener
                // before any tap; position is the one captured when the row was bound.
                listener.onItemClick(v, position);
            }
        });

    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new PhotoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zalroren_qingshu_photo_item_layout, viewGroup, false));
    }

    public class PhotoHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public LinearLayout itemLayout;

        public PhotoHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.lly_item);
            photoView = view.findViewById(R.id.iv_zalroren_qingsu_photo);
        }
    }

    public interface PhotoClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
