package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscUserProtos;
import com.x16.coe.fsc.util.PbTransfer;

import java.util.List;

/**
 * Searches users by keyword. The newest search's outcome is reported under "FSC_USER_LIST", while
 * the wire command code is "SEARCH_USER_LIST".
 */
public class FscUserListCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {
    private String keyword;

    /**
     * The newest search; a reply to an older one comes after its list was reset and is dropped.
     */
    private static FscUserListCmd latest;

    public FscUserListCmd(String keyword) {
        this.keyword = keyword;
        latest = this;
    }

    @Override
    public CmdSignProtos.CmdSignPb req() {
        FscUserProtos.FscUserPb maUserPb = FscUserProtos.FscUserPb.newBuilder().setKeyword(this.keyword).build();
        return super.buildCmdSignPb(maUserPb.toByteString());
    }

    @Override
    public void resp(CmdSign sign) {
        if (this != latest) {
            return;
        }
        try {
            // An empty reply still dispatches, with null instead of a list, so listeners always
            // get an answer for that case.
            if (sign.getSource() == null) {
                super.dispatchMsg("FSC_USER_LIST", null);
            } else {
                FscUserProtos.FscUserPbList maUserPbList = FscUserProtos.FscUserPbList.parseFrom(sign.getSource());
                List<FscUserVO> maUserList = PbTransfer.listPbToVo(PbTransfer.FSC_USER_FIELDS, maUserPbList.getFscUserPbList(), FscUserVO.class);
                super.dispatchMsg("FSC_USER_LIST", maUserList);
            }
        } catch (Exception e) {
            // A parse or conversion failure is only printed, and nothing is dispatched then.
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "SEARCH_USER_LIST";
    }
}
