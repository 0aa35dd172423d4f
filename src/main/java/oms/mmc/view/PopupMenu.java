package oms.mmc.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The title bar's drop-down menu of the old shell: a column of icon-and-text items under a small
 * triangle, each with its own click listener.
 */
public class PopupMenu {
	private final PopupWindow window;
	private final LinearLayout list;
	private final ImageView jiao;

	public interface OnMenuItemClickListener {
		void onClick(View item, PopupMenu popupMenu);
	}

	/** One menu item: id (its position), icon, text and click listener. */
	public static class PopupMenuDomain {
		public final int id;
		public final int iconRes;
		public final String text;
		public final OnMenuItemClickListener listener;

		public PopupMenuDomain(int id, int iconRes, String text, OnMenuItemClickListener listener) {
			this.id = id;
			this.iconRes = iconRes;
			this.text = text;
			this.listener = listener;
		}
	}

	public static class Builder {
		private final Context context;
		private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
		private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		private int[] location;
		private PopupMenuDomain[] domains = new PopupMenuDomain[0];

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setWidth(int width) {
			this.width = width;
			return this;
		}

		public Builder setHeight(int height) {
			this.height = height;
			return this;
		}

		public Builder setLocationInWindow(int[] location) {
			this.location = location;
			return this;
		}

		public Builder setPopupMenuDomains(PopupMenuDomain[] domains) {
			this.domains = domains;
			return this;
		}

		public PopupMenu create() {
			return new PopupMenu(this);
		}
	}

	private PopupMenu(Builder b) {
		Context context = b.context;
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		jiao = new ImageView(context);
		LinearLayout.LayoutParams jiaoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		jiaoParams.gravity = Gravity.RIGHT;
		root.addView(jiao, jiaoParams);
		list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		int itemHeight = b.domains.length == 0 || b.height < 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : b.height / b.domains.length;
		for (final PopupMenuDomain d : b.domains) {
			LinearLayout item = new LinearLayout(context);
			item.setOrientation(LinearLayout.HORIZONTAL);
			item.setGravity(Gravity.CENTER_VERTICAL);
			item.setId(d.id);
			ImageView icon = new ImageView(context);
			icon.setImageResource(d.iconRes);
			item.addView(icon);
			TextView text = new TextView(context);
			text.setText(d.text);
			item.addView(text);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (d.listener != null) {
						d.listener.onClick(v, PopupMenu.this);
					}
				}
			});
			list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
		}
		window = new PopupWindow(root, b.width, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setBackgroundDrawable(new ColorDrawable(0));
		window.setOutsideTouchable(true);
	}

	/** Sets the item list's background and the triangle above it. */
	public void setDrawableBgJ(int bgRes, int jiaoRes) {
		list.setBackgroundResource(bgRes);
		jiao.setImageResource(jiaoRes);
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		window.showAtLocation(parent, gravity, x, y);
	}

	public boolean isShowing() {
		return window.isShowing();
	}

	public void close() {
		window.dismiss();
	}
}
