package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import org.junit.After;
import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet in MicroEmulator's headless host (record stores in memory, one JVM per
 * test class) and plays the canvas through its own key entry points.
 */
public abstract class GameDriver {

    protected static final int UP = Canvas.UP, DOWN = Canvas.DOWN, LEFT = Canvas.LEFT, RIGHT = Canvas.RIGHT,
            FIRE = Canvas.FIRE;

    protected MIDlet midlet;
    protected CarSelectCanvas canvas;
    private final List<Throwable> thrown = new ArrayList<>();
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();

    @Before
    public void startGame() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            thrown.add(e);
            e.printStackTrace();
        });
        PrintStream err = System.err;
        System.setErr(new PrintStream(new OutputStream() {
            public void write(int b) {
                err.write(b);
                console.write(b);
            }
        }, true));
        Thread host = new Thread(() -> Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "MVSR.MVSRM"}));
        host.setDaemon(true);
        host.start();
        // Display.getDisplay is not thread-safe: ask for it only once the MIDlet has made its own.
        waitFor("the title menu", () -> MIDletBridge.getCurrentMIDlet() != null
                && MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet()).getDisplayAccess() != null
                && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof CarSelectCanvas
                && (Boolean) get("initialized") && (int) get("needsSetup") == 0 && betweenFrames());
        midlet = MIDletBridge.getCurrentMIDlet();
        canvas = (CarSelectCanvas) Display.getDisplay(midlet).getCurrent();
    }

    /**
     * Nothing escapes the game's threads, and no stack trace through the game's code is printed,
     * but the host's own MidiUnavailableException on a machine with no sound device.
     */
    @After
    public void nothingThrown() {
        assertTrue("the game threw " + thrown, thrown.isEmpty());
        for (String trace : console.toString().split("\\n(?=\\S)(?!Caused by)")) {
            assertTrue("the game printed " + trace, trace.startsWith("javax.sound.midi.MidiUnavailableException")
                    || !trace.contains("at unnamed.") && !trace.contains("at MVSR."));
        }
    }

    /** A short tap, pressed and released at once, when the screen takes keys. */
    protected void press(int... gameActions) {
        for (int action : gameActions) {
            waitFor("the menu to take a key", () -> menuReady() && betweenFrames());
            int key = canvas.getKeyCode(action);
            canvas.keyPressed(key);
            canvas.keyReleased(key);
            frames(2);
        }
    }

    /** The menus take a step only once inputTicks has climbed past inputDelay, frames after the last. */
    private boolean menuReady() {
        boolean menu = !(Boolean) get("inRace") && (!(Boolean) get("inStoryMode") || (Boolean) get("menuActive"));
        return !menu || (int) get("inputTicks") > (int) get("inputDelay");
    }

    /**
     * True while every game thread (one per canvas started) sleeps in run(), between two frames: a key
     * then changes the screen before the next frame starts rather than in the middle of one.
     */
    protected static boolean betweenFrames() {
        List<StackTraceElement[]> games = Thread.getAllStackTraces().values().stream()
                .filter(stack -> Arrays.stream(stack).anyMatch(GameDriver::inRun)).toList();
        return !games.isEmpty() && games.stream().allMatch(stack -> stack.length > 1
                && stack[0].getMethodName().equals("sleep") && inRun(stack[1]));
    }

    private static boolean inRun(StackTraceElement frame) {
        return frame.getMethodName().equals("run") && frame.getClassName().equals(CarSelectCanvas.class.getName());
    }

    protected void hold(int gameAction, int millis) {
        int key = canvas.getKeyCode(gameAction);
        canvas.keyPressed(key);
        sleep(millis);
        canvas.keyReleased(key);
        frames(2);
    }

    protected void frames(int n) {
        sleep(40L * n);
    }

    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 120000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    protected int state() {
        return (Integer) get("screenState");
    }

    @SuppressWarnings("unchecked")
    protected <T> T get(String field) {
        try {
            Field f = CarSelectCanvas.class.getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(canvas == null ? Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() : canvas);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
