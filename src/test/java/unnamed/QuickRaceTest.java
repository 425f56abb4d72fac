package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QuickRaceTest extends GameDriver {

    @Test
    public void chooseCarsRaceAndLeaveThroughThePrompt() {
        press(FIRE, FIRE);
        assertEquals("Choose Your Car!", 8, state());
        assertEquals("Alan Rivers", get("creditText"));
        press(LEFT);
        assertEquals("LEFT past the first car wraps to the last entry", 21, (int) get("carIndex"));
        assertEquals("Back", get("creditText"));
        press(RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, RIGHT);
        assertEquals(5, (int) get("carIndex"));
        assertEquals("cars from 5 on stay locked", "**Locked**", get("creditText"));
        press(LEFT, LEFT, LEFT, LEFT);
        assertEquals("Carl Dunmore", get("creditText"));
        int speed = get("baseLimit");
        assertTrue("the open cars show their stats", speed >= 14);

        press(FIRE);
        assertEquals("Choose Opponent's Car!", 9, state());
        press(FIRE);
        waitFor("the race", () -> (Boolean) get("inSubmenu") && (Integer) get("needsSetup") == 0);
        assertEquals(15000, (int) get("p1DistanceToFinish"));
        waitFor("GO", () -> (Boolean) get("canIncrease"));

        hold(RIGHT, 1500);
        int accelerated = get("currentValue");
        assertTrue("RIGHT accelerates", accelerated > 0);
        assertTrue("the HUD distance falls", (int) get("p1DistanceToFinish") < 15000);
        assertTrue("the opponent races too", (int) get("bestTime") < 15000);
        hold(DOWN, 100);
        assertTrue("DOWN fires the afterburner", (int) get("currentValue") > accelerated + 10);
        assertTrue((int) get("playerAfterburnerRate") < (int) get("boostLevel") + 3);
        int boosted = get("currentValue");
        hold(LEFT, 600);
        assertTrue("LEFT slows", (int) get("currentValue") < boosted);

        press(FIRE);
        assertEquals("the Continue/Exit prompt", 1, (int) get("countdownActive"));
        waitFor("the prompt to take keys", () -> (int) get("animTimer") > 10);
        press(FIRE);
        assertEquals("Continue", 0, (int) get("countdownActive"));
        assertTrue((Boolean) get("inSubmenu"));
        waitFor("the prompt to take keys", () -> (int) get("animTimer") > 10);
        press(FIRE);
        waitFor("the prompt to take keys", () -> (int) get("animTimer") > 10);
        press(DOWN, FIRE);
        waitFor("the title menu", () -> !(Boolean) get("inSubmenu") && state() == 0);
        frames(10);
        assertFalse("the race does not start again", (Boolean) get("inSubmenu"));
        assertEquals("leaving counts as a loss", 1, (int) get("losses"));
        assertFalse((Boolean) get("continueAllowed"));
    }
}
