package com.welveria.network.type;

/**
 * How a request sends its parameters.
 */
public enum RequestType {
    /**
     * Parameters in the query string.
     */
    GET,
    /**
     * Parameters as a form body.
     */
    POST_FORM,
    /**
     * Parameters as one JSON object.
     */
    POST_JSON,
    /**
     * Parameters and files as a multipart form.
     */
    UPLOAD
}
