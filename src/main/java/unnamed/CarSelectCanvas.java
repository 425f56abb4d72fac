package unnamed;

import MVSR.MVSRM;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Canvas with its own render thread: the constructor loads images and builds sprite pools, then
 * run() repaints the off-screen buffer and flushes it about every frameDelay ms. Passing false to
 * super means key events still reach the key callbacks as well as the polled key state.
 */
public final class CarSelectCanvas extends GameCanvas implements Runnable {

    private int screenWidth;
    private int screenHeight;
    private int frameDelay = 13;
    private int screenState = 0;
    private int timer = 0;
    private int leftArrowFrame;
    private int rightArrowFrame;
    private int tickCounter = 0;
    private int offsetX;
    private int offsetY;

    private LayerManager layerManager;

    private boolean running = true;

    private int action = 0,  lineSetupDone = 0,  cursorY = 0,  panelHeight = 0,  panelWidth = 0;

    private int viewMode = 1,  raceInfoEnabled = 1,  flamesEnabled = 1,  longRaceEnabled = 0;

    private int musicEnabled = 0;

    private Image logoImage, firstItemImage, secondItemImage, thirdItemImage, fourthItemImage, fifthItemImage, backImage, exitImage;

    private String entryName;

    private int inputTicks = 6,  menuRowCount = 6,  inputDelay = 1,  carIndex = 0,  carCount = 21,  playerEngine = 0;

    private boolean inRace = false;

    private int needsSetup = 1,  playerMaxSpeed = 0;

    private int playerAcceleration = 0,  playerAfterburner = 0,  playerAfterburnerRate = 0,  playerCondition = 0,  speedUpgrade = 0,  accelerationUpgrade = 0,  afterburnerUpgrade = 0;

    private int conditionUpgrade = 0,  opponentMaxSpeed = 0,  opponentAcceleration = 0,  opponentAfterburner = 0,  opponentAfterburnerRate = 0,  opponentCondition = 0,  arrowShift = 0;

    private Sprite leftArrowSprite, rightArrowSprite, oranCarSprite, oranRivalSprite, breGrayCarSprite, breGrayRivalSprite, breCandCarSprite, breCandRivalSprite, relBlueCarSprite,  relBlueRivalSprite, brnBlueCarSprite, brnBlueRivalSprite, exotosSprite, exotosRivalSprite, rnvCarSprite, rnvRivalSprite;

    private Sprite breraSprite, marRivalSprite, blackbSprite, blackbRivalSprite, cadCarSprite, cadRivalSprite, brevSprite, breraRivalSprite, marCarSprite, brevRivalSprite;

    private Display display;

    private int playerWheelSet = 0,  playerBodyType = 0,  opponentWheelSet = 0,  opponentBodyType = 0,  opponentEngine = 0;

    private Image oranCarImage, grayCarImage, candCarImage, blueRelCarImage, blueBrnCarImage, blueRebCarImage, rnvCarImage, blueRegCarImage;
    private Image marCarImage, blueTheCarImage, cadCarImage, greenTrueCarImage, freensuWheelImage, x9SwiftWheelImage, ponyRyanWheelImage, uniWheelzWheelImage, blacksmithWheelImage, iceFrameWheelImage, blackHseWheelImage, nursePass2;

    private Sprite freensuRearWheelSprite, freensuFrontWheelSprite, x9SwiftRearWheelSprite, x9SwiftFrontWheelSprite, ponyRyanRearWheelSprite, ponyRyanFrontWheelSprite, uniWheelzRearWheelSprite;
    private Sprite uniWheelzFrontWheelSprite, blacksmithRearWheelSprite, blacksmithFrontWheelSprite, iceFrameRearWheelSprite, iceFrameFrontWheelSprite, blackHseRearWheelSprite, blackHseFrontWheelSprite;

    private int previewBodyFrame = 0;

    private Sprite opponentBodySprite, playerBodySprite;

    private int rivalX,  rivalY,  carX,  carY,  sceneX;

    private int playerLeftWheelDx = 0,  playerRightWheelDx = 0,  playerLeftWheelDy = 0,  playerRightWheelDy = 0,  wheelSpin = 0;

    private int[] keyStates = new int[7];

    private int rivalLeftWheelDx = 0,  rivalRightWheelDx = 0,  rivalLeftWheelDy = 0,  rivalRightWheelDy = 0;

    private int playerWheelFrame = 1,  rivalWheelFrame = 1;

    private Sprite rivalLeftWheelSprite, rivalRightWheelSprite, currentLeftWheelSprite, currentRightWheelSprite, currentBodySprite, rivalBodySprite;

    private Image brandonImage = null, brandonHeadImage = null, brentImage = null, brentHeadImage = null, hugoImage = null;
    private Image hugoHeadImage = null, theoImage = null, theoHeadImage = null, taurenceImage = null, taurenceHeadImage = null;

    private Sprite brandonHeadSprite = null, brentHeadSprite = null, theoHeadSprite = null, hugoHeadSprite = null, taurenceHeadSprite = null, brandonBodySprite = null, brentBodySprite = null, theoBodySprite = null, hugoBodySprite = null, taurenceBodySprite = null;

    private TiledLayer backdropLayer,  tileLayer;

    private Image smokeImage, blueImage, redImage, blueFlamesImage, redFlamesImage, sparksImage;

    private Sprite[] smokeSprites = new Sprite[4];

    private Sprite[] blueSprites = new Sprite[4],  redSprites = new Sprite[4],  blueFlameSprites = new Sprite[4],  redFlameSprites = new Sprite[4],  sparkSprites = new Sprite[4],  smokeSprites2 = new Sprite[4],  sparkSprites2 = new Sprite[4];

    private int pauseKeyTicks = 0,  boostRecharge = 3,  p1DistanceToFinish = 15000,  playerSpeed = 0,  p2DistanceToFinish = 15000,  opponentSpeed = 0,  playerOverLimitTicks = 0,  opponentOverLimitTicks = 0,  countdownUnit = 20,  countdownTicks = 0;

    private boolean canIncrease;

    private int pauseMenuOpen = 0;

    private Image continueImage;

    private int pauseMenuChoice = 1,  endTicks = 0;

    private boolean paused,  canExit = false;

    private MVSRM midlet;

    public Random random = new Random();

    private int[] rndNum = new int[4];

    private int fade = 0xFE,  outlineRed = 0xFF,  outlineGreen = 0x00,  outlineBlue = 0x00;

    private byte[] recordBytes, loadData;

    private int brightness = 0,  chapter = 1,  sceneNumber = 1;

    private boolean inStoryMode = false,  autoPlay = true;

    private int arcadeMode = 0,  animSubFrame = 0,  animFrame = 0;

    private Image playerWheelImage,  rivalWheelImage;

    private int animationTick = 0;

    public Player music;

    private int recordIndex;

    public Graphics graphics = getGraphics();

    private boolean initialized = false;

    private Image lockImage;

    private Sprite playerLockSprite, opponentLockSprite;

    private int[] brandonState = new int[4];

    private int[] brentState = new int[4];

    private int[] hugoState = new int[4];

    private int[] taurenceState = new int[4];

    private int[] theoState = new int[4];

    /**
     * Frame sequences shared by many sprites. Every index listed must exist in the image of each
     * sprite that uses it, or setFrameSequence throws. For frames15To17And20To22, that means at least 23
     * frames.
     */
    public final static int[] allFrames = {0, 1, 2, 3, 4, 5, 6, 7};
    public final static int[] frame0Only = {0};
    public final static int[] frames8To12 = {8, 9, 10, 11, 12};
    public final static int[] frame12Only = {12};
    /**
     * Frames 18 and 19 are left out of this sequence.
     */
    public final static int[] frames15To17And20To22 = {15, 16, 17, 20, 21, 22};
    public final static int[] frames12To14 = {12, 13, 14};
    public final static int[] frames0To1 = {0, 1};
    public final static int[] frames2To3 = {2, 3};
    public final static int[] frame2Only = {2};
    public final static int[] headFrame0Only = {0};

    private int dialogActive = 0,  dialogLine = 0,  animDelay = 1;

    private boolean menuActive = false;

    private int chosenEngine = 5,  chosenWheels = 3,  chosenBody = 2,  savedEngine = 5,  savedWheels = 3,  savedBody = 2;

    private int credits = 1000,  wins = 0,  losses = 0,  level = 1,  chapterRaces = 0,  shopStep = 0,  shopOption = 0,  carPreviewFrame = 0;

    private boolean storyFinished;

    private boolean chapterLost = false;

    private boolean seasonMode = false;

    private int newSetPrice = 0,  ownedSetPrice = 0,  musicTrack = 0;

    public CarSelectCanvas(MVSRM midlet, Display display) throws Exception {
        super(false);
        this.display = display;
        display.setCurrent(this);
        this.midlet = midlet;
        syncSettings();
        startMusic();
        screenWidth = getWidth();
        screenHeight = getHeight();
        clearImages();
        logoImage = Image.createImage("/MVSR/sprites/mvsrmobile.png");
        leftArrowSprite = new Sprite(Image.createImage("/MVSR/sprites/arrow.png"), 30, 30);
        rightArrowSprite = new Sprite(Image.createImage("/MVSR/sprites/arrow2.png"), 30, 30);

        smokeImage = Image.createImage("/MVSR/sprites/smoke.png");
        sparksImage = Image.createImage("/MVSR/sprites/sparks.png");
        blueImage = Image.createImage("/MVSR/sprites/blue.png");
        redImage = Image.createImage("/MVSR/sprites/red.png");
        blueFlamesImage = Image.createImage("/MVSR/sprites/blueflames.png");
        redFlamesImage = Image.createImage("/MVSR/sprites/redflames.png");
        // Eight pools of four sprites each, all hidden until used. Each source image must divide
        // evenly into 56x14 or 24x24 frames, or the Sprite constructor throws. Flame and spark
        // pools share one image, as do the two smoke pools.
        for (int i = 0; i < 4; i++) {
            sparkSprites[i] = new Sprite(sparksImage, 56, 14);
            sparkSprites2[i] = new Sprite(sparksImage, 56, 14);
            smokeSprites[i] = new Sprite(smokeImage, 56, 14);
            smokeSprites2[i] = new Sprite(smokeImage, 56, 14);
            blueSprites[i] = new Sprite(blueImage, 24, 24);
            redSprites[i] = new Sprite(redImage, 24, 24);
            blueFlameSprites[i] = new Sprite(blueFlamesImage, 24, 24);
            redFlameSprites[i] = new Sprite(redFlamesImage, 24, 24);
            sparkSprites[i].setVisible(false);
            sparkSprites2[i].setVisible(false);
            smokeSprites[i].setVisible(false);
            smokeSprites2[i].setVisible(false);
            blueSprites[i].setVisible(false);
            redSprites[i].setVisible(false);
            blueFlameSprites[i].setVisible(false);
            redFlameSprites[i].setVisible(false);
        }
        // This covers entries 0 to 5. Entry 6 keeps the zero it got when the array was created.
        for (int i = 0; i < 6; i++) {
            keyStates[i] = 0;
        }
        // Index 1 of each array picks a body animation and index 0 a head animation in
        // restartAnimation, so zero here means the static first frame.
        for (int i = 0; i < 4; i++) {
            brandonState[i] = 0;

            brentState[i] = 0;

            hugoState[i] = 0;

            theoState[i] = 0;

            taurenceState[i] = 0;
        }
        layerManager = new LayerManager();
        // The layer manager must exist before the offsets and clip size are set up.
        updateOffsets();
        updatePanelSize();
        // The thread starts before initialized is set. Title frames may draw at once, but key
        // handling in run() waits until the constructor has finished.
        startThread();
        initialized = true;
    }

    private void startThread() {
        // Set before starting, so a thread started after running was cleared does not exit
        // immediately.
        running = true;
        new Thread(this).start();
    }

    public final void run() {
        // If finished is already true when the thread starts, run returns at once and nothing is
        // drawn.
        if (!paused) {
            // Phases are chosen by flags: title frames, then drawRace while inRace, then
            // paintScene while inStoryMode, then credits while canExit. Each inner loop ends
            // only when its flag is cleared elsewhere.
            while (running) {

                if (initialized) {
                    handleHeldKeys();
                }
                paintTitleScreen(graphics);
                flushGraphics();
                try {
                    // A 13 ms sleep caps the loop at about 1000 / 13 ≈ 76 frames per second, less
                    // the time spent drawing.
                    Thread.sleep(frameDelay);
                } catch (InterruptedException e) {
                }
                // inputTicks climbs to inputDelay + 1 and then holds there. With inputDelay 1 and a
                // start of 0, it goes 0, 1, 2 and stops. The default start of 6 keeps it still
                // until something lowers it.
                if (inputTicks <= inputDelay) {
                    inputTicks++;
                }
                while (inRace) {
                    // Images are cleared on every race frame, just before drawRace.
                    clearImages();

                    if (initialized) {
                        handleHeldKeys();
                    }
                    drawRace(graphics);
                    flushGraphics();
                    if (inputTicks <= inputDelay) {
                        inputTicks++;
                    }
                    try {
                        Thread.sleep(frameDelay);
                    } catch (InterruptedException e) {
                    }
                }
                // This loop does not advance inputTicks; only its nested race loop does.
                while (inStoryMode) {

                    if (initialized) {
                        handleHeldKeys();
                    }

                    paintScene(graphics);

                    flushGraphics();

                    while (inRace) {

                        clearImages();

                        if (initialized) {
                            handleHeldKeys();
                        }

                        drawRace(graphics);

                        flushGraphics();

                        try {
                            Thread.sleep(frameDelay);
                        } catch (InterruptedException e) {
                        }


                        if (inputTicks <= inputDelay) {
                            inputTicks++;
                        }
                    }
                    try {
                        Thread.sleep(frameDelay);
                    } catch (InterruptedException e) {
                    }
                }
                // This runs on every pass of the outer loop, including plain title frames, and not
                // only after the continue loop ends.
                hideSprites();
                System.gc();
                while (canExit) {
                    try {
                        // Unlike the other loops, this one sleeps before drawing.
                        Thread.sleep(frameDelay);
                    } catch (InterruptedException e) {
                    }
                    drawCopyrightScreen(graphics);
                    flushGraphics();
                }
            }
        }
    }

    // Wheel offsets depend on the selected car type.
    private void applyBodyWheelOffsets() {
        // The branch is chosen by chosenBody (default 2). Values 1 to 12 are handled; any other
        // value leaves every offset as it was. Values 1 and 3 give the same offsets.
        if (chosenBody == 4) {
            playerLeftWheelDy = 0;
            playerLeftWheelDx = -1;
            playerRightWheelDy = 0;
            playerRightWheelDx = -5;
            return;
        }
        if (chosenBody == 2) {
            playerLeftWheelDy = 0;
            playerLeftWheelDx = -2;
            playerRightWheelDy = 0;
            playerRightWheelDx = -3;
            return;
        }
        if (chosenBody == 7) {
            playerLeftWheelDy = -1;
            playerLeftWheelDx = 2;
            playerRightWheelDy = -1;
            playerRightWheelDx = -1;
            return;
        }
        if (chosenBody == 3) {
            playerLeftWheelDy = 0;
            playerLeftWheelDx = -2;
            playerRightWheelDy = 0;
            playerRightWheelDx = 0;
            return;
        }
        if (chosenBody == 1) {
            playerLeftWheelDy = 0;
            playerLeftWheelDx = -2;
            playerRightWheelDy = 0;
            playerRightWheelDx = 0;
            return;
        }

        if (chosenBody == 9) {
            playerLeftWheelDy = 0;
            playerLeftWheelDx = -4;
            playerRightWheelDy = 0;
            playerRightWheelDx = 2;
            return;
        }
        if (chosenBody == 8) {
            playerLeftWheelDy = 1;
            playerLeftWheelDx = -4;
            playerRightWheelDy = 1;
            playerRightWheelDx = -2;
            return;
        }
        if (chosenBody == 10) {
            playerLeftWheelDy = 1;
            playerLeftWheelDx = -5;
            playerRightWheelDy = 1;
            playerRightWheelDx = -4;
            return;
        }

        // Values 5 and 6 write the rivalLeftWheelDx/rivalLeftWheelDy/rivalRightWheelDx/rivalRightWheelDy set instead. The
        // player offsets keep whatever an earlier call left in them.
        if (chosenBody == 5) {
            rivalLeftWheelDy = 0;
            rivalLeftWheelDx = -2;
            rivalRightWheelDy = 0;
            rivalRightWheelDx = 0;
            return;
        }
        if (chosenBody == 11) {
            playerLeftWheelDy = 2;
            playerLeftWheelDx = 3;
            playerRightWheelDy = 2;
            playerRightWheelDx = 3;
            return;
        }
        if (chosenBody == 6) {
            rivalLeftWheelDy = 0;
            rivalLeftWheelDx = 0;
            rivalRightWheelDy = 0;
            rivalRightWheelDx = 1;
            return;
        }
        if (chosenBody == 12) {
            playerLeftWheelDy = 4;
            playerLeftWheelDx = 1;
            playerRightWheelDy = 4;
            playerRightWheelDx = 4;
        }
    }

    /**
     * Maps each sprite's state array to a frame sequence. Index 1 (0 to 5) drives the body
     * sprites, and index 0 (0 to 3) drives the head sprites. Values outside those ranges leave the
     * current sequence in place. setFrameSequence resets the sprite to the first frame of the new
     * sequence, so calling this every frame restarts animations. These sprite fields start as null
     * and must be created before this method runs.
     */
    private void restartAnimation() {
        if (brentState[1] == 0) {
            brentBodySprite.setFrameSequence(frame0Only);
        } else if (brentState[1] == 1) {
            // This runs on every call while state 1 holds, so index 2 grows by 2 each time. For
            // example, three calls take it from 0 to 6.
            brentState[2] = brentState[2] + 2;
            brentBodySprite.setFrameSequence(allFrames);
        } else if (brentState[1] == 2) {
            brentBodySprite.setFrameSequence(frames8To12);
        } else if (brentState[1] == 3) {
            brentBodySprite.setFrameSequence(frame12Only);
        } else if (brentState[1] == 4) {
            brentBodySprite.setFrameSequence(frames15To17And20To22);
        } else if (brentState[1] == 5) {
            brentBodySprite.setFrameSequence(frames12To14);
        }

        if (brandonState[1] == 0) {
            brandonBodySprite.setFrameSequence(frame0Only);
        } else if (brandonState[1] == 1) {
            brandonState[2] = brandonState[2] + 2;
            brandonBodySprite.setFrameSequence(allFrames);
        } else if (brandonState[1] == 2) {
            brandonBodySprite.setFrameSequence(frames8To12);
        } else if (brandonState[1] == 3) {
            brandonBodySprite.setFrameSequence(frame12Only);
        } else if (brandonState[1] == 4) {
            brandonBodySprite.setFrameSequence(frames15To17And20To22);
        } else if (brandonState[1] == 5) {
            brandonBodySprite.setFrameSequence(frames12To14);
        }

        if (hugoState[1] == 0) {
            hugoBodySprite.setFrameSequence(frame0Only);
        } else if (hugoState[1] == 1) {
            hugoState[2] = hugoState[2] + 2;
            hugoBodySprite.setFrameSequence(allFrames);
        } else if (hugoState[1] == 2) {
            hugoBodySprite.setFrameSequence(frames8To12);
        } else if (hugoState[1] == 3) {
            hugoBodySprite.setFrameSequence(frame12Only);
        } else if (hugoState[1] == 4) {
            hugoBodySprite.setFrameSequence(frames15To17And20To22);
        } else if (hugoState[1] == 5) {
            hugoBodySprite.setFrameSequence(frames12To14);
        }

        if (taurenceState[1] == 0) {
            taurenceBodySprite.setFrameSequence(frame0Only);
        } else if (taurenceState[1] == 1) {
            taurenceState[2] = taurenceState[2] + 2;
            taurenceBodySprite.setFrameSequence(allFrames);
        } else if (taurenceState[1] == 2) {
            taurenceBodySprite.setFrameSequence(frames8To12);
        } else if (taurenceState[1] == 3) {
            taurenceBodySprite.setFrameSequence(frame12Only);
        } else if (taurenceState[1] == 4) {
            taurenceBodySprite.setFrameSequence(frames15To17And20To22);
        } else if (taurenceState[1] == 5) {
            taurenceBodySprite.setFrameSequence(frames12To14);
        }

        if (theoState[1] == 0) {
            theoBodySprite.setFrameSequence(frame0Only);
        } else if (theoState[1] == 1) {
            theoState[2] = theoState[2] + 2;
            theoBodySprite.setFrameSequence(allFrames);
        } else if (theoState[1] == 2) {
            theoBodySprite.setFrameSequence(frames8To12);
        } else if (theoState[1] == 3) {
            theoBodySprite.setFrameSequence(frame12Only);
        } else if (theoState[1] == 4) {
            theoBodySprite.setFrameSequence(frames15To17And20To22);
        } else if (theoState[1] == 5) {
            theoBodySprite.setFrameSequence(frames12To14);
        }

        // Head sprites use short sequences of frames 0 to 3, so their images need at least 4
        // frames.
        if (theoState[0] == 0) {
            theoHeadSprite.setFrameSequence(headFrame0Only);
        } else if (theoState[0] == 1) {
            theoHeadSprite.setFrameSequence(frames0To1);
        } else if (theoState[0] == 2) {
            theoHeadSprite.setFrameSequence(frame2Only);
        } else if (theoState[0] == 3) {
            theoHeadSprite.setFrameSequence(frames2To3);
        }

        if (brentState[0] == 0) {
            brentHeadSprite.setFrameSequence(headFrame0Only);
        } else if (brentState[0] == 1) {
            brentHeadSprite.setFrameSequence(frames0To1);
        } else if (brentState[0] == 2) {
            brentHeadSprite.setFrameSequence(frame2Only);
        } else if (brentState[0] == 3) {
            brentHeadSprite.setFrameSequence(frames2To3);
        }

        if (taurenceState[0] == 0) {
            taurenceHeadSprite.setFrameSequence(headFrame0Only);
        } else if (taurenceState[0] == 1) {
            taurenceHeadSprite.setFrameSequence(frames0To1);
        } else if (taurenceState[0] == 2) {
            taurenceHeadSprite.setFrameSequence(frame2Only);
        } else if (taurenceState[0] == 3) {
            taurenceHeadSprite.setFrameSequence(frames2To3);
        }

        if (hugoState[0] == 0) {
            hugoHeadSprite.setFrameSequence(headFrame0Only);
        } else if (hugoState[0] == 1) {
            hugoHeadSprite.setFrameSequence(frames0To1);
        } else if (hugoState[0] == 2) {
            hugoHeadSprite.setFrameSequence(frame2Only);
        } else if (hugoState[0] == 3) {
            hugoHeadSprite.setFrameSequence(frames2To3);
        }

        // The last group returns early. Any code added after it is skipped whenever brandonState[0]
        // is 0, 1 or 2.
        if (brandonState[0] == 0) {
            brandonHeadSprite.setFrameSequence(headFrame0Only);
            return;
        }

        if (brandonState[0] == 1) {
            brandonHeadSprite.setFrameSequence(frames0To1);
            return;
        }

        if (brandonState[0] == 2) {
            brandonHeadSprite.setFrameSequence(frame2Only);
            return;
        }

        if (brandonState[0] == 3) {
            brandonHeadSprite.setFrameSequence(frames2To3);
        }
    }

    // Loads the selected car body and wheel set once, then draws the preview
    private void drawPlayerCarEntry(Graphics graphics) {
// createImage can throw IOException. needsSetup is cleared only at the end of this try, so a
// failed load is retried on the next draw. Anything already loaded is kept because of the null
// checks.
try {
// Loading happens only while needsSetup is 1, so repeated frames do not redo the selection work.
if (this.needsSetup == 1) {
	// Each body value has its own image and sprite fields. Switching back to a value reuses the
	// sprite made earlier.
	if(this.chosenBody==1)
	{
				// Null check keeps the image cached across re-selections.
				if (oranCarImage == null) {
		            oranCarImage = Image.createImage("/MVSR/cars/rnb_oran.png");
		        }

		        if (oranCarSprite == null) {
		            // Each frame is 96 wide. The height differs per body (19 to 30), so each new
		            // Sprite must use the frame size that matches its image. MIDP rejects an image
		            // whose size is not a multiple of the frame size.
		            oranCarSprite = new Sprite(oranCarImage, 96, 28);
		        }
		        // playerBodySprite is the body drawn by the preview. If chosenBody is outside 1
		        // to 12, it keeps whatever it held before.
		        this.playerBodySprite = oranCarSprite;
	} else if(this.chosenBody==2)
	{
					if (grayCarImage == null) {
			            grayCarImage = Image.createImage("/MVSR/cars/bre_gray.png");
			        }

			        if (breGrayCarSprite == null) {
			            breGrayCarSprite = new Sprite(grayCarImage, 96, 21);
			        }
			        this.playerBodySprite = breGrayCarSprite;
	} else if(this.chosenBody==3)
	{
					if (candCarImage == null) {
			            candCarImage = Image.createImage("/MVSR/cars/bre_cand.png");
			        }

			        if (breCandCarSprite == null) {
			            breCandCarSprite = new Sprite(candCarImage, 96, 23);
			        }
			        this.playerBodySprite = breCandCarSprite;
	} else if(this.chosenBody==4)
	{
					if (blueRelCarImage == null) {
			            blueRelCarImage = Image.createImage("/MVSR/cars/rel_blue.png");
			        }

			        if (relBlueCarSprite == null) {
			            relBlueCarSprite = new Sprite(blueRelCarImage, 96, 19);
			        }
			        this.playerBodySprite = relBlueCarSprite;
	} else if(this.chosenBody==5)
	{
			if (blueBrnCarImage == null) {
	            blueBrnCarImage = Image.createImage("/MVSR/cars/brn_blue.png");
	        }

	        if (brnBlueCarSprite == null) {
	            brnBlueCarSprite = new Sprite(blueBrnCarImage, 96, 23);
	        }
	        this.playerBodySprite = brnBlueCarSprite;
	}else if(this.chosenBody==6)
	{
			if (blueRebCarImage == null) {
	            blueRebCarImage = Image.createImage("/MVSR/cars/reb_blue.png");
	        }

	        if (exotosSprite == null) {
	            exotosSprite = new Sprite(blueRebCarImage, 96, 28);
	        }
	        this.playerBodySprite = exotosSprite;
	}else if(this.chosenBody==7)
	{
			if (rnvCarImage == null) {
	            rnvCarImage = Image.createImage("/MVSR/cars/rnv_silv.png");
	        }

	        if (rnvCarSprite == null) {
	            rnvCarSprite = new Sprite(rnvCarImage, 96, 24);
	        }
	        this.playerBodySprite = rnvCarSprite;
	}else if(this.chosenBody==8)
	{
			if (blueRegCarImage == null) {
	            blueRegCarImage = Image.createImage("/MVSR/cars/reg_blue.png");
	        }

	        if (breraSprite == null) {
	            breraSprite = new Sprite(blueRegCarImage, 96, 25);
	        }
	        this.playerBodySprite = breraSprite;
	}else if(this.chosenBody==9)
	{
			if (marCarImage == null) {
	            marCarImage = Image.createImage("/MVSR/cars/mar_silv.png");
	        }

	        if (marCarSprite == null) {
	            marCarSprite = new Sprite(marCarImage, 96, 28);
	        }
	        this.playerBodySprite = marCarSprite;
	}else if(this.chosenBody==10)
	{
			if (blueTheCarImage == null) {
	            blueTheCarImage = Image.createImage("/MVSR/cars/the_blue.png");
	        }

	        if (blackbSprite == null) {
	            blackbSprite = new Sprite(blueTheCarImage, 96, 24);
	        }
	        this.playerBodySprite = blackbSprite;
	} else if(this.chosenBody==11)
	{
			if (cadCarImage == null) {
	            cadCarImage = Image.createImage("/MVSR/cars/cad_silv.png");
	        }

	        if (cadCarSprite == null) {
	            cadCarSprite = new Sprite(cadCarImage, 96, 28);
	        }
	        this.playerBodySprite = cadCarSprite;
	}else if(this.chosenBody==12)
	{
			if (greenTrueCarImage == null) {
	            greenTrueCarImage = Image.createImage("/MVSR/cars/true_gree.png");
	        }

	        if (brevSprite == null) {
	            brevSprite = new Sprite(greenTrueCarImage, 96, 30);
	        }
	        this.playerBodySprite = brevSprite;
	}
	
	// Wheel sets 1 to 7 each map to one image. If chosenWheels is outside that range, the previous wheel
	// sprites stay selected.
	if (chosenWheels == 1) {
        if (freensuWheelImage == null) {
            freensuWheelImage = Image.createImage("/MVSR/wheels/wset_5.png");
        }

        // Two sprites share one 14x13-frame image, so the two wheels can hold separate positions
        // and frames.
        if (freensuRearWheelSprite == null) {
            freensuRearWheelSprite = new Sprite(freensuWheelImage, 14, 13);
        }

        if (freensuFrontWheelSprite == null) {
            freensuFrontWheelSprite = new Sprite(freensuWheelImage, 14, 13);
        }

        this.currentLeftWheelSprite = this.freensuRearWheelSprite;
        this.currentRightWheelSprite = this.freensuFrontWheelSprite;

  
} else if (chosenWheels == 2) {
        if (x9SwiftWheelImage == null) {
            x9SwiftWheelImage = Image.createImage("/MVSR/wheels/wset_2.png");
        }

        if (x9SwiftRearWheelSprite == null) {
            x9SwiftRearWheelSprite = new Sprite(x9SwiftWheelImage, 14, 13);
        }

        if (x9SwiftFrontWheelSprite == null) {
            x9SwiftFrontWheelSprite = new Sprite(x9SwiftWheelImage, 14, 13);
        }

        this.currentLeftWheelSprite = this.x9SwiftRearWheelSprite;
        this.currentRightWheelSprite = this.x9SwiftFrontWheelSprite;

} else if (chosenWheels == 3) {
        if (uniWheelzWheelImage == null) {
            uniWheelzWheelImage = Image.createImage("/MVSR/wheels/wset_1.png");
        }

        if (uniWheelzRearWheelSprite == null) {
            uniWheelzRearWheelSprite = new Sprite(uniWheelzWheelImage, 14, 13);
        }

        if (uniWheelzFrontWheelSprite == null) {
            uniWheelzFrontWheelSprite = new Sprite(uniWheelzWheelImage, 14, 13);
        }

        this.currentLeftWheelSprite = this.uniWheelzRearWheelSprite;
        this.currentRightWheelSprite = this.uniWheelzFrontWheelSprite;

} else if (chosenWheels == 4) {
        if (blacksmithWheelImage == null) {
            blacksmithWheelImage = Image.createImage("/MVSR/wheels/wset_6.png");
        }

        if (blacksmithRearWheelSprite == null) {
            blacksmithRearWheelSprite = new Sprite(blacksmithWheelImage, 14, 13);
        }

        if (blacksmithFrontWheelSprite == null) {
            blacksmithFrontWheelSprite = new Sprite(blacksmithWheelImage, 14, 13);
        }

        this.currentLeftWheelSprite = this.blacksmithRearWheelSprite;
        this.currentRightWheelSprite = this.blacksmithFrontWheelSprite;

} else if (chosenWheels == 5) {
        if (iceFrameWheelImage == null) {
            iceFrameWheelImage = Image.createImage("/MVSR/wheels/wset_4.png");
        }

        if (iceFrameRearWheelSprite == null) {
            iceFrameRearWheelSprite = new Sprite(iceFrameWheelImage, 14, 13);
        }

        if (iceFrameFrontWheelSprite == null) {
            iceFrameFrontWheelSprite = new Sprite(iceFrameWheelImage, 14, 13);
        }

        this.currentLeftWheelSprite = this.iceFrameRearWheelSprite;
        this.currentRightWheelSprite = this.iceFrameFrontWheelSprite;

} else if (chosenWheels == 6) {
        if (ponyRyanWheelImage == null) {
            ponyRyanWheelImage = Image.createImage("/MVSR/wheels/wset_7.png");
        }

        if (ponyRyanRearWheelSprite == null) {
            ponyRyanRearWheelSprite = new Sprite(ponyRyanWheelImage, 14, 13);
        }

        if (ponyRyanFrontWheelSprite == null) {
            ponyRyanFrontWheelSprite = new Sprite(ponyRyanWheelImage, 14, 13);
        }

        this.currentLeftWheelSprite = this.ponyRyanRearWheelSprite;
        this.currentRightWheelSprite = this.ponyRyanFrontWheelSprite;

} else if (chosenWheels == 7) {
        if (blackHseWheelImage == null) {
            blackHseWheelImage = Image.createImage("/MVSR/wheels/wset_3.png");
        }

        if (blackHseRearWheelSprite == null) {
            blackHseRearWheelSprite = new Sprite(blackHseWheelImage, 14, 13);
        }

        if (blackHseFrontWheelSprite == null) {
            blackHseFrontWheelSprite = new Sprite(blackHseWheelImage, 14, 13);
        }

        this.currentLeftWheelSprite = this.blackHseRearWheelSprite;
        this.currentRightWheelSprite = this.blackHseFrontWheelSprite;

}
			// Reached only when every load above succeeded.
			this.needsSetup = 0;
		}
	} catch (IOException ex) {
		ex.printStackTrace();
	}
    	entryName = "Alex Morrow";
        // Anchor 17 is Graphics.TOP | Graphics.HCENTER (16 + 1). The x value is the horizontal
        // centre of the panel, shifted by offsetX.
        graphics.drawString(entryName, (panelWidth / 2) + offsetX, (this.panelHeight - 25) + offsetY, 17);
        // Outside these three states, only the credit line is drawn.
        if (screenState == 8 || screenState == 4 || screenState == 13) {
        	// The offsets are assigned before applyBodyWheelOffsets runs and are read below when
        	// placing the wheels.
        	this.playerLeftWheelDy = 0;
        	this.playerLeftWheelDx = -2;
        	this.playerRightWheelDy = 0;
        	this.playerRightWheelDx = -3;
        	this.applyBodyWheelOffsets();
            // Centres the body on (panelWidth/2 + offsetX, panelHeight - 40 + offsetY). Example:
            // with panelWidth 176, offsetX 0 and a 96-wide sprite, x = 88 - 48 = 40. With height
            // 21, y = centre - 10 because of integer division.
            playerBodySprite.setPosition((panelWidth / 2) + offsetX - (this.playerBodySprite.getWidth() / 2), (this.panelHeight - 40) + offsetY - (this.playerBodySprite.getHeight() / 2));
            // The frame is set before paint so this frame's animation index is shown.
            playerBodySprite.setFrame(this.carPreviewFrame);
            playerBodySprite.paint(graphics);
            // currentLeftWheelSprite sits right of the centre: centre + 23 - 3, so 108 when the
            // centre x is 88. currentRightWheelSprite sits left of it: centre - 31 - 2, giving 55.
            // Both sit 2 px below the body's vertical centre.
            this.currentLeftWheelSprite.setPosition((panelWidth / 2) + offsetX + 23 + this.playerRightWheelDx, (this.panelHeight - 40) + offsetY + 2 + this.playerRightWheelDy);
            this.currentRightWheelSprite.setPosition((panelWidth / 2) + offsetX - 31 + this.playerLeftWheelDx, (this.panelHeight - 40) + offsetY + 2 + this.playerLeftWheelDy);
            // Wheels are painted after the body so they appear on top of it.
            this.currentLeftWheelSprite.paint(graphics);
            this.currentRightWheelSprite.paint(graphics);
            // The selection is copied into these fields before applyPlayerCarStats and
            // drawPlayerStats run, so both see the choice now on screen.
            playerEngine = chosenEngine;
            playerWheelSet = chosenWheels;
        	playerBodyType = this.chosenBody;
        	this.applyPlayerCarStats();
            drawPlayerStats(graphics);
        }
    }
    
   
    /**
     * Full-screen static text. The black fill covers everything drawn before it.
     */
    private void drawCopyrightScreen(Graphics graphics) {
        graphics.setColor(0, 0, 0);
        // Fills the whole screen, not just the panel, so no earlier frame shows at the edges.
        graphics.fillRect(0, 0, screenWidth, screenHeight);
        graphics.setColor(255, 255, 255);
        // Size 8 is Font.SIZE_SMALL, with system face and plain style. Lines are spaced 15 px
        // apart, and the gap after 105 leaves one blank line.
        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        // Anchor 17 centres each line horizontally on the panel, with its top at the given y.
        graphics.drawString("\u00a9 2008 Jordan Hale", (panelWidth / 2) + offsetX, 15 + offsetY, 17);
        graphics.drawString("All Rights Reserved.", (panelWidth / 2) + offsetX, 30 + offsetY, 17);
        graphics.drawString("This MIDlet may NOT be", (panelWidth / 2) + offsetX, 45 + offsetY, 17);
        graphics.drawString("copied, modified, nor", (panelWidth / 2) + offsetX, 60 + offsetY, 17);
        graphics.drawString("distributed in any way", (panelWidth / 2) + offsetX, 75 + offsetY, 17);
        graphics.drawString("without the formal permission.", (panelWidth / 2) + offsetX, 90 + offsetY, 17);
        graphics.drawString("of Jordan Hale.", (panelWidth / 2) + offsetX, 105 + offsetY, 17);
        graphics.drawString("Jordan Hale Creations", (panelWidth / 2) + offsetX, 135 + offsetY, 17);
        graphics.drawString("http://hale.example", (panelWidth / 2) + offsetX, 150 + offsetY, 17);
    }

    /**
     * Shows one engine description, selected by shopOption 1 to 10. Any other value draws
     * nothing. The tests are separate ifs, but only one can match a single index.
     */
    private void drawEngineDetails(Graphics graphics) {
        if (this.shopOption == 1) {
        	// Graphics keeps the last font set, so every block sets all three fonts itself.
        	graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            // The title is drawn 20 px above panelHeight. The description sits at 30, 45 and 60
            // below offsetY, and the stats at 90, 105 and 120.
            graphics.drawString("Z-Kain", 0 + (panelWidth / 2) + offsetX, offsetY + (this.panelHeight) - 20, 17);
            // The description lines switch to the small plain font.
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            graphics.drawString("The Z-Kain is a brand new engine", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("built to give you the smoothest", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("racing experience possible.", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            // The stats lines use small bold system text. Longer stat strings must fit the panel
            // width at this size.
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = A] [Acc = A+] [AB = C-]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 2] [Con = A]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $15000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
        if (this.shopOption == 2) {
        	graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            graphics.drawString("Click and Son", 0 + (panelWidth / 2) + offsetX, offsetY + (this.panelHeight) - 20, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            graphics.drawString("The Click and Son engine is", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("A great budget buy which still", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("Drives excellent.", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = B] [Acc = B-] [AB = B]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 2] [Con = A]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $10000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
        if (this.shopOption == 3) {
        	graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            graphics.drawString("Nimspawn", 0 + (panelWidth / 2) + offsetX, offsetY + (this.panelHeight) - 20, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            graphics.drawString("Dont let the price fool you!", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("The Nimspawn is a great buy", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("and will blow opponents away.", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = C] [Acc = B] [AB = C]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 2] [Con = C]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $6000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
        if (this.shopOption == 4) {
        	graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            graphics.drawString("CO2-V", 0 + (panelWidth / 2) + offsetX, offsetY + (this.panelHeight) - 20, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            graphics.drawString("One of the best in it class", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("The CO2-V gives the best ", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("bang for its buck.", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = A] [Acc = A+] [AB = B]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 3] [Con = A+]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $20000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
        if (this.shopOption == 5) {
        	graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            graphics.drawString("Brensi", 0 + (panelWidth / 2) + offsetX, offsetY + (this.panelHeight) - 20, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            graphics.drawString("The Brensi is a strong engine", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("that can reach some of the most", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("highest speeds!", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = A+] [Acc = A+] [AB = A+]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 1] [Con = C]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $12000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
        if (this.shopOption == 6) {
        	graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            graphics.drawString("CO2-Z", 0 + (panelWidth / 2) + offsetX, offsetY + (this.panelHeight) - 20, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            graphics.drawString("This sister to CO2-V gives is", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("definate solution to winning", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("Its Undeniable!", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = A+] [Acc = D+] [AB = B]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 2] [Con = B+]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $13000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
        if (this.shopOption == 7) {
        	graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            graphics.drawString("SwiftArm", 0 + (panelWidth / 2) + offsetX, offsetY + (this.panelHeight) - 20, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            graphics.drawString("Built by Jordan Hale and ", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("Morgan Reyes. This engine", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("has much potential.", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = B] [Acc = B-] [AB = B]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 2] [Con = C+]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $8000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
        if (this.shopOption == 8) {
        	graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            graphics.drawString("Legacy", 0 + (panelWidth / 2) + offsetX, offsetY + (this.panelHeight) - 20, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            graphics.drawString("This old but revamped engine", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("will leave your opponents in the", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("dust! Try it!", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = C+] [Acc = D] [AB = B+]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 2] [Con = A-]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $13000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
        if (this.shopOption == 9) {
        	graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            graphics.drawString("Li X", 0 + (panelWidth / 2) + offsetX, offsetY + (this.panelHeight) - 20, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            graphics.drawString("Straight out of China the Li", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("X engine was built by Mrs. Li", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("herself. Reliable.", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = D+] [Acc = D+] [AB = A+]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 1] [Con = B+]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $11000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
        if (this.shopOption == 10) {
        	graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            graphics.drawString("K.I.E.", 0 + (panelWidth / 2) + offsetX, offsetY + (this.panelHeight) - 20, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            graphics.drawString("The K.I.E. is a great budget", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("engine for those who's cars were", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("Demolished. -NSquad", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = B] [Acc = B+] [AB = C+]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 2] [Con = D]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $5000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
    }

    // Draws name, picture, stats and price of the selected car
    private void drawCarPanel(Graphics g)
    {
		// Call once per frame. The panel is laid out around the screen centre shifted by offsetX
		// and offsetY: name at the top, picture centred on y 60, stats at 105, price at 120, and
		// the name again 20 pixels above the bottom.
		System.out.println(shopOption);
		// One try covers every branch. If createImage fails, the rest of this panel is skipped for
		// the frame and the field stays null, so the load is tried again on the next call.
		try 
			{ 
			
				if(shopOption==1 )
				{
					// Style 1 is bold and size 0 medium. Anchor 17 is HCENTER | TOP, so x is the
					// text's centre and y its top edge.
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					g.drawString("Sinai", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
					// Size 8 is the small font, used for the second copy of the name near the top.
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
					g.drawString("Sinai", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
					// The sprite below is used whether or not this block runs. With needsSetup
					// not 1, it must have been built by an earlier call that had needsSetup at
					// 1.
					if(needsSetup==1)
					{
						if(oranCarImage==null)
						{
							oranCarImage = Image.createImage("/MVSR/cars/rnb_oran.png");
						}
						if(oranCarSprite==null)
						{
							// Frames are 96 wide and 28 high. The image's width and height must be
							// whole multiples of these, or the constructor throws
							// IllegalArgumentException.
							oranCarSprite = new Sprite(oranCarImage, 96, 28);
						}
					}
					// Centres the sprite on (screen centre, 60). With panelWidth 176 and a 96 by
					// 28 frame, x = offsetX + 88 - 48 = offsetX + 40 and y = offsetY + 60 - 14 =
					// offsetY + 46.
					oranCarSprite.setPosition(offsetX+panelWidth/2-oranCarSprite.getWidth()/2, offsetY+60-oranCarSprite.getHeight()/2);
					oranCarSprite.setFrame(carPreviewFrame);
					oranCarSprite.paint(g);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					g.drawString("[++Afterburn++]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $8000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
				}
				if(shopOption==2 )
				{
					
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("ItaliDesign R300", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("ItaliDesign R300", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
					if(needsSetup==1)
					{
						if(grayCarImage==null)
						{
							grayCarImage = Image.createImage("/MVSR/cars/bre_gray.png");
						}
						if(breGrayCarSprite==null)
						{
							breGrayCarSprite = new Sprite(grayCarImage, 96, 21);
						}
					}
					breGrayCarSprite.setPosition(offsetX+panelWidth/2-breGrayCarSprite.getWidth()/2, offsetY+60-breGrayCarSprite.getHeight()/2);
					breGrayCarSprite.setFrame(carPreviewFrame);
					breGrayCarSprite.paint(g);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					g.drawString("[-Speed-]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $12000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
				}
				if(shopOption==3 )
				{
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("Brensi 1020", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("Brensi 1020", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
					if(needsSetup==1)
					{
						if(candCarImage==null)
						{
							candCarImage = Image.createImage("/MVSR/cars/bre_cand.png");
						}
						if(breCandCarSprite==null)
						{
							breCandCarSprite = new Sprite(candCarImage, 96, 23);
						}
					}
					breCandCarSprite.setPosition(offsetX+panelWidth/2-breCandCarSprite.getWidth()/2, offsetY+60-breCandCarSprite.getHeight()/2);
					breCandCarSprite.setFrame(carPreviewFrame);
					breCandCarSprite.paint(g);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					g.drawString("[++Acc++][-Afterburn-]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $6000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
				}
				if(shopOption==4 )
				{
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("CO2", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("CO2", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
					if(needsSetup==1)
					{
						if(blueRelCarImage==null)
						{
							blueRelCarImage = Image.createImage("/MVSR/cars/rel_blue.png");
						}
						if(relBlueCarSprite==null)
						{
							relBlueCarSprite = new Sprite(blueRelCarImage, 96, 19);
						}
					}
					relBlueCarSprite.setPosition(offsetX+panelWidth/2-relBlueCarSprite.getWidth()/2, offsetY+60-relBlueCarSprite.getHeight()/2);
					relBlueCarSprite.setFrame(carPreviewFrame);
					relBlueCarSprite.paint(g);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					g.drawString("[+++Acceleration+++]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $14000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
				}
				
				if(shopOption==5 )
				{
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("Ellanis", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("Ellanis", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
					if(needsSetup==1)
					{
						if(blueBrnCarImage==null)
						{
							blueBrnCarImage = Image.createImage("/MVSR/cars/brn_blue.png");
						}
						if(brnBlueCarSprite==null)
						{
							brnBlueCarSprite = new Sprite(blueBrnCarImage, 96, 23);
						}
					}
					brnBlueCarSprite.setPosition(offsetX+panelWidth/2-brnBlueCarSprite.getWidth()/2, offsetY+60-brnBlueCarSprite.getHeight()/2);
					brnBlueCarSprite.setFrame(carPreviewFrame);
					brnBlueCarSprite.paint(g);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					g.drawString("[--Afterburn--][+Speed+]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $8000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
				}
				
				
				if(shopOption==6 )
				{
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("Exotos", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("Exotos", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
					if(needsSetup==1)
					{
						if(blueRebCarImage==null)
						{
							blueRebCarImage = Image.createImage("/MVSR/cars/reb_blue.png");
						}
						if(exotosSprite==null)
						{
							exotosSprite = new Sprite(blueRebCarImage, 96, 28);
						}
					}
					exotosSprite.setPosition(offsetX+panelWidth/2-exotosSprite.getWidth()/2, offsetY+60-exotosSprite.getHeight()/2);
					exotosSprite.setFrame(carPreviewFrame);
					exotosSprite.paint(g);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					g.drawString("[===NORMAL===]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $2000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
				}
				
				if(shopOption==7 )
				{
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("Rn-V 110", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("Rn-V 110", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
					if(needsSetup==1)
					{
						if(rnvCarImage==null)
						{
							rnvCarImage = Image.createImage("/MVSR/cars/rnv_silv.png");
						}
						if(rnvCarSprite==null)
						{
							rnvCarSprite = new Sprite(rnvCarImage, 96, 24);
						}
					}
					rnvCarSprite.setPosition(offsetX+panelWidth/2-rnvCarSprite.getWidth()/2, offsetY+60-rnvCarSprite.getHeight()/2);
					rnvCarSprite.setFrame(carPreviewFrame);
					rnvCarSprite.paint(g);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					g.drawString("[-Speed-][++Afterburn++]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $16000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
				}
				
				if(shopOption==8 )
				{
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("Brera", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("Brera", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
					if(needsSetup==1)
					{
						if(blueRegCarImage==null)
						{
							blueRegCarImage = Image.createImage("/MVSR/cars/reg_blue.png");
						}
						if(breraSprite==null)
						{
							breraSprite = new Sprite(blueRegCarImage, 96, 25);
						}
					}
					breraSprite.setPosition(offsetX+panelWidth/2-breraSprite.getWidth()/2, offsetY+60-breraSprite.getHeight()/2);
					breraSprite.setFrame(carPreviewFrame);
					breraSprite.paint(g);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					g.drawString("[===Normal===]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $1000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
				}
				
				if(shopOption==9 )
				{
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("MTCarm", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("MTCarm", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
					if(needsSetup==1)
					{
						if(marCarImage==null)
						{
							marCarImage = Image.createImage("/MVSR/cars/mar_silv.png");
						}
						if(marCarSprite==null)
						{
							marCarSprite = new Sprite(marCarImage, 96, 28);
						}
					}
					marCarSprite.setPosition(offsetX+panelWidth/2-marCarSprite.getWidth()/2, offsetY+60-marCarSprite.getHeight()/2);
					marCarSprite.setFrame(carPreviewFrame);
					marCarSprite.paint(g);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					g.drawString("[++Aft++][-Spd-][-Acc-]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $13000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
				}
				if(shopOption==10 )
				{
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("BlackB", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("BlackB", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
					if(needsSetup==1)
					{
						if(blueTheCarImage==null)
						{
							blueTheCarImage = Image.createImage("/MVSR/cars/the_blue.png");
						}
						if(blackbSprite==null)
						{
							blackbSprite = new Sprite(blueTheCarImage, 96, 24);
						}
					}
					blackbSprite.setPosition(offsetX+panelWidth/2-blackbSprite.getWidth()/2, offsetY+60-blackbSprite.getHeight()/2);
					blackbSprite.setFrame(carPreviewFrame);
					blackbSprite.paint(g);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					g.drawString("[++Acc++][-Aft-]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $17000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
				}	
				if(shopOption==11 )
				{
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("FT Proto", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("FT Proto", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
					if(needsSetup==1)
					{
						if(cadCarImage==null)
						{
							cadCarImage = Image.createImage("/MVSR/cars/cad_silv.png");
						}
						if(cadCarSprite==null)
						{
							cadCarSprite = new Sprite(cadCarImage, 96, 28);
						}
					}
					cadCarSprite.setPosition(offsetX+panelWidth/2-cadCarSprite.getWidth()/2, offsetY+60-cadCarSprite.getHeight()/2);
					cadCarSprite.setFrame(carPreviewFrame);
					cadCarSprite.paint(g);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					g.drawString("[+Acceleration+]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $6000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
				}
				
				if(shopOption==12 )
				{
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("B-Rev", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("B-Rev", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
					if(needsSetup==1)
					{
						if(greenTrueCarImage==null)
						{
							greenTrueCarImage = Image.createImage("/MVSR/cars/true_gree.png");
						}
						if(brevSprite==null)
						{
							brevSprite = new Sprite(greenTrueCarImage, 96, 30);
						}
					}
					brevSprite.setPosition(offsetX+panelWidth/2-brevSprite.getWidth()/2, offsetY+60-brevSprite.getHeight()/2);
					brevSprite.setFrame(carPreviewFrame);
					brevSprite.paint(g);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					g.drawString("[===Normal===]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $9000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
				}
            } 
            catch (IOException ex) 
            {
                ex.printStackTrace();
            }	 		
	}

    /**
     * Draws the layer scene with its view window placed relative to sceneX and carY.
     * layerManager must be set before the first call.
     */
    private void drawLayers(Graphics g)
    {
        // In mode 1 the window spans the full screen. Otherwise its top-left moves 45 pixels right
        // and down while width and height shrink by 45, so the bottom-right corner stays where
        // mode 1 puts it.
        if(viewMode==1)
        {
	    	// Each height term is an integer division taken on its own. With panelWidth 176 and
	    	// panelHeight 160, x = sceneX - 88 + 48 = sceneX - 40 and y = carY -
	    	// 160 + 20 + 53 - 26 = carY - 113.
	    	layerManager.setViewWindow(sceneX-panelWidth/2+48, carY-panelHeight+panelHeight/8+panelHeight/3-panelHeight/6, panelWidth, panelHeight);
        }else
        {
        	// inset view window by 45 pixels
        	layerManager.setViewWindow(sceneX-panelWidth/2+48+45, carY-panelHeight+panelHeight/8+panelHeight/3-panelHeight/6+45, panelWidth-45, panelHeight-45);
        }
       // The view window's top-left lands at screen point (offsetX, offsetY), the same offset the
       // panels use.
       layerManager.paint(g, offsetX, offsetY);
	}

    // Draws name, picture, stats and price of the selected wheel set
    private void drawWheelPanel(Graphics g)
    {
        // Same layout as the car panel, but wheels are drawn as a plain image with no sprite
        // frames. An IOException from a missing resource ends this frame's drawing and leaves the
        // field null for a retry.
        try 
        {
			
			{
				if(shopOption==1 )
				{
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					g.drawString("Freensu", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
					g.drawString("Freensu", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
					// Unlike the car panel, the picture, stats and price all sit inside this
					// block. With needsSetup not 1 only the two name lines appear.
					if(needsSetup==1)
					{
						if(freensuWheelImage==null)
						{
							freensuWheelImage = Image.createImage("/MVSR/wheels/wset_5.png");
						}
						 // Anchor 17 places the image's top edge at y 75, centred horizontally.
						 // Car sprites are instead centred on y 60.
						 g.drawImage(freensuWheelImage, 0 + panelWidth/2 + offsetX, offsetY + 75, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("[+Spd+][-Aft-] [-Acc-]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
						g.drawString("[Cost = $4000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
					}
				}
				if(shopOption==2 )
				{
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("X-9Swift", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("X-9Swift", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
						if(needsSetup==1)
						{
							if(x9SwiftWheelImage==null)
							{
								x9SwiftWheelImage = Image.createImage("/MVSR/wheels/wset_2.png");
							}
							 g.drawImage(x9SwiftWheelImage, 0 + panelWidth/2 + offsetX, offsetY + 75, 17);
							g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
							g.drawString("[++Speed++]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
							g.drawString("[Cost = $5000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
						}
				}
				if(shopOption==3 )
				{
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("UniWheelz", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("UniWheelz", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
						if(needsSetup==1)
						{
							if(uniWheelzWheelImage==null)
							{
								uniWheelzWheelImage = Image.createImage("/MVSR/wheels/wset_1.png");
							}
							 g.drawImage(uniWheelzWheelImage, 0 + panelWidth/2 + offsetX, offsetY + 75, 17);
							 g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
							 g.drawString("[--Spd--][+Acc+]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
							 g.drawString("[Cost = $1000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
						}
				}
				if(shopOption==4 )
				{
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("Blacksmith 220", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("BlackSmith 220", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
					if(needsSetup==1)
					{
						if(blacksmithWheelImage==null)
						{
							blacksmithWheelImage = Image.createImage("/MVSR/wheels/wset_6.png");
						}
						 g.drawImage(blacksmithWheelImage, 0 + panelWidth/2 + offsetX, offsetY + 75, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("[+Spd+][-Aft-] [-Acc-]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
						g.drawString("[Cost = $2000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
					}
				}
				if(shopOption==5)
				{
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("IceFrame", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("IceFrame", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
					if(needsSetup==1)
					{
						if(iceFrameWheelImage==null)
						{
							iceFrameWheelImage = Image.createImage("/MVSR/wheels/wset_4.png");
						}
						 g.drawImage(iceFrameWheelImage, 0 + panelWidth/2 + offsetX, offsetY + 75, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("[++Aft++]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
						g.drawString("[Cost = $6000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
					}
				}
				if(shopOption==6)
				{
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("Pony Ryan", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("Pony Ryan", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
					if(needsSetup==1)
					{
						if(ponyRyanWheelImage==null)
						{
							ponyRyanWheelImage = Image.createImage("/MVSR/wheels/wset_7.png");
						}
						  g.drawImage(ponyRyanWheelImage, 0 + panelWidth/2 + offsetX, offsetY + 75, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("[++Spd++][--Aft--]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
						g.drawString("[Cost = $3000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
					}
				}	
				if(shopOption==7)
				{
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("Black HSE", 0 + panelWidth/2 + offsetX, offsetY + panelHeight - 20, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("Black HSE", 0 + panelWidth/2 + offsetX, offsetY + 30, 17);
					if(needsSetup==1)
					{
						if(blackHseWheelImage==null)
						{
							blackHseWheelImage = Image.createImage("/MVSR/wheels/wset_3.png");
						}
						  g.drawImage(blackHseWheelImage, 0 + panelWidth/2 + offsetX, offsetY + 75, 17);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
						g.drawString("[-Aft-] [+Acc+]", 0 + panelWidth/2 + offsetX, offsetY + 105, 17);
						g.drawString("[Cost = $4000]", 0 + panelWidth/2 + offsetX, offsetY + 120, 17);
					}
				}
			} 
        }
        catch (IOException ex) 
        {
            ex.printStackTrace();
        }
	}

    // Picks the car index from the current group and choice.
    private void pickStoryOpponent() {
        // A level outside 1 to 4, or a chapterRaces outside 0 to 6, leaves index unchanged. For
        // example, group 2 with choice 3 gives 19.
        if (level == 1) {
            if (chapterRaces == 0) {
                carIndex = 6;
            } else if (chapterRaces == 1) {
                carIndex = 9;
            } else if (chapterRaces == 2) {
                carIndex = 3;
            } else if (chapterRaces == 3) {
                carIndex = 17;
            } else if (chapterRaces == 4) {
                carIndex = 5;
            } else if (chapterRaces == 5) {
                carIndex = 14;
            } else if (chapterRaces == 6) {
                carIndex = 10;
            }
        }
        if (level == 2) {
            if (chapterRaces == 0) {
                carIndex = 15;
            } else if (chapterRaces == 1) {
                carIndex = 7;
            } else if (chapterRaces == 2) {
                carIndex = 20;
            } else if (chapterRaces == 3) {
                carIndex = 19;
            } else if (chapterRaces == 4) {
                carIndex = 4;
            } else if (chapterRaces == 5) {
                carIndex = 19;
            } else if (chapterRaces == 6) {
                carIndex = 3;
            }
        }
        if (level == 3) {
            if (chapterRaces == 0) {
                carIndex = 2;
            } else if (chapterRaces == 1) {
                carIndex = 4;
            } else if (chapterRaces == 2) {
                carIndex = 10;
            } else if (chapterRaces == 3) {
                carIndex = 11;
            } else if (chapterRaces == 4) {
                carIndex = 12;
            } else if (chapterRaces == 5) {
                carIndex = 14;
            } else if (chapterRaces == 6) {
                carIndex = 16;
            }
        }
        if (level == 4) {
            // Group 4 is checked last, so returning here is the same as falling out of the method.
            switch (chapterRaces) {
                case 0:
                    carIndex = 10;
                    return;
                case 1:
                    carIndex = 4;
                    return;
                case 2:
                    carIndex = 8;
                    return;
                case 3:
                    carIndex = 16;
                    return;
                case 4:
                    carIndex = 12;
                    return;
                case 5:
                    carIndex = 20;
                    return;
                case 6:
                    carIndex = 0;
                    return;
            }
        }

    }

    // Updates each slot sprite's frame or counter from its state.
    private void updateActors() {
        // Mode 0 pins frame 0, mode 1 only counts, and mode 3 pins frame 12. Any other mode, such
        // as 2, leaves both the sprite and the counter as they are. All five sprites must be
        // created before this runs. Frame 12 needs an image with at least 13 frames, or
        // setFrameSequence throws.
        if (brentState[1] == 0) {
            brentBodySprite.setFrameSequence(frame0Only);
        } else if (brentState[1] == 1) {
            brentState[2] = brentState[2] + 1;
        } else if (brentState[1] == 3) {
            brentBodySprite.setFrameSequence(frame12Only);
        }
        if (brandonState[1] == 0) {
            brandonBodySprite.setFrameSequence(frame0Only);
        } else if (brandonState[1] == 1) {
            brandonState[2] = brandonState[2] + 1;
        } else if (brandonState[1] == 3) {
            brandonBodySprite.setFrameSequence(frame12Only);
        }
        if (hugoState[1] == 0) {
            hugoBodySprite.setFrameSequence(frame0Only);
        } else if (hugoState[1] == 1) {
            hugoState[2] = hugoState[2] + 1;
        } else if (hugoState[1] == 3) {
            hugoBodySprite.setFrameSequence(frame12Only);
        }
        if (taurenceState[1] == 0) {
            taurenceBodySprite.setFrameSequence(frame0Only);
        } else if (taurenceState[1] == 1) {
            taurenceState[2] = taurenceState[2] + 1;
        } else if (taurenceState[1] == 3) {
            taurenceBodySprite.setFrameSequence(frame12Only);
        }
        if (theoState[1] == 0) {
            theoBodySprite.setFrameSequence(frame0Only);
        } else if (theoState[1] == 1) {
            theoState[2] = theoState[2] + 1;
        } else if (theoState[1] == 3) {
            theoBodySprite.setFrameSequence(frame12Only);
        }
    }

    private void paintLockOverlay(Graphics graphics) {
        // The rolls happen once per setup, not per frame, so the stats do not flicker while the
        // page is redrawn.
        if (needsSetup == 1) {

            if (lockImage == null) {
                try {
                    lockImage = Image.createImage("/MVSR/sprites/lock.png");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (playerLockSprite == null) {
                // The lock image is cut into 32x32 frames, so its width and height must be
                // multiples of 32.
                playerLockSprite = new Sprite(lockImage, 32, 32);
            }
            if (opponentLockSprite == null) {
                opponentLockSprite = new Sprite(lockImage, 32, 32);
            }
            // Ranges: rndNum[0] is 0 to 6, rndNum[1] is 0 to 5, rndNum[2] is 0 to 14, and
            // rndNum[3] is 0 to 5.
            rndNum[0] = random.nextInt(7);
            rndNum[1] = random.nextInt(6);
            rndNum[2] = random.nextInt(15);
            rndNum[3] = random.nextInt(6);
            entryName = "**Locked**";
            needsSetup = 0;
        }

        graphics.drawString(entryName, panelWidth / 2 + offsetX, panelHeight - 25 + offsetY, Graphics.TOP | Graphics.HCENTER);
        // State 8 fills the first stat set and any other state fills the second. Both sets come
        // from the same rolls, so the two sides show equal numbers.
        if (screenState == 8) {
            // Sprite positions are top-left corners, so half the 32 pixel size is subtracted to
            // centre it 40 px above the panel bottom. With panelWidth 176 and offsetX 0, x is
            // 88 - 16 = 72.
            playerLockSprite.setPosition(panelWidth / 2 + offsetX - (playerLockSprite.getWidth() / 2), panelHeight - 40 + offsetY - (playerLockSprite.getHeight() / 2));
            playerLockSprite.paint(graphics);
            playerMaxSpeed = 14 + rndNum[0];
            // Integer division keeps this at 2 to 3. playerAfterburner becomes 21 to 35 and playerCondition becomes 2 to
            // 4.
            playerAcceleration = 2 + rndNum[1] / 3;
            playerAfterburner = 21 + rndNum[2];
            playerAfterburnerRate = 2;
            playerCondition = 2 + rndNum[3] / 2;
            drawPlayerStats(graphics);
        } else {
            opponentLockSprite.setPosition(panelWidth / 2 + offsetX - (opponentLockSprite.getWidth() / 2), panelHeight - 40 + offsetY - (opponentLockSprite.getHeight() / 2));
            opponentLockSprite.paint(graphics);
            opponentMaxSpeed = 14 + rndNum[0];
            opponentAcceleration = 2 + rndNum[1] / 3;
            opponentAfterburner = 21 + rndNum[2];
            opponentAfterburnerRate = 2;
            opponentCondition = 2 + rndNum[3] / 2;
            drawOpponentStats(graphics);
        }

    }

    private void paintTitleScreen(Graphics graphics) {
        // LayerManager.append first removes a layer that is already present, so calling this every
        // frame does not stack duplicate clouds.
        layerManager.append(leftArrowSprite);
        layerManager.append(rightArrowSprite);

        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, screenWidth, screenHeight);
        graphics.setColor(0, 0, 255);
        // The layers are painted before the clouds are repositioned below, so new cloud positions
        // show on the next frame.
        layerManager.paint(graphics, offsetX, offsetY);
        graphics.drawImage(logoImage, offsetX + 64, offsetY + 16, Graphics.VCENTER | Graphics.HCENTER);
        paintMenu(graphics);
        updateOffsets();

        layerManager.setViewWindow(0, 0, panelWidth, panelHeight);
        // The clouds are mirrored around the centre and move apart as arrowShift grows. With
        // panelWidth 176 the left cloud's x is 20 - arrowShift and the right cloud's x is 128 +
        // arrowShift.
        leftArrowSprite.setPosition((panelWidth / 2) - 15 - 53 - arrowShift, 25 + cursorY);
        rightArrowSprite.setPosition((panelWidth / 2) - 15 + 55 + arrowShift, 25 + cursorY);
        advanceAnimation();


        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        graphics.drawString("V1.0", offsetX + 10, offsetY + 18, Graphics.TOP | Graphics.LEFT);
        // Everything drawn above reaches the display only here.
        flushGraphics();
    }

    private void paintMenu(Graphics g) {
        if (screenState == 22) {
            // Redraws the same text page 60 times with a sleep after each, holding it for at least
            // 60 x 13 = 780 ms. The calling thread is blocked the whole time.
            for (int i = 0; i < 60; i++) {
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, screenWidth, screenHeight);
                g.setColor(255, 255, 255);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("\u00a9 2008 Jordan Ellis", panelWidth / 2 + offsetX, 15 + offsetY, Graphics.TOP | Graphics.HCENTER);
                g.drawString("All Rights Reserved.", panelWidth / 2 + offsetX, 30 + offsetY, Graphics.TOP | Graphics.HCENTER);
                g.drawString("This MIDlet may NOT be", panelWidth / 2 + offsetX, 45 + offsetY, Graphics.TOP | Graphics.HCENTER);
                g.drawString("copied, modified, nor", panelWidth / 2 + offsetX, 60 + offsetY, Graphics.TOP | Graphics.HCENTER);
                g.drawString("distributed in any way", panelWidth / 2 + offsetX, 75 + offsetY, Graphics.TOP | Graphics.HCENTER);
                g.drawString("without the formal permission.", panelWidth / 2 + offsetX, 90 + offsetY, Graphics.TOP | Graphics.HCENTER);
                g.drawString("of Jordan Ellis.", panelWidth / 2 + offsetX, 105 + offsetY, Graphics.TOP | Graphics.HCENTER);
                g.drawString("Maplegate Studios", panelWidth / 2 + offsetX, 135 + offsetY, Graphics.TOP | Graphics.HCENTER);
                g.drawString("http://maplegate.example", panelWidth / 2 + offsetX, 150 + offsetY, Graphics.TOP | Graphics.HCENTER);
                flushGraphics();
                try {
                    Thread.sleep(frameDelay);
                } catch (InterruptedException ex) {
                    // An interrupt only cuts one sleep short. The loop carries on.
                    ex.printStackTrace();
                }
            }
            // Scrolls the credits up 3 px per step until past -615 - panelHeight / 2. With
            // panelHeight 208 that is 240 steps, about 3.1 s at 13 ms each.
            for (int i = 0; i > -615 - panelHeight / 2; i -= 3) {
                drawCreditsPage(g, i);
                flushGraphics();
                try {
                    Thread.sleep(frameDelay);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                // Once the scroll ends, the next frame draws the main menu.
                screenState = 0;
                layerManager.append(leftArrowSprite);
                layerManager.append(rightArrowSprite);
            }
        } else if (screenState == 0) /*Main Menu*/ {
            drawCityOutline(g);
            try {
                // If any createImage throws, needsSetup stays 1 and loading is retried on the next
                // frame. Images loaded before the failure are kept. The sleep is skipped for that
                // frame.
                if (needsSetup == 1) {
                    firstItemImage = Image.createImage("/MVSR/sprites/race.png");
                    secondItemImage = Image.createImage("/MVSR/sprites/story.png");
                    thirdItemImage = Image.createImage("/MVSR/sprites/season.png");
                    fifthItemImage = Image.createImage("/MVSR/sprites/options.png");
                    fourthItemImage = Image.createImage("/MVSR/sprites/about.png");
                    exitImage = Image.createImage("/MVSR/sprites/exit.png");
                    needsSetup = 0;
                }
                try {
                    Thread.sleep(frameDelay);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            // Items sit 20 px apart from y 40 to 140. fourthItemImage holds about.png and
            // fifthItemImage holds options.png. Top to bottom the order is race, story, season,
            // about, options, exit.
            g.drawImage(exitImage, panelWidth / 2 + offsetX, 140 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(firstItemImage, panelWidth / 2 + offsetX, 40 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(secondItemImage, panelWidth / 2 + offsetX, 60 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(thirdItemImage, panelWidth / 2 + offsetX, 80 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(fourthItemImage, panelWidth / 2 + offsetX, 100 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(fifthItemImage, panelWidth / 2 + offsetX, 120 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
        } else if (screenState == 5) /*Settings Page*/ {

            drawCityOutline(g);
            try {
                // Settings has five options plus back, so back sits at y 140 rather than 120. This
                // state and state 4 do not sleep.
                if (needsSetup == 1) {
                    backImage = Image.createImage("/MVSR/sprites/back.png");
                    firstItemImage = Image.createImage("/MVSR/sprites/sound.png");
                    secondItemImage = Image.createImage("/MVSR/sprites/particles.png");
                    thirdItemImage = Image.createImage("/MVSR/sprites/window.png");
                    fourthItemImage = Image.createImage("/MVSR/sprites/racelength.png");
                    fifthItemImage = Image.createImage("/MVSR/sprites/raceinfo.png");
                    needsSetup = 0;
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            g.drawImage(firstItemImage, panelWidth / 2 + offsetX, 40 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(secondItemImage, panelWidth / 2 + offsetX, 60 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(thirdItemImage, panelWidth / 2 + offsetX, 80 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(fourthItemImage, panelWidth / 2 + offsetX, 100 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(fifthItemImage, panelWidth / 2 + offsetX, 120 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(backImage, panelWidth / 2 + offsetX, 140 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
        } else if (screenState == 7 || screenState == 20) /*Simulation or Arcade Page*/ {
            drawCityOutline(g);
            try {
                if (needsSetup == 1) {
                    backImage = Image.createImage("/MVSR/sprites/back.png");
                    firstItemImage = Image.createImage("/MVSR/sprites/simulation.png");
                    secondItemImage = Image.createImage("/MVSR/sprites/arcade.png");
                    needsSetup = 0;
                }
                try {
                    Thread.sleep(frameDelay);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            g.drawImage(firstItemImage, panelWidth / 2 + offsetX, 80 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(secondItemImage, panelWidth / 2 + offsetX, 100 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(backImage, panelWidth / 2 + offsetX, 120 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
        } else if (screenState == 2) /*Sound Page*/ {
            drawCityOutline(g);
            try {
                // The Sound, Particles and Race Info pages load the same on/off images and differ
                // only in their heading.
                if (needsSetup == 1) {
                    backImage = Image.createImage("/MVSR/sprites/back.png");
                    firstItemImage = Image.createImage("/MVSR/sprites/on.png");
                    secondItemImage = Image.createImage("/MVSR/sprites/off.png");
                    needsSetup = 0;
                }
                try {
                    Thread.sleep(frameDelay);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(255, 255, 255);
            g.drawString("Sound?", panelWidth / 2 + offsetX, 40 + offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawImage(firstItemImage, panelWidth / 2 + offsetX, 80 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(secondItemImage, panelWidth / 2 + offsetX, 100 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(backImage, panelWidth / 2 + offsetX, 120 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
        } else if (screenState == 15) /*Particles Page*/ {
            drawCityOutline(g);
            try {
                if (needsSetup == 1) {
                    backImage = Image.createImage("/MVSR/sprites/back.png");
                    firstItemImage = Image.createImage("/MVSR/sprites/on.png");
                    secondItemImage = Image.createImage("/MVSR/sprites/off.png");
                    needsSetup = 0;
                }
                try {
                    Thread.sleep(frameDelay);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(255, 255, 255);
            g.drawString("Particles?", panelWidth / 2 + offsetX, 40 + offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawImage(firstItemImage, panelWidth / 2 + offsetX, 80 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(secondItemImage, panelWidth / 2 + offsetX, 100 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(backImage, panelWidth / 2 + offsetX, 120 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
        } else if (screenState == 6) /*Race Length Page*/ {

            drawCityOutline(g);
            try {
                if (needsSetup == 1) {
                    backImage = Image.createImage("/MVSR/sprites/back.png");
                    firstItemImage = Image.createImage("/MVSR/sprites/Long.png");
                    secondItemImage = Image.createImage("/MVSR/sprites/normal.png");
                    needsSetup = 0;
                }
                try {
                    Thread.sleep(frameDelay);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(255, 255, 255);
            g.drawString("Race Length?", panelWidth / 2 + offsetX, 40 + offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawImage(firstItemImage, panelWidth / 2 + offsetX, 80 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(secondItemImage, panelWidth / 2 + offsetX, 100 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(backImage, panelWidth / 2 + offsetX, 120 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
        } else if (screenState == 3) /*Race Info Page*/ {
            drawCityOutline(g);
            try {
                if (needsSetup == 1) {
                    backImage = Image.createImage("/MVSR/sprites/back.png");
                    firstItemImage = Image.createImage("/MVSR/sprites/on.png");
                    secondItemImage = Image.createImage("/MVSR/sprites/off.png");
                    needsSetup = 0;
                }
                try {
                    Thread.sleep(frameDelay);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(255, 255, 255);
            g.drawString("Race Info?", panelWidth / 2 + offsetX, 40 + offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawImage(firstItemImage, panelWidth / 2 + offsetX, 80 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(secondItemImage, panelWidth / 2 + offsetX, 100 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(backImage, panelWidth / 2 + offsetX, 120 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
        } else if (screenState == 4) /*Game Window Page*/ {
            drawCityOutline(g);
            try {
                if (needsSetup == 1) {
                    backImage = Image.createImage("/MVSR/sprites/back.png");
                    firstItemImage = Image.createImage("/MVSR/sprites/fullscreen.png");
                    secondItemImage = Image.createImage("/MVSR/sprites/smallwin.png");
                    needsSetup = 0;
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(255, 255, 255);
            g.drawString("Size of Window?", panelWidth / 2 + offsetX, 40 + offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawImage(firstItemImage, panelWidth / 2 + offsetX, 80 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(secondItemImage, panelWidth / 2 + offsetX, 100 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(backImage, panelWidth / 2 + offsetX, 120 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
        } else if (screenState == 8 || screenState == 9) /*Selecting a Car*/ {
            drawCityOutline(g);
            g.setColor(255, 255, 255);
            drawCarSelection(g);
        } else if (screenState == 11) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, panelWidth, panelHeight);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(255, 255, 255);
            g.drawString("LOADING... PLEASE WAIT...", panelWidth / 2 + offsetX, panelHeight / 2 + offsetY, Graphics.TOP | Graphics.HCENTER);
            g.setColor(255, 0, 0);
            // The same text is drawn at the centre in white, at the top in red, and 20 px above
            // the bottom in blue.
            g.drawString("LOADING... PLEASE WAIT...", panelWidth / 2 + offsetX, 0 + offsetY, Graphics.TOP | Graphics.HCENTER);
            g.setColor(0, 0, 255);
            g.drawString("LOADING... PLEASE WAIT...", panelWidth / 2 + offsetX, panelHeight + offsetY - 20, Graphics.TOP | Graphics.HCENTER);
            // Set on every frame drawn in state 11. As in drawStoryMenu, the race is then set up by this
            // thread, whatever a key press did to needsSetup meanwhile.
            needsSetup = 1;
            inRace = true;
        } else if (screenState == 12) {
            drawCityOutline(g);
            try {
                if (needsSetup == 1) {
                    backImage = Image.createImage("/MVSR/sprites/back.png");
                    firstItemImage = Image.createImage("/MVSR/sprites/newstory.png");
                    secondItemImage = Image.createImage("/MVSR/sprites/continue.png");
                    needsSetup = 0;
                }
                try {
                    Thread.sleep(frameDelay);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(255, 255, 255);
            g.drawImage(firstItemImage, panelWidth / 2 + offsetX, 80 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(secondItemImage, panelWidth / 2 + offsetX, 100 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(backImage, panelWidth / 2 + offsetX, 120 + offsetY, Graphics.VCENTER | Graphics.HCENTER);
        } else if (screenState == 13) {
            // Only flips the state and draws nothing itself, so the main menu appears on the next
            // frame.
            screenState = 0;
            inStoryMode = true;
        }

    }

    /**
     * Clears the screen, then draws the menu background and the screen chosen by screenState.
     * State 0 is the main menu, 5 stats, 6 the shop, 4, 8 and 9 car selection, 11 loading and 13
     * purchase. Finally the layers are painted.
     */
    private void drawStoryMenu(Graphics g){
        g.setColor(0x000000);
        g.fillRect(0, 0, screenWidth, screenHeight);

        inputTicks++;

        //Reset
        sceneX = 0;
        arrowShift = 0;

        //Remove Sprites
        layerManager.remove(leftArrowSprite);
        layerManager.remove(rightArrowSprite);

        //Main Menu Background
        g.drawImage(logoImage,offsetX+64,offsetY+16, Graphics.HCENTER | Graphics.VCENTER);

        // At level 1, the engine, wheel set and body type are forced back to fixed values on
        // every menu frame, overriding any selection.
        if(level == 1){
            playerEngine = 5;
            playerWheelSet = 3;
            playerBodyType = 2;
        }
        //Menu
        if (screenState == 0) {

            drawCityOutline(g); //Skyline

            //Arrows
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(0xffff00);
            g.drawString(">>>",panelWidth/2+offsetX-15-53-arrowShift,40+offsetY+cursorY,Graphics.TOP | Graphics.HCENTER);
            g.drawString("<<<",panelWidth/2+offsetX-15+80-arrowShift,40+offsetY+cursorY,Graphics.TOP | Graphics.HCENTER);

            //Text
            g.setColor(0xffffff);
            g.drawString("Exit",panelWidth/2+offsetX,140+offsetY,Graphics.TOP | Graphics.HCENTER);
            g.drawString("Race", panelWidth/2+offsetX, 40+offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawString("A. Underground", panelWidth/2+offsetX, 60+offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawString("The Car Shop", panelWidth/2+offsetX, 80+offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Stats", panelWidth/2+offsetX, 100+offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Record",panelWidth/2+offsetX, 120+offsetY, Graphics.TOP | Graphics.HCENTER);
        } else if (screenState == 5) {

            drawCityOutline(g); //Skyline

            //Arrows
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(0xffff00);
            g.drawString(">>>",panelWidth/2+offsetX-15-53-arrowShift,40+offsetY+cursorY,Graphics.TOP | Graphics.HCENTER);
            g.drawString("<<<",panelWidth/2+offsetX-15+90-arrowShift,40+offsetY+cursorY,Graphics.TOP | Graphics.HCENTER);

            //Text
            g.setColor(0xffffff);
            g.drawString("Exit",panelWidth/2+offsetX,panelHeight-10,Graphics.TOP | Graphics.HCENTER);
            g.drawString("Wins: "+wins,panelWidth/2+offsetX, 40+offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Losses: "+losses,panelWidth/2+offsetX, 60+offsetY, Graphics.TOP | Graphics.HCENTER);
            // Integer division rounds the ratio down to a multiple of 10. For example, 3 wins and
            // 1 loss give 300/20 = 15, times 10 = 150%. With 0 losses the divisor is 10, so a zero
            // loss count cannot divide by zero.
            g.drawString("Win/Lose: "+((wins*100/ (10*(1+losses)))*10)+"%",panelWidth/2+offsetX, 80+offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Money: "+credits,panelWidth/2+offsetX, 100+offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Races: "+chapterRaces+"/7",panelWidth/2+offsetX, 120+offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Level: "+level,panelWidth/2+offsetX, 140+offsetY, Graphics.TOP | Graphics.HCENTER);

        }else if (screenState == 6) {

            drawCityOutline(g); //Skyline

            //Arrows
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.setColor(0xffff00);
            g.drawString(">>>",panelWidth/12+offsetX,40+offsetY+cursorY-2,Graphics.TOP | Graphics.LEFT);

            //Param Texts
            g.setColor(0x8080ff);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            g.drawString("  Increase Car's Speed",panelWidth/8+offsetX,50+offsetY,Graphics.TOP | Graphics.LEFT);
            g.drawString("  Increase Car's Afterburn",panelWidth/8+offsetX,70+offsetY,Graphics.TOP | Graphics.LEFT);
            g.drawString("  Increase Car's Condition",panelWidth/8+offsetX,90+offsetY,Graphics.TOP | Graphics.LEFT);
            g.drawString("  Incr. Condition, Speed and Acc.",panelWidth/8+offsetX,110+offsetY,Graphics.TOP | Graphics.LEFT);
            g.drawString("  Incr. Afterburn and Condition",panelWidth/8+offsetX,130+offsetY,Graphics.TOP | Graphics.LEFT);
            g.drawString("  Increase Car's Acceleration",panelWidth/8+offsetX,150+offsetY,Graphics.TOP | Graphics.LEFT);


            //Text
            g.setColor(0xffffff);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.drawString("Exit",panelWidth/2+offsetX,160+offsetY,Graphics.TOP | Graphics.HCENTER);

            g.drawString("Juice: $500",panelWidth/8+offsetX, 40+offsetY, Graphics.TOP | Graphics.LEFT);
            g.drawString("Naso: $1000",panelWidth/8+offsetX, 60+offsetY, Graphics.TOP | Graphics.LEFT);
            g.drawString("Max Oil: $1500",panelWidth/8+offsetX, 80+offsetY, Graphics.TOP | Graphics.LEFT);
            g.drawString("Juice X2: $2000",panelWidth/8+offsetX, 100+offsetY, Graphics.TOP | Graphics.LEFT);
            g.drawString("SpedX: $1500",panelWidth/8+offsetX, 120+offsetY, Graphics.TOP | Graphics.LEFT);
            g.drawString("AccMe:  $500",panelWidth/8+offsetX, 140+offsetY, Graphics.TOP | Graphics.LEFT);

        } else if (screenState == 8) {

            g.setColor(0xffffff);

            drawCarSelection(g);

        } else if (screenState == 4) {

            g.setColor(0xffffff);

            // Car selection in state 4 always starts from car 1.
            carIndex = 1;

            drawCarSelection(g);

        } else if (screenState == 9) {
            g.setColor(0xffffff);
            drawCarSelection(g);

        } else if (screenState == 11) {

            g.setColor(0x000000);
            g.fillRect(0, 0, panelWidth, panelHeight);

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(0xffffff);
            g.drawString("LOADING... PLEASE WAIT...", panelWidth/2+offsetX,panelHeight/2+offsetY, Graphics.TOP | Graphics.HCENTER);
            g.setColor(0xff0000);
            g.drawString("LOADING... PLEASE WAIT...", panelWidth/2+offsetX,0+offsetY, Graphics.TOP | Graphics.HCENTER);
            g.setColor(0x0000ff);
            g.drawString("LOADING... PLEASE WAIT...", panelWidth/2+offsetX,panelHeight+offsetY-20, Graphics.TOP | Graphics.HCENTER);

            // Leaving the loading screen with needsSetup at 1 makes the next drawRace rebuild the
            // race from scratch.
            needsSetup = 1;
            inRace = true;
        } else if (screenState == 13) {
            g.setColor(0x000014);
            g.fillRect(0, 0, panelWidth, panelHeight);

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(0xffffff);

            drawCityOutline(g); //Skyline

            // The balance shown includes ownedSetPrice on top of credits.
            g.drawString("Your Money: $"+(credits+ownedSetPrice),0+panelWidth/2+offsetX,0+offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Car Cost: $"+newSetPrice,0+panelWidth/2+offsetX,15+offsetY, Graphics.TOP | Graphics.HCENTER);

            if (shopStep == 1){
                g.setColor(0xffffff);
                drawEngineDetails(g);
            }else if (shopStep == 2){
                g.setColor(0xffffff);
                drawCarPanel(g);
            }else if (shopStep == 3){
                g.setColor(0xffffff);
                drawWheelPanel(g);
                playerBodySprite = null;
            }else if (shopStep == 4){
                //Menu Options
                //Arrows
                g.setColor(0xffff00);
                g.drawString(">>>",panelWidth/2+offsetX-15-53-arrowShift,40+offsetY+cursorY,Graphics.TOP | Graphics.HCENTER);
                g.drawString("<<<",panelWidth/2+offsetX-15+90-arrowShift,40+offsetY+cursorY,Graphics.TOP | Graphics.HCENTER);

                // With the default carCount of 21, this shows car 22.
                carIndex = carCount+1;

                g.setColor(0xffffff);
                drawCarSelection(g);

                g.setColor(0x4040ff);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                if(shopOption == 1){
                    g.drawString("Purchase", panelWidth/2+offsetX,40+offsetY+cursorY,Graphics.TOP | Graphics.HCENTER);
                }
                if(shopOption == 2){
                    g.drawString("Restart", panelWidth/2+offsetX,40+offsetY+cursorY,Graphics.TOP | Graphics.HCENTER);
                }
                if(shopOption == 3){
                    g.drawString("Exit", panelWidth/2+offsetX,40+offsetY+cursorY,Graphics.TOP | Graphics.HCENTER);
                }
            }
        }
        //Drawing go down here
        drawLayers(g);
    }
    /**
     * On the first frame after needsSetup is set, this loads the background, wheel images and
     * layers. On every frame it places both cars and their wheels, positions the camera, and
     * paints.
     */
    private void drawRace(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, screenWidth, screenHeight);

        //Setup race
        if (needsSetup == 1) {
            try {

                startMusic();

                //Start positions
                carX = 0;
                carY = 16;
                sceneX = carX;
                rivalX = 0;
                rivalY = 32;

                //Reset Player 1 Distance
                if(longRaceEnabled == 1) {
                    p1DistanceToFinish = 18500;
                    p2DistanceToFinish = 18500;
                }
                if(longRaceEnabled == 0) {
                    p1DistanceToFinish = 15000;
                    p2DistanceToFinish = 15000;
                }

                frameDelay = 20;

                // nextInt(5) yields 0 to 4. Both 0 and 1 fall through to world_5, so that
                // background is chosen twice as often as each of the others. inputTicks is shared
                // with drawStoryMenu, which increments it every menu frame.
                inputTicks = random.nextInt(5);

                //Random Background
                if(inputTicks == 4){
                    backdropLayer = createTileLayer(Image.createImage("/MVSR/layers/world_2.jpg"),512,256,1,1,40,2,1);
                }else if(inputTicks == 3){
                    backdropLayer = createTileLayer(Image.createImage("/MVSR/layers/world_1.jpg"),512,256,1,1,40,2,1);
                }else if(inputTicks == 2){
                    backdropLayer = createTileLayer(Image.createImage("/MVSR/layers/world_3.jpg"),512,256,1,1,40,2,1);
                }else{
                    backdropLayer = createTileLayer(Image.createImage("/MVSR/layers/world_5.jpg"),512,256,1,1,40,2,1);
                }

                //Wheel Set: Player 1
                if(level == 2){
                    playerWheelSet = chosenWheels;
                }


                // Values 1 to 7 each map to one wheel image. Any other value leaves
                // playerWheelImage as it was from an earlier race.
                if(playerWheelSet==1){
                    playerWheelImage = Image.createImage("/MVSR/wheels/wset_5.png");
                }else if(playerWheelSet==2){
                    playerWheelImage = Image.createImage("/MVSR/wheels/wset_2.png");
                }else if(playerWheelSet==3){
                    playerWheelImage = Image.createImage("/MVSR/wheels/wset_1.png");
                }else if(playerWheelSet==4){
                    playerWheelImage = Image.createImage("/MVSR/wheels/wset_6.png");
                }else if(playerWheelSet==5){
                    playerWheelImage = Image.createImage("/MVSR/wheels/wset_4.png");
                }else if(playerWheelSet==6){
                    playerWheelImage = Image.createImage("/MVSR/wheels/wset_7.png");
                }else if(playerWheelSet==7){
                    playerWheelImage = Image.createImage("/MVSR/wheels/wset_3.png");
                }

                //Wheel Set: Player 2
                if(opponentWheelSet==1){
                    rivalWheelImage = Image.createImage("/MVSR/wheels/wset_5.png");
                }else if(opponentWheelSet==2){
                    rivalWheelImage = Image.createImage("/MVSR/wheels/wset_2.png");
                }else if(opponentWheelSet==3){
                    rivalWheelImage = Image.createImage("/MVSR/wheels/wset_1.png");
                }else if(opponentWheelSet==4){
                    rivalWheelImage = Image.createImage("/MVSR/wheels/wset_6.png");
                }else if(opponentWheelSet==5){
                    rivalWheelImage = Image.createImage("/MVSR/wheels/wset_4.png");
                }else if(opponentWheelSet==6){
                    rivalWheelImage = Image.createImage("/MVSR/wheels/wset_7.png");
                }else if(opponentWheelSet==7){
                    rivalWheelImage = Image.createImage("/MVSR/wheels/wset_3.png");
                }

                //Player 1: Initialize Sprite
                currentBodySprite = playerBodySprite;
                // Each wheel frame is 14x13 px, so the wheel images must have dimensions that are
                // whole multiples of 14 and 13.
                currentLeftWheelSprite = new Sprite(playerWheelImage,14,13);
                currentRightWheelSprite = new Sprite(playerWheelImage,14,13);

                //Player 2: Initialize Sprite
                rivalBodySprite = opponentBodySprite;

                rivalLeftWheelSprite = new Sprite(rivalWheelImage,14,13);
                rivalRightWheelSprite = new Sprite(rivalWheelImage,14,13);

                //Add Sprites
                layerManager.append(backdropLayer);

                // LayerManager paints lower indices in front. Layers appended here cover the cars.
                // Of the cars, the rival's wheels and body are appended before the player's, so
                // the rival is drawn over the player.
                for(int i=0; i<4;i++){
                    layerManager.append(redSprites[i]);
                    layerManager.append(blueSprites[i]);

                    layerManager.append(redFlameSprites[i]);

                    layerManager.append(blueFlameSprites[i]);
                    layerManager.append(sparkSprites[i]);
                    layerManager.append(sparkSprites2[i]);

                    layerManager.append(smokeSprites[i]);
                    layerManager.append(smokeSprites2[i]);
                }

                layerManager.append(rivalLeftWheelSprite);
                layerManager.append(rivalRightWheelSprite);

                layerManager.append(opponentBodySprite);
                layerManager.append(currentLeftWheelSprite);
                layerManager.append(currentRightWheelSprite);
                layerManager.append(playerBodySprite);

                // Appending backdropLayer a second time moves it to the end of the LayerManager,
                // which is the back of the paint order, so the ground is drawn behind every
                // sprite. Without this second append it would stay at index 0 and cover the cars.
                layerManager.append(backdropLayer);

                // frameDelay has just been raised to 20 for the race.
                Thread.sleep(frameDelay);

                // This is reached only if every load above succeeded. Any exception, including an
                // interrupted sleep, leaves needsSetup at 1, so the whole setup runs again on the
                // next frame.
                needsSetup = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //Pixel Offsets
        if(playerBodyType == 1){
            currentBodySprite.setPosition(carX-1,carY-4);
        }else if(playerBodyType == 2){
            currentBodySprite.setPosition(carX-1,carY+2);
        }else if(playerBodyType == 3){
            currentBodySprite.setPosition(carX-1,carY-1);
        }else if(playerBodyType == 4){
            currentBodySprite.setPosition(carX-1,carY+2);
        }else if(playerBodyType == 5){
            currentBodySprite.setPosition(carX-1,carY+2);
        }else if(playerBodyType == 6){
            currentBodySprite.setPosition(carX-1,carY-3);
        }else if(playerBodyType == 7){
            currentBodySprite.setPosition(carX-1,carY);
        }else if(playerBodyType == 8){
            currentBodySprite.setPosition(carX-1,carY-1);
        }else if(playerBodyType == 9){
            currentBodySprite.setPosition(carX-1,carY-5);
        }else if(playerBodyType == 10){
            currentBodySprite.setPosition(carX-1,carY);
        }else if(playerBodyType == 11){
            currentBodySprite.setPosition(carX-1,carY-2);
        }else if(playerBodyType == 12){
            currentBodySprite.setPosition(carX-1,carY-4);
        }
        // The wheels sit 16 px and 69 px right of the car's x and 13 px below its y. The per-wheel
        // offsets add the bounce.
        currentLeftWheelSprite.setPosition(carX+16+playerLeftWheelDx,carY+13+playerLeftWheelDy);
        currentRightWheelSprite.setPosition(carX+69+playerRightWheelDx,carY+13+playerRightWheelDy);

        currentLeftWheelSprite.setFrame(playerWheelFrame);
        currentRightWheelSprite.setFrame(playerWheelFrame);

        //Pixel Offsets
        if(opponentBodyType == 1){
            rivalBodySprite.setPosition(rivalX-1,rivalY-4);
        }else if(opponentBodyType == 2){
            rivalBodySprite.setPosition(rivalX-1,rivalY+2);
        }else if(opponentBodyType == 3){
            rivalBodySprite.setPosition(rivalX-1,rivalY-1);
        }else if(opponentBodyType == 4){
            rivalBodySprite.setPosition(rivalX-1,rivalY+2);
        }else if(opponentBodyType == 5){
            rivalBodySprite.setPosition(rivalX-1,rivalY+2);
        }else if(opponentBodyType == 6){
            rivalBodySprite.setPosition(rivalX-1,rivalY-3);
        }else if(opponentBodyType == 7){
            rivalBodySprite.setPosition(rivalX-1,rivalY);
        }else if(opponentBodyType == 8){
            rivalBodySprite.setPosition(rivalX-1,rivalY-1);
        }else if(opponentBodyType == 9){
            rivalBodySprite.setPosition(rivalX-1,rivalY-5);
        }else if(opponentBodyType == 10){
            rivalBodySprite.setPosition(rivalX-1,rivalY);
        }else if(opponentBodyType == 11){
            rivalBodySprite.setPosition(rivalX-1,rivalY-2);
        }else if(opponentBodyType == 12){
            rivalBodySprite.setPosition(rivalX-1,rivalY-4);
        }
        rivalLeftWheelSprite.setPosition(rivalX+16+rivalLeftWheelDx,rivalY+13+rivalLeftWheelDy);
        rivalRightWheelSprite.setPosition(rivalX+69+rivalRightWheelDx,rivalY+13+rivalRightWheelDy);

        rivalLeftWheelSprite.setFrame(rivalWheelFrame);
        rivalRightWheelSprite.setFrame(rivalWheelFrame);

        //Set ground position
        backdropLayer.setPosition(-640, -448);

        //Camera
        if (viewMode == 1) {
            // For example, with panelHeight = 160 and carY = 16, y = 16 - 160 + 20 + 53 - 26 =
            // -97. With panelWidth = 176 and sceneX = 0, x = -88 + 48 = -40.
            layerManager.setViewWindow(sceneX - panelWidth/2 + 48, carY - panelHeight + panelHeight/8 + panelHeight/3 - panelHeight/6, panelWidth, panelHeight);
        } else {
            // The window starts 45 px further right and down and is 45 px smaller on each axis.
            // The right and bottom edges stay where the first mode puts them, and only the
            // top-left 45 px are cropped.
            layerManager.setViewWindow(sceneX - panelWidth/2 + 48 + 45, carY - panelHeight + panelHeight/8 + panelHeight/3 - panelHeight/6 + 45, panelWidth-45, panelHeight-45);
        }

        //Draw Everything
        layerManager.paint(g, offsetX, offsetY);

        // This is drawn after the layers so it appears on top of the race scene.
        runRaceFrame(g);
    }
    
    /**
     * Takes at most one transition per call on most paths. seasonMode picks between two nearly
     * identical branches. The season branch differs only in its action 0 handling, in screen 8
     * picking carIndex at random, and in action 5 also clearing seasonMode.
     */
    private void handleStoryMenuSelect() {
                
        if (!seasonMode) {
            
            // Options are chosen step by step; each step adds its price to the total.
            if (screenState == 13 && inputTicks > inputDelay) {
                
                if (shopStep == 1) {
                    
                    if (shopOption == 1) {

                        newSetPrice = newSetPrice + 15000;
                    }

                    if (shopOption == 2) {

                        newSetPrice = newSetPrice + 10000;
                    }

                    if (shopOption == 3) {

                        newSetPrice = newSetPrice + 6000;
                    }

                    if (shopOption == 4) {

                        newSetPrice = newSetPrice + 20000;
                    }

                    if (shopOption == 5) {

                        newSetPrice = newSetPrice + 12000;
                    }

                    if (shopOption == 6) {

                        newSetPrice = newSetPrice + 13000;
                    }

                    if (shopOption == 7) {

                        newSetPrice = newSetPrice + 8000;
                    }

                    if (shopOption == 8) {

                        newSetPrice = newSetPrice + 13000;
                    }

                    if (shopOption == 9) {

                        newSetPrice = newSetPrice + 11000;
                    }

                    if (shopOption == 10) {

                        newSetPrice = newSetPrice + 5000;
                    }

                    // Stored even when shopOption is outside 1 to 10, in which case nothing
                    // was added to newSetPrice.
                    this.chosenEngine = shopOption;

                    shopStep = 2;
                    needsSetup = 1;

                    // Each step starts its options at 1 again.
                    shopOption = 1;
                    
                    return;
                }
                
                if (shopStep == 2) {
                    
                    if (shopOption == 1) {

                        newSetPrice = newSetPrice + 18000;
                    }

                    if (shopOption == 2) {

                        newSetPrice = newSetPrice + 12000;
                    }

                    if (shopOption == 3) {

                        newSetPrice = newSetPrice + 6000;
                    }

                    if (shopOption == 4) {

                        newSetPrice = newSetPrice + 14000;
                    }

                    if (shopOption == 5) {

                        newSetPrice = newSetPrice + 8000;
                    }

                    if (shopOption == 6) {

                        newSetPrice = newSetPrice + 2000;
                    }

                    if (shopOption == 7) {

                        newSetPrice = newSetPrice + 16000;
                    }

                    if (shopOption == 8) {

                        newSetPrice = newSetPrice + 1000;
                    }

                    if (shopOption == 9) {

                        newSetPrice = newSetPrice + 13000;
                    }

                    if (shopOption == 10) {

                        newSetPrice = newSetPrice + 17000;
                    }

                    if (shopOption == 11) {

                        newSetPrice = newSetPrice + 6000;
                    }

                    if (shopOption == 12) {

                        newSetPrice = newSetPrice + 9000;
                    }

                    // Options 1 to 12 are priced in this step. Any other value adds nothing but is
                    // still stored.
                    this.chosenBody = shopOption;
                    
                    shopStep = 3;
                    needsSetup = 1;

                    shopOption = 1;
                    
                    return;
                }
                
                if (shopStep == 3) {
                    
                    if (shopOption == 1) {

                        newSetPrice = newSetPrice + 4000;
                    }

                    if (shopOption == 2) {

                        newSetPrice = newSetPrice + 5000;
                    }

                    if (shopOption == 3) {

                        newSetPrice = newSetPrice + 1000;
                    }

                    if (shopOption == 4) {

                        newSetPrice = newSetPrice + 2000;
                    }

                    if (shopOption == 5) {

                        newSetPrice = newSetPrice + 6000;
                    }

                    if (shopOption == 6) {

                        newSetPrice = newSetPrice + 3000;
                    }

                    if (shopOption == 7) {

                        newSetPrice = newSetPrice + 1000;
                    }
                    
                    // Step 3 prices options 1 to 7. For example, options 2, 6 and 4 across the
                    // three steps give newSetPrice 10000 + 2000 + 2000 = 14000.
                    shopStep = 4;
                    needsSetup = 1;

                    this.chosenWheels = shopOption;

                    shopOption = 1;
                    
                    // This is the panel layout also used when screens 4 and 5 open: menuRowCount 0,
                    // arrowShift 40, and cursorY 55 less than panelHeight (320 gives 265).
                    menuRowCount = 0;

                    cursorY = this.panelHeight - 55;

                    arrowShift = 40;

                    action = 0;

                    needsSetup = 1;
                    
                    return;
                }
                
                // Pay, choose again, or cancel and restore the saved choices.
                if (shopStep == 4) {
                    
                    // Option 1 confirms. Affordability counts ownedSetPrice, the price of the
                    // previous confirmed selection, together with credits. That price is paid
                    // back, then the whole newSetPrice becomes the new ownedSetPrice and is taken from
                    // credits. With credits 20000, ownedSetPrice 0 and newSetPrice 14000, the result is
                    // credits 6000 and ownedSetPrice 14000. If the price cannot be met, nothing
                    // changes and the screen stays on step 4.
                    if (shopOption == 1) {

                        if (credits + ownedSetPrice >= newSetPrice) {

                            shopOption = 0;
                            shopStep = 0;
                            inputTicks = 0;

                            screenState = 0;
                            menuRowCount = 6;
                            cursorY = 0;
                            arrowShift = 0;
                            needsSetup = 1;

                            // ownedSetPrice must be assigned before credits is reduced, because the
                            // deduction reads it. newSetPrice is cleared only afterwards.
                            credits += ownedSetPrice;
                            ownedSetPrice = newSetPrice;
                            
                            credits -= ownedSetPrice;
                            
                            newSetPrice = 0;
                        }
                    }

                    // Option 2 restarts at step 1 with the running total cleared. chosenEngine,
                    // chosenBody and chosenWheels keep this pass's choices until they are chosen again.
                    if (shopOption == 2) {

                        shopOption = 1;
                        shopStep = 1;
                        newSetPrice = 0;
                    }

                    // Option 3 cancels. It is allowed only once some selection has been confirmed
                    // (ownedSetPrice above 0). It charges nothing and restores the values saved when
                    // screen 13 was entered.
                    if (shopOption == 3) {

                        if (ownedSetPrice > 0) {

                            shopOption = 0;
                            shopStep = 0;
                            inputTicks = 0;
                            
                            // Cancelling also sets menuActive, which the screen 0 chapter logic and
                            // actions 4 and 5 depend on.
                            menuActive = true;

                            inputTicks = 0;

                            screenState = 0;
                            menuRowCount = 6;
                            cursorY = 0;
                            arrowShift = 0;
                            
                            this.chosenEngine = this.savedEngine;                   
                            newSetPrice = 0;
                            this.chosenBody = this.savedBody;
                            this.chosenWheels = this.savedWheels;
                            needsSetup = 1;
                        }
                    }
                }
                
                // This is reached for step 4 with any other option, for a confirm that cannot be
                // paid, or for shopStep outside 1 to 4. The call ends without running the action
                // handling.
                return;
            }


            if (action == 0) {

                if (dialogLine == 10) {

                    // This reset has no return, so the screenState 0 handling below runs in the
                    // same call.
                    if (sceneNumber == 5) {
                            
                        inputTicks = 0;
                        screenState = 0;
                        menuRowCount = 6;
                        cursorY = 0;
                        arrowShift = 0;
                        action = 0;
                        needsSetup = 1;

                    }

                }


                if (screenState == 0) {


                    // Chapter flow: chapters 1 to 3 end when chapterRaces reaches 7. With wins below
                    // 3, the chapter is replayed with chapterRaces, wins and losses cleared and
                    // chapterLost set. Otherwise the next chapter starts with level
                    // equal to its number, sceneNumber 1 and menuActive cleared.
                    if (menuActive) {

                        // In chapter 1 a run starts only when autoPlay is off. With autoPlay on
                        // and fewer than 7 chapterRaces, nothing happens.
                        if (chapterRaces < 7 && chapter == 1) {

                            if (!autoPlay) {

                                // Chapter 1 uses carIndex 1, while later chapters use carCount +
                                // 1, which is 22 with the default carCount of 21.
                                carIndex = 1;

                                screenState = 8;
                                needsSetup = 1;

                                return;
                            }
                        } else {

                            // Reached with chapter 1 and 7 or more chapterRaces, or with chapter below 1.
                            if (chapter < 2) {

                                if (wins < 3) {

                                    chapterLost = true;
                                    losses = 0;

                                    this.level = 1;

                                    wins = 0;
                                    chapterRaces = 0;

                                    chapter = 1;

                                    return;

                                } else {

                                    this.level = 2;
                                    sceneNumber = 1;

                                    chapter = 2;

                                    menuActive = false;

                                    return;
                                }

                            } else {

                                if (chapterRaces < 7 && chapter == 2) {

                                    carIndex = carCount + 1;

                                    screenState = 8;
                                    needsSetup = 1;

                                    return;
                                } else {

                                    if (chapter < 3) {

                                        if (wins < 3) {

                                            chapterLost = true;
                                            losses = 0;

                                            this.level = 2;

                                            wins = 0;
                                            chapterRaces = 0;

                                            chapter = 2;

                                            return;

                                        } else {

                                            this.level = 3;
                                            sceneNumber = 1;

                                            chapter = 3;

                                            menuActive = false;

                                            return;
                                        }

                                    } else {

                                        if (chapterRaces < 7 && chapter == 3) {

                                            carIndex = carCount + 1;

                                            screenState = 8;
                                            needsSetup = 1;

                                            return;
                                        } else {

                                            if (chapter < 4) {

                                                if (wins < 3) {

                                                    chapterLost = true;
                                                    losses = 0;

                                                    this.level = 3;

                                                    wins = 0;
                                                    chapterRaces = 0;

                                                    chapter = 3;

                                                    return;

                                                } else {

                                                    this.level = 4;
                                                    sceneNumber = 1;

                                                    chapter = 4;

                                                    menuActive = false;

                                                    return;
                                                }

                                            } else {

                                                if (chapterRaces < 7 && chapter == 4) {

                                                    // Chapter 4 is replayed early, before 7 chapterRaces,
                                                    // whenever losses is above 0. That replay sets
                                                    // level to 1 rather than to the chapter
                                                    // number, and chapter stays 4.
                                                    if (losses > 0) {

                                                        chapterLost = true;
                                                        losses = 0;

                                                        this.level = 1;

                                                        wins = 0;
                                                        chapterRaces = 0;

                                                        return;
                                                    }

                                                    carIndex = carCount + 1;

                                                    screenState = 8;
                                                    needsSetup = 1;

                                                    return;
                                                } else {

                                                    // Chapter 5 is the last. It starts once chapter 4
                                                    // reaches 7 chapterRaces, regardless of wins. At 7 or
                                                    // more chapterRaces in chapter 5 this branch does nothing.
                                                    if (chapter < 5) {

                                                        this.level = 5;
                                                        sceneNumber = 1;

                                                        chapter = 5;

                                                        menuActive = false;

                                                        return;
                                                    }

                                                    if (chapterRaces < 7 && chapter == 5) {

                                                        carIndex = carCount + 1;

                                                        screenState = 8;
                                                        needsSetup = 1;

                                                        return;
                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                } else if (screenState == 8) {

                    pickStoryOpponent();

                    screenState = 9;
                    needsSetup = 1;

                    return;

                } else if (screenState == 9) {

                    screenState = 11;

                    // Each pass from screen 9 to 11 counts one race. Seven races end the chapter back
                    // on screen 0.
                    chapterRaces = chapterRaces + 1;
                    needsSetup = 1;

                    return;

                } else if (screenState == 5) {

                    screenState = 0;
                    menuRowCount = 6;
                    cursorY = 0;
                    arrowShift = 0;
                    action = 0;
                    needsSetup = 1;

                    return;

                } else if (screenState == 6) {

                    // If there is enough money to pay.
                    if (credits - newSetPrice >= 500) {

                        // Affordability keeps the pending selection total newSetPrice in reserve. With
                        // credits 1000 and newSetPrice 0, the 500 item can be bought but the 1500 ones
                        // cannot. With action 0, this purchase is made on any call that finds
                        // screen 6 showing and the money sufficient.
                        credits = credits - 500;

                        speedUpgrade = 2;
                        needsSetup = 1;

                        screenState = 0;
                        menuRowCount = 6;
                        cursorY = 0;
                        arrowShift = 0;
                        action = 0;

                        return;
                    }

                } else if (screenState == 4) {

                    inputTicks = 0;
                    screenState = 0;
                    menuRowCount = 6;
                    cursorY = 0;
                    arrowShift = 0;
                    action = 0;

                    needsSetup = 1;
                    return;
                }


            } else if (action == 1) {

                if (screenState == 6) {

                    // If there is enough money to pay.
                    if (credits - newSetPrice >= 1000) {

                        credits = credits - 1000;

                        screenState = 0;
                        menuRowCount = 6;

                        needsSetup = 1;

                        cursorY = 0;
                        arrowShift = 0;
                        action = 0;

                        // There is no return after this purchase. screenState is now 0, so when
                        // chapter or level is above 1, the check below sends this
                        // same call straight into selection screen 13.
                        afterburnerUpgrade = 7;
                    }
                }

                // && binds tighter than ||, so this reads (level > 1 and screen 0) or
                // (chapter > 1 and screen 0). In chapter 1 with level 1, action 1
                // does nothing on screen 0.
                if (this.level > 1 && screenState == 0 || chapter > 1 && screenState == 0) {

                    // Back up the current choices before the selection steps overwrite chosenEngine,
                    // chosenBody and chosenWheels. Cancelling at step 4 restores them from these three
                    // fields.
                    this.savedEngine = this.chosenEngine;
                    this.savedBody = this.chosenBody;
                    this.savedWheels = this.chosenWheels;

                    shopOption = 1;

                    screenState = 13;

                    shopStep = 1;
                    needsSetup = 1;

                    return;

                }

            } else if (action == 2) {

                // Action 2 on screen 0 is the only way into screen 6 in this method. Its menuRowCount
                // is 7 instead of the usual 6.
                if (screenState == 0) {

                    inputTicks = 0;
                    screenState = 6;
                    menuRowCount = 7;
                    cursorY = 0;
                    arrowShift = 0;
                    action = 0;

                    needsSetup = 1;

                    return;

                } else if (screenState == 6) {

                    // If there is enough money to pay.
                    if (credits - newSetPrice >= 1500) {

                        credits = credits - 1500;

                        screenState = 0;
                        menuRowCount = 6;
                        cursorY = 0;
                        arrowShift = 0;
                        action = 0;

                        conditionUpgrade = 2;

                        needsSetup = 1;

                        return;
                    }
                }

            } else if (action == 3) {

                if (screenState == 6) {

                    // If there is enough money to pay.
                    if (credits - newSetPrice >= 2000) {

                        credits = credits - 2000;

                        screenState = 0;
                        menuRowCount = 6;
                        cursorY = 0;
                        arrowShift = 0;
                        action = 0;

                        speedUpgrade = 3;
                        accelerationUpgrade = 3;
                        conditionUpgrade = 1;

                        needsSetup = 1;
                    }
                }

                // This is also reached in the same call right after the 2000 purchase above,
                // because that branch sets screenState to 0 without returning. Buying with action
                // 3 therefore opens screen 4 at once.
                if (screenState == 0) {

                    if (this.level < 2) {
                        
                        carIndex = 1;
                    } else {

                        carIndex = carCount + 1;
                    }

                    // carIndex follows level, not chapter. After a chapter 4 replay
                    // it is back to 1.
                    inputTicks = 0;
                    screenState = 4;
                    menuRowCount = 0;
                    cursorY = this.panelHeight - 55;
                    arrowShift = 40;
                    action = 0;

                    needsSetup = 1;

                    return;
                }

            } else if (action == 4) {

                // Action 4 is ignored entirely while menuActive is false, including its screen 6
                // purchase.
                if (menuActive) {
                    
                    if (screenState == 0) {

                        inputTicks = 0;
                        screenState = 5;
                        menuRowCount = 0;
                        cursorY = this.panelHeight - 55;
                        arrowShift = 40;
                        action = 0;

                        needsSetup = 1;

                        return;

                    } else if (screenState == 6) {

                        // If there is enough money to pay.
                        if (credits - newSetPrice >= 1500) {

                            credits = credits - 1500;

                            screenState = 0;
                            menuRowCount = 6;
                            cursorY = 0;
                            arrowShift = 0;
                            action = 0;

                            speedUpgrade = 2;
                            conditionUpgrade = 1;

                            needsSetup = 1;

                            return;
                        }
                    }

                }

            } else if (action == 5) {

                if (screenState == 0) {

                    // Action 5 on screen 0 leaves the story menu: menuActive and inStoryMode are
                    // cleared and sceneNumber is set to 3.
                    if (menuActive) {

                        inputTicks = 0;
                        screenState = 0;
                        menuRowCount = 6;
                        cursorY = 0;
                        arrowShift = 0;
                        action = 0;

                        menuActive = false;

                        inStoryMode = false;

                        sceneNumber = 3;

                        needsSetup = 1;

                        return;

                    }

                } else if (screenState == 6) {

                    // If there is enough money to pay.
                    if (credits - newSetPrice >= 500) {

                        credits = credits - 500;

                        screenState = 0;
                        menuRowCount = 6;
                        cursorY = 0;
                        arrowShift = 0;
                        action = 0;

                        accelerationUpgrade = 2;

                        needsSetup = 1;

                        return;
                    }
                }

            } else if (action == 6) {

                // Action 6 leaves screen 6 without buying.
                if (screenState == 6) {

                    inputTicks = 0;
                    screenState = 0;
                    menuRowCount = 6;
                    cursorY = 0;
                    arrowShift = 0;
                    action = 0;
                        
                    needsSetup = 1;

                    return;
                }
            }

        } else if (seasonMode) {

            // Options are chosen step by step; each step adds its price to the total.
            if (screenState == 13 && inputTicks > inputDelay) {

                // Same selection steps, prices and step 4 options as the branch above.
                if (shopStep == 1) {
                    
                    if (shopOption == 1) {

                        newSetPrice = newSetPrice + 15000;
                    }

                    if (shopOption == 2) {

                        newSetPrice = newSetPrice + 10000;
                    }

                    if (shopOption == 3) {

                        newSetPrice = newSetPrice + 6000;
                    }

                    if (shopOption == 4) {

                        newSetPrice = newSetPrice + 20000;
                    }

                    if (shopOption == 5) {

                        newSetPrice = newSetPrice + 12000;
                    }

                    if (shopOption == 6) {

                        newSetPrice = newSetPrice + 13000;
                    }

                    if (shopOption == 7) {

                        newSetPrice = newSetPrice + 8000;
                    }

                    if (shopOption == 8) {

                        newSetPrice = newSetPrice + 13000;
                    }

                    if (shopOption == 9) {

                        newSetPrice = newSetPrice + 11000;
                    }

                    if (shopOption == 10) {

                        newSetPrice = newSetPrice + 5000;
                    }

                    this.chosenEngine = shopOption;

                    shopStep = 2;
                    needsSetup = 1;

                    shopOption = 1;
                    
                    return;
                }
                
                if (shopStep == 2) {
                    
                    if (shopOption == 1) {

                        newSetPrice = newSetPrice + 18000;
                    }

                    if (shopOption == 2) {

                        newSetPrice = newSetPrice + 12000;
                    }

                    if (shopOption == 3) {

                        newSetPrice = newSetPrice + 6000;
                    }

                    if (shopOption == 4) {

                        newSetPrice = newSetPrice + 14000;
                    }

                    if (shopOption == 5) {

                        newSetPrice = newSetPrice + 8000;
                    }

                    if (shopOption == 6) {

                        newSetPrice = newSetPrice + 2000;
                    }

                    if (shopOption == 7) {

                        newSetPrice = newSetPrice + 16000;
                    }

                    if (shopOption == 8) {

                        newSetPrice = newSetPrice + 1000;
                    }

                    if (shopOption == 9) {

                        newSetPrice = newSetPrice + 13000;
                    }

                    if (shopOption == 10) {

                        newSetPrice = newSetPrice + 17000;
                    }

                    if (shopOption == 11) {

                        newSetPrice = newSetPrice + 6000;
                    }

                    if (shopOption == 12) {

                        newSetPrice = newSetPrice + 9000;
                    }

                    this.chosenBody = shopOption;
                    
                    shopStep = 3;
                    needsSetup = 1;

                    shopOption = 1;
                    
                    return;
                }
                
                if (shopStep == 3) {
                    
                    if (shopOption == 1) {

                        newSetPrice = newSetPrice + 4000;
                    }

                    if (shopOption == 2) {

                        newSetPrice = newSetPrice + 5000;
                    }

                    if (shopOption == 3) {

                        newSetPrice = newSetPrice + 1000;
                    }

                    if (shopOption == 4) {

                        newSetPrice = newSetPrice + 2000;
                    }

                    if (shopOption == 5) {

                        newSetPrice = newSetPrice + 6000;
                    }

                    if (shopOption == 6) {

                        newSetPrice = newSetPrice + 3000;
                    }

                    if (shopOption == 7) {

                        newSetPrice = newSetPrice + 1000;
                    }
                    
                    shopStep = 4;
                    needsSetup = 1;

                    this.chosenWheels = shopOption;

                    shopOption = 1;
                    
                    menuRowCount = 0;

                    cursorY = this.panelHeight - 55;

                    arrowShift = 40;

                    action = 0;

                    needsSetup = 1;
                    
                    return;
                }
                
                // Pay, choose again, or cancel and restore the saved choices.
                if (shopStep == 4) {
                    
                    if (shopOption == 1) {

                        if (credits + ownedSetPrice >= newSetPrice) {

                            shopOption = 0;
                            shopStep = 0;
                            inputTicks = 0;

                            screenState = 0;
                            menuRowCount = 6;
                            cursorY = 0;
                            arrowShift = 0;
                            needsSetup = 1;

                            credits += ownedSetPrice;
                            ownedSetPrice = newSetPrice;
                            
                            credits -= ownedSetPrice;
                            
                            newSetPrice = 0;
                        }
                    }

                    if (shopOption == 2) {

                        shopOption = 1;
                        shopStep = 1;
                        newSetPrice = 0;
                    }

                    if (shopOption == 3) {

                        if (ownedSetPrice > 0) {

                            shopOption = 0;
                            shopStep = 0;
                            inputTicks = 0;
                            
                            menuActive = true;

                            inputTicks = 0;

                            screenState = 0;
                            menuRowCount = 6;
                            cursorY = 0;
                            arrowShift = 0;
                                                        
                            this.chosenEngine = this.savedEngine;                   
                            newSetPrice = 0;
                            this.chosenBody = this.savedBody;
                            this.chosenWheels = this.savedWheels;                      
                            needsSetup = 1;
                        }
                    }
                }
                
                return;
            }

            if (action == 0) {

                // In season mode, action 0 does nothing unless menuActive is set, and this includes the
                // screen 6 purchase.
                if (menuActive) {

                    if (screenState == 0) {

                        // Only chapter 2 with autoPlay off starts a run here. Season mode has no race
                        // limit or chapter advance.
                        if (chapter == 2 && !autoPlay) {
                            
                            if (ownedSetPrice == 0) {

                                // With no confirmed selection yet, go to screen 13 first.
                                // shopStep, shopOption and needsSetup are left as they are.
                                screenState = 13;
                                return;
                            }

                            carIndex = carCount + 1;

                            screenState = 8;
                            needsSetup = 1;

                            return;
                        }

                    } else if (screenState == 8) {

                        // Replaces the carIndex set on screen 0 with a random value from 0 to 19.
                        carIndex = random.nextInt(20);

                        screenState = 9;
                        action = 0;

                        needsSetup = 1;
                        return;

                    } else if (screenState == 9) {

                        screenState = 11;
                        action = 1;

                        action = 0;

                        chapterRaces = chapterRaces + 1;
                        needsSetup = 1;

                        return;

                    } else if (screenState == 5) {

                        screenState = 0;
                        menuRowCount = 6;
                        cursorY = 0;
                        arrowShift = 0;
                        action = 0;
                        needsSetup = 1;

                        return;

                    } else if (screenState == 6) {

                        // If there is enough money to pay.
                        if (credits - newSetPrice >= 500) {

                            credits = credits - 500;

                            speedUpgrade = 2;
                            needsSetup = 1;

                            screenState = 0;
                            menuRowCount = 6;
                            cursorY = 0;
                            arrowShift = 0;
                            action = 0;

                            return;
                        }

                    } else if (screenState == 4) {

                        inputTicks = 0;
                        screenState = 0;
                        menuRowCount = 6;
                        cursorY = 0;
                        arrowShift = 0;
                        action = 0;

                        needsSetup = 1;
                        return;
                    }

                }

            } else if (action == 1) {

                if (screenState == 6) {

                    
                    // If there is enough money to pay.
                    if (credits - newSetPrice >= 1000) {

                        credits = credits - 1000;

                        screenState = 0;
                        menuRowCount = 6;

                        needsSetup = 1;

                        cursorY = 0;
                        arrowShift = 0;
                        action = 0;

                        // No return here either, so with chapter or level above 1 the
                        // same call goes on into screen 13.
                        afterburnerUpgrade = 7;
                    }
                }

                // Grouped as (level > 1 and screen 0) or (chapter > 1 and screen 0).
                if (this.level > 1 && screenState == 0 || chapter > 1 && screenState == 0) {

                    this.savedEngine = this.chosenEngine;
                    this.savedBody = this.chosenBody;
                    this.savedWheels = this.chosenWheels;

                    shopOption = 1;

                    screenState = 13;

                    shopStep = 1;

                    needsSetup = 1;

                    return;

                }

            } else if (action == 2) {

                if (screenState == 0) {

                    inputTicks = 0;
                    screenState = 6;
                    menuRowCount = 7;
                    cursorY = 0;
                    arrowShift = 0;
                    action = 0;

                    needsSetup = 1;

                    return;

                } else if (screenState == 6) {

                    // If there is enough money to pay.
                    if (credits - newSetPrice >= 1500) {

                        credits = credits - 1500;

                        screenState = 0;
                        menuRowCount = 6;
                        cursorY = 0;
                        arrowShift = 0;
                        action = 0;

                        conditionUpgrade = 2;

                        needsSetup = 1;

                        return;
                    }
                }

            } else if (action == 3) {

                if (screenState == 6) {

                    // If there is enough money to pay.
                    if (credits - newSetPrice >= 2000) {

                        credits = credits - 2000;

                        screenState = 0;
                        menuRowCount = 6;
                        cursorY = 0;
                        arrowShift = 0;
                        action = 0;

                        speedUpgrade = 3;
                        accelerationUpgrade = 3;
                        conditionUpgrade = 1;

                        needsSetup = 1;
                    }
                }

                // Also reached right after the 2000 purchase above in the same call.
                if (screenState == 0) {

                    if (this.level < 2) {
                        
                        carIndex = 1;
                    } else {

                        carIndex = carCount + 1;
                    }

                    inputTicks = 0;
                    screenState = 4;
                    menuRowCount = 0;
                    cursorY = this.panelHeight - 55;
                    arrowShift = 40;
                    action = 0;

                    needsSetup = 1;

                    return;
                }

            } else if (action == 4) {

                if (menuActive) {
                    
                    if (screenState == 0) {

                        inputTicks = 0;
                        screenState = 5;
                        menuRowCount = 0;
                        cursorY = this.panelHeight - 55;
                        arrowShift = 40;
                        action = 0;

                        needsSetup = 1;

                        return;

                    } else if (screenState == 6) {

                        // If there is enough money to pay.
                        if (credits - newSetPrice >= 1500) {

                            credits = credits - 1500;

                            screenState = 0;
                            menuRowCount = 6;
                            cursorY = 0;
                            arrowShift = 0;
                            action = 0;

                            speedUpgrade = 2;
                            conditionUpgrade = 1;

                            needsSetup = 1;

                            return;
                        }
                    }

                }

            } else if (action == 5) {

                if (screenState == 0) {

                    if (menuActive) {

                        inputTicks = 0;
                        screenState = 0;
                        menuRowCount = 6;
                        cursorY = 0;
                        arrowShift = 0;
                        action = 0;

                        menuActive = false;

                        inStoryMode = false;

                        // Action 5 also leaves season mode, so the next call takes the other branch.
                        seasonMode = false;
                        sceneNumber = 3;

                        needsSetup = 1;

                        return;

                    }

                } else if (screenState == 6) {

                    // If there is enough money to pay.
                    if (credits - newSetPrice >= 500) {

                        credits = credits - 500;

                        screenState = 0;
                        menuRowCount = 6;
                        cursorY = 0;
                        arrowShift = 0;
                        action = 0;

                        accelerationUpgrade = 2;

                        needsSetup = 1;

                        return;
                    }
                }

            } else if (action == 6) {
                if (screenState == 6) {

                    inputTicks = 0;
                    screenState = 0;
                    menuRowCount = 6;
                    cursorY = 0;
                    arrowShift = 0;
                    action = 0;

                    needsSetup = 1;
                }
            }

        }   
    }
	
	// Applies the pending menu action to the current screen and stores changed settings
	private void handleTitleMenuSelect() {
		// One catch covers every record write. If opening or writing fails, the setting field has
		// already changed but the screen state has not.
		try {
			if (action == 0) {
				if (screenState == 0 && inputTicks > inputDelay) {
					inputTicks = 0;
					arrowShift = 0;
					screenState = 7;
					menuRowCount = 3;
					cursorY = 40;
					action = 0;
					needsSetup = 1;
				} else if (screenState == 2 && inputTicks > inputDelay) {
					musicEnabled = 1;

					startMusic();
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 1;
					recordBytes = String.valueOf(musicEnabled).getBytes();
					// setRecord only overwrites an existing record, so a missing record throws
					// InvalidRecordIDException, which the catch below takes. Records hold "0" or
					// "1" as text: 1 music, 2 flames, 3 viewMode, 4 longRaceEnabled, 5 raceInfoEnabled.
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();

					inputTicks = 0;
					screenState = 5;
					menuRowCount = 6;
					cursorY = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
				} else if (screenState == 15 && inputTicks > inputDelay) {
					flamesEnabled = 1;
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 2;
					recordBytes = String.valueOf(flamesEnabled).getBytes();
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();

					inputTicks = 0;
					screenState = 5;
					menuRowCount = 6;
					cursorY = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
				} else if (screenState == 3 && inputTicks > inputDelay) {
					raceInfoEnabled = 1;
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 5;
					recordBytes = String.valueOf(raceInfoEnabled).getBytes();
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();

					inputTicks = 0;
					screenState = 5;
					menuRowCount = 6;
					cursorY = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
				} else if (screenState == 6 && inputTicks > inputDelay) {
					longRaceEnabled = 1;
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 4;
					recordBytes = String.valueOf(longRaceEnabled).getBytes();
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();

					inputTicks = 0;
					screenState = 5;
					menuRowCount = 6;
					cursorY = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
				} else if (screenState == 4 && inputTicks > inputDelay) {
					viewMode = 1;
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 3;
					recordBytes = String.valueOf(viewMode).getBytes();
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();

					inputTicks = 0;
					screenState = 5;
					menuRowCount = 6;
					cursorY = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
				} else if (screenState == 5 && inputTicks > inputDelay) {
					inputTicks = 0;
					screenState = 2;
					menuRowCount = 3;
					cursorY = 40;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;

				} else if (screenState == 20) {
					chapter = 2;
					level = 2;
					credits = 13000;
					inStoryMode=true;
					menuActive=true;
					seasonMode=true;
					arcadeMode=0;
					screenState=0;
					menuRowCount = 6;
					cursorY = 0;
					inputTicks = 0;
					needsSetup = 1;
					shopOption=1;
					shopStep=1;
				} else if(screenState==7 && inputTicks> inputDelay) {
				
					inputTicks=0;
					screenState=8;
					menuRowCount=0;
					cursorY = (panelHeight-55);
					arrowShift=40;
					action = 0;
					needsSetup = 1;
					arcadeMode=0;	
				}
				// This is a plain if, not part of the chain above. A move from 7 to 8 resets
				// inputTicks to 0, and 0 > inputDelay is false, so the same call does not also step
				// from 8 to 9.
				if(screenState==8 && inputTicks> inputDelay) {
					// When carIndex equals carCount (21 at start), the screen steps back to 7
					// instead of advancing.
					if(carIndex==carCount) {
						inputTicks=0;
						screenState--;
						arrowShift=0;
						menuRowCount = 3;
						cursorY = 40;
						action = 0;
						needsSetup = 1;				
						return;
					}
			
					inputTicks=0;
					screenState=9;
					menuRowCount=0;
					cursorY = (panelHeight-55);
					arrowShift=40;
					action = 0;
					needsSetup = 1;		
					return;
				}
				
				if(screenState==9 && inputTicks> inputDelay) {
					needsSetup=1;
					// At carCount this steps back to 8 instead of leaving for screen 11.
					if(carIndex==carCount) {
						screenState--;
						inputTicks=0;
						needsSetup=1;
						return;
					}
					action = 0;
					inRace=false;
					needsSetup = 1;
			
					// The race loop clears the images itself, on the thread that draws them.
					System.gc();
					screenState=11;
					return;
				}
				
				// This resets the progress fields to their starting values (credits 1000, chosenEngine 5,
				// chosenWheels 3, chosenBody 2). Nothing is written to the record store here.
				if(screenState==12 && inputTicks>inputDelay) {
				
					for(int index=0; index<4; index++) {
						brandonState[index]=0;
						brentState[index]=0;
						hugoState[index]=0;
						theoState[index]=0;
						taurenceState[index]=0;			
					}
					chosenEngine=5;
					chosenWheels=3;
					chosenBody=2;
					credits=1000;
					wins=0;
					losses=0;
					level=1;
					chapterRaces=0;
					newSetPrice=0;
					needsSetup=1;
					screenState=13;
					inputTicks=0;
					menuRowCount=1;
					cursorY=220;
					arrowShift=0;
					action = 0;
					needsSetup=1;
					return;
				}
			} else if (action == 1 && inputTicks > inputDelay) {
				if (screenState == 20) {
					chapter = 2;
					level = 2;
					credits = 13000;
					inStoryMode=true;
					menuActive=true;
					seasonMode=true;
					arcadeMode=1;
					screenState = 0;
					menuRowCount = 6;
					cursorY = 0;
					action = 0;
					inputTicks = 0;
					needsSetup = 1;
					shopOption = 1;
					shopStep = 1;
					return;
				} else if (screenState == 5) {
					inputTicks = 0;
					screenState = 15;
					menuRowCount = 3;
					cursorY = 40;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
					return;
				} else if (screenState == 3 && inputTicks > inputDelay) {
					raceInfoEnabled = 0;
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 5;
					recordBytes = String.valueOf(raceInfoEnabled).getBytes();
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();
					inputTicks = 0;
					screenState = 5;
					menuRowCount = 6;
					cursorY = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
					return;
				} else if (screenState == 2) {
					musicEnabled = 0;
					// A MediaException from stop is only printed, so the setting is still stored.
					try {
						music.stop();
					} catch (MediaException n) {
						n.printStackTrace();
					}
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 1;
					recordBytes = String.valueOf(musicEnabled).getBytes();
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();
					inputTicks = 0;
					screenState = 5;
					menuRowCount = 6;
					cursorY = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
					return;
				} else if (screenState == 15) {
					flamesEnabled = 0;
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 2;
					recordBytes = String.valueOf(flamesEnabled).getBytes();
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();
					inputTicks = 0;
					screenState = 5;
					menuRowCount = 6;
					cursorY = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
					return;
				} else if (screenState == 6) {
					longRaceEnabled = 0;
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 4;
					recordBytes = String.valueOf(longRaceEnabled).getBytes();
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();
					inputTicks = 0;
					screenState = 5;
					menuRowCount = 6;
					cursorY = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
					return;
				}
				 else if (screenState == 7 && inputTicks> inputDelay) {
					
					inputTicks=0;
					screenState=8;
					menuRowCount=0;
					cursorY = (panelHeight-55);
					arrowShift=40;
					action = 0;
					needsSetup = 1;
					arcadeMode=1;	
					return;
				}			
				else if (screenState == 0) {
					inputTicks = 0;
					screenState = 12;
					menuRowCount = 3;
					cursorY = 40;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
					return;
				} else if (screenState == 4 && inputTicks > inputDelay) {
					viewMode = 0;
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 3;
					recordBytes = String.valueOf(viewMode).getBytes();
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();
					inputTicks = 0;
					screenState = 5;
					menuRowCount = 6;
					cursorY = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
					return;
				} else if (screenState == 12 && inputTicks > inputDelay) {
					inputTicks = 0;
					screenState = 0;
					menuRowCount = 6;
					cursorY = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
					continueStory();
					return;
				}
			} else if (action == 2 && inputTicks > inputDelay) {
				if (screenState == 0) {
					inputTicks = 0;
					arrowShift =0;
					 screenState = 20;
					 menuRowCount = 3;
					 cursorY = 40;
					 action = 0;
					 needsSetup = 1;
				} else {
					if (screenState == 7 || screenState == 20) {
					
						inputTicks = 0;
						screenState = 0;
						menuRowCount = 6;
						cursorY = 0;
						action = 0;
						arrowShift = 0;
						needsSetup = 1;
						
						return;
					} else if (screenState == 2 || screenState == 3
							|| screenState == 6 ||screenState==15) {
						inputTicks = 0;
						screenState = 5;
						menuRowCount = 6;
						cursorY = 0;
						arrowShift = 0;
						action = 0;
						needsSetup = 1;
						
						return;
					} else if (screenState == 4){
						inputTicks = 0;
						screenState = 5;
						menuRowCount = 6;
						cursorY = 0;
						arrowShift = 0;
						action = 0;
						needsSetup = 1;
					
						return;
					}
					  else if (screenState == 5){
							inputTicks = 0;
							screenState = 4;
							menuRowCount = 3;
							cursorY = 40;
							arrowShift = 0;
							action = 0;
							needsSetup = 1;
						
							return;
						}
					 else if (screenState == 12) {
							inputTicks = 0;
							screenState = 0;
							menuRowCount = 6;
							cursorY = 0;
							arrowShift = 0;
							action = 0;
							needsSetup = 1;
						
							return;
						}
				}
			}
			
			else if (action == 4 && inputTicks > inputDelay) {
				if(screenState==0) {
				
					 inputTicks = 0;
					 screenState=5;
					 menuRowCount = 6;
					 cursorY = 0;
					 arrowShift = 0;
					 action = 0;
					 needsSetup = 1;
				
					return;
				}
				else if (screenState == 5 && inputTicks > inputDelay) {
					inputTicks = 0;
					screenState = 3;
					menuRowCount = 3;
					cursorY = 40;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
				
					return;
				}
			} else if (action == 5 && inputTicks > inputDelay) {
				if (screenState == 5 && inputTicks > inputDelay) {
					inputTicks = 0;
					arrowShift = 0;
					screenState = 0;
					menuRowCount = 6;
					cursorY = 0;
					action = 0;
					needsSetup = 1;
					
					return;
				} else if (screenState == 0 && inputTicks > inputDelay) {
					// A failed stop is only printed, so the exit flags are still set.
					try {
					music.stop();
					}
					catch(MediaException n) {
						n.printStackTrace();
					}
					running = false;
					inRace = false;
					needsSetup = 1;
					canExit = true;
					return;
				}
			} else if (action == 3 && inputTicks > inputDelay) {
				// There is no return here. The screen is now 6, so the screen 0 check below does
				// not also fire.
				if (screenState == 5 && inputTicks > inputDelay) {
					inputTicks = 0;
					arrowShift = 0;
					screenState = 6;
					menuRowCount = 3;
					cursorY = 40;
					action = 0;
					needsSetup = 1;
					
				}
				// From screen 0, only screenState and needsSetup change.
				if (screenState == 0) {
					screenState=22;
					needsSetup=1;
				}
			}
		} catch (RecordStoreException n) {
			n.printStackTrace();
		}
	}

	private TiledLayer createTileLayer(Image tileImage, int tileWidth,
			int tileHeight,  int transparencyThresh,
			int tilesPerImage, int columns, int rows, int startTile)
			throws Exception {
		tileLayer = new TiledLayer(columns, rows, tileImage, tileWidth,
				tileHeight);
		// This fills every cell except row 0 and column 0, which stay empty (tile 0). With 10
		// columns and 8 rows, columns 1 to 9 and rows 1 to 7 get startTile. The new layer also
		// replaces the tileLayer field.
		tileLayer.fillCells(1, 1, columns - 1, rows - 1, startTile);
		return tileLayer;
	}

	private void runRaceFrame(Graphics g) {

		// animSubFrame alternates between 0 and 1, and animFrame advances on every second call,
		// cycling 0 to 3. One full sprite cycle takes 8 calls.
		pauseKeyTicks++;
		animSubFrame++;
		if (animSubFrame > 1) {
			animSubFrame = 0;
			animFrame++;
		}
		if (animFrame > 3) {
			animFrame = 0;
		}
		// playerWheelFrame cycles 1 to 5 while P1 speed is positive, and rivalWheelFrame below does the
		// same while opponentSpeed is positive.
		if (playerSpeed > 0) {
			if (playerWheelFrame < 5) {
				playerWheelFrame++;
			} else {
				playerWheelFrame = 1;
			}
		}
		if (opponentSpeed > 0) {
			if (rivalWheelFrame < 5) {
				rivalWheelFrame++;
			} else {
				rivalWheelFrame = 1;
			}
		
		}
		
	
		if (canIncrease) {
	
			
			
			if (pauseMenuOpen == 0) {
				if (opponentSpeed <= opponentMaxSpeed) {
					// Because of integer division, opponentAcceleration 5 adds 2 per frame and opponentAcceleration 1
					// adds nothing, until opponentSpeed passes opponentMaxSpeed.
					opponentSpeed += opponentAcceleration / 2;	
				}
			}
			
			
			if(pauseMenuOpen==0) {
				// p2DistanceToFinish is the value shown as P2 DTF. P2 spends one opponentAfterburnerRate boost of
				// opponentAfterburner on a 1-in-100 chance, or whenever its distance to finish exceeds
				// P1's by more than 1500. The cap is opponentMaxSpeed + 5*opponentCondition.
				if(opponentSpeed<opponentMaxSpeed+5*opponentCondition&&(random.nextInt(100)==1||p2DistanceToFinish-p1DistanceToFinish>1500)
					) {
					if(opponentSpeed<opponentMaxSpeed+5*opponentCondition&&opponentAfterburnerRate>0) {
						opponentSpeed+=opponentAfterburner;
						opponentAfterburnerRate--;
					}
				}
			}
			//simulate boost and stall
			if(arcadeMode==1 && pauseMenuOpen==0 && p2DistanceToFinish-p1DistanceToFinish>1000) {
				if(random.nextInt(40)==1) {
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
					opponentSpeed+=30;
					g.setColor(255, 255, 255);
				if(raceInfoEnabled==1) {	
					inputTicks=0;
					// inputTicks doubles as the loop counter, so after a message it is left at 30,
					// which is above inputDelay for the next menu step. All 30 draws land on the
					// same spot within one frame.
					while(inputTicks<30) {
						g.drawString("BOOST!!!",offsetX+panelWidth/2+10,offsetY+40,Graphics.TOP|Graphics.LEFT);
						inputTicks++;
					}
				}
					}
				if(p2DistanceToFinish-p1DistanceToFinish>2000) {
					if(random.nextInt(80)==1) {
						playerSpeed=0;
						g.setColor(255, 255, 255);
						g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
						if(raceInfoEnabled==1) {	
							inputTicks=0;
							while(inputTicks<30) {
								g.drawString("STALL!!!",offsetX+10,offsetY+40,Graphics.TOP|Graphics.LEFT);
								inputTicks++;
						
							}
						}
					}
					
				}
			}
			if(arcadeMode==1 && pauseMenuOpen==0 && p1DistanceToFinish-p2DistanceToFinish>1000) {
				if(random.nextInt(40)==1 ) {
					playerSpeed+=30;
			
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			
					g.setColor(255, 255, 255);
					if(raceInfoEnabled==1) {
						inputTicks=0;
						while(inputTicks<30) {
							g.drawString("BOOST!!!",offsetX+10,offsetY+40,Graphics.TOP|Graphics.LEFT);
							inputTicks++;
						}
							
						
					}
		
			
				}
				if(p1DistanceToFinish-p2DistanceToFinish>2000) {
					if(random.nextInt(80)==1) {
						opponentSpeed=0;
						g.setColor(255, 255, 255);
						g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
						if(raceInfoEnabled==1) {
							inputTicks=0;
							while(inputTicks<30) {
								g.drawString("STALL!!!",offsetX+panelWidth/2+10,offsetY+40,Graphics.TOP|Graphics.LEFT);
								inputTicks++;
							
							}
						}
						
					}
				}
			}  	
			if (pauseMenuOpen == 0) {	
				// Once P2 is under 5000 from the finish, it spends a remaining opponentAfterburnerRate boost
				// every frame until it reaches the cap.
				if (p2DistanceToFinish <5000) {
					if (opponentSpeed < opponentMaxSpeed + 5 * opponentCondition) {
						if (opponentAfterburnerRate >= 1) {
							opponentSpeed += opponentAfterburner;
							opponentAfterburnerRate--;
						}
					}
				}
			}
		}
		if (pauseMenuOpen == 0) {
			if (opponentSpeed > opponentMaxSpeed + 5) {
				// Visibility changes only while opponentSpeed is above opponentMaxSpeed + 5. Below that, the
				// sprites keep their last state.
				if(flamesEnabled==1) {
				blueSprites[0].setVisible(true);
				blueSprites[1].setVisible(true);
				blueSprites[2].setVisible(true);
				blueSprites[3].setVisible(true);
				blueFlameSprites[0].setVisible(true);		
				blueFlameSprites[1].setVisible(true);
			}
				else {
					blueSprites[0].setVisible(false);
					blueSprites[1].setVisible(false);
					blueSprites[2].setVisible(false);
					blueSprites[3].setVisible(false);
					blueFlameSprites[0].setVisible(false);		
					blueFlameSprites[1].setVisible(false);
				}
			

				if (random.nextInt(250) == 1 && opponentSpeed < opponentMaxSpeed + 5 * opponentCondition) {
					if (opponentAfterburnerRate > 0) {
						opponentSpeed += opponentAfterburner;
						opponentAfterburnerRate--;
					} else if (opponentSpeed > opponentMaxSpeed + 5 * opponentCondition) {
						opponentSpeed -= 12;
						opponentSpeed += opponentCondition;
					
					}
				}
				// Positions move only on frames where animSubFrame is 0, one sprite of the four
				// per step, placed relative to rivalX.
				if (animSubFrame == 0) {
					if (animFrame == 0) {
						blueSprites[0].setPosition((rivalX + 30), rivalY);
						blueFlameSprites[0].setPosition((rivalX + 27), rivalY);
					} else if (animFrame == 1) {
						blueSprites[1].setPosition((rivalX + 35), rivalY);
						blueFlameSprites[1].setPosition((rivalX + 29), rivalY);
					} else if (animFrame == 2) {
						blueSprites[2].setPosition((rivalX + 30), rivalY);
						blueFlameSprites[0].setPosition((rivalX + 31), rivalY);
					} else if (animFrame == 3) {	
						blueSprites[3].setPosition((rivalX + 35), rivalY);
						blueFlameSprites[1].setPosition((rivalX + 33), rivalY);
					}
				}
			}
		}
		if (pauseMenuOpen == 0) {
			if (playerSpeed > playerMaxSpeed+5) {
				if(flamesEnabled==1) {
				redSprites[0].setVisible(true);
				redSprites[1].setVisible(true);
				redSprites[2].setVisible(true);
				redSprites[3].setVisible(true);
				redFlameSprites[0].setVisible(true);
				redFlameSprites[1].setVisible(true);
			}
				else {
					redSprites[0].setVisible(false);
					redSprites[1].setVisible(false);
					redSprites[2].setVisible(false);
					redSprites[3].setVisible(false);
					redFlameSprites[0].setVisible(false);
					redFlameSprites[1].setVisible(false);
				}
				if (animSubFrame == 0) {
					if (animFrame == 0) {
						redSprites[0].setPosition((carX+20), carY);
						redFlameSprites[0].setPosition((carX+27), carY);
					} else if (animFrame == 1) {
						redSprites[1].setPosition((carX+ 25), carY);
						redFlameSprites[1].setPosition((carX+29), carY);
					} else if (animFrame == 2) {
						redSprites[2].setPosition((carX+ 30), carY);
						redFlameSprites[0].setPosition((carX+31), carY);
					} else if (animFrame == 3) {
						redSprites[3].setPosition((carX+ 35), carY);
						redFlameSprites[1].setPosition((carX+33), carY);
					}
				}
			}
		}
		if (pauseMenuOpen == 0) {
			if (playerSpeed > 1) {
				// nextInt throws IllegalArgumentException for a bound of zero or less, so
				// playerCondition must be at least 1 whenever P1 speed is above 1, and it starts at
				// 0. With playerCondition 2, each frame has a 1 in 200 chance of losing playerAcceleration.
				if (random.nextInt(100 * playerCondition) == 1) {
					playerSpeed -= playerAcceleration;
				}
			
				}
			}
			if (pauseMenuOpen == 0) {
				if (opponentSpeed > 1) {
					// The same bound rule holds for opponentCondition, which starts at 0 and must be
					// positive while opponentSpeed is above 1.
					if (random.nextInt(100 * opponentCondition) == 1) {
					
						opponentSpeed -= opponentAcceleration;
					}
			
				}
			}
			// playerOverLimitTicks must pass 5, so every 6th frame above playerMaxSpeed, P1 speed changes by
			// playerCondition - 7. With playerCondition 3, that is -4.
			if (pauseMenuOpen == 0) {
				if (playerSpeed > playerMaxSpeed) {
					playerOverLimitTicks++;
					if (playerOverLimitTicks > 5) {
						playerSpeed -= 7;
						playerSpeed += playerCondition;
						playerOverLimitTicks = 0;
					}
				}
				// The same 6-frame rule applies to P2 with opponentCondition, and each such step also
				// increments boostRecharge.
				if (pauseMenuOpen == 0) {
					if (opponentSpeed > opponentMaxSpeed) {
						opponentOverLimitTicks++;
						if (opponentOverLimitTicks > 5) {
							opponentSpeed -= 7;
							opponentSpeed += opponentCondition;
							opponentOverLimitTicks = 0;
							boostRecharge++;
						
						}
					}
				}
			}
			// Positions advance by the current speeds. The distance-to-finish fields are not
			// changed here.
			if (pauseMenuOpen == 0) {
				carX += playerSpeed;
				sceneX = carX;
				rivalX += opponentSpeed;
			}
		
		
		drawStatus(g," ");

		g.setColor(255, 64, 64);
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));

		if(raceInfoEnabled==1) {
		g.drawString("P1 DTF: " + p1DistanceToFinish, offsetX + 10, offsetY + 10,Graphics.TOP|Graphics.LEFT);
		g.drawString("P1 Speed: " + playerSpeed,
				offsetX + 10, offsetY + 20, Graphics.TOP|Graphics.LEFT);
		// setColor rejects any component outside 0 to 255 with IllegalArgumentException, so the
		// colour takes P1 speed within 0 to 154 (100 + 2*77 = 254): a random slowdown can push it
		// below 0, and afterburner and Arcade boosts can carry it past 154.
		int p1Speed = Math.max(0, Math.min(playerSpeed, 154));
		g.setColor(100+(p1Speed-p1Speed/2)*2, 0+p1Speed/2, 0+p1Speed/2);
		g.fillRect(offsetX+10, offsetY+30,10+playerSpeed/2,5);
	
		g.setColor(255,128,128);
		// A positive difference means P1 is farther from the finish than P2. A tie shows the "<-"
		// arrow.
		if(p1DistanceToFinish-p2DistanceToFinish>0) {
				g.drawString("DTO: " + (p1DistanceToFinish-p2DistanceToFinish)+" ->",
			offsetX+panelWidth/2, offsetY+(panelHeight/2)+(panelHeight/6),Graphics.TOP|Graphics.HCENTER);
		} else {
			g.drawString("DTO: " + (p1DistanceToFinish-p2DistanceToFinish)+" <-",
					offsetX+panelWidth/2, offsetY+(panelHeight/2)+(panelHeight/6),Graphics.TOP|Graphics.HCENTER);
		}
		g.setColor(64, 64, 255);
		g.drawString("P2 DTF: " + p2DistanceToFinish, offsetX + panelWidth/2+10, offsetY + 10,Graphics.TOP|Graphics.LEFT);
		g.drawString("P2 Speed: " + opponentSpeed,
				offsetX + panelWidth/2+10, offsetY + 20, Graphics.TOP|Graphics.LEFT);

		// The same range rule applies to P2 speed.
		int p2Speed = Math.max(0, Math.min(opponentSpeed, 154));
		g.setColor(0+p2Speed/2, 0+p2Speed/2, 100+(p2Speed-p2Speed/2)*2);
		g.fillRect(offsetX+panelWidth/2+10, offsetY+30,10+opponentSpeed/2,5);
	
		}	
		// The continue menu is drawn last, over the HUD, while endTicks is below 1.
		if(endTicks<1) {
			drawContinueMenu(g);
		}
		
	}

	/**
	 * Draws only while pauseMenuOpen is 1. Both images are reloaded from resources on every call,
	 * and the thread sleeps one cycle per draw. If either load fails, nothing is painted that
	 * frame.
	 */
	private void drawContinueMenu(Graphics g)
	{
		if(pauseMenuOpen == 1)
		{			
			try 
			{
				continueImage = Image.createImage("/MVSR/sprites/continue.png"); 
				exitImage = Image.createImage("/MVSR/sprites/exit.png"); 					
				
				try 
				{
					Thread.sleep(frameDelay);
				} 
				catch (InterruptedException e2) 
				{ 
					e2.printStackTrace();
				}
				
				// Selector next to the highlighted option
				leftArrowSprite.setPosition(panelWidth/8+offsetX, (40+24*pauseMenuChoice)+offsetY); 
				// pauseMenuChoice 1 places the selector at y 64 and 2 at y 88 (plus offsetY), beside
				// the options centred at 80 and 100.
				leftArrowSprite.paint(g);
				g.drawImage(continueImage,(panelWidth/2)+offsetX,(80)+offsetY,Graphics.HCENTER|Graphics.VCENTER);
				g.drawImage(exitImage,(panelWidth/2)+offsetX,(100)+offsetY,Graphics.HCENTER|Graphics.VCENTER);
			} 
			catch (IOException e) 
			{ 
				e.printStackTrace(); 
			}
		}
	}
		
	private void resetRace()
	{
		startMusic();
		canIncrease = false;
		inRace = false;
		
		// Take the race layers out of the layer manager before the images and sprites are released
		// below.
		layerManager.remove(rivalLeftWheelSprite);
		layerManager.remove(rivalRightWheelSprite);
		layerManager.remove(opponentBodySprite);
		layerManager.remove(currentLeftWheelSprite);
		layerManager.remove(currentRightWheelSprite);
		layerManager.remove(playerBodySprite);
		layerManager.remove(backdropLayer);
		try 
		{
			Thread.sleep(frameDelay);
		} 
		catch (InterruptedException e2) 
		{
		}
		// Bought upgrades last one race only. applyPlayerCarStats adds them to the base stats, so
		// they must be zero before the next car is set up.
		conditionUpgrade = 0;
		accelerationUpgrade = 0;
		afterburnerUpgrade = 0;
		speedUpgrade = 0;
		
		// Count the result of the race that just ended
		if(p1DistanceToFinish < 1)
		{
			// Wins and credits count only during an attempt, and each win adds 1500 credits.
			if(inStoryMode)
			{
				wins++;
				credits += 1500;
			}
		}
		else if(p2DistanceToFinish < 1 && inStoryMode)
		{
			losses++;
		}
		// A race left with both cars short of the finish counts as a loss whether or not an
		// attempt is active.
		if(p1DistanceToFinish > 1 && p2DistanceToFinish > 1)
		{
			losses++;
		}

		endTicks = 0;
		carX = 0;
		carY = 16;
		sceneX = carX;
		rivalX = 0;
		rivalY = 32;
		// Only difficulties 0 and 1 set the distances. Any other value leaves them as they were.
		if (longRaceEnabled == 1) 
		{
			p1DistanceToFinish = 18500;
			p2DistanceToFinish = 18500;
		}
		
		if(longRaceEnabled == 0) 
		{
			p1DistanceToFinish = 15000;
			p2DistanceToFinish = 15000;
		}
		
		playerSpeed = 0;
		opponentSpeed = 0;
		playerOverLimitTicks = 0;
		opponentOverLimitTicks = 0;
		countdownTicks = 0;
		countdownUnit = 20;
		clearImages();
		hideSprites();
		inputTicks = 0;
		arrowShift = 0;
		screenState = 0;
		menuRowCount = 6;
		cursorY = 0;
		action = 0;
		pauseMenuOpen = 0;
		needsSetup = 1;
		try 
		{
			Thread.sleep(frameDelay);
		} 
		catch (InterruptedException e2) 
		{ 	
		}		
	}
		
	private void drawPlayerStats(Graphics g)
	{
		g.drawString("Choose Your Car!",(panelWidth/2)+offsetX,offsetY+40-4,Graphics.HCENTER|Graphics.TOP);  
        // The small font is set after the title, so the title uses whichever font was active
        // before.
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));        
        g.setColor(255,0,0); 
        // Bar widths scale each stat. Speed 20 gives 20*6-10 = 110 px, acceleration 3 gives 86,
        // afterburner 21 at rate 3 gives 53 and condition 4 gives 54. A negative width draws
        // nothing.
        g.fillRect(0+(panelWidth/4)+offsetX,offsetY+55,(playerMaxSpeed*6)-10,10); 
        g.fillRect(0+(panelWidth/4)+offsetX,offsetY+70,(playerAcceleration*32)-10,10);
        g.fillRect(0+(panelWidth/4)+offsetX,offsetY+85,(playerAfterburner*playerAfterburnerRate)-10,10);
        g.fillRect(0+(panelWidth/4)+offsetX,offsetY+100,(playerCondition*16)-10,10);
        g.setColor(255,255,255);
        g.drawString("Speed",(panelWidth/2)+offsetX,offsetY+55,Graphics.HCENTER|Graphics.TOP); 
        g.drawString("Acceleration",(panelWidth/2)+offsetX,offsetY+70,Graphics.HCENTER|Graphics.TOP); 
        g.drawString("Afterburners",(panelWidth/2)+offsetX,offsetY+85,Graphics.HCENTER|Graphics.TOP); 
        g.drawString("Condition",(panelWidth/2)+offsetX,offsetY+100,Graphics.HCENTER|Graphics.TOP); 
	}
	
	private void drawOpponentStats(Graphics g)
	{
		g.drawString("Choose Opponent's Car!",(panelWidth/2)+offsetX,offsetY+40-4,Graphics.HCENTER|Graphics.TOP);  
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));        
        g.setColor(0,0,255); 
        // Same scale as the player bars, drawn in blue.
        g.fillRect(0+(panelWidth/4)+offsetX,offsetY+55,(opponentMaxSpeed*6)-10,10); 
        g.fillRect(0+(panelWidth/4)+offsetX,offsetY+70,(opponentAcceleration*32)-10,10);
        g.fillRect(0+(panelWidth/4)+offsetX,offsetY+85,(opponentAfterburner*opponentAfterburnerRate)-10,10);
        g.fillRect(0+(panelWidth/4)+offsetX,offsetY+100,(opponentCondition*16)-10,10);
        g.setColor(255,255,255);
        g.drawString("Speed",(panelWidth/2)+offsetX,offsetY+55,Graphics.HCENTER|Graphics.TOP); 
        g.drawString("Acceleration",(panelWidth/2)+offsetX,offsetY+70,Graphics.HCENTER|Graphics.TOP); 
        g.drawString("Afterburners",(panelWidth/2)+offsetX,offsetY+85,Graphics.HCENTER|Graphics.TOP); 
        g.drawString("Condition",(panelWidth/2)+offsetX,offsetY+100,Graphics.HCENTER|Graphics.TOP); 
	}
	
	/**
	 * Rebuilds the player's five stats from playerEngine, then applies the playerWheelSet and
	 * playerBodyType modifiers on top. A playerEngine outside 1 to 10 keeps the previous base values
	 * and adds the modifiers to them.
	 */
	private void applyPlayerCarStats()
	{
		// Base stats of the chosen car plus bought upgrades
		if(playerEngine == 1)
		{
			playerMaxSpeed = 20+speedUpgrade;
			playerAcceleration = 3+accelerationUpgrade;
			playerAfterburner = 21+afterburnerUpgrade;
			playerAfterburnerRate = 3;
			playerCondition = 4+conditionUpgrade;
		}
		else if(playerEngine == 2)
		{
			playerMaxSpeed = 18+speedUpgrade;
			playerAcceleration = 2+accelerationUpgrade;
			// This car's afterburner ignores afterburnerUpgrade. Likewise condition on cars 4, 6
			// and 8 and afterburner on car 7 take no upgrade.
			playerAfterburner = 28;
			playerAfterburnerRate = 2;
			playerCondition = 4+conditionUpgrade;
		}
		else if(playerEngine == 3)
		{
			playerMaxSpeed = 18+speedUpgrade;
			playerAcceleration = 2+accelerationUpgrade;
			playerAfterburner = 28+afterburnerUpgrade;
			playerAfterburnerRate = 2;
			playerCondition = 3+conditionUpgrade;
		}
		else if(playerEngine == 4)
		{
			playerMaxSpeed = 21+speedUpgrade;
			playerAcceleration = 2+accelerationUpgrade;
			playerAfterburner = 32+afterburnerUpgrade;
			playerAfterburnerRate = 3;
			playerCondition = 5;
		}
		else if(playerEngine == 5)
		{
			playerMaxSpeed = 24+speedUpgrade;
			playerAcceleration = 3+accelerationUpgrade;
			playerAfterburner = 72+afterburnerUpgrade;
			playerAfterburnerRate = 1;
			playerCondition = 3+conditionUpgrade;
		}
		else if(playerEngine == 6)
		{
			playerMaxSpeed = 20+speedUpgrade;
			playerAcceleration = 1+accelerationUpgrade;
			playerAfterburner = 44+afterburnerUpgrade;
			playerAfterburnerRate = 2;
			playerCondition = 4;
		}
		else if(playerEngine == 7)
		{	
			playerMaxSpeed = 20+speedUpgrade;
			playerAcceleration = 2+accelerationUpgrade;
			playerAfterburner = 36;
			playerAfterburnerRate = 2;
			playerCondition = 3+conditionUpgrade;
		}
		else if(playerEngine == 8)
		{
			playerMaxSpeed = 18+speedUpgrade;
			playerAcceleration = 1+accelerationUpgrade;
			playerAfterburner = 45+afterburnerUpgrade;
			playerAfterburnerRate = 2;
			playerCondition = 4;
		}
		else if(playerEngine == 9)
		{
			playerMaxSpeed = 17+speedUpgrade;
			playerAcceleration = 1+accelerationUpgrade;
			playerAfterburner = 78+afterburnerUpgrade;
			playerAfterburnerRate = 1;
			playerCondition = 4+conditionUpgrade;
		}
		else if(playerEngine == 10)
		{
			playerMaxSpeed = 19+speedUpgrade;
			playerAcceleration = 2+accelerationUpgrade;
			playerAfterburner = 50+afterburnerUpgrade;
			playerAfterburnerRate = 2;
			playerCondition = 2+conditionUpgrade;
		}
		
		// Wheel modifiers stack on the base stats, and values not listed, including 0, change
		// nothing. Example: car 1 with wheel set 1 and wheel state 4 gives speed 22, afterburner
		// 19, acceleration 5 and condition 4.
		if (playerWheelSet == 2)
		{
			playerMaxSpeed++;
		}
		else if (playerWheelSet == 3)
		{
			playerAcceleration++;
			playerMaxSpeed-=2;
		}
		else if (playerWheelSet == 4)
		{
			playerAcceleration++;
		}
		else if (playerWheelSet == 5)
		{
			playerAfterburner+=4;
		}
		else if (playerWheelSet == 6)
		{
			playerMaxSpeed++;
			playerAfterburner-=4;
		}
		else if (playerWheelSet == 7)
		{
			playerAcceleration++;
			playerAfterburner-=2;
		}
		else if (playerWheelSet == 1)
		{
			playerMaxSpeed+=2;
			playerAfterburner-=2;
		}		
		
		if (playerBodyType == 1)	
		{		
			playerAfterburner++;
		}
		else if (playerBodyType == 2)
		{			
			playerMaxSpeed--;
		}
		else if (playerBodyType == 3)
		{			
			playerAfterburner--;
			playerAcceleration++;
		}
		else if (playerBodyType == 4)
		{			
			playerAcceleration+=2;
		}
		else if (playerBodyType == 5)
		{			
			playerMaxSpeed++;
			playerAfterburner-=2;
		}
		else if (playerBodyType == 7)
		{			
			playerAfterburner+=2;
			playerMaxSpeed--;
		}
		else if (playerBodyType == 9)
		{			
			playerMaxSpeed--;
			playerAfterburner+=2;
			playerAcceleration--;
		}
		else if (playerBodyType == 10)
		{			
			playerAcceleration++;
			playerAfterburner-=2;
		}
		else if (playerBodyType == 11)
		{			
			playerAcceleration++;
		}
		else if (playerBodyType == 12)
		{				
			playerMaxSpeed++;
		}
	}
	
	/**
	 * Same structure as the player's table but without upgrades. Some base numbers differ from the
	 * player's (cars 2, 6, 8 and 9), and wheel state 9 leaves acceleration unchanged here.
	 */
	private void applyOpponentCarStats()
	{
		if(opponentEngine == 1)
		{
			opponentMaxSpeed = 20;
			opponentAcceleration = 3;
			opponentAfterburner = 21;
			opponentAfterburnerRate = 3;
			opponentCondition = 4;
		}
		else if(opponentEngine == 2)
		{
			opponentMaxSpeed = 19;
			opponentAcceleration = 2;
			opponentAfterburner = 30;
			opponentAfterburnerRate = 2;
			opponentCondition = 4;
		}
		else if(opponentEngine == 3)
		{
			opponentMaxSpeed = 18;
			opponentAcceleration = 2;
			opponentAfterburner = 28;
			opponentAfterburnerRate = 2;
			opponentCondition = 3;
		}
		else if(opponentEngine == 4)
		{
			opponentMaxSpeed = 21;
			opponentAcceleration = 2;
			opponentAfterburner = 32;
			opponentAfterburnerRate = 3;
			opponentCondition = 5;
		}
		else if(opponentEngine == 5)
		{
			opponentMaxSpeed = 24;
			opponentAcceleration = 3;
			opponentAfterburner = 72;
			opponentAfterburnerRate = 1;
			opponentCondition = 3;
		}
		else if(opponentEngine == 6)
		{
			opponentMaxSpeed = 20;
			opponentAcceleration = 2;
			opponentAfterburner = 44;
			opponentAfterburnerRate = 2;
			opponentCondition = 4;
		}
		else if(opponentEngine == 7)
		{
			opponentMaxSpeed = 20;
			opponentAcceleration = 2;
			opponentAfterburner = 36;
			opponentAfterburnerRate = 2;
			opponentCondition = 3;
		}
		else if(opponentEngine == 8)
		{
			opponentMaxSpeed = 18;
			opponentAcceleration = 2;
			opponentAfterburner = 45;
			opponentAfterburnerRate = 2;
			opponentCondition = 4;
		}
		else if(opponentEngine == 9)
		{
			opponentMaxSpeed = 17;
			opponentAcceleration = 2;
			opponentAfterburner = 78;
			opponentAfterburnerRate = 1;
			opponentCondition = 4;
		}
		else if(opponentEngine == 10)
		{
			opponentMaxSpeed = 19;
			opponentAcceleration = 2;
			opponentAfterburner = 50;
			opponentAfterburnerRate = 2;
			opponentCondition = 2;
		}
		
		if (opponentWheelSet == 2)
		{
			opponentMaxSpeed++;
		}
		else if (opponentWheelSet == 3)
		{
			opponentAcceleration++;
			opponentMaxSpeed-=2;
		}
		else if (opponentWheelSet == 4)
		{
			opponentAcceleration++;
		}
		else if (opponentWheelSet == 5)
		{
			opponentAfterburner+=4;
		}
		else if (opponentWheelSet == 6)
		{
			opponentMaxSpeed++;
			opponentAfterburner-=4;
		}
		else if (opponentWheelSet == 7)
		{
			opponentAcceleration++;
			opponentAfterburner-=2;
		}
		else if (opponentWheelSet == 1)
		{
			opponentMaxSpeed+=2;
			opponentAfterburner-=2;
		}
		
		if (opponentBodyType == 1)	
		{		
			opponentAfterburner++;
		}
		else if (opponentBodyType == 2)
		{			
			opponentMaxSpeed--;
		}
		else if (opponentBodyType == 3)
		{			
			opponentAfterburner--;
			opponentAcceleration++;
		}
		else if (opponentBodyType == 4)
		{			
			opponentAcceleration+=2;
		}
		else if (opponentBodyType == 5)
		{			
			opponentMaxSpeed++;
			opponentAfterburner-=2;
		}
		else if (opponentBodyType == 7)
		{			
			opponentAfterburner+=2;
			opponentMaxSpeed--;
		}
		else if (opponentBodyType == 9)
		{			
			opponentMaxSpeed--;
			opponentAfterburner+=2;
		}
		else if (opponentBodyType == 10)
		{			
			opponentAcceleration++;
			opponentAfterburner-=2;
		}
		else if (opponentBodyType == 11)
		{			
			opponentAcceleration++;
		}
		else if (opponentBodyType == 12)
		{				
			opponentMaxSpeed++;
		}
	}
	
	private void clearImages()
	{ 
	 // Release the images and sprites so they can be garbage collected.
	 firstItemImage = null;
	 secondItemImage = null;
	 thirdItemImage = null;
	 fourthItemImage = null;
	 fifthItemImage = null;
	 backImage = null;
	 exitImage = null;
	 oranCarImage = null;
	 // Sprites built on an image are cleared along with it, so the image is no longer reachable
	 // through them.
	 oranCarSprite = null;
	 oranRivalSprite = null;
	 grayCarImage = null;
	 breGrayCarSprite = null;
	 breGrayRivalSprite = null;
	 candCarImage = null;
	 breCandCarSprite = null;
	 breCandRivalSprite = null;
	 blueRelCarImage = null;
	 relBlueCarSprite = null;
	 relBlueRivalSprite = null;
	 blueBrnCarImage = null;
	 brnBlueCarSprite = null;
	 brnBlueRivalSprite = null;
	 blueRebCarImage = null;
	 exotosSprite = null;
	 exotosRivalSprite = null;
	 rnvCarImage = null;
	 rnvCarSprite = null;
	 rnvRivalSprite = null;
	 freensuWheelImage = null;
	 freensuRearWheelSprite = null;
	 freensuFrontWheelSprite = null;
	 x9SwiftWheelImage = null;
	 x9SwiftRearWheelSprite = null;
	 x9SwiftFrontWheelSprite = null;
	 uniWheelzWheelImage = null;
	 uniWheelzRearWheelSprite = null;
	 uniWheelzFrontWheelSprite = null;
	 blacksmithWheelImage = null;
	 blacksmithRearWheelSprite = null;
	 blacksmithFrontWheelSprite = null;
	 iceFrameWheelImage = null;
	 iceFrameRearWheelSprite = null;
	 iceFrameFrontWheelSprite = null;
	 ponyRyanWheelImage = null;
	 ponyRyanRearWheelSprite = null;
	 ponyRyanFrontWheelSprite = null;
	 blackHseWheelImage = null;
	 blackHseRearWheelSprite = null;
	 blackHseFrontWheelSprite = null;
	 nursePass2 = null;
	// The timing arrays are zeroed here too, so releasing the images also wipes recorded times and
	// speeds.
	for(int f = 0; f < 4; f++) 
	{
		brandonState[f] = 0;
		brentState[f] = 0;
		hugoState[f] = 0;
		theoState[f] = 0;
		taurenceState[f] = 0;
	}
	}
	
	/**
	 * Every entry touched here must already hold a sprite, since the arrays start out filled with
	 * null. Only the first two green sprites and wheels are hidden.
	 */
	private void hideSprites()
	{
	blueSprites[0].setVisible(false);
	blueSprites[1].setVisible(false);
	blueSprites[2].setVisible(false);
	blueSprites[3].setVisible(false);
	blueFlameSprites[0].setVisible(false);
	blueFlameSprites[1].setVisible(false);
	redSprites[0].setVisible(false);
	redSprites[1].setVisible(false);
	redSprites[2].setVisible(false);
	redSprites[3].setVisible(false);		
	redFlameSprites[0].setVisible(false);
	redFlameSprites[1].setVisible(false);		
	}
	
	private void advanceAnimation() 
	{
    timer++;
    tickCounter++;

    // Toggle between the two frames every 10 ticks
    if (timer > 10) {
    	leftArrowFrame = 0;
    }
    else {
    	leftArrowFrame = 1;
    }
    if (timer > 20) {
    	timer = 1;
    }
    if (timer > 10) 
    {
    	rightArrowFrame = 1;
    } else {
    	rightArrowFrame = 0;
    }
    // tickCounter cycles 1 to 20 alongside timer but drives nothing in this method.
    if (tickCounter > 20) {
    	tickCounter = 1;
    }
    leftArrowSprite.setFrame(leftArrowFrame);
    rightArrowSprite.setFrame(rightArrowFrame);
	}

	// Centres the 240x260 play area on larger screens.
	private void updateOffsets() 
	{
		// Example: a 320 x 320 screen gives offsetX 40 and offsetY 30, and a 240-wide screen gives
		// 0 either way.
		if (screenWidth >= 241) {
			offsetX = (screenWidth - 240) / 2;
		} else {
			offsetX = 0;
		}
		
		if (screenHeight >= 261) {
			offsetY = (screenHeight - 260) / 2;
		} else {
			offsetY = 0;
		}		
	}
			
	private void updatePanelSize() 
	{
		// Pairs with updateOffsets: the panel is clamped to 240 x 260, and smaller screens use
		// their full size. A 176 x 208 screen gets a 176 x 208 panel with zero offsets.
		if (screenWidth >= 240) {
			panelWidth = 240;
		} else {
			panelWidth = screenWidth;
		}
		
		if (screenHeight >= 260) {
			panelHeight = 260;
		} else {
			panelHeight = screenHeight;
		}		
	}
	
	// Creates the settings records on first run, otherwise loads them.
	private void syncSettings() 
	{
		try 
		{
			RecordStore rs = RecordStore.openRecordStore("Settings.txt", true);
			// An empty store means first run, so the current settings are written as five records
			// instead of read.
			if (rs.getNumRecords() < 1) 
			{
				// addRecord returns the new record id, and on a fresh store these run 1 to 5, so
				// recordIndex both picks the next value and ends the loop. Record 1 holds control, 2
				// fps, 3 perspective, 4 difficulty and 5 raceInfoEnabled, matching the read loop below.
				// This relies on recordIndex being 0 on entry.
				while (recordIndex < 5) 
				{
					if (recordIndex == 0) 
					{
						recordBytes = String.valueOf(musicEnabled).getBytes();
					}
					if (recordIndex == 1) 
					{
						recordBytes = String.valueOf(flamesEnabled).getBytes();
					}
					if (recordIndex == 2) 
					{
						recordBytes = String.valueOf(viewMode).getBytes();
					}
					if (recordIndex == 3) 
					{
						recordBytes = String.valueOf(longRaceEnabled).getBytes();
					}
					if (recordIndex == 4) 
					{
						recordBytes = String.valueOf(raceInfoEnabled).getBytes();
					}

					recordIndex = rs.addRecord(recordBytes, 0, recordBytes.length);
				}
			}
			else 
			{
				// Record ids start at 1. A missing record makes getRecord throw
				// InvalidRecordIDException, a RecordStoreException, so settings read before it are
				// kept and the rest keep their current values.
				recordIndex = 1;
				while (recordIndex <= 5) 
				{
					loadData = rs.getRecord(recordIndex);
					String data = new String(loadData);

					if (recordIndex == 1) 
					{
						musicEnabled = Integer.parseInt(data);
					}
					if (recordIndex == 2) 
					{
						flamesEnabled = Integer.parseInt(data);
					}
					if (recordIndex == 3) 
					{
						viewMode = Integer.parseInt(data);
					}
					if (recordIndex == 4) 
					{
						longRaceEnabled = Integer.parseInt(data);
					}
					if (recordIndex == 5) 
					{
						raceInfoEnabled = Integer.parseInt(data);
					}
					recordIndex++;
				}
			}
			rs.closeRecordStore();
		} 
		catch (RecordStoreException e) 
		{
			e.printStackTrace();
		}
	}

	private void continueStory() 
	{
		// chosenBody is checked but not reduced here.
		if (chosenBody > 0) 
		{
			screenState = 0;
			inStoryMode = true;
			menuActive = true;
			needsSetup = 1;
		}
	}
	
	/**
	 * The platform calls showNotify and hideNotify when the canvas becomes visible or hidden, and
	 * paused follows that.
	 */
	public final void showNotify() 
	{
		paused = false;
	}
	public final void hideNotify() 
	{
		paused = true;
	}
		
	private void drawCityOutline(Graphics g)
	{
		// Each channel is wrapped after drawing, so the next setColor always gets 0 to 255. Green
		// may step up to 258 below and is reset to 0 before it is used.
		g.setColor(outlineRed,outlineGreen,outlineBlue); 
   		g.drawRect( offsetX,offsetY+220,239,259);
   		g.drawRect( offsetX,offsetY+100,40,120);
   		g.drawRect( offsetX+40,offsetY+160,40,60);
   		g.drawRect( offsetX+80,offsetY+60,80,160);
   		g.drawRect( offsetX+160,offsetY+140,79,80);
   		// Drift the outline colour a little every frame
   		outlineRed -= random.nextInt(2);
   		outlineGreen += random.nextInt(4);
   		outlineBlue += random.nextInt(2);	
   		if(outlineRed < 0){outlineRed = 255;}
   		if(outlineGreen > 255){outlineGreen = 0;}
   		if(outlineBlue > 255){outlineBlue = 0;}
	}
	
	// Fades the studio names and the title in and out, one stage after another.
	private void drawIntroSequence(Graphics g)
	{
		// sceneNumber 4 ends the sequence, so nothing is drawn here after stage 3 completes.
		if(chapter == 1 && sceneNumber < 4) 
		{
			if(sceneNumber == 1) 
			{ 
				try
				{ 
					// This is called on every frame of stage 1, not once.
					music.stop();
				}
	            catch (MediaException e)
	            { 
					e.printStackTrace();	            
	            }
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_MEDIUM));
				
				if(fade == 254) 
				{
					// Starting at 0 and rising by 2, brightness lands exactly on 254, which the
					// stage-end test below needs. An odd starting value would step to 255 and the
					// stage would never end.
					if(brightness < 254) 
					{
						brightness += 2;
					}
					else 
					{
						brightness = 255;
					}    			
					g.setColor(brightness,brightness,0);
					g.drawString("Northwind Arcade Studio", (offsetX + (panelWidth) / 2), (offsetY + (panelHeight) / 2)+0,
					Graphics.HCENTER | Graphics.TOP);				
					fade = 254;
				}
	    		
	    		// This runs in the same frame that brightness reaches 254, so fade drops to 252 at
	    		// once and the fade-in block above is skipped from then on. Each stage takes 127
	    		// frames to fade in and 127 to fade out.
	    		if(brightness >= 254) 
	    		{
	    			if(fade > 0) 
		    		{
		    			fade -= 2;
		    		}
	    			g.setColor(fade,fade,0);
	    			g.drawString("Northwind Arcade Studio", (offsetX + (panelWidth) / 2), (offsetY + (panelHeight) / 2)+0,
	    	    			Graphics.HCENTER | Graphics.TOP);	    			
	    		}
	    		g.drawLine(offsetX + random.nextInt(240), offsetY, 240, 260);
	    		g.drawLine(offsetX + random.nextInt(240), offsetY, 240, 260);
	    		g.drawLine(offsetX, offsetY + random.nextInt(260), 240, 260);
	    		
	    		// The stage ends only when both counters hit their end values exactly. fade steps
	    		// 254, 252 and on down to 0, so it does reach 0.
	    		if(brightness == 254 && fade == 0) 
	    		{
	    		sceneNumber = 2;
	    		fade = 254;
	    		brightness = 0;
	    		}
	    		// Leave the colour white for whatever draws next.
	    		g.setColor(255,255,255);	    		
	    	}
			
			else if(sceneNumber == 2) 
			{    				
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_MEDIUM));			
	    		
	    		if(fade == 254) 
	    		{
	    			// Same even-step rule as stage 1: brightness must stop at 254.
	    			if(brightness < 254) 
	    			{
	    				brightness += 2;
	    			}
	    			else 
	    			{    				
	    				brightness = 255;
	    			}    			
	        		g.setColor(brightness,brightness/2,0);
	        		g.drawString("Lakeside Pixel Works", (offsetX + (panelWidth) / 2), (offsetY + (panelHeight) / 2)+0,
	        		Graphics.HCENTER | Graphics.TOP);
	        		fade = 254;
	        	}    			
	    		if(brightness >= 254) 
	    		{
	    			if(fade > 0) 
		    		{
		    			fade -= 2;
		    		}
	    			g.setColor(fade,fade/2,0);
	    			g.drawString("Lakeside Pixel Works", (offsetX + (panelWidth) / 2), (offsetY + (panelHeight) / 2)+0,
	    	    			Graphics.HCENTER | Graphics.TOP);
	    		}

	    		if(brightness == 254 && fade == 0) 
	    		{
	    		sceneNumber = 3;
	    		fade = 254;
	    		brightness = 0;
	    		}

	    		g.drawLine(offsetX + random.nextInt(240), offsetY, 240, 260);
	    		g.drawLine(offsetX + random.nextInt(240), offsetY, 240, 260);
	    		g.drawLine(offsetX, offsetY + random.nextInt(260), 240, 260);
	    		g.setColor(255,255,255);
	    	}
			
			else if(sceneNumber == 3) 
			{    		
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));			
	    		if(fade == 254) 
	    		{
	    			if(brightness < 254) 
	    			{
	    				brightness += 2;
	    			}
	    			else 
	    			{    				
	    				brightness = 255;
	    			}    			
	        		g.setColor(0,0,brightness);
	        		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	        		g.drawString("Maximum Voltage Street Racing:", (offsetX + (panelWidth) / 2), (offsetY + (panelHeight) / 2)+0,
	        		Graphics.HCENTER | Graphics.TOP);
	        		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
	        		g.setColor(brightness,0,0);
	        		g.drawString("MOBILE", (offsetX + (panelWidth) / 2), (offsetY + (panelHeight) / 2)+15,
	        		Graphics.HCENTER | Graphics.TOP);
	        		g.setColor(brightness,brightness,brightness);
	        		fade = 254;
	    		} 
	    		if(brightness >= 254) 
	    		{
	    			if(fade > 0) 
		    		{
		    			fade -= 2;
		    		}
	    			g.setColor(0,0,fade);
	    			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	        		g.drawString("Maximum Voltage Street Racing:", (offsetX + (panelWidth) / 2), (offsetY + (panelHeight) / 2)+0,
	        		Graphics.HCENTER | Graphics.TOP);
	    			g.setColor(fade,0,0);
	    			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
	        		g.drawString("MOBILE", (offsetX + (panelWidth) / 2), (offsetY + (panelHeight) / 2)+15,
	        		Graphics.HCENTER | Graphics.TOP);
	    		}
	    		 
	    		if(brightness == 254 && fade == 0) 
	    		{
	    		sceneNumber = 4;
	    		fade = 254;
	    		brightness = 0;
	    		// Leaving the intro asks for setup again and restarts the scroll.
	    		needsSetup = 1;
	    		sceneX = 0;
	    		}    			
				g.setColor(255,255,255); 
			}
	    }
	}

    // draws the story cutscene for the current chapter and scene
    private void renderScene(Graphics graphics)
    {
        // Dispatches on chapter and scene. On a scene's first call, while needsSetup is 1, it loads
        // that scene's layers and sets starting poses. Every call then moves the characters, steps
        // their animation and draws.
        System.gc();
        if (chapter == 1 && sceneNumber == 4)
        {
            // The whole canvas is filled black before the layers are drawn, so nothing from the
            // previous frame shows outside the backdrop.
            graphics.setColor(0, 0, 0);
            graphics.fillRect(0, 0, screenWidth, screenHeight);
            if (needsSetup == 1)
            {
                clearImages();
                carY = 184;
                // Initial camera x. Here the full width difference is subtracted, not half. With
                // panelWidth 176 this gives 78 - 64 = 14.
                sceneX = 78 - (240 - panelWidth);
                try
                {
                    backdropLayer = createTileLayer(Image.createImage("/MVSR/layers/brand_1.jpg"), 512, 256, 1, 1, 2, 2, 1);
                    loadSceneSprites();
                }
                catch (Exception e)
                {
                    // A failed load is only printed, and setup carries on. The fields then keep
                    // their earlier values, and LayerManager.append throws NullPointerException
                    // for any of them that is still null.
                    e.printStackTrace();
                }
                // LayerManager.append puts each layer at the highest index, furthest from the
                // viewer. So heads appended before bodies draw on top of them, and the backdrop,
                // appended last, draws behind everything. Appending a layer already in the manager
                // first removes it, so running this setup again does not duplicate layers.
                layerManager.append(brentHeadSprite);
                layerManager.append(brandonHeadSprite);
                layerManager.append(hugoHeadSprite);
                layerManager.append(brentBodySprite);
                layerManager.append(brandonBodySprite);
                layerManager.append(hugoBodySprite);
                layerManager.append(backdropLayer);
                // LayerManager.remove does nothing for a layer that is not in the manager, so this
                // is harmless when the player and rival were already taken out.
                layerManager.remove(leftArrowSprite);
                layerManager.remove(rightArrowSprite);
                needsSetup = 0;
                brentState[1] = 1;
                hugoState[1] = 0;
                brandonState[1] = 3;
                // All ten sprites are reset to frame 0, including the two characters not appended
                // in this scene. The tick below advances all ten together, so this keeps their
                // cycles in step. Sprite.nextFrame wraps from the last frame back to the first.
                brentBodySprite.setFrame(0);
                hugoBodySprite.setFrame(0);
                taurenceBodySprite.setFrame(0);
                brandonBodySprite.setFrame(0);
                theoBodySprite.setFrame(0);
                brentHeadSprite.setFrame(0);
                hugoHeadSprite.setFrame(0);
                taurenceHeadSprite.setFrame(0);
                brandonHeadSprite.setFrame(0);
                theoHeadSprite.setFrame(0);
                brentState[0] = 0;
                hugoState[0] = 1;
                brandonState[0] = 0;
                // Each scene starts at the fast frame rate. Dialogue lines later slow it with
                // animDelay 4.
                animationTick = 0;
                animDelay = 0;
                restartAnimation();
            }
            updateActors();
            // Each head is placed 20 px above its body's top. The lead's head is 9 px to the
            // right. The mirrored Brandon and Hugo heads are 22 px to the right.
            brentHeadSprite.setPosition(0 + brentState[2] + 9, 144 + brentState[3]);
            brentBodySprite.setPosition(0 + brentState[2], 164 + brentState[3]);
            brandonHeadSprite.setPosition(400 + brandonState[2] + 18 + 4, 144 + brandonState[3]);
            brandonBodySprite.setPosition(400 + brandonState[2], 164 + brandonState[3]);
            hugoHeadSprite.setPosition(382 + hugoState[2] + 18 + 4, 124 + hugoState[3]);
            hugoBodySprite.setPosition(382 + hugoState[2], 144 + hugoState[3]);
            // Transform 2 is Sprite.TRANS_MIRROR, so these right-hand characters draw flipped
            // horizontally. It is reapplied every frame.
            brandonBodySprite.setTransform(2);
            brandonHeadSprite.setTransform(2);
            hugoBodySprite.setTransform(2);
            hugoHeadSprite.setTransform(2);
            backdropLayer.setPosition(-512, -256);
            animationTick++;
            // Frames advance once animationTick passes 3 + animDelay. With a delay of 0 that
            // is every 4th call. With the delay of 4 set when a dialogue line starts, it is every
            // 8th call.
            if (animationTick > 3 + animDelay)
            {
                animationTick = 0;
                brentBodySprite.nextFrame();
                brandonBodySprite.nextFrame();
                hugoBodySprite.nextFrame();
                taurenceBodySprite.nextFrame();
                theoBodySprite.nextFrame();
                brentHeadSprite.nextFrame();
                brandonHeadSprite.nextFrame();
                hugoHeadSprite.nextFrame();
                taurenceHeadSprite.nextFrame();
                theoHeadSprite.nextFrame();
            }
            if (brentState[2] < 250)
            {
                // The camera follows the lead with half the width difference subtracted. For
                // example, with panelWidth 176 and brentState[2] 100, sceneX = 100 + 78 - 64 / 2 =
                // 146.
                sceneX = brentState[2] + 78 - (240 - panelWidth) / 2;
            }
            // The == test fires only if the x offset lands exactly on 250. Moving it to 251 keeps
            // this block from firing again and also ends the camera follow above, which requires
            // less than 250.
            if (brentState[2] == 250)
            {
                brentState[1] = 0;
                dialogActive = 1;
                dialogLine = 1;
                brentState[2] = 251;
            }
            drawLayers(graphics);
            // Unlike the chapter 2 scenes, this dialogue call runs on every frame, including
            // before dialogActive is set.
            drawChapterOneDialog(graphics);
        }
        else if (chapter == 1 && sceneNumber == 5)
        {
            // This branch runs once because it moves scene to 6. Only the backdrop is removed. The
            // heads and bodies appended in scene 4 stay in the manager, and the player and rival
            // go back in behind them.
            layerManager.append(leftArrowSprite);
            layerManager.append(rightArrowSprite);
            layerManager.remove(backdropLayer);
            menuActive = true;
            sceneNumber = 6;
            dialogActive = 0;
            dialogLine = 0;
        }
        else if (chapter == 2 && sceneNumber == 1)
        {
            graphics.setColor(0, 0, 0);
            graphics.fillRect(0, 0, screenWidth, screenHeight);
            if (needsSetup == 1)
            {
                clearImages();
                carY = 184;
                sceneX = 78 - (240 - panelWidth);
                try
                {
                    backdropLayer = createTileLayer(Image.createImage("/MVSR/layers/brand_2.jpg"), 512, 256, 1, 1, 2, 2, 1);
                    loadSceneSprites();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                layerManager.append(brentHeadSprite);
                layerManager.append(brandonHeadSprite);
                layerManager.append(theoHeadSprite);
                layerManager.append(brentBodySprite);
                layerManager.append(brandonBodySprite);
                layerManager.append(theoBodySprite);
                layerManager.append(backdropLayer);
                layerManager.remove(leftArrowSprite);
                layerManager.remove(rightArrowSprite);
                needsSetup = 0;
                brentState[1] = 1;
                theoState[1] = 0;
                brandonState[1] = 0;
                brentBodySprite.setFrame(0);
                hugoBodySprite.setFrame(0);
                taurenceBodySprite.setFrame(0);
                brandonBodySprite.setFrame(0);
                theoBodySprite.setFrame(0);
                // Visibility set here stays on the sprite objects until some later setup calls
                // setVisible on them again.
                theoBodySprite.setVisible(false);
                theoHeadSprite.setVisible(false);
                hugoBodySprite.setVisible(false);
                hugoHeadSprite.setVisible(false);
                brentHeadSprite.setFrame(0);
                hugoHeadSprite.setFrame(0);
                taurenceHeadSprite.setFrame(0);
                brandonHeadSprite.setFrame(0);
                theoHeadSprite.setFrame(0);
                brentState[0] = 0;
                theoState[0] = 1;
                brandonState[0] = 0;
                animationTick = 0;
                animDelay = 0;
                restartAnimation();
            }
            updateActors();
            brentHeadSprite.setPosition(0 + brentState[2] + 9, 144 + brentState[3]);
            brentBodySprite.setPosition(0 + brentState[2], 164 + brentState[3]);
            brandonHeadSprite.setPosition(400 + brandonState[2] + 18 + 4, 144 + brandonState[3]);
            brandonBodySprite.setPosition(400 + brandonState[2], 164 + brandonState[3]);
            theoHeadSprite.setPosition(210 + theoState[2] + 9, 124 + theoState[3]);
            theoBodySprite.setPosition(210 + theoState[2], 144 + theoState[3]);
            brandonBodySprite.setTransform(2);
            brandonHeadSprite.setTransform(2);
            backdropLayer.setPosition(-512, -256);
            animationTick++;
            if (animationTick > 3 + animDelay)
            {
                animationTick = 0;
                brentBodySprite.nextFrame();
                brandonBodySprite.nextFrame();
                hugoBodySprite.nextFrame();
                taurenceBodySprite.nextFrame();
                theoBodySprite.nextFrame();
                brentHeadSprite.nextFrame();
                brandonHeadSprite.nextFrame();
                hugoHeadSprite.nextFrame();
                taurenceHeadSprite.nextFrame();
                theoHeadSprite.nextFrame();
            }
            if (brentState[2] < 270)
            {
                sceneX = brentState[2] + 78 - (240 - panelWidth) / 2;
            }
            // The guest stops once its offset reaches exactly 86. Stepping it to 87 keeps the test
            // from firing again.
            if (theoState[2] == 86)
            {
                theoState[1] = 0;
                theoState[2] = 87;
            }
            // In the chapter 2 and chapter 5 scenes the lead walks to 270, not 250. Moving it to
            // 271 again limits the stop to one trigger.
            if (brentState[2] == 270)
            {
                brentState[1] = 0;
                dialogActive = 1;
                dialogLine = 1;
                brentState[2] = 271;
            }
            drawLayers(graphics);
            // The dialogue is drawn only after the lead reaches its stop point and sets
            // dialogActive.
            if (dialogActive == 1)
            {
                drawChapterTwoOpeningDialog(graphics);
            }
        }
        else if (chapter == 2 && sceneNumber == 2)
        {
            graphics.setColor(0, 0, 0);
            graphics.fillRect(0, 0, screenWidth, screenHeight);
            if (needsSetup == 1)
            {
                clearImages();
                carY = 184;
                sceneX = 78 - (240 - panelWidth);
                try
                {
                    backdropLayer = createTileLayer(Image.createImage("/MVSR/layers/brand_3.jpg"), 512, 256, 1, 1, 2, 2, 1);
                    loadSceneSprites();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                layerManager.append(brentHeadSprite);
                layerManager.append(taurenceHeadSprite);
                layerManager.append(theoHeadSprite);
                layerManager.append(brentBodySprite);
                layerManager.append(taurenceBodySprite);
                layerManager.append(theoBodySprite);
                layerManager.append(backdropLayer);
                layerManager.remove(leftArrowSprite);
                layerManager.remove(rightArrowSprite);
                needsSetup = 0;
                brentState[1] = 1;
                theoState[1] = 0;
                brandonState[1] = 0;
                brentBodySprite.setFrame(0);
                hugoBodySprite.setFrame(0);
                taurenceBodySprite.setFrame(0);
                brandonBodySprite.setFrame(0);
                theoBodySprite.setFrame(0);
                theoBodySprite.setVisible(false);
                theoHeadSprite.setVisible(false);
                brandonHeadSprite.setVisible(false);
                brandonBodySprite.setVisible(false);
                brentHeadSprite.setFrame(0);
                hugoHeadSprite.setFrame(0);
                taurenceHeadSprite.setFrame(0);
                brandonHeadSprite.setFrame(0);
                theoHeadSprite.setFrame(0);
                brentState[0] = 0;
                theoState[0] = 1;
                taurenceState[0] = 0;
                animationTick = 0;
                animDelay = 0;
                restartAnimation();
            }
            updateActors();
            brentHeadSprite.setPosition(0 + brentState[2] + 9, 144 + brentState[3]);
            brentBodySprite.setPosition(0 + brentState[2], 164 + brentState[3]);
            taurenceHeadSprite.setPosition(400 + taurenceState[2] + 18 + 4, 144 + taurenceState[3]);
            taurenceBodySprite.setPosition(400 + taurenceState[2], 164 + taurenceState[3]);
            theoHeadSprite.setPosition(200 + theoState[2] + 18 + 4, 124 + theoState[3]);
            theoBodySprite.setPosition(200 + theoState[2], 144 + theoState[3]);
            taurenceBodySprite.setTransform(2);
            taurenceHeadSprite.setTransform(2);
            backdropLayer.setPosition(-512, -256);
            animationTick++;
            if (animationTick > 3 + animDelay)
            {
                animationTick = 0;
                brentBodySprite.nextFrame();
                brandonBodySprite.nextFrame();
                hugoBodySprite.nextFrame();
                taurenceBodySprite.nextFrame();
                theoBodySprite.nextFrame();
                brentHeadSprite.nextFrame();
                brandonHeadSprite.nextFrame();
                hugoHeadSprite.nextFrame();
                taurenceHeadSprite.nextFrame();
                theoHeadSprite.nextFrame();
            }
            if (brentState[2] < 270)
            {
                sceneX = brentState[2] + 78 - (240 - panelWidth) / 2;
            }
            // In this scene the guest stops at 85 and is stepped to 86.
            if (theoState[2] == 85)
            {
                theoState[1] = 0;
                theoState[2] = 86;
            }
            if (brentState[2] == 270)
            {
                brentState[1] = 0;
                dialogActive = 1;
                dialogLine = 1;
                brentState[2] = 271;
            }
            drawLayers(graphics);
            if (dialogActive == 1)
            {
                drawChapterTwoClosingDialog(graphics);
            }
        }
        else if (chapter == 2 && sceneNumber == 3)
        {
            // This branch does no fill or drawing of its own.
            advanceChapterTwo();
        }
        else if (chapter == 3 && sceneNumber == 1)
        {
            // No drawing happens here. Setting needsSetup back to 1 makes the next scene setup
            // reload its layers and sprites. Scene jumps to 3 and the stage counters are cleared
            // for stage 3.
            needsSetup = 1;
            sceneNumber = 3;
            dialogLine = 0;
            chapterRaces = 0;
            screenState = 0;
            shopStep = 0;
            cursorY = 0;
            level = 3;
            chapter = 3;
            losses = 0;
            layerManager.remove(backdropLayer);
            menuActive = true;
        }
        // This begins a new if chain rather than continuing the else-if above. It is therefore
        // tested even when one of the earlier branches already ran in the same call.
        if (chapter == 4 && sceneNumber == 1)
        {
            graphics.setColor(0, 0, 0);
            graphics.fillRect(0, 0, screenWidth, screenHeight);
            if (needsSetup == 1)
            {
                clearImages();
                carY = 184;
                sceneX = 78 - (240 - panelWidth);
                try
                {
                    backdropLayer = createTileLayer(Image.createImage("/MVSR/layers/brand_1.jpg"), 512, 256, 1, 1, 2, 2, 1);
                    loadSceneSprites();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                layerManager.append(brentHeadSprite);
                layerManager.append(brandonHeadSprite);
                layerManager.append(hugoHeadSprite);
                layerManager.append(brentBodySprite);
                layerManager.append(brandonBodySprite);
                layerManager.append(hugoBodySprite);
                layerManager.append(backdropLayer);
                layerManager.remove(leftArrowSprite);
                layerManager.remove(rightArrowSprite);
                needsSetup = 0;
                brentState[1] = 1;
                hugoState[1] = 0;
                brandonState[1] = 3;
                brentBodySprite.setFrame(0);
                hugoBodySprite.setFrame(0);
                taurenceBodySprite.setFrame(0);
                brandonBodySprite.setFrame(0);
                theoBodySprite.setFrame(0);
                brentHeadSprite.setFrame(0);
                hugoHeadSprite.setFrame(0);
                taurenceHeadSprite.setFrame(0);
                brandonHeadSprite.setFrame(0);
                theoHeadSprite.setFrame(0);
                brentState[0] = 0;
                hugoState[0] = 1;
                brandonState[0] = 0;
                // The lead is shown and the guest hidden explicitly, rather than relying on
                // whatever state earlier scenes left behind.
                brentBodySprite.setVisible(true);
                brentHeadSprite.setVisible(true);
                theoBodySprite.setVisible(false);
                theoHeadSprite.setVisible(false);
                animationTick = 0;
                animDelay = 0;
                restartAnimation();
            }
            updateActors();
            brentHeadSprite.setPosition(0 + brentState[2] + 9, 144 + brentState[3]);
            brentBodySprite.setPosition(0 + brentState[2], 164 + brentState[3]);
            brandonHeadSprite.setPosition(400 + brandonState[2] + 18 + 4, 144 + brandonState[3]);
            brandonBodySprite.setPosition(400 + brandonState[2], 164 + brandonState[3]);
            hugoHeadSprite.setPosition(382 + hugoState[2] + 18 + 4, 124 + hugoState[3]);
            hugoBodySprite.setPosition(382 + hugoState[2], 144 + hugoState[3]);
            brandonBodySprite.setTransform(2);
            brandonHeadSprite.setTransform(2);
            hugoBodySprite.setTransform(2);
            hugoHeadSprite.setTransform(2);
            backdropLayer.setPosition(-512, -256);
            animationTick++;
            if (animationTick > 3 + animDelay)
            {
                animationTick = 0;
                brentBodySprite.nextFrame();
                brandonBodySprite.nextFrame();
                hugoBodySprite.nextFrame();
                taurenceBodySprite.nextFrame();
                theoBodySprite.nextFrame();
                brentHeadSprite.nextFrame();
                brandonHeadSprite.nextFrame();
                hugoHeadSprite.nextFrame();
                taurenceHeadSprite.nextFrame();
                theoHeadSprite.nextFrame();
            }
            if (brentState[2] < 250)
            {
                sceneX = brentState[2] + 78 - (240 - panelWidth) / 2;
            }
            if (brentState[2] == 250)
            {
                brentState[1] = 0;
                dialogActive = 1;
                dialogLine = 1;
                brentState[2] = 251;
            }
            drawLayers(graphics);
            if (dialogActive == 1)
            {
                // dialogue box along the bottom of the view
                if (dialogLine > 0)
                {
                    graphics.setColor(255, 255, 255);
                    // The box starts at 7/8 of the view height and is 1/8 tall, inset 10 px on
                    // each side. With panelHeight 208, integer division gives a top of 104 + 52 +
                    // 26 = 182 and a height of 52 - 26 = 26.
                    graphics.fillRect(this.offsetX + 10, offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8, panelWidth - 20, panelHeight / 4 - panelHeight / 8);
                    graphics.setColor(255, 0, 0);
                    graphics.drawRect(this.offsetX + 10, offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8, panelWidth - 20, panelHeight / 4 - panelHeight / 8);
                    graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    graphics.setColor(0, 0, 255);
                }
                if (dialogLine == 1)
                {
                    // Anchor 17 is Graphics.TOP | Graphics.HCENTER, so each line is centred on the
                    // view and hangs down from its y. The first line starts 1 px above the box top
                    // and the second is 14 px lower.
                    graphics.drawString("Dale: Hey Marcus, Otis. ....", this.offsetX + panelWidth / 2, offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1,
                            17);
                    graphics.drawString("So you called me in here?.", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14, 17);
                    brentState[0] = 1;
                    hugoState[0] = 0;
                    brandonState[0] = 0;
                    brentState[1] = 4;
                    hugoState[1] = 0;
                    brandonState[1] = 3;
                    // This guard makes restartAnimation and the slower delay apply once when the
                    // line first shows, not on every frame. It stays closed until lineSetupDone is
                    // set back to 0.
                    if (lineSetupDone == 0)
                    {
                        restartAnimation();
                        animDelay = 4;
                        lineSetupDone = 1;
                    }
                }
                if (dialogLine == 2)
                {
                    graphics.drawString("Marcus: Yes. I sent for you. That", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                    graphics.drawString("means your officially allowed in", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14, 17);
                    brentState[0] = 0;
                    hugoState[0] = 0;
                    brandonState[0] = 3;
                    brentState[1] = 0;
                    hugoState[1] = 0;
                    brandonState[1] = 5;
                    if (lineSetupDone == 0)
                    {
                        restartAnimation();
                        animDelay = 4;
                        lineSetupDone = 1;
                    }
                }
            }
            if (dialogLine == 3)
            {
                graphics.drawString("in my presence. Mr. Halvorsen. We have", this.offsetX + panelWidth / 2,
                        offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                graphics.drawString("a couple of problems my man.", this.offsetX + panelWidth / 2, offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14,
                        17);
                brentState[0] = 0;
                hugoState[0] = 0;
                brandonState[0] = 3;
                brentState[1] = 0;
                hugoState[1] = 0;
                brandonState[1] = 5;
                if (lineSetupDone == 0)
                {
                    restartAnimation();
                    animDelay = 4;
                    lineSetupDone = 1;
                }
            }
            if (dialogLine == 4)
            {
                graphics.drawString("Dale: Let me guess... Mr. Penrose?", this.offsetX + panelWidth / 2,
                        offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                graphics.drawString("", this.offsetX + panelWidth / 2, offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14, 17);
                brentState[0] = 1;
                hugoState[0] = 0;
                brandonState[0] = 0;
                brentState[1] = 4;
                hugoState[1] = 0;
                brandonState[1] = 3;
                if (lineSetupDone == 0)
                {
                    restartAnimation();
                    animDelay = 4;
                    lineSetupDone = 1;
                }
            }
            if (dialogLine == 5)
            {
                graphics.drawString("Marcus: Yes. Your going to go against", this.offsetX + panelWidth / 2,
                        offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                graphics.drawString("the Elite. That includes me.", this.offsetX + panelWidth / 2, offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14,
                        17);
                brentState[0] = 2;
                hugoState[0] = 0;
                brandonState[0] = 3;
                brentState[1] = 0;
                hugoState[1] = 0;
                brandonState[1] = 5;
                if (lineSetupDone == 0)
                {
                    restartAnimation();
                    animDelay = 4;
                    lineSetupDone = 1;
                }
            }
            if (dialogLine == 6)
            {
                graphics.drawString("Marcus: If you lose one race", this.offsetX + panelWidth / 2, offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                graphics.drawString("your automatically out of here.", this.offsetX + panelWidth / 2,
                        offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14, 17);
                brentState[0] = 2;
                hugoState[0] = 2;
                brandonState[0] = 3;
                brentState[1] = 0;
                hugoState[1] = 0;
                brandonState[1] = 5;
                if (lineSetupDone == 0)
                {
                    restartAnimation();
                    animDelay = 4;
                    lineSetupDone = 1;
                }
            }
            if (dialogLine == 7)
            {
                graphics.drawString("And if you win em all... Which", this.offsetX + panelWidth / 2, offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                graphics.drawString("I definately doubt....... We'll", this.offsetX + panelWidth / 2,
                        offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14, 17);
                brentState[0] = 2;
                hugoState[0] = 2;
                brandonState[0] = 3;
                brentState[1] = 0;
                hugoState[1] = 0;
                brandonState[1] = 5;
                if (lineSetupDone == 0)
                {
                    restartAnimation();
                    animDelay = 4;
                    lineSetupDone = 1;
                }
            }
            if (dialogLine == 8)
            {
                graphics.drawString("figure out something.", this.offsetX + panelWidth / 2, offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                graphics.drawString("", this.offsetX + panelWidth / 2, offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14, 17);
                brentState[0] = 2;
                hugoState[0] = 2;
                brandonState[0] = 3;
                brentState[1] = 0;
                hugoState[1] = 0;
                brandonState[1] = 5;
                if (lineSetupDone == 0)
                {
                    restartAnimation();
                    animDelay = 4;
                    lineSetupDone = 1;
                }
            }
            if (dialogLine == 9)
            {
                // Ending this chapter leaves chapter 4 scene 1 selected, but with needsSetup 1. If
                // this branch is entered again, it rebuilds the scene from its setup.
                needsSetup = 1;
                sceneNumber = 1;
                chapterRaces = 0;
                screenState = 0;
                wins = 0;
                losses = 0;
                level = 4;
                chapter = 4;
                dialogLine = 0;
                menuActive = true;
                layerManager.remove(backdropLayer);
                return;
            }
        }
        else if (chapter == 5 && sceneNumber == 1)
        {
            graphics.setColor(0, 0, 0);
            graphics.fillRect(0, 0, screenWidth, screenHeight);
            if (needsSetup == 1)
            {
                clearImages();
                carY = 184;
                sceneX = 78 - (240 - panelWidth);
                try
                {
                    backdropLayer = createTileLayer(Image.createImage("/MVSR/layers/brand_5.jpg"), 512, 256, 1, 1, 2, 2, 1);
                    loadSceneSprites();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                layerManager.append(brentHeadSprite);
                layerManager.append(brandonHeadSprite);
                layerManager.append(theoHeadSprite);
                layerManager.append(brentBodySprite);
                layerManager.append(brandonBodySprite);
                layerManager.append(theoBodySprite);
                layerManager.append(backdropLayer);
                layerManager.remove(leftArrowSprite);
                layerManager.remove(rightArrowSprite);
                needsSetup = 0;
                brentState[1] = 1;
                theoState[1] = 0;
                brandonState[1] = 0;
                brentBodySprite.setFrame(0);
                hugoBodySprite.setFrame(0);
                taurenceBodySprite.setFrame(0);
                brandonBodySprite.setFrame(0);
                theoBodySprite.setFrame(0);
                // Every character is made visible here. Sprites hidden by an earlier scene setup
                // cannot stay hidden into this one.
                brentBodySprite.setVisible(true);
                brentHeadSprite.setVisible(true);
                theoBodySprite.setVisible(true);
                brandonHeadSprite.setVisible(true);
                brandonBodySprite.setVisible(true);
                taurenceHeadSprite.setVisible(true);
                taurenceBodySprite.setVisible(true);
                hugoHeadSprite.setVisible(true);
                hugoBodySprite.setVisible(true);
                theoHeadSprite.setVisible(true);
                brentHeadSprite.setFrame(0);
                hugoHeadSprite.setFrame(0);
                taurenceHeadSprite.setFrame(0);
                brandonHeadSprite.setFrame(0);
                theoHeadSprite.setFrame(0);
                brentState[0] = 0;
                theoState[0] = 2;
                theoState[1] = 0;
                brandonState[0] = 2;
                hugoState[0] = 2;
                hugoState[1] = 0;
                animationTick = 0;
                animDelay = 0;
                restartAnimation();
            }
            // These x offsets restart from 0 on every call before updateActors. Whatever offset it
            // applies lasts one frame and never accumulates.
            theoState[2] = 0;
            brandonState[2] = 0;
            hugoState[2] = 0;
            taurenceState[2] = 0;
            updateActors();
            taurenceBodySprite.setPosition(290 + taurenceState[2], 184 + taurenceState[3]);
            taurenceHeadSprite.setPosition(290 + taurenceState[2] + 9, 164 + taurenceState[3]);
            brentHeadSprite.setPosition(0 + brentState[2] + 9, 144 + brentState[3]);
            brentBodySprite.setPosition(0 + brentState[2], 164 + brentState[3]);
            brandonHeadSprite.setPosition(400 + brandonState[2] + 18 + 4, 144 + brandonState[3]);
            brandonBodySprite.setPosition(400 + brandonState[2], 164 + brandonState[3]);
            theoHeadSprite.setPosition(380 + theoState[2] + 22, 124 + theoState[3]);
            theoBodySprite.setPosition(380 + theoState[2], 144 + theoState[3]);
            hugoHeadSprite.setPosition(390 + theoState[2] + 22, 180 + theoState[3]);
            hugoBodySprite.setPosition(390 + theoState[2], 200 + theoState[3]);
            brandonBodySprite.setTransform(2);
            brandonHeadSprite.setTransform(2);
            hugoBodySprite.setTransform(2);
            hugoHeadSprite.setTransform(2);
            theoBodySprite.setTransform(2);
            theoHeadSprite.setTransform(2);
            // Transform 0 is Sprite.TRANS_NONE, which clears any mirroring the partner sprites
            // carry from an earlier scene.
            taurenceBodySprite.setTransform(0);
            taurenceHeadSprite.setTransform(0);
            backdropLayer.setPosition(-512, -256);
            animationTick++;
            if (animationTick > 3 + animDelay)
            {
                animationTick = 0;
                brentBodySprite.nextFrame();
                brandonBodySprite.nextFrame();
                hugoBodySprite.nextFrame();
                taurenceBodySprite.nextFrame();
                theoBodySprite.nextFrame();
                brentHeadSprite.nextFrame();
                brandonHeadSprite.nextFrame();
                hugoHeadSprite.nextFrame();
                taurenceHeadSprite.nextFrame();
                theoHeadSprite.nextFrame();
            }
            if (brentState[2] < 270)
            {
                sceneX = brentState[2] + 78 - (240 - panelWidth) / 2;
            }
            if (brentState[2] == 270)
            {
                brentState[1] = 0;
                dialogActive = 1;
                dialogLine = 1;
                brentState[2] = 271;
            }
            drawLayers(graphics);
            if (dialogActive == 1)
            {
                // dialogue box along the bottom of the view
                if (dialogLine > 0)
                {
                    graphics.setColor(255, 255, 255);
                    graphics.fillRect(this.offsetX + 10, offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8, panelWidth - 20, panelHeight / 4 - panelHeight / 8);
                    graphics.setColor(255, 0, 0);
                    graphics.drawRect(this.offsetX + 10, offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8, panelWidth - 20, panelHeight / 4 - panelHeight / 8);
                    graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    graphics.setColor(0, 0, 255);
                }
                if (dialogLine == 1)
                {
                    graphics.drawString("Dale: Hahaha! So that was supposed", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                    graphics.drawString("to be hard? Yes Im cocky now baby!", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14, 17);
                    brentState[0] = 1;
                    brentState[1] = 4;
                    brandonState[0] = 2;
                    hugoState[0] = 2;
                    theoState[0] = 2;
                    taurenceState[0] = 0;
                    if (lineSetupDone == 0)
                    {
                        restartAnimation();
                        animDelay = 4;
                        lineSetupDone = 1;
                    }
                }
                if (dialogLine == 2)
                {
                    graphics.drawString("Marcus: So you think your just that", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                    graphics.drawString("good huh?", this.offsetX + panelWidth / 2, offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14, 17);
                    brentState[0] = 0;
                    hugoState[0] = 0;
                    brandonState[0] = 3;
                    brentState[1] = 0;
                    brandonState[1] = 4;
                    if (lineSetupDone == 0)
                    {
                        restartAnimation();
                        animDelay = 4;
                        lineSetupDone = 1;
                    }
                }
                if (dialogLine == 3)
                {
                    graphics.drawString("Dale: Yea, I'm that damn good!", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                    graphics.drawString("", this.offsetX + panelWidth / 2, offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14, 17);
                    brentState[0] = 1;
                    brentState[1] = 4;
                    brandonState[1] = 0;
                    brandonState[0] = 2;
                    hugoState[0] = 2;
                    theoState[0] = 2;
                    taurenceState[0] = 0;
                    if (lineSetupDone == 0)
                    {
                        restartAnimation();
                        animDelay = 4;
                        lineSetupDone = 1;
                    }
                }
                if (dialogLine == 4)
                {
                    graphics.drawString("Marcus: So. Mr. Superstar. What", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                    graphics.drawString("do you think your reward should be?", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14, 17);
                    brentState[0] = 0;
                    hugoState[0] = 2;
                    brandonState[0] = 3;
                    brentState[1] = 0;
                    brandonState[1] = 4;
                    if (lineSetupDone == 0)
                    {
                        restartAnimation();
                        animDelay = 4;
                        lineSetupDone = 1;
                    }
                }
                if (dialogLine == 5)
                {
                    graphics.drawString("Dale: Seeing that I just beat you,", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                    graphics.drawString("I should just take over the company.", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14, 17);
                    brentState[0] = 1;
                    brentState[1] = 4;
                    brandonState[0] = 2;
                    brandonState[1] = 0;
                    hugoState[0] = 2;
                    theoState[0] = 2;
                    taurenceState[0] = 0;
                    if (lineSetupDone == 0)
                    {
                        restartAnimation();
                        animDelay = 4;
                        lineSetupDone = 1;
                    }
                }
                if (dialogLine == 6)
                {
                    graphics.drawString("Marcus: Hmph. Yea, I figured you'd", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                    graphics.drawString("say that. See... I was thinking...", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14, 17);
                    brentState[0] = 0;
                    hugoState[0] = 2;
                    brandonState[0] = 3;
                    brentState[1] = 0;
                    brandonState[1] = 4;
                    if (lineSetupDone == 0)
                    {
                        restartAnimation();
                        animDelay = 4;
                        lineSetupDone = 1;
                    }
                }
                if (dialogLine == 7)
                {
                    graphics.drawString("We'd just beat you senseless", this.offsetX + panelWidth / 2, offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1,
                            17);
                    graphics.drawString("And maybe once you came out of", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14, 17);
                    brentState[0] = 0;
                    hugoState[0] = 2;
                    brandonState[0] = 3;
                    brentState[1] = 0;
                    brandonState[1] = 4;
                    if (lineSetupDone == 0)
                    {
                        restartAnimation();
                        animDelay = 4;
                        lineSetupDone = 1;
                    }
                }
                if (dialogLine == 8)
                {
                    graphics.drawString("that coma, 30 years later. You'll ", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                    graphics.drawString("finally say you QUIT!!", this.offsetX + panelWidth / 2, offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14,
                            17);
                    brentState[0] = 2;
                    hugoState[0] = 2;
                    brandonState[0] = 3;
                    brentState[1] = 0;
                    brandonState[1] = 4;
                    if (lineSetupDone == 0)
                    {
                        restartAnimation();
                        animDelay = 4;
                        lineSetupDone = 1;
                    }
                }
                if (dialogLine == 9)
                {
                    graphics.drawString("Ellison: That would be called dumb.", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                    graphics.drawString("Marcus. See, Ive been thinking...", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14, 17);
                    brentState[0] = 0;
                    hugoState[0] = 2;
                    brandonState[0] = 2;
                    brentState[1] = 0;
                    taurenceState[1] = 4;
                    taurenceState[0] = 1;
                    brandonState[1] = 0;
                    if (lineSetupDone == 0)
                    {
                        restartAnimation();
                        animDelay = 4;
                        lineSetupDone = 1;
                    }
                }
                if (dialogLine == 10)
                {
                    graphics.drawString("We cant be throwing away all of", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                    graphics.drawString("our best racers. Ive been saying", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14, 17);
                    brentState[0] = 0;
                    hugoState[0] = 2;
                    brandonState[0] = 2;
                    brentState[1] = 0;
                    taurenceState[1] = 4;
                    taurenceState[0] = 1;
                    brandonState[1] = 0;
                    if (lineSetupDone == 0)
                    {
                        restartAnimation();
                        animDelay = 4;
                        lineSetupDone = 1;
                    }
                }
                if (dialogLine == 11)
                {
                    graphics.drawString("that for years now. But time is up", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                    graphics.drawString("Imma go with Halvorsen on this one.", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14, 17);
                    brentState[0] = 0;
                    hugoState[0] = 2;
                    brandonState[0] = 2;
                    brentState[1] = 0;
                    taurenceState[1] = 4;
                    taurenceState[0] = 1;
                    brandonState[1] = 0;
                    if (lineSetupDone == 0)
                    {
                        restartAnimation();
                        animDelay = 4;
                        lineSetupDone = 1;
                    }
                }
                if (dialogLine == 12)
                {
                    graphics.drawString("Never fear another persons gift,", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                    graphics.drawString("embrace it to enhance your own.", this.offsetX + panelWidth / 2,
                            offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14, 17);
                    brentState[0] = 0;
                    hugoState[0] = 2;
                    brandonState[0] = 2;
                    brentState[1] = 0;
                    taurenceState[1] = 4;
                    taurenceState[0] = 1;
                    brandonState[1] = 0;
                    if (lineSetupDone == 0)
                    {
                        restartAnimation();
                        animDelay = 4;
                        lineSetupDone = 1;
                    }
                }
                if (dialogLine == 13)
                {
                    graphics.drawString("See you around cuz.", this.offsetX + panelWidth / 2, offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1, 17);
                    graphics.drawString("", this.offsetX + panelWidth / 2, offsetY + panelHeight / 2 + panelHeight / 4 + panelHeight / 8 - 1 + 14, 17);
                    brentState[0] = 0;
                    hugoState[0] = 2;
                    brandonState[0] = 2;
                    brentState[1] = 0;
                    taurenceState[1] = 4;
                    taurenceState[0] = 1;
                    brandonState[1] = 0;
                    if (lineSetupDone == 0)
                    {
                        restartAnimation();
                        animDelay = 4;
                        lineSetupDone = 1;
                    }
                }
                if (dialogLine == 14)
                {
                    // last line: end the story and clear all character motion
                    try
                    {
                        // Final line. Scene 0 matches none of the branches here, so later calls
                        // draw nothing until chapter or scene change. storyFinished records the
                        // end.
                        sceneNumber = 0;
                        chapterRaces = 0;
                        level = 0;
                        wins = 0;
                        losses = 0;
                        storyFinished = true;
                        needsSetup = 1;
                        dialogLine = 0;
                        dialogActive = 0;
                        layerManager.remove(backdropLayer);
                        // The sleep sits between the story reset and the motion clear. If it is
                        // interrupted, the story is still marked complete and the backdrop
                        // removed, but the five motion arrays keep their values.
                        Thread.sleep(frameDelay);
                        // Each motion array has exactly four entries: pose, motion, x offset, y
                        // offset. Zeroing all of them means the next story start begins from the
                        // base positions.
                        for (int i = 0; i < 4; i++)
                        {
                            brandonState[i] = 0;
                            brentState[i] = 0;
                            hugoState[i] = 0;
                            theoState[i] = 0;
                            taurenceState[i] = 0;
                        }
                        return;
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Adds the two sprites to the layer manager and resets the scene state.
     */
    private void advanceChapterTwo() {
        try {
            // LayerManager.append places each layer below those already added, so leftArrowSprite is
            // drawn above rightArrowSprite. Appending a layer that is already in the manager removes
            // it first, so repeated calls do not duplicate it.
            layerManager.append(this.leftArrowSprite);
            layerManager.append(this.rightArrowSprite);
            // An interrupt during this sleep skips every assignment after it, leaving the sprites
            // appended but screenState, dialogLine and the other fields unchanged.
            Thread.sleep(this.frameDelay);
            this.menuActive = true;
            this.screenState = 13;
            this.shopOption = 1;
            this.shopStep = 1;
            this.dialogActive = 0;
            this.dialogLine = 0;
            // The first dialogue's ending sets sceneNumber to 3 and the second's sets it to 2.
            // Resetting the scene puts it back to 0.
            this.sceneNumber = 0;
        } catch (InterruptedException error) {
            error.printStackTrace();
        }
    }

    /**
     * Draws the current line of the first dialogue and ends it after line 8.
     */
    private void drawChapterTwoClosingDialog(final Graphics graphics) {
        // The box fills the bottom eighth of the layout height, inset 10 px on each side. With
        // panelHeight = 320 its top is offsetY + 160 + 80 + 40 = offsetY + 280 and its height is
        // 80 - 40 = 40. Integer division keeps the bottom edge aligned: with 100 the top is 87 and
        // the height 13, still ending at 100.
        if (this.dialogLine > 0) {
            graphics.setColor(255, 255, 255);
            graphics.fillRect(this.offsetX + 10,
                this.offsetY + this.panelHeight / 2 + this.panelHeight / 4
                    + this.panelHeight / 8, this.panelWidth - 20,
                    this.panelHeight / 4 - this.panelHeight / 8);
            graphics.setColor(255, 0, 0);
            graphics.drawRect(this.offsetX + 10,
                this.offsetY + this.panelHeight / 2 + this.panelHeight / 4
                    + this.panelHeight / 8, this.panelWidth - 20,
                    this.panelHeight / 4 - this.panelHeight / 8);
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
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1, 17);
            graphics.drawString("", this.offsetX + this.panelWidth / 2,
                this.offsetY + this.panelHeight / 2 + this.panelHeight / 4
                    + this.panelHeight / 8 - 1 + 14, 17);
            // Index 0 and index 1 of these arrays hold per-speaker state for the line shown. Each
            // line rewrites only the entries it names, so entries it does not touch keep the
            // values of earlier lines.
            this.brentState[0] = 1;
            this.brentState[1] = 4;
            this.taurenceState[0] = 0;
            // lineSetupDone gates the once-per-line work, because this method runs on every repaint
            // while the same line is showing. Without the gate, restartAnimation and the animDelay
            // reset would repeat each frame. Nothing in this method sets lineSetupDone back to 0, so
            // the next line's work only runs after it is cleared.
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        if (this.dialogLine == 2) {
            graphics.drawString("Taurence: Yes I am. Your that new guy", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1, 17);
            graphics.drawString("Brent, is it?", this.offsetX + this.panelWidth / 2,
                this.offsetY + this.panelHeight / 2 + this.panelHeight / 4
                + this.panelHeight / 8 - 1 + 14, 17);
            this.brentState[0] = 0;
            this.hugoState[0] = 0;
            this.taurenceState[0] = 1;
            this.brentState[1] = 0;
            this.hugoState[1] = 0;
            this.taurenceState[1] = 4;
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        if (this.dialogLine == 3) {
            graphics.drawString("Brent: Yea, Thats me.", this.offsetX + this.panelWidth / 2,
                this.offsetY + this.panelHeight / 2 + this.panelHeight / 4
                + this.panelHeight / 8 - 1, 17);
            graphics.drawString("", this.offsetX + this.panelWidth / 2, this.offsetY
                + this.panelHeight / 2 + this.panelHeight / 4 + this.panelHeight / 8 - 1
                + 14, 17);
            this.brentState[0] = 1;
            this.brentState[1] = 4;
            this.taurenceState[0] = 0;
            this.taurenceState[1] = 0;
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        if (this.dialogLine == 4) {
            graphics.drawString("Taurence: Well, Im Brandon's cousin", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1, 17);
            graphics.drawString("Mr. Williams is his best friend.", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1 + 14, 17);
            this.brentState[0] = 0;
            this.hugoState[0] = 0;
            this.taurenceState[0] = 1;
            this.brentState[1] = 0;
            this.hugoState[1] = 0;
            this.taurenceState[1] = 4;
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        if (this.dialogLine == 5) {
            graphics.drawString("Brent: Ohhh.. And what about Hugo?", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1, 17);
            graphics.drawString("", this.offsetX + this.panelWidth / 2, this.offsetY
                + this.panelHeight / 2 + this.panelHeight / 4 + this.panelHeight / 8 - 1
                + 14, 17);
            this.brentState[0] = 1;
            this.brentState[1] = 4;
            this.taurenceState[1] = 0;
            this.taurenceState[0] = 0;
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        if (this.dialogLine == 6) {
            graphics.drawString("Taurence: Hugo is Brandon's Father.", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1, 17);
            graphics.drawString("He adopted and raised him up when...", this.offsetX
                + this.panelWidth / 2, this.offsetY + this.panelHeight / 2 + this.panelHeight / 4
                + this.panelHeight / 8 - 1 + 14, 17);
            this.brentState[0] = 0;
            this.hugoState[0] = 0;
            this.taurenceState[0] = 1;
            this.brentState[1] = 0;
            this.hugoState[1] = 0;
            this.taurenceState[1] = 4;
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        if (this.dialogLine == 7) {
            graphics.drawString("Taurence: Alright, I can hook you up.", this.offsetX
                + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                + this.panelHeight / 4 + this.panelHeight / 8 - 1, 17);
            graphics.drawString("with a ride and chip in a lil. But", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1 + 14, 17);
            this.brentState[0] = 0;
            this.hugoState[0] = 0;
            this.taurenceState[0] = 1;
            this.brentState[1] = 0;
            this.hugoState[1] = 0;
            this.taurenceState[1] = 4;
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        if (this.dialogLine == 8) {
            graphics.drawString("I hope you saved your", this.offsetX + this.panelWidth / 2,
                this.offsetY + this.panelHeight / 2 + this.panelHeight / 4
                + this.panelHeight / 8 - 1, 17);
            graphics.drawString("earnings. I'll get Stephen.", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1 + 14, 17);
            this.brentState[0] = 0;
            this.hugoState[0] = 0;
            this.taurenceState[0] = 1;
            this.brentState[1] = 0;
            this.hugoState[1] = 0;
            this.taurenceState[1] = 4;
            // The bonus sits inside the gate so it is paid once per showing of line 8. From the
            // default of 1000 credits this gives 1000 + 11500 = 12500; outside the gate it would
            // be added on every frame the line stays up.
            if (this.lineSetupDone == 0) {
                this.credits += 11500;
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        // Line 9 has no text and is the closing step. The empty box is still drawn for this one
        // frame, because the fill above ran while dialogLine was 9. Resetting dialogLine to 0
        // hides the box from the next call. LayerManager.remove does nothing when the layer is
        // already gone, but a null backdropLayer throws NullPointerException. The speaker arrays
        // keep their last values here, unlike at the end of the second dialogue.
        if (this.dialogLine == 9) {
            this.needsSetup = 1;
            this.sceneNumber = 3;
            this.dialogLine = 0;
            // The layer is removed only here, on the closing step, so it stays in the manager for
            // every text line.
            this.layerManager.remove(this.backdropLayer);
        }
    }

    /**
     * Draws the current line of the second dialogue and ends it after line 12,
     * clearing all speaker state arrays.
     */
    private void drawChapterTwoOpeningDialog(final Graphics graphics) {
        // This uses the same box geometry and text anchoring as the first dialogue, so a layout
        // change has to be made in both methods to keep the two boxes matching.
        if (this.dialogLine > 0) {
            graphics.setColor(255, 255, 255);
            graphics.fillRect(this.offsetX + 10, this.offsetY
                + this.panelHeight / 2 + this.panelHeight / 4 + this.panelHeight / 8,
                    this.panelWidth - 20, this.panelHeight / 4
                    - this.panelHeight / 8);
            graphics.setColor(255, 0, 0);
            graphics.drawRect(this.offsetX + 10, this.offsetY
                + this.panelHeight / 2 + this.panelHeight / 4 + this.panelHeight / 8,
                    this.panelWidth - 20, this.panelHeight / 4
                    - this.panelHeight / 8);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                        Font.SIZE_SMALL));
            graphics.setColor(0, 0, 255);
        }
        if (this.dialogLine == 1) {
            graphics.drawString("Brent: So how am I doing?", this.offsetX
            + this.panelWidth / 2, this.offsetY + this.panelHeight / 2 + this.panelHeight / 4
            + this.panelHeight / 8 - 1, 17);
            graphics.drawString("", this.offsetX + this.panelWidth / 2, this.offsetY
                    + this.panelHeight / 2 + this.panelHeight / 4 + this.panelHeight / 8 - 1
                    + 14, 17);
            this.brentState[0] = 1;
            this.brentState[1] = 4;
            this.brandonState[0] = 0;
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        if (this.dialogLine == 2) {
            graphics.drawString("Brandon: Man you just show up", this.offsetX
                + this.panelWidth / 2, this.offsetY + this.panelHeight / 2 + this.panelHeight / 4
               + this.panelHeight / 8 - 1, 17);
            graphics.drawString("everywhere unnannounced dont you?", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1 + 14, 17);
            this.brentState[0] = 0;
            this.hugoState[0] = 0;
            this.brandonState[0] = 3;
            this.brentState[1] = 0;
            this.hugoState[1] = 0;
            this.brandonState[1] = 4;
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        if (this.dialogLine == 3) {
            graphics.drawString("Williams: The King has arrrived!", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1, 17);
            graphics.drawString("", this.offsetX + this.panelWidth / 2, this.offsetY
                + this.panelHeight / 2 + this.panelHeight / 4 + this.panelHeight / 8 - 1
                + 14, 17);
            this.brentState[0] = 0;
            this.theoState[0] = 1;
            this.brandonState[0] = 0;
            this.brentState[1] = 0;
            this.brandonState[1] = 0;
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        if (this.dialogLine == 4) {
            graphics.drawString("Brandon: Thank you! What took", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1, 17);
            graphics.drawString("you so long Young?", this.offsetX + this.panelWidth / 2,
                this.offsetY + this.panelHeight / 2 + this.panelHeight / 4
                + this.panelHeight / 8 - 1 + 14, 17);
            this.brentState[0] = 0;
            this.hugoState[0] = 0;
            this.brandonState[0] = 1;
            this.brentState[1] = 0;
            this.theoState[0] = 0;
            this.brandonState[1] = 4;
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        if (this.dialogLine == 5) {
            graphics.drawString("Williams: Sorry Bro. Some Idiot", this.offsetX + this.panelWidth / 2,
                this.offsetY + this.panelHeight / 2 + this.panelHeight / 4
                + this.panelHeight / 8 - 1, 17);
            graphics.drawString("parked his wack ass R300 in my...", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1 + 14, 17);
            this.brentState[0] = 0;
            this.theoState[0] = 1;
            this.brandonState[0] = 0;
            this.brentState[1] = 0;
            // This is the only write to index 2 in either dialogue. It keeps 87 through the later
            // lines until the closing loop clears it.
            this.theoState[2] = 87;
            this.theoState[1] = 4;
            this.brandonState[1] = 0;
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        if (this.dialogLine == 6) {
            graphics.drawString("parking spot! I was so pissed I", this.offsetX
                + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                + this.panelHeight / 4 + this.panelHeight / 8 - 1, 17);
            graphics.drawString("called the NSquad so they... ", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1 + 14, 17);
            this.brentState[0] = 0;
            this.theoState[0] = 3;
            this.brandonState[0] = 0;
            this.brentState[1] = 0;
            this.theoState[1] = 4;
            this.brandonState[1] = 0;
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        if (this.dialogLine == 7) {
            graphics.drawString("Could tow it. They towed it... ", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1, 17);
            graphics.drawString("Then demolished it of course. Ha! ", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1 + 14, 17);
            this.brentState[0] = 0;
            this.theoState[0] = 1;
            this.brandonState[0] = 0;
            this.brentState[1] = 0;
            this.theoState[1] = 4;
            this.brandonState[1] = 0;
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        if (this.dialogLine == 8) {
            graphics.drawString("Brent: What!!??", this.offsetX + this.panelWidth / 2,
                    this.offsetY + this.panelHeight / 2 + this.panelHeight / 4
                    + this.panelHeight / 8 - 1, 17);
            graphics.drawString("", this.offsetX + this.panelWidth / 2, this.offsetY
                + this.panelHeight / 2 + this.panelHeight / 4 + this.panelHeight / 8 - 1
                + 14, 17);
            this.brentState[0] = 1;
            this.theoState[0] = 0;
            this.brandonState[0] = 0;
            this.brentState[1] = 4;
            this.theoState[1] = 0;
            this.brandonState[1] = 0;
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        if (this.dialogLine == 9) {
            graphics.drawString("Williams: Who the hell are you?", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1, 17);
            graphics.drawString("", this.offsetX + this.panelWidth / 2, this.offsetY
                + this.panelHeight / 2 + this.panelHeight / 4 + this.panelHeight / 8 - 1
                + 14, 17);
            this.brentState[0] = 2;
            this.theoState[0] = 3;
            this.brandonState[0] = 0;
            this.brentState[1] = 0;
            this.theoState[1] = 4;
            this.brandonState[1] = 0;
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        if (this.dialogLine == 10) {
            graphics.drawString("Brent: That was MY car!!!", this.offsetX + this.panelWidth / 2,
                    this.offsetY + this.panelHeight / 2 + this.panelHeight / 4
                    + this.panelHeight / 8 - 1, 17);
            graphics.drawString("You son of a *H#fC*&!!", this.offsetX + this.panelWidth / 2,
                this.offsetY + this.panelHeight / 2 + this.panelHeight / 4
                + this.panelHeight / 8 - 1 + 14, 17);
            this.brentState[0] = 1;
            this.theoState[0] = 0;
            this.brandonState[0] = 0;
            this.brentState[1] = 4;
            this.theoState[1] = 0;
            this.brandonState[1] = 0;
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        if (this.dialogLine == 11) {
            graphics.drawString("Brandon: Whoa! Kid! Conversation", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1, 17);
            graphics.drawString("not confrontation. Just go take", this.offsetX
                + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                + this.panelHeight / 4 + this.panelHeight / 8 - 1 + 14, 17);
            this.brentState[0] = 2;
            this.hugoState[0] = 0;
            this.brandonState[0] = 1;
            this.brentState[1] = 0;
            this.theoState[1] = 0;
            this.theoState[0] = 2;
            this.brandonState[1] = 4;
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        if (this.dialogLine == 12) {
            graphics.drawString("your earnings to the Underground", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1, 17);
            graphics.drawString("Have Taurence help you out. Damn!", this.offsetX
                    + this.panelWidth / 2, this.offsetY + this.panelHeight / 2
                    + this.panelHeight / 4 + this.panelHeight / 8 - 1 + 14, 17);
            this.brentState[0] = 2;
            this.hugoState[0] = 0;
            this.brandonState[0] = 1;
            this.brentState[1] = 0;
            this.theoState[1] = 0;
            this.theoState[0] = 2;
            this.brandonState[1] = 4;
            if (this.lineSetupDone == 0) {
                restartAnimation();
                this.animDelay = 4;
                this.lineSetupDone = 1;
            }
        }
        // Line 13 is the closing step after the twelve text lines. The resets and the layer
        // removal come before the sleep, so an interrupt only skips the clearing loop and leaves
        // the speaker arrays set.
        if (this.dialogLine == 13) {
            try {
                this.sceneNumber = 2;
                this.needsSetup = 1;
                this.dialogLine = 0;
                this.dialogActive = 0;
                // The layer is removed before the sleep, so it is gone even if the sleep is
                // interrupted.
                this.layerManager.remove(this.backdropLayer);
                Thread.sleep(this.frameDelay);
                // The bound 4 matches the length of all five arrays. This zeroes every slot, so
                // the next scene starts from zeros, which the first dialogue's ending does not do.
                for (int i = 0; i < 4; i++) {
                    this.brandonState[i] = 0;
                    this.brentState[i] = 0;
                    this.hugoState[i] = 0;
                    this.theoState[i] = 0;
                    this.taurenceState[i] = 0;
                }
            } catch (InterruptedException error) {
                error.printStackTrace();
            }
        }
    }

	/**
	 * The box and lines 1 to 4 draw only when dialogActive is 1. The checks for lines 5 to 18 sit
	 * outside that test and run whatever dialogActive holds.
	 */
	private void drawChapterOneDialog(Graphics graphics) {
		if (dialogActive == 1) {
			if (dialogLine > 0) {
				// dialog box in the lower part of the panel
				graphics.setColor(255, 255, 255);
				// The box starts 7/8 down the panel and is about 1/8 tall. For panelHeight = 160
				// that is y = offsetY + 80 + 40 + 20 = offsetY + 140, height 40 - 20 = 20.
				graphics.fillRect(offsetX +10, offsetY + panelHeight/2 + panelHeight / 4 + panelHeight/8, panelWidth - 20, (panelHeight / 4) - (panelHeight / 8));
				
				graphics.setColor(255, 0, 0);
				graphics.drawRect(offsetX +10, offsetY + (panelHeight/2) + panelHeight / 4 + panelHeight/8, panelWidth - 20, (panelHeight / 4) - (panelHeight / 8));
				
				graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				graphics.setColor(0, 0, 255);
			}
			   if (dialogLine == 1) {
                   // Text starts 1 px above the box top, and the second line is 14 px lower. An
                   // empty second line keeps the two-line layout.
                   graphics.drawString("Brent: Excuse me Brandon.", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   brentState[0] = 1;
                   brentState[1] = 4; 
                   hugoState[0] = 0; 
                   
                   // lineSetupDone gates the advance: it runs once, then waits until lineSetupDone is
                   // 0 again, so a line is not skipped on every repaint.
                   if (lineSetupDone == 0) {
                		   	this.restartAnimation();
                		   	this.animDelay = 4;
                           lineSetupDone += 1;
                   }
           }
           if (dialogLine == 2) {
                   graphics.drawString("Brandon: .... And who are you?", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   brentState[0] = 0;
                   hugoState[0] = 0; 
                   brandonState[0] = 3;
                   brentState[1] = 0;
                   hugoState[1] = 0; 
                   brandonState[1] = 5;
                   
                   if (lineSetupDone == 0) {
                		   	this.restartAnimation();
                		   	animDelay = 4;
                           lineSetupDone += 1;
                   }
           }
           if (dialogLine == 3) {
                   graphics.drawString("Brent: My Name is Brent Freburg.", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("I was told I could find you here.", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   brentState[0] = 1;
                   hugoState[0] = 0; 
                   brandonState[0] = 0;
                   brentState[1] = 4;
                   hugoState[1] = 0; 
                   brandonState[1] = 3;
                   
                   if (lineSetupDone == 0) {
                		   	this.restartAnimation();
                		   	animDelay = 4;
                           lineSetupDone += 1;
                   }
           }
           if (dialogLine == 4) {
                   graphics.drawString("Brandon: Hmmm... Brent Freburg. What", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("exactly are you doing waltzing into my", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   brentState[0] = 0;
                   hugoState[0] = 0; 
                   brandonState[0] = 3;
                   brentState[1] = 0;
                   hugoState[1] = 0; 
                   brandonState[1] = 5;
                   
                   if (lineSetupDone == 0) {
                		   this.restartAnimation();
                		   animDelay = 4;
                           lineSetupDone += 1;
                   }
           }
           }
		if (dialogLine == 5) {
                   graphics.drawString("business unannounced?", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   brentState[0] = 0;
                   hugoState[0] = 0; 
                   brandonState[0] = 3;
                   brentState[1] = 0;
                   hugoState[1] = 0; 
                   brandonState[1] = 5;
                   
                   if (lineSetupDone == 0) {
                		   this.restartAnimation();
                		   animDelay = 4;
                           lineSetupDone += 1;
                   }
           }
           if (dialogLine == 6) {
                   graphics.drawString("Brent: I want in...", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   brentState[0] = 1;
                   hugoState[0] = 0; 
                   brandonState[0] =  0;
                   brentState[1] =  4;
                   hugoState[1] = 0; 
                   brandonState[1] =  3;
                   
                   if (lineSetupDone == 0) {
                		   this.restartAnimation();
                		   animDelay = 4;
                           lineSetupDone += 1;
                   }
           }
           if (dialogLine == 7) {
                   graphics.drawString("Brandon: ... You hear that Hugo? He", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("says he wants in. Want in what?", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   brentState[0] = 0;
                   hugoState[0] = 0; 
                   brandonState[0] = 3;
                   brentState[1] = 0;
                   hugoState[1] = 0; 
                   brandonState[1] = 5;
                   
                   if (lineSetupDone == 0) {
                		   this.restartAnimation();
                		   animDelay = 4;
                		   lineSetupDone += 1;
                   }
           }
           if (dialogLine == 8) {
                   graphics.drawString("Brent: I want to Race, Sir.", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   brentState[0] = 3;
                   hugoState[0] = 0; 
                   brandonState[0] = 0;
                   brentState[1] = 4;
                   hugoState[1] = 0; 
                   brandonState[1] = 3;
                   
                   if (lineSetupDone == 0) {
                		   this.restartAnimation();
                		   animDelay = 4;
                           lineSetupDone += 1;
                   }
           }
           if (dialogLine == 9) {
                   graphics.drawString("Brandon: You want to race. Sir.", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("What kind of car do you drive son?", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   brentState[0] = 0;
                   hugoState[0] = 0; 
                   brandonState[0] = 1;
                   brentState[1] = 0;
                   hugoState[1] = 0; 
                   brandonState[1] = 5;
                   
                   if (lineSetupDone == 0) {
                		   this.restartAnimation();
                		   animDelay = 4;
                           lineSetupDone += 1;
                   }
           }
           if (dialogLine == 10) {
                   graphics.drawString("Brent: An ItaliaDesign R300.", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   brentState[0] = 3;
                   hugoState[0] = 0; 
                   brandonState[0] = 0;
                   brentState[1] = 4;
                   hugoState[1] = 0; 
                   brandonState[1] = 3;
                   
                   if (lineSetupDone == 0) {
                		   this.restartAnimation();
                		   animDelay = 4;
                           lineSetupDone += 1;
                   }
           }
           if (dialogLine == 11) {
                   graphics.drawString("Brandon: Whoa! Rich boys car!", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("Your daddy buy that for you?", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   brentState[0] = 0;
                   hugoState[0] = 0; 
                   brandonState[0] = 1;
                   brentState[1] = 0;
                   hugoState[1] = 0; 
                   brandonState[1] = 5;
                   
                   if (lineSetupDone == 0) {
                		   this.restartAnimation();
                		   animDelay = 4;
                           lineSetupDone += 1;
                   }
           }
           if (dialogLine == 12) {
                   graphics.drawString("Brent: Actually I stole it from him", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("when I skipped town.", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   brentState[0] = 3;
                   hugoState[0] = 0; 
                   brandonState[0] = 0;
                   brentState[1] = 4;
                   hugoState[1] = 0; 
                   brandonState[1] = 3;
                   
                   if (lineSetupDone == 0) {
                		   this.restartAnimation();
                		   animDelay = 4;
                           lineSetupDone += 1;
                   }
           }
           if (dialogLine == 13) {
                   graphics.drawString("Brandon: Oh your a real badass", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("arent you? Whatchu think Hugo?", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   brentState[0] = 0;
                   hugoState[0] = 0; 
                   brandonState[0] = 1;
                   brentState[1] = 0;
                   hugoState[1] = 0; 
                   brandonState[1] = 5;
                   
                   if (lineSetupDone == 0) {
                		   this.restartAnimation();
                		   animDelay = 4;
                           lineSetupDone += 1;
                   }
           }
           if (dialogLine == 14) {
                   graphics.drawString("Hugo: *Hmph* Kids.", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   brentState[0] = 0;
                   hugoState[0] = 3; 
                   brandonState[0] =  0;
                   brentState[1] = 0;
                   hugoState[1] = 0; 
                   brandonState[1] = 3;
                   
                   if (lineSetupDone == 0) {
                		   this.restartAnimation();
                		   animDelay = 4;
                           lineSetupDone += 1;
                   }
           }
           if (dialogLine == 15) {
                   graphics.drawString("Brandon: Alright kid, I'll give you a", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("chance. But dont let me down son...", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   brentState[0] = 0;
                   hugoState[0] = 0; 
                   brandonState[0] = 1;
                   brentState[1] = 0;
                   hugoState[1] = 0; 
                   brandonState[1] = 5;
                   
                   if (lineSetupDone == 0) {
                		   this.restartAnimation();
                		   animDelay = 4;
                           lineSetupDone += 1;
                   }
           }
           if (dialogLine == 16) {
                   graphics.drawString("And definately dont come crawling", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("to me when you lose all your money!", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   brentState[0] = 0;
                   hugoState[0] = 0; 
                   brandonState[0] = 1;
                   brentState[1] = 0;
                   hugoState[1] = 0; 
                   brandonState[1] = 5;
                   
                   if (lineSetupDone == 0) {
                		   this.restartAnimation();
                		   animDelay = 4;
                           lineSetupDone += 1;
                   }
           }
           if (dialogLine == 17) {
                   graphics.drawString("Let me get Stephen. He'll show you", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("the ropes.", offsetX + panelWidth / 2, offsetY + (panelHeight/2) + (panelHeight / 4) + panelHeight/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   brentState[0] = 0;
                   hugoState[0] = 0; 
                   brandonState[0] = 1;
                   brentState[1] = 0;
                   hugoState[1] = 0; 
                   brandonState[1] = 5;
                   
                   if (lineSetupDone == 0) {
                	   	this.restartAnimation();
                	   	animDelay = 4;
                       lineSetupDone += 1;
                      
                   }
           }
           // Closing step: it switches paintScene from the intro to drawStoryMenu through menuActive and
           // takes the dialogue layer off the layer manager. Setting dialogLine back to 0 makes
           // this block run only once.
           if (dialogLine == 18) {
                  
                   this.needsSetup = 1;
                   this.sceneNumber = 5;
                   menuActive = true;
                   	layerManager.remove(backdropLayer);
                   dialogLine = 0;
                   cursorY = 0;
           }
		
	}

	/**
	 * Loads lazily: each field is filled only while null, so repeated calls do not reload. If
	 * createImage throws IOException partway, the fields already set are kept, and a later call
	 * carries on from the first null one.
	 */
	private void loadSceneSprites() throws IOException {
		if (brandonImage == null) {
			brandonImage = Image.createImage("/MVSR/people/Brandon.png");
		}
		if (theoImage == null) {
			theoImage = Image.createImage("/MVSR/people/Theo.png");
		}
		if (hugoImage == null) {
			 hugoImage = Image.createImage("/MVSR/people/Hugo.png");
		}		
		if (taurenceImage == null) {
			 taurenceImage = Image.createImage("/MVSR/people/Taurence.png");
		}		
		if (brentImage == null) {
			 brentImage = Image.createImage("/MVSR/people/Brent.png");
		}		
		if (brandonHeadImage == null) {
			brandonHeadImage = Image.createImage("/MVSR/people/bran_head.png");
		}		
		if (theoHeadImage == null) {
			theoHeadImage = Image.createImage("/MVSR/people/theo_head.png");
		}		
		if (hugoHeadImage == null) {
		     hugoHeadImage = Image.createImage("/MVSR/people/hugo_head.png");
		}		
		if (taurenceHeadImage == null) {
		  taurenceHeadImage = Image.createImage("/MVSR/people/taur_head.png");
		}
		if (brentHeadImage == null) {
		  brentHeadImage = Image.createImage("/MVSR/people/bren_head.png");
		}
		// Sprites are built after all images, since each takes an image loaded above. Body frames
		// are 47x60 and head frames 16x20. Each image's size must be a whole multiple of its frame
		// size, or the Sprite constructor throws IllegalArgumentException.
		if (brentBodySprite == null) {
		  brentBodySprite = new Sprite(brentImage, 47, 60);
		}
		if (brandonBodySprite == null) {
		  brandonBodySprite = new Sprite(brandonImage, 47, 60);
		}
		if (taurenceBodySprite == null) {
		  taurenceBodySprite = new Sprite(taurenceImage, 47, 60);
		}
		if (hugoBodySprite == null) {
		  hugoBodySprite = new Sprite(hugoImage, 47, 60);
		}
		if (theoBodySprite == null) {
		  theoBodySprite = new Sprite(theoImage, 47, 60);
		}
		
		if (brentHeadSprite == null) {
		  brentHeadSprite = new Sprite(brentHeadImage, 16, 20);
		}
		if (brandonHeadSprite == null) {
		  brandonHeadSprite = new Sprite(brandonHeadImage, 16, 20);
		}
		if (taurenceHeadSprite == null) {
		  taurenceHeadSprite = new Sprite(taurenceHeadImage, 16, 20);
		}
		if (hugoHeadSprite == null) {
		  hugoHeadSprite = new Sprite(hugoHeadImage, 16, 20);
		}
		if (theoHeadSprite == null) {
		  theoHeadSprite = new Sprite(theoHeadImage, 16, 20);
		}
	}
	
	/**
	 * The whole screen is cleared to black before any state draws. With none of the three flags
	 * set, the intro and scene draw. With menuActive alone, the menu draws. storyFinished draws the
	 * credits whatever menuActive is. If storyFinished and chapterLost are both set, the lose screen
	 * paints over the credits.
	 */
	private void paintScene(Graphics graphics) {
				graphics.setColor(0, 0, 0);
				graphics.fillRect(0, 0, screenWidth, screenHeight);
							
				if (menuActive == false && storyFinished == false && chapterLost == false) {
					this.drawIntroSequence(graphics);
					renderScene(graphics);
				}
				if (menuActive == true && storyFinished == false && chapterLost == false) {
					drawStoryMenu(graphics);
				}
				if (storyFinished == true) {
				     this.scrollCredits(graphics);
				}
				if (chapterLost == true) {
					this.showLoseScreen(graphics);
				}
	}

	/**
	 * The text passed in is replaced while pauseMenuOpen is 0 and is drawn only in that case, so
	 * other callers' text never shows.
	 */
	private void drawStatus(Graphics graphics, String countdownText) {
			//draw ready,set,go
			if (pauseMenuOpen == 0 && countdownTicks < 100) {
				countdownTicks++;
			}

			if (pauseMenuOpen == 0) {
					// With countdownUnit 20: ticks 0-9 give Ready?, 10-19 Set., 20-30 GO!!!, and
					// 31 up give a blank. canIncrease turns true from tick 20 and is never cleared
					// here.
					if (countdownTicks > countdownUnit + (countdownUnit/2)) {
						countdownText = " ";
						canIncrease = true;
					} else if (countdownTicks >= countdownUnit && countdownTicks <= countdownUnit + (countdownUnit/2)) {
						countdownText = "GO!!!";
						canIncrease = true;
					} else if (countdownTicks >= countdownUnit/2) {
						countdownText = "Set.";
					} else {
						countdownText = "Ready?";
					}
			}
						
		// Win is tested before lose, so if both distances drop below 1 on the same frame, the
		// player wins.
		if (p1DistanceToFinish < 1) {
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
			graphics.setColor(255, 20, 20);
			// The red copy is 2 px up-left and the white copy 2 px down-right, which gives a
			// shadow.
			graphics.drawString("You Win!!!", offsetX + panelWidth / 2 - 2, offsetY + (panelHeight/2) - 2, Graphics.HCENTER | Graphics.TOP);
			// The red money line sits 16 px above the headline and the white one 18 px below it.
			graphics.drawString("+$1,500", offsetX + panelWidth / 2 - 2, offsetY + (panelHeight/2) - 2 - 16, Graphics.HCENTER | Graphics.TOP);
			graphics.setColor(255, 255, 255);
			graphics.drawString("You Win!!!", offsetX + panelWidth / 2 + 2, offsetY + (panelHeight/2) + 2, Graphics.HCENTER | Graphics.TOP);
			graphics.drawString("+$1,500", offsetX + panelWidth / 2 + 2, offsetY + (panelHeight/2) + 2 + 18, Graphics.HCENTER | Graphics.TOP);
			endTicks++;
			// Clamping to 0 keeps this branch taken on later frames, so endTicks keeps counting
			// toward 50.
			p1DistanceToFinish = 0;
		} else if (p2DistanceToFinish < 1) {
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
			graphics.setColor(20, 20, 255);
			graphics.drawString("You Lose!!!", offsetX + panelWidth / 2 - 0, offsetY + (panelHeight/2) - 0, Graphics.HCENTER | Graphics.TOP);
			graphics.setColor(255, 255, 255);
			graphics.drawString("You Lose!!!", offsetX + panelWidth / 2 + 2, offsetY + (panelHeight/2) + 2, Graphics.HCENTER | Graphics.TOP);
			endTicks++;
			// Clamped for the same reason as the win branch.
			p2DistanceToFinish = 0;
		} else {
			// Track length depends on longRaceEnabled: 15000 for 0 and 18500 for 1. For example, carX
			// = 14200 at difficulty 0 leaves 800. Any other longRaceEnabled leaves both values as they
			// were.
			if (this.longRaceEnabled == 0) {
					p1DistanceToFinish = 15000 - carX;
					p2DistanceToFinish = 15000 - rivalX;
			} else if (this.longRaceEnabled == 1) {
					p1DistanceToFinish = 18500 - carX;
					p2DistanceToFinish = 18500 - rivalX;
			}
		}
		// This is an equality test, so the reset runs only on the frame where endTicks reaches 50,
		// about 50 frames after the result appears.
		if (endTicks == 50) {
			inRace = false;
			resetRace();
			System.gc();
		}

		// Blue is drawn first and white 2 px down-right over it, so the blue shows as a shadow.
		if (countdownTicks < 100) {
			graphics.setColor(20, 20, 255);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
			if (pauseMenuOpen == 0) {
				graphics.drawString(countdownText, offsetX + panelWidth / 2, offsetY + (panelHeight/2) , Graphics.HCENTER | Graphics.TOP);
			}
			graphics.setColor(255, 255, 255);
			if (pauseMenuOpen == 0) {
				graphics.drawString(countdownText, offsetX + panelWidth / 2 + 2, offsetY + (panelHeight/2) + 2, Graphics.HCENTER | Graphics.TOP);
			}
			
		}
	}


   /**
    * Paints the entry at carIndex. Images and sprites are created lazily the first time an entry
    * is drawn with needsSetup at 1 and are then reused. Each draw repositions and repaints, and
    * writes that entry's stat fields before calling the matching apply and draw methods.
    * Precondition: entryName starts null and Graphics.drawString throws NullPointerException on a
    * null string, so the first draw of a car entry must happen with needsSetup at 1.
    */
   private void drawCarSelection(Graphics graphics) {
      // This font is set before any drawString below, including the Back entry's.
      graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));

      // Image.createImage throws IOException when a resource cannot be read. Every load in every
      // branch sits inside this one try, so one failed load ends the whole call.
      try {
         // Entry 0 shares its body sprite pair with entries 8 and 16. The three differ only in
         // body frame, wheel set, name and stat numbers.
         if(this.carIndex == 0) {
            // The setup block runs once per entry visit. Every load inside is null-guarded, so a
            // field filled by any earlier entry is kept as it is.
            if(this.needsSetup == 1) {
               // The image fields are shared across entries. Whichever entry loads a field first
               // decides its content, and a sprite built from it keeps that image for every later
               // entry that names the same sprite field.
               if(blueRelCarImage == null) {
                  blueRelCarImage = Image.createImage("/MVSR/cars/rel_blue.png");
               }

               if(this.relBlueCarSprite == null) {
                  // Each frame is 96 x 19 px. The MIDP Sprite constructor throws
                  // IllegalArgumentException unless the image width is a multiple of 96 and its
                  // height a multiple of 19.
                  this.relBlueCarSprite = new Sprite(blueRelCarImage, 96, 19);
               }

               if(this.relBlueRivalSprite == null) {
                  // A second Sprite on the same image, so the opponent side and the player side
                  // each keep their own frame and position.
                  this.relBlueRivalSprite = new Sprite(blueRelCarImage, 96, 19);
               }

               if(this.x9SwiftWheelImage == null) {
                  this.x9SwiftWheelImage = Image.createImage("/MVSR/wheels/wset_2.png");
               }

               if(this.x9SwiftRearWheelSprite == null) {
                  // Wheel frames are 14 x 13 px. Both wheels share one image but need two Sprites,
                  // because each is placed at a different x in the same paint.
                  this.x9SwiftRearWheelSprite = new Sprite(this.x9SwiftWheelImage, 14, 13);
               }

               if(this.x9SwiftFrontWheelSprite == null) {
                  this.x9SwiftFrontWheelSprite = new Sprite(this.x9SwiftWheelImage, 14, 13);
               }

               // Cleared only after every load above has succeeded. If a load throws, the flag
               // stays 1 and the whole block is retried on the next draw.
               this.needsSetup = 0;
               // Assigned after the loads here, so a failed load leaves the previous entry's text
               // in entryName. Nothing is drawn in that call anyway.
               entryName = "Alan Rivers";
            }

            // Anchor 17 is Graphics.HCENTER | Graphics.TOP. The text is centred on the panel and
            // its top is at panelHeight - 25. With panelHeight 208 that is y 183, which is
            // exactly where a 30 px body centred at 168 ends (168 - 15 + 30).
            graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
            // Player side for states 4 and 8, opponent side otherwise. Only the chosen side's
            // fields are written on this draw.
            if(this.screenState != 8 && this.screenState != 4) {
               // These offsets are stored in fields before the wheels are placed. Each later
               // setPosition reads the fields, not these literals.
               this.rivalLeftWheelDy = 0;
               this.rivalLeftWheelDx = -1;
               this.rivalRightWheelDy = 0;
               this.rivalRightWheelDx = -5;
               // Centres the body on x = panelWidth / 2 + offsetX and y = panelHeight - 40 +
               // offsetY. With panelWidth 176, panelHeight 208 and both offsets 0, a 96 x 19
               // frame lands at (40, 159), because 19 / 2 is 9.
               this.relBlueRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.relBlueRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.relBlueRivalSprite.getHeight() / 2);
               // The frame is selected before paint. Painting first would show whatever frame the
               // sprite held from its last use.
               this.relBlueRivalSprite.setFrame(this.previewBodyFrame);
               this.relBlueRivalSprite.paint(graphics);
               // Top-left of the right wheel. Using the numbers above, x is 88 + 23 - 5 = 106 and
               // y is 168 + 2 + 0 = 170, so the wheel covers y 170 to 182 and ends just above the
               // name row at 183.
               this.x9SwiftRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
               // Top-left of the left wheel, here at 88 - 31 - 1 = 56. The same wheel frame is
               // used, so both wheels look alike and only their x differs.
               this.x9SwiftFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
               // Wheels are painted after the body so they appear on top of it. Swapping the order
               // would hide them behind the body frame.
               this.x9SwiftRearWheelSprite.paint(graphics);
               this.x9SwiftFrontWheelSprite.paint(graphics);
               // Every opponent-side branch ends by setting opponentBodySprite, the three stat fields and
               // then the two calls. The fields are written before applyOpponentCarStats is
               // invoked.
               this.opponentBodySprite = this.relBlueRivalSprite;
               this.opponentEngine = 4;
               this.opponentWheelSet = 2;
               this.opponentBodyType = 4;
               this.applyOpponentCarStats();
               // The stats are drawn after applyOpponentCarStats has run on this entry's numbers.
               this.drawOpponentStats(graphics);
            } else {
               // The player side uses the player fields with the same numbers as the opponent side
               // just above, so the car looks identical in both states.
               this.playerLeftWheelDy = 0;
               this.playerLeftWheelDx = -1;
               this.playerRightWheelDy = 0;
               this.playerRightWheelDx = -5;
               // Uses relBlueCarSprite rather than relBlueRivalSprite, so the two states never fight over one
               // sprite's frame or position.
               this.relBlueCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.relBlueCarSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.relBlueCarSprite.getHeight() / 2);
               this.relBlueCarSprite.setFrame(this.previewBodyFrame);
               this.relBlueCarSprite.paint(graphics);
               this.x9SwiftRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
               this.x9SwiftFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
               this.x9SwiftRearWheelSprite.paint(graphics);
               this.x9SwiftFrontWheelSprite.paint(graphics);
               // playerBodySprite, playerEngine, playerWheelSet and playerBodyType are the player-side
               // counterparts of opponentBodySprite and the opponent stat fields.
               this.playerBodySprite = this.relBlueCarSprite;
               this.playerEngine = 4;
               this.playerWheelSet = 2;
               this.playerBodyType = 4;
               // The fields above are written before this call, and drawPlayerStats follows it.
               this.applyPlayerCarStats();
               this.drawPlayerStats(graphics);
            }
         } else if(this.carIndex == 1) {
            if(this.needsSetup == 1) {
               if(this.grayCarImage == null) {
                  this.grayCarImage = Image.createImage("/MVSR/cars/bre_gray.png");
               }

               if(this.breGrayCarSprite == null) {
                  // The frame height 21 must divide the image height, or the constructor throws.
                  this.breGrayCarSprite = new Sprite(this.grayCarImage, 96, 21);
               }

               if(this.breGrayRivalSprite == null) {
                  this.breGrayRivalSprite = new Sprite(this.grayCarImage, 96, 21);
               }

               if(this.uniWheelzWheelImage == null) {
                  this.uniWheelzWheelImage = Image.createImage("/MVSR/wheels/wset_1.png");
               }

               if(this.uniWheelzRearWheelSprite == null) {
                  this.uniWheelzRearWheelSprite = new Sprite(this.uniWheelzWheelImage, 14, 13);
               }

               if(this.uniWheelzFrontWheelSprite == null) {
                  this.uniWheelzFrontWheelSprite = new Sprite(this.uniWheelzWheelImage, 14, 13);
               }

               this.needsSetup = 0;
               entryName = "Carl Dunmore";
            }

            graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
            if(this.screenState != 8 && this.screenState != 4) {
               this.rivalLeftWheelDy = 0;
               // This body is 2 px taller than entry 0's, and the left wheel is moved 1 px further
               // left (-2 instead of -1).
               this.rivalLeftWheelDx = -2;
               this.rivalRightWheelDy = 0;
               this.rivalRightWheelDx = -3;
               this.breGrayRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.breGrayRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.breGrayRivalSprite.getHeight() / 2);
               this.breGrayRivalSprite.setFrame(this.previewBodyFrame);
               this.breGrayRivalSprite.paint(graphics);
               this.uniWheelzRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
               this.uniWheelzFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
               this.uniWheelzRearWheelSprite.paint(graphics);
               this.uniWheelzFrontWheelSprite.paint(graphics);
               this.opponentBodySprite = this.breGrayRivalSprite;
               this.opponentEngine = 5;
               this.opponentWheelSet = 3;
               this.opponentBodyType = 2;
               this.applyOpponentCarStats();
               this.drawOpponentStats(graphics);
            } else {
               this.playerLeftWheelDy = 0;
               this.playerLeftWheelDx = -2;
               this.playerRightWheelDy = 0;
               this.playerRightWheelDx = -3;
               this.breGrayCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.breGrayCarSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.breGrayCarSprite.getHeight() / 2);
               this.breGrayCarSprite.setFrame(this.previewBodyFrame);
               this.breGrayCarSprite.paint(graphics);
               this.uniWheelzRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
               this.uniWheelzFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
               this.uniWheelzRearWheelSprite.paint(graphics);
               this.uniWheelzFrontWheelSprite.paint(graphics);
               this.playerBodySprite = this.breGrayCarSprite;
               this.playerEngine = 5;
               this.playerWheelSet = 3;
               this.playerBodyType = 2;
               this.applyPlayerCarStats();
               this.drawPlayerStats(graphics);
            }
         } else if(this.carIndex == 2) {
            if(this.needsSetup == 1) {
               // entryName is assigned before the loads here. If a load throws, the text has
               // already changed, but needsSetup stays 1 and the assignment repeats on the retry.
               entryName = "Oren Maddox";
               if(rnvCarImage == null) {
                  rnvCarImage = Image.createImage("/MVSR/cars/rnv_silv.png");
               }

               if(this.rnvCarSprite == null) {
                  this.rnvCarSprite = new Sprite(rnvCarImage, 96, 24);
               }

               if(this.rnvRivalSprite == null) {
                  this.rnvRivalSprite = new Sprite(rnvCarImage, 96, 24);
               }

               if(this.blackHseWheelImage == null) {
                  this.blackHseWheelImage = Image.createImage("/MVSR/wheels/wset_3.png");
               }

               if(this.blackHseRearWheelSprite == null) {
                  this.blackHseRearWheelSprite = new Sprite(this.blackHseWheelImage, 14, 13);
               }

               if(this.blackHseFrontWheelSprite == null) {
                  this.blackHseFrontWheelSprite = new Sprite(this.blackHseWheelImage, 14, 13);
               }

               this.needsSetup = 0;
            }

            graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
            if(this.screenState != 8 && this.screenState != 4) {
               // Both wheels are raised 1 px (dy -1) and the left wheel is moved right (+2).
               this.rivalLeftWheelDy = -1;
               this.rivalLeftWheelDx = 2;
               this.rivalRightWheelDy = -1;
               this.rivalRightWheelDx = -1;
               this.rnvRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.rnvRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.rnvRivalSprite.getHeight() / 2);
               this.rnvRivalSprite.setFrame(this.previewBodyFrame);
               this.rnvRivalSprite.paint(graphics);
               this.blackHseRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
               this.blackHseFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
               this.blackHseRearWheelSprite.paint(graphics);
               this.blackHseFrontWheelSprite.paint(graphics);
               this.opponentBodySprite = this.rnvRivalSprite;
               this.opponentEngine = 9;
               this.opponentWheelSet = 7;
               this.opponentBodyType = 7;
               this.applyOpponentCarStats();
               this.drawOpponentStats(graphics);
            } else {
               this.playerLeftWheelDy = -1;
               this.playerLeftWheelDx = 2;
               this.playerRightWheelDy = -1;
               this.playerRightWheelDx = -1;
               this.rnvCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.rnvCarSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.rnvCarSprite.getHeight() / 2);
               this.rnvCarSprite.setFrame(this.previewBodyFrame);
               this.rnvCarSprite.paint(graphics);
               this.blackHseRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
               this.blackHseFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
               this.blackHseRearWheelSprite.paint(graphics);
               this.blackHseFrontWheelSprite.paint(graphics);
               this.playerBodySprite = this.rnvCarSprite;
               this.playerEngine = 9;
               this.playerWheelSet = 7;
               this.playerBodyType = 7;
               this.applyPlayerCarStats();
               this.drawPlayerStats(graphics);
            }
         } else if(this.carIndex == 3) {
            if(this.needsSetup == 1) {
               entryName = "Marisol";
               if(this.candCarImage == null) {
                  this.candCarImage = Image.createImage("/MVSR/cars/bre_cand.png");
               }

               if(this.breCandCarSprite == null) {
                  this.breCandCarSprite = new Sprite(this.candCarImage, 96, 23);
               }

               if(this.breCandRivalSprite == null) {
                  this.breCandRivalSprite = new Sprite(this.candCarImage, 96, 23);
               }

               if(this.iceFrameWheelImage == null) {
                  this.iceFrameWheelImage = Image.createImage("/MVSR/wheels/wset_4.png");
               }

               if(this.iceFrameRearWheelSprite == null) {
                  this.iceFrameRearWheelSprite = new Sprite(this.iceFrameWheelImage, 14, 13);
               }

               if(this.iceFrameFrontWheelSprite == null) {
                  this.iceFrameFrontWheelSprite = new Sprite(this.iceFrameWheelImage, 14, 13);
               }

               this.needsSetup = 0;
            }

            graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
            if(this.screenState != 8 && this.screenState != 4) {
               this.rivalLeftWheelDy = 0;
               this.rivalLeftWheelDx = -2;
               this.rivalRightWheelDy = 0;
               this.rivalRightWheelDx = 0;
               this.breCandRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.breCandRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.breCandRivalSprite.getHeight() / 2);
               // Fixed frame 2. The strip must hold at least three frames.
               this.breCandRivalSprite.setFrame(2);
               this.breCandRivalSprite.paint(graphics);
               this.iceFrameRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
               this.iceFrameFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
               this.iceFrameRearWheelSprite.paint(graphics);
               this.iceFrameFrontWheelSprite.paint(graphics);
               this.opponentBodySprite = this.breCandRivalSprite;
               this.opponentEngine = 3;
               this.opponentWheelSet = 5;
               this.opponentBodyType = 3;
               this.applyOpponentCarStats();
               this.drawOpponentStats(graphics);
            } else {
               this.playerLeftWheelDy = 0;
               this.playerLeftWheelDx = -2;
               this.playerRightWheelDy = 0;
               this.playerRightWheelDx = 0;
               this.breCandCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.breCandCarSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.breCandCarSprite.getHeight() / 2);
               this.breCandCarSprite.setFrame(2);
               this.breCandCarSprite.paint(graphics);
               this.iceFrameRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
               this.iceFrameFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
               this.iceFrameRearWheelSprite.paint(graphics);
               this.iceFrameFrontWheelSprite.paint(graphics);
               this.playerBodySprite = this.breCandCarSprite;
               this.playerEngine = 3;
               this.playerWheelSet = 5;
               this.playerBodyType = 3;
               this.applyPlayerCarStats();
               this.drawPlayerStats(graphics);
            }
         } else if(this.carIndex == 4) {
            if(this.needsSetup == 1) {
               entryName = "Danny Holt";
               if(this.oranCarImage == null) {
                  this.oranCarImage = Image.createImage("/MVSR/cars/rnb_oran.png");
               }

               if(this.oranCarSprite == null) {
                  this.oranCarSprite = new Sprite(this.oranCarImage, 96, 28);
               }

               if(this.oranRivalSprite == null) {
                  this.oranRivalSprite = new Sprite(this.oranCarImage, 96, 28);
               }

               if(this.freensuWheelImage == null) {
                  this.freensuWheelImage = Image.createImage("/MVSR/wheels/wset_5.png");
               }

               if(this.freensuRearWheelSprite == null) {
                  this.freensuRearWheelSprite = new Sprite(this.freensuWheelImage, 14, 13);
               }

               if(this.freensuFrontWheelSprite == null) {
                  this.freensuFrontWheelSprite = new Sprite(this.freensuWheelImage, 14, 13);
               }

               this.needsSetup = 0;
            }

            graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
            if(this.screenState != 8 && this.screenState != 4) {
               this.rivalLeftWheelDy = 0;
               this.rivalLeftWheelDx = -2;
               this.rivalRightWheelDy = 0;
               this.rivalRightWheelDx = 0;
               this.oranRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.oranRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.oranRivalSprite.getHeight() / 2);
               // Frame 0 is the first frame of the strip and is the only fixed frame that needs no
               // more than one frame to exist.
               this.oranRivalSprite.setFrame(0);
               this.oranRivalSprite.paint(graphics);
               this.freensuRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
               this.freensuFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
               this.freensuRearWheelSprite.paint(graphics);
               this.freensuFrontWheelSprite.paint(graphics);
               this.opponentBodySprite = this.oranRivalSprite;
               this.opponentEngine = 2;
               this.opponentWheelSet = 1;
               this.opponentBodyType = 1;
               this.applyOpponentCarStats();
               this.drawOpponentStats(graphics);
            } else {
               this.playerLeftWheelDy = 0;
               this.playerLeftWheelDx = -2;
               this.playerRightWheelDy = 0;
               this.playerRightWheelDx = 0;
               this.oranCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.oranCarSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.oranCarSprite.getHeight() / 2);
               this.oranCarSprite.setFrame(0);
               this.oranCarSprite.paint(graphics);
               this.freensuRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
               this.freensuFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
               this.freensuRearWheelSprite.paint(graphics);
               this.freensuFrontWheelSprite.paint(graphics);
               this.playerBodySprite = this.oranCarSprite;
               this.playerEngine = 2;
               this.playerWheelSet = 1;
               this.playerBodyType = 1;
               this.applyPlayerCarStats();
               this.drawPlayerStats(graphics);
            }
         } else if(this.carIndex == 5) {
            if(this.autoPlay) {
               // opponentBodySprite, playerBodySprite and the stat fields are not written while locked, so
               // they keep the previous entry's values.
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  entryName = "Tiny Vern";
                  if(this.marCarImage == null) {
                     this.marCarImage = Image.createImage("/MVSR/cars/mar_silv.png");
                  }

                  if(this.marCarSprite == null) {
                     // This body sprite pair is shared with entry 14, which shows frame 3 instead
                     // of 2.
                     this.marCarSprite = new Sprite(this.marCarImage, 96, 28);
                  }

                  if(this.marRivalSprite == null) {
                     this.marRivalSprite = new Sprite(this.marCarImage, 96, 28);
                  }

                  // The same wheel image and sprites as entry 4. If entry 4 was drawn first, these
                  // guards find them already built.
                  if(this.freensuWheelImage == null) {
                     this.freensuWheelImage = Image.createImage("/MVSR/wheels/wset_5.png");
                  }

                  if(this.freensuRearWheelSprite == null) {
                     this.freensuRearWheelSprite = new Sprite(this.freensuWheelImage, 14, 13);
                  }

                  if(this.freensuFrontWheelSprite == null) {
                     this.freensuFrontWheelSprite = new Sprite(this.freensuWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.rivalLeftWheelDy = 0;
                  // Left wheel moved 4 px left and right wheel 2 px right, which widens the wheel
                  // gap for this body.
                  this.rivalLeftWheelDx = -4;
                  this.rivalRightWheelDy = 0;
                  this.rivalRightWheelDx = 2;
                  this.marRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.marRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.marRivalSprite.getHeight() / 2);
                  this.marRivalSprite.setFrame(2);
                  this.marRivalSprite.paint(graphics);
                  this.freensuRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
                  this.freensuFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
                  this.freensuRearWheelSprite.paint(graphics);
                  this.freensuFrontWheelSprite.paint(graphics);
                  this.opponentBodySprite = this.marRivalSprite;
                  this.opponentEngine = 7;
                  this.opponentWheelSet = 4;
                  this.opponentBodyType = 9;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.playerLeftWheelDy = 0;
                  this.playerLeftWheelDx = -4;
                  this.playerRightWheelDy = 0;
                  this.playerRightWheelDx = 2;
                  this.marCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.marCarSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.marCarSprite.getHeight() / 2);
                  this.marCarSprite.setFrame(2);
                  this.marCarSprite.paint(graphics);
                  this.freensuRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
                  this.freensuFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
                  this.freensuRearWheelSprite.paint(graphics);
                  this.freensuFrontWheelSprite.paint(graphics);
                  this.playerBodySprite = this.marCarSprite;
                  this.playerEngine = 7;
                  this.playerWheelSet = 4;
                  this.playerBodyType = 9;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            }
         } else if(this.carIndex == 6) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  entryName = "Paula Kendrick";
                  if(this.blueRegCarImage == null) {
                     this.blueRegCarImage = Image.createImage("/MVSR/cars/reg_blue.png");
                  }

                  if(this.breraSprite == null) {
                     this.breraSprite = new Sprite(this.blueRegCarImage, 96, 25);
                  }

                  if(this.breraRivalSprite == null) {
                     this.breraRivalSprite = new Sprite(this.blueRegCarImage, 96, 25);
                  }

                  if(this.ponyRyanWheelImage == null) {
                     this.ponyRyanWheelImage = Image.createImage("/MVSR/wheels/wset_7.png");
                  }

                  if(this.ponyRyanRearWheelSprite == null) {
                     this.ponyRyanRearWheelSprite = new Sprite(this.ponyRyanWheelImage, 14, 13);
                  }

                  if(this.ponyRyanFrontWheelSprite == null) {
                     this.ponyRyanFrontWheelSprite = new Sprite(this.ponyRyanWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  // Both wheels are lowered 1 px (dy 1).
                  this.rivalLeftWheelDy = 1;
                  this.rivalLeftWheelDx = -4;
                  this.rivalRightWheelDy = 1;
                  this.rivalRightWheelDx = -2;
                  this.breraRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.breraRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.breraRivalSprite.getHeight() / 2);
                  // Fixed frame 3. The strip must hold at least four frames.
                  this.breraRivalSprite.setFrame(3);
                  this.breraRivalSprite.paint(graphics);
                  this.ponyRyanRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
                  this.ponyRyanFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
                  this.ponyRyanRearWheelSprite.paint(graphics);
                  this.ponyRyanFrontWheelSprite.paint(graphics);
                  this.opponentBodySprite = this.breraRivalSprite;
                  this.opponentEngine = 1;
                  this.opponentWheelSet = 6;
                  this.opponentBodyType = 8;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.playerLeftWheelDy = 1;
                  this.playerLeftWheelDx = -4;
                  this.playerRightWheelDy = 1;
                  this.playerRightWheelDx = -2;
                  this.breraSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.breraSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.breraSprite.getHeight() / 2);
                  this.breraSprite.setFrame(3);
                  this.breraSprite.paint(graphics);
                  this.ponyRyanRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
                  this.ponyRyanFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
                  this.ponyRyanRearWheelSprite.paint(graphics);
                  this.ponyRyanFrontWheelSprite.paint(graphics);
                  this.playerBodySprite = this.breraSprite;
                  this.playerEngine = 1;
                  this.playerWheelSet = 6;
                  this.playerBodyType = 8;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            } else {
               ++this.carIndex;
            }
         } else if(this.carIndex == 7) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  entryName = "Gregory";
                  if(this.blueTheCarImage == null) {
                     this.blueTheCarImage = Image.createImage("/MVSR/cars/the_blue.png");
                  }

                  if(this.blackbSprite == null) {
                     this.blackbSprite = new Sprite(this.blueTheCarImage, 96, 24);
                  }

                  if(this.blackbRivalSprite == null) {
                     this.blackbRivalSprite = new Sprite(this.blueTheCarImage, 96, 24);
                  }

                  // Like every load here, this runs only if iceFrameWheelImage is still null. Once any
                  // entry has filled it, the file named here is not read.
                  if(this.iceFrameWheelImage == null) {
                     this.iceFrameWheelImage = Image.createImage("/MVSR/wheels/wset_4.png");
                  }

                  if(this.iceFrameRearWheelSprite == null) {
                     this.iceFrameRearWheelSprite = new Sprite(this.iceFrameWheelImage, 14, 13);
                  }

                  if(this.iceFrameFrontWheelSprite == null) {
                     this.iceFrameFrontWheelSprite = new Sprite(this.iceFrameWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.rivalLeftWheelDy = 1;
                  // Left wheel at -31 - 5 and right wheel at +23 - 4, the widest left shift of any
                  // entry.
                  this.rivalLeftWheelDx = -5;
                  this.rivalRightWheelDy = 1;
                  this.rivalRightWheelDx = -4;
                  this.blackbRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.blackbRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.blackbRivalSprite.getHeight() / 2);
                  // Fixed frame 1. The strip must hold at least two frames.
                  this.blackbRivalSprite.setFrame(1);
                  this.blackbRivalSprite.paint(graphics);
                  this.iceFrameRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
                  this.iceFrameFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
                  this.iceFrameRearWheelSprite.paint(graphics);
                  this.iceFrameFrontWheelSprite.paint(graphics);
                  this.opponentBodySprite = this.blackbRivalSprite;
                  this.opponentEngine = 9;
                  this.opponentWheelSet = 5;
                  this.opponentBodyType = 10;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.playerLeftWheelDy = 1;
                  this.playerLeftWheelDx = -5;
                  this.playerRightWheelDy = 1;
                  this.playerRightWheelDx = -4;
                  this.blackbSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.blackbSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.blackbSprite.getHeight() / 2);
                  this.blackbSprite.setFrame(1);
                  this.blackbSprite.paint(graphics);
                  this.iceFrameRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
                  this.iceFrameFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
                  this.iceFrameRearWheelSprite.paint(graphics);
                  this.iceFrameFrontWheelSprite.paint(graphics);
                  this.playerBodySprite = this.blackbSprite;
                  this.playerEngine = 9;
                  this.playerWheelSet = 5;
                  this.playerBodyType = 10;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            } else {
               ++this.carIndex;
            }
         } else if(this.carIndex == 8) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  entryName = "Coach Fenwick";
                  if(this.blueRelCarImage == null) {
                     this.blueRelCarImage = Image.createImage("/MVSR/cars/rel_blue.png");
                  }

                  if(this.relBlueCarSprite == null) {
                     this.relBlueCarSprite = new Sprite(this.blueRelCarImage, 96, 19);
                  }

                  if(this.relBlueRivalSprite == null) {
                     this.relBlueRivalSprite = new Sprite(this.blueRelCarImage, 96, 19);
                  }

                  // uniWheelzWheelImage is shared with entries 1, 13 and 17 and keeps whichever entry loaded
                  // it first.
                  if(this.uniWheelzWheelImage == null) {
                     this.uniWheelzWheelImage = Image.createImage("/MVSR/wheels/wset_1.png");
                  }

                  if(this.uniWheelzRearWheelSprite == null) {
                     this.uniWheelzRearWheelSprite = new Sprite(this.uniWheelzWheelImage, 14, 13);
                  }

                  if(this.uniWheelzFrontWheelSprite == null) {
                     this.uniWheelzFrontWheelSprite = new Sprite(this.uniWheelzWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.rivalLeftWheelDy = 0;
                  this.rivalLeftWheelDx = -1;
                  this.rivalRightWheelDy = 0;
                  this.rivalRightWheelDx = -5;
                  this.relBlueRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.relBlueRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.relBlueRivalSprite.getHeight() / 2);
                  // Unlike entry 0, the frame is fixed rather than previewBodyFrame.
                  this.relBlueRivalSprite.setFrame(2);
                  this.relBlueRivalSprite.paint(graphics);
                  this.uniWheelzRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
                  this.uniWheelzFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
                  this.uniWheelzRearWheelSprite.paint(graphics);
                  this.uniWheelzFrontWheelSprite.paint(graphics);
                  this.opponentBodySprite = this.relBlueRivalSprite;
                  this.opponentEngine = 4;
                  this.opponentWheelSet = 3;
                  this.opponentBodyType = 4;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.playerLeftWheelDy = 0;
                  this.playerLeftWheelDx = -1;
                  this.playerRightWheelDy = 0;
                  this.playerRightWheelDx = -5;
                  this.relBlueCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.relBlueCarSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.relBlueCarSprite.getHeight() / 2);
                  this.relBlueCarSprite.setFrame(2);
                  this.relBlueCarSprite.paint(graphics);
                  this.uniWheelzRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
                  this.uniWheelzFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
                  this.uniWheelzRearWheelSprite.paint(graphics);
                  this.uniWheelzFrontWheelSprite.paint(graphics);
                  this.playerBodySprite = this.relBlueCarSprite;
                  this.playerEngine = 4;
                  this.playerWheelSet = 3;
                  this.playerBodyType = 4;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            } else {
               ++this.carIndex;
            }
         } else if(this.carIndex == 9) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  entryName = "Victor Lang";
                  if(this.candCarImage == null) {
                     this.candCarImage = Image.createImage("/MVSR/cars/bre_cand.png");
                  }

                  if(this.breCandCarSprite == null) {
                     this.breCandCarSprite = new Sprite(this.candCarImage, 96, 23);
                  }

                  if(this.breCandRivalSprite == null) {
                     this.breCandRivalSprite = new Sprite(this.candCarImage, 96, 23);
                  }

                  if(this.iceFrameWheelImage == null) {
                     this.iceFrameWheelImage = Image.createImage("/MVSR/wheels/wset_4.png");
                  }

                  if(this.iceFrameRearWheelSprite == null) {
                     this.iceFrameRearWheelSprite = new Sprite(this.iceFrameWheelImage, 14, 13);
                  }

                  if(this.iceFrameFrontWheelSprite == null) {
                     this.iceFrameFrontWheelSprite = new Sprite(this.iceFrameWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.rivalLeftWheelDy = 0;
                  this.rivalLeftWheelDx = -2;
                  this.rivalRightWheelDy = 0;
                  this.rivalRightWheelDx = 0;
                  this.breCandRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.breCandRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.breCandRivalSprite.getHeight() / 2);
                  this.breCandRivalSprite.setFrame(3);
                  this.breCandRivalSprite.paint(graphics);
                  this.iceFrameRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
                  this.iceFrameFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
                  this.iceFrameRearWheelSprite.paint(graphics);
                  this.iceFrameFrontWheelSprite.paint(graphics);
                  this.opponentBodySprite = this.breCandRivalSprite;
                  this.opponentEngine = 7;
                  this.opponentWheelSet = 5;
                  this.opponentBodyType = 3;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.playerLeftWheelDy = 0;
                  this.playerLeftWheelDx = -2;
                  this.playerRightWheelDy = 0;
                  this.playerRightWheelDx = 0;
                  this.breCandCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.breCandCarSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.breCandCarSprite.getHeight() / 2);
                  this.breCandCarSprite.setFrame(3);
                  this.breCandCarSprite.paint(graphics);
                  this.iceFrameRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
                  this.iceFrameFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
                  this.iceFrameRearWheelSprite.paint(graphics);
                  this.iceFrameFrontWheelSprite.paint(graphics);
                  this.playerBodySprite = this.breCandCarSprite;
                  this.playerEngine = 7;
                  this.playerWheelSet = 5;
                  this.playerBodyType = 3;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            } else {
               ++this.carIndex;
            }
         } else if(this.carIndex == 10) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  entryName = "Raul Ortega";
                  if(this.greenTrueCarImage == null) {
                     this.greenTrueCarImage = Image.createImage("/MVSR/cars/tru_gree.png");
                  }

                  if(this.brevSprite == null) {
                     // With a 30 px frame the body spans centre - 15 to centre + 15. At
                     // panelHeight 208 that is y 153 to 182, ending right at the name row.
                     this.brevSprite = new Sprite(this.greenTrueCarImage, 96, 30);
                  }

                  if(this.brevRivalSprite == null) {
                     this.brevRivalSprite = new Sprite(this.greenTrueCarImage, 96, 30);
                  }

                  if(this.blacksmithWheelImage == null) {
                     this.blacksmithWheelImage = Image.createImage("/MVSR/wheels/wset_6.png");
                  }

                  if(this.blacksmithRearWheelSprite == null) {
                     this.blacksmithRearWheelSprite = new Sprite(this.blacksmithWheelImage, 14, 13);
                  }

                  if(this.blacksmithFrontWheelSprite == null) {
                     this.blacksmithFrontWheelSprite = new Sprite(this.blacksmithWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  // The wheels sit 4 px lower (dy 4), so their top is centre + 6 and their bottom
                  // centre + 19. That is 4 px below the body and 4 px into the name row at 208.
                  this.rivalLeftWheelDy = 4;
                  this.rivalLeftWheelDx = 1;
                  this.rivalRightWheelDy = 4;
                  this.rivalRightWheelDx = 4;
                  this.brevRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.brevRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.brevRivalSprite.getHeight() / 2);
                  // Fixed frame 3. The strip must hold at least four frames.
                  this.brevRivalSprite.setFrame(3);
                  this.brevRivalSprite.paint(graphics);
                  this.blacksmithRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
                  this.blacksmithFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
                  this.blacksmithRearWheelSprite.paint(graphics);
                  this.blacksmithFrontWheelSprite.paint(graphics);
                  this.opponentBodySprite = this.brevRivalSprite;
                  this.opponentEngine = 4;
                  this.opponentWheelSet = 4;
                  this.opponentBodyType = 12;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.playerLeftWheelDy = 4;
                  this.playerLeftWheelDx = 1;
                  this.playerRightWheelDy = 4;
                  this.playerRightWheelDx = 4;
                  this.brevSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.brevSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.brevSprite.getHeight() / 2);
                  this.brevSprite.setFrame(3);
                  this.brevSprite.paint(graphics);
                  this.blacksmithRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
                  this.blacksmithFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
                  this.blacksmithRearWheelSprite.paint(graphics);
                  this.blacksmithFrontWheelSprite.paint(graphics);
                  this.playerBodySprite = this.brevSprite;
                  this.playerEngine = 4;
                  this.playerWheelSet = 4;
                  this.playerBodyType = 12;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            } else {
               ++this.carIndex;
            }
         } else if(this.carIndex == 11) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  entryName = "Dwayne Kendrick";
                  if(this.cadCarImage == null) {
                     this.cadCarImage = Image.createImage("/MVSR/cars/cad_silv.png");
                  }

                  if(this.cadCarSprite == null) {
                     this.cadCarSprite = new Sprite(this.cadCarImage, 96, 28);
                  }

                  if(this.cadRivalSprite == null) {
                     this.cadRivalSprite = new Sprite(this.cadCarImage, 96, 28);
                  }

                  if(this.x9SwiftWheelImage == null) {
                     this.x9SwiftWheelImage = Image.createImage("/MVSR/wheels/wset_2.png");
                  }

                  if(this.x9SwiftRearWheelSprite == null) {
                     this.x9SwiftRearWheelSprite = new Sprite(this.x9SwiftWheelImage, 14, 13);
                  }

                  if(this.x9SwiftFrontWheelSprite == null) {
                     this.x9SwiftFrontWheelSprite = new Sprite(this.x9SwiftWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  // Both wheels are moved right by 3 px and down by 2 px, the same on both sides.
                  this.rivalLeftWheelDy = 2;
                  this.rivalLeftWheelDx = 3;
                  this.rivalRightWheelDy = 2;
                  this.rivalRightWheelDx = 3;
                  this.cadRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.cadRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.cadRivalSprite.getHeight() / 2);
                  this.cadRivalSprite.setFrame(1);
                  this.cadRivalSprite.paint(graphics);
                  this.x9SwiftRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
                  this.x9SwiftFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
                  this.x9SwiftRearWheelSprite.paint(graphics);
                  this.x9SwiftFrontWheelSprite.paint(graphics);
                  this.opponentBodySprite = this.cadRivalSprite;
                  this.opponentEngine = 8;
                  this.opponentWheelSet = 2;
                  this.opponentBodyType = 11;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.playerLeftWheelDy = 2;
                  this.playerLeftWheelDx = 3;
                  this.playerRightWheelDy = 2;
                  this.playerRightWheelDx = 3;
                  this.cadCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.cadCarSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.cadCarSprite.getHeight() / 2);
                  this.cadCarSprite.setFrame(1);
                  this.cadCarSprite.paint(graphics);
                  this.x9SwiftRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
                  this.x9SwiftFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
                  this.x9SwiftRearWheelSprite.paint(graphics);
                  this.x9SwiftFrontWheelSprite.paint(graphics);
                  this.playerBodySprite = this.cadCarSprite;
                  this.playerEngine = 8;
                  this.playerWheelSet = 2;
                  this.playerBodyType = 11;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            } else {
               ++this.carIndex;
            }
         } else if(this.carIndex == 12) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  entryName = "Gordon";
                  if(this.blueBrnCarImage == null) {
                     this.blueBrnCarImage = Image.createImage("/MVSR/cars/brn_blue.png");
                  }

                  if(this.brnBlueCarSprite == null) {
                     this.brnBlueCarSprite = new Sprite(this.blueBrnCarImage, 96, 23);
                  }

                  if(this.brnBlueRivalSprite == null) {
                     this.brnBlueRivalSprite = new Sprite(this.blueBrnCarImage, 96, 23);
                  }

                  if(this.iceFrameWheelImage == null) {
                     this.iceFrameWheelImage = Image.createImage("/MVSR/wheels/wset_4.png");
                  }

                  if(this.x9SwiftRearWheelSprite == null) {
                     this.x9SwiftRearWheelSprite = new Sprite(this.iceFrameWheelImage, 14, 13);
                  }

                  if(this.x9SwiftFrontWheelSprite == null) {
                     this.x9SwiftFrontWheelSprite = new Sprite(this.iceFrameWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.rivalLeftWheelDy = 0;
                  // All four offsets are 0, so the wheels sit exactly at centre - 31 and centre +
                  // 23.
                  this.rivalLeftWheelDx = 0;
                  this.rivalRightWheelDy = 0;
                  this.rivalRightWheelDx = 0;
                  this.brnBlueRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.brnBlueRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.brnBlueRivalSprite.getHeight() / 2);
                  this.brnBlueRivalSprite.setFrame(3);
                  this.brnBlueRivalSprite.paint(graphics);
                  this.x9SwiftRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
                  this.x9SwiftFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
                  this.x9SwiftRearWheelSprite.paint(graphics);
                  this.x9SwiftFrontWheelSprite.paint(graphics);
                  this.opponentBodySprite = this.brnBlueRivalSprite;
                  this.opponentEngine = 10;
                  this.opponentWheelSet = 5;
                  this.opponentBodyType = 5;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.playerLeftWheelDy = 0;
                  this.playerLeftWheelDx = 0;
                  this.playerRightWheelDy = 0;
                  this.playerRightWheelDx = 0;
                  this.brnBlueCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.brnBlueCarSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.brnBlueCarSprite.getHeight() / 2);
                  this.brnBlueCarSprite.setFrame(3);
                  this.brnBlueCarSprite.paint(graphics);
                  this.x9SwiftRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
                  this.x9SwiftFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
                  this.x9SwiftRearWheelSprite.paint(graphics);
                  this.x9SwiftFrontWheelSprite.paint(graphics);
                  this.playerBodySprite = this.brnBlueCarSprite;
                  this.playerEngine = 10;
                  this.playerWheelSet = 5;
                  this.playerBodyType = 5;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            } else {
               ++this.carIndex;
            }
         } else if(this.carIndex == 13) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  entryName = "Doc Ferris";
                  if(this.blueRebCarImage == null) {
                     this.blueRebCarImage = Image.createImage("/MVSR/cars/reb_blue.png");
                  }

                  if(this.exotosSprite == null) {
                     this.exotosSprite = new Sprite(this.blueRebCarImage, 96, 28);
                  }

                  if(this.exotosRivalSprite == null) {
                     this.exotosRivalSprite = new Sprite(this.blueRebCarImage, 96, 28);
                  }

                  if(this.uniWheelzWheelImage == null) {
                     this.uniWheelzWheelImage = Image.createImage("/MVSR/wheels/wset_1.png");
                  }

                  if(this.uniWheelzRearWheelSprite == null) {
                     this.uniWheelzRearWheelSprite = new Sprite(this.uniWheelzWheelImage, 14, 13);
                  }

                  if(this.uniWheelzFrontWheelSprite == null) {
                     this.uniWheelzFrontWheelSprite = new Sprite(this.uniWheelzWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.rivalLeftWheelDy = 0;
                  this.rivalLeftWheelDx = 0;
                  this.rivalRightWheelDy = 0;
                  // Only the right wheel moves, by 1 px.
                  this.rivalRightWheelDx = 1;
                  this.exotosRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.exotosRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.exotosRivalSprite.getHeight() / 2);
                  this.exotosRivalSprite.setFrame(0);
                  this.exotosRivalSprite.paint(graphics);
                  this.uniWheelzRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
                  this.uniWheelzFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
                  this.uniWheelzRearWheelSprite.paint(graphics);
                  this.uniWheelzFrontWheelSprite.paint(graphics);
                  this.opponentBodySprite = this.exotosRivalSprite;
                  this.opponentEngine = 10;
                  this.opponentWheelSet = 3;
                  this.opponentBodyType = 6;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.playerLeftWheelDy = 0;
                  this.playerLeftWheelDx = 0;
                  this.playerRightWheelDy = 0;
                  this.playerRightWheelDx = 1;
                  this.exotosSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.exotosSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.exotosSprite.getHeight() / 2);
                  this.exotosSprite.setFrame(0);
                  this.exotosSprite.paint(graphics);
                  this.uniWheelzRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
                  this.uniWheelzFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
                  this.uniWheelzRearWheelSprite.paint(graphics);
                  this.uniWheelzFrontWheelSprite.paint(graphics);
                  this.playerBodySprite = this.exotosSprite;
                  this.playerEngine = 10;
                  this.playerWheelSet = 3;
                  this.playerBodyType = 6;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            } else {
               ++this.carIndex;
            }
         } else if(this.carIndex == 14) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  entryName = "Tyler North";
                  if(this.marCarImage == null) {
                     this.marCarImage = Image.createImage("/MVSR/cars/mar_silv.png");
                  }

                  // This is the same sprite pair as entry 5. Only the frame (3 instead of 2), the
                  // wheels and the stats differ.
                  if(this.marCarSprite == null) {
                     this.marCarSprite = new Sprite(this.marCarImage, 96, 28);
                  }

                  if(this.marRivalSprite == null) {
                     this.marRivalSprite = new Sprite(this.marCarImage, 96, 28);
                  }

                  if(this.blacksmithWheelImage == null) {
                     this.blacksmithWheelImage = Image.createImage("/MVSR/wheels/wset_6.png");
                  }

                  if(this.blacksmithRearWheelSprite == null) {
                     this.blacksmithRearWheelSprite = new Sprite(this.blacksmithWheelImage, 14, 13);
                  }

                  if(this.blacksmithFrontWheelSprite == null) {
                     this.blacksmithFrontWheelSprite = new Sprite(this.blacksmithWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.rivalLeftWheelDy = 0;
                  this.rivalLeftWheelDx = -4;
                  this.rivalRightWheelDy = 0;
                  this.rivalRightWheelDx = 2;
                  this.marRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.marRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.marRivalSprite.getHeight() / 2);
                  this.marRivalSprite.setFrame(3);
                  this.marRivalSprite.paint(graphics);
                  this.blacksmithRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
                  this.blacksmithFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
                  this.blacksmithRearWheelSprite.paint(graphics);
                  this.blacksmithFrontWheelSprite.paint(graphics);
                  this.opponentBodySprite = this.marRivalSprite;
                  this.opponentEngine = 3;
                  this.opponentWheelSet = 4;
                  this.opponentBodyType = 9;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.playerLeftWheelDy = 0;
                  this.playerLeftWheelDx = -4;
                  this.playerRightWheelDy = 0;
                  this.playerRightWheelDx = 2;
                  this.marCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.marCarSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.marCarSprite.getHeight() / 2);
                  this.marCarSprite.setFrame(3);
                  this.marCarSprite.paint(graphics);
                  this.blacksmithRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
                  this.blacksmithFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
                  this.blacksmithRearWheelSprite.paint(graphics);
                  this.blacksmithFrontWheelSprite.paint(graphics);
                  this.playerBodySprite = this.marCarSprite;
                  this.playerEngine = 3;
                  this.playerWheelSet = 4;
                  this.playerBodyType = 9;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            }
         } else if(this.carIndex == 15) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  entryName = "K. Lowell";
                  if(this.blueTheCarImage == null) {
                     this.blueTheCarImage = Image.createImage("/MVSR/cars/the_blue.png");
                  }

                  if(this.blackbSprite == null) {
                     this.blackbSprite = new Sprite(this.blueTheCarImage, 96, 24);
                  }

                  if(this.blackbRivalSprite == null) {
                     this.blackbRivalSprite = new Sprite(this.blueTheCarImage, 96, 24);
                  }

                  if(this.ponyRyanWheelImage == null) {
                     this.ponyRyanWheelImage = Image.createImage("/MVSR/wheels/wset_7.png");
                  }

                  if(this.ponyRyanRearWheelSprite == null) {
                     this.ponyRyanRearWheelSprite = new Sprite(this.ponyRyanWheelImage, 14, 13);
                  }

                  if(this.ponyRyanFrontWheelSprite == null) {
                     this.ponyRyanFrontWheelSprite = new Sprite(this.ponyRyanWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.rivalLeftWheelDy = 1;
                  this.rivalLeftWheelDx = -5;
                  this.rivalRightWheelDy = 1;
                  this.rivalRightWheelDx = -4;
                  this.blackbRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.blackbRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.blackbRivalSprite.getHeight() / 2);
                  this.blackbRivalSprite.setFrame(2);
                  this.blackbRivalSprite.paint(graphics);
                  this.ponyRyanRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
                  this.ponyRyanFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
                  this.ponyRyanRearWheelSprite.paint(graphics);
                  this.ponyRyanFrontWheelSprite.paint(graphics);
                  this.opponentBodySprite = this.blackbRivalSprite;
                  this.opponentEngine = 6;
                  this.opponentWheelSet = 6;
                  this.opponentBodyType = 10;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.playerLeftWheelDy = 1;
                  this.playerLeftWheelDx = -5;
                  this.playerRightWheelDy = 1;
                  this.playerRightWheelDx = -4;
                  this.blackbSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.blackbSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.blackbSprite.getHeight() / 2);
                  this.blackbSprite.setFrame(2);
                  this.blackbSprite.paint(graphics);
                  this.ponyRyanRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
                  this.ponyRyanFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
                  this.ponyRyanRearWheelSprite.paint(graphics);
                  this.ponyRyanFrontWheelSprite.paint(graphics);
                  this.playerBodySprite = this.blackbSprite;
                  this.playerEngine = 6;
                  this.playerWheelSet = 6;
                  this.playerBodyType = 10;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            } else {
               ++this.carIndex;
            }
         } else if(this.carIndex == 16) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  if(this.blueRelCarImage == null) {
                     this.blueRelCarImage = Image.createImage("/MVSR/cars/rel_blue.png");
                  }

                  if(this.relBlueCarSprite == null) {
                     this.relBlueCarSprite = new Sprite(this.blueRelCarImage, 96, 19);
                  }

                  if(this.relBlueRivalSprite == null) {
                     this.relBlueRivalSprite = new Sprite(this.blueRelCarImage, 96, 19);
                  }

                  if(this.freensuWheelImage == null) {
                     this.freensuWheelImage = Image.createImage("/MVSR/wheels/wset_5.png");
                  }

                  if(this.freensuRearWheelSprite == null) {
                     this.freensuRearWheelSprite = new Sprite(this.freensuWheelImage, 14, 13);
                  }

                  if(this.freensuFrontWheelSprite == null) {
                     this.freensuFrontWheelSprite = new Sprite(this.freensuWheelImage, 14, 13);
                  }

                  // Assigned after the loads, as in entries 0 and 1, so a failed load leaves the
                  // old text in place.
                  entryName = "Renata";
                  this.needsSetup = 0;
               }

               graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.rivalLeftWheelDy = 0;
                  this.rivalLeftWheelDx = -1;
                  this.rivalRightWheelDy = 0;
                  this.rivalRightWheelDx = -5;
                  this.relBlueRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.relBlueRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.relBlueRivalSprite.getHeight() / 2);
                  this.relBlueRivalSprite.setFrame(1);
                  this.relBlueRivalSprite.paint(graphics);
                  this.freensuRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
                  this.freensuFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
                  this.freensuRearWheelSprite.paint(graphics);
                  this.freensuFrontWheelSprite.paint(graphics);
                  this.opponentBodySprite = this.relBlueRivalSprite;
                  this.opponentEngine = 5;
                  this.opponentWheelSet = 1;
                  this.opponentBodyType = 4;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.playerLeftWheelDy = 0;
                  this.playerLeftWheelDx = -1;
                  this.playerRightWheelDy = 0;
                  this.playerRightWheelDx = -5;
                  this.relBlueCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.relBlueCarSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.relBlueCarSprite.getHeight() / 2);
                  this.relBlueCarSprite.setFrame(1);
                  this.relBlueCarSprite.paint(graphics);
                  this.freensuRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
                  this.freensuFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
                  this.freensuRearWheelSprite.paint(graphics);
                  this.freensuFrontWheelSprite.paint(graphics);
                  this.playerBodySprite = this.relBlueCarSprite;
                  this.playerEngine = 5;
                  this.playerWheelSet = 1;
                  this.playerBodyType = 4;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            }
         } else if(this.carIndex == 17) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  entryName = "T.R.";
                  if(this.blueRegCarImage == null) {
                     this.blueRegCarImage = Image.createImage("/MVSR/cars/reg_blue.png");
                  }

                  if(this.breraSprite == null) {
                     this.breraSprite = new Sprite(this.blueRegCarImage, 96, 25);
                  }

                  if(this.breraRivalSprite == null) {
                     this.breraRivalSprite = new Sprite(this.blueRegCarImage, 96, 25);
                  }

                  if(this.uniWheelzWheelImage == null) {
                     this.uniWheelzWheelImage = Image.createImage("/MVSR/wheels/wset_1.png");
                  }

                  if(this.uniWheelzRearWheelSprite == null) {
                     this.uniWheelzRearWheelSprite = new Sprite(this.uniWheelzWheelImage, 14, 13);
                  }

                  if(this.uniWheelzFrontWheelSprite == null) {
                     this.uniWheelzFrontWheelSprite = new Sprite(this.uniWheelzWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.rivalLeftWheelDy = 1;
                  this.rivalLeftWheelDx = -4;
                  this.rivalRightWheelDy = 1;
                  this.rivalRightWheelDx = -2;
                  this.breraRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.breraRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.breraRivalSprite.getHeight() / 2);
                  this.breraRivalSprite.setFrame(0);
                  this.breraRivalSprite.paint(graphics);
                  this.uniWheelzRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
                  this.uniWheelzFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
                  this.uniWheelzRearWheelSprite.paint(graphics);
                  this.uniWheelzFrontWheelSprite.paint(graphics);
                  this.opponentBodySprite = this.breraRivalSprite;
                  this.opponentEngine = 10;
                  this.opponentWheelSet = 3;
                  this.opponentBodyType = 8;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.playerLeftWheelDy = 1;
                  this.playerLeftWheelDx = -4;
                  this.playerRightWheelDy = 1;
                  this.playerRightWheelDx = -2;
                  this.breraSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.breraSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.breraSprite.getHeight() / 2);
                  this.breraSprite.setFrame(0);
                  this.breraSprite.paint(graphics);
                  this.uniWheelzRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
                  this.uniWheelzFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
                  this.uniWheelzRearWheelSprite.paint(graphics);
                  this.uniWheelzFrontWheelSprite.paint(graphics);
                  this.playerBodySprite = this.breraSprite;
                  this.playerEngine = 10;
                  this.playerWheelSet = 3;
                  this.playerBodyType = 8;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            } else {
               ++this.carIndex;
            }
         } else if(this.carIndex == 18) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  entryName = "Z. Crew";
                  if(this.cadCarImage == null) {
                     this.cadCarImage = Image.createImage("/MVSR/cars/cad_silv.png");
                  }

                  if(this.cadCarSprite == null) {
                     this.cadCarSprite = new Sprite(this.cadCarImage, 96, 28);
                  }

                  if(this.cadRivalSprite == null) {
                     this.cadRivalSprite = new Sprite(this.cadCarImage, 96, 28);
                  }

                  if(this.blacksmithWheelImage == null) {
                     this.blacksmithWheelImage = Image.createImage("/MVSR/wheels/wset_6.png");
                  }

                  if(this.blacksmithRearWheelSprite == null) {
                     this.blacksmithRearWheelSprite = new Sprite(this.blacksmithWheelImage, 14, 13);
                  }

                  if(this.blacksmithFrontWheelSprite == null) {
                     this.blacksmithFrontWheelSprite = new Sprite(this.blacksmithWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.rivalLeftWheelDy = 2;
                  this.rivalLeftWheelDx = 3;
                  this.rivalRightWheelDy = 2;
                  this.rivalRightWheelDx = 3;
                  this.cadRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.cadRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.cadRivalSprite.getHeight() / 2);
                  this.cadRivalSprite.setFrame(0);
                  this.cadRivalSprite.paint(graphics);
                  this.blacksmithRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
                  this.blacksmithFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
                  this.blacksmithRearWheelSprite.paint(graphics);
                  this.blacksmithFrontWheelSprite.paint(graphics);
                  this.opponentBodySprite = this.cadRivalSprite;
                  this.opponentEngine = 7;
                  this.opponentWheelSet = 4;
                  this.opponentBodyType = 11;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.playerLeftWheelDy = 2;
                  this.playerLeftWheelDx = 3;
                  this.playerRightWheelDy = 2;
                  this.playerRightWheelDx = 3;
                  this.cadCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.cadCarSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.cadCarSprite.getHeight() / 2);
                  this.cadCarSprite.setFrame(0);
                  this.cadCarSprite.paint(graphics);
                  this.blacksmithRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
                  this.blacksmithFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
                  this.blacksmithRearWheelSprite.paint(graphics);
                  this.blacksmithFrontWheelSprite.paint(graphics);
                  this.playerBodySprite = this.cadCarSprite;
                  this.playerEngine = 7;
                  this.playerWheelSet = 4;
                  this.playerBodyType = 11;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            } else {
               ++this.carIndex;
            }
         } else if(this.carIndex == 19) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  entryName = "Howard Pemberton";
                  if(this.candCarImage == null) {
                     this.candCarImage = Image.createImage("/MVSR/cars/bre_cand.png");
                  }

                  if(this.breCandCarSprite == null) {
                     this.breCandCarSprite = new Sprite(this.candCarImage, 96, 23);
                  }

                  if(this.breCandRivalSprite == null) {
                     this.breCandRivalSprite = new Sprite(this.candCarImage, 96, 23);
                  }

                  if(this.blackHseWheelImage == null) {
                     this.blackHseWheelImage = Image.createImage("/MVSR/wheels/wset_3.png");
                  }

                  if(this.blackHseRearWheelSprite == null) {
                     this.blackHseRearWheelSprite = new Sprite(this.blackHseWheelImage, 14, 13);
                  }

                  if(this.blackHseFrontWheelSprite == null) {
                     this.blackHseFrontWheelSprite = new Sprite(this.blackHseWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.rivalLeftWheelDy = 0;
                  this.rivalLeftWheelDx = -2;
                  this.rivalRightWheelDy = 0;
                  this.rivalRightWheelDx = 0;
                  this.breCandRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.breCandRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.breCandRivalSprite.getHeight() / 2);
                  this.breCandRivalSprite.setFrame(1);
                  this.breCandRivalSprite.paint(graphics);
                  this.blackHseRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
                  this.blackHseFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
                  this.blackHseRearWheelSprite.paint(graphics);
                  this.blackHseFrontWheelSprite.paint(graphics);
                  this.opponentBodySprite = this.breCandRivalSprite;
                  this.opponentEngine = 2;
                  this.opponentWheelSet = 5;
                  this.opponentBodyType = 3;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.playerLeftWheelDy = 0;
                  this.playerLeftWheelDx = -2;
                  this.playerRightWheelDy = 0;
                  this.playerRightWheelDx = 0;
                  this.breCandCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.breCandCarSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.breCandCarSprite.getHeight() / 2);
                  this.breCandCarSprite.setFrame(1);
                  this.breCandCarSprite.paint(graphics);
                  this.blackHseRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
                  this.blackHseFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
                  this.blackHseRearWheelSprite.paint(graphics);
                  this.blackHseFrontWheelSprite.paint(graphics);
                  this.playerBodySprite = this.breCandCarSprite;
                  this.playerEngine = 2;
                  this.playerWheelSet = 5;
                  this.playerBodyType = 3;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            }
         } else if(this.carIndex == 20) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  entryName = "Simon";
                  if(this.oranCarImage == null) {
                     this.oranCarImage = Image.createImage("/MVSR/cars/rnb_oran.png");
                  }

                  if(this.oranCarSprite == null) {
                     this.oranCarSprite = new Sprite(this.oranCarImage, 96, 28);
                  }

                  if(this.oranRivalSprite == null) {
                     this.oranRivalSprite = new Sprite(this.oranCarImage, 96, 28);
                  }

                  if(this.iceFrameWheelImage == null) {
                     this.iceFrameWheelImage = Image.createImage("/MVSR/wheels/wset_4.png");
                  }

                  if(this.iceFrameRearWheelSprite == null) {
                     this.iceFrameRearWheelSprite = new Sprite(this.iceFrameWheelImage, 14, 13);
                  }

                  if(this.iceFrameFrontWheelSprite == null) {
                     this.iceFrameFrontWheelSprite = new Sprite(this.iceFrameWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.rivalLeftWheelDy = 0;
                  this.rivalLeftWheelDx = -2;
                  this.rivalRightWheelDy = 0;
                  this.rivalRightWheelDx = 0;
                  this.oranRivalSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.oranRivalSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.oranRivalSprite.getHeight() / 2);
                  this.oranRivalSprite.setFrame(2);
                  this.oranRivalSprite.paint(graphics);
                  this.iceFrameRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.rivalRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalRightWheelDy);
                  this.iceFrameFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.rivalLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.rivalLeftWheelDy);
                  this.iceFrameRearWheelSprite.paint(graphics);
                  this.iceFrameFrontWheelSprite.paint(graphics);
                  this.opponentBodySprite = this.oranRivalSprite;
                  this.opponentEngine = 4;
                  this.opponentWheelSet = 5;
                  this.opponentBodyType = 1;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.playerLeftWheelDy = 0;
                  this.playerLeftWheelDx = -2;
                  this.playerRightWheelDy = 0;
                  this.playerRightWheelDx = 0;
                  this.oranCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.oranCarSprite.getWidth() / 2, this.panelHeight - 40 + this.offsetY - this.oranCarSprite.getHeight() / 2);
                  this.oranCarSprite.setFrame(2);
                  this.oranCarSprite.paint(graphics);
                  this.iceFrameRearWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.playerRightWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerRightWheelDy);
                  this.iceFrameFrontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.playerLeftWheelDx, this.panelHeight - 40 + this.offsetY + 2 + this.playerLeftWheelDy);
                  this.iceFrameRearWheelSprite.paint(graphics);
                  this.iceFrameFrontWheelSprite.paint(graphics);
                  this.playerBodySprite = this.oranCarSprite;
                  this.playerEngine = 2;
                  this.playerWheelSet = 5;
                  this.playerBodyType = 1;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            }
         } else if(this.carIndex == this.carCount + 1) {
            this.drawPlayerCarEntry(graphics);
         } else if(this.carIndex == this.carCount) {
            // The last row is the "Back" entry
            entryName = "Back";
            // Drawn on every call without any setup block. It overwrites entryName each time, so
            // the next car entry must be drawn with needsSetup at 1 to replace the text. No sprite
            // or stat field is written here.
            graphics.drawString(entryName, this.panelWidth / 2 + this.offsetX, this.panelHeight - 25 + this.offsetY, 17);
         }
      } catch (IOException e) {
         // The remaining steps of this draw are skipped and needsSetup keeps its value. With the
         // flag still 1, the next paint retries the same loads and prints the trace again if they
         // still fail.
         e.printStackTrace();
      }

   }

    /**
     * This repeats key actions while keys stay down. It is driven by the keyStates flags set in
     * keyPressed and cleared in keyReleased. When inRace is false and inStoryMode is true,
     * no branch matches, so held keys do nothing and only single presses act.
     */
    private void handleHeldKeys() {
        if (running && !inRace && !inStoryMode && initialized) {
            if (keyStates[1] == 1) {
                if (action > 0 && inputTicks > inputDelay) {
                    action--;
                    // Each row is 20 pixels apart. With action kept in 0..menuRowCount - 1 and
                    // cursorY starting at 0, cursorY stays within 0..100 for 6 rows.
                    cursorY -= 20;
                    inputTicks = 0;
                    return;
                }
            } else if (keyStates[3] == 1) {
                // Only one held key acts per call, checked in the order up, down, left, right,
                // fire. A held step fires again only after inputTicks climbs past
                // inputDelay, and each step resets the timer to 0. With the default delay of
                // 1, the timer must reach 2 between steps.
                if (action < menuRowCount - 1 && inputTicks > inputDelay) {
                    action++;
                    cursorY += 20;
                    inputTicks = 0;
                    return;
                }
            } else if (keyStates[2] == 1) {
                if (inputTicks > inputDelay) {
                    needsSetup = 1;
                    // carIndex wraps within 0..carCount, so LEFT from 0 lands on 21.
                    // needsSetup is set to 1 on every car change.
                    carIndex--;

                    if (carIndex < 0) {
                        carIndex = carCount;
                    }

                    inputTicks = 0;
                    return;
                }
            } else if (keyStates[4] == 1) {
                if (inputTicks > inputDelay) {
                    needsSetup = 1;
                    carIndex++;

                    if (carIndex > carCount) {
                        carIndex = 0;
                    }

                    inputTicks = 0;
                    return;
                }
            } else if (keyStates[5] == 1) {
                if (inputTicks > inputDelay) {
                    handleTitleMenuSelect();
                    return;
                }
            }
        } else if (running && inRace && !inStoryMode && initialized) {
            if (keyStates[1] == 1) {
                // pauseMenuChoice is kept in 1..2 by the prompt keys. UP lowers it to no less than
                // 1, and DOWN raises it to no more than 2 once pauseKeyTicks is above 10.
                if (pauseMenuOpen == 1 && pauseMenuChoice > 1) {
                    pauseMenuChoice--;
                    return;
                }
            } else if (keyStates[3] == 1) {

                if (pauseMenuOpen == 0) {
                    if (boostRecharge > 2) {
                        if (playerAfterburnerRate > 0) {
                            // A boost is allowed only when boostRecharge is above 2 and a
                            // playerAfterburnerRate charge remains. It targets playerMaxSpeed +
                            // playerCondition * 5; for example, playerMaxSpeed 10 with playerCondition 2 gives 20.
                            // Below the target, playerSpeed gains playerAfterburner, one charge is used, and
                            // boostRecharge restarts at 0, so the next boost has to wait. Above
                            // the target, playerSpeed drops by 12 - playerCondition (10 when playerCondition
                            // is 2) without using a charge. Exactly on the target, nothing
                            // changes.
                            if (playerSpeed < playerMaxSpeed + (playerCondition * 5)) {
                                playerSpeed += playerAfterburner;
                                playerAfterburnerRate--;
                                boostRecharge = 0;
                            } else if (playerSpeed > playerMaxSpeed + (playerCondition * 5)) {
                                playerSpeed = playerSpeed - 12 + playerCondition;
                            }
                        }
                    }
                }

                if (pauseKeyTicks > 10) {
                    if (pauseMenuOpen == 1) {
                        if (pauseMenuChoice < 2) {
                            pauseMenuChoice++;
                            return;
                        }
                    }
                }

            } else if (keyStates[2] == 1) {
                if (pauseMenuOpen == 0) {
                    // LEFT lowers playerSpeed by one per step and never below 0.
                    if (playerSpeed > 0) {
                        playerSpeed--;
                        return;
                    }
                }
            } else if (keyStates[4] == 1 && canIncrease) {
                if (pauseMenuOpen == 0) {
                    // The flag is already 1 here, so this assignment changes nothing.
                    keyStates[4] = 1;
                    if (playerSpeed <= playerMaxSpeed) {
                        // The bonus is added only while playerSpeed is at or below
                        // playerMaxSpeed, so one step can overshoot it by up to
                        // playerAcceleration / 2. Integer division applies: a count of 7 adds 3.
                        playerSpeed += playerAcceleration / 2;
                        return;
                    }
                }
            } else if (keyStates[5] == 1 && endTicks == 0) {
                // This is a two-step confirm, and each step needs pauseKeyTicks above 10, with
                // pauseKeyTicks reset to 0 afterwards. The first FIRE opens the prompt
                // (pauseMenuOpen = 1). A second FIRE with pauseMenuChoice at 2 leaves the
                // race and calls resetRace. Any other choice just closes the prompt.
                if (pauseMenuOpen == 1) {
                    if (pauseKeyTicks > 10) {
                        if (pauseMenuChoice == 2) {
                            pauseKeyTicks = 0;
                            pauseMenuOpen = 0;

                            inRace = false;
                            resetRace();
                        } else {
                            pauseMenuOpen = 0;
                            pauseKeyTicks = 0;
                        }
                    }
                } else if (pauseKeyTicks > 10) {
                    if (pauseMenuOpen == 0) {
                        pauseMenuOpen = 1;
                        pauseKeyTicks = 0;
                        return;
                    }
                }
            }
        } else if (running && inRace && inStoryMode && initialized) {
            if (keyStates[1] == 1) {
                if (pauseMenuOpen == 1 && pauseMenuChoice > 1) {
                    pauseMenuChoice--;
                    return;
                }
            } else if (keyStates[3] == 1) {

                if (pauseMenuOpen == 0) {
                    if (boostRecharge > 2) {
                        if (playerAfterburnerRate > 0) {
                            if (playerSpeed < playerMaxSpeed + (playerCondition * 5)) {
                                playerSpeed += playerAfterburner;
                                playerAfterburnerRate--;
                                boostRecharge = 0;
                            } else if (playerSpeed > playerMaxSpeed + (playerCondition * 5)) {
                                playerSpeed = playerSpeed - 12 + playerCondition;
                            }
                        }
                    }
                }

                if (pauseKeyTicks > 10) {
                    if (pauseMenuOpen == 1) {
                        if (pauseMenuChoice < 2) {
                            pauseMenuChoice++;
                            return;
                        }
                    }
                }

            } else if (keyStates[2] == 1) {
                if (pauseMenuOpen == 0) {
                    if (playerSpeed > 0) {
                        playerSpeed--;
                        return;
                    }
                }
            } else if (keyStates[4] == 1 && canIncrease) {
                if (pauseMenuOpen == 0) {
                    keyStates[4] = 1;
                    if (playerSpeed <= playerMaxSpeed) {
                        playerSpeed += playerAcceleration / 2;
                        return;
                    }
                }
            } else if (keyStates[5] == 1 && endTicks == 0) {
                if (pauseMenuOpen == 1) {
                    if (pauseKeyTicks > 10) {
                        if (pauseMenuChoice == 2) {
                            pauseKeyTicks = 0;
                            pauseMenuOpen = 0;

                            inRace = false;
                            resetRace();
                        } else {
                            pauseMenuOpen = 0;
                            pauseKeyTicks = 0;
                        }
                    }
                } else if (pauseKeyTicks > 10) {
                    if (pauseMenuOpen == 0) {
                        pauseMenuOpen = 1;
                        pauseKeyTicks = 0;
                    }
                }
            }
        }
    }

    public final void keyPressed(int keyCode) {
        switch (getGameAction(keyCode)) {
            // This switch does not return, so a FIRE press also reaches the mode handling below,
            // even after exit is requested.
            case FIRE:
                if (canExit) {
                    display.setCurrent(null);
                    midlet.exit();
                }
            default:
                break;
        }

        // The four branches are chosen by inRace and inStoryMode, and each requires running
        // and initialized. Each press also sets keyStates, so handleHeldKeys can repeat the step
        // until keyReleased clears it.
        if (running && !inRace && !inStoryMode && initialized) {
            switch (getGameAction(keyCode)) {
                case 27:
                    screenState = 0;
                    break;
                case UP:
                    // This resets inputTicks to 0, so the car change below fails its timer
                    // test on the same press. UP moves the arrow while action is above 0. Only
                    // once the arrow is at row 0 does UP step to the previous car. This holds
                    // while inputDelay is 0 or more.
                    if (action > 0 && inputTicks > inputDelay) {
                        action--;
                        cursorY -= 20;
                        inputTicks = 0;
                        keyStates[1] = 1;
                    }
                    if (inputTicks > inputDelay) {
                        needsSetup = 1;
                        carIndex--;

                        if (carIndex < 0) {
                            carIndex = carCount;
                        }

                        inputTicks = 0;
                        keyStates[1] = 1;
                        return;
                    }

                    break;
                case DOWN:
                    // The same one-or-the-other rule as UP applies. DOWN moves the arrow until
                    // action reaches menuRowCount - 1, and only then steps to the next car.
                    if (action < menuRowCount - 1 && inputTicks > inputDelay) {
                        action++;
                        cursorY += 20;
                        inputTicks = 0;
                        keyStates[3] = 1;
                    }
                    if (inputTicks > inputDelay) {
                        needsSetup = 1;
                        carIndex++;

                        if (carIndex > carCount) {
                            carIndex = 0;
                        }

                        inputTicks = 0;
                        keyStates[3] = 1;
                        return;
                    }
                    break;

                case LEFT:
                    if (inputTicks > inputDelay) {
                        needsSetup = 1;
                        carIndex--;

                        if (carIndex < 0) {
                            carIndex = carCount;
                        }

                        inputTicks = 0;
                        keyStates[2] = 1;
                        return;
                    }
                    break;

                case RIGHT:
                    if (inputTicks > inputDelay) {
                        needsSetup = 1;
                        carIndex++;

                        if (carIndex > carCount) {
                            carIndex = 0;
                        }

                        inputTicks = 0;
                        keyStates[4] = 1;
                        return;
                    }
                    break;
                case FIRE:
                    handleTitleMenuSelect();
                    // Here FIRE calls handleTitleMenuSelect on every press, with no inputTicks gate.
                    // The held-key path in handleHeldKeys does gate it.
                    keyStates[5] = 1;
                    break;
                default:
                    break;
            }
        } else if (running && inRace && !inStoryMode && initialized) {
            switch (getGameAction(keyCode)) {
                case UP:

                    if (pauseMenuOpen == 1) {
                        if (pauseMenuChoice > 1) {
                            pauseMenuChoice--;
                        }

                        keyStates[1] = 1;
                        return;
                    }
                    break;

                case LEFT:

                    if (pauseMenuOpen == 0) {
                        if (playerSpeed > 0) {
                            playerSpeed--;
                        }
                    }

                    keyStates[2] = 1;
                    return;

                case RIGHT:

                    if (pauseMenuOpen == 0 && canIncrease) {
                        if (playerSpeed <= playerMaxSpeed) {
                            playerSpeed += playerAcceleration / 2;
                        }
                    }

                    keyStates[4] = 1;
                    return;

                case DOWN:

                    if (pauseMenuOpen == 0) {
                        if (boostRecharge > 2) {
                            if (playerAfterburnerRate > 0) {
                                if (playerSpeed < playerMaxSpeed + (playerCondition * 5)) {
                                    playerSpeed += playerAfterburner;
                                    playerAfterburnerRate--;
                                    boostRecharge = 0;
                                } else if (playerSpeed > playerMaxSpeed + (playerCondition * 5)) {
                                    playerSpeed = playerSpeed - 12 + playerCondition;
                                }
                            }
                        }
                    }

                    if (pauseKeyTicks > 10) {
                        if (pauseMenuOpen == 1) {
                            if (pauseMenuChoice < 2) {
                                pauseMenuChoice++;
                            }

                        }
                    }

                    keyStates[3] = 1;
                    return;

                case FIRE:
                    if (endTicks == 0) {
                        if (pauseMenuOpen == 1) {
                            if (pauseKeyTicks > 10) {
                                if (pauseMenuChoice == 2) {
                                    pauseKeyTicks = 0;

                                    pauseMenuOpen = 0;
                                    // The race thread resets, as at the finish, so no title frame
                                    // runs on a half-reset race.
                                    endTicks = 50;
                                } else {
                                    pauseMenuOpen = 0;
                                    pauseKeyTicks = 0;
                                }
                            }
                        } else if (pauseKeyTicks > 10) {
                            if (pauseMenuOpen == 0) {
                                pauseMenuOpen = 1;
                                pauseKeyTicks = 0;
                            }
                        }
                    }
                    keyStates[5] = 1;
                    break;
                default:
                    break;
            }
        } else if (running && !inRace && inStoryMode && initialized) {
            switch (getGameAction(keyCode)) {
                case UP:
                    if (action > 0 && inputTicks > inputDelay) {
                        action--;
                        cursorY -= 20;
                        inputTicks = 0;
                        keyStates[1] = 1;
                    }
                    // Engine info changes only when level is above 1 on screenState 13.
                    // The wrap range depends on shopStep: 1 gives 1..10, 2 gives 1..12, 3 gives
                    // 1..7, and 4 gives 1..3. Any other shopStep leaves shopOption
                    // unwrapped.
                    if (level > 1 && screenState == 13 && inputTicks > inputDelay) {
                        // With shopStep 2, UP and DOWN step carPreviewFrame through 0..3
                        // instead. LEFT and RIGHT still step shopOption.
                        if (shopStep != 2) {
                            shopOption--;
                        } else {
                            carPreviewFrame--;
                        }



                        // This wrap check runs for every shopStep, but only shopStep 2 changes
                        // carPreviewFrame here.
                        if (carPreviewFrame < 0) {
                            carPreviewFrame = 3;
                        }

                        needsSetup = 1;
                        if (shopStep == 1) {
                            if (shopOption < 1) {
                                shopOption = 10;
                            }
                        }
                        if (shopStep == 2) {
                            if (shopOption < 1) {
                                shopOption = 12;
                            }
                        }
                        if (shopStep == 3) {
                            if (shopOption < 1) {
                                shopOption = 7;
                            }
                        }
                        if (shopStep == 4) {
                            if (shopOption < 1) {
                                shopOption = 3;
                            }
                        }
                        inputTicks = 0;
                        return;
                    }

                    break;

                case LEFT:

                    if (level > 1 && screenState == 13 && inputTicks > inputDelay) {
                        shopOption--;

                        needsSetup = 1;
                        if (shopStep == 1) {
                            if (shopOption < 1) {
                                shopOption = 10;
                            }
                        }
                        if (shopStep == 2) {
                            if (shopOption < 1) {
                                shopOption = 12;
                            }
                        }
                        if (shopStep == 3) {
                            if (shopOption < 1) {
                                shopOption = 7;
                            }
                        }
                        if (shopStep == 4) {
                            if (shopOption < 1) {
                                shopOption = 3;
                            }
                        }
                        inputTicks = 0;
                        return;
                    }

                    break;

                case RIGHT:

                    if (level > 1 && screenState == 13 && inputTicks > inputDelay) {
                        shopOption++;

                        needsSetup = 1;
                        if (shopStep == 1) {
                            if (shopOption > 10) {
                                shopOption = 1;
                            }
                        }
                        if (shopStep == 2) {
                            if (shopOption > 12) {
                                shopOption = 1;
                            }
                        }
                        if (shopStep == 3) {
                            if (shopOption > 7) {
                                shopOption = 1;
                            }
                        }
                        if (shopStep == 4) {
                            if (shopOption > 3) {
                                shopOption = 1;
                            }
                        }
                        inputTicks = 0;
                        return;
                    }
                    break;

                case DOWN:
                    if (action < menuRowCount - 1 && inputTicks > inputDelay) {
                        action++;
                        cursorY += 20;
                        inputTicks = 0;
                        keyStates[3] = 1;
                    }
                    if (level > 1 && screenState == 13 && inputTicks > inputDelay) {
                        if (shopStep != 2) {
                            shopOption++;
                        } else {
                            carPreviewFrame++;
                        }

                        if (carPreviewFrame > 3) {
                            carPreviewFrame = 0;
                        }

                        needsSetup = 1;
                        if (shopStep == 1) {
                            if (shopOption > 10) {
                                shopOption = 1;
                            }
                        }
                        if (shopStep == 2) {
                            if (shopOption > 12) {
                                shopOption = 1;
                            }
                        }
                        if (shopStep == 3) {
                            if (shopOption > 7) {
                                shopOption = 1;
                            }
                        }
                        if (shopStep == 4) {
                            if (shopOption > 3) {
                                shopOption = 1;
                            }
                        }
                        inputTicks = 0;
                        return;
                    }
                    break;

                case FIRE:
                    // dialogLine advances only while dialogActive is exactly 1, and this happens before
                    // handleStoryMenuSelect runs.
                    if (dialogActive == 1) {
                        dialogLine++;
                    }
                    handleStoryMenuSelect();
                    // These print the chosen row and screen state to the console.
                    System.out.println(action);
                    System.out.println(screenState);
                    lineSetupDone = 0;
                    keyStates[5] = 1;
                    break;
                default:
                    break;
            }
        } else if (running && inRace && inStoryMode && initialized) {
            switch (getGameAction(keyCode)) {
                case UP:

                    if (pauseMenuOpen == 1) {
                        if (pauseMenuChoice > 1) {
                            pauseMenuChoice--;
                        }

                        keyStates[1] = 1;
                        return;
                    }
                    break;

                case LEFT:

                    if (pauseMenuOpen == 0) {
                        if (playerSpeed > 0) {
                            playerSpeed--;
                        }
                    }

                    keyStates[2] = 1;
                    return;

                case RIGHT:

                    if (pauseMenuOpen == 0 && canIncrease) {
                        if (playerSpeed <= playerMaxSpeed) {
                            playerSpeed += playerAcceleration / 2;
                        }
                    }

                    keyStates[4] = 1;
                    return;

                case DOWN:

                    if (pauseMenuOpen == 0) {
                        if (boostRecharge > 2) {
                            if (playerAfterburnerRate > 0) {
                                if (playerSpeed < playerMaxSpeed + (playerCondition * 5)) {
                                    playerSpeed += playerAfterburner;
                                    playerAfterburnerRate--;
                                    boostRecharge = 0;
                                } else if (playerSpeed > playerMaxSpeed + (playerCondition * 5)) {
                                    playerSpeed = playerSpeed - 12 + playerCondition;
                                }
                            }
                        }
                    }

                    if (pauseKeyTicks > 10) {
                        if (pauseMenuOpen == 1) {
                            if (pauseMenuChoice < 2) {
                                pauseMenuChoice++;
                            }

                        }
                    }

                    keyStates[3] = 1;
                    return;

                case FIRE:
                    if (endTicks == 0) {
                        if (pauseMenuOpen == 1) {
                            if (pauseKeyTicks > 10) {
                                if (pauseMenuChoice == 2) {
                                    pauseKeyTicks = 0;

                                    pauseMenuOpen = 0;
                                    // Only this mode counts a loss when the race is abandoned
                                    // through the confirm prompt.
                                    losses++;
                                    endTicks = 50;
                                } else {
                                    pauseMenuOpen = 0;
                                    pauseKeyTicks = 0;
                                }
                            }
                        } else if (pauseKeyTicks > 10) {
                            if (pauseMenuOpen == 0) {
                                pauseMenuOpen = 1;
                                pauseKeyTicks = 0;
                            }
                        }
                    }
                    keyStates[5] = 1;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * This clears the held flag for the released game action, using the keyStates slots listed at
     * the field. Releasing any other key leaves all flags as they are.
     */
    public final void keyReleased(int keyCode) {
        switch (getGameAction(keyCode)) {
            case UP:
                keyStates[1] = 0;
                break;
            case DOWN:
                keyStates[3] = 0;
                break;

            case LEFT:
                keyStates[2] = 0;
                break;

            case RIGHT:
                keyStates[4] = 0;
                break;
            case FIRE:
                keyStates[5] = 0;
                break;
            default:
                break;
        }
    }

    private void scrollCredits(Graphics g) {
        int c = 0;

        // The loop ends once offset reaches -615 - panelHeight / 2. 615 is the offset of the last
        // credits line, so the list has scrolled fully off the top. For example, a height of 240
        // gives a limit of -735, which takes 245 frames at 3 pixels each.
        while (c > -615 - (panelHeight / 2)) {
            drawCreditsPage(g, c);
            flushGraphics();
            try {
                // Each frame sleeps frameDelay milliseconds (13), so a 245-frame scroll lasts at
                // least about 3.2 seconds.
                Thread.sleep(frameDelay);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
            // The menu state is reset on every frame, not once. LayerManager.append removes a
            // layer that is already present before appending it again, so repeated appends keep a
            // single copy of each sprite at the end.
            inStoryMode = false;
            screenState = 0;
            cursorY = 0;
            arrowShift = 0;
            action = 0;
            menuRowCount = 6;
            storyFinished = false;
            layerManager.append(leftArrowSprite);
            layerManager.append(rightArrowSprite);
            c -= 3;
        }
    }

    /**
     * This draws one credits frame shifted up by offset, with lines 15 pixels apart. Anchor 17
     * is HCENTER | TOP, so each line is centred on panelWidth / 2 + offsetX.
     */
    private void drawCreditsPage(Graphics g, int offset) {

        g.setColor(0, 0, 0);
        g.fillRect(0, 0, panelWidth, panelHeight);
        drawCityOutline(g);

        // Bold for headings, and plain for entries.
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(255, 255, 0);
        g.drawString("Starring:", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY, 17);

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(255, 255, 255);
        g.drawString("Sam Carter - Me", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 15, 17);
        g.drawString("Mr. Hayes - BFF", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 30, 17);
        g.drawString("Victor Ray. - Cuz", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 45, 17);
        g.drawString("Oscar P. - HS Friends", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 60, 17);
        g.drawString("Mirella. - Sisters", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 75, 17);
        g.drawString("Alan K. - BerryReview.com", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 90, 17);
        g.drawString("Nina Ray. - Cuz", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 105, 17);
        g.drawString("Gordon - Dorm RA", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 120, 17);
        g.drawString("Delia - GF", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 135, 17);
        g.drawString("Marty G. - Friend", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 150, 17);
        g.drawString("Colin M. - BFF", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 165, 17);
        g.drawString("R. Field - BB/PS Forums", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 180, 17);
        g.drawString("Lil T - Cuz", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 195, 17);
        g.drawString("Owen - Cuz", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 210, 17);
        g.drawString("Dr. Felix - BFF", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 225, 17);
        g.drawString("Carl Moss - Friend", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 240, 17);
        g.drawString("Rex - My Dog =)", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 255, 17);
        g.drawString("N. Squad - My Peeps", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 270, 17);
        g.drawString("Vernon. K - Parents", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 285, 17);

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(255, 255, 0);
        g.drawString("Made With:", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 300, 17);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(255, 255, 255);
        g.drawString("Paint Shop Pro", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 315, 17);
        g.drawString("NetBeans IDE", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 330, 17);
        g.drawString("FL Studio", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 345, 17);
        g.drawString("Cars Pack for NP", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 360, 17);

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(255, 255, 0);
        g.drawString("Special Thanks:", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 375, 17);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(255, 255, 255);
        g.drawString("My MOMMY! Woot!", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 390, 17);
        g.drawString("My Sister", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 405, 17);
        g.drawString("Alan", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 420, 17);
        g.drawString("Gavin", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 435, 17);
        g.drawString("Gordon", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 450, 17);
        g.drawString("Blackberry Users", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 465, 17);
        g.drawString("Pinstack.com", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 480, 17);
        g.drawString("Blackberryforums.com", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 495, 17);
        g.drawString("Dale Norton", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 510, 17);
        g.drawString("Jesus!!", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 525, 17);
        g.drawString("Rory Vance", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 540, 17);
        g.drawString("All those who bought this game.", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 555, 17);

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(255, 255, 0);
        g.drawString("Nova Arcade Studio", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 570, 17);
        g.drawString("Sam Carter Creations", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 585, 17);
        g.drawString("http://samcarter.example/", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 600, 17);
        g.drawString("Join my forums!", (panelWidth / 2) + offsetX, offset + (panelHeight / 2) + offsetY + 615, 17);
    }

    private void showLoseScreen(Graphics g) {
        int c = 0;

        // This runs 60 frames (c goes from 0 to -59), each sleeping frameDelay, so the message
        // stays up for at least about 0.8 seconds. The text is drawn over whatever the screen
        // already shows.
        while (c > -60) {
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
            g.setColor(255, 255, 0);
            g.drawString("You Lose!", (panelWidth / 2) + offsetX, (panelHeight / 2) + offsetY, 17);
            flushGraphics();
            try {
                Thread.sleep(frameDelay);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
            inStoryMode = false;
            screenState = 0;
            cursorY = 0;
            arrowShift = 0;
            action = 0;
            menuRowCount = 6;
            storyFinished = false;
            chapterLost = false;
            layerManager.append(leftArrowSprite);
            layerManager.append(rightArrowSprite);

            c--;
        }
    }

    private void startMusic() {
        // musicTrack holds the track pick 0..7. A pick of 0 keeps the default Beat1, so Beat1
        // comes up in 2 of 8 picks.
        musicTrack = random.nextInt(8);
        try {
            InputStream midiFile = getClass().getResourceAsStream("/MVSR/music/Beat1.mid");
            if (musicTrack == 1) {
                midiFile = getClass().getResourceAsStream("/MVSR/music/Beat1.mid");
            }
            if (musicTrack == 2) {
                midiFile = getClass().getResourceAsStream("/MVSR/music/Beat2.mid");
            }
            if (musicTrack == 3) {
                midiFile = getClass().getResourceAsStream("/MVSR/music/Beat3.mid");
            }
            if (musicTrack == 4) {
                midiFile = getClass().getResourceAsStream("/MVSR/music/Beat4.mid");
            }
            if (musicTrack == 5) {
                midiFile = getClass().getResourceAsStream("/MVSR/music/Beat5.mid");
            }
            if (musicTrack == 6) {
                midiFile = getClass().getResourceAsStream("/MVSR/music/Beat6.mid");
            }
            if (musicTrack == 7) {
                midiFile = getClass().getResourceAsStream("/MVSR/music/Beat7.mid");
            }
            if (musicTrack == 8) {
                midiFile = getClass().getResourceAsStream("/MVSR/music/Beat8.mid");
            }
            // A player is created whether or not music is on. It is started only when musicEnabled
            // is 1.
            music = Manager.createPlayer(midiFile, "audio/midi");
            if (musicEnabled == 1) {
                // setLoopCount may only be called on a player that is not started, so the player
                // is stopped first. A count of 4 plays the track four times.
                music.stop();
                music.setLoopCount(4);
                music.start();
            }
        } catch (IOException e) {
        } catch (MediaException ex) {
        }
    }
}
