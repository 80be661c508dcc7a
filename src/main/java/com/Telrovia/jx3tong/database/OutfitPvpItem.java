/*
 * Adds the side prefix, which a result row joins to the name with '·', so prefix 铁血 and name 战盔
 * show as 铁血·战盔.
 */
package com.Telrovia.jx3tong.database;

/**
 * A PVP outfit: an OutfitItem whose name follows a first name (the prefix) of the chosen zhenying.
 */
public class OutfitPvpItem extends OutfitItem {
	private String firstName;
	
	public String getPrefix() {
		return firstName;
	}
	
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
}
