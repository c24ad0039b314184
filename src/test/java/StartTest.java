/*
 * Checks what happens from start until the assistant listens. This covers Wi-Fi and background
 * set-up, the first recognizer request with code 100, the speech engine callback, the offline
 * path, the speak button, and the deleteDir helper that empties the cache. Settings choose offline
 * mode or the SIM country before start.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.WifiManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.webkit.WebView;

import com.velrefen.alexaai.MainActivity;
import com.velrefen.alexaai.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

/** Jobs 1 to 3: start, speech engine ready, listen again. */
public class StartTest extends AssistantCase {

    @Test
    public void startSwitchesWifiOnLoadsTheBackgroundAndOpensTheRecognizer() {
        // Wi-Fi is switched off before start so the test can see start turn it back on.
        RuntimeEnvironment.getApplication().getSystemService(WifiManager.class).setWifiEnabled(false);
        MainActivity activity = start().activity;

        assertTrue(activity.getSystemService(WifiManager.class).isWifiEnabled());
        WebView background = activity.findViewById(R.id.bg_alexa);
        assertEquals("file:///android_res/drawable/wavealexa1.gif", shadowOf(background).getLastLoadedUrl());
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        assertEquals(100, request.requestCode);
        assertEquals("What Can I do for you?", phone.said.get(0));
    }

    @Test
    public void offlineStartSaysSoAndOpensNoRecognizer() {
        start("offline=true");
        // When offline, the only reply is the connection warning and no intent is started.
        assertEquals(Collections.singletonList("You don't have internet connection."), phone.said);
        assertTrue(phone.started.isEmpty());
        phone.activity.findViewById(R.id.btnSpeak).performClick();
        // Even the speak button starts no recognizer while offline.
        assertNull(shadowOf(phone.activity).getNextStartedActivityForResult());
    }

    @Test
    public void engineReadyWithIndonesianSimSetsTheLanguageAndEnablesSpeaking() {
        start("sim=id");
        // With an Indonesian SIM the engine is still set to US English, and the greeting is
        // expected twice.
        assertEquals(Locale.US, shadowOf(phone.tts).getCurrentLanguage());
        assertEquals(Arrays.asList("What Can I do for you?", "What Can I do for you?"), phone.said);
    }

    @Test
    public void engineFailureIsReported() {
        start();
        // The failure callback is called by hand, and the spoken text must be the failure message.
        phone.activity.onInit(TextToSpeech.ERROR);
        assertEquals("Initilization Failed!", shadowOf(phone.tts).getLastSpokenText());
    }

    @Test
    public void tapOnSpeakClearsTheCacheAndListensAgain() throws Exception {
        MainActivity activity = start().activity;
        // A file one directory deep in the cache checks that clearing it removes subdirectories
        // too.
        File cached = new File(new File(activity.getCacheDir(), "dir"), "file");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        // Drops the recognizer request made by start, so the next request read comes from the tap.
        shadowOf(activity).getNextStartedActivityForResult();

        activity.findViewById(R.id.btnSpeak).performClick();

        assertFalse(cached.getParentFile().exists());
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertEquals("What Can I do for you?", shadowOf(phone.tts).getLastSpokenText());
    }

    @Test
    public void withoutARecognizerAppTheDeviceIsSaidNotToSupportSpeech() {
        start();
        // With activity checking on and no recognizer registered, starting recognition fails, and
        // the message is both spoken and toasted.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        phone.activity.findViewById(R.id.btnSpeak).performClick();
        assertEquals("Sorry! Your device doesn't support speech input", shadowOf(phone.tts).getLastSpokenText());
        assertEquals("Sorry! Your device doesn't support speech input", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledRecognitionAsksAgain() {
        start();
        // The [cancel] input is expected to get only the ask-again reply.
        assertEquals(Collections.singletonList("Did not catch that. Please speak again..."), say("[cancel]"));
    }

    @Test
    public void deleteDirRemovesAWholeTree() throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tree");
        File leaf = new File(root, "a/b/c.txt");
        assertTrue(leaf.getParentFile().mkdirs() && leaf.createNewFile());
        // The tree holds a nested file and a sibling file, so deleteDir must recurse before it can
        // remove root.
        assertTrue(new File(root, "d.txt").createNewFile());

        assertTrue(MainActivity.deleteDir(root));
        assertFalse(root.exists());
    }
}
