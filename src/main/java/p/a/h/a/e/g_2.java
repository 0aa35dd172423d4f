package p.a.h.a.e;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The older BaZi plugin's list adapter base (the name its adapters import): the subclass names
 * each position's row layout in a(position) and fills the row from its item in convertData; the
 * list it is given is shown as it stands, so items added to it later show on the next refresh.
 */
public abstract class g_2<T> extends RecyclerView.Adapter<h_2> {

    /** The screen the rows are shown in. */
    public Activity a_5;
    public List<T> data;

    public g_2(Activity context, List<T> data) {
        this.a_5 = context;
        this.data = data;
    }

    /** The row layout of this position. */
    public abstract int a(int position);

    public abstract void convertData(h_2 holder, T item, int position);

    @Override
    public int getItemViewType(int position) {
        return a(position);
    }

    @Override
    public h_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new h_2(LayoutInflater.from(a_5).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(h_2 holder, int position) {
        convertData(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
