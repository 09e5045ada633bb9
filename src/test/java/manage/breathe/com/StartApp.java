/*
 * A single Robolectric test that launches the splash screen the way the launcher does, against a
 * freshly started stub server. It prints the visible texts of the screen, and of the consent
 * dialog when that dialog is showing. It also prints the next activity if one was started, then
 * renders the last view it printed to a PNG. Native graphics mode is needed so that drawing
 * produces real pixels in the saved image.
 */
package manage.breathe.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import manage.breathe.com.breatheproject.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): starts the stub server, points the app at it and launches SplashActivity under
 * Robolectric as the launcher does, prints the screens that come up and saves target/start.png.
 * Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("stub server: " + Backend.start().baseUrl());
        Activity screen = Robolectric.setupActivity(SplashActivity.class);
        // Idling the main looper once lets posted work, such as showing the dialog, run before any
        // views are read.
        Backend.await(() -> true);
        View top = screen.getWindow().getDecorView();
        System.out.println("screen: " + screen.getClass().getSimpleName() + " " + Backend.texts(top));
        // When the consent dialog is showing, top switches to the dialog's own window, so the
        // saved image shows the dialog instead of the screen behind it.
        DialogFragment dialog = (DialogFragment) screen.getFragmentManager().findFragmentByTag("userDealDialog");
        if (dialog != null && dialog.getDialog() != null) {
            Dialog d = dialog.getDialog();
            top = d.getWindow().getDecorView();
            System.out.println("dialog: " + Backend.texts(top));
        }
        // peek leaves the intent queued, so it is read twice here without being consumed.
        if (shadowOf(screen).peekNextStartedActivity() != null) {
            System.out.println("next: " + shadowOf(screen).peekNextStartedActivity().getComponent().getShortClassName());
        }
        save(top, new File("target/start.png"));
    }

    private static void save(View view, File file) throws Exception {
        // Bitmap.createBitmap rejects a zero width or height, so a view that was never laid out is
        // saved as a 1x1 image.
        int w = Math.max(view.getWidth(), 1);
        int h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Painting white first makes transparent areas come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath() + " (" + w + "x" + h + ")");
    }
}
