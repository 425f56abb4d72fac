package unnamed;

import MVSR.MVSRM;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * This is the car-select screen, which also hosts the in-race submenu, credits, lose screen and
 * music. Input arrives as MIDP game actions: 1 UP, 6 DOWN, 2 LEFT, 5 RIGHT, 8 FIRE.
 */
public final class CarSelectCanvas extends GameCanvas implements Runnable {

    private int canvasWidth;
    private int canvasHeight;
    /**
     * This is the sleep per animation frame, in milliseconds.
     */
    private int frameDelay = 0xd;
    private int subState = 0x0;
    private int startX;
    private int startY;
    private int frameCount = 0x0;
    private int posX;
    private int posY;
    private LayerManager layerManager;
    private boolean running = true;
    private int arrowY = 0x0;
    private int screenWidth;
    private int screenHeight;
    private int screenState = 0x0, action = 0x0, confirmTimer = 0x0, countdownActive = 0x0, introFlag = 0x0;
    private int musicEnabled = 0x0;
    private int level = 0x1;
    private int keyRepeatTimer = 0x6;
    /**
     * The number of arrow rows. action stays below this value.
     */
    private int arrowSpread = 0x6;
    /**
     * Held-key steps repeat only after keyRepeatTimer exceeds this value.
     */
    private int keyRepeatDelay = 0x1;
    private int carIndex = 0x0;
    /**
     * The highest car index, so carIndex runs over 0..21.
     */
    private int maxCarIndex = 0x15;
    private int selectedCar = 0x0;
    private boolean inSubmenu = false;
    private int readyArrows = 0x1;
    private int regularActionLevel = 0x0;
    private int regularActionCount = 0x0;
    private int boostStep = 0x0;
    private int regularAction = 0x0;
    private int boostLevel = 0x0;
    private Sprite backgroundSprite;
    private Sprite arrowSprite2;
    // held keys by index: 1 up, 2 left, 3 down, 4 right, 5 fire
    private int[] keyStates = new int[0x7];
    private int gameTimer = 0x0;
    /**
     * This starts above 2, so the first boost press is allowed at once.
     */
    private int countdownRegular = 0x3;
    private int countdown = 0x0;
    private boolean regularActionTotal;
    /**
     * The selected prompt choice, 1 or 2. Choice 2 confirms leaving the submenu.
     */
    private int countdownAction = 0x1;
    private int hitCooldown = 0x0;
    private boolean allowRun = false;
    private MVSRM minecraft;
    public Random random = new Random();
    private boolean continueAllowed = false;
    private boolean initialized = false;
    private int deaths = 0x0;
    private int dialogLine = 0x0;
    private int playerMaxSpeed = 0x1;
    private int engineInfoIndex = 0x0;
    private int engineInfoIndex2 = 0x0;
    private boolean finished2;
    private boolean winFlag = false;
    private int finalBonus = 0x0;

