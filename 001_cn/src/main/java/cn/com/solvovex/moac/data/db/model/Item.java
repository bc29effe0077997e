package cn.com.solvovex.moac.data.db.model;

/**
 * An entry of the office page: id, picture and title.
 */
public class Item {

    private int id;
    private int resId;
    private String title;

    public Item(int id, int resId, String title) {
        this.id = id;
        this.resId = resId;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }
}
