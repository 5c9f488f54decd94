// Stands in for the GDT ad SDK (com.qq.e.ads.nativ.express2.AdEventListener): events of a loaded express ad.
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {

    void onRenderSuccess();

    void onRenderFail();

    void onExposed();

    void onClick();

    void onAdClosed();
}
