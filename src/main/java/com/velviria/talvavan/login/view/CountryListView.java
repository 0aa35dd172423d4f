/*
 * Shows a titled list of region names. initView inflates the layout, fixes the title to "所在地区" and
 * finds the ListView. setItems wraps a string array in CountryAdapter, and setItemClick attaches a
 * click listener to the list. Click positions index straight into the array passed to setItems,
 * because the adapter shows the items in array order.
 */
package com.velviria.talvavan.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velviria.talvavan.login.R;

public class CountryListView extends FrameLayout {

    public TextView titleView;
    public ListView listView;
    /**
     * The adapter reads from this same array reference; only a new setItems call installs a new
     * adapter.
     */
    public String[] items;

    public CountryListView(Context context) {
        super(context);
        initView();
    }

    public CountryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CountryListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor runs this, so titleView and listView are non-null once construction
     * finishes.
     */
    public final void initView() {
        View.inflate(getContext(), R.layout.talvavan_country_list_sheet_view, this);
        titleView = findViewById(R.id.talvavan_country_list_title);
        titleView.setText("所在地区");
        listView = findViewById(R.id.talvavan_country_list_view);
    }

    public void setItemClick(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * items must be non-null, because the adapter's getCount reads its length.
     */
    public void setItems(String[] items) {
        this.items = items;
        listView.setAdapter(new CountryAdapter(getContext(), this.items));
    }

    /**
     * Kept in the row's tag so a recycled row reuses its TextView without another findViewById.
     */
    public static class ViewHolder {

        public TextView titleView;
    }

    public static class CountryAdapter extends BaseAdapter {

        public Context context;
        public String[] items;

        public CountryAdapter(Context context, String[] items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public String getItem(int position) {
            return this.items[position];
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, e.g. the third item has id 2.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflating with a null parent means the row root's layout_ attributes are not
                // applied.
                view = LayoutInflater.from(context).inflate(R.layout.talvavan_country_sheet_list_item, null);
                holder.titleView = (TextView) view.findViewById(R.id.talvavan_login_country_item_tv);
                view.setTag(holder);
            } else {
                view = convertView;
                // This adapter has a single view type and tags every row it creates, so a recycled
                // convertView always carries a ViewHolder.
                holder = (ViewHolder) convertView.getTag();
            }
            holder.titleView.setText(getItem(position));
            return view;
        }
    }
}
