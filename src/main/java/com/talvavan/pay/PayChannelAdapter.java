/*
 * Shows a list of payment channels, one row per PayChannelModel, with a radio button marking the
 * one selected row. getView inflates a row or reuses a recycled one, keeps its child views in a
 * ViewHolder stored as the view tag, and then fills in the icon, the name, the description or tip
 * text, a recommendation label and a discount label whose wording depends on the adjustment type.
 * onItemClick takes clicks from the list and subtracts one from the list index to get a model
 * index. It stores that index in selectedPosition, redraws every row so only that radio stays
 * checked, and reports the index to the registered OnPosSelectListener.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talvavan.pay.model.PayChannelModel;

import java.text.DecimalFormat;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

public class PayChannelAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    public Context context;
    /**
     * Optional listener for selection changes; onItemClick checks it for null before calling it.
     */
    public OnPosSelectListener callback;
    /**
     * Backing list, read directly by getCount, so it must be non-null before the list asks for
     * rows.
     */
    public List<PayChannelModel> itemModels;
    /**
     * Index into itemModels, not into the list view. It starts at 0, so the first channel shows as
     * checked before any click.
     */
    public int selectedPosition = 0;
    /**
     * Pattern "0.##" prints at most two decimals and drops trailing zeros, for example 10.0
     * becomes "10", 12.5 stays "12.5" and 3.456 becomes "3.46".
     */
    public DecimalFormat priceFormat;

    public PayChannelAdapter(Context ctx, List<PayChannelModel> list) {
        this.context = ctx;
        this.itemModels = list;
        this.priceFormat = new DecimalFormat("0.##");
    }

    /**
     * Swaps the list reference and redraws. selectedPosition is kept, so on a shorter list it can
     * point past the end, and then no radio is checked.
     */
    public void setItemModels(List<PayChannelModel> models) {
        this.itemModels = models;
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return this.itemModels.size();
    }

    public PayChannelModel getItem(int position) {
        return (PayChannelModel) this.itemModels.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Every field is set on every call, whether the row is new or recycled, because a recycled row
     * still holds the previous row's text, visibility and check state.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        PayChannelAdapter.ViewHolder holder;
        int business;
        if (convertView == null) {
            business = R.layout.pay_list_item;
            convertView = LayoutInflater.from(this.context).inflate(business, parent, false);
            holder = new PayChannelAdapter.ViewHolder();
            ViewHolder.setIcon(holder, (ImageView) convertView.findViewById(R.id.pay_mode_icon_img));
            ViewHolder.setName(holder, (TextView) convertView.findViewById(R.id.pay_mode_name));
            ViewHolder.setDescription(holder, (TextView) convertView.findViewById(R.id.pay_mode_description));
            ViewHolder.setRecommend(holder, (TextView) convertView.findViewById(R.id.pay_mode_recommend));
            ViewHolder.setRadio(holder, (RadioButton) convertView.findViewById(R.id.pay_mode_rbtn));
            ViewHolder.setDiscount(holder, (TextView) convertView.findViewById(R.id.pay_mode_discount));
            convertView.setTag(holder);
        } else {
            holder = (PayChannelAdapter.ViewHolder) convertView.getTag();
        }

        PayChannelModel model = this.getItem(position);
        // The context is cast to Activity here, so the adapter must be built with an Activity or
        // binding a row throws ClassCastException.
        ImageLoader2.getInstance().loadUrlImage((Activity) this.context, model.getIconUrl(), ViewHolder.getIcon(holder), 0);
        ViewHolder.getName(holder).setText(model.getName());
        ViewHolder.getDescription(holder).setText(model.getDescription());
        // Without a tip, the recommendation label is hidden and the description from above stays.
        // With a tip, a non-empty title shows the label and non-empty info replaces the
        // description.
        PayChannelModel.Tip payTip = model.getPayTip();
        if (payTip == null) {
            ViewHolder.getRecommend(holder).setVisibility(View.GONE);
        } else {
            String title = payTip.getTitle();
            String info = payTip.getInfo();
            if (!TextUtils.isEmpty(title)) {
                ViewHolder.getRecommend(holder).setVisibility(View.VISIBLE);
                ViewHolder.getRecommend(holder).setText(title);
            } else {
                ViewHolder.getRecommend(holder).setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(info)) {
                ViewHolder.getDescription(holder).setText(info);
            } else {
                ViewHolder.getDescription(holder).setText(model.getDescription());
            }
        }

        // Both branches are needed because recycled rows would otherwise keep a stale checked
        // state.
        if (this.selectedPosition == position) {
            ViewHolder.getRadio(holder).setChecked(true);
        } else {
            ViewHolder.getRadio(holder).setChecked(false);
        }

        // The discount label is shown only when an adjustment exists and its type is non-empty.
        // Its text then comes from the type, and an unknown type leaves the label visible but
        // empty.
        PayChannelModel.PriceAdjustment adjustment = model.getAdjustment();
        if (adjustment == null) {
            ViewHolder.getDiscount(holder).setVisibility(View.GONE);
        } else {
            String type = adjustment.getType();
            if (TextUtils.isEmpty(type)) {
                ViewHolder.getDiscount(holder).setVisibility(View.GONE);
            } else {
                ViewHolder.getDiscount(holder).setVisibility(View.VISIBLE);
                float amount = adjustment.getAmount();
                String dsc;
                String percentage;
                if ("random".equals(type)) {
                    dsc = convertView.getContext().getString(R.string.pay_coupon_dis_random);
                    ViewHolder.getDiscount(holder).setText(dsc);
                } else if ("discount".equals(type)) {
                    // The amount is divided by ten for the sale string: 85 gives "8.5" and 80
                    // gives "8.0". A zero or negative amount gives "0.0".
                    float discount = !(amount <= 0.0F) ? amount / 10.0F : 0.0F;
                    percentage = String.valueOf(discount);
                    dsc = convertView.getContext().getString(R.string.pay_coupon_dis_sale, new Object[]{percentage});
                    ViewHolder.getDiscount(holder).setText(dsc);
                } else if ("save".equals(type)) {
                    // The amount goes through priceFormat, so 5.5 shows as "5.5" and 10 shows as
                    // "10".
                    percentage = this.priceFormat.format(adjustment.getAmount());
                    dsc = convertView.getContext().getString(R.string.pay_coupon_dis_hongbao, new Object[]{percentage});
                    ViewHolder.getDiscount(holder).setText(dsc);
                } else {
                    ViewHolder.getDiscount(holder).setText("");
                }
            }
        }

        return convertView;
    }

    public void setPosSelectCallback(OnPosSelectListener callback) {
        this.callback = callback;
    }

    /**
     * For example, a click at list index 3 selects model 2. notifyDataSetChanged rebinds the rows
     * so the previous radio clears before the listener hears of the change.
     */
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // index 0 is not a channel row, so positions are shifted by one
        if (index != 0) {
            this.selectedPosition = index - 1;
            this.notifyDataSetChanged();
            if (this.callback != null) {
                this.callback.onPosSelected(this.selectedPosition);
            }

        }
    }

    public interface OnPosSelectListener {
        void onPosSelected(int position);
    }

    /**
     * The static accessors take the holder as a parameter; each setter stores the view and returns
     * that same view.
     */
    public static class ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView description;
        public TextView recommend;
        public RadioButton radio;
        public TextView discount;

        public ViewHolder() {
        }

        public static ImageView getIcon(PayChannelAdapter.ViewHolder holder) {
            return holder.icon;
        }

        public static ImageView setIcon(PayChannelAdapter.ViewHolder holder, ImageView icon) {
            holder.icon = icon;
            return icon;
        }

        public static TextView getName(PayChannelAdapter.ViewHolder holder) {
            return holder.name;
        }

        public static TextView setName(PayChannelAdapter.ViewHolder holder, TextView name) {
            holder.name = name;
            return name;
        }

        public static TextView getDescription(PayChannelAdapter.ViewHolder holder) {
            return holder.description;
        }

        public static TextView setDescription(PayChannelAdapter.ViewHolder holder, TextView description) {
            holder.description = description;
            return description;
        }

        public static TextView getRecommend(PayChannelAdapter.ViewHolder holder) {
            return holder.recommend;
        }

        public static TextView setRecommend(PayChannelAdapter.ViewHolder holder, TextView recommend) {
            holder.recommend = recommend;
            return recommend;
        }

        public static RadioButton getRadio(PayChannelAdapter.ViewHolder holder) {
            return holder.radio;
        }

        public static RadioButton setRadio(PayChannelAdapter.ViewHolder holder, RadioButton radio) {
            holder.radio = radio;
            return radio;
        }

        public static TextView getDiscount(PayChannelAdapter.ViewHolder holder) {
            return holder.discount;
        }

        public static TextView setDiscount(PayChannelAdapter.ViewHolder holder, TextView discount) {
            holder.discount = discount;
            return discount;
        }
    }
}
