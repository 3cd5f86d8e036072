/*
 * Holds a question and answer pair of strings, stored and returned as given; after the empty
 * constructor both are null until their setters run.
 */
package com.soldazo.computer.dataholder;

public class IndiaGKNotes3ListHolder {
	
	private String questionList,answersList;


	
	public IndiaGKNotes3ListHolder() {
		
	}
	
	public IndiaGKNotes3ListHolder(String questionList, String answersList) {
		this.questionList = questionList;
		this.answersList = answersList;
	
	}


	public String getQuestion() {
		return questionList;
	}

	public void setQuestion(String questionList) {
		this.questionList = questionList;
	}

	public String getAnswer() {
		return answersList;
	}

	public void setAnswer(String answersList) {
		this.answersList = answersList;
	}

}
