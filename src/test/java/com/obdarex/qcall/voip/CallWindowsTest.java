package com.obdarex.qcall.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obdarex.qcall.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;

/** The windows over other apps during calls: the floating call window and the group-call invitation. */
@RunWith(RobolectricTestRunner.class)
public class CallWindowsTest extends CallTestSupport {
    @BeforeClass
    public static void server() throws Exception {
        startServer();
    }

    @Before
    public void setUp() throws Exception {
        setUpApp();
        peerOnline();
        appOnline();
    }

    @After
    public void tearDown() throws Exception {
        tearDownPeer();
    }

    /** The window added last whose view is of the given type, or null. */
    private <T extends View> T window(Class<T> type) {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        T found = null;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (type.isInstance(v)) {
                found = type.cast(v);
            }
        }
        return found;
    }

    /** The intent the app started the service with last. */
    private Intent started(Class<?> service) {
        Intent found = null;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(service.getName())) {
                found = i;
            }
        }
        return found;
    }

    @Test
    public void floatingWindowShowsTheCallAndItsTimerUntilStopped() throws Exception {
        String channel = me + "" + System.currentTimeMillis() % 100000;
        accept(incoming(channel), channel);
        // the user lets the app draw over other apps
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.requestedPermissionsFlags[Arrays.asList(info.requestedPermissions).indexOf(Manifest.permission.SYSTEM_ALERT_WINDOW)]
                |= PackageInfo.REQUESTED_PERMISSION_GRANTED;
        assertEquals(PackageManager.PERMISSION_GRANTED,
                app.getPackageManager().checkPermission(Manifest.permission.SYSTEM_ALERT_WINDOW, app.getPackageName()));

        FloatWindowService.actionStart(app, channel, "" + peer, false);
        ServiceController<FloatWindowService> service = Robolectric.buildService(FloatWindowService.class, started(FloatWindowService.class)).create().startCommand(0, 1);
        assertTrue(AgoraWindowManager.getInstance().isWindowShowing());
        AgoraBaseView view = window(AgoraBaseView.class);
        assertTrue(view.getChildAt(view.getChildCount() - 1) instanceof SurfaceView); // the peer's video
        TextView timer = view.findViewById(R.id.voip_audio_session_time);
        String first = timer.getText().toString();
        until("timer ticks", () -> !timer.getText().toString().equals(first));

        FloatWindowService.actionStart(app, true);
        service.withIntent(started(FloatWindowService.class)).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertFalse(AgoraWindowManager.getInstance().isWindowShowing());
        assertEquals(null, window(AgoraBaseView.class));
    }
}
