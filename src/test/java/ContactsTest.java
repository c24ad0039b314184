/*
 * Checks the contact, dialer and phone-number phrases. The contacts setting lists display names,
 * and the second listed name is expected at contact id 2. The number setting gives the line number
 * that the phone-number phrases read.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.Contacts;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Jobs 9 and 12 to 14: contacts, the dialer, the phone's number. */
public class ContactsTest extends AssistantCase {

    @Test
    public void openContactsPicksAContactAndTheAssistantKeepsRunning() {
        start("contacts=Mom");
        assertEquals("Opening device contacts for you...", say("open contacts").get(0));
        assertEquals(Intent.ACTION_PICK, phone.started.get(0).getAction());
        assertEquals(Contacts.CONTENT_URI, phone.started.get(0).getData());
        // The contact picker must not finish the assistant, so a later phrase is still answered.
        assertFalse(phone.activity.isFinishing());
        assertEquals("I am You, your Artificial Intelegence", say("who are you").get(0));
    }

    @Test
    public void contactByNameOpensTheFirstMatch() {
        start("contacts=Mom,Bob Stone");
        // A lowercase first name is enough to match the full name in the list.
        say("contact bob");
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        assertEquals(Uri.parse("content://com.android.contacts/contacts/2"), started().getData());
    }

    @Test
    public void unknownContactIsSaidNotFound() {
        start("contacts=Mom");
        // The not-found text is the second reply. When no name follows the phrase, the message
        // ends right after "name".
        assertEquals("Did not get contact with name zed", say("contact zed").get(1));
        assertTrue(phone.started.isEmpty());
        assertEquals("Did not get contact with name", say("add a contact").get(1));
    }

    @Test
    public void callOpensTheDialerWithTheSpokenNumber() {
        start();
        assertEquals("Calling 555 0100", say("call 555 0100").get(0));
        assertEquals(Intent.ACTION_DIAL, started().getAction());
        assertEquals("tel:555 0100", started().getDataString());
        // An emergency phrase dials a fixed number instead of reading one from the phrase.
        assertEquals("Calling 911", say("i got rape").get(0));
        assertEquals("tel:911", started().getDataString());
        // With no number after the phrase, the reply is bare and the dial URI is empty after
        // "tel:".
        assertEquals("Calling", say("make a call").get(0));
        assertEquals("tel:", started().getDataString());
    }

    @Test
    public void phoneNumberIsReadFromTheSim() {
        start("number=5550100");
        assertEquals(Collections.singletonList("Your phone number is 5550100"), say("my phone number"));
        assertEquals(Collections.singletonList("My phone number is same like your which is 5550100"), say("your phone number"));
    }

    @Test
    public void phoneNumberWithoutPermissionIsSaidProtected() {
        start("number=5550100");
        // Taking away READ_PHONE_STATE makes both phrases fall back to texts that leave out the
        // number.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        assertEquals("I cannot get your phone number, your phone number operator protects it.", say("my phone number").get(0));
        assertTrue(say("your phone number").get(0).startsWith("By the way, my phone number is same like your phone number, but"));
    }
}
