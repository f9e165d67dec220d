/*
 * Helpers for app directories: they create a named folder under the cache directory, create any
 * path's folders, and clear a target path so a new file can be written.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.Context;

import java.io.File;

/**
 * 文件和目录
 */
public class FileUtil {

    /** 缓存目录下的子目录，不存在时创建 */
    public static File getCacheDirectory(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        // The result of mkdirs is ignored, so a directory that could not be created is still
        // returned.
        dir.mkdirs();
        return dir;
    }

    public static void makeDirs(String path) {
        new File(path).mkdirs();
    }

    /** 准备写入的文件：建好上级目录，删掉已有的同名文件 */
    public static void prepareFile(String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        // Deleting a file that does not exist does nothing, so this works both for a new path and
        // to overwrite an existing file.
        file.delete();
    }
}
