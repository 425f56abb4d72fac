/*
 * Plays a quick race from the title's first row. It picks a car from the 22-entry list, whose
 * index wraps at both ends, then picks the opponent and drives with RIGHT, DOWN and LEFT. It
 * leaves through the pause prompt's Exit, which counts as a loss. Along the way it paints the
 * layers and a screen copy to check that the player's car is visible and what colour the P1 speed
 * bar has.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import org.junit.Test;

public class QuickRaceTest extends GameDriver {

    @Test
    public void chooseCarsRaceAndLeaveThroughThePrompt() {
        press(FIRE, FIRE);
        assertEquals("Choose Your Car!", 8, state());
        assertEquals("Alan Rivers", get("entryName"));
        press(LEFT);
        assertEquals("LEFT past the first car wraps to the last entry", 21, (int) get("carIndex"));
        assertEquals("Back", get("entryName"));
        // Six RIGHTs from 21 wrap to 0 and then step on to 5.
        press(RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, RIGHT);
        assertEquals(5, (int) get("carIndex"));
        assertEquals("cars from 5 on stay locked", "**Locked**", get("entryName"));
        // Four LEFTs from 5 come back to index 1.
        press(LEFT, LEFT, LEFT, LEFT);
        assertEquals("Carl Dunmore", get("entryName"));
        int speed = get("playerMaxSpeed");
        assertTrue("the open cars show their stats", speed >= 14);

        press(FIRE);
        assertEquals("Choose Opponent's Car!", 9, state());
        press(FIRE);
        waitFor("the race", () -> (Boolean) get("inRace") && (Integer) get("needsSetup") == 0);
        assertEquals(15000, (int) get("p1DistanceToFinish"));
        waitFor("GO", () -> (Boolean) get("canIncrease"));
        assertTrue("the player's car is drawn in front of the ground", playerCarShows());

        hold(RIGHT, 1500);
        int accelerated = get("playerSpeed");
        assertTrue("RIGHT accelerates", accelerated > 0);
        assertTrue("the HUD distance falls", (int) get("p1DistanceToFinish") < 15000);
        assertTrue("the opponent races too", (int) get("p2DistanceToFinish") < 15000);
        hold(DOWN, 100);
        assertTrue("DOWN fires the afterburner", (int) get("playerSpeed") > accelerated + 10);
        assertTrue((int) get("playerAfterburnerRate") < (int) get("playerCondition") + 3);
        // Bits 16 to 23 are red and bits 8 to 15 are green; for example, with red 120 and green
        // 10, red minus twice green is 100.
        int bar = p1BarColour(), red = bar >> 16 & 0xff, green = bar >> 8 & 0xff;
        assertTrue("the P1 speed bar's red follows P1's speed, as its green does: " + Integer.toHexString(bar), red - 2 * green == 100 || red - 2 * green == 102);
        int boosted = get("playerSpeed");
        hold(LEFT, 600);
        assertTrue("LEFT slows", (int) get("playerSpeed") < boosted);

        press(FIRE);
        assertEquals("the Continue/Exit prompt", 1, (int) get("pauseMenuOpen"));
        // The prompt ignores keys until pauseKeyTicks passes 10, so each press here waits for it.
        waitFor("the prompt to take keys", () -> (int) get("pauseKeyTicks") > 10);
        press(FIRE);
        assertEquals("Continue", 0, (int) get("pauseMenuOpen"));
        assertTrue((Boolean) get("inRace"));
        waitFor("the prompt to take keys", () -> (int) get("pauseKeyTicks") > 10);
        press(FIRE);
        waitFor("the prompt to take keys", () -> (int) get("pauseKeyTicks") > 10);
        // DOWN moves to Exit on the prompt and FIRE takes it.
        press(DOWN, FIRE);
        waitFor("the title menu", () -> !(Boolean) get("inRace") && state() == 0);
        frames(10);
        assertFalse("the race does not start again", (Boolean) get("inRace"));
        assertEquals("leaving counts as a loss", 1, (int) get("losses"));
        assertFalse((Boolean) get("inStoryMode"));
    }

    /** The P1 speed bar's colour, from a copy of the screen taken while no frame is drawn. */
    private int p1BarColour() {
        int[] bar = new int[1];
        Image screen = Image.createImage(canvas.getWidth(), canvas.getHeight());
        // Paints again until a copy both begins and ends between frames with carX unchanged, so
        // the copy shows one frame's state rather than a mix of two.
        waitFor("a copy of a whole frame", () -> {
            int carX = get("carX");
            boolean whole = betweenFrames();
            canvas.paint(screen.getGraphics());
            return whole && betweenFrames() && carX == (int) get("carX");
        });
        screen.getRGB(bar, 0, 1, (int) get("offsetX") + 10, (int) get("offsetY") + 30, 1, 1);
        return bar[0];
    }

    /** Paints the game's layers as the race does, and looks there for the player's car colour. */
    private boolean playerCarShows() {
        Sprite body = get("currentBodySprite");
        Image alone = Image.createImage(1, 1);
        Graphics g = alone.getGraphics();
        // Translating by the sprite's centre puts that centre pixel at (0, 0) of the 1 by 1 image.
        g.translate(-body.getX() - body.getWidth() / 2, -body.getY() - body.getHeight() / 2);
        body.paint(g);
        int[] car = new int[1];
        alone.getRGB(car, 0, 1, 0, 0, 1, 1);
        int width = canvas.getWidth(), height = canvas.getHeight();
        Image screen = Image.createImage(width, height);
        ((LayerManager) get("layerManager")).paint(screen.getGraphics(), get("offsetX"), get("offsetY"));
        int[] pixels = new int[width * height];
        screen.getRGB(pixels, 0, width, 0, 0, width, height);
        // Any matching pixel passes; a layer painted over the whole body leaves none, unless that
        // layer has the same colour.
        return Arrays.stream(pixels).anyMatch(pixel -> pixel == car[0]);
    }
}
