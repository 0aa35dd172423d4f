/*
 * Shows recommended goods as a title and a picture, and forwards a tap on either of them, with the
 * tapped item, to one registered listener. setShengPinTuiJianData replaces the list reference and
 * redraws; a null list gives an empty view. Each tap is also reported to CbgEvents with the item's
 * position, but only when a listener is set.
 */
package app.goods;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.CbgEvents;
import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPinTuiJian;

import java.util.List;

import image.ImageLoader;

public class RecommendGoodsAdapter extends RecyclerView.Adapter<RecommendGoodsAdapter.RecommendViewHolder> {

    public Activity activity;

    public List<ShengPinTuiJian> goodsList;

    public OnRecommendItemClickListener mOnTuiJianItemClickListener;

    public interface OnRecommendItemClickListener {
        public void onItemClick(ShengPinTuiJian tuiJian);
    }

    public class RecommendViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView titleView;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.cbg_tuijian_title_tv);
            imageView = itemView.findViewById(R.id.cbg_tuijian_sp_img);
        }
    }

    public RecommendGoodsAdapter(Activity activity) {
        super();
        this.activity = activity;
    }


    /**
     * Both the title and the image are wired through here, so a tap on either gives the same
     * result.
     */
    private void bindClickListener(View imageView, final ShengPinTuiJian tuiJian, final int position) {
        imageView.setOnClickListener(new View.OnClickListener() {	// 为条目限制点击响应区域。
            @Override
            public void onClick(View v) {
                if (mOnTuiJianItemClickListener != null) {
                    mOnTuiJianItemClickListener.onItemClick(tuiJian);
                    // The position is the one captured when the row was bound, and no event is
                    // sent when no listener is set.
                    CbgEvents.tuijianWeiClickEvent(activity, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return goodsList == null ? 0 : goodsList.size();
    }

    public void setOnTuiJianItemClickListener(OnRecommendItemClickListener mOnTuiJianItemClickListener) {
        this.mOnTuiJianItemClickListener = mOnTuiJianItemClickListener;
    }

    @Override
    public void onBindViewHolder(final RecommendViewHolder holder, final int position) {
        final ShengPinTuiJian tuiJian = goodsList.get(position);
        holder.titleView.setText(tuiJian.getGoods_name());
        // Uses the same thumbnail field that the owned-goods list shows for active goods.
        ImageLoader.getInstance().loadUrlImage(activity, tuiJian.getGoods_thump_pic(), holder.imageView, R.drawable.cbg_sp_detail_default);

        bindClickListener(holder.titleView, tuiJian, position);
        bindClickListener(holder.imageView, tuiJian, position);
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cbg_tuijian_item_layout, viewGroup, false);
        RecommendViewHolder holder = new RecommendViewHolder(inflateItemView);
        return holder;
    }

    public void setShengPinTuiJianData(List<ShengPinTuiJian> data) {
        // The list is kept by reference, so later changes to it by the caller show up only after
        // another notify.
        this.goodsList = data;
        notifyDataSetChanged();
    }
}
