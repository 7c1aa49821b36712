/*
 * Declares the core's calls and a Stub that registers its implementation under the descriptor
 * string, so asInterface finds it through queryLocalInterface in the same process.
 */
package obdarex.com.qloveaicore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.tencent.xiaowei.info.XWAppInfo;
import com.tencent.xiaowei.info.XWBinderRemark;

import java.util.List;

/**
 * Stand-in for the AIDL interface of the device's AI-core service ("qloveai.core"), with the
 * methods AIManager calls. Its Stub works in-process only: the service implementation subclasses
 * Stub and is published in the same process; there is no Proxy for another process.
 */
public interface IAICoreInterface extends IInterface {
    void registerService(String jsonParam, ICmdCallback cb) throws RemoteException;

    void unRegisterService(String jsonParam) throws RemoteException;

    void requestData(String jsonParam) throws RemoteException;

    void getData(String jsonParam, ICmdCallback cb) throws RemoteException;

    RequestDataResult requestDataWithCb(String jsonParam, ICmdCallback cb) throws RemoteException;

    void playTextWithId(String voiceId, ITTSCallback cb) throws RemoteException;

    void playTextWithStr(String text, ITTSCallback cb) throws RemoteException;

    String textRequest(String request) throws RemoteException;

    String setFavorite(String app, String playID, boolean isFavorite) throws RemoteException;

    void getMusicVipInfo(ICmdCallback cb) throws RemoteException;

    String getMorePlaylist(XWAppInfo appInfo, String playID, int maxListSize, boolean isUp,
                           ICmdCallback cb) throws RemoteException;

    String getPlayDetailInfo(XWAppInfo appInfo, String[] listPlayID, ICmdCallback cb)
            throws RemoteException;

    String refreshPlayList(XWAppInfo appInfo, String[] listPlayID, ICmdCallback cb)
            throws RemoteException;

    int reportPlayState(XWAppInfo appInfo, int state, String playID, String playContent,
                        long playOffset, int playMode) throws RemoteException;

    int getDeviceAlarmList(IOnGetAlarmList listener) throws RemoteException;

    int setDeviceAlarmInfo(int opType, String strJson, IOnSetAlarmList listener)
            throws RemoteException;

    int updateAppState(String serviceName, int serviceState) throws RemoteException;

    void getLoginStatus(XWAppInfo appInfo, ICmdCallback cb) throws RemoteException;

    String getAccountInfo(String jsonParam) throws RemoteException;

    int startConversationMode(String param) throws RemoteException;

    int beginRecognize(String param) throws RemoteException;

    int endConversationMode(String param) throws RemoteException;

    int enableAICore(boolean enable) throws RemoteException;

    boolean isAICoreEnable() throws RemoteException;

    String handleCmd(String param, ICmdCallback cb) throws RemoteException;

    List<XWBinderRemark> getContactList() throws RemoteException;

    int launchQQVoip(XWBinderRemark info) throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, this one does not override onTransact, so a transaction sent
     * through the binder gets only Binder's default handling and never reaches these methods.
     */
    abstract class Stub extends Binder implements IAICoreInterface {
        private static final String DESCRIPTOR = "obdarex.com.qloveaicore.IAICoreInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local implementation, or null for a binder of another process (not supported). */
        public static IAICoreInterface asInterface(IBinder obj) {
            IInterface iin = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IAICoreInterface ? (IAICoreInterface) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
