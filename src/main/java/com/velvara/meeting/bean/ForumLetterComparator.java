/*
 * Orders ForumContactBean entries by their upper-cased pinyin, placing an entry whose letter
 * contains "#" after the others.
 */
package com.velvara.meeting.bean;

import java.util.Comparator;

public class ForumLetterComparator implements Comparator<ForumContactBean> {

	@Override
	public int compare(ForumContactBean o1, ForumContactBean o2) {
		// A null on either side compares as equal instead of reaching the getters.
		if (o1 == null || o2 == null) {
			return 0;
		}
		// 拼音为#号的排在其他字符后边
		if (o1.getLetter().contains("#") && !o2.getLetter().contains("#")) {
			return 1;
		} else if (o2.getLetter().contains("#") && !o1.getLetter().contains("#")) {
			return -1;
		} else {
			// Plain String comparison by char code, e.g. "LI" sorts before "WANG".
			return o1.getPinyin().compareTo(o2.getPinyin());
		}
	}
}
