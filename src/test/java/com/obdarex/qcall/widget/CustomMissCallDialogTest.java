/*
 * Opens the missed-call dialog over a running MainActivity with the peer online. It checks the
 * caller name shown, and that tapping the video button sends a call invite that reaches the peer
 * and closes the dialog. peerOnline, appOnline, await and peerEvents come from CallTestSupport.
 */
package com.obdarex.qcall.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.obdarex.qcall.R;
import com.obdarex.qcall.view.activity.MainActivity;
import com.obdarex.qcall.voip.CallTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The missed-call dialog names the caller and its video button calls back. */
@RunWith(RobolectricTestRunner.class)
public class CustomMissCallDialogTest extends CallTestSupport {
    @Before
    public void setUp() throws Exception {
        peerOnline();
    }

    @Test
    public void showsTheCallerAndCallsBack() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Brings the app's side online after the activity is set up, so the call can go out.
        appOnline();
        CustomMissCallDialog dialog = new CustomMissCallDialog(main, "", "peer", "" + peer);
        dialog.show();
        assertEquals("peer", ((TextView) dialog.findViewById(R.id.name_text)).getText().toString());
        dialog.findViewById(R.id.video_img).performClick();
        // Blocks until the peer's event log shows an incoming invite.
        await(peerEvents, "onInviteReceived ");
        assertFalse(dialog.isShowing());
    }
}
