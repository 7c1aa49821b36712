/*
 * Covers call records and missed-call handling against the shared server, with the peer's
 * signalling client put online before each test. One test writes missed and connected calls
 * through AgoraManager.sendVoipMessage. It checks that the records tab groups the missed ones into
 * one counted row, then deletes that group through the long-press popup and a confirm dialog. Two
 * tests let the peer ring and hang up, once ending in a notification and once, after
 * Device.install, in GlobalDialogActivity; each leads back to a call to the peer. The last test
 * checks that a call in the background schedules a five-minute alarm whose ping service keeps
 * signalling alive.
 */
package com.obdarex.qcall.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdarex.core.login.LoginUserManager;
import com.obdarex.qcall.R;
import com.obdarex.qcall.voip.openvcall.model.BackgroundPingService;
import com.obdarex.qcall.db.SQLiteDbUtil;
import com.obdarex.qcall.bean.CallLogBean;
import com.obdarex.qcall.view.activity.GlobalDialogActivity;
import com.obdarex.qcall.view.activity.MainActivity;
import com.obdarex.qcall.view.fragment.CallRecordsFragment;
import com.obdarex.qcall.voip.openvcall.ui.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import com.obdarex.standin.Device;
import android.support.v4.view.ViewPager;

import java.time.Duration;

/** Call records, the missed-call notice and the keep-alive ping after calls. */
@RunWith(RobolectricTestRunner.class)
public class CallRecordsTest extends CallTestSupport {
    @Before
    public void setUp() throws Exception {
        // Each test needs the peer logged in to signalling, since the peer places the calls or
        // receives the call-backs.
        peerOnline();
    }

    private static int rows(String where) {
        // Counts matching CallLogBean rows. The where text is pasted into the SQL unchanged, so
        // callers quote channel ids themselves.
        return SQLiteDbUtil.getSQLiteDbUtil().rawQuery("select * from CallLogBean where " + where).size();
    }

    @Test
    public void recordsTabListsCallsGroupsMissedOnesAndDeletes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.changeTab();
        SQLiteDbUtil.getSQLiteDbUtil().delete(CallLogBean.class, "1=1"); // rows of earlier tests
        // The tag is "r" plus the clock's low five digits, so 1234567890123 ms gives r90123; each
        // call then adds its own letter.
        String tag = "r" + System.currentTimeMillis() % 100000;
        // The waits below name this call and the next one, sent with false and "0","0", as missed,
        // and the one sent with true and "1","1" as connected.
        AgoraManager.getInstance().sendVoipMessage(false, tag + "a", peer, "0", "0");
        until("missed 1", () -> rows("channelId = '" + tag + "a'") == 1);
        // Runs queued main-thread work so the fragment's list has picked up the new row before the
        // adapter is counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = CallRecordsFragment.getInstance().getView().findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount()); // a missed call alone is listed
        AgoraManager.getInstance().sendVoipMessage(false, tag + "b", peer, "0", "0");
        until("missed 2", () -> rows("channelId = '" + tag + "b'") == 1);
        // More than a second passes, so the connected call's record gets a later time than the
        // missed ones and is expected as the first row below.
        Thread.sleep(1100); // a later second
        AgoraManager.getInstance().sendVoipMessage(true, tag + "c", peer, "1", "1");
        until("connected", () -> rows("channelId = '" + tag + "c'") == 1);
        shadowOf(Looper.getMainLooper()).idle();

        // Two rows for three calls: the two missed calls from the same peer share one row, and the
        // connected call has its own.
        assertEquals(2, list.getAdapter().getItemCount());
        // The list is measured and laid out at 1080 by 1920 so its rows are bound to child views
        // whose text can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View newest = list.getChildAt(0);
        // The connected call's row shows no count, while the missed row shows (2) for its two
        // calls.
        assertEquals("", ((TextView) newest.findViewById(R.id.tv_call_count)).getText().toString());
        View missed = list.getChildAt(1);
        assertEquals("(2)", ((TextView) missed.findViewById(R.id.tv_call_count)).getText().toString());

