package com.x16.coe.fsc.fragments;

import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.persist.FscUserVO;

/**
 * 成长：成长记录网页（与ValueH5n的F_GROWTH_RECORD同一页面），家长看第一个孩子的记录。
 */
public class NewDIYFragment extends NewHomeFragment {

    private static NewDIYFragment fragment = null;

    public static NewDIYFragment getInstance() {
        if (fragment == null) {
            synchronized (NewDIYFragment.class) {
                if (fragment == null) {
                    fragment = new NewDIYFragment();
                }
            }
        }
        return fragment;
    }

    @Override
    protected String getUrl() {
        String url = "gu_growth.html#/gu_growth";
        FscUserVO userVO = FscApp.instance.getMaUser();
        if (userVO != null && userVO.isParents() && userVO.getParentsVO().getStudentList().size() > 0) {
            url += "?studentId=" + userVO.getParentsVO().getStudentList().get(0).getId();
        }
        return url;
    }
}
