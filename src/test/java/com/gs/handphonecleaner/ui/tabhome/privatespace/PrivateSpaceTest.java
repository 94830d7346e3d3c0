/*
 * Drives the private-space screens under Robolectric. It covers the keypad password screen that
 * creates and then checks a code, the folder list with its picture and video tabs, and the screen
 * that copies a picked file into a folder and deletes the copy. Each test builds an activity and
 * works it only through clicks on its views. It then runs the main looper so that posted work,
 * dialogs and toasts have landed before it asserts. setUp resets the stored password string and
 * reports storage as mounted. The helpers find keypad keys, the tip dialog's parts and list rows
 * by their child positions.
 */
package com.gs.handphonecleaner.ui.tabhome.privatespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.handphonecleaner.R;
import com.gs.xiuzcommonlibrary.dialog.TipTextComfirmDialog;
import com.gs.xiuzcommonlibrary.utils.CommonUtil;
import com.gs.xiuzcommonlibrary.utils.SharedPreferencesUtil;
import com.zaltabex.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

/** The private space: its password, its folders and the files kept in them. */
@RunWith(RobolectricTestRunner.class)
public class PrivateSpaceTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Each test starts from the same stored password value, so no code saved by an earlier
        // test carries into the next screen.
        SharedPreferencesUtil.getInstance(app).putData("key_password", "");
    }

    /**
     * Runs the main looper's due tasks now, so the effects of a click, such as a started activity
     * or a shown dialog, exist before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the digits on the password screen's keypad (1-9 in three rows, then blank, 0, delete). */
    private static void type(Activity screen, String digits) {
        // A digit becomes a key index: '1' to '9' give 0 to 8, and '0' gives 10. The row is child
        // 1 + index / 3 of the keypad, so child 0 is never a key row, and the column is index % 3.
        // For example, '5' gives 4, which is row 2, column 1, and '0' gives 10, which is row 4,
        // column 1.
        ViewGroup keypad = screen.findViewById(R.id.number_View);
        for (char digit : digits.toCharArray()) {
            int key = digit == '0' ? 10 : digit - '1';
            ((ViewGroup) keypad.getChildAt(1 + key / 3)).getChildAt(key % 3).performClick();
        }
        idle();
    }

    /** The tip dialog showing, its message, and a press of its left (false) or right (true) button. */
    private static ViewGroup dialog(FragmentActivity screen) {
        // The dialog is a fragment that is added asynchronously, so the looper runs before the
        // lookup by its "tip_dialog" tag; otherwise findFragmentByTag returns null.
        idle();
        return (ViewGroup) ((TipTextComfirmDialog) screen.getSupportFragmentManager().findFragmentByTag("tip_dialog")).getView();
    }

    private static String message(ViewGroup dialog) {
        // The message is the dialog view's first child. Its text box, used when naming a folder,
        // is child 1, and its button row is the last child.
        return ((TextView) dialog.getChildAt(0)).getText().toString();
    }

    private static void press(ViewGroup dialog, boolean right) {
        ((ViewGroup) dialog.getChildAt(dialog.getChildCount() - 1)).getChildAt(right ? 1 : 0).performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call uses up one start, and
     * calls must follow the order in which the screens were started.
     */
    private Intent nextStarted(Class<?> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Takes the row at adapter position count - 1, the last one. It waits for the adapter to reach
     * that count, then moves the looper 100 ms forward so the row is laid out; without a laid-out
     * holder the lookup returns null.
     */
    private static View row(RecyclerView list, int count) {
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == count);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(count - 1).itemView;
    }

    @Test
    public void aPasswordIsCreatedThenOnlyTheRightOneOpensThePrivateSpace() {
        PasswrodActivity create = Robolectric.buildActivity(PasswrodActivity.class).setup().get();
        assertEquals("创建密码", text(create.getWindow().getDecorView(), R.id.tv_title));
        // The create screen hides the toolbar's submit button.
        assertEquals(View.GONE, create.findViewById(R.id.toolbar_submit).getVisibility());
        type(create, "1234");
        // The first four digits only ask, by a toast, for the code again; the second identical
        // entry is what opens the private space and finishes the screen.
        assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
        type(create, "1234");
        nextStarted(PrivateSpaceActivity.class);
        assertTrue(create.isFinishing());

        // A new instance now finds a saved code, so it shows the enter title instead of the create
        // one.
        PasswrodActivity enter = Robolectric.buildActivity(PasswrodActivity.class).setup().get();
        assertEquals("输入密码", text(enter.getWindow().getDecorView(), R.id.tv_title));
        type(enter, "4321");
        ViewGroup wrong = dialog(enter);
        assertEquals("密码错误，请重新输入", message(wrong));
        // The dialog's right button only dismisses it. The screen stays open, and the null start
        // queue proves the wrong code opened nothing.
        press(wrong, true);
        assertFalse(enter.isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        type(enter, "1234");
        nextStarted(PrivateSpaceActivity.class);
        assertTrue(enter.isFinishing());
    }

    @Test
    public void aDifferentConfirmationSavesNoPassword() {
        PasswrodActivity create = Robolectric.buildActivity(PasswrodActivity.class).setup().get();
        type(create, "1234");
        type(create, "5678");
        ViewGroup differ = dialog(create);
        assertEquals("两次输入的密码不一致，请重新创建", message(differ));
        // The left button of the mismatch dialog closes the create screen, and the stored value
        // must still be the empty string that setUp wrote.
        press(differ, false);
        assertTrue(create.isFinishing());
        assertEquals("", SharedPreferencesUtil.getInstance(app).getString("key_password", ""));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aNewFolderIsListedAndOpens() {
        PrivateSpaceActivity space = Robolectric.buildActivity(PrivateSpaceActivity.class).setup().get();
        PrivateSpaceViewModel model = ViewModelProviders.of(space).get(PrivateSpaceViewModel.class);
        // The add button is pressed only after the first read of the picture folders has published
        // a value.
        StandIn.waitUntil(() -> model.getPicDirs().getValue() != null);
        space.findViewById(R.id.fb_add).performClick();
        ViewGroup name = dialog(space);
        assertEquals("请输入文件夹名称", message(name));
        ((EditText) name.getChildAt(1)).setText("旅行");
        press(name, true);

        // The folder is expected under the picture directory that CommonUtil.getDir gives for the
        // private space, named exactly as typed.
        File folder = new File(CommonUtil.getDir(app, "private_space/PICTURE"), "旅行");
        assertTrue(folder.isDirectory());
        View row = row(space.findViewById(R.id.rcl_private_space), 1);
        assertEquals("旅行", text(row, R.id.tv_name));
        assertEquals("0", text(row, R.id.tv_num));
        row.performClick();
        Intent open = nextStarted(AddDataActivity.class);
        assertEquals(folder.getAbsolutePath(), open.getStringExtra("key_file"));
        // Opening a folder from the picture tab passes its absolute path and file type 0.
        assertEquals(0, open.getIntExtra("KEY_FILE_TYPE", -1));
    }

    @Test
    public void theVideoTabShowsOnlyVideoFoldersWhenPictureFoldersArrive() {
        CommonUtil.getDir(app, "private_space/PICTURE/旅行");
        CommonUtil.getDir(app, "private_space/VIDEO/电影");
        PrivateSpaceActivity space = Robolectric.buildActivity(PrivateSpaceActivity.class).setup().get();
        PrivateSpaceViewModel model = ViewModelProviders.of(space).get(PrivateSpaceViewModel.class);
        StandIn.waitUntil(() -> model.getPicDirs().getValue() != null && model.getVideoDirs().getValue() != null);
        space.findViewById(R.id.btn_video).performClick();
        // The current value is kept by reference so the wait below ends only when loadPicDir
        // publishes a new list object, even if its contents are equal.
        Object pictures = model.getPicDirs().getValue();
        model.loadPicDir(space);
        StandIn.waitUntil(() -> model.getPicDirs().getValue() != pictures);
        // After picture folders arrive while the video tab is chosen, the list still holds the one
        // video folder and not the picture folder.
        assertEquals("电影", text(row(space.findViewById(R.id.rcl_private_space), 1), R.id.tv_name));
    }

    @Test
    public void theVideoTabOpensBeforeTheFoldersAreRead() {
        // Only create() runs, so the activity is never started or resumed, and the tab click must
        // work before any folder list has been read.
        PrivateSpaceActivity space = Robolectric.buildActivity(PrivateSpaceActivity.class).create().get();
        space.findViewById(R.id.btn_video).performClick();
        assertEquals(0, ((RecyclerView) space.findViewById(R.id.rcl_private_space)).getAdapter().getItemCount());
    }

    @Test
    public void anAddedPictureIsCopiedAndDeletingTheCopyKeepsTheOriginal() throws IOException {
        File folder = new File(CommonUtil.getDir(app, "private_space/PICTURE/旅行"));
        File original = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.jpg");
        // The original is three known bytes, so a copy of length 3 shows the whole file was
        // copied.
        Files.write(original.toPath(), new byte[]{1, 2, 3});
        Intent open = new Intent(app, AddDataActivity.class)
                .putExtra("key_file", folder.getAbsolutePath()).putExtra("KEY_FILE_TYPE", 0);
        AddDataActivity add = Robolectric.buildActivity(AddDataActivity.class, open).setup().get();
        assertEquals("旅行", text(add.getWindow().getDecorView(), R.id.toolbar_title));

        add.findViewById(R.id.fb_add).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(add).getNextStartedActivityForResult();
        // The add button starts a chooser for result with request code 100. The intent it wraps
        // asks for any image type.
        assertEquals(100, chooser.requestCode);
        assertEquals("image/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // The picked file comes back as a file Uri in the result's data.
        shadowOf(add).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(original)));
        File copy = new File(folder, "photo.jpg");
        StandIn.waitUntil(() -> copy.length() == 3);

        View picture = row(add.findViewById(R.id.rcl_private_space), 1);
        // Tapping a picture puts the screen into selection, which shows the delete button.
        picture.performClick();
        idle();
        assertEquals(View.VISIBLE, add.findViewById(R.id.fb_delete).getVisibility());
        add.findViewById(R.id.fb_delete).performClick();
        // Confirming the delete removes the copy inside the folder, leaves the picked original in
        // place and empties the list.
        press(dialog(add), true);
        assertFalse(copy.exists());
        assertTrue(original.exists());
        assertEquals(0, ((RecyclerView) add.findViewById(R.id.rcl_private_space)).getAdapter().getItemCount());
    }
}
