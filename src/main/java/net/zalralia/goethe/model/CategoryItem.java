package net.zalralia.goethe.model;

/**
 * One tile of the category grid: the name in the current language and its picture.
 */
public class CategoryItem {

    private String categoryName;
    private int imageId;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
