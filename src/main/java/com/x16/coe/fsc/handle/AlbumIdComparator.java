/*
 * Orders albums by id in descending order; an album with a null id sorts before any album with an
 * id, and two null ids compare equal.
 */
package com.x16.coe.fsc.handle;

import com.x16.coe.fsc.vo.FscClassAlbumVO;

import java.util.Comparator;

public class AlbumIdComparator implements Comparator<FscClassAlbumVO> {

	@Override
	public int compare(FscClassAlbumVO lhs, FscClassAlbumVO rhs) {
		int i = rhs.getId() == null ? 0 : -1;
		if (lhs.getId() != null) {
			if (rhs.getId() == null) {
				i = 1;
			} else if (lhs.getId() < rhs.getId()) {
				i = 1;
			} else if (lhs.getId().equals(rhs.getId())) {
				i = 0;
			}
		}
		return i;
	}
}
