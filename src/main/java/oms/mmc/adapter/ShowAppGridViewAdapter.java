/*
 * Fills grid cells from the static mList, which every instance shares. Each entry is a map that
 * holds a name under "AppName" and a Drawable under "plugIcon". Each cell is also skinned with an
 * icon background and a text color, read from an ini file and an image in the app's private theme
 * folder that the "Skin" preferences name. The background and color are cached in fields and read
 * again only when the cache is empty or the skin-change flag was set when the adapter was built.
 */
package oms.mmc.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import oms.mmc.fortunetelling.R;
import oms.mmc.util.IniReader;

/**
 * 应用列表的adapter
 *
 */
public class ShowAppGridViewAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	public final static String TITLE = "title";
	public final static String PLUG_ICON = "plugIcon";
	public final static String ICON = "icon";
	private final static  String PACKAGE_NAME = "PackageName";
	private final static  String APP_NAME = "AppName";
	public static List<? extends Map<String, ?>> mList;
	private Context context;
	private Drawable iconBgDrawable;
	private int textColor;
	private SharedPreferences skinSP;
	private boolean isSkinChange;
	public ShowAppGridViewAdapter(Context c,int sortId) {
		mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		context = c;
		skinSP = context.getSharedPreferences("Skin",
				Context.MODE_PRIVATE);
		isSkinChange = skinSP.getBoolean("isSkinChange",
				false);
	}

	@Override
	public int getCount() {
		// A null list yields zero cells.
		return mList==null?0:mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the map entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null)
			convertView = mInflater.inflate(R.layout.show_app_list_item, null);

		TextView title = convertView.findViewById(R.id.appName);
		ImageView appIcon = convertView.findViewById(R.id.icon);
		ImageView view = convertView.findViewById(R.id.icon_new);
		title.setText((String) mList.get(position).get(APP_NAME));
		appIcon.setImageDrawable((Drawable)mList.get(position).get(PLUG_ICON));
		
		SharedPreferences skinSP = context.getSharedPreferences("Skin",
				Context.MODE_PRIVATE);
		String packageName = context.getPackageName();
		String fileName = skinSP.getString("skinIni",
				"common.ini");
		String themePatchName = skinSP.getString(
				"skinName", "common");
		try {
			
				// isSkinChange is read once in the constructor. When it is true, the ini file is
				// reread on every getView call; otherwise only the first cell loads it.
				if (iconBgDrawable == null || isSkinChange) {
					IniReader iniReader = new IniReader(
							"/data/data/" + packageName + "/FortuneTelling/theme/" + fileName);
					String picName = iniReader.getValue("Index", "icon_bg");
					iconBgDrawable = Drawable
							.createFromPath("/data/data/" + packageName + "/FortuneTelling/theme/"
									+ themePatchName + "/" + picName);
					// Parses the color as a decimal int. A non-numeric value throws
					// NumberFormatException, which the IOException handler below does not catch.
					textColor = Integer.valueOf(iniReader.getValue("Index",
							"itemTextColor"));
				}
				appIcon.setBackgroundDrawable(iconBgDrawable);
				title.setTextColor(textColor);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
