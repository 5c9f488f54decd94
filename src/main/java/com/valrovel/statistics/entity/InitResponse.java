/*
 * Carries the init reply's code and message and a nested Data holding the installId; all fields
 * are private and exposed only through getters.
 */
package com.valrovel.statistics.entity;

/**
 * Reply of the statistics init call.
 */
public class InitResponse {

    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String installId;

        public String getInstallId() {
            return installId;
        }
    }
}
