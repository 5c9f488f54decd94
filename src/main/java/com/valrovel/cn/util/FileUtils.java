package com.valrovel.cn.util;

import android.content.Context;
import android.os.Environment;

import com.valrovel.baseutils.FileUtils2;

import java.io.File;

/**
 * 缓存大小的计算与清理：应用的内部缓存目录和外部缓存目录
 */
public class FileUtils {

    private final Context context;

    private FileUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FileUtils getInstance(Context context) {
        return new FileUtils(context);
    }

    /**
     * 缓存总大小，带B、KB、MB、GB单位
     */
    public String getTotalCacheSize() {
        long size = FileUtils2.getDirectorySize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && context.getExternalCacheDir() != null) {
            size += FileUtils2.getDirectorySize(context.getExternalCacheDir());
        }
        return FileUtils2.formatFileSize(size);
    }

    /**
     * 清除缓存目录下的所有文件，目录本身保留
     */
    public void clearAllCache() {
        clearDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            clearDir(context.getExternalCacheDir());
        }
    }

    private static void clearDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            FileUtils2.deleteFileTree(file);
        }
    }
}
