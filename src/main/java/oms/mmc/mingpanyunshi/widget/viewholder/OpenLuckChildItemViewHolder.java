/*
 * Fills a container with five rows of luck tips, for either today or tomorrow. loadData inflates
 * one row layout per tip and sets its icon, a title and a content text, then appends the row to
 * the root view group. Each title is a string resource followed by the value wrapped in a font
 * tag, and the result is parsed as HTML. Values come from the YunShi day section for the colour,
 * number and food rows, and from its Cai_shen and Tao_hua objects for the money and peach-flower
 * rows.
 */
package oms.mmc.mingpanyunshi.widget.viewholder;

import oms.mmc.wishtree.widget.holder.BaseHolder;
import android.content.Context;
import android.support.annotation.IntDef;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.fortunetelling.corelibrary.bean.YunShi;

public class OpenLuckChildItemViewHolder extends BaseHolder {
	/**
	 * These constants are the only values TypeAnno allows for loadData's type; the IntDef has
	 * SOURCE retention, so it is checked at build time and is absent at runtime.
	 */
	public static final int TYPE_TODAY = 1;
	public static final int TYPE_TOMORROW = 2;
	@IntDef({TYPE_TODAY , TYPE_TOMORROW})
	@Retention(RetentionPolicy.SOURCE)
	public @interface TypeAnno{}

	public OpenLuckChildItemViewHolder(Context context, ViewGroup root) {
		super(context, root);
	}

	public OpenLuckChildItemViewHolder(Context context) {
		super(context);
	}

	@Override
	public int onLayoutId() {
		return R.layout.dramevex_open_luck_holder;
	}

	/**
	 * Rows are only appended and never cleared, so calling loadData twice on one holder leaves ten
	 * rows. The root must be a ViewGroup for the cast below, and yunshi with its nested sections
	 * must be non-null.
	 */
	public void loadData(YunShi yunshi , @TypeAnno int type) {
		LayoutInflater inflate= LayoutInflater.from(getRoot().getContext());
		// Only TYPE_TODAY takes this branch; TYPE_TOMORROW, and any other int, falls to the else
		// branch and reads tomorrow's data.
		if (type == TYPE_TODAY) {
			// i runs from 1 to 5 and each value picks one tip, so the rows appear in the order
			// colour, number, money, peach flower, food.
			for (int i = 1; i <= 5; i++) {
				// The row is inflated with a null parent, so it carries no layout params yet;
				// addView below gives it the root's default params.
				View view = inflate.inflate(R.layout.dramevex_item_open_luck_child_item, null);
				ImageView icon = view.findViewById(R.id.icon);
				TextView titile = view.findViewById(R.id.titile);
				TextView content = view.findViewById(R.id.content);
				if (i == 1) {
					icon.setImageResource(R.drawable.dramevex_ic_destiny_open_luck_color);
					// Html.fromHtml turns the font tag into a coloured span, so only the value
					// after the label is highlighted; the resource text is parsed as HTML too.
					titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.dramevex_destiny_analyze_open_luck_notify_lucky_color_text) + "<font color=\"#D1A671\">" + yunshi.getToday().getColor() + "</font>"));
					content.setText(yunshi.getToday().getColor_content());
				} else if (i == 2) {
					icon.setImageResource(R.drawable.dramevex_ic_destiny_open_luck_number);
					titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.dramevex_destiny_analyze_open_luck_notify_lucky_number_text) + "<font color=\"#D1A671\">" + yunshi.getToday().getNum() + "</font>"));
					content.setText(yunshi.getToday().getNum_content());
				} else if (i == 3) {
					icon.setImageResource(R.drawable.dramevex_ic_destiny_open_luck_money);
					// The money row and the peach-flower row take getFang_wei and getDec from the
					// separate Cai_shen and Tao_hua objects, not from the day section.
					titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.dramevex_destiny_analyze_open_luck_notify_lucky_money_text) + "<font color=\"#D1A671\">" + yunshi.getCai_shen().getToday().getFang_wei() + "</font>"));
					content.setText(yunshi.getCai_shen().getToday().getDec());
				} else if (i == 4) {
					icon.setImageResource(R.drawable.dramevex_ic_destiny_open_luck_peach_flower);
					titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.dramevex_destiny_analyze_open_luck_notify_lucky_love_text) + "<font color=\"#D1A671\">" + yunshi.getTao_hua().getToday().getFang_wei() + "</font>"));
					content.setText(yunshi.getTao_hua().getToday().getDec());
				} else if (i == 5) {
					icon.setImageResource(R.drawable.dramevex_ic_destiny_open_luck_food);
					titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.dramevex_destiny_analyze_open_luck_notify_lucky_food_text) + "<font color=\"#D1A671\">" + yunshi.getToday().getFood() + "</font>"));
					content.setText(yunshi.getToday().getFood_content());
				}
				((ViewGroup) getRoot()).addView(view);
			}
		} else {
			// This mirrors the today loop step for step, with getTomorrow in place of getToday;
			// any change to one branch's rows needs the same change in the other.
			for (int i = 1; i <= 5; i++) {
				View view = inflate.inflate(R.layout.dramevex_item_open_luck_child_item, null);
				ImageView icon = view.findViewById(R.id.icon);
				TextView titile = view.findViewById(R.id.titile);
				TextView content = view.findViewById(R.id.content);
				if (i == 1) {
					icon.setImageResource(R.drawable.dramevex_ic_destiny_open_luck_color);
					titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.dramevex_destiny_analyze_open_luck_notify_lucky_color_text) + "<font color=\"#D1A671\">" + yunshi.getTomorrow().getColor() + "</font>"));
					content.setText(yunshi.getTomorrow().getColor_content());
				} else if (i == 2) {
					icon.setImageResource(R.drawable.dramevex_ic_destiny_open_luck_number);
					titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.dramevex_destiny_analyze_open_luck_notify_lucky_number_text) + "<font color=\"#D1A671\">" + yunshi.getTomorrow().getNum() + "</font>"));
					content.setText(yunshi.getTomorrow().getNum_content());
				} else if (i == 3) {
					icon.setImageResource(R.drawable.dramevex_ic_destiny_open_luck_money);
					titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.dramevex_destiny_analyze_open_luck_notify_lucky_money_text) + "<font color=\"#D1A671\">" + yunshi.getCai_shen().getTomorrow().getFang_wei() + "</font>"));
					content.setText(yunshi.getCai_shen().getTomorrow().getDec());
				} else if (i == 4) {
					icon.setImageResource(R.drawable.dramevex_ic_destiny_open_luck_peach_flower);
					titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.dramevex_destiny_analyze_open_luck_notify_lucky_love_text) + "<font color=\"#D1A671\">" + yunshi.getTao_hua().getTomorrow().getFang_wei() + "</font>"));
					content.setText(yunshi.getTao_hua().getTomorrow().getDec());
				} else if (i == 5) {
					icon.setImageResource(R.drawable.dramevex_ic_destiny_open_luck_food);
					titile.setText(Html.fromHtml(getRoot().getContext().getResources().getString(R.string.dramevex_destiny_analyze_open_luck_notify_lucky_food_text) + "<font color=\"#D1A671\">" + yunshi.getTomorrow().getFood() + "</font>"));
					content.setText(yunshi.getTomorrow().getFood_content());
				}
				((ViewGroup) getRoot()).addView(view);
			}
		}

	}
}
