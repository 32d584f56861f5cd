package com.x16.coe.fsc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSnsCommentListCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSnsCommentPatchCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSnsMsgGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSnsPraiseListCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSnsPraisePatchCmd;
import com.x16.coe.fsc.cmd.rs.FscSnsMsgPatchCmd;
import com.x16.coe.fsc.core.MsgDispater;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.DateUtils;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscSnsCommentVO;
import com.x16.coe.fsc.vo.FscSnsMsgVO;
import com.x16.coe.fsc.vo.FscSnsPraiseVO;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 新消息: unread comments and praises on my posts and on posts I took part in, newest first.
 * Opening the screen marks them read, locally and (as read marks of my posts) on the server.
 */
public class FSnsNewMsgActivity extends BaseCloseActivity {

    /** 一行: 一条评论或一个赞 */
    private static class Item {
        /**
         * The sender's user id; rows from the current user are filtered out.
         */
        Long fromUser;
        /**
         * Null for a praise; the adapter uses that to show the praise icon instead of text.
         */
        String comment;
        Date date;
        /**
         * The sort key, read for every row.
         */
        Long timestamp;
        /**
         * The post the comment or praise belongs to, looked up locally by its id.
         */
        FscSnsMsgVO msgVO;
    }

    /**
     * Built once in onCreate and only read by the adapter and the click listener.
     */
    private List<Item> itemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_sns_new_msg);

        Long userId = getFscUserVO().getId();
        for (Object obj : loadItems()) {
            Item item = new Item();
            // Praises have no target, so 0 lets them pass the target check.
            Long toUser = 0L;
            Long msgId;
            if (obj instanceof FscSnsCommentVO) {
                FscSnsCommentVO commentVO = (FscSnsCommentVO) obj;
                item.fromUser = commentVO.getFromUser();
                item.comment = commentVO.getComment();
                item.date = commentVO.getCreatedDate();
                item.timestamp = commentVO.getTimestamp();
                toUser = commentVO.getToUser();
                msgId = commentVO.getMsgId();
            } else {
                FscSnsPraiseVO praiseVO = (FscSnsPraiseVO) obj;
                item.fromUser = praiseVO.getUserId();
                item.date = praiseVO.getCreatedDate();
                item.timestamp = praiseVO.getTimestamp();
                msgId = praiseVO.getMsgId();
            }
            // Null when the post is not stored locally, and such rows are dropped.
            item.msgVO = Scheduler.schedule(new LcFscSnsMsgGetCmd(msgId));
            // 别人的，对我或对大家的，在我的或我参与过的消息下
            if (item.msgVO != null && item.msgVO.getDataStatus() == 1 && !item.fromUser.equals(userId)
                    && (toUser == 0 || toUser.equals(userId))
                    && (item.msgVO.getCreatedBy().equals(userId) || Boolean.TRUE.equals(item.msgVO.getIsReply()))) {
                itemList.add(item);
            }
        }
        Collections.sort(itemList, new Comparator<Item>() {
            @Override
            public int compare(Item a, Item b) {
                // Later timestamps come first.
                return b.timestamp.compareTo(a.timestamp);
            }
        });

        ListView listView = (ListView) findViewById(R.id.f_sns_new_msg_list);
        listView.setEmptyView(findViewById(R.id.f_sns_new_msg_none));
        listView.setAdapter(new ItemAdapter(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 打开这条消息作者的相册
                Long createdBy = itemList.get(position).msgVO.getCreatedBy();
                Intent intent;
                // My own posts open my album; anyone else's open their album with "linkmanId".
                if (createdBy.equals(getFscUserVO().getId())) {
                    intent = new Intent(FSnsNewMsgActivity.this, FSnsMyMsgActivity.class);
                } else {
                    intent = new Intent(FSnsNewMsgActivity.this, FSnsLinkmanMsgActivity.class);
                    intent.putExtra("linkmanId", createdBy);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * 未读的赞和评论；取出后全部标为已读
     */
    protected List<Object> loadItems() {
        List<FscSnsPraiseVO> praiseList = Scheduler.schedule(new LcFscSnsPraiseListCmd(true));
        List<FscSnsCommentVO> commentList = Scheduler.schedule(new LcFscSnsCommentListCmd(true));

        // 我的消息的已读位置，报给服务器
        Long userId = getFscUserVO().getId();
        // Each post is patched once, in the order first seen; sameness is judged by FscSnsMsgVO's
        // own equality.
        Set<FscSnsMsgVO> patchSet = new LinkedHashSet<>();
        for (FscSnsPraiseVO praiseVO : praiseList) {
            FscSnsMsgVO msgVO = Scheduler.schedule(new LcFscSnsMsgGetCmd(praiseVO.getMsgId()));
            // Only my posts get a read mark, and it only moves up: with praiseRead 40 and praises
            // 42 then 45, it ends at 45.
            if (msgVO != null && msgVO.getCreatedBy().equals(userId) && (msgVO.getPraiseRead() == null || praiseVO.getId() > msgVO.getPraiseRead())) {
                msgVO.setPraiseRead(praiseVO.getId());
                patchSet.add(msgVO);
            }
        }
        for (FscSnsCommentVO commentVO : commentList) {
            FscSnsMsgVO msgVO = Scheduler.schedule(new LcFscSnsMsgGetCmd(commentVO.getMsgId()));
            if (msgVO != null && msgVO.getCreatedBy().equals(userId) && (msgVO.getCommentRead() == null || commentVO.getId() > msgVO.getCommentRead())) {
                msgVO.setCommentRead(commentVO.getId());
                patchSet.add(msgVO);
            }
        }
        for (FscSnsMsgVO msgVO : patchSet) {
            // One server patch per changed post, carrying both read marks.
            Scheduler.schedule(new FscSnsMsgPatchCmd(msgVO));
        }
        // The local praise and comment records are patched after the server patches are queued.
        Scheduler.schedule(new LcFscSnsPraisePatchCmd("SNS_UNREAD"));
        Scheduler.schedule(new LcFscSnsCommentPatchCmd("SNS_UNREAD"));
        // 清掉发现页角标和朋友圈新消息提示
        MsgDispater.dispatchMsg("FSC_FIND_UNREAD_PATCH", 0);
        MsgDispater.dispatchMsg("FSC_SNS_MSG_ALERT");

        // Praises come before comments here, but onCreate re-sorts everything by timestamp.
        List<Object> list = new ArrayList<>();
        list.addAll(praiseList);
        list.addAll(commentList);
        return list;
    }

    private class ItemAdapter extends BaseAdapter {
        private Context mContext;
        private ImgHandler imageLoader;

        ItemAdapter(Context context) {
            this.mContext = context;
            this.imageLoader = new ImgHandler(context, R.drawable.img_default);
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Views are reused, so every field below is set on each call, both visible and
                // hidden.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.find_sns_new_msg_item, null);
            }
            Item item = itemList.get(position);
            ImageView portrait = (ImageView) convertView.findViewById(R.id.f_sns_new_msg_portrait);
            TextView name = (TextView) convertView.findViewById(R.id.f_sns_new_msg_name);
            TextView cmt = (TextView) convertView.findViewById(R.id.f_sns_new_msg_cmt);
            ImageView praise = (ImageView) convertView.findViewById(R.id.f_sns_new_msg_praise);
            TextView date = (TextView) convertView.findViewById(R.id.f_sns_new_msg_date);
            ImageView img = (ImageView) convertView.findViewById(R.id.f_sns_new_msg_img);
            TextView content = (TextView) convertView.findViewById(R.id.f_sns_new_msg_content);

            // An unknown sender shows the stub portrait and a blank name.
            FscLinkmanVO linkmanVO = BbiUtils.getFscLinkman(item.fromUser);
            if (linkmanVO != null) {
                imageLoader.displayImage(linkmanVO.getPortrait(), portrait);
                name.setText(linkmanVO.getName());
            } else {
                portrait.setImageResource(R.drawable.stub);
                name.setText("");
            }
            // 评论显示内容，赞显示图标
            if (item.comment != null) {
                cmt.setText(item.comment);
                cmt.setVisibility(View.VISIBLE);
                praise.setVisibility(View.GONE);
            } else {
                cmt.setVisibility(View.GONE);
                praise.setVisibility(View.VISIBLE);
            }
            // A missing date shows as empty text.
            date.setText(item.date == null ? "" : DateUtils.getTimeRecorderMsg(item.date));
            // 右边: 图片消息显示第一张图，其他显示文字
            FscSnsMsgVO msgVO = item.msgVO;
            // Type 2 is an image post; resPath is comma-separated and only the first path is
            // shown.
            if (msgVO.getMsgType() == 2) {
                img.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
                imageLoader.displayImgThumbnail(msgVO.getResPath().split(",")[0], img);
            } else {
                img.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                // 网盘文件和网页消息的内容是 JSON
                String text = msgVO.getMsg();
                if (msgVO.getMsgType() == 3 || msgVO.getMsgType() == 4) {
                    try {
                        // optString gives "" when there is no "msg" key; if parsing fails, the raw
                        // text is shown instead.
                        text = new JSONObject(text).optString("msg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                content.setText(text);
            }
            return convertView;
        }
    }
}
