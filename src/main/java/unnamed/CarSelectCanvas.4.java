package unnamed;

import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * Draws the menu screens onto the GameCanvas off-screen buffer, choosing the screen by
 * screenState. Nothing appears until flushGraphics() runs. Every draw position is shifted by
 * menuOffset horizontally and direction vertically, so changing those two moves the whole screen.
 */
public final class CarSelectCanvas extends GameCanvas implements Runnable {

    private int screenWidth;
    private int screenHeight;
    /**
     * Milliseconds slept after each frame or animation step, so 60 steps take at least 780 ms.
     */
    private int waitTime = 13;
    private int screenState = 0;
    private int animFrame = 0;
    private int animDirection;
    private int arrowX = 0;
    private int menuOffset;
    private int direction;
    private LayerManager manager;
    private int cloudY = 0;
    private int panelHeight = 0;
    private int panelWidth = 0;
    private int menuItem = 0;
    private int scrollStep = 1;
    private Image background;
    private Image firstItemImage;
    private Image secondItemImage;
    private Image thirdItemImage;
    private Image fourthItemImage;
    private Image fifthItemImage;
    private Image backImage;
    private Image exitImage;
    private String text;
    private int index = 0;
    private boolean bool = false;
    /**
     * 1 means the current screen's images or random rolls still have to be prepared. The branch
     * that does so sets it back to 0. Whoever changes screenState must set it to 1 again, because
     * every screen reuses the same image fields.
     */
    private int needSetup = 1;
    private int stat1 = 0;
    private int stat2 = 0;
    private int stat3 = 0;
    private int stat4 = 0;
    private int stat5 = 0;
    private int stat8 = 0;
    private int stat9 = 0;
    private int stat10 = 0;
    private int temp1 = 0;
    private int stat6 = 0;
    private int cloudOffset = 0;
    private Sprite leftCloud;
    private Sprite rightCloud;
    private Sprite firstSlotSprite = null;
    private Sprite secondSlotSprite = null;
    private Sprite thirdSlotSprite = null;
    private Sprite fourthSlotSprite = null;
    private Sprite fifthSlotSprite = null;
    public Random rand = new Random();
    /**
     * Four rolls made once per setup in lockedPage and read on every frame, so the shown numbers
     * stay steady between setups.
     */
    private int[] rndNum = new int[4];
    private boolean chance2 = false;
    private Image background2;
    private Sprite sprite1;
    private Sprite sprite2;
    /**
     * In runSprite, element 1 selects the mode and element 2 is a counter that only advances in
     * mode 1.
     */
    private int[] firstSlotState = new int[4];
    private int[] secondSlotState = new int[4];
    private int[] fourthSlotState = new int[4];
    private int[] fifthSlotState = new int[4];
    private int[] thirdSlotState = new int[4];
    /**
     * Shared one-frame sequences for setFrameSequence, pinning a sprite to frame 0 or frame 12.
     */
    public static final int[] frame0Only = {0};
    public static final int[] frame12Only = {12};
    private int carGroup = 1;
    private int carChoice = 0;

    // Picks the car index from the current group and choice.
    private void runCar() {
        // A carGroup outside 1 to 4, or a carChoice outside 0 to 6, leaves index unchanged. For
        // example, group 2 with choice 3 gives 19.
        if (carGroup == 1) {
            if (carChoice == 0) {
                index = 6;
            } else if (carChoice == 1) {
                index = 9;
            } else if (carChoice == 2) {
                index = 3;
            } else if (carChoice == 3) {
                index = 17;
            } else if (carChoice == 4) {
                index = 5;
            } else if (carChoice == 5) {
                index = 14;
            } else if (carChoice == 6) {
                index = 10;
            }
        }
        if (carGroup == 2) {
            if (carChoice == 0) {
                index = 15;
            } else if (carChoice == 1) {
                index = 7;
            } else if (carChoice == 2) {
                index = 20;
            } else if (carChoice == 3) {
                index = 19;
            } else if (carChoice == 4) {
                index = 4;
            } else if (carChoice == 5) {
                index = 19;
            } else if (carChoice == 6) {
                index = 3;
            }
        }
        if (carGroup == 3) {
            if (carChoice == 0) {
                index = 2;
            } else if (carChoice == 1) {
                index = 4;
            } else if (carChoice == 2) {
                index = 10;
            } else if (carChoice == 3) {
                index = 11;
            } else if (carChoice == 4) {
                index = 12;
            } else if (carChoice == 5) {
                index = 14;
            } else if (carChoice == 6) {
                index = 16;
            }
        }
        if (carGroup == 4) {
            // Group 4 is checked last, so returning here is the same as falling out of the method.
            switch (carChoice) {
                case 0:
                    index = 10;
                    return;
                case 1:
                    index = 4;
                    return;
                case 2:
                    index = 8;
                    return;
                case 3:
                    index = 16;
                    return;
                case 4:
                    index = 12;
                    return;
                case 5:
                    index = 20;
                    return;
                case 6:
                    index = 0;
                    return;
            }
        }

    }

