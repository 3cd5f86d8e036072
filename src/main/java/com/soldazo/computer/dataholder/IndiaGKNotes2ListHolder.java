/*
 * Pairs a question string with an integer notes2ID, read back through getQuestion and getNotes2ID;
 * the empty constructor leaves the string null and the id 0.
 */
package com.soldazo.computer.dataholder;

public class IndiaGKNotes2ListHolder {
	
	private String questionList;
	private int notes2ID;

	
	public IndiaGKNotes2ListHolder() {
		
	}
	
	public IndiaGKNotes2ListHolder(String questionList, int notes2ID) {
		this.questionList = questionList;
		this.notes2ID = notes2ID;
	}


	public String getQuestion() {
		return questionList;
	}

	public void setQuestion(String questionList) {
		this.questionList = questionList;
	}

	public int getNotes2ID() {
		return notes2ID;
	}

	public void setNotes2ID(int notes2ID) {
		this.notes2ID = notes2ID;
	}

}
