/*
 * Handles a server push by reading its reqCode and scheduling the matching refresh commands, all
 * from inside req. req returns null, so no request of its own is built. Friend applications,
 * acceptances, deletions, group session changes, discovery updates and user sync each map to one
 * or more list or session commands. A kick-out only forwards the user id taken from the message
 * text. Codes that match no branch cause no action, and resp is empty.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.cmd.IRespAfterDo;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.mina.code.ReqCode;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 服务器数据有更新：推送时刷新数据 
 *
 */
public class FscNotifyPostCmd extends ARcHttpCmd<CmdSignPb> {
	private CmdSign sign;
	
	public FscNotifyPostCmd(CmdSign sign) {
		this.sign = sign;
	}

	@Override
	public CmdSignPb req() {
		String reqCode = sign.getReqCode();
		if(ReqCode.NOTIFY_PULL_FSC_LINKMAN_APPLY.equals(reqCode)) {//好友申请
			Scheduler.schedule(new FscAddLinkmanListCmd());
		}else if(ReqCode.NOTIFY_PULL_FSC_LINKMAN_ACCEPT.equals(reqCode)) {//好友接受
			// The accept message is dispatched only after the friend list reload finishes, through
			// the after-response hook.
			Scheduler.schedule(new FscLinkmanListCmd().setRespAfterDo(new IRespAfterDo() {
				@Override
				public void execute() {
					FscNotifyPostCmd.this.dispatchMsg("FSC_LINKMAN_GET_ACCEPT");
				}
			}));
		}else if(ReqCode.NOTIFY_GROUP_CHAT_SESSION_POST.equals(reqCode)) {//群聊会话新增：更新好友列表和FscGroupSession
			Scheduler.schedule(new FscLinkmanListCmd());
			Scheduler.schedule(new FscGroupSessionListCmd());
		}else if(ReqCode.NOTIFY_GROUP_CHAT_SESSION_DEL.equals(reqCode)) {//群聊会话删除：更新FscGroupSession
			Scheduler.schedule(new FscGroupSessionListCmd());
		}else if(ReqCode.NOTIFY_PULL_FSC_LINKMAN_DELETE.equals(reqCode)) {//删除好友
			// For deletions the message text carries the removed user's id, which is used to drop
			// that private conversation before the friend list reloads.
			String userId = sign.getMsg();
			RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, userId, null);
			Scheduler.schedule(new FscLinkmanListCmd());
		}else if(ReqCode.NOTIFY_PULL_FSC_SNS.equals(reqCode)) {//更新发现信息
			Scheduler.schedule(new FscSnsMsgListCmd());
		}else if(ReqCode.NOTIFY_KICK_OUT.equals(reqCode)) {//被踢下线
			String userId = sign.getMsg();
			super.dispatchMsg("NOTIFY_KICK_OUT", userId);
		}else if (ReqCode.NOTIFY_SYNC_USER.equals(reqCode)){//同步用户消息
			Scheduler.schedule(new SessionPostCmd());
		}
		return null;
	}
	
	@Override
	public void resp(CmdSign cmdSign) {
		
	}

	@Override
	public String getCmdCode() {
		return "FSC_SESSION_LIST";
	}
}
