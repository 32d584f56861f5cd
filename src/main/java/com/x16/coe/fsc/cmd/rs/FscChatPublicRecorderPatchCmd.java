/*
 * Recalls a public chat record. The constructor loads the record synchronously by id, req sends it
 * to the server if found, and resp stores the server's type and timestamp with a fixed recall text
 * in place of the message. Finally the record id is dispatched as a recall event.
 */
package com.x16.coe.fsc.cmd.rs;

import com.google.protobuf.InvalidProtocolBufferException;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscPublicRecorderGetCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscChatPublicProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscPublicRecorderVO;
import com.x16.coe.fsc.vo.FscPublicRecorderVODao;
import com.x16.coe.fsc.vo.FscSessionVO;

public class FscChatPublicRecorderPatchCmd extends ARsCmd {
	private FscSessionVO sessionVO;
	private FscPublicRecorderVO recorderVO;

	public FscChatPublicRecorderPatchCmd(long id, FscSessionVO sessionVO) {
		this.sessionVO = sessionVO;
		// Loaded once when the command is built; null when no row has that id.
		this.recorderVO = (FscPublicRecorderVO) Scheduler.syncSchedule(new LcFscPublicRecorderGetCmd(id));
	}

	@Override
	public void req() {
		// Without a stored record nothing is sent.
		if (recorderVO != null) {
			try {
				CmdSignProtos.CmdSignPb sign = super.buildCmdSignPb("FSC_CHAT_PUBLIC_RECORDER_PATCH",
						((FscChatPublicProtos.PRecorderPb) PbTransfer.voToPb(PbTransfer.CHAT_PUBLIC_RECORDER_FIELDS,
								recorderVO, FscChatPublicProtos.PRecorderPb.class)).toByteString());
				this.send(sign);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void resp(CmdSign sign) {
		try {
			FscChatPublicProtos.PRecorderPb recorderPb = FscChatPublicProtos.PRecorderPb.parseFrom(sign.getSource());
			FscPublicRecorderVO respVO = (FscPublicRecorderVO) PbTransfer.pbToVo(PbTransfer.CHAT_PUBLIC_RECORDER_FIELDS,
					recorderPb, FscPublicRecorderVO.class);
			// Only type and timestamp are taken from the reply; the message is overwritten locally
			// with a fixed string.
			recorderVO.setType(respVO.getType());
			recorderVO.setMessage("我撤回了一条消息");
			recorderVO.setTimestamp(respVO.getTimestamp());
			FscPublicRecorderVODao recorderVODao = super.getDaoSession().getFscPublicRecorderVODao();
			// The update relies on the record from the constructor; a null record makes this fail,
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
		return "FSC_CHAT_PUBLIC_RECORDER_PATCH";
	}
}
