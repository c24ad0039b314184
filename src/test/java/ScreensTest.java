/*
 * Checks the Information screen that the bracketed [info] input opens, and the single item the
 * assistant puts in its options menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.velrefen.alexaai.R;
import com.velrefen.alexaai.info.Information;

import org.junit.Test;

/** Jobs 30 and 31: the Information screen and the options menu. */
public class ScreensTest extends AssistantCase {

    @Test
    public void informationListsThePhrasesAndBackReturns() {
        start();
        say("[info]");
        assertEquals(Information.class.getName(), started().getComponent().getClassName());
        // phone.top is expected to be the Information activity just started, so its views can be
        // read directly.
        Information screen = (Information) phone.top;
        assertEquals("You can ask me:", ((TextView) screen.findViewById(R.id.isi_title)).getText().toString());
        assertEquals("open widget", ((TextView) screen.findViewById(R.id.answer_1)).getText().toString());
        // Spot checks on the first entry of the list and on two later ones.
        assertEquals("listen to this song yellow submarine", ((TextView) screen.findViewById(R.id.answer_102)).getText().toString());
        assertEquals("find me a taxi", ((TextView) screen.findViewById(R.id.answer_103)).getText().toString());

        // Pressing back must finish only this screen.
        screen.findViewById(R.id.btnBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void optionsMenuHasSettings() {
        start();
        // The PopupMenu only supplies a real Menu on the activity's context; it is never shown.
        Menu menu = new PopupMenu(phone.activity, phone.activity.findViewById(R.id.btnSpeak)).getMenu();
        assertTrue(phone.activity.onCreateOptionsMenu(menu));
        assertEquals(1, menu.size());
        assertEquals(R.id.action_settings, menu.getItem(0).getItemId());
        assertEquals("Settings", menu.getItem(0).getTitle().toString());
    }
}
