package app.graph;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Owner producer for EditViewModelLazyInit. It returns the FragmentActivity from the fragment's
 * requireActivity(), whose store holds the view model.
 */
public final class EditActivityProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public EditActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        FragmentActivity activity = this.fragment.requireActivity();
        return activity;
    }
}
