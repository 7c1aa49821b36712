package com.tencent.xiaowei.info;

/**
 * Stand-in for Tencent XiaoWei's QLoveResponseInfo: the response info the AI core hands to
 * ICmdCallback.handleQLoveResponseInfo. The code only passes it on and reads nothing from it, so
 * it carries no members.
 */
public class QLoveResponseInfo {
}
