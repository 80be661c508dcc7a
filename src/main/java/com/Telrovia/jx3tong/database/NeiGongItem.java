/*
 * Holds one NeiGong row as DBManager.getNeiGongs builds it: a name, a title, content text and an
 * optional icon.
 */
package com.Telrovia.jx3tong.database;

import android.graphics.Bitmap;

public class NeiGongItem {
	private String name;
	/**
	 * Stays null when getNeiGongs could not read or decode the icon blob, so callers of getIcon
	 * must handle a null value.
	 */
	private Bitmap icon = null;
	private String title;
	private String content;
	
	
	public String getName() {
		return name;
	}
	
	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public Bitmap getIcon() {
		return icon;
	}
}
