/*
 * Sends a friend-request action to the server as a user payload holding a linkman id and the
 * reqCode as its add status, then acts on the reply according to reqCode. For 1 it stores the
 * returned linkman locally as pending. For 2 it sends a private greeting through RongIM and
 * reloads the friend list. For 3 it loads and deletes the local linkman record and refreshes the
 * request screen. For 4 it reloads the friend list and then dispatches the linkman id. req must
 * run before resp, because for code 1 req is where linkmanId gets filled in.
 */
package com.x16.coe.fsc.cmd.rs;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.x16.coe.fsc.cmd.IRespAfterDo;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcLinkmanDeleteCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanGetCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanPostCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscLinkmanProtos.LinkmanPb;
import com.x16.coe.fsc.protobuf.FscUserProtos.FscUserPb;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 好友申请发送
 *
 */
public class FscLinkmanPostCmd extends ARcHttpCmd<CmdSignPb> {
	private FscLinkmanVO linkman;
	private Long linkmanId;//用户编号、被加列表编号
	private int reqCode;//1：申请者；2：接收者；3：审核拒绝；4：审核同意
	/**
	 * Takes only an id, so linkman stays null; reqCode 1 reads linkman in both req and resp and
	 * therefore needs the other constructor.
	 */
	public FscLinkmanPostCmd(Long linkmanId, int reqCode) {
		this.linkmanId = linkmanId;
		this.reqCode = reqCode;
	}
	/**
	 * Here linkmanId is not set up front; req copies it from linkman.getId() only when reqCode is
	 * 1.
	 */
	public FscLinkmanPostCmd(FscLinkmanVO linkman, int reqCode) {
		this.linkman = linkman;
		this.reqCode = reqCode;
	}
	@Override
	public CmdSignPb req() {
		if(reqCode == 1) {
			linkmanId = linkman.getId();
		}
		// The add status sent is the reqCode itself, so reqCode 3 sends addStatus 3.
		FscUserPb fscUserPb = FscUserPb.newBuilder().setLinkmanId(linkmanId)
				.setAddStatus(reqCode).build();
		return super.buildCmdSignPb(fscUserPb.toByteString());
	}
	
	@Override
	public void resp(CmdSign cmdSign) throws Exception {
		if(reqCode == 1) {//1申请(远程服务器，本地SQL)：申请者成功申请好友 --将好友加入好友列表（状态设为待审核）
			LinkmanPb linkmanPb = LinkmanPb.parseFrom(cmdSign.getSource());
			linkman.setStatus(3);//待审核
			linkman.setTimestamp(linkmanPb.getTimestamp());
			// The local save is scheduled only after the reply is parsed, so the stored timestamp
			// is the server's and not the device's.
			Scheduler.schedule(new LcLinkmanPostCmd(linkman));
		}else if(reqCode == 2) {//2同意(远程服务器)：接收者接受了好友请求 --发送欢迎信息。更新好友列表[重新从远程服务器获取]
			TextMessage myTextMessage = TextMessage.obtain("我通过了你的好友请求，现在我们可以开始聊天了");
			// The target id is linkmanId as a string, so the greeting goes into that user's
			// private conversation.
			Message myMessage = Message.obtain(String.valueOf(linkmanId), Conversation.ConversationType.PRIVATE, myTextMessage);
			// All send callbacks are empty, so a failed greeting is not reported and the list
			// reload below is scheduled regardless.
			RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback(){
				@Override
				public void onAttached(Message message) {
				}
				@Override
				public void onSuccess(Message message) {
				}
				@Override
				public void onError(Message message, RongIMClient.ErrorCode errorCode) {
				}
			});
			Scheduler.schedule(new FscLinkmanListCmd());  //--更新好友列表
		}else if(reqCode == 3) { //3拒绝(远程服务、SQL本地服务):申请被拒绝 --删除本地好友记录
			// The delete command takes the VO, so the local record is looked up by id first.
			linkman = (FscLinkmanVO) Scheduler.schedule(new LcLinkmanGetCmd(linkmanId));
			Scheduler.schedule(new LcLinkmanDeleteCmd(linkman));
			super.dispatchMsg("FSC_ADD_LINKMAN_LIST");   //更新申请列表界面
		}else if(reqCode == 4) {  //4接受(远程服务器)好友申请被接受  --本地列表根据好友id更新
			try {
				// The dispatch waits for the list reload through the after-response hook, so
				// listeners read the refreshed list; exceptions while scheduling are only printed.
				Scheduler.schedule(new FscLinkmanListCmd().setRespAfterDo(new IRespAfterDo() {
					@Override
					public void execute() {
						FscLinkmanPostCmd.this.dispatchMsg("FSC_LINKMAN_GET_DIRECT", linkmanId); //更新联系人列表中的联系人信息
					}
				})); 
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
		} 
	}
	
	@Override
	public String getCmdCode() {
		return "ADD_LINKMAN_POST";
	}
}
