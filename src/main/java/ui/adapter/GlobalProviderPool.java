/*
 * Keeps one static ProviderList and forwards each registry call to it through getPool, so all
 * callers share a single mapping of classes to ItemBinder providers, reachable by class or by
 * index. pool is public and not final, so reassigning it redirects every later call.
 */
package ui.adapter;

import java.util.ArrayList;

import recycler.base.ItemBinder;

/**
 * GlobalProviderPool.
 */
public class GlobalProviderPool {

    static public ProviderList pool = new ProviderList();

    static public ProviderList getPool() {
        return pool;
    }

    static public void register(Class<?> cls, ItemBinder provider) {
        getPool().register(cls, provider);
    }

    static public int indexOf(Class<?> cls) {
        return getPool().indexOf(cls);
    }

    static public ArrayList<ItemBinder> getProviders() {
        return getPool().getProviders();
    }

    static public ItemBinder getProviderByIndex(int index) {
        return getPool().getProviderByIndex(index);
    }

    static public <T extends ItemBinder> T getProviderByClass(Class<?> cls) {
        return getPool().getProviderByClass(cls);
    }

    public static ArrayList<Class<?>> getContents() {
        return getPool().getContents();
    }
}
