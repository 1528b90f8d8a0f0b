package app.obvivio.ui;

/**
 * Callbacks for edits to a meal record. ObviVioTimeController calls onTimeChanged with each
 * time picked in its dialog.
 */
public interface ObviVioEditListener {
    void onDateChanged(String date);

    void onCalorieChanged(long calories);

    void onFoodIdChanged(long id);

    void onMemoChanged(String memo);

    void onPortionChanged(long portion);

    void onNameChanged(String name);

    void onPositionChanged(long position);

    void onQuantityChanged(long quantity);

    void onRecordIdChanged(long recordId);

    void onTimeChanged(String time);

    void onUnitChanged(String unit);

    void onRemoveClicked();
}
