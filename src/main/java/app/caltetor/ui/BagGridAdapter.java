/*
 * Builds a three-column grid of cells from the fb_gongxiao string array, one per entry. Each cell
 * pairs a title with the drawable found by name for that index. The cell image is sized from the
 * parent's width at inflation time. Clicks and long presses go to an optional ItemClickListener
 * with the cell's current layout position.
 */
package app.caltetor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.liba_fudai.R;

import app.fortune.CalteTorSaver;
import ui.listener.ItemClickListener;

/**
 * 主页福袋网格列表
 */

public class BagGridAdapter extends RecyclerView.Adapter<BagGridAdapter.ItemViewHolder> {

    public Context context;
    public String[] gongxiaoNames = null;
    public int[] imageIds = null;

    public ItemClickListener itemClickListener;

    /**
     * There is one grid cell per fb_gongxiao entry. Cell i uses the drawable caltetor_image_i_1,
     * so the drawables must follow the same order as the array.
     */
    public BagGridAdapter(Context context) {
        this.context = context;
        // The array length sets both the item count and the size of imageIds, so the two always
        // line up index by index.
        gongxiaoNames = context.getResources().getStringArray(R.array.fb_gongxiao);
        imageIds = new int[gongxiaoNames.length];

        for (int i = 0; i < gongxiaoNames.length; ++i) {
            // The drawable is looked up by its built name at run time. For i = 2 the name is
            // caltetor_image_2_1.
            int idiv = CalteTorSaver.makeResourcesId(context, "drawable", "caltetor_image_" + i + "_1");
            imageIds[i] = idiv;
        }
    }

    @Override
    public int getItemCount() {
        return gongxiaoNames.length;
    }

    public void setOnItemClickLitener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        holder.titleView.setText(gongxiaoNames[position]);
        holder.imageView.setImageResource(imageIds[position]);
        // Listeners are attached only if a listener is already set when the cell is bound. A
        // listener set later reaches only cells bound after that.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it reflects the current layout if items have moved since binding.
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.itemView, holder.imageView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so a normal click does not also
                    // fire.
                    return true;
                }
            });
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.caltetor_item_recyclerview_main, parent, false);

        View itemImageView = v.findViewById(R.id.image);

        // three columns; image keeps a 303x427 aspect ratio
        int widthPixels = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // The parent must already be measured. With a width of 0 the computed image height is 0.
        double itemWidth = widthPixels / 3D;
        // Example: a usable width of 900 px gives itemWidth 300, and 300 / 303 × 427 ≈ 422.8,
        // which the cast truncates to 422.
        int itemHeight = (int) (itemWidth / 303 * 427);
        itemImageView.getLayoutParams().height = itemHeight;

        // This cast assumes the image's parent in caltetor_item_recyclerview_main is a
        // LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemImageView.getLayoutParams();

        // The negative top margin pulls the image up by 25/229 of its height. For itemHeight 422
        // that is about -46.07, truncated toward zero to -46.
        int marginTop = (int) (-itemHeight / 229D * 25);
        params.setMargins(0, marginTop, 0, 0);

        return new ItemViewHolder(v);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;

        public ItemViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            imageView = view.findViewById(R.id.image);
        }
    }
}
