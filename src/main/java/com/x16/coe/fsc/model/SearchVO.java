/*
 * Uniform search-result row built from one of three sources, with searchType recording the source:
 * 1 for a user, 2 for a session, 3 for a linkman. Each factory fills only the fields its source
 * supplies and leaves the rest at their defaults, so readers should branch on searchType before
 * trusting a field.
 */
package com.x16.coe.fsc.model;

import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscSessionVO;

public class SearchVO {
    private Long id;

    private String name;

    /**
     * Set only by the session factory; it stays null for user and linkman results.
     */
    private Long msId;

    private String portrait;

    private Integer userType;

    private Integer gender;

    private String schoolName;

    /**
     * Zero only on instances not made by a factory, since every factory sets 1, 2 or 3.
     */
    private int searchType;

    /**
     * Primitive, so user and linkman results report 0 rather than null.
     */
    private int sessionType;

    private Long sessionId;

    public static SearchVO getSearchVO(FscUserVO fscUserVO) {
        SearchVO searchVO = new SearchVO();
        searchVO.setId(fscUserVO.getId());
        searchVO.setName(fscUserVO.getName());
        searchVO.setUserType(fscUserVO.getUserType());
        searchVO.setGender(fscUserVO.getGender());
        searchVO.setSchoolName(fscUserVO.getSchoolName());
        searchVO.setPortrait(fscUserVO.getPortrait());
        searchVO.setSearchType(1);
        return searchVO;
    }

    /**
     * Maps the session's msName to name and its type to sessionType. The id and sessionId are kept
     * separately, so the row's id is the session object's own id, not its sessionId. userType,
     * gender and schoolName stay null.
     */
    public static SearchVO getSearchVO(FscSessionVO fscSessionVO) {
        SearchVO searchVO = new SearchVO();
        searchVO.setId(fscSessionVO.getId());
        searchVO.setName(fscSessionVO.getMsName());
        searchVO.setMsId(fscSessionVO.getMsId());
        searchVO.setSessionType(fscSessionVO.getType());
        searchVO.setSessionId(fscSessionVO.getSessionId());
        searchVO.setPortrait(fscSessionVO.getPortrait());
        searchVO.setSearchType(2);
        return searchVO;
    }

    /**
     * Copies only id, name and portrait; every other field keeps its default, which is null, or 0
     * for sessionType.
     */
    public static SearchVO getSearchVO(FscLinkmanVO fscLinkmanVO) {
        SearchVO searchVO = new SearchVO();
        searchVO.setId(fscLinkmanVO.getId());
        searchVO.setName(fscLinkmanVO.getName());
        searchVO.setPortrait(fscLinkmanVO.getPortrait());
        searchVO.setSearchType(3);
        return searchVO;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getMsId() {
        return msId;
    }

    public void setMsId(Long msId) {
        this.msId = msId;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }
}
