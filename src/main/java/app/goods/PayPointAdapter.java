/*
 * Renders a list of ShengPinPayPoint plans as selectable RecyclerView rows, each showing a day
 * count, a price and an optional member price. setClickData supplies the list, and
 * onCreateViewHolder inflates a row and registers the adapter itself as that row's click handler.
 * onBindViewHolder stores the plan as the row's tag, so onClick can hand it back to the
 * OnItemClickListener. Binding picks a layout from AppConfig: the isGm path copies prices from a
 * configured plan list; the other path formats the day count as a span and takes member prices
 * from PayHelper by product index, unless isHideVip hides them. Selection state lives in each
 * plan's selected flag and is redrawn by rebinding every row.
 */
package app.goods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPinPayPoint;

import java.util.List;

import app.core.AppConfig;
import app.core.DisplayUtil;
import app.pay.PayHelper;

public class PayPointAdapter extends RecyclerView.Adapter<PayPointAdapter.PayPointViewHolder> implements View.OnClickListener
{
    /**
     * Null until setClickData runs; getItemCount and onBindViewHolder read it directly, so the
     * list must be set before the RecyclerView asks for rows.
     */
    public List<ShengPinPayPoint> points;
    /**
     * Used during binding for AppConfig lookups, dp-to-pixel conversion and PayHelper price
     * queries.
     */
    public Context context;
    /**
     * Receives both user taps and programmatic selections from setSeleted.
     */
    public OnItemClickListener<ShengPinPayPoint> clickListener;
    
    public PayPointAdapter(Context context)
    {
        this.context = context;
    }
    
    /**
     * Rebinds every row without replacing the list, for callers that changed plan fields such as
     * the selected flag in place.
     */
    public void notifyData()
    {
        notifyDataSetChanged();
    }
    
    /**
     * Called for every row because onCreateViewHolder installs this adapter as each item view's
     * listener. The tag cast works because onBindViewHolder stores the bound plan on the same
     * view. All rows are rebound afterwards even when no listener is set, so changes the listener
     * makes to plan flags are redrawn.
     */
    @Override
    public void onClick(View v)
    {
        if (clickListener != null)
        {
            ShengPinPayPoint payPoint = (ShengPinPayPoint) v.getTag();
            clickListener.onItemClick(v, payPoint.getId(), payPoint);
        }
        notifyDataSetChanged();
    }
    
    /**
     * Keeps the caller's list reference as is and redraws everything; later changes to that same
     * list appear on the next rebind.
     */
    public void setClickData(List<ShengPinPayPoint> newPoints)
    {
        points = newPoints;
        notifyDataSetChanged();
    }
    
    public void setOnItemClickListener(OnItemClickListener<ShengPinPayPoint> clickListener)
    {
        this.clickListener = clickListener;
    }
    
    
    //选中指定位置的套餐并通知监听器
    public void setSeleted(int i)
    {
        // A null list and indices at or beyond the list size are ignored. Only the plan at i gets
        // its flag set; flags on the other plans are left as they were.
        if (points != null && i < points.size())
        {
            ShengPinPayPoint payPoint = points.get(i);
            payPoint.setSelected(true);
            if (clickListener != null)
            {
                // The view argument is null here because no row was tapped, so listeners cannot
                // rely on it.
                clickListener.onItemClick(null, payPoint.getId(), payPoint);
            }
            notifyDataSetChanged();
        }
    }
    
