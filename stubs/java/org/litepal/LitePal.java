// Stands in for LitePal (org.litepal.LitePal): the entry point that hands the library the
// application context. The Application must call initialize(this) in onCreate.
package org.litepal;

import android.content.Context;

public class LitePal {

    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("LitePal is not initialized: call LitePal.initialize(context) in Application.onCreate");
        }
        return context;
    }
}
