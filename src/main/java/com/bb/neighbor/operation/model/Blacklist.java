/*
 * Records that one party blocked another: fromId blocks toId. Each record has a type string, a
 * deletion flag and creation and last-update times.
 */
package com.bb.neighbor.operation.model;

import com.bb.mongo.model.BasicEntry;
import com.google.code.morphia.annotations.Entity;

/**
 * 黑名单
 */
@Entity(value = "blacklist", noClassnameStored = true)
public class Blacklist extends BasicEntry {

	private static final long serialVersionUID = 1L;

	private int fromId;	// 拉黑人id
	/**
	 * The id of the blocked object; type tells what kind of object it is.
	 */
	private int toId;	// 被拉黑对象id
	private String type;	// 类型
	/**
	 * Marks the record as deleted while the document stays; as an int it reads 0 when never set.
	 */
	private int isDelete;	// 是否删除
	private Long createTime;	// 创建时间
	/**
	 * Stored under the field name lasetUpdateTime, so any query on this field must use that exact
	 * spelling.
	 */
	private Long lasetUpdateTime;	// 最后更新时间

	public int getFromId() {
		return fromId;
	}

	public void setFromId(int fromId) {
		this.fromId = fromId;
	}

	public int getToId() {
		return toId;
	}

	public void setToId(int toId) {
		this.toId = toId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public Long getLasetUpdateTime() {
		return lasetUpdateTime;
	}

	public void setLasetUpdateTime(Long lasetUpdateTime) {
		this.lasetUpdateTime = lasetUpdateTime;
	}
}
