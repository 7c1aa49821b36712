/*
 * Serves as the common base for processing centers that sit between the view layer and the
 * socket/data layer. Each subclass fills four integer ID sets during construction, and the base
 * matches view requests, event IDs, socket responses and socket request results against them.
 * Socket traffic arrives through EventBus subscriptions registered in the constructor and is
 * passed to overridable process hooks. Results go back to the view through the registered
 * callback, and outgoing work goes through the command center. cancelAllOperations sets a shared
 * flag that makes the filters and the response/result handlers decline further work, unregisters
 * from the bus and stops both executors.
 */
package com.obdarex.core.process;

import android.content.Context;

import com.obdarex.core.process.db.UserStore;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.process.interfaces.IEventProcess;
import com.obdarex.core.process.interfaces.IPCRequestProcess;
import com.obdarex.core.process.interfaces.IRequestProcess;
import com.obdarex.core.process.interfaces.IRequestProcessCallback;
import com.obdarex.core.socket.SocketClientManager;
import com.obdarex.core.socket.entity.SocketConnectEntity;
import com.obdarex.core.socket.entity.SocketRequestBaseEntity;
import com.obdarex.core.socket.entity.SocketRequestResultBaseEntity;
import com.obdarex.core.socket.entity.SocketResponseBaseEntity;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 处理中心基类（在数据层，DAO上层，交互层之下）
 * 
 */
public abstract class BaseProcessCenter implements IRequestProcess, IEventProcess {
    protected final String TAG = getClass().getSimpleName();
    protected IRequestProcessCallback mViewRequesCallback;
    protected ExecutorService mProcessExecutors;
    /**
     * Both executors are single-threaded (see the constructor), so tasks on each run one at a time
     * in submission order. cancelAllOperations sets them to null, so code using them must check
     * for null.
     */
    protected ExecutorService mRequestExecutors;

    protected Context mAppContext;
    protected IPCRequestProcess mCmdProcessCenter;
    /**
     * These four sets are filled only by the init hooks called from the constructor.
     * filterRequest, filterEventIDProcess, onSocketResponse and onSocketRequestResult match
     * incoming IDs against them.
     */
    protected Set<Integer> mReqIdSupportedSet;
    protected Set<Integer> mEventIdSupportedSet;
    protected Set<Integer> mServerResIdSupportedSet;
    protected Set<Integer> mCmdResultSupportOpTypeSet;
    protected String mDevID;
    protected long mUserId;
    protected String mToken;

    /**
     * Once set true it is never reset here, so a cancelled center stays inert. It is atomic
     * because it is read on EventBus background threads and set from the caller's thread.
     */
    private AtomicBoolean mHadCancel = new AtomicBoolean(false);

    public BaseProcessCenter(Context context, long userId, IPCRequestProcess cmdProcessCenter) {
        mAppContext = context;
        mProcessExecutors = Executors.newFixedThreadPool(1);
        mRequestExecutors = Executors.newFixedThreadPool(1);
        mUserId = userId;
        mCmdProcessCenter = cmdProcessCenter;
        mReqIdSupportedSet = new HashSet<Integer>();
        mEventIdSupportedSet = new HashSet<Integer>();
        mServerResIdSupportedSet = new HashSet<Integer>();
        mCmdResultSupportOpTypeSet = new HashSet<Integer>();
        // The init hooks run inside the super constructor, before a subclass's own field
        // initializers and constructor body. Overrides may therefore only use the sets and other
        // base-class state.
        initSupportedReqId();
        initSupportedServerResId();
        initSupportedEventId();
        initSupportCmdResultOpType();
        // Registering last means events reach the handlers only after all four sets are filled.
        SocketClientManager.getInstance(mAppContext).getEventBus().register(this);
    }

