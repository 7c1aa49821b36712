package com.tencent.xiaowei.info;

/**
 * Stand-in for Tencent XiaoWei's XWBinderRemark: a bound contact of the AI core's contact list.
 * The code only passes it on and reads nothing from it, so it carries no members.
 */
public class XWBinderRemark {
}
