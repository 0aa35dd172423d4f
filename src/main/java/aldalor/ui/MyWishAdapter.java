/*
 * Shows the user's wishes in a RecyclerView whose last real entry in wishes is an empty ListBean
 * used as the buy tile, with extra blank cells so the item count is a multiple of three. setBags
 * and addBags keep that trailing tile in place, and each setXxxSucc method patches the beans whose
 * list id matches and then redraws. setIsShowCancel switches the adapter into manage mode. In that
 * mode a tap toggles a bean's selection flag instead of opening the wish or the buy flow.
 * setDelete then gathers the flagged beans, asks for confirmation, sends a single delete request
 * and removes those beans once the server confirms.
 */
package aldalor.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import event.WishInstallEvent;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import app.callback.StringApiCallback;
import mmc.aldalor.WishRequests;
import app.http3.ApiResponse;
import app.wish.WishActionListener;
import app.wish.ItemClickListener;
import app.wish.WishStatus;
import app.elvevex.cache.NetTimeHelper;
import app.aldalor.impl.ElveVexTypeTable;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.aldalor.R;
import oms.mmc.aldalor.bean.BaseAldaLorData;
import oms.mmc.aldalor.bean.ListBean;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;

import on.ConfirmDialog;
import on.LoadingDialog;

public class MyWishAdapter extends RecyclerView.Adapter<MyWishAdapter.MyWishViewHolder> {

    /**
     * Used to build the dialogs, show toasts, inflate rows, load images and read network time.
     */
    public Activity activity;

    public ItemClickListener itemClickListener;

    public WishActionListener otherClickListener;

    //所有愿望的列表
    public List<ListBean> wishes = new ArrayList<>();

    /**
     * Built on the first setDelete that finds a selection and reused afterwards; its listener
     * reads the adapter's fields, so each confirmation acts on the current selectedWishes.
     */
    public ConfirmDialog deleteDialog;

    //是否显示 “取消按钮”
    public boolean showCancel = false;

    //要删除的心愿的id列表
    public StringBuilder deleteIds = new StringBuilder();

    //选中的 要删除的 心愿
    public List<ListBean> selectedWishes = new ArrayList<>();

    //等待dialog
    public LoadingDialog waitDialog;

    //网络时间
    public long netTime;

