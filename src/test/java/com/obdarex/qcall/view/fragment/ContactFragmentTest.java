/*
 * Drives MainActivity's contacts tab against the shared StandInServer. A new account logs in and
 * adds one contact, and its token is stored as the app session, so the list must show one row. A
 * second contact is then added on the server, and a made-up pull gesture on refreshLayout must
 * reload the list to two rows. Tapping the second row starts ContactDetailActivity, which is built
 * from that intent and must show the contact's name and number.
 */
package com.obdarex.qcall.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdarex.qcall.AppRun;
import com.obdarex.qcall.view.activity.ContactDetailActivity;
import com.obdarex.qcall.view.activity.MainActivity;
import com.obdarex.standin.StandInClient;
import com.obdarex.standin.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The contacts tab of the main screen lists what voip/contactList holds, reloads on a pull, opens a contact's details on a tap. */
@RunWith(RobolectricTestRunner.class)
public class ContactFragmentTest {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.shared();
    }

    @Test
    public void mainListsTheServersContactsReloadsOnPullAndOpensDetails() throws Exception {
        String token = StandInClient.logIn(server, "13800000701").getAsJsonObject("user").get("token").getAsString();
        StandInClient.addContact(server, token, "13800000702", "小明");
        AppRun.storeSession(token, "妈妈");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab layout's first child is the strip that holds one view per tab, so its children
        // are the tab titles in order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) AppRun.find(main, "tab_Layout")).getChildAt(0);
        assertEquals("联系人", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("通话记录", ((TextView) tabs.getChildAt(1)).getText().toString());
        final RecyclerView list = (RecyclerView) AppRun.find(main, "recycler_view");
        // The list fills only after the server answers, so the test waits on the row count rather
        // than reading at once.
        AppRun.until(() -> list.getChildCount() == 1);
        assertEquals("小明", ((TextView) AppRun.find(main, "tv_name")).getText().toString());

        StandInClient.addContact(server, token, "13800000703", "小红");
        View refresh = AppRun.find(main, "refreshLayout");
        long t = SystemClock.uptimeMillis();
        // A down at y 10, two moves to 200 and 400, then an up, all at x 100 and stamped at 0, 50,
        // 100 and 150 ms after t: a 390-pixel downward drag that the refresh layout takes as a
        // pull.
        float[] ys = {10, 200, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0));
        }
        AppRun.until(() -> list.getChildCount() == 2);

        // The detail assertions expect the contact added second to sit at index 1.
        list.getChildAt(1).performClick();
        Intent details = AppRun.nextStarted();
        assertEquals(ContactDetailActivity.class.getName(), details.getComponent().getClassName());
        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class, details).setup().get();
        assertEquals("小红", ((TextView) AppRun.find(detail, "tv_user_name")).getText().toString());
        assertEquals("13800000703", ((TextView) AppRun.find(detail, "tv_qinjian_code")).getText().toString());
    }
}
