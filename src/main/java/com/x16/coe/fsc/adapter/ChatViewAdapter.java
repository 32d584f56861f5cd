/*
 * Binds a list of chat records to list rows: each row's layout comes from the matrix below, chosen
 * by whether the current user sent the record and by its message type. A per-type chat view from
 * ChatViewFactory finds the row's child views and fills them. The constructor must run first,
 * because it passes the user, activity, list and image loader to ChatViewFactory.init before any
 * row is built. getView keeps the chat view it used last, and the last voice chat view it bound,
 * in fields. stopAudio and audioModeChanged act only on that stored voice view.
 */
package com.x16.coe.fsc.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.chat.AChatHandler;
import com.x16.coe.fsc.activity.chat.view.AChatView;
import com.x16.coe.fsc.activity.chat.view.ChatViewFactory;
import com.x16.coe.fsc.activity.chat.view.VoiceChatView;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.view.ChatPublicImgTextView;
import com.x16.coe.fsc.vo.FscChatRecorderVO;
import com.x16.coe.fsc.vo.FscSessionVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatViewAdapter extends BaseAdapter {

    /**
     * Row 0 holds layouts for the user's own messages (right-aligned) and row 1 for received ones
     * (left-aligned); the column is the message type minus one. For example, a received image
     * (type 3) uses row 1, column 2, which is chatting_item_msg_image_left.
     */
    private static final int[][] messageTypeResourceMatrix = new int[][]
            {{
                 R.layout.chatting_item_msg_text_right,// 文字
                 R.layout.chatting_item_msg_voice_right,// 语音
                 R.layout.chatting_item_msg_image_right,// 图片
                 R.layout.chatting_item_msg_date, // 日期分割
                 R.layout.chatting_item_msg_tip, // 系统消息
                 404,
                 R.layout.chatting_item_msg_img_text, // 图文消息
                 R.layout.chatting_item_msg_thirdparty, // 第三方消息
                 R.layout.chatting_item_msg_disk_file_right, // 网盘分享
                 R.layout.chatting_item_msg_map_right, // 位置
                 R.layout.chatting_item_msg_web_view_right}, // 链接消息
             {
                 R.layout.chatting_item_msg_text_left, // 文字
                 R.layout.chatting_item_msg_voice_left, // 语音
                 R.layout.chatting_item_msg_image_left, // 图片
                 R.layout.chatting_item_msg_date, // 时间
                 R.layout.chatting_item_msg_tip,// 系统
                 404,
                 R.layout.chatting_item_msg_img_text, // 图文消息
                 R.layout.chatting_item_msg_thirdparty, // 第三方消息
                 R.layout.chatting_item_msg_disk_file_left, // 网盘分享
                 R.layout.chatting_item_msg_map_left, // 位置
                 R.layout.chatting_item_msg_web_view_left}}; // 链接消息

    private FscSessionVO sessionVO;
    private FscUserVO user;
    /**
     * The same list instance is handed to ChatViewFactory.init, so the adapter and the factory see
     * the same records.
     */
    private List<FscChatRecorderVO> list;
    private LayoutInflater mInflater;
    /**
     * Reassigned on every getView call, so it only ever refers to the holder of the row bound most
     * recently.
     */
    private ViewHolder viewHolder;
    private Activity context;

    private AudioManager audioManager;

    /**
     * Both ImgHandler fields are passed to chatHandler.doShowHeadImg; only imageLoader is also
     * passed to the factory.
     */
    private ImgHandler imgHandler;

    private String publicCode;

    private AChatHandler chatHandler;

    private AChatView chatView;

    private ImgHandler imageLoader;

    /**
     * These three caches are keyed by Long and passed to doShowHeadImg on every bind, so their
     * entries last as long as the adapter does.
     */
    private Map<Long, String> portraitCacheMap = new HashMap<>();
    private Map<Long, String> nameCacheMap = new HashMap<>();
    private Map<Long, String> nameRemarkCacheMap = new HashMap<>();

    private VoiceChatView voiceChatView;

    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException here.
     */
    public ChatViewAdapter(Context context, FscSessionVO sessionVO, String publicCode, List<FscChatRecorderVO> coll,
            AChatHandler chatHandler) {
        this.context = (Activity) context;
        this.list = coll;
        this.sessionVO = sessionVO;
        this.publicCode = publicCode;
        this.chatHandler = chatHandler;
        mInflater = LayoutInflater.from(context);
        this.imgHandler = new ImgHandler(context);
        // getItemViewType and getView compare each record's createdBy with this user's id to
        // decide whether the message is the user's own.
        this.user = FscApp.instance.getMaUser();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Audio is put into normal mode as soon as the adapter is built.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        imageLoader = new ImgHandler(context);
        ChatViewFactory.init(user, this.context, list, imageLoader);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 得到Item的类型，是对方发过来的消息，还是自己发送出去的
    @Override
    public int getItemViewType(int position) {
        // Own messages of types 1 to 11 map to view types 1 to 11, received ones to type plus 11
        // (12 to 22), and any other type to 0. For example, a received voice message (type 2)
        // gives 13. createdBy must not be null, since equals is called on it.
        FscChatRecorderVO msg = list.get(position);
        if (msg.getCreatedBy().equals(user.getId())) {
            switch (msg.getType()) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                case 4:
                    return 4;
                case 5:
                    return 5;
                case 6:
                    return 6;
                case 7:
                    return 7;
                case 8:
                    return 8;
                case 9:
                    return 9;
                case 10:
                    return 10;
                case 11:
                    return 11;
                default:
                    break;
            }
        } else {
            switch (msg.getType()) {
                case 1:
                    return 12;
                case 2:
                    return 13;
                case 3:
                    return 14;
                case 4:
                    return 15;
                case 5:
                    return 16;
                case 6:
                    return 17;
                case 7:
                    return 18;
                case 8:
                    return 19;
                case 9:
                    return 20;
                case 10:
                    return 21;
                case 11:
                    return 22;
                default:
                    break;
            }
        }
        return 0;
    }

    // 返回视图类型的数量
    @Override
    public int getViewTypeCount() {
        // Must cover every value returned by getItemViewType, which ranges over 0 to 22.
        return 23;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FscChatRecorderVO entity = list.get(position);
        // The chat view depends only on the message type; it is fetched again on every bind, even
        // when the row is recycled.
        chatView = ChatViewFactory.getChatView(entity.getType());
        chatView.setSessionVO(sessionVO);
        // ListView only recycles a row into a position with the same view type, so a reused
        // convertView already has the layout for this sender and type. It is inflated only when
        // there is nothing to reuse.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            if (entity.getCreatedBy().equals(user.getId())) {
                // Indexing by type minus one means only types 1 to 11 fit within the matrix
                // columns.
                convertView = mInflater.inflate(messageTypeResourceMatrix[0][entity.getType() - 1], null);
                // isComingMsg defaults to true; only the user's own rows clear it and look up the
                // unsent progress bar.
                viewHolder.isComingMsg = false;
                viewHolder.unreadBar = (ProgressBar) convertView.findViewById(R.id.chat_unsend);
            } else {
                convertView = mInflater.inflate(messageTypeResourceMatrix[1][entity.getType() - 1], null);
            }
            // setComponent runs only for a freshly inflated row; recycled rows get the holder back
            // from the tag with its fields already set.
            chatView.setComponent(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The head icon is looked up again on every bind, recycled rows included.
        viewHolder.headIcon = (ImageView) convertView.findViewById(R.id.head_icon);
        chatView.setContent(viewHolder, entity);
        // The head image and names are filled by the chat handler only when showHead() returns
        // false, using the shared caches.
        if (!chatView.showHead()) {
            chatHandler.doShowHeadImg(viewHolder, imgHandler, entity, publicCode, portraitCacheMap, imageLoader,
                    nameCacheMap, nameRemarkCacheMap);
        }

        // The voice view is remembered so that stopAudio and audioModeChanged can reach it later.
        if (chatView instanceof VoiceChatView) {
            voiceChatView = (VoiceChatView) chatView;
        }
        return convertView;
    }

    /**
     * A single holder type serves every message layout; setComponent fills the fields for the
     * row's type, and fields a layout doesn't use stay null.
     */
    public static class ViewHolder {
        public LinearLayout linearlayout;
        public ImageView voice;
        public TextView name;
        public TextView nameRemark;
        public TextView time;
        public TextView tvContent;
        public TextView location;
        public ImageView image;
        public ProgressBar unreadBar;
        public boolean isComingMsg = true;
        public RelativeLayout mapLayout;
        public ChatPublicImgTextView imgTextView;
        public TextView tpTitle;
        public TextView tpTip;
        public ImageView headIcon;
        public RelativeLayout webView;
        public ImageView webViewImage;
        public TextView webViewTitle;
        public ImageView diskFileImage;
        public TextView diskFileTitle;
        public TextView diskFileSize;
        public RelativeLayout diskFile;
    }

    /**
     * Stops playback only when a voice view has been bound and its media player is currently
     * playing.
     */
    public void stopAudio() {
        if (voiceChatView != null) {
            if (voiceChatView.mediaPlayer.isPlaying()) {
                voiceChatView.stopAudio();
            }
        }
    }

    /**
     * Forwards the mode to the last bound voice view; does nothing if no voice row has been bound
     * yet.
     */
    public void audioModeChanged(int audioMode) {
        if (voiceChatView != null) {
            voiceChatView.audioModeChanged(audioMode);
        }
    }

}
