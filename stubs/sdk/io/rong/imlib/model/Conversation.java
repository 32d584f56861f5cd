// Stand-in for RongCloud IMLib's Conversation: its conversation types and notification statuses.
package io.rong.imlib.model;

public class Conversation {

    /** The lower-case name is the last path segment of a conversation Uri. */
    public enum ConversationType {
        PRIVATE, GROUP, APP_PUBLIC_SERVICE
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB, NOTIFY
    }
}
