/*
 * Turns the music on through Options, then picks Exit and checks that the music leaves STARTED,
 * the exit credits set canExit, and FIRE there closes the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends GameDriver {

    @Test
    public void exitStopsTheMusicShowsTheCreditsAndFireClosesTheMidlet() {
        press(DOWN, DOWN, DOWN, DOWN, FIRE, FIRE, FIRE);
        assertTrue("Sound on", ((Player) get("music")).getState() == Player.STARTED);
        press(DOWN, DOWN, DOWN, DOWN, DOWN, FIRE);

        // Five DOWNs reach Exit, row 5, from any row, since the cursor stops on the last row.
        press(DOWN, DOWN, DOWN, DOWN, DOWN, FIRE);
        assertNotEquals("the music stops", Player.STARTED, ((Player) get("music")).getState());
        assertTrue("the exit credits", (Boolean) get("canExit"));
        press(FIRE);
        assertNull("the MIDlet is closed", MIDletBridge.getMIDletContext(midlet));
    }
}
