/*
 * Binds a shared-link chat row whose message text is a JSON object with url, title and imgPath. It
 * shows the title and a preview image, replaces a userId query value with the logged-in user's id,
 * and wires a click that opens the page and a long press that opens the message dialog.
 */
package com.x16.coe.fsc.activity.chat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.ChatViewAdapter;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.handle.ImgHandler;
import com.x16.coe.fsc.utils.Utils;
import com.x16.coe.fsc.view.ChatLongOnclickDialog;
import com.x16.coe.fsc.vo.FscChatRecorderVO;
import com.x16.coe.fsc.vo.FscSessionVO;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewChatView extends AChatView {

    /**
     * A missing key or malformed JSON throws during parsing, which skips the title, image and both
     * listeners; the head tag and unread bar are still set after the catch.
     */
    @Override
    public void setContent(final ChatViewAdapter.ViewHolder viewHolder,
                           final FscChatRecorderVO messageVO) {
        String json = messageVO.getMessage();
        JSONObject object;
        try {
            object = new JSONObject(json);
            String url = object.getString("url");
            final String title = object.getString("title");
            final String imgPath = object.getString("imgPath");
            viewHolder.webViewTitle.setText(title);
            // A new image loader is created on every bind and stored in the inherited imageLoader
            // field.
            imageLoader = new ImgHandler(context, R.drawable.img_default);
            imageLoader.displayImage(imgPath, viewHolder.webViewImage);
            // 替换为当前登录用户的userId
            if (url.contains("?userId=")) {
                // Everything from the last "?userId=" onward is replaced, so trailing parameters
                // are dropped: "p?userId=7&a=1" becomes "p?userId=" plus the current id. A userId
                // given after "&" is not matched.
                url = url.substring(0, url.lastIndexOf("?userId=")) + "?userId="
                        + FscApp.instance.getMaUser().getId();
            }
            // Copied into a final local because the click listener needs an effectively final
            // value.
            final String urlStr = url;
            viewHolder.webView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Utils.openWebPaper(context, title, urlStr, imgPath);
                }
            });
            final FscSessionVO sessionVO = super.getSessionVO();
            viewHolder.webView
                    .setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View view) {
                            final FscChatRecorderVO finalMessageVO = messageVO;
                            final ChatLongOnclickDialog dialog = new ChatLongOnclickDialog(
                                    context, R.style.NoTitleDialog,
                                    finalMessageVO, sessionVO);
                            dialog.show();
                            // Returning true consumes the long press, so releasing the touch
                            // does not also open the page.
                            return true;
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        viewHolder.headIcon.setTag(user.getId());
        doUnreadBar(viewHolder, messageVO);

    }

    @Override
    public void setComponent(ChatViewAdapter.ViewHolder viewHolder, View rowView) {
        if (viewHolder.isComingMsg) {
            viewHolder.name = (TextView) rowView
                    .findViewById(R.id.chat_name);
            viewHolder.nameRemark = (TextView) rowView
                    .findViewById(R.id.chat_name_remark);
            viewHolder.name.setVisibility(View.VISIBLE);
        }


        viewHolder.webView = (RelativeLayout) rowView
                .findViewById(R.id.chat_web_view);
        viewHolder.webViewImage = (ImageView) rowView
                .findViewById(R.id.chat_web_view_image);
        viewHolder.webViewTitle = (TextView) rowView
                .findViewById(R.id.chat_web_view_title);
    }
}
