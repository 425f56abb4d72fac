/*
 * Runs an Arcade race with RIGHT held until a car reaches the finish, then checks the return to
 * the title, the distance reset to 15000 and that no loss is counted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RaceFinishTest extends GameDriver {

    @Test
    public void anArcadeRaceRunsToTheFinishAndReturnsToTheMenu() {
        press(FIRE, DOWN, FIRE);
        assertEquals("Arcade", 1, (int) get("arcadeMode"));
        press(FIRE, FIRE);
        waitFor("GO", () -> (Boolean) get("canIncrease"));

        // keyPressed without keyReleased keeps RIGHT down, which press() would not.
        canvas.keyPressed(canvas.getKeyCode(RIGHT));
        waitFor("a car at the finish", () -> (int) get("p1DistanceToFinish") == 0 || (int) get("p2DistanceToFinish") == 0);
        canvas.keyReleased(canvas.getKeyCode(RIGHT));
        waitFor("the title menu", () -> !(Boolean) get("inRace") && state() == 0);
        assertEquals("the next race starts from the full distance", 15000, (int) get("p1DistanceToFinish"));
        assertEquals("a finished race is no loss", 0, (int) get("losses"));
    }
}
