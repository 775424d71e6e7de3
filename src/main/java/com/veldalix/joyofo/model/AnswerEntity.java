/*
 * Holds one answer option: its name, an int answer flag and a selection state that starts false
 * and changes only through setSelected.
 */
package com.veldalix.joyofo.model;

public class AnswerEntity {

    private String name;
    private int isAnswer;
    /**
     * Not taken from the constructor, so each new option begins unselected.
     */
    private boolean selected = false;

    public AnswerEntity(String name, int isAnswer) {
        this.name = name;
        this.isAnswer = isAnswer;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
