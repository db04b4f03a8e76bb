/*
 * Holds four compile-time int constants, which Java copies into any class that reads them.
 */
package app.resids;

public abstract class ResIds {
    public static final int signDatesRes = 2131886084;
    public static final int signElementRes = 2131886639;
    public static final int signNameRes = 2131886651;
    public static final int signTraitsRes = 2131886652;
}