    /**
     * The wait dialog cannot be cancelled by the user, so it stays until a delete callback
     * dismisses it.
     */
    public MyWishAdapter(Activity activity) {
        this.activity = activity;
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(activity);
            waitDialog.setWtCancelable(false);
        }
        // Read once here; every expiry check in onBindViewHolder compares against this snapshot,
        // so expiry shown on screen only changes when a new adapter is built.
        netTime = NetTimeHelper.getCurNetTime(activity.getApplicationContext());
    }


    /**
     * New items go in before the trailing buy tile; an empty ListBean is appended as the buy tile
     * only when the list was empty.
     */
    public void addBags(List<ListBean> lb) {
        // A null list is ignored without a refresh.
        if (lb != null) {
            // Inserting at size - 1 keeps the buy tile last, e.g. [a, b, buy] plus [c] becomes [a,
            // b, c, buy].
            if (wishes.size() > 0)
                wishes.addAll(wishes.size() - 1, lb);
            else {
                wishes.addAll(lb);
                // An empty lb on an empty adapter still yields just [buy].
                wishes.add(new ListBean());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The cast is unchecked, so a wrong T fails with ClassCastException where the caller assigns
     * the result; padding positions at or past wishes.size() throw IndexOutOfBoundsException.
     */
    public <T extends BaseAldaLorData> T getItem(int position) {
        T t = (T) wishes.get(position);
        return t;
    }

    @Override
    public int getItemCount() {
        // Rounds up to a multiple of three, e.g. 4 entries give 3 - 1 + 4 = 6 cells, and 0 or 3
        // entries stay as they are; cells past wishes.size() are drawn blank by onBindViewHolder.
        if (wishes.size() % 3 == 0) {
            return wishes.size();
        }
        // 补齐为3的倍数
        return 3 - wishes.size() % 3 + wishes.size();
    }

    /**
     * Every bean with a matching list id is updated, not just the first. wishId must be non-null
     * whenever the list has entries, since equals is called on it.
     */
    public void setBackWishSucc(String wishId) {
        if (wishes.size() > 0) {
            for (int i = 0; i < wishes.size(); i++) {
                ListBean bean = wishes.get(i);
                if (wishId.equals(bean.getList_id())) {
                    bean.setStatus(2);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts just before the buy tile, so wishes must already be non-empty (set up by setBags or
     * addBags); on an empty list size - 1 is -1 and add throws. A null bean still triggers a
     * refresh.
     */
    public void setBag(ListBean bean) {
        if (bean != null) {
            wishes.add(wishes.size() - 1, bean);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces all content and always appends the buy tile, so even a null list leaves [buy],
     * which getItemCount pads to 3 - 1 + 1 = 3 cells.
     */
    public void setBags(List<ListBean> lb) {
        if (wishes.size() > 0)
            wishes.clear();
        if (lb != null) {
            wishes.addAll(lb);
        }
        wishes.add(new ListBean());
        notifyDataSetChanged();
    }

    /**
     * 显示删除Dialog
     */
    public void setDelete() {
        // The id buffer and selection from any earlier run are cleared, so only the current flags
        // are sent.
        if (deleteIds.length() > 0) {
            deleteIds.delete(0, deleteIds.length());
        }
        if (selectedWishes.size() > 0)
            selectedWishes.clear();
        // Stops before the last entry so the buy tile is never selected for deletion.
        for (int i = 0; i < wishes.size() - 1; i++) {
            if (wishes.get(i).isCancel()) {
                selectedWishes.add(wishes.get(i));
            }
        }
        if (selectedWishes.size() > 0) {
            // The dialog and its listener are created only once; they read selectedWishes and
            // deleteIds at click time rather than capturing them.
            if (deleteDialog == null) {
                deleteDialog = new ConfirmDialog(activity);
                deleteDialog.render(R.string.aldalor_delete_plate,
                        new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onClickOk() {
                                // Joins the ids with "_", e.g. ids 11, 12, 13 give "11_12_13" and
                                // a single id 11 gives "11".
                                for (int i = 0; i < selectedWishes.size(); i++) {
                                    if (selectedWishes.size() <= 1) {
                                        deleteIds.append(selectedWishes.get(i).getList_id());
                                    } else {
                                        if (i == selectedWishes.size() - 1) {
                                            deleteIds.append(selectedWishes.get(i).getList_id());
                                        } else {
                                            deleteIds.append(selectedWishes.get(i).getList_id() + "_");
                                        }
                                    }
                                }
                                // Shown before the request and dismissed in both onError and
                                // onSuccess.
                                waitDialog.show();
                                WishRequests.requestDeleteWish(new StringApiCallback<String>() {
                                    @Override
                                    public void onError(ApiResponse response) {
                                        super.onError(response);
                                        waitDialog.dismiss();
                                        showToast(R.string.aldalor_delwish_fail);
                                    }

                                    @Override
                                    public void onSuccess(ApiResponse response) {
                                        super.onSuccess(response);
                                        waitDialog.dismiss();
                                        // Removes by equals; the buy tile is never in
                                        // selectedWishes, so it stays last.
                                        wishes.removeAll(selectedWishes);
                                        notifyDataSetChanged();
                                        showToast(R.string.aldalor_delwish_succ);
                                        WishInstallEvent.send(true);
                                    }

                                }, deleteIds.toString());
                                // The confirm dialog closes as soon as the request is sent,
                                // without waiting for the response.
                                deleteDialog.dismiss();
                            }

                            //取消
                            @Override
                            public void onClickCancel() {

                            }

                        });
            }
            // Avoids calling show on a dialog that is already visible.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
            }
        } else {
            // Nothing flagged, so the user is told to pick items first.
            showToast(R.string.aldalor_selete_delitem);
        }
    }

    /**
     * Each matching bean's expiry is set to a fresh network-time read, not the netTime snapshot,
     * before redrawing.
     */
    public void setHoldTreeSucc(String wishId) {
        if (wishes.size() > 0) {
            for (int i = 0; i < wishes.size(); i++) {
                ListBean bean = wishes.get(i);
                if (wishId.equals(bean.getList_id())) {
                    bean.setExpired_at(NetTimeHelper.getCurNetTime(activity));
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 是否显示取消
     */
    public void setIsShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        // Clears every flag except on the buy tile, whether entering or leaving manage mode, so
        // each manage session starts with nothing selected.
        for (int i = 0; i < wishes.size() - 1; i++) {
            if (wishes.get(i).isCancel()) {
                wishes.get(i).setCancel(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Increments the unread praise count of each match; onBindViewHolder shows the red dot
     * whenever that count is above zero.
     */
    public void setLikeWishSucc(String wishId) {
        if (wishes.size() > 0) {
            for (int i = 0; i < wishes.size(); i++) {
                ListBean bean = wishes.get(i);
                if (wishId.equals(bean.getList_id())) {
                    bean.setUnread_praise_num(bean.getUnread_praise_num() + 1L);
                }
            }
            notifyDataSetChanged();
        }
    }

    private void showToast(int id) {
        Toast.makeText(activity, id, Toast.LENGTH_SHORT).show();
    }

    public void setOnItemClickLitener(ItemClickListener itemClickLitener) {
        this.itemClickListener = itemClickLitener;
    }

    public void setOtherClickListener(WishActionListener clickListener) {
        this.otherClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(final MyWishViewHolder holder, int position) {
        // The layout position, not the position parameter, decides which bean is bound; the click
        // closures below capture this value.
        final int layoutPosition = holder.getLayoutPosition();
        // Positions past the real entries are padding cells handled by the final else.
        if (layoutPosition < wishes.size()) {
            final ListBean bean = wishes.get(layoutPosition);
            holder.titleView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.VISIBLE);
            // Made visible first and then hidden below when the unread count is zero, because
            // holders are recycled.
            holder.redDotView.setVisibility(View.VISIBLE);
            // 初始化勾选状态
            holder.cancelView.setSelected(bean.isCancel());
            //已放回
            boolean backWish = WishStatus.isBackWish(bean.getStatus());
            // Compared against the netTime snapshot taken in the constructor.
            boolean freePlateExpired = NetTimeHelper.isFreePlateExpired(netTime,
                    bean.getExpired_at(),
                    bean.getLevel(),
                    bean.getDisplay());
            if (bean.getUnread_praise_num() > 0L) {
                holder.redDotView.setVisibility(View.VISIBLE);
                holder.redDotView.setText(bean.getUnread_praise_num() + "");
            } else {
                holder.redDotView.setVisibility(View.GONE);
            }
            // Precedence is expired first (hang button), then returned (label with no click
            // action), then the return button.
            if (freePlateExpired) {
                //显示挂上
                holder.titleView.setText(R.string.aldalor_mywish_hang);
                holder.titleView.setBackgroundResource(R.drawable.lj_wish_btn_orange);
                holder.titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (otherClickListener != null) {
                            otherClickListener.onClickHang(bean);
                        }
                    }
                });
            } else if (backWish) {
                //已放回
                holder.titleView.setText(R.string.Wishingtree_ofme_tip1);
                holder.titleView.setBackgroundResource(R.drawable.lj_wish_btn_red);
                holder.titleView.setOnClickListener(null);
            } else {
                holder.titleView.setText(R.string.Wishingtree_ofme_tip2);
                holder.titleView.setBackgroundResource(R.drawable.lj_wish_btn_red);
                holder.titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (otherClickListener != null) {
                            //放回心愿
                            otherClickListener.onClickReturn(bean);
                        }
                    }
                });
            }
            // The buy tile overrides the label and image chosen above. setClickable(false) is
            // placed after those branches because setting a click listener makes a view clickable
            // again.
            if (layoutPosition == (wishes.size() - 1)) {
                //点击购买心愿
                holder.titleView.setText(R.string.Wishingtree_ofme_tip3);
                holder.titleView.setClickable(false);
                holder.imageView.setImageResource(R.drawable.aldalor_default_ic);
            } else {
                //其他普通的心愿
                ElveVexTypeWrapper elveVexTypeWrapper = ElveVexTypeTable.getInstance().queryPlateInfoByWishIdAndLevel(bean
                        .getWish_id(), bean.getLevel());
                if (elveVexTypeWrapper != null) {
                    ImageLoader2.getInstance().loadUrlImage(activity, elveVexTypeWrapper.getCoverUrl(),
                            holder.imageView, R.drawable.aldalor_default_ic);
                } else {
                    holder.imageView.setImageResource(R.drawable.aldalor_default_ic);
                }
            }


            // Normal mode: a tap on the buy tile starts buying and any other tap opens the wish.
            if (!showCancel) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares the captured position with the list size at tap time.
                        if (layoutPosition == (wishes
                                .size() - 1)) {
                            //点击购买心愿
                            if (otherClickListener != null) {
                                otherClickListener.onClickBuy();
                            }
                        } else {
                            //直接进去 普通的心愿
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(holder.itemView, holder.imageView, layoutPosition);
                            }
                        }
                    }
                });
            } else {
                //选择这里哪个要删除
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    // Manage mode: a tap flips the bean's selection flag and the checkbox with it;
                    // setDelete later reads these flags.
                    @Override
                    public void onClick(View v) {
                        if (bean.isCancel()) {
                            //已选中
                            bean.setCancel(false);
                            // 在管理状态下
                            holder.cancelView.setSelected(bean.isCancel());
                        } else {
                            //未选中
                            bean.setCancel(true);
                            // 在管理状态下
                            holder.cancelView
                                    .setSelected(bean.isCancel());
                        }
                    }
                });
            }
            // Registered in both modes, so long press reaches the listener even while selecting.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    }
                    // Returning true consumes the long press, so the tap handler does not also
                    // run.
                    return true;
                }
            });
            //判断是否显示选择框 -- 点击删除后会变成选择框
            if (showCancel) {
                // In manage mode the label is hidden; the buy tile gets no checkbox and its image
                // is removed from layout.
                holder.titleView.setVisibility(View.INVISIBLE);
                if (layoutPosition == wishes.size() - 1) {
                    holder.cancelLayout.setVisibility(View.INVISIBLE);
                } else {
                    holder.cancelLayout.setVisibility(View.VISIBLE);
                }
                if (layoutPosition == wishes.size() - 1) {
                    holder.imageView.setVisibility(View.GONE);
                }
            } else {
                // The label and buy-tile image are restored explicitly because a recycled holder
                // may come from manage mode.
                holder.titleView.setVisibility(View.VISIBLE);
                holder.cancelLayout.setVisibility(View.INVISIBLE);
                if (layoutPosition == wishes.size() - 1) {
                    holder.imageView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Padding cells are blanked and lose both listeners, so a recycled holder does not
            // keep a previous wish's handlers.
            holder.titleView.setVisibility(View.INVISIBLE);
            holder.imageView.setVisibility(View.INVISIBLE);
            holder.cancelLayout.setVisibility(View.INVISIBLE);
            holder.redDotView.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
        }
    }

    @Override
    public MyWishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every cell, including padding, uses this layout.
        View view = LayoutInflater.from(activity).inflate(R.layout.aldalor_item_rv_mywish,
                parent, false);
        MyWishViewHolder viewHolder = new MyWishViewHolder(view);
        return viewHolder;
    }

    /**
     * Caches the row's views once per inflated layout so binding does not search for them again.
     */
    public class MyWishViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public ImageView imageView;

        public ImageView cancelView;

        public LinearLayout cancelLayout;

        public TextView redDotView;

        public MyWishViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.title);
            imageView = v.findViewById(R.id.image);
            cancelView = v.findViewById(R.id.cancelIv);
            cancelLayout = v.findViewById(R.id.cancelLt);
            redDotView = v.findViewById(R.id.redPonit);
        }
    }

}
