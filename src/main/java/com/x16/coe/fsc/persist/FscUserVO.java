/*
 * Data holder for a user, extending FscVO, with account, contact, login, storage and membership
 * fields. It also nests the user's school, system config, function switches and one role object
 * per role: teacher, parents and dean. isTeacher, isParents and isDean read userType alone, not
 * the nested role objects. Every setter stores the value as given, so nested objects, lists and
 * arrays are shared with the caller.
 */
package com.x16.coe.fsc.persist;

import com.x16.coe.fsc.mina.code.Constants;

import java.util.Date;
import java.util.List;

/**
 * A user: the signed-in one (kept in user.ser with its school, config, functions and role) or one from a list.
 */
public class FscUserVO extends FscVO {

	private Long id;
	private Long schoolId;
	private String uuid;
	private String username;
	private String portrait;
	private String password;
	/**
	 * Boxed flags and numbers such as this one may be null when the source did not set them.
	 */
	private Integer isTourist;
	private String name;
	/**
	 * Read by isTeacher, isParents and isDean; the other fields do not affect those checks.
	 */
	private Integer userType;
	private Long phaseId;
	private Integer gender;
	private String mobile;
	private String address;
	private String email;
	private String token;
	private String rcToken;
	private String schoolName;
	private Integer hasInitPwd;
	private String bucketDomain;
	private String uptoken;
	private Integer groupStatus;
	private Integer isMember;
	/**
	 * Stored as given; a later change to the Date object changes this user.
	 */
	private Date deadline;
	private Long diskCap;
	private Integer isUserCharge;
	private String code;
	private String qqUid;
	private String wxUid;
	private Integer dataStatus;
	/**
	 * Read by UserPinyinComparator; null or empty sorts as "#", after every letter.
	 */
	private String sortLetters;
	/**
	 * Raw bytes, stored as the same array that was passed in.
	 */
	private byte[] qrCode;
	/**
	 * Nested objects may each be null; only the getters reach them.
	 */
	private FscSchoolVO schoolVO;
	private FscSystemConfigVO systemConfigVO;
	/**
	 * The list passed to the setter is kept as it is, not copied.
	 */
	private List<FscFuncCtrlVO> funcCtrlVOList;
	/**
	 * Three role objects, any of which may be null; the role checks below do not read them.
	 */
	private FscTeacherVO teacherVO;
	private FscParentsVO parentsVO;
	private FscDeanVO deanVO;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(Long schoolId) {
		this.schoolId = schoolId;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getIsTourist() {
		return isTourist;
	}

	public void setIsTourist(Integer isTourist) {
		this.isTourist = isTourist;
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

	public Long getPhaseId() {
		return phaseId;
	}

	public void setPhaseId(Long phaseId) {
		this.phaseId = phaseId;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getRcToken() {
		return rcToken;
	}

	public void setRcToken(String rcToken) {
		this.rcToken = rcToken;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public Integer getHasInitPwd() {
		return hasInitPwd;
	}

	public void setHasInitPwd(Integer hasInitPwd) {
		this.hasInitPwd = hasInitPwd;
	}

	public String getBucketDomain() {
		return bucketDomain;
	}

	public void setBucketDomain(String bucketDomain) {
		this.bucketDomain = bucketDomain;
	}

	public String getUptoken() {
		return uptoken;
	}

	public void setUptoken(String uptoken) {
		this.uptoken = uptoken;
	}

	public Integer getGroupStatus() {
		return groupStatus;
	}

	public void setGroupStatus(Integer groupStatus) {
		this.groupStatus = groupStatus;
	}

	public Integer getIsMember() {
		return isMember;
	}

	public void setIsMember(Integer isMember) {
		this.isMember = isMember;
	}

	public Date getDeadline() {
		return deadline;
	}

	public void setDeadline(Date deadline) {
		this.deadline = deadline;
	}

	public Long getDiskCap() {
		return diskCap;
	}

	public void setDiskCap(Long diskCap) {
		this.diskCap = diskCap;
	}

	public Integer getIsUserCharge() {
		return isUserCharge;
	}

	public void setIsUserCharge(Integer isUserCharge) {
		this.isUserCharge = isUserCharge;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getQqUid() {
		return qqUid;
	}

	public void setQqUid(String qqUid) {
		this.qqUid = qqUid;
	}

	public String getWxUid() {
		return wxUid;
	}

	public void setWxUid(String wxUid) {
		this.wxUid = wxUid;
	}

	public Integer getDataStatus() {
		return dataStatus;
	}

	public void setDataStatus(Integer dataStatus) {
		this.dataStatus = dataStatus;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public byte[] getQrCode() {
		return qrCode;
	}

	/**
	 * Keeps the caller's array, so later writes to it show here.
	 */
	public void setQrCode(byte[] qrCode) {
		this.qrCode = qrCode;
	}

	public FscSchoolVO getSchoolVO() {
		return schoolVO;
	}

	public void setSchoolVO(FscSchoolVO schoolVO) {
		this.schoolVO = schoolVO;
	}

	public FscSystemConfigVO getSystemConfigVO() {
		return systemConfigVO;
	}

	public void setSystemConfigVO(FscSystemConfigVO systemConfigVO) {
		this.systemConfigVO = systemConfigVO;
	}

	public List<FscFuncCtrlVO> getFuncCtrlVOList() {
		return funcCtrlVOList;
	}

	/**
	 * Keeps the caller's list, so items added or removed later show here.
	 */
	public void setFuncCtrlVOList(List<FscFuncCtrlVO> funcCtrlVOList) {
		this.funcCtrlVOList = funcCtrlVOList;
	}

	public FscTeacherVO getTeacherVO() {
		return teacherVO;
	}

	public void setTeacherVO(FscTeacherVO teacherVO) {
		this.teacherVO = teacherVO;
	}

	public FscParentsVO getParentsVO() {
		return parentsVO;
	}

	public void setParentsVO(FscParentsVO parentsVO) {
		this.parentsVO = parentsVO;
	}

	public FscDeanVO getDeanVO() {
		return deanVO;
	}

	public void setDeanVO(FscDeanVO deanVO) {
		this.deanVO = deanVO;
	}

	/**
	 * The roles follow from userType, so they hold before the role VO is set.
	 */
	public boolean isTeacher() {
		// Calling equals on the constant makes a null userType return false instead of throwing.
		return Constants.USER_TYPE_TEACHER.equals(userType);
	}

	/**
	 * Same check as isTeacher, against the parent user type.
	 */
	public boolean isParents() {
		return Constants.USER_TYPE_PARENT.equals(userType);
	}

	/**
	 * Same check again, against the dean user type.
	 */
	public boolean isDean() {
		return Constants.USER_TYPE_DEAN.equals(userType);
	}

}