    /**
     * The lint suppression covers use of the position argument; position is read only once, to
     * fetch the plan.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(PayPointViewHolder holder, int position)
    {
        
        ShengPinPayPoint payPoint = points.get(position);
        // onClick reads this tag back to identify the tapped plan.
        holder.itemView.setTag(payPoint);
        int days = payPoint.getExpire_day();
        String price = payPoint.getPay_price();
        //去掉价格的小数部分
        if (price.contains("."))
        {
            // Keeps only the integer part, so "68.00" becomes "68" and "68" stays unchanged; this
            // trimmed value is used only in the non-isGm path.
            price = price.substring(0, price.indexOf("."));
        }
        
        //处理选中样式
        if (payPoint.isSelected)
        {
            // setSelected lets state-based drawables and colours in the row layout switch
            // appearance, while the days label tint is set by hand to one of two fixed colours.
            holder.getPayContainer(holder).setSelected(true);
            holder.getBackground(holder).setSelected(true);
            holder.getPriceView(holder).setSelected(true);
            holder.getUnitView(holder).setSelected(true);
            holder.getDaysView(holder).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#D33E21")));
        }
        else
        {
            holder.getPayContainer(holder).setSelected(false);
            holder.getBackground(holder).setSelected(false);
            holder.getPriceView(holder).setSelected(false);
            holder.getUnitView(holder).setSelected(false);
            holder.getDaysView(holder).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#B7B7B7")));
        }
        
        // isGm rows take their prices from AppConfig's configured plan list rather than from this
        // plan's own price.
        if (AppConfig.getInstance(context.getApplicationContext()).isGm())
        {
            List<ShengPinPayPoint> mShengPinPayPointList = AppConfig.getInstance(context.getApplicationContext())
                    .getmShengPinPayPointList();
            // A null or empty configured list goes to the day-count-only layout further down.
            if (mShengPinPayPointList != null && mShengPinPayPointList.size() > 0)
            {
                for (ShengPinPayPoint point : mShengPinPayPointList)
                {
                    // Matching is by day count alone, and the loop does not stop at the first hit.
                    // When several configured entries share a day count, the values of the last
                    // one stay on screen.
                    if (point.getExpire_day() == days)
                    {
                        //初始化数据
                        String priceTemp = point.getPay_price();
                        String daysTemp = days + "天";
                        // Non-members see the regular price in the main price view and the member
                        // price, if there is one, beside the first VIP icon.
                        if (!AppConfig.getInstance(context).isVip())
                        {
                            // With a price, the day count moves to the days label; without one,
                            // the day count itself fills the price view and the days label is
                            // hidden.
                            if (!TextUtils.isEmpty(priceTemp))
                            {
                                holder.getDaysView(holder).setText(daysTemp);
                                holder.getPriceView(holder).setText(priceTemp);
                                holder.getUnitView(holder).setVisibility(View.GONE);
                                holder.getDaysView(holder).setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                holder.getDaysView(holder).setVisibility(View.GONE);
                                holder.getPriceView(holder).setText(daysTemp);
                                holder.getUnitView(holder).setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(point.getVipPrice()))
                            {
                                holder.getVipPriceView(holder).setVisibility(View.VISIBLE);
                                holder.getVip1Icon(holder).setVisibility(View.VISIBLE);
                                holder.getVip2Icon(holder).setVisibility(View.GONE);
                                holder.getVipPriceView(holder).setText(point.getVipPrice());
                            }
                            else
                            {
                                holder.getVipPriceView(holder).setVisibility(View.GONE);
                                holder.getVip1Icon(holder).setVisibility(View.GONE);
                                holder.getVip2Icon(holder).setVisibility(View.GONE);
                            }
                        }
                        else
                        {
                            // For members the roles are swapped: the regular price goes to the
                            // secondary price view and the member price to the main price view.
                            if (!TextUtils.isEmpty(priceTemp))
                            {
                                holder.getDaysView(holder).setText(daysTemp);
                                holder.getVipPriceView(holder).setText(priceTemp);
                                holder.getUnitView(holder).setVisibility(View.GONE);
                                holder.getDaysView(holder).setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                holder.getPriceView(holder).setText(daysTemp);
                                holder.getUnitView(holder).setVisibility(View.GONE);
                                holder.getDaysView(holder).setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(point.getVipPrice()))
                            {
                                holder.getPriceView(holder).setVisibility(View.VISIBLE);
                                // The regular price is struck through so the member price reads as
                                // the discounted one. The flag is OR-ed into the paint's existing
                                // flags so the other paint flags survive.
                                holder.getVipPriceView(holder)
                                        .getPaint()
                                        .setFlags(holder.getVipPriceView(holder).getPaint().getFlags()
                                                | Paint.STRIKE_THRU_TEXT_FLAG);
                                holder.getVip1Icon(holder).setVisibility(View.GONE);
                                holder.getVip2Icon(holder).setVisibility(View.VISIBLE);
                                holder.getPriceView(holder).setText(point.getVipPrice());
                            }
                            else
                            {
                                // Without a member price, the main price view is hidden entirely.
                                holder.getPriceView(holder).setVisibility(View.GONE);
                                holder.getVip1Icon(holder).setVisibility(View.GONE);
                                holder.getVip2Icon(holder).setVisibility(View.GONE);
                            }
                        }
                    }
                }
                
            }
            else
            {
                //初始化数据
                String daysTemp = days + "天";
                // With no configured plans, only the day count is shown, and it goes in the price
                // view.
                holder.getPriceView(holder).setText(daysTemp);
                holder.getVipPriceView(holder).setVisibility(View.GONE);
                holder.getVip1Icon(holder).setVisibility(View.GONE);
                holder.getVip2Icon(holder).setVisibility(View.GONE);
                holder.getUnitView(holder).setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the days label's space in the layout. The -8 dp
                // top margin, converted to pixels by dip2px, shifts the label upward.
                holder.getDaysView(holder).setVisibility(View.INVISIBLE);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) PayPointViewHolder.getDaysView(
                        holder).getLayoutParams();
                params.topMargin = DisplayUtil.dip2px(context, -8);
                holder.getDaysView(holder).setLayoutParams(params);
                
            }
        }
        else
        {
            //格式化天数
            String daysTemp = days + "天";
            // For 90 days the text is "90天": the bold span covers the digits at [0, 2) and the
            // size span covers only the last character at [2, 3). AbsoluteSizeSpan with a single
            // int takes pixels, hence the dip2px conversion of 12 dp.
            SpannableString daysStr = new SpannableString(days + "天");
            daysStr.setSpan(
                    new AbsoluteSizeSpan(DisplayUtil.dip2px(context, 12)), daysTemp.length() - 1, daysTemp.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            daysStr.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    daysTemp.length() - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getDaysView(holder).setText(daysStr);
            
            if (!AppConfig.getInstance(context).isHideVip())
            {
                if (AppConfig.getInstance(context).isVip())
                {
                    holder.getVip1Icon(holder).setVisibility(View.GONE);
                    holder.getVip2Icon(holder).setVisibility(View.VISIBLE);
                    holder.getUnitView(holder).setVisibility(View.VISIBLE);
                    // Members see the member price from PayHelper, picked by product index: 30
                    // days uses PRODUCTID[0], 90 uses [1] and 365 uses [2]. Any other day count
                    // leaves the price view's previous text.
                    if (days == 30)
                    {
                        holder.getPriceView(holder)
                                .setText(PayHelper.getVipPrice(context, PayHelper.PRODUCTID[0]));
                    }
                    else if (days == 90)
                    {
                        holder.getPriceView(holder)
                                .setText(PayHelper.getVipPrice(context, PayHelper.PRODUCTID[1]));
                    }
                    else if (days == 365)
                    {
                        holder.getPriceView(holder)
                                .setText(PayHelper.getVipPrice(context, PayHelper.PRODUCTID[2]));
                    }
                    holder.getVipPriceView(holder).setVisibility(View.VISIBLE);
                    SpannableString priceStr = new SpannableString("\uffe5" + price);
                    priceStr.setSpan(
                            new AbsoluteSizeSpan(26), 0, 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.getVipPriceView(holder).setText(priceStr);
                    holder.getVipPriceView(holder)
                            .getPaint()
                            .setFlags(holder.getVipPriceView(holder).getPaint().getFlags()
                                    | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                else
                {
                    // Non-members see the trimmed regular price as the main figure. For the same
                    // three day counts, the member price with the currency sign is the secondary
                    // figure.
                    holder.getUnitView(holder).setVisibility(View.VISIBLE);
                    holder.getPriceView(holder).setText(price);
                    holder.getVipPriceView(holder).setVisibility(View.VISIBLE);
                    holder.getVip1Icon(holder).setVisibility(View.VISIBLE);
                    holder.getVip2Icon(holder).setVisibility(View.GONE);
                    if (days == 30)
                    {
                        holder.getVipPriceView(holder)
                                .setText("\uffe5" + PayHelper.getVipPrice(context, PayHelper.PRODUCTID[0]));
                    }
                    
                    else if (days == 90)
                    {
                        holder.getVipPriceView(holder)
                                .setText("\uffe5" + PayHelper.getVipPrice(context, PayHelper.PRODUCTID[1]));
                    }
                    
                    else if (days == 365)
                    {
                        holder.getVipPriceView(holder)
                                .setText("\uffe5" + PayHelper.getVipPrice(context, PayHelper.PRODUCTID[2]));
                    }
                }
            }
            else
            {
                // With member pricing hidden, only the trimmed regular price and its unit remain.
                holder.getVipPriceView(holder).setVisibility(View.GONE);
                holder.getVip1Icon(holder).setVisibility(View.GONE);
                holder.getVip2Icon(holder).setVisibility(View.GONE);
                holder.getUnitView(holder).setVisibility(View.VISIBLE);
                holder.getPriceView(holder).setText(price);
            }
            
        }
        
        
    }
    
    @Override
    public PayPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating with attachToRoot false leaves attaching to the RecyclerView. The adapter is
        // installed as click listener once per created holder, not on every bind.
        PayPointViewHolder viewHolder = new PayPointViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cbg_buy_taocan_select_item_layout, parent, false));
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }
    
    @Override
    public int getItemCount()
    {
        // Throws if setClickData has not been called, since points starts as null.
        return points.size();
    }
    
    /**
     * Looks up each row widget once by id at creation, so binding does not search the view tree
     * again.
     */
    public class PayPointViewHolder extends RecyclerView.ViewHolder
    {
        
