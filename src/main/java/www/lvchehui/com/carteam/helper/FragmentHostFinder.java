package www.lvchehui.com.carteam.helper;

import android.support.v4.app.Fragment;

/**
 * Finds the object a fragment reports to: its target fragment, else the nearest parent fragment
 * that implements the given type, else the hosting activity if it does, else null.
 */
public class FragmentHostFinder {

    public static <T> T findHost(Fragment fragment, Class<T> type) {
        if (type.isInstance(fragment.getTargetFragment())) {
            return type.cast(fragment.getTargetFragment());
        }
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (type.isInstance(parent)) {
                return type.cast(parent);
            }
        }
        Object activity = fragment.getActivity();
        return type.isInstance(activity) ? type.cast(activity) : null;
    }
}
