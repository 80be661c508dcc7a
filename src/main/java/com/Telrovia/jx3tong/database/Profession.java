/*
 * One profession row for the profession grid: its id, its name, and an icon that stays null until
 * setIcon is called and that getLogo returns.
 */
package com.Telrovia.jx3tong.database;

import android.graphics.Bitmap;

public class Profession {
	private int id;
	private String name;
	private Bitmap icon = null;
	
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * The profession's icon, shown as its logo in the profession grid.
	 */
	public Bitmap getLogo() {
		return icon;
	}
	
	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}
}
