package unnamed;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * Game canvas that draws the story dialogues in a box along the bottom of the layout area and adds
 * its sprites to a LayerManager. Both dialogue methods share dialogLine, cameraLimit and the five
 * per-speaker arrays, so only one dialogue can run at a time without the two overwriting each
 * other's state.
 */
public final class CarSelectCanvas extends GameCanvas implements Runnable {

    private int screenHeight;

    /**
    * Delay in milliseconds used with Thread.sleep.
    */
    private int frameDelay = 13;

    private int screenState = 0;

    private int animTick = 0;

    /**
    * X origin of the dialogue box.
    */
    private int offsetX;

    /**
    * Y origin of the dialogue box.
    */
    private int offsetY;

    private LayerManager layerManager;

    /**
    * Height used for the dialogue box layout.
    */
    private int screenHeight2 = 0;

    /**
    * Width used for the dialogue box layout.
    */
    private int panelWidth = 0;

    private int frameCount = 1;

    private int difficulty2 = 0;

    private int animTick2 = 6;

    private int needsSetup = 1;

    private Sprite playerSprite;
   
    private Sprite arrowSprite2;

    /**
    * Set to 1 once the current dialogue line has been handled.
    */
    private int cameraLimit =0;

    /**
    * Layer removed from the layer manager when a dialogue ends.
    */
    private TiledLayer dialogLayer;

    private int divisor = 1;

    /**
     * bestTimes, bestSpeeds, fourthSpriteState, fifthSpriteState and bestRatings each have four
     * slots. The dialogue lines write slots 0 to 2, and only the closing step of the second
     * dialogue zeroes all four.
     */
    private int[] bestTimes = new int[4];

    private int[] bestSpeeds = new int[4];

    private int[] fourthSpriteState = new int[4];

    private int[] fifthSpriteState = new int[4];

    private int[] bestRatings = new int[4];

    private int deaths = 0;

    /**
    * Index of the dialogue line being shown; 0 hides the dialogue box.
    */
    private int dialogLine = 0;

    private int animDelay = 1;

    private boolean hasBoss = false;

    /**
    * Default is 1000.
    */
    private int credits = 1000;

    private int introFlag = 0;

    private int engineInfoIndex = 0;

    /**
     * Adds the two sprites to the layer manager and resets the scene state.
     */
    private void initScene() {
        try {
            // LayerManager.append places each layer below those already added, so playerSprite is
            // drawn above arrowSprite2. Appending a layer that is already in the manager removes
            // it first, so repeated calls do not duplicate it.
            layerManager.append(this.playerSprite);
            layerManager.append(this.arrowSprite2);
            // An interrupt during this sleep skips every assignment after it, leaving the sprites
            // appended but screenState, dialogLine and the other fields unchanged.
            Thread.sleep(this.frameDelay);
            this.hasBoss = true;
            this.screenState = 13;
            this.engineInfoIndex = 1;
            this.introFlag = 1;
            this.deaths = 0;
            this.dialogLine = 0;
            // The first dialogue's ending sets divisor to 3 and the second's sets it to 2.
            // Resetting the scene puts it back to 0.
            this.divisor = 0;
        } catch (InterruptedException error) {
            error.printStackTrace();
        }
    }

