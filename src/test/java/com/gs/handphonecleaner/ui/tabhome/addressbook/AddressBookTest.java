/*
 * Drives the address book screens under Robolectric against ContactsStandIn, which setUp registers
 * under the contacts authority so that every contacts query and merge the app makes reaches its
 * in-memory raws and groups. Each test seeds contacts first and opens a screen. It then waits for
 * the lists, which load after setup, and checks the texts, started intents, toasts and the
 * provider's own state. Restarting an activity through its controller plays the user coming back
 * to it, which makes the screen load its data again.
 */
package com.gs.handphonecleaner.ui.tabhome.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.handphonecleaner.R;
import com.zaltabex.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The address book against a stand-in contacts provider: overview, merging duplicates, editing gaps. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    private Application app;
    private ContactsStandIn contacts;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both permissions are granted because the screens read contacts and a merge writes
        // aggregation exceptions; a test that needs a refused write denies WRITE_CONTACTS again
        // afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        contacts = Robolectric.buildContentProvider(ContactsStandIn.class).create(ContactsContract.AUTHORITY).get();
    }

    /** Two 张三 (same name), 李四 and 王五 (same number, 王五 without a note), two groups. */
    private void someContacts() {
        // Raw ids follow insertion order, 1 to 4, and each raw starts as its own contact; 王五's
        // null note gives it no note row at all.
        contacts.add("张三", "13800000001", "同事");
        contacts.add("张三", "13800000002", "同学");
        contacts.add("李四", "13800000003", "邻居");
        contacts.add("王五", "13800000003", null);
        contacts.groups.add("家人");
        contacts.groups.add("同事");
    }

    /**
     * Casts without checking, so id must name a TextView under root; an id that is not found fails
     * with a NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The address book, once both cards have their lists. */
    private ActivityController<AddressBookActivity> openAddressBook() {
        // setup() runs create, start and resume, but the lists arrive later, so the test goes on
        // only once the duplicate text, the gap text and the group count are all filled in.
        ActivityController<AddressBookActivity> controller = Robolectric.buildActivity(AddressBookActivity.class).setup();
        AddressBookActivity book = controller.get();
        StandIn.waitUntil(() -> !text(book, R.id.tv_repeat).isEmpty() && !text(book, R.id.tv_lost).isEmpty()
                && !text(book, R.id.iv_group_man).isEmpty());
        return controller;
    }

    private <T extends Activity> T next(Class<T> screen) {
        // Takes the next activity started from the application, fails if it targets another class,
        // and builds it with that same intent so its extras reach the new screen.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row at position, once the list has that many rows and has been laid out. */
    private static View row(RecyclerView list, int count, int position) {
        // The item count alone is not enough: rows are only bound after a layout pass, which the
        // 100 ms of main-looper time lets run; without it findViewHolderForAdapterPosition returns
        // null.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == count);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theOverviewCountsContactsGroupsDuplicatesAndGaps() {
        someContacts();
        AddressBookActivity book = openAddressBook().get();
        // Four raws with four distinct contact ids give 4; the two titles in groups give 2.
        assertEquals("4", text(book, R.id.iv_address_man));
        assertEquals("2", text(book, R.id.iv_group_man));
        assertEquals("温馨提示", text(book, R.id.appCompatTextView10));
        // Two groups: the 张三 pair by name, and 李四 with 王五 by the shared number 13800000003. Only
        // 王五 lacks a note, so there is one incomplete contact; with work to do, both go buttons
        // show and the empty picture is hidden.
        assertEquals("发现2组重复联系人，建议合并", text(book, R.id.tv_repeat));
        assertEquals(View.VISIBLE, book.findViewById(R.id.tv_go).getVisibility());
        assertEquals("发现1个信息不完整的联系人，建议补全", text(book, R.id.tv_lost));
        assertEquals(View.VISIBLE, book.findViewById(R.id.tv_go1).getVisibility());
        assertEquals(View.GONE, book.findViewById(R.id.iv_empty).getVisibility());
    }

    @Test
    public void aTidyAddressBookShowsNoWorkToDo() {
        // A single contact with name, phone and note has neither duplicates nor gaps, so both go
        // buttons hide and the empty picture shows.
        contacts.add("张三", "13800000001", "同事");
        AddressBookActivity book = openAddressBook().get();
        assertEquals("1", text(book, R.id.iv_address_man));
        assertEquals("暂无重复联系人", text(book, R.id.tv_repeat));
        assertEquals(View.GONE, book.findViewById(R.id.tv_go).getVisibility());
        assertEquals("暂无信息不完整的联系人", text(book, R.id.tv_lost));
        assertEquals(View.GONE, book.findViewById(R.id.tv_go1).getVisibility());
        assertEquals(View.VISIBLE, book.findViewById(R.id.iv_empty).getVisibility());
    }

    @Test
    public void mergingADuplicateGroupJoinsItsContacts() {
        someContacts();
        ActivityController<AddressBookActivity> controller = openAddressBook();
        controller.get().findViewById(R.id.tv_go).performClick();
        JionContactActivity join = next(JionContactActivity.class);
        RecyclerView groups = join.findViewById(R.id.rcl_contacts);
        // The first row is the 张三 group; its inner list holds both members, the second one with
        // the number 13800000002.
        View first = row(groups, 2, 0);
        RecyclerView members = first.findViewById(R.id.rcl_item);
        assertEquals("张三", text(members.findViewHolderForAdapterPosition(1).itemView, R.id.tv_name));
        assertEquals("13800000002", text(members.findViewHolderForAdapterPosition(1).itemView, R.id.tv_phone));

        // The check on index 1 shows raw 2 now shares contact id 1 with raw 1, since the update in
        // ContactsStandIn gives the second raw the first raw's contact id; the merged group leaves
        // the list.
        first.findViewById(R.id.btn_jion).performClick();
        assertEquals("合并成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals(1, contacts.raws.get(1).contactId);

        // Back on the overview, the counts are read again.
        controller.pause().stop().restart().start().resume();
        AddressBookActivity book = controller.get();
        // Contact ids are now 1, 1, 3 and 4, so three contacts remain, and only 李四 with 王五 is
        // still a duplicate group.
        StandIn.waitUntil(() -> text(book, R.id.iv_address_man).equals("3"));
        StandIn.waitUntil(() -> text(book, R.id.tv_repeat).equals("发现1组重复联系人，建议合并"));
    }

    @Test
    public void contactsWithoutNamesAreNoDuplicatesByThatAlone() {
        // With a null name ContactsStandIn returns no name row, so these two share neither a name
        // nor a number and form no group.
        contacts.add(null, "13800000005", "同事");
        contacts.add(null, "13800000006", "同学");
        AddressBookActivity book = openAddressBook().get();
        assertEquals("暂无重复联系人", text(book, R.id.tv_repeat));
    }

    @Test
    public void aJoinedGroupStaysJoinedOnReturnToTheJoinScreen() {
        someContacts();
        ActivityController<JionContactActivity> controller = Robolectric.buildActivity(JionContactActivity.class).setup();
        RecyclerView groups = controller.get().findViewById(R.id.rcl_contacts);
        row(groups, 2, 0).findViewById(R.id.btn_jion).performClick();
        AddressBookViewModel model = ViewModelProviders.of(controller.get()).get(AddressBookViewModel.class);
        // Keeps the current value's reference; the wait below compares by identity, so any fresh
        // list posted on reload ends it even if its contents are equal.
        Object before = model.getRepeatContacts().getValue();

        controller.pause().stop().restart().start().resume();
        StandIn.waitUntil(() -> model.getRepeatContacts().getValue() != before);
        // Idling delivers the new value to the screen's observer before the adapter is counted; a
        // count of 1 shows the merged 张三 group was not listed again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, groups.getAdapter().getItemCount());
    }

    @Test
    public void closedContactScreensAreNoLongerObserved() {
        ActivityController<AddressBookActivity> book = Robolectric.buildActivity(AddressBookActivity.class).setup();
        AddressBookViewModel model = ViewModelProviders.of(book.get()).get(AddressBookViewModel.class);
        ActivityController<JionContactActivity> join = Robolectric.buildActivity(JionContactActivity.class).setup();
        AddressBookViewModel joinModel = ViewModelProviders.of(join.get()).get(AddressBookViewModel.class);
        // Destroying each screen must drop the lifecycle-bound observers it added; the join screen
        // has its own view-model instance, so its repeat list is checked as well.
        book.pause().stop().destroy();
        join.pause().stop().destroy();
        for (LiveData<?> data : Arrays.asList(model.getAllContacts(), model.getAllGroupInfo(), model.getRepeatContacts(),
                model.getImperfectContacts(), model.getShowEmpty(), joinModel.getRepeatContacts())) {
            assertFalse(data.hasObservers());
        }
    }

    @Test
    public void aRowReusedForAContactWithoutPhotoDropsTheLastAvatar() {
        EditorContactActivity editor = Robolectric.buildActivity(EditorContactActivity.class).setup().get();
        // The adapter is driven directly so one holder is bound twice, as a RecyclerView does when
        // it reuses a row: first for a contact with a 4x4 bitmap, then for one with no photo,
        // which must not keep showing that bitmap.
        EditorContactAdapter adapter = new EditorContactAdapter(editor);
        HpContactEntity withPhoto = new HpContactEntity();
        withPhoto.setPhoto(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        adapter.setValue(new ArrayList<>(Arrays.asList(withPhoto, new HpContactEntity())));
        EditorContactAdapter.ViewHolder row = adapter.onCreateViewHolder(editor.findViewById(R.id.rcl_contacts), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertFalse(row.getItem().circleimageview.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void withoutWriteAccessAMergeFailsAndTheGroupStays() {
        someContacts();
        // Denied after setUp granted it, so the update in ContactsStandIn throws SecurityException
        // before changing any raw: the failure toast shows, both groups stay, and raw 2 keeps
        // contact id 2.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_CONTACTS);
        JionContactActivity join = Robolectric.buildActivity(JionContactActivity.class).setup().get();
        RecyclerView groups = join.findViewById(R.id.rcl_contacts);
        row(groups, 2, 0).findViewById(R.id.btn_jion).performClick();
        assertEquals("合并失败", ShadowToast.getTextOfLatestToast());
        assertEquals(2, groups.getAdapter().getItemCount());
        assertEquals(2, contacts.raws.get(1).contactId);
    }

    @Test
    public void anIncompleteContactOpensTheSystemEditorAndLeavesTheListOnceComplete() {
        someContacts();
        // tv_go1 opens the list of incomplete contacts; only 王五 is in it, with a placeholder text
        // where the note would be.
        openAddressBook().get().findViewById(R.id.tv_go1).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<EditorContactActivity> controller = Robolectric.buildActivity(EditorContactActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.rcl_contacts);
        View wangWu = row(list, 1, 0);
        assertEquals("王五", text(wangWu, R.id.tv_name));
        assertEquals("13800000003", text(wangWu, R.id.tv_phone));
        assertEquals("无备注", text(wangWu, R.id.tv_note));

        wangWu.findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        // ContactsStandIn builds the lookup key as lookup plus the contact id, so 王五, raw and
        // contact 4, is edited through lookup4 and id 4.
        assertEquals(Uri.parse("content://com.android.contacts/contacts/lookup/lookup4/4"), edit.getData());

        // The user adds the note in the system editor and comes back.
        contacts.raws.get(3).note = "朋友";
        controller.pause().stop().restart().start().resume();
        // Index 3 is raw id 4, 王五; once it has a note, the reload on restart finds no incomplete
        // contact and the list empties.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 0);
    }
}
