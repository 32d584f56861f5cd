/*
 * User value object for a parent that adds its own user id, a mobile status code and lists of
 * linked students and classes, all held as plain mutable fields.
 */
package com.x16.coe.fsc.persist;

import java.util.List;

public class FscParentsVO extends FscUserVO {

    /**
     * Boxed types mean each field reads as null until it is set.
     */
    private Long userId;
    private Integer mobileStatus;
    /**
     * Both lists are stored and returned as the given references, with no copying here.
     */
    private List<FscStudentVO> studentList;
    private List<FscClassVO> classList;

    public void setUserId(Long value) {
        this.userId = value;
    }

    public Long getUserId() {
        return userId;
    }

    public Integer getMobileStatus() {
        return mobileStatus;
    }

    public void setMobileStatus(Integer mobileStatus) {
        this.mobileStatus = mobileStatus;
    }

    public List<FscStudentVO> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<FscStudentVO> studentList) {
        this.studentList = studentList;
    }

    public List<FscClassVO> getClassList() {
        return classList;
    }

    public void setClassList(List<FscClassVO> classList) {
        this.classList = classList;
    }
}
