/*
 * Injects the survey start view while it is built, from the component held by the nearest context
 * in its wrapper chain.
 */
package tv.every.delishkitchen.features.start.survey;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Hilt base of SurveyStartView: once made, the view is injected from its activity's component. */
public abstract class Hilt_SurveyStartView extends LinearLayout {
    Hilt_SurveyStartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        Context c = context;
        // A view's context may wrap the holder, so wrappers are peeled until a holder or a
        // non-wrapper context is reached.
        while (!(c instanceof GeneratedComponentManagerHolder) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        // With no holder anywhere in the chain, the view is left uninjected.
        if (c instanceof GeneratedComponentManagerHolder) {
            ((SurveyStartViewInjector) ((GeneratedComponentManagerHolder) c).generatedComponent()).injectSurveyStartView((SurveyStartView) this);
        }
    }
}
