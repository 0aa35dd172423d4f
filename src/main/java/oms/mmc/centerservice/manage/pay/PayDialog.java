/*
 * Shows a payment dialog that lists PayItem rows in a ListView, with a row layout chosen by each
 * item's type, and passes the chosen row to a PayClickCallback when the pay button is pressed. The
 * dialog and its PayItemAdapter each keep their own selectedPosition: the adapter changes its copy
 * on row clicks and in setItems, then reports each change back through onPosSelected.
 * onPosSelected updates the dialog's copy and fires the analytics event keyed by that row
 * position. setPayItems must be called before the pay button is pressed, because the click reads
 * the adapter's list at the dialog's selectedPosition.
 */
package oms.mmc.centerservice.manage.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talvavan.pay.PayChannelAdapter;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.ServiceModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.http2.MMCHttp;
import oms.mmc.util.LogUtil;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;

/**
 * 支付dialog
 */
public class PayDialog extends Dialog implements PayChannelAdapter.OnPosSelectListener {
    /**
     * The setters further down force each of these text views visible as they assign its text.
     */
    public TextView titleView;
    public TextView textView;
    public TextView text2View;
    public ListView listView;
    public Button payButton;
    /**
     * Created in the constructor and never replaced, so the setters that forward to it can rely on
     * it being non-null.
     */
    public PayItemAdapter adapter;
    /**
     * When null, a pay click still sends its analytics event but hands the item to no one.
     */
    public PayClickCallback payClickCallback;
    /**
     * Event names keyed by row position, plus the key -1 for the pay button. Rows with no entry
     * send no event.
     */
    public HashMap<Integer, String> umengEvents;
    /**
     * This is the dialog's copy of the selection, which the pay click reads. It is set by
     * setPayItems and then overwritten by every onPosSelected call that the adapter makes.
     */
    public int selectedPosition;