    // Updates each slot sprite's frame or counter from its state.
    private void runSprite() {
        // Mode 0 pins frame 0, mode 1 only counts, and mode 3 pins frame 12. Any other mode, such
        // as 2, leaves both the sprite and the counter as they are. All five sprites must be
        // created before this runs. Frame 12 needs an image with at least 13 frames, or
        // setFrameSequence throws.
        if (secondSlotState[1] == 0) {
            secondSlotSprite.setFrameSequence(frame0Only);
        } else if (secondSlotState[1] == 1) {
            secondSlotState[2] = secondSlotState[2] + 1;
        } else if (secondSlotState[1] == 3) {
            secondSlotSprite.setFrameSequence(frame12Only);
        }
        if (firstSlotState[1] == 0) {
            firstSlotSprite.setFrameSequence(frame0Only);
        } else if (firstSlotState[1] == 1) {
            firstSlotState[2] = firstSlotState[2] + 1;
        } else if (firstSlotState[1] == 3) {
            firstSlotSprite.setFrameSequence(frame12Only);
        }
        if (fourthSlotState[1] == 0) {
            fourthSlotSprite.setFrameSequence(frame0Only);
        } else if (fourthSlotState[1] == 1) {
            fourthSlotState[2] = fourthSlotState[2] + 1;
        } else if (fourthSlotState[1] == 3) {
            fourthSlotSprite.setFrameSequence(frame12Only);
        }
        if (fifthSlotState[1] == 0) {
            fifthSlotSprite.setFrameSequence(frame0Only);
        } else if (fifthSlotState[1] == 1) {
            fifthSlotState[2] = fifthSlotState[2] + 1;
        } else if (fifthSlotState[1] == 3) {
            fifthSlotSprite.setFrameSequence(frame12Only);
        }
        if (thirdSlotState[1] == 0) {
            thirdSlotSprite.setFrameSequence(frame0Only);
        } else if (thirdSlotState[1] == 1) {
            thirdSlotState[2] = thirdSlotState[2] + 1;
        } else if (thirdSlotState[1] == 3) {
            thirdSlotSprite.setFrameSequence(frame12Only);
        }
    }

