/*
 * Deletes one of the current user's own discovery messages. req loads the message locally, refuses
 * if it is missing or was created by someone else, and otherwise sends its id. When the reply has
 * a source, resp marks the local message and its comments and praises with data status 0 and the
 * server timestamp, then dispatches the message. req must run first, because it sets the VO field
 * that resp updates.
 */
package com.x16.coe.fsc.cmd.rs;

import android.database.sqlite.SQLiteDatabase;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSnsMsgGetCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscSnsProtos.FscSnsMsgPb;
import com.x16.coe.fsc.vo.FscSnsCommentVODao;
import com.x16.coe.fsc.vo.FscSnsMsgVO;
import com.x16.coe.fsc.vo.FscSnsMsgVODao;

/**
 * 删除信息
 *
 */
public class FscSnsMsgDelCmd extends ARcHttpCmd<CmdSignPb> {
	private Long msgId;
	/**
	 * Filled by req from the local store and then reused by resp, which updates this same object.
	 */
	private FscSnsMsgVO fscSnsMsgVO;

	public FscSnsMsgDelCmd(Long msgId) {
		this.msgId = msgId;
	}

	@Override
	public CmdSignPb req() {
		CmdSignPb pb = null;
		// A null result from the local get is treated as a missing message.
		fscSnsMsgVO = (FscSnsMsgVO) Scheduler.schedule(new LcFscSnsMsgGetCmd(msgId));
		if(fscSnsMsgVO == null) {
			super.showError("消息不存在！");
		}else if(!super.getFscUserVO().getId().equals(fscSnsMsgVO.getCreatedBy())){
			super.showError("不能删除他人的消息！");
		}else{
			FscSnsMsgPb.Builder builder = FscSnsMsgPb.newBuilder().setId(msgId);
			pb = super.buildCmdSignPb(builder.build().toByteString());
		}
		// Stays null when either check fails, so no request is built in those cases.
		return pb;
	}

	@Override
	public void resp(CmdSign cmdSign) {
		try {
			if(cmdSign.getSource() != null) {
				FscSnsMsgPb fscSnsMsgPb = FscSnsMsgPb.parseFrom(cmdSign.getSource());
				fscSnsMsgVO.setTimestamp(fscSnsMsgPb.getTimestamp());
				// Status 0 is the same value written to the comment and praise rows below, so the
				// related rows match the message.
				fscSnsMsgVO.setDataStatus(0);
				FscSnsMsgVODao fscSnsMsgVODao = super.getDaoSession().getFscSnsMsgVODao();
				fscSnsMsgVODao.update(fscSnsMsgVO);
				SQLiteDatabase database = super.getDaoSession().getDatabase();
				// Column names come from the comment DAO's properties and are also used for the
				// praise table, so both tables must share these column names.
				String c_timestamp = FscSnsCommentVODao.Properties.Timestamp.columnName;
				String c_dataStatus = FscSnsCommentVODao.Properties.DataStatus.columnName;
				String c_msgId = FscSnsCommentVODao.Properties.MsgId.columnName;
				// Timestamp and message id are numbers concatenated into the SQL; for example,
				// timestamp 1500 and id 42 give "SET status = 0, timestamp=1500 where msgId=42",
				// using the resolved column names.
				database.execSQL("UPDATE FSC_SNS_COMMENT_VO SET "+c_dataStatus+" = 0 ,"+c_timestamp+"="+fscSnsMsgPb.getTimestamp()+" where "+c_msgId+"="+fscSnsMsgVO.getId());
				database.execSQL("UPDATE FSC_SNS_PRAISE_VO SET "+c_dataStatus+" = 0 ,"+c_timestamp+"="+fscSnsMsgPb.getTimestamp()+" where "+c_msgId+"="+fscSnsMsgVO.getId());
				super.dispatchMsg("FSC_SNS_MSG_LIST", fscSnsMsgVO);  //删除消息
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	@Override
	public String getCmdCode() {
		return "FSC_SNS_MSG_DEL";
	}

}
