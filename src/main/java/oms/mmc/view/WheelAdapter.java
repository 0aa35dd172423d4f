package oms.mmc.view;

/**
 * The items of the old-style WheelView: how many there are, the text of each, and the longest
 * text's length.
 */
public interface WheelAdapter {
    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();
}
