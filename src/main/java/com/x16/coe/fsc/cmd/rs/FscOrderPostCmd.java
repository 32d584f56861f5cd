/*
 * Creates an order for the given item type, converts the reply into an order VO with its items,
 * and dispatches it under the caller's message code. A reply without a source shows the server
 * message and dispatches null. Exceptions are printed and skip the dispatch.
 */
package com.x16.coe.fsc.cmd.rs;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.persist.FscOrderItemVO;
import com.x16.coe.fsc.persist.FscOrderVO;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscOrderProtos.FscOrderItemPb;
import com.x16.coe.fsc.protobuf.FscOrderProtos.FscOrderPb;
import com.x16.coe.fsc.util.PbTransfer;

import java.util.List;

/**
 *  创建订单
 *
 */
public class FscOrderPostCmd extends ARcHttpCmd<CmdSignPb> {
	private String itemType;
	private String code;
	
	public FscOrderPostCmd(String itemType, String code) {
		this.itemType = itemType;
		this.code = code;
	}
	
	@Override
	public CmdSignPb req() {
		// code is not sent; it only names the message that carries the reply.
		FscOrderPb build = FscOrderPb.newBuilder().setType(itemType)
				.build();
		return super.buildCmdSignPb(build.toByteString());
	}

	@Override
	public void resp(CmdSign cmdSign) {
		try {
			FscOrderVO orderVO = null;
			List<FscOrderItemVO> orderItemVOList = null;
			if(cmdSign.getSource() != null) {
				FscOrderPb orderPb = FscOrderPb.parseFrom(cmdSign.getSource());
				orderVO = (FscOrderVO) PbTransfer.pbToVo(PbTransfer.FSC_ORDER_FIELD, orderPb, FscOrderVO.class);
				List<FscOrderItemPb> orderItemPbList = orderPb.getFscOrderItemPbList();
				orderItemVOList = PbTransfer.listPbToVo(PbTransfer.FSC_ORDER_ITEM_FIELD, orderItemPbList, FscOrderItemVO.class);
				// Items are converted apart from the order fields and attached, so the dispatched
				// VO carries its item list.
				orderVO.setOrderItemVOList(orderItemVOList);
			}else{
				super.showError(cmdSign.getMsg());
			}
			// Reached on both branches, so a reply without a source dispatches a null order.
			super.dispatchMsg(code, orderVO);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}


	@Override
	public String getCmdCode() {
		return "FSC_ORDER_POST";
	}

}
