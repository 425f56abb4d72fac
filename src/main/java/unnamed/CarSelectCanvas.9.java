package unnamed;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * Besides the canvas work, this class plays the story cutscenes. Their state lives in int fields,
 * and several of these act as 0/1 flags.
 */
public final class CarSelectCanvas extends GameCanvas implements Runnable
{
    private int w;
    private int h;
    /**
     * Despite the name, this value is passed to Thread.sleep as a length in milliseconds.
     */
    private int fps = 13;
    private int gameState = 0;
    private int step = 0;
    private int viewX;
    private int viewY;
    private LayerManager manager;
    private int progress = 0;
    private int viewHeight = 0;
    private int viewWidth = 0;
    private int alive = 1;
    private int middle = 0;
    private int time = 6;
    private int timeReset = 6;
    /**
     * When 1, the next drawCutscene call for the current scene loads its backdrop and sprites.
     * Each scene setup sets it back to 0.
     */
    private int sceneInit = 1;
    private Sprite playerSprite;
    private Sprite rivalSprite;
    private int sceneY;
    private int sceneX;
    /**
     * This is 1 once the current dialogue line has restarted the animation. It blocks that restart
     * from repeating every frame.
     */
    private int lineStarted = 0;
    private Sprite bossHead = null;
    private Sprite leadHead = null;
    private Sprite guestHead = null;
    private Sprite aideHead = null;
    private Sprite partnerHead = null;
    private Sprite bossBody = null;
    private Sprite leadBody = null;
    private Sprite guestBody = null;
    private Sprite aideBody = null;
    private Sprite partnerBody = null;
    private TiledLayer backdrop;
    private int chapter = 1;
    private int scene = 1;
    /**
     * Counts calls since the character frames last advanced. It resets to 0 when they advance.
     */
    private int animationTick = 0;
    // per character: [0] pose, [1] motion, [2] x offset, [3] y offset
    private int[] bossMotion = new int[4];
    private int[] leadMotion = new int[4];
    private int[] aideMotion = new int[4];
    private int[] partnerMotion = new int[4];
    private int[] guestMotion = new int[4];
    /**
     * This is 1 once the lead has reached its stop point and dialogue may be drawn.
     */
    private int dialogActive = 0;
    /**
     * Holds the current dialogue line. 0 means no line is showing. Each scene checks its own range
     * of values, and the last one ends that scene.
     */
    private int dialogLine = 0;
    /**
     * Extra calls to wait before each frame advance, added to the base threshold of 3.
     */
    private int animationDelay = 1;
    /**
     * Set when a cutscene hands control back to the stages.
     */
    private boolean sceneDone = false;
    private int stageTimer = 0;
    private int stagePhase = 0;
    private int stageNumber = 1;
    private int stageStep = 0;
    private int stageCount = 0;
    private boolean storyComplete;

