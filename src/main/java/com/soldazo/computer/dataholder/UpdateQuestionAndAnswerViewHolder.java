/*
 * Holds one question row: an id, the question, answer and option text, and the ints fav, Type and
 * IntAns, with every int starting at 0. The getters for the strings are plural (getQuestions,
 * getAnswers, getOptions), while their setters are singular.
 */
package com.soldazo.computer.dataholder;

public class UpdateQuestionAndAnswerViewHolder {
	
	private String questionList,answersList,optionList;
	private int Id=0,Type=0,fav=0,IntAns=0;

	
	public UpdateQuestionAndAnswerViewHolder() {
		
	}
	
	/**
	 * The argument order is Id, question, answer, fav, option, Type, IntAns, so strings and ints
	 * alternate and must be passed in exactly this order.
	 */
	public UpdateQuestionAndAnswerViewHolder(int Id,String questionList, String answersList,int fav,String optionList,int Type,int IntAns) {
		this.questionList = questionList;
		this.answersList = answersList;
		this.Id=Id;
		this.optionList=optionList;
		this.fav=fav;
		this.Type=Type;
		this.IntAns=IntAns;
	}


	public String getQuestions() {
		return questionList;
	}

	public void setQuestion(String questionList) {
		this.questionList = questionList;
	}

	public String getAnswers() {
		return answersList;
	}

	public void setAnswer(String answersList) {
		this.answersList = answersList;
	}
	
	public int getId() {
		return Id;
	}

	public void setFavorite(int fav) {
		this.fav = fav;
	}
	public int getFavorite() {
		return fav;
	}
	public void setId(int Id) {
		this.Id = Id;
	}
	
	public int getType() {
		return Type;
	}

	public void setType(int Type) {
		this.Type = Type;
	}
	
	public int getIntAns() {
		return IntAns;
	}

	public void setIntAns(int IntAns) {
		this.IntAns = IntAns;
	}
	
	public String getOptions() {
		return optionList;
	}

	public void setOption(String optionList) {
		this.optionList = optionList;
	}

}
