package com.bb.neighbor.common;

import java.util.List;

/**
 * One page of a list, as a view shows it. pageIndex starts at 1.
 */
public class Page<T> {

	private int total;

	private int pageSize;

	private int pageIndex;

	private List<T> list;

	public Page(int total, int pageSize, int pageIndex, List<T> list) {
		this.total = total;
		this.pageSize = pageSize;
		this.pageIndex = pageIndex;
		this.list = list;
	}

	public int getTotal() {
		return total;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public List<T> getList() {
		return list;
	}
}
