/*
 * Measures, formats and prunes cache directories on disk. getAppCache sums getDirSize over each
 * given directory and passes the total to formatFileSize for a readable string. clearCacheFolder
 * walks a tree of the same kind and deletes old entries. getCachDir chooses the cache location,
 * preferring external storage.
 */
package com.gs.xiuzcommonlibrary.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.DecimalFormat;

public class CacheUtil {

    /**
     * 获取缓存目录的大小
     */
    public static String getAppCache(File... dir) {
        long totalSize = 0L;
        // With no arguments the loop adds nothing, so the result is "0.00B".
        for (File file : dir) {
            totalSize += getDirSize(file);
        }
        return formatFileSize(totalSize);
    }

    /**
     * 利用递归来得到文件夹的大小
     */
    public static long getDirSize(File dir) {
        if (dir == null) {
            return 0;
        }
        // A plain file passed here counts as 0, not as its length; only directory contents are
        // measured.
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirsize = 0;
        // listFiles returns null when the directory cannot be read, and that subtree then adds
        // nothing.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    dirsize += file.length();
                } else if (file.isDirectory()) {
                    // The directory entry's own length is added as well as the sizes of its
                    // contents.
                    dirsize += file.length();
                    dirsize += getDirSize(file); // 递归调用继续统计
                }
            }
        }
        return dirsize;
    }

    /**
     * 字节单位换算
     *
     * @param size 文件大小
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#0.00");
        String fileSizeString;
        // Thresholds are powers of 1024, and the result always has two decimals: 1536 gives
        // 1.50KB, 1048576 gives 1.00MB, and anything from 1073741824 upward gets the "G" suffix.
        if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) size / 1073741824) + "G";
        }
        return fileSizeString;
    }

    /**
     * 递归删除目录及子目录下最后修改时间早于指定时间的文件
     *
     * @param dir     将要清理的文件目录
     * @param numDays 时间戳（毫秒），早于该时间修改的文件会被删除
     * @return 删除成功的文件数量
     */
    public static int clearCacheFolder(File dir, long numDays) {
        // numDays is compared with lastModified as an epoch cutoff in milliseconds, so passing
        // System.currentTimeMillis() minus 7*24*3600*1000 removes entries older than a week.
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                File[] children = dir.listFiles();
                if (children == null) {
                    return deletedFiles;
                }
                for (File child : children) {
                    if (child.isDirectory()) {
                        // Children are cleared first, so a directory left empty can itself be
                        // deleted just below; File.delete fails on a non-empty directory, which is
                        // then kept and not counted.
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    if (child.lastModified() < numDays) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    /**
     * 获取可用缓存目录
     *
     * @param context 上下文
     */
    public static String getCachDir(Context context) {
        String state = Environment.getExternalStorageState();//获取此时的状态
        // Falls back to the internal cache directory when external storage is not mounted or
        // getExternalCacheDir gives null or a non-directory.
        if (TextUtils.equals(Environment.MEDIA_MOUNTED, state)) {
            File file = context.getExternalCacheDir();
            if (file != null && file.exists() && file.isDirectory()) {
                return file.getPath();
            } else {
                return context.getCacheDir().getPath();
            }
        } else {
            return context.getCacheDir().getPath();
        }
    }


}
