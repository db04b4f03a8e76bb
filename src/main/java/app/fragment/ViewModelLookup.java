package app.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ViewModelLookup implements Factory {

    /**
     * Passes the fixed name through Preconditions.checkNotNullFromProvides and casts the result to String.
     */
    public static String lookupViewModelClassName() {
        return (String) Preconditions.checkNotNullFromProvides(ViewModelNames.getViewModelClassName());
    }
}
