package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AboutTest extends GameDriver {

    @Test
    public void copyrightThenCreditsThenTheTitleMenu() {
        press(DOWN, DOWN, DOWN);
        long start = System.currentTimeMillis();
        press(FIRE);
        assertEquals("the copyright page", 22, state());
        waitFor("the credits to scroll up", () -> state() == 0);
        // frames(10) sleeps 400 ms; a timer still unchanged after it means no title frame was
        // drawn in that time.
        int titleFrame = get("timer");
        frames(10);
        assertEquals("no title frame is drawn under the credits", titleFrame, (int) get("timer"));
        waitFor("the title menu", () -> (int) get("timer") != titleFrame);
        assertTrue("page and credits show for seconds", System.currentTimeMillis() - start > 3000);
        assertEquals(0, state());
        press(DOWN);
        assertEquals(4, (int) get("action"));
    }
}
