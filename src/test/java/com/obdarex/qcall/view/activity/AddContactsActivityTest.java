/*
 * Checks the add-contact screen reached from Main's search row. A number is typed, the search runs
 * against the server, and the result count line and list are read. Adding the one user found puts
 * it on Main's contacts list and in the server's contact list. Searching one's own number finds no
 * one and leaves the list empty.
 */
package com.obdarex.qcall.view.activity;

import static com.obdarex.qcall.view.activity.ProfileTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.obdarex.qcall.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching a number from the contacts tab and adding the user found; the own entry stays hidden. */
@RunWith(RobolectricTestRunner.class)
public class AddContactsActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        server();
    }

    /**
     * Waits for the count line to begin with its "found" prefix, which shows the server's reply
     * has been rendered and the count is final.
     */
    static void search(Activity add, String mobile) throws Exception {
        ((EditText) add.findViewById(R.id.cet_search_content)).setText(mobile);
        click(add, R.id.ivTopRight);
        await(() -> ((TextView) add.findViewById(R.id.tv_show_search_info)).getText().toString().startsWith("共找到"));
    }

    @Test
    public void searchAndAddShowsOnContactsTab() throws Exception {
        user("13800050011", "李小四");
        user("13800050012", "赵小五");
        Activity main = logIn("13800050012");
        assertTrue(main instanceof MainActivity);
        click(main, R.id.ll_search);
        // awaitStarted takes the intent the search row fired, and open builds that screen from it.
        Activity add = open(awaitStarted());
        search(add, "13800050011");
        assertEquals("共找到1个联系人", ((TextView) add.findViewById(R.id.tv_show_search_info)).getText().toString());
        RecyclerView results = add.findViewById(R.id.contact_list);
        assertTrue(texts(results).contains("李小四"));

        // The first row is the only result, so its add icon adds the searched user.
        results.getChildAt(0).findViewById(R.id.iv_add_friends).performClick();
        // Main's list is refreshed from the server after the add, so the test polls until the name
        // appears there.
        await(() -> texts(main.findViewById(R.id.recycler_view)).contains("李小四"));
        assertTrue(call("voip/contactList", null).toString().contains("13800050011"));
    }

    @Test
    public void ownEntryIsHidden() throws Exception {
        user("13800050013", "钱小六");
        Activity main = logIn("13800050013");
        click(main, R.id.ll_search);
        Activity add = open(awaitStarted());
        search(add, "13800050013");
        assertEquals("共找到0个联系人", ((TextView) add.findViewById(R.id.tv_show_search_info)).getText().toString());
        // Both the count text and the adapter must show zero, so the own entry is neither counted
        // nor kept as a hidden row.
        assertEquals(0, ((RecyclerView) add.findViewById(R.id.contact_list)).getAdapter().getItemCount());
    }
}
