/*
 * Holds a question and its answer as two strings, stored and returned exactly as given. Both stay
 * null when the object is built with the empty constructor.
 */
package com.soldazo.computer.dataholder;

public class FavoriteQuestionAndAnswerViewHolder {
	
	private String questionList,answersList;


	
	public FavoriteQuestionAndAnswerViewHolder() {
		
	}
	
	public FavoriteQuestionAndAnswerViewHolder(String questionList, String answersList) {
		this.questionList = questionList;
		this.answersList= answersList;
	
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
