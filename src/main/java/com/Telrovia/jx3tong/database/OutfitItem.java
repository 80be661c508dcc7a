/*
 * One row of an outfit query result: name, cost and sign fill the row's three texts, and detailId
 * picks the detail that tapping the row opens.
 */
package com.Telrovia.jx3tong.database;

import android.graphics.Bitmap;

public class OutfitItem {
	private String name;
	private String cost;
	private String prop;
	/**
	 * Stays null until setIcon is called.
	 */
	private Bitmap icon = null;
	/**
	 * The OutfitDetail row of this outfit.
	 */
	private int detailId;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getCost() {
		return cost;
	}
	
	public void setCost(String cost) {
		this.cost = cost;
	}
	
	/**
	 * Returns prop, which setProp writes; the row shows it as the sign.
	 */
	public String getSign() {
		return prop;
	}
	
	public void setProp(String prop) {
		this.prop = prop;
	}
	
	public Bitmap getIcon() {
		return icon;
	}
	
	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}
	
	public int getDetailId() {
		return detailId;
	}
	
	public void setDetailId(int detailId) {
		this.detailId = detailId;
	}
}
