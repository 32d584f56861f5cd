/*
 * Renders each chat session row: a background for pinned sessions, up to two status icons, an
 * unread badge, the name, a formatted time, a reply tip, the last message and an avatar chosen by
 * session type. Rows are recycled through a ViewHolder kept in the view's tag, so every visible
 * field is set or reset on each call. Group and contact details come from synchronous Scheduler
 * lookups inside getView, and contact portraits are cached per adapter in portraitCacheMap.
 */
package com.x16.coe.fsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupSessionGetCmd;
import com.x16.coe.fsc.cmd.lc.LcLinkmanGetCmd;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.view.BadgeView;
import com.x16.coe.fsc.vo.FscChatGroupSessionVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscPublicUserVO;
import com.x16.coe.fsc.vo.FscSessionVO;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatListAdapter extends BaseAdapter {

    private List<FscSessionVO> list = null;
    private Context mContext;
    public int resource;
    private ImgHandler imgHandler;
    /**
     * Maps contact id to portrait. Entries are filled on first lookup and kept for the adapter's
     * lifetime; a null portrait is cached too.
     */
    private Map<Long, String> portraitCacheMap = new HashMap<Long, String>();
    private FscLinkmanVO myself = new FscLinkmanVO();

    public ChatListAdapter(Context mContext, List<FscSessionVO> list,
                           int resource) {
        this.mContext = mContext;
        this.list = list;
        this.imgHandler = new ImgHandler(mContext);
        this.resource = resource;
        myself.setPortrait(FscApp.instance.getMaUser().getPortrait());
    }

    @Override
    public int getCount() {
        if (list.size() > 0) {
            return list.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Negative positions return null; other positions go straight to list.get.
        if (position >= 0) {
            return list.get(position);
        }

        return null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        final FscSessionVO maSessionVO = list.get(position);
        // Views are looked up only when a row is first inflated; recycled rows take the holder
        // from the tag.
        if (view == null) {

            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(resource, null);
            viewHolder.relativeLayout = (RelativeLayout) view
                    .findViewById(R.id.chat_list_adapter);
            viewHolder.tvHead = (ImageView) view.findViewById(R.id.head_icon);
            viewHolder.badge = (BadgeView) view
                    .findViewById(R.id.session_item_badge);
            viewHolder.userName = (TextView) view.findViewById(R.id.user_name);
            viewHolder.time = (TextView) view.findViewById(R.id.time);
            viewHolder.doNotImage1 = (ImageView) view
                    .findViewById(R.id.do_not_image1);
            viewHolder.doNotImage2 = (ImageView) view
                    .findViewById(R.id.do_not_image2);
            viewHolder.replyTip = (TextView) view.findViewById(R.id.reply_tip);
            viewHolder.lastMessage = (TextView) view
                    .findViewById(R.id.last_message);

            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // A stickie value of 1 gets the disabled-color background; the else branch restores the
        // normal drawable so a recycled pinned row does not keep it.
        if (maSessionVO.getStickie() != null && maSessionVO.getStickie() == 1) {
            viewHolder.relativeLayout.setBackgroundResource(R.color.disable);
        } else {
            viewHolder.relativeLayout.setBackgroundDrawable(mContext
                    .getResources().getDrawable(
                            R.drawable.list_adapter_item));
        }

        //因为第一个提醒标识复用比较多，当时第二又需要的时候
        //启用第二个后 第一个需在恢复到初始状态
        viewHolder.doNotImage1.setVisibility(View.GONE);
        viewHolder.doNotImage2.setVisibility(View.GONE);


        if (maSessionVO.getDoNotDisturb() != null && maSessionVO.getDoNotDisturb() == 1) {
            //消息免打扰 标识
            viewHolder.doNotImage1.setVisibility(View.VISIBLE);
            viewHolder.doNotImage1.setImageResource(R.drawable.do_not_disturb);
        }

        // For group sessions (type 2), a group status of 0 puts the no-chat icon in the first free
        // slot: slot 1 when no do-not-disturb icon is there, otherwise slot 2.
        if (maSessionVO.getType().equals(2)) {
            FscChatGroupSessionVO group = (FscChatGroupSessionVO) Scheduler
                    .syncSchedule(new LcFscChatGroupSessionGetCmd(maSessionVO
                            .getMsId()));
            if (group != null && group.getGroupStatus().equals(0)) {
                //解散的不能说话的群组标识
                if (viewHolder.doNotImage1.getVisibility() == View.GONE) {
                    viewHolder.doNotImage1.setVisibility(View.VISIBLE);
                    viewHolder.doNotImage1.setImageResource(R.drawable.do_not_chat);
                } else {
                    viewHolder.doNotImage2.setVisibility(View.VISIBLE);
                    viewHolder.doNotImage2.setImageResource(R.drawable.do_not_chat);
                }
            }
        }

        // For sessions with unread messages, a public user that is a group gets -1 instead of the
        // count, at margin 45; all others show the count at margin 42. With no unread messages the
        // count is set to 0.
        if (viewHolder.badge != null) {
            if (maSessionVO.getUnreadCount() != null
                    && maSessionVO.getUnreadCount() != 0) {
                FscPublicUserVO mpu = BbiUtils.getFscPublicUser(maSessionVO
                        .getMsId());
                if (mpu != null && mpu.getIsGroup()) {
                    viewHolder.badge.setBadgeMargin(45, 5, 0, 0);
                    viewHolder.badge.setBadgeCount(-1);
                } else {
                    viewHolder.badge.setBadgeMargin(42, 5, 0, 0);
                    viewHolder.badge.setBadgeCount(maSessionVO
                            .getUnreadCount());
                }
            } else {
                viewHolder.badge.setBadgeCount(0);
            }
        }
        viewHolder.userName.setText(maSessionVO.getMsName());
        if (maSessionVO.getModifiedDate() != null) {
            viewHolder.time.setVisibility(View.VISIBLE);
            viewHolder.time.setText(timeMaker(maSessionVO.getModifiedDate()));
        } else {
            viewHolder.time.setVisibility(View.GONE);
        }

        // The reply tip shows only when a reply id is present and greater than the read id, e.g.
        // reply 12 over read 10.
        if (maSessionVO.getReplyId() != null
                && maSessionVO.getReplyId() > maSessionVO.getReadId()) {
            viewHolder.replyTip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.replyTip.setVisibility(View.GONE);
        }
        viewHolder.lastMessage.setText(maSessionVO.getLastMsg());

        final Long targetId = maSessionVO.getMsId();
        int type = maSessionVO.getType();
        if (1 == type) {

            // A cached entry is used even when its portrait is null. A contact not found locally
            // is not cached, so it is queried again on the next bind.
            if (portraitCacheMap.containsKey(targetId)) {
                imgHandler.displayImage(portraitCacheMap.get(targetId),
                        viewHolder.tvHead);
            } else {
                FscLinkmanVO linkman = (FscLinkmanVO) Scheduler.syncSchedule(new LcLinkmanGetCmd(
                        targetId));
                String linkmanPortrait = null;
                if (linkman != null) {
                    linkmanPortrait = linkman.getPortrait();
                    portraitCacheMap.put(targetId, linkmanPortrait);
                }
                imgHandler.displayImage(linkmanPortrait, viewHolder.tvHead);
            }

        } else if (2 == type) {
            FscChatGroupSessionVO group = (FscChatGroupSessionVO) Scheduler
                    .syncSchedule(new LcFscChatGroupSessionGetCmd(targetId));
            // Falls back to the session's own portrait when the group is not found or its portrait
            // is the empty string.
            if (group != null && !"".equals(group.getPortrait())) {
                imgHandler.displayImage(group.getPortrait(), viewHolder.tvHead);
            } else {
                imgHandler.displayImage(maSessionVO.getPortrait(),
                        viewHolder.tvHead);
            }

        } else if (3 == type) {
            // Cleared first so a recycled row does not keep another session's avatar when no
            // resource matches.
            viewHolder.tvHead.setImageDrawable(null);
            FscPublicUserVO mpu = BbiUtils.getFscPublicUser(targetId);
            if (mpu != null) {
                Integer pubicId = BbiUtils.getSysPublicRes(mpu.getCode());
                if (pubicId != null) {
                    viewHolder.tvHead.setImageResource(pubicId);
                }
            }
        } else if (4 == type) {
            viewHolder.tvHead.setImageResource(R.drawable.search_class);
        } else if (-1 == type) {// 官方消息
            viewHolder.tvHead
                    .setImageResource(R.drawable.public_portrait_os_official);
        }
        return view;
    }

    /**
     * Compares day-of-month and week-of-month numbers within the current month; a date in another
     * month or year never counts as today or this week. Same day gives "HH:mm". A later day in the
     * same week gives a weekday name. A different week gives "MM-dd". Anything else gives
     * "yyyy-MM-dd".
     */
    private String timeMaker(Date date) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        Calendar now = Calendar.getInstance();
        // x is the day-of-month difference, today minus the date; it is forced to -1 when the
        // month or year differs.
        int x = now.get(Calendar.DAY_OF_MONTH)
                - c1.get(Calendar.DAY_OF_MONTH);
        if (now.get(Calendar.YEAR) != c1.get(Calendar.YEAR)
                || now.get(Calendar.MONTH) != c1.get(Calendar.MONTH)) {
            x = -1;
        }
        // Indexed by Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday, so
        // entry 0 is never used.
        String[] weeks = {"", "上周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        String x2 = "";
        // Example: on the 15th, a date on the 13th in the same week gives x = 2 and its weekday
        // name, and the 5th in an earlier week gives "MM-dd". A date last month gives x = -1, then
        // "MM-dd", or "yyyy-MM-dd" when its week-of-month number matches today's.
        if (x == 0) {
            SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
            x2 = sf.format(date);
        } else if (x >= 1 && now.get(Calendar.WEEK_OF_MONTH) == c1
                .get(Calendar.WEEK_OF_MONTH)) {
            int day = c1.get(Calendar.DAY_OF_WEEK);
            x2 = weeks[day];
        } else if (now.get(Calendar.WEEK_OF_MONTH) != c1
                .get(Calendar.WEEK_OF_MONTH)) {
            SimpleDateFormat sf = new SimpleDateFormat("MM-dd");
            x2 = sf.format(date);
        } else {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            x2 = sf.format(date);
        }
        return x2;

    }

    /**
     * Holds one row's views, looked up once per inflated row and stored in its tag.
     */
    final static class ViewHolder {
        RelativeLayout relativeLayout;
        ImageView tvHead;
        TextView userName;
        TextView time;
        TextView replyTip;
        TextView lastMessage;
        BadgeView badge;
        ImageView doNotImage1;
        ImageView doNotImage2;
        CheckBox tvChecked;
    }

}
