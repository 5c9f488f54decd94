/*
 * Holds one immutable statistics event of id, value and type, filled by its Builder, whose setters
 * chain and whose build copies the three fields into a new instance.
 */
package com.valrovel.statistics.entity;

/**
 * One statistics event: type 0 is a normal event, any other type an advertising event.
 */
public class ReportData {

    private final int id;
    private final int value;
    private final int type;

    /**
     * The private constructor is the only way in, so every instance comes from Builder.build, and
     * later changes to the builder leave it as it was.
     */
    private ReportData(Builder builder) {
        this.id = builder.id;
        this.value = builder.value;
        this.type = builder.type;
    }

    public int getId() {
        return id;
    }

    public int getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    /**
     * value and type default to 0.
     */
    public static class Builder {
        private int id;
        private int value;
        private int type;

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public Builder value(int value) {
            this.value = value;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public ReportData build() {
            return new ReportData(this);
        }
    }
}
