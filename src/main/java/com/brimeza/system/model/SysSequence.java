/*
 * Plain data holder for a sequence definition and its counter; its parts are the SysSeqRule rows
 * whose seqId is this id.
 */
package com.brimeza.system.model;

/** 序列实体类。 */
public class SysSequence {

	private Integer id;
	private String seqCode;
	private String seqName;
	/**
	 * Last value drawn: saveSeq turns null into 0 and each drawn value raises it by one, so three
	 * draws leave 3.
	 */
	private Integer currentValue;
	/**
	 * restSeqByRestType zeroes only the rows whose type it is given; in the tests the dayRest job
	 * clears type '3' rows and leaves type '2'.
	 */
	private String restType;
	/**
	 * saveSeq takes this from the session user on the first save and keeps it on later saves,
	 * while lastUpdateUser takes the user of the resave.
	 */
	private Integer createUser;
	private String createTime;
	private Integer lastUpdateUser;
	private String lastUpdateTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getSeqCode() {
		return seqCode;
	}

	public void setSeqCode(String seqCode) {
		this.seqCode = seqCode;
	}

	public String getSeqName() {
		return seqName;
	}

	public void setSeqName(String seqName) {
		this.seqName = seqName;
	}

	public Integer getCurrentValue() {
		return currentValue;
	}

	public void setCurrentValue(Integer currentValue) {
		this.currentValue = currentValue;
	}

	public String getRestType() {
		return restType;
	}

	public void setRestType(String restType) {
		this.restType = restType;
	}

	public Integer getCreateUser() {
		return createUser;
	}

	public void setCreateUser(Integer createUser) {
		this.createUser = createUser;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Integer getLastUpdateUser() {
		return lastUpdateUser;
	}

	public void setLastUpdateUser(Integer lastUpdateUser) {
		this.lastUpdateUser = lastUpdateUser;
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

}
