/*
 * Mutable record of one download: its source, target, byte counters and paused, canceled and
 * completed flags, plus listeners for it.
 */
package com.velviria.core.action.downloader.bizs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.filetask.FileTaskListener;

public class DownloadTask {
    public final List<DownloadListener> listeners = new ArrayList<>();
    public String tag;
    public String baseUrl;
    public String fileName;
    public String dirPath;
    public FileTaskListener callback;

    public int state;

    public String realUrl;
    public String mimeType;

    public File targetFile;
    public List<MingPanAdapter> threads;

    public int totalBytes;
    public int currentBytes;

    public boolean paused;
    public boolean canceled;
    public boolean completed;
    public String cookie;
    public String sourceName;

    /**
     * Synchronized on the task so concurrent listener changes don't interleave; duplicates are
     * allowed, and removal drops only the first equal entry.
     */
    public synchronized void addListener(DownloadListener listener) {
        this.listeners.add(listener);
    }

    public synchronized void removeListener(DownloadListener listener) {
        this.listeners.remove(listener);
    }
}