    public PayDialog(Context context) {
        super(context);
        setContentView(R.layout.dramevex_pay_dialog);
        initViews();
        // The adapter is built after initViews because listView must already be found before the
        // adapter can be attached to it.
        adapter = new PayItemAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
        // The dialog registers as listener before any items are set, so selections made inside
        // setItems already reach onPosSelected.
        adapter.setPosSelectCallback(this);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Key -1 cannot clash with a row position, which is always 0 or more.
                if (umengEvents != null && umengEvents.get(-1) != null) {
                    EventTagUtils.onEvent(umengEvents.get(-1));
                }
                if (payClickCallback != null) {
                    // selectedPosition must index a row of the adapter's current list. With no
                    // items set, the list is empty and this get fails.
                    payClickCallback.onPay(adapter.getItems().get(selectedPosition));
                }
            }
        });

        // The dialog is widened to 95% of the display width, and the cast truncates. For example,
        // a 1080-pixel-wide display gives (int) 1026.0 = 1026 pixels.
        Window window = getWindow();
        Display display = getWindow().getWindowManager().getDefaultDisplay();//获取屏幕分辨率
        WindowManager.LayoutParams lp = window.getAttributes(); //获取对话框当前的参数值
        Point outSize = new Point();
        display.getSize(outSize);
        lp.width = (int) (outSize.x * 0.95f); //宽度
        window.setAttributes(lp);
        // On dismiss, requests tagged "DramevexPayDialog" are cancelled so that they do not call
        // back into a closed dialog.
        setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                MMCHttp.getInstance().cancelTag("DramevexPayDialog");
            }
        });
    }

    /**
     * Needs setContentView to have run first. Otherwise findViewById finds nothing and every field
     * here stays null.
     */
    public final void initViews() {
        titleView = findViewById(R.id.pay_dialog_title);
        textView = findViewById(R.id.pay_dialog_text);
        text2View = findViewById(R.id.pay_dialog_text2);
        listView = findViewById(R.id.pay_dialog_list);
        payButton = findViewById(R.id.pay_dialog_pay);
    }

    /**
     * Only the adapter's flag is set here, with no redraw. Call this before setPayItems so the
     * notifyDataSetChanged in setItems draws rows with the new colors.
     */
    public void setColorReverse(boolean reverse) {
        adapter.setColorReverse(reverse);
    }

    public void setPayClickCallback(PayClickCallback payClickCallback) {
        this.payClickCallback = payClickCallback;
    }

    /**
     * The overload with no select argument uses row 0 as the requested selection.
     */
    public void setPayItems(List<PayItem> items) {
        this.setPayItems(items, 0);
    }

    public void setPayText(CharSequence text) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    public void setPayText2(CharSequence text) {
        text2View.setVisibility(View.VISIBLE);
        text2View.setText(text);
    }

    public void setPayTitle(CharSequence text) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
    }

    /**
     * The map is kept by reference, so later changes the caller makes to it affect which events
     * are sent.
     */
    public void setUmeng(HashMap<Integer, String> events) {
        umengEvents = events;
    }

    /**
     * Setting the dialog's copy first matters when setItems fires no callback, which happens for a
     * VIP user whose rows carry no prize title. In that case select stays as the selection. In
     * every other case the callbacks from setItems overwrite it.
     */
    public void setPayItems(List<PayItem> items, int select) {
        selectedPosition = select;
        adapter.setItems(items, select);
    }

    /**
     * The int overloads take string resource ids and otherwise behave like the CharSequence
     * versions.
     */
    public void setPayText(int textId) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(textId);
    }

    public void setPayText2(int textId) {
        text2View.setVisibility(View.VISIBLE);
        text2View.setText(textId);
    }

    public void setPayTitle(int titleId) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(titleId);
    }

    @Override
    public void onPosSelected(int position) {
        selectedPosition = position;
        if (umengEvents != null && umengEvents.get(position) != null) {
            // When the row has a title, its text goes with the event as a second argument.
            // Otherwise only the event name is sent.
            try {
                if (adapter.getItems().get(position).getTitle() != null) {
                    EventTagUtils.onEvent(umengEvents.get(position), adapter.getItems().get(position).getTitle().toString());
                } else {
                    EventTagUtils.onEvent(umengEvents.get(position));
                }
            } catch (Exception e) {
                // Any exception during the lookup is caught and logged with the list size and the
                // position, so the failure does not escape the selection callback.
                LogUtil.e("日志", "套餐长度:" + adapter.getItems().size() + "，" + position);
            }
        }
    }

    /**
     * dialog点击事件接口
     */
    public interface PayClickCallback {
        /**
         * Receives the PayItem at the dialog's selectedPosition at the time of the click.
         */
        void onPay(PayItem item);
    }

    /**
     * Data for one row. type picks the row layout in PayItemAdapter, and the price, VIP price and
     * prize title fill that row's views.
     */
    public static class PayItem {
        /**
         * The five values 0 to 4 match the adapter's getViewTypeCount of 5. Any other type would
         * break ListView's rule that a view type must be below that count.
         */
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_TIP = 1;
        public static final int TYPE_DIS = 2;
        public static final int TYPE_LIUYUE = 3;
        public static final int TYPE_VIP = 4;
        public CharSequence title;
        public CharSequence disTip;
        /**
         * Defaults to TYPE_NORMAL, so an item whose type is never set uses the normal row layout.
         */
        public int type = 0;
        public String productId;
        public List<PayParams.Products> products;
        public List<ServiceModel> services;
        public String price;
        public String vipPrice;
        public String prizeTitle;//领取的奖品名称
        public String prizeId;//领取该商品的奖品id

        public PayItem() {
        }

        public String getPrizeId() {
            return prizeId;
        }

        /**
         * The String setters return this so calls can be chained. The setters for type, title,
         * disTip, products and services return void and end a chain.
         */
        public PayItem setPrizeId(String prizeId) {
            this.prizeId = prizeId;
            return this;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public PayItem setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
            return this;
        }

        public String getPrice() {
            return price;
        }

        public PayItem setPrice(String price) {
            this.price = price;
            return this;
        }

        public String getPrizeTitle() {
            return prizeTitle;
        }

        public PayItem setPrizeTitle(String prizeTitle) {
            this.prizeTitle = prizeTitle;
            return this;
        }

        public CharSequence getDisTip() {
            return disTip;
        }

        public void setDisTip(CharSequence disTip) {
            this.disTip = disTip;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
            // Setting the tip type replaces products with a one-element list built from a fixed id
            // string. Collections.singletonList is immutable, so that list cannot be added to
            // later.
            if (this.type == 1) {
                setProducts(Collections.singletonList(new PayParams.Products("00000000")));
            }
        }

        /**
         * Leaves type at 0, so an item built this way is a normal row unless setType changes it.
         */
        public PayItem(String title, List<PayParams.Products> products) {
            this.title = title;
            this.products = products;
        }

        public String getProductId() {
            return productId;
        }

        public PayItem setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public CharSequence getTitle() {
            return title;
        }

        public void setTitle(CharSequence title) {
            this.title = title;
        }

        public List<PayParams.Products> getProducts() {
            return products;
        }

        public void setProducts(List<PayParams.Products> products) {
            this.products = products;
        }

        public List<ServiceModel> getServices() {
            return services;
        }

        public void setServices(List<ServiceModel> services) {
            this.services = services;
        }
    }

    /**
     * Binds PayItems to rows, keeps its own selectedPosition for the radio buttons, and acts as
     * the ListView's click listener.
     */
    public static class PayItemAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        public Context context;
        public List<PayItem> items;
        public PayChannelAdapter.OnPosSelectListener posSelectCallback;
        /**
         * Decides which row shows a checked radio button. It is reported to posSelectCallback
         * whenever setItems or onItemClick changes it.
         */
        public int selectedPosition = 0;
        /**
         * Swaps the two background colors. Tip and discount rows use one pair of colors, while
         * limited-offer and normal rows use the same pair the other way round.
         */
        public boolean colorReverse = false;

        public PayItemAdapter(Context context) {
            this.context = context;
            // Starts with an empty, immutable list, so getCount is 0 until setItems installs a
            // real list.
            items = Collections.emptyList();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public int getViewTypeCount() {
            // Must cover every value getItemViewType can return, and those are the PayItem types 0
            // to 4.
            return 5;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the item type makes ListView recycle views only between rows of the same
            // type. This keeps the tag casts in getView to the matching holder class correct.
            return getItem(position).getType();
        }

        @Override
        public PayItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Type 1 gets the tip layout, 2 the discount layout, 3 the limited-offer layout and 4
            // the VIP prompt. Every other value, 0 included, falls through to the normal layout.
            int type = getItemViewType(position);
            if (type == 1) {
                int resId = R.layout.dramevex_pay_dialog_item_tip;
                TipHolder holder;
                // The holder is built only when a new view is inflated. A recycled view carries
                // its holder in the tag, which saves repeated findViewById calls.
                if (convertView == null) {
                    holder = new TipHolder();
                    convertView = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
                    holder.setLayout((ViewGroup) convertView.findViewById(R.id.pay_dialog_item_tip_lay));
                    convertView.setTag(holder);
                } else {
                    holder = (TipHolder) convertView.getTag();
                }
                // Tip rows show no item data. Only their background is set, and they cannot be
                // selected because onItemClick ignores type 1.
                if (colorReverse) {
                    holder.getLayout().setBackgroundColor(Color.parseColor("#F9F6EF"));
                } else {
                    holder.getLayout().setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            } else if (type == 2) {
                // Every state below is set in both branches because a recycled view keeps the
                // checked state, visibility and text left from the row it showed before.
                int resId = R.layout.dramevex_pay_dialog_item_dis;
                DisHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
                    holder = new DisHolder();
                    holder.setLayout((ViewGroup) convertView.findViewById(R.id.pay_dialog_item_dis_lay));
                    holder.setNameView((TextView) convertView.findViewById(R.id.pay_dialog_item_name));
                    holder.setRadioButton((RadioButton) convertView.findViewById(R.id.pay_dialog_item_rbtn));
                    holder.setPriceView((TextView) convertView.findViewById(R.id.pay_dialog_item_price));
                    holder.setVipPriceView((TextView) convertView.findViewById(R.id.pay_dialog_item_vip_price));
                    convertView.setTag(holder);
                } else {
                    holder = (DisHolder) convertView.getTag();
                }
                if (colorReverse) {
                    holder.getLayout().setBackgroundColor(Color.parseColor("#F9F6EF"));
                } else {
                    holder.getLayout().setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                // A null title simply clears the name text.
                holder.getNameView().setText(getItem(position).getTitle());
                if (selectedPosition == position) {
                    holder.getRadioButton().setChecked(true);
                } else {
                    holder.getRadioButton().setChecked(false);
                }
                // An empty VIP price hides its view entirely. A non-empty one is shown with the
                // yuan sign in front.
                if (StringUtils.isEmpty(getItem(position).getVipPrice())) {
                    holder.getVipPriceView().setVisibility(View.GONE);
                } else {
                    holder.getVipPriceView().setVisibility(View.VISIBLE);
                    holder.getVipPriceView().setText("￥" + getItem(position).getVipPrice());
                }
                // An empty price leaves the view in place but blank. For example, price "68" is
                // shown as "￥68".
                if (StringUtils.isEmpty(getItem(position).getPrice())) {
                    holder.getPriceView().setText("");
                } else {
                    holder.getPriceView().setText("￥" + getItem(position).getPrice());
                }
            } else if (type == 3) {
                // Binds like the discount row, but its colors are the other way round: the light
                // color is used when colorReverse is false.
                int resId = R.layout.dramevex_pay_dialog_item_liu;
                LiuyueHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
                    holder = new LiuyueHolder();
                    holder.setLayout((ViewGroup) convertView.findViewById(R.id.pay_dialog_item_liu_lay));
                    holder.setNameView((TextView) convertView.findViewById(R.id.pay_dialog_item_name));
                    holder.setRadioButton((RadioButton) convertView.findViewById(R.id.pay_dialog_item_rbtn));
                    holder.setPriceView((TextView) convertView.findViewById(R.id.pay_dialog_item_price));
                    holder.setVipPriceView((TextView) convertView.findViewById(R.id.pay_dialog_item_vip_price));
                    convertView.setTag(holder);
                } else {
                    holder = (LiuyueHolder) convertView.getTag();
                }
                if (colorReverse) {
                    holder.getLayout().setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    holder.getLayout().setBackgroundColor(Color.parseColor("#F9F6EF"));
                }
                holder.getNameView().setText(getItem(position).getTitle());
                if (selectedPosition == position) {
                    holder.getRadioButton().setChecked(true);
                } else {
                    holder.getRadioButton().setChecked(false);
                }
                if (StringUtils.isEmpty(getItem(position).getVipPrice())) {
                    holder.getVipPriceView().setVisibility(View.GONE);
                } else {
                    holder.getVipPriceView().setVisibility(View.VISIBLE);
                    holder.getVipPriceView().setText("￥" + getItem(position).getVipPrice());
                }
                if (StringUtils.isEmpty(getItem(position).getPrice())) {
                    holder.getPriceView().setText("");
                } else {
                    holder.getPriceView().setText("￥" + getItem(position).getPrice());
                }
            } else if (type == 4) {
                // The VIP row has no layout holder and no prices, so colorReverse does not affect
                // it. Only its fixed label and its checked state are bound.
                int resId = R.layout.dramevex_pay_dialog_item_vip;
                VipHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
                    holder = new VipHolder();
                    holder.setNameView((TextView) convertView.findViewById(R.id.pay_dialog_item_name));
                    holder.setRadioButton((RadioButton) convertView.findViewById(R.id.pay_dialog_item_rbtn));
                    convertView.setTag(holder);
                } else {
                    holder = (VipHolder) convertView.getTag();
                }
                // The label ignores the item's title. setItems appends this row for users who are
                // not VIP.
                holder.getNameView().setText("成为VIP享受以上会员价");
                if (selectedPosition == position) {
                    holder.getRadioButton().setChecked(true);
                } else {
                    holder.getRadioButton().setChecked(false);
                }
            } else {
                // The normal layout is the only one with a prize view, and it is also used for any
                // type outside 1 to 4.
                int resId = R.layout.dramevex_pay_dialog_item;
                NormalHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
                    holder = new NormalHolder();
                    holder.setLayout((ViewGroup) convertView.findViewById(R.id.pay_dialog_item_nor_lay));
                    holder.setNameView((TextView) convertView.findViewById(R.id.pay_dialog_item_name));
                    holder.setPrizeView((TextView) convertView.findViewById(R.id.tv_prize));
                    holder.setRadioButton((RadioButton) convertView.findViewById(R.id.pay_dialog_item_rbtn));
                    holder.setPriceView((TextView) convertView.findViewById(R.id.pay_dialog_item_price));
                    holder.setVipPriceView((TextView) convertView.findViewById(R.id.pay_dialog_item_vip_price));
                    convertView.setTag(holder);
                } else {
                    holder = (NormalHolder) convertView.getTag();
                }
                // Uses the same color order as the limited-offer row.
                if (colorReverse) {
                    holder.getLayout().setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    holder.getLayout().setBackgroundColor(Color.parseColor("#F9F6EF"));
                }
                holder.getNameView().setText(getItem(position).getTitle());
                if (selectedPosition == position) {
                    holder.getRadioButton().setChecked(true);
                } else {
                    holder.getRadioButton().setChecked(false);
                }
                // A prize title shows a tappable label. Tapping it clears the title in the PayItem
                // itself, so the label stays hidden the next time the row is bound, and setItems
                // will not pick this row for its prize title again.
                if (!TextUtils.isEmpty(getItem(position).getPrizeTitle())) {
                    holder.getPrizeView().setVisibility(View.VISIBLE);
                    holder.getPrizeView().setText(getItem(position).getPrizeTitle());
                    final NormalHolder finalHolder = holder;
                    // The listener is set again on every bind so that it refers to this bind's
                    // position and holder, not to a row this recycled view showed earlier.
                    holder.getPrizeView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getItem(position).setPrizeTitle("");
                            finalHolder.getPrizeView().setVisibility(View.GONE);
                        }
                    });
                } else {
                    holder.getPrizeView().setVisibility(View.GONE);
                }
                if (StringUtils.isEmpty(getItem(position).getVipPrice())) {
                    holder.getVipPriceView().setVisibility(View.GONE);
                } else {
                    holder.getVipPriceView().setVisibility(View.VISIBLE);
                    holder.getVipPriceView().setText("￥" + getItem(position).getVipPrice());
                }
                if (StringUtils.isEmpty(getItem(position).getPrice())) {
                    holder.getPriceView().setText("");
                } else {
                    holder.getPriceView().setText("￥" + getItem(position).getPrice());
                }
            }
            return convertView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clicks on tip rows are ignored, so a tip row never becomes the selection.
            if (getItem(position).getType() == 1) return;
            selectedPosition = position;
            // A redraw is needed because the radio buttons are drawn from selectedPosition.
            // Without it the previously checked row would stay checked.
            notifyDataSetChanged();
            if (posSelectCallback != null) {
                posSelectCallback.onPosSelected(selectedPosition);
            }
        }

        public void setColorReverse(boolean reverse) {
            colorReverse = reverse;
        }

        /**
         * Installs the list, then picks the initial selection. When the user is not a VIP, one
         * TYPE_VIP row is appended to the passed list itself, so the caller's list grows by one
         * and must accept add(). That row is then selected. Afterwards every row with a non-empty
         * prize title becomes the selection in turn, so the last such row wins. For example, with
         * prize titles on rows 1 and 3 of five, row 3 ends up selected. The listener fires on each
         * change, not only for the final one.
         */
        public void setItems(List<PayItem> items, int selected) {
            this.items = items;
            // For VIP users the requested index is used as it is. Otherwise it is ignored in
            // favour of the appended VIP row.
            if (LoginManage.INSTANCE.isVip()) {
                selectedPosition = selected;
            } else {
                PayItem item = new PayItem();
                item.setType(PayItem.TYPE_VIP);
                // The caller's list is changed in place. Passing the same list again adds one more
                // VIP row each time.
                items.add(item);
                // The new VIP row is the last one. For example, three items become four, and
                // position 3 is selected.
                selectedPosition = items.size() - 1;
                if (posSelectCallback != null) {
                    posSelectCallback.onPosSelected(selectedPosition);
                }

            }
            // The list is installed before the selection is set, so callbacks that read
            // adapter.getItems() here see the new list.
            for (int i = 0; i < items.size(); i++) {
                if (!TextUtils.isEmpty(items.get(i).getPrizeTitle())) {
                    selectedPosition = i;
                    if (posSelectCallback != null) {
                        posSelectCallback.onPosSelected(selectedPosition);
                    }
                }
            }

            // Assigns the same list reference again. The notifyDataSetChanged after it makes
            // ListView redraw with the new count and selection.
            this.items = items;
            this.notifyDataSetChanged();
        }

        public void setPosSelectCallback(PayChannelAdapter.OnPosSelectListener posSelectCallback) {
            this.posSelectCallback = posSelectCallback;
        }

        public List<PayItem> getItems() {
            return items;
        }
    }

    /**
     * Holds only the background container, because tip rows bind no data.
     */
    public static class TipHolder {
        public ViewGroup layout;

        public ViewGroup getLayout() {
            return layout;
        }

        public void setLayout(ViewGroup layout) {
            this.layout = layout;
        }
    }

    /**
     * Holds the views of the normal row layout, including the prize label that only this layout
     * has.
     */
    public static class NormalHolder {
        public ViewGroup layout;
        public TextView nameView;
        public TextView prizeView;
        public RadioButton radioButton;
        public TextView priceView;
        public TextView vipPriceView;

        public ViewGroup getLayout() {
            return layout;
        }

        public void setLayout(ViewGroup layout) {
            this.layout = layout;
        }

        public TextView getNameView() {
            return nameView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        public TextView getPrizeView() {
            return prizeView;
        }

        public void setPrizeView(TextView prizeView) {
            this.prizeView = prizeView;
        }

        public RadioButton getRadioButton() {
            return radioButton;
        }

        public void setRadioButton(RadioButton radioButton) {
            this.radioButton = radioButton;
        }

        public TextView getPriceView() {
            return priceView;
        }

        public void setPriceView(TextView priceView) {
            this.priceView = priceView;
        }

        public TextView getVipPriceView() {
            return vipPriceView;
        }

        public void setVipPriceView(TextView vipPriceView) {
            this.vipPriceView = vipPriceView;
        }
    }

    /**
     * Holds the discount row's views. It has the same fields as LiuyueHolder but is used with a
     * different layout.
     */
    public static class DisHolder {
        public ViewGroup layout;
        public TextView nameView;
        public RadioButton radioButton;
        public TextView priceView;
        public TextView vipPriceView;

        public ViewGroup getLayout() {
            return layout;
        }

        public void setLayout(ViewGroup layout) {
            this.layout = layout;
        }

        public TextView getNameView() {
            return nameView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        public RadioButton getRadioButton() {
            return radioButton;
        }

        public void setRadioButton(RadioButton radioButton) {
            this.radioButton = radioButton;
        }

        public TextView getPriceView() {
            return priceView;
        }

        public void setPriceView(TextView priceView) {
            this.priceView = priceView;
        }

        public TextView getVipPriceView() {
            return vipPriceView;
        }

        public void setVipPriceView(TextView vipPriceView) {
            this.vipPriceView = vipPriceView;
        }
    }

    /**
     * Holds only the label and radio button, because the VIP row has no background container or
     * prices.
     */
    public static class VipHolder {
        public TextView nameView;
        public RadioButton radioButton;

        public TextView getNameView() {
            return nameView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        public RadioButton getRadioButton() {
            return radioButton;
        }

        public void setRadioButton(RadioButton radioButton) {
            this.radioButton = radioButton;
        }
    }

    /**
     * Holds the limited-offer row's views. getView fills them just as it does for discount rows,
     * apart from the color order.
     */
    public static class LiuyueHolder {
        public ViewGroup layout;
        public TextView nameView;
        public RadioButton radioButton;
        public TextView priceView;
        public TextView vipPriceView;

        public ViewGroup getLayout() {
            return layout;
        }

        public void setLayout(ViewGroup layout) {
            this.layout = layout;
        }

        public TextView getNameView() {
            return nameView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        public RadioButton getRadioButton() {
            return radioButton;
        }

        public void setRadioButton(RadioButton radioButton) {
            this.radioButton = radioButton;
        }

        public TextView getPriceView() {
            return priceView;
        }

        public void setPriceView(TextView priceView) {
            this.priceView = priceView;
        }

        public TextView getVipPriceView() {
            return vipPriceView;
        }

        public void setVipPriceView(TextView vipPriceView) {
            this.vipPriceView = vipPriceView;
        }
    }
}
