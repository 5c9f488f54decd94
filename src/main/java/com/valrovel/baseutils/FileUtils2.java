/*
 * File and asset helpers built on java.io and the context from AppUtils: recursive deletion, size
 * conversion and formatting, whole-file text reads from assets or disk, lookup of cache and files
 * directories on external storage with an internal fallback, and stream or string writes that
 * replace the target file. The readers and writers close their streams through
 * IoUtils.closeQuietly in finally blocks. Most helpers log failures through UiUtils.logThrowable
 * or printStackTrace and return an empty string, false or 0. Two deletion paths exist:
 * deleteFileTree works on File objects, while deleteDirectory, deleteFile and
 * deleteFileOrDirectory work on path strings.
 */
package com.valrovel.baseutils;

import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 关于文件操作的工具函数
 */
public class FileUtils2 {

    /**
     * 根据一个路径，递归删除内部文件
     *
     * @param fileOrDirectory 需要删除的文件路径。 如果传入的是一个文件,那么直接删除,如果传入的是一个目录则递归删除所有子文件
     *                        然后删除该目录.
     */
    public static void deleteRecursive(String fileOrDirectory) {
        // The boolean from deleteFileTree is discarded, so callers cannot tell whether everything
        // was removed.
        deleteFileTree(new File(fileOrDirectory));
    }

    /**
     * 递归删除制定文件和目录
     *
     * @param fileTree 需要删除的文件路径。 如果传入的是一个文件,那么直接删除,如果传入的是一个目录则递归删除所有子文件
     *                 然后删除该目录.
     */
    public static boolean deleteFileTree(File fileTree) {
        try {
            // A null or missing target counts as already deleted.
            if (fileTree == null || !fileTree.exists()) {
                return true;
            }
            if (fileTree.isFile()) {
                return fileTree.delete();
            }

            // Children go first because File.delete fails on a non-empty directory. If listFiles
            // returns null, the loop throws, the catch logs the exception and the method returns
            // false.
            File[] allFiles = fileTree.listFiles();
            for (File child : allFiles) {
                boolean isOK = deleteFileTree(child);
                // 递归过程中删除
                if (!isOK) {
                    // Stops at the first failure, which leaves the remaining siblings and the
                    // directory itself in place.
                    return false;
                }
            }
            return fileTree.delete();
        } catch (Exception ex) {
            UiUtils.logThrowable(ex);
        }
        return false;
    }

    /**
     * 删除目录（文件夹）以及目录下的文件
     *
     * @param sPath 被删除目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String sPath) {
        //如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!sPath.endsWith(File.separator)) {
            // The separator only changes the string; File normalizes a trailing separator away.
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            // A missing path or a plain file returns false here; deleteFileOrDirectory handles a
            // path that may be either.
            return false;
        }

        boolean succeedFlag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // Recurses with absolute paths and breaks on the first failure, so the final directory
        // delete is never attempted while content is known to remain.
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                succeedFlag = deleteFile(files[i].getAbsolutePath());
                if (!succeedFlag)
                    break;
            } else { //删除子目录
                succeedFlag = deleteDirectory(files[i].getAbsolutePath());
                if (!succeedFlag)
                    break;
            }
        }

        if (!succeedFlag)
            return false;

        //删除当前目录
        return dirFile.delete();
    }

    /**
     * 删除单个文件
     *
     * @param filePath 被删除文件的文件路径
     * @return 文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Deletes only a regular file; a directory or a missing path returns false.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除文件，可以是单个文件或者文件夹
     *
     * @param filePath 被删除文件的文件路径
     * @return 文件夹或文件删除成功返回true，否则返回false
     */
    public static boolean deleteFileOrDirectory(String filePath) {
        File file = new File(filePath);
        // Unlike deleteFileTree, this method returns false for a missing path.
        if (!file.exists()) {
            return false;
        }
        if (file.isFile()) {
            return deleteFile(filePath);
        } else {
            return deleteDirectory(filePath);
        }
    }

