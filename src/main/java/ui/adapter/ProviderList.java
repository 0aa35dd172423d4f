package ui.adapter;

import java.util.ArrayList;

import recycler.base.ItemBinder;

/**
 * A registry of item binders by item class, kept as two parallel lists: a class's index is its
 * view type. Registering a class again replaces its binder in place.
 */
public class ProviderList implements ProviderRegistry {

    public final ArrayList<Class<?>> contents = new ArrayList<>();
    public final ArrayList<ItemBinder> providers = new ArrayList<>();

    @Override
    public void register(Class<?> cls, ItemBinder provider) {
        int index = contents.indexOf(cls);
        if (index >= 0) {
            providers.set(index, provider);
        } else {
            contents.add(cls);
            providers.add(provider);
        }
    }

    @Override
    public int indexOf(Class<?> cls) {
        return contents.indexOf(cls);
    }

    @Override
    public ArrayList<ItemBinder> getProviders() {
        return providers;
    }

    @Override
    public ItemBinder getProviderByIndex(int index) {
        return providers.get(index);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ItemBinder> T getProviderByClass(Class<?> cls) {
        int index = indexOf(cls);
        return index < 0 ? null : (T) providers.get(index);
    }

    @Override
    public void onDestroy() {
        contents.clear();
        providers.clear();
    }

    @Override
    public ArrayList<Class<?>> getContents() {
        return contents;
    }
}
