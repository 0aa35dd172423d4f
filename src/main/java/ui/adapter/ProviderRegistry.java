/*
 * Contract that pairs classes with ItemBinder providers, reachable by class or by integer index,
 * lists the registered classes, and has an onDestroy teardown.
 */
package ui.adapter;

import java.util.ArrayList;

import recycler.base.ItemBinder;

/**
 * ProviderRegistry
 */
public interface ProviderRegistry {
    public abstract void register(Class<?> cls, ItemBinder provider);

    public abstract int indexOf(Class<?> cls);

    public abstract ArrayList<ItemBinder> getProviders();

    public abstract ItemBinder getProviderByIndex(int index);

    public abstract <T extends ItemBinder> T getProviderByClass(Class<?> cls);

    public abstract void onDestroy();

    public ArrayList<Class<?>> getContents();
}
