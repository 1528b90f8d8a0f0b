/*
 * A data-binding base for an answer row, exposing an icon, a description text and a root
 * ConstraintLayout. It also declares three variables, an answer, an answered flag and a
 * SurveyListener, whose setters a subclass supplies.
 */
package menubinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.curation2.SurveyListener;

import tv.every.delishkitchen.core.model.survey.SurveyAnswerDto;

public abstract class SurveyAnswerBinding extends ViewDataBinding {

    protected SurveyAnswerDto answer;

    /**
     * A boxed Boolean, so it can hold null as well as true and false.
     */
    protected Boolean isAnswered;

    public final AppCompatImageView iconImage;

    public final ConstraintLayout rootLayout;

    public final TextView descriptionText;

    protected SurveyListener viewModel;

    protected SurveyAnswerBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.iconImage = appCompatImageView;
        this.rootLayout = constraintLayout;
        this.descriptionText = textView;
    }

    public abstract void setAnswer(SurveyAnswerDto answer);

    public abstract void setIsAnswered(Boolean isAnswered);

    public abstract void setViewModel(SurveyListener surveyListener);
}
