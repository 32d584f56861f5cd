/*
 * Syncs the social feed with the server and merges the reply into the local message, praise and
 * comment tables. The request carries the newest stored message timestamp, or none when the table
 * is empty. For each returned message, the response decides whether the current user has taken
 * part in it and which praises and comments are unread. It keeps only comments that involve the
 * user or their linkmen. It then counts unread items from the local store and dispatches the list,
 * the unread count and an alert. `isFirstRead` is set in req and read in resp, so req must run
 * first.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSnsCommentListCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSnsPraiseGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSnsPraiseListCmd;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscSnsProtos;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscSnsCommentVO;
import com.x16.coe.fsc.vo.FscSnsCommentVODao;
import com.x16.coe.fsc.vo.FscSnsMsgVO;
import com.x16.coe.fsc.vo.FscSnsMsgVODao;
import com.x16.coe.fsc.vo.FscSnsPraiseVO;
import com.x16.coe.fsc.vo.FscSnsPraiseVODao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FscSnsMsgListCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {
    /**
     * Stays true when req finds no stored message. Praises and comments from friends on messages
     * the user took part in are then not flagged unread, so a first full download raises no
     * friend-activity alerts.
     */
    private boolean isFirstRead=true;
    @Override
    public CmdSignProtos.CmdSignPb req() {
        FscSnsMsgVODao fscSnsMsgVODao=super.getDaoSession().getFscSnsMsgVODao();
        // Newest stored message by timestamp. With limit(1), unique() returns that row, or null
        // when the table is empty.
        FscSnsMsgVO fscSnsMsgVO=fscSnsMsgVODao.queryBuilder().orderDesc(FscSnsMsgVODao.Properties.Timestamp).limit(1).unique();

        FscSnsProtos.FscSnsMsgReqPb.Builder builder= FscSnsProtos.FscSnsMsgReqPb.newBuilder();
        // With nothing stored, the timestamp field is left unset, so the request carries the
        // protobuf default.
        if(fscSnsMsgVO!=null){
            builder.setTimestamp(fscSnsMsgVO.getTimestamp());
            isFirstRead=false;
        }

        return super.buildCmdSignPb(builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign sign) {
        try{
            List<FscSnsMsgVO> updateMsgList;
            // A null source skips merging, but an empty list is still dispatched and the unread
            // counts below still run.
            if(sign.getSource()!=null) {
                FscSnsProtos.FscSnsMsgRespPb fscSnsMsgRespPb = FscSnsProtos.FscSnsMsgRespPb.parseFrom(sign.getSource());
                List<FscSnsProtos.FscSnsMsgPb> fscSnsMsgPbList=fscSnsMsgRespPb.getFscSnsMsgPbList();

                FscSnsMsgVODao fscSnsMsgVODao=super.getDaoSession().getFscSnsMsgVODao();
                FscSnsPraiseVODao fscSnsPraiseVODao=super.getDaoSession().getFscSnsPraiseVODao();
                FscSnsCommentVODao fscSnsCommentVODao=super.getDaoSession().getFscSnsCommentVODao();

                updateMsgList=new ArrayList<>();

                Long userId=super.getFscUserVO().getId();
                FscSnsMsgVO fscSnsMsgVO;
                FscSnsMsgVO dbSnsMsgVO;
                List<FscSnsPraiseVO> snsPraiseVOList;
                List<FscSnsCommentVO> snsCommentVOList;
                for(FscSnsProtos.FscSnsMsgPb fscSnsMsgPb : fscSnsMsgPbList){
                    // Becomes true once the current user has an active praise or comment
                    // (dataStatus 1) on this message.
                    boolean isReply=false;//标志本地发送的
                    fscSnsMsgVO=(FscSnsMsgVO)PbTransfer.pbToVo(PbTransfer.FSC_SNS_MSG_FIELD,fscSnsMsgPb,FscSnsMsgVO.class);
                    snsPraiseVOList=PbTransfer.listPbToVo(PbTransfer.FSC_SNS_PRAISE_FIELD,fscSnsMsgPb.getFscSnsPraisePbList(),FscSnsPraiseVO.class);
                    for(FscSnsPraiseVO fscSnsPraiseVO:snsPraiseVOList){
                        if(!isReply&&fscSnsPraiseVO.getUserId().equals(userId)
                                &&fscSnsPraiseVO.getDataStatus()==1){
                            isReply=true;
                        }
                        // Withdrawn praises (dataStatus 0) are written here only, since the second
                        // pass skips them. Active ones are written there, once their unread flag
                        // is set.
                        if(fscSnsPraiseVO.getDataStatus()==0){
                            fscSnsPraiseVODao.insertOrReplace(fscSnsPraiseVO);
                        }
                    }

                    snsCommentVOList=PbTransfer.listPbToVo(PbTransfer.FSC_SNS_COMMENT_FIELD,fscSnsMsgPb.getFscSnsCommentPbList(),FscSnsCommentVO.class);
                    for(FscSnsCommentVO fscSnsCommentVO:snsCommentVOList){
                        if(!isReply&&fscSnsCommentVO.getFromUser().equals(userId)
                                &&fscSnsCommentVO.getDataStatus()==1){
                            isReply=true;
                        }
                        if(fscSnsCommentVO.getDataStatus()==0){
                            fscSnsCommentVODao.insertOrReplace(fscSnsCommentVO);
                        }
                    }

                    // The lookup by server id decides between inserting a new row and updating the
                    // stored one.
                    dbSnsMsgVO=fscSnsMsgVODao.queryBuilder().where(FscSnsMsgVODao.Properties.Id.eq(fscSnsMsgPb.getId())).limit(1).unique();
                    if(dbSnsMsgVO==null){
                        // A new message takes isReply only from the praises and comments that came
                        // with it.
                        fscSnsMsgVO.setIsReply(isReply);
                        fscSnsMsgVODao.insert(fscSnsMsgVO);
                    }else{
                        // For a known message whose incoming lists show no participation, the
                        // local store is checked: an active stored praise by the user, or any
                        // stored comment from them, counts.
                        if(!isReply){
                            FscSnsPraiseVO praiseVO=Scheduler.schedule(new LcFscSnsPraiseGetCmd(dbSnsMsgVO.getId(),userId));
                            if(praiseVO!=null&&praiseVO.getDataStatus()==1){
                                //如果更新消息,需要提示,判断是不是已点赞,
                                isReply=true;
                            }else{
                                //或者已评论
                                List<FscSnsCommentVO> list=Scheduler.schedule(new LcFscSnsCommentListCmd(dbSnsMsgVO.getId(),userId));
                                if(!list.isEmpty()){
                                    isReply=true;
                                }
                            }
                        }
                        // Only the reply flag, counts, status and timestamp are copied. The stored
                        // row keeps its other fields, including praiseRead and commentRead, which
                        // the unread checks below compare against.
                        dbSnsMsgVO.setIsReply(isReply);
                        dbSnsMsgVO.setPraiseCount(fscSnsMsgVO.getPraiseCount());
                        dbSnsMsgVO.setCommentCount(fscSnsMsgVO.getCommentCount());
                        dbSnsMsgVO.setDataStatus(fscSnsMsgVO.getDataStatus());
                        dbSnsMsgVO.setTimestamp(fscSnsMsgVO.getTimestamp());
                        fscSnsMsgVODao.update(dbSnsMsgVO);

                        // From here on, the stored row stands in for the message, so the read
                        // marks come from local state.
                        fscSnsMsgVO=dbSnsMsgVO;
                    }

                    //本地消息
                    boolean myMsg=fscSnsMsgVO.getCreatedBy().equals(userId);
                    // myMsg means the current user created the message. Only active praises get an
                    // unread decision and a save in this loop.
                    for(FscSnsPraiseVO fscSnsPraiseVO:snsPraiseVOList){
                        if(fscSnsPraiseVO.getDataStatus()==0){
                            continue;
                        }
                        //别人给自己的消息点赞
                        if(myMsg&&!fscSnsPraiseVO.getUserId().equals(userId)){
                            // On the user's own message, a praise is unread when its id is above
                            // praiseRead. For example, praiseRead 40 makes id 41 unread and id 40
                            // not.
                            if(fscSnsPraiseVO.getId()>fscSnsMsgVO.getPraiseRead()){
                                fscSnsPraiseVO.setUnRead(true);
                            }
                        }else if(isReply){
                            //好友给自己参与过的消息点赞
                            FscLinkmanVO fscLinkman=BbiUtils.getFscLinkman(fscSnsPraiseVO.getUserId(),1);
                            // On a message the user took part in, another user's praise is unread
                            // only when the praiser is a type-1 linkman and this is not a first
                            // read.
                            if(!isFirstRead&&fscLinkman!=null){
                                fscSnsPraiseVO.setUnRead(true);
                            }
                        }
                        fscSnsPraiseVODao.insertOrReplace(fscSnsPraiseVO);
                    }
                    for(FscSnsCommentVO fscSnsCommentVO:snsCommentVOList){
                        Long toUser=fscSnsCommentVO.getToUser();
                        // The linkman lookup runs for every comment, before the status check,
                        // because both the unread test and the storage test use it.
                        FscLinkmanVO fromLinkman=BbiUtils.getFscLinkman(fscSnsCommentVO.getFromUser(),1);

                        // Withdrawn comments were already saved in the first pass, so they get no
                        // unread flag and no second save.
                        if(fscSnsCommentVO.getDataStatus()==0){
                            continue;
                        }
                        //别人评论自己的消息
                        if(myMsg&&!fscSnsCommentVO.getFromUser().equals(userId)
                                &&(toUser==0||toUser.equals(userId))){
                            // On the user's own message, another user's comment that is public
                            // (toUser 0) or addressed to the user is unread when its id is above
                            // commentRead. For example, commentRead 12 makes id 13 unread.
                            if(fscSnsCommentVO.getId()>fscSnsMsgVO.getCommentRead()){
                                fscSnsCommentVO.setUnRead(true);
                            }
                        }else if(isReply&&!isFirstRead&&fromLinkman!=null
                                &&(toUser==0||toUser.equals(userId))){
                            //好友在自己参与过的消息下评论
                            fscSnsCommentVO.setUnRead(true);
                        }
                        //本地好友才显示
                        if(fscSnsCommentVO.getFromUser().equals(userId)){
                            // The user's own comments are always stored. Comments from anyone who
                            // is not a linkman are never stored here.
                            fscSnsCommentVODao.insertOrReplace(fscSnsCommentVO);
                        }else if(fromLinkman!=null){
                            // A linkman's comment is kept when it is public, addressed to another
                            // linkman, or addressed to the user. Anything else is dropped.
                            if(fscSnsCommentVO.getToUser()==0
                                    ||(BbiUtils.getFscLinkman(fscSnsCommentVO.getToUser(),1)!=null
                                    ||fscSnsCommentVO.getToUser().equals(userId))){
                                //或者talk给我的
                                fscSnsCommentVODao.insertOrReplace(fscSnsCommentVO);
                            }
                        }
                    }

                    // Holds the stored row for updated messages and the converted server object
                    // for new ones.
                    updateMsgList.add(fscSnsMsgVO);
                }
            }else{
                updateMsgList=new ArrayList<>();
            }
            super.dispatchMsg("FSC_SNS_MSG_LIST",updateMsgList);

            // Unread totals come from the local store, so they include unread items saved by
            // earlier syncs, not just this reply.
            List<FscSnsPraiseVO> unReaderPraiseList=Scheduler.schedule(new LcFscSnsPraiseListCmd(true));
            List<FscSnsCommentVO> unReaderCmtList=Scheduler.schedule(new LcFscSnsCommentListCmd(true));
            int size=unReaderPraiseList.size()+unReaderCmtList.size();

            super.dispatchMsg("FSC_FIND_UNREAD_PATCH",size);
            if(size>0){
                Map<String,Long> newMsgObj=new HashMap<String, Long>();
                newMsgObj.put("count",(long)size);
                Long praiseTime=0L;
                Long cmtTime=0L;
                // The first entry of each unread list supplies the timestamps. For example, praise
                // 500 against comment 300 puts the praiser's id in userId. Equal timestamps,
                // including both 0, add no userId.
                if(!unReaderPraiseList.isEmpty()){
                    praiseTime=unReaderPraiseList.get(0).getTimestamp();
                }
                if(!unReaderCmtList.isEmpty()){
                    cmtTime=unReaderCmtList.get(0).getTimestamp();
                }
                if(praiseTime>cmtTime){
                    newMsgObj.put("userId",unReaderPraiseList.get(0).getUserId());
                }else if(praiseTime<cmtTime){
                    newMsgObj.put("userId",unReaderCmtList.get(0).getFromUser());
                }
                super.dispatchMsg("FSC_SNS_MSG_ALERT",newMsgObj);
            }else{
                super.dispatchMsg("FSC_SNS_MSG_ALERT");
            }
        }catch (Exception e){
            // Any exception skips the remaining dispatches inside the try.
            e.printStackTrace();
        }
        // Sent after the try, so listeners get a finish signal even when merging failed.
        super.dispatchMsg("FSC_SNS_MSG_LIST_FINISH");
    }

    @Override
    public String getCmdCode() {
        return "FSC_SNS_MSG_LIST";
    }

    public boolean isSingleReq() {
        return true;
    }
}
