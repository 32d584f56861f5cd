/*
 * Shows a list of public accounts and opens a chat with the one the user taps. The accounts are
 * loaded synchronously through Scheduler in onCreate, and that one list is handed both to
 * PublicListAdapter for display and to the item click listener. Because both read the same list by
 * position, the tapped row maps to the right account. A tap looks up a session for that account
 * and starts ChatActivity with the session id.
 */
package com.x16.coe.fsc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscPublicUserListCmd;
import com.x16.coe.fsc.cmd.lc.LcFscSessionGetCmd;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.vo.FscPublicUserVO;
import com.x16.coe.fsc.vo.FscSessionVO;

import java.util.List;

public class CPublicUserActivity extends BaseCloseActivity {
    private ListView resultListView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_user_view);

        // Runs synchronously before the list view is wired up. The list is final so the click
        // listener below can capture it, and the adapter gets the same instance, so a click
        // position indexes the element that row shows.
        final List<FscPublicUserVO> userList = (List<FscPublicUserVO>) Scheduler.syncSchedule(new LcFscPublicUserListCmd());

        PublicListAdapter adapter = new PublicListAdapter(this, userList);

        resultListView = (ListView) findViewById(R.id.public_user_list);

        resultListView.setAdapter(adapter);

        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Here position is a valid index into userList because the adapter's getView and
                // getItem both read list.get(position).
                FscPublicUserVO fscPublicUserVO = userList.get(position);
                // This blocking lookup uses the account id and the constant 3, and returns null
                // when no session is found.
                FscSessionVO fscSessionVO = (FscSessionVO) Scheduler.syncSchedule(new LcFscSessionGetCmd(fscPublicUserVO.getId(),
                        Integer.valueOf(3)));
                // When the lookup returns null, the tap does nothing and the user stays on this
                // screen.
                if (fscSessionVO != null) {
                    Intent intent = new Intent(CPublicUserActivity.this, ChatActivity.class);
                    // The session is passed by id under the "sessionId" key, so the receiving
                    // screen must reload it itself.
                    intent.putExtra("sessionId", fscSessionVO.getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Renders each account as an icon plus a name. It keeps the list reference it was given and
     * reads it on every call.
     */
    public class PublicListAdapter extends BaseAdapter {

        private Context mContext;

        private List<FscPublicUserVO> list;

        public PublicListAdapter(Context context, List<FscPublicUserVO> list) {
            mContext = context;
            this.list = list;

        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            // Row ids are just positions, so they are not stable if the list changes.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            FscPublicUserVO model = list.get(position);

            ItemViewCache viewCache;

            // New rows are inflated once and their child views are cached in the tag. Recycled
            // rows reuse those cached references instead of calling findViewById again.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.public_user_item, null);
                viewCache = new ItemViewCache();
                viewCache.img = (ImageView) convertView
                        .findViewById(R.id.public_user_item_img);
                viewCache.title = (TextView) convertView
                        .findViewById(R.id.public_user_item_title);
                convertView.setTag(viewCache);
            } else {
                viewCache = (ItemViewCache) convertView.getTag();
            }
            viewCache.title.setText(model.getName());
            // The icon is a local drawable resource picked from the account code, not an image
            // loaded from a URL.
            viewCache.img.setImageResource(BbiUtils.getSysPublicRes(model.getCode()));

            return convertView;
        }

        private class ItemViewCache {
            public TextView title;
            public ImageView img;
        }
    }


}
