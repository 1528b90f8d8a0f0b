package app.graph;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Owner producer for ViewModelLazyInit. It returns the FragmentActivity from requireActivity(),
 * whose store holds the view model.
 */
public final class DateActivityProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public DateActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        FragmentActivity activity = this.fragment.requireActivity();
        return activity;
    }
}
