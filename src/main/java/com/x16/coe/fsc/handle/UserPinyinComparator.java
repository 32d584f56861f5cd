/*
 * Sorts users for the letter index by their sort letters. A null or empty letter counts as "#",
 * and "#" goes after every real letter; LinkmanPinyinComparator reuses compareLetters for
 * contacts.
 */
package com.x16.coe.fsc.handle;

import com.x16.coe.fsc.persist.FscUserVO;

import java.util.Comparator;

/**
 * Orders users by their sort letter (A-Z), with "#" last.
 */
public class UserPinyinComparator implements Comparator<FscUserVO> {

    @Override
    public int compare(FscUserVO lhs, FscUserVO rhs) {
        return compareLetters(lhs.getSortLetters(), rhs.getSortLetters());
    }

    /**
     * A missing letter counts as "#".
     */
    static int compareLetters(String lhs, String rhs) {
        String l = (lhs == null || "".equals(lhs)) ? "#" : lhs;
        String r = (rhs == null || "".equals(rhs)) ? "#" : rhs;
        if (l.equals(r)) {
            return 0;
        }
        if ("#".equals(l)) {
            return 1;
        }
        if ("#".equals(r)) {
            return -1;
        }
        // Two real letters compare by String.compareTo, so "B" comes before "C".
        return l.compareTo(r);
    }
}
