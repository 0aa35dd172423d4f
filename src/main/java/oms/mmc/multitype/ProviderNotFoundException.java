package oms.mmc.multitype;

/**
 * Thrown when a list item's class has no registered item binder.
 */
public class ProviderNotFoundException extends RuntimeException {

    public ProviderNotFoundException(Class<?> clazz) {
        super("Do you have registered the provider for " + clazz.getSimpleName() + ".class in the adapter/pool?");
    }
}
