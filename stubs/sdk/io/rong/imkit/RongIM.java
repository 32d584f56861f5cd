// Stand-in for RongCloud IMKit's RongIM: an IM kept in memory on this device (no server); every callback is posted to the main looper.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class RongIM {

    private static RongIM instance;

    /** The connected user; the token stands for the user here. Null when not connected. */
    private String userId;

    private final Set<Conversation.ConversationType> readReceiptTypes = EnumSet.noneOf(Conversation.ConversationType.class);

    /** Keyed by conversation type and target id, see key(). */
    private final Map<String, Conversation.ConversationNotificationStatus> notificationStatuses = new HashMap<>();

    /** In the order of their latest message, oldest first. */
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();

    private final Map<String, UserInfo> userInfos = new HashMap<>();

    private final Map<String, Group> groups = new HashMap<>();

    private final Map<String, GroupUserInfo> groupUserInfos = new HashMap<>();

    private UserInfoProvider userInfoProvider;

    private boolean cacheUserInfo;

    private GroupInfoProvider groupInfoProvider;

    private boolean cacheGroupInfo;

    private IGroupMembersProvider groupMembersProvider;

    private ConversationClickListener conversationClickListener;

    private RongIMClient.OnReceiveMessageListener receiveMessageListener;

    /** Starts the IM for this process with empty state. */
    public static synchronized void init(Context context) {
        // The context is ignored; the real init reads the app key from the manifest.
        instance = new RongIM();
    }

    public static synchronized RongIM getInstance() {
        if (instance == null) {
            instance = new RongIM();
        }
        return instance;
    }

    /** The connection comes up when the posted callback runs; an empty token is refused. */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        final RongIM im = getInstance();
        // Only an empty token is refused here, and the token itself becomes the user id handed to
        // onSuccess; the real kit checks the token with RongCloud's server and passes the user id
        // the server ties to it.
        post(() -> {
            if (TextUtils.isEmpty(token)) {
                callback.onTokenIncorrect();
                return;
            }
            synchronized (im) {
                im.userId = token;
            }
            callback.onSuccess(token);
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongIM im = getInstance();
        synchronized (im) {
            im.userInfoProvider = provider;
            im.cacheUserInfo = isCacheUserInfo;
        }
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongIM im = getInstance();
        synchronized (im) {
            im.groupInfoProvider = provider;
            im.cacheGroupInfo = isCacheGroupInfo;
        }
    }

    /**
     * The listener is only stored and never called here; the real kit's conversation screens call
     * it on portrait and message clicks.
     */
    public static void setConversationClickListener(ConversationClickListener listener) {
        RongIM im = getInstance();
        synchronized (im) {
            im.conversationClickListener = listener;
        }
    }

    /**
     * The listener is only stored and never called, since nothing reaches this stub from other
     * users; the real kit calls it for each incoming message.
     */
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIM im = getInstance();
        synchronized (im) {
            im.receiveMessageListener = listener;
        }
    }

    /**
     * The types are kept but never read here; the real kit sends and shows read receipts for
     * conversations of these types.
     */
    public synchronized void setReadReceiptConversationTypeList(Conversation.ConversationType... types) {
        readReceiptTypes.clear();
        for (Conversation.ConversationType type : types) {
            readReceiptTypes.add(type);
        }
    }

    public synchronized void setGroupMembersProvider(IGroupMembersProvider provider) {
        groupMembersProvider = provider;
    }

    public synchronized void refreshUserInfoCache(UserInfo userInfo) {
        userInfos.put(userInfo.getUserId(), userInfo);
    }

    public synchronized void refreshGroupInfoCache(Group group) {
        groups.put(group.getId(), group);
    }

    public synchronized void refreshGroupUserInfoCache(GroupUserInfo groupUserInfo) {
        groupUserInfos.put(groupUserInfo.getGroupId() + "/" + groupUserInfo.getUserId(), groupUserInfo);
    }

    /**
     * Opens the conversation screen with ACTION_VIEW on
     * rong://<package>/conversation/<type in lower case>?targetId=..&title=..
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation")
                .appendPath(type.name().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetId, title);
    }

    /** NOTIFY until set otherwise. */
    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            final RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        final Conversation.ConversationNotificationStatus status;
        synchronized (this) {
            Conversation.ConversationNotificationStatus stored = notificationStatuses.get(key(type, targetId));
            status = stored != null ? stored : Conversation.ConversationNotificationStatus.NOTIFY;
        }
        post(() -> callback.onSuccess(status));
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            final Conversation.ConversationNotificationStatus status,
            final RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        synchronized (this) {
            notificationStatuses.put(key(type, targetId), status);
        }
        post(() -> callback.onSuccess(status));
    }

    public void clearMessages(Conversation.ConversationType type, String targetId,
            final RongIMClient.ResultCallback<Boolean> callback) {
        synchronized (this) {
            messages.remove(key(type, targetId));
        }
        post(() -> callback.onSuccess(true));
    }

    /** Drops the conversation's messages and its notification status; the callback may be null. */
    public void removeConversation(Conversation.ConversationType type, String targetId,
            final RongIMClient.ResultCallback<Boolean> callback) {
        final boolean removed;
        synchronized (this) {
            String key = key(type, targetId);
            // Unlike here, the real removeConversation only takes the conversation off the list
            // and keeps its messages.
            boolean hadMessages = messages.remove(key) != null;
            boolean hadStatus = notificationStatuses.remove(key) != null;
            removed = hadMessages || hadStatus;
        }
        if (callback != null) {
            post(() -> callback.onSuccess(removed));
        }
    }

    /** Stored in its conversation while connected; fails with NOT_CONNECTED otherwise. */
    public void sendMessage(final Message message, String pushContent, String pushData,
            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored because nothing leaves the device; the real kit
        // uses them for the remote push shown to offline receivers.
        final boolean sent;
        synchronized (this) {
            sent = userId != null;
            if (sent) {
                message.setSenderUserId(userId);
                String key = key(message.getConversationType(), message.getTargetId());
                List<Message> list = messages.remove(key);
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(message);
                messages.put(key, list);
            }
        }
        if (callback != null) {
            post(() -> {
                callback.onAttached(message);
                if (sent) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, RongIMClient.ErrorCode.NOT_CONNECTED);
                }
            });
        }
    }

    /** The messages of one conversation, oldest first (read by ConversationFragment). */
    public synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list != null ? new ArrayList<>(list) : new ArrayList<Message>();
    }

    /** The conversations holding messages, the latest first (read by ConversationListFragment). */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        for (List<Message> conversation : messages.values()) {
            Message latest = conversation.get(conversation.size() - 1);
            list.add(0, Conversation.obtain(latest.getConversationType(), latest.getTargetId(), latest));
        }
        return list;
    }

    /** A user as the kit shows it: from the cache, else from the app's provider (null when neither knows it). */
    public UserInfo getUserInfo(String userId) {
        UserInfoProvider provider;
        synchronized (this) {
            UserInfo cached = userInfos.get(userId);
            if (cached != null || userInfoProvider == null) {
                return cached;
            }
            provider = userInfoProvider;
        }
        UserInfo userInfo = provider.getUserInfo(userId);
        synchronized (this) {
            if (userInfo != null && cacheUserInfo) {
                userInfos.put(userId, userInfo);
            }
        }
        return userInfo;
    }

    /** A group as the kit shows it: from the cache, else from the app's provider. */
    public Group getGroupInfo(String groupId) {
        GroupInfoProvider provider;
        synchronized (this) {
            Group cached = groups.get(groupId);
            if (cached != null || groupInfoProvider == null) {
                return cached;
            }
            provider = groupInfoProvider;
        }
        Group group = provider.getGroupInfo(groupId);
        synchronized (this) {
            if (group != null && cacheGroupInfo) {
                groups.put(groupId, group);
            }
        }
        return group;
    }

    /** Asks the app's group-members provider, as the kit does for a group conversation; no answer without one. */
    public void getGroupMembers(String groupId, IGroupMemberCallback callback) {
        IGroupMembersProvider provider;
        synchronized (this) {
            provider = groupMembersProvider;
        }
        if (provider != null) {
            provider.getGroupMembers(groupId, callback);
        }
    }

    public synchronized RongIMClient.ConnectionStatus getCurrentConnectionStatus() {
        return userId != null ? RongIMClient.ConnectionStatus.CONNECTED : RongIMClient.ConnectionStatus.DISCONNECTED;
    }

    public synchronized void disconnect() {
        userId = null;
    }

    /** Disconnects and forgets the user's conversations. */
    public synchronized void logout() {
        userId = null;
        messages.clear();
        notificationStatuses.clear();
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.name() + "/" + targetId;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }
}
