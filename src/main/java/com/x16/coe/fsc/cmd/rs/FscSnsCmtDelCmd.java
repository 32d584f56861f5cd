/*
 * Deletes one discovery comment by sending its id, its message id and the target user to the
 * server, then reloads the discovery message list. resp does not read the reply, so the reload is
 * scheduled whatever the server returns.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscSnsProtos.FscSnsCommentPb;

/**
 * 评论:删除
 *
 */
public class FscSnsCmtDelCmd extends ARcHttpCmd<CmdSignPb> {
	private Long id;
	private Long msgId;  //所属消息ID
	private Long toUser; //被评论ID

	public FscSnsCmtDelCmd(Long id, Long msgId, Long toUser) {
		this.id = id;
		this.msgId = msgId;
		this.toUser = toUser;
	}

	@Override
	public CmdSignPb req() {
		// Protobuf setters reject null and the Long fields unbox here, so id, toUser and msgId
		// must all be non-null when req runs.
		FscSnsCommentPb build = FscSnsCommentPb.newBuilder()
				.setId(id)
				.setToUser(toUser)
				.setMsgId(msgId)
				.build();
		return super.buildCmdSignPb(build.toByteString());
	}

	@Override
	public void resp(CmdSign cmdSign) {
		Scheduler.schedule(new FscSnsMsgListCmd());
	}

	@Override
	public String getCmdCode() {
		return "FSC_SNS_CMT_DEL";
	}
}
