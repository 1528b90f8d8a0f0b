/*
 * Shows the chosen report photo in the fragment's iconThree view whenever the observed URL
 * changes. A non-null URL is loaded with Glide, and null clears the image.
 */
package app.quavivo;

import android.content.Context;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PosterUrlObserver extends Lambda<Unit> implements Function1<String, Unit> {
    final Context $context;
    final QuavoNixFragment this$0;

    PosterUrlObserver(Context context, QuavoNixFragment quavoNixFragment) {
        super(1);
        this.$context = context;
        this.this$0 = quavoNixFragment;
    }

    @Override
    public Unit invoke(String url) {
        showPoster(url);
        return Unit.INSTANCE;
    }

    public final void showPoster(String url) {
        if (url != null) {
            // Reaches the private binding through the fragment's static accessor. That accessor
            // throws once the view is destroyed, so this relies on being registered against the
            // view lifecycle owner.
            Glide.with(this.$context).load(url).into(QuavoNixFragment.access$getBinding$p(this.this$0).iconThree);
        } else {
            QuavoNixFragment.access$getBinding$p(this.this$0).iconThree.setImageDrawable(null);
        }
    }
}
