/*
 * Holds one skill's fields for the skill list and the skill detail screen; every getter returns
 * its stored field unchanged, several under a name other than their setter's.
 */
package com.Telrovia.jx3tong.database;

import android.graphics.Bitmap;

/**
 * One Skill row. The taolu is the skill's group, and the neigong id is its tab.
 */
public class Skill {
	private int id;
	private String name;
	private Bitmap icon = null;
	/**
	 * Skills that share a taoluId fall into one group; getGroupId returns this id and getGroupName
	 * the group's name.
	 */
	private int taoluId;
	private String taoluName;
	/**
	 * Decides which neigong tab the skill belongs to; while another neigong's tab is chosen, a
	 * non-base skill of this neigong is greyed.
	 */
	private int neigongId;
	private String neiGong;
	/**
	 * True for a skill of the base neigong: it makes no tab and is never greyed.
	 */
	private boolean base = false;
	private String distance;
	private String expand;
	private String wuQi;
	private String singTime;
	private String cdTime;
	/**
	 * Null hides both the stance value and its label on the detail screen.
	 */
	private String ziTai;
	private String verse;
	private String content;
	private String tip;
	/**
	 * Null makes the detail screen show a no-miji placeholder instead.
	 */
	private String miji;
	
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Writes name, which getName reads.
	 */
	public void setSkillName(String name) {
		this.name = name;
	}
	
	public Bitmap getIcon() {
		return icon;
	}
	
	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}
	
	public int getGroupId() {
		return taoluId;
	}
	
	public void setTaoluId(int taoluId) {
		this.taoluId = taoluId;
	}
	
	public String getGroupName() {
		return taoluName;
	}
	
	public void setTaoluName(String taoluName) {
		this.taoluName = taoluName;
	}
	
	public int getNeigongId() {
		return neigongId;
	}
	
	public void setNeigongId(int neigongId) {
		this.neigongId = neigongId;
	}
	
	public String getNeigong() {
		return neiGong;
	}
	
	public void setNeiGong(String neiGong) {
		this.neiGong = neiGong;
	}
	
	public boolean isBase() {
		return base;
	}
	
	public void setBase(boolean base) {
		this.base = base;
	}
	
	public String getDistance() {
		return distance;
	}
	
	public void setDistance(String distance) {
		this.distance = distance;
	}
	
	public String getExpand() {
		return expand;
	}
	
	public void setExpand(String expand) {
		this.expand = expand;
	}
	
	/**
	 * Returns wuQi, which setWuQi writes.
	 */
	public String getWeapon() {
		return wuQi;
	}
	
	public void setWuQi(String wuQi) {
		this.wuQi = wuQi;
	}
	
	public String getSingTime() {
		return singTime;
	}
	
	public void setSingTime(String singTime) {
		this.singTime = singTime;
	}
	
	public String getCdTime() {
		return cdTime;
	}
	
	public void setCdTime(String cdTime) {
		this.cdTime = cdTime;
	}
	
	public String getZiTai() {
		return ziTai;
	}
	
	public void setZiTai(String ziTai) {
		this.ziTai = ziTai;
	}
	
	public String getVerse() {
		return verse;
	}
	
	public void setVerse(String verse) {
		this.verse = verse;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public String getTip() {
		return tip;
	}
	
	public void setTip(String tip) {
		this.tip = tip;
	}
	
	public String getMiji() {
		return miji;
	}
	
	public void setMiji(String miji) {
		this.miji = miji;
	}
}
