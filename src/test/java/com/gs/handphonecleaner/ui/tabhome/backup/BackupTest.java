/*
 * Runs the document and video backup screens under Robolectric over files in a temporary folder
 * registered with TestMediaStore. Tests select rows, start a backup and wait for the completion
 * toast, then follow the started intent to the matching backup list screen; its key_file extra
 * names the folder the copies went to. Contents of copies and originals are compared, to check
 * that a backup copies and that deleting a copy leaves the original. The list screens are also
 * driven through their add and delete buttons, with the picker result and the confirmation dialog
 * answered by hand.
 */
package com.gs.handphonecleaner.ui.tabhome.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.handphonecleaner.R;
import com.gs.handphonecleaner.ui.tabhome.TestMediaStore;
import com.gs.xiuzcommonlibrary.utils.CommonUtil;
import com.gs.xiuzcommonlibrary.utils.VideoUtil;
import com.zaltabex.testsupport.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** Document and video backup: the user's files come from the media store, copies go to the backup folder. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    /**
     * The external files and video collections that the document and video screens read.
     */
    private static final Uri FILES = MediaStore.Files.getContentUri("external");
    private static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    @Rule
    public TemporaryFolder phone = new TemporaryFolder();
    private TestMediaStore media;

    @Before
    public void setUp() {
        media = TestMediaStore.install();
    }

    /**
     * Writes content as UTF-8 under the temporary folder; read decodes the same way so texts
     * compare equal.
     */
    private File userFile(String name, String content) throws Exception {
        File file = new File(phone.getRoot(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static RecyclerView listed(Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        // Waits for count rows, then gives the main looper 100 ms so a layout binds them; row
        // would get a null holder otherwise.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == count);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_name)).getText().toString();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idles the main looper so work the click posts runs before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Backs up the selection and opens "my backup" as the button asks. */
    private static <T extends Activity> T backUpAndOpenMyBackup(Activity screen, Class<T> myBackup) {
        click(screen, R.id.btn_backup);
        // The copy finishes after the click returns: the test goes on at the toast, and the button
        // must then show 一键备份 again.
        StandIn.waitUntil(() -> "备份完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("一键备份", text(screen, R.id.btn_backup));
        click(screen, R.id.btn_my_backup);
        // Taken from the screen's shadow, checked by class, and reused to build the screen so its
        // key_file extra is kept.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(myBackup.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(myBackup, opened).setup().get();
    }

    /** Confirms the delete dialog of screen. */
    private static void confirmDelete(FragmentActivity screen) {
        // Depends on the dialog layout: the second child of its root holds the buttons and the
        // second button confirms, which the label check guards.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("tip_dialog");
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(1);
        Button right = (Button) buttons.getChildAt(1);
        assertEquals("确定", right.getText().toString());
        right.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void documentBackupCopiesTheSelectedDocumentsAndShowsThem() throws Exception {
        File pdf = userFile("report.pdf", "pdf text");
        // Four files go in, but only the non-empty PDF and the text file are expected in the list,
        // with notes.txt, added with the larger last argument, first.
        media.add(FILES, pdf, "application/pdf", 100);
        media.add(FILES, userFile("notes.txt", "notes"), "text/plain", 200);
        media.add(FILES, userFile("empty.pdf", ""), "application/pdf", 300);
        media.add(FILES, userFile("photo.jpg", "jpeg"), "image/jpeg", 400);

        DocumentBackupActivity screen = Robolectric.buildActivity(DocumentBackupActivity.class).setup().get();
        assertEquals("备份文档", text(screen, R.id.toolbar_title));
        RecyclerView list = listed(screen, R.id.rcl_picture, 2);
        assertEquals("notes.txt", name(list, 0));
        assertEquals("report.pdf", name(list, 1));
        // Tapping the report row selects it, shows toolbar_submit and marks its tick view.
        row(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.toolbar_submit).getVisibility());
        assertTrue(row(list, 1).findViewById(R.id.iv_selct).isSelected());

        ShowData2Activity myBackup = backUpAndOpenMyBackup(screen, ShowData2Activity.class);
        assertEquals("手机备份", text(myBackup, R.id.toolbar_title));
        RecyclerView backups = listed(myBackup, R.id.rcl_private_space, 1);
        assertEquals("report.pdf", name(backups, 0));
        // The copy's folder comes from the extra the backup screen passed on; the original must
        // still hold its text after the copy.
        File copy = new File(myBackup.getIntent().getStringExtra("key_file"), "report.pdf");
        assertEquals("pdf text", read(copy));
        assertEquals("pdf text", read(pdf));
    }

    @Test
    public void backingUpWithNothingSelectedOnlyAsksForASelection() throws Exception {
        media.add(FILES, userFile("report.pdf", "pdf text"), "application/pdf", 100);
        DocumentBackupActivity screen = Robolectric.buildActivity(DocumentBackupActivity.class).setup().get();
        listed(screen, R.id.rcl_picture, 1);

        // With no row selected the backup must not start: only a toast asks for a selection, the
        // label is unchanged and the button is still clickable.
        click(screen, R.id.btn_backup);
        assertEquals("请先选择要备份的文件", ShadowToast.getTextOfLatestToast());
        assertEquals("一键备份", text(screen, R.id.btn_backup));
        assertTrue(screen.findViewById(R.id.btn_backup).isClickable());
    }

    @Test
    public void videoBackupCopiesTheSelectedVideosThatStillExist() throws Exception {
        File kept = userFile("trip.mp4", "trip video");
        File gone = userFile("party.mp4", "party video");
        media.add(VIDEOS, kept, "video/mp4", 100);
        media.add(VIDEOS, gone, "video/mp4", 200);

        VideoBackupActivity screen = Robolectric.buildActivity(VideoBackupActivity.class).setup().get();
        assertEquals("备份视频", text(screen, R.id.toolbar_title));
        RecyclerView grid = listed(screen, R.id.rcl_picture, 2);
        // A long click on the first row and then toolbar_submit select every row, after which the
        // same button offers to clear the selection and the second row shows as ticked.
        row(grid, 0).performLongClick();
        click(screen, R.id.toolbar_submit);
        assertEquals("取消全选", text(screen, R.id.toolbar_submit));
        assertTrue(row(grid, 1).findViewById(R.id.iv_selct).isSelected());
        // party.mp4 is deleted after it was selected, so the backup finds only trip.mp4 on disk
        // and copies only that one.
        assertTrue(gone.delete());

        ShowDataActivity myBackup = backUpAndOpenMyBackup(screen, ShowDataActivity.class);
        assertEquals("视频备份", text(myBackup, R.id.toolbar_title));
        listed(myBackup, R.id.rcl_private_space, 1);
        File folder = new File(myBackup.getIntent().getStringExtra("key_file"));
        assertEquals("trip video", read(new File(folder, "trip.mp4")));
        assertFalse(new File(folder, "party.mp4").exists());
    }

    @Test
    public void aBackupCopiesTheSelectionAsItWasWhenItStarted() throws Exception {
        media.add(FILES, userFile("report.pdf", "pdf text"), "application/pdf", 100);
        media.add(FILES, userFile("notes.txt", "notes"), "text/plain", 200);
        media.add(VIDEOS, userFile("trip.mp4", "trip video"), "video/mp4", 100);
        media.add(VIDEOS, userFile("party.mp4", "party video"), "video/mp4", 200);
        for (Class<? extends Activity> kind : Arrays.asList(DocumentBackupActivity.class, VideoBackupActivity.class)) {
            Activity screen = Robolectric.buildActivity(kind).setup().get();
            row(listed(screen, R.id.rcl_picture, 2), 0).performLongClick();
            click(screen, R.id.toolbar_submit);
            // The selection is cleared right after the backup starts; both files must still be
            // copied, so the copy works from the selection as it stood when the button was
            // pressed.
            screen.findViewById(R.id.btn_backup).performClick();
            screen.findViewById(R.id.toolbar_submit).performClick();  // unselects all while copying
            StandIn.waitUntil(() -> text(screen, R.id.btn_backup).equals("一键备份"));
        }
        // The backup root is the folder CommonUtil.getDir gives for the app's package, or
        // VideoUtil's cache folder when that is empty; documents land under documentbackup and
        // videos under videobackup.
        String backups = CommonUtil.getDir(media.getContext(), "com.gs.handphonecleaner");
        backups = backups.isEmpty() ? VideoUtil.getCachDir(media.getContext()) : backups;
        assertEquals(2, new File(backups, "documentbackup").list().length);
        assertEquals(2, new File(backups, "videobackup").list().length);
    }

    @Test
    public void closedBackupScreensAreNoLongerObserved() {
        ActivityController<DocumentBackupActivity> documents = Robolectric.buildActivity(DocumentBackupActivity.class).setup();
        ActivityController<VideoBackupActivity> videos = Robolectric.buildActivity(VideoBackupActivity.class).setup();
        // Each view model belongs to its own activity; destroying the screens must remove the
        // observers they added to these lists.
        LiveData<?> documentInfo = ViewModelProviders.of(documents.get()).get(DocumentBackupViewModel.class).getDocumentInfo();
        LiveData<?> videoInfos = ViewModelProviders.of(videos.get()).get(VideoBackupViewModel.class).getVideoInfos();
        documents.pause().stop().destroy();
        videos.pause().stop().destroy();
        assertFalse(documentInfo.hasObservers());
        assertFalse(videoInfos.hasObservers());
    }

    @Test
    public void aPickedVideoTheGalleryNoLongerHasCopiesNothing() throws Exception {
        File folder = phone.newFolder("videobackup");
        // The screen is opened directly with key_file set to an empty folder and KEY_FILE_TYPE set
        // to 1.
        Intent open = new Intent().putExtra("key_file", folder.getAbsolutePath()).putExtra("KEY_FILE_TYPE", 1);
        ShowDataActivity screen = Robolectric.buildActivity(ShowDataActivity.class, open).setup().get();
        click(screen, R.id.fb_add);
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        // Nothing was added to the media store in this test, so the chosen URI with id 7 has no
        // entry and no file may appear in the folder.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(VIDEOS, "7")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, folder.list().length);
    }

    @Test
    public void aPickedVideoIsAddedAsACopyAndDeletingItKeepsTheOriginal() throws Exception {
        media.add(VIDEOS, userFile("trip.mp4", "trip video"), "video/mp4", 100);
        File original = userFile("party.mp4", "party video");
        Uri picked = media.add(VIDEOS, original, "video/mp4", 50);
        VideoBackupActivity videos = Robolectric.buildActivity(VideoBackupActivity.class).setup().get();
        // One tap selects the first row, so the backup folder starts with one video.
        row(listed(videos, R.id.rcl_picture, 2), 0).performClick();
        ShowDataActivity screen = backUpAndOpenMyBackup(videos, ShowDataActivity.class);
        listed(screen, R.id.rcl_private_space, 1);

        click(screen, R.id.fb_add);
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        // fb_add starts a chooser for a result; the pick intent it wraps in EXTRA_INTENT asks for
        // any video type.
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("video/*", pick.getType());
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        RecyclerView grid = listed(screen, R.id.rcl_private_space, 2);
        File copy = new File(screen.getIntent().getStringExtra("key_file"), "party.mp4");
        // The test waits until the copy is as long as the original before deleting it.
        StandIn.waitUntil(() -> copy.length() == original.length());

        // Selecting the new row and confirming removes the copy from the folder and the list,
        // while the picked original keeps its content.
        row(grid, 1).performClick();
        click(screen, R.id.fb_delete);
        confirmDelete(screen);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertFalse(copy.exists());
        assertEquals("party video", read(original));
    }
}
