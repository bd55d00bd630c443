/*
 * Orders BusInfo records by the natural ascending order of the values getINPUT_DATE returns.
 */
package com.drabenia.tmtrainoa.util;

import com.drabenia.tmtrainoa.entity.BusInfo;

import java.util.Comparator;

public class ComparatorDate implements Comparator<BusInfo> {

	@Override
	public int compare(BusInfo lhs, BusInfo rhs) {
		return lhs.getINPUT_DATE().compareTo(rhs.getINPUT_DATE());
	}

}
