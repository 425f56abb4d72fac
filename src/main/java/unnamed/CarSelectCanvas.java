package unnamed;

import MVSR.MVSRM;
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;
import javax.microedition.media.Player;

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
    private int animTick = 0;
    private int animFrameA;
    private int animFrameB;
    private int phase = 0;
    private int offsetX;
    private int offsetY;

    private LayerManager layerManager;

    private boolean running = true;

    private int action = 0,  cameraLimit = 0,  countdown = 0,  screenHeight2 = 0,  panelWidth = 0;

    private int viewMode = 1,  fireLevel = 1,  frameCount = 1,  difficulty2 = 0;

    private Image backgroundImage2, arrowImage, arrowImage2, flashImage, fourthOptionImage, fifthOptionImage, backImage, exitImage;

    private String statusText;

    private int animTick2 = 6,  animStart = 6,  animLimit = 1,  carIndex = 0,  rowCount = 21,  carFrame = 0;

    private boolean inSubmenu = false;

    private int needsSetup = 1,  baseLimit = 0;

    private int cameraX = 0,  cameraY = 0,  backdropX = 0,  backdropY = 0,  carX = 0,  arrowSpread = 0,  raceTime = 0;

    private int lapTime = 0,  speed = 0,  maxSpeed = 0,  rpm = 0,  position = 0,  opponentSpeed = 0,  score = 0;

    private Sprite playerSprite, arrowSprite2, breGrayCarSpriteA, oranCarSpriteAlt, breGrayCarSpriteB, enemySprite, barrierSprite, boltSprite, bossSprite,  guardSprite, brnBlueCarSprite, bodySprite, exotosSprite, armSprite, billboardSprite, finishSprite;

    private Sprite breraSprite, chestSprite, blackbSprite, leverSprite, cadCarSprite, cadCarSpriteAlt, brevSprite, opponentSprite, rivalSprite, markerSprite;

    private Display display;

    private int scrollX = 0,  scrollY = 0,  tickCount = 0,  menuIndex = 0,  selection = 0;

    private Image mileBoostImage, boostImage, gearImage, crashBarImage, enemyImageHolder, playerWheelImage, wheelImageHolder, blueFlamesImageHolder;
    private Image speedometerImage, needleImage, trackImage, skyImage, roadImage, hudImage, finishImage, startLightsImage, menuImage, titleImage, creditsImage, pauseImage;

    private Sprite speedometerSprite, needleSprite, gearSprite, crashBarSprite, boostSprite, mileBoostSprite, lightsSprite;
    private Sprite enemyWheelSprite, playerWheelSprite, frontWheelSprite, rearWheelSprite, enemyFrontWheelSprite, enemyRearWheelSprite, menuCursorSprite;

    private int wheelOffset = 0;

    private Sprite enemyCarSprite, playerCarSprite;

    private int carWidth,  carHeight,  trackWidth,  trackHeight,  roadY;

    private int altFrontWheelDx = 0,  altRearWheelDx = 0,  altFrontWheelDy = 0,  altRearWheelDy = 0,  wheelSpin = 0;

    private int[] flagStates = new int[7];

    private int frontWheelDx = 0,  offsetBY = 0,  frontWheelDy = 0,  offsetDY = 0;

    private int playerCount = 1,  opponentCount = 1;

    private Sprite finishLineSprite, startLineSprite, crowdSprite, flagSprite, lightSprite, signSprite;

    private Image firstDriverImage = null, firstDriverHeadImage = null, secondDriverImage = null, secondDriverHeadImage = null, helpImage = null;
    private Image thirdDriverHeadImage = null, gameOverImage = null, fourthDriverHeadImage = null, loadingImage = null, splashImage = null;

    private Sprite firstDriverHeadSprite = null, secondDriverHeadSprite = null, playerUpSprite = null, thirdDriverHeadSprite = null, playerFrontSprite = null, firstDriverSprite = null, secondDriverSprite = null, playerCapSprite = null, fourthSprite = null, fifthSprite = null;

    private TiledLayer backgroundLayer,  tileLayer;

    private Image smokeImage, blueImage, redImage, blueFlamesImage, redFlamesImage, sparksImage;

    private Sprite[] smokeSprites = new Sprite[4];

    private Sprite[] blueSprites = new Sprite[4],  barrierSprites = new Sprite[4],  blueFlameSprites = new Sprite[4],  p2Wheels = new Sprite[4],  flameSprites = new Sprite[4],  debrisSprites = new Sprite[4],  sparkSprites2 = new Sprite[4];

    private int animTimer = 0,  gear = 3,  p1DistanceToFinish = 15000,  currentValue = 0,  bestTime = 15000,  crashCount = 0,  lapCount = 0,  bonusCount = 0,  countdownUnit = 20,  countdownTicks = 0;

    private boolean engineBroken;

    private int countdownState = 0;

    private Image overlayImage;

    private int difficulty = 1,  endTicks = 0;

    private boolean finished,  canExit = false;

    private MVSRM midlet;

    public Random random = new Random();

    private int[] lockRandomValues = new int[4];

    private int fadeLevel = 0xFE,  flashRed = 0xFF,  flashGreen = 0x00,  flashBlue = 0x00;

    private byte[] recordBytes, loadData;

    private int fadeStep = 0,  chapter = 1,  divisor = 1;

    private boolean continueAllowed = false,  autoPlay = true;

    private int autoMode = 0,  animSubFrame = 0,  animFrame = 0;

    private Image backgroundImage,  navBarImage;

    private int frameTick = 0;

    public Player music;

    private int recordIndex;

    public Graphics graphics = getGraphics();

    private boolean initialized = false;

    private Image cursorImage;

    private Sprite cursorHomeSprite, cursorEndSprite;

    private int[] bestTimes = new int[4];

    private int[] bestSpeeds = new int[4];

    private int[] fourthSpriteState = new int[4];

    private int[] fifthSpriteState = new int[4];

    private int[] bestRatings = new int[4];

    /**
     * Frame sequences shared by many sprites. Every index listed must exist in the image of each
     * sprite that uses it, or setFrameSequence throws. For frames15To22, that means at least 23
     * frames.
     */
    public final static int[] allFrames = {0, 1, 2, 3, 4, 5, 6, 7};
    public final static int[] frame0Only = {0};
    public final static int[] frames8To12 = {8, 9, 10, 11, 12};
    public final static int[] frame12Only = {12};
    /**
     * Frames 18 and 19 are left out of this sequence.
     */
    public final static int[] frames15To22 = {15, 16, 17, 20, 21, 22};
    public final static int[] frames12To14 = {12, 13, 14};
    public final static int[] frames0To1 = {0, 1};
    public final static int[] frames2To3 = {2, 3};
    public final static int[] frame2Only = {2};
    public final static int[] frame0OnlyAlt = {0};

    private int engineInfoIndex = 0,  animFrame2 = 0,  level = 1;

    private boolean paused = false;

    private int playerPower = 5,  playerHandling = 3,  attemptsLeft = 2,  enemyPower = 5,  enemyHandling = 3,  enemyCarType = 2;

    private int raceLength = 1000,  raceTimer = 0,  enemyTimer = 0,  round = 1,  playerScore = 0,  enemyScore = 0,  wins = 0,  deaths = 0;

    private boolean raceWon;

    private boolean raceOver = false;

    private boolean soundOn = false;

    private int shakeX = 0,  shakeY = 0,  shakeTicks = 0;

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
        backgroundImage2 = Image.createImage("/MVSR/sprites/mvsrmobile.png");
        Image image = Image.createImage("/MVSR/sprites/arrow.png");
        playerSprite = new Sprite(image, 30, 30);
        Image image1 = Image.createImage("/MVSR/sprites/arrow2.png");
        arrowSprite2 = new Sprite(image1, 30, 30);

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
            flameSprites[i] = new Sprite(sparksImage, 56, 14);
            sparkSprites2[i] = new Sprite(sparksImage, 56, 14);
            smokeSprites[i] = new Sprite(smokeImage, 56, 14);
            debrisSprites[i] = new Sprite(smokeImage, 56, 14);
            blueSprites[i] = new Sprite(blueImage, 24, 24);
            barrierSprites[i] = new Sprite(redImage, 24, 24);
            blueFlameSprites[i] = new Sprite(blueFlamesImage, 24, 24);
            p2Wheels[i] = new Sprite(redFlamesImage, 24, 24);
            flameSprites[i].setVisible(false);
            sparkSprites2[i].setVisible(false);
            smokeSprites[i].setVisible(false);
            debrisSprites[i].setVisible(false);
            blueSprites[i].setVisible(false);
            barrierSprites[i].setVisible(false);
            blueFlameSprites[i].setVisible(false);
            p2Wheels[i].setVisible(false);
        }
        // This covers entries 0 to 5. Entry 6 keeps the zero it got when the array was created.
        for (int i = 0; i < 6; i++) {
            flagStates[i] = 0;
        }
        // Index 1 of each array picks a body animation and index 0 a head animation in
        // updateWheelFrames, so zero here means the static first frame.
        for (int i = 0; i < 4; i++) {
            bestTimes[i] = 0;

            bestSpeeds[i] = 0;

            fourthSpriteState[i] = 0;

            bestRatings[i] = 0;

            fifthSpriteState[i] = 0;
        }
        layerManager = new LayerManager();
        // The layer manager must exist before the offsets and clip size are set up.
        updateOffsets();
        updateClipSize();
        // The thread starts before initialized is set. Title frames may draw at once, but key
        // handling in run() waits until the constructor has finished.
        startThread();
        initialized = true;
    }

    private void startThread() {
        // Set before starting, so a thread started after running was cleared does not exit
        // immediately.
        running = true;
        Thread thread = new Thread(this);
        thread.start();
    }

    public final void run() {
        // If finished is already true when the thread starts, run returns at once and nothing is
        // drawn.
        if (!finished) {
            // Phases are chosen by flags: title frames, then drawRace while inSubmenu, then
            // paintScene while continueAllowed, then credits while canExit. Each inner loop ends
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
                // animTick2 climbs to animLimit + 1 and then holds there. With animLimit 1 and a
                // start of 0, it goes 0, 1, 2 and stops. The default start of 6 keeps it still
                // until something lowers it.
                if (animTick2 <= animLimit) {
                    animTick2++;
                }
                while (inSubmenu) {
                    // Images are cleared on every submenu frame, just before drawRace.
                    clearImages();

                    if (initialized) {
                        handleHeldKeys();
                    }
                    drawRace(graphics);
                    flushGraphics();
                    if (animTick2 <= animLimit) {
                        animTick2++;
                    }
                    try {
                        Thread.sleep(frameDelay);
                    } catch (InterruptedException e) {
                    }
                }
                // This loop does not advance animTick2; only its nested submenu loop does.
                while (continueAllowed) {

                    if (initialized) {
                        handleHeldKeys();
                    }

                    paintScene(graphics);

                    flushGraphics();

                    while (inSubmenu) {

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


                        if (animTick2 <= animLimit) {
                            animTick2++;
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
                    drawCreditsScreen(graphics);
                    flushGraphics();
                }
            }
        }
    }

    // Wheel offsets depend on the selected car type.
    private void updateWheelOffsets() {
        // The branch is chosen by attemptsLeft (default 2). Values 1 to 12 are handled; any other
        // value leaves every offset as it was. Values 1 and 3 give the same offsets.
        if (attemptsLeft == 4) {
            altFrontWheelDy = 0;
            altFrontWheelDx = -1;
            altRearWheelDy = 0;
            altRearWheelDx = -5;
            return;
        }
        if (attemptsLeft == 2) {
            altFrontWheelDy = 0;
            altFrontWheelDx = -2;
            altRearWheelDy = 0;
            altRearWheelDx = -3;
            return;
        }
        if (attemptsLeft == 7) {
            altFrontWheelDy = -1;
            altFrontWheelDx = 2;
            altRearWheelDy = -1;
            altRearWheelDx = -1;
            return;
        }
        if (attemptsLeft == 3) {
            altFrontWheelDy = 0;
            altFrontWheelDx = -2;
            altRearWheelDy = 0;
            altRearWheelDx = 0;
            return;
        }
        if (attemptsLeft == 1) {
            altFrontWheelDy = 0;
            altFrontWheelDx = -2;
            altRearWheelDy = 0;
            altRearWheelDx = 0;
            return;
        }

        if (attemptsLeft == 9) {
            altFrontWheelDy = 0;
            altFrontWheelDx = -4;
            altRearWheelDy = 0;
            altRearWheelDx = 2;
            return;
        }
        if (attemptsLeft == 8) {
            altFrontWheelDy = 1;
            altFrontWheelDx = -4;
            altRearWheelDy = 1;
            altRearWheelDx = -2;
            return;
        }
        if (attemptsLeft == 10) {
            altFrontWheelDy = 1;
            altFrontWheelDx = -5;
            altRearWheelDy = 1;
            altRearWheelDx = -4;
            return;
        }

        // Values 5 and 6 write the frontWheelDx/frontWheelDy/offsetBY/offsetDY set instead. The
        // alt offsets keep whatever an earlier call left in them.
        if (attemptsLeft == 5) {
            frontWheelDy = 0;
            frontWheelDx = -2;
            offsetDY = 0;
            offsetBY = 0;
            return;
        }
        if (attemptsLeft == 11) {
            altFrontWheelDy = 2;
            altFrontWheelDx = 3;
            altRearWheelDy = 2;
            altRearWheelDx = 3;
            return;
        }
        if (attemptsLeft == 6) {
            frontWheelDy = 0;
            frontWheelDx = 0;
            offsetDY = 0;
            offsetBY = 1;
            return;
        }
        if (attemptsLeft == 12) {
            altFrontWheelDy = 4;
            altFrontWheelDx = 1;
            altRearWheelDy = 4;
            altRearWheelDx = 4;
        }
    }

    /**
     * Maps each sprite's state array to a frame sequence. Index 1 (0 to 5) drives the body
     * sprites, and index 0 (0 to 3) drives the head sprites. Values outside those ranges leave the
     * current sequence in place. setFrameSequence resets the sprite to the first frame of the new
     * sequence, so calling this every frame restarts animations. These sprite fields start as null
     * and must be created before this method runs.
     */
    private void updateWheelFrames() {
        if (bestSpeeds[1] == 0) {
            secondDriverSprite.setFrameSequence(frame0Only);
        } else if (bestSpeeds[1] == 1) {
            // This runs on every call while state 1 holds, so index 2 grows by 2 each time. For
            // example, three calls take it from 0 to 6.
            bestSpeeds[2] = bestSpeeds[2] + 2;
            secondDriverSprite.setFrameSequence(allFrames);
        } else if (bestSpeeds[1] == 2) {
            secondDriverSprite.setFrameSequence(frames8To12);
        } else if (bestSpeeds[1] == 3) {
            secondDriverSprite.setFrameSequence(frame12Only);
        } else if (bestSpeeds[1] == 4) {
            secondDriverSprite.setFrameSequence(frames15To22);
        } else if (bestSpeeds[1] == 5) {
            secondDriverSprite.setFrameSequence(frames12To14);
        }

        if (bestTimes[1] == 0) {
            firstDriverSprite.setFrameSequence(frame0Only);
        } else if (bestTimes[1] == 1) {
            bestTimes[2] = bestTimes[2] + 2;
            firstDriverSprite.setFrameSequence(allFrames);
        } else if (bestTimes[1] == 2) {
            firstDriverSprite.setFrameSequence(frames8To12);
        } else if (bestTimes[1] == 3) {
            firstDriverSprite.setFrameSequence(frame12Only);
        } else if (bestTimes[1] == 4) {
            firstDriverSprite.setFrameSequence(frames15To22);
        } else if (bestTimes[1] == 5) {
            firstDriverSprite.setFrameSequence(frames12To14);
        }

        if (fourthSpriteState[1] == 0) {
            fourthSprite.setFrameSequence(frame0Only);
        } else if (fourthSpriteState[1] == 1) {
            fourthSpriteState[2] = fourthSpriteState[2] + 2;
            fourthSprite.setFrameSequence(allFrames);
        } else if (fourthSpriteState[1] == 2) {
            fourthSprite.setFrameSequence(frames8To12);
        } else if (fourthSpriteState[1] == 3) {
            fourthSprite.setFrameSequence(frame12Only);
        } else if (fourthSpriteState[1] == 4) {
            fourthSprite.setFrameSequence(frames15To22);
        } else if (fourthSpriteState[1] == 5) {
            fourthSprite.setFrameSequence(frames12To14);
        }

        if (fifthSpriteState[1] == 0) {
            fifthSprite.setFrameSequence(frame0Only);
        } else if (fifthSpriteState[1] == 1) {
            fifthSpriteState[2] = fifthSpriteState[2] + 2;
            fifthSprite.setFrameSequence(allFrames);
        } else if (fifthSpriteState[1] == 2) {
            fifthSprite.setFrameSequence(frames8To12);
        } else if (fifthSpriteState[1] == 3) {
            fifthSprite.setFrameSequence(frame12Only);
        } else if (fifthSpriteState[1] == 4) {
            fifthSprite.setFrameSequence(frames15To22);
        } else if (fifthSpriteState[1] == 5) {
            fifthSprite.setFrameSequence(frames12To14);
        }

        if (bestRatings[1] == 0) {
            playerCapSprite.setFrameSequence(frame0Only);
        } else if (bestRatings[1] == 1) {
            bestRatings[2] = bestRatings[2] + 2;
            playerCapSprite.setFrameSequence(allFrames);
        } else if (bestRatings[1] == 2) {
            playerCapSprite.setFrameSequence(frames8To12);
        } else if (bestRatings[1] == 3) {
            playerCapSprite.setFrameSequence(frame12Only);
        } else if (bestRatings[1] == 4) {
            playerCapSprite.setFrameSequence(frames15To22);
        } else if (bestRatings[1] == 5) {
            playerCapSprite.setFrameSequence(frames12To14);
        }

        // Head sprites use short sequences of frames 0 to 3, so their images need at least 4
        // frames.
        if (bestRatings[0] == 0) {
            playerUpSprite.setFrameSequence(frame0OnlyAlt);
        } else if (bestRatings[0] == 1) {
            playerUpSprite.setFrameSequence(frames0To1);
        } else if (bestRatings[0] == 2) {
            playerUpSprite.setFrameSequence(frame2Only);
        } else if (bestRatings[0] == 3) {
            playerUpSprite.setFrameSequence(frames2To3);
        }

        if (bestSpeeds[0] == 0) {
            secondDriverHeadSprite.setFrameSequence(frame0OnlyAlt);
        } else if (bestSpeeds[0] == 1) {
            secondDriverHeadSprite.setFrameSequence(frames0To1);
        } else if (bestSpeeds[0] == 2) {
            secondDriverHeadSprite.setFrameSequence(frame2Only);
        } else if (bestSpeeds[0] == 3) {
            secondDriverHeadSprite.setFrameSequence(frames2To3);
        }

        if (fifthSpriteState[0] == 0) {
            playerFrontSprite.setFrameSequence(frame0OnlyAlt);
        } else if (fifthSpriteState[0] == 1) {
            playerFrontSprite.setFrameSequence(frames0To1);
        } else if (fifthSpriteState[0] == 2) {
            playerFrontSprite.setFrameSequence(frame2Only);
        } else if (fifthSpriteState[0] == 3) {
            playerFrontSprite.setFrameSequence(frames2To3);
        }

        if (fourthSpriteState[0] == 0) {
            thirdDriverHeadSprite.setFrameSequence(frame0OnlyAlt);
        } else if (fourthSpriteState[0] == 1) {
            thirdDriverHeadSprite.setFrameSequence(frames0To1);
        } else if (fourthSpriteState[0] == 2) {
            thirdDriverHeadSprite.setFrameSequence(frame2Only);
        } else if (fourthSpriteState[0] == 3) {
            thirdDriverHeadSprite.setFrameSequence(frames2To3);
        }

        // The last group returns early. Any code added after it is skipped whenever bestTimes[0]
        // is 0, 1 or 2.
        if (bestTimes[0] == 0) {
            firstDriverHeadSprite.setFrameSequence(frame0OnlyAlt);
            return;
        }

        if (bestTimes[0] == 1) {
            firstDriverHeadSprite.setFrameSequence(frames0To1);
            return;
        }

        if (bestTimes[0] == 2) {
            firstDriverHeadSprite.setFrameSequence(frame2Only);
            return;
        }

        if (bestTimes[0] == 3) {
            firstDriverHeadSprite.setFrameSequence(frames2To3);
        }
    }
}
