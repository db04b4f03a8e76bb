package scoping.ui.main;

import h7.b_2;
import h7.c_2;

public abstract class MainViewModelKeyProvider implements c_2 {

    public static String resolveMainViewModelName() {
        return b_2.c(MainViewModelName.getClassName());
    }
}
