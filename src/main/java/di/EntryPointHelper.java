package di;

import android.content.Context;

import x7.l_2;

public final class EntryPointHelper {

    public static final EntryPointHelper INSTANCE = new EntryPointHelper();

    private EntryPointHelper() {
        super();
    }

    /**
     * The lookup uses the application context, so the passed Context itself is not handed on.
     */
    public static final <T> T getEntryPoint(Context context, Class<T> entryPoint) {
        l_2.e(context, "context");
        l_2.e(entryPoint, "entryPoint");
        return (T) y6.a_2.a(c7.a_2.a(context.getApplicationContext()), entryPoint);
    }

}
