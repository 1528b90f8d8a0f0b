/*
 * Zero-argument function that gives the CreationExtras for an activity-scoped view model, taken
 * from an optional producer or from the hosting activity's defaults. ArticleFragment passes it to
 * createViewModelLazy alongside ActivityViewModelStore and ViewModelFactory, so all three come
 * from the activity.
 */
package app.article.content;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreationExtras extends Lambda implements kotlin.jvm.functions.Function0
{
    /**
     * May be null; when set, it is called on every invoke.
     */
    final kotlin.jvm.functions.Function0 $extrasProducer;
    final Fragment $this_activityViewModels;
    
    public ViewModelCreationExtras(final kotlin.jvm.functions.Function0 $extrasProducer, final Fragment $this_activityViewModels) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$this_activityViewModels = $this_activityViewModels;
    }
    
    /**
     * Producer extras are used only when both the producer and its result are non-null. Otherwise
     * requireActivity().getDefaultViewModelCreationExtras() is used. ArticleFragment passes a null producer.
     */
    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        final kotlin.jvm.functions.Function0 $extrasProducer = this.$extrasProducer;
        androidx.lifecycle.viewmodel.CreationExtras extras;
        if ($extrasProducer != null && (extras = (androidx.lifecycle.viewmodel.CreationExtras)$extrasProducer.invoke()) != null) {
            return extras;
        }
        // requireActivity throws IllegalStateException when the fragment is not attached.
        final androidx.lifecycle.viewmodel.CreationExtras activityExtras = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(activityExtras, "requireActivity().defaultViewModelCreationExtras");
        return activityExtras;
    }
}
