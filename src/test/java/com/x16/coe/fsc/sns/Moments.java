package com.x16.coe.fsc.sns;

import android.app.Activity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.x16.coe.fsc.Droid;
import com.x16.coe.fsc.R;
import com.x16.coe.fsc.TestFscApp;
import com.x16.coe.fsc.activity.FSnsActivity;
import com.x16.coe.fsc.vo.FscSnsMsgVO;

import fscserver.Data;

/** What the moments tests share: the timeline opened from the home page, the server's moments, the timeline's rows. */
final class Moments {
    private Moments() {
    }

    /** From the home page's web F_SNS to the timeline, once it has the server's moments. */
    static FSnsActivity timeline() {
        // 好友载入后才看得到好友的评论
        Droid.until("the linkmen", 10000, () -> com.x16.coe.fsc.utils.BbiUtils.getFscLinkman(101L) != null);
        Droid.web(Droid.top(), "ValueH5n", "open", "[\"F_SNS\"]");
        FSnsActivity sns = Droid.until(FSnsActivity.class, 10000);
        Droid.until("the moments", 10000, () -> rows(sns) > 0);
        return sns;
    }

    /** A moment stored on the server, as another user's post would be. */
    static long post(long author, int msgType, String msg, String resPath) {
        Data d = TestFscApp.server.data();
        synchronized (d) {
            Data.SnsMsg m = new Data.SnsMsg();
            m.id = d.nextId();
            m.createdBy = author;
            m.msgType = msgType;
            m.msg = msg;
            m.resPath = resPath;
            m.createdDate = d.now();
            m.timestamp = m.createdDate;
            d.moments.put(m.id, m);
            return m.id;
        }
    }

    /** A comment stored on the server, as another user's would be. */
    static void comment(long msgId, long from, long to, String text) {
        Data d = TestFscApp.server.data();
        synchronized (d) {
            Data.SnsComment c = new Data.SnsComment();
            c.id = d.nextId();
            c.msgId = msgId;
            c.fromUser = from;
            c.toUser = to;
            c.comment = text;
            c.createdDate = d.now();
            c.timestamp = c.createdDate;
            Data.SnsMsg m = d.moments.get(msgId);
            m.comments.add(c);
            m.timestamp = c.timestamp;
        }
    }

    /** A like stored on the server, as another user's would be. */
    static void praise(long msgId, long user) {
        Data d = TestFscApp.server.data();
        synchronized (d) {
            Data.SnsPraise p = new Data.SnsPraise();
            p.id = d.nextId();
            p.msgId = msgId;
            p.userId = user;
            p.createdDate = d.now();
            p.timestamp = p.createdDate;
            Data.SnsMsg m = d.moments.get(msgId);
            m.praises.add(p);
            m.timestamp = p.timestamp;
        }
    }

    static Data.SnsMsg onServer(long id) {
        Data d = TestFscApp.server.data();
        synchronized (d) {
            return d.moments.get(id);
        }
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.f_sns_list);
    }

    static ListAdapter adapter(Activity a) {
        return ((HeaderViewListAdapter) list(a).getAdapter()).getWrappedAdapter();
    }

    static int rows(Activity a) {
        return adapter(a).getCount();
    }

    static FscSnsMsgVO row(Activity a, int i) {
        return (FscSnsMsgVO) adapter(a).getItem(i);
    }

    /** The id of the row showing that text. */
    static long idOf(Activity a, String msg) {
        for (int i = 0; i < rows(a); i++) {
            if (msg.equals(row(a, i).getMsg())) {
                return row(a, i).getId();
            }
        }
        throw new AssertionError("no moment " + msg + " in " + Droid.describe(a));
    }

    /** The row of a moment laid out by the list (scrolled into view). */
    static View item(Activity a, long msgId) {
        ListView lv = list(a);
        for (int i = 0; i < rows(a); i++) {
            if (row(a, i).getId() == msgId) {
                lv.setSelection(i + lv.getHeaderViewsCount());
                Droid.step();
                return lv.getChildAt(i + lv.getHeaderViewsCount() - lv.getFirstVisiblePosition());
            }
        }
        throw new AssertionError("no row of moment " + msgId + " in " + Droid.describe(a));
    }
}
