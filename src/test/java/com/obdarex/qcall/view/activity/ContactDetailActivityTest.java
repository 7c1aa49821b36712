/*
 * Walks a contact from Main's list to its detail screen, then through a remark edit and a
 * confirmed delete. The contact is set up through the server's API before the app logs in, so Main
 * starts with exactly one row. Results of started screens are handed back by hand, and the remark
 * is checked in three places: the detail screen, the server's list and the data behind Main's
 * list. Deleting shows a dialog; cancelling keeps the contact, and confirming empties the server
 * list and switches Main to its empty view.
 */
package com.obdarex.qcall.view.activity;

import static com.obdarex.qcall.view.activity.ProfileTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdarex.qcall.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A contact's details, editing its remark, deleting it after confirming. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        server();
    }

    /**
     * Rows appear only after the list's server reply, so the helper waits for at least one child
     * before tapping the first.
     */
    static Activity openFirstContact(Activity main) throws Exception {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        return open(awaitStarted());
    }

    @Test
    public void detailsRemarkAndDelete() throws Exception {
        user("13800050021", "孙小七");
        String token = user("13800050022", "周小八");
        // The second user finds the first by number and adds it through the API with its own
        // token, so the app's later login sees one contact.
        String id = call("voip/deviceSearch?mobile=13800050021", token).getAsJsonArray("deviceList").get(0).getAsJsonObject().get("id").getAsString();
        call("voip/contactAdd?contactId=" + id, token);
        Activity main = logIn("13800050022");

        Activity detail = openFirstContact(main);
        assertEquals("孙小七", ((TextView) detail.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("13800050021", ((TextView) detail.findViewById(R.id.tv_qinjian_code)).getText().toString());
        // No remark has been set yet, so its row is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_remark).getVisibility());

        click(detail, R.id.ll_update_remark);
        // The request intent is kept, because the test must later deliver the edit screen's result
        // for exactly this request.
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity remark = open(awaitStarted());
        ((EditText) remark.findViewById(R.id.et_contact_name)).setText("七哥");
        click(remark, R.id.ivTopRight);
        await(remark::isFinishing);
        // Results are not carried between activities here, so the edit screen's result code and
        // data are passed back to the detail screen by hand.
        shadowOf(detail).receiveResult(edit, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        idle();
        assertEquals("七哥", ((TextView) detail.findViewById(R.id.tv_remark)).getText().toString());
        click(detail, R.id.ll_update_remark);
        // A second tap passes the current remark to the editor as the REMARK extra.
        assertEquals("七哥", shadowOf(detail).getNextStartedActivityForResult().intent.getStringExtra("REMARK"));
        // That second editor is never used; taking its intent keeps later awaitStarted calls from
        // returning it instead of the next screen.
        awaitStarted();
        await(() -> call("voip/contactList", null).toString().contains("七哥"));
        // The list reloads after the edit; the details it opens take the remark from the list's data.
        RecyclerView list = main.findViewById(R.id.recycler_view);
        await(() -> firstRemark(list).equals("七哥"));
        Activity again = openFirstContact(main);
        assertEquals("七哥", ((TextView) again.findViewById(R.id.tv_remark)).getText().toString());

        // Delete asks first: cancelling keeps the contact, confirming removes it.
        click(again, R.id.ll_delete_contact);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认要删除联系人吗?"));
        confirm.findViewById(R.id.btn_neg).performClick();
        idle();
        assertFalse(again.isFinishing());
        // Cancelling left the server's list unchanged at one contact.
        assertEquals(1, call("voip/contactList", null).getAsJsonArray("contactsList").size());
        click(again, R.id.ll_delete_contact);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        await(again::isFinishing);
        assertEquals(0, call("voip/contactList", null).getAsJsonArray("contactsList").size());
        // Once the list is empty, Main hides the list and shows the empty view instead.
        await(() -> main.findViewById(R.id.recycler_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
    }

    /**
     * Reads the adapter's private contactBeans list by reflection and returns the first remark, or
     * an empty string when there are no rows. A null remark becomes the text "null", so the caller
     * keeps polling until the reload brings the new value.
     */
    private static String firstRemark(RecyclerView list) {
        try {
            java.lang.reflect.Field data = list.getAdapter().getClass().getDeclaredField("contactBeans");
            data.setAccessible(true);
            java.util.List<?> beans = (java.util.List<?>) data.get(list.getAdapter());
            return beans.isEmpty() ? "" : String.valueOf(((com.obdarex.qcall.bean.ContactBean.ContactsListBean) beans.get(0)).remark);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
