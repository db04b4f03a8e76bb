/*
 * A SignType subtype that adds no members of its own.
 */
package app.signs;

public interface SignCatalog extends SignType {
}
