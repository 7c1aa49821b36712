/*
 * Client facade over two system binder services looked up by name, "qloveai.core" and
 * "qloveai.audio", exposed as a process-wide singleton. Each public method fetches a cached proxy
 * and forwards the call. When the service is missing or the call throws, it logs and returns null,
 * -1 or false instead of throwing. Callbacks given to registerService are kept in mCBs, keyed by
 * their JSON parameter. When the core binder dies or cannot be found, a delayed handler message
 * replays every stored registration five seconds later. The audio proxy is only dropped on death
 * and looked up again on its next use; its registrations are not replayed.
 */
package com.obdarex.qloveaicore;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.ServiceManager;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.xiaowei.info.XWAppInfo;
import com.tencent.xiaowei.info.XWBinderRemark;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import obdarex.com.qloveaicore.IAICoreInterface;
import obdarex.com.qloveaicore.IAudioRouter;
import obdarex.com.qloveaicore.ICmdCallback;
import obdarex.com.qloveaicore.RequestDataResult;

public class AIManager {
  private static final String TAG = "AIManager";
  /**
   * Retry delay in milliseconds: 5 * 1000 = 5000, so replays and deferred unregistering run five
   * seconds after a failure.
   */
  private static final int DELAY = 5 * 1000;
  /**
   * The only message the handler acts on; handleMessage matches it by its literal value 1.
   */
  private static final int MSG_RE_REGISTER = 1;

  private static AIManager sInstance;
  private Context mContext;
  private IAICoreInterface sService;
  private IAudioRouter sAudioRouterService;