        // Long-pressing the missed row opens a popup with a delete entry; confirming in the dialog
        // must remove both grouped missed calls.
        missed.findViewById(R.id.ll_item).performLongClick();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // No missed record of this tag remains, and the connected one is kept.
        assertEquals(0, rows("channelId like '" + tag + "%' and ifConnect = '0'"));
        assertEquals(1, rows("channelId like '" + tag + "%'"));
    }

    @Test
    public void missedCallOnAPhoneShowsANoticeThatCallsBack() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        appOnline();
        // The channel is the peer id followed by the clock's low five digits, so peer 42 at
        // ...12345 ms gives 4212345.
        String channel = peer + "" + System.currentTimeMillis() % 100000;
        // The peer invites me, passing a JSON extra with its uid and nickname; the app must then
        // ring.
        peerSignal.channelInviteUser2(channel, "" + me, "{\"uid\":\"" + peer + "\",\"nickname\":\"peer\",\"multiple\":0}");
        until("ringing", () -> AgoraManager.getInstance().isInWaiting());
        Intent[] started = new Intent[1];
        // Started intents are taken one by one until the call screen's comes up; the one-slot
        // array lets the lambda hand that intent out.
        until("call screen", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(ChatActivity.class.getName()));
        Robolectric.buildActivity(ChatActivity.class, started[0]).setup();
        // The peer ends the invite while the app is still ringing, which leaves a missed call.
        peerSignal.channelInviteEnd(channel, "" + me, 0);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        until("notice", () -> {
            // Each try moves the clock on a second, so delayed work that posts the notice gets to
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(nm).size() == 1;
        });
        Notification notice = shadowOf(nm).getAllNotifications().get(0);
        // The notice's RemoteViews are inflated to read its title. The expected text is the
        // nickname on the stored call record, or empty when that column is null.
        View v = notice.contentView.apply(app, null);
        Object name = SQLiteDbUtil.getSQLiteDbUtil().rawQuery("select * from CallLogBean where channelId = '" + channel + "'").get(0).get("nickname");
        assertEquals(name == null ? "" : name, ((TextView) v.findViewById(R.id.tv_custom_title)).getText().toString());

        // Tapping the notice calls the peer back, which the peer sees as an invite, and the notice
        // must be gone.
        v.findViewById(R.id.rl_item).performClick();
        await(peerEvents, "onInviteReceived ");
        assertEquals(0, shadowOf(nm).size());
    }

    /** The missed-call dialog the app has opened last (a device build), set up; null if none. */
    private GlobalDialogActivity missedCallDialog() {
        Intent found = null;
        // Drains every started intent, so later calls do not see older dialog intents again; only
        // the first match is kept.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (found == null && i.getComponent().getClassName().equals(GlobalDialogActivity.class.getName())) {
                found = i; // the newest comes first
            }
        }
        // Returns null while no dialog was started, which keeps the caller's until loop polling.
        return found == null ? null : Robolectric.buildActivity(GlobalDialogActivity.class, found).setup().get();
    }

    @Test
    public void missedCallOnADeviceOpensADialogToIgnoreListOrCallBack() throws Exception {
        // Called before MainActivity is built, so the app runs as the device build the test's name
        // refers to.
        Device.install("3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        appOnline();
        String channel = peer + "" + System.currentTimeMillis() % 100000;
        peerSignal.channelInviteUser2(channel, "" + me, "{\"uid\":\"" + peer + "\",\"nickname\":\"peer\",\"multiple\":0}");
        until("ringing", () -> AgoraManager.getInstance().isInWaiting());
        // Lets the signalling and engine callbacks and the main looper finish before the peer
        // hangs up.
        settle();
        peerSignal.channelInviteEnd(channel, "" + me, 0);
        GlobalDialogActivity[] dialog = new GlobalDialogActivity[1];
        until("dialog", () -> (dialog[0] = missedCallDialog()) != null);
        // The name line joins the nickname "peer", set for that account in the class setup, with
        // the peer id, so peer 42 shows peer42.
        assertEquals("peer" + peer, ((TextView) dialog[0].findViewById(R.id.name_text)).getText().toString());
        // With one missed call the "more" link stays hidden but keeps its space.
        assertEquals(View.INVISIBLE, dialog[0].findViewById(R.id.miss_call_title_text).getVisibility());
        dialog[0].findViewById(R.id.ignore_btn).performClick();
        assertTrue(dialog[0].isFinishing());

        // two more: "more" opens the records tab
        AgoraManager.getInstance().sendVoipMessage(false, channel + "b", peer, "0", "1");
        AgoraManager.getInstance().sendVoipMessage(false, channel + "c", peer, "0", "1");
        // The wait also needs the application's user-bean list to hold two entries before it takes
        // the new dialog.
        until("second dialog", () -> app.getUserBeans().size() == 2 && (dialog[0] = missedCallDialog()) != null);
        View more = dialog[0].findViewById(R.id.miss_call_title_text);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertTrue(dialog[0].isFinishing());
        // Page index 1 of the ViewPager is the second tab, the call records.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());

        // call back
        AgoraManager.getInstance().sendVoipMessage(false, channel + "d", peer, "0", "1");
        until("third dialog", () -> (dialog[0] = missedCallDialog()) != null);
        // The video button calls back: the dialog closes and the peer must receive an invite.
        dialog[0].findViewById(R.id.video_img).performClick();
        assertTrue(dialog[0].isFinishing());
        await(peerEvents, "onInviteReceived ");
    }

    @Test
    public void aCallInTheBackgroundKeepsSignallingAliveWithPings() throws Exception {
        appOnline();
        String channel = me + "" + System.currentTimeMillis() % 100000;
        // The channel starts with my own id; accepting brings the call into session before the
        // screen is sent to the background.
        accept(incoming(channel), channel);
        assertTrue(LoginUserManager.getInstance().isUserValid());
        lastScreen.pause().stop(); // home: the call goes on in the background
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm repeats every 300000 ms, that is five minutes.
        assertEquals(300000, alarm.interval);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        // The clock moves on nine minutes, then the alarm is fired by hand instead of waiting for
        // its time.
        alarms.fireAlarm(alarm);
        Intent ping;
        // Other started services are skipped until the intent with the ping action, which the
        // manifest must resolve to BackgroundPingService.
        do {
            ping = shadowOf(app).getNextStartedService();
        } while (!"com.obdarex.backgroundPing".equals(ping.getAction()));
        assertEquals(BackgroundPingService.class.getName(), app.getPackageManager().resolveService(ping, 0).serviceInfo.name);
        // The service is created and its intent handled on the test thread, which sends the ping.
        Robolectric.buildIntentService(BackgroundPingService.class, ping).create().handleIntent();

        // signalling drops a background client it has not heard from for 10 minutes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        peerSignal.dbg("query_user_status", "" + me);
        await(peerEvents, "onQueryUserStatusResult " + me + " 1,1");
        // Nine minutes after the ping the peer still sees me as 1,1; two more minutes make eleven,
        // past the ten-minute limit, so the status turns 0,0 and the app's call must end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        peerSignal.dbg("query_user_status", "" + me);
        await(peerEvents, "onQueryUserStatusResult " + me + " 0,0");
        until("call ended", () -> AgoraManager.getInstance().isIDLE());
    }
}
