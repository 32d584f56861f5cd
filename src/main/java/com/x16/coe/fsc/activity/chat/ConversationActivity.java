/*
 * Opens a RongIM conversation screen, reading its title, target id and conversation type from the
 * query and path of the launching intent's data URI. The type decides which settings screen the
 * title-bar image opens, and each one receives the target id as "sessionId". For group
 * conversations it also registers a group-members provider with RongIM, which builds the member
 * list by running local commands through Scheduler, and it clears that provider again in
 * onDestroy.
 */
package com.x16.coe.fsc.activity.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.activity.BaseActivity;
import com.x16.coe.fsc.activity.ChatGroupSettingActivity;
import com.x16.coe.fsc.activity.ChatPublicSettingActivity;
import com.x16.coe.fsc.activity.ChatUserSettingActivity;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatClassSessionGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupLinkmanListCmd;
import com.x16.coe.fsc.cmd.lc.LcFscClassUserListCmd;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.vo.FscChatClassSessionVO;
import com.x16.coe.fsc.vo.FscClassUserVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationActivity extends BaseActivity {
  // 会话 ID
  private String targetId;

  private String title;

  // 会话类型
  private Conversation.ConversationType conversationType;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.conversation);
    Intent intent = getIntent();

    // getData() must be non-null here. A missing or empty title only leaves the default title text
    // in place.
    title = intent.getData().getQueryParameter("title");
    if (!TextUtils.isEmpty(title)) {
      setTitleTxt(title);
    }

    targetId = intent.getData().getQueryParameter("targetId");
    // The last path segment names the type and is upper-cased with Locale.US, so a segment such as
    // "group" maps to GROUP whatever the device locale; a name that matches no constant makes
    // valueOf throw.
    conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));

    if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
      setRightImg(R.drawable.setting, v -> goToSetting(ChatUserSettingActivity.class));
    } else if (conversationType.equals(Conversation.ConversationType.GROUP)) {
      // The provider is registered on the shared RongIM instance. It answers only for this
      // conversation's group id and leaves other requests unanswered, and it may pass null when
      // getGroupMemberList finds nothing.
      RongIM.getInstance().setGroupMembersProvider((groupId, iGroupMemberCallback) -> {
        if (targetId.equals(groupId)) {
          iGroupMemberCallback.onGetGroupMembersResult(getGroupMemberList());
        }
      });
      setRightImg(R.drawable.setting, v -> goToSetting(ChatGroupSettingActivity.class));
    } else if (conversationType.equals(Conversation.ConversationType.APP_PUBLIC_SERVICE)) {
      setRightImg(R.drawable.setting, v -> goToSetting(ChatPublicSettingActivity.class));
    }
  }

  @Override
  protected void onDestroy() {
    // The constant comes first in this equals, so it still works if onCreate failed before
    // conversationType was set.
    if (Conversation.ConversationType.GROUP.equals(conversationType)) {
      RongIM.getInstance().setGroupMembersProvider(null);
    }
    super.onDestroy();
  }

  private void goToSetting(Class<?> chatSettingActivityClass) {
    Intent settingIntent = new Intent(ConversationActivity.this, chatSettingActivityClass);
    settingIntent.putExtra("sessionId", targetId);
    startAnimActivity(settingIntent);
  }

  /**
   * targetId must have the form "GROUP-<id>" or "CLASS-<id>". For example, "CLASS-42" splits into
   * ["CLASS", "42"] and 42 is parsed as a Long. Any other shape, an unknown prefix or an empty
   * command result returns null, and a non-numeric id makes Long.valueOf throw.
   */
  private List<UserInfo> getGroupMemberList() {
    String[] parts = this.targetId.split("-");
    FscUserVO userVO = FscApp.instance.getMaUser();
    if (parts.length == 2) {
      List<UserInfo> userInfoList = null;
      List<FscLinkmanVO> linkmanVOList;
      List<FscClassUserVO> classUserVOList;
      if (parts[0].equals("GROUP")) {
        linkmanVOList = (List<FscLinkmanVO>) Scheduler.schedule(new LcFscChatGroupLinkmanListCmd(Long.valueOf(parts[1])));
        if (linkmanVOList != null && linkmanVOList.size() > 0) {
          userInfoList = new ArrayList<>();
          for (FscLinkmanVO linkmanVO : linkmanVOList) {
            userInfoList.add(new UserInfo(String.valueOf(linkmanVO.getId()), linkmanVO.getName(),
                    Uri.parse(userVO.getBucketDomain() + "/" + linkmanVO.getPortrait())));
          }
          // The logged-in user is appended after the linkmen so they also appear among the group's
          // members. Portrait URIs are built as the bucket domain, then "/", then the portrait
          // path.
          userInfoList.add(new UserInfo(String.valueOf(userVO.getId()), userVO.getName(),
                  Uri.parse(userVO.getBucketDomain() + "/" + userVO.getPortrait())));

          return userInfoList;
        }
      } else if (parts[0].equals("CLASS")) {
        // The class session is fetched first, with the fixed second argument 2, and its class id
        // then drives the class user lookup.
        FscChatClassSessionVO classSessionVO = (FscChatClassSessionVO) Scheduler.schedule(new LcFscChatClassSessionGetCmd(Long.valueOf(parts[1]), 2));
        if (classSessionVO != null) {
          classUserVOList = (List<FscClassUserVO>) Scheduler.schedule(new LcFscClassUserListCmd(classSessionVO.getClassId()));
          if (classUserVOList != null && classUserVOList.size() > 0) {
            userInfoList = new ArrayList<>();
            for (FscClassUserVO classUserVO : classUserVOList) {
              // Users of type 3 are listed under the student's name followed by 家长 instead of
              // their own name.
              if (classUserVO.getUserType().equals(3)) {
                userInfoList.add(new UserInfo(String.valueOf(classUserVO.getId()), classUserVO.getStudentName() + "家长",
                        Uri.parse(FscApp.instance.getMaUser().getBucketDomain() + "/" + classUserVO.getPortrait())));
              } else {
                userInfoList.add(new UserInfo(String.valueOf(classUserVO.getId()), classUserVO.getName(),
                        Uri.parse(FscApp.instance.getMaUser().getBucketDomain() + "/" + classUserVO.getPortrait())));
              }
            }

            return userInfoList;
          }
        }
      }
    }

    return null;
  }
}
