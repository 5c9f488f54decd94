// Stands in for the Umeng share SDK (com.umeng.socialize.weixin.view.WXCallbackActivity): the
// activity WeChat calls back into. No WeChat authorization is started through this stand-in, so
// it has nothing to hand on and closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
