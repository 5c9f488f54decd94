package com.valrovel.statistics.entity;

/**
 * An advertising event (display or click) in the events list of a report.
 */
public class AdvertiseItem {

    private final int id;
    private final int value;
    /**
     * Seconds since the epoch.
     */
    private final long time;

    public AdvertiseItem(int id, int value, long time) {
        this.id = id;
        this.value = value;
        this.time = time;
    }
}
