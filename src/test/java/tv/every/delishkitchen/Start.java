package tv.every.delishkitchen;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the program in Robolectric, from its launcher, a deep link
 * (-Dstart=https://...) or an activity class name (-Dstart=tv.every....Activity), prints what is on its screen
 * and writes target/screen.png. Not a test: surefire runs it only when named with -Dtest=Start.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The IVS player (the live screen's) loads native libraries; instrumented, its loading does nothing here.
@Config(instrumentedPackages = "com.amazonaws.ivs.player")
public class Start {
    @Test
    public void start() throws Exception {
        android.app.Activity top = Screen.launch(System.getProperty("start", ""), Long.getLong("settle", 3000));
        System.out.print(Screen.describe(top));
        File png = new File("target/screen.png");
        try {
            Screen.png(top, png);
            System.out.println("screen: " + png.getAbsolutePath());
        } catch (LinkageError noRenderer) {
            // Only a missing native renderer means no image; an exception thrown while drawing fails the screen.
            System.out.println("no screen image on this machine: " + noRenderer);
        }
    }
}
