/*
 * Sends an order id to the server and, when the reply's reqCode is MEMBER_PATCH, refreshes the
 * signed-in user's membership from it. The user VO held by the base class is changed in place,
 * saved to user.ser under the public data path, and set on the app, and then a profile-change
 * message is dispatched. A FAIL reply only shows its message, and any other reqCode is ignored.
 */
package com.x16.coe.fsc.cmd.rs;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.protobuf.InvalidProtocolBufferException;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.mina.code.RespCode;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscOrderProtos.FscOrderPb;
import com.x16.coe.fsc.protobuf.UserProtos.UserPb;
import com.x16.coe.fsc.service.CoreService;
import com.x16.coe.fsc.utils.FileUtils;

import io.rong.imkit.RongIM;

import java.util.Date;

/**
 * 订单更新：刷新会员信息
 *
 */
public class FscOrderPatchCmd extends ARcHttpCmd<CmdSignPb> {
	
	private Long orderId;
	
	public FscOrderPatchCmd(Long orderId) {
		this.orderId = orderId;
	}
	
	@Override
	public CmdSignPb req() {
		FscOrderPb build = FscOrderPb.newBuilder().setId(orderId)
				.build();
		return super.buildCmdSignPb(build.toByteString());
	}

	@Override
	public void resp(CmdSign cmdSign) {
		if(RespCode.FAIL.equals(cmdSign.getRespCode())) {
			super.showError(cmdSign.getMsg());
		}else if("MEMBER_PATCH".equals(cmdSign.getReqCode())) {
			try {
				UserPb userPb = UserPb.parseFrom(cmdSign.getSource());
				// The shared user object is modified directly, so anything else holding it sees
				// the new values even before the file save.
				FscUserVO fscUserVO = super.getFscUserVO();
				fscUserVO.setIsMember(userPb.getIsMember());  //更新数据
				// The deadline arrives as a long and is wrapped in a Date, which reads it as epoch
				// milliseconds.
				fscUserVO.setDeadline(new Date(userPb.getDeadline()));
				fscUserVO.setIsUserCharge(0);
				// A reconnect is started for any connection status value other than 1.
				if(RongIM.getInstance().getCurrentConnectionStatus().getValue() != 1) {//连接状态值不为1时重新连接融云
					CoreService.connectToRongIm();
				}
				String publicPath = FileUtils.getDataPath("public", "");
				FileUtils.saveObject(fscUserVO, publicPath + "user.ser");   //刷新user状态
				super.getApp().setMaUser(fscUserVO);
				super.dispatchMsg("PERSONAL_INFO_PATCH");
			} catch (InvalidProtocolBufferException e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
	}


	@Override
	public String getCmdCode() {
		return "FSC_ORDER_PATCH";
	} 

}
