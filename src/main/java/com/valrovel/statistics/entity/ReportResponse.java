package com.valrovel.statistics.entity;

/**
 * Reply of a statistics report call; code 0 means the events were taken.
 */
public class ReportResponse {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