    public void cancelAllOperations() {
        mHadCancel.set(true);
        SocketClientManager.getInstance(mAppContext).getEventBus().unregister(this);// 取消socket层的事件监听
        if (null != mProcessExecutors) {
            // shutdownNow interrupts the running task and drops queued ones. Nulling the field
            // lets the null checks in subclasses skip later submissions.
            mProcessExecutors.shutdownNow();// 取消处理队列中的其他数据
            mProcessExecutors = null;
        }
        if (mRequestExecutors != null) {
            mRequestExecutors.shutdownNow();
            mRequestExecutors = null;
        }
    }

    @Override
    public boolean filterRequest(RequestEntity reqEntity) {
        if (mHadCancel.get() || reqEntity == null) {
            return false;
        }
        // For example, BoxProcessCenter adds 32769, so a request with that ID returns true and any
        // other ID returns false.
        return mReqIdSupportedSet.contains(reqEntity.getRequestId());
    }

    @Override
    public void processRequest(RequestEntity reqEntity) {

    }

    @Override
    public void registerRequestResponseCallback(IRequestProcessCallback callback) {
        mViewRequesCallback = callback;
    }

    @Override
    public boolean filterEventIDProcess(int eventID) {
        if (mHadCancel.get()) {
            return false;
        }
        return mEventIdSupportedSet.contains(eventID);
    }

    @Override
    public void processEventIDResponse(ResponseEntity eventResponseEntity) {

    }

    /**
     * BACKGROUND mode delivers off the main thread, so subclasses' processSocketResponse runs on a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSocketResponse(SocketResponseBaseEntity socketResponseBaseEntity) {
        if (mHadCancel.get()) {
            return;
        }
        if (mServerResIdSupportedSet.contains(socketResponseBaseEntity.getProtocolCode())) {
            processSocketResponse(socketResponseBaseEntity);
        }
    }

    protected void processSocketResponse(SocketResponseBaseEntity socketResponseBaseEntity) {

    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSocketRequestResult(SocketRequestResultBaseEntity socketRequestResultBaseEntity) {
        if (mHadCancel.get()) {
            return;
        }
        // Matching uses the protocol code of the originating request, not of the result itself.
        if (mCmdResultSupportOpTypeSet.contains(socketRequestResultBaseEntity.getRequestEntity().getProtocolCode())) {
            processSocketRequestResult(socketRequestResultBaseEntity);
        }
    }

    protected void processSocketRequestResult(SocketRequestResultBaseEntity socketRequestResultBaseEntity) {

    }

    /**
     * socket连接状态
     * 
     * @param socketConnectEntity
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSocketStateChange(SocketConnectEntity socketConnectEntity) {
        // This handler is not gated by the cancel flag. It stops firing only because
        // cancelAllOperations unregisters this object from the bus.
        processSocketConnected();
    }

    protected UserStore getUserStore() {
        return UserStore.getInstance(mAppContext, mUserId);
    }

    protected void processSocketConnected() {

    }

    /**
     * 子类根据需要重写此方法
     */
    protected void disconnected() {

    }

    /**
     * Null responses and a missing callback are both dropped silently. Only one callback is held:
     * the last one registered.
     */
    protected void notifyResponse(ResponseEntity responseEntity) {
        if (responseEntity == null) {
            return;
        }

        if (mViewRequesCallback != null) {
            mViewRequesCallback.requestResponse(responseEntity);
        }
    }

    /**
     * Both send helpers do nothing when the entity or the command center is null.
     */
    protected void sendCmd(SocketRequestBaseEntity cmdEntity) {
        if (cmdEntity != null) {
            if (mCmdProcessCenter != null) {
                mCmdProcessCenter.doCmd(cmdEntity);
            }
        }
    }

    protected void sendRequest(RequestEntity requestEntity) {
        if (requestEntity != null) {
            if (mCmdProcessCenter != null) {
                mCmdProcessCenter.doRequest(requestEntity);
            }
        }
    }

    // 初始化各个中心支持的处理类型
    protected void initSupportedReqId() {

    }

    protected void initSupportedServerResId() {

    }

    protected void initSupportedEventId() {

    }

    protected void initSupportCmdResultOpType() {

    }
}
