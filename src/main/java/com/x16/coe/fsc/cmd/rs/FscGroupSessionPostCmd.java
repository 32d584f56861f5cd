/*
 * Creates a new group chat on the server with the signed-in user as leader, then reloads the
 * session list and opens the new conversation. The request lists every chosen member plus the
 * leader. The reply is parsed as a session protobuf whose id and name drive both the conversation
 * that is opened and the greeting that is sent. Listeners get CHAT_GROUP_SESSION_POST_CODE after
 * the reload is scheduled. On error they get the same code with a byte 0 and a failure text.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscChatGroupProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscChatGroupSessionVO;
import com.x16.coe.fsc.vo.FscChatGroupUserVO;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class FscGroupSessionPostCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {

    /**
     * Read from the base when the command is built, so the leader is the user signed in at
     * construction time rather than at send time.
     */
    private FscUserVO maUserVO;
    private String groupName;
    private List<FscChatGroupUserVO> groupUserList;

    public FscGroupSessionPostCmd(String groupName, List<FscChatGroupUserVO> groupUserList) {
        this.maUserVO = super.getFscUserVO();
        this.groupName = groupName;
        this.groupUserList = groupUserList;
    }

    @Override
    public CmdSignProtos.CmdSignPb req() throws Exception {
        FscChatGroupUserVO leader = new FscChatGroupUserVO();
        leader.setUserId(maUserVO.getId());
        // The leader is appended to the caller's own list, so that list also contains the leader
        // after req runs.
        groupUserList.add(leader);

        FscChatGroupSessionVO chatGroupSessionVO = new FscChatGroupSessionVO();
        chatGroupSessionVO.setLeaderId(leader.getUserId());
        chatGroupSessionVO.setName(groupName);
        // New groups are sent with group status 1.
        chatGroupSessionVO.setGroupStatus(1);

        FscChatGroupProtos.GSessionPb sessionPb =
                (FscChatGroupProtos.GSessionPb)
                        PbTransfer.voToPb(
                                PbTransfer.CHAT_GROUP_SESSION_FIELDS,
                                chatGroupSessionVO,
                                FscChatGroupProtos.GSessionPb.class);
        FscChatGroupProtos.GSessionPb.Builder builder = sessionPb.toBuilder();

        for (FscChatGroupUserVO maChatGroupUserVO : groupUserList) {
            FscChatGroupProtos.GUserPb userPb =
                    (FscChatGroupProtos.GUserPb)
                            PbTransfer.voToPb(
                                    PbTransfer.CHAT_GROUP_USER_FIELDS,
                                    maChatGroupUserVO,
                                    FscChatGroupProtos.GUserPb.class);
            builder.addUser(userPb);
        }
        return super.buildCmdSignPb(builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign sign) {
        try {
            // Parsed before scheduling so the lambda below can capture the new session's id and
            // name. If parsing fails, the exception is printed and neither the reload nor the
            // listener message happens.
            FscChatGroupProtos.GSessionPb sessionPb = FscChatGroupProtos.GSessionPb.parseFrom(sign.getSource());
            // Opening the conversation and sending the greeting are handed to the list reload
            // through setRespAfterDo rather than done here.
            Scheduler.schedule(
                    new FscGroupSessionListCmd()
                            .setRespAfterDo(
                                    () -> {
                                        // Opens the group conversation in the activity the app
                                        // reports as current. It uses the same "GROUP-" plus
                                        // session id form that the list command registers with the
                                        // chat SDK.
                                        RongIM.getInstance()
                                                .startConversation(
                                                        FscApp.instance.getCurrentActivity(),
                                                        Conversation.ConversationType.GROUP,
                                                        "GROUP-" + sessionPb.getId(),
                                                        sessionPb.getName());

                                        // A fixed greeting text is sent into the new group as its
                                        // first message.
                                        TextMessage myTextMessage =
                                                TextMessage.obtain("我发起了一个群聊，现在我们可以开始聊天了");
                                        Message myMessage =
                                                Message.obtain(
                                                        "GROUP-" + sessionPb.getId(),
                                                        Conversation.ConversationType.GROUP,
                                                        myTextMessage);

                                        // All send callbacks are empty, so the outcome of the
                                        // greeting is not reported anywhere.
                                        RongIM.getInstance()
                                                .sendMessage(
                                                        myMessage,
                                                        null,
                                                        null,
                                                        new IRongCallback.ISendMessageCallback() {
                                                            @Override
                                                            public void onAttached(Message message) {}

                                                            @Override
                                                            public void onSuccess(Message message) {}

                                                            @Override
                                                            public void onError(
                                                                    Message message,
                                                                    RongIMClient.ErrorCode
                                                                            errorCode) {}
                                                        });
                                    }));
            // Dispatched with a null argument once the reload has been scheduled.
            super.dispatchMsg("CHAT_GROUP_SESSION_POST_CODE", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(CmdSign cmdSign) {
        // The failure text travels with a byte 0 on the same code used for success.
        super.dispatchMsg("CHAT_GROUP_SESSION_POST_CODE", (byte) 0, "无法创建群聊");
    }

    @Override
    public String getCmdCode() {
        return "FSC_GROUP_SESSION_POST";
    }
}
