/*
 * Checks phrases that answer with fixed text or open a URI. These cover video links, small talk,
 * web searches chosen by SIM country, navigation, browser links, mail, and calendar reminders
 * written to phone.calendar. Most cases assert the first reply and the one intent started; the
 * reminder cases inspect the rows that were written instead.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Jobs 21, 22, 24, 25 and 27 to 29: links, small talk, searches, routes, mail, reminders. */
public class TalkTest extends AssistantCase {

    @Test
    public void videoLinkOpensYoutube() {
        start();
        assertEquals("Dive with me", say("take me diving").get(0));
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=fmxWeB9_odk"), started().getData());
    }

    @Test
    public void videoLinkWithoutAViewerAsksForYoutube() {
        start();
        // Only the store page resolves, so the video link cannot open. The assistant then opens
        // the store page and gives an install prompt as its second reply.
        onlyViewerFor("market://details?id=com.google.android.youtube");
        assertEquals("Please install youtube", say("let's go race").get(1));
        assertEquals(Uri.parse("market://details?id=com.google.android.youtube"), started().getData());
    }

    @Test
    public void fixedPhrasesGetTheirFixedReplies() {
        start();
        assertEquals(Collections.singletonList("I'm excellent"), say("how are you"));
        assertEquals(Collections.singletonList("I love you too..."), say("I love you"));
        assertEquals(Collections.singletonList("it is Apple device, this is Android device which Google's device."), say("is an iPhone better"));
        assertEquals(Collections.singletonList("My country is Internet"), say("what is your country"));
        // Small talk starts nothing.
        assertTrue(phone.started.isEmpty());
    }

    @Test
    public void searchesGoToGoogle() {
        start();
        // The search terms are the text after the phrase with its leading space kept. That is why
        // both the reply and the query have a space before "rain".
        assertEquals("Searching for  rain", say("what is rain").get(0));
        assertEquals("http://www.google.com/#q= rain", started().getDataString());
        // This phrase searches a fixed query instead of its own words.
        assertEquals("I'm calling you for a taxi to drive you home", say("i'm drunk").get(0));
        assertEquals("http://www.google.com/#q=taxi phone number", started().getDataString());
        // An unmatched phrase falls through to a search for the whole phrase, and the reply ends
        // by asking about it.
        assertTrue(say("sing a hymn").get(0).endsWith("Are you searching for sing a hymn?"));
        assertEquals("http://www.google.com/#q=sing a hymn", started().getDataString());
    }

    @Test
    public void searchesGoToBaiduWithAChineseSim() {
        // A Chinese SIM switches searches to Baidu, and the reply puts the terms before "is".
        start("sim=cn");
        assertEquals("lu xun is", say("who is lu xun").get(0));
        assertEquals("http://www.baidu.com/s?tn=baidu&wd=lu xun", started().getDataString());
    }

    @Test
    public void routeOpensNavigation() {
        start();
        assertEquals("Route to city hall is", say("show route to city hall").get(0));
        // The destination after "route to" becomes the navigation query unchanged.
        assertEquals("google.navigation:q=city hall", started().getDataString());
    }

    @Test
    public void linksOpenInChromeAndTheBlog() {
        start();
        assertEquals("Report to RAINN", say("sex abuse").get(0));
        // Links are sent to Chrome through an explicit component.
        assertEquals("com.android.chrome/com.android.chrome.Main", started().getComponent().flattenToString());
        assertEquals("https://rainn.org/", started().getDataString());
        say("indonesia thief");
        assertEquals("http://blog.example/2016/02/untold-story-of-hdpe-restriction-prohibition.html", started().getDataString());
    }

    @Test
    public void linkWithoutChromeOpensInAnyBrowser() {
        start();
        // Only the link itself resolves, so the explicit Chrome intent fails and a plain view
        // intent with no component is sent instead.
        onlyViewerFor("https://rainn.org/");
        say("sex abuse");
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        assertEquals(null, started().getComponent());
    }

    @Test
    public void sendEmailOpensAChooserOfTheMail() {
        start();
        // The recipient, subject and body are the pieces between "to", "with subject" and "and
        // message are". Spoken words such as "at" and "dot" are kept as they are.
        assertEquals("Sending mail...", say("send email to a at b dot com with subject lunch and message are see you").get(0));
        // The send intent travels inside a chooser as its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("a at b dot com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("lunch", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("see you", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sendEmailWithoutAMailAppSaysSo() {
        start();
        // No activity resolves the chooser, so the no-client text is both spoken and toasted.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(Collections.singletonList("There are no email clients installed."),
                say("send email to a at b dot com with subject lunch and message are see you"));
        assertTrue(ShadowToast.showedToast("There are no email clients installed."));
    }

    @Test
    public void reminderWritesAnEventAndItsAlert() {
        start();
        // before and after bracket the moment the app reads the clock, so the start-time check
        // allows for however long the phrase takes.
        long before = System.currentTimeMillis();
        assertEquals(Collections.singletonList("I will remind you about meeting every 10 minutes."),
                say("remind me for meeting and start time 30 and end time 90 with description room 2"));
        long after = System.currentTimeMillis();

        // The event row is written first and the reminder row second, each as a pair of table name
        // and values.
        assertEquals("events", phone.calendar.rows.get(0).first);
        ContentValues event = phone.calendar.rows.get(0).second;
        assertEquals(1, (int) event.getAsInteger(Events.CALENDAR_ID));
        assertEquals("meeting", event.getAsString(Events.TITLE));
        assertEquals("room 2", event.getAsString(Events.DESCRIPTION));
        long start = event.getAsLong(Events.DTSTART);
        // "start time 30" means 30 minutes from now. For a clock reading t, DTSTART is t +
        // 1,800,000 ms.
        assertTrue(start >= before + 30 * 60000 && start <= after + 30 * 60000);
        // "end time 90" puts DTEND 90 minutes from now, so the event lasts 90 - 30 = 60 minutes.
        assertEquals(60 * 60000, event.getAsLong(Events.DTEND) - start);

        assertEquals("reminders", phone.calendar.rows.get(1).first);
        ContentValues reminder = phone.calendar.rows.get(1).second;
        // The reminder is expected to point at event id 1, the event just written, and to alert 10
        // minutes ahead as the reply says.
        assertEquals(1, (long) reminder.getAsLong(Reminders.EVENT_ID));
        assertEquals(Reminders.METHOD_ALERT, (int) reminder.getAsInteger(Reminders.METHOD));
        assertEquals(10, (int) reminder.getAsInteger(Reminders.MINUTES));
    }

    @Test
    public void reminderWithWordsForTimesWritesNothing() {
        start();
        // A word in place of a number for the start time makes the reminder fail before anything
        // is written.
        assertEquals(Collections.singletonList("Fail to create new reminder. There are no reminder created."),
                say("remind me for meeting and start time soon and end time 90 with description room 2"));
        assertTrue(phone.calendar.rows.isEmpty());
    }

    @Test
    public void reminderRefusedByTheCalendarSaysItFailed() {
        start();
        // Replaces the calendar provider with one whose insert returns null, as happens when a row
        // is refused.
        ShadowContentResolver.registerProviderInternal(CalendarContract.AUTHORITY, new CalendarStub() {
            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }
        });
        assertEquals(Collections.singletonList("Fail to create new reminder. There are no reminder created."),
                say("remind me for meeting and start time 30 and end time 90 with description room 2"));
    }
}
