/*
 * Plain data holder for one quiz question, which the database helper stores and returns. Each
 * field has a matching getter and setter with no checks, so any value, null included, is kept as
 * given.
 */
package net.zalralia.goethe.model;

/**
 * One question row of the quiz database: the question text, its picture and photo credit, the
 * right answer, two wrong ones and an explanation for each answer.
 */
public class Question {

    /**
     * Row id, which stays 0 on questions built for insertion until something sets it.
     */
    private int id;
    /**
     * The seeding code sets only categoryName, so categoryId stays 0 there unless set elsewhere.
     */
    private int categoryId;
    private String categoryName;
    private String question;
    /**
     * A resource name such as "etikette_1", not a loaded picture.
     */
    private String image;
    private String photoCredit;
    /**
     * There is one right and two wrong answers. The quiz shows all three, one per answer button.
     */
    private String correctAns;
    private String wrongAns1;
    private String wrongAns2;
    /**
     * Each explanation pairs by position with an answer: descCorrect with correctAns, descWrong1
     * with wrongAns1, and descWrong2 with wrongAns2. Picking wrongAns2 shows descWrong2 in the
     * popup.
     */
    private String descCorrect;
    private String descWrong1;
    private String descWrong2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPhotoCredit() {
        return photoCredit;
    }

    public void setPhotoCredit(String photoCredit) {
        this.photoCredit = photoCredit;
    }

    public String getCorrectAns() {
        return correctAns;
    }

    public void setCorrectAns(String correctAns) {
        this.correctAns = correctAns;
    }

    public String getWrongAns1() {
        return wrongAns1;
    }

    public void setWrongAns1(String wrongAns1) {
        this.wrongAns1 = wrongAns1;
    }

    public String getWrongAns2() {
        return wrongAns2;
    }

    public void setWrongAns2(String wrongAns2) {
        this.wrongAns2 = wrongAns2;
    }

    public String getDescCorrect() {
        return descCorrect;
    }

    public void setDescCorrect(String descCorrect) {
        this.descCorrect = descCorrect;
    }

    public String getDescWrong1() {
        return descWrong1;
    }

    public void setDescWrong1(String descWrong1) {
        this.descWrong1 = descWrong1;
    }

    public String getDescWrong2() {
        return descWrong2;
    }

    public void setDescWrong2(String descWrong2) {
        this.descWrong2 = descWrong2;
    }
}
