package com.soldazo.computer.dataholder;

/**
 * Paper type row: its label, the paper header Type it belongs to, and the QuestionType that keys
 * its questions. getQuestion returns the label.
 */
public class SolvedQuestionPaperTypeHolder {
	private String monthsList;
	private int type, questionType;

	public SolvedQuestionPaperTypeHolder(String monthsList, int type, int questionType) {
		this.monthsList = monthsList;
		this.type = type;
		this.questionType = questionType;
	}

	public String getQuestion() {
		return monthsList;
	}

	public int getQuestionType() {
		return questionType;
	}
}
