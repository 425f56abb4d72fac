/*
 * Sets each Options row, reads the five records of the Settings.txt store, then builds a second
 * canvas on the same MIDlet to check that its setup loads those values and that a Long race starts
 * at 18500.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;
import org.junit.Test;

public class OptionsTest extends GameDriver {

    @Test
    public void eachChoiceIsStoredReadBackAndTakesEffect() throws Exception {
        press(DOWN, DOWN, DOWN, DOWN, FIRE);
        assertEquals("Options", 5, state());

        press(FIRE, FIRE);
        assertEquals("Sound: On", 5, state());
        assertEquals(Player.STARTED, ((Player) get("music")).getState());
        // FIRE, DOWN, FIRE picks Off, which leaves the player PREFETCHED; the FIRE, FIRE after it
        // sets On again, so record 1 holds 1.
        press(FIRE, DOWN, FIRE);
        assertEquals("Sound: Off", Player.PREFETCHED, ((Player) get("music")).getState());
        press(FIRE, FIRE);

        press(DOWN, FIRE, DOWN, FIRE);
        assertEquals("Particles: Off", 5, state());
        press(DOWN, DOWN, FIRE, DOWN, FIRE);
        assertEquals("Size of Window: the inset one", 5, state());
        press(DOWN, DOWN, DOWN, FIRE, FIRE);
        assertEquals("Race Length: Long", 5, state());
        press(DOWN, DOWN, DOWN, DOWN, FIRE, DOWN, FIRE);
        assertEquals("Race Info: Off", 5, state());

        RecordStore settings = RecordStore.openRecordStore("Settings.txt", false);
        String[] records = new String[5];
        // Record ids start at 1, and records 1 to 5 hold, in row order, sound, particles, window
        // size, race length and race info.
        for (int i = 0; i < 5; i++) {
            records[i] = new String(settings.getRecord(i + 1));
        }
        settings.closeRecordStore();
        assertEquals("[1, 0, 0, 1, 0]", java.util.Arrays.toString(records));

        // Replacing the canvas field makes get() and press() work on the new canvas from here on.
        canvas = new CarSelectCanvas((MVSR.MVSRM) midlet, Display.getDisplay(midlet));
        waitFor("the next start", () -> (Boolean) get("initialized") && (int) get("needsSetup") == 0);
        assertEquals(1, (int) get("musicEnabled"));
        assertEquals(0, (int) get("flamesEnabled"));
        assertEquals(0, (int) get("viewMode"));
        assertEquals(1, (int) get("longRaceEnabled"));
        assertEquals(0, (int) get("raceInfoEnabled"));
        assertEquals("the next start plays the music", Player.STARTED, ((Player) get("music")).getState());

        press(FIRE, FIRE, RIGHT, FIRE, FIRE);
        waitFor("the race", () -> (Boolean) get("inRace") && (Integer) get("needsSetup") == 0);
        // A default race starts at 15000, as QuickRaceTest checks.
        assertEquals("a Long race", 18500, (int) get("p1DistanceToFinish"));
    }
}
