package com.x16.coe.fsc.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.CGroupChatListActivity;
import com.x16.coe.fsc.activity.ChatGroupSettingActivity;
import com.x16.coe.fsc.activity.FClassListActivity;
import com.x16.coe.fsc.activity.HomeActivity;
import com.x16.coe.fsc.activity.MainActivity;
import com.x16.coe.fsc.activity.chat.ConversationActivity;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscChatClassSessionGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupLinkmanListCmd;
import com.x16.coe.fsc.cmd.lc.LcFscChatGroupSessionGetCmd;
import com.x16.coe.fsc.cmd.lc.LcFscClassUserListCmd;
import com.x16.coe.fsc.model.ListViewItemModel;
import com.x16.coe.fsc.persist.FscClassVO;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.vo.FscChatClassSessionVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import org.robolectric.shadows.ShadowDialog;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import fscserver.Data;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** What the chat tests share: the class module after login, rows of lists, the kit's screens, the server's groups. */
final class Chats {
    private Chats() {
    }

    /** Logs in and waits for the IM connection. */
    static HomeActivity home(String username) {
        HomeActivity home = Droid.login(username, "123456", "301");
        Droid.until("the IM", 20000, () -> RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatus.CONNECTED);
        return home;
    }

    /** The "mine" page's feedback row: the customer service account's conversation. */
    static void feedback(HomeActivity home) {
        ((ViewPager) home.findViewById(R.id.home_pager)).setCurrentItem(2);
        Droid.step();
        setting((ListView) home.findViewById(R.id.mine_function_list), "反馈", 0);
    }

    /** Logs in, opens the class module from the home page's web, and waits for the contacts and the IM connection. */
    static MainActivity main(String username) {
        HomeActivity home = home(username);
        Droid.web(home, "ValueH5n", "open", "[\"F_CLASS_MODULE\"]");
        MainActivity main = Droid.until(MainActivity.class, 10000);
        ListView contacts = contacts(main);
        Droid.until("contacts", 20000, () -> contacts.getAdapter() != null && contacts.getAdapter().getCount() > 1);
        return main;
    }

    /** Waits until the class's chat session and members are in the local database. */
    static void classSynced(long classId) {
        Droid.until("the class chat", 20000, () -> {
            FscChatClassSessionVO session = Scheduler.schedule(new LcFscChatClassSessionGetCmd(classId, 1));
            return session != null && !((List<?>) Scheduler.schedule(new LcFscClassUserListCmd(classId))).isEmpty();
        });
    }

    /** Waits until the group and its other members are in the local database. */
    static void groupSynced(long groupId) {
        Droid.until("the group", 20000, () -> Scheduler.schedule(new LcFscChatGroupSessionGetCmd(groupId)) != null
                && !((List<?>) Scheduler.schedule(new LcFscChatGroupLinkmanListCmd(groupId))).isEmpty());
    }

    /** The settings of a server group, through my groups and its conversation. */
    static ChatGroupSettingActivity groupSettings(String username, long groupId) {
        MainActivity main = main(username);
        groupSynced(groupId);
        header(main, R.id.lv_group);
        item((ListView) Droid.until(CGroupChatListActivity.class, 10000).findViewById(R.id.ma_group_list), 0);
        right(Droid.until(ConversationActivity.class, 10000));
        return Droid.until(ChatGroupSettingActivity.class, 10000);
    }

    /** A class's conversation through the contacts header's class chat and the class list. */
    static ConversationActivity classChat(MainActivity main, long classId) {
        classSynced(classId);
        header(main, R.id.lv_class);
        ListView classes = (ListView) Droid.until(FClassListActivity.class, 10000).findViewById(R.id.ma_class_list);
        for (int i = 0; i < classes.getAdapter().getCount(); i++) {
            if (((FscClassVO) classes.getAdapter().getItem(i)).getId() == classId) {
                item(classes, i);
            }
        }
        return Droid.until(ConversationActivity.class, 10000);
    }

    static ListView contacts(MainActivity main) {
        return (ListView) main.findViewById(R.id.lv_linkman);
    }

    /** A row of the contacts header (class chat, groups...). */
    static void header(MainActivity main, int id) {
        ListView contacts = contacts(main);
        contacts.getAdapter().getView(0, null, contacts).findViewById(id).performClick();
    }

