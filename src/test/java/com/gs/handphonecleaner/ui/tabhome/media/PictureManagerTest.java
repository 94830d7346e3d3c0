/*
 * Checks the picture manager screen under Robolectric against pictures registered with
 * TestMediaStore. setUp adds three three-byte pictures and an empty broken.jpg, opens the screen
 * and waits for three rows, so the empty file is expected to stay out of the grid. Tests tap rows
 * to select them, answer the delete dialog by its button label, and compare the store's image
 * paths afterwards; a reload is driven by restarting the activity.
 */
package com.gs.handphonecleaner.ui.tabhome.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.handphonecleaner.R;
import com.gs.handphonecleaner.ui.tabhome.TestMediaStore;
import com.zaltabex.testsupport.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** The picture manager lists the gallery's pictures and deletes the selected ones from it. */
@RunWith(RobolectricTestRunner.class)
public class PictureManagerTest {
    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    @Rule
    public TemporaryFolder phone = new TemporaryFolder();
    private TestMediaStore media;
    private ActivityController<PictureManagerActivity> controller;
    private PictureManagerActivity screen;
    private RecyclerView grid;
    /**
     * Absolute paths in insertion order, compared with media.paths(IMAGES) after a delete.
     */
    private final String[] pictures = new String[3];

    @Before
    public void setUp() throws Exception {
        media = TestMediaStore.install();
        for (int i = 0; i < pictures.length; i++) {
            File picture = phone.newFile("picture" + i + ".jpg");
            Files.write(picture.toPath(), new byte[]{1, 2, 3});
            media.add(IMAGES, picture, "image/jpeg", 100 + i);
            pictures[i] = picture.getAbsolutePath();
        }
        // newFile creates an empty file; it stays in the store but must not be listed, as the wait
        // for three rows checks.
        media.add(IMAGES, phone.newFile("broken.jpg"), "image/jpeg", 200);
        controller = Robolectric.buildActivity(PictureManagerActivity.class).setup();
        screen = controller.get();
        grid = screen.findViewById(R.id.rcl_picture);
        StandIn.waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        idle();
    }

    private static void idle() {
        // 100 ms of main-looper time lets clicks, posted updates and layout finish before views
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void tap(int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Taps delete and answers the confirmation with the button labelled answer. */
    private void deleteAnswering(String answer) {
        screen.findViewById(R.id.fb_delete).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("tip_dialog");
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(1);
        // Every button whose label equals answer is clicked; a label that matches none clicks
        // nothing.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            if (button.getText().toString().equals(answer)) {
                button.performClick();
            }
        }
        idle();
    }

    @Test
    public void theSelectedPicturesAreDeletedFromTheGalleryAfterConfirming() {
        assertEquals("图片管理", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        // Positions 0 and 2 are expected to be pictures[0] and pictures[2]; after confirming, the
        // store keeps pictures[1] and the unlisted broken.jpg, in that order.
        tap(0);
        tap(2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fb_delete).getVisibility());
        deleteAnswering("确定");
        StandIn.waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList(pictures[1], new File(phone.getRoot(), "broken.jpg").getAbsolutePath()),
                media.paths(IMAGES));
    }

    @Test
    public void cancellingTheConfirmationKeepsEveryPicture() {
        tap(1);
        // Cancelling deletes nothing and keeps selection mode, so the delete button stays visible.
        deleteAnswering("取消");
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(4, media.paths(IMAGES).size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fb_delete).getVisibility());
    }

    @Test
    public void aSelectionLeftWithBackIsNotDeletedLater() {
        tap(1);
        // Back leaves selection mode and must forget the picture picked before it, so after
        // choosing again only one picture is deleted and three of the four stay in the store.
        screen.onBackPressed();
        idle();
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        tap(0);
        deleteAnswering("确定");
        StandIn.waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(3, media.paths(IMAGES).size());
    }

    @Test
    public void aReloadWithAPictureAddedTicksNoOtherPicture() throws Exception {
        tap(0);
        File newer = phone.newFile("picture3.jpg");
        Files.write(newer.toPath(), new byte[]{1, 2, 3});
        // The new picture changes the rows on reload; the earlier selection must not show up on
        // whichever picture now sits at position 0.
        media.add(IMAGES, newer, "image/jpeg", 150);
        controller.pause().stop().restart().start().resume();
        StandIn.waitUntil(() -> grid.getAdapter().getItemCount() == 4);
        idle();
        assertFalse(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_selct).isSelected());
    }

    @Test
    public void aClosedScreenIsNoLongerObserved() {
        LiveData<?> photos = ViewModelProviders.of(screen).get(PictureManagerViewModel.class).getPhotoInfos();
        // Destroying the screen must remove the observer it added to the photo list.
        controller.pause().stop().destroy();
        assertFalse(photos.hasObservers());
    }

    @Test
    public void backFirstLeavesSelectionThenClosesTheScreen() {
        tap(1);
        // The first back only leaves selection mode, hiding fb_delete and making toolbar_submit
        // invisible; the second finishes the activity.
        screen.onBackPressed();
        assertEquals(View.GONE, screen.findViewById(R.id.fb_delete).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.toolbar_submit).getVisibility());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
