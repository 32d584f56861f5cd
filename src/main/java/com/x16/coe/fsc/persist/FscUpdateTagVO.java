/*
 * Value object that pairs a school id with a subject date stamp.
 */
package com.x16.coe.fsc.persist;

import java.util.Date;

public class FscUpdateTagVO extends FscVO {

    private Long schoolId;

    /**
     * java.util.Date is mutable, and the same object is both stored and returned.
     */
    private Date subjectDate;

    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public Date getSubjectDate() {
        return subjectDate;
    }

    public void setSubjectDate(Date subjectDate) {
        this.subjectDate = subjectDate;
    }
}