    /**
     * @param size long 类型的文件大小值，单位为Byte
     * @param number int 目标单位：1为Byte、2为KB、3为M、4为G
     * @return 返回转化后的浮点类型的文件大小，保留两位小数
     */
    public static double convertSize(long size, int number) {
        // Locale.US keeps '.' as the decimal separator, so Double.valueOf can parse the formatted
        // text back. "#.00" rounds to two places, e.g. size 1536 with number 2 gives 1.5,
        // formatted as "1.50" and returned as 1.5.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        switch (number) {
            case 0:
                break;
            case 1:
                // Byte
                return Double.valueOf(df.format((double) size)).doubleValue();
            case 2:
                // KB
                return Double.valueOf(df.format((double) size / 1024)).doubleValue();
            case 3:
                // M
                return Double.valueOf(df.format((double) size / (1024 * 1024))).doubleValue();
            case 4:
                // G
                return Double.valueOf(df.format((double) size / (1024 * 1024 * 1024))).doubleValue();
        }
        // Reached for number 0 and for any value outside 1 to 4.
        return 0;
    }

    /**
     * @param size 文件Byte值
     * @return 带有B、KB、MB、GB标记的文件大小值
     */
    public static String formatFileSize(long size) {
        // Uses the default locale, so the decimal separator may not be '.'. The thresholds are
        // 1024, 1024 squared and 1024 cubed, e.g. 1536 gives "1.50KB" and 500 gives "500.00B".
        // Negative sizes fall into the byte branch.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (size == 0L) {
            fileSizeString = "0B";
        } else if (size < 1024L) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576L) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824L) {
            fileSizeString = df.format((double) size / (1024 * 1024)) + "MB";
        } else {
            fileSizeString = df.format((double) size / (1024 * 1024 * 1024)) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 读取Asset(/src/main/assets/）目录下面的文本文件内容并将文件内容以字符串的方式返回
     *
     * @param fileName 文件的名字
     * @return 返回asset目录下的文件内容
     */
    public static String readAssetText(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        AssetManager assetManager = AppUtils.getContext().getAssets();
        try {
            // The reader uses the platform default charset. Text is read in 4096-char chunks until
            // read returns -1, and the whole result is trimmed.
            bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            char[] temp = new char[4096];
            int len = 0;
            while ((len = bufferedReader.read(temp)) > 0) {
                stringBuilder.append(temp, 0, len);
            }
            return stringBuilder.toString().trim();
        } catch (IOException e) {
            UiUtils.logThrowable(e);
        } finally {
            IoUtils.closeQuietly(bufferedReader);
        }
        // Reached only after an IOException, such as a missing asset, so an empty string can also
        // mean failure.
        return "";
    }

    /**
     * 获取缓存文件
     * 例如传入file为"cache"，会在数据缓存目录下生成%Cache%/cache目录文件夹
     * 例如传入file为"cache.txt"，会在数据缓存目录下生成%Cache%/cache.txt文件
     *
     * @param file 缓存文件名字
     * @return 新生成的可用的缓存文件
     */
    public static File getCacheFile(String file) {
        File path;
        // External storage is used only when it is mounted and its app cache directory exists as a
        // directory; otherwise the internal cache directory is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 外部缓存[外部缓存路径存在]
            path = AppUtils.getContext().getExternalCacheDir();
            if (path == null || !path.isDirectory()) {
                path = AppUtils.getContext().getCacheDir();
            }
        } else {
            // 内部缓存
            path = AppUtils.getContext().getCacheDir();
        }

        // Only builds a path and creates nothing on disk. An empty name returns the base directory
        // itself.
        return TextUtils.isEmpty(file) ? path : new File(path, file);
    }

    /**
     * 获取内部存储目录文件信息
     * 例如传入file为"cache"，会在内部存储目录下生成%Files%/cache目录文件夹
     * 例如传入file为"cache.txt"，会在内部存储目录下生成%Files%/cache.txt文件
     *
     * @param file 缓存文件名字
     * @return 新生成的可用的缓存文件
     */
    public static File getFilesFile(String file) {
        File path;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 外部存储[外部缓存路径存在]
            path = AppUtils.getContext().getExternalFilesDir(null);
            if (path == null || !path.isDirectory()) {
                path = AppUtils.getContext().getFilesDir();
            }
        } else {
            // 内部存储
            path = AppUtils.getContext().getFilesDir();
        }

        // As in getCacheFile, no file or directory is created here.
        return TextUtils.isEmpty(file) ? path : new File(path, file);
    }

    /**
     * 确保指定的文件存在,如果不存在就创建一个,存在则获取其大小
     *
     * @param file 文件路径
     * @return 返回{@code File}文件大小
     */
    public static long ensureFileAndGetSize(File file) {
        long size = 0;
        try {
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                try {
                    // For a FileInputStream, available() reports the bytes left to read, which
                    // right after opening is the file length as an int.
                    size = fis.available();
                } finally {
                    IoUtils.closeQuietly(fis);
                }
            } else {
                // A newly created file reports size 0. If the parent directory is missing,
                // createNewFile throws an IOException, which is printed, and the method also
                // returns 0.
                file.createNewFile();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 计算缓存文件大小
     * 适用于计算%Cache%/cache目录文件夹
     *
     * @param dir 文件夹
     * @return 返回文件夹大小
     */
    public static long getDirectorySize(File dir) {
        long dirSize = 0;
        try {
            // For a plain file or an unreadable directory, listFiles returns null. The loop then
            // throws, and the catch returns what was summed so far, which is 0 at that level.
            File[] files = dir.listFiles();
            for (int fileNum = 0; fileNum < files.length; fileNum++) {
                if (files[fileNum].isDirectory()) {
                    // Recursion sums nested directories. A failure inside one subdirectory only
                    // loses that subdirectory's remaining total.
                    long relSize = getDirectorySize(files[fileNum]);
                    dirSize = dirSize + relSize;
                } else {
                    // 获取到文件所有的大小  fileSize
                    long fileSize = files[fileNum].length();
                    dirSize += fileSize;// 单位为B
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirSize;
    }

    /**
     * 根据一个文件名字，获取asset文件夹下面的文件
     *
     * @param file 文件的相对路径
     * @return 包含json字符串的文件
     */
    public static String readJsonAsset(String file) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        AssetManager assetManager = AppUtils.getContext().getAssets();
        try {
            // Follows the same reading rules as readAssetText, but the name is resolved under the
            // assets "json/" folder, e.g. "a.json" opens "json/a.json".
            bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open("json/" + file)));
            char[] temp = new char[4096];
            int len = 0;
            while ((len = bufferedReader.read(temp)) > 0) {
                stringBuilder.append(temp, 0, len);
            }
            return stringBuilder.toString().trim();
        } catch (IOException e) {
            UiUtils.logThrowable(e);
        } finally {
            IoUtils.closeQuietly(bufferedReader);
        }
        return "";
    }

    /**
     * 读取文本文件的内容并将文件内容以字符串的方式返回
     *
     * @param filePath 文本文件的绝对路径和文件名（相对路径）
     * @return 读取到的文件内容
     */
    public static String readFileTrimmed(String filePath) {
        StringBuilder stringBuilder = new StringBuilder();
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        FileInputStream fis = null;
        try {
            // A missing or unreadable file raises an IOException, which is logged and turns into
            // an empty string. Content is trimmed as in the asset readers.
            fis = new FileInputStream(filePath);
            inputStreamReader = new InputStreamReader(fis);
            bufferedReader = new BufferedReader(inputStreamReader);
            char[] temp = new char[4096];
            int len = 0;
            while ((len = bufferedReader.read(temp)) > 0) {
                stringBuilder.append(temp, 0, len);
            }
            return stringBuilder.toString().trim();
        } catch (IOException e) {
            UiUtils.logThrowable(e);
        } finally {
            IoUtils.closeQuietly(bufferedReader, fis);
        }
        return "";
    }

    /**
     * 读取文本文件的内容并将文件内容以字符串的方式返回
     *
     * @param filePath 文本文件的绝对路径和文件名（相对路径）
     * @return 读取到的文件内容
     */
    public static String readFileText(String filePath) {
        // Checks existence first, so a missing file returns "" without logging. Unlike
        // readFileTrimmed, the content is returned untrimmed.
        if (!new File(filePath).exists()) {
            return "";
        }

        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            // Pre-sizes the builder from the byte count plus 10 chars of slack. The builder still
            // grows if the decoded text is longer.
            StringBuilder stringBuilder = new StringBuilder(fis.available() + 10);
            inputStreamReader = new InputStreamReader(fis);
            bufferedReader = new BufferedReader(inputStreamReader);
            char[] temp = new char[4096];
            int len = 0;
            while ((len = bufferedReader.read(temp)) > 0) {
                stringBuilder.append(temp, 0, len);
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            UiUtils.logThrowable(e);
        } finally {
            IoUtils.closeQuietly(bufferedReader, fis);
        }
        return "";
    }

    /**
     * 写入字节码到文件
     *
     * @param in       字节码
     * @param realFile 要写入的文件路径
     * @return 文件是否写入成功
     */
    public static boolean writeStreamToFile(InputStream in, String realFile) {
        if (in == null) {
            return false;
        }
        boolean isSuccess = false;
        // The caller's stream is wrapped here and passed to IoUtils.closeQuietly in the finally
        // block together with the output stream.
        BufferedInputStream bis = new BufferedInputStream(in);
        BufferedOutputStream bos = null;

        try {
            final File file = new File(realFile);
            if (file.exists()) {
                // An existing file is deleted first, and mkdirs creates any missing parent
                // directories. A path with no parent makes getParentFile return null; that
                // exception is caught like any other and gives false.
                file.delete();
            }
            file.getParentFile().mkdirs();

            int len = 0;
            byte[] buffer = new byte[8 * 1024];
            bos = new BufferedOutputStream(new FileOutputStream(file));

            // Copies in 8 KB chunks until read returns -1. Success is set only after the whole
            // stream has been copied.
            while ((len = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            isSuccess = true;
        } catch (Exception e) {
            UiUtils.logThrowable(e);
            isSuccess = false;
        } finally {
            IoUtils.closeQuietly(bos, bis);
        }
        return isSuccess;
    }

    /**
     * 写入字符串数据到文件
     *
     * @param content  字符串
     * @param realFile 要写入的文件路径
     * @return 是否写入成功
     */
    public static boolean writeStringToFile(String content, String realFile) {
        // Null content returns false without touching the file. Empty content still replaces the
        // file with an empty one.
        if (content == null) {
            return false;
        }
        boolean isSuccess = false;
        BufferedWriter bw = null;
        try {
            final File file = new File(realFile);
            if (file.exists()) {
                file.delete();
            }
            file.getParentFile().mkdirs();
            // FileWriter uses the platform default charset. Only IOException is caught here, so a
            // NullPointerException from a path without a parent directory leaves the method.
            bw = new BufferedWriter(new FileWriter(file));
            bw.write(content.toCharArray());
            bw.flush();
            isSuccess = true;
        } catch (IOException e) {
            UiUtils.logThrowable(e);
            isSuccess = false;
        } finally {
            IoUtils.closeQuietly(bw);
        }
        return isSuccess;
    }
}
