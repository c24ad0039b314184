import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsAndAnswersAPhrase() {
        Phone phone = Phone.with(new Properties(), new PrintStream(OutputStream.nullOutputStream()));
        phone.start();
        assertEquals("What Can I do for you?", phone.said.get(0));
        phone.say("who are you");
        assertEquals(Collections.singletonList("I am You, your Artificial Intelegence"), phone.said);
    }
}
