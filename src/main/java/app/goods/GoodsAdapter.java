/*
 * Feeds a RecyclerView in which each row is a list of three goods beans drawn into the left,
 * centre and right slots of one inflated layout. setShengPinListData swaps in the whole row list
 * and forces a full rebind. onBindViewHolder then reads the row and asks
 * CbgDbHelper.initIsPayShengPin for one paid flag per slot. It fills each slot's thumbnail, name,
 * effect tag, market-tag image and button label. bindItemClick attaches click handlers that
 * forward to the registered ItemClickListener and send an analytics event through CbgEvents,
 * picked by the paid flag captured at bind time.
 */
package app.goods;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.CbgEvents;
import app.db.CbgDbHelper;
import app.db.ShengPinDao;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {

    /**
     * Outer index is the adapter position and each inner list is one row; onBindViewHolder reads
     * indexes 0 to 2, so every non-null inner list needs at least three beans. A null outer list
     * gives zero rows.
     */
    public List<List<ShengPinBaseInfo>> goodsList;
    /**
     * May be null; a click that fires while it is null does nothing at all, including no analytics
     * event, because the handler reads this field at click time rather than at bind time.
     */
    public ItemClickListener listener;
    public Activity activity;
    public ShengPinDao shengPinManager;

    /**
     * The activity is kept for image loading, the paid lookup and analytics events.
     */
    public GoodsAdapter(Activity activity) {
        this.activity = activity;
        shengPinManager = ShengPinDao.getInstance(activity);
    }

    /**
     * For every click on a bound view, onItemClick fires first, then onBottomTvClick for a button
     * text or onImgClick for a thumbnail.
     */
    public interface ItemClickListener {
        void onItemClick(ShengPinBaseInfo spBean);

        void onImgClick(ShengPinBaseInfo spBean);

        void onBottomTvClick(ShengPinBaseInfo spBean);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up on the next
     * bind; notifyDataSetChanged rebinds every visible row.
     */
    public void setShengPinListData(List<List<ShengPinBaseInfo>> list) {
        this.goodsList = list;
        notifyDataSetChanged();
    }

    @Override
    public GoodsAdapter.GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cbg_main_goodsitem_layout, parent, false);
        GoodsViewHolder viewHolder = new GoodsViewHolder(itemView);
        return viewHolder;
    }

    // Each row shows three goods: left, centre and right.
    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        // Returning early leaves a recycled holder showing whatever the previous row put in it.
        if (goodsList == null) {
            return;
        }
        List<ShengPinBaseInfo> list = goodsList.get(position);
        if (list == null) {
            return;
        }
        // An inner list shorter than three throws IndexOutOfBoundsException, and a null bean
        // throws on its first getter; an empty slot must instead be a bean whose thumbnail and
        // name are both null.
        ShengPinBaseInfo bean1 = list.get(0);
        ShengPinBaseInfo bean2 = list.get(1);
        ShengPinBaseInfo bean3 = list.get(2);
        // Index i matches bean i+1, so the array must hold at least three flags.
        boolean[] isPays = CbgDbHelper.initIsPayShengPin(activity, list);

        String sp_detail_info_picurl = bean1.getGoods_thump_pic();
        String spname = bean1.getGoods_name();
        String sp_detail_desc = bean1.getGoods_effect_tag();
        String goods_market_tag = bean1.getGoods_market_tag();
        // A slot hides only when both thumbnail and name are null; empty strings count as present.
        // For example, a bean with a null thumbnail but name "A" is shown, with its name set and
        // the image load called with a null URL.
        if (sp_detail_info_picurl == null && spname == null) {
            holder.boxLeftImage.setVisibility(View.GONE);
            holder.qingLeftText.setVisibility(View.GONE);
            holder.boxNameLeft.setVisibility(View.GONE);
            holder.boxNameLeftTag.setVisibility(View.GONE);
        } else {
            // Visibility is reset on every bind because holders are recycled; without this, a slot
            // hidden for an earlier row would stay gone here.
            holder.boxLeftImage.setVisibility(View.VISIBLE);
            holder.qingLeftText.setVisibility(View.VISIBLE);
            holder.boxNameLeft.setVisibility(View.VISIBLE);
            holder.boxNameLeftTag.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadUrlImage(activity, sp_detail_info_picurl, holder.boxLeftImage,
                    R.drawable.cbg_sp_detail_default);
            holder.boxNameLeft.setText(spname);
            holder.boxNameLeftTag.setText(sp_detail_desc);
            // The hot-tag image loads only when the tag is non-empty, and the hot-tag view's
            // visibility is never changed. When this bean has no tag the image is cleared.
            if (!TextUtils.isEmpty(goods_market_tag)) {
                ImageLoader2.getInstance().loadUrlImage(activity, goods_market_tag, holder.boxNameLeftHotTag, 0);
            } else {
                holder.boxNameLeftHotTag.setImageDrawable(null);
            }
            // A paid slot shows the "again" label, and the same flag later picks the analytics
            // event.
            if (isPays[0]) {
                holder.qingLeftText.setText(R.string.cbg_gongqing_again);
            } else {
                holder.qingLeftText.setText(R.string.cbg_main_gongqing);
            }
            // Listeners are rebound on each bind so the captured bean and flag match the current
            // row; only the button text and thumbnail are clickable, not the name or tag.
            bindItemClick(holder.qingLeftText, bean1, isPays[0]);
            bindItemClick(holder.boxLeftImage, bean1, isPays[0]);
        }

        sp_detail_info_picurl = bean2.getGoods_thump_pic();
        spname = bean2.getGoods_name();
        sp_detail_desc = bean2.getGoods_effect_tag();
        goods_market_tag = bean2.getGoods_market_tag();
        // Centre slot follows the same hide and show rule as the left one, with the same four
        // views.
        if (sp_detail_info_picurl == null && spname == null) {
            holder.qingCentreText.setVisibility(View.GONE);
            holder.boxNameCentre.setVisibility(View.GONE);
            holder.boxCentreImage.setVisibility(View.GONE);
            holder.boxNameCentreTag.setVisibility(View.GONE);
        } else {
            holder.qingCentreText.setVisibility(View.VISIBLE);
            holder.boxNameCentre.setVisibility(View.VISIBLE);
            holder.boxCentreImage.setVisibility(View.VISIBLE);
            holder.boxNameCentreTag.setVisibility(View.VISIBLE);
            holder.boxNameCentreTag.setText(sp_detail_desc);
            if (isPays[1]) {
                holder.qingCentreText.setText(R.string.cbg_gongqing_again);
            } else {
                holder.qingCentreText.setText(R.string.cbg_main_gongqing);
            }
            ImageLoader2.getInstance().loadUrlImage(activity, sp_detail_info_picurl, holder.boxCentreImage,
                    R.drawable.cbg_sp_detail_default);
            // As on the left, the market-tag load passes 0 as the placeholder.
            if (!TextUtils.isEmpty(goods_market_tag)) {
                ImageLoader2.getInstance().loadUrlImage(activity, goods_market_tag, holder.boxNameCentreHotTag, 0);
            } else {
                holder.boxNameCentreHotTag.setImageDrawable(null);
            }
            bindItemClick(holder.qingCentreText, bean2, isPays[1]);
            holder.boxNameCentre.setText(spname);
            bindItemClick(holder.boxCentreImage, bean2, isPays[1]);
        }

        sp_detail_info_picurl = bean3.getGoods_thump_pic();
        spname = bean3.getGoods_name();
        sp_detail_desc = bean3.getGoods_effect_tag();
        goods_market_tag = bean3.getGoods_market_tag();
        // Right slot follows the same rule; unlike the other two, its market-tag load passes the
        // default drawable as placeholder.
        if (sp_detail_info_picurl == null && spname == null) {
            holder.qingRightText.setVisibility(View.GONE);
            holder.boxNameRight.setVisibility(View.GONE);
            holder.boxRightImage.setVisibility(View.GONE);
            holder.boxNameRightTag.setVisibility(View.GONE);
        } else {
            holder.qingRightText.setVisibility(View.VISIBLE);
            holder.boxNameRight.setVisibility(View.VISIBLE);
            holder.boxRightImage.setVisibility(View.VISIBLE);
            holder.boxNameRightTag.setVisibility(View.VISIBLE);
            holder.boxNameRightTag.setText(sp_detail_desc);
            if (isPays[2]) {
                holder.qingRightText.setText(R.string.cbg_gongqing_again);
            } else {
                holder.qingRightText.setText(R.string.cbg_main_gongqing);
            }
            ImageLoader2.getInstance().loadUrlImage(activity, sp_detail_info_picurl, holder.boxRightImage,
                    R.drawable.cbg_sp_detail_default);
            if (!TextUtils.isEmpty(goods_market_tag)) {
                ImageLoader2.getInstance().loadUrlImage(activity, goods_market_tag, holder.boxNameRightHotTag, R.drawable.cbg_sp_detail_default);
            } else {
                holder.boxNameRightHotTag.setImageDrawable(null);
            }
            bindItemClick(holder.qingRightText, bean3, isPays[2]);
            holder.boxNameRight.setText(spname);
            bindItemClick(holder.boxRightImage, bean3, isPays[2]);
        }
    }

    @Override
    public int getItemCount() {
        // Counts rows, not goods: two rows of three beans give 2.
        return (goodsList == null ? 0 : goodsList.size());
    }

    /**
     * Looks up fifteen views once per inflated item: four per slot plus the three market-tag
     * images. An id missing from the layout leaves its field null, and binding would then throw.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        public ImageView boxLeftImage;
        public TextView qingLeftText;
        public TextView boxNameLeft;
        public TextView boxNameLeftTag;

        public ImageView boxCentreImage;
        public TextView qingCentreText;
        public TextView boxNameCentre;
        public TextView boxNameCentreTag;

        public ImageView boxRightImage;
        public TextView qingRightText;
        public TextView boxNameRight;
        public TextView boxNameRightTag;

        public ImageView boxNameLeftHotTag;
        public ImageView boxNameCentreHotTag;
        public ImageView boxNameRightHotTag;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            boxLeftImage = itemView.findViewById(R.id.cbg_item_box_left);
            boxCentreImage = itemView.findViewById(R.id.cbg_item_box_centre);
            boxRightImage = itemView.findViewById(R.id.cbg_item_box_right);
            boxNameLeft = itemView.findViewById(R.id.cbg_item_box_name_left);
            boxNameCentre = itemView.findViewById(R.id.cbg_item_box_name_center);
            boxNameRight = itemView.findViewById(R.id.cbg_item_box_name_right);
            qingLeftText = itemView.findViewById(R.id.cbg_item_qing_left_text);
            qingCentreText = itemView.findViewById(R.id.cbg_item_qing_centre_text);
            qingRightText = itemView.findViewById(R.id.cbg_item_qing_right_text);
            boxNameLeftTag = itemView.findViewById(R.id.cbg_item_box_name_left_tag);
            boxNameCentreTag = itemView.findViewById(R.id.cbg_item_box_name_center_tag);
            boxNameRightTag = itemView.findViewById(R.id.cbg_item_box_name_right_tag);

            boxNameLeftHotTag = itemView.findViewById(R.id.cbg_item_box_name_left_hot_tag);
            boxNameCentreHotTag = itemView.findViewById(R.id.cbg_item_box_name_center_hot_tag);
            boxNameRightHotTag = itemView.findViewById(R.id.cbg_item_box_name_right_hot_tag);
        }

    }

    /**
     * setOnClickListener replaces any handler from an earlier bind of the same view. The handler
     * checks the view's id, so a view with any other id only gets onItemClick.
     */
    public final void bindItemClick(final View view, final ShengPinBaseInfo spBaseBean, final boolean isAgain) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(spBaseBean);
                    // Dispatch goes by view id, not by slot, so the left, centre and right buttons
                    // all reach onBottomTvClick.
                    if (view.getId() == R.id.cbg_item_qing_left_text ||
                            view.getId() == R.id.cbg_item_qing_centre_text ||
                            view.getId() == R.id.cbg_item_qing_right_text) {
                        listener.onBottomTvClick(spBaseBean);
                    } else if (view.getId() == R.id.cbg_item_box_left ||
                            view.getId() == R.id.cbg_item_box_centre ||
                            view.getId() == R.id.cbg_item_box_right) {
                        listener.onImgClick(spBaseBean);
                    }
                    // The first-time event label is the goods name plus a fixed suffix; a null
                    // name is concatenated as the text "null".
                    if (!isAgain) {
                        CbgEvents.onShouYeGongQingEvent(activity, spBaseBean.getGoods_name() + "按钮点击");
                    } else {
                        CbgEvents.onShouYeGongQingAgainEvent(activity);
                    }
                }
            }
        });
    }
}
