/*
 * Defines the contract for a binder that creates and fills view holders for one item type C. It
 * also keeps a reference to the hosting RecyclerView adapter.
 */
package recycler.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.viewholder.DataViewHolder;

public abstract class ItemBinder<C, V extends DataViewHolder> {


    /**
     * Null until setAdapter is called.
     */
    public RecyclerView.Adapter adapter;
    @NonNull
    public abstract  V onCreateViewHolder(LayoutInflater inflater,
                                             ViewGroup parent);

    public abstract void onBindViewHolder(@NonNull V holder, @NonNull C item,
                                int position);

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

}
