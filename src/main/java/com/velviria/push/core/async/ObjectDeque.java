package com.velviria.push.core.async;

import java.util.ArrayDeque;

/**
 * The waiting queue of the serial executor: a deque sized for its capacity.
 */
public class ObjectDeque<E> extends ArrayDeque<E> {

    public ObjectDeque(int capacity) {
        super(Math.max(capacity, 1));
    }
}
