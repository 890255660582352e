/*
 * Plain mutable pair of a shown name and an int id, with public fields and no checks on either.
 */
package app.widget.select.model;

/**
 * A menu row: the name shown and the id it stands for.
 */
public class NamedItem {

    public String name;

    public int id;

    public NamedItem(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
