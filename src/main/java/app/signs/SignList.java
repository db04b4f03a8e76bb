/*
 * Joins SignType with common.Named and declares no members of its own.
 */
package app.signs;

import common.Named;

public interface SignList extends SignType, Named {
}
