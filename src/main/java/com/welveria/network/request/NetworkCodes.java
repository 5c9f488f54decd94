/*
 * Integer size constants; SIZE_LARGE and SIZE_MAX share the value 20.
 */
package com.welveria.network.request;

public class NetworkCodes {

    public static final int SIZE_SMALL = 10;

    public static final int SIZE_LARGE = 20;

    public static final int SIZE_MAX = 20;


}
