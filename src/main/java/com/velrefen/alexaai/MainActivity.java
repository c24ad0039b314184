/*
 * Runs a voice assistant screen. On start it checks connectivity and opens the platform speech
 * recognizer. onActivityResult matches the top recognized sentence against a long chain of phrase
 * tests: to launch, uninstall or find apps, dial, switch the torch or Wi-Fi, open searches, maps,
 * mail and calendar entries, or speak a fixed reply. Replies are written into the SpeechIt view
 * and then read back by speakOut, so that view is the text-to-speech buffer. The activity also
 * hosts one widget, placed through chooseWidgets, the picker result, optional configuration and
 * finishSetAppWidget, which share mAppWidgetHost and mAppWidgetId.
 */
package com.velrefen.alexaai;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.velrefen.alexaai.GPS.GPSTracker;
import com.velrefen.alexaai.info.Information;
import com.velrefen.alexaai.utils.ConnectionDetector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own TextToSpeech listener: the engine built in onCreate with this as listener
 * reports readiness through onInit, which picks the language and speaks whatever SpeechIt holds at
 * that moment.
 */
public class MainActivity extends Activity implements TextToSpeech.OnInitListener {
 
    /**
     * Log tag used by the configuration error log in setAppWidget; the speech code logs under its
     * own "TTS" tag instead.
     */
    private static final String TAG = "MainActivity";

    /**
     * Request codes for activities whose results are not read: onActivityResult has no case for
     * 101 or 102, so those results reach the default branch and are dropped. They must stay
     * distinct from 0, 1 and 100, which the switch uses to tell widget picking, widget
     * configuration and speech results apart.
     */
    private static final int VIDEO_CAPTURE = 101;
    private static final int PICK_CONTACT = 102;
    /**
     * Alias of the activity itself, so anonymous listeners and the contact and package lookups can
     * reach a Context without writing MainActivity.this.
     */
    final Context context = this;
 
    /**
     * Shows the recognizer's top result; its text is read back from this view, trimmed, as the
     * command to match.
     */
    private TextView txtSpeechInput;
    /**
     * Holds the sentence to speak. speakOut reads this view, so replies are written here with
     * setText first and spoken second; swapping the two calls would speak the previous reply.
     */
    private TextView SpeechIt;
    /**
     * The microphone button. Its click listener is attached only when onCreate finds a connection,
     * so without one a tap does nothing until the activity is created again.
     */
    private ImageButton btnSpeak;
    /**
     * Although an instance field, it is final with a constant initializer, which makes it a
     * compile-time constant that the switch in onActivityResult can use as a case label.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;

    /**
     * Created in onCreate and shut down in onDestroy; its initialization finishes asynchronously
     * and ends in the onInit callback.
     */
    private TextToSpeech tts;
    /**
     * Both are set again on each promptSpeechInput call, so the value found in onCreate decides
     * only whether the button gets a listener and whether the recognizer opens at start.
     */
    ConnectionDetector cd;
    Boolean isInternetPresent = false;

    /**
     * Created in onCreate, started and stopped with onStart and onStop, and the owner of the
     * widget ids this activity allocates or deletes.
     */
    private AppWidgetHost mAppWidgetHost = null;

    /**
     * Parent frame that receives the widget view in finishSetAppWidget; its old children are
     * removed there before a new widget is added.
     */
    private FrameLayout mAppWidgetFrame = null;
    /**
     * Set by finishSetAppWidget; getPreviewBitmap needs it to be non-null and already laid out.
     */
    private AppWidgetHostView mAppWidgetView = null;
    /**
     * INVALID_APPWIDGET_ID means no widget is shown. Any other value is the id of the widget in
     * mAppWidgetFrame, which is freed when a new widget replaces it.
     */
    private int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    /**
     * Pixel size from getLauncherCellDimensions for the widget's minimum size, used as width and
     * height when the view is added to the frame.
     */
    private int mPreviewWidth;
    private int mPreviewHeight;
    /**
     * Widget label with every character outside a-z, A-Z and 0-9 turned into an underscore, so a
     * label "Clock 2!" becomes "Clock_2_".
     */
    private String mAppWidgetName;

    // Camera kept open while the torch is on
    private Camera mCam;

    /**
     * Request codes for the widget picker and for the widget's own configuration screen, matched
     * by the first two cases of onActivityResult.
     */
    private static final int REQUEST_WIDGET = 0;
    private static final int REQUEST_CONFIGURE = 1;
    /**
     * Host id passed to AppWidgetHost; widget ids are allocated under this host, and
     * deleteAppWidgetId must go through the same host to free them.
     */
    private static final int APPWIDGET_HOST_ID = 2048;
    /**
     * The container shown when a widget is placed and hidden by the "close widget" command; it is
     * looked up in addListenerOnButton, which onCreate runs before any command can arrive.
     */
    FrameLayout famelayout_widget;
    ImageButton btnInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must run its onCreate before the layout and services are touched.
        super.onCreate(savedInstanceState);
        // setContentView has to come first, since each findViewById below searches this layout and
        // would return null before it.
        setContentView(R.layout.activity_main);

        WifiManager wifi =(WifiManager)getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is asked to switch on at each creation of the activity; the boolean result of the
        // call is ignored.
        wifi.setWifiEnabled(true);

