/*
 * Adapter that hands row creation, update and release to an ItemViewCallback, and stores a holder
 * under a tag key so recycled rows can be recognized.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.R;

public class CallbackListAdapter<T> extends DataListAdapter<T> {

    public static class ViewHolder {
        public View view;
    }

    public CallbackListAdapter(LayoutInflater inflater, ItemViewCallback<T> callback) {
        super(inflater, callback);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view is reused only if it carries this adapter's holder tag; otherwise a
        // fresh view is created and updated at once.
        if (convertView == null || !(convertView.getTag(R.id.tag_holder_default) instanceof ViewHolder)) {
            holder = new ViewHolder();
            convertView = callback.onCreateView(inflater, position, getItem(position));
            holder.view = convertView;
            convertView.setTag(R.id.tag_holder_default, holder);
            callback.onUpdateView(holder.view, position, getItem(position));
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.tag_holder_default);
            // A reused row is first released with the item at the new position, then updated with
            // that same item.
            callback.onReleaseView(convertView, getItem(position));
            callback.onUpdateView(holder.view, position, getItem(position));
        }
        return convertView;
    }

}
