package unnamed;
import java.util.Random;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * A canvas whose updateState runs a state machine keyed on screenState, with action as the pending
 * command. Every change is flagged by setting needsSetup to 1. Screen values used: 0 the resting
 * screen, 4 and 5 panels, 6 a shop, 8, 9 and 11 a sequence that counts hits, 13 a three-step
 * priced selection.
 */
public final class CarSelectCanvas extends GameCanvas implements Runnable {
    
    private int screenHeight;
    
    private int screenState = 0;
    
    private int animFrameA;
    
    
    private int action = 0;
    
    private int countdown = 0;
    
    private int screenHeight2 = 0;
    
    private int animTick2 = 6;
    
    private int animLimit = 6;
    
    private int difficulty3 = 1;
    
    private int carIndex = 0;
    
    private int rowCount = 21;
    
    private int needsSetup = 1;
    
    private int enemyCount = 0;
    
    private int accelBonus = 0;
    
    private int hintTimer = 0;
    
    private int conditionBonus = 0;
    
    private int arrowShift = 0;
        
    public Random random = new Random();
        
    /**
     * Runs from 1 to 5.
     */
    private int chapter = 1;
    
    private int divisor = 1;
    
    private boolean continueAllowed = false;
    
    private boolean autoPlay = true;
    
    private int dialogLine = 0;
            
    private boolean hasBoss = false;
    
    private int betA = 5;
    
    private int betB = 3;
    
    private int attemptsLeft = 2;
    
    /**
     * maxEnergy, maxShield and maxStamina back up betA, betB and attemptsLeft during selection.
     * Their defaults of 5, 3 and 2 match those fields.
     */
    private int maxEnergy = 5;
    
    private int maxShield = 3;
    
    private int maxStamina = 2;
    
    private int credits = 1000;
    
    private int attempts = 0;

    private int losses = 0;
    
    private int cooldownMultiplier = 1;
    
    /**
     * Seven hits end a chapter.
     */
    private int hits = 0;
    
    private int introFlag = 0;
    
    private int engineInfoIndex = 0;
    
    private boolean bossDefeated = false;
    
    private boolean demoMode = false;
    
    /**
     * Running total of the selection screen's prices. It is cleared on confirm, restart and
     * cancel, and every shop purchase keeps it in reserve.
     */
    private int bestLap = 0;
    
    /**
     * Price of the last confirmed selection. It counts toward affording the next one and is what
     * allows cancelling.
     */
    private int bonusMoney = 0;
    
