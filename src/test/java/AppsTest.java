/*
 * Drives the assistant through app phrases with a chosen set of installed packages, then checks
 * the reply text and the one intent that each phrase starts. The apps setting is a comma-separated
 * list of package names that are treated as installed. A phrase that names a package outside that
 * list gets the not-found reply and starts nothing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;

import java.util.Collections;

/** Jobs 7, 10, 11 and 26: open, delete and install apps, helper apps; and the longer phrase first. */
public class AppsTest extends AssistantCase {

    @Test
    public void openInstalledAppLaunchesIt() {
        start("apps=com.tencent.mm");
        assertEquals(Collections.singletonList("Opening wechat"), say("open wechat"));
        assertEquals(Intent.ACTION_MAIN, started().getAction());
        assertEquals("com.tencent.mm", started().getComponent().getPackageName());
    }

    @Test
    public void openMissingAppIsSaidNotFound() {
        start();
        assertEquals(Collections.singletonList("Did not found twitter in your device"), say("open twitter"));
        assertTrue(phone.started.isEmpty());
    }

    @Test
    public void longerPhrasesWinOverThePhrasesTheyContain() {
        // Both packages are installed, so each phrase must pick the package of its longer app name
        // rather than the one for the shorter name it contains.
        start("apps=com.facebook.lite,com.facebook.orca");
        say("open facebook lite");
        assertEquals("com.facebook.lite", started().getComponent().getPackageName());
        say("delete facebook messenger");
        assertEquals(Uri.parse("package:com.facebook.orca"), started().getData());
        // The reply and the query show that the text after the matched phrase becomes the search
        // terms, here "a taxi".
        assertEquals("I found a taxi", say("find me a taxi").get(0));
        assertEquals("http://www.google.com/#q=a taxi", started().getDataString());
    }

    @Test
    public void deleteInstalledAppAsksTheUninstaller() {
        start("apps=com.tencent.mm");
        assertEquals("Deleting wechat, are you sure want to do this?", say("delete wechat").get(0));
        assertEquals(Intent.ACTION_DELETE, started().getAction());
        assertEquals(Uri.parse("package:com.tencent.mm"), started().getData());
        assertEquals("Did not found weibo in your device", say("delete weibo").get(0));
        assertTrue(phone.started.isEmpty());
    }

    @Test
    public void installMissingAppOpensTheStore() {
        start("apps=com.tencent.mm");
        assertEquals("install Instagram from playstore", say("install instagram").get(0));
        assertEquals(Uri.parse("market://details?id=com.instagram.android"), started().getData());
        assertEquals("wechat installed in your device", say("install wechat").get(0));
        assertTrue(phone.started.isEmpty());
    }

    @Test
    public void helperAppIsLaunchedWhenInstalledAndOfferedInTheStoreOtherwise() {
        start("apps=com.example.dagobrowser");
        // The launch announcement is the second reply to this phrase, not the first.
        assertEquals("Opening Dago Browser", say("browse for news").get(1));
        assertEquals("com.example.dagobrowser", started().getComponent().getPackageName());
        // The helper package for this phrase is not installed, so its store page is opened
        // instead.
        assertEquals("Use Sarimin Calculator for it", say("calculate 2 plus 2").get(0));
        assertEquals(Uri.parse("market://details?id=com.example.sarimincalculator"), started().getData());
    }

    @Test
    public void withoutAStoreAppTheStoreWebPageOpens() {
        start();
        String page = "https://play.google.com/store/apps/details?id=com.example.sarimincalculator";
        // Only the web store page can be resolved, so the store-app intent fails and the assistant
        // falls back to the web page.
        onlyViewerFor(page);

        say("calculate 2 plus 2");
        assertEquals(Uri.parse(page), started().getData());
    }
}
