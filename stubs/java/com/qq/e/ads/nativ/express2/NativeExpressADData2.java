// Stands in for the GDT ad SDK (com.qq.e.ads.nativ.express2.NativeExpressADData2): a loaded express ad.
package com.qq.e.ads.nativ.express2;

import android.view.View;

public interface NativeExpressADData2 {

    void setAdEventListener(AdEventListener listener);

    View getAdView();

    void render();

    void destroy();
}
