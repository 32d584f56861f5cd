/*
 * Asks the server to remove one contact, then drops the local private conversation with that
 * contact and resyncs the contact list. The request carries the contact id with add status 3.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscUserProtos;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class FscLinkmanDeleteCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {

    private Long linkmanId;

    public FscLinkmanDeleteCmd(Long linkmanId) {
        this.linkmanId = linkmanId;
    }

    @Override
    public CmdSignProtos.CmdSignPb req() {

        FscUserProtos.FscUserPb lp = FscUserProtos.FscUserPb.newBuilder().setLinkmanId(linkmanId).setAddStatus(3).build();

        return super.buildCmdSignPb(lp.toByteString());
    }

    @Override
    public void resp(CmdSign sign) {
        // The private conversation id is the contact id as a string, which matches the user ids
        // the contact list registers with the chat SDK.
        RongIM.getInstance()
                .removeConversation(
                        Conversation.ConversationType.PRIVATE, String.valueOf(linkmanId), null);
        Scheduler.schedule(new FscLinkmanListCmd());
    }

    @Override
    public String getCmdCode() {
        return "FSC_LINKMAN_DELETE";
    }
}
