package com.tencent.xiaowei.info;

/**
 * Stand-in for Tencent XiaoWei's XWAppInfo: an app's info, passed to the AI core's playlist and
 * login-status calls. The code only passes it on and reads nothing from it, so it carries no
 * members.
 */
public class XWAppInfo {
}
