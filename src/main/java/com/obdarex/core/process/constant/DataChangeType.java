package com.obdarex.core.process.constant;

/**
 * Data-change kinds. The constants are plain names with no explicit codes, so any code that stores
 * or compares ordinal() values is shifted when entries are inserted or reordered.
 */
public enum DataChangeType {
    DataChangeType_Msg_DelState, //表示消息的发送状态发生了变化：发送中---》发送成功 发送中---》发送失败
    DataChangeType_Msg_PullNewMsgs, //表示拉取了新消息
    DataChangeType_Group_List,  // 群组列表有可能更改，包括新增群组 | 删除群组
    DataChangeType_Group_UserList,  // 群组成员列表有可能更改，包括新增成员 | 删除成员 | 管理员变化
    DataChangeType_Group_InviteAudit,   // 邀请类型为审核的时候，接收到审核信息
    DataChangeType_Group_Kicked,    // 表示当前用户已被踢出群
    DataChangeType_Box_ScheduleChange,  //  表示课程表发生了变化
    DataChangeType_Feed_NotifyChange,  //  表示提醒发生了变化，即有新评论、点赞、@
    DataChangeType_Feed_ListChange,  //  表示有新动态发布或删除，反应到动态列表上
    DataChangeType_UnRead_DataChange,  //  表示未读数据发生了变化
    DataChangeType_QLove_SyncSuccess,
    DataChangeType_QLove_Bind, // 表示同意被绑定
    DataChangeType_AdminGrant_Notify, // 表示被授予群管理员权限
    DataChangeType_AdminRevoke_Notify, // 表示群管理员权限被收回
    DataChangeType_QLove_UnBind, // 表示解除绑定
    SysNoti_QLove_Notify, //表示Qlove通用通知
    DeviceInfoChange_QLove_Notify, // 表示设备信息变化
}
