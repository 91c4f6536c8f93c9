package tai.mengzhu.circle.entity;

/**
 * One row of Tab3Adater and Tab3Adater1: a title, and in type the address of its image.
 */
public class DataModel {
    public String title;
    public String type;
}
