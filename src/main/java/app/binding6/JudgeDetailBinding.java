/*
 * Binds an already inflated layout holding seven judge views together with text views, buttons and
 * nested layouts. There is no inflate method, so the caller inflates the layout and passes its
 * root to bind. bind looks up 24 children one after another through nested null checks and builds
 * the binding only when every one is found. Any missing child aborts the lookup at that point, and
 * the error names that child's id. The root must be a ConstraintLayout, since bind casts it before
 * calling the private constructor, so every public field of an instance is non-null.
 */
package app.binding6;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.resources.Id;
import tv.every.delishkitchen.features.healthcare.ui.view.HealthcareJudgeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JudgeDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The seven HealthcareJudgeView fields are not looked up in a row: four come first, and the
   * fifth to seventh follow the layouts, buttons and option rows in bind.
   */
  public final HealthcareJudgeView judgeFirst;

  public final HealthcareJudgeView judgeSecond;

  public final HealthcareJudgeView judgeThird;

  public final LinearLayout sectionLayout;

  public final HealthcareJudgeView judgeFourth;

  /**
   * Three child ConstraintLayouts are bound here (card, content, footer), plus panelLayout further
   * down; any one of them is distinct from the root, which is reached only through getRoot.
   */
  public final ConstraintLayout cardLayout;

  public final ConstraintLayout contentLayout;

  public final MaterialButton actionButton;

  public final AppCompatTextView titleText;

  public final ConstraintLayout footerLayout;

  public final AppCompatTextView captionText;

  public final MaterialButton secondaryButton;

  public final FrameLayout frameContainer;

  public final AppCompatTextView subtitleText;

  public final LinearLayout optionLayoutOne;

  public final LinearLayout optionLayoutTwo;

  public final LinearLayout optionLayoutThree;

  public final MaterialButton optionButton;

  public final HealthcareJudgeView judgeFifth;

  public final ConstraintLayout panelLayout;

  public final AppCompatTextView summaryText;

  public final HealthcareJudgeView judgeSixth;

  public final HealthcareJudgeView judgeSeventh;

  public final AppCompatTextView detailText;

  /**
   * Takes the root plus 24 children, matching the 24 lookups in bind; the argument order must
   * match the parameter order exactly, because many parameters share a type and a swap would still
   * compile.
   */
  private JudgeDetailBinding(final ConstraintLayout rootView, final HealthcareJudgeView judgeFirst,
                           final HealthcareJudgeView judgeSecond, final HealthcareJudgeView judgeThird,
                           final LinearLayout sectionLayout, final HealthcareJudgeView judgeFourth,
                           final ConstraintLayout cardLayout, final ConstraintLayout contentLayout,
                           final MaterialButton actionButton, final AppCompatTextView titleText,
                           final ConstraintLayout footerLayout, final AppCompatTextView captionText,
                           final MaterialButton secondaryButton, final FrameLayout frameContainer,
                           final AppCompatTextView subtitleText, final LinearLayout optionLayoutOne,
                           final LinearLayout optionLayoutTwo, final LinearLayout optionLayoutThree,
                           final MaterialButton optionButton, final HealthcareJudgeView judgeFifth,
                           final ConstraintLayout panelLayout, final AppCompatTextView summaryText,
                           final HealthcareJudgeView judgeSixth, final HealthcareJudgeView judgeSeventh,
                           final AppCompatTextView detailText) {
    this.rootView = rootView;
    this.judgeFirst = judgeFirst;
    this.judgeSecond = judgeSecond;
    this.judgeThird = judgeThird;
    this.sectionLayout = sectionLayout;
    this.judgeFourth = judgeFourth;
    this.cardLayout = cardLayout;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.captionText = captionText;
    this.secondaryButton = secondaryButton;
    this.frameContainer = frameContainer;
    this.subtitleText = subtitleText;
    this.optionLayoutOne = optionLayoutOne;
    this.optionLayoutTwo = optionLayoutTwo;
    this.optionLayoutThree = optionLayoutThree;
    this.optionButton = optionButton;
    this.judgeFifth = judgeFifth;
    this.panelLayout = panelLayout;
    this.summaryText = summaryText;
    this.judgeSixth = judgeSixth;
    this.judgeSeventh = judgeSeventh;
    this.detailText = detailText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All lookups use the same root, so children may sit at any depth below it, but the root itself
   * is never matched against an id.
   */
  public static JudgeDetailBinding bind(final View rootView) {
    // id always holds the most recent id tried, which makes the shared throw at the end report the
    // exact child that failed.
    int id;
    id = Id.judgeFirst;
    // The generic lookup infers HealthcareJudgeView from the assignment; a child with this id but
    // another class fails with ClassCastException at this line rather than reaching the throw
    // below.
    final HealthcareJudgeView judgeFirst = ViewBindings.findChildViewById(rootView, id);
    if (judgeFirst != null) {
      id = Id.judgeSecond;
      final HealthcareJudgeView judgeSecond = ViewBindings.findChildViewById(rootView, id);
      if (judgeSecond != null) {
        id = Id.judgeThird;
        final HealthcareJudgeView judgeThird = ViewBindings.findChildViewById(rootView, id);
        if (judgeThird != null) {
          // Id.sectionLayout is also the id TwoButtonBinding binds as its layout field, both times
          // as a LinearLayout.
          id = Id.sectionLayout;
          final LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
          if (sectionLayout != null) {
            id = Id.judgeFourth;
            final HealthcareJudgeView judgeFourth = ViewBindings.findChildViewById(rootView, id);
            if (judgeFourth != null) {
              // Lookups six and seven; if cardLayout is missing, the error names Id.cardLayout and
              // the remaining 18 children are not searched.
              id = Id.cardLayout;
              final ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
              if (cardLayout != null) {
                id = Id.contentLayout;
                final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                  // Three MaterialButtons are bound (action, secondary, option), each under its
                  // own id.
                  id = Id.actionButton;
                  final MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
                  if (actionButton != null) {
                    id = Id.titleText;
                    final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                      // Tenth lookup; failing here leaves the last fourteen ids untried.
                      id = Id.footerLayout;
                      final ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                      if (footerLayout != null) {
                        id = Id.captionText;
                        final AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
                        if (captionText != null) {
                          id = Id.secondaryButton;
                          final MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                          if (secondaryButton != null) {
                            // frameContainer is the only FrameLayout in the binding; a view of
                            // another class under this id throws ClassCastException on assignment.
                            id = Id.frameContainer;
                            final FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
                            if (frameContainer != null) {
                              id = Id.subtitleText;
                              final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                              if (subtitleText != null) {
                                // The three option rows are looked up one after another as
                                // LinearLayouts; each must exist even if the layout hides some of
                                // them.
                                id = Id.optionLayoutOne;
                                final LinearLayout optionLayoutOne = ViewBindings.findChildViewById(rootView, id);
                                if (optionLayoutOne != null) {
                                  id = Id.optionLayoutTwo;
                                  final LinearLayout optionLayoutTwo = ViewBindings.findChildViewById(rootView, id);
                                  if (optionLayoutTwo != null) {
                                    id = Id.optionLayoutThree;
                                    final LinearLayout optionLayoutThree = ViewBindings.findChildViewById(rootView, id);
                                    if (optionLayoutThree != null) {
                                      id = Id.optionButton;
                                      final MaterialButton optionButton = ViewBindings.findChildViewById(rootView, id);
                                      if (optionButton != null) {
                                        // The remaining judge views are interleaved with the panel
                                        // and summary text, so the error for a missing judge may
                                        // come after many other lookups have already succeeded.
                                        id = Id.judgeFifth;
                                        final HealthcareJudgeView judgeFifth = ViewBindings.findChildViewById(rootView, id);
                                        if (judgeFifth != null) {
                                          id = Id.panelLayout;
                                          final ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
                                          if (panelLayout != null) {
                                            id = Id.summaryText;
                                            final AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
                                            if (summaryText != null) {
                                              id = Id.judgeSixth;
                                              final HealthcareJudgeView judgeSixth = ViewBindings.findChildViewById(rootView, id);
                                              if (judgeSixth != null) {
                                                id = Id.judgeSeventh;
                                                final HealthcareJudgeView judgeSeventh = ViewBindings.findChildViewById(rootView, id);
                                                if (judgeSeventh != null) {
                                                  // Last of the 24 lookups; Id.detailText is also the
                                                  // id ListHeaderBinding looks up for its
                                                  // subtitleText.
                                                  id = Id.detailText;
                                                  final AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
                                                  if (detailText != null) {
                                                    // Reached only after all 24 views are non-null; the
                                                    // cast is the final check and requires the root to
                                                    // be a ConstraintLayout.
                                                    return new JudgeDetailBinding((ConstraintLayout) rootView, judgeFirst,
                                                        judgeSecond, judgeThird, sectionLayout, judgeFourth, cardLayout,
                                                        contentLayout, actionButton, titleText, footerLayout, captionText,
                                                        secondaryButton, frameContainer, subtitleText, optionLayoutOne,
                                                        optionLayoutTwo, optionLayoutThree, optionButton, judgeFifth,
                                                        panelLayout, summaryText, judgeSixth, judgeSeventh, detailText);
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
                  }
                }
              }
            }
          }
        }
      }
    }
    // Shared failure path for every nested check. For example, if only summaryText is missing, id
    // is Id.summaryText and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
