/*
 * Wraps one image file name so a house can keep a list of its images inside its own document.
 */
package com.bb.neighbor.house.model;

import java.io.Serializable;

/**
 * 出租图片, kept in HouseInfo.houseImgList.
 */
public class HouseImg implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fileName;	// 图片文件名

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
