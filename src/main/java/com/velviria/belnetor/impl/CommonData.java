package com.velviria.belnetor.impl;

/**
 * Shared constants of the feng-shui (compass) pages.
 */
public class CommonData {

    /** The eight compass directions, clockwise from north. */
    public enum FangXiang {
        NORTH, NORTH_EAST, EAST, SOUTH_EAST, SOUTH, SOUTH_WEST, WEST, NORTH_WEST
    }
}
