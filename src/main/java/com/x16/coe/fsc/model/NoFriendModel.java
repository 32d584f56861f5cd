/*
 * Flat, serializable person record built by four getModel overloads that each copy name, user
 * type, gender, school name, portrait and id from a user, search, class-user or linkman value
 * object and tag the result with a caller-supplied nonType string. The overloads differ only in
 * source type, and the copied fields are the same in all four, so a field added here must be added
 * to each overload. Besides the factories, the class holds only plain getters and setters.
 */
package com.x16.coe.fsc.model;

import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.vo.FscClassUserVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;

import java.io.Serializable;

public class NoFriendModel implements Serializable {
    /**
     * Set only from the factory argument and never taken from the source object; it is stored
     * unchecked, so a null argument stays null.
     */
    private String nonType;

    private String name;

    private Integer userType;

    private Integer gender;

    private String schoolName;

    private String portrait;

    /**
     * Copied from the source object's id; it is boxed, so it stays null when the source has none.
     */
    private Long id;

    /**
     * A null userVO throws NullPointerException on the first getter call; values are copied as
     * they are, with no defaults filled in.
     */
    public static NoFriendModel getModel(String nonType, FscUserVO userVO) {
        NoFriendModel noFriendModel = new NoFriendModel();
        noFriendModel.setNonType(nonType);
        noFriendModel.setName(userVO.getName());
        noFriendModel.setUserType(userVO.getUserType());
        noFriendModel.setGender(userVO.getGender());
        noFriendModel.setSchoolName(userVO.getSchoolName());
        noFriendModel.setPortrait(userVO.getPortrait());
        noFriendModel.setId(userVO.getId());
        return noFriendModel;
    }

    /**
     * A SearchVO built from a session or a linkman carries no userType, gender or schoolName, so
     * those fields stay null here; for a session-built SearchVO the id is the session object's own
     * id.
     */
    public static NoFriendModel getModel(String nonType, SearchVO searchVO) {
        NoFriendModel noFriendModel = new NoFriendModel();
        noFriendModel.setNonType(nonType);
        noFriendModel.setName(searchVO.getName());
        noFriendModel.setUserType(searchVO.getUserType());
        noFriendModel.setGender(searchVO.getGender());
        noFriendModel.setSchoolName(searchVO.getSchoolName());
        noFriendModel.setPortrait(searchVO.getPortrait());
        noFriendModel.setId(searchVO.getId());
        return noFriendModel;
    }

    public static NoFriendModel getModel(String nonType, FscClassUserVO fscClassUserVO) {
        NoFriendModel noFriendModel = new NoFriendModel();
        noFriendModel.setNonType(nonType);
        noFriendModel.setName(fscClassUserVO.getName());
        noFriendModel.setUserType(fscClassUserVO.getUserType());
        noFriendModel.setGender(fscClassUserVO.getGender());
        noFriendModel.setSchoolName(fscClassUserVO.getSchoolName());
        noFriendModel.setPortrait(fscClassUserVO.getPortrait());
        noFriendModel.setId(fscClassUserVO.getId());
        return noFriendModel;
    }

    public static NoFriendModel getModel(String nonType, FscLinkmanVO fscLinkmanVO) {
        NoFriendModel noFriendModel = new NoFriendModel();
        noFriendModel.setNonType(nonType);
        noFriendModel.setName(fscLinkmanVO.getName());
        noFriendModel.setUserType(fscLinkmanVO.getUserType());
        noFriendModel.setGender(fscLinkmanVO.getGender());
        noFriendModel.setSchoolName(fscLinkmanVO.getSchoolName());
        noFriendModel.setPortrait(fscLinkmanVO.getPortrait());
        noFriendModel.setId(fscLinkmanVO.getId());
        return noFriendModel;
    }

    public String getNonType() {
        return nonType;
    }

    public void setNonType(String nonType) {
        this.nonType = nonType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
