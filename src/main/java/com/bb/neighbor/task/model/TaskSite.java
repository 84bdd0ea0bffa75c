/*
 * Morphia entity stored in the "task" collection with no class name field; each record is one
 * target URL with a name, a completion flag, a last-run time and page counters, and
 * TaskHome.addTask fills the first four when it creates records.
 */
package com.bb.neighbor.task.model;

import com.bb.mongo.model.BasicEntry;
import com.google.code.morphia.annotations.Entity;

@Entity(value = "task", noClassnameStored = true)
public class TaskSite extends BasicEntry{


	private static final long serialVersionUID = 1L;
	/**
	 * 任务的名字
	 */
	private String name;
	/**
	 * 最后一次执行的时间
	 */
	private Long lastExecuteTime;
	/**
	 * 是否完成 0未完成 1完成
	 */
	private Integer isComplete;
	/*
	 * 目标的url
	 */
	private String targetUrl;
	/**
	 * 是 最近页
	 */
	private Integer latest;
	/**
	 * 总共页数
	 */
	private Integer totalPages;
	

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getLastExecuteTime() {
		return lastExecuteTime;
	}

	/**
	 * TaskHome.addTask stores System.currentTimeMillis() here, so the value is epoch milliseconds.
	 */
	public void setLastExecuteTime(Long lastExecuteTime) {
		this.lastExecuteTime = lastExecuteTime;
	}

	public Integer getIsComplete() {
		return isComplete;
	}

	public void setIsComplete(Integer isComplete) {
		this.isComplete = isComplete;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	/**
	 * addTask sets this to the base URL followed by a page number.
	 */
	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
	/**
	 * Morphia needs this no-argument constructor to build entities when it reads them back from
	 * the database.
	 */
	public TaskSite(){}
	/**
	 * Sets only the name; addTask fills the remaining fields afterwards.
	 */
	public TaskSite(String name){
		this.name = name;
	}
	public Integer getLatest() {
		return latest;
	}
	public void setLatest(Integer latest) {
		this.latest = latest;
	}
	public Integer getTotalPages() {
		return totalPages;
	}
	public void setTotalPages(Integer totalPages) {
		this.totalPages = totalPages;
	}
	

}
