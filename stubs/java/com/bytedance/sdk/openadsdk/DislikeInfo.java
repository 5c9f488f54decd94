// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk.DislikeInfo): the feedback choices of an ad.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {

    List<FilterWord> getFilterWords();

    PersonalizationPrompt getPersonalizationPrompt();
}
