package net.zalralia.goethe.model;

/**
 * A quiz category with its English and German names and its high score. Gson writes and reads
 * these fields by name for the "categoryList" preference.
 */
public class Category {

    private int id;
    private String name;
    private String nameDE;
    private int highscore;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameDE() {
        return nameDE;
    }

    public void setNameDE(String nameDE) {
        this.nameDE = nameDE;
    }

    public int getHighscore() {
        return highscore;
    }

    public void setHighscore(int highscore) {
        this.highscore = highscore;
    }
}
