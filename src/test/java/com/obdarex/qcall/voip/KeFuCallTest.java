/*
 * Logs two agent accounts into signalling, each recording only onInviteReceived as its account and
 * the first argument. It then asks AgoraManager.makeKeFuCheck to check the range 9000001-9000003
 * and expects exactly one of the online agents to be invited. The agents are logged out in
 * finally, so a failed assertion does not leave them online for later tests.
 */
package com.obdarex.qcall.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import io.agora.AgoraAPIOnlySignal;
import io.agora.IAgoraAPI;

/** The customer-service check asks signalling who of the region is online and calls one of them. */
@RunWith(RobolectricTestRunner.class)
public class KeFuCallTest extends CallTestSupport {
    @Test
    public void callsAnOnlineAgentOfTheRegion() throws Exception {
        appOnline();
        BlockingQueue<String> invites = new LinkedBlockingQueue<>();
        AgoraAPIOnlySignal[] agents = new AgoraAPIOnlySignal[2];
        for (int i = 0; i < 2; i++) {
            // Accounts 9000002 and 9000003, the online part of the range.
            final String account = "" + (9000002 + i);
            agents[i] = new AgoraAPIOnlySignal(app, "");
            agents[i].callbackSet((IAgoraAPI.ICallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{IAgoraAPI.ICallBack.class}, (proxy, m, args) -> {
                        if (m.getName().equals("onInviteReceived")) {
                            invites.add(account + " " + args[0]);
                        }
                        return null;
                    }));
            agents[i].login("", account, "key", 0, null);
        }
        // Waits for the login callbacks, so both agents are online before the check asks who is.
        AgoraAPIOnlySignal.waitForCallbacks();
        try {
            AgoraManager.getInstance().makeKeFuCheck("9000001-9000003"); // 9000001 is offline
            String invite = await(invites, "900000");
            String agent = invite.split(" ")[0];
            assertTrue(agent.equals("9000002") || agent.equals("9000003"));
            // The invite's first argument, the channel, must begin with the invited agent's id.
            assertTrue(invite.split(" ")[1].startsWith(agent));
            // No second invite is queued, so only one agent was called.
            assertEquals(0, invites.size());
        } finally {
            for (AgoraAPIOnlySignal a : agents) {
                a.logout();
            }
            AgoraAPIOnlySignal.waitForCallbacks();
        }
    }
}
