// Stands in for the Umeng push SDK (com.umeng.message.PushAgent). This stand-in registers for no
// pushes: onAppStart, which only reports the app start to the push service, does nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }
}
