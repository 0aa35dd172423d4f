package app.module.home.tab;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.core.main.base.listener.AdapterItemClickListener;
import image.ImageLoader;
import oms.mmc.fortunetelling.corelibrary.bean.MainBottomTabBean;

/**
 * The main screen's bottom tab bar: one cell a tab (icon over title). The checked tab shows its
 * checked icon and a red title; an icon URL from the online tab data replaces the built-in icon.
 * A tap reports the cell to the click listener, which decides whether the tab gets checked.
 */
public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabHolder> {
    private static final int COLOR_CHECKED = 0xFFE4393C;
    private static final int COLOR_NORMAL = 0xFF666666;

    private final Context context;
    private final List<MainBottomTabBean> tabs;
    private int checkPosition = -1;
    private AdapterItemClickListener listener;

    public TabAdapter(Context context, List<MainBottomTabBean> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    public void setCheckPosition(int position, boolean refresh) {
        checkPosition = position;
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    public void setAdapterItemOnClickListener(AdapterItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(parent.getContext());
        int size = (int) (24 * parent.getResources().getDisplayMetrics().density);
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView title = new TextView(parent.getContext());
        title.setTextSize(11);
        title.setGravity(Gravity.CENTER);
        cell.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TabHolder(cell, icon, title);
    }

    @Override
    public void onBindViewHolder(@NonNull final TabHolder holder, int position) {
        MainBottomTabBean tab = tabs.get(position);
        boolean checked = position == checkPosition;
        holder.title.setText(tab.getTitle());
        holder.title.setTextColor(checked ? COLOR_CHECKED : COLOR_NORMAL);
        String url = checked ? tab.getCheckIconUrl() : tab.getNormalIconUrl();
        Integer res = checked ? tab.getDefaultCheckIcon() : tab.getDefaultNormalIcon();
        if (!TextUtils.isEmpty(url) && context instanceof Activity) {
            ImageLoader.getInstance().loadUrlImage((Activity) context, url, holder.icon, res == null ? 0 : res);
        } else if (res != null && res != 0) {
            holder.icon.setImageResource(res);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tabs == null ? 0 : tabs.size();
    }

    public static class TabHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        TabHolder(View itemView, ImageView icon, TextView title) {
            super(itemView);
            this.icon = icon;
            this.title = title;
        }
    }
}
