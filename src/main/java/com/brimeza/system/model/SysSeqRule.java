/*
 * One part of a sequence's generated value, tied to its sequence by seqId, with getters and
 * setters only.
 */
package com.brimeza.system.model;

/** 序列规则实体类。 */
public class SysSeqRule {

	private Integer id;
	private Integer seqId;
	/**
	 * The tests use "1" for a number padded to ruleLen, "2" for the literal ruleValue and "3" for
	 * ruleValue used as a date pattern.
	 */
	private String ruleType;
	private Integer ruleLen;
	private String ruleValue;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSeqId() {
		return seqId;
	}

	public void setSeqId(Integer seqId) {
		this.seqId = seqId;
	}

	public String getRuleType() {
		return ruleType;
	}

	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}

	public Integer getRuleLen() {
		return ruleLen;
	}

	public void setRuleLen(Integer ruleLen) {
		this.ruleLen = ruleLen;
	}

	public String getRuleValue() {
		return ruleValue;
	}

	public void setRuleValue(String ruleValue) {
		this.ruleValue = ruleValue;
	}

}
