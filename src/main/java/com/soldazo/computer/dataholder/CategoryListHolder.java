/*
 * Holds one category's name, its question count stored as a String, an update status and an id.
 * getName and getCount return the name and the count, and the empty constructor leaves both
 * strings null and both ints 0.
 */
package com.soldazo.computer.dataholder;

public class CategoryListHolder {
	
	private String categoryList,questionCount;
	private int updateStatus,id;


	public CategoryListHolder() {
		
	}
	
	public CategoryListHolder(String categoryList, String questionCount,int updateStatus,int Id) {
		this.categoryList = categoryList;
		this.questionCount = questionCount;
		this.updateStatus= updateStatus;
		this.id= Id;
	}


	public String getName() {
		return categoryList;
	}

	public void setName(String categoryList) {
		this.categoryList = categoryList;
	}

	public String getCount() {
		return questionCount;
	}

	public void setCount(String questionCount) {
		this.questionCount = questionCount;
	}
	
	public int getUpdateStatus() {
		return updateStatus;
	}

	public void setUpdateStatus(int updateStatus) {
		this.updateStatus = updateStatus;
	}
	
	public int getId() {
		return id;
	}

	public void setId(int Id) {
		this.id = Id;
	}

}
