// Stand-in for androidx.databinding.DataBindingUtil from the databinding runtime, which Maven does
// not serve. Only the members this app calls.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    /**
     * The app's generated androidx.databinding.DataBinderMapperImpl. The real runtime is compiled
     * against a placeholder of it; this stand-in is compiled before it, so it is looked up by name.
     */
    private static DataBinderMapper sMapper;

    public static DataBindingComponent getDefaultComponent() {
        // This app never sets a default component.
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(getDefaultComponent(), content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        if (sMapper == null) {
            try {
                sMapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }
}