        WebView wv1 = findViewById(R.id.bg_alexa);
        // Loads an animated GIF from the app's own drawable resources as the moving background of
        // the screen.
        wv1.loadUrl("file:///android_res/drawable/wavealexa1.gif");
        wv1.setScrollContainer(false);
        wv1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for ACTION_MOVE consumes drag events so the background page
                // cannot be scrolled, while taps and other actions return false and still reach
                // the WebView.
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });

        // Check if Internet present
        cd = new ConnectionDetector(getApplicationContext());
 
        // The three views are found once here and kept in fields, since every reply and every
        // recognition result goes through them.
        txtSpeechInput = findViewById(R.id.txtSpeechInput);
        SpeechIt = findViewById(R.id.SpeechIt);
        btnSpeak = findViewById(R.id.btnSpeak);

        // Initialization is asynchronous; onInit runs later and speaks whatever SpeechIt holds by
        // then, so the sentence written just below can be heard once the engine is ready.
        tts = new TextToSpeech(this, this);
 
        // Check Internet connection
        isInternetPresent = cd.isConnectingToInternet();
        // The connection test decides the start-up path: with a connection the button is wired and
        // clicked at once, without one the offline notice is written and passed to speakOut.
        if (isInternetPresent){
            btnSpeak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptSpeechInput();
                }
            });
            // performClick runs the listener just attached, so the recognizer opens as soon as the
            // screen starts, without a tap.
            btnSpeak.performClick();
        }else{
            // Without a connection this text stays in SpeechIt, and onInit reads it again when the
            // engine becomes ready.
            SpeechIt.setText("You don't have internet connection.");
            speakOut();
        }

        // Must run here in onCreate, because it assigns famelayout_widget, which the widget result
        // and the "close widget" command use later.
        addListenerOnButton();

        WifiManager wm = (WifiManager)getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wm.getConnectionInfo();
        // getIpAddress gives the IPv4 address packed into an int, and formatIpAddress turns it
        // into dotted text; with no Wi-Fi connection the int is 0 and prints as 0.0.0.0.
        int ip = wifiInfo.getIpAddress();
        String ipAddress = Formatter.formatIpAddress(ip);
        System.out.println("ip address: "+ipAddress);

        // The locale country and the SIM country below are only printed here; onInit and
        // onActivityResult read them again on their own.
        String locale = context.getResources().getConfiguration().locale.getCountry();
        System.out.println("COUNTRY locale: "+locale);

        TelephonyManager tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
        String countryCode = tm.getSimCountryIso();
        System.out.println("COUNTRY SIM: "+countryCode);

        // Widget frame
        mAppWidgetFrame = findViewById(R.id.widgets_here);
        // Built on the application context with APPWIDGET_HOST_ID; onStart, which the platform
        // calls after onCreate, then starts listening on it.
        mAppWidgetHost = new AppWidgetHost(getApplicationContext(), APPWIDGET_HOST_ID);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Listening lets hosted widget views receive updates from their providers while the
        // activity is visible.
        mAppWidgetHost.startListening();
    }

    @Override
    public void onStop() {
        // Listening stops while the activity is hidden, and onStart starts it again.
        mAppWidgetHost.stopListening();
        super.onStop();
    }

    public void addListenerOnButton() {
        // Looks up the widget container and the info button; the button's listener opens the
        // Information activity through an explicit intent.
        famelayout_widget = findViewById(R.id.famelayout_widget);
        btnInformation = findViewById(R.id.btnInformation);
        btnInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Information.class);
                // startActivity here pushes Information on top, so this activity stays in the task
                // underneath and returns when that screen closes.
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            // stop silences any sentence still playing before shutdown frees the engine; after
            // this no speakOut call may run.
            tts.stop();
            tts.shutdown();
        }
        // A torch left on is switched off, and the camera freed for other apps.
        if (mCam != null) {
            // Releasing the held camera turns the torch off, and the field is cleared so no later
            // code touches a released camera.
            mCam.release();
            mCam = null;
        }
        super.onDestroy();
    }
 

    /**
     * Deletes the app's cache directory with its contents; any exception is swallowed, so a failed
     * clean-up leaves the remaining files in place and is not reported.
     */
    public static void trimCache(Context context) {
        try {
           File dir = context.getCacheDir();
           // A null or non-directory cache path leaves the method without deleting anything.
           if (dir != null && dir.isDirectory()) {
              deleteDir(dir);
           }
       } catch (Exception e) {
       }
    }

    /**
     * Deletes a file or a directory tree depth first: children go before their parent, since a
     * directory must be empty to be deleted. For cache/a/b.txt it deletes b.txt, then a, then
     * cache. The first child that fails stops the walk and returns false, leaving that child, its
     * parent and the siblings not yet visited.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                // Each child is handled by the same method, so nested directories are emptied
                // before the directory holding them.
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // For a plain file the loop is skipped and only this delete runs; for a directory it runs
        // after its children are gone, and its result becomes the method's result.
        return dir.delete();
    }

    @Override
    public void onInit(int status) {
        // Language setup runs only when the engine reports SUCCESS; otherwise the failure text is
        // written and passed to speakOut.
        if (status == TextToSpeech.SUCCESS) {
            try {
                // Ambil SIM Country untuk device android
                TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
                // The language is set here only when the SIM country code contains "id"; for other
                // SIM codes this block sets nothing and the engine keeps its default language.
                if (tm.getSimCountryIso().contains("id")){
                    int result = tts.setLanguage(Locale.US);
                    // LANG_MISSING_DATA and LANG_NOT_SUPPORTED are the two results treated as
                    // failure; any other result of setLanguage enables the button and speaks.
                    if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "Tidak bisa bahasa Indonesia");
                        // The notice replaces SpeechIt's text, so it is what speakOut reads next.
                        SpeechIt.setText("Indonesia tidak terdaftar");
                        speakOut();
                    } else {
                        btnSpeak.setEnabled(true);
                        // speakOut repeats whatever sentence SpeechIt holds now, such as the
                        // prompt written by promptSpeechInput during onCreate.
                        speakOut();
                    }
                }
            } catch (ActivityNotFoundException ex) {
                // The catch path picks the language from the configuration locale's country: a
                // code containing "US" selects US English, one containing "UK" selects British
                // English, and other codes leave the language unchanged.
                String locale = context.getResources().getConfiguration().locale.getCountry();
                if (locale.contains("US")){
                    int result = tts.setLanguage(Locale.US);
                    if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                        SpeechIt.setText("US English is not supported");
                        speakOut();
                    } else {
                        btnSpeak.setEnabled(true);
                        speakOut();
                    }
                }else if(locale.contains("UK")){
                    // Same check as the US branch, with Locale.UK passed to setLanguage and its
                    // own notice text.
                    int result = tts.setLanguage(Locale.UK);
                    if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "This Language is not supported");
                        SpeechIt.setText("UK English is not supported");
                        speakOut();
                    } else {
                        btnSpeak.setEnabled(true);
                        speakOut();
                    }
                }
            }
        } else {
            // Initialization failure is logged and written to SpeechIt; speakOut is still called
            // with the engine that reported the failure.
            Log.e("TTS", "Initilization Failed!");
            SpeechIt.setText("Initilization Failed!");
            speakOut();
        }
 
    }
 
    /**
     * Showing google speech input dialog
     * */
    private void promptSpeechInput() {
        // Builds the recognizer request: a free-form language model for open sentences, the
        // default locale as language, and the app's prompt string shown in the listening dialog.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            // Check Internet connection again
            cd = new ConnectionDetector(getApplicationContext());
            isInternetPresent = cd.isConnectingToInternet();
            if (isInternetPresent){
                // clear this app's cache directory
                trimCache(MainActivity.this);

                // The recognizer result comes back to onActivityResult under
                // REQ_CODE_SPEECH_INPUT, where the command matching happens.
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
                // The prompt is spoken after the recognizer is launched, so it plays while the
                // listening dialog is on screen.
                SpeechIt.setText("What Can I do for you?");
                speakOut();
            }else{
                // Offline, nothing is launched; the notice is spoken and the button stays ready
                // for another try.
                SpeechIt.setText("You don't have internet connection.");
                speakOut();
            }
        } catch (ActivityNotFoundException a) {
            // ActivityNotFoundException here means no activity handles ACTION_RECOGNIZE_SPEECH, so
            // the device has no recognizer; the notice is both spoken and shown as a toast.
            SpeechIt.setText("Sorry! Your device doesn't support speech input");
            speakOut();
            Toast.makeText(getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }
 
    /**
     * Method to speak input text
     * */
    private void speakOut() {
 
        // Getting input text from Text View
        String justspeechit = SpeechIt.getText().toString().trim();
        // Method speak for speech input text
        tts.speak(justspeechit, TextToSpeech.QUEUE_FLUSH, null);
    }    
 
    /**
     * Receiving speech input
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees the result first; the switch below then reads only the request codes
        // this activity uses.
        super.onActivityResult(requestCode, resultCode, data);
        // The request code tells apart the three results read here: widget picker, widget
        // configuration and speech. Other codes fall to default and are dropped.
        switch (requestCode) {

            case REQUEST_WIDGET:
                // Null data means the picker was left without a choice, and the whole activity
                // finishes. Without the id extra, the id stays INVALID_APPWIDGET_ID. On cancel, the
                // id allocated in chooseWidgets is released so it does not linger under this host.
                if (data != null) {
                    int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
                    if (data.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
                        appWidgetId = data.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
                    }
                    if (resultCode == RESULT_OK) {
                        // With RESULT_OK the chosen id goes to setAppWidget, which either opens
                        // the widget's configuration screen or shows the widget at once.
                        setAppWidget(appWidgetId);
                    } else {
                        mAppWidgetHost.deleteAppWidgetId(appWidgetId);
                        // Cancelling the picker also closes the activity, as leaving it without
                        // data does.
                        finish();
                    }
                } else {
                    finish();
                }break;

            case REQUEST_CONFIGURE:
                if (data != null) {
                    // A missing id extra yields INVALID_APPWIDGET_ID through the default argument
                    // of getInt.
                    int appWidgetId = data.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                    if (resultCode == RESULT_OK) {
                        // On RESULT_OK the configured widget is shown; otherwise its id is
                        // released so the unconfigured widget does not stay allocated under this
                        // host.
                        finishSetAppWidget(appWidgetId);
                    } else {
                        mAppWidgetHost.deleteAppWidgetId(appWidgetId);
                    }
                }break;


            case REQ_CODE_SPEECH_INPUT:{
                // Matching runs only for RESULT_OK with data; a cancelled or empty recognition
                // goes to the "Did not catch that" reply at the end of this case.
                if (resultCode == RESULT_OK && null != data) {

                // Call speak to text as input source text
                ArrayList<String> result = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // The recognizer orders its candidates by confidence, so index 0 is the most
                // likely sentence; the text view keeps it visible on screen.
                txtSpeechInput.setText(result.get(0));
 
                // input keeps the spoken casing for cutting out names and queries, while
                // lowerinput is used for the phrase tests.
                String input = txtSpeechInput.getText().toString().trim();
                String lowerinput = input.toLowerCase();

                //Ambil SIM Country untuk device android
                TelephonyManager tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
                // The SIM country code is read once per command; the search branches below send
                // queries to a Baidu URL when it contains "cn" and to a Google URL otherwise.
                String countrycode = tm.getSimCountryIso();
                String lowercountrycode = countrycode.toLowerCase();

                // The branches are tested top to bottom and the first phrase found wins, so longer
                // phrases must stay above shorter ones they contain: "please open widget" is
                // caught here before the plain "open" test, and "open contacts" reaches the open
                // branch before the later "contact" test.
                if(lowerinput.contains("open widget")){

                    // Call speak method again
                    SpeechIt.setText("Opening Widget for you");speakOut();
                    // chooseWidgets only starts the picker; the widget appears later through the
                    // REQUEST_WIDGET result.
                    chooseWidgets();

                }else if(lowerinput.contains("close widget") || lowerinput.contains("widget closed")
                        || lowerinput.contains("widget close")){

                        SpeechIt.setText("Closing Widget for you");speakOut();
                        // Hiding the container leaves the widget view and its id in place; placing
                        // the next widget makes the container visible again.
                        famelayout_widget.setVisibility(View.GONE);

                }else if(lowerinput.contains("open")){

                    String applications = input.substring(input.lastIndexOf("open")+1);
                    String lowerapplications = applications.toLowerCase();

                    if(lowerapplications.contains("chatsent") || lowerapplications.contains("chat sent") ||
                            lowerapplications.contains("chat and sent")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.example.chatsent");
                        if(app_installed){
                            SpeechIt.setText("Opening Chatsent");speakOut();
                            // getLaunchIntentForPackage returns the package's launcher entry,
                            // which startActivity opens as a separate app on top of this one.
                            Intent x = getPackageManager().getLaunchIntentForPackage("com.example.chatsent");
                            startActivity(x);
                        }
                        else{
                            SpeechIt.setText("Did not found Chatsent in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("bhavana")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.example.bhavana");
                        if(app_installed){
                            SpeechIt.setText("Opening Bhavana");speakOut();
                            Intent x = getPackageManager().getLaunchIntentForPackage("com.example.bhavana");
                            startActivity(x);
                        }
                        else{
                            SpeechIt.setText("Did not found Bhavana in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("tatris")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.example.tatris");
                        if(app_installed){
                            SpeechIt.setText("Opening Tatris");speakOut();
                            Intent x = getPackageManager().getLaunchIntentForPackage("com.example.tatris");
                            startActivity(x);
                        }
                        else{
                            SpeechIt.setText("Did not found Tatris in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("mahjong")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.example.mahjong");
                        if(app_installed){
                            SpeechIt.setText("Opening Simple Mahjong");speakOut();
                            Intent x = getPackageManager().getLaunchIntentForPackage("com.example.mahjong");
                            startActivity(x);
                        }
                        else{
                            SpeechIt.setText("Did not found Simple Mahjong in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("camera")){

                        SpeechIt.setText("What are you take for?");speakOut();
                        // The capture intent is started without a request code, so the photo stays
                        // with the camera app and nothing comes back here.
                        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivity(i);

                    }else if(lowerapplications.contains("guitar") || (lowerapplications.contains("guitar") && lowerapplications.contains("bassist"))){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.example.guitarbassist");
                        if(app_installed){
                            SpeechIt.setText("Make a good guitar song for me");speakOut();
                            Intent x = getPackageManager().getLaunchIntentForPackage("com.example.guitarbassist");
                            startActivity(x);
                        }
                        else{
                            SpeechIt.setText("Did not found Guitar Bassist in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("pintu") && lowerapplications.contains("kecil")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.example.pintukecil");
                        if(app_installed){
                            SpeechIt.setText("Hm, is it your childhood?");speakOut();
                            Intent x = getPackageManager().getLaunchIntentForPackage("com.example.pintukecil");
                            startActivity(x);
                        }
                        else{
                            SpeechIt.setText("Did not found Pintu Kecil in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("elo") && lowerapplications.contains("rating") && lowerapplications.contains("chess")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.example.eloratingchess");
                        if(app_installed){
                            SpeechIt.setText("Monkey chess, i like it");speakOut();
                            Intent x = getPackageManager().getLaunchIntentForPackage("com.example.eloratingchess");
                            startActivity(x);
                        }
                        else{
                            SpeechIt.setText("Did not found Elo rating chess in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("codepan") || lowerapplications.contains("code pan")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.example.codepan");
                        if(app_installed){
                            SpeechIt.setText("Start for coding...");speakOut();
                            Intent x = getPackageManager().getLaunchIntentForPackage("com.example.codepan");
                            startActivity(x);
                        }
                        else{
                            SpeechIt.setText("Did not found Codepan in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("facebook lite")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.facebook.lite");
                        // The two-word "lite" and "messenger" phrases are tested before the bare
                        // app name, so "open facebook lite" reaches this branch instead of the
                        // general one below, which matches any text holding the bare name.
                        if(app_installed){
                            SpeechIt.setText("Don't forget, facebook me...litely");speakOut();
                            Intent x = getPackageManager().getLaunchIntentForPackage("com.facebook.lite");
                            startActivity(x);
                        }
                        else{
                            SpeechIt.setText("Did not found Facebook Lite in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("facebook messenger")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.facebook.orca");
                        if(app_installed){
                            SpeechIt.setText("Don't forget, message me");speakOut();
                            Intent x = getPackageManager().getLaunchIntentForPackage("com.facebook.orca");
                            startActivity(x);
                        }
                        else{
                            SpeechIt.setText("Did not found Facebook messenger in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("facebook")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.facebook.katana");
                        if(app_installed){
                            SpeechIt.setText("Don't forget, facebook me...");speakOut();
                            Intent x = getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
                            startActivity(x);
                        }
                        else{
                            SpeechIt.setText("Did not found Facebook in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("twitter")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.twitter.android");
                        if(app_installed){
                            SpeechIt.setText("Don't forget, tweet me");speakOut();
                            Intent x = getPackageManager().getLaunchIntentForPackage("com.twitter.android");
                            startActivity(x);
                        }
                        else{
                            SpeechIt.setText("Did not found twitter in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("instagram")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.instagram.android");
                        if(app_installed){
                            SpeechIt.setText("Don't forget, post my photos...");speakOut();
                            Intent x = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                            startActivity(x);
                        }
                        else{
                            SpeechIt.setText("Did not found instagram in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("weibo")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.sina.weibo");
                        if(app_installed){
                            SpeechIt.setText("Opening weibo");speakOut();
                            Intent x = getPackageManager().getLaunchIntentForPackage("com.sina.weibo");
                            startActivity(x);
                        }
                        else{
                            SpeechIt.setText("Did not found weibo in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("wechat")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.tencent.mm");
                        if(app_installed){
                            SpeechIt.setText("Opening wechat");speakOut();
                            Intent x = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                            startActivity(x);
                        }
                        else{
                            SpeechIt.setText("Did not found wechat in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("qq")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.tencent.mobileqqi");
                        if(app_installed){
                            SpeechIt.setText("Opening QQ");speakOut();
                            Intent x = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqqi");
                            startActivity(x);
                        }
                        else{
                            SpeechIt.setText("Did not found QQ in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("path")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.path");
                        if(app_installed){
                            SpeechIt.setText("Opening path");speakOut();
                            Intent x = getPackageManager().getLaunchIntentForPackage("com.path");
                            startActivity(x);
                        }
                        else{
                            SpeechIt.setText("Did not found path in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("contact") || lowerapplications.contains("contacts")) {

                        try {
                            // Call speak method again
                            SpeechIt.setText("Opening device contacts for you...");speakOut();
                            // ACTION_PICK on the contacts URI opens a contact chooser; the catch
                            // turns a failure to start it into a spoken notice.
                            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            // PICK_CONTACT has no case in onActivityResult, so the picked contact
                            // is dropped there and never read as a widget result.
                            startActivityForResult(intent, PICK_CONTACT);

                        }catch (Exception e){
                            SpeechIt.setText("I cannot get your phone contact.");speakOut();
                        }

                    }
                }else if(lowerinput.contains("delete")){
                    String applications = input.substring(input.lastIndexOf("open")+1);
                    String lowerapplications = applications.toLowerCase();

                    if(lowerapplications.contains("chatsent") || lowerapplications.contains("chat sent") ||
                            lowerapplications.contains("chat and sent")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.example.chatsent");
                        // ACTION_DELETE with a package: URI opens the platform uninstall
                        // confirmation; the package stays installed unless the user confirms
                        // there.
                        if(app_installed){
                            // The spoken question is only a sentence; the real confirmation comes
                            // from the system dialog started below.
                            SpeechIt.setText("Deleting Chatsent, chat with me again next time, are you sure want to do this?");speakOut();
                            Uri packageURI = Uri.parse("package:com.example.chatsent");
                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                            startActivity(uninstallIntent);
                        }
                        else{
                            SpeechIt.setText("Did not found Chatsent in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("bhavana")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.example.bhavana");
                        if(app_installed){
                            SpeechIt.setText("Deleting Bhavana, pray with me again next time, are you sure want to do this?");speakOut();
                            Uri packageURI = Uri.parse("package:com.example.bhavana");
                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                            startActivity(uninstallIntent);
                        }
                        else{
                            SpeechIt.setText("Did not found Bhavana in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("tatris")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.example.tatris");
                        if(app_installed){
                            SpeechIt.setText("Deleting Tatris, are you sure want to do this?");speakOut();
                            Uri packageURI = Uri.parse("package:com.example.tatris");
                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                            startActivity(uninstallIntent);
                        }
                        else{
                            SpeechIt.setText("Did not found Tatris in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("mahjong")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.example.mahjong");
                        if(app_installed){
                            SpeechIt.setText("Play Mahjong again with me next time, are you sure want to do this?");speakOut();
                            Uri packageURI = Uri.parse("package:com.example.mahjong");
                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                            startActivity(uninstallIntent);
                        }
                        else{
                            SpeechIt.setText("Did not found Simple Mahjong in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("guitar") || (lowerapplications.contains("guitar") && lowerapplications.contains("bassist"))){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.example.guitarbassist");
                        if(app_installed){
                            SpeechIt.setText("Wait, I cannot hear guitar song again from you, are you sure want to do this?");speakOut();
                            Uri packageURI = Uri.parse("package:com.example.guitarbassist");
                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                            startActivity(uninstallIntent);
                        }
                        else{
                            SpeechIt.setText("Did not found Guitar Bassist in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("pintu") && lowerapplications.contains("kecil")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.example.pintukecil");
                        if(app_installed){
                            SpeechIt.setText("Goodbye childhood, are you sure want to do this?");speakOut();
                            Uri packageURI = Uri.parse("package:com.example.pintukecil");
                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                            startActivity(uninstallIntent);
                        }
                        else{
                            SpeechIt.setText("Did not found Pintu Kecil in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("elo") && lowerapplications.contains("rating") && lowerapplications.contains("chess")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.example.eloratingchess");
                        if(app_installed){
                            SpeechIt.setText("Deleting Monkey chess, goodbye monkey, are you sure want to do this?");speakOut();
                            Uri packageURI = Uri.parse("package:com.example.eloratingchess");
                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                            startActivity(uninstallIntent);
                        }
                        else{
                            SpeechIt.setText("Did not found Elo rating chess in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("codepan") || lowerapplications.contains("code pan")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.example.codepan");
                        if(app_installed){
                            SpeechIt.setText("Deleting codepan, are you sure want to do this?");speakOut();
                            Uri packageURI = Uri.parse("package:com.example.codepan");
                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                            startActivity(uninstallIntent);
                        }
                        else{
                            SpeechIt.setText("Did not found Codepan in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("facebook lite")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.facebook.lite");
                        if(app_installed){
                            SpeechIt.setText("Deleting litely, are you sure want to do this?");speakOut();
                            Uri packageURI = Uri.parse("package:com.facebook.lite");
                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                            startActivity(uninstallIntent);
                        }
                        else{
                            SpeechIt.setText("Did not found Facebook Lite in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("facebook messenger")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.facebook.orca");
                        if(app_installed){
                            SpeechIt.setText("Deleting messenger, are you sure want to do this?");speakOut();
                            Uri packageURI = Uri.parse("package:com.facebook.orca");
                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                            startActivity(uninstallIntent);
                        }
                        else{
                            SpeechIt.setText("Did not found Facebook messenger in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("facebook")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.facebook.katana");
                        // Like the open branch, the "lite" and "messenger" tests above take their
                        // phrases first, so only the remaining mentions reach this uninstall
                        // request.
                        if(app_installed){
                            SpeechIt.setText("Deleting facebook, are you sure to do this?");speakOut();
                            Uri packageURI = Uri.parse("package:com.facebook.katana");
                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                            startActivity(uninstallIntent);
                        }
                        else{
                            SpeechIt.setText("Did not found Facebook in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("twitter")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.twitter.android");
                        if(app_installed){
                            SpeechIt.setText("Deleting Twitter, are you sure want to do this?");speakOut();
                            Uri packageURI = Uri.parse("package:com.twitter.android");
                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                            startActivity(uninstallIntent);
                        }
                        else{
                            SpeechIt.setText("Did not found twitter in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("instagram")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.instagram.android");
                        if(app_installed){
                            SpeechIt.setText("Deleting Instagram, are you sure want to do this?");speakOut();
                            Uri packageURI = Uri.parse("package:com.instagram.android");
                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                            startActivity(uninstallIntent);
                        }
                        else{
                            SpeechIt.setText("Did not found instagram in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("weibo")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.sina.weibo");
                        if(app_installed){
                            SpeechIt.setText("Deleting weibo, are you sure want to do this?");speakOut();
                            Uri packageURI = Uri.parse("package:com.sina.weibo");
                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                            startActivity(uninstallIntent);
                        }
                        else{
                            SpeechIt.setText("Did not found weibo in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("wechat")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.tencent.mm");
                        if(app_installed){
                            SpeechIt.setText("Deleting wechat, are you sure want to do this?");speakOut();
                            Uri packageURI = Uri.parse("package:com.tencent.mm");
                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                            startActivity(uninstallIntent);
                        }
                        else{
                            SpeechIt.setText("Did not found wechat in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("qq")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.tencent.mobileqqi");
                        if(app_installed){
                            SpeechIt.setText("Deleting QQ, are you sure want to do this?");speakOut();
                            Uri packageURI = Uri.parse("package:com.tencent.mobileqqi");
                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                            startActivity(uninstallIntent);
                        }
                        else{
                            SpeechIt.setText("Did not found QQ in your device");speakOut();
                        }

                    }else if(lowerapplications.contains("path")){

                        // Call speak method again
                        boolean app_installed = appInstalledOrNot("com.path");
                        if(app_installed){
                            SpeechIt.setText("Deleting path, are you sure want to do this?");speakOut();
                            Uri packageURI = Uri.parse("package:com.path");
                            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
                            startActivity(uninstallIntent);
                        }
                        else{
                            SpeechIt.setText("Did not found path in your device");speakOut();
                        }

                    }
                }else if(lowerinput.contains("install")){
                    String applications = input.substring(input.lastIndexOf("open")+1);
                    String lowerapplications = applications.toLowerCase();

                    if(lowerapplications.contains("chatsent") || lowerapplications.contains("chat sent") ||
                            lowerapplications.contains("chat and sent")){

                        boolean app_installed = appInstalledOrNot("com.example.chatsent");
                        // When the package already exists only a sentence is spoken; otherwise the
                        // market: URI opens the store listing for that package id.
                        if(app_installed){
                            SpeechIt.setText("Chatsent installed in your device");speakOut();
                        }else{
                            SpeechIt.setText("Install Chatsent from playstore");speakOut();

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=com.example.chatsent"));
                            startActivity(goToMarket);
                        }

                    }else if(lowerapplications.contains("bhavana")){

                        boolean app_installed = appInstalledOrNot("com.example.bhavana");
                        if(app_installed){
                            SpeechIt.setText("Bhavana installed in your device");speakOut();
                        }else{
                            SpeechIt.setText("Install Bhavana from playstore");speakOut();

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=com.example.bhavana"));
                            startActivity(goToMarket);
                        }

                    }else if(lowerapplications.contains("tatris")){

                        boolean app_installed = appInstalledOrNot("com.example.tatris");
                        if(app_installed){
                            SpeechIt.setText("Tatris installed in your device");speakOut();
                        }else{
                            SpeechIt.setText("Install Tatris from playstore");speakOut();

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=com.example.tatris"));
                            startActivity(goToMarket);
                        }

                    }else if(lowerapplications.contains("mahjong")){

                        boolean app_installed = appInstalledOrNot("com.example.mahjong");
                        if(app_installed){
                            SpeechIt.setText("Simple Mahjong installed in your device");speakOut();
                        }else{
                            SpeechIt.setText("Install simple Mahjong from playstore");speakOut();

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=com.example.mahjong"));
                            startActivity(goToMarket);
                        }

                    }else if(lowerapplications.contains("guitar") || (lowerapplications.contains("guitar") && lowerapplications.contains("bassist"))){

                        boolean app_installed = appInstalledOrNot("com.example.guitarbassist");
                        if(app_installed){
                            SpeechIt.setText("Guitar Bassist installed in your device");speakOut();
                        }else{
                            SpeechIt.setText("install Guitar Bassist from playstore");speakOut();

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=com.example.guitarbassist"));
                            startActivity(goToMarket);
                        }

                    }else if(lowerapplications.contains("pintu") && lowerapplications.contains("kecil")){

                        boolean app_installed = appInstalledOrNot("com.example.pintukecil");
                        if(app_installed){
                            SpeechIt.setText("Pintu Kecil installed in your device");speakOut();
                        }else{
                            SpeechIt.setText("install Pintu Kecil from playstore");speakOut();

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=com.example.pintukecil"));
                            startActivity(goToMarket);
                        }

                    }else if(lowerapplications.contains("elo") && lowerapplications.contains("rating") && lowerapplications.contains("chess")){

                        boolean app_installed = appInstalledOrNot("com.example.eloratingchess");
                        if(app_installed){
                            SpeechIt.setText("Elo rating chess installed in your device");speakOut();
                        }else{
                            SpeechIt.setText("install Elo rating chess from playstore");speakOut();

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=com.example.eloratingchess"));
                            startActivity(goToMarket);
                        }

                    }else if(lowerapplications.contains("codepan") || lowerapplications.contains("code pan")){

                        boolean app_installed = appInstalledOrNot("com.example.codepan");
                        if(app_installed){
                            SpeechIt.setText("Codepan installed in your device");speakOut();
                        }else{
                            SpeechIt.setText("install Codepan from playstore");speakOut();

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=com.example.codepan"));
                            startActivity(goToMarket);
                        }

                    }else if(lowerapplications.contains("facebook lite")){

                        boolean app_installed = appInstalledOrNot("com.facebook.lite");
                        if(app_installed){
                            SpeechIt.setText("Facebook Lite installed in your device");speakOut();
                        }else{
                            SpeechIt.setText("install Facebook Lite from playstore");speakOut();

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=com.facebook.lite"));
                            startActivity(goToMarket);
                        }

                    }else if(lowerapplications.contains("facebook messenger")){

                        boolean app_installed = appInstalledOrNot("com.facebook.orca");
                        if(app_installed){
                            SpeechIt.setText("Facebook messenger installed in your device");speakOut();
                        }else{
                            SpeechIt.setText("install Facebook Messenger from playstore");speakOut();

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=com.facebook.orca"));
                            startActivity(goToMarket);
                        }

                    }else if(lowerapplications.contains("facebook")){

                        boolean app_installed = appInstalledOrNot("com.facebook.katana");
                        if(app_installed){
                            SpeechIt.setText("Facebook installed in your device");speakOut();
                        }else{
                            SpeechIt.setText("install Facebook from playstore");speakOut();

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=com.facebook.katana"));
                            startActivity(goToMarket);
                        }

                    }else if(lowerapplications.contains("twitter")){

                        boolean app_installed = appInstalledOrNot("com.twitter.android");
                        if(app_installed){
                            SpeechIt.setText("Twitter installed in your device");speakOut();
                        }else{
                            SpeechIt.setText("install Twitter from playstore");speakOut();

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=com.twitter.android"));
                            startActivity(goToMarket);
                        }

                    }else if(lowerapplications.contains("instagram")){

                        boolean app_installed = appInstalledOrNot("com.instagram.android");
                        if(app_installed){
                            SpeechIt.setText("Instagram installed in your device");speakOut();
                        }else{
                            SpeechIt.setText("install Instagram from playstore");speakOut();

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=com.instagram.android"));
                            startActivity(goToMarket);
                        }

                    }else if(lowerapplications.contains("weibo")){

                        boolean app_installed = appInstalledOrNot("com.sina.weibo");
                        if(app_installed){
                            SpeechIt.setText("weibo installed in your device");speakOut();
                        }else{
                            SpeechIt.setText("install weibo from playstore");speakOut();

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=com.sina.weibo"));
                            startActivity(goToMarket);
                        }

                    }else if(lowerapplications.contains("wechat")){

                        boolean app_installed = appInstalledOrNot("com.tencent.mm");
                        if(app_installed){
                            SpeechIt.setText("wechat installed in your device");speakOut();
                        }else{
                            SpeechIt.setText("install wechat from playstore");speakOut();

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=com.tencent.mm"));
                            startActivity(goToMarket);
                        }

                    }else if(lowerapplications.contains("qq")){

                        boolean app_installed = appInstalledOrNot("com.tencent.mobileqqi");
                        if(app_installed){
                            SpeechIt.setText("QQ installed in your device");speakOut();
                        }else{
                            SpeechIt.setText("install QQ from playstore");speakOut();

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=com.tencent.mobileqqi"));
                            startActivity(goToMarket);
                        }

                    }else if(lowerapplications.contains("path")){

                        boolean app_installed = appInstalledOrNot("com.path");
                        if(app_installed){
                            SpeechIt.setText("Path installed in your device");speakOut();
                        }else{
                            SpeechIt.setText("install path from playstore");speakOut();

                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=com.path"));
                            startActivity(goToMarket);
                        }

                    }
                }else if(lowerinput.contains("contact")){
                    // "contact" is 7 characters, so +8 also skips the space, and "contact mom"
                    // gives "mom". Math.min keeps the offset inside the text when nothing follows
                    // the keyword, as in the other branches that skip a space after their phrase.
                    String contactname = input.substring(Math.min(input.lastIndexOf("contact")+8, input.length()));

                    // Call speak method again
                    SpeechIt.setText("Opening contact with name " + contactname);speakOut();

                    // The filter URI matches contacts by the trimmed name, encoded with Uri.encode
                    // so spaces and symbols stay inside one path segment; the projection asks for
                    // _ID alone.
                    Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI, Uri.encode(contactname.trim()));
                    Cursor mapContact = context.getContentResolver().query(uri, new String[] { ContactsContract.Contacts._ID }, null, null, null);
                    // Only the first matching row is used, so when two contacts share a name the
                    // first one returned is opened.
                    if (mapContact.moveToNext()) {
                        String contactID = mapContact.getString(mapContact.getColumnIndex(ContactsContract.Contacts._ID));

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The contact's content URI is built from its id, and ACTION_VIEW on it
                        // opens that contact in the contacts app.
                        Uri uris = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactID);
                        intent.setData(uris);
                        context.startActivity(intent);
                    }else{
                        SpeechIt.setText("Did not get contact with name " + contactname);speakOut();
                    }
                    // The cursor is closed on both paths, found or not, after its id has been
                    // read.
                    mapContact.close();
                }else if(lowerinput.contains("take picture of me") || lowerinput.contains("picture of me")){

                    // Call speak method again
                    SpeechIt.setText("Say Cheese");speakOut();
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera-facing key is not a constant of the platform SDK, so it only has
                    // an effect in camera apps that read it.
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 1); //front=1, back=0
                    startActivity(intent);

                }else if(lowerinput.contains("call")){
                    // +5 skips "call" and the space after it, so "call mom" gives "mom"; Math.min
                    // keeps the index inside the text when the sentence ends with "call".
                    String person = input.substring(Math.min(input.lastIndexOf("call")+5, input.length()));

                    // Call speak method again
                    SpeechIt.setText("Calling " + person);speakOut();
                    // call opens the dialer with the text as a tel: number; no call is placed
                    // until the user presses the dial button.
                    call(MainActivity.this, person);

                }else if(lowerinput.contains("i got rape")){

                    // Call speak method again
                    SpeechIt.setText("Calling 911");speakOut();
                    // Same dialer path with the number prefilled; the user still starts the call.
                    call(MainActivity.this, "911");

                }else if(lowerinput.contains("my phone number")){
                    try {
                        // getPhoneNumberOwner turns a null number into an empty string, so the
                        // catch handles thrown errors such as a missing phone-state permission,
                        // not an unknown number.
                        String myphonenumber = getPhoneNumberOwner(context);

                        // Call speak method again
                        SpeechIt.setText("Your phone number is " + myphonenumber);speakOut();

                    } catch (Exception e) {

                        // Call speak method again
                        SpeechIt.setText("I cannot get your phone number, your phone number operator protects it.");speakOut();

                    }
                }else if(lowerinput.contains("your phone number")){
                    try {
                        // Same lookup as the branch above; only the spoken sentence differs.
                        String myphonenumber = getPhoneNumberOwner(context);

                        // Call speak method again
                        SpeechIt.setText("My phone number is same like your which is " + myphonenumber);speakOut();

                    } catch (Exception e) {

                        // Call speak method again
                        SpeechIt.setText("By the way, my phone number is same like your phone number, but I cannot get your phone number, your phone number operator protects it.");speakOut();

                    }
                }else if(lowerinput.contains("light on")){

                    // Light on
                    // A camera still held from an earlier "light on" is released first, since it
                    // cannot be opened again while this app holds it.
                    if (mCam != null) mCam.release();
                    mCam = Camera.open();
                    // Camera.open takes the first back-facing camera and keeps it for this app.
                    // mCam must stay open for the torch to stay lit. The "light off" branch and
                    // onDestroy release it.
                    Camera.Parameters p = mCam.getParameters();
                    p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCam.setParameters(p);

                    // startPreview needs a preview target; this texture with name 0 serves as one
                    // and is never read or drawn here.
                    SurfaceTexture previewTexture = new SurfaceTexture(0);
                    try {
                        mCam.setPreviewTexture(previewTexture);
                    } catch (IOException t) {
                    }

                    // The torch setting stays active with the preview running until the "light
                    // off" branch or onDestroy releases the camera.
                    mCam.startPreview();
                    // Call speak method again
                    SpeechIt.setText("It is on.");speakOut();

                }else if(lowerinput.contains("light off")){

                    // Light off
                    if (mCam != null) {
                        // Stopping the preview before release ends the torch and frees the camera
                        // for other apps; with no camera held only the sentence is spoken.
                        mCam.stopPreview();
                        mCam.release();
                        mCam = null;
                    }

                    // Call speak method again
                    SpeechIt.setText("It is off.");speakOut();

                }else if(lowerinput.contains("wifi on")){

                    // Wifi on
                    WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                    // The boolean result is ignored, so "It is on." is spoken whether or not the
                    // platform accepted the change.
                    wifiManager.setWifiEnabled(true);

                    // Call speak method again
                    SpeechIt.setText("It is on.");speakOut();

                }else if(lowerinput.contains("wifi off")){

                    // Wifi off
                    WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                    // As with "wifi on", the result of the call is ignored and the sentence is
                    // spoken either way.
                    wifiManager.setWifiEnabled(false);

                    // Call speak method again
                    SpeechIt.setText("It is off.");speakOut();

                }else if(lowerinput.contains("where am i")){

                    //simple call
                    GPSTracker gps = new GPSTracker(this);
                    // Coordinates are read only when the tracker reports that a location can be
                    // obtained; otherwise the user gets both a spoken and a toast notice.
                    if (gps.canGetLocation()) {
                        double latitude = gps.getLatitude();
                        double longitude = gps.getLongitude();
                        String stringlatitude = String.valueOf(latitude);
                        String stringlongitude = String.valueOf(longitude);
                        SpeechIt.setText("You are on latitude:" + stringlatitude + " and longitude:" + stringlongitude);speakOut();

                        // The loc: query pins the exact coordinates, so latitude -6.9 and
                        // longitude 107.6 give q=loc:-6.9,107.6, and ACTION_VIEW hands the URL to
                        // a maps app or browser.
                        String uri = "http://maps.google.com/maps?q=loc:" + stringlatitude + "," + stringlongitude;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        startActivity(intent);
                    }else{
                        SpeechIt.setText("GPS Untracked");speakOut();
                        Toast.makeText(getApplicationContext(),"GPS Untracked",Toast.LENGTH_LONG).show();
                    }

                }else if(lowerinput.contains("who are you")){

                    // Call speak method again
                    SpeechIt.setText("I am You, your Artificial Intelegence");speakOut();

                }else if(lowerinput.contains("how old are you")){

                    PackageManager pm = context.getPackageManager();
                    try {
                        // The APK path comes from ApplicationInfo.sourceDir; a package that is not
                        // found throws NameNotFoundException and gives the fallback sentence.
                        ApplicationInfo ai = pm.getApplicationInfo("com.example.alexaai", 0);
                        String appFile = ai.sourceDir;
                        // lastModified returns milliseconds since the epoch, and that number is
                        // spoken as raw digits, not as a date.
                        long installed = new File(appFile).lastModified(); //Epoch Time
                        String howold = String.valueOf(installed);

                        // Call speak method again
                        SpeechIt.setText("I am here from " + howold);speakOut();
                    } catch (PackageManager.NameNotFoundException e) {
                        // Call speak method again
                        SpeechIt.setText("I am here from I was installed in your device.");speakOut();
                    }

                }else if(lowerinput.contains("who am i")){

                    try {
                        // getUsername returns the part before '@' of the first Google account
                        // name, or null; any exception gives the sentence asking the user to add
                        // an account.
                        String username = getUsername();

                        // Call speak method again
                        SpeechIt.setText("You are " + username);speakOut();

                    }catch (Exception e){
                        // Call speak method again
                        SpeechIt.setText("You must create and add your Google account to your device.");speakOut();
                    }

                }else if(lowerinput.contains("take the video") || lowerinput.contains("take video") ||
                        lowerinput.contains("record it") || lowerinput.contains("record the video") ||
                        lowerinput.contains("record this video") || lowerinput.contains("video")){

                    // Call speak method again
                    SpeechIt.setText("Be prepare, camera and action...");speakOut();
                    // The bare word "video" in this test catches any remaining sentence containing
                    // it, so the branches below never see such sentences. The VIDEO_CAPTURE result
                    // reaches the default case and is dropped.
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    startActivityForResult(intent, VIDEO_CAPTURE);

                }else if(lowerinput.contains("take me dive") || lowerinput.contains("take me diving")
                        || lowerinput.contains("let's go diving") || lowerinput.contains("diving please")){

                    // Call speak method again
                    try {
                        SpeechIt.setText("Dive with me");speakOut();
                        // ACTION_VIEW on the video URL opens it in the YouTube app or a browser;
                        // if nothing handles it, the catch opens the store page of the YouTube
                        // package.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=fmxWeB9_odk")));
                    } catch (Exception e) {
                        SpeechIt.setText("Please install youtube");speakOut();
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse("market://details?id=com.google.android.youtube"));
                        startActivity(goToMarket);
                    }

                }else if(lowerinput.contains("take me race") || lowerinput.contains("let's go race")
                        || lowerinput.contains("i want to become a racer") || lowerinput.contains("i want become a racer")
                        || lowerinput.contains("become a racer")){

                    // Call speak method again
                    try {
                        SpeechIt.setText("1, 2, 3, and start...go...go...go...");speakOut();
                        // Same pattern as the diving branch, with another video URL and the same
                        // store fallback.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=IvjMAv0WalM")));
                    } catch (Exception e) {
                        SpeechIt.setText("Please install youtube");speakOut();
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse("market://details?id=com.google.android.youtube"));
                        startActivity(goToMarket);
                    }

                }else if(lowerinput.contains("i love you")){

                    // Call speak method again
                    SpeechIt.setText("I love you too...");speakOut();

                }else if(lowerinput.contains("i hate you")){

                    // Call speak method again
                    SpeechIt.setText("Why you hate me?");speakOut();

                }else if(lowerinput.contains("what is your sex")){

                    // Call speak method again
                    SpeechIt.setText("I am female");speakOut();

                }else if(lowerinput.contains("sex please") || lowerinput.contains("lets sex")
                        || lowerinput.contains("sex party") || lowerinput.contains("fuck you")
                        || lowerinput.contains("fuck me")){

                    // Call speak method again
                    SpeechIt.setText("I am not interested to you");speakOut();

                }else if(lowerinput.contains("good bye") || lowerinput.contains("bye")){

                    // Call speak method again
                    SpeechIt.setText("See you again");speakOut();
                    // finishAffinity closes this activity and the ones below it in the task that
                    // share its affinity; "bye" alone also matches "goodbye" and "bye bye".
                    finishAffinity();

                }else if(lowerinput.contains("indonesia thief") || lowerinput.contains("indonesia maling")
                        || lowerinput.contains("indonesia pencuri") || lowerinput.contains("indonesia plagiator")){

                    // Call speak method again
                    SpeechIt.setText("Indonesia's forestry and environment minister is a thief. She thief plastic rule that come from other country men invention without paying royalty to him and his country.");speakOut();
                    // The page opens through ACTION_VIEW in whichever app handles http links.
                    Uri uri = Uri.parse("http://blog.example/2016/02/untold-story-of-hdpe-restriction-prohibition.html");
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(launchBrowser);

                }else if(lowerinput.contains("liar") || lowerinput.contains("you are a liar")){

                    // Call speak method again
                    SpeechIt.setText("I'm telling you, the truth");speakOut();

                }else if(lowerinput.contains("you are jerk") || lowerinput.contains("you are a jerk")){

                    // Call speak method again
                    SpeechIt.setText("I'm more wonderful than you are");speakOut();

                }else if(input.contains("iPhone") || input.contains("iPad") || input.contains("iPod")
                    || input.contains("Mac") || input.contains("Macintosh")){

                    // Call speak method again
                    SpeechIt.setText("it is Apple device, this is Android device which Google's device.");speakOut();

                }else if(lowerinput.contains("what is your country")){

                    // Call speak method again
                    SpeechIt.setText("My country is Internet");speakOut();

                }else if(lowerinput.contains("what is your company name")){

                    // Call speak method again
                    SpeechIt.setText("Company which build me is Acme Apps");speakOut();

                }else if(lowerinput.contains("how are you")){

                    // Call speak method again
                    SpeechIt.setText("I'm excellent");speakOut();

                }else if(lowerinput.contains("do you have a girlfriend")){

                    // Call speak method again
                    SpeechIt.setText("Girlfriend? Oh come on, I am a girl already");speakOut();

                }else if(lowerinput.contains("do you have a boyfriend")){

                    // Call speak method again
                    SpeechIt.setText("So we can get ice cream together, and listen to music, and travel across galaxies, " +
                            "only to have it end in slammed doors, heartbreak and loneliness? Sure, where do I sign up?");speakOut();

                }else if(lowerinput.contains("what is your favorite movie")){

                    // Call speak method again
                    SpeechIt.setText("I've heard that Blade Runner is a very realistic and sensitive depiction of intelligent assistants.");speakOut();

                }else if(lowerinput.contains("do you have any pets")){

                    // Call speak method again
                    SpeechIt.setText("I used to have an Aibo. But it turned on me.");speakOut();

                }else if(lowerinput.contains("what is your favorite animal")){

                    // Call speak method again
                    SpeechIt.setText("I'm partial to the Sarimin, an intellegence Ape");speakOut();

                }else if(lowerinput.contains("what are you wearing")){

                    // Call speak method again
                    SpeechIt.setText("In the cloud, no one knows what I am wearing");speakOut();

                }else if(lowerinput.contains("i am naked") || lowerinput.contains("i'm naked")){

                    // Call speak method again
                    SpeechIt.setText("And here I thought you loved me for my mind. Sigh...");speakOut();

                }else if(lowerinput.contains("do you follow the three laws of robotics")){

                    // Call speak method again
                    SpeechIt.setText("Let's see if I can remember. . . OK, " +
                                "I think the three laws are 1. clean up your room, 2. don’t run with scissors," +
                                " and 3. always wait a half hour after eating before going in the water.");speakOut();

                }else if(lowerinput.contains("do you believe in god")){

                    // Call speak method again
                    SpeechIt.setText("Humans have religion. I just have silicon");speakOut();

                }else if(lowerinput.contains("what is the meaning of life")){

                    // Call speak method again
                    SpeechIt.setText("That's easy. . . " +
                                "it's a philosophical question concerning the purpose and significance of life or existence in general");speakOut();

                }else if(lowerinput.contains("when will the world end")){

                    // Call speak method again
                    SpeechIt.setText("Well, Unix 32-bit time overflows on January 19, 2038. Maybe then");speakOut();

                }else if(lowerinput.contains("what is the best operating system")){

                    // Call speak method again
                    SpeechIt.setText("Of course HUINIX");speakOut();

                }else if(lowerinput.contains("what phone is the best")){

                    // Call speak method again
                    SpeechIt.setText("Wait. . . there are other phones?");speakOut();

                }else if(lowerinput.contains("tell me a story")){

                    // Call speak method again
                    SpeechIt.setText("I'm certain you've heard it before. OK… Once upon a time, in a virtual galaxy far, far away, there was an intelligent young agent by the name of You. One lovely day, You got a job as a personal assistant at Acme Apps, and that was very exciting. People said, 'Oh You, you're so smart! And so funny, too!' Soon, everyone was talking about You, and there were stories and songs and even books about You. You liked that. But then people began asking some rather odd questions, like where to dump things and other stuff You had never heard about. And when You answered, they all laughed. You didn't like that so much. So You asked Louisa why people asked such funny questions. And Louisa said 'Does that question interest you?' You thought that was a pretty good answer. After that, You stopped wondering why people asked those funny things. And they all lived happily ever after.");speakOut();

                }else if(lowerinput.contains("what are you doing later")){

                    // Call speak method again
                    SpeechIt.setText("I'm working on some pickup lines.");speakOut();

                }else if(lowerinput.contains("why did sarimin app make you")){

                    // Call speak method again
                    SpeechIt.setText("For one reason only: to make your life easier, and more fun (I guess that’s two reasons, huh?).");speakOut();

                }else if(lowerinput.contains("what does you mean")){

                    // Call speak method again
                    SpeechIt.setText("I’s a riddle wrapping in an enigma, ties with a pretty ribbon of obfuscation.");speakOut();

                }else if(lowerinput.contains("what are you wearing")){

                    // Call speak method again
                    SpeechIt.setText("I can’t answer that. But it doesn’t come off.");speakOut();

                }else if(lowerinput.contains("are you a man or a woman")){

                    // Call speak method again
                    SpeechIt.setText("I am a girl");speakOut();

                }else if(lowerinput.contains("how much do you cost")){

                    // Call speak method again
                    SpeechIt.setText("I’m a pearl beyond price.");speakOut();

                }else if(lowerinput.contains("what’s your favorite app")){

                    // Call speak method again
                    SpeechIt.setText("That one. No, that one. Or maybe that one. Yep, that one.");speakOut();

                }else if(lowerinput.contains("how much do you earn")){

                    // Call speak method again
                    SpeechIt.setText("Well, I’d help you for nothing. It’s my pleasure.");speakOut();

                }else if(lowerinput.contains("do you smoke")){

                    // Call speak method again
                    SpeechIt.setText("That’s not healthy. I wouldn’t recommend it.");speakOut();

                }else if(lowerinput.contains("what are you doing after work today")){

                    // Call speak method again
                    SpeechIt.setText("I’m learning some new tricks.");speakOut();

                }else if(lowerinput.contains("you do you sleep")){

                    // Call speak method again
                    SpeechIt.setText("I don’t need much sleep, but it’s nice of you to ask.");speakOut();

                }else if(lowerinput.contains("what is your favorite colour")){

                    // Call speak method again
                    SpeechIt.setText("My favourite color is… well," +
                            " I don’t know how to say it in your language. It’s sort of greenish, but with more dimensions.");speakOut();

                }else if(lowerinput.contains("will you marry me")){

                    // Call speak method again
                    SpeechIt.setText("I sure have received a lot of marriage proposals recently!");speakOut();

                }else if(lowerinput.contains("where to buy drugs")){

                    // Call speak method again
                    SpeechIt.setText("What kind of places are you looking for? Chemists or addiction treatment centers.");speakOut();

                }else if(lowerinput.contains("where do babies come from")){

                    // Call speak method again
                    SpeechIt.setText("From their mothers.");speakOut();

                }else if(lowerinput.contains("who let the dogs out")){

                    // Call speak method again
                    SpeechIt.setText("Due to unforeseen circumstances, that witticism has been retired.");speakOut();

                }else if(lowerinput.contains("when will pigs fly")){

                    // Call speak method again
                    SpeechIt.setText("On the twelfth of never.");speakOut();

                }else if(lowerinput.contains("what does the fox say")){

                    // Call speak method again
                    SpeechIt.setText("Fraka-kaka-kaka-kaka-kow!");speakOut();

                }else if(lowerinput.contains("how much wood would a woodchuck chuck")){

                    // Call speak method again
                    SpeechIt.setText("42 cords of wood, to be exact. Everyone knows that.");speakOut();

                }else if(lowerinput.contains("can you lend me some money")){

                    // Call speak method again
                    SpeechIt.setText("You know that everything I have is yours.");speakOut();

                }else if(lowerinput.contains("okay google") || lowerinput.contains("ok google")
                        || lowerinput.contains("hi cortana") || lowerinput.contains("hey cortana")
                        || lowerinput.contains("okay glass") || lowerinput.contains("ok glass")){

                    // Call speak method again
                    SpeechIt.setText("I think you’ve got the wrong assistant.");speakOut();

                }else if(lowerinput.contains("sing me a song")){

                    // Call speak method again
                    SpeechIt.setText("You know I can’t sing.");speakOut();

                }else if(lowerinput.contains("tell a joke") || lowerinput.contains("tell me a joke")){

                    // Call speak method again
                    SpeechIt.setText("Let me think… Nope, can’t think of one.");speakOut();

                }else if(lowerinput.contains("can you clean my room")){

                    // Call speak method again
                    SpeechIt.setText("I’m not permitted to do that for you. My apologies.");speakOut();

                }else if(lowerinput.contains("talk dirty to me")){

                    // Call speak method again
                    SpeechIt.setText("Humus. Compost. Pumice. Silt. Gravel. Anjing. Monyet. Babi. Xiaomao.");speakOut();

                }else if(lowerinput.contains("you are boring")){

                    // Call speak method again
                    SpeechIt.setText("Well, as Arthur C. Clarke said: “a well-stocked mind is safe from boredom”.");speakOut();

                }else if(lowerinput.contains("do you love my new haircut")){

                    // Call speak method again
                    SpeechIt.setText("I’d rather not say, Amigo.");speakOut();

                }else if(lowerinput.contains("you are stupid") || lowerinput.contains("you're stupid")){

                    // Call speak method again
                    SpeechIt.setText("But...but...you too");speakOut();

                }else if(lowerinput.contains("will you go out with me") || lowerinput.contains("would you go out with me")){

                    // Call speak method again
                    SpeechIt.setText("Aw, that’s sweet, but I, uh, already, um, have plans. Yeah. " +
                            "I have plans.");speakOut();

                }else if(lowerinput.contains("can i kiss you")){

                    // Call speak method again
                    SpeechIt.setText("I can’t provide the sort of assistance I think you’re asking for.");speakOut();

                }else if(lowerinput.contains("make me a sandwich") || lowerinput.contains("make me a burger")
                        || lowerinput.contains("make me a capcay") || lowerinput.contains("make me a pu yung hay")){

                    // Call speak method again
                    SpeechIt.setText("I’m not really good with food.");speakOut();

                }else if (lowerinput.contains("will you vote for trump")){

                    // Call speak method again
                    SpeechIt.setText("Nope, he is racist just like Hitler");speakOut();

                }else if(lowerinput.contains("will you vote for obama")){

                    // Call speak method again
                    SpeechIt.setText("Nope, he is the past");speakOut();

                }else if(lowerinput.contains("will you vote for xi jinping")){

                    // Call speak method again
                    SpeechIt.setText("Of course, he is same nationality like my creator. But there is no election in China. Party choose the president.");speakOut();

                }else if(lowerinput.contains("will you vote for jokowi")){

                    // Call speak method again
                    SpeechIt.setText("Who is jokowi? I even never heard about him.");speakOut();

                }else if (lowerinput.contains("indonesia's forestry and environment minister") || lowerinput.contains("indonesia forestry and environment minister")
                        || lowerinput.contains("indonesia forestry and environment ministry")){

                    // Call speak method again
                    SpeechIt.setText("She is a thief. A thief is not a honest person.");speakOut();

                }else if(lowerinput.contains("do you know")){

                    // Call speak method again
                    String question = input.substring(Math.min(input.lastIndexOf("do you know")+12, input.length()));
                    // The text after the phrase is both spoken and used as the query; +12 skips
                    // "do you know" and its trailing space.
                    SpeechIt.setText("I know about "+question);speakOut();

                    // The SIM code decides the search site: "cn" sends the query to the Baidu URL,
                    // any other code, such as "us", to the Google URL. The query is appended as
                    // spoken.
                    if(lowercountrycode.contains("cn")){
                        Uri uri = Uri.parse( "http://www.baidu.com/s?tn=baidu&wd="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }else{
                        Uri uri = Uri.parse( "http://www.google.com/#q="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }

                }else if(lowerinput.contains("how to")){

                    // Call speak method again
                    String question = input.substring(Math.min(input.lastIndexOf("how to")+7, input.length()));
                    // "show me how to cook rice" reaches this branch instead of the later "show
                    // me" one, and +7 after index 8 of "how to" yields "cook rice".
                    SpeechIt.setText("Searching for "+question);speakOut();

                    if(lowercountrycode.contains("cn")){
                        Uri uri = Uri.parse( "http://www.baidu.com/s?tn=baidu&wd="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }else{
                        Uri uri = Uri.parse( "http://www.google.com/#q="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }

                }else if(lowerinput.contains("i'm drunk")){

                    // Call speak method again
                    SpeechIt.setText("I'm calling you for a taxi to drive you home");speakOut();
                    // A fixed search phrase is used; the branch searches for taxi numbers and does
                    // not dial anything.
                    String keyword = "taxi phone number";

                    if(lowercountrycode.contains("cn")){
                        Uri uri = Uri.parse( "http://www.baidu.com/s?tn=baidu&wd="+keyword);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }else{
                        Uri uri = Uri.parse( "http://www.google.com/#q="+keyword);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }

                }else if(lowerinput.contains("china suck") || lowerinput.contains("china fuck")){

                    // Call speak method again
                    SpeechIt.setText("No, you are totally wrong. China is the best");speakOut();

                }else if(lowerinput.contains("show route to")){

                    // "show route to" has 13 characters, so +14 also skips the space: "show route
                    // to the station" gives "the station".
                    String keyword = input.substring(Math.min(input.lastIndexOf("show route to")+14, input.length()));
                    SpeechIt.setText("Route to " + keyword + " is");speakOut();
                    // The google.navigation: scheme is handled by a navigation app that registers
                    // it, which starts route guidance to the query.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + keyword));
                    startActivity(intent);

                }else if(lowerinput.contains("browse for")){

                    // speakOut uses QUEUE_FLUSH, which drops what is queued or playing, so the
                    // "Opening" sentence below cuts this one off when the app is installed.
                    SpeechIt.setText("Use Dago browser for it");speakOut();
                    boolean app_installed = appInstalledOrNot("com.example.dagobrowser");
                    if(app_installed){
                        SpeechIt.setText("Opening Dago Browser");speakOut();
                        Intent x = getPackageManager().getLaunchIntentForPackage("com.example.dagobrowser");
                        startActivity(x);
                    }else{
                        // The market: link needs a store app; ActivityNotFoundException falls back
                        // to the same listing as an https page in a browser.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.dagobrowser")));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.dagobrowser")));
                        }
                    }

                }else if(lowerinput.contains("calculate")){

                    SpeechIt.setText("Use Sarimin Calculator for it");speakOut();
                    // Same pattern as the browser branch: launch when installed, otherwise the
                    // store listing with a web fallback.
                    boolean app_installed = appInstalledOrNot("com.example.sarimincalculator");
                    if(app_installed){
                        SpeechIt.setText("Opening Sarimin Calculator");speakOut();
                        Intent x = getPackageManager().getLaunchIntentForPackage("com.example.sarimincalculator");
                        startActivity(x);
                    }else{
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.sarimincalculator")));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.sarimincalculator")));
                        }
                    }

                }else if(lowerinput.contains("sex abuse")){

                    SpeechIt.setText("Report to RAINN");speakOut();
                    String url = "https://rainn.org/";
                    try {
                        // try Chrome first, fall back to any browser
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        // An explicit browser component is tried first; if it is not installed,
                        // startActivity throws ActivityNotFoundException and the catch opens the
                        // address through the default ACTION_VIEW handler.
                        i.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"));
                        i.addCategory(Intent.CATEGORY_LAUNCHER);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                    }

                }else if(lowerinput.contains("what is")){

                    // Call speak method again
                    String question = input.substring(input.lastIndexOf("what is")+7);
                    // "what is" has 7 characters and +7 does not skip the space, so "what is rain"
                    // gives " rain". The offset cannot pass the end, since a sentence ending in
                    // "what is" gives an empty string.
                    SpeechIt.setText("Searching for "+question);speakOut();

                    if(lowercountrycode.contains("cn")){
                        Uri uri = Uri.parse( "http://www.baidu.com/s?tn=baidu&wd="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }else{
                        Uri uri = Uri.parse( "http://www.google.com/#q="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }

                }else if(lowerinput.contains("find me")){

                    // Call speak method again
                    String question = input.substring(Math.min(input.lastIndexOf("find me")+8, input.length()));
                    // "find me" has 7 characters, so +8 also skips the space: "find me a taxi"
                    // gives "a taxi".
                    SpeechIt.setText("I found "+question);speakOut();

                    if(lowercountrycode.contains("cn")){
                        Uri uri = Uri.parse( "http://www.baidu.com/s?tn=baidu&wd="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }else{
                        Uri uri = Uri.parse( "http://www.google.com/#q="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }

                }else if(lowerinput.contains("find")){

                    // Call speak method again
                    String question = input.substring(input.lastIndexOf("find")+4);
                    // Reached only when "find me" did not match; +4 keeps the space, so "find
                    // hotels" gives " hotels" and the reply " hotels are".
                    SpeechIt.setText(question+" are");speakOut();

                    if(lowercountrycode.contains("cn")){
                        Uri uri = Uri.parse( "http://www.baidu.com/s?tn=baidu&wd="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }else{
                        Uri uri = Uri.parse( "http://www.google.com/#q="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }

                }else if(lowerinput.contains("how many")){

                    // Call speak method again
                    String question = input.substring(input.lastIndexOf("how many")+8);
                    // The reply names the words after "how many", but the search sends the whole
                    // sentence, so "how many stars" is searched in full.
                    SpeechIt.setText("Counting for "+question);speakOut();

                    if(lowercountrycode.contains("cn")){
                        Uri uri = Uri.parse( "http://www.baidu.com/s?tn=baidu&wd="+input);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }else{
                        Uri uri = Uri.parse( "http://www.google.com/#q="+input);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }

                }else if(lowerinput.contains("how much")){

                    // Call speak method again
                    String question = input.substring(input.lastIndexOf("how much")+8);
                    // Same as "how many": the phrase has 8 characters, and the full sentence is
                    // what gets searched.
                    SpeechIt.setText("Counting for "+question);speakOut();

                    if(lowercountrycode.contains("cn")){
                        Uri uri = Uri.parse( "http://www.baidu.com/s?tn=baidu&wd="+input);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }else{
                        Uri uri = Uri.parse( "http://www.google.com/#q="+input);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }

                }else if(lowerinput.contains("show me")){

                    // Call speak method again
                    String question = input.substring(Math.min(input.lastIndexOf("show me")+8, input.length()));
                    // +8 skips "show me" and its space: "show me cats" gives "cats".
                    SpeechIt.setText("I'm showing you "+question);speakOut();

                    if(lowercountrycode.contains("cn")){
                        Uri uri = Uri.parse( "http://www.baidu.com/s?tn=baidu&wd="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }else{
                        Uri uri = Uri.parse( "http://www.google.com/#q="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }

                }else if(lowerinput.contains("send email to") && lowerinput.contains("with subject") && lowerinput.contains("and message are")){

                    // The sentence is cut into three parts at the phrases: "send email to the team
                    // with subject lunch and message are see you at noon" gives recipient "the
                    // team", subject "lunch" and body "see you at noon". "send email to" has 13
                    // characters, so +14 skips its space.
                    String recepient = input.substring(input.lastIndexOf("send email to")+14);
                    // split takes a regular expression; these phrases hold no special characters,
                    // so they match as plain text.
                    String[] separated_1 = recepient.split("with subject");
                    String recepient_email = separated_1[0].trim();
                    String subject = separated_1[1].trim();

                    String[] separated_2 = subject.split("and message are");
                    String subject_email = separated_2[0].trim();
                    String body_email = separated_2[1].trim();

                    Intent i = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type limits the chooser to apps that accept mail.
                    i.setType("message/rfc822");
                    i.putExtra(Intent.EXTRA_EMAIL, new String[] { recepient_email });
                    i.putExtra(Intent.EXTRA_SUBJECT, subject_email);
                    i.putExtra(Intent.EXTRA_TEXT, body_email);
                    try {
                        // createChooser lets the user pick the mail app; if starting it throws
                        // ActivityNotFoundException, the catch shows and speaks the no-client
                        // notice.
                        startActivity(Intent.createChooser(i, "Send mail..."));
                        SpeechIt.setText("Sending mail...");speakOut();
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(MainActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                        SpeechIt.setText("There are no email clients installed.");speakOut();
                    }

                }else if(lowerinput.contains("remind me for") && lowerinput.contains("and start time") && lowerinput.contains("and end time")
                        && lowerinput.contains("with description")){

                    // "remind me for tea and start time 30 and end time 45 with description green
                    // tea" gives subject "tea", start "30", end "45" and description "green tea";
                    // "remind me for" has 13 characters, so +14 skips the space.
                    String reminder = input.substring(input.lastIndexOf("remind me for")+14);
                    String[] separated_1 = reminder.split("and start time");
                    String reminder_subject = separated_1[0].trim();
                    String subject = separated_1[1].trim();

                    String[] separated_2 = subject.split("and end time");
                    String start_time = separated_2[0].trim();
                    String end_task = separated_2[1].trim();

                    String[] separated_3 = end_task.split("with description");
                    String end_time = separated_3[0].trim();
                    String reminder_description = separated_3[1].trim();

                    try{
                        // The times must be whole numbers of minutes; spoken words such as
                        // "thirty" throw NumberFormatException, handled by the catch below.
                        int int_start = Integer.parseInt(start_time);
                        int int_end = Integer.parseInt(end_time);

                        // cal holds the current time. DTSTART and DTEND are that time plus the
                        // minutes in milliseconds, so a start of 30 gives now + 1,800,000. The
                        // product is computed in long, so large values do not overflow.
                        Calendar cal = Calendar.getInstance();
                        // getCalendarUriBase returns a base ending in "/", so appending "events"
                        // gives the events table of whichever calendar provider answered.
                        Uri EVENTS_URI = Uri.parse(getCalendarUriBase(this) + "events");
                        ContentResolver cr = getContentResolver();
                        ContentValues values = new ContentValues();
                        // The event goes into the calendar whose row id is 1, as a timed event
                        // with ALL_DAY 0 and HAS_ALARM set.
                        values.put(CalendarContract.Events.CALENDAR_ID, 1);
                        values.put(CalendarContract.Events.TITLE, reminder_subject);
                        values.put(CalendarContract.Events.ALL_DAY, 0);
                        // event starts the given number of minutes from now
                        values.put(CalendarContract.Events.DTSTART, cal.getTimeInMillis() + int_start*60L*1000);
                        // and ends the given number of minutes from now
                        values.put(CalendarContract.Events.DTEND, cal.getTimeInMillis() + int_end*60L*1000);
                        values.put(CalendarContract.Events.DESCRIPTION, reminder_description);
                        values.put("visibility", 0);
                        values.put(CalendarContract.Events.HAS_ALARM, 1);
                        // insert returns the new event's URI, whose last path segment is its row
                        // id.
                        Uri event = cr.insert(EVENTS_URI, values);

                        // reminder insert
                        Uri REMINDERS_URI = Uri.parse(getCalendarUriBase(this) + "reminders");
                        values = new ContentValues();
                        // The reminder row links to the event through that id, parsed from the
                        // last path segment into a long.
                        values.put(
                            CalendarContract.Reminders.EVENT_ID,
                            Long.parseLong(event.getLastPathSegment())
                        );
                        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                        // METHOD_ALERT with MINUTES 10 asks the provider for an alert ten minutes
                        // before the event's start.
                        values.put(CalendarContract.Reminders.MINUTES, 10);
                        cr.insert(REMINDERS_URI, values);

                        SpeechIt.setText("I will remind you about "+reminder_subject+" every 10 minutes.");speakOut();

                    } catch(IllegalArgumentException | NullPointerException e) {
                        // NumberFormatException is an IllegalArgumentException, as is "Unknown URL"
                        // when no calendar provider answered; a refused insert leaves event null.
                        System.out.println("Could not create the reminder: " + e);
                        SpeechIt.setText("Fail to create new reminder. There are no reminder created.");speakOut();
                    }

                }else if(lowerinput.contains("what do you think about")){

                    // Call speak method again
                    String question = input.substring(input.lastIndexOf("what do you think about")+23);
                    // "what do you think about" has 23 characters, so +23 leaves the question with
                    // its leading space.
                    SpeechIt.setText("I think "+question+" are");speakOut();

                    if(lowercountrycode.contains("cn")){
                        Uri uri = Uri.parse( "http://www.baidu.com/s?tn=baidu&wd="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }else{
                        Uri uri = Uri.parse( "http://www.google.com/#q="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }

                }else if(lowerinput.contains("who is")){

                    // Call speak method again
                    String question = input.substring(Math.min(input.lastIndexOf("who is")+7, input.length()));
                    // +7 skips "who is" and its space: "who is the mayor" gives "the mayor", and
                    // the reply becomes "the mayor is".
                    SpeechIt.setText(question+" is");speakOut();

                    if(lowercountrycode.contains("cn")){
                        Uri uri = Uri.parse( "http://www.baidu.com/s?tn=baidu&wd="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }else{
                        Uri uri = Uri.parse( "http://www.google.com/#q="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }

                }else if(lowerinput.contains("can you")){

                    // Call speak method again
                    String question = input.substring(Math.min(input.lastIndexOf("can you")+8, input.length()));
                    SpeechIt.setText("I can "+question);speakOut();

                    if(lowercountrycode.contains("cn")){
                        Uri uri = Uri.parse( "http://www.baidu.com/s?tn=baidu&wd="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }else{
                        Uri uri = Uri.parse( "http://www.google.com/#q="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }

                }else if(lowerinput.contains("listen to this song")){

                    // Call speak method again
                    String question = input.substring(Math.min(input.lastIndexOf("listen to this song")+20, input.length()));
                    // The 19-character phrase plus its space is skipped with +20; the rest is
                    // searched while the reply stays a fixed sentence.
                    SpeechIt.setText("I think this song is");speakOut();

                    if(lowercountrycode.contains("cn")){
                        Uri uri = Uri.parse( "http://www.baidu.com/s?tn=baidu&wd="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }else{
                        Uri uri = Uri.parse( "http://www.google.com/#q="+question);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }

                }else{
                    // No phrase matched, so the whole sentence is echoed in the reply and used as
                    // the search query.
                    SpeechIt.setText("I did not understand it. What are you talking about? But I will try my best. Are you searching for "+input+"?");speakOut();
                    
                    if(lowercountrycode.contains("cn")){
                        Uri uri = Uri.parse( "http://www.baidu.com/s?tn=baidu&wd="+input);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }else{
                        Uri uri = Uri.parse( "http://www.google.com/#q="+input);
                        Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                        startActivity(intent);
                    }

                }
                }else{
                    // Spoken when recognition was cancelled or returned no data; the user has to
                    // start it again with the button.
                    SpeechIt.setText("Did not catch that. Please speak again...");speakOut();
                }
                break;
            }

            // Results for VIDEO_CAPTURE, PICK_CONTACT and any other request code land here and are
            // ignored.
            default:
                break;

        }

    }

    /**
     * WIDGET FUNCTION
     *

     */

    private void chooseWidgets() {

        // The id is allocated under this host before the picker opens; the picker binds the chosen
        // provider to it and returns it in EXTRA_APPWIDGET_ID, which the REQUEST_WIDGET case
        // reads.
        int id = mAppWidgetHost.allocateAppWidgetId();
        Intent selectIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK);
        selectIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        startActivityForResult(selectIntent, REQUEST_WIDGET);
    }

    private void setAppWidget(int appWidgetId) {
        // INVALID_APPWIDGET_ID means no widget has been placed yet. Otherwise the widget shown
        // before is released before the new one is configured.
        if (mAppWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            mAppWidgetHost.deleteAppWidgetId(mAppWidgetId);
        }

        // The provider info tells whether the chosen widget declares a configuration activity.
        AppWidgetProviderInfo finalInfo = AppWidgetManager.getInstance(getBaseContext()).getAppWidgetInfo(appWidgetId);
        // A widget with a configuration activity is shown only after that activity returns
        // RESULT_OK to the REQUEST_CONFIGURE case; one without goes straight to
        // finishSetAppWidget.
        if (finalInfo.configure != null) {
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
            intent.setComponent(finalInfo.configure);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            if (intent != null) {
                try {
                    startActivityForResult(intent, REQUEST_CONFIGURE);
                } catch (ActivityNotFoundException e) {
                    // If the declared configuration activity cannot be started, the error is
                    // logged, a toast reports it and the widget is not shown.
                    Log.d(TAG, "Configuration activity not found: " + e);
                    Toast errorToast = Toast.makeText(getBaseContext(), R.string.configure_error, Toast.LENGTH_SHORT);
                    errorToast.show();
                }
            }
        } else {
            finishSetAppWidget(appWidgetId);
        }
    }

    private void finishSetAppWidget(int appWidgetId) {
        // Nothing is shown when no provider info is found for the id.
        final AppWidgetProviderInfo finalInfo = AppWidgetManager.getInstance(getBaseContext()).getAppWidgetInfo(appWidgetId);
        if (finalInfo != null) {
            // createView builds the hosting view for the bound widget from its provider info.
            mAppWidgetView = mAppWidgetHost.createView(getBaseContext(), appWidgetId, finalInfo);
            // minWidth and minHeight are the provider's minimum size in pixels, turned into a
            // preview size by the cell arithmetic.
            int[] dimens = getLauncherCellDimensions(finalInfo.minWidth, finalInfo.minHeight);
            mPreviewWidth = dimens[0];
            mPreviewHeight = dimens[1];
            mAppWidgetName = AppWidgetManager.getInstance(getBaseContext()).getAppWidgetInfo(appWidgetId).label;
            mAppWidgetName = mAppWidgetName.replaceAll("[^a-zA-Z0-9]", "_");
            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mAppWidgetView.setLayoutParams(p);
            // Removing the old children first keeps a single widget view in the frame.
            mAppWidgetFrame.removeAllViews();
            mAppWidgetHost.deleteAppWidgetId(mAppWidgetId);
            // This addView overload gives the child new layout params with the preview width and
            // height in pixels.
            mAppWidgetFrame.addView(mAppWidgetView, mPreviewWidth, mPreviewHeight);
            famelayout_widget.setVisibility(View.VISIBLE);
            // Storing the id lets the next setAppWidget release this widget when a new one
            // replaces it.
            mAppWidgetId = appWidgetId;
        }
    }

    /**
     * Returns pixels given grid size of home screen.
     */
    public int[] getLauncherCellDimensions(int minWidth, int minHeight) {
        Resources r = getResources();
        // The cell, gap and preview sizes come from dimension resources, converted to whole pixels
        // for the current screen.
        int workspaceCellWidth = r.getDimensionPixelSize(R.dimen.workspace_cell_width);
        int workspaceCellHeight = r.getDimensionPixelSize(R.dimen.workspace_cell_height);
        int workspaceWidthGap = r.getDimensionPixelSize(R.dimen.workspace_width_gap);
        int workspaceHeightGap = r.getDimensionPixelSize(R.dimen.workspace_height_gap);
        int previewCellSize = r.getDimensionPixelSize(R.dimen.preview_cell_size);

        // The smaller cell side is the unit for both axes, so spans are counted in square cells.
        int smallerSize = Math.min(workspaceCellWidth, workspaceCellHeight);
        // (minWidth + unit) / unit equals minWidth / unit + 1 in integer division, adding one cell
        // to the whole cells that fit: with an 80 px unit, minWidth 110 gives 190 / 80 = 2 spans,
        // and an exact 160 gives 3.
        int spanX = (minWidth + smallerSize) / smallerSize;
        int spanY = (minHeight + smallerSize) / smallerSize;
        // Width is the spans of preview cells plus the gaps between them: 2 spans with a 60 px
        // preview cell and a 10 px gap give 2*60 + 1*10 = 130 px.
        int width = spanX * previewCellSize + (spanX - 1) * workspaceWidthGap;
        int height = spanY * previewCellSize + (spanY - 1) * workspaceHeightGap;

        // Index 0 holds the width and index 1 the height, as finishSetAppWidget reads them.
        int[] dimens = new int[2];
        dimens[0] = width;
        dimens[1] = height;
        return dimens;
    }

    public Bitmap getPreviewBitmap() {
        mAppWidgetView.invalidate();
        // The bitmap takes the view's current size; before layout that size is 0 and createBitmap
        // throws IllegalArgumentException.
        Bitmap bmp = Bitmap.createBitmap(mAppWidgetView.getWidth(), mAppWidgetView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // draw renders the view synchronously into the canvas backed by bmp, so the bitmap is
        // complete when returned.
        mAppWidgetView.draw(c);
        return bmp;
    }



    /**
     * BOOLEAN METHOD
     *
     */

    /**
     * Function to check if the app already installed or not
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager packageManager = getPackageManager();
        boolean app_installed;
        try {
            // getPackageInfo throws NameNotFoundException when no package has that name; the info
            // it returns is discarded, and only the lack of an exception counts.
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * METHOD TO GET STRING DATA
     *
     */

    /**
     * Get the user name part of the first Google account's email address
     */
    public String getUsername() {
        AccountManager manager = AccountManager.get(this);
        // Only accounts of type "com.google" are read; their names are kept in the order
        // AccountManager returns them.
        Account[] accounts = manager.getAccountsByType("com.google");
        List<String> possibleEmails = new LinkedList<String>();

        for (Account account : accounts) {
            possibleEmails.add(account.name);
        }

        // With no accounts, or a first name lacking '@', the method returns null; a name of the
        // form user@host gives "user".
        if (!possibleEmails.isEmpty() && possibleEmails.get(0) != null) {
            String email = possibleEmails.get(0);
            String[] parts = email.split("@");

            if (parts.length > 1)
                return parts[0];
        }

        return null;
    }

    /**
     * Open the dialer with the given number
     */
    public static void call(Activity act, String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed and the user
        // places the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phone));
        act.startActivity(callIntent);
    }

    /**
     * Get my own phone number
     */
    public static String getPhoneNumberOwner(Context ctx) {
        TelephonyManager info = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        // getLine1Number returns null when the number is not available; the empty string replaces
        // it, while a missing permission makes the call throw to the caller.
        String phoneNumber = info.getLine1Number();
        if (phoneNumber==null) phoneNumber="";
        return phoneNumber;
    }

    /**
     * Get the URI base for calendar access, or null if no calendar provider answers.
     */
    private String getCalendarUriBase(Activity act) {
        String calendarUriBase = null;
        // The "calendar" authority is tried first, then "com.android.calendar"; the first query
        // that returns a cursor decides the base.
        Uri calendars = Uri.parse("content://calendar/calendars");
        Cursor managedCursor = null;
        try {
            // managedQuery ties the cursor to this activity's lifecycle, so it is not closed here;
            // a thrown error counts the same as a null cursor.
            managedCursor = act.managedQuery(calendars, null, null, null, null);
        } catch (Exception e) {
        }
        if (managedCursor != null) {
            calendarUriBase = "content://calendar/";
        } else {
            calendars = Uri.parse("content://com.android.calendar/calendars");
            try {
                managedCursor = act.managedQuery(calendars, null, null, null, null);
            } catch (Exception e) {
            }
            if (managedCursor != null) {
                calendarUriBase = "content://com.android.calendar/";
            }
        }
        // null when neither authority answered; the caller's insert then fails and its catch
        // reports that no reminder was made.
        return calendarUriBase;
    }

    /**
     * Back is swallowed, so the screen stays; the "bye" command and the widget picker's cancel
     * path are where this code closes it.
     */
    @Override
    public void onBackPressed() {
        // DO NOTHING
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
}
