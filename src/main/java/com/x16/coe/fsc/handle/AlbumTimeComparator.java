/*
 * Orders albums by modified date, newest first. Both dates must be non-null, because getTime() on
 * a null date throws a NullPointerException.
 */
package com.x16.coe.fsc.handle;

import com.x16.coe.fsc.vo.FscClassAlbumVO;

import java.util.Comparator;

public class AlbumTimeComparator implements Comparator<FscClassAlbumVO> {

	@Override
	public int compare(FscClassAlbumVO lhs, FscClassAlbumVO rhs) {
		return lhs.getModifiedDate().getTime() < rhs.getModifiedDate().getTime() ? 1 : lhs.getModifiedDate().getTime() == rhs.getModifiedDate().getTime() ? 0 : -1;
	}

}
