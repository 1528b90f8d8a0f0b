/*
 * Supplies a fragment's host activity as a no-argument function. HistoryFragment passes it as the
 * store producer, so its main view model lives in the activity's store.
 */
package favorite;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
    final Fragment $this_activityViewModel;

    public ActivityProvider(Fragment $this_activityViewModel) {
        super(0);
        this.$this_activityViewModel = $this_activityViewModel;
    }

    @Override
    public final FragmentActivity invoke() {
        // requireActivity throws if the fragment has no activity, so this may run only while the
        // fragment is attached.
        FragmentActivity activity = this.$this_activityViewModel.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return activity;
    }
}
