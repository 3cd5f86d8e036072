/*
 * Pairs a display string with an integer type; getQuestion and setQuestion read and write the
 * string held in monthsList, which is null after the empty constructor.
 */
package com.soldazo.computer.dataholder;

public class CurrentAffairsMonthsListHolder {
	
	private String monthsList;
	private int type;


	
	public CurrentAffairsMonthsListHolder() {
		
	}
	
	public CurrentAffairsMonthsListHolder(String monthsList, int type) {
		this.monthsList = monthsList;
		this.type = type;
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

}
