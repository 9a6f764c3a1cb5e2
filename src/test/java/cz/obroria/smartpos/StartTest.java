/*
 * Starts the app through AppDriver and checks the first screen of a fresh install: the topmost
 * fragment is a content host whose view model is the intro, and it shows the register and log-in
 * texts. The helpers texts and saveScreenshot work on any view tree; the test prints what it found
 * and writes the screenshot before its last assertion.
 */
package cz.obroria.smartpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.obroria.smartpos.viewmodels.provisioning.IntroViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import mvvm.hosts.BaseFragmentHost;
import mvvm.hosts.ContentFragmentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the stand-in servers (authorization host, TMS, backend) on 127.0.0.1, Api pointed at
 * the backend, then MainActivity through its whole start-up in Robolectric. It prints the
 * stand-ins, the screen that shows and what it says and the outbox folder where the backend's
 * e-mails land, and saves a screenshot as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void freshInstallShowsIntroScreen() throws Exception {
        AppDriver app = AppDriver.start();
        try {
            MainActivity activity = app.activity();
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            // The last fragment the manager lists is taken as the one on top; the final size check
            // then makes sure no other fragment was left behind.
            BaseFragmentHost host = (BaseFragmentHost) fragments.get(fragments.size() - 1);
            assertTrue(host instanceof ContentFragmentHost);
            assertTrue(host.getViewModelBase() instanceof IntroViewModel);

            List<String> texts = app.texts();
            assertTrue(texts.contains(activity.getString(R.string.intro_register)));
            assertTrue(texts.contains(activity.getString(R.string.intro_login)));

            System.out.println("Screen: " + host.getViewModelBase().getClass().getSimpleName());
            for (String text : texts) {
                System.out.println("  " + text);
            }
            System.out.println("Outbox: " + app.standIns().getOutbox());
            System.out.println("Screenshot: " + saveScreenshot(activity.getWindow().getDecorView(), "target/screen.png"));
            // Checked after printing, so the screen name, texts and screenshot are still produced
            // when this assertion fails.
            assertEquals(1, fragments.size());
        } finally {
            app.stop();
        }
    }

    /** The texts the view and its visible children show, in view order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    /**
     * Depth-first walk that skips a view that is not VISIBLE together with its whole subtree, so
     * INVISIBLE and GONE children add nothing. Empty TextViews are left out, and a parent's own
     * text comes before its children's.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The tree is measured and laid out at exactly 1080 by 1920 pixels before drawing, so the
     * picture has a fixed size whatever the window reports. The class runs in native graphics
     * mode, which lets draw produce real pixels.
     */
    static String saveScreenshot(View root, String path) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Any existing file at path is overwritten, and the parent folder must already exist or
        // FileOutputStream throws; the absolute path is returned for printing.
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
