/*
 * Id and name pair; AppVersion.toNameList turns a list of them into spinner labels, and getIdAt
 * maps a chosen position back to an id.
 */
package com.Telrovia.jx3tong.database;

/**
 * Plain id and name pair; DBManager also fills it with buwei, zhenying and profession rows.
 */
public class PinZhi {
	private int id;
	private String name;
	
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
}
