package com.soldazo.computer.dataholder;

/**
 * Question, answer and option text plus an integer answer IntAns and the row Id. With the empty
 * constructor the strings start null and the ints 0.
 */
public class CurrentAffairsQuestionAndAnswerViewHolder {
	
	private String questionList,answersList,optionList;
	private int IntAns;
	private int Id=0;

	
	public CurrentAffairsQuestionAndAnswerViewHolder() {
		
	}
	
	public CurrentAffairsQuestionAndAnswerViewHolder(String questionList, String answersList, String optionList,int IntAns,int Id) {
		this.questionList = questionList;
		this.answersList = answersList;
		this.optionList = optionList;
		this.IntAns=IntAns;
		this.Id=Id;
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
	
	public int getIntAns() {
		return IntAns;
	}

	public void setIntAns(int IntAns) {
		this.IntAns = IntAns;
	}

	public int getId() {
		return Id;
	}

}
