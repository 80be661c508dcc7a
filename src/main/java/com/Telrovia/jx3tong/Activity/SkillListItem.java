package com.Telrovia.jx3tong.Activity;

/**
 * Plain id/name pair for a neigong tab of the skill list. The id stays 0 until setId is called.
 */
class SkillListItem {

	final SkillListActivity activity;
	
	int id;
	String name;

	SkillListItem(SkillListActivity mActivity) {
		this.activity = mActivity;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getName() {
		return this.name;
	}
	
}
