package app.sidesheet;

/**
 * State values are not contiguous, so callers must compare against the constants rather than
 * ranges.
 */
public interface SideSheetHost<C extends SideSheetCallback> {
    /** Indicates that the side sheet is expanded. */
    public static final int STATE_EXPANDED = 3;

    /** Indicates that the side sheet is hidden. */
    public static final int STATE_HIDDEN = 5;

    /** Indicates that the side sheet is in transition to its current state. */
    public static final int STATE_SETTLING = 2;

    /** Indicates that the side sheet is being dragged. */
    public static final int STATE_DRAGGING = 1;

    /** The side sheet is attached to the right edge. */
    public static final int EDGE_RIGHT = 0;

    /* Gets current state of the host. */
    public int getState();

    /**
     * Updates the sheet's state.
     *
     * @param state One of {@link #STATE_DRAGGING}, {@link #STATE_SETTLING}, {@link #STATE_EXPANDED}
     *     or {@link #STATE_HIDDEN}.
     */
    void setState(int state);

    /** Adds a callback to be notified of side sheet events. */
    void addCallback(C callback);

    /** Removes a previously added callback. */
    void removeCallback(C callback);
}
