/*
 * Searches local chat sessions and remote users as the user types, showing both in one list backed
 * by searchDataList. Each non-empty trimmed query clears that list, schedules an FscUserListCmd,
 * and fills it at once with matching sessions from filledData. The handler registered under
 * "FSC_USER_LIST" then appends remote users that no listed session already points to. The adapter
 * holds the same list, so every change must be followed by notifyDataSetChanged. A VIEW intent
 * forwards to DetailFriendActivity, and a SEARCH intent only schedules a lookup.
 */
package com.x16.coe.fsc.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.FscUserListAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcFscSessionListCmd;
import com.x16.coe.fsc.cmd.rs.FscUserListCmd;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.model.NoFriendModel;
import com.x16.coe.fsc.model.SearchVO;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.Utils;
import com.x16.coe.fsc.vo.FscSessionVO;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchUserActivity extends BaseCloseActivity {

    private EditText searchText;
    private View searchBarClose;
    /**
     * Holds only the most recent remote batch; it is cleared and refilled on every successful
     * handler message.
     */
    private List<FscUserVO> resultDataList = new ArrayList<>();
    /**
     * The adapter is built on this exact list object and rows are looked up by position on click,
     * so it is only mutated in place, never reassigned.
     */
    private List<SearchVO> searchDataList = new ArrayList<>();
    /**
     * Scratch buckets reused by filledData; each call clears all three before refilling them.
     */
    private List<SearchVO> userList = new ArrayList<>();
    private List<SearchVO> classList = new ArrayList<>();
    private List<SearchVO> groupList = new ArrayList<>();
    private ListView resultListView;
    private FscUserListAdapter adapter;
    /**
     * Last trimmed search text; filledData reads it, so it must be set before that method runs.
     */
    private String query;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.search_user_activity);

        searchText = (EditText) findViewById(R.id.search_txt);
        resultListView = (ListView) findViewById(R.id.search_user_list);

        adapter = new FscUserListAdapter(this, searchDataList);
        resultListView.setAdapter(adapter);

        handleIntent(getIntent());

        hideActionBar();
        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means input of only spaces counts as empty and just clears the list.
                query = searchText.getText().toString().trim();
                searchDataList.clear();
                if (query.equals("")) {
                    adapter.notifyDataSetChanged();
                } else {
                    Scheduler.schedule(new FscUserListCmd(query));

                    // local sessions first; remote users are appended by the handler
                    searchDataList.addAll(filledData());

                    // The listener is replaced on every keystroke and reads searchDataList at
                    // click time, so rows the handler appends later are clickable too; search
                    // types other than 1 and 2 do nothing.
                    resultListView.setOnItemClickListener((parent, view, position, id) -> {
                        SearchVO searchVO = searchDataList.get(position);
                        if (searchVO.getSearchType() == 1) {
                            enterDetailInformation(searchVO);
                        } else if (searchVO.getSearchType() == 2) {
                            // Opens a private conversation using the row id as the target id and
                            // its name as the title, then closes the search screen.
                            RongIM.getInstance().startConversation(SearchUserActivity.this, Conversation.ConversationType.PRIVATE,
                                    String.valueOf(searchVO.getId()), searchVO.getName());
                            finish();
                        }
                    });

                    adapter.notifyDataSetChanged();
                }
            }
        });
        searchBarClose = findViewById(R.id.search_bar_close);
        searchBarClose.setOnClickListener(view->{
            finish();
        });
    }

    @Override
    protected void initHandler() {
        BaseHandler maUserListHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // A what of 1 carries a list of FscUserVO; any other value is passed to the base
                // failure handling.
                if (msg.what == 1) {
                    // A null payload leaves the current rows untouched.
                    if (msg.obj != null) {
                        resultDataList.clear();

                        resultDataList.addAll((List<FscUserVO>) msg.obj);
                        for (int i = 0; i < resultDataList.size(); i++) {
                            SearchVO searchVO = SearchVO.getSearchVO(resultDataList.get(i));
                            boolean f = true;
                            // Drops a remote user whose id equals the msId of a row already
                            // listed, e.g. a session with msId 42 hides remote user 42.
                            for (int w = 0; w < searchDataList.size(); w++) {
                                // Rows with a null msId can never count as duplicates.
                                if (searchDataList.get(w).getMsId() != null && searchDataList.get(w).getMsId().equals(searchVO.getId())) {
                                    f = false;
                                    break;
                                }
                            }
                            if (f) {
                                searchDataList.add(searchVO);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    super.failed(msg);
                }
            }
        };
        super.addHandler("FSC_USER_LIST", maUserListHandler);
    }

    private void handleIntent(Intent intent) {
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Toast.makeText(this, "查看详细信息！", Toast.LENGTH_SHORT).show();
            Intent wordIntent = new Intent(this, DetailFriendActivity.class);
            wordIntent.setData(intent.getData());
            startActivity(wordIntent);
            finish();
        } else if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // This local query shadows the field, so the field stays unset and filledData is not
            // involved here.
            String query = intent.getStringExtra(SearchManager.QUERY);
            Scheduler.schedule(new FscUserListCmd(query));
        }
    }

    private void enterDetailInformation(SearchVO searchVO) {
        NoFriendModel model = NoFriendModel.getModel("NON_FRIEND_APPLY", searchVO);
        Utils.navDetailInformation(this, model);
    }
    /**
     * Returns matching local sessions ordered as users (type 1), then groups (2), then classes
     * (4), with other types dropped. For example, with query "Tom" and sessions "Tom's class" (4),
     * "Tom" (1) and "Tom group" (2), the result is Tom, Tom group, Tom's class. Matching is a
     * case-sensitive substring test on the name.
     */
    public List<SearchVO> filledData() {
        List<FscSessionVO> sessionVOList = (List<FscSessionVO>) Scheduler.schedule(new LcFscSessionListCmd());
        // Removing through the iterator avoids the ConcurrentModificationException a for-each
        // removal would throw; this edits the list the command returned.
        for (Iterator<FscSessionVO> iterator = sessionVOList.iterator(); iterator.hasNext();) {
            FscSessionVO next = iterator.next();
            if (next.getType().intValue() == 3) { // 如果type为3，移除
                iterator.remove();
            }
        }
        userList.clear();
        groupList.clear();
        classList.clear();
        for (int i = 0; i < sessionVOList.size(); i++) {
            SearchVO searchVO = SearchVO.getSearchVO(sessionVOList.get(i));
            if (searchVO.getName().contains(query)) {
                int type = searchVO.getSessionType();
                if (1 == type) {
                    userList.add(searchVO);
                } else if (2 == type) {
                    groupList.add(searchVO);
                } else if (4 == type) {
                    classList.add(searchVO);
                }
            }
        }
        // A fresh list is returned, so the caller's addAll does not share the reused buckets.
        List<SearchVO> searchVOList = new ArrayList<>();
        searchVOList.addAll(userList);
        searchVOList.addAll(groupList);
        searchVOList.addAll(classList);
        return searchVOList;
    }
}
