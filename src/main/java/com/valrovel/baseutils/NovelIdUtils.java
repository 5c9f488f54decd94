/*
 * Stores a text id in novel_id.txt at the external storage root. writeNovelIdFile appends text to
 * it, and valroVelIdFile reads the whole file back as one string. Lines are joined with no
 * separator, so writing "a\n" and then "b" reads back as "ab".
 */
package com.valrovel.baseutils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class NovelIdUtils {

    /**
     * Returns "" when the path is a directory or when opening or reading fails, including when the
     * file is missing, so an absent file looks the same as an empty one.
     */
    public static String valroVelIdFile() {
        File SDPath = Environment.getExternalStorageDirectory();
        File file = new File(SDPath, "novel_id.txt");
        StringBuilder sb = new StringBuilder();
        if (file.isDirectory()) {
            return "";
        }
        try {
            InputStream inputStream = new FileInputStream(file);
            try {
                InputStreamReader inputStreamReader = new InputStreamReader((inputStream));
                BufferedReader bufferedReader = new BufferedReader((inputStreamReader));
                String string;
                while ((string = bufferedReader.readLine()) != null) {
                    sb.append(string);
                }
            } finally {
                // The stream is closed whether or not reading succeeds.
                inputStream.close();
            }
        } catch (IOException e) {
            return "";
        }
        return sb.toString();
    }

    public static void writeNovelIdFile(String text) throws IOException {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File SDPath = Environment.getExternalStorageDirectory();
            File file = new File(SDPath, "novel_id.txt");
            // Append mode makes repeated writes accumulate. When storage is not mounted, nothing
            // is written and no exception is raised.
            FileWriter writer = new FileWriter(file, true);
            try {
                writer.write(text);
            } finally {
                writer.close();
            }
        }
    }

}
