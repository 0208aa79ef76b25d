/*
 * Runs the app from its manifest's launcher intent twice within one test, as a first launch and
 * then a return, and reports the screen reached after the splash each time. open() starts the
 * launcher activity, steps the looper until it finishes, starts the intent it recorded, lets that
 * screen settle for two seconds, prints its visible texts and writes a PNG of its decor view. Both
 * activities are then destroyed, so the second launch begins with no activity alive. Native
 * graphics mode and the fixed 360×640 dp xhdpi qualifiers make the drawing real and the picture
 * size fixed.
 */
package com.ralnotro.pocket.drinkwater;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the phone does: the launcher activity of the manifest, then the activity it
 * asks for once the splash animation has played. Prints each screen reached and writes its
 * picture under target/. Opened twice: a first launch, then a user who comes back.
 * Run: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

  @Test
  public void launch() throws Exception {
    open(1);
    open(2);
  }

  private void open(int launch) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The launch intent names the activity the manifest marks as launcher.
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    ActivityController<? extends Activity> splash = start(intent);
    // Lottie loads the animation on a worker thread; the main looper's clock plays it.
    for (int i = 0; i < 600 && !splash.get().isFinishing(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    Intent next = shadowOf(app).getNextStartedActivity();
    // A splash still running after the loop, or one that finished without starting anything,
    // leaves next null and ends the test here, naming the splash class.
    if (next == null) {
      throw new AssertionError(splash.get().getClass().getSimpleName() + " started no activity");
    }
    ActivityController<? extends Activity> screen = start(next);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    Activity activity = screen.get();
    StringBuilder texts = new StringBuilder();
    collectTexts(activity.getWindow().getDecorView(), texts);
    System.out.println("launch " + launch + ": " + activity.getClass().getName() + texts);
    // A name such as target/launch-1-MainActivity.png, relative to the directory the tests run in.
    File picture = new File("target/launch-" + launch + "-" + activity.getClass().getSimpleName() + ".png");
    writePicture(activity.getWindow().getDecorView(), picture);
    System.out.println("picture: " + picture);
    // The user leaves; the next launch comes back to a stopped app.
    screen.pause().stop().destroy();
    splash.destroy();
  }

  private static ActivityController<? extends Activity> start(Intent intent) throws Exception {
    // The class comes from the intent's component name; asSubclass throws ClassCastException if it
    // is not an Activity.
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, intent).setup();
  }

  private static void collectTexts(View view, StringBuilder texts) {
    // Only what shows on the screen: not hidden, and not on a page scrolled out of sight.
    if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
      return;
    }
    // Empty texts are skipped; each text goes on its own indented line after the class name.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.append("\n  ").append(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collectTexts(group.getChildAt(i), texts);
      }
    }
  }

  private static void writePicture(View root, File file) throws Exception {
    // At xhdpi, 360 × 640 dp gives a 720 × 1280 pixel picture.
    int width = root.getResources().getDisplayMetrics().widthPixels;
    int height = root.getResources().getDisplayMetrics().heightPixels;
    // Measured exactly and laid out at the display size before drawing, so the picture always
    // covers the whole screen.
    root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, width, height);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (OutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality of 100 has no effect on it.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
