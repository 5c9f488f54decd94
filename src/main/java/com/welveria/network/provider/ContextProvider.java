package com.welveria.network.provider;

import android.content.Context;

/**
 * The application context, set by NetworkClient.init.
 */
public class ContextProvider {

    public static Context context;
}
