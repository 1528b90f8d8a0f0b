/*
 * Inflates the healthcare judge layout and resolves sixteen descendants of its ConstraintLayout
 * root. They are seven HealthcareJudgeView instances, four LinearLayout panels, a content
 * ConstraintLayout, two text views, a MaterialButton and a FrameLayout. Both inflate overloads end
 * in bind, which searches the ids in a fixed order and constructs the binding only after every
 * lookup succeeds. The constructor is private and used only by bind, so every public field of a
 * returned binding is non-null and, being final, never changes.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.resources.Id;
import app.resources.IdResources;
import tv.every.delishkitchen.features.healthcare.ui.view.HealthcareJudgeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HealthcareJudgeBinding implements ViewBinding {

    /**
     * Exposed by getRoot narrowed to ConstraintLayout; it is the same view that was passed to
     * bind.
     */
    private final ConstraintLayout root;

    /**
     * The judge views are numbered in lookup order, not grouped: judgeView4 is searched after
     * contentLayout and panel1, and judgeView5 to judgeView7 come last, after panel4.
     */
    public final HealthcareJudgeView judgeView1;
    public final HealthcareJudgeView judgeView2;
    public final HealthcareJudgeView judgeView3;
    public final ConstraintLayout contentLayout;
    public final LinearLayout panel1;
    public final HealthcareJudgeView judgeView4;
    public final AppCompatTextView titleText;
    /**
     * Must be a MaterialButton or a subclass under Id.judgeActionButton; a plain Button there
     * fails the cast in bind.
     */
    public final MaterialButton actionButton;
    public final FrameLayout frameContainer;
    public final AppCompatTextView subtitleText;
    public final LinearLayout panel2;
    public final LinearLayout panel3;
    public final LinearLayout panel4;
    public final HealthcareJudgeView judgeView5;
    public final HealthcareJudgeView judgeView6;
    public final HealthcareJudgeView judgeView7;

    private HealthcareJudgeBinding(
        ConstraintLayout root, HealthcareJudgeView judgeView1, HealthcareJudgeView judgeView2,
        HealthcareJudgeView judgeView3, ConstraintLayout contentLayout, LinearLayout panel1,
        HealthcareJudgeView judgeView4, AppCompatTextView titleText, MaterialButton actionButton,
        FrameLayout frameContainer, AppCompatTextView subtitleText, LinearLayout panel2,
        LinearLayout panel3, LinearLayout panel4, HealthcareJudgeView judgeView5,
        HealthcareJudgeView judgeView6, HealthcareJudgeView judgeView7
    ) {
        this.root = root;
        this.judgeView1 = judgeView1;
        this.judgeView2 = judgeView2;
        this.judgeView3 = judgeView3;
        this.contentLayout = contentLayout;
        this.panel1 = panel1;
        this.judgeView4 = judgeView4;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.frameContainer = frameContainer;
        this.subtitleText = subtitleText;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.panel4 = panel4;
        this.judgeView5 = judgeView5;
        this.judgeView6 = judgeView6;
        this.judgeView7 = judgeView7;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching: the root keeps no parent layout params, and the
     * caller must add getRoot to a container itself.
     */
    public static HealthcareJudgeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HealthcareJudgeBinding inflate(
        LayoutInflater inflater, ViewGroup parent, boolean attachToParent
    ) {
        // The inflater never attaches on its own. When attachToParent is true, addView attaches
        // the root afterwards, and parent must then be non-null or addView throws a
        // NullPointerException. Passing parent still lets the inflater build layout params for the
        // root.
        View view = inflater.inflate(IdResources.healthcareJudge, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static HealthcareJudgeBinding bind(View view) {
        // Each step sets id before searching, so when a lookup returns null the nested ifs fall
        // through with id naming that view. For example, with judgeView2 and panel3 both missing,
        // the search stops at judgeView2, the exception names Id.judgeView2, and the fourteen
        // later ids are never searched.
        int id = Id.judgeView1;

        // Each cast assumes the view under that id has the declared class; a mismatch throws
        // ClassCastException here instead of the missing-view exception.
        HealthcareJudgeView judgeView1 = (HealthcareJudgeView) ViewBindings.findChildViewById(view, id);
        if (judgeView1 != null) {
            id = Id.judgeView2;

            HealthcareJudgeView judgeView2 = (HealthcareJudgeView) ViewBindings.findChildViewById(view, id);
            if (judgeView2 != null) {
                id = Id.judgeView3;

                HealthcareJudgeView judgeView3 = (HealthcareJudgeView) ViewBindings.findChildViewById(view, id);
                if (judgeView3 != null) {
                    id = Id.judgeContentLayout;

                    // Found through Id.judgeContentLayout. The other content layouts in this
                    // package use their own ids (calendarContentLayout, recyclerContentLayout), so
                    // these bindings do not share this lookup.
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {
                        id = Id.judgePanel1;

                        LinearLayout panel1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (panel1 != null) {
                            id = Id.judgeView4;

                            HealthcareJudgeView judgeView4 = (HealthcareJudgeView) ViewBindings.findChildViewById(view, id);
                            if (judgeView4 != null) {
                                id = Id.judgeTitleText;

                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    id = Id.judgeActionButton;

                                    MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                    if (actionButton != null) {
                                        id = Id.judgeFrameContainer;

                                        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                        if (frameContainer != null) {
                                            id = Id.judgeSubtitleText;

                                            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (subtitleText != null) {
                                                id = Id.judgePanel2;

                                                LinearLayout panel2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (panel2 != null) {
                                                    id = Id.judgePanel3;

                                                    LinearLayout panel3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (panel3 != null) {
                                                        id = Id.judgePanel4;

                                                        LinearLayout panel4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (panel4 != null) {
                                                            id = Id.judgeView5;

                                                            HealthcareJudgeView judgeView5 = (HealthcareJudgeView) ViewBindings.findChildViewById(view, id);
                                                            if (judgeView5 != null) {
                                                                id = Id.judgeView6;

                                                                HealthcareJudgeView judgeView6 = (HealthcareJudgeView) ViewBindings.findChildViewById(view, id);
                                                                if (judgeView6 != null) {
                                                                    id = Id.judgeView7;

                                                                    HealthcareJudgeView judgeView7 = (HealthcareJudgeView) ViewBindings.findChildViewById(view, id);
                                                                    if (judgeView7 != null) {
                                                                        // Reached only when all sixteen lookups found a
                                                                        // view. The root cast comes last, so a root that is
                                                                        // not a ConstraintLayout is reported only once every
                                                                        // child matches.
                                                                        return new HealthcareJudgeBinding(
                                                                            (ConstraintLayout) view, judgeView1, judgeView2, judgeView3, contentLayout,
                                                                            panel1, judgeView4, titleText, actionButton, frameContainer, subtitleText,
                                                                            panel2, panel3, panel4, judgeView5, judgeView6, judgeView7
                                                                        );
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs only when some lookup returned null; getResourceName maps the int id to its
        // "package:id/name" form for the message.
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + idName);
    }
}
