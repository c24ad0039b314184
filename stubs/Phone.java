/*
 * Phone: the phone that the assistant runs on here. Robolectric plays the device; Phone plays what a
 * phone adds to it and Robolectric lacks. It sets the phone up from its settings, launches
 * MainActivity, lets the speech engine report ready, speaks the user's phrases into the recognizer,
 * plays the contacts and widget pickers, and prints what the app says, shows and starts. It is a
 * stand-in, not a test, and `mvn test` does not run it by itself:
 *
 *   mvn -q test -Dtest=Phone -Dsay="who are you;call 5550100"
 *
 * -Dsay holds phrases separated by ';'. [info], [back], [menu] and [cancel] are the user's hands: tap
 * btnInformation, press back on the top screen, open the options menu, leave the recognizer without
 * a word. Settings: -Dsim (SIM country), -Dapps (installed packages), -Dcontacts (contact names),
 * -Dlocation (latitude,longitude of the last GPS fix), -Daccount (Google account), -Dnumber (line-1
 * number), -Doffline=true (no connected network). The tests drive the same phone through its methods.
 */

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.util.Pair;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.velrefen.alexaai.MainActivity;
import com.velrefen.alexaai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Starts the app under Robolectric and answers each intent it starts: a speech request waits for
 * the next phrase, the pickers reply at once, and the app's own screens are built and held as top.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

    private Properties settings = System.getProperties();
    private PrintStream out = System.out;
    private final Application app = RuntimeEnvironment.getApplication();

    public MainActivity activity;
    /** A screen of the app's that it opened over the assistant, until it finishes. */
    public Activity top;
    public ContactsStub contacts;
    public CalendarStub calendar;
    public TextToSpeech tts;
    /** The provider that the widget picker binds; null makes the user leave the picker. */
    public AppWidgetProviderInfo widget;
    /** What the app said and started in the last step. */
    public final List<String> said = new ArrayList<>();
    public final List<Intent> started = new ArrayList<>();

    private Intent recognizer;
    private int spoken;
    private int toasts;
    private int rows;

    /** A phone with the given settings, printing to out, for the tests. */
    public static Phone with(Properties settings, PrintStream out) {
        Phone phone = new Phone();
        phone.settings = settings;
        phone.out = out;
        return phone;
    }

    @Test
    public void run() {
        start();
        for (String phrase : settings.getProperty("say", "").split(";")) {
            if (!phrase.trim().isEmpty()) {
                say(phrase.trim());
            }
        }
    }

    /** Sets the phone up from its settings, launches the assistant and lets its speech engine start. */
    public void start() {
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimCountryIso(settings.getProperty("sim", ""));
        shadowOf(telephony).setLine1Number(settings.getProperty("number"));
        for (String pkg : list("apps")) {
            install(pkg);
        }
        contacts = Robolectric.setupContentProvider(ContactsStub.class, ContactsContract.AUTHORITY);
        for (String name : list("contacts")) {
            contacts.add(name);
        }
        calendar = Robolectric.setupContentProvider(CalendarStub.class, CalendarContract.AUTHORITY);
        if (settings.getProperty("location") != null) {
            String[] fix = settings.getProperty("location").split(",");
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(fix[0].trim()));
            location.setLongitude(Double.parseDouble(fix[1].trim()));
            shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        }
        if (settings.getProperty("account") != null) {
            shadowOf(AccountManager.get(app)).addAccount(new Account(settings.getProperty("account"), "com.google"));
        }
        if (Boolean.parseBoolean(settings.getProperty("offline"))) {
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
        widget = ClockWidget.info(app);
        // The phone's speech engine has US English.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // A phone's engine calls back once it is bound; Robolectric's does not.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        out.println("phone: launched the assistant");
        report();
    }

    /** One phrase of the user's, or a bracketed action of the user's hands. */
    public void say(String phrase) {
        out.println("you: " + phrase);
        if (phrase.equals("[info]")) {
            activity.findViewById(R.id.btnInformation).performClick();
            report();
        } else if (phrase.equals("[back]")) {
            Activity screen = top != null ? top : activity;
            screen.onBackPressed();
            out.println("phone: back pressed on " + screen.getClass().getSimpleName() + ", finished=" + screen.isFinishing());
            if (screen.isFinishing()) {
                top = null;
            }
            report();
        } else if (phrase.equals("[menu]")) {
            // The user opens the options menu, and the app fills it as it fills the action bar's.
            Menu menu = new PopupMenu(activity, activity.findViewById(R.id.btnInformation)).getMenu();
            activity.onCreateOptionsMenu(menu);
            for (int i = 0; i < menu.size(); i++) {
                out.println("menu: " + menu.getItem(i).getTitle());
            }
        } else if (recognizer == null) {
            out.println("phone: no recognizer is open to hear \"" + phrase + "\"");
        } else {
            Intent request = recognizer;
            recognizer = null;
            if (phrase.equals("[cancel]")) {
                shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
            } else {
                // A phone's recognizer may return several ranked candidates; here the result list
                // always holds exactly the spoken phrase.
                ArrayList<String> results = new ArrayList<>(Collections.singletonList(phrase));
                shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                        new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
            }
            report();
            if (!activity.isFinishing()) {
                // The user taps btnSpeak to open the recognizer for the next phrase.
                activity.findViewById(R.id.btnSpeak).performClick();
                // Speech and starts caused by this tap go into throwaway lists, so they are never
                // printed, though spoken still moves past them.
                collect(new ArrayList<>(), new ArrayList<>());
            }
        }
    }

    private void report() {
        said.clear();
        started.clear();
        collect(said, started);
        for (String text : said) {
            out.println("app says: " + text);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.println("app shows: " + ShadowToast.getTextOfLatestToast());
        }
        for (Intent intent : started) {
            out.println("app started: " + describe(intent));
        }
        for (; rows < calendar.rows.size(); rows++) {
            Pair<String, ContentValues> row = calendar.rows.get(rows);
            out.println("calendar: " + row.first + " " + values(row.second));
        }
        out.println("phone: " + status());
        if (top != null) {
            for (TextView text : texts(top.getWindow().getDecorView(), new ArrayList<>())) {
                out.println("screen: " + text.getText());
            }
        }
    }

    /** Takes what the app said and started, and answers what the phone answers: pickers, screens. */
    private void collect(List<String> said, List<Intent> started) {
        List<String> texts = shadowOf(tts).getSpokenTextList();
        said.addAll(texts.subList(spoken, texts.size()));
        spoken = texts.size();
        List<Intent> now = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            now.add(0, intent);
        }
        started.addAll(now);
        for (Intent intent : now) {
            ComponentName component = intent.getComponent();
            if (RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(intent.getAction())) {
                recognizer = intent;
            } else if (Intent.ACTION_PICK.equals(intent.getAction()) && Contacts.CONTENT_URI.equals(intent.getData())) {
                pickContact(intent);
                collect(said, started);
            } else if (AppWidgetManager.ACTION_APPWIDGET_PICK.equals(intent.getAction())) {
                pickWidget(intent);
                collect(said, started);
            } else if (component != null && component.getPackageName().equals(app.getPackageName())) {
                top = open(component.getClassName(), intent);
            }
        }
    }

    /** The phone's contacts picker: the user picks the first contact. */
    private void pickContact(Intent request) {
        // A phone's picker lets the user choose; this one always returns the first row, or cancels
        // when there are no contacts.
        try (Cursor cursor = app.getContentResolver().query(Contacts.CONTENT_URI, new String[] { Contacts._ID }, null, null, null)) {
            if (cursor.moveToFirst()) {
                Uri contact = Uri.withAppendedPath(Contacts.CONTENT_URI, cursor.getString(0));
                shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(contact));
            } else {
                shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
            }
        }
    }

    /** The phone's widget picker: binds the offered provider to the id the app passed. */
    private void pickWidget(Intent request) {
        // A phone's picker lists every installed provider; this one binds only the widget field,
        // or cancels when it is null, and returns the id either way.
        int id = request.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        Intent result = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        if (widget == null) {
            shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, result);
            return;
        }
        AppWidgetManager widgets = AppWidgetManager.getInstance(activity.getBaseContext());
        shadowOf(widgets).addInstalledProvider(widget);
        shadowOf(widgets).bindAppWidgetId(id, widget.provider);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(String className, Intent intent) {
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(className);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private String status() {
        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        // A phone shows the torch's light; here it is read off the camera that the app holds.
        Camera camera = ReflectionHelpers.getField(activity, "mCam");
        boolean torch = camera != null && shadowOf(camera).isPreviewing()
                && Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
        ViewGroup frame = activity.findViewById(R.id.widgets_here);
        String hosted = "none";
        if (frame.getChildCount() > 0 && frame.getChildAt(0) instanceof AppWidgetHostView) {
            AppWidgetHostView view = (AppWidgetHostView) frame.getChildAt(0);
            hosted = view.getAppWidgetInfo().label + " " + view.getLayoutParams().width + "x" + view.getLayoutParams().height;
        }
        boolean shown = activity.findViewById(R.id.famelayout_widget).getVisibility() == View.VISIBLE;
        return "wifi=" + (wifi.isWifiEnabled() ? "on" : "off") + " torch=" + (torch ? "on" : "off")
                + " widget=" + hosted + " frame=" + (shown ? "shown" : "hidden") + " finished=" + activity.isFinishing();
    }

    private List<String> list(String setting) {
        String value = settings.getProperty(setting, "");
        List<String> items = new ArrayList<>();
        for (String item : value.split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    /** Installs a package with a launcher activity, as an app from the store is. */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    private static List<TextView> texts(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static String describe(Intent intent) {
        return orDash(intent.getAction()) + " " + orDash(intent.getData()) + " " + orDash(intent.getType()) + " "
                + extras(intent.getExtras()) + " " + orDash(intent.getComponent() == null ? null : intent.getComponent().flattenToShortString());
    }

    private static String extras(Bundle bundle) {
        if (bundle == null) {
            return "{}";
        }
        Map<String, String> shown = new TreeMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            shown.put(key, value instanceof Intent ? "[" + describe((Intent) value) + "]"
                    : value instanceof Object[] ? Arrays.toString((Object[]) value) : String.valueOf(value));
        }
        return shown.toString();
    }

    private static String values(ContentValues values) {
        Map<String, Object> shown = new TreeMap<>();
        for (String key : values.keySet()) {
            shown.put(key, values.get(key));
        }
        return shown.toString();
    }

    private static String orDash(Object value) {
        return value == null ? "-" : value.toString();
    }
}
