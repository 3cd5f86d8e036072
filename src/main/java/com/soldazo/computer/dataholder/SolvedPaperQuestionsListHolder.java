/*
 * Wraps one question string for a solved-paper list, stored and returned as given and null after
 * the empty constructor.
 */
package com.soldazo.computer.dataholder;

public class SolvedPaperQuestionsListHolder {
	
	private String questionList;


	
	public SolvedPaperQuestionsListHolder() {
		
	}
	
	public SolvedPaperQuestionsListHolder(String questionList) {
		this.questionList = questionList;
	
	}


	public String getQuestion() {
		return questionList;
	}

	public void setQuestion(String questionList) {
		this.questionList = questionList;
	}


}