    /**
     * Takes at most one transition per call on most paths. demoMode picks between two nearly
     * identical branches. The demo branch differs only in its action 0 handling, in screen 8
     * picking carIndex at random, and in action 5 also clearing demoMode.
     */
    private void updateState() {
                
        if (!demoMode) {
            
            //Пошаговый выбор вариантов: каждый шаг прибавляет свою стоимость к сумме
            if (screenState == 13 && animTick2 > difficulty3) {
                
                if (introFlag == 1) {
                    
                    if (engineInfoIndex == 1) {

                        bestLap = bestLap + 15000;
                    }

                    if (engineInfoIndex == 2) {

                        bestLap = bestLap + 10000;
                    }

                    if (engineInfoIndex == 3) {

                        bestLap = bestLap + 6000;
                    }

                    if (engineInfoIndex == 4) {

                        bestLap = bestLap + 20000;
                    }

                    if (engineInfoIndex == 5) {

                        bestLap = bestLap + 12000;
                    }

                    if (engineInfoIndex == 6) {

                        bestLap = bestLap + 13000;
                    }

                    if (engineInfoIndex == 7) {

                        bestLap = bestLap + 8000;
                    }

                    if (engineInfoIndex == 8) {

                        bestLap = bestLap + 13000;
                    }

                    if (engineInfoIndex == 9) {

                        bestLap = bestLap + 11000;
                    }

                    if (engineInfoIndex == 10) {

                        bestLap = bestLap + 5000;
                    }

                    // Stored even when engineInfoIndex is outside 1 to 10, in which case nothing
                    // was added to bestLap.
                    this.betA = engineInfoIndex;

                    introFlag = 2;
                    needsSetup = 1;

                    // Each step starts its options at 1 again.
                    engineInfoIndex = 1;
                    
                    return;
                }
                
                if (introFlag == 2) {
                    
                    if (engineInfoIndex == 1) {

                        bestLap = bestLap + 18000;
                    }

                    if (engineInfoIndex == 2) {

                        bestLap = bestLap + 12000;
                    }

                    if (engineInfoIndex == 3) {

                        bestLap = bestLap + 6000;
                    }

                    if (engineInfoIndex == 4) {

                        bestLap = bestLap + 14000;
                    }

                    if (engineInfoIndex == 5) {

                        bestLap = bestLap + 8000;
                    }

                    if (engineInfoIndex == 6) {

                        bestLap = bestLap + 2000;
                    }

                    if (engineInfoIndex == 7) {

                        bestLap = bestLap + 16000;
                    }

                    if (engineInfoIndex == 8) {

                        bestLap = bestLap + 1000;
                    }

                    if (engineInfoIndex == 9) {

                        bestLap = bestLap + 13000;
                    }

                    if (engineInfoIndex == 10) {

                        bestLap = bestLap + 17000;
                    }

                    if (engineInfoIndex == 11) {

                        bestLap = bestLap + 6000;
                    }

                    if (engineInfoIndex == 12) {

                        bestLap = bestLap + 9000;
                    }

                    // Options 1 to 12 are priced in this step. Any other value adds nothing but is
                    // still stored.
                    this.attemptsLeft = engineInfoIndex;
                    
                    introFlag = 3;
                    needsSetup = 1;

                    engineInfoIndex = 1;
                    
                    return;
                }
                
                if (introFlag == 3) {
                    
                    if (engineInfoIndex == 1) {

                        bestLap = bestLap + 4000;
                    }

                    if (engineInfoIndex == 2) {

                        bestLap = bestLap + 5000;
                    }

                    if (engineInfoIndex == 3) {

                        bestLap = bestLap + 1000;
                    }

                    if (engineInfoIndex == 4) {

                        bestLap = bestLap + 2000;
                    }

                    if (engineInfoIndex == 5) {

                        bestLap = bestLap + 6000;
                    }

                    if (engineInfoIndex == 6) {

                        bestLap = bestLap + 3000;
                    }

                    if (engineInfoIndex == 7) {

                        bestLap = bestLap + 1000;
                    }
                    
                    // Step 3 prices options 1 to 7. For example, options 2, 6 and 4 across the
                    // three steps give bestLap 10000 + 2000 + 2000 = 14000.
                    introFlag = 4;
                    needsSetup = 1;

                    this.betB = engineInfoIndex;

                    engineInfoIndex = 1;
                    
                    // This is the panel layout also used when screens 4 and 5 open: animLimit 0,
                    // arrowShift 40, and countdown 55 less than screenHeight2 (320 gives 265).
                    animLimit = 0;

                    countdown = this.screenHeight2 - 55;

                    arrowShift = 40;

                    action = 0;

                    needsSetup = 1;
                    
                    return;
                }
                
                //Оплата, повторный выбор или отмена с возвратом сохранённых значений
                if (introFlag == 4) {
                    
                    // Option 1 confirms. Affordability counts bonusMoney, the price of the
                    // previous confirmed selection, together with credits. The whole bestLap then
                    // becomes the new bonusMoney and is taken from credits. With credits 20000,
                    // bonusMoney 0 and bestLap 14000, the result is credits 6000 and bonusMoney
                    // 14000. If the price cannot be met, nothing changes and the screen stays on
                    // step 4.
                    if (engineInfoIndex == 1) {

                        if (credits + bonusMoney >= bestLap) {

                            engineInfoIndex = 0;
                            introFlag = 0;
                            animTick2 = 0;

                            screenState = 0;
                            animLimit = 6;
                            countdown = 0;
                            arrowShift = 0;
                            needsSetup = 1;

                            // bonusMoney must be assigned before credits is reduced, because the
                            // deduction reads it. bestLap is cleared only afterwards.
                            bonusMoney = bestLap;
                            
                            credits -= bonusMoney;
                            
                            bestLap = 0;
                        }
                    }

                    // Option 2 restarts at step 1 with the running total cleared. betA,
                    // attemptsLeft and betB keep this pass's choices until they are chosen again.
                    if (engineInfoIndex == 2) {

                        engineInfoIndex = 1;
                        introFlag = 1;
                        bestLap = 0;
                    }

                    // Option 3 cancels. It is allowed only once some selection has been confirmed
                    // (bonusMoney above 0). It charges nothing and restores the values saved when
                    // screen 13 was entered.
                    if (engineInfoIndex == 3) {

                        if (bonusMoney > 0) {

                            engineInfoIndex = 0;
                            introFlag = 0;
                            animTick2 = 0;
                            
                            // Cancelling also sets hasBoss, which the screen 0 chapter logic and
                            // actions 4 and 5 depend on.
                            hasBoss = true;

                            animTick2 = 0;

                            screenState = 0;
                            animLimit = 6;
                            countdown = 0;
                            arrowShift = 0;
                            
                            this.betA = this.maxEnergy;                   
                            bestLap = 0;
                            this.attemptsLeft = this.maxStamina;
                            this.betB = this.maxShield;
                            needsSetup = 1;
                        }
                    }
                }
                
                // This is reached for step 4 with any other option, for a confirm that cannot be
                // paid, or for introFlag outside 1 to 4. The call ends without running the action
                // handling.
                return;
            }


            if (action == 0) {

                if (dialogLine == 10) {

                    // This reset has no return, so the screenState 0 handling below runs in the
                    // same call.
                    if (divisor == 5) {
                            
                        animTick2 = 0;
                        screenState = 0;
                        animLimit = 6;
                        countdown = 0;
                        arrowShift = 0;
                        action = 0;
                        needsSetup = 1;

                    }

                }


                if (screenState == 0) {


                    // Chapter flow: chapters 1 to 3 end when hits reaches 7. With attempts below
                    // 3, the chapter is replayed with hits, attempts and losses cleared and
                    // bossDefeated set. Otherwise the next chapter starts with cooldownMultiplier
                    // equal to its number, divisor 1 and hasBoss cleared.
                    if (hasBoss) {

                        // In chapter 1 a run starts only when autoPlay is off. With autoPlay on
                        // and fewer than 7 hits, nothing happens.
                        if (hits < 7 && chapter == 1) {

                            if (!autoPlay) {

                                // Chapter 1 uses carIndex 1, while later chapters use rowCount +
                                // 1, which is 22 with the default rowCount of 21.
                                carIndex = 1;

                                screenState = 8;
                                needsSetup = 1;

                                return;
                            }
                        } else {

                            // Reached with chapter 1 and 7 or more hits, or with chapter below 1.
                            if (chapter < 2) {

                                if (attempts < 3) {

                                    bossDefeated = true;
                                    losses = 0;

                                    this.cooldownMultiplier = 1;

                                    attempts = 0;
                                    hits = 0;

                                    chapter = 1;

                                    return;

                                } else {

                                    this.cooldownMultiplier = 2;
                                    divisor = 1;

                                    chapter = 2;

                                    hasBoss = false;

                                    return;
                                }

                            } else {

                                if (hits < 7 && chapter == 2) {

                                    carIndex = rowCount + 1;

                                    screenState = 8;
                                    needsSetup = 1;

                                    return;
                                } else {

                                    if (chapter < 3) {

                                        if (attempts < 3) {

                                            bossDefeated = true;
                                            losses = 0;

                                            this.cooldownMultiplier = 2;

                                            attempts = 0;
                                            hits = 0;

                                            chapter = 2;

                                            return;

                                        } else {

                                            this.cooldownMultiplier = 3;
                                            divisor = 1;

                                            chapter = 3;

                                            hasBoss = false;

                                            return;
                                        }

                                    } else {

                                        if (hits < 7 && chapter == 3) {

                                            carIndex = rowCount + 1;

                                            screenState = 8;
                                            needsSetup = 1;

                                            return;
                                        } else {

                                            if (chapter < 4) {

                                                if (attempts < 3) {

                                                    bossDefeated = true;
                                                    losses = 0;

                                                    this.cooldownMultiplier = 3;

                                                    attempts = 0;
                                                    hits = 0;

                                                    chapter = 3;

                                                    return;

                                                } else {

                                                    this.cooldownMultiplier = 4;
                                                    divisor = 1;

                                                    chapter = 4;

                                                    hasBoss = false;

                                                    return;
                                                }

                                            } else {

                                                if (hits < 7 && chapter == 4) {

                                                    // Chapter 4 is replayed early, before 7 hits,
                                                    // whenever losses is above 0. That replay sets
                                                    // cooldownMultiplier to 1 rather than to the chapter
                                                    // number, and chapter stays 4.
                                                    if (losses > 0) {

                                                        bossDefeated = true;
                                                        losses = 0;

                                                        this.cooldownMultiplier = 1;

                                                        attempts = 0;
                                                        hits = 0;

                                                        return;
                                                    }

                                                    carIndex = rowCount + 1;

                                                    screenState = 8;
                                                    needsSetup = 1;

                                                    return;
                                                } else {

                                                    // Chapter 5 is the last. It starts once chapter 4
                                                    // reaches 7 hits, regardless of attempts. At 7 or
                                                    // more hits in chapter 5 this branch does nothing.
                                                    if (chapter < 5) {

                                                        this.cooldownMultiplier = 5;
                                                        divisor = 1;

                                                        chapter = 5;

                                                        hasBoss = false;

                                                        return;
                                                    }

                                                    if (hits < 7 && chapter == 5) {

                                                        carIndex = rowCount + 1;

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

                    selectFrame();

                    screenState = 9;
                    needsSetup = 1;

                    return;

                } else if (screenState == 9) {

                    screenState = 11;

                    // Each pass from screen 9 to 11 adds one hit. Seven hits end the chapter back
                    // on screen 0.
                    hits = hits + 1;
                    needsSetup = 1;

                    return;

                } else if (screenState == 5) {

                    screenState = 0;
                    animLimit = 6;
                    countdown = 0;
                    arrowShift = 0;
                    action = 0;
                    needsSetup = 1;

                    return;

                } else if (screenState == 6) {

                    //Если у нас достаточно средств, чтобы заплатить
                    if (credits - bestLap >= 500) {

                        // Affordability keeps the pending selection total bestLap in reserve. With
                        // credits 1000 and bestLap 0, the 500 item can be bought but the 1500 ones
                        // cannot. With action 0, this purchase is made on any call that finds
                        // screen 6 showing and the money sufficient.
                        credits = credits - 500;

                        enemyCount = 2;
                        needsSetup = 1;

                        screenState = 0;
                        animLimit = 6;
                        countdown = 0;
                        arrowShift = 0;
                        action = 0;

                        return;
                    }

                } else if (screenState == 4) {

                    animTick2 = 0;
                    screenState = 0;
                    animLimit = 6;
                    countdown = 0;
                    arrowShift = 0;
                    action = 0;

                    needsSetup = 1;
                    return;
                }


            } else if (action == 1) {

                if (screenState == 6) {

                    //Если у нас достаточно средств, чтобы заплатить
                    if (credits - bestLap >= 1000) {

                        credits = credits - 1000;

                        screenState = 0;
                        animLimit = 6;

                        needsSetup = 1;

                        countdown = 0;
                        arrowShift = 0;
                        action = 0;

                        // There is no return after this purchase. screenState is now 0, so when
                        // chapter or cooldownMultiplier is above 1, the check below sends this
                        // same call straight into selection screen 13.
                        hintTimer = 7;
                    }
                }

                // && binds tighter than ||, so this reads (cooldownMultiplier > 1 and screen 0) or
                // (chapter > 1 and screen 0). In chapter 1 with cooldownMultiplier 1, action 1
                // does nothing on screen 0.
                if (this.cooldownMultiplier > 1 && screenState == 0 || chapter > 1 && screenState == 0) {

                    // Back up the current choices before the selection steps overwrite betA,
                    // attemptsLeft and betB. Cancelling at step 4 restores them from these three
                    // fields.
                    this.maxEnergy = this.betA;
                    this.maxStamina = this.attemptsLeft;
                    this.maxShield = this.betB;

                    engineInfoIndex = 1;

                    screenState = 13;

                    introFlag = 1;
                    needsSetup = 1;

                    return;

                }

            } else if (action == 2) {

                // Action 2 on screen 0 is the only way into screen 6 in this method. Its animLimit
                // is 7 instead of the usual 6.
                if (screenState == 0) {

                    animTick2 = 0;
                    screenState = 6;
                    animLimit = 7;
                    countdown = 0;
                    arrowShift = 0;
                    action = 0;

                    needsSetup = 1;

                    return;

                } else if (screenState == 6) {

                    //Если у нас достаточно средств, чтобы заплатить
                    if (credits - bestLap >= 1500) {

                        credits = credits - 1500;

                        screenState = 0;
                        animLimit = 6;
                        countdown = 0;
                        arrowShift = 0;
                        action = 0;

                        conditionBonus = 2;

                        needsSetup = 1;

                        return;
                    }
                }

            } else if (action == 3) {

                if (screenState == 6) {

                    //Если у нас достаточно средств, чтобы заплатить
                    if (credits - bestLap >= 2000) {

                        credits = credits - 2000;

                        screenState = 0;
                        animLimit = 6;
                        countdown = 0;
                        arrowShift = 0;
                        action = 0;

                        enemyCount = 3;
                        accelBonus = 3;
                        conditionBonus = 1;

                        needsSetup = 1;
                    }
                }

                // This is also reached in the same call right after the 2000 purchase above,
                // because that branch sets screenState to 0 without returning. Buying with action
                // 3 therefore opens screen 4 at once.
                if (screenState == 0) {

                    if (this.cooldownMultiplier < 2) {
                        
                        carIndex = 1;
                    } else {

                        carIndex = rowCount + 1;
                    }

                    // carIndex follows cooldownMultiplier, not chapter. After a chapter 4 replay
                    // it is back to 1.
                    animTick2 = 0;
                    screenState = 4;
                    animLimit = 0;
                    countdown = this.screenHeight2 - 55;
                    arrowShift = 40;
                    action = 0;

                    needsSetup = 1;

                    return;
                }

            } else if (action == 4) {

                // Action 4 is ignored entirely while hasBoss is false, including its screen 6
                // purchase.
                if (hasBoss) {
                    
                    if (screenState == 0) {

                        animTick2 = 0;
                        screenState = 5;
                        animLimit = 0;
                        countdown = this.screenHeight2 - 55;
                        arrowShift = 40;
                        action = 0;

                        needsSetup = 1;

                        return;

                    } else if (screenState == 6) {

                        //Если у нас достаточно средств, чтобы заплатить
                        if (credits - bestLap >= 1500) {

                            credits = credits - 1500;

                            screenState = 0;
                            animLimit = 6;
                            countdown = 0;
                            arrowShift = 0;
                            action = 0;

                            enemyCount = 2;
                            conditionBonus = 1;

                            needsSetup = 1;

                            return;
                        }
                    }

                }

            } else if (action == 5) {

                if (screenState == 0) {

                    // Action 5 on screen 0 ends the boss state: hasBoss and continueAllowed are
                    // cleared and divisor is set to 3.
                    if (hasBoss) {

                        animTick2 = 0;
                        screenState = 0;
                        animLimit = 6;
                        countdown = 0;
                        arrowShift = 0;
                        action = 0;

                        hasBoss = false;

                        continueAllowed = false;

                        divisor = 3;

                        needsSetup = 1;

                        return;

                    }

                } else if (screenState == 6) {

                    //Если у нас достаточно средств, чтобы заплатить
                    if (credits - bestLap >= 500) {

                        credits = credits - 500;

                        screenState = 0;
                        animLimit = 6;
                        countdown = 0;
                        arrowShift = 0;
                        action = 0;

                        accelBonus = 2;

                        needsSetup = 1;

                        return;
                    }
                }

            } else if (action == 6) {

                // Action 6 leaves screen 6 without buying.
                if (screenState == 6) {

                    animTick2 = 0;
                    screenState = 0;
                    animLimit = 6;
                    countdown = 0;
                    arrowShift = 0;
                    action = 0;
                        
                    needsSetup = 1;

                    return;
                }
            }

        } else if (demoMode) {

            //Пошаговый выбор вариантов: каждый шаг прибавляет свою стоимость к сумме
            if (screenState == 13 && animTick2 > difficulty3) {

                // Same selection steps, prices and step 4 options as the branch above.
                if (introFlag == 1) {
                    
                    if (engineInfoIndex == 1) {

                        bestLap = bestLap + 15000;
                    }

                    if (engineInfoIndex == 2) {

                        bestLap = bestLap + 10000;
                    }

                    if (engineInfoIndex == 3) {

                        bestLap = bestLap + 6000;
                    }

                    if (engineInfoIndex == 4) {

                        bestLap = bestLap + 20000;
                    }

                    if (engineInfoIndex == 5) {

                        bestLap = bestLap + 12000;
                    }

                    if (engineInfoIndex == 6) {

                        bestLap = bestLap + 13000;
                    }

                    if (engineInfoIndex == 7) {

                        bestLap = bestLap + 8000;
                    }

                    if (engineInfoIndex == 8) {

                        bestLap = bestLap + 13000;
                    }

                    if (engineInfoIndex == 9) {

                        bestLap = bestLap + 11000;
                    }

                    if (engineInfoIndex == 10) {

                        bestLap = bestLap + 5000;
                    }

                    this.betA = engineInfoIndex;

                    introFlag = 2;
                    needsSetup = 1;

                    engineInfoIndex = 1;
                    
                    return;
                }
                
                if (introFlag == 2) {
                    
                    if (engineInfoIndex == 1) {

                        bestLap = bestLap + 18000;
                    }

                    if (engineInfoIndex == 2) {

                        bestLap = bestLap + 12000;
                    }

                    if (engineInfoIndex == 3) {

                        bestLap = bestLap + 6000;
                    }

                    if (engineInfoIndex == 4) {

                        bestLap = bestLap + 14000;
                    }

                    if (engineInfoIndex == 5) {

                        bestLap = bestLap + 8000;
                    }

                    if (engineInfoIndex == 6) {

                        bestLap = bestLap + 2000;
                    }

                    if (engineInfoIndex == 7) {

                        bestLap = bestLap + 16000;
                    }

                    if (engineInfoIndex == 8) {

                        bestLap = bestLap + 1000;
                    }

                    if (engineInfoIndex == 9) {

                        bestLap = bestLap + 13000;
                    }

                    if (engineInfoIndex == 10) {

                        bestLap = bestLap + 17000;
                    }

                    if (engineInfoIndex == 11) {

                        bestLap = bestLap + 6000;
                    }

                    if (engineInfoIndex == 12) {

                        bestLap = bestLap + 9000;
                    }

                    this.attemptsLeft = engineInfoIndex;
                    
                    introFlag = 3;
                    needsSetup = 1;

                    engineInfoIndex = 1;
                    
                    return;
                }
                
                if (introFlag == 3) {
                    
                    if (engineInfoIndex == 1) {

                        bestLap = bestLap + 4000;
                    }

                    if (engineInfoIndex == 2) {

                        bestLap = bestLap + 5000;
                    }

                    if (engineInfoIndex == 3) {

                        bestLap = bestLap + 1000;
                    }

                    if (engineInfoIndex == 4) {

                        bestLap = bestLap + 2000;
                    }

                    if (engineInfoIndex == 5) {

                        bestLap = bestLap + 6000;
                    }

                    if (engineInfoIndex == 6) {

                        bestLap = bestLap + 3000;
                    }

                    if (engineInfoIndex == 7) {

                        bestLap = bestLap + 1000;
                    }
                    
                    introFlag = 4;
                    needsSetup = 1;

                    this.betB = engineInfoIndex;

                    engineInfoIndex = 1;
                    
                    animLimit = 0;

                    countdown = this.screenHeight2 - 55;

                    arrowShift = 40;

                    action = 0;

                    needsSetup = 1;
                    
                    return;
                }
                
                //Оплата, повторный выбор или отмена с возвратом сохранённых значений
                if (introFlag == 4) {
                    
                    if (engineInfoIndex == 1) {

                        if (credits + bonusMoney >= bestLap) {

                            engineInfoIndex = 0;
                            introFlag = 0;
                            animTick2 = 0;

                            screenState = 0;
                            animLimit = 6;
                            countdown = 0;
                            arrowShift = 0;
                            needsSetup = 1;

                            bonusMoney = bestLap;
                            
                            credits -= bonusMoney;
                            
                            bestLap = 0;
                        }
                    }

                    if (engineInfoIndex == 2) {

                        engineInfoIndex = 1;
                        introFlag = 1;
                        bestLap = 0;
                    }

                    if (engineInfoIndex == 3) {

                        if (bonusMoney > 0) {

                            engineInfoIndex = 0;
                            introFlag = 0;
                            animTick2 = 0;
                            
                            hasBoss = true;

                            animTick2 = 0;

                            screenState = 0;
                            animLimit = 6;
                            countdown = 0;
                            arrowShift = 0;
                                                        
                            this.betA = this.maxEnergy;                   
                            bestLap = 0;
                            this.attemptsLeft = this.maxStamina;
                            this.betB = this.maxShield;                      
                            needsSetup = 1;
                        }
                    }
                }
                
                return;
            }

            if (action == 0) {

                // In demo mode, action 0 does nothing unless hasBoss is set, and this includes the
                // screen 6 purchase.
                if (hasBoss) {

                    if (screenState == 0) {

                        // Only chapter 2 with autoPlay off starts a run here. Demo mode has no hit
                        // limit or chapter advance.
                        if (chapter == 2 && !autoPlay) {
                            
                            if (bonusMoney == 0) {

                                // With no confirmed selection yet, go to screen 13 first.
                                // introFlag, engineInfoIndex and needsSetup are left as they are.
                                screenState = 13;
                                return;
                            }

                            carIndex = rowCount + 1;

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

                        hits = hits + 1;
                        needsSetup = 1;

                        return;

                    } else if (screenState == 5) {

                        screenState = 0;
                        animLimit = 6;
                        countdown = 0;
                        arrowShift = 0;
                        action = 0;
                        needsSetup = 1;

                        return;

                    } else if (screenState == 6) {

                        //Если у нас достаточно средств, чтобы заплатить
                        if (credits - bestLap >= 500) {

                            credits = credits - 500;

                            enemyCount = 2;
                            needsSetup = 1;

                            screenState = 0;
                            animLimit = 6;
                            countdown = 0;
                            arrowShift = 0;
                            action = 0;

                            return;
                        }

                    } else if (screenState == 4) {

                        animTick2 = 0;
                        screenState = 0;
                        animLimit = 6;
                        countdown = 0;
                        arrowShift = 0;
                        action = 0;

                        needsSetup = 1;
                        return;
                    }

                }

            } else if (action == 1) {

                if (screenState == 6) {

                    
                    //Если у нас достаточно средств, чтобы заплатить
                    if (credits - bestLap >= 1000) {

                        credits = credits - 1000;

                        screenState = 0;
                        animLimit = 6;

                        needsSetup = 1;

                        countdown = 0;
                        arrowShift = 0;
                        action = 0;

                        // No return here either, so with chapter or cooldownMultiplier above 1 the
                        // same call goes on into screen 13.
                        hintTimer = 7;
                    }
                }

                // Grouped as (cooldownMultiplier > 1 and screen 0) or (chapter > 1 and screen 0).
                if (this.cooldownMultiplier > 1 && screenState == 0 || chapter > 1 && screenState == 0) {

                    this.maxEnergy = this.betA;
                    this.maxStamina = this.attemptsLeft;
                    this.maxShield = this.betB;

                    engineInfoIndex = 1;

                    screenState = 13;

                    introFlag = 1;

                    needsSetup = 1;

                    return;

                }

            } else if (action == 2) {

                if (screenState == 0) {

                    animTick2 = 0;
                    screenState = 6;
                    animLimit = 7;
                    countdown = 0;
                    arrowShift = 0;
                    action = 0;

                    needsSetup = 1;

                    return;

                } else if (screenState == 6) {

                    //Если у нас достаточно средств, чтобы заплатить
                    if (credits - bestLap >= 1500) {

                        credits = credits - 1500;

                        screenState = 0;
                        animLimit = 6;
                        countdown = 0;
                        arrowShift = 0;
                        action = 0;

                        conditionBonus = 2;

                        needsSetup = 1;

                        return;
                    }
                }

            } else if (action == 3) {

                if (screenState == 6) {

                    //Если у нас достаточно средств, чтобы заплатить
                    if (credits - bestLap >= 2000) {

                        credits = credits - 2000;

                        screenState = 0;
                        animLimit = 6;
                        countdown = 0;
                        arrowShift = 0;
                        action = 0;

                        enemyCount = 3;
                        accelBonus = 3;
                        conditionBonus = 1;

                        needsSetup = 1;
                    }
                }

                // Also reached right after the 2000 purchase above in the same call.
                if (screenState == 0) {

                    if (this.cooldownMultiplier < 2) {
                        
                        carIndex = 1;
                    } else {

                        carIndex = rowCount + 1;
                    }

                    animTick2 = 0;
                    screenState = 4;
                    animLimit = 0;
                    countdown = this.screenHeight2 - 55;
                    arrowShift = 40;
                    action = 0;

                    needsSetup = 1;

                    return;
                }

            } else if (action == 4) {

                if (hasBoss) {
                    
                    if (screenState == 0) {

                        animTick2 = 0;
                        screenState = 5;
                        animLimit = 0;
                        countdown = this.screenHeight2 - 55;
                        arrowShift = 40;
                        action = 0;

                        needsSetup = 1;

                        return;

                    } else if (screenState == 6) {

                        //Если у нас достаточно средств, чтобы заплатить
                        if (credits - bestLap >= 1500) {

                            credits = credits - 1500;

                            screenState = 0;
                            animLimit = 6;
                            countdown = 0;
                            arrowShift = 0;
                            action = 0;

                            enemyCount = 2;
                            conditionBonus = 1;

                            needsSetup = 1;

                            return;
                        }
                    }

                }

            } else if (action == 5) {

                if (screenState == 0) {

                    if (hasBoss) {

                        animTick2 = 0;
                        screenState = 0;
                        animLimit = 6;
                        countdown = 0;
                        arrowShift = 0;
                        action = 0;

                        hasBoss = false;

                        continueAllowed = false;

                        // Action 5 also leaves demo mode, so the next call takes the other branch.
                        demoMode = false;
                        divisor = 3;

                        needsSetup = 1;

                        return;

                    }

                } else if (screenState == 6) {

                    //Если у нас достаточно средств, чтобы заплатить
                    if (credits - bestLap >= 500) {

                        credits = credits - 500;

                        screenState = 0;
                        animLimit = 6;
                        countdown = 0;
                        arrowShift = 0;
                        action = 0;

                        accelBonus = 2;

                        needsSetup = 1;

                        return;
                    }
                }

            } else if (action == 6) {
                if (screenState == 6) {

                    animTick2 = 0;
                    screenState = 0;
                    animLimit = 6;
                    countdown = 0;
                    arrowShift = 0;
                    action = 0;

                    needsSetup = 1;
                }
            }

        }   
    }
}
