package net.zalralia.goethe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowView;

/**
 * Starts the app under Robolectric as a user would (AppDriver: the manifest's launcher activity,
 * the app's own clock, every activity it starts), then taps the views named in -Dtaps (ids, comma
 * separated). Prints the screen it ends on and, in NATIVE graphics (-Drobolectric.graphicsMode,
 * which the run profile sets by the machine's architecture), writes a screenshot to -Dshot.
 * Not a Surefire test (its name matches no pattern): the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver().launch();
        for (String name : System.getProperty("taps", "").split(",")) {
            if (!name.trim().isEmpty()) {
                System.out.println("tap " + name.trim());
                app.tap(name.trim());
            }
        }

        System.out.println("Screen: " + app.current.getClass().getName());
        PopupWindow popup = app.popup();
        if (popup != null) {
            printTexts(popup.getContentView(), "popup: ");
        }
        View decor = app.current.getWindow().getDecorView();
        printTexts(decor, "");

        if (!ShadowView.useRealGraphics()) {
            System.out.println("No screenshot: this machine has no NATIVE graphics, so nothing is drawn.");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String shot = System.getProperty("shot", "screen.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + shot);
    }

    private static void printTexts(View view, String prefix) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(prefix + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), prefix);
            }
        }
    }
}
