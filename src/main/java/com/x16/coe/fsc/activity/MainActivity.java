/*
 * Shows the class module as three swipeable pages (conversations, contacts and find) with a row of
 * tab labels kept in step with the pager. Tab clicks move the pager and page changes recolor the
 * tabs and set the title, so both routes end in selectTab. initHandler registers handlers that pay
 * for an order fetched after a scan, open the profile of a scanned user, and update the contacts
 * and find badges. onActivityResult hands scan results to Utils.doResult under the FSC_ORDER_GET
 * key, the key the order handler here is registered under.
 */
package com.x16.coe.fsc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.fragments.ContactsFragment;
import com.x16.coe.fsc.fragments.FindFragment;
import com.x16.coe.fsc.handle.BaseHandler;
import com.x16.coe.fsc.model.NoFriendModel;
import com.x16.coe.fsc.persist.FscOrderVO;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.Utils;
import com.x16.coe.fsc.view.BadgeView;
import com.x16.coe.fsc.view.MainPopWindow;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 班级模块：消息、通讯录、发现三页，右上角"+"菜单（发起群聊、扫一扫）
 */
public class MainActivity extends BaseActivity {

    private ViewPager viewPager;
    /**
     * The array length sets the page count through MainPagerAdapter.getCount, so a tab and a page
     * must be added together.
     */
    private TextView[] tabArray = new TextView[3];
    private BadgeView contactsBadge;
    private BadgeView findBadge;
    private MainPopWindow mainPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        tabArray[0] = (TextView) findViewById(R.id.main_tab_messages);
        tabArray[1] = (TextView) findViewById(R.id.main_tab_contacts);
        tabArray[2] = (TextView) findViewById(R.id.main_tab_find);
        contactsBadge = (BadgeView) findViewById(R.id.main_tab_contacts_badge);
        findBadge = (BadgeView) findViewById(R.id.main_tab_find_badge);

        viewPager = (ViewPager) findViewById(R.id.main_pager);
        // With three pages, a limit of 2 keeps every page alive while switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabArray.length; i++) {
            final int position = i;
            // Copied into a final local because the lambda needs an effectively final value.
            // Setting the page fires onPageSelected, which recolors the tabs.
            tabArray[i].setOnClickListener(v -> viewPager.setCurrentItem(position));
        }
        // onPageSelected does not fire for the initial page, so the first tab is selected by hand.
        selectTab(0);

        mainPopWindow = new MainPopWindow(this);
        super.setRightImg(R.drawable.sns_img_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rightImg is the view that setRightImg sets up, and it anchors the pop-up menu.
                mainPopWindow.showPopupWindow(rightImg);
            }
        });
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabArray.length; i++) {
            // Only the tab at position turns blue and all others gray; that tab's text also
            // becomes the screen title.
            tabArray[i].setTextColor(getResources().getColor(i == position ? R.color.blue : R.color.gray));
        }
        setTitleTxt(tabArray[position].getText().toString());
    }

    @Override
    protected void initHandler() {
        // 扫码支付：订单取得后支付
        BaseHandler orderGetHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                FscOrderVO fscOrderVO = (FscOrderVO) msg.obj;
                // The fetched order arrives here after onActivityResult passed the scan result on
                // under this handler's key.
                Utils.doPay(fscOrderVO, MainActivity.this);
            }
        };
        super.addHandler("FSC_ORDER_GET", orderGetHandler);

        // 扫到非好友用户：打开其资料
        BaseHandler userGetHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                FscUserVO userVO = (FscUserVO) msg.obj;
                // A null user means the lookup found nobody, and nothing opens.
                if (userVO != null) {
                    Utils.navDetailInformation(MainActivity.this, NoFriendModel.getModel(null, userVO));
                }
            }
        };
        super.addHandler("FSC_USER_GET_MAIN", userGetHandler);

        // 新朋友申请数：3为数量，4为清除
        BaseHandler linkUnreadHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // Any message other than what 3 clears the badge, whatever its obj holds.
                if (msg.what == 3) {
                    contactsBadge.setBadgeCount((Integer) msg.obj);
                } else {
                    contactsBadge.setBadgeCount(0);
                }
            }
        };
        super.addHandler("FSC_LINK_UNREAD_PATCH", linkUnreadHandler);

        // 发现的未读数
        BaseHandler findUnreadHandler = new BaseHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                findBadge.setBadgeCount((Integer) msg.obj);
            }
        };
        super.addHandler("FSC_FIND_UNREAD_PATCH", findUnreadHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Utils.doResult(resultCode, data, this, "FSC_ORDER_GET");
    }

    /**
     * 消息（融云会话列表）、通讯录、发现
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets a new conversation list each time the adapter asks. The other two
            // pages come from their static getInstance calls, and every position from 2 up gets
            // the find page.
            if (position == 0) {
                return new ConversationListFragment();
            }
            if (position == 1) {
                return ContactsFragment.getInstance();
            }
            return FindFragment.getInstance();
        }

        @Override
        public int getCount() {
            return tabArray.length;
        }
    }
}
