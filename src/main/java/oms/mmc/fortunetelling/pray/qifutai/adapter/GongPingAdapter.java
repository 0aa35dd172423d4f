package oms.mmc.fortunetelling.pray.qifutai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;

/**
 * The prayer hall shop's offering list (QifuMallFragment): each row is a group of offering ids
 * (three a row, one a row for type 7), drawn in the row layout of the tab's type. Each column's
 * image carries the row position as its tag, and a tap goes to the click listener, which maps the
 * row and the image id back to the offering.
 */
public class GongPingAdapter extends BaseAdapter {

    public static final int[] IMAGE_IDS = {R.id.dramevex_qifutai_gongping_iv1,
            R.id.dramevex_qifutai_gongping_iv2, R.id.dramevex_qifutai_gongping_iv3};

    public final Context context;
    public final int layoutId;
    public final int type;
    public final List<Integer[]> rows = new ArrayList<>();
    public View.OnClickListener clickListener;

    public GongPingAdapter(Context context, int layoutId, int type) {
        this.context = context;
        this.layoutId = layoutId;
        this.type = type;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setData(List<Integer[]> data) {
        rows.clear();
        if (data != null) {
            rows.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Integer[] getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Layout of the given row; the special adapter gives its first rows another one. */
    public int getRowLayout(int position) {
        return layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layout = getRowLayout(position);
        View view = convertView;
        if (view == null || !Integer.valueOf(layout).equals(view.getTag(R.id.dramevex_qifutai_gongping_listview))) {
            view = LayoutInflater.from(context).inflate(layout, parent, false);
            view.setTag(R.id.dramevex_qifutai_gongping_listview, layout);
        }
        Integer[] row = rows.get(position);
        for (int column = 0; column < IMAGE_IDS.length; column++) {
            ImageView image = view.findViewById(IMAGE_IDS[column]);
            if (image == null) {
                continue;
            }
            Integer id = column < row.length ? row[column] : null;
            GongPing gongPing = id == null ? null : QifutaiDbUtil.queryGongPingById(id);
            if (gongPing == null || gongPing.getId() == null || gongPing.getId() == 0) {
                // A short last row (or an id no longer stored) leaves its column blank and untappable.
                image.setVisibility(View.INVISIBLE);
                image.setOnClickListener(null);
                continue;
            }
            image.setVisibility(View.VISIBLE);
            image.setTag(position);
            ImageLoader2.getInstance().displayImage(context, gongPing.getUrl(), image, R.drawable.dramevex_qifutai_plate_empty);
            image.setOnClickListener(clickListener);
        }
        return view;
    }
}
