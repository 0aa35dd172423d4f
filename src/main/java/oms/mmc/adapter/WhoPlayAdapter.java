package oms.mmc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * The "who else played" gallery: one cell per player name, with the player's avatar from the
 * bitmap map (keyed by position) once it has been downloaded.
 */
public class WhoPlayAdapter extends BaseAdapter {
	private final Context context;
	private final Map<Integer, Bitmap> bitmaps;
	private final String[] names;

	public WhoPlayAdapter(Context context, Map<Integer, Bitmap> bitmaps, String[] names) {
		this.context = context;
		this.bitmaps = bitmaps;
		this.names = names;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout cell = new LinearLayout(context);
		cell.setOrientation(LinearLayout.VERTICAL);
		cell.setGravity(Gravity.CENTER_HORIZONTAL);
		ImageView avatar = new ImageView(context);
		Bitmap bitmap = bitmaps.get(position);
		if (bitmap != null) {
			avatar.setImageBitmap(bitmap);
		}
		cell.addView(avatar);
		TextView name = new TextView(context);
		name.setText(names[position]);
		cell.addView(name);
		return cell;
	}
}
