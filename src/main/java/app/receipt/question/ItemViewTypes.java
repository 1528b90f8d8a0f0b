package app.receipt.question;

import tv.every.delishkitchen.R;

/** The layouts of the receipt survey's answer rows, named as the rows use them, valued from the app's R. */
public abstract class ItemViewTypes {
    public static final int item_question_checkbox = R.layout.choices;
    public static final int item_question_dropdown = R.layout.dropdown;
    public static final int item_question_text = R.layout.text_answer;
}
