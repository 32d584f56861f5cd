/*
 * Resends every group chat record still marked status 2 as one list message, then applies the
 * server's reply. Each returned record is matched to a local row by uuid. The row takes the
 * server's id and timestamp and becomes status 1, and the reply entry is refilled from the row.
 * The newest matched record per session then sets that session's last and read ids, and both the
 * sessions and the records are dispatched.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSessionGetCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.FscChatGroupProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscChatGroupRecorderVO;
import com.x16.coe.fsc.vo.FscChatGroupRecorderVODao;
import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscSessionVODao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FscChatGroupRecorderResendCmd extends ARsCmd {
	public FscChatGroupRecorderResendCmd() {
	}

	@Override
	public void req() {
		FscChatGroupRecorderVODao recorderVODao = super.getDaoSession().getFscChatGroupRecorderVODao();
		// Only status 2 rows are selected; an empty result returns before anything is sent.
		List<FscChatGroupRecorderVO> list = recorderVODao.queryBuilder()
				.where(FscChatGroupRecorderVODao.Properties.Status.eq(2)).list();
		if (list == null || list.isEmpty()) {
			return;
		}
		FscChatGroupProtos.GRecorderListPb.Builder builder = FscChatGroupProtos.GRecorderListPb.newBuilder();
		for (FscChatGroupRecorderVO recorderVO : list) {
			// A conversion failure drops just that record from the batch and logs it.
			try {
				FscChatGroupProtos.GRecorderPb recorderPb = (FscChatGroupProtos.GRecorderPb) PbTransfer.voToPb(
						PbTransfer.CHAT_GROUP_RECORDER_FIELDS, recorderVO, FscChatGroupProtos.GRecorderPb.class);
				builder.addRecorderPb(recorderPb);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.send(super.buildCmdSignPb("FSC_CHAT_GROUP_RECORDER_RESEND", builder.build().toByteString()));
	}

	@Override
	public void resp(CmdSign sign) {
		// A reply without payload changes nothing locally.
		if (sign.getSource() == null) {
			return;
		}
		try {
			FscChatGroupProtos.GRecorderListPb recorderListPb = FscChatGroupProtos.GRecorderListPb.parseFrom(sign.getSource());
			List<FscChatGroupRecorderVO> recorderVOList = PbTransfer.listPbToVo(PbTransfer.CHAT_GROUP_RECORDER_FIELDS,
					recorderListPb.getRecorderPbList(), FscChatGroupRecorderVO.class);
			FscChatGroupRecorderVODao recorderVODao = super.getDaoSession().getFscChatGroupRecorderVODao();
			// One entry per session id: a later record for the same session replaces an earlier
			// one. If the reply lists ids 40 then 41 for session 3, session 3 is updated with 41.
			Map<Long, FscChatGroupRecorderVO> sessionRecordMap = new HashMap<>();
			if (!recorderVOList.isEmpty()) {
				for (FscChatGroupRecorderVO recorderVO : recorderVOList) {
					FscChatGroupRecorderVO dbRecorder = recorderVODao.queryBuilder()
							.where(FscChatGroupRecorderVODao.Properties.Uuid.eq(recorderVO.getUuid())).limit(1)
							.unique();
					if (dbRecorder != null) {
						// The local row adopts the server id and timestamp and status 1. The reply
						// entry is then given the row's type, session, message and creator, so the
						// dispatched list shows stored content.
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
				Iterator<Map.Entry<Long, FscChatGroupRecorderVO>> iterator = sessionRecordMap.entrySet().iterator();
				List<FscSessionVO> updateList = new ArrayList<>();
				while (iterator.hasNext()) {
					FscChatGroupRecorderVO lastRecorderVO = iterator.next().getValue();
					// The session is fetched synchronously with kind 2 and the session id. Its
					// last and read id become the record id, and its modified date becomes the
					// record's creation date.
					FscSessionVO maSessionVO = (FscSessionVO) Scheduler.syncSchedule(
							new LcFscSessionGetCmd(2, lastRecorderVO.getSessionId()));
					maSessionVO.setLastId(lastRecorderVO.getId());
					maSessionVO.setReadId(lastRecorderVO.getId());
					maSessionVO.setModifiedDate(lastRecorderVO.getCreatedDate());
					FscSessionVODao maSessionVODao = super.getDaoSession().getFscSessionVODao();
					maSessionVODao.update(maSessionVO);
					updateList.add(maSessionVO);
				}
				// Sessions are dispatched before records. Entries with no matching local row
				// remain in the record list with only the server's fields.
				dispatchMsg("FSC_SESSION_PATCH_CODE", updateList);
				dispatchMsg("CHAT_RECORDER_PATCH_CODE", recorderVOList);
			}
		} catch (Exception e) {
			// Updates are not wrapped in a transaction, so rows changed before a failure keep
			// their changes; the error is only logged.
			e.printStackTrace();
		}
	}

	@Override
	public String getCmdCode() {
		return "FSC_CHAT_GROUP_RECORDER_RESEND";
	}
}
