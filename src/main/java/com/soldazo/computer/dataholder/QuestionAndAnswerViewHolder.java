/*
 * Holds a question, its answer, option text and an integer Id, which is 0 unless it is set.
 */
package com.soldazo.computer.dataholder;

public class QuestionAndAnswerViewHolder {
	
	private String questionList,answersList,optionList;
	private int Id=0;

	
	public QuestionAndAnswerViewHolder() {
		
	}
	
	/**
	 * Arguments go question, answer, Id, then option, so the option string comes after the int,
	 * unlike the order of the fields.
	 */
	public QuestionAndAnswerViewHolder(String questionList, String answersList,int Id, String optionList) {
		this.questionList = questionList;
		this.answersList = answersList;
		this.Id=Id;
		this.optionList=optionList;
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
	
	public int getId() {
		return Id;
	}

	public void setId(int Id) {
		this.Id = Id;
	}
	
	public String getOption() {
		return optionList;
	}

	public void setOption(String optionList) {
		this.optionList = optionList;
	}

}
