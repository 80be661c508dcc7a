/*
 * Holds the text fields of one outfit detail as plain strings, with no parsing of its own.
 * OutfitDetailDialog reads it: the tests show it splitting name and suit list on '|' to pick a
 * side, prefixing suit entries for a PVP outfit, and hiding fields that are empty.
 */
package com.Telrovia.jx3tong.database;

/**
 * One OutfitDetail row. Name and suit list may hold "a|b" values, one side per zhenying.
 */
public class OutfitDetail {
	private String name;
	private String base;
	private String addition;
	private String special;
	private String hole;
	/**
	 * Suit entries separated by line breaks; a PVE list such as 青云冠\r\n青云衣\r\n青云带 is shown as
	 * stored.
	 */
	private String taozList;
	private String taozSx;
	private String pinZhi;
	private String score;
	private String tjAndHq;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getBase() {
		return base;
	}
	
	public void setBase(String base) {
		this.base = base;
	}
	
	public String getAddition() {
		return addition;
	}
	
	public void setAddition(String addition) {
		this.addition = addition;
	}
	
	public String getSpecial() {
		return special;
	}
	
	public void setSpecial(String special) {
		this.special = special;
	}
	
	public String getHole() {
		return hole;
	}
	
	public void setHole(String hole) {
		this.hole = hole;
	}
	
	public String getTaozList() {
		return taozList;
	}
	
	public void setTaozList(String taozList) {
		this.taozList = taozList;
	}
	
	/**
	 * Returns taozSx, the field that setTaozSx writes.
	 */
	public String getTaozAttribute() {
		return taozSx;
	}
	
	public void setTaozSx(String taozSx) {
		this.taozSx = taozSx;
	}
	
	public String getPinzhi() {
		return pinZhi;
	}
	
	public void setPinZhi(String pinZhi) {
		this.pinZhi = pinZhi;
	}
	
	public String getScore() {
		return score;
	}
	
	public void setScore(String score) {
		this.score = score;
	}
	
	public String getTjAndHq() {
		return tjAndHq;
	}
	
	public void setTjAndHq(String tjAndHq) {
		this.tjAndHq = tjAndHq;
	}
}
