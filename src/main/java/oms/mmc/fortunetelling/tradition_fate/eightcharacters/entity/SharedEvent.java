package oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity;

/**
 * The share button of a paged BaZi screen was tapped: position is the page shown, so only that
 * page's fragment shares.
 */
public class SharedEvent {

    private final int position;

    public SharedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
