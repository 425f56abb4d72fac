/*
 * Checks that the title menu's arrows follow the cursor, stop on the last row and blink, and that
 * the music stays off while musicEnabled is 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;
import org.junit.Test;

public class StartMenuTest extends GameDriver {

    @Test
    public void titleMenuArrowsFollowUpAndDownAndMusicWaitsForSound() {
        assertEquals(0, state());
        Sprite left = get("leftArrowSprite"), right = get("rightArrowSprite");
        assertEquals(25, left.getY());

        press(DOWN, DOWN);
        assertEquals(2, (int) get("action"));
        // Row 2 sits at 65 and row 0 at 25, 20 pixels per row, so row 4 is at 105.
        assertEquals(65, left.getY());
        assertEquals(left.getY(), right.getY());

        press(DOWN, DOWN, DOWN, DOWN);
        assertEquals("the arrows stop on the last row, Exit", 5, (int) get("action"));
        press(UP);
        assertEquals(4, (int) get("action"));
        assertEquals(105, left.getY());

        Set<Integer> frames = new HashSet<>();
        // add returns false for a frame already seen, so the wait ends only when a second distinct
        // frame is added.
        waitFor("the arrows to blink", () -> frames.add(left.getFrame()) && frames.size() == 2);

        assertEquals("Sound starts off", 0, (int) get("musicEnabled"));
        Player music = get("music");
        assertNotEquals(Player.STARTED, music.getState());
        assertTrue((int) get("musicTrack") >= 0 && (int) get("musicTrack") < 8);
    }
}