  /**
   * The no-argument Handler binds to the Looper of the thread that first constructs the singleton,
   * so replays run on that thread. That thread must have a Looper, or construction throws.
   */
  private Handler mHandler = new Handler() {

    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1:
          reRegisterService();
          break;
        default:
          break;
      }
    }
  };
  private boolean serviceRegistered = false;

  /**
   * Registrations to replay, keyed by JSON parameter. Registering the same key again replaces the
   * earlier callback, and unRegisterService removes the key.
   */
  private final Map<String, CmdCallback> mCBs =
      Collections.synchronizedMap(new HashMap<String, CmdCallback>());

  private AIManager(Context context) {
    this.mContext = context;
  }

  /**
   * Synchronized, so concurrent first calls create just one instance. Later calls return that
   * instance and ignore their context argument.
   */
  public synchronized static AIManager getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new AIManager(context);
    }
    return sInstance;
  }

  /**
   * Returns the cached core proxy, or looks it up by name, wraps it and links a death recipient.
   * It returns null when the name is not registered, and it queues no retry in that case; callers
   * decide what to do.
   */
  private IAICoreInterface getService() {
    if (sService != null) {
      return sService;
    }
    IBinder b = ServiceManager.getService("qloveai.core");
    if (null != b) {
      sService = IAICoreInterface.Stub.asInterface(b);
      try {
        // On death the cache is cleared so the next call looks the service up again, and one
        // replay of all registrations is queued. Calling removeMessages first keeps at most one
        // replay pending.
        sService.asBinder().linkToDeath(new IBinder.DeathRecipient() {
          @Override public void binderDied() {
            Log.w("AIManager", " aicore died");
            sService = null;
            mHandler.removeMessages(MSG_RE_REGISTER);
            mHandler.sendEmptyMessageDelayed(MSG_RE_REGISTER, DELAY);
          }
        }, 0);
      } catch (Exception e) {
        e.printStackTrace();
        sService = null;
        mHandler.removeMessages(MSG_RE_REGISTER);
        mHandler.sendEmptyMessageDelayed(MSG_RE_REGISTER, DELAY);
      }
    }
    return sService;
  }

  /**
   * Same lookup-and-cache pattern for the audio router. Here death only clears the cache, nothing
   * is replayed, and a failed linkToDeath keeps the proxy.
   */
  private IAudioRouter getsAudioRouterService() {
    if (sAudioRouterService != null) {
      return sAudioRouterService;
    }
    IBinder b = ServiceManager.getService("qloveai.audio");
    if (null != b) {
      sAudioRouterService = IAudioRouter.Stub.asInterface(b);
      try {
        sAudioRouterService.asBinder().linkToDeath(new IBinder.DeathRecipient() {
          @Override public void binderDied() {
            sAudioRouterService = null;
          }
        }, 0);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return sAudioRouterService;
  }

  /**
   * Replays every stored registration through registerService. If the core is still missing, each
   * call reschedules, so retries repeat every five seconds until the core appears. Putting an
   * existing key again only replaces its value, so this iteration is not disturbed.
   */
  private void reRegisterService() {
    Set<Entry<String, CmdCallback>> set = mCBs.entrySet();
    Iterator<Entry<String, CmdCallback>> iterator = set.iterator();
    while (iterator.hasNext()) {
      Entry<String, CmdCallback> entry = iterator.next();
      registerService(entry.getKey(), entry.getValue());
    }
  }

  /**
   * Stores the callback before contacting the service, so a later replay can register it even if
   * this attempt fails. A null or empty parameter, or a null callback, is ignored and nothing is
   * stored.
   */
  public void registerService(final String jsonParam, CmdCallback cb) {
    if (TextUtils.isEmpty(jsonParam) || cb == null) {
      Log.i(TAG, "registerService: wrong parameters, return");
      return;
    }
    mCBs.put(jsonParam, cb);
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        service.registerService(jsonParam, cb);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
      mHandler.removeMessages(MSG_RE_REGISTER);
      mHandler.sendEmptyMessageDelayed(MSG_RE_REGISTER, DELAY);
    }
  }

  /**
   * Removes the stored entry first so no replay re-registers it, then tells the service.
   */
  public void unRegisterService(final String jsonParam) {
    if (TextUtils.isEmpty(jsonParam)) {
      Log.i(TAG, "unRegisterService: wrong parameters, return");
      return;
    }
    if (mCBs.containsKey(jsonParam)) {
      mCBs.remove(jsonParam);
    }
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        service.unRegisterService(jsonParam);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
      // Unlike registration, each failed unregister posts its own retry. These retries are not
      // collapsed and keep repeating until the service is reachable or the key is registered again.
      mHandler.postDelayed(new Runnable() {
        @Override public void run() {
          if (!mCBs.containsKey(jsonParam)) {
            unRegisterService(jsonParam);
          }
        }
      }, DELAY);
    }
  }

  /**
   * No parameter check, no stored state and no retry; a missing service is only logged.
   */
  public void requestData(String jsonParam) {
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        service.requestData(jsonParam);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
  }

  /**
   * The callback goes straight to the service and is not kept in mCBs, so it is not replayed after
   * the core restarts.
   */
  public void getData(String jsonParam, CmdCallback cb) {
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        service.getData(jsonParam, cb);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
  }

  /**
   * Returns the service's result, or null both when the service is missing and when the call
   * throws, so callers cannot tell these cases apart.
   */
  public RequestDataResult requestDataWithCb(String jsonParam, final CmdCallback cb) {
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        return service.requestDataWithCb(jsonParam, cb);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return null;
  }

  /**
   * Like the other forwarders, a failed playback request is neither retried nor reported to the
   * listener by this class.
   */
  public void playTextWithId(String voiceId, TTSListener cb) {
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        service.playTextWithId(voiceId, cb);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
  }

  public void playTextWithStr(String text, TTSListener ttsListener) {
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        service.playTextWithStr(text, ttsListener);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
  }

  /**
   * 文本请求
   *
   * @param request 文本
   */
  public String textRequest(String request) {
    // Null means either that no service was found or that the remote call threw.
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        return service.textRequest(request);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return null;
  }

  /**
   * 设置收藏状态
   *
   * @param app 应用
   * @param playID 播放id
   * @param isFavorite true收藏，false取消收藏
   */
  public String setFavorite(String app, String playID, boolean isFavorite) {
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        return service.setFavorite(app, playID, isFavorite);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return null;
  }

  /**
   * 获取vip用户信息
   *
   * @param cb 回调结构体
   */
  public void getMusicVipInfo(CmdCallback cb) {
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        service.getMusicVipInfo(cb);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
  }

  /**
   * 获取更多播放列表信息
   *
   * @param appInfo 应用的信息
   * @param playID 播放id
   * @param maxListSize 列表最大长度
   * @param isUp 请求方向
   * @param cb 回调结构体
   */
  public String getMorePlaylist(XWAppInfo appInfo, String playID, int maxListSize, boolean isUp, CmdCallback cb) {
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        return service.getMorePlaylist(appInfo, playID, maxListSize, isUp, cb);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return null;
  }

  /**
   * 批量请求获取播放列表详细信息
   *
   * @param appInfo 应用的信息
   * @param listPlayID 列表的播放id,array数组
   * @param cb 回调结构体
   */
  public String getPlayDetailInfo(XWAppInfo appInfo, String[] listPlayID, CmdCallback cb) {
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        return service.getPlayDetailInfo(appInfo, listPlayID, cb);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return null;
  }

  /**
   * 刷新播放列表内部的信息
   *
   * @param appInfo 应用的信息
   * @param listPlayID 列表的播放id,array数组
   * @param cb 回调结构体
   */
  public String refreshPlayList(XWAppInfo appInfo, String[] listPlayID, CmdCallback cb) {
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        return service.refreshPlayList(appInfo, listPlayID, cb);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return null;
  }

  /**
   * 设备反馈播放状态
   *
   * @param appInfo 应用的信息
   * @param state 当前播放状态
   * @param playID 播放id
   * @param playContent 播放内容
   * @param playOffset 当前的播放偏移量
   * @param playMode 播放模式
   */
  public int reportPlayState(XWAppInfo appInfo, int state, String playID, String playContent,
      long playOffset, int playMode) {
    // -1 is the local failure value, so callers cannot tell it from a service result of -1.
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        return service.reportPlayState(appInfo, state, playID, playContent, playOffset, playMode);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return -1;
  }

  /**
   * 获取闹钟列表
   *
   * @param listener GetAlarmListListener回调
   */
  public int getDeviceAlarmList(GetAlarmListListener listener) {
    // Returns the service's value, or -1 on a missing service or an exception; the listener is not
    // stored for replay.
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        return service.getDeviceAlarmList(listener);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return -1;
  }

  /**
   * 设置闹钟
   *
   * @param opType 操作类型
   * @param strJson 闹钟信息
   * @param listener SetAlarmListListener回调
   */
  public int setDeviceAlarmInfo(int opType, String strJson, SetAlarmListListener listener) {
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        return service.setDeviceAlarmInfo(opType, strJson, listener);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return -1;
  }

  /**
   * 更新应用的状态
   *
   * @param serviceName 服务名
   * @param serviceState 服务状态
   */
  public int updateAppState(String serviceName, int serviceState) {
    // Uses the same -1 convention as reportPlayState for a missing service or a failed call.
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        return service.updateAppState(serviceName, serviceState);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return -1;
  }

  /**
   * 获取登录状态
   *
   * @param appInfo 应用的信息
   * @param cb 回调结构体
   */
  public void getLoginStatus(XWAppInfo appInfo, CmdCallback cb) {
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        service.getLoginStatus(appInfo, cb);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
  }

  /**
   * asr开始录音
   *
   * @param sampleRateHz 采样率
   * @param channelConfig 声道配置
   * @param audioFormat 音频格式
   * @param onRecordDataCb 录音数据回调
   */
  public void startRecord(int sampleRateHz, int channelConfig, int audioFormat,
      AudioDataEventListener onRecordDataCb) {
    // Audio calls use the separate audio router proxy, and their log message names the audio
    // service rather than the core.
    IAudioRouter service = getsAudioRouterService();
    if (null != service) {
      try {
        service.startRecord(sampleRateHz, channelConfig, audioFormat, onRecordDataCb);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qloveaicore audio service !");
    }
  }

  /**
   * 停止录音
   *
   */
  public void stopRecord() {
    IAudioRouter service = getsAudioRouterService();
    if (null != service) {
      try {
        service.stopRecord();
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qloveaicore audio service !");
    }
  }

  /**
   * asr读取录音数据
   *
   * @param pcmBuffer 录音数据缓冲区
   */
  public int readAudioData(byte[] pcmBuffer) {
    // Returns whatever the service returns, or -1 when the audio router is missing or the call
    // throws.
    IAudioRouter service = getsAudioRouterService();
    if (null != service) {
      try {
        return service.readAudioData(pcmBuffer);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qloveaicore audio service !");
    }
    return -1;
  }

  /**
   * asr识别结果输出
   *
   * @param jsonResult 识别结果
   */
  public void onAsrEvent(String jsonResult) {
    IAudioRouter service = getsAudioRouterService();
    if (null != service) {
      try {
        service.onAsrEvent(jsonResult);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qloveaicore audio service !");
    }
  }

  /**
   * 获取账号信息
   *
   * @param jsonParam 请求参数
   */
  public String getAccountInfo(String jsonParam) {
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        return service.getAccountInfo(jsonParam);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return null;
  }

  /**
   * 开始多轮
   */
  public int startConversationMode(String param) {
    // Like beginRecognize and endConversationMode, this returns -1 locally when the core is
    // unreachable.
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        return service.startConversationMode(param);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return -1;
  }

  /**
   * 开始一轮识别
   */
  public int beginRecognize(String param) {
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        return service.beginRecognize(param);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return -1;
  }

  /**
   * 结束多轮
   */
  public int endConversationMode(String param) {
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        return service.endConversationMode(param);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return -1;
  }

  /**
   * 设置是否打开aicore
   *
   * @param enable 是否打开
   */
  public int enableAICore(boolean enable) {
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        return service.enableAICore(enable);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return -1;
  }

  /**
   * 获取当前是否打开语音服务
   */
  public boolean isAICoreEnable() {
    // false here covers a disabled core, a missing service and a failed call alike.
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        return service.isAICoreEnable();
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return false;
  }

  // 将命令交给aicore处理
  public String handleCmd(String param, final ICmdCallback callback) {
    // Accepts any ICmdCallback implementation, not only CmdCallback subclasses, and does not store
    // it.
    IAICoreInterface service = getService();
    if (null != service) {
      try {
         return service.handleCmd(param, callback);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return null;
  }

  // 获取联系人列表
  public List<XWBinderRemark> getContactList() {
    // Null signals failure, unlike an empty list, which can only come from the service.
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        return service.getContactList();
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return null;
  }
  
  // 根据联系人启动QQ音视频
  public int launchQQVoip(XWBinderRemark info) {
    // -1 is returned when the core is missing or the call throws.
    IAICoreInterface service = getService();
    if (null != service) {
      try {
        return service.launchQQVoip(info);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Log.w(TAG, "Can not get qlove ai service !");
    }
    return -1;
  }

}
