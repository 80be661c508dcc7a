/*
 * One formation of a profession: the screen shows its name, the neigong it belongs to and its
 * effect text. The icon stays null until setIcon is called, and all other fields are stored and
 * returned unchanged.
 */
package com.Telrovia.jx3tong.database;

import android.graphics.Bitmap;

public class ZhenFa {
	private String name;
	private Bitmap icon = null;
	private String neiGong;
	private String content;
	private int zhiYeId;
	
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
	
	public String getNeiGong() {
		return neiGong;
	}
	
	public void setNeiGong(String neiGong) {
		this.neiGong = neiGong;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setZhiYeId(int zhiYeId) {
		this.zhiYeId = zhiYeId;
	}
}
