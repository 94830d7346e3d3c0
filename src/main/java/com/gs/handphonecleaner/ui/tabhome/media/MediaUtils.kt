/*
 * Reads the device's MediaStore for pictures, videos and document-type files and turns each row
 * into a bean, either as one newest-first list or grouped by the parent folder of each file. Each
 * query method pairs a private query holder (columns, a chain of MIME type tests and the matching
 * list of types) with its own cursor, which it opens, walks and closes within the same call, so no
 * state is shared between calls. Nearby helpers delete media rows, fetch video thumbnails, copy
 * files, list folders, build pick intents, turn a Uri back into a File, and format durations and
 * dates as text.
 */
package com.gs.handphonecleaner.ui.tabhome.media

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import com.gs.handphonecleaner.ui.tabhome.backup.DocumentBean
import com.gs.xiuzcommonlibrary.utils.CacheUtil
import com.orhanobut.logger.Logger

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A stateless singleton: every method takes its inputs as arguments and keeps nothing between
 * calls, so callers may invoke them in any order.
 */
object MediaUtils {
    /**
     * String keys kept as compile-time constants for use elsewhere; none of the methods in this
     * object reads them.
     */
    const val KEY_PRIVATE_SPACE: String = "private_space"
    const val KEY_BACKUP_PATH: String = "com.gs.handphonecleaner"
    const val KEY_PRIVATE_SPACE_VIDEO: String = "VIDEO"
    const val KEY_PRIVATE_SPACE_PIC: String = "PICTURE"
    const val KEY_VIDEO: String = "videobackup"
    const val KEY_DOCUMENT: String = "documentbackup"
    /**
     * Columns, selection and arguments for the image query that getPhotoInfos and getPhotoInfo
     * share.
     */
    private object PhotoQuery {
        val PROJECTION = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.TITLE,
            MediaStore.Images.Media.ORIENTATION
        )
        /**
         * Six MIME tests joined by OR; each ? is bound in order to one entry of ARRAY, so adding a
         * type means adding both a placeholder here and an entry there, keeping the two counts
         * equal.
         */
        val SELECTION: String = (
                MediaStore.Images.Media.MIME_TYPE
                        + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE
                        + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE
                        + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE
                        + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE
                        + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE
                        + "=? ")
        val ARRAY=
             arrayOf("image/jpg",
                    "image/jpeg",
                    "image/gif",
                    "image/png",
                    "image/bmp",
                    "image/webp")

    }

    /**
     * Query holder for getVideoInfo and getVideoInfos; its projection adds DATE_TAKEN and
     * DURATION, which go into each VideoBean.
     */
    private object VideoQuery {
        val PROJECTION = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.DURATION
        )

        /**
         * Twelve placeholders, one for each entry of ARRAY below; the two must stay the same
         * length.
         */
        val SELECTION: String = (MediaStore.Video.Media.MIME_TYPE
                + "=? or " + MediaStore.Video.Media.MIME_TYPE
                + "=? or " + MediaStore.Video.Media.MIME_TYPE
                + "=? or " + MediaStore.Video.Media.MIME_TYPE
                + "=? or " + MediaStore.Video.Media.MIME_TYPE
                + "=? or " + MediaStore.Video.Media.MIME_TYPE
                + "=? or " + MediaStore.Video.Media.MIME_TYPE
                + "=? or " + MediaStore.Video.Media.MIME_TYPE
                + "=? or " + MediaStore.Video.Media.MIME_TYPE
                + "=? or " + MediaStore.Video.Media.MIME_TYPE
                + "=? or " + MediaStore.Video.Media.MIME_TYPE
                + "=? or " + MediaStore.Video.Media.MIME_TYPE
                + "=? ")
        val ARRAY = arrayOf(
                "video/mp4",
                "video/3gp",
                "video/avi",
                "video/mpeg",
                "video/navi",
                "video/mov",
                "video/wmv",
                "video/rm",
                "video/rmvb",
                "video/flv",
                "video/f4v",
                "video/asf"
            )
    }

    /**
     * Query holder for getDocumentInfo; it selects no _ID column, so no id reaches DocumentBean.
     */
    private object DocumentQuery {
        val PROJECTION = arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.SIZE
        )

        /**
         * Twenty-three placeholders matching the twenty-three MIME types in ARRAY, bound one to
         * one in order.
         */
        val SELECTION: String = ((MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE
                + "=? "))

        val ARRAY =
            arrayOf<String>("text/plain",
                "text/html",
                "text/php",
                "text/csv",
                "text/xml",
                "application/java-archive",
                "application/zip",
                "application/x-rar-compressed",
                "application/gzip",
                "application/x-gtar",
                "application/x-tar",
                "application/x-compressed",
                "application/vnd.android.package-archive",
                "application/octet-stream",
                "application/vnd.mpohun.certificate",
                "application/vnd.ms-outlook",
                "application/msword",
                "application/x-javascript",
                "application/pdf",
                "application/vnd.ms-powerpoint",
                "application/vnd.ms-works",
                "application/rtf",
                "application/vnd.ms-excel"
            )
    }

    /**
     * Returns every matching row from the external files table, newest modification first, with no
     * count limit.
     */
    fun getDocumentInfo(context: Context): ArrayList<DocumentBean> {
        val mDocuments: ArrayList<DocumentBean> = arrayListOf()
        val cursor =context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            DocumentQuery.PROJECTION,
            DocumentQuery.SELECTION,
            DocumentQuery.ARRAY,
            MediaStore.Files.FileColumns.DATE_MODIFIED + " desc")
        while (cursor!!.moveToNext()) {
            // SIZE is read with getLong, so a file over 2 GB keeps its size.
            val size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE))
            // A size below 1 byte covers 0, so empty files are left out of the list.
            if (size < 1) continue
            val path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
            val title = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE))
            val date_added = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED))
            val date_modified = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED))
            // DocumentBean receives the raw DATE_ADDED and DATE_MODIFIED column values, with no
            // conversion.
            val documentBean = DocumentBean(path, title, date_added, date_modified)
            mDocuments.add(documentBean)
        }
        cursor.close()
        return mDocuments
    }

    // picNum 为 -1 时不限制数量
    fun getPhotoInfos(context: Context, picNum: Int): HashMap<String, List<PictureBean>> {
        // Keys are the absolute paths of parent folders, and each value lists the pictures in that
        // folder in the cursor's newest-first order.
        val mPhotos = HashMap<String, List<PictureBean>>()
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            PhotoQuery.PROJECTION,
            PhotoQuery.SELECTION,
            PhotoQuery.ARRAY,
            MediaStore.Images.Media.DATE_MODIFIED + " desc"
        )
        var number = 0
        // Zero-size rows jump back here through continue and do not raise number. The bound admits
        // rows while number is at most picNum, so picNum 2 lets rows in while number is 0, 1 and
        // 2, giving three pictures.
        while (cursor!!.moveToNext() && (-1 == picNum || number <= picNum)) {
            val size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE))
            if (size < 1) continue
            number++
            val formatFileSize = CacheUtil.formatFileSize(size)
            val id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID))
            val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            val name =
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
            val title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE))
            val orientation = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION))
            // A path with no parent folder gives null here.
            val dirPath = File(path).parentFile?.absolutePath
            // The cast succeeds because every list stored in mPhotos is created by mutableListOf
            // in the else branch.
            if (mPhotos.containsKey(dirPath)) {
                val data = mPhotos[dirPath]
                (data as MutableList<PictureBean>?)?.add(
                    PictureBean(
                        id,
                        path,
                        formatFileSize,
                        name, title, orientation
                    )
                )
            } else {
                val data = mutableListOf<PictureBean>()
                data.add(PictureBean(id, path, formatFileSize, name, title, orientation))
                // When dirPath is null, the new list is discarded, so a picture with no parent
                // folder does not appear in the result.
                if (dirPath != null) {
                    mPhotos.put(dirPath, data)
                }
            }
        }
        // The cursor is closed only after the loop; the returned map and lists hold plain beans
        // and do not depend on it.
        cursor.close()
        return mPhotos
    }

    /**
     * Same query, zero-size skip and count bound as getPhotoInfos, but it returns one flat list in
     * newest-modified-first order instead of grouping by folder.
     */
    fun getPhotoInfo(context: Context, picNum: Int): ArrayList<PictureBean> {
        val mPicture: ArrayList<PictureBean> = arrayListOf()
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            PhotoQuery.PROJECTION,
            PhotoQuery.SELECTION,
            PhotoQuery.ARRAY,
            MediaStore.Images.Media.DATE_MODIFIED + " desc"
        )
        var number = 0
        while (cursor!!.moveToNext() && (-1 == picNum||number<=picNum)) {
            val size =
                cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE))
            if (size < 1) continue
            number++
            val id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID))
            val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            val formatFileSize = CacheUtil.formatFileSize(size)
            val name =
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
            val title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE))
            val orientation = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION))
            val pictureBean = PictureBean(
                id,
                path,
                formatFileSize,
                name,
                title,
                orientation
            )
            mPicture.add(pictureBean)
        }
        cursor.close()
        return mPicture
    }

    /**
     * Flat video list, newest modified first; videoNum -1 removes the limit. DATE_TAKEN and
     * DURATION go into VideoBean as the raw long column values.
     */
    fun getVideoInfo(context: Context,videoNum: Int): ArrayList<VideoBean> {
        val mVideos: ArrayList<VideoBean> = arrayListOf()
        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            VideoQuery.PROJECTION,
            VideoQuery.SELECTION,
            VideoQuery.ARRAY,
            MediaStore.Video.Media.DATE_MODIFIED + " desc"
        )
        var number = 0
        while (cursor!!.moveToNext() && (-1 == videoNum || number <= videoNum)) {
            val size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))
            // Logs the size of every row, including the zero-size rows skipped on the next line.
            Logger.d("longsize${size}")
            if (size < 1) continue
            number++
            val id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID))
            val path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
            val formatFileSize = CacheUtil.formatFileSize(size)
            val name =
                cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
            val title =
                cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE))
            val taken =
                cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN))
            val duration =
                cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
            val videoBean = VideoBean(
                id,
                path,
                formatFileSize,
                name,
                title,
                taken,
                duration
            )
            mVideos.add(videoBean)
        }
        cursor.close()
        return mVideos
    }

    /**
     * Groups videos by the absolute path of their parent folder, the same way getPhotoInfos groups
     * pictures.
     */
    fun getVideoInfos(context: Context, videoNum: Int): HashMap<String, List<VideoBean>> {
        val mVideos = HashMap<String, List<VideoBean>>()
        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            VideoQuery.PROJECTION,
            VideoQuery.SELECTION,
            VideoQuery.ARRAY,
            MediaStore.Video.Media.DATE_MODIFIED + " desc"
        )
        var number = 0
        // Same bound as in getVideoInfo: up to videoNum + 1 videos are returned, and -1 means no
        // limit.
        while (cursor!!.moveToNext() && (-1 == videoNum || number <= videoNum)) {
            val size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))
            if (size < 1) continue
            number++
            val id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID))
            val path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
            val formatFileSize = CacheUtil.formatFileSize(size)
            val name =
                cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
            val title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE))
            val taken =
                cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN))
            val duration =
                cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
            getThumbnails(context, id.toLong())
            val file = File(path)
            val dirPath = file.parentFile?.absolutePath
            // mVideos only ever holds lists made by mutableListOf below, so the cast to
            // MutableList succeeds.
            if (mVideos.containsKey(dirPath)) {
                val data = mVideos[dirPath]
                (data as MutableList<VideoBean>?)?.add(
                    VideoBean(
                        id,
                        path,
                        formatFileSize,
                        name,
                        title,
                        taken,
                        duration
                    )
                )
            } else {
                val data = mutableListOf<VideoBean>()
                data.add(
                    VideoBean(
                        id,
                        path,
                        formatFileSize,
                        name,
                        title,
                        taken,
                        duration
                    )
                )
                // A video whose path has no parent folder is dropped along with its new list.
                if (dirPath != null) {
                    mVideos.put(dirPath, data)
                }
            }
        }
        cursor.close()
        return mVideos
    }

    /**
     * Looks up the thumbnail rows whose VIDEO_ID equals the given id. When several rows match, the
     * loop overwrites path each time, so the path of the last row wins; it stays empty when no row
     * matches.
     */
    fun getThumbnailsPath(context: Context, id: String): String {
        val projection = arrayOf(MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA)
        val cursor = context.contentResolver.query(
            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
            projection,
            MediaStore.Video.Thumbnails.VIDEO_ID + "=?",
            arrayOf(id),
            null
        )
        var path = ""
        while (cursor!!.moveToNext()) {
            path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA))
        }
        cursor.close()
        return path
    }

    /**
     * Asks MediaStore for the MICRO_KIND thumbnail of the video with this id, with no decode
     * options.
     */
    fun getThumbnails(context: Context, id: Long): Bitmap {
        return MediaStore.Video.Thumbnails.getThumbnail(
            context.contentResolver, id,
            MediaStore.Video.Thumbnails.MICRO_KIND, null
        )
    }

    /**
     * Deletes the image row whose _ID equals id; returns true when the resolver reports at least
     * one deleted row.
     */
    fun deletePicData(context: Context, id: String): Boolean {
        return context.contentResolver.delete(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Images.Media._ID + " = ?", arrayOf(id)
        ) > 0
    }

    /**
     * Same as deletePicData, but against the video table.
     */
    fun deleteVideoData(context: Context, id: String): Boolean {
        return context.contentResolver.delete(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Video.Media._ID + " = ?",
            arrayOf(id)
        ) > 0
    }

    /**
     * Formats a length in milliseconds as [hh:]mm:ss, where the hour part and its colon appear
     * only for a non-zero hour. Leftover milliseconds are dropped, so 65_900 ms gives seconds 65,
     * minute 1 and second 5, written as "01:05".
     */
    fun parseTimeString(time: Long): String {
        val seconds = time / 1000
        var hour = seconds / 3600
        var minute = (seconds % 3600) / 60

        var second = seconds % 60
        val sb = StringBuilder()
        // With a zero hour nothing is written here, so 5_000 ms starts straight with the minute
        // field and yields "00:05".
        if (hour != 0L && hour < 25) {
            if (hour < 10) {
                sb.append("0")
            }
            sb.append(hour)
        }
        if (minute != 0L && minute < 61) {
            // A ":" follows a written hour, here and before the "00" of a zero minute, so
            // 3_605_000 ms gives "01:00:05".
            if (hour != 0L) {
                sb.append(":")
            }
            if (minute < 10) {
                sb.append("0")
            }
            sb.append(minute)
        } else {
            if (hour != 0L) {
                sb.append(":")
            }
            sb.append("00")
        }
        // The seconds field is always present and always has two digits, so 3_600_000 ms ends as
        // "01:00:00".
        sb.append(":")
        if (second != 0L && second < 61) {
            if (second < 10) {
                sb.append("0")
            }
            sb.append(second)
        } else {
            sb.append("00")
        }
        return sb.toString()
    }

    // 文件转移
    fun copyFileToNewPath(oldPath: String, newPath: String): Boolean {
        // Copies the bytes of oldPath into newPath. Returns false without opening anything when
        // the source is missing or is a folder, or when the target is a folder.
        val srcFile = File(oldPath)
        val descFile = File(newPath)
        if (!srcFile.exists()) {
            return false
        }
        if (srcFile.isDirectory) {
            return false
        }
        // A target that is an existing regular file passes this check; opening its stream below
        // truncates it, so the copy replaces its contents.
        if (descFile.isDirectory) {
            return false
        }
        // Opening the source can itself throw FileNotFoundException, for example when it cannot be
        // read, and that exception leaves the method.
        val input = FileInputStream(srcFile)
        // Opening the target throws FileNotFoundException if its parent directory does not exist;
        // the source stream is closed before that exception goes on.
        val os = try { FileOutputStream(descFile) } catch (e: FileNotFoundException) { input.close(); throw e }
        // Data moves in 1024-byte chunks; only the len bytes actually read each time are written,
        // so a last partial chunk is not padded.
        val buffer = ByteArray(1024)
        try {
            var len: Int
            while ((input.read(buffer).also { len = it}) != -1) {
                os.write(buffer, 0, len)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // On a read or write error the streams are closed and false is returned.
            input.close()
            os.close()
            return false
        }
        input.close()
        // Flush and close run only after the whole source has been read without an IOException.
        os.flush()
        os.close()
        return true
    }

    // 获取文件夹下的直接子文件夹
    fun getDirs(file: File): ArrayList<File> {
        // Returns only the direct child folders, not deeper ones. A file, a missing path or an
        // unreadable folder gives an empty list, because isFile is true or listFiles returns null.
        val fileList = ArrayList<File>()
        if (file.isFile) {
            return fileList
        }
        val files = file.listFiles()


        if (files == null || files.isEmpty()) {
            return fileList
        }
        else {
            for (child in files) {
                if (child.isDirectory) {
                    fileList.add(child)
                }
            }
        }
        return fileList
    }

    /**
     * Counts the regular files directly inside the folder; child folders and their contents are
     * not counted. Returns 0 for a file, a missing path or a folder that listFiles cannot read.
     */
    fun getDirsFileNum(file: File): Int {
        val fileList = ArrayList<File>()
        if (file.isFile) {
            return 0
        }
        val files = file.listFiles()
        if (files == null || files.isEmpty()) {
            return 0
        }
        else {
            for (child in files) {
                if (child.isFile) {
                    fileList.add(child)
                }
            }
        }
        return fileList.size
    }


    // 文件导入
    fun newGetVideoIntent(): Intent {
        // A pick intent for any video type. The picked item comes back as a Uri, the kind of input
        // getFileFromUri takes.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "video/*"
        return intent
    }

    /**
     * The same pick intent, limited to image types.
     */
    fun newGetPicIntent(): Intent {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        return intent
    }


    // 根据Uri获取文件
    private fun getFileFromContentUri(contentUri: Uri, context: Context): File {
        // 根据Uri查询获得MediaStore中的文件路径
        val filePath: String
        // Only the DATA column is requested; it holds the item's file system path.
        val filePathColumn = arrayOf(MediaStore.MediaColumns.DATA)
        // A null cursor from the resolver maps to File("") at once, before the cursor is used.
        val cursor: Cursor = context.contentResolver.query(contentUri, filePathColumn, null, null, null) ?: return File(
            "")
        // An empty cursor or a null path maps to File("") as well.
        val found = cursor.moveToFirst()
        val columnIndex: Int = cursor.getColumnIndex(filePathColumn[0])
        filePath = (if (found) cursor.getString(columnIndex) else null) ?: ""
        cursor.close()
        return File(filePath)
    }

    /**
     * Dispatches on the Uri scheme: a file Uri carries the path directly, a content Uri is
     * resolved through MediaStore, and any other scheme, or none, returns File("").
     */
    fun getFileFromUri(uri: Uri, context: Context): File {
        when (uri.scheme) {
            "file" -> {
                val path = uri.path
                return File(path!!)
            }
            "content" -> return getFileFromContentUri(uri, context)
        }
        return File("")
    }

    /**
     * Formats milliseconds as zero-padded hours and minutes, each followed by the characters
     * shown, and drops the seconds. 5_400_000 ms gives 5400 s, hour 1 and minute 30, written as
     * "01时30分钟"; anything under one minute gives "00时00分钟".
     */
    fun parseTimeStr(time: Long): String {
        val timeStamp = time.div(1000)
        val hour = timeStamp.div(3600)
        val minute = timeStamp.rem(3600).div(60)

        val stringBuilder = StringBuilder()
        if(hour != 0L && hour < 25) {
            if(hour < 10) {
                stringBuilder.append("0")
            }
            stringBuilder.append(hour)
        }
        else {
            // Unlike parseTimeString, a zero hour is still written here as "00".
            stringBuilder.append("00")
        }
        stringBuilder.append("时")
        if(minute != 0L && minute < 61){
            if(minute < 10){
                stringBuilder.append("0")
            }
            stringBuilder.append(minute)
        }
        else {
            stringBuilder.append("00")
        }
        stringBuilder.append("分钟")
        return stringBuilder.toString()
    }


    /**
     * Formats a time given in milliseconds since the epoch with the default locale's date-and-time
     * style, using a new formatter on each call. The Long from Date(date).time goes to
     * DateFormat.format, which accepts Number values.
     */
    fun parseDateString(date: Long): String {
        val format = SimpleDateFormat.getDateTimeInstance()
        return format.format(Date(date).time)
    }


}