    private void lockedPage(Graphics graphics) {
        // The rolls happen once per setup, not per frame, so the stats do not flicker while the
        // page is redrawn.
        if (needSetup == 1) {

            if (background2 == null) {
                try {
                    background2 = Image.createImage("/MVSR/sprites/lock.png");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (sprite1 == null) {
                // The lock image is cut into 32x32 frames, so its width and height must be
                // multiples of 32.
                sprite1 = new Sprite(background2, 32, 32);
            }
            if (sprite2 == null) {
                sprite2 = new Sprite(background2, 32, 32);
            }
            // Ranges: rndNum[0] is 0 to 6, rndNum[1] is 0 to 5, rndNum[2] is 0 to 14, and
            // rndNum[3] is 0 to 5.
            rndNum[0] = rand.nextInt(7);
            rndNum[1] = rand.nextInt(6);
            rndNum[2] = rand.nextInt(15);
            rndNum[3] = rand.nextInt(6);
            text = "**Locked**";
            needSetup = 0;
        }

        graphics.drawString(text, panelWidth / 2 + menuOffset, panelHeight - 25 + direction, Graphics.TOP | Graphics.HCENTER);
        // State 8 fills the first stat set and any other state fills the second. Both sets come
        // from the same rolls, so the two sides show equal numbers.
        if (screenState == 8) {
            // Sprite positions are top-left corners, so half the 32 pixel size is subtracted to
            // centre it 40 px above the panel bottom. With panelWidth 176 and menuOffset 0, x is
            // 88 - 16 = 72.
            sprite1.setPosition(panelWidth / 2 + menuOffset - (sprite1.getWidth() / 2), panelHeight - 40 + direction - (sprite1.getHeight() / 2));
            sprite1.paint(graphics);
            stat1 = 14 + rndNum[0];
            // Integer division keeps this at 2 to 3. stat3 becomes 21 to 35 and stat5 becomes 2 to
            // 4.
            stat2 = 2 + rndNum[1] / 3;
            stat3 = 21 + rndNum[2];
            stat4 = 2;
            stat5 = 2 + rndNum[3] / 2;
            drawPlayerStats(graphics);
        } else {
            sprite2.setPosition(panelWidth / 2 + menuOffset - (sprite2.getWidth() / 2), panelHeight - 40 + direction - (sprite2.getHeight() / 2));
            sprite2.paint(graphics);
            stat8 = 14 + rndNum[0];
            stat9 = 2 + rndNum[1] / 3;
            stat10 = 21 + rndNum[2];
            temp1 = 2;
            stat6 = 2 + rndNum[3] / 2;
            drawOpponentStats(graphics);
        }

    }

    private void paintScreen0r(Graphics graphics) {
        // LayerManager.append first removes a layer that is already present, so calling this every
        // frame does not stack duplicate clouds.
        manager.append(leftCloud);
        manager.append(rightCloud);

        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, screenWidth, screenHeight);
        graphics.setColor(0, 0, 255);
        // The layers are painted before the clouds are repositioned below, so new cloud positions
        // show on the next frame.
        manager.paint(graphics, menuOffset, direction);
        graphics.drawImage(background, menuOffset + 64, direction + 16, Graphics.VCENTER | Graphics.HCENTER);
        paintMenu(graphics);
        updateOffsets();

        manager.setViewWindow(0, 0, panelWidth, panelHeight);
        // The clouds are mirrored around the centre and move apart as cloudOffset grows. With
        // panelWidth 176 the left cloud's x is 20 - cloudOffset and the right cloud's x is 128 +
        // cloudOffset.
        leftCloud.setPosition((panelWidth / 2) - 15 - 53 - cloudOffset, 25 + cloudY);
        rightCloud.setPosition((panelWidth / 2) - 15 + 55 + cloudOffset, 25 + cloudY);


        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        graphics.drawString("V1.0", menuOffset + 10, direction + 18, Graphics.TOP | Graphics.LEFT);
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
                g.drawString("\u00a9 2008 Jordan Ellis", panelWidth / 2 + menuOffset, 15 + direction, Graphics.TOP | Graphics.HCENTER);
                g.drawString("All Rights Reserved.", panelWidth / 2 + menuOffset, 30 + direction, Graphics.TOP | Graphics.HCENTER);
                g.drawString("This MIDlet may NOT be", panelWidth / 2 + menuOffset, 45 + direction, Graphics.TOP | Graphics.HCENTER);
                g.drawString("copied, modified, nor", panelWidth / 2 + menuOffset, 60 + direction, Graphics.TOP | Graphics.HCENTER);
                g.drawString("distributed in any way", panelWidth / 2 + menuOffset, 75 + direction, Graphics.TOP | Graphics.HCENTER);
                g.drawString("without the formal permission.", panelWidth / 2 + menuOffset, 90 + direction, Graphics.TOP | Graphics.HCENTER);
                g.drawString("of Jordan Ellis.", panelWidth / 2 + menuOffset, 105 + direction, Graphics.TOP | Graphics.HCENTER);
                g.drawString("Maplegate Studios", panelWidth / 2 + menuOffset, 135 + direction, Graphics.TOP | Graphics.HCENTER);
                g.drawString("http://maplegate.example", panelWidth / 2 + menuOffset, 150 + direction, Graphics.TOP | Graphics.HCENTER);
                flushGraphics();
                try {
                    Thread.sleep(waitTime);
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
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                // Once the scroll ends, the next frame draws the main menu.
                screenState = 0;
                manager.append(leftCloud);
                manager.append(rightCloud);
            }
        } else if (screenState == 0) /*Main Menu*/ {
            drawCityOutline(g);
            try {
                // If any createImage throws, needSetup stays 1 and loading is retried on the next
                // frame. Images loaded before the failure are kept. The sleep is skipped for that
                // frame.
                if (needSetup == 1) {
                    firstItemImage = Image.createImage("/MVSR/sprites/race.png");
                    secondItemImage = Image.createImage("/MVSR/sprites/story.png");
                    thirdItemImage = Image.createImage("/MVSR/sprites/season.png");
                    fifthItemImage = Image.createImage("/MVSR/sprites/options.png");
                    fourthItemImage = Image.createImage("/MVSR/sprites/about.png");
                    exitImage = Image.createImage("/MVSR/sprites/exit.png");
                    needSetup = 0;
                }
                try {
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            // Items sit 20 px apart from y 40 to 140. fourthItemImage holds about.png and
            // fifthItemImage holds options.png. Top to bottom the order is race, story, season,
            // about, options, exit.
            g.drawImage(exitImage, panelWidth / 2 + menuOffset, 140 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(firstItemImage, panelWidth / 2 + menuOffset, 40 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(secondItemImage, panelWidth / 2 + menuOffset, 60 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(thirdItemImage, panelWidth / 2 + menuOffset, 80 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(fourthItemImage, panelWidth / 2 + menuOffset, 100 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(fifthItemImage, panelWidth / 2 + menuOffset, 120 + direction, Graphics.VCENTER | Graphics.HCENTER);
        } else if (screenState == 5) /*Settings Page*/ {

            drawCityOutline(g);
            try {
                // Settings has five options plus back, so back sits at y 140 rather than 120. This
                // state and state 4 do not sleep.
                if (needSetup == 1) {
                    backImage = Image.createImage("/MVSR/sprites/back.png");
                    firstItemImage = Image.createImage("/MVSR/sprites/sound.png");
                    secondItemImage = Image.createImage("/MVSR/sprites/particles.png");
                    thirdItemImage = Image.createImage("/MVSR/sprites/window.png");
                    fourthItemImage = Image.createImage("/MVSR/sprites/racelength.png");
                    fifthItemImage = Image.createImage("/MVSR/sprites/raceinfo.png");
                    needSetup = 0;
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            g.drawImage(firstItemImage, panelWidth / 2 + menuOffset, 40 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(secondItemImage, panelWidth / 2 + menuOffset, 60 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(thirdItemImage, panelWidth / 2 + menuOffset, 80 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(fourthItemImage, panelWidth / 2 + menuOffset, 100 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(fifthItemImage, panelWidth / 2 + menuOffset, 120 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(backImage, panelWidth / 2 + menuOffset, 140 + direction, Graphics.VCENTER | Graphics.HCENTER);
        } else if (screenState == 7 || screenState == 20) /*Simulation or Arcade Page*/ {
            drawCityOutline(g);
            try {
                if (needSetup == 1) {
                    backImage = Image.createImage("/MVSR/sprites/back.png");
                    firstItemImage = Image.createImage("/MVSR/sprites/simulation.png");
                    secondItemImage = Image.createImage("/MVSR/sprites/arcade.png");
                    needSetup = 0;
                }
                try {
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            g.drawImage(firstItemImage, panelWidth / 2 + menuOffset, 80 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(secondItemImage, panelWidth / 2 + menuOffset, 100 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(backImage, panelWidth / 2 + menuOffset, 120 + direction, Graphics.VCENTER | Graphics.HCENTER);
        } else if (screenState == 2) /*Sound Page*/ {
            drawCityOutline(g);
            try {
                // The Sound, Particles and Race Info pages load the same on/off images and differ
                // only in their heading.
                if (needSetup == 1) {
                    backImage = Image.createImage("/MVSR/sprites/back.png");
                    firstItemImage = Image.createImage("/MVSR/sprites/on.png");
                    secondItemImage = Image.createImage("/MVSR/sprites/off.png");
                    needSetup = 0;
                }
                try {
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(255, 255, 255);
            g.drawString("Sound?", panelWidth / 2 + menuOffset, 40 + direction, Graphics.TOP | Graphics.HCENTER);
            g.drawImage(firstItemImage, panelWidth / 2 + menuOffset, 80 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(secondItemImage, panelWidth / 2 + menuOffset, 100 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(backImage, panelWidth / 2 + menuOffset, 120 + direction, Graphics.VCENTER | Graphics.HCENTER);
        } else if (screenState == 15) /*Particles Page*/ {
            drawCityOutline(g);
            try {
                if (needSetup == 1) {
                    backImage = Image.createImage("/MVSR/sprites/back.png");
                    firstItemImage = Image.createImage("/MVSR/sprites/on.png");
                    secondItemImage = Image.createImage("/MVSR/sprites/off.png");
                    needSetup = 0;
                }
                try {
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(255, 255, 255);
            g.drawString("Particles?", panelWidth / 2 + menuOffset, 40 + direction, Graphics.TOP | Graphics.HCENTER);
            g.drawImage(firstItemImage, panelWidth / 2 + menuOffset, 80 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(secondItemImage, panelWidth / 2 + menuOffset, 100 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(backImage, panelWidth / 2 + menuOffset, 120 + direction, Graphics.VCENTER | Graphics.HCENTER);
        } else if (screenState == 6) /*Race Length Page*/ {

            drawCityOutline(g);
            try {
                if (needSetup == 1) {
                    backImage = Image.createImage("/MVSR/sprites/back.png");
                    firstItemImage = Image.createImage("/MVSR/sprites/Long.png");
                    secondItemImage = Image.createImage("/MVSR/sprites/normal.png");
                    needSetup = 0;
                }
                try {
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(255, 255, 255);
            g.drawString("Race Length?", panelWidth / 2 + menuOffset, 40 + direction, Graphics.TOP | Graphics.HCENTER);
            g.drawImage(firstItemImage, panelWidth / 2 + menuOffset, 80 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(secondItemImage, panelWidth / 2 + menuOffset, 100 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(backImage, panelWidth / 2 + menuOffset, 120 + direction, Graphics.VCENTER | Graphics.HCENTER);
        } else if (screenState == 3) /*Race Info Page*/ {
            drawCityOutline(g);
            try {
                if (needSetup == 1) {
                    backImage = Image.createImage("/MVSR/sprites/back.png");
                    firstItemImage = Image.createImage("/MVSR/sprites/on.png");
                    secondItemImage = Image.createImage("/MVSR/sprites/off.png");
                    needSetup = 0;
                }
                try {
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(255, 255, 255);
            g.drawString("Race Info?", panelWidth / 2 + menuOffset, 40 + direction, Graphics.TOP | Graphics.HCENTER);
            g.drawImage(firstItemImage, panelWidth / 2 + menuOffset, 80 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(secondItemImage, panelWidth / 2 + menuOffset, 100 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(backImage, panelWidth / 2 + menuOffset, 120 + direction, Graphics.VCENTER | Graphics.HCENTER);
        } else if (screenState == 4) /*Game Window Page*/ {
            drawCityOutline(g);
            try {
                if (needSetup == 1) {
                    backImage = Image.createImage("/MVSR/sprites/back.png");
                    firstItemImage = Image.createImage("/MVSR/sprites/fullscreen.png");
                    secondItemImage = Image.createImage("/MVSR/sprites/smallwin.png");
                    needSetup = 0;
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(255, 255, 255);
            g.drawString("Size of Window?", panelWidth / 2 + menuOffset, 40 + direction, Graphics.TOP | Graphics.HCENTER);
            g.drawImage(firstItemImage, panelWidth / 2 + menuOffset, 80 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(secondItemImage, panelWidth / 2 + menuOffset, 100 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(backImage, panelWidth / 2 + menuOffset, 120 + direction, Graphics.VCENTER | Graphics.HCENTER);
        } else if (screenState == 8 || screenState == 9) /*Selecting a Car*/ {
            drawCityOutline(g);
            g.setColor(255, 255, 255);
            drawCarSelection(g);
        } else if (screenState == 11) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, panelWidth, panelHeight);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(255, 255, 255);
            g.drawString("LOADING... PLEASE WAIT...", panelWidth / 2 + menuOffset, panelHeight / 2 + direction, Graphics.TOP | Graphics.HCENTER);
            g.setColor(255, 0, 0);
            // The same text is drawn at the centre in white, at the top in red, and 20 px above
            // the bottom in blue.
            g.drawString("LOADING... PLEASE WAIT...", panelWidth / 2 + menuOffset, 0 + direction, Graphics.TOP | Graphics.HCENTER);
            g.setColor(0, 0, 255);
            g.drawString("LOADING... PLEASE WAIT...", panelWidth / 2 + menuOffset, panelHeight + direction - 20, Graphics.TOP | Graphics.HCENTER);
            // Set on every frame drawn in state 11.
            bool = true;
        } else if (screenState == 12) {
            drawCityOutline(g);
            try {
                if (needSetup == 1) {
                    backImage = Image.createImage("/MVSR/sprites/back.png");
                    firstItemImage = Image.createImage("/MVSR/sprites/newstory.png");
                    secondItemImage = Image.createImage("/MVSR/sprites/continue.png");
                    needSetup = 0;
                }
                try {
                    Thread.sleep(waitTime);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(255, 255, 255);
            g.drawImage(firstItemImage, panelWidth / 2 + menuOffset, 80 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(secondItemImage, panelWidth / 2 + menuOffset, 100 + direction, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(backImage, panelWidth / 2 + menuOffset, 120 + direction, Graphics.VCENTER | Graphics.HCENTER);
        } else if (screenState == 13) {
            // Only flips the state and draws nothing itself, so the main menu appears on the next
            // frame.
            screenState = 0;
            chance2 = true;
        }

    }
}