    /**
     * This repeats key actions while keys stay down. It is driven by the keyStates flags set in
     * keyPressed and cleared in keyReleased. When inSubmenu is false and continueAllowed is true,
     * no branch matches, so held keys do nothing and only single presses act.
     */
    private void handleHeldKeys() {
        if (running && !inSubmenu && !continueAllowed && initialized) {
            if (keyStates[0x1] == 0x1) {
                if (action > 0x0 && keyRepeatTimer > keyRepeatDelay) {
                    action--;
                    // Each row is 20 pixels apart. With action kept in 0..arrowSpread - 1 and
                    // arrowY starting at 0, arrowY stays within 0..100 for 6 rows.
                    arrowY -= 0x14;
                    keyRepeatTimer = 0x0;
                    return;
                }
            } else if (keyStates[0x3] == 0x1) {
                // Only one held key acts per call, checked in the order up, down, left, right,
                // fire. A held step fires again only after keyRepeatTimer climbs past
                // keyRepeatDelay, and each step resets the timer to 0. With the default delay of
                // 1, the timer must reach 2 between steps.
                if (action < arrowSpread - 0x1 && keyRepeatTimer > keyRepeatDelay) {
                    action++;
                    arrowY += 0x14;
                    keyRepeatTimer = 0x0;
                    return;
                }
            } else if (keyStates[0x2] == 0x1) {
                if (keyRepeatTimer > keyRepeatDelay) {
                    readyArrows = 0x1;
                    // carIndex wraps within 0..maxCarIndex, so LEFT from 0 lands on 21.
                    // readyArrows is set to 1 on every car change.
                    carIndex--;

                    if (carIndex < 0x0) {
                        carIndex = maxCarIndex;
                    }

                    keyRepeatTimer = 0x0;
                    return;
                }
            } else if (keyStates[0x4] == 0x1) {
                if (keyRepeatTimer > keyRepeatDelay) {
                    readyArrows = 0x1;
                    carIndex++;

                    if (carIndex > maxCarIndex) {
                        carIndex = 0x0;
                    }

                    keyRepeatTimer = 0x0;
                    return;
                }
            } else if (keyStates[0x5] == 0x1) {
                if (keyRepeatTimer > keyRepeatDelay) {
                    updateState2();
                    return;
                }
            }
        } else if (running && inSubmenu && !continueAllowed && initialized) {
            if (keyStates[0x1] == 0x1) {
                // countdownAction is kept in 1..2 by the prompt keys. UP lowers it to no less than
                // 1, and DOWN raises it to no more than 2 once gameTimer is above 10.
                if (countdownActive == 0x1 && countdownAction > 0x1) {
                    countdownAction--;
                    return;
                }
            } else if (keyStates[0x3] == 0x1) {

                if (countdownActive == 0x0) {
                    if (countdownRegular > 0x2) {
                        if (regularAction > 0x0) {
                            // A boost is allowed only when countdownRegular is above 2 and a
                            // regularAction charge remains. It targets regularActionLevel +
                            // boostLevel * 5; for example, level 10 with boostLevel 2 gives 20.
                            // Below the target, countdown gains boostStep, one charge is used, and
                            // countdownRegular restarts at 0, so the next boost has to wait. Above
                            // the target, countdown drops by 12 - boostLevel (10 when boostLevel
                            // is 2) without using a charge. Exactly on the target, nothing
                            // changes.
                            if (countdown < regularActionLevel + (boostLevel * 0x5)) {
                                countdown += boostStep;
                                regularAction--;
                                countdownRegular = 0x0;
                            } else if (countdown > regularActionLevel + (boostLevel * 0x5)) {
                                countdown = countdown - 0xc + boostLevel;
                            }
                        }
                    }
                }

                if (gameTimer > 0xa) {
                    if (countdownActive == 0x1) {
                        if (countdownAction < 0x2) {
                            countdownAction++;
                            return;
                        }
                    }
                }

            } else if (keyStates[0x2] == 0x1) {
                if (countdownActive == 0x0) {
                    // LEFT lowers countdown by one per step and never below 0.
                    if (countdown > 0x0) {
                        countdown--;
                        return;
                    }
                }
            } else if (keyStates[0x4] == 0x1 && regularActionTotal) {
                if (countdownActive == 0x0) {
                    // The flag is already 1 here, so this assignment changes nothing.
                    keyStates[0x4] = 0x1;
                    if (countdown <= regularActionLevel) {
                        // The bonus is added only while countdown is at or below
                        // regularActionLevel, so one step can overshoot the level by up to
                        // regularActionCount / 2. Integer division applies: a count of 7 adds 3.
                        countdown += regularActionCount / 0x2;
                        return;
                    }
                }
            } else if (keyStates[0x5] == 0x1 && hitCooldown == 0x0) {
                // This is a two-step confirm, and each step needs gameTimer above 10, with
                // gameTimer reset to 0 afterwards. The first FIRE opens the prompt
                // (countdownActive = 1). A second FIRE with countdownAction at 2 leaves the
                // submenu and calls resetRace. Any other choice just closes the prompt.
                if (countdownActive == 0x1) {
                    if (gameTimer > 0xa) {
                        if (countdownAction == 0x2) {
                            gameTimer = 0x0;
                            countdownActive = 0x0;

                            inSubmenu = false;
                            resetRace();
                        } else {
                            countdownActive = 0x0;
                            gameTimer = 0x0;
                        }
                    }
                } else if (gameTimer > 0xa) {
                    if (countdownActive == 0x0) {
                        countdownActive = 0x1;
                        gameTimer = 0x0;
                        return;
                    }
                }
            }
        } else if (running && inSubmenu && continueAllowed && initialized) {
            if (keyStates[0x1] == 0x1) {
                if (countdownActive == 0x1 && countdownAction > 0x1) {
                    countdownAction--;
                    return;
                }
            } else if (keyStates[0x3] == 0x1) {

                if (countdownActive == 0x0) {
                    if (countdownRegular > 0x2) {
                        if (regularAction > 0x0) {
                            if (countdown < regularActionLevel + (boostLevel * 0x5)) {
                                countdown += boostStep;
                                regularAction--;
                                countdownRegular = 0x0;
                            } else if (countdown > regularActionLevel + (boostLevel * 0x5)) {
                                countdown = countdown - 0xc + boostLevel;
                            }
                        }
                    }
                }

                if (gameTimer > 0xa) {
                    if (countdownActive == 0x1) {
                        if (countdownAction < 0x2) {
                            countdownAction++;
                            return;
                        }
                    }
                }

            } else if (keyStates[0x2] == 0x1) {
                if (countdownActive == 0x0) {
                    if (countdown > 0x0) {
                        countdown--;
                        return;
                    }
                }
            } else if (keyStates[0x4] == 0x1 && regularActionTotal) {
                if (countdownActive == 0x0) {
                    keyStates[0x4] = 0x1;
                    if (countdown <= regularActionLevel) {
                        countdown += regularActionCount / 0x2;
                        return;
                    }
                }
            } else if (keyStates[0x5] == 0x1 && hitCooldown == 0x0) {
                if (countdownActive == 0x1) {
                    if (gameTimer > 0xa) {
                        if (countdownAction == 0x2) {
                            gameTimer = 0x0;
                            countdownActive = 0x0;

                            inSubmenu = false;
                            resetRace();
                        } else {
                            countdownActive = 0x0;
                            gameTimer = 0x0;
                        }
                    }
                } else if (gameTimer > 0xa) {
                    if (countdownActive == 0x0) {
                        countdownActive = 0x1;
                        gameTimer = 0x0;
                    }
                }
            }
        }
    }
    public Player music;

