/*
 * Holds the question, answer and option text for one solved-paper item as three separate strings.
 * Each is returned exactly as set, and the empty constructor leaves all three null until
 * setQuestion, setAnswer and setOption run.
 */
package com.soldazo.computer.dataholder;

public class SolvedPaperQuestionAndAnswerViewHolder {
	
	private String questionList,answersList,optionList;


	
	public SolvedPaperQuestionAndAnswerViewHolder() {
		
	}
	
	public SolvedPaperQuestionAndAnswerViewHolder(String questionList, String answersList, String optionList) {
		this.questionList = questionList;
		this.answersList = answersList;
		this.optionList = optionList;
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

	public String getOption() {
		return optionList;
	}

	public void setOption(String optionList) {
		this.optionList = optionList;
	}

}
