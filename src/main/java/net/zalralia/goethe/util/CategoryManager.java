/*
 * Maps a numeric category id to its display name for ids 1 through 10.
 */
package net.zalralia.goethe.util;

public class CategoryManager {
    public static String getCategoryName (int cateId) {
        // Stays null for any id outside 1 to 10, such as 11, a negative value or 0 (what
        // QuestionItem holds after parsing JSON with no category_id), because the default branch
        // assigns nothing.
        String cateName = null;
        switch (cateId) {
            case 1 : {
                cateName = "Housing";
                break;
            }
            case 2 : {
                cateName = "Food & Drinks";
                break;
            }
            case 3 : {
                cateName = "Shopping";
                break;
            }
            case 4 : {
                cateName = "Working";
                break;
            }
            case 5 : {
                cateName = "Leisure";
                break;
            }
            case 6 : {
                cateName = "Money & Banking";
                break;
            }
            case 7 : {
                cateName = "Media & Communication";
                break;
            }
            case 8 : {
                cateName = "Health";
                break;
            }
            case 9 : {
                cateName = "Transportation";
                break;
            }
            case 10 : {
                cateName = "Etiquette";
                break;
            }
            default: {

            }
        }


        // Callers must handle a null result for unknown ids.
        return cateName;
    }
}
