/*
 * Wraps a single question string, which is null after the empty constructor until setQuestion
 * runs.
 */
package com.soldazo.computer.dataholder;

public class CurrentAffairsQuestionsListHolder {
	
	private String questionList;


	
	public CurrentAffairsQuestionsListHolder() {
		
	}
	
	public CurrentAffairsQuestionsListHolder(String questionList) {
		this.questionList = questionList;
	
	}


	public String getQuestion() {
		return questionList;
	}

	public void setQuestion(String questionList) {
		this.questionList = questionList;
	}


}
