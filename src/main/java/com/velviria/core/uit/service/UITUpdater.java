package com.velviria.core.uit.service;

/**
 * Marks a component that sends the "update in times" broadcast (com.velviria.action.ACTION_UPDATE_IN_TIMES).
 */
public interface UITUpdater {
}
