/*
 * Computes the upload percentage on the main thread from the sink's counters at the moment it
 * runs, e.g. 3000 of 12000 bytes gives 25.
 */
package com.welveria.network.progress;

 class WriteProgressUpdater implements Runnable {
    final WriteCountingSink writeCountingSink;


    WriteProgressUpdater(WriteCountingSink readCountingSource) {
        writeCountingSink = readCountingSource;
    }

    public void run() {
        writeCountingSink.requestBody.listener2.onProgress(
                (int) (100 * (float) writeCountingSink.bytesWritten / writeCountingSink.totalBytes));
    }
}
