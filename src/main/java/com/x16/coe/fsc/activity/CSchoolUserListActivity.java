/*
 * Lets the user pick one schoolmate and hands the choice back to the calling screen. initViews
 * loads the school's linkman list through a local command, drops the current user, converts each
 * entry to FscUserVO, sorts the result by pinyin and binds it to SortUserAdapter. The side bar
 * jumps the list to a letter section. Both the row click and the right-hand button finish with
 * result code 5; only the row click adds the chosen user's id and portrait as extras.
 */
package com.x16.coe.fsc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.adapter.SortUserAdapter;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcLinkmanListCmd;
import com.x16.coe.fsc.handle.SideBar;
import com.x16.coe.fsc.handle.UserPinyinComparator;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CSchoolUserListActivity extends BaseCloseActivity {

    private ListView sortListView;
    private SideBar sideBar;
    private TextView dialog;
    private SortUserAdapter sortAdapter;
    private UserPinyinComparator userPinyinComparator;

    private List<FscUserVO> sourceDataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fsc_class_user_list);
        initViews();
        // The right button also returns code 5 but with no intent, so the caller can tell it apart
        // from a pick only by the missing "toUserId" extra.
        setRightTxt("全校", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(5);
                finish();
            }
        });
    }

    private void initViews() {
        userPinyinComparator = new UserPinyinComparator();
        sideBar = ((SideBar) findViewById(R.id.sidrbar));
        dialog = ((TextView) findViewById(R.id.dialog));
        sideBar.setTextView(dialog);
        sortListView = ((ListView) findViewById(R.id.lv_user));
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used. A position of -1 means
                // no row starts with that letter, and the list stays where it is.
                int position = sortAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
        Long userId = userVO.getId();
        List<FscLinkmanVO> linkmanVOList = (List<FscLinkmanVO>) Scheduler.schedule(new LcLinkmanListCmd(userVO.getSchoolId()));
        List<FscUserVO> fscUserVOList = new ArrayList<>();
        for (FscLinkmanVO linkmanVO : linkmanVOList) {
            // equals compares the boxed Long ids by value, so the current user is left out of the
            // list.
            if (!userId.equals(linkmanVO.getId())) {
                fscUserVOList.add(tansUserVO(linkmanVO));
            }
        }
        sourceDataList.addAll(fscUserVOList);
        // Sorting happens before the adapter is built, so row positions already follow pinyin
        // order when the click handler and section lookup use them.
        Collections.sort(sourceDataList, userPinyinComparator);
        sortAdapter = new SortUserAdapter(this, sourceDataList, R.layout.fsc_class_user_item);
        sortListView.setAdapter(sortAdapter);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FscUserVO userVO = sourceDataList.get(position);
                Intent intent = new Intent();
                intent.putExtra("toUserId", userVO.getId());
                intent.putExtra("portrait", userVO.getPortrait());
                setResult(5, intent);
                finish();
            }
        });
    }

    /**
     * Only id, name, portrait and sort letters are copied; the other FscUserVO fields keep their
     * defaults.
     */
    private FscUserVO tansUserVO(FscLinkmanVO linkmanVO) {
        FscUserVO fscUserVO = new FscUserVO();
        fscUserVO.setId(linkmanVO.getId());
        fscUserVO.setName(linkmanVO.getName());
        fscUserVO.setPortrait(linkmanVO.getPortrait());
        fscUserVO.setSortLetters(linkmanVO.getSortLetters());
        return fscUserVO;
    }

}
