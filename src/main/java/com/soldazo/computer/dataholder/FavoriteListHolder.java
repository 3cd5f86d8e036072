package com.soldazo.computer.dataholder;

/**
 * Only the question is set by the one-argument constructor. Answer and favorite stay null until
 * their setters run.
 */
public class FavoriteListHolder {
	
	private String questionList,favorite,answersList;


	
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
		return favorite;
	}

	public void setFavorite(String favorite) {
		this.favorite = favorite;
	}

}
