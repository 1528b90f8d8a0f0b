package app.main;

import app.history2.CommonPrefs;

import tv.every.delishkitchen.ui.main.MainActivity;

public abstract class MainActivityFields {
    public static void setRouter(MainActivity activity, CommonPrefs router) {
        activity.router = router;
    }
}
