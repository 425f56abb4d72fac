package unnamed;

import java.util.Random;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * Canvas for the menu screens and the race, drawn through a shared LayerManager.
 */
public final class CarSelectCanvas extends GameCanvas implements Runnable{

    //Animation
    private int frameDelay = 13;

    //Screen Dimensions
    private int screenWidth;
    private int screenHeight;

    //Animation
    private int screenState = 0;
    private int animTick = 0;
    private int animFrameA;

    //Offsets
    private int offsetX;
    private int offsetY;

    //Managers
    private LayerManager layerManager;

    //Menu
    private int frame = 0;
    private int countdown = 0;
    private int screenHeight2 = 0;
    private int panelWidth = 0;
    private int viewMode = 1;
    private int difficulty2 = 0;
    private Image followImage;
    private int animTick2 = 6;
    private int animLimit = 6;
    private int carIndex = 0;
    private int rowCount = 21;
    private int carFrame = 0;
    private boolean inSubmenu = false;
    private int needsSetup = 1;
    private int arrowShift = 0;

    private Sprite billboardSprite;
    private Sprite ghostSprite;
    private Sprite carSprite;
    private Sprite rivalBody;
    private int carX;
    private int cameraX;
    private int carY;
    private int cameraY;
    private int viewX;
    private int p1DistanceToFinish = 15000;
    private int bestTime = 15000;

    public Random random = new Random();

    //Player 1
    private int p1Frame = 0;
    private int p1WheelsFrame = 1;

    private Sprite playerSprite;
    private Sprite currentLeftWheelSprite;
    private Sprite currentRightWheelSprite;

    private Image playerWheelImage;

    private int p1Wheel1X = 0;
    private int p1Wheel2X = 0;
    private int p1Wheel1Y = 0;
    private int p1Wheel2Y = 0;

    //Player 2
    private int p2Frame = 0;
    private int p2WheelsFrame = 1;

    private Sprite rivalLeftWheelSprite;
    private Sprite rivalRightWheelSprite;

    private Image rivalWheelImage;

    private int p2Wheel1X = 0;
    private int p2Wheel2X = 0;
    private int p2Wheel1Y = 0;
    private int p2Wheel2Y = 0;

    private Sprite arrowSprite2;

    private TiledLayer dialogLayer;  //Ground

    private Sprite[] blueFlameSprites = new Sprite[4];
    private Sprite[] p2Wheels = new Sprite[4];
    private Sprite[] flameSprites = new Sprite[4];
    private Sprite[] debrisSprites = new Sprite[4];
    private Sprite[] sparkSprites2 = new Sprite[4];
    private Sprite[] smokeSprites = new Sprite[4];
    private Sprite[] blueSprites = new Sprite[4];
    private Sprite[] barrierSprites = new Sprite[4];

    //Race Stuff
    private int betB = 3;
    private int credits = 1000;
    private int attempts = 0;
    private int losses = 0;
    private int cooldownMultiplier = 1;
    private int carWheelSet = 0;
    private int opponentCarSet = 0;
    private int hits = 0;

    private int introFlag = 0;
    private int engineInfoIndex = 0;
    private int bestLap = 0;
    private int bonusMoney = 0;

