/*
 * Shows a disclaimer row in a Groupie list. The item inflates its layout, binds it through
 * DisclaimerTextBinding, fills the text view from a string resource and hands that same text to
 * TextLinkHelper along with a click handler. When a link in that text is clicked, the handler
 * passes the link's annotation string to the FlyerShopFollowListener given at construction,
 * through onShopSelected.
 */
package app.listitem;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import app.binding.DisclaimerTextBinding;

import app.flyer.shop.FlyerShopFollowListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.TextLinkHelper;

import tv.every.delishkitchen.R;

public final class FlyerDisclaimerItem extends BindableItem {
    /**
     * Receives the annotation of each clicked link; there is one listener per item, and the
     * constructor checks that it is non-null.
     */
    private final FlyerShopFollowListener listener;

    public FlyerDisclaimerItem(FlyerShopFollowListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_flyer_product_disclaimer;
    }

    @Override
    protected DisclaimerTextBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DisclaimerTextBinding bind = DisclaimerTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        // Groupie passes the binding made by initializeViewBinding, so the cast to
        // DisclaimerTextBinding holds for views of this item's layout.
        bindDisclaimer((DisclaimerTextBinding) viewBinding, position);
    }

    public void bindDisclaimer(DisclaimerTextBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Context context = viewBinding.getRoot().getContext();
        // getText, unlike getString, returns the resource with its styling spans kept, so the link
        // helper receives the styled text rather than plain characters.
        final CharSequence flyerProductDisclaimerText = context.getText(R.string.flyer_product_disclaimer);
        Intrinsics.checkNotNullExpressionValue(flyerProductDisclaimerText, "context.getText(R.string.flyer_product_disclaimer)");
        viewBinding.disclaimerText.setText(flyerProductDisclaimerText);
        TextLinkHelper textLinkHelper = TextLinkHelper.INSTANCE;
        TextView textView = viewBinding.disclaimerText;
        Intrinsics.checkNotNullExpressionValue(textView, "disclaimerText");
        // The typeface is left at its default (null).
        textLinkHelper.setCallbackLinks(textView, flyerProductDisclaimerText, new AnnotationClickHandler(this), ContextCompat.getColor(context, R.color.text_link), null);
    }

    // Forwards the annotation of a clicked link to the listener
    private static final class AnnotationClickHandler extends Lambda<Unit> implements Function1<String, Unit> {
        private final FlyerDisclaimerItem owner;

        AnnotationClickHandler(FlyerDisclaimerItem owner) {
            // An arity of one matches Function1: invoke takes the annotation string and returns
            // Unit.
            super(1);
            this.owner = owner;
        }

        @Override
        public Unit invoke(String annotation) {
            Intrinsics.checkNotNullParameter(annotation, "annotation");
            // The handler reaches the listener through its owner item, so a click goes to the
            // listener of the item that created the handler during bind.
            this.owner.listener.onShopSelected(annotation);
            return Unit.INSTANCE;
        }
    }
}
