/*
 * Plain holder of one qixue's text, icon and flags; nothing is derived, and every getter returns
 * its stored field, some under a name other than their setter's.
 */
package com.Telrovia.jx3tong.database;

import android.graphics.Bitmap;

/**
 * One Qixue row. Its neigong id and name are the tab it falls in; its layer is its group.
 */
public class QiXueSkill {
	private int id;
	/**
	 * Layers are 1-based: the qixue list makes one group for each layer from 1 to 10, puts layer n
	 * in its nth group, and hides groups that stay empty.
	 */
	private int layer;
	private String name;
	private Bitmap icon = null;
	private String content;
	private String tip;
	/**
	 * True marks an active qixue, shown with its timings and a miji button; false marks a passive
	 * one, which shows the passive marker and hides both.
	 */
	private boolean state;
	private String cdTime;
	private String singTime;
	private String expend;
	private String distance;
	private String miji;
	private String neiGong;
	private int neigongId;
	
	public void setId(int id) {
		this.id = id;
	}
	
	public int getLayer() {
		return layer;
	}
	
	public void setLayer(int layer) {
		this.layer = layer;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public Bitmap getIcon() {
		return icon;
	}
	
	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}
	
	/**
	 * Returns content, which setContent writes.
	 */
	public String getDescription() {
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
	
	public boolean isActive() {
		return state;
	}
	
	public void setState(boolean state) {
		this.state = state;
	}
	
	public String getCdTime() {
		return cdTime;
	}
	
	public void setCdTime(String cdTime) {
		this.cdTime = cdTime;
	}
	
	public String getSingTime() {
		return singTime;
	}
	
	public void setSingTime(String singTime) {
		this.singTime = singTime;
	}
	
	public String getExpend() {
		return expend;
	}
	
	public void setExpend(String expend) {
		this.expend = expend;
	}
	
	public String getDistance() {
		return distance;
	}
	
	public void setDistance(String distance) {
		this.distance = distance;
	}
	
	/**
	 * Returns miji, the text that the miji dialog shows.
	 */
	public String getMijiContent() {
		return miji;
	}
	
	public void setMiji(String miji) {
		this.miji = miji;
	}
	
	/**
	 * Returns neiGong, the neigong name that titles the qixue's tab.
	 */
	public String getTitle() {
		return neiGong;
	}
	
	public void setNeiGong(String neiGong) {
		this.neiGong = neiGong;
	}
	
	public int getNeigongId() {
		return neigongId;
	}
	
	public void setNeigongId(int neigongId) {
		this.neigongId = neigongId;
	}
}
