// Stands in for the OpenInstall SDK (com.fm.openinstall.model.AppData): the channel code and the
// parameters (a JSON string) an install or wake-up link carried.
package com.fm.openinstall.model;

public class AppData {

    private String channel;

    private String data;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
