package ixrano.platform6.api.sysmsg;

import ixrano.platform6.api.sysmsg.dto.SysMsgDTO;

import java.util.List;

/**
 * Several methods take or return raw List types, so element types are not fixed here. doRead and
 * doUnRead take a talker id where the others take a receiver id. The boolean results report
 * whether the operation succeeded.
 */
public interface SysMsgAPI {
	/**
	 *  重新加载消息
	 * @throws Exception 异常
	 */
	void reLoad() throws Exception;
	/**
	 * 获取所有未读消息
	 * @param receiver-接收者id
	 * @return list
	 */
    List getAllUnreadedMsg(String receiver);
    /**
     * 获取指定应用的未读消息
     * @param receiver-接收者id
     * @param applicationCode-应用代码
     * @return list
     */
    List getTopUnreadMsg(String receiver,String applicationCode);
    /**
     * 获取所有未读消息数量(应用间所有)
     * @param receiver-接收者id
     * @return size
     */
    long searchAllUnreadedCount(String receiver);
    /**
     * 发送短消息
     * @param msg-消息内容
     * @return true or false
     */
    boolean sendmsg(SysMsgDTO msg);
    /**
     * 将消息设为删除状态
     * @param receiver-接收者id
     * @param ids-ids
     * @return true or false
     */
    boolean deleteMsg(String receiver, List ids);
    /**
	 * 将消息设为已读状态
	 * @param talkerId-接收者id
	 * @param ids-ids
	 * @return true or false
	 */
    @SuppressWarnings("rawtypes")
	boolean doRead(final String talkerId, final List ids);
	/**
	 * 将消息设为未读状态
	 * @param talkerId-接收者id
	 * @param ids-ids
	 * @return true or false
	 */
    @SuppressWarnings("rawtypes")
	boolean doUnRead(final String talkerId, final List ids);
    /**
     * 根据传入来去指定源的所有未读消息
     * @param receiver
     * @param msgSrc
     * @return list
     */
    List getUnrdMsgBySrc(final String receiver, final String msgSrc);
}
