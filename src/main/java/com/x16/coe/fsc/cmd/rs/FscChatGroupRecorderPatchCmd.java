/*
 * Recalls a group chat record. The constructor loads the record synchronously by id, req sends it
 * to the server, and resp rewrites the local copy with fixed recall text and the server's type and
 * timestamp. The record's id is then dispatched as a recall event.
 */
package com.x16.coe.fsc.cmd.rs;

import com.google.protobuf.InvalidProtocolBufferException;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupRecorderGetCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscChatGroupProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscChatGroupRecorderVO;
import com.x16.coe.fsc.vo.FscChatGroupRecorderVODao;
import com.x16.coe.fsc.vo.FscSessionVO;

public class FscChatGroupRecorderPatchCmd extends ARsCmd {
	private FscSessionVO sessionVO;
	private FscChatGroupRecorderVO recorderVO;

	public FscChatGroupRecorderPatchCmd(long id, FscSessionVO sessionVO) {
		this.sessionVO = sessionVO;
		// Loaded once at construction, so later database changes are not seen. The value is null
		// when no row has that id.
		this.recorderVO = (FscChatGroupRecorderVO) Scheduler.syncSchedule(new LcFscChatGroupRecorderGetCmd(id));
	}

	@Override
	public void req() {
		// With no stored record nothing is sent.
		if (recorderVO != null) {
			try {
				CmdSignProtos.CmdSignPb sign = super.buildCmdSignPb("FSC_CHAT_GROUP_RECORDER_PATCH",
						((FscChatGroupProtos.GRecorderPb) PbTransfer.voToPb(PbTransfer.CHAT_GROUP_RECORDER_FIELDS,
								recorderVO, FscChatGroupProtos.GRecorderPb.class)).toByteString());
				this.send(sign);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void resp(CmdSign sign) {
		try {
			FscChatGroupProtos.GRecorderPb recorderPb = FscChatGroupProtos.GRecorderPb.parseFrom(sign.getSource());
			FscChatGroupRecorderVO respVO = (FscChatGroupRecorderVO) PbTransfer.pbToVo(PbTransfer.CHAT_GROUP_RECORDER_FIELDS,
					recorderPb, FscChatGroupRecorderVO.class);
			// Type and timestamp come from the server reply, while the message text is replaced
			// locally with a fixed string instead of being taken from the reply.
			recorderVO.setType(respVO.getType());
			recorderVO.setMessage("我撤回了一条消息");
			recorderVO.setTimestamp(respVO.getTimestamp());
			FscChatGroupRecorderVODao recorderVODao = super.getDaoSession().getFscChatGroupRecorderVODao();
			// The update relies on the field loaded in the constructor; if it was null, this fails
			// and the error is only logged.
			recorderVODao.update(recorderVO);
			MsgDispater.dispatchMsg("CHAT_RECORDER_RECALL", recorderVO.getId());
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getCmdCode() {
		return "FSC_CHAT_GROUP_RECORDER_PATCH";
	}
}
