/*
 * Base class for the assistant tests. start builds the settings, boots the Phone device and keeps
 * it in phone; say, started and onlyViewerFor then all act on that same instance.
 */
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Properties;

/** Starts the assistant on stubs/Phone, as the README does, with settings given as "name=value". */
@RunWith(RobolectricTestRunner.class)
public abstract class AssistantCase {

    protected Phone phone;

    protected Phone start(String... settings) {
        Properties properties = new Properties();
        for (String setting : settings) {
            // Limit 2 splits only at the first '=', so values may themselves contain '='. A
            // setting with no '=' makes pair[1] throw ArrayIndexOutOfBoundsException.
            String[] pair = setting.split("=", 2);
            properties.setProperty(pair[0], pair[1]);
        }
        // Anything the device prints goes to a stream that discards it.
        phone = Phone.with(properties, new PrintStream(OutputStream.nullOutputStream()));
        phone.start();
        return phone;
    }

    /** Says the phrase and returns what the app said to it. */
    protected List<String> say(String phrase) {
        phone.say(phrase);
        return phone.said;
    }

    /** The one activity that the last phrase started. */
    protected Intent started() {
        // Fails unless exactly one activity was started, so tests that expect two read
        // phone.started directly.
        assertEquals(1, phone.started.size());
        return phone.started.get(0);
    }

    /** Lets only the given URI be opened, as on a phone with one browser and nothing else. */
    protected static void onlyViewerFor(String uri) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), browser);
        // With activity checking on, Robolectric throws ActivityNotFoundException for any intent
        // that no registered activity resolves, so every other URI fails to open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }
}