    public final void keyPressed(int i) {
        switch (getGameAction(i)) {
            // This switch does not return, so a FIRE press also reaches the mode handling below,
            // even after exit is requested.
            case 0x8:
                if (allowRun) {
                    display.setCurrent(null);
                    minecraft.exit();
                }
            default:
                break;
        }

        // The four branches are chosen by inSubmenu and continueAllowed, and each requires running
        // and initialized. Each press also sets keyStates, so handleHeldKeys can repeat the step
        // until keyReleased clears it.
        if (running && !inSubmenu && !continueAllowed && initialized) {
            switch (getGameAction(i)) {
                case 0x1b:
                    screenState = 0;
                    break;
                case 0x1:
                    // This resets keyRepeatTimer to 0, so the car change below fails its timer
                    // test on the same press. UP moves the arrow while action is above 0. Only
                    // once the arrow is at row 0 does UP step to the previous car. This holds
                    // while keyRepeatDelay is 0 or more.
                    if (action > 0x0 && keyRepeatTimer > keyRepeatDelay) {
                        action--;
                        arrowY -= 0x14;
                        keyRepeatTimer = 0x0;
                        keyStates[0x1] = 0x1;
                    }
                    if (keyRepeatTimer > keyRepeatDelay) {
                        readyArrows = 0x1;
                        carIndex--;

                        if (carIndex < 0x0) {
                            carIndex = maxCarIndex;
                        }

                        keyRepeatTimer = 0x0;
                        keyStates[0x1] = 0x1;
                        return;
                    }

                    break;
                case 0x6:
                    // The same one-or-the-other rule as UP applies. DOWN moves the arrow until
                    // action reaches arrowSpread - 1, and only then steps to the next car.
                    if (action < arrowSpread - 0x1 && keyRepeatTimer > keyRepeatDelay) {
                        action++;
                        arrowY += 0x14;
                        keyRepeatTimer = 0x0;
                        keyStates[0x3] = 0x1;
                    }
                    if (keyRepeatTimer > keyRepeatDelay) {
                        readyArrows = 0x1;
                        carIndex++;

                        if (carIndex > maxCarIndex) {
                            carIndex = 0x0;
                        }

                        keyRepeatTimer = 0x0;
                        keyStates[0x3] = 0x1;
                        return;
                    }
                    break;

                case 0x2:
                    if (keyRepeatTimer > keyRepeatDelay) {
                        readyArrows = 0x1;
                        carIndex--;

                        if (carIndex < 0x0) {
                            carIndex = maxCarIndex;
                        }

                        keyRepeatTimer = 0x0;
                        keyStates[0x2] = 0x1;
                        return;
                    }
                    break;

                case 0x5:
                    if (keyRepeatTimer > keyRepeatDelay) {
                        readyArrows = 0x1;
                        carIndex++;

                        if (carIndex > maxCarIndex) {
                            carIndex = 0x0;
                        }

                        keyRepeatTimer = 0x0;
                        keyStates[0x4] = 0x1;
                        return;
                    }
                    break;
                case 0x8:
                    updateState2();
                    // Here FIRE calls updateState2 on every press, with no keyRepeatTimer gate.
                    // The held-key path in handleHeldKeys does gate it.
                    keyStates[0x5] = 0x1;
                    break;
                default:
                    break;
            }
        } else if (running && inSubmenu && !continueAllowed && initialized) {
            switch (getGameAction(i)) {
                case 0x1:

                    if (countdownActive == 0x1) {
                        if (countdownAction > 0x1) {
                            countdownAction--;
                        }

                        keyStates[0x1] = 0x1;
                        return;
                    }
                    break;

                case 0x2:

                    if (countdownActive == 0x0) {
                        if (countdown > 0x0) {
                            countdown--;
                        }
                    }

                    keyStates[0x2] = 0x1;
                    return;

                case 0x5:

                    if (countdownActive == 0x0 && regularActionTotal) {
                        if (countdown <= regularActionLevel) {
                            countdown += regularActionCount / 0x2;
                        }
                    }

                    keyStates[0x4] = 0x1;
                    return;

                case 0x6:

                    if (countdownActive == 0x0) {
                        if (countdownRegular > 0x2) {
                            if (regularAction > 0x0) {
                                if (countdown < regularActionLevel + (boostLevel * 0x5)) {
                                    countdown += boostStep;
                                    regularAction--;
                                    countdownRegular = 0x0;
                                } else if (countdown > regularActionLevel + (boostLevel * 0x5)) {
                                    countdown = countdown - 0xc + boostLevel;
                                }
                            }
                        }
                    }

                    if (gameTimer > 0xa) {
                        if (countdownActive == 0x1) {
                            if (countdownAction < 0x2) {
                                countdownAction++;
                            }

                        }
                    }

                    keyStates[0x3] = 0x1;
                    return;

                case 0x8:
                    if (hitCooldown == 0x0) {
                        if (countdownActive == 0x1) {
                            if (gameTimer > 0xa) {
                                if (countdownAction == 0x2) {
                                    gameTimer = 0x0;

                                    countdownActive = 0x0;
                                    inSubmenu = false;
                                    resetRace();
                                } else {
                                    countdownActive = 0x0;
                                    gameTimer = 0x0;
                                }
                            }
                        } else if (gameTimer > 0xa) {
                            if (countdownActive == 0x0) {
                                countdownActive = 0x1;
                                gameTimer = 0x0;
                            }
                        }
                    }
                    keyStates[0x5] = 0x1;
                    break;
                default:
                    break;
            }
        } else if (running && !inSubmenu && continueAllowed && initialized) {
            switch (getGameAction(i)) {
                case 0x1:
                    if (action > 0x0 && keyRepeatTimer > keyRepeatDelay) {
                        action--;
                        arrowY -= 0x14;
                        keyRepeatTimer = 0x0;
                        keyStates[0x1] = 0x1;
                    }
                    // Engine info changes only when playerMaxSpeed is above 1 on screenState 13.
                    // The wrap range depends on introFlag: 1 gives 1..10, 2 gives 1..12, 3 gives
                    // 1..7, and 4 gives 1..3. Any other introFlag leaves engineInfoIndex
                    // unwrapped.
                    if (playerMaxSpeed > 0x1 && screenState == 0xd && keyRepeatTimer > keyRepeatDelay) {
                        // With introFlag 2, UP and DOWN step engineInfoIndex2 through 0..3
                        // instead. LEFT and RIGHT still step engineInfoIndex.
                        if (introFlag != 0x2) {
                            engineInfoIndex--;
                        } else {
                            engineInfoIndex2--;
                        }



                        // This wrap check runs for every introFlag, but only introFlag 2 changes
                        // engineInfoIndex2 here.
                        if (engineInfoIndex2 < 0x0) {
                            engineInfoIndex2 = 0x3;
                        }

                        readyArrows = 0x1;
                        if (introFlag == 0x1) {
                            if (engineInfoIndex < 0x1) {
                                engineInfoIndex = 0xa;
                            }
                        }
                        if (introFlag == 0x2) {
                            if (engineInfoIndex < 0x1) {
                                engineInfoIndex = 0xc;
                            }
                        }
                        if (introFlag == 0x3) {
                            if (engineInfoIndex < 0x1) {
                                engineInfoIndex = 0x7;
                            }
                        }
                        if (introFlag == 0x4) {
                            if (engineInfoIndex < 0x1) {
                                engineInfoIndex = 0x3;
                            }
                        }
                        keyRepeatTimer = 0x0;
                        return;
                    }

                    break;

                case 0x2:

                    if (playerMaxSpeed > 0x1 && screenState == 0xd && keyRepeatTimer > keyRepeatDelay) {
                        engineInfoIndex--;

                        readyArrows = 0x1;
                        if (introFlag == 0x1) {
                            if (engineInfoIndex < 0x1) {
                                engineInfoIndex = 0xa;
                            }
                        }
                        if (introFlag == 0x2) {
                            if (engineInfoIndex < 0x1) {
                                engineInfoIndex = 0xc;
                            }
                        }
                        if (introFlag == 0x3) {
                            if (engineInfoIndex < 0x1) {
                                engineInfoIndex = 0x7;
                            }
                        }
                        if (introFlag == 0x4) {
                            if (engineInfoIndex < 0x1) {
                                engineInfoIndex = 0x3;
                            }
                        }
                        keyRepeatTimer = 0x0;
                        return;
                    }

                    break;

                case 0x5:

                    if (playerMaxSpeed > 0x1 && screenState == 0xd && keyRepeatTimer > keyRepeatDelay) {
                        engineInfoIndex++;

                        readyArrows = 0x1;
                        if (introFlag == 0x1) {
                            if (engineInfoIndex > 0xa) {
                                engineInfoIndex = 0x1;
                            }
                        }
                        if (introFlag == 0x2) {
                            if (engineInfoIndex > 0xc) {
                                engineInfoIndex = 0x1;
                            }
                        }
                        if (introFlag == 0x3) {
                            if (engineInfoIndex > 0x7) {
                                engineInfoIndex = 0x1;
                            }
                        }
                        if (introFlag == 0x4) {
                            if (engineInfoIndex > 0x3) {
                                engineInfoIndex = 0x1;
                            }
                        }
                        keyRepeatTimer = 0x0;
                        return;
                    }
                    break;

                case 0x6:
                    if (action < arrowSpread - 0x1 && keyRepeatTimer > keyRepeatDelay) {
                        action++;
                        arrowY += 0x14;
                        keyRepeatTimer = 0x0;
                        keyStates[0x3] = 0x1;
                    }
                    if (playerMaxSpeed > 0x1 && screenState == 0xd && keyRepeatTimer > keyRepeatDelay) {
                        if (introFlag != 0x2) {
                            engineInfoIndex++;
                        } else {
                            engineInfoIndex2++;
                        }

                        if (engineInfoIndex2 > 0x3) {
                            engineInfoIndex2 = 0x0;
                        }

                        readyArrows = 0x1;
                        if (introFlag == 0x1) {
                            if (engineInfoIndex > 0xa) {
                                engineInfoIndex = 0x1;
                            }
                        }
                        if (introFlag == 0x2) {
                            if (engineInfoIndex > 0xc) {
                                engineInfoIndex = 0x1;
                            }
                        }
                        if (introFlag == 0x3) {
                            if (engineInfoIndex > 0x7) {
                                engineInfoIndex = 0x1;
                            }
                        }
                        if (introFlag == 0x4) {
                            if (engineInfoIndex > 0x3) {
                                engineInfoIndex = 0x1;
                            }
                        }
                        keyRepeatTimer = 0x0;
                        return;
                    }
                    break;

                case 0x8:
                    // dialogLine advances only while deaths is exactly 1, and this happens before
                    // updateState runs.
                    if (deaths == 0x1) {
                        dialogLine++;
                    }
                    updateState();
                    // These print the chosen row and screen state to the console.
                    System.out.println(action);
                    System.out.println(screenState);
                    confirmTimer = 0x0;
                    keyStates[0x5] = 0x1;
                    break;
                default:
                    break;
            }
        } else if (running && inSubmenu && continueAllowed && initialized) {
            switch (getGameAction(i)) {
                case 0x1:

                    if (countdownActive == 0x1) {
                        if (countdownAction > 0x1) {
                            countdownAction--;
                        }

                        keyStates[0x1] = 0x1;
                        return;
                    }
                    break;

                case 0x2:

                    if (countdownActive == 0x0) {
                        if (countdown > 0x0) {
                            countdown--;
                        }
                    }

                    keyStates[0x2] = 0x1;
                    return;

                case 0x5:

                    if (countdownActive == 0x0 && regularActionTotal) {
                        if (countdown <= regularActionLevel) {
                            countdown += regularActionCount / 0x2;
                        }
                    }

                    keyStates[0x4] = 0x1;
                    return;

                case 0x6:

                    if (countdownActive == 0x0) {
                        if (countdownRegular > 0x2) {
                            if (regularAction > 0x0) {
                                if (countdown < regularActionLevel + (boostLevel * 0x5)) {
                                    countdown += boostStep;
                                    regularAction--;
                                    countdownRegular = 0x0;
                                } else if (countdown > regularActionLevel + (boostLevel * 0x5)) {
                                    countdown = countdown - 0xc + boostLevel;
                                }
                            }
                        }
                    }

                    if (gameTimer > 0xa) {
                        if (countdownActive == 0x1) {
                            if (countdownAction < 0x2) {
                                countdownAction++;
                            }

                        }
                    }

                    keyStates[0x3] = 0x1;
                    return;

                case 0x8:
                    if (hitCooldown == 0x0) {
                        if (countdownActive == 0x1) {
                            if (gameTimer > 0xa) {
                                if (countdownAction == 0x2) {
                                    gameTimer = 0x0;

                                    countdownActive = 0x0;
                                    inSubmenu = false;
                                    // Only this mode counts a loss when the race is abandoned
                                    // through the confirm prompt.
                                    losses++;
                                    resetRace();
                                } else {
                                    countdownActive = 0x0;
                                    gameTimer = 0x0;
                                }
                            }
                        } else if (gameTimer > 0xa) {
                            if (countdownActive == 0x0) {
                                countdownActive = 0x1;
                                gameTimer = 0x0;
                            }
                        }
                    }
                    keyStates[0x5] = 0x1;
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
    public final void keyReleased(int i) {
        switch (getGameAction(i)) {
            case 0x1:
                keyStates[0x1] = 0x0;
                break;
            case 0x6:
                keyStates[0x3] = 0x0;
                break;

            case 0x2:
                keyStates[0x2] = 0x0;
                break;

            case 0x5:
                keyStates[0x4] = 0x0;
                break;
            case 0x8:
                keyStates[0x5] = 0x0;
                break;
            default:
                break;
        }
    }
    private Display display;

    private void scrollCredits(Graphics g) {
        int c = 0;

        // The loop ends once offset reaches -615 - screenHeight / 2. 615 is the offset of the last
        // credits line, so the list has scrolled fully off the top. For example, a height of 240
        // gives a limit of -735, which takes 245 frames at 3 pixels each.
        while (c > -615 - (screenHeight / 2)) {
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
            continueAllowed = false;
            screenState = 0x0;
            arrowY = 0x0;
            finalBonus = 0x0;
            action = 0x0;
            arrowSpread = 0x6;
            finished2 = false;
            layerManager.append(backgroundSprite);
            layerManager.append(arrowSprite2);
            c -= 3;
        }
    }

    /**
     * This draws one credits frame shifted up by offset, with lines 15 pixels apart. Anchor 0x11
     * is HCENTER | TOP, so each line is centred on screenWidth / 2 + posX.
     */
    private void drawCreditsPage(Graphics g, int offset) {

        g.setColor(0x0, 0x0, 0x0);
        g.fillRect(0x0, 0x0, screenWidth, screenHeight);
        drawCityOutline(g);

        // Face 0 is SYSTEM and size 8 is SMALL. Style 1 is BOLD for headings, and style 0 is PLAIN
        // for entries.
        g.setFont(Font.getFont(0x0, 0x1, 0x8));
        g.setColor(0xff, 0xff, 0x0);
        g.drawString("Starring:", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY, 0x11);

        g.setFont(Font.getFont(0x0, 0x0, 0x8));
        g.setColor(0xff, 0xff, 0xff);
        g.drawString("Sam Carter - Me", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0xf, 0x11);
        g.drawString("Mr. Hayes - BFF", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x1e, 0x11);
        g.drawString("Victor Ray. - Cuz", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x2d, 0x11);
        g.drawString("Oscar P. - HS Friends", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x3c, 0x11);
        g.drawString("Mirella. - Sisters", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x4b, 0x11);
        g.drawString("Alan K. - BerryReview.com", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x5a, 0x11);
        g.drawString("Nina Ray. - Cuz", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x69, 0x11);
        g.drawString("Gordon - Dorm RA", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x78, 0x11);
        g.drawString("Delia - GF", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x87, 0x11);
        g.drawString("Marty G. - Friend", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x96, 0x11);
        g.drawString("Colin M. - BFF", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0xa5, 0x11);
        g.drawString("R. Field - BB/PS Forums", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0xb4, 0x11);
        g.drawString("Lil T - Cuz", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0xc3, 0x11);
        g.drawString("Owen - Cuz", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0xd2, 0x11);
        g.drawString("Dr. Felix - BFF", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0xe1, 0x11);
        g.drawString("Carl Moss - Friend", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0xf0, 0x11);
        g.drawString("Rex - My Dog =)", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0xff, 0x11);
        g.drawString("N. Squad - My Peeps", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x10e, 0x11);
        g.drawString("Vernon. K - Parents", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x11d, 0x11);

        g.setFont(Font.getFont(0x0, 0x1, 0x8));
        g.setColor(0xff, 0xff, 0x0);
        g.drawString("Made With:", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x12c, 0x11);
        g.setFont(Font.getFont(0x0, 0x0, 0x8));
        g.setColor(0xff, 0xff, 0xff);
        g.drawString("Paint Shop Pro", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x13b, 0x11);
        g.drawString("NetBeans IDE", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x14a, 0x11);
        g.drawString("FL Studio", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x159, 0x11);
        g.drawString("Cars Pack for NP", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x168, 0x11);

        g.setFont(Font.getFont(0x0, 0x1, 0x8));
        g.setColor(0xff, 0xff, 0x0);
        g.drawString("Special Thanks:", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x177, 0x11);
        g.setFont(Font.getFont(0x0, 0x0, 0x8));
        g.setColor(0xff, 0xff, 0xff);
        g.drawString("My MOMMY! Woot!", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x186, 0x11);
        g.drawString("My Sister", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x195, 0x11);
        g.drawString("Alan", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x1a4, 0x11);
        g.drawString("Gavin", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x1b3, 0x11);
        g.drawString("Gordon", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x1c2, 0x11);
        g.drawString("Blackberry Users", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x1d1, 0x11);
        g.drawString("Pinstack.com", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x1e0, 0x11);
        g.drawString("Blackberryforums.com", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x1ef, 0x11);
        g.drawString("Dale Norton", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x1fe, 0x11);
        g.drawString("Jesus!!", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x20d, 0x11);
        g.drawString("Rory Vance", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x21c, 0x11);
        g.drawString("All those who bought this game.", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x22b, 0x11);

        g.setFont(Font.getFont(0x0, 0x1, 0x8));
        g.setColor(0xff, 0xff, 0x0);
        g.drawString("Nova Arcade Studio", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x23a, 0x11);
        g.drawString("Sam Carter Creations", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x249, 0x11);
        g.drawString("http://samcarter.example/", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x258, 0x11);
        g.drawString("Join my forums!", (screenWidth / 0x2) + posX, offset + (screenHeight / 0x2) + posY + 0x267, 0x11);
    }

    private void showLoseScreen(Graphics g) {
        int c = 0x0;

        // This runs 60 frames (c goes from 0 to -59), each sleeping frameDelay, so the message
        // stays up for at least about 0.8 seconds. The text is drawn over whatever the screen
        // already shows.
        while (c > -0x3c) {
            // Size 0x10 is Font.SIZE_LARGE.
            g.setFont(Font.getFont(0x0, 0x1, 0x10));
            g.setColor(0xff, 0xff, 0x0);
            g.drawString("You Lose!", (screenWidth / 0x2) + posX, (screenHeight / 0x2) + posY, 0x11);
            flushGraphics();
            try {
                Thread.sleep(frameDelay);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
            continueAllowed = false;
            screenState = 0x0;
            arrowY = 0x0;
            finalBonus = 0x0;
            action = 0x0;
            arrowSpread = 0x6;
            finished2 = false;
            winFlag = false;
            layerManager.append(backgroundSprite);
            layerManager.append(arrowSprite2);

            c--;
        }
    }
    private int losses = 0x0;
    private int bonusMoney = 0x0;

    private void startMusic() {
        // bonusMoney holds the track pick 0..7. A pick of 0 keeps the default Beat1, so Beat1
        // comes up in 2 of 8 picks.
        bonusMoney = random.nextInt(0x8);
        try {
            InputStream midiFile = getClass().getResourceAsStream("/MVSR/music/Beat1.mid");
            if (bonusMoney == 0x1) {
                midiFile = getClass().getResourceAsStream("/MVSR/music/Beat1.mid");
            }
            if (bonusMoney == 0x2) {
                midiFile = getClass().getResourceAsStream("/MVSR/music/Beat2.mid");
            }
            if (bonusMoney == 0x3) {
                midiFile = getClass().getResourceAsStream("/MVSR/music/Beat3.mid");
            }
            if (bonusMoney == 0x4) {
                midiFile = getClass().getResourceAsStream("/MVSR/music/Beat4.mid");
            }
            if (bonusMoney == 0x5) {
                midiFile = getClass().getResourceAsStream("/MVSR/music/Beat5.mid");
            }
            if (bonusMoney == 0x6) {
                midiFile = getClass().getResourceAsStream("/MVSR/music/Beat6.mid");
            }
            if (bonusMoney == 0x7) {
                midiFile = getClass().getResourceAsStream("/MVSR/music/Beat7.mid");
            }
            if (bonusMoney == 0x8) {
                midiFile = getClass().getResourceAsStream("/MVSR/music/Beat8.mid");
            }
            // A player is created whether or not music is on. It is started only when musicEnabled
            // is 1.
            music = Manager.createPlayer(midiFile, "audio/midi");
            if (musicEnabled == 0x1) {
                // setLoopCount may only be called on a player that is not started, so the player
                // is stopped first. A count of 4 plays the track four times.
                music.stop();
                music.setLoopCount(0x4);
                music.start();
            }
        } catch (IOException e) {
        } catch (MediaException ex) {
        }
    }
}
