package oms.mmc.fortunetelling.baselibrary.data;

/** Hands out the one DataLoader. */
public class DataLoaderProvider {

    private static final DataLoader LOADER = new DataLoader();

    public static DataLoader getLoader() {
        return LOADER;
    }
}
