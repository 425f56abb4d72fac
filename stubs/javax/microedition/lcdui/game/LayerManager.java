/*
 * Stand-in for the host's LayerManager, written from the MIDP 2.0 contract: MicroEmulator's own
 * append() keeps a layer that is already there and adds it again, so the game's second append of
 * the race ground would not move it behind the cars. Only the members the game calls are here.
 */
package javax.microedition.lcdui.game;

import java.util.Vector;
import javax.microedition.lcdui.Graphics;

public class LayerManager {

    /** Index 0 is nearest the user; the highest index is painted first, furthest back. */
    private final Vector layers = new Vector();
    private int viewX, viewY;
    private int viewWidth = Integer.MAX_VALUE, viewHeight = Integer.MAX_VALUE;

    /** Adds the layer at the highest index, taking it out first if it is already here. */
    public void append(Layer layer) {
        remove(layer);
        layers.addElement(layer);
    }

    public void remove(Layer layer) {
        layers.removeElement(layer);
    }

    public void setViewWindow(int x, int y, int width, int height) {
        viewX = x;
        viewY = y;
        viewWidth = width;
        viewHeight = height;
    }

    /**
     * Paints the view window with its top-left corner at (x, y), clipped to the window's size,
     * and gives the Graphics back with its translation and clip as they were.
     */
    public void paint(Graphics g, int x, int y) {
        int clipX = g.getClipX(), clipY = g.getClipY();
        int clipWidth = g.getClipWidth(), clipHeight = g.getClipHeight();
        g.clipRect(x, y, viewWidth, viewHeight);
        g.translate(x - viewX, y - viewY);
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = (Layer) layers.elementAt(i);
            if (layer.isVisible()) {
                layer.paint(g);
            }
        }
        g.translate(viewX - x, viewY - y);
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }
}