    // draws the story cutscene for the current chapter and scene
    private void drawCutscene(Graphics graphics)
    {
        // Dispatches on chapter and scene. On a scene's first call, while sceneInit is 1, it loads
        // that scene's layers and sets starting poses. Every call then moves the characters, steps
        // their animation and draws.
        System.gc();
        if (chapter == 1 && scene == 4)
        {
            // The whole canvas is filled black before the layers are drawn, so nothing from the
            // previous frame shows outside the backdrop.
            graphics.setColor(0, 0, 0);
            graphics.fillRect(0, 0, w, h);
            if (sceneInit == 1)
            {
                prepareScene();
                sceneY = 184;
                // Initial camera x. Here the full width difference is subtracted, not half. With
                // viewWidth 176 this gives 78 - 64 = 14.
                sceneX = 78 - (240 - viewWidth);
                try
                {
                    backdrop = createTiledLayer(Image.createImage("/MVSR/layers/brand_1.jpg"), 512, 256, 1, 1, 2, 2, 1);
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
                manager.append(leadHead);
                manager.append(bossHead);
                manager.append(aideHead);
                manager.append(leadBody);
                manager.append(bossBody);
                manager.append(aideBody);
                manager.append(backdrop);
                // LayerManager.remove does nothing for a layer that is not in the manager, so this
                // is harmless when the player and rival were already taken out.
                manager.remove(playerSprite);
                manager.remove(rivalSprite);
                sceneInit = 0;
                leadMotion[1] = 1;
                aideMotion[1] = 0;
                bossMotion[1] = 3;
                // All ten sprites are reset to frame 0, including the two characters not appended
                // in this scene. The tick below advances all ten together, so this keeps their
                // cycles in step. Sprite.nextFrame wraps from the last frame back to the first.
                leadBody.setFrame(0);
                aideBody.setFrame(0);
                partnerBody.setFrame(0);
                bossBody.setFrame(0);
                guestBody.setFrame(0);
                leadHead.setFrame(0);
                aideHead.setFrame(0);
                partnerHead.setFrame(0);
                bossHead.setFrame(0);
                guestHead.setFrame(0);
                leadMotion[0] = 0;
                aideMotion[0] = 1;
                bossMotion[0] = 0;
                // Each scene starts at the fast frame rate. Dialogue lines later slow it with
                // animationDelay 4.
                animationTick = 0;
                animationDelay = 0;
                restartAnimation();
            }
            updateActors();
            // Each head is placed 20 px above its body's top. The lead's head is 9 px to the
            // right. The mirrored boss and aide heads are 22 px to the right.
            leadHead.setPosition(0 + leadMotion[2] + 9, 144 + leadMotion[3]);
            leadBody.setPosition(0 + leadMotion[2], 164 + leadMotion[3]);
            bossHead.setPosition(400 + bossMotion[2] + 18 + 4, 144 + bossMotion[3]);
            bossBody.setPosition(400 + bossMotion[2], 164 + bossMotion[3]);
            aideHead.setPosition(382 + aideMotion[2] + 18 + 4, 124 + aideMotion[3]);
            aideBody.setPosition(382 + aideMotion[2], 144 + aideMotion[3]);
            // Transform 2 is Sprite.TRANS_MIRROR, so these right-hand characters draw flipped
            // horizontally. It is reapplied every frame.
            bossBody.setTransform(2);
            bossHead.setTransform(2);
            aideBody.setTransform(2);
            aideHead.setTransform(2);
            backdrop.setPosition(-512, -256);
            animationTick++;
            // Frames advance once animationTick passes 3 + animationDelay. With a delay of 0 that
            // is every 4th call. With the delay of 4 set when a dialogue line starts, it is every
            // 8th call.
            if (animationTick > 3 + animationDelay)
            {
                animationTick = 0;
                leadBody.nextFrame();
                bossBody.nextFrame();
                aideBody.nextFrame();
                partnerBody.nextFrame();
                guestBody.nextFrame();
                leadHead.nextFrame();
                bossHead.nextFrame();
                aideHead.nextFrame();
                partnerHead.nextFrame();
                guestHead.nextFrame();
            }
            if (leadMotion[2] < 250)
            {
                // The camera follows the lead with half the width difference subtracted. For
                // example, with viewWidth 176 and leadMotion[2] 100, sceneX = 100 + 78 - 64 / 2 =
                // 146.
                sceneX = leadMotion[2] + 78 - (240 - viewWidth) / 2;
            }
            // The == test fires only if the x offset lands exactly on 250. Moving it to 251 keeps
            // this block from firing again and also ends the camera follow above, which requires
            // less than 250.
            if (leadMotion[2] == 250)
            {
                leadMotion[1] = 0;
                dialogActive = 1;
                dialogLine = 1;
                leadMotion[2] = 251;
            }
            drawLayers(graphics);
            // Unlike the chapter 2 scenes, this dialogue call runs on every frame, including
            // before dialogActive is set.
            drawChapterOneDialog(graphics);
        }
        else if (chapter == 1 && scene == 5)
        {
            // This branch runs once because it moves scene to 6. Only the backdrop is removed. The
            // heads and bodies appended in scene 4 stay in the manager, and the player and rival
            // go back in behind them.
            manager.append(playerSprite);
            manager.append(rivalSprite);
            manager.remove(backdrop);
            sceneDone = true;
            scene = 6;
            dialogActive = 0;
            dialogLine = 0;
        }
        else if (chapter == 2 && scene == 1)
        {
            graphics.setColor(0, 0, 0);
            graphics.fillRect(0, 0, w, h);
            if (sceneInit == 1)
            {
                prepareScene();
                sceneY = 184;
                sceneX = 78 - (240 - viewWidth);
                try
                {
                    backdrop = createTiledLayer(Image.createImage("/MVSR/layers/brand_2.jpg"), 512, 256, 1, 1, 2, 2, 1);
                    loadSceneSprites();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                manager.append(leadHead);
                manager.append(bossHead);
                manager.append(guestHead);
                manager.append(leadBody);
                manager.append(bossBody);
                manager.append(guestBody);
                manager.append(backdrop);
                manager.remove(playerSprite);
                manager.remove(rivalSprite);
                sceneInit = 0;
                leadMotion[1] = 1;
                guestMotion[1] = 0;
                bossMotion[1] = 0;
                leadBody.setFrame(0);
                aideBody.setFrame(0);
                partnerBody.setFrame(0);
                bossBody.setFrame(0);
                guestBody.setFrame(0);
                // Visibility set here stays on the sprite objects until some later setup calls
                // setVisible on them again.
                guestBody.setVisible(false);
                guestHead.setVisible(false);
                aideBody.setVisible(false);
                aideHead.setVisible(false);
                leadHead.setFrame(0);
                aideHead.setFrame(0);
                partnerHead.setFrame(0);
                bossHead.setFrame(0);
                guestHead.setFrame(0);
                leadMotion[0] = 0;
                guestMotion[0] = 1;
                bossMotion[0] = 0;
                animationTick = 0;
                animationDelay = 0;
                restartAnimation();
            }
            updateActors();
            leadHead.setPosition(0 + leadMotion[2] + 9, 144 + leadMotion[3]);
            leadBody.setPosition(0 + leadMotion[2], 164 + leadMotion[3]);
            bossHead.setPosition(400 + bossMotion[2] + 18 + 4, 144 + bossMotion[3]);
            bossBody.setPosition(400 + bossMotion[2], 164 + bossMotion[3]);
            guestHead.setPosition(210 + guestMotion[2] + 9, 124 + guestMotion[3]);
            guestBody.setPosition(210 + guestMotion[2], 144 + guestMotion[3]);
            bossBody.setTransform(2);
            bossHead.setTransform(2);
            backdrop.setPosition(-512, -256);
            animationTick++;
            if (animationTick > 3 + animationDelay)
            {
                animationTick = 0;
                leadBody.nextFrame();
                bossBody.nextFrame();
                aideBody.nextFrame();
                partnerBody.nextFrame();
                guestBody.nextFrame();
                leadHead.nextFrame();
                bossHead.nextFrame();
                aideHead.nextFrame();
                partnerHead.nextFrame();
                guestHead.nextFrame();
            }
            if (leadMotion[2] < 270)
            {
                sceneX = leadMotion[2] + 78 - (240 - viewWidth) / 2;
            }
            // The guest stops once its offset reaches exactly 86. Stepping it to 87 keeps the test
            // from firing again.
            if (guestMotion[2] == 86)
            {
                guestMotion[1] = 0;
                guestMotion[2] = 87;
            }
            // In the chapter 2 and chapter 5 scenes the lead walks to 270, not 250. Moving it to
            // 271 again limits the stop to one trigger.
            if (leadMotion[2] == 270)
            {
                leadMotion[1] = 0;
                dialogActive = 1;
                dialogLine = 1;
                leadMotion[2] = 271;
            }
            drawLayers(graphics);
            // The dialogue is drawn only after the lead reaches its stop point and sets
            // dialogActive.
            if (dialogActive == 1)
            {
                drawChapterTwoOpeningDialog(graphics);
            }
        }
        else if (chapter == 2 && scene == 2)
        {
            graphics.setColor(0, 0, 0);
            graphics.fillRect(0, 0, w, h);
            if (sceneInit == 1)
            {
                prepareScene();
                sceneY = 184;
                sceneX = 78 - (240 - viewWidth);
                try
                {
                    backdrop = createTiledLayer(Image.createImage("/MVSR/layers/brand_3.jpg"), 512, 256, 1, 1, 2, 2, 1);
                    loadSceneSprites();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                manager.append(leadHead);
                manager.append(partnerHead);
                manager.append(guestHead);
                manager.append(leadBody);
                manager.append(partnerBody);
                manager.append(guestBody);
                manager.append(backdrop);
                manager.remove(playerSprite);
                manager.remove(rivalSprite);
                sceneInit = 0;
                leadMotion[1] = 1;
                guestMotion[1] = 0;
                bossMotion[1] = 0;
                leadBody.setFrame(0);
                aideBody.setFrame(0);
                partnerBody.setFrame(0);
                bossBody.setFrame(0);
                guestBody.setFrame(0);
                guestBody.setVisible(false);
                guestHead.setVisible(false);
                bossHead.setVisible(false);
                bossBody.setVisible(false);
                leadHead.setFrame(0);
                aideHead.setFrame(0);
                partnerHead.setFrame(0);
                bossHead.setFrame(0);
                guestHead.setFrame(0);
                leadMotion[0] = 0;
                guestMotion[0] = 1;
                partnerMotion[0] = 0;
                animationTick = 0;
                animationDelay = 0;
                restartAnimation();
            }
            updateActors();
            leadHead.setPosition(0 + leadMotion[2] + 9, 144 + leadMotion[3]);
            leadBody.setPosition(0 + leadMotion[2], 164 + leadMotion[3]);
            partnerHead.setPosition(400 + partnerMotion[2] + 18 + 4, 144 + partnerMotion[3]);
            partnerBody.setPosition(400 + partnerMotion[2], 164 + partnerMotion[3]);
            guestHead.setPosition(200 + guestMotion[2] + 18 + 4, 124 + guestMotion[3]);
            guestBody.setPosition(200 + guestMotion[2], 144 + guestMotion[3]);
            partnerBody.setTransform(2);
            partnerHead.setTransform(2);
            backdrop.setPosition(-512, -256);
            animationTick++;
            if (animationTick > 3 + animationDelay)
            {
                animationTick = 0;
                leadBody.nextFrame();
                bossBody.nextFrame();
                aideBody.nextFrame();
                partnerBody.nextFrame();
                guestBody.nextFrame();
                leadHead.nextFrame();
                bossHead.nextFrame();
                aideHead.nextFrame();
                partnerHead.nextFrame();
                guestHead.nextFrame();
            }
            if (leadMotion[2] < 270)
            {
                sceneX = leadMotion[2] + 78 - (240 - viewWidth) / 2;
            }
            // In this scene the guest stops at 85 and is stepped to 86.
            if (guestMotion[2] == 85)
            {
                guestMotion[1] = 0;
                guestMotion[2] = 86;
            }
            if (leadMotion[2] == 270)
            {
                leadMotion[1] = 0;
                dialogActive = 1;
                dialogLine = 1;
                leadMotion[2] = 271;
            }
            drawLayers(graphics);
            if (dialogActive == 1)
            {
                drawChapterTwoClosingDialog(graphics);
            }
        }
        else if (chapter == 2 && scene == 3)
        {
            // This branch does no fill or drawing of its own.
            advanceChapterTwo();
        }
        else if (chapter == 3 && scene == 1)
        {
            // No drawing happens here. Setting sceneInit back to 1 makes the next scene setup
            // reload its layers and sprites. Scene jumps to 3 and the stage counters are cleared
            // for stage 3.
            sceneInit = 1;
            scene = 3;
            dialogLine = 0;
            stageStep = 0;
            gameState = 0;
            stageCount = 0;
            progress = 0;
            stageNumber = 3;
            chapter = 3;
            stagePhase = 0;
            manager.remove(backdrop);
            sceneDone = true;
        }
        // This begins a new if chain rather than continuing the else-if above. It is therefore
        // tested even when one of the earlier branches already ran in the same call.
        if (chapter == 4 && scene == 1)
        {
            graphics.setColor(0, 0, 0);
            graphics.fillRect(0, 0, w, h);
            if (sceneInit == 1)
            {
                prepareScene();
                sceneY = 184;
                sceneX = 78 - (240 - viewWidth);
                try
                {
                    backdrop = createTiledLayer(Image.createImage("/MVSR/layers/brand_1.jpg"), 512, 256, 1, 1, 2, 2, 1);
                    loadSceneSprites();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                manager.append(leadHead);
                manager.append(bossHead);
                manager.append(aideHead);
                manager.append(leadBody);
                manager.append(bossBody);
                manager.append(aideBody);
                manager.append(backdrop);
                manager.remove(playerSprite);
                manager.remove(rivalSprite);
                sceneInit = 0;
                leadMotion[1] = 1;
                aideMotion[1] = 0;
                bossMotion[1] = 3;
                leadBody.setFrame(0);
                aideBody.setFrame(0);
                partnerBody.setFrame(0);
                bossBody.setFrame(0);
                guestBody.setFrame(0);
                leadHead.setFrame(0);
                aideHead.setFrame(0);
                partnerHead.setFrame(0);
                bossHead.setFrame(0);
                guestHead.setFrame(0);
                leadMotion[0] = 0;
                aideMotion[0] = 1;
                bossMotion[0] = 0;
                // The lead is shown and the guest hidden explicitly, rather than relying on
                // whatever state earlier scenes left behind.
                leadBody.setVisible(true);
                leadHead.setVisible(true);
                guestBody.setVisible(false);
                guestHead.setVisible(false);
                animationTick = 0;
                animationDelay = 0;
                restartAnimation();
            }
            updateActors();
            leadHead.setPosition(0 + leadMotion[2] + 9, 144 + leadMotion[3]);
            leadBody.setPosition(0 + leadMotion[2], 164 + leadMotion[3]);
            bossHead.setPosition(400 + bossMotion[2] + 18 + 4, 144 + bossMotion[3]);
            bossBody.setPosition(400 + bossMotion[2], 164 + bossMotion[3]);
            aideHead.setPosition(382 + aideMotion[2] + 18 + 4, 124 + aideMotion[3]);
            aideBody.setPosition(382 + aideMotion[2], 144 + aideMotion[3]);
            bossBody.setTransform(2);
            bossHead.setTransform(2);
            aideBody.setTransform(2);
            aideHead.setTransform(2);
            backdrop.setPosition(-512, -256);
            animationTick++;
            if (animationTick > 3 + animationDelay)
            {
                animationTick = 0;
                leadBody.nextFrame();
                bossBody.nextFrame();
                aideBody.nextFrame();
                partnerBody.nextFrame();
                guestBody.nextFrame();
                leadHead.nextFrame();
                bossHead.nextFrame();
                aideHead.nextFrame();
                partnerHead.nextFrame();
                guestHead.nextFrame();
            }
            if (leadMotion[2] < 250)
            {
                sceneX = leadMotion[2] + 78 - (240 - viewWidth) / 2;
            }
            if (leadMotion[2] == 250)
            {
                leadMotion[1] = 0;
                dialogActive = 1;
                dialogLine = 1;
                leadMotion[2] = 251;
            }
            drawLayers(graphics);
            if (dialogActive == 1)
            {
                // dialogue box along the bottom of the view
                if (dialogLine > 0)
                {
                    graphics.setColor(255, 255, 255);
                    // The box starts at 7/8 of the view height and is 1/8 tall, inset 10 px on
                    // each side. With viewHeight 208, integer division gives a top of 104 + 52 +
                    // 26 = 182 and a height of 52 - 26 = 26.
                    graphics.fillRect(this.viewX + 10, viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8, viewWidth - 20, viewHeight / 4 - viewHeight / 8);
                    graphics.setColor(255, 0, 0);
                    graphics.drawRect(this.viewX + 10, viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8, viewWidth - 20, viewHeight / 4 - viewHeight / 8);
                    // Font.getFont(0, 0, 8) is FACE_SYSTEM, STYLE_PLAIN, SIZE_SMALL.
                    graphics.setFont(Font.getFont(0, 0, 8));
                    graphics.setColor(0, 0, 255);
                }
                if (dialogLine == 1)
                {
                    // Anchor 17 is Graphics.TOP | Graphics.HCENTER, so each line is centred on the
                    // view and hangs down from its y. The first line starts 1 px above the box top
                    // and the second is 14 px lower.
                    graphics.drawString("Dale: Hey Marcus, Otis. ....", this.viewX + viewWidth / 2, viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1,
                            17);
                    graphics.drawString("So you called me in here?.", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14, 17);
                    leadMotion[0] = 1;
                    aideMotion[0] = 0;
                    bossMotion[0] = 0;
                    leadMotion[1] = 4;
                    aideMotion[1] = 0;
                    bossMotion[1] = 3;
                    // This guard makes restartAnimation and the slower delay apply once when the
                    // line first shows, not on every frame. It stays closed until lineStarted is
                    // set back to 0.
                    if (lineStarted == 0)
                    {
                        restartAnimation();
                        animationDelay = 4;
                        lineStarted = 1;
                    }
                }
                if (dialogLine == 2)
                {
                    graphics.drawString("Marcus: Yes. I sent for you. That", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                    graphics.drawString("means your officially allowed in", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14, 17);
                    leadMotion[0] = 0;
                    aideMotion[0] = 0;
                    bossMotion[0] = 3;
                    leadMotion[1] = 0;
                    aideMotion[1] = 0;
                    bossMotion[1] = 5;
                    if (lineStarted == 0)
                    {
                        restartAnimation();
                        animationDelay = 4;
                        lineStarted = 1;
                    }
                }
            }
            if (dialogLine == 3)
            {
                graphics.drawString("in my presence. Mr. Halvorsen. We have", this.viewX + viewWidth / 2,
                        viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                graphics.drawString("a couple of problems my man.", this.viewX + viewWidth / 2, viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14,
                        17);
                leadMotion[0] = 0;
                aideMotion[0] = 0;
                bossMotion[0] = 3;
                leadMotion[1] = 0;
                aideMotion[1] = 0;
                bossMotion[1] = 5;
                if (lineStarted == 0)
                {
                    restartAnimation();
                    animationDelay = 4;
                    lineStarted = 1;
                }
            }
            if (dialogLine == 4)
            {
                graphics.drawString("Dale: Let me guess... Mr. Penrose?", this.viewX + viewWidth / 2,
                        viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                graphics.drawString("", this.viewX + viewWidth / 2, viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14, 17);
                leadMotion[0] = 1;
                aideMotion[0] = 0;
                bossMotion[0] = 0;
                leadMotion[1] = 4;
                aideMotion[1] = 0;
                bossMotion[1] = 3;
                if (lineStarted == 0)
                {
                    restartAnimation();
                    animationDelay = 4;
                    lineStarted = 1;
                }
            }
            if (dialogLine == 5)
            {
                graphics.drawString("Marcus: Yes. Your going to go against", this.viewX + viewWidth / 2,
                        viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                graphics.drawString("the Elite. That includes me.", this.viewX + viewWidth / 2, viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14,
                        17);
                leadMotion[0] = 2;
                aideMotion[0] = 0;
                bossMotion[0] = 3;
                leadMotion[1] = 0;
                aideMotion[1] = 0;
                bossMotion[1] = 5;
                if (lineStarted == 0)
                {
                    restartAnimation();
                    animationDelay = 4;
                    lineStarted = 1;
                }
            }
            if (dialogLine == 6)
            {
                graphics.drawString("Marcus: If you lose one race", this.viewX + viewWidth / 2, viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                graphics.drawString("your automatically out of here.", this.viewX + viewWidth / 2,
                        viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14, 17);
                leadMotion[0] = 2;
                aideMotion[0] = 2;
                bossMotion[0] = 3;
                leadMotion[1] = 0;
                aideMotion[1] = 0;
                bossMotion[1] = 5;
                if (lineStarted == 0)
                {
                    restartAnimation();
                    animationDelay = 4;
                    lineStarted = 1;
                }
            }
            if (dialogLine == 7)
            {
                graphics.drawString("And if you win em all... Which", this.viewX + viewWidth / 2, viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                graphics.drawString("I definately doubt....... We'll", this.viewX + viewWidth / 2,
                        viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14, 17);
                leadMotion[0] = 2;
                aideMotion[0] = 2;
                bossMotion[0] = 3;
                leadMotion[1] = 0;
                aideMotion[1] = 0;
                bossMotion[1] = 5;
                if (lineStarted == 0)
                {
                    restartAnimation();
                    animationDelay = 4;
                    lineStarted = 1;
                }
            }
            if (dialogLine == 8)
            {
                graphics.drawString("figure out something.", this.viewX + viewWidth / 2, viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                graphics.drawString("", this.viewX + viewWidth / 2, viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14, 17);
                leadMotion[0] = 2;
                aideMotion[0] = 2;
                bossMotion[0] = 3;
                leadMotion[1] = 0;
                aideMotion[1] = 0;
                bossMotion[1] = 5;
                if (lineStarted == 0)
                {
                    restartAnimation();
                    animationDelay = 4;
                    lineStarted = 1;
                }
            }
            if (dialogLine == 9)
            {
                // Ending this chapter leaves chapter 4 scene 1 selected, but with sceneInit 1. If
                // this branch is entered again, it rebuilds the scene from its setup.
                sceneInit = 1;
                scene = 1;
                stageStep = 0;
                gameState = 0;
                stageTimer = 0;
                stagePhase = 0;
                stageNumber = 4;
                chapter = 4;
                dialogLine = 0;
                sceneDone = true;
                manager.remove(backdrop);
                return;
            }
        }
        else if (chapter == 5 && scene == 1)
        {
            graphics.setColor(0, 0, 0);
            graphics.fillRect(0, 0, w, h);
            if (sceneInit == 1)
            {
                prepareScene();
                sceneY = 184;
                sceneX = 78 - (240 - viewWidth);
                try
                {
                    backdrop = createTiledLayer(Image.createImage("/MVSR/layers/brand_5.jpg"), 512, 256, 1, 1, 2, 2, 1);
                    loadSceneSprites();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                manager.append(leadHead);
                manager.append(bossHead);
                manager.append(guestHead);
                manager.append(leadBody);
                manager.append(bossBody);
                manager.append(guestBody);
                manager.append(backdrop);
                manager.remove(playerSprite);
                manager.remove(rivalSprite);
                sceneInit = 0;
                leadMotion[1] = 1;
                guestMotion[1] = 0;
                bossMotion[1] = 0;
                leadBody.setFrame(0);
                aideBody.setFrame(0);
                partnerBody.setFrame(0);
                bossBody.setFrame(0);
                guestBody.setFrame(0);
                // Every character is made visible here. Sprites hidden by an earlier scene setup
                // cannot stay hidden into this one.
                leadBody.setVisible(true);
                leadHead.setVisible(true);
                guestBody.setVisible(true);
                bossHead.setVisible(true);
                bossBody.setVisible(true);
                partnerHead.setVisible(true);
                partnerBody.setVisible(true);
                aideHead.setVisible(true);
                aideBody.setVisible(true);
                guestHead.setVisible(true);
                leadHead.setFrame(0);
                aideHead.setFrame(0);
                partnerHead.setFrame(0);
                bossHead.setFrame(0);
                guestHead.setFrame(0);
                leadMotion[0] = 0;
                guestMotion[0] = 2;
                guestMotion[1] = 0;
                bossMotion[0] = 2;
                aideMotion[0] = 2;
                aideMotion[1] = 0;
                animationTick = 0;
                animationDelay = 0;
                restartAnimation();
            }
            // These x offsets restart from 0 on every call before updateActors. Whatever offset it
            // applies lasts one frame and never accumulates.
            guestMotion[2] = 0;
            bossMotion[2] = 0;
            aideMotion[2] = 0;
            partnerMotion[2] = 0;
            updateActors();
            partnerBody.setPosition(290 + partnerMotion[2], 184 + partnerMotion[3]);
            partnerHead.setPosition(290 + partnerMotion[2] + 9, 164 + partnerMotion[3]);
            leadHead.setPosition(0 + leadMotion[2] + 9, 144 + leadMotion[3]);
            leadBody.setPosition(0 + leadMotion[2], 164 + leadMotion[3]);
            bossHead.setPosition(400 + bossMotion[2] + 18 + 4, 144 + bossMotion[3]);
            bossBody.setPosition(400 + bossMotion[2], 164 + bossMotion[3]);
            guestHead.setPosition(380 + guestMotion[2] + 22, 124 + guestMotion[3]);
            guestBody.setPosition(380 + guestMotion[2], 144 + guestMotion[3]);
            aideHead.setPosition(390 + guestMotion[2] + 22, 180 + guestMotion[3]);
            aideBody.setPosition(390 + guestMotion[2], 200 + guestMotion[3]);
            bossBody.setTransform(2);
            bossHead.setTransform(2);
            aideBody.setTransform(2);
            aideHead.setTransform(2);
            guestBody.setTransform(2);
            guestHead.setTransform(2);
            // Transform 0 is Sprite.TRANS_NONE, which clears any mirroring the partner sprites
            // carry from an earlier scene.
            partnerBody.setTransform(0);
            partnerHead.setTransform(0);
            backdrop.setPosition(-512, -256);
            animationTick++;
            if (animationTick > 3 + animationDelay)
            {
                animationTick = 0;
                leadBody.nextFrame();
                bossBody.nextFrame();
                aideBody.nextFrame();
                partnerBody.nextFrame();
                guestBody.nextFrame();
                leadHead.nextFrame();
                bossHead.nextFrame();
                aideHead.nextFrame();
                partnerHead.nextFrame();
                guestHead.nextFrame();
            }
            if (leadMotion[2] < 270)
            {
                sceneX = leadMotion[2] + 78 - (240 - viewWidth) / 2;
            }
            if (leadMotion[2] == 270)
            {
                leadMotion[1] = 0;
                dialogActive = 1;
                dialogLine = 1;
                leadMotion[2] = 271;
            }
            drawLayers(graphics);
            if (dialogActive == 1)
            {
                // dialogue box along the bottom of the view
                if (dialogLine > 0)
                {
                    graphics.setColor(255, 255, 255);
                    graphics.fillRect(this.viewX + 10, viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8, viewWidth - 20, viewHeight / 4 - viewHeight / 8);
                    graphics.setColor(255, 0, 0);
                    graphics.drawRect(this.viewX + 10, viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8, viewWidth - 20, viewHeight / 4 - viewHeight / 8);
                    graphics.setFont(Font.getFont(0, 0, 8));
                    graphics.setColor(0, 0, 255);
                }
                if (dialogLine == 1)
                {
                    graphics.drawString("Dale: Hahaha! So that was supposed", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                    graphics.drawString("to be hard? Yes Im cocky now baby!", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14, 17);
                    leadMotion[0] = 1;
                    leadMotion[1] = 4;
                    bossMotion[0] = 2;
                    aideMotion[0] = 2;
                    guestMotion[0] = 2;
                    partnerMotion[0] = 0;
                    if (lineStarted == 0)
                    {
                        restartAnimation();
                        animationDelay = 4;
                        lineStarted = 1;
                    }
                }
                if (dialogLine == 2)
                {
                    graphics.drawString("Marcus: So you think your just that", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                    graphics.drawString("good huh?", this.viewX + viewWidth / 2, viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14, 17);
                    leadMotion[0] = 0;
                    aideMotion[0] = 0;
                    bossMotion[0] = 3;
                    leadMotion[1] = 0;
                    bossMotion[1] = 4;
                    if (lineStarted == 0)
                    {
                        restartAnimation();
                        animationDelay = 4;
                        lineStarted = 1;
                    }
                }
                if (dialogLine == 3)
                {
                    graphics.drawString("Dale: Yea, I'm that damn good!", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                    graphics.drawString("", this.viewX + viewWidth / 2, viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14, 17);
                    leadMotion[0] = 1;
                    leadMotion[1] = 4;
                    bossMotion[1] = 0;
                    bossMotion[0] = 2;
                    aideMotion[0] = 2;
                    guestMotion[0] = 2;
                    partnerMotion[0] = 0;
                    if (lineStarted == 0)
                    {
                        restartAnimation();
                        animationDelay = 4;
                        lineStarted = 1;
                    }
                }
                if (dialogLine == 4)
                {
                    graphics.drawString("Marcus: So. Mr. Superstar. What", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                    graphics.drawString("do you think your reward should be?", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14, 17);
                    leadMotion[0] = 0;
                    aideMotion[0] = 2;
                    bossMotion[0] = 3;
                    leadMotion[1] = 0;
                    bossMotion[1] = 4;
                    if (lineStarted == 0)
                    {
                        restartAnimation();
                        animationDelay = 4;
                        lineStarted = 1;
                    }
                }
                if (dialogLine == 5)
                {
                    graphics.drawString("Dale: Seeing that I just beat you,", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                    graphics.drawString("I should just take over the company.", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14, 17);
                    leadMotion[0] = 1;
                    leadMotion[1] = 4;
                    bossMotion[0] = 2;
                    bossMotion[1] = 0;
                    aideMotion[0] = 2;
                    guestMotion[0] = 2;
                    partnerMotion[0] = 0;
                    if (lineStarted == 0)
                    {
                        restartAnimation();
                        animationDelay = 4;
                        lineStarted = 1;
                    }
                }
                if (dialogLine == 6)
                {
                    graphics.drawString("Marcus: Hmph. Yea, I figured you'd", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                    graphics.drawString("say that. See... I was thinking...", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14, 17);
                    leadMotion[0] = 0;
                    aideMotion[0] = 2;
                    bossMotion[0] = 3;
                    leadMotion[1] = 0;
                    bossMotion[1] = 4;
                    if (lineStarted == 0)
                    {
                        restartAnimation();
                        animationDelay = 4;
                        lineStarted = 1;
                    }
                }
                if (dialogLine == 7)
                {
                    graphics.drawString("We'd just beat you senseless", this.viewX + viewWidth / 2, viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1,
                            17);
                    graphics.drawString("And maybe once you came out of", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14, 17);
                    leadMotion[0] = 0;
                    aideMotion[0] = 2;
                    bossMotion[0] = 3;
                    leadMotion[1] = 0;
                    bossMotion[1] = 4;
                    if (lineStarted == 0)
                    {
                        restartAnimation();
                        animationDelay = 4;
                        lineStarted = 1;
                    }
                }
                if (dialogLine == 8)
                {
                    graphics.drawString("that coma, 30 years later. You'll ", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                    graphics.drawString("finally say you QUIT!!", this.viewX + viewWidth / 2, viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14,
                            17);
                    leadMotion[0] = 2;
                    aideMotion[0] = 2;
                    bossMotion[0] = 3;
                    leadMotion[1] = 0;
                    bossMotion[1] = 4;
                    if (lineStarted == 0)
                    {
                        restartAnimation();
                        animationDelay = 4;
                        lineStarted = 1;
                    }
                }
                if (dialogLine == 9)
                {
                    graphics.drawString("Ellison: That would be called dumb.", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                    graphics.drawString("Marcus. See, Ive been thinking...", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14, 17);
                    leadMotion[0] = 0;
                    aideMotion[0] = 2;
                    bossMotion[0] = 2;
                    leadMotion[1] = 0;
                    partnerMotion[1] = 4;
                    partnerMotion[0] = 1;
                    bossMotion[1] = 0;
                    if (lineStarted == 0)
                    {
                        restartAnimation();
                        animationDelay = 4;
                        lineStarted = 1;
                    }
                }
                if (dialogLine == 10)
                {
                    graphics.drawString("We cant be throwing away all of", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                    graphics.drawString("our best racers. Ive been saying", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14, 17);
                    leadMotion[0] = 0;
                    aideMotion[0] = 2;
                    bossMotion[0] = 2;
                    leadMotion[1] = 0;
                    partnerMotion[1] = 4;
                    partnerMotion[0] = 1;
                    bossMotion[1] = 0;
                    if (lineStarted == 0)
                    {
                        restartAnimation();
                        animationDelay = 4;
                        lineStarted = 1;
                    }
                }
                if (dialogLine == 11)
                {
                    graphics.drawString("that for years now. But time is up", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                    graphics.drawString("Imma go with Halvorsen on this one.", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14, 17);
                    leadMotion[0] = 0;
                    aideMotion[0] = 2;
                    bossMotion[0] = 2;
                    leadMotion[1] = 0;
                    partnerMotion[1] = 4;
                    partnerMotion[0] = 1;
                    bossMotion[1] = 0;
                    if (lineStarted == 0)
                    {
                        restartAnimation();
                        animationDelay = 4;
                        lineStarted = 1;
                    }
                }
                if (dialogLine == 12)
                {
                    graphics.drawString("Never fear another persons gift,", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                    graphics.drawString("embrace it to enhance your own.", this.viewX + viewWidth / 2,
                            viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14, 17);
                    leadMotion[0] = 0;
                    aideMotion[0] = 2;
                    bossMotion[0] = 2;
                    leadMotion[1] = 0;
                    partnerMotion[1] = 4;
                    partnerMotion[0] = 1;
                    bossMotion[1] = 0;
                    if (lineStarted == 0)
                    {
                        restartAnimation();
                        animationDelay = 4;
                        lineStarted = 1;
                    }
                }
                if (dialogLine == 13)
                {
                    graphics.drawString("See you around cuz.", this.viewX + viewWidth / 2, viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1, 17);
                    graphics.drawString("", this.viewX + viewWidth / 2, viewY + viewHeight / 2 + viewHeight / 4 + viewHeight / 8 - 1 + 14, 17);
                    leadMotion[0] = 0;
                    aideMotion[0] = 2;
                    bossMotion[0] = 2;
                    leadMotion[1] = 0;
                    partnerMotion[1] = 4;
                    partnerMotion[0] = 1;
                    bossMotion[1] = 0;
                    if (lineStarted == 0)
                    {
                        restartAnimation();
                        animationDelay = 4;
                        lineStarted = 1;
                    }
                }
                if (dialogLine == 14)
                {
                    // last line: end the story and clear all character motion
                    try
                    {
                        // Final line. Scene 0 matches none of the branches here, so later calls
                        // draw nothing until chapter or scene change. storyComplete records the
                        // end.
                        scene = 0;
                        stageStep = 0;
                        stageNumber = 0;
                        stageTimer = 0;
                        stagePhase = 0;
                        storyComplete = true;
                        sceneInit = 1;
                        dialogLine = 0;
                        dialogActive = 0;
                        manager.remove(backdrop);
                        // The sleep sits between the story reset and the motion clear. If it is
                        // interrupted, the story is still marked complete and the backdrop
                        // removed, but the five motion arrays keep their values.
                        Thread.sleep(fps);
                        // Each motion array has exactly four entries: pose, motion, x offset, y
                        // offset. Zeroing all of them means the next story start begins from the
                        // base positions.
                        for (int i = 0; i < 4; i++)
                        {
                            bossMotion[i] = 0;
                            leadMotion[i] = 0;
                            aideMotion[i] = 0;
                            guestMotion[i] = 0;
                            partnerMotion[i] = 0;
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
}
