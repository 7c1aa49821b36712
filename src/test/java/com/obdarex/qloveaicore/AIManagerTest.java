package com.obdarex.qloveaicore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obdarex.standin.Device;
import com.tencent.xiaowei.info.QLoveResponseInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import obdarex.com.qloveaicore.AICoreService;

/** The AI-core client against the device's AI core ("qloveai.core", "qloveai.audio"). */
@RunWith(RobolectricTestRunner.class)
public class AIManagerTest {
    /**
     * Shared log filled by the service, TTS and audio callbacks, which the asserts read by
     * position.
     */
    private final List<String> events = new ArrayList<>();
    private AIManager ai;

    @Before
    public void device() {
        Device.install("3");
        // Without this reset getInstance would return the client from an earlier test, bound to
        // the services that test set up.
        ReflectionHelpers.setStaticField(AIManager.class, "sInstance", null);
        ai = AIManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void callsReachTheDevicesCoreAndItsCallbacksComeBack() throws Exception {
        assertEquals(Device.TINY_ID, new JSONObject(ai.getAccountInfo(null)).getLong("tinyID"));
        ai.registerService("{\"name\":\"qcall\"}", new Service());
        // The command reaches the registered Service, whose processCmd adds the "done " prefix.
        assertEquals("done {\"cmd\":\"call\"}", ai.handleCmd("{\"cmd\":\"call\"}", null));
        // The device answers the text request through the registered Service, which logs "text
        // call mum" from the payload.
        String voiceId = ai.textRequest("call mum");
        ai.playTextWithId(voiceId, new TTSListener() {
            public void onTTSPlayBegin(String id) { events.add("begin"); }
            public void onTTSPlayEnd(String id) { events.add("end"); }
            public void onTTSPlayProgress(String id, int percent) { events.add(percent + "%"); }
            public void onTTSPlayError(String id, int code, String message) { events.add(message); }
        });
        // Checked right after the call, so all four events arrive before playTextWithId returns.
        assertEquals(Arrays.asList("text call mum", "begin", "100%", "end"), events);

        // An array, so the anonymous listener can store the result.
        final String[][] alarms = new String[1][];
        ai.setDeviceAlarmInfo(AICoreService.ALARM_ADD, "{\"time\":\"07:00\"}", new SetAlarmListListener() {
            public void onSetAlarmList(int code, String message, int index) { }
        });
        ai.getDeviceAlarmList(new GetAlarmListListener() {
            public void onGetAlarmList(int code, String message, String[] result) { alarms[0] = result; }
        });
        // The alarm just added comes back as the only entry.
        assertArrayEquals(new String[]{"{\"time\":\"07:00\"}"}, alarms[0]);

        byte[] pcm = new byte[320];
        ai.startRecord(16000, 16, 2, new AudioDataEventListener() {
            public void onAudioDataEvent(int event, String json) { events.add("audio " + event); }
        });
        // While recording, a read fills the whole 320-byte buffer; after stopRecord it returns -1.
        assertEquals(320, ai.readAudioData(pcm));
        ai.stopRecord();
        assertEquals(-1, ai.readAudioData(pcm));
        // Entries 4 and 5 follow the four from the text and TTS steps; they are the recording's
        // two audio events, 0 then 1.
        assertEquals(Arrays.asList("audio 0", "audio 1"), events.subList(4, 6));
    }

    @Test
    public void withoutTheCoreRegistrationsAreRetriedEveryFiveSeconds() {
        ShadowServiceManager.setServiceAvailability("qloveai.core", false);
        // With the core missing, the call gives null instead of account JSON.
        assertNull(ai.getAccountInfo(null));
        ai.registerService("{\"name\":\"qcall\"}", new Service());
        ShadowServiceManager.setServiceAvailability("qloveai.core", true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // At 4 s the retry has not yet run, so no service handles the command.
        assertNull(ai.handleCmd("{\"cmd\":\"call\"}", null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The retry at 5 s has registered the service, so the command is answered.
        assertEquals("done {\"cmd\":\"call\"}", ai.handleCmd("{\"cmd\":\"call\"}", null));
    }

    private class Service extends CmdCallback {
        @Override
        public void handleQLoveResponseInfo(String json, QLoveResponseInfo info, byte[] payload) {
            events.add("text " + new String(payload));
        }

        @Override
        public String processCmd(String json) {
            return "done " + json;
        }
    }
}
