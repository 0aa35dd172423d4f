/*
 * Maps an item to a derived object and to a class.
 */
package ui.adapter;

public interface ProviderIndex {
    public abstract Object onFlattenItem(Object item);

    public abstract Class onFlattenClass(Object item);
}
