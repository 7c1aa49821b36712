package com.obdarex.sdk.ping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obdarex.standin.StandInServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The network report: pings, route, DNS and device facts, posted to the report URL on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PTRReportManagerTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves the whole class, so reports from other tests may already be in its
        // list; hence the count taken before.
        server = StandInServer.shared();
    }

    @Test
    public void reportIsCollectedAndPosted() throws Exception {
        // Without a ping command (it is not everywhere) the report still goes out, without the answers.
        final boolean canPing = new File("/bin/ping").canExecute() || new File("/usr/bin/ping").canExecute();
        // Once posted, the new report sits at this index.
        int before = server.resources.reports.size();
        PTRReportManager.getInstance(RuntimeEnvironment.getApplication()).getPTRInfos("network test");
        // Up to 400 rounds of 50 ms, about 20 s of real time, since the collectors run real
        // commands off the test thread.
        await("collectors", 400, () -> {
            // Static JSON the collectors fill as they finish.
            JSONObject json = PTRReportManager.mMainJson;
            return json.has("ping") && json.has("resolvdns") && json.has("netType")
                    && (!canPing || json.optJSONArray("traceroute") != null && json.optJSONArray("traceroute").length() > 0);
        });
        // Advances the main looper by 30 s of virtual time, so work posted to it with a delay up
        // to that runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        await("report", 100, () -> server.resources.reports.size() > before);

        // The report arrives Base64-encoded and AES-encrypted; decoding and then decrypting gives
        // UTF-8 JSON.
        byte[] data = AES.getInstance().decrypt(Base64.getDecoder().decode(server.resources.reports.get(before)));
        JSONObject report = new JSONObject(new String(data, StandardCharsets.UTF_8));
        JSONArray pings = report.getJSONArray("ping");
        assertEquals(3, pings.length());
        for (int i = 0; i < pings.length(); i++) {
            assertEquals("127.0.0.1", pings.getJSONObject(i).getString("host"));
            if (canPing) {
                assertEquals(4, pings.getJSONObject(i).getInt("received"));
            }
        }
        if (canPing) {
            JSONArray route = report.getJSONArray("traceroute");
            // The last hop of the route to loopback is loopback itself.
            assertEquals("127.0.0.1", route.getJSONObject(route.length() - 1).getString("ip"));
        }
        assertTrue(report.has("netType") && report.has("resolvdns"));
    }

    /** ping's output (captured from "ping -c 2 127.0.0.1") and getprop's lines as the report reads them. */
    @Test
    public void commandOutputParsed() throws Exception {
        List<String> lines = new ArrayList<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("ping-127.0.0.1.txt"), StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            lines.add(line);
        }
        // The host name is passed in, while the IP and counts are read from the output lines.
        JSONObject ping = CommandUtil.parsePing("localhost", lines.toArray(new String[0]));
        assertEquals("localhost", ping.getString("host"));
        assertEquals("127.0.0.1", ping.getString("ip"));
        assertEquals(2, ping.getInt("transmitted"));
        assertEquals(2, ping.getInt("received"));
        // Loss, min, avg and max stay strings, as they appear in the output.
        assertEquals("0", ping.getString("loss"));
        assertEquals("0.025", ping.getString("min"));
        assertEquals("0.032", ping.getString("avg"));
        assertEquals("0.040", ping.getString("max"));

        // getDnsJson runs the given command. The printf output holds one filled and one empty DNS
        // line, and the empty one is left out of the array.
        JSONArray dns = CommandUtil.getDnsJson("printf '[dhcp.wlan0.dns1]: [192.168.1.1]\\n[dhcp.wlan0.dns2]: []\\n'");
        assertEquals("[\"192.168.1.1\"]", dns.toString());
    }

    /**
     * Polls the condition, running queued main-looper work and sleeping 50 ms between tries. It
     * fails with the given name after that many rounds.
     */
    private static void await(String what, int rounds, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        fail("timed out: " + what);
    }
}
