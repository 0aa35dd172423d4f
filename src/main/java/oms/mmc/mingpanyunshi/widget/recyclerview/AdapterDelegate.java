package oms.mmc.mingpanyunshi.widget.recyclerview;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * One view type of a delegating adapter. T is the whole data source rather than a single item, so
 * implementations look up their item by position.
 */
public interface AdapterDelegate<T> {
    /**
     * Returns the viewType handled by this AdapterDelegate.
     *
     * @return the ViewType used to resolve the correct AdapterDelegate
     */
    int getItemViewType();

    /**
     * Returns true if the respective position is for this AdapterDelegate.
     *
     * @param items    the datasource
     * @param position in the datasource
     * @return true if the respective position is for this AdapterDelegate
     */
    boolean isForViewType(T items, int position);

    /**
     * Creates a new ViewHolder for the RecyclerView
     *
     * @param parent the ViewGroup for the ViewHolder
     * @return the created ViewHolder
     */
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    /**
     * Binds the data from the datasource to the ViewHolder.
     *
     * @param items    the datasource
     * @param position in the datasource
     * @param holder   the ViewHolder to bind
     */
    void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder);

}
