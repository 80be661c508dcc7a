/*
 * Collects the skills of one taolu in an untyped list.
 */
package com.Telrovia.jx3tong.database;

import java.util.ArrayList;

/**
 * One taolu of skills.
 */
public class SkillGroup {
	private int id;
	private String name;
	private ArrayList skills = new ArrayList();
	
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
	 * Returns the list itself rather than a copy, so a caller fills the group by adding to it; the
	 * list starts empty and is never null.
	 */
	public ArrayList getSkills() {
		return skills;
	}
}
