/*
 * Value object for one timetable row: a Long subject value for each of the seven weekdays at one
 * time and period, scoped by year, semester, class and school. A full week's grid for a class is
 * therefore several rows that differ in time or period. Every field is boxed, so any of them reads
 * as null until set, and callers that unbox must check first.
 */
package com.x16.coe.fsc.persist;

public class FscTimetableVO extends FscVO {

    /**
     * year is a Long while semester is an Integer; neither value is range-checked here.
     */
    private Long year;

    private Integer semester;

    private Long classId;

    /**
     * time and period are separate Integer codes whose meaning is not defined in this class.
     */
    private Integer time;

    private Integer period;

    private Long schoolId;

    /**
     * One field per weekday from Monday to Sunday; a null means no subject value was set for that
     * day.
     */
    private Long monSubject;

    private Long tueSubject;

    private Long wedSubject;

    private Long thuSubject;

    private Long friSubject;

    private Long satSubject;

    private Long sunSubject;

    public Long getYear() {
        return year;
    }

    public void setYear(Long year) {
        this.year = year;
    }

    public Integer getSemester() {
        return semester;
    }

    public void setSemester(Integer semester) {
        this.semester = semester;
    }

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public Long getMonSubject() {
        return monSubject;
    }

    public void setMonSubject(Long monSubject) {
        this.monSubject = monSubject;
    }

    public Long getTueSubject() {
        return tueSubject;
    }

    public void setTueSubject(Long tueSubject) {
        this.tueSubject = tueSubject;
    }

    public Long getWedSubject() {
        return wedSubject;
    }

    public void setWedSubject(Long wedSubject) {
        this.wedSubject = wedSubject;
    }

    public Long getThuSubject() {
        return thuSubject;
    }

    public void setThuSubject(Long thuSubject) {
        this.thuSubject = thuSubject;
    }

    public Long getFriSubject() {
        return friSubject;
    }

    public void setFriSubject(Long friSubject) {
        this.friSubject = friSubject;
    }

    public Long getSatSubject() {
        return satSubject;
    }

    public void setSatSubject(Long satSubject) {
        this.satSubject = satSubject;
    }

    public Long getSunSubject() {
        return sunSubject;
    }

    public void setSunSubject(Long sunSubject) {
        this.sunSubject = sunSubject;
    }
}
