package com.obdarex.core.process.helper;

import com.obdarex.core.constant.ServerConstant.ServerErrorType;
import com.obdarex.core.process.DataEventBus;
import com.obdarex.core.process.entity.ResponseCommonErrorEntity;

/**
 * Result codes that need more than the caller's own handling, and the texts of the core's local
 * error codes.
 */
public class ErrorMsgHelper {

    /**
     * True for the server's force-login codes (ServerErrorType.ERROR_HTTP_FORCELOGIN,
     * ERROR_HTTP_FORCELOGINTWO): the session is gone, so a ResponseCommonErrorEntity carrying the
     * code goes out on DataEventBus, as for an invalid socket token, and the caller drops the
     * response.
     */
    public static boolean checkNeedForceLoginError(int code) {
        // The post happens before returning true, because on true callers drop the response and
        // rely on the bus event.
        if (code == ServerErrorType.ERROR_HTTP_FORCELOGIN || code == ServerErrorType.ERROR_HTTP_FORCELOGINTWO) {
            ResponseCommonErrorEntity error = new ResponseCommonErrorEntity();
            error.setResultCode(code);
            DataEventBus.getEventBus().post(error);
            return true;
        }
        return false;
    }

    /**
     * Text of a local error code: 2 the user is not stored locally, 3 a local file to send is
     * missing.
     */
    public static String getErrorMsgFromErrorCode(int code) {
        // Any code other than 2 or 3, including 0 and negative codes, gets the generic retry text.
        switch (code) {
            case 2:
                return "用户信息不存在";
            case 3:
                return "本地文件不存在";
            default:
                return "操作失败，请稍后重试";
        }
    }
}
