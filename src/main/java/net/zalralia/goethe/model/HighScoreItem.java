package net.zalralia.goethe.model;

/**
 * One row of the high score list: the category name in the current language and its best score.
 */
public class HighScoreItem {

    private String category;
    private int score;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
