package com.x16.coe.fsc.handle;

import com.x16.coe.fsc.vo.FscLinkmanVO;

import java.util.Comparator;

/**
 * Orders contacts by their sort letter (A-Z), with "#" last.
 */
public class LinkmanPinyinComparator implements Comparator<FscLinkmanVO> {

    @Override
    public int compare(FscLinkmanVO lhs, FscLinkmanVO rhs) {
        return UserPinyinComparator.compareLetters(lhs.getSortLetters(), rhs.getSortLetters());
    }
}
