/*
 * Checks the phrases that drive device hardware and system state. These cover the camera and video
 * capture intents, the torch camera held in the activity's mCam field, Wi-Fi, the location fix,
 * the account name, the package age and finishing. Settings passed to start seed the location and
 * the account; other cases change Robolectric shadows directly, before or after start.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Collections;

/** Jobs 8, 15 to 20, 23 and 32: camera, torch, Wi-Fi, location, account, age, video, leaving. */
public class DeviceTest extends AssistantCase {

    @Test
    public void cameraPhrasesStartImageCapture() {
        start();
        assertEquals("What are you take for?", say("open camera").get(0));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started().getAction());
        // Only the picture-of-me phrase adds the camera-facing extra; the plain camera phrase
        // leaves it out.
        assertFalse(started().hasExtra("android.intent.extras.CAMERA_FACING"));
        assertEquals("Say Cheese", say("take picture of me").get(0));
        assertEquals(1, started().getIntExtra("android.intent.extras.CAMERA_FACING", 0));
    }

    @Test
    public void torchTurnsOnAndOff() {
        start();
        assertEquals(Collections.singletonList("It is on."), say("light on"));
        // While the light is on, the torch camera must be kept in mCam, in torch flash mode and
        // previewing.
        Camera camera = ReflectionHelpers.getField(phone.activity, "mCam");
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());

        assertEquals(Collections.singletonList("It is off."), say("light off"));
        assertFalse(shadowOf(camera).isPreviewing());
        assertTrue(shadowOf(camera).isReleased());
        assertNull(ReflectionHelpers.getField(phone.activity, "mCam"));
    }

    @Test
    public void torchCameraIsReleasedWhenOpenedAgainAndWhenTheAssistantCloses() {
        start();
        say("light on");
        Camera first = ReflectionHelpers.getField(phone.activity, "mCam");
        // A second "light on" releases the camera already held before opening a new one, so the
        // earlier camera is not left open.
        assertEquals(Collections.singletonList("It is on."), say("light on"));
        assertTrue(shadowOf(first).isReleased());
        Camera second = ReflectionHelpers.getField(phone.activity, "mCam");
        assertTrue(shadowOf(second).isPreviewing());

        // Destroying the activity must release whichever camera is still lit.
        phone.activity.onDestroy();
        assertTrue(shadowOf(second).isReleased());
    }

    @Test
    public void wifiTurnsOffAndOn() {
        start();
        WifiManager wifi = phone.activity.getSystemService(WifiManager.class);
        // Wi-Fi is on after start, so "off" is checked first and "on" second.
        assertEquals(Collections.singletonList("It is off."), say("wifi off"));
        assertFalse(wifi.isWifiEnabled());
        assertEquals(Collections.singletonList("It is on."), say("wifi on"));
        assertTrue(wifi.isWifiEnabled());
    }

    @Test
    public void whereAmISaysTheFixAndOpensTheMap() {
        // The location setting is latitude then longitude. The reply and the map query print both
        // as given, here -6.2 and 106.8.
        start("location=-6.2,106.8");
        assertEquals("You are on latitude:-6.2 and longitude:106.8", say("where am i").get(0));
        assertEquals(Uri.parse("http://maps.google.com/maps?q=loc:-6.2,106.8"), started().getData());
    }

    @Test
    public void whereAmIFallsBackToTheNetworkFix() {
        Location network = new Location(LocationManager.NETWORK_PROVIDER);
        network.setLatitude(1.5);
        network.setLongitude(2.5);
        // Only a network-provider fix exists, so the reply must come from the fallback to
        // NETWORK_PROVIDER.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(network);
        start();
        assertEquals("You are on latitude:1.5 and longitude:2.5", say("where am i").get(0));
    }

    @Test
    public void whereAmIWithoutAFixSaysUntracked() {
        start();
        // Without any fix the same text is both spoken and toasted, and no map is opened.
        assertEquals(Collections.singletonList("GPS Untracked"), say("where am i"));
        assertEquals("GPS Untracked", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.started.isEmpty());
    }

    @Test
    public void whoAmISaysTheGoogleAccountsUserName() {
        start("account=jane@example.com");
        // The reply uses only the part of the account name before the at sign.
        assertEquals(Collections.singletonList("You are jane"), say("who am i"));
    }

    @Test
    public void howOldSaysThePackageFilesTime() {
        start();
        long time = new File(phone.activity.getApplicationInfo().sourceDir).lastModified();
        // A positive time proves the package file exists, because lastModified gives 0 for a
        // missing file. So the expected text holds a real timestamp.
        assertTrue(time > 0);
        assertEquals(Collections.singletonList("I am here from " + time), say("how old are you"));
    }

    @Test
    public void howOldWithoutThePackageSaysItWasInstalled() {
        start();
        // Removing the package makes the age lookup fail, and the reply falls back to a fixed
        // sentence.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.alexaai");
        assertEquals(Collections.singletonList("I am here from I was installed in your device."), say("how old are you"));
    }

    @Test
    public void videoPhrasesRecordForAResult() {
        start();
        assertEquals("Be prepare, camera and action...", say("record it").get(0));
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, started().getAction());
        // Earlier requests, such as the recognizer's from start, come first, so requests are
        // skipped until the video capture one. Its request code must be 101.
        IntentForResult request = shadowOf(phone.activity).getNextStartedActivityForResult();
        while (!MediaStore.ACTION_VIDEO_CAPTURE.equals(request.intent.getAction())) {
            request = shadowOf(phone.activity).getNextStartedActivityForResult();
        }
        assertEquals(101, request.requestCode);
    }

    @Test
    public void goodByeFinishesTheAssistant() {
        start();
        assertEquals(Collections.singletonList("See you again"), say("good bye"));
        assertTrue(phone.activity.isFinishing());
    }

    @Test
    public void backKeyKeepsTheAssistantOpen() {
        start();
        // Back is expected to be absorbed, leaving the assistant unfinished.
        phone.activity.onBackPressed();
        assertFalse(phone.activity.isFinishing());
    }
}
