package com.velviria.lamandys.liba_datapick.enums;

/**
 * Kind of a data-pick log entry, written into each entry's "log_type" field: a tracked event or a
 * user-info entry (first report, link, update).
 */
public enum LogType {
    TRACK("track"),
    INFO("info"),
    INFOLINK("infoLink"),
    INFOUPDATE("infoUpdate");

    private final String logType;

    LogType(String logType) {
        this.logType = logType;
    }

    public String getLogType() {
        return logType;
    }

    public boolean isTrack() {
        return this == TRACK;
    }

    public boolean isInfo() {
        return this == INFO;
    }

    public boolean isInfo_link() {
        return this == INFOLINK;
    }

    public boolean isInfo_update() {
        return this == INFOUPDATE;
    }
}
