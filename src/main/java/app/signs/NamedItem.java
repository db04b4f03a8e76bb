/*
 * Adds a label getter to everything Titled already requires.
 */
package app.signs;

public interface NamedItem extends Titled {

    String getLabel();
}
