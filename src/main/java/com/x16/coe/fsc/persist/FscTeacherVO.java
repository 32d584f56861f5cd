/*
 * User value object extended with a list of classes, stored and returned as given.
 */
package com.x16.coe.fsc.persist;

import java.util.List;

public class FscTeacherVO extends FscUserVO {

	private List<FscClassVO> classList;

	public List<FscClassVO> getClassList() {
		return classList;
	}

	public void setClassList(List<FscClassVO> classList) {
		this.classList = classList;
	}
}
