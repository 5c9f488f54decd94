// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk.PersonalizationPrompt): the "personalized ads" entry of the dislike feedback.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {

    private String name;

    public PersonalizationPrompt(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