    /**
     * Draws the current line of the first dialogue and ends it after line 8.
     */
    private void drawIntroDialogue(final Graphics graphics) {
        // The box fills the bottom eighth of the layout height, inset 10 px on each side. With
        // screenHeight2 = 320 its top is offsetY + 160 + 80 + 40 = offsetY + 280 and its height is
        // 80 - 40 = 40. Integer division keeps the bottom edge aligned: with 100 the top is 87 and
        // the height 13, still ending at 100.
        if (this.dialogLine > 0) {
            graphics.setColor(255, 255, 255);
            graphics.fillRect(this.offsetX + 10,
                this.offsetY + this.screenHeight2 / 2 + this.screenHeight2 / 4
                    + this.screenHeight2 / 8, this.panelWidth - 20,
                    this.screenHeight2 / 4 - this.screenHeight2 / 8);
            graphics.setColor(255, 0, 0);
            graphics.drawRect(this.offsetX + 10,
                this.offsetY + this.screenHeight2 / 2 + this.screenHeight2 / 4
                    + this.screenHeight2 / 8, this.panelWidth - 20,
                    this.screenHeight2 / 4 - this.screenHeight2 / 8);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                Font.SIZE_SMALL));
            graphics.setColor(0, 0, 255);
        }
        // The line checks are independent ifs, not else-if. Only one matches per call because
        // dialogLine holds a single value. The closing step comes last, so its reset to 0 cannot
        // trigger an earlier branch in the same call.
        if (this.dialogLine == 1) {
            // Anchor 17 is Graphics.TOP | Graphics.HCENTER, so each string is centred on offsetX +
            // panelWidth / 2 with its top one pixel above the box. The second string of a line
            // sits 14 px lower.
            graphics.drawString("Brent: Are you Taurence?", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("", this.offsetX + this.panelWidth / 2,
                this.offsetY + this.screenHeight2 / 2 + this.screenHeight2 / 4
                    + this.screenHeight2 / 8 - 1 + 14, 17);
            // Index 0 and index 1 of these arrays hold per-speaker state for the line shown. Each
            // line rewrites only the entries it names, so entries it does not touch keep the
            // values of earlier lines.
            this.bestSpeeds[0] = 1;
            this.bestSpeeds[1] = 4;
            this.fifthSpriteState[0] = 0;
            // cameraLimit gates the once-per-line work, because this method runs on every repaint
            // while the same line is showing. Without the gate, onDialogueLine and the animDelay
            // reset would repeat each frame. Nothing in this method sets cameraLimit back to 0, so
            // the next line's work only runs after it is cleared.
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        if (this.dialogLine == 2) {
            graphics.drawString("Taurence: Yes I am. Your that new guy", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("Brent, is it?", this.offsetX + this.panelWidth / 2,
                this.offsetY + this.screenHeight2 / 2 + this.screenHeight2 / 4
                + this.screenHeight2 / 8 - 1 + 14, 17);
            this.bestSpeeds[0] = 0;
            this.fourthSpriteState[0] = 0;
            this.fifthSpriteState[0] = 1;
            this.bestSpeeds[1] = 0;
            this.fourthSpriteState[1] = 0;
            this.fifthSpriteState[1] = 4;
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        if (this.dialogLine == 3) {
            graphics.drawString("Brent: Yea, Thats me.", this.offsetX + this.panelWidth / 2,
                this.offsetY + this.screenHeight2 / 2 + this.screenHeight2 / 4
                + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("", this.offsetX + this.panelWidth / 2, this.offsetY
                + this.screenHeight2 / 2 + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1
                + 14, 17);
            this.bestSpeeds[0] = 1;
            this.bestSpeeds[1] = 4;
            this.fifthSpriteState[0] = 0;
            this.fifthSpriteState[1] = 0;
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        if (this.dialogLine == 4) {
            graphics.drawString("Taurence: Well, Im Brandon's cousin", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("Mr. Williams is his best friend.", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1 + 14, 17);
            this.bestSpeeds[0] = 0;
            this.fourthSpriteState[0] = 0;
            this.fifthSpriteState[0] = 1;
            this.bestSpeeds[1] = 0;
            this.fourthSpriteState[1] = 0;
            this.fifthSpriteState[1] = 4;
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        if (this.dialogLine == 5) {
            graphics.drawString("Brent: Ohhh.. And what about Hugo?", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("", this.offsetX + this.panelWidth / 2, this.offsetY
                + this.screenHeight2 / 2 + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1
                + 14, 17);
            this.bestSpeeds[0] = 1;
            this.bestSpeeds[1] = 4;
            this.fifthSpriteState[1] = 0;
            this.fifthSpriteState[0] = 0;
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        if (this.dialogLine == 6) {
            graphics.drawString("Taurence: Hugo is Brandon's Father.", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("He adopted and raised him up when...", this.offsetX
                + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2 + this.screenHeight2 / 4
                + this.screenHeight2 / 8 - 1 + 14, 17);
            this.bestSpeeds[0] = 0;
            this.fourthSpriteState[0] = 0;
            this.fifthSpriteState[0] = 1;
            this.bestSpeeds[1] = 0;
            this.fourthSpriteState[1] = 0;
            this.fifthSpriteState[1] = 4;
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        if (this.dialogLine == 7) {
            graphics.drawString("Taurence: Alright, I can hook you up.", this.offsetX
                + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("with a ride and chip in a lil. But", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1 + 14, 17);
            this.bestSpeeds[0] = 0;
            this.fourthSpriteState[0] = 0;
            this.fifthSpriteState[0] = 1;
            this.bestSpeeds[1] = 0;
            this.fourthSpriteState[1] = 0;
            this.fifthSpriteState[1] = 4;
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        if (this.dialogLine == 8) {
            graphics.drawString("I hope you saved your", this.offsetX + this.panelWidth / 2,
                this.offsetY + this.screenHeight2 / 2 + this.screenHeight2 / 4
                + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("earnings. I'll get Stephen.", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1 + 14, 17);
            this.bestSpeeds[0] = 0;
            this.fourthSpriteState[0] = 0;
            this.fifthSpriteState[0] = 1;
            this.bestSpeeds[1] = 0;
            this.fourthSpriteState[1] = 0;
            this.fifthSpriteState[1] = 4;
            // The bonus sits inside the gate so it is paid once per showing of line 8. From the
            // default of 1000 credits this gives 1000 + 11500 = 12500; outside the gate it would
            // be added on every frame the line stays up.
            if (this.cameraLimit == 0) {
                this.credits += 11500;
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        // Line 9 has no text and is the closing step. The empty box is still drawn for this one
        // frame, because the fill above ran while dialogLine was 9. Resetting dialogLine to 0
        // hides the box from the next call. LayerManager.remove does nothing when the layer is
        // already gone, but a null dialogLayer throws NullPointerException. The speaker arrays
        // keep their last values here, unlike at the end of the second dialogue.
        if (this.dialogLine == 9) {
            this.needsSetup = 1;
            this.divisor = 3;
            this.dialogLine = 0;
            // The layer is removed only here, on the closing step, so it stays in the manager for
            // every text line.
            this.layerManager.remove(this.dialogLayer);
        }
    }

    /**
     * Draws the current line of the second dialogue and ends it after line 12,
     * clearing all speaker state arrays.
     */
    private void drawParkingDialogue(final Graphics graphics) {
        // This uses the same box geometry and text anchoring as the first dialogue, so a layout
        // change has to be made in both methods to keep the two boxes matching.
        if (this.dialogLine > 0) {
            graphics.setColor(255, 255, 255);
            graphics.fillRect(this.offsetX + 10, this.offsetY
                + this.screenHeight2 / 2 + this.screenHeight2 / 4 + this.screenHeight2 / 8,
                    this.panelWidth - 20, this.screenHeight2 / 4
                    - this.screenHeight2 / 8);
            graphics.setColor(255, 0, 0);
            graphics.drawRect(this.offsetX + 10, this.offsetY
                + this.screenHeight2 / 2 + this.screenHeight2 / 4 + this.screenHeight2 / 8,
                    this.panelWidth - 20, this.screenHeight2 / 4
                    - this.screenHeight2 / 8);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                        Font.SIZE_SMALL));
            graphics.setColor(0, 0, 255);
        }
        if (this.dialogLine == 1) {
            graphics.drawString("Brent: So how am I doing?", this.offsetX
            + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2 + this.screenHeight2 / 4
            + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("", this.offsetX + this.panelWidth / 2, this.offsetY
                    + this.screenHeight2 / 2 + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1
                    + 14, 17);
            this.bestSpeeds[0] = 1;
            this.bestSpeeds[1] = 4;
            this.bestTimes[0] = 0;
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        if (this.dialogLine == 2) {
            graphics.drawString("Brandon: Man you just show up", this.offsetX
                + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2 + this.screenHeight2 / 4
               + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("everywhere unnannounced dont you?", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1 + 14, 17);
            this.bestSpeeds[0] = 0;
            this.fourthSpriteState[0] = 0;
            this.bestTimes[0] = 3;
            this.bestSpeeds[1] = 0;
            this.fourthSpriteState[1] = 0;
            this.bestTimes[1] = 4;
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        if (this.dialogLine == 3) {
            graphics.drawString("Williams: The King has arrrived!", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("", this.offsetX + this.panelWidth / 2, this.offsetY
                + this.screenHeight2 / 2 + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1
                + 14, 17);
            this.bestSpeeds[0] = 0;
            this.bestRatings[0] = 1;
            this.bestTimes[0] = 0;
            this.bestSpeeds[1] = 0;
            this.bestTimes[1] = 0;
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        if (this.dialogLine == 4) {
            graphics.drawString("Brandon: Thank you! What took", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("you so long Young?", this.offsetX + this.panelWidth / 2,
                this.offsetY + this.screenHeight2 / 2 + this.screenHeight2 / 4
                + this.screenHeight2 / 8 - 1 + 14, 17);
            this.bestSpeeds[0] = 0;
            this.fourthSpriteState[0] = 0;
            this.bestTimes[0] = 1;
            this.bestSpeeds[1] = 0;
            this.bestRatings[0] = 0;
            this.bestTimes[1] = 4;
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        if (this.dialogLine == 5) {
            graphics.drawString("Williams: Sorry Bro. Some Idiot", this.offsetX + this.panelWidth / 2,
                this.offsetY + this.screenHeight2 / 2 + this.screenHeight2 / 4
                + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("parked his wack ass R300 in my...", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1 + 14, 17);
            this.bestSpeeds[0] = 0;
            this.bestRatings[0] = 1;
            this.bestTimes[0] = 0;
            this.bestSpeeds[1] = 0;
            // This is the only write to index 2 in either dialogue. It keeps 87 through the later
            // lines until the closing loop clears it.
            this.bestRatings[2] = 87;
            this.bestRatings[1] = 4;
            this.bestTimes[1] = 0;
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        if (this.dialogLine == 6) {
            graphics.drawString("parking spot! I was so pissed I", this.offsetX
                + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("called the NSquad so they... ", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1 + 14, 17);
            this.bestSpeeds[0] = 0;
            this.bestRatings[0] = 3;
            this.bestTimes[0] = 0;
            this.bestSpeeds[1] = 0;
            this.bestRatings[1] = 4;
            this.bestTimes[1] = 0;
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        if (this.dialogLine == 7) {
            graphics.drawString("Could tow it. They towed it... ", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("Then demolished it of course. Ha! ", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1 + 14, 17);
            this.bestSpeeds[0] = 0;
            this.bestRatings[0] = 1;
            this.bestTimes[0] = 0;
            this.bestSpeeds[1] = 0;
            this.bestRatings[1] = 4;
            this.bestTimes[1] = 0;
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        if (this.dialogLine == 8) {
            graphics.drawString("Brent: What!!??", this.offsetX + this.panelWidth / 2,
                    this.offsetY + this.screenHeight2 / 2 + this.screenHeight2 / 4
                    + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("", this.offsetX + this.panelWidth / 2, this.offsetY
                + this.screenHeight2 / 2 + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1
                + 14, 17);
            this.bestSpeeds[0] = 1;
            this.bestRatings[0] = 0;
            this.bestTimes[0] = 0;
            this.bestSpeeds[1] = 4;
            this.bestRatings[1] = 0;
            this.bestTimes[1] = 0;
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        if (this.dialogLine == 9) {
            graphics.drawString("Williams: Who the hell are you?", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("", this.offsetX + this.panelWidth / 2, this.offsetY
                + this.screenHeight2 / 2 + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1
                + 14, 17);
            this.bestSpeeds[0] = 2;
            this.bestRatings[0] = 3;
            this.bestTimes[0] = 0;
            this.bestSpeeds[1] = 0;
            this.bestRatings[1] = 4;
            this.bestTimes[1] = 0;
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        if (this.dialogLine == 10) {
            graphics.drawString("Brent: That was MY car!!!", this.offsetX + this.panelWidth / 2,
                    this.offsetY + this.screenHeight2 / 2 + this.screenHeight2 / 4
                    + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("You son of a *H#fC*&!!", this.offsetX + this.panelWidth / 2,
                this.offsetY + this.screenHeight2 / 2 + this.screenHeight2 / 4
                + this.screenHeight2 / 8 - 1 + 14, 17);
            this.bestSpeeds[0] = 1;
            this.bestRatings[0] = 0;
            this.bestTimes[0] = 0;
            this.bestSpeeds[1] = 4;
            this.bestRatings[1] = 0;
            this.bestTimes[1] = 0;
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        if (this.dialogLine == 11) {
            graphics.drawString("Brandon: Whoa! Kid! Conversation", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("not confrontation. Just go take", this.offsetX
                + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1 + 14, 17);
            this.bestSpeeds[0] = 2;
            this.fourthSpriteState[0] = 0;
            this.bestTimes[0] = 1;
            this.bestSpeeds[1] = 0;
            this.bestRatings[1] = 0;
            this.bestRatings[0] = 2;
            this.bestTimes[1] = 4;
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        if (this.dialogLine == 12) {
            graphics.drawString("your earnings to the Underground", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1, 17);
            graphics.drawString("Have Taurence help you out. Damn!", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.screenHeight2 / 2
                    + this.screenHeight2 / 4 + this.screenHeight2 / 8 - 1 + 14, 17);
            this.bestSpeeds[0] = 2;
            this.fourthSpriteState[0] = 0;
            this.bestTimes[0] = 1;
            this.bestSpeeds[1] = 0;
            this.bestRatings[1] = 0;
            this.bestRatings[0] = 2;
            this.bestTimes[1] = 4;
            if (this.cameraLimit == 0) {
                onDialogueLine();
                this.animDelay = 4;
                this.cameraLimit = 1;
            }
        }
        // Line 13 is the closing step after the twelve text lines. The resets and the layer
        // removal come before the sleep, so an interrupt only skips the clearing loop and leaves
        // the speaker arrays set.
        if (this.dialogLine == 13) {
            try {
                this.divisor = 2;
                this.needsSetup = 1;
                this.dialogLine = 0;
                this.deaths = 0;
                // The layer is removed before the sleep, so it is gone even if the sleep is
                // interrupted.
                this.layerManager.remove(this.dialogLayer);
                Thread.sleep(this.frameDelay);
                // The bound 4 matches the length of all five arrays. This zeroes every slot, so
                // the next scene starts from zeros, which the first dialogue's ending does not do.
                for (int i = 0; i < 4; i++) {
                    this.bestTimes[i] = 0;
                    this.bestSpeeds[i] = 0;
                    this.fourthSpriteState[i] = 0;
                    this.bestRatings[i] = 0;
                    this.fifthSpriteState[i] = 0;
                }
            } catch (InterruptedException error) {
                error.printStackTrace();
            }
        }
    }
}
