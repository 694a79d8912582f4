/*
 * Row shape for one scheduled run as AutoQuartzJob.execute fills it, with getters and setters
 * only.
 */
package com.brimeza.system.model;

/** 调度日志实体类。 */
public class SysQuartzLogs {

	private Integer id;
	/**
	 * Group and task are copied from the key of the job that ran.
	 */
	private String quartzGroup;
	private String quartzTask;
	/**
	 * Both times are strings from DateUtil.getNowTimeStr, taken before and after the method call.
	 */
	private String startTime;
	private String endTime;
	/**
	 * Holds AutoQuartzJob.STATUS_SUCCESS or STATUS_FAIL; remark gets the error text on failure and
	 * stays unset on success.
	 */
	private String status;
	private String remark;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getQuartzGroup() {
		return quartzGroup;
	}

	public void setQuartzGroup(String quartzGroup) {
		this.quartzGroup = quartzGroup;
	}

	public String getQuartzTask() {
		return quartzTask;
	}

	public void setQuartzTask(String quartzTask) {
		this.quartzTask = quartzTask;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
