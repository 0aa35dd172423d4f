package oms.mmc.fortunetelling.baselibrary.viewholder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The row holder of CommonAdapter: inflates the row layout once per row view, keeps itself in the
 * view's tag, and caches the child views looked up by id.
 */
public class CommonViewHolder {

    public final View convertView;
    public int position;
    private final SparseArray<View> views = new SparseArray<>();

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.convertView.setTag(this);
    }

    /** The holder kept in convertView, or a new one with a freshly inflated row. */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null || !(convertView.getTag() instanceof CommonViewHolder)) {
            return new CommonViewHolder(context, parent, layoutId, position);
        }
        CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
