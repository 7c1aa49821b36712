/*
 * Gives Robolectric's telephony service a device ID and a SIM serial, runs the device-info setup
 * and checks what it stored in CoreLib's static singleton. The fields capture CoreLib's values
 * when the test instance is made, and @After writes them back. A second device ID then checks that
 * initImeiIccid falls back to the SIM serial.
 */
package com.obdarex.qcall.voip.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.TelephonyManager;

import com.obdarex.core.CoreLib;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device's identity, version and channel reach the core (CoreLib), a made-up IMEI giving way to the SIM. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoHelperTest {
    /** CoreLib is a static singleton: leave it as the other tests find it. */
    private final CoreLib core = CoreLib.getInstance();
    /**
     * Read when JUnit builds the test instance, so before the test changes anything.
     */
    private final String[] before = {core.getDeviceId(), core.getClientVerison(), core.getAppChannel(), core.getDeviceType()};
    private final int gwBefore = core.getGwVersion();

    @After
    public void restore() {
        core.setDeviceId(before[0]);
        core.setClientVerison(before[1]);
        core.setAppChannel(before[2]);
        core.setDeviceType(before[3]);
        core.setGwVersion(gwBefore);
    }

    @Test
    public void identityReachesTheCore() {
        Application app = RuntimeEnvironment.getApplication();
        // Without this grant the telephony reads are refused.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setDeviceId("861234567890123");
        shadowOf(tm).setSimSerialNumber("89860012345678");
        DeviceInfoHelper.getInstance().initDeviceInfo();
        // The device ID is stored with an "IMEI" prefix.
        assertEquals("IMEI861234567890123", core.getDeviceId());
        assertEquals("1.0", core.getClientVerison());
        assertEquals("Sgwoa0100160402", core.getAppChannel());
        assertEquals("1", core.getDeviceType());
        assertEquals(4, core.getGwVersion());

        // initImeiIccid is called directly after the device ID changes. With this ID it returns
        // the SIM serial with an "ICCID" prefix instead.
        shadowOf(tm).setDeviceId("111112345678901");
        assertEquals("ICCID89860012345678", DeviceInfoHelper.initImeiIccid(app));
    }
}
