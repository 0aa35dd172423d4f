package dailytask;

import android.view.View;
import android.widget.TextView;

import app.multitype.BaseViewHolder;

/**
 * Row holder of the daily task list: the row's views are set through their ids.
 */
public class TaskViewHolder extends BaseViewHolder {

    public TaskViewHolder(View itemView) {
        super(itemView);
    }

    public void setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
    }

    public void setButtonBackgroundResource(int id, int resId) {
        getView(id).setBackgroundResource(resId);
    }

    public void setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}
