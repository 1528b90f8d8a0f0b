package app.article.content;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreationExtras extends Lambda implements ng.a_2
{
    final ng.a_2 $extrasProducer;
    final Fragment $this_activityViewModels;
    
    public ViewModelCreationExtras(final ng.a_2 $extrasProducer, final Fragment $this_activityViewModels) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$this_activityViewModels = $this_activityViewModels;
    }
    
    /**
     * Producer extras are used only when both the producer and its result are non-null. Otherwise
     * K3().b0() is used. ArticleFragment passes a null producer.
     */
    @Override
    public final p0.a_2 invoke() {
        final ng.a_2 $extrasProducer = this.$extrasProducer;
        p0.a_2 extras;
        if ($extrasProducer != null && (extras = (p0.a_2)$extrasProducer.invoke()) != null) {
            return extras;
        }
        final p0.a_2 b0 = this.$this_activityViewModels.K3().b0();
        Intrinsics.checkNotNullExpressionValue(b0, "requireActivity().defaultViewModelCreationExtras");
        return b0;
    }
}
