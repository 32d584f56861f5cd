/*
 * Resends every class chat record still marked status 2 in one batch and reconciles the server's
 * reply with local storage. req gathers those rows from the database into one list message. resp
 * matches each returned record to a local row by uuid, adopts the server's id and timestamp and
 * marks the row status 1. It then moves each affected session's last and read ids to its newest
 * resent record. Session changes and record changes go out afterwards as two dispatched events.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSessionGetCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.FscChatClassProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscChatClassRecorderVO;
import com.x16.coe.fsc.vo.FscChatClassRecorderVODao;
import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscSessionVODao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FscChatClassRecorderResendCmd extends ARsCmd {
	public FscChatClassRecorderResendCmd() {
	}

	@Override
	public void req() {
		FscChatClassRecorderVODao recorderVODao = super.getDaoSession().getFscChatClassRecorderVODao();
		// Only rows with status 2 are picked; with none, the method returns early, so an empty
		// batch never reaches the server.
		List<FscChatClassRecorderVO> list = recorderVODao.queryBuilder()
				.where(FscChatClassRecorderVODao.Properties.Status.eq(2)).list();
		if (list == null || list.isEmpty()) {
			return;
		}
		FscChatClassProtos.CRecorderListPb.Builder builder = FscChatClassProtos.CRecorderListPb.newBuilder();
		for (FscChatClassRecorderVO recorderVO : list) {
			// A row that fails to convert is logged and left out, and the rest of the batch is
			// still sent.
			try {
				FscChatClassProtos.CRecorderPb recorderPb = (FscChatClassProtos.CRecorderPb) PbTransfer.voToPb(
						PbTransfer.CHAT_CLASS_RECORDER_FIELDS, recorderVO, FscChatClassProtos.CRecorderPb.class);
				builder.addRecorderPb(recorderPb);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.send(super.buildCmdSignPb("FSC_CHAT_CLASS_RECORDER_RESEND", builder.build().toByteString()));
	}

	@Override
	public void resp(CmdSign sign) {
		// A reply without payload leaves every local row untouched.
		if (sign.getSource() == null) {
			return;
		}
		try {
			FscChatClassProtos.CRecorderListPb recorderListPb = FscChatClassProtos.CRecorderListPb.parseFrom(sign.getSource());
			List<FscChatClassRecorderVO> recorderVOList = PbTransfer.listPbToVo(PbTransfer.CHAT_CLASS_RECORDER_FIELDS,
					recorderListPb.getRecorderPbList(), FscChatClassRecorderVO.class);
			FscChatClassRecorderVODao recorderVODao = super.getDaoSession().getFscChatClassRecorderVODao();
			// Keyed by session id, so a later record for the same session replaces an earlier one:
			// if the reply holds ids 100 then 101 for session 7, session 7 ends up pointing at
			// 101.
			Map<Long, FscChatClassRecorderVO> sessionRecordMap = new HashMap<>();
			if (!recorderVOList.isEmpty()) {
				for (FscChatClassRecorderVO recorderVO : recorderVOList) {
					FscChatClassRecorderVO dbRecorder = recorderVODao.queryBuilder()
							.where(FscChatClassRecorderVODao.Properties.Uuid.eq(recorderVO.getUuid())).limit(1)
							.unique();
					if (dbRecorder != null) {
						// The local row takes the server-assigned id and timestamp and is marked
						// status 1. The reply entry is then filled from that row, so the
						// dispatched list carries the stored message content and creator.
						dbRecorder.setId(recorderVO.getId());
						dbRecorder.setStatus(1);
						dbRecorder.setTimestamp(recorderVO.getTimestamp());
						recorderVODao.update(dbRecorder);

						recorderVO.setStatus(dbRecorder.getStatus());
						recorderVO.setType(dbRecorder.getType());
						recorderVO.setSessionId(dbRecorder.getSessionId());
						recorderVO.setMessage(dbRecorder.getMessage());
						recorderVO.setCreatedBy(dbRecorder.getCreatedBy());
						recorderVO.setCreatedDate(dbRecorder.getCreatedDate());
						sessionRecordMap.put(recorderVO.getSessionId(), recorderVO);
					}
				}
				Iterator<Map.Entry<Long, FscChatClassRecorderVO>> iterator = sessionRecordMap.entrySet().iterator();
				List<FscSessionVO> updateList = new ArrayList<>();
				while (iterator.hasNext()) {
					FscChatClassRecorderVO lastRecorder = iterator.next().getValue();
					// The session is loaded synchronously through the scheduler with kind 4 and
					// the session id. Last and read id both become the record's new id, and the
					// modified date becomes the record's creation date.
					FscSessionVO maSessionVO = (FscSessionVO) Scheduler.syncSchedule(
							new LcFscSessionGetCmd(4, lastRecorder.getSessionId()));
					maSessionVO.setLastId(lastRecorder.getId());
					maSessionVO.setReadId(lastRecorder.getId());
					maSessionVO.setModifiedDate(lastRecorder.getCreatedDate());
					FscSessionVODao maSessionVODao = super.getDaoSession().getFscSessionVODao();
					maSessionVODao.update(maSessionVO);
					updateList.add(maSessionVO);
				}
				// Sessions are dispatched before records. Reply entries that matched no local row
				// are still in the record list and hold only the fields the server sent.
				dispatchMsg("FSC_SESSION_PATCH_CODE", updateList);
				dispatchMsg("CHAT_RECORDER_PATCH_CODE", recorderVOList);
			}
		} catch (Exception e) {
			// Nothing here runs in a transaction, so rows updated before a failure stay updated;
			// the failure is only logged.
			e.printStackTrace();
		}
	}

	@Override
	public String getCmdCode() {
		return "FSC_CHAT_CLASS_RECORDER_RESEND";
	}
}
