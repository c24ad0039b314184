/*
 * Checks the widget phrases. "open widget" allocates an id from the AppWidgetHost held in
 * mAppWidgetHost and starts the picker. Once the widget in phone.widget is picked, its host view
 * is added to the widgets_here frame, and "close widget" hides the outer frame. The tests also
 * check the launcher cell sizing and the preview bitmap drawn from the hosted view.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.velrefen.alexaai.MainActivity;
import com.velrefen.alexaai.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 4 to 6: host a widget, hide it, preview it. */
public class WidgetTest extends AssistantCase {

    /**
     * Asserts there is exactly one hosted view before returning it, so a view left over from an
     * earlier widget fails the test.
     */
    private AppWidgetHostView hosted() {
        ViewGroup frame = phone.activity.findViewById(R.id.widgets_here);
        assertEquals(1, frame.getChildCount());
        return (AppWidgetHostView) frame.getChildAt(0);
    }

    private int[] allocatedIds() {
        // Read by reflection to list every id the host still holds, which shows whether unused ids
        // were freed.
        AppWidgetHost host = ReflectionHelpers.getField(phone.activity, "mAppWidgetHost");
        return host.getAppWidgetIds();
    }

    @Test
    public void openWidgetHostsThePickedWidgetAtItsCellSize() {
        start();
        assertEquals("Opening Widget for you", say("open widget").get(0));
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, started().getAction());
        int id = started().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);

        AppWidgetHostView view = hosted();
        assertEquals(id, view.getAppWidgetId());
        assertEquals("Clock", view.getAppWidgetInfo().label);
        // The host view is sized 90 by 40, the same size the preview bitmap must have.
        assertEquals(90, view.getLayoutParams().width);
        assertEquals(40, view.getLayoutParams().height);
    }

    @Test
    public void closeWidgetHidesTheFrameAndTheNextWidgetShowsItAgain() {
        start();
        say("open widget");
        say("close widget");
        View frame = phone.activity.findViewById(R.id.famelayout_widget);
        assertEquals(View.GONE, frame.getVisibility());

        say("open widget");
        // Reopening shows the frame again, and only the new widget's id stays allocated, which
        // proves the closed widget's id was freed.
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertArrayEquals(new int[] { hosted().getAppWidgetId() }, allocatedIds());
    }

    @Test
    public void cancelledPickerFreesTheId() {
        start();
        // With no widget to pick, the picker ends cancelled and the id allocated for it must be
        // freed.
        phone.widget = null;
        say("open widget");
        assertArrayEquals(new int[0], allocatedIds());
    }

    @Test
    public void providerWithAConfigureActivityIsConfiguredBeforeItIsHosted() {
        start();
        phone.widget.configure = new ComponentName("com.example.clock", "com.example.clock.Configure");
        say("open widget");
        // The picker is the first started intent and the configure request is the second.
        Intent configure = phone.started.get(1);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE, configure.getAction());
        assertEquals(phone.widget.configure, configure.getComponent());
        int id = configure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        // Nothing is hosted until the configure activity reports RESULT_OK with the same id.
        assertEquals(0, ((ViewGroup) phone.activity.findViewById(R.id.widgets_here)).getChildCount());

        shadowOf(phone.activity).receiveResult(configure, Activity.RESULT_OK,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        assertEquals(id, hosted().getAppWidgetId());
    }

    @Test
    public void launcherCellDimensionsGiveOneCellMoreThanTheMinimumNeeds() {
        MainActivity activity = start().activity;
        // The asserted pairs: width 0 and height 79 both give 40, width 80 gives 90, and height
        // 160 gives 140.
        assertArrayEquals(new int[] { 40, 40 }, activity.getLauncherCellDimensions(0, 79));
        assertArrayEquals(new int[] { 90, 140 }, activity.getLauncherCellDimensions(80, 160));
    }

    @Test
    public void previewBitmapHasTheHostedWidgetsSize() {
        start();
        say("open widget");
        // Runs pending main-thread work before the preview is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap preview = phone.activity.getPreviewBitmap();
        assertEquals(90, preview.getWidth());
        assertEquals(40, preview.getHeight());
    }
}