    /**
     * Clears the screen, then draws the menu background and the screen chosen by screenState.
     * State 0 is the main menu, 5 stats, 6 the shop, 4, 8 and 9 car selection, 11 loading and 13
     * purchase. Finally the layers are painted.
     */
    private void drawMenu(Graphics g){
        g.setColor(0x000000);
        g.fillRect(0, 0, screenWidth, screenHeight);

        animTick2++;

        //Reset
        viewX = 0;
        arrowShift = 0;

        //Remove Sprites
        layerManager.remove(playerSprite);
        layerManager.remove(arrowSprite2);

        //Main Menu Background
        g.drawImage(followImage,offsetX+64,offsetY+16, Graphics.HCENTER | Graphics.VCENTER);

        // At level 1, the car frame, wheel set and body frame are forced back to fixed values on
        // every menu frame, overriding any selection.
        if(cooldownMultiplier == 1){
            carFrame = 5;
            carWheelSet = 3;
            p1Frame = 2;
        }
        //Menu
        if (screenState == 0) {

            drawCityOutline(g); //Skyline

            //Arrows
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(0xffff00);
            g.drawString(">>>",panelWidth/2+offsetX-15-53-arrowShift,40+offsetY+countdown,Graphics.TOP | Graphics.HCENTER);
            g.drawString("<<<",panelWidth/2+offsetX-15+80-arrowShift,40+offsetY+countdown,Graphics.TOP | Graphics.HCENTER);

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
            g.drawString(">>>",panelWidth/2+offsetX-15-53-arrowShift,40+offsetY+countdown,Graphics.TOP | Graphics.HCENTER);
            g.drawString("<<<",panelWidth/2+offsetX-15+90-arrowShift,40+offsetY+countdown,Graphics.TOP | Graphics.HCENTER);

            //Text
            g.setColor(0xffffff);
            g.drawString("Exit",panelWidth/2+offsetX,screenHeight2-10,Graphics.TOP | Graphics.HCENTER);
            g.drawString("Wins: "+attempts,panelWidth/2+offsetX, 40+offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Losses: "+losses,panelWidth/2+offsetX, 60+offsetY, Graphics.TOP | Graphics.HCENTER);
            // Integer division rounds the ratio down to a multiple of 10. For example, 3 wins and
            // 1 loss give 300/20 = 15, times 10 = 150%. With 0 losses the divisor is 10, so a zero
            // loss count cannot divide by zero.
            g.drawString("Win/Lose: "+((attempts*100/ (10*(1+losses)))*10)+"%",panelWidth/2+offsetX, 80+offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Money: "+credits,panelWidth/2+offsetX, 100+offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Races: "+hits+"/7",panelWidth/2+offsetX, 120+offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Level: "+cooldownMultiplier,panelWidth/2+offsetX, 140+offsetY, Graphics.TOP | Graphics.HCENTER);

        }else if (screenState == 6) {

            drawCityOutline(g); //Skyline

            //Arrows
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.setColor(0xffff00);
            g.drawString(">>>",panelWidth/12+offsetX,40+offsetY+countdown-2,Graphics.TOP | Graphics.LEFT);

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
            g.fillRect(0, 0, panelWidth, screenHeight2);

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(0xffffff);
            g.drawString("LOADING... PLEASE WAIT...", panelWidth/2+offsetX,screenHeight2/2+offsetY, Graphics.TOP | Graphics.HCENTER);
            g.setColor(0xff0000);
            g.drawString("LOADING... PLEASE WAIT...", panelWidth/2+offsetX,0+offsetY, Graphics.TOP | Graphics.HCENTER);
            g.setColor(0x0000ff);
            g.drawString("LOADING... PLEASE WAIT...", panelWidth/2+offsetX,screenHeight2+offsetY-20, Graphics.TOP | Graphics.HCENTER);

            // Leaving the loading screen with needsSetup at 1 makes the next drawRace rebuild the
            // race from scratch.
            needsSetup = 1;
            inSubmenu = true;
        } else if (screenState == 13) {
            g.setColor(0x000014);
            g.fillRect(0, 0, panelWidth, screenHeight2);

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.setColor(0xffffff);

            drawCityOutline(g); //Skyline

            // The balance shown includes bonusMoney on top of credits.
            g.drawString("Your Money: $"+(credits+bonusMoney),0+panelWidth/2+offsetX,0+offsetY, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Car Cost: $"+bestLap,0+panelWidth/2+offsetX,15+offsetY, Graphics.TOP | Graphics.HCENTER);

            if (introFlag == 1){
                g.setColor(0xffffff);
                drawEngineDetails(g);
            }else if (introFlag == 2){
                g.setColor(0xffffff);
                drawCarPanel(g);
            }else if (introFlag == 3){
                g.setColor(0xffffff);
                drawWheelPanel(g);
                billboardSprite = null;
            }else if (introFlag == 4){
                //Menu Options
                //Arrows
                g.setColor(0xffff00);
                g.drawString(">>>",panelWidth/2+offsetX-15-53-arrowShift,40+offsetY+countdown,Graphics.TOP | Graphics.HCENTER);
                g.drawString("<<<",panelWidth/2+offsetX-15+90-arrowShift,40+offsetY+countdown,Graphics.TOP | Graphics.HCENTER);

                // With the default rowCount of 21, this shows car 22.
                carIndex = rowCount+1;

                g.setColor(0xffffff);
                drawCarSelection(g);

                g.setColor(0x4040ff);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                if(engineInfoIndex == 1){
                    g.drawString("Purchase", panelWidth/2+offsetX,40+offsetY+countdown,Graphics.TOP | Graphics.HCENTER);
                }
                if(engineInfoIndex == 2){
                    g.drawString("Restart", panelWidth/2+offsetX,40+offsetY+countdown,Graphics.TOP | Graphics.HCENTER);
                }
                if(engineInfoIndex == 3){
                    g.drawString("Exit", panelWidth/2+offsetX,40+offsetY+countdown,Graphics.TOP | Graphics.HCENTER);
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
                viewX = carX;
                cameraX = 0;
                cameraY = 32;

                //Reset Player 1 Distance
                if(difficulty2 == 1) {
                    p1DistanceToFinish = 18500;
                    bestTime = 18500;
                }
                if(difficulty2 == 0) {
                    p1DistanceToFinish = 15000;
                    bestTime = 15000;
                }

                frameDelay = 20;

                // nextInt(5) yields 0 to 4. Both 0 and 1 fall through to world_5, so that
                // background is chosen twice as often as each of the others. animTick2 is shared
                // with drawMenu, which increments it every menu frame.
                animTick2 = random.nextInt(5);

                //Random Background
                if(animTick2 == 4){
                    dialogLayer = createTileLayer(Image.createImage("/MVSR/layers/world_2.jpg"),512,256,1,1,40,2,1);
                }else if(animTick2 == 3){
                    dialogLayer = createTileLayer(Image.createImage("/MVSR/layers/world_1.jpg"),512,256,1,1,40,2,1);
                }else if(animTick2 == 2){
                    dialogLayer = createTileLayer(Image.createImage("/MVSR/layers/world_3.jpg"),512,256,1,1,40,2,1);
                }else{
                    dialogLayer = createTileLayer(Image.createImage("/MVSR/layers/world_5.jpg"),512,256,1,1,40,2,1);
                }

                //Wheel Set: Player 1
                if(cooldownMultiplier == 2){
                    carWheelSet = betB;
                }


                // Values 1 to 7 each map to one wheel image. Any other value leaves
                // playerWheelImage as it was from an earlier race.
                if(carWheelSet==1){
                    playerWheelImage = Image.createImage("/MVSR/wheels/wset_5.png");
                }else if(carWheelSet==2){
                    playerWheelImage = Image.createImage("/MVSR/wheels/wset_2.png");
                }else if(carWheelSet==3){
                    playerWheelImage = Image.createImage("/MVSR/wheels/wset_1.png");
                }else if(carWheelSet==4){
                    playerWheelImage = Image.createImage("/MVSR/wheels/wset_6.png");
                }else if(carWheelSet==5){
                    playerWheelImage = Image.createImage("/MVSR/wheels/wset_4.png");
                }else if(carWheelSet==6){
                    playerWheelImage = Image.createImage("/MVSR/wheels/wset_7.png");
                }else if(carWheelSet==7){
                    playerWheelImage = Image.createImage("/MVSR/wheels/wset_3.png");
                }

                //Wheel Set: Player 2
                if(opponentCarSet==1){
                    rivalWheelImage = Image.createImage("/MVSR/wheels/wset_5.png");
                }else if(opponentCarSet==2){
                    rivalWheelImage = Image.createImage("/MVSR/wheels/wset_2.png");
                }else if(opponentCarSet==3){
                    rivalWheelImage = Image.createImage("/MVSR/wheels/wset_1.png");
                }else if(opponentCarSet==4){
                    rivalWheelImage = Image.createImage("/MVSR/wheels/wset_6.png");
                }else if(opponentCarSet==5){
                    rivalWheelImage = Image.createImage("/MVSR/wheels/wset_4.png");
                }else if(opponentCarSet==6){
                    rivalWheelImage = Image.createImage("/MVSR/wheels/wset_7.png");
                }else if(opponentCarSet==7){
                    rivalWheelImage = Image.createImage("/MVSR/wheels/wset_3.png");
                }

                //Player 1: Initialize Sprite
                ghostSprite = billboardSprite;
                // Each wheel frame is 14x13 px, so the wheel images must have dimensions that are
                // whole multiples of 14 and 13.
                currentLeftWheelSprite = new Sprite(playerWheelImage,14,13);
                currentRightWheelSprite = new Sprite(playerWheelImage,14,13);

                //Player 2: Initialize Sprite
                rivalBody = carSprite;

                rivalLeftWheelSprite = new Sprite(rivalWheelImage,14,13);
                rivalRightWheelSprite = new Sprite(rivalWheelImage,14,13);

                //Add Sprites
                layerManager.append(dialogLayer);

                // LayerManager paints lower indices in front. Layers appended here cover the cars.
                // Of the cars, the rival's wheels and body are appended before the player's, so
                // the rival is drawn over the player.
                for(int i=0; i<4;i++){
                    layerManager.append(barrierSprites[i]);
                    layerManager.append(blueSprites[i]);

                    layerManager.append(p2Wheels[i]);

                    layerManager.append(blueFlameSprites[i]);
                    layerManager.append(flameSprites[i]);
                    layerManager.append(sparkSprites2[i]);

                    layerManager.append(smokeSprites[i]);
                    layerManager.append(debrisSprites[i]);
                }

                layerManager.append(rivalLeftWheelSprite);
                layerManager.append(rivalRightWheelSprite);

                layerManager.append(carSprite);
                layerManager.append(currentLeftWheelSprite);
                layerManager.append(currentRightWheelSprite);
                layerManager.append(billboardSprite);

                // Appending dialogLayer a second time moves it to the end of the LayerManager,
                // which is the back of the paint order, so the ground is drawn behind every
                // sprite. Without this second append it would stay at index 0 and cover the cars.
                layerManager.append(dialogLayer);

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
        if(p1Frame == 1){
            ghostSprite.setPosition(carX-1,carY-4);
        }else if(p1Frame == 2){
            ghostSprite.setPosition(carX-1,carY+2);
        }else if(p1Frame == 3){
            ghostSprite.setPosition(carX-1,carY-1);
        }else if(p1Frame == 4){
            ghostSprite.setPosition(carX-1,carY+2);
        }else if(p1Frame == 5){
            ghostSprite.setPosition(carX-1,carY+2);
        }else if(p1Frame == 6){
            ghostSprite.setPosition(carX-1,carY-3);
        }else if(p1Frame == 7){
            ghostSprite.setPosition(carX-1,carY);
        }else if(p1Frame == 8){
            ghostSprite.setPosition(carX-1,carY-1);
        }else if(p1Frame == 9){
            ghostSprite.setPosition(carX-1,carY-5);
        }else if(p1Frame == 10){
            ghostSprite.setPosition(carX-1,carY);
        }else if(p1Frame == 11){
            ghostSprite.setPosition(carX-1,carY-2);
        }else if(p1Frame == 12){
            ghostSprite.setPosition(carX-1,carY-4);
        }
        // The wheels sit 16 px and 69 px right of the car's x and 13 px below its y. The per-wheel
        // offsets add the bounce.
        currentLeftWheelSprite.setPosition(carX+16+p1Wheel1X,carY+13+p1Wheel1Y);
        currentRightWheelSprite.setPosition(carX+69+p1Wheel2X,carY+13+p1Wheel2Y);

        currentLeftWheelSprite.setFrame(p1WheelsFrame);
        currentRightWheelSprite.setFrame(p1WheelsFrame);

        //Pixel Offsets
        if(p2Frame == 1){
            rivalBody.setPosition(cameraX-1,cameraY-4);
        }else if(p2Frame == 2){
            rivalBody.setPosition(cameraX-1,cameraY+2);
        }else if(p2Frame == 3){
            rivalBody.setPosition(cameraX-1,cameraY-1);
        }else if(p2Frame == 4){
            rivalBody.setPosition(cameraX-1,cameraY+2);
        }else if(p2Frame == 5){
            rivalBody.setPosition(cameraX-1,cameraY+2);
        }else if(p2Frame == 6){
            rivalBody.setPosition(cameraX-1,cameraY-3);
        }else if(p2Frame == 7){
            rivalBody.setPosition(cameraX-1,cameraY);
        }else if(p2Frame == 8){
            rivalBody.setPosition(cameraX-1,cameraY-1);
        }else if(p2Frame == 9){
            rivalBody.setPosition(cameraX-1,cameraY-5);
        }else if(p2Frame == 10){
            rivalBody.setPosition(cameraX-1,cameraY);
        }else if(p2Frame == 11){
            rivalBody.setPosition(cameraX-1,cameraY-2);
        }else if(p2Frame == 12){
            rivalBody.setPosition(cameraX-1,cameraY-4);
        }
        rivalLeftWheelSprite.setPosition(cameraX+16+p2Wheel1X,cameraY+13+p2Wheel1Y);
        rivalRightWheelSprite.setPosition(cameraX+69+p2Wheel2X,cameraY+13+p2Wheel2Y);

        rivalLeftWheelSprite.setFrame(p2WheelsFrame);
        rivalRightWheelSprite.setFrame(p2WheelsFrame);

        //Set ground position
        dialogLayer.setPosition(-640, -448);

        //Camera
        if (viewMode == 1) {
            // For example, with screenHeight2 = 160 and carY = 16, y = 16 - 160 + 20 + 53 - 26 =
            // -97. With panelWidth = 176 and viewX = 0, x = -88 + 48 = -40.
            layerManager.setViewWindow(viewX - panelWidth/2 + 48, carY - screenHeight2 + screenHeight2/8 + screenHeight2/3 - screenHeight2/6, panelWidth, screenHeight2);
        } else {
            // The window starts 45 px further right and down and is 45 px smaller on each axis.
            // The right and bottom edges stay where the first mode puts them, and only the
            // top-left 45 px are cropped.
            layerManager.setViewWindow(viewX - panelWidth/2 + 48 + 45, carY - screenHeight2 + screenHeight2/8 + screenHeight2/3 - screenHeight2/6 + 45, panelWidth-45, screenHeight2-45);
        }

        //Draw Everything
        layerManager.paint(g, offsetX, offsetY);

        // This is drawn after the layers so it appears on top of the race scene.
        paintRace(g);
    }
}
