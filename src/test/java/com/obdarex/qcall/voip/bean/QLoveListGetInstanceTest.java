package com.obdarex.qcall.voip.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obdarex.core.CoreTesting;
import com.obdarex.core.process.db.entity.JyQLoveDeviceInfo;
import com.obdarex.qcall.control.MyApplication;
import com.obdarex.standin.StandInClient;
import com.obdarex.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The QLove device list is fetched through the core, handed to the listeners and kept for the checks. */
@RunWith(RobolectricTestRunner.class)
public class QLoveListGetInstanceTest {
    @After
    public void logout() {
        // The singleton outlives a test, so it is dropped after the test as well as before the
        // fetch.
        QLoveListGetInstance.getInstance().unInstance();
        MyApplication.getInstance().joinCore(0);
    }

    @Test
    public void aBoundDeviceIsListedAndRemembered() throws Exception {
        StandInServer server = StandInServer.shared();
        StandInClient.bindAsDevice(server, "13966660009");
        CoreTesting.login(server, "13966660001");
        StandInClient.post(server, "device/bind/apply", "deviceMobile=13966660009&mobile=13966660001&familyType=2");
        // Dropped before getInstance so the new instance starts without a list, as the
        // isHasQLoveDevice check that follows expects.
        QLoveListGetInstance.getInstance().unInstance();
        QLoveListGetInstance list = QLoveListGetInstance.getInstance();
        assertFalse(list.isHasQLoveDevice());
        AtomicReference<List<JyQLoveDeviceInfo>> got = new AtomicReference<>();
        QLoveListGetInstance.IQLoveListUpdated listener = new QLoveListGetInstance.IQLoveListUpdated() {
            @Override
            public void qloveList(List<JyQLoveDeviceInfo> deviceInfos) {
                got.set(deviceInfos);
            }

            // A failed fetch leaves got null, so the wait below fails rather than this callback.
            @Override
            public void qlvoeListFailed(List<JyQLoveDeviceInfo> deviceInfos, int resultCode, String msg) {
            }
        };
        list.registerCallback(listener);
        list.requestQLoveData();
        CoreTesting.await("device list", () -> got.get() != null);
        assertEquals(1, got.get().size());
        long device = got.get().get(0).getUid();
        assertTrue(list.isMyMangerQLove(device));
        assertTrue(list.isHasQLoveDevice());
    }
}
