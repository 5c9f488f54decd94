/*
 * Copies the fragment's current quickReadText into the listener's TextView;
 * CaptureDownloadListener posts it to the UI thread.
 */
package com.valrovel.cn.read;

class UpdateTextRunnable implements Runnable {
    final CaptureDownloadListener listener;

    UpdateTextRunnable(CaptureDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.textView.setText(listener.outerFragment.quickReadText);
    }
}
