// Stand-in for RongCloud IMLib's Conversation: one conversation of the list with its latest message, its types and notification statuses.
package io.rong.imlib.model;

public class Conversation {

    private ConversationType conversationType;

    private String targetId;

    private Message latestMessage;

    public static Conversation obtain(ConversationType conversationType, String targetId, Message latestMessage) {
        Conversation conversation = new Conversation();
        conversation.conversationType = conversationType;
        conversation.targetId = targetId;
        conversation.latestMessage = latestMessage;
        return conversation;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }

    /** The lower-case name is the last path segment of a conversation Uri. */
    public enum ConversationType {
        PRIVATE, GROUP, APP_PUBLIC_SERVICE
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB, NOTIFY
    }
}