    /** A row of a list whose rows carry item click listeners. */
    static void item(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Ticks the candidate with that name in a contact picker. */
    static void pick(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((FscLinkmanVO) list.getAdapter().getItem(i)).getName())) {
                item(list, i);
                return;
            }
        }
        throw new AssertionError("no candidate " + name);
    }

    /** The settings row with that title, clicked on the view with that id (0: the row itself). */
    static void setting(ListView list, String title, int id) {
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            ListViewItemModel m = (ListViewItemModel) adapter.getItem(i);
            if (title.equals(m.getTitle()) || title.equals(m.getFirstText())) {
                if (id == 0) {
                    item(list, i);
                } else {
                    adapter.getView(i, null, list).findViewById(id).performClick();
                }
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.title_txt)).getText().toString();
    }

    static void right(Activity a) {
        a.findViewById(R.id.right_layout).performClick();
    }

    /** The conversation's other side as the kit shows it (friend or group members), once shown. */
    static String members(ConversationActivity chat) {
        View view = ((FragmentActivity) chat).getSupportFragmentManager().findFragmentByTag("conversation").getView();
        TextView members = (TextView) ((ViewGroup) view).getChildAt(0);
        Droid.until("the members", 10000, () -> members.getVisibility() == View.VISIBLE);
        return members.getText().toString();
    }

    /** Types a text into the kit's input and sends it, until it is listed. */
    static void send(ConversationActivity chat, String text) {
        ViewGroup kit = (ViewGroup) chat.getSupportFragmentManager().findFragmentByTag("conversation").getView();
        ViewGroup input = (ViewGroup) kit.getChildAt(kit.getChildCount() - 1);
        ((EditText) input.getChildAt(0)).setText(text);
        input.getChildAt(1).performClick();
        Droid.until("the message", 10000, () -> texts(list(kit)).toString().contains(text));
    }

    /** The texts of a kit list (conversation list or messages). */
    static List<String> texts(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return texts;
    }

    /** The first list view in a screen's fragment (the kit's lists). */
    static ListView list(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = list(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** Confirms the dialog in front: the platform's, or the app's own confirm dialog. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            dialog.findViewById(R.id.confirm_btn_confirm).performClick();
        }
        Droid.step();
    }

    /** A conversation's notification status as the kit keeps it. */
    static Conversation.ConversationNotificationStatus status(Conversation.ConversationType type, String targetId) {
        List<Conversation.ConversationNotificationStatus> answer = new ArrayList<>();
        RongIM.getInstance().getConversationNotificationStatus(type, targetId,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus status) {
                        answer.add(status);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        Droid.until("the status", 10000, () -> !answer.isEmpty());
        return answer.get(0);
    }

    static <T> T server(Function<Data, T> read) {
        Data d = TestFscApp.server.data();
        synchronized (d) {
            return read.apply(d);
        }
    }

    /** A group named by hand on the server, led by the first member, as another user's creation would leave it. */
    static long group(String name, long... members) {
        return server(d -> {
            Data.Group g = new Data.Group();
            g.id = d.nextId();
            g.uuid = "g" + g.id;
            g.name = name;
            g.nameStatus = 2;
            g.leaderId = members[0];
            g.createdDate = d.now();
            g.timestamp = g.createdDate;
            for (long id : members) {
                Data.GroupMember m = new Data.GroupMember();
                m.userId = id;
                m.inviterId = members[0];
                m.createdDate = g.createdDate;
                m.modifiedDate = g.createdDate;
                m.timestamp = g.createdDate;
                g.members.put(id, m);
            }
            d.groups.put(g.id, g);
            return g.id;
        });
    }

    /** Another user's device on the server's socket: a session of its own, bound by a heartbeat; the frames it gets. */
    static BlockingQueue<CmdSignPb> listen(long userId) throws Exception {
        String token = server(d -> {
            Data.Session session = new Data.Session();
            session.token = "device-" + userId;
            session.userId = userId;
            session.created = d.now();
            d.sessions.put(session.token, session);
            return session.token;
        });
        Socket socket = new Socket("127.0.0.1", TestFscApp.server.socketPort());
        CmdSignPb.newBuilder().setCmdCode("HEARTBEAT").setToken("hb").setSessionToken(token).build().writeDelimitedTo(socket.getOutputStream());
        BlockingQueue<CmdSignPb> frames = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try {
                for (CmdSignPb frame; (frame = CmdSignPb.parseDelimitedFrom(socket.getInputStream())) != null; ) {
                    frames.add(frame);
                }
            } catch (Exception e) {
                // the test is over
            }
        });
        reader.setDaemon(true);
        reader.start();
        return frames;
    }

    /** The next frame of that command a listening device gets. */
    static CmdSignPb next(BlockingQueue<CmdSignPb> frames, String cmdCode) throws InterruptedException {
        for (CmdSignPb frame; (frame = frames.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (cmdCode.equals(frame.getCmdCode())) {
                return frame;
            }
        }
        throw new AssertionError("no " + cmdCode);
    }

    /** Active member ids of a server group. */
    static List<Long> members(long groupId) {
        return server(d -> {
            List<Long> ids = new ArrayList<>();
            for (Data.GroupMember m : d.groups.get(groupId).members.values()) {
                if (m.status == 1) {
                    ids.add(m.userId);
                }
            }
            return ids;
        });
    }
}
