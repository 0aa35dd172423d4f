/*
 * Gives RecyclerView item binders a shared base that builds view holders either by inflating a
 * layout id or by reusing one fixed view. On every bind it wires click and long-click callbacks,
 * runs a subclass hook, then fills the holder unless the subclass opts out. Listeners live in
 * public fields with setters, so they can change after construction. The bound click handlers read
 * those fields at click time, not at bind time.
 */
package recycler.base;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.listener.ItemCallback;
import app.listener.OnItemClickListener;
import app.listener.OnItemLongClickListener;
import app.viewholder.DataViewHolder;

public abstract class BaseItemAdapter<T, VH extends DataViewHolder<T>>
        extends ItemBinder<T, VH> implements View.OnClickListener{

    /**
     * Used as the holder's root only while layoutId is still ~0.
     */
    public View itemView;

    // ~0 means no layout is set and the fixed itemView is used instead
    public int layoutId = ~0;
    public ItemCallback bridgeListener;
    public OnItemClickListener<T> itemClickListener;
    public OnItemLongClickListener<T> longClickListener;


    /**
     * Leaves layoutId at ~0, so holders are built around the given view.
     */
    public BaseItemAdapter(View view, ItemCallback callback) {
        this.itemView = view;
        this.bridgeListener = callback;
    }

    public BaseItemAdapter(int layout, ItemCallback callback) {
        this(layout, callback, null, null);
    }

    public BaseItemAdapter(int layout, OnItemClickListener<T> listener) {
        this(layout, null, listener, null);
    }

    public BaseItemAdapter(int layout, OnItemLongClickListener<T> longClickListener) {
        this(layout, null, null, longClickListener);
    }

    public BaseItemAdapter(int layout, OnItemClickListener<T> itemClickListener,
                           OnItemLongClickListener<T> longClickListener) {
        this(layout, null, itemClickListener, longClickListener);
    }

    public BaseItemAdapter(int layout) {
        this(layout, null, null, null);
    }

    public BaseItemAdapter(View itemView) {
        this.itemView = itemView;
    }


    /**
     * Every layout-based constructor ends here; passing ~0 as layout falls through to the itemView
     * path, where itemView is null and creation throws.
     */
    public BaseItemAdapter(int layout, ItemCallback bridgeListener, OnItemClickListener<T> itemClickListener,
                           OnItemLongClickListener<T> longClickListener) {
        this.layoutId = layout;
        this.bridgeListener = bridgeListener;
        this.itemClickListener = itemClickListener;
        this.longClickListener = longClickListener;
    }

    public abstract VH createViewHolder(View itemView);

    /**
     * New listeners are attached on each bind because they capture this item and position; the
     * null checks run at click time, so a listener set later still works.
     */
    public void bindClickListeners(VH holder, T item, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, item, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(v, item, position);
                }
                // Returning false leaves the long press unconsumed, so Android can still deliver
                // the regular click when the finger lifts.
                return false;
            }
        });
    }

    /**
     * Subclasses return false to skip holder.initData while still getting the listeners and
     * onBindItem.
     */
    public boolean shouldInitData(VH holder, T item, int position) {
        return true;
    }

    public void onBindItem(VH holder, T item, int position) {

    }

    /**
     * Logs when no callback was set but still returns null, so callers must check.
     */
    public ItemCallback getPABridgeListener() {
        if (null == bridgeListener) {
            Log.i("LIB_LOG_TAG", "获取的PABridgeListener为空");
        }
        return bridgeListener;
    }

    @Override
    public final void onBindViewHolder(VH holder, @NonNull T item, int position) {
        // Listeners and onBindItem run before the opt-out check, so both happen even when
        // shouldInitData returns false.
        bindClickListeners(holder, item, position);
        onBindItem(holder, item, position);
        if (!shouldInitData(holder, item, position)) {
            return;
        }
        holder.initData(item);
    }

    @Override
    public final VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (layoutId != ~0) {
            // Each holder gets its own inflated view; attachToRoot false uses parent only for
            // layout params and leaves adding the view to RecyclerView.
            View itemView = inflater.inflate(layoutId, parent, false);
            return createViewHolder(itemView);
        }

        if (this.itemView == null) throw new IllegalArgumentException("layoutId和itemView都为空，请在" +
                "构造方法中设置其中一个");
        return createViewHolder(this.itemView);
    }

    @Override
    public final void onClick(View v) {
        // Relies on setOnClickListener having stored the holder as the view's tag; the cast is
        // unchecked.
        onClick(v, (VH) v.getTag());
    }

    public void onClick(View view, VH viewHolder) {

    }

    public void setBridgeListener(ItemCallback bridgeListener) {
        this.bridgeListener = bridgeListener;
    }

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLongClickListener(OnItemLongClickListener<T> longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setOnClickListener(View view, VH viewHolder) {
        // Makes this adapter the view's click handler and stores the holder in the tag so
        // onClick(View, VH) receives it, replacing any earlier tag.
        view.setOnClickListener(this);
        view.setTag(viewHolder);
    }
}
