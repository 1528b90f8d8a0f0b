package app.config;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's fragments.
 */
public abstract class BaseFragment extends Fragment {

    /** Finishes the host activity when the fragment still has one that is not finishing. */
    protected void finishActivitySafely() {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
