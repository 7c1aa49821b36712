package obdarex.com.qloveaicore;

import android.os.RemoteException;

import com.tencent.xiaowei.info.QLoveResponseInfo;
import com.tencent.xiaowei.info.XWAppInfo;
import com.tencent.xiaowei.info.XWBinderRemark;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the QLove device's AI-core service ("qloveai.core"), published in-process (the
 * start command registers it with the service manager). It holds the device's account (tiny id,
 * din), the services apps register and their callbacks, the alarm list, the conversation and
 * enabled states. It has no speech engine and no cloud: a text request or a command is handed to
 * the registered services, TTS reports begin, progress and end without sound, and the music and
 * skill calls (no backend here) throw, which AIManager reports as its failure value.
 */
public class AICoreService extends IAICoreInterface.Stub {
    /** setDeviceAlarmInfo operations; update and delete name the alarm by "index" in its JSON. */
    public static final int ALARM_ADD = 1, ALARM_UPDATE = 2, ALARM_DELETE = 3;

    private final long tinyId;
    private final String din;
    private final Map<String, ICmdCallback> services = new LinkedHashMap<>();
    private final List<String> alarms = new ArrayList<>();
    private final List<XWBinderRemark> contacts = new ArrayList<>();
    private final Map<String, String> texts = new LinkedHashMap<>();
    private boolean enabled = true;
    private boolean conversation;
    private int nextId;

    public AICoreService(long tinyId, String din) {
        this.tinyId = tinyId;
        this.din = din;
    }

    @Override
    public synchronized String getAccountInfo(String jsonParam) {
        try {
            return new JSONObject().put("tinyID", tinyId).put("din", din).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized void registerService(String jsonParam, ICmdCallback cb) {
        services.put(jsonParam, cb);
    }

    @Override
    public synchronized void unRegisterService(String jsonParam) {
        services.remove(jsonParam);
    }

    /** Hands the text to every registered service as a response; returns the request's voice id. */
    @Override
    public synchronized String textRequest(String request) throws RemoteException {
        String id = "voice-" + (++nextId);
        texts.put(id, request);
        String json = "{\"voiceId\":" + JSONObject.quote(id) + ",\"text\":" + JSONObject.quote(request) + "}";
        for (ICmdCallback cb : new ArrayList<>(services.values())) {
            cb.handleQLoveResponseInfo(json, new QLoveResponseInfo(), request.getBytes(StandardCharsets.UTF_8));
        }
        return id;
    }

    /** The first non-empty answer of the registered services' processCmd, also handed to cb. */
    @Override
    public synchronized String handleCmd(String param, ICmdCallback cb) throws RemoteException {
        String answer = null;
        for (ICmdCallback service : new ArrayList<>(services.values())) {
            answer = service.processCmd(param);
            if (answer != null && !answer.isEmpty()) {
                break;
            }
        }
        if (cb != null && answer != null) {
            cb.handleQLoveResponseInfo(param, new QLoveResponseInfo(), answer.getBytes(StandardCharsets.UTF_8));
        }
        return answer;
    }

    /** Plays the text of an earlier text request. */
    @Override
    public synchronized void playTextWithId(String voiceId, ITTSCallback cb) throws RemoteException {
        if (texts.containsKey(voiceId)) {
            play(voiceId, cb);
        } else {
            cb.onTTSPlayError(voiceId, -1, "no such voice id");
        }
    }

    @Override
    public synchronized void playTextWithStr(String text, ITTSCallback cb) throws RemoteException {
        String id = "tts-" + (++nextId);
        texts.put(id, text);
        play(id, cb);
    }

    private void play(String id, ITTSCallback cb) throws RemoteException {
        cb.onTTSPlayBegin(id);
        cb.onTTSPlayProgress(id, 100);
        cb.onTTSPlayEnd(id);
    }

    @Override
    public synchronized int getDeviceAlarmList(IOnGetAlarmList listener) throws RemoteException {
        listener.onGetAlarmList(0, "", alarms.toArray(new String[0]));
        return 0;
    }

    @Override
    public synchronized int setDeviceAlarmInfo(int opType, String strJson, IOnSetAlarmList listener) throws RemoteException {
        int index = opType == ALARM_ADD ? alarms.size() : index(strJson);
        if (opType != ALARM_ADD && (opType != ALARM_UPDATE && opType != ALARM_DELETE || index < 0 || index >= alarms.size())) {
            listener.onSetAlarmList(-1, "no such alarm or operation", index);
            return -1;
        }
        if (opType == ALARM_ADD) {
            alarms.add(strJson);
        } else if (opType == ALARM_UPDATE) {
            alarms.set(index, strJson);
        } else {
            alarms.remove(index);
        }
        listener.onSetAlarmList(0, "", index);
        return 0;
    }

    private static int index(String json) {
        try {
            return new JSONObject(json).getInt("index");
        } catch (JSONException e) {
            return -1;
        }
    }

    @Override
    public synchronized int startConversationMode(String param) {
        conversation = true;
        return 0;
    }

    /** A recognition round needs an enabled core. */
    @Override
    public synchronized int beginRecognize(String param) {
        return enabled ? 0 : -1;
    }

    @Override
    public synchronized int endConversationMode(String param) {
        if (!conversation) {
            return -1;
        }
        conversation = false;
        return 0;
    }

    @Override
    public synchronized int enableAICore(boolean enable) {
        enabled = enable;
        return 0;
    }

    @Override
    public synchronized boolean isAICoreEnable() {
        return enabled;
    }

    /** The QQ contacts bound to the device; this device has none bound. */
    @Override
    public synchronized List<XWBinderRemark> getContactList() {
        return new ArrayList<>(contacts);
    }

    @Override
    public synchronized int launchQQVoip(XWBinderRemark info) {
        return contacts.contains(info) ? 0 : -1;
    }

    @Override
    public void requestData(String jsonParam) {
        throw noBackend();
    }

    @Override
    public void getData(String jsonParam, ICmdCallback cb) {
        throw noBackend();
    }

    @Override
    public RequestDataResult requestDataWithCb(String jsonParam, ICmdCallback cb) {
        throw noBackend();
    }

    @Override
    public String setFavorite(String app, String playID, boolean isFavorite) {
        throw noBackend();
    }

    @Override
    public void getMusicVipInfo(ICmdCallback cb) {
        throw noBackend();
    }

    @Override
    public String getMorePlaylist(XWAppInfo appInfo, String playID, int maxListSize, boolean isUp, ICmdCallback cb) {
        throw noBackend();
    }

    @Override
    public String getPlayDetailInfo(XWAppInfo appInfo, String[] listPlayID, ICmdCallback cb) {
        throw noBackend();
    }

    @Override
    public String refreshPlayList(XWAppInfo appInfo, String[] listPlayID, ICmdCallback cb) {
        throw noBackend();
    }

    @Override
    public int reportPlayState(XWAppInfo appInfo, int state, String playID, String playContent, long playOffset, int playMode) {
        throw noBackend();
    }

    @Override
    public int updateAppState(String serviceName, int serviceState) {
        throw noBackend();
    }

    @Override
    public void getLoginStatus(XWAppInfo appInfo, ICmdCallback cb) {
        throw noBackend();
    }

    private static UnsupportedOperationException noBackend() {
        return new UnsupportedOperationException("no music or skill backend on the stand-in AI core");
    }
}
