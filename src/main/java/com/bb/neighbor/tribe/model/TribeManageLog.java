/*
 * Stores one management action on a tribe as a Morphia document in the tribeManageLog collection,
 * with no class-name field saved. It holds the tribe id, the operator's name, a text of what was
 * changed and the time of the action, each read and written by a plain getter and setter.
 */
package com.bb.neighbor.tribe.model;

import com.bb.mongo.model.BasicEntry;
import com.google.code.morphia.annotations.Entity;

/** 部落管理日志 **/
@Entity(value = "tribeManageLog", noClassnameStored = true)
public class TribeManageLog extends BasicEntry {
	private static final long serialVersionUID = 5946390693432679300L;
	// 部落id
	private Integer tribeId;
	// 管理员名字
	private String operatorName;
	// 管理内容
	private String modifyContent;
	// 操作时间
	private Long operateTime;

	public Integer getTribeId() {
		return tribeId;
	}

	public void setTribeId(Integer tribeId) {
		this.tribeId = tribeId;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public String getModifyContent() {
		return modifyContent;
	}

	public void setModifyContent(String modifyContent) {
		this.modifyContent = modifyContent;
	}

	public Long getOperateTime() {
		return operateTime;
	}

	public void setOperateTime(Long operateTime) {
		this.operateTime = operateTime;
	}

}
