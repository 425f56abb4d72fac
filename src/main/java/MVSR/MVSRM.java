package MVSR;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import unnamed.CarSelectCanvas;

/**
 * The game's MIDlet: it shows the one canvas that holds the whole game, and ends when the canvas
 * asks it to.
 */
public class MVSRM extends MIDlet {

    private CarSelectCanvas canvas;

    protected void startApp() {
        if (canvas == null) {
            try {
                canvas = new CarSelectCanvas(this, Display.getDisplay(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public void exit() {
        destroyApp(true);
        notifyDestroyed();
    }
}
