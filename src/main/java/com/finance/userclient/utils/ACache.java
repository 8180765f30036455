/*
 * A string cache that stores each key as a UTF-8 file in the app's files directory, under
 * "ACache". get() builds a new instance each time and keeps nothing in memory, so all instances
 * see the same files. A null value removes the key. Read and write errors yield null or are only
 * printed.
 */
package com.finance.userclient.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 简单的键值缓存，每个键一个文件，保存在应用目录
 */
public class ACache {
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        // A new object per call is harmless, because all state lives on disk.
        return new ACache(new File(context.getFilesDir(), "ACache"));
    }

    public void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        // The folder is created lazily on first write. Reads of a missing folder just find no
        // file.
        cacheDir.mkdirs();
        try {
            // The key is used directly as the file name. An existing value is overwritten.
            Files.write(new File(cacheDir, key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        File file = new File(cacheDir, key);
        if (!file.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read error gives null, the same as a missing key, so callers cannot tell the two
            // apart.
            return null;
        }
    }

    public boolean remove(String key) {
        // Returns false when the key was not stored.
        return new File(cacheDir, key).delete();
    }

    public void clear() {
        // listFiles gives null when the folder does not exist yet. Only the files directly inside
        // it are deleted.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
