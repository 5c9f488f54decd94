// Stands in for Luban (top.zibin.luban.Luban): compresses an image file on a worker thread. The
// image is decoded at a power-of-two sample size that brings its long side to 1280 px or less and
// written as a JPEG into the target directory; a file no larger than the ignoreBy size is handed
// back as it is. The listener is called on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {

    private static final int MAX_LONG_SIDE = 1280;

    private static final int JPEG_QUALITY = 60;

    private final Context context;

    private final String path;

    private final int ignoreSizeKb;

    private final String targetDir;

    private final OnCompressListener listener;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        this.context = builder.context;
        this.path = builder.path;
        this.ignoreSizeKb = builder.ignoreSizeKb;
        this.targetDir = builder.targetDir;
        this.listener = builder.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = compress();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        }, "Luban").start();
    }

    private File compress() throws IOException {
        if (path == null) {
            throw new IOException("no image path");
        }
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("image not found: " + path);
        }
        if (ignoreSizeKb > 0 && source.length() <= ignoreSizeKb * 1024L) {
            return source;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a decodable image: " + path);
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longSide / sampleSize > MAX_LONG_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not a decodable image: " + path);
        }

        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            bitmap.recycle();
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                throw new IOException("cannot encode " + path);
            }
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    public static class Builder {

        private final Context context;

        private String path;

        private int ignoreSizeKb = 100;

        private String targetDir;

        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        /** Files of at most this many kilobytes are not compressed. */
        public Builder ignoreBy(int size) {
            this.ignoreSizeKb = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            new Luban(this).launch();
        }
    }
}
