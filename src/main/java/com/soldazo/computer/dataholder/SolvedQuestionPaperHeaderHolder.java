/*
 * Holds a header's display string plus two integers, type and update. getQuestion returns the
 * string held in monthsList, and the empty constructor leaves that string null and both ints 0.
 */
package com.soldazo.computer.dataholder;

public class SolvedQuestionPaperHeaderHolder {
	
	private String monthsList;
	private int type,update;

	
	public SolvedQuestionPaperHeaderHolder() {
		
	}
	
	public SolvedQuestionPaperHeaderHolder(String monthsList, int type, int update) {
		this.monthsList = monthsList;
		this.type = type;
		this.update = update;
	}


	public String getQuestion() {
		return monthsList;
	}

	public void setQuestion(String monthsList) {
		this.monthsList = monthsList;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getUpdate() {
		return update;
	}

	public void setUpdate(int update) {
		this.update = update;
	}

}
