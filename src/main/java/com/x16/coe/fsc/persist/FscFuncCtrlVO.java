/*
 * Data holder tying one function code to one school, with a separate status for Android and for
 * iOS.
 */
package com.x16.coe.fsc.persist;

/**
 * Whether a function is switched on for the school, per platform (1 = on).
 */
public class FscFuncCtrlVO extends FscVO {

	private Long schoolId;
	private String funcCode;
	/**
	 * Boxed, so a status can be null; null is not 1 and so does not mean on.
	 */
	private Integer androidStatus;
	private Integer iosStatus;

	public Long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(Long schoolId) {
		this.schoolId = schoolId;
	}

	public String getFuncCode() {
		return funcCode;
	}

	public void setFuncCode(String funcCode) {
		this.funcCode = funcCode;
	}

	public Integer getAndroidStatus() {
		return androidStatus;
	}

	public void setAndroidStatus(Integer androidStatus) {
		this.androidStatus = androidStatus;
	}

	public Integer getIosStatus() {
		return iosStatus;
	}

	public void setIosStatus(Integer iosStatus) {
		this.iosStatus = iosStatus;
	}

}
