/*
 * Orders albums by file name using the collator for the Chinese locale, so names sort by that
 * locale's collation rules rather than by raw character codes.
 */
package com.x16.coe.fsc.handle;

import com.x16.coe.fsc.vo.FscClassAlbumVO;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class AlbumNameComparator implements Comparator<FscClassAlbumVO> {

	@Override
	public int compare(FscClassAlbumVO lhs, FscClassAlbumVO rhs) {
		Comparator cmp = Collator.getInstance(Locale.CHINA);
		return cmp.compare(lhs.getFileName(), rhs.getFileName());
	}
}
