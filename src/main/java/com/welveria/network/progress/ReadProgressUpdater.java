/*
 * Turns the source's counters into a whole percentage on the main thread, e.g. 512 of 2048 bytes
 * gives 25.
 */
package com.welveria.network.progress;

 class ReadProgressUpdater implements Runnable {
    final ReadCountingSource readCountingSource;


    ReadProgressUpdater(ReadCountingSource readCountingSource) {
        this.readCountingSource = readCountingSource;
    }

    public void run() {
        // Reads the counters when it runs, not when it was posted, so the value may already
        // include later reads.
        readCountingSource.responseBody.listener.onProgress(
                (int) (100 * (float) readCountingSource.bytesRead / readCountingSource.totalBytes));
    }
}
