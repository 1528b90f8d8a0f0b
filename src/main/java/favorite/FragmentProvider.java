/*
 * Supplies the captured fragment itself as a no-argument function, so the history view model is
 * stored in, and scoped to, that fragment rather than its activity.
 */
package favorite;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment $this_activityViewModel;

    public FragmentProvider(Fragment $this_activityViewModel) {
        super(0);
        this.$this_activityViewModel = $this_activityViewModel;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_activityViewModel;
    }
}
