/*
 * Keeps a list of items for a RecyclerView and hands each item to an ItemBinder chosen by the
 * item's runtime class. getItemViewType turns that class into the binder's index in the registry.
 * onCreateViewHolder uses the index to fetch the binder, gives it this adapter and lets it inflate
 * the holder. onBindViewHolder looks the binder up again by class. Registration and lookup go to
 * the registry, which is either a new ProviderList or one passed in. Each class in the list must
 * be registered before layout, or indexOf throws.
 */
package app.adapter2;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.viewholder.DataViewHolder;
import ui.adapter.GlobalProviderPool;
import ui.adapter.ProviderIndex;
import ui.adapter.ProviderList;
import ui.adapter.ProviderRegistry;
import oms.mmc.multitype.ProviderNotFoundException;
import recycler.base.ItemBinder;
import recycler.base.LoadMoreAdapter;
import recycler.base.ViewItemAdapter;
import singleton.FortuneSingleton;
import singleton.NumerologySingleton;

/**
 * Description : 多类型列表适配器，按数据的 Class 分发给已注册的 ItemBinder
 */
public class MultiTypeAdapter<T> extends RecyclerView.Adapter<DataViewHolder> implements ProviderIndex, ProviderRegistry {
    //列表数据
    public final List<T> items;
    //数据 Class 与 ItemBinder 的注册表
    public ProviderRegistry registry;

    //构造方法
    public MultiTypeAdapter(List<T> items) {
        // The list is stored by reference, not copied, so later changes the caller makes to it
        // reach the adapter without any notify call.
        this.registry = new ProviderList();
        this.items = items;
    }

    public MultiTypeAdapter(List<T> items, ProviderRegistry registry) {
        this.registry = registry;
        this.items = items;
    }


    //追加数据
    public void add(List<T> itemList) {
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    //把全局池中本适配器尚未注册的类型注册进来
    public void applyGlobalMultiTypePool() {
        // The pool's classes and binders are read as parallel lists at the same index i. Classes
        // this adapter already has are skipped, so binders registered locally are kept over global
        // ones.
        for (int i = 0; i < GlobalProviderPool.getContents().size(); i++) {
            Class<?> clazz = GlobalProviderPool.getContents().get(i);

            ItemBinder<?, ?> binder = GlobalProviderPool.getProviders().get(i);
            if (!getContents().contains(clazz)) {
                register(clazz, binder);
            }
        }
    }

    //清空一维数组
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    //越界时返回 null
    public T get(int position) {
        // A position at or past the size, for example 5 on a five-item list, returns null instead
        // of throwing.
        if (items.size() <= position) return null;
        return items.get(position);
    }

    @Override
    public ArrayList<Class<?>> getContents() {
        return registry.getContents();
    }

    public List<T> getItem() {
        return items;
    }

    //获取一维数组长度
    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The view type is the registry index of the item's class. An unregistered class throws
        // ProviderNotFoundException here, during layout.
        return indexOf(onFlattenClass(items.get(position)));
    }


    @SuppressWarnings("unchecked")
    @Override
    public <T extends ItemBinder> T getProviderByClass(Class<?> clazz) {
        return registry.getProviderByClass(clazz);
    }

    @Override
    public ItemBinder<?, ?> getProviderByIndex(int index) {
        return registry.getProviderByIndex(index);
    }

    @Override
    public ArrayList<ItemBinder> getProviders() {
        return registry.getProviders();
    }

    public int index(T content) {
        return items.indexOf(content);
    }

    //未注册的类型抛出 ProviderNotFoundException
    @Override
    public int indexOf(Class<?> clazz) throws ProviderNotFoundException {
        int index = registry.indexOf(clazz);
        // Turning a negative index into an exception means a view type is never negative, so
        // onCreateViewHolder never asks for index -1.
        if (index < 0) {
            throw new ProviderNotFoundException(clazz);
        }
        return index;
    }

    @Override
    public void onDestroy() {
        items.clear();
        registry.onDestroy();
    }

    @SuppressWarnings("rawtypes")
    @NonNull
    @Override
    public Class onFlattenClass(@NonNull Object item) {
        // The exact runtime class is the lookup key for both the view type and the binding.
        return item.getClass();
    }

    @Override
    public Object onFlattenItem(@NonNull Object item) {
        return item;
    }

    public void refresh(List<T> itemList) {
        items.clear();
        // A null or empty list leaves the adapter empty. It still notifies, so rows shown before
        // are cleared.
        if (itemList != null && itemList.size() > 0) {
            items.addAll(itemList);
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void register(@NonNull Class<?> clazz, ItemBinder binder) {
        registry.register(clazz, binder);
    }

    public void registerAll(ProviderList list) {
        // Contents and providers of the given list are paired by index, the same way as in the
        // global pool.
        for (int i = 0; i < list.getContents().size(); i++) {
            registry.register(list.getContents().get(i), list.getProviders().get(i));
        }
    }

    public void registerAnimLoadMore() {
        register(NumerologySingleton.class, new LoadMoreAdapter());
    }


    public void registerPure(@LayoutRes int layoutId) {
        register(FortuneSingleton.class, new ViewItemAdapter(layoutId));
    }

    //越界时只打日志，不删除
    public void remove(int index) {
        // An index past the end is only logged. The list is unchanged and no notify call is made.
        if (index >= items.size()) {
            Log.i("LIB_LOG_TAG", "超出范围-->" + index);
            return;
        }
        items.remove(index);
        notifyDataSetChanged();
    }

    public int size() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
        Object item = items.get(position);
        // The binder is found again by class rather than by view type. Both paths resolve through
        // the same registry.
        getProviderByClass(onFlattenClass(item)).onBindViewHolder(holder, onFlattenItem(item), position);
    }

    public LayoutInflater inflater;

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created once from the first parent's context and reused for every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        //viewType 即 ItemBinder 在注册表中的下标
        ItemBinder<?, ?> providerByIndex = getProviderByIndex(viewType);
        // Each binder is given this adapter before it creates a holder.
        providerByIndex.setAdapter(this);
        return providerByIndex.onCreateViewHolder(inflater, parent);
    }

    public void registerPure(View view) {
        register(FortuneSingleton.class, new ViewItemAdapter(view));
    }

    public void add(int position, T files) {
        // A position equal to the size appends at the end. Other out-of-range positions are
        // ignored without a log.
        if (position >= 0 && position <= items.size()) {
            items.add(position, files);
            notifyDataSetChanged();
        }
    }

    public void remove(T files) {
        // Matching uses equals, and only the first equal item is removed.
        int index = items.indexOf(files);
        if (index == -1) return;
        remove(index);
    }

    public void add(T files) {
        items.add(files);
        notifyDataSetChanged();
    }
}