        public final TextView unitView;
        public final TextView daysView;
        public final TextView priceView;
        public final ImageView vip1Icon;
        public final ImageView vip2Icon;
        public final TextView vipPriceView;
        public final ImageView background;
        public final ConstraintLayout payContainer;
        
        
        public PayPointViewHolder(View itemView)
        {
            super(itemView);
            payContainer = itemView.findViewById(R.id.vClPayParent);
            background = itemView.findViewById(R.id.ivBg);
            
            unitView = itemView.findViewById(R.id.tvUnit);
            daysView = itemView.findViewById(R.id.tvDays);
            priceView = itemView.findViewById(R.id.tvPrice);
            vipPriceView = itemView.findViewById(R.id.tvVipPrice);
            vip1Icon = itemView.findViewById(R.id.ivVip1);
            vip2Icon = itemView.findViewById(R.id.ivVip2);
        }
        
        /**
         * These static accessors take the holder explicitly and return its field; the binding code
         * calls them through the holder instance.
         */
        public static TextView getUnitView(PayPointViewHolder holder)
        {
            return holder.unitView;
        }
        
        public static TextView getDaysView(PayPointViewHolder holder)
        {
            return holder.daysView;
        }
        
        public static TextView getPriceView(PayPointViewHolder holder)
        {
            return holder.priceView;
        }
        
        public static ImageView getVip1Icon(PayPointViewHolder holder)
        {
            return holder.vip1Icon;
        }
        
        public static ImageView getVip2Icon(PayPointViewHolder holder)
        {
            return holder.vip2Icon;
        }
        
        public static TextView getVipPriceView(PayPointViewHolder holder)
        {
            return holder.vipPriceView;
        }
        
        public static ImageView getBackground(PayPointViewHolder holder)
        {
            return holder.background;
        }
        
        public static ConstraintLayout getPayContainer(PayPointViewHolder holder)
        {
            return holder.payContainer;
        }
    }
    
    /**
     * In this adapter, id carries the plan's getId value, and v is null when the call comes from
     * setSeleted.
     */
    public interface OnItemClickListener<Model>
    {
        void onItemClick(View v, int id, Model model);
    }
}
