package com.valrovel.statistics.entity;

/**
 * A normal event in the events list of a report.
 */
public class NormalItem {

    private final int id;
    private final int value;
    /**
     * Seconds since the epoch.
     */
    private final long time;

    public NormalItem(int id, int value, long time) {
        this.id = id;
        this.value = value;
        this.time = time;
    }
}
