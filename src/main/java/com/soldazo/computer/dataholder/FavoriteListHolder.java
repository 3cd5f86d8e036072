package com.soldazo.computer.dataholder;

/**
 * Only the question is set by the one-argument constructor. Answer and favorite stay null until
 * their setters run, and getFavorite returns categoryList.
 */
public class FavoriteListHolder {
	
	private String questionList,categoryList,answersList;


	
	public FavoriteListHolder() {
		
	}
	
	public FavoriteListHolder(String questionList) {
		this.questionList = questionList;
	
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
	
	public String getFavorite() {
		return categoryList;
	}

	public void setFavorite(String categoryList) {
		this.categoryList = categoryList;
	}

}
