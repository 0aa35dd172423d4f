package app.store;

import java.util.List;

import app.database.EmptyCheckable;

/**
 * Base for the hehun store, which must supply both emptiness checks; isListNoEmpty is true only
 * for a non-null list holding elements.
 */
public abstract class BaseHehunStore implements EmptyCheckable {
    @Override
    public abstract boolean isEmpty();

    @Override
    public abstract boolean isNoHaveData();

    @Override
    public boolean isListNoEmpty(List list) {
        return list != null && !list.isEmpty();
    }
}
