/*
 * Lets a screen pick photos and videos with the system content picker and get them back as
 * SelectMediaEntity items. The builder holds the settings, and listener(...) starts the picker
 * from a headless ResultFragment. The fragment collects the returned uris and calls the builder's
 * deliver. deliver checks the count against minCount and maxCount. It then hands the listener
 * either the picker's uris or, when copying is on, file uris of copies written on an io thread.
 */
package com.zaltabex.lib_pictureselect;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.interfaces.OnSelectResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Picks photos and videos with the system picker. listener(...) ends the chain: it opens the
 * picker and hands the picked media to the listener. A headless fragment receives the result.
 */
public class PhotoSelectorBuilder {
    /**
     * The result fragment is added under this tag, so later pickers on the same activity reuse it.
     */
    private static final String TAG = "PhotoSelector";
    /**
     * Lets the fragment ignore results that belong to other requests.
     */
    private static final int REQUEST_PICK = 7;

    private final FragmentActivity activity;
    private PhotoConfig.Mode mode = PhotoConfig.Mode.ALL;
    private boolean copyToPrivate;
    private int maxCount = 1;
    private int minCount = 1;

    private PhotoSelectorBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PhotoSelectorBuilder builder(FragmentActivity activity) {
        return new PhotoSelectorBuilder(activity);
    }

    public PhotoSelectorBuilder mode(PhotoConfig.Mode mode) {
        this.mode = mode;
        return this;
    }

    /**
     * true: the picked files are copied into the app's own files and the copies handed back.
     */
    public PhotoSelectorBuilder isCopyToPrivate(boolean copyToPrivate) {
        this.copyToPrivate = copyToPrivate;
        return this;
    }

    public PhotoSelectorBuilder maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PhotoSelectorBuilder minCount(int minCount) {
        this.minCount = minCount;
        return this;
    }

    public void listener(OnSelectResultListener<List<SelectMediaEntity>> listener) {
        // EXTRA_MIME_TYPES narrows the choice to the mode's types. Multiple selection is asked for
        // only when maxCount is over 1, and the picker itself caps no count, so deliver enforces
        // both bounds.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, mode.getMimeTypes())
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        FragmentManager manager = activity.getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            // commitNow attaches the fragment at once, because a fragment must be attached before
            // it can start an activity for a result.
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        // Each call replaces the fragment's builder and listener, so the latest call gets the
        // result. These are plain fields, so they are null after the fragment is recreated, and
        // the result is then ignored.
        fragment.request = this;
        fragment.listener = listener;
        fragment.startActivityForResult(intent, REQUEST_PICK);
    }

    private void deliver(List<Uri> picked, OnSelectResultListener<List<SelectMediaEntity>> listener) {
        // A count outside the range only shows a toast and never reaches the listener. With min 1
        // and max 3, picking 4 shows "请选择1到3个文件". An empty pick also fails whenever minCount is at
        // least 1.
        if (picked.size() < minCount || picked.size() > maxCount) {
            ToastUtils.showShort("请选择" + minCount + "到" + maxCount + "个文件");
            return;
        }
        if (!copyToPrivate) {
            List<SelectMediaEntity> media = new ArrayList<>();
            for (Uri uri : picked) {
                media.add(new SelectMediaEntity(uri.toString()));
            }
            listener.onResult(media);
            return;
        }
        // The application context keeps the background copy from holding on to the activity.
        Context context = activity.getApplicationContext();
        // If any copy fails, a toast shows and the listener gets no result at all, even when other
        // files were copied.
        Observable.fromCallable(() -> copyAll(context, picked))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onResult, e -> ToastUtils.showShort("文件复制失败"));
    }

    private static List<SelectMediaEntity> copyAll(Context context, List<Uri> picked) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        // Copies go into a "select" folder under the app's files directory, which is created on
        // first use.
        File dir = new File(context.getFilesDir(), "select");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        List<SelectMediaEntity> media = new ArrayList<>();
        for (int i = 0; i < picked.size(); i++) {
            Uri uri = picked.get(i);
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            // Each name joins the current milliseconds and the index, so files from one call
            // differ even within the same millisecond. image/jpeg gives a name like
            // "<millis>_0.jpg", and an unknown type gives no extension.
            File copy = new File(dir, System.currentTimeMillis() + "_" + i + (extension == null ? "" : "." + extension));
            // Both streams close when the block ends, including when it throws.
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                if (in == null) {
                    throw new IOException("Cannot read " + uri);
                }
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            media.add(new SelectMediaEntity(Uri.fromFile(copy).toString()));
        }
        return media;
    }

    public static class ResultFragment extends Fragment {
        PhotoSelectorBuilder request;
        OnSelectResultListener<List<SelectMediaEntity>> listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Ignores results for other requests, a cancelled picker, and a fragment that has lost
            // its builder.
            if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || request == null) {
                return;
            }
            List<Uri> picked = new ArrayList<>();
            // Several picked items come back as ClipData and a single one as getData. If neither
            // is present, the list stays empty.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    picked.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                picked.add(data.getData());
            }
            request.deliver(picked, listener);
        }
    }
}
