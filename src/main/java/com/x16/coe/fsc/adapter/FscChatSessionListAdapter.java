/*
 * Shows chat search results grouped by session type, each row with a type label, a head image and
 * a name. A group session's portrait comes from a group session record fetched through
 * Scheduler.syncSchedule inside getView; if that returns null, the search result's own portrait is
 * used. A class session uses a fixed drawable. The header strip is shown on the first row and
 * hidden when the previous row has the same session type.
 */
package com.x16.coe.fsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupSessionGetCmd;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.model.SearchVO;
import com.x16.coe.fsc.vo.FscChatGroupSessionVO;

import java.util.List;

public class FscChatSessionListAdapter extends BaseAdapter {
    private Context mContext;
    private List<SearchVO> list;
    private LayoutInflater inflater;
    private ImgHandler imgHandler;

    public FscChatSessionListAdapter(Context context, List<SearchVO> list) {
        this.mContext = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {

        return list.size();
    }

    public Object getItem(int position) {

        return list.get(position);
    }

    public long getItemId(int position) {

        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        SearchVO searchVO = list.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.chat_session_item, null);
            viewHolder.tipLinear = (LinearLayout) convertView.findViewById(R.id.chat_tip_linear);
            viewHolder.tipTxt = (TextView) convertView.findViewById(R.id.chat_tip_txt);
            viewHolder.headImg = (ImageView) convertView.findViewById(R.id.chat_head_img);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name_textView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A new ImgHandler is created on every bind and replaces the one held in the field.
        this.imgHandler = new ImgHandler(mContext);
        // Search type 2 marks a session result, whose session type 2 is a group chat and 4 is a
        // class session. Search type 3 marks a single chat.
        if (searchVO.getSearchType() == 2) {
            Long msId = searchVO.getMsId();
            Integer type = searchVO.getSessionType();
            // sessionType is an Integer unboxed by this comparison, so it must not be null for
            // search type 2.
            if (2 == type) {
                viewHolder.tipTxt.setText("群聊");
                FscChatGroupSessionVO s = (FscChatGroupSessionVO) Scheduler
                        .syncSchedule(new LcFscChatGroupSessionGetCmd(msId));
                if (s != null) {
                    imgHandler.displayImage(s.getPortrait(), viewHolder.headImg);
                } else {
                    imgHandler.displayImage(searchVO.getPortrait(), viewHolder.headImg);
                }
            } else if (4 == type) {
                viewHolder.tipTxt.setText("班级会话");
                viewHolder.headImg.setImageResource(R.drawable.search_class);
            }

        } else if (searchVO.getSearchType() == 3) {
            viewHolder.tipTxt.setText("单聊");
            imgHandler.displayImage(searchVO.getPortrait(), viewHolder.headImg);
        }
        viewHolder.name.setText(searchVO.getName());
        // The header shows on row 0 and wherever the previous row's getSessionType() differs by
        // ==. For example, session types 2, 2, 4 put headers on rows 0 and 2.
        if (position > 0) {
            if (list.get(position - 1).getSessionType() == searchVO.getSessionType()) {
                viewHolder.tipLinear.setVisibility(View.GONE);
            } else {
                viewHolder.tipLinear.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.tipLinear.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds the row's child views; stored in the view's tag on inflate and read back for recycled
     * rows.
     */
    public class ViewHolder {
        LinearLayout tipLinear;
        TextView tipTxt;
        ImageView headImg;
        TextView name;
    }
}
