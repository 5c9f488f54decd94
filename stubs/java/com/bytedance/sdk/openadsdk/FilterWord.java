// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk.FilterWord): one reason a user can give for not wanting an ad.
package com.bytedance.sdk.openadsdk;

public class FilterWord {

    private String id;

    private String name;

    public FilterWord(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
