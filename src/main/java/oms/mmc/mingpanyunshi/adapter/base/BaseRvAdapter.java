/*
 * A RecyclerView adapter that passes view-type lookup, holder creation and binding to an
 * AdapterDelegatesManager over one item list. On construction it asks the subclass for its
 * template-to-class map and creates each delegate reflectively with the context and the template
 * key. After each bind it attaches click and long-click handlers if a touch listener is set.
 */
package oms.mmc.mingpanyunshi.adapter.base;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oms.mmc.mingpanyunshi.model.base.Item;
import oms.mmc.mingpanyunshi.widget.recyclerview.AdapterDelegatesManager;
import oms.mmc.mingpanyunshi.widget.recyclerview.base.BaseAdapterDelegate;

public abstract class BaseRvAdapter extends RecyclerView.Adapter {
    
    private Context context;
    private AdapterDelegatesManager<List<Item>> delegatesManager;
    private List<Item> items;
    private Map<Integer, Class> tplClassMap;
    
    /**
     * Package-private and checked at bind time, so holders bound before it was set get no handlers
     * until they are bound again.
     */
    OnItemTouchListener mOnItemTouchListener;
    
    public BaseRvAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        init(items);
    }
    
    public BaseRvAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
        init(items);
    }
    
    // 通过反射以 (Context, int) 构造器为每个模板创建对应的 delegate
    private void addItemDelegates(AdapterDelegatesManager delegatesManager, Map<Integer, Class> tplMap) {
        try {
            for (Map.Entry<Integer, Class> entry : tplMap.entrySet()) {
                int tpl = entry.getKey();
                Class tplCls = entry.getValue();
                // Requires a declared (Context, int) constructor, and setAccessible lets a
                // non-public one be used. The catch sits outside the loop, so any exception ends
                // registration of the remaining entries and is only printed.
                Constructor c = tplCls.getDeclaredConstructor(Context.class, int.class);
                c.setAccessible(true);
                delegatesManager.addDelegate((BaseAdapterDelegate) c.newInstance(getContext(), tpl));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void addDataAndNotify(List<Item> addItems) {
        // Appends to whatever list is currently held, which may be the caller's own list from the
        // constructor or from setDataAndNotify; notifyDataSetChanged refreshes every row, not only
        // the new range.
        items.addAll(addItems);
        notifyDataSetChanged();
    }

    /**
     * 获取上下文
     */
    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }
    
    private void init(List<Item> items) {
        delegatesManager = new AdapterDelegatesManager<>();
        // Calls the abstract method during construction, before the subclass's instance fields are
        // initialised.
        tplClassMap = onGetTplClass();
        addItemDelegates(delegatesManager, tplClassMap);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
        setListener(holder);
    }
    
    public abstract Map<Integer, Class> onGetTplClass();
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return delegatesManager.onCreateViewHolder(viewGroup, viewType);
    }
    
    private void setListener(final RecyclerView.ViewHolder holder) {
        if (mOnItemTouchListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind, so it
                    // reflects any moves since binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemTouchListener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemTouchListener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the framework may also
                    // deliver a click when the press ends.
                    return false;
                }
            });
        }
    }
    
    public void setDataAndNotify(List<Item> items) {
        // Replaces the reference rather than copying, so the adapter then shares the caller's
        // list.
        this.items = items;
        notifyDataSetChanged();
    }
    
    public void setOnItemTouchListener(OnItemTouchListener l) {
        mOnItemTouchListener = l;
    }
    
    public interface OnItemTouchListener {
        void onItemClick(View childView, int position);
        
        void onItemLongClick(View childView, int position);
    }
}
