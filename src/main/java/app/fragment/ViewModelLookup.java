package app.fragment;

public abstract class ViewModelLookup implements h7.c_2 {

    /**
     * Passes the fixed name through h7.b_2.c and casts the result to String.
     */
    public static String lookupViewModelClassName() {
        return (String) h7.b_2.c(ViewModelNames.getViewModelClassName());
    }
}
