/*
 * Posts a comment on a discovery message, naming the message, the text and the user being replied
 * to, then reloads the discovery message list. The reply is never read, so the reload follows any
 * response.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscSnsProtos.FscSnsCommentPb;

/**
 * 评论:发送
 *
 */
public class FscSnsCmtPostCmd extends ARcHttpCmd<CmdSignPb> {
	private Long msgId;  //所属消息ID
	private String comment; //评论内容
	private Long toUser; //被评论ID

	public FscSnsCmtPostCmd(Long msgId, String comment, Long toUser) {
		this.msgId = msgId;
		this.comment = comment;
		this.toUser = toUser;
	}

	@Override
	public CmdSignPb req() {
		// Protobuf setters reject null and the Long fields unbox, so msgId, toUser and comment
		// must be non-null when req runs.
		FscSnsCommentPb build = FscSnsCommentPb.newBuilder()
				.setMsgId(msgId)
				.setToUser(toUser)
				.setComment(comment)
				.build();
		return super.buildCmdSignPb(build.toByteString());
	}

	@Override
	public void resp(CmdSign cmdSign) {
		Scheduler.schedule(new FscSnsMsgListCmd());
	}

	@Override
	public String getCmdCode() {
		return "FSC_SNS_CMT_POST";
	}
}
