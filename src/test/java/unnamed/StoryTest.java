/*
 * Plays a new story through the intro scenes and dialogue to the story menu, buys in the car shop,
 * visits Stats and Record, exits to the title and continues, checking that the money is kept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StoryTest extends GameDriver {

    @Test
    public void newStoryPlaysChapterOneThenTheStoryMenuAndContinueKeepsProgress() {
        press(DOWN, FIRE, FIRE);
        assertTrue("New Story", (Boolean) get("inStoryMode"));
        assertEquals(1000, (int) get("credits"));
        waitFor("the studio names to fade through", () -> (int) get("sceneNumber") == 4);
        waitFor("the characters to walk in and talk", () -> (int) get("dialogActive") == 1);
        // Each FIRE moves the dialogue on once lineSetupDone shows the line; more than 29 lines
        // fails the test.
        for (int line = 1; !(Boolean) get("menuActive"); line++) {
            assertTrue("the dialogue ends", line < 30);
            waitFor("the line to show", () -> (int) get("lineSetupDone") == 1 || (Boolean) get("menuActive"));
            press(FIRE);
        }

        // FIRE on the locked Race stays on state 0 each time, until the menu grows to six rows.
        for (int i = 0; (int) get("menuRowCount") != 6; i++) {
            assertTrue(i < 20);
            press(FIRE);
            assertEquals("chapter 1's Race is locked", 0, state());
            assertFalse((Boolean) get("inRace"));
        }

        press(DOWN, DOWN, FIRE);
        assertEquals("The Car Shop", 6, state());
        // Max Oil costs 1500 against 1000 credits, so the buy is refused and the shop stays open.
        press(DOWN, DOWN, FIRE);
        assertEquals("Max Oil, $1500, is more than the money", 6, state());
        assertEquals(1000, (int) get("credits"));
        // Juice at 500 leaves 500 credits, sets speedUpgrade to 2 and returns to the menu.
        press(UP, UP, FIRE);
        assertEquals("Juice, $500", 500, (int) get("credits"));
        assertEquals(2, (int) get("speedUpgrade"));
        assertEquals(0, state());

        press(DOWN, DOWN, DOWN, FIRE);
        assertEquals("Stats", 4, state());
        assertEquals("Carl Dunmore", get("entryName"));
        press(FIRE, DOWN, DOWN, DOWN, DOWN, FIRE);
        assertEquals("Record", 5, state());
        press(FIRE, DOWN, DOWN, DOWN, DOWN, DOWN, FIRE);
        assertFalse("Exit back to the title", (Boolean) get("inStoryMode"));

        press(DOWN, FIRE, DOWN, FIRE);
        assertTrue("Continue", (Boolean) get("inStoryMode"));
        assertTrue((Boolean) get("menuActive"));
        assertEquals("the money is kept", 500, (int) get("credits"));
    }
}
