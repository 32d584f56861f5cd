/*
 * Sends a new group chat record. req uploads any attached file, then send stores the record,
 * updates the group session's preview text and transmits the record inside one database
 * transaction. resp takes the server's id and timestamp, marks the record status 1 and points the
 * session's last and read ids at it. State passes between the calls through the recorderVO and
 * maSessionVO fields, so resp relies on send having run first.
 */
package com.x16.coe.fsc.cmd.rs;

import android.database.sqlite.SQLiteDatabase;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcQnFilePostCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscChatGroupProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscChatGroupRecorderVO;
import com.x16.coe.fsc.vo.FscChatGroupRecorderVODao;
import com.x16.coe.fsc.vo.FscChatRecorderVO;
import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscSessionVODao;

import java.util.ArrayList;
import java.util.List;

public class FscChatGroupRecorderPostCmd extends ARsCmd {
	private FscSessionVO maSessionVO;
	private FscChatGroupRecorderVO recorderVO;
	private boolean doDispatch;

	public FscChatGroupRecorderPostCmd(FscChatGroupRecorderVO recorderVO, boolean doDispatch) {
		this.recorderVO = recorderVO;
		this.doDispatch = doDispatch;
	}

	@Override
	public void req() {
		// A null record is ignored: nothing is uploaded, stored or sent.
		if (this.recorderVO != null) {
			// image (3) and voice (2) messages upload their file first
			if (recorderVO.getType() == 3) {
				// The upload runs synchronously, so it finishes before the record is stored and
				// sent; the second argument differs between image and voice.
				Scheduler.syncSchedule(new LcQnFilePostCmd(recorderVO.getMessage(), 1));
			} else if (recorderVO.getType() == 2) {
				Scheduler.syncSchedule(new LcQnFilePostCmd(recorderVO.getMessage(), 2));
			}
			// Calls the no-argument overload below, not the inherited send(sign).
			this.send();
		}
	}

	/**
	 * Stores and transmits the record with no upload step.
	 */
	public void send() {
		SQLiteDatabase db = super.getDb();
		try {
			// The insert and the session update commit only if the network send also returns
			// without an exception. Any failure, including a missing session, rolls both back and
			// is only logged.
			db.beginTransaction();
			FscChatGroupRecorderVODao recorderVODao = super.getDaoSession().getFscChatGroupRecorderVODao();
			recorderVODao.insert(recorderVO);

			FscSessionVODao maSessionVODao = super.getDaoSession().getFscSessionVODao();
			// Only the session of type 2 with this session id is used. If there is none, setting
			// the preview throws and the transaction rolls back.
			maSessionVO = maSessionVODao.queryBuilder().where(FscSessionVODao.Properties.SessionId.eq(recorderVO.getSessionId()))
					.where(FscSessionVODao.Properties.Type.eq(2)).limit(1).unique();
			// Text records show their own message after a fixed prefix, and the other listed types
			// show a fixed label. Any other type keeps the previous preview.
			if (recorderVO.getType() == 1) {
				maSessionVO.setLastMsg("我:" + recorderVO.getMessage());
			}else if (recorderVO.getType() == 2) {
				maSessionVO.setLastMsg("我:[语音]");
			}else if (recorderVO.getType() == 3) {
				maSessionVO.setLastMsg("我:[图片]");
			}else if (recorderVO.getType() == 9) {
				maSessionVO.setLastMsg("我:[文件]");
			} else if (recorderVO.getType() == 10) {
				maSessionVO.setLastMsg("我:[地理位置]");
			} else if (recorderVO.getType() == 11) {
				maSessionVO.setLastMsg("我:[网页链接]");
			}
			maSessionVO.setDataStatus(1);
			maSessionVODao.update(maSessionVO);
			// This event fires inside the transaction, before the commit.
			super.dispatchMsg("FSC_SESSION_PATCH_CODE", maSessionVO);

			CmdSignProtos.CmdSignPb sign = super.buildCmdSignPb("FSC_CHAT_GROUP_RECORDER_POST",
					((FscChatGroupProtos.GRecorderPb) PbTransfer.voToPb(PbTransfer.CHAT_GROUP_RECORDER_FIELDS,
							recorderVO, FscChatGroupProtos.GRecorderPb.class)).toByteString());
			this.send(sign);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	@Override
	public void resp(CmdSign sign) {
		try {
			FscChatGroupProtos.GRecorderPb recorderPb = FscChatGroupProtos.GRecorderPb.parseFrom(sign.getSource());
			FscChatGroupRecorderVO respVO = (FscChatGroupRecorderVO) PbTransfer.pbToVo(PbTransfer.CHAT_GROUP_RECORDER_FIELDS,
					recorderPb, FscChatGroupRecorderVO.class);

			// The server-assigned id replaces the local one.
			recorderVO.setId(respVO.getId());
			recorderVO.setStatus(1);
			recorderVO.setTimestamp(respVO.getTimestamp());
			FscChatGroupRecorderVODao recorderVODao = super.getDaoSession().getFscChatGroupRecorderVODao();
			recorderVODao.update(recorderVO);
			// doDispatch picks the event. True sends the single record as a patch; false wraps it
			// in a list under the post event.
			if (doDispatch) {
				super.dispatchMsg("CHAT_RECORDER_PATCH_CODE", recorderVO);
			} else {
				List<FscChatRecorderVO> recorderVOList = new ArrayList<>();
				recorderVOList.add(recorderVO);
				super.dispatchMsg("CHAT_GROUP_RECORDER_POST_CODE", recorderVOList);
			}

			// Both last and read id move to the new record, and the modified date takes the
			// record's creation date.
			maSessionVO.setLastId(respVO.getId());
			maSessionVO.setReadId(respVO.getId());
			maSessionVO.setModifiedDate(recorderVO.getCreatedDate());
			FscSessionVODao maSessionVODao = super.getDaoSession().getFscSessionVODao();
			maSessionVODao.update(maSessionVO);
			super.dispatchMsg("FSC_SESSION_PATCH_CODE", maSessionVO);
			// The field is cleared once the reply is applied, so a further reply for this command
			// ends in the catch block.
			recorderVO = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getCmdCode() {
		return "FSC_CHAT_GROUP_RECORDER_POST";
	}
}
