/*
 * Starts the Arcade season from the title's third row and checks chapter 2's money, its locked
 * Race and the parts shop's prices.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SeasonTest extends GameDriver {

    @Test
    public void arcadeStartsTheChapterTwoSeasonWithItsOwnMenu() {
        press(DOWN, DOWN, FIRE);
        assertEquals("Simulation or Arcade", 20, state());
        // DOWN, FIRE picks Arcade, the second row of state 20.
        press(DOWN, FIRE);
        assertEquals(2, (int) get("chapter"));
        assertEquals(13000, (int) get("credits"));
        assertEquals(1, (int) get("arcadeMode"));
        assertTrue((Boolean) get("inStoryMode"));
        assertEquals("the row under the arrows is Race", 0, (int) get("action"));

        press(FIRE);
        assertEquals("the season's Race is locked", 0, state());
        assertFalse((Boolean) get("inRace"));

        press(DOWN, FIRE);
        assertEquals("the parts, step by step", 13, state());
        press(LEFT, FIRE, LEFT, LEFT, LEFT, LEFT, LEFT, FIRE, RIGHT, RIGHT, FIRE, FIRE);
        // 13000 less 7000 leaves 6000.
        assertEquals("$5000 + $1000 + $1000 paid", 6000, (int) get("credits"));
        press(DOWN, FIRE, LEFT, FIRE, RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, FIRE, FIRE, FIRE);
        // 6000 less 11000 is -5000, so reaching 2000 means the traded-in first set returned 7000,
        // what it cost above.
        assertEquals("$5000 + $2000 + $4000 paid with the first set traded in", 2000, (int) get("credits"));
        press(DOWN, DOWN, DOWN, DOWN, FIRE);
        assertEquals("Record", 5, state());
    }
}
