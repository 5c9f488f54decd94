package com.valrovel.myokhttp.interfaces;

import java.util.Map;

/**
 * Headers and parameters that a RequestBuilder merges into a request.
 */
public interface RequestParams {

    Map<String, String> getHeaders();

    Map<String, Object> getParams();
}
