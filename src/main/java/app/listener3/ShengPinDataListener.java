package app.listener3;

/**
 * Declares a single no-argument callback for ShengPin data changes.
 */
public interface ShengPinDataListener {
    void onShengPinDataChanged();
}
