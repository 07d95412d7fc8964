/*
 * An immutable record holding only the show name the grid displays.
 */
package model;

public class Show {

    public final String name;

    public Show(String name) {
        this.name = name;
    }
}
