/*
 * A list row that shows a linked text and, when tapped, hands a URL from AppConfig to its
 * OnItemClickListener. AppConfig comes from Koin through a lazy value, so the lookup happens on
 * the first click rather than at construction or bind time. bind only attaches the click handler;
 * the text itself comes from the layout.
 */
package app.recipe.detail;

import android.view.View;

import app.binding3.LinkedTextBinding;
import com.xwray.groupie.viewbinding.BindableItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;
import app.param.AppConfig;
import app.res.LayoutIds;

public final class ItemClickDelegate extends BindableItem<LinkedTextBinding> implements KoinComponent {
    /**
     * Receives the URL string that AppConfig returns at click time.
     */
    public static interface OnItemClickListener {
        public abstract void onItemSelected(String s);
    }

    private final Lazy viewModelLazy;
    private OnItemClickListener listener;

    public ItemClickDelegate(OnItemClickListener onItemClickListener) {
        super();
        Intrinsics.checkNotNullParameter(onItemClickListener, "listener");
        listener = onItemClickListener;
        // AppConfig is resolved from Koin's root scope on first access.
        viewModelLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), (Function0)(new Function0() {
            public final Object invoke() {
                return getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
            }
        }));
    }

    private static final void onItemClick(ItemClickDelegate this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The getter is called on every click, so the URL passed reflects AppConfig at that
        // moment; the first click also triggers the Koin lookup.
        this$0.listener.onItemSelected(this$0.getViewModel().getZendeskCookingNotesUrl());
    }

    private AppConfig getViewModel() {
        return (AppConfig)viewModelLazy.getValue();
    }

    @Override
    protected LinkedTextBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        LinkedTextBinding linkedTextBinding = LinkedTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(linkedTextBinding, "bind(view)");
        return linkedTextBinding;
    }

    @Override
    public void bind(LinkedTextBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        final ItemClickDelegate delegate = this;
        // Set again on every bind, so a recycled row always calls this item's listener.
        viewBinding.linkedText.setOnClickListener(it -> ItemClickDelegate.onItemClick(delegate, it));
    }

    @Override
    public int getLayout() {
        return LayoutIds.linkedText;
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
