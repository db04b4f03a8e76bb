/*
 * A sign catalog that also exposes a nested SignSet and a two-argument get.
 */
package app.signs;

import w7.p_2;

public interface SignRepository extends SignCatalog, p_2 {

    interface SignSet extends SignList, p_2 {
    }

    SignSet getSignSet();

    Object get(Object first, Object second);
}
