/*
 * Declares the system message service: reload messages, count and list a user's unread messages,
 * fetch one by id, and insert or update a batch for an application and user.
 */
package ixrano.platform6.api.sysmessage;

import ixrano.platform6.api.sysmessage.dto.SysMessage;

import java.util.List;

public interface SysMessageAPI {
    /**
     * 重新加载消息
     * @throws Exception 异常
     */
    void reLoad() throws Exception;

    //查询用户未读消息数量
    int getSysMessageCount(String userId);

    //查询未读的消息
    List<SysMessage> getNoReadSysMessageByUserId(String userId);
    //根据id查询消息
    SysMessage getSysMessageById(String id);

    //新增或修改消息
    void insertOrUpdateSysMessagesJSP(List<SysMessage> sysMessages, String appId, String userId);
}
