package unnamed;

import java.io.IOException;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Car selection screen. Each call to drawCarSelection paints one entry chosen by carIndex: a name
 * row, a car body with two wheel sprites on top, and that car's stats. Indexes 0 to 20 are cars,
 * rowCount is the Back entry and rowCount + 1 has its own painter.
 */
public final class CarSelectCanvas extends GameCanvas implements Runnable {
   private int screenWidth;
   private int screenHeight;
   /**
    * Only the values 4 and 8 are tested here. Either one selects the player-side drawing in
    * drawCarSelection, and every other value selects the opponent side. Each side writes its own
    * set of fields.
    */
   private int screenState = 0;
   private int animTick = 0;
   private int animFrameB;
   /**
    * offsetX and offsetY are added to every x and y on this panel, so the name, body and wheels
    * always shift together.
    */
   private int offsetX;
   private int offsetY;
   /**
    * Vertical reference for the panel. Car bodies are centred 40 px above it and the name row's
    * top edge sits 25 px above it.
    */
   private int screenHeight2 = 0;
   /**
    * The horizontal centre is panelWidth / 2 with integer division. For example, 176 gives 88 and
    * 175 gives 87.
    */
   private int panelWidth = 0;
   private int arrowSpread = 0;
   /**
    * Starts null. It is assigned only inside a setup block or by the Back entry, and it keeps its
    * value across draws until one of those runs again.
    */
   private String creditText;
   /**
    * 0 to 20 are car entries, rowCount is Back and rowCount + 1 is the past-last entry. Any other
    * value paints nothing.
    */
   private int carIndex = 0;
   /**
    * Must stay above 20. The car checks run first in drawCarSelection, so a value of 20 or less
    * would send that index to a car branch and never show Back there.
    */
   private int rowCount = 21;
   private int carFrame = 0;
   /**
    * Only the value 1 is tested. It means "load this entry's images and set creditText on the next
    * draw". drawCarSelection resets it to 0 only after every load in the block succeeded.
    */
   private int needsSetup = 1;
   private Sprite breGrayCarSpriteA;
   private Sprite oranCarSpriteAlt;
   private Sprite breGrayCarSpriteB;
   private Sprite enemySprite;
   private Sprite barrierSprite;
   private Sprite boltSprite;
   private Sprite bossSprite;
   private Sprite guardSprite;
   private Sprite brnBlueCarSprite;
   private Sprite bodySprite;
   private Sprite exotosSprite;
   private Sprite armSprite;
   private Sprite rnvCarSprite;
   private Sprite finishSprite;
   private Sprite breraSprite;
   private Sprite coinSprite;
   private Sprite keySprite;
   private Sprite chestSprite;
   private Sprite blackbSprite;
   private Sprite leverSprite;
   private Sprite cadCarSprite;
   private Sprite cadCarSpriteAlt;
   private Sprite brevSprite;
   private Sprite rightFootSprite;
   /**
    * frontWheelSet and frontWheelState are written only on the player side (screenState 4 or 8),
    * next to carFrame.
    */
   private int frontWheelSet = 0;
   private int frontWheelState = 0;
   /**
    * rearWheelSet, bonusTimer and opponentCar are written only on the opponent side. The player
    * side leaves them holding whatever the last opponent-side draw stored.
    */
   private int rearWheelSet = 0;
   private int bonusTimer = 0;
   private int opponentCar = 0;
   private Image oranCarImage;
   private Image grayCarImage;
   private Image candCarImage;
   private Image arrowImage3;
   private Image blueBrnCarImage;
   private Image blueRebCarImage;
   private Image batImage;
   private Image blueRegCarImage;
   private Image marCarImage;
   private Image blueTheCarImage;
   private Image bushImage;
   private Image greenTrueCarImage;
   private Image freensuWheelImage;
   private Image sandImage;
   private Image cloudImage;
   private Image iceImage;
   private Image blacksmithWheelImage;
   private Image flagImage;
   private Image blackHseWheelImage;
   private Sprite fireballSprite;
   private Sprite frontWheelSprite;
   private Sprite poisonSprite;
   private Sprite boostSprite;
   private Sprite bombSprite;
   private Sprite cactusSprite;
   private Sprite fuelSprite;
   private Sprite frontWheelSpriteOne;
   private Sprite crystalSprite;
   private Sprite bridgeSprite;
   private Sprite poleSprite;
   private Sprite frontWheelSpriteFour;
   private Sprite amuletSprite;
   private Sprite bannerSprite;
   /**
    * Used directly as the frame index for entries 0, 1 and 2 on both sides. It must name a frame
    * that exists in those strips, because Sprite.setFrame throws IndexOutOfBoundsException
    * otherwise.
    */
   private int comboStep = 0;
   /**
    * Set to the body sprite the player side just painted. This is a reference to that shared
    * Sprite, so a later setFrame or setPosition on either name changes both.
    */
   private Sprite billboardSprite;
   /**
    * The opponent-side counterpart of billboardSprite, with the same aliasing.
    */
   private Sprite carSprite;
   /**
    * The four alt fields are the player-side wheel offsets. frontWheelDx, frontWheelDy, offsetBY
    * and offsetDY are the opponent-side ones. In every entry both sides get the same numbers, but
    * they are kept in separate fields.
    */
   private int altFrontWheelDx = 0;
   private int altRearWheelDx = 0;
   private int altFrontWheelDy = 0;
   private int altRearWheelDy = 0;
   /**
    * frontWheelDx and frontWheelDy move the wheel placed 31 px left of centre. offsetBY and
    * offsetDY move the one placed 23 px right of centre: offsetBY is added to x and offsetDY to y.
    */
   private int frontWheelDx = 0;
   private int offsetBY = 0;
   private int frontWheelDy = 0;
   private int offsetDY = 0;
   /**
    * While true, entries 5 to 20 show paintLockOverlay instead of the car. Entries 0 to 4, Back
    * and the past-last entry ignore it.
    */
   private boolean autoPlay = true;


   /**
    * Paints the entry at carIndex. Images and sprites are created lazily the first time an entry
    * is drawn with needsSetup at 1 and are then reused. Each draw repositions and repaints, and
    * writes that entry's stat fields before calling the matching apply and draw methods.
    * Precondition: creditText starts null and Graphics.drawString throws NullPointerException on a
    * null string, so the first draw of a car entry must happen with needsSetup at 1.
    */
   private void drawCarSelection(Graphics graphics) {
      // Face 0, style 1 and size 16 are FACE_SYSTEM, STYLE_BOLD and SIZE_LARGE. This font is set
      // before any drawString below, including the Back entry's.
      graphics.setFont(Font.getFont(0, 1, 16));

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
               if(arrowImage3 == null) {
                  arrowImage3 = Image.createImage("/MVSR/cars/rel_blue.png");
               }

               if(this.bossSprite == null) {
                  // Each frame is 96 x 19 px. The MIDP Sprite constructor throws
                  // IllegalArgumentException unless the image width is a multiple of 96 and its
                  // height a multiple of 19.
                  this.bossSprite = new Sprite(arrowImage3, 96, 19);
               }

               if(this.guardSprite == null) {
                  // A second Sprite on the same image, so the opponent side and the player side
                  // each keep their own frame and position.
                  this.guardSprite = new Sprite(arrowImage3, 96, 19);
               }

               if(this.sandImage == null) {
                  this.sandImage = Image.createImage("/MVSR/wheels/wset_2.png");
               }

               if(this.poisonSprite == null) {
                  // Wheel frames are 14 x 13 px. Both wheels share one image but need two Sprites,
                  // because each is placed at a different x in the same paint.
                  this.poisonSprite = new Sprite(this.sandImage, 14, 13);
               }

               if(this.boostSprite == null) {
                  this.boostSprite = new Sprite(this.sandImage, 14, 13);
               }

               // Cleared only after every load above has succeeded. If a load throws, the flag
               // stays 1 and the whole block is retried on the next draw.
               this.needsSetup = 0;
               // Assigned after the loads here, so a failed load leaves the previous entry's text
               // in creditText. Nothing is drawn in that call anyway.
               creditText = "Alan Rivers";
            }

            // Anchor 17 is Graphics.HCENTER | Graphics.TOP. The text is centred on the panel and
            // its top is at screenHeight2 - 25. With screenHeight2 208 that is y 183, which is
            // exactly where a 30 px body centred at 168 ends (168 - 15 + 30).
            graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
            // Player side for states 4 and 8, opponent side otherwise. Only the chosen side's
            // fields are written on this draw.
            if(this.screenState != 8 && this.screenState != 4) {
               // These offsets are stored in fields before the wheels are placed. Each later
               // setPosition reads the fields, not these literals.
               this.frontWheelDy = 0;
               this.frontWheelDx = -1;
               this.offsetDY = 0;
               this.offsetBY = -5;
               // Centres the body on x = panelWidth / 2 + offsetX and y = screenHeight2 - 40 +
               // offsetY. With panelWidth 176, screenHeight2 208 and both offsets 0, a 96 x 19
               // frame lands at (40, 159), because 19 / 2 is 9.
               this.guardSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.guardSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.guardSprite.getHeight() / 2);
               // The frame is selected before paint. Painting first would show whatever frame the
               // sprite held from its last use.
               this.guardSprite.setFrame(this.comboStep);
               this.guardSprite.paint(graphics);
               // Top-left of the right wheel. Using the numbers above, x is 88 + 23 - 5 = 106 and
               // y is 168 + 2 + 0 = 170, so the wheel covers y 170 to 182 and ends just above the
               // name row at 183.
               this.poisonSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
               // Top-left of the left wheel, here at 88 - 31 - 1 = 56. The same wheel frame is
               // used, so both wheels look alike and only their x differs.
               this.boostSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
               // Wheels are painted after the body so they appear on top of it. Swapping the order
               // would hide them behind the body frame.
               this.poisonSprite.paint(graphics);
               this.boostSprite.paint(graphics);
               // Every opponent-side branch ends by setting carSprite, the three stat fields and
               // then the two calls. The fields are written before applyOpponentCarStats is
               // invoked.
               this.carSprite = this.guardSprite;
               this.opponentCar = 4;
               this.rearWheelSet = 2;
               this.bonusTimer = 4;
               this.applyOpponentCarStats();
               // The stats are drawn after applyOpponentCarStats has run on this entry's numbers.
               this.drawOpponentStats(graphics);
            } else {
               // The player side uses the alt fields with the same numbers as the opponent side
               // just above, so the car looks identical in both states.
               this.altFrontWheelDy = 0;
               this.altFrontWheelDx = -1;
               this.altRearWheelDy = 0;
               this.altRearWheelDx = -5;
               // Uses bossSprite rather than guardSprite, so the two states never fight over one
               // sprite's frame or position.
               this.bossSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.bossSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.bossSprite.getHeight() / 2);
               this.bossSprite.setFrame(this.comboStep);
               this.bossSprite.paint(graphics);
               this.poisonSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
               this.boostSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
               this.poisonSprite.paint(graphics);
               this.boostSprite.paint(graphics);
               // billboardSprite, carFrame, frontWheelSet and frontWheelState are the player-side
               // counterparts of carSprite and the opponent stat fields.
               this.billboardSprite = this.bossSprite;
               this.carFrame = 4;
               this.frontWheelSet = 2;
               this.frontWheelState = 4;
               // The fields above are written before this call, and drawPlayerStats follows it.
               this.applyPlayerCarStats();
               this.drawPlayerStats(graphics);
            }
         } else if(this.carIndex == 1) {
            if(this.needsSetup == 1) {
               if(this.grayCarImage == null) {
                  this.grayCarImage = Image.createImage("/MVSR/cars/bre_gray.png");
               }

               if(this.breGrayCarSpriteB == null) {
                  // The frame height 21 must divide the image height, or the constructor throws.
                  this.breGrayCarSpriteB = new Sprite(this.grayCarImage, 96, 21);
               }

               if(this.enemySprite == null) {
                  this.enemySprite = new Sprite(this.grayCarImage, 96, 21);
               }

               if(this.iceImage == null) {
                  this.iceImage = Image.createImage("/MVSR/wheels/wset_1.png");
               }

               if(this.fuelSprite == null) {
                  this.fuelSprite = new Sprite(this.iceImage, 14, 13);
               }

               if(this.frontWheelSpriteOne == null) {
                  this.frontWheelSpriteOne = new Sprite(this.iceImage, 14, 13);
               }

               this.needsSetup = 0;
               creditText = "Carl Dunmore";
            }

            graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
            if(this.screenState != 8 && this.screenState != 4) {
               this.frontWheelDy = 0;
               // This body is 2 px taller than entry 0's, and the left wheel is moved 1 px further
               // left (-2 instead of -1).
               this.frontWheelDx = -2;
               this.offsetDY = 0;
               this.offsetBY = -3;
               this.enemySprite.setPosition(this.panelWidth / 2 + this.offsetX - this.enemySprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.enemySprite.getHeight() / 2);
               this.enemySprite.setFrame(this.comboStep);
               this.enemySprite.paint(graphics);
               this.fuelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
               this.frontWheelSpriteOne.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
               this.fuelSprite.paint(graphics);
               this.frontWheelSpriteOne.paint(graphics);
               this.carSprite = this.enemySprite;
               this.opponentCar = 5;
               this.rearWheelSet = 3;
               this.bonusTimer = 2;
               this.applyOpponentCarStats();
               this.drawOpponentStats(graphics);
            } else {
               this.altFrontWheelDy = 0;
               this.altFrontWheelDx = -2;
               this.altRearWheelDy = 0;
               this.altRearWheelDx = -3;
               this.breGrayCarSpriteB.setPosition(this.panelWidth / 2 + this.offsetX - this.breGrayCarSpriteB.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.breGrayCarSpriteB.getHeight() / 2);
               this.breGrayCarSpriteB.setFrame(this.comboStep);
               this.breGrayCarSpriteB.paint(graphics);
               this.fuelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
               this.frontWheelSpriteOne.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
               this.fuelSprite.paint(graphics);
               this.frontWheelSpriteOne.paint(graphics);
               this.billboardSprite = this.breGrayCarSpriteB;
               this.carFrame = 5;
               this.frontWheelSet = 3;
               this.frontWheelState = 2;
               this.applyPlayerCarStats();
               this.drawPlayerStats(graphics);
            }
         } else if(this.carIndex == 2) {
            if(this.needsSetup == 1) {
               // creditText is assigned before the loads here. If a load throws, the text has
               // already changed, but needsSetup stays 1 and the assignment repeats on the retry.
               creditText = "Oren Maddox";
               if(batImage == null) {
                  batImage = Image.createImage("/MVSR/cars/rnv_silv.png");
               }

               if(this.rnvCarSprite == null) {
                  this.rnvCarSprite = new Sprite(batImage, 96, 24);
               }

               if(this.finishSprite == null) {
                  this.finishSprite = new Sprite(batImage, 96, 24);
               }

               if(this.blackHseWheelImage == null) {
                  this.blackHseWheelImage = Image.createImage("/MVSR/wheels/wset_3.png");
               }

               if(this.amuletSprite == null) {
                  this.amuletSprite = new Sprite(this.blackHseWheelImage, 14, 13);
               }

               if(this.bannerSprite == null) {
                  this.bannerSprite = new Sprite(this.blackHseWheelImage, 14, 13);
               }

               this.needsSetup = 0;
            }

            graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
            if(this.screenState != 8 && this.screenState != 4) {
               // Both wheels are raised 1 px (dy -1) and the left wheel is moved right (+2).
               this.frontWheelDy = -1;
               this.frontWheelDx = 2;
               this.offsetDY = -1;
               this.offsetBY = -1;
               this.finishSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.finishSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.finishSprite.getHeight() / 2);
               this.finishSprite.setFrame(this.comboStep);
               this.finishSprite.paint(graphics);
               this.amuletSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
               this.bannerSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
               this.amuletSprite.paint(graphics);
               this.bannerSprite.paint(graphics);
               this.carSprite = this.finishSprite;
               this.opponentCar = 9;
               this.rearWheelSet = 7;
               this.bonusTimer = 7;
               this.applyOpponentCarStats();
               this.drawOpponentStats(graphics);
            } else {
               this.altFrontWheelDy = -1;
               this.altFrontWheelDx = 2;
               this.altRearWheelDy = -1;
               this.altRearWheelDx = -1;
               this.rnvCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.rnvCarSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.rnvCarSprite.getHeight() / 2);
               this.rnvCarSprite.setFrame(this.comboStep);
               this.rnvCarSprite.paint(graphics);
               this.amuletSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
               this.bannerSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
               this.amuletSprite.paint(graphics);
               this.bannerSprite.paint(graphics);
               this.billboardSprite = this.rnvCarSprite;
               this.carFrame = 9;
               this.frontWheelSet = 7;
               this.frontWheelState = 7;
               this.applyPlayerCarStats();
               this.drawPlayerStats(graphics);
            }
         } else if(this.carIndex == 3) {
            if(this.needsSetup == 1) {
               creditText = "Marisol";
               if(this.candCarImage == null) {
                  this.candCarImage = Image.createImage("/MVSR/cars/bre_cand.png");
               }

               if(this.barrierSprite == null) {
                  this.barrierSprite = new Sprite(this.candCarImage, 96, 23);
               }

               if(this.boltSprite == null) {
                  this.boltSprite = new Sprite(this.candCarImage, 96, 23);
               }

               if(this.flagImage == null) {
                  this.flagImage = Image.createImage("/MVSR/wheels/wset_4.png");
               }

               if(this.poleSprite == null) {
                  this.poleSprite = new Sprite(this.flagImage, 14, 13);
               }

               if(this.frontWheelSpriteFour == null) {
                  this.frontWheelSpriteFour = new Sprite(this.flagImage, 14, 13);
               }

               this.needsSetup = 0;
            }

            graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
            if(this.screenState != 8 && this.screenState != 4) {
               this.frontWheelDy = 0;
               this.frontWheelDx = -2;
               this.offsetDY = 0;
               this.offsetBY = 0;
               this.boltSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.boltSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.boltSprite.getHeight() / 2);
               // Fixed frame 2. The strip must hold at least three frames.
               this.boltSprite.setFrame(2);
               this.boltSprite.paint(graphics);
               this.poleSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
               this.frontWheelSpriteFour.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
               this.poleSprite.paint(graphics);
               this.frontWheelSpriteFour.paint(graphics);
               this.carSprite = this.boltSprite;
               this.opponentCar = 3;
               this.rearWheelSet = 5;
               this.bonusTimer = 3;
               this.applyOpponentCarStats();
               this.drawOpponentStats(graphics);
            } else {
               this.altFrontWheelDy = 0;
               this.altFrontWheelDx = -2;
               this.altRearWheelDy = 0;
               this.altRearWheelDx = 0;
               this.barrierSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.barrierSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.barrierSprite.getHeight() / 2);
               this.barrierSprite.setFrame(2);
               this.barrierSprite.paint(graphics);
               this.poleSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
               this.frontWheelSpriteFour.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
               this.poleSprite.paint(graphics);
               this.frontWheelSpriteFour.paint(graphics);
               this.billboardSprite = this.barrierSprite;
               this.carFrame = 3;
               this.frontWheelSet = 5;
               this.frontWheelState = 3;
               this.applyPlayerCarStats();
               this.drawPlayerStats(graphics);
            }
         } else if(this.carIndex == 4) {
            if(this.needsSetup == 1) {
               creditText = "Danny Holt";
               if(this.oranCarImage == null) {
                  this.oranCarImage = Image.createImage("/MVSR/cars/rnb_oran.png");
               }

               if(this.breGrayCarSpriteA == null) {
                  this.breGrayCarSpriteA = new Sprite(this.oranCarImage, 96, 28);
               }

               if(this.oranCarSpriteAlt == null) {
                  this.oranCarSpriteAlt = new Sprite(this.oranCarImage, 96, 28);
               }

               if(this.freensuWheelImage == null) {
                  this.freensuWheelImage = Image.createImage("/MVSR/wheels/wset_5.png");
               }

               if(this.fireballSprite == null) {
                  this.fireballSprite = new Sprite(this.freensuWheelImage, 14, 13);
               }

               if(this.frontWheelSprite == null) {
                  this.frontWheelSprite = new Sprite(this.freensuWheelImage, 14, 13);
               }

               this.needsSetup = 0;
            }

            graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
            if(this.screenState != 8 && this.screenState != 4) {
               this.frontWheelDy = 0;
               this.frontWheelDx = -2;
               this.offsetDY = 0;
               this.offsetBY = 0;
               this.oranCarSpriteAlt.setPosition(this.panelWidth / 2 + this.offsetX - this.oranCarSpriteAlt.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.oranCarSpriteAlt.getHeight() / 2);
               // Frame 0 is the first frame of the strip and is the only fixed frame that needs no
               // more than one frame to exist.
               this.oranCarSpriteAlt.setFrame(0);
               this.oranCarSpriteAlt.paint(graphics);
               this.fireballSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
               this.frontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
               this.fireballSprite.paint(graphics);
               this.frontWheelSprite.paint(graphics);
               this.carSprite = this.oranCarSpriteAlt;
               this.opponentCar = 2;
               this.rearWheelSet = 1;
               this.bonusTimer = 1;
               this.applyOpponentCarStats();
               this.drawOpponentStats(graphics);
            } else {
               this.altFrontWheelDy = 0;
               this.altFrontWheelDx = -2;
               this.altRearWheelDy = 0;
               this.altRearWheelDx = 0;
               this.breGrayCarSpriteA.setPosition(this.panelWidth / 2 + this.offsetX - this.breGrayCarSpriteA.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.breGrayCarSpriteA.getHeight() / 2);
               this.breGrayCarSpriteA.setFrame(0);
               this.breGrayCarSpriteA.paint(graphics);
               this.fireballSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
               this.frontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
               this.fireballSprite.paint(graphics);
               this.frontWheelSprite.paint(graphics);
               this.billboardSprite = this.breGrayCarSpriteA;
               this.carFrame = 2;
               this.frontWheelSet = 1;
               this.frontWheelState = 1;
               this.applyPlayerCarStats();
               this.drawPlayerStats(graphics);
            }
         } else if(this.carIndex == 5) {
            if(this.autoPlay) {
               // carSprite, billboardSprite and the stat fields are not written while locked, so
               // they keep the previous entry's values.
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  creditText = "Tiny Vern";
                  if(this.marCarImage == null) {
                     this.marCarImage = Image.createImage("/MVSR/cars/mar_silv.png");
                  }

                  if(this.keySprite == null) {
                     // This body sprite pair is shared with entry 14, which shows frame 3 instead
                     // of 2.
                     this.keySprite = new Sprite(this.marCarImage, 96, 28);
                  }

                  if(this.chestSprite == null) {
                     this.chestSprite = new Sprite(this.marCarImage, 96, 28);
                  }

                  // The same wheel image and sprites as entry 4. If entry 4 was drawn first, these
                  // guards find them already built.
                  if(this.freensuWheelImage == null) {
                     this.freensuWheelImage = Image.createImage("/MVSR/wheels/wset_5.png");
                  }

                  if(this.fireballSprite == null) {
                     this.fireballSprite = new Sprite(this.freensuWheelImage, 14, 13);
                  }

                  if(this.frontWheelSprite == null) {
                     this.frontWheelSprite = new Sprite(this.freensuWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.frontWheelDy = 0;
                  // Left wheel moved 4 px left and right wheel 2 px right, which widens the wheel
                  // gap for this body.
                  this.frontWheelDx = -4;
                  this.offsetDY = 0;
                  this.offsetBY = 2;
                  this.chestSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.chestSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.chestSprite.getHeight() / 2);
                  this.chestSprite.setFrame(2);
                  this.chestSprite.paint(graphics);
                  this.fireballSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
                  this.frontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
                  this.fireballSprite.paint(graphics);
                  this.frontWheelSprite.paint(graphics);
                  this.carSprite = this.chestSprite;
                  this.opponentCar = 7;
                  this.rearWheelSet = 4;
                  this.bonusTimer = 9;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.altFrontWheelDy = 0;
                  this.altFrontWheelDx = -4;
                  this.altRearWheelDy = 0;
                  this.altRearWheelDx = 2;
                  this.keySprite.setPosition(this.panelWidth / 2 + this.offsetX - this.keySprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.keySprite.getHeight() / 2);
                  this.keySprite.setFrame(2);
                  this.keySprite.paint(graphics);
                  this.fireballSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
                  this.frontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
                  this.fireballSprite.paint(graphics);
                  this.frontWheelSprite.paint(graphics);
                  this.billboardSprite = this.keySprite;
                  this.carFrame = 7;
                  this.frontWheelSet = 4;
                  this.frontWheelState = 9;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            }
         } else if(this.carIndex == 6) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  creditText = "Paula Kendrick";
                  if(this.blueRegCarImage == null) {
                     this.blueRegCarImage = Image.createImage("/MVSR/cars/reg_blue.png");
                  }

                  if(this.breraSprite == null) {
                     this.breraSprite = new Sprite(this.blueRegCarImage, 96, 25);
                  }

                  if(this.coinSprite == null) {
                     this.coinSprite = new Sprite(this.blueRegCarImage, 96, 25);
                  }

                  if(this.cloudImage == null) {
                     this.cloudImage = Image.createImage("/MVSR/wheels/wset_7.png");
                  }

                  if(this.bombSprite == null) {
                     this.bombSprite = new Sprite(this.cloudImage, 14, 13);
                  }

                  if(this.cactusSprite == null) {
                     this.cactusSprite = new Sprite(this.cloudImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  // Both wheels are lowered 1 px (dy 1).
                  this.frontWheelDy = 1;
                  this.frontWheelDx = -4;
                  this.offsetDY = 1;
                  this.offsetBY = -2;
                  this.coinSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.coinSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.coinSprite.getHeight() / 2);
                  // Fixed frame 3. The strip must hold at least four frames.
                  this.coinSprite.setFrame(3);
                  this.coinSprite.paint(graphics);
                  this.bombSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
                  this.cactusSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
                  this.bombSprite.paint(graphics);
                  this.cactusSprite.paint(graphics);
                  this.carSprite = this.coinSprite;
                  this.opponentCar = 1;
                  this.rearWheelSet = 6;
                  this.bonusTimer = 8;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.altFrontWheelDy = 1;
                  this.altFrontWheelDx = -4;
                  this.altRearWheelDy = 1;
                  this.altRearWheelDx = -2;
                  this.breraSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.breraSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.breraSprite.getHeight() / 2);
                  this.breraSprite.setFrame(3);
                  this.breraSprite.paint(graphics);
                  this.bombSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
                  this.cactusSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
                  this.bombSprite.paint(graphics);
                  this.cactusSprite.paint(graphics);
                  this.billboardSprite = this.breraSprite;
                  this.carFrame = 1;
                  this.frontWheelSet = 6;
                  this.frontWheelState = 8;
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
                  creditText = "Gregory";
                  if(this.blueTheCarImage == null) {
                     this.blueTheCarImage = Image.createImage("/MVSR/cars/the_blue.png");
                  }

                  if(this.blackbSprite == null) {
                     this.blackbSprite = new Sprite(this.blueTheCarImage, 96, 24);
                  }

                  if(this.leverSprite == null) {
                     this.leverSprite = new Sprite(this.blueTheCarImage, 96, 24);
                  }

                  // Like every load here, this runs only if flagImage is still null. Once any
                  // entry has filled it, the file named here is not read.
                  if(this.flagImage == null) {
                     this.flagImage = Image.createImage("/MVSR/wheels/wset_5.png");
                  }

                  if(this.poleSprite == null) {
                     this.poleSprite = new Sprite(this.flagImage, 14, 13);
                  }

                  if(this.frontWheelSpriteFour == null) {
                     this.frontWheelSpriteFour = new Sprite(this.flagImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.frontWheelDy = 1;
                  // Left wheel at -31 - 5 and right wheel at +23 - 4, the widest left shift of any
                  // entry.
                  this.frontWheelDx = -5;
                  this.offsetDY = 1;
                  this.offsetBY = -4;
                  this.leverSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.leverSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.leverSprite.getHeight() / 2);
                  // Fixed frame 1. The strip must hold at least two frames.
                  this.leverSprite.setFrame(1);
                  this.leverSprite.paint(graphics);
                  this.poleSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
                  this.frontWheelSpriteFour.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
                  this.poleSprite.paint(graphics);
                  this.frontWheelSpriteFour.paint(graphics);
                  this.carSprite = this.leverSprite;
                  this.opponentCar = 9;
                  this.rearWheelSet = 5;
                  this.bonusTimer = 10;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.altFrontWheelDy = 1;
                  this.altFrontWheelDx = -5;
                  this.altRearWheelDy = 1;
                  this.altRearWheelDx = -4;
                  this.blackbSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.blackbSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.blackbSprite.getHeight() / 2);
                  this.blackbSprite.setFrame(1);
                  this.blackbSprite.paint(graphics);
                  this.poleSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
                  this.frontWheelSpriteFour.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
                  this.poleSprite.paint(graphics);
                  this.frontWheelSpriteFour.paint(graphics);
                  this.billboardSprite = this.blackbSprite;
                  this.carFrame = 9;
                  this.frontWheelSet = 5;
                  this.frontWheelState = 10;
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
                  creditText = "Coach Fenwick";
                  if(this.arrowImage3 == null) {
                     this.arrowImage3 = Image.createImage("/MVSR/cars/rel_blue.png");
                  }

                  if(this.bossSprite == null) {
                     this.bossSprite = new Sprite(this.arrowImage3, 96, 19);
                  }

                  if(this.guardSprite == null) {
                     this.guardSprite = new Sprite(this.arrowImage3, 96, 19);
                  }

                  // iceImage is shared with entries 1 and 17 and keeps whichever file was loaded
                  // first.
                  if(this.iceImage == null) {
                     this.iceImage = Image.createImage("/MVSR/wheels/wset_5.png");
                  }

                  if(this.fuelSprite == null) {
                     this.fuelSprite = new Sprite(this.iceImage, 14, 13);
                  }

                  if(this.frontWheelSpriteOne == null) {
                     this.frontWheelSpriteOne = new Sprite(this.iceImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.frontWheelDy = 0;
                  this.frontWheelDx = -1;
                  this.offsetDY = 0;
                  this.offsetBY = -5;
                  this.guardSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.guardSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.guardSprite.getHeight() / 2);
                  // Unlike entry 0, the frame is fixed rather than comboStep.
                  this.guardSprite.setFrame(2);
                  this.guardSprite.paint(graphics);
                  this.fuelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
                  this.frontWheelSpriteOne.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
                  this.fuelSprite.paint(graphics);
                  this.frontWheelSpriteOne.paint(graphics);
                  this.carSprite = this.guardSprite;
                  this.opponentCar = 4;
                  this.rearWheelSet = 3;
                  this.bonusTimer = 4;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.altFrontWheelDy = 0;
                  this.altFrontWheelDx = -1;
                  this.altRearWheelDy = 0;
                  this.altRearWheelDx = -5;
                  this.bossSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.bossSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.bossSprite.getHeight() / 2);
                  this.bossSprite.setFrame(2);
                  this.bossSprite.paint(graphics);
                  this.fuelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
                  this.frontWheelSpriteOne.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
                  this.fuelSprite.paint(graphics);
                  this.frontWheelSpriteOne.paint(graphics);
                  this.billboardSprite = this.bossSprite;
                  this.carFrame = 4;
                  this.frontWheelSet = 3;
                  this.frontWheelState = 4;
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
                  creditText = "Victor Lang";
                  if(this.candCarImage == null) {
                     this.candCarImage = Image.createImage("/MVSR/cars/bre_cand.png");
                  }

                  if(this.barrierSprite == null) {
                     this.barrierSprite = new Sprite(this.candCarImage, 96, 23);
                  }

                  if(this.boltSprite == null) {
                     this.boltSprite = new Sprite(this.candCarImage, 96, 23);
                  }

                  if(this.flagImage == null) {
                     this.flagImage = Image.createImage("/MVSR/wheels/wset_4.png");
                  }

                  if(this.poleSprite == null) {
                     this.poleSprite = new Sprite(this.flagImage, 14, 13);
                  }

                  if(this.frontWheelSpriteFour == null) {
                     this.frontWheelSpriteFour = new Sprite(this.flagImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.frontWheelDy = 0;
                  this.frontWheelDx = -2;
                  this.offsetDY = 0;
                  this.offsetBY = 0;
                  this.boltSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.boltSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.boltSprite.getHeight() / 2);
                  this.boltSprite.setFrame(3);
                  this.boltSprite.paint(graphics);
                  this.poleSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
                  this.frontWheelSpriteFour.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
                  this.poleSprite.paint(graphics);
                  this.frontWheelSpriteFour.paint(graphics);
                  this.carSprite = this.boltSprite;
                  this.opponentCar = 7;
                  this.rearWheelSet = 5;
                  this.bonusTimer = 3;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.altFrontWheelDy = 0;
                  this.altFrontWheelDx = -2;
                  this.altRearWheelDy = 0;
                  this.altRearWheelDx = 0;
                  this.barrierSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.barrierSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.barrierSprite.getHeight() / 2);
                  this.barrierSprite.setFrame(3);
                  this.barrierSprite.paint(graphics);
                  this.poleSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
                  this.frontWheelSpriteFour.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
                  this.poleSprite.paint(graphics);
                  this.frontWheelSpriteFour.paint(graphics);
                  this.billboardSprite = this.barrierSprite;
                  this.carFrame = 7;
                  this.frontWheelSet = 5;
                  this.frontWheelState = 3;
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
                  creditText = "Raul Ortega";
                  if(this.greenTrueCarImage == null) {
                     this.greenTrueCarImage = Image.createImage("/MVSR/cars/tru_gree.png");
                  }

                  if(this.brevSprite == null) {
                     // With a 30 px frame the body spans centre - 15 to centre + 15. At
                     // screenHeight2 208 that is y 153 to 182, ending right at the name row.
                     this.brevSprite = new Sprite(this.greenTrueCarImage, 96, 30);
                  }

                  if(this.rightFootSprite == null) {
                     this.rightFootSprite = new Sprite(this.greenTrueCarImage, 96, 30);
                  }

                  if(this.blacksmithWheelImage == null) {
                     this.blacksmithWheelImage = Image.createImage("/MVSR/wheels/wset_6.png");
                  }

                  if(this.crystalSprite == null) {
                     this.crystalSprite = new Sprite(this.blacksmithWheelImage, 14, 13);
                  }

                  if(this.bridgeSprite == null) {
                     this.bridgeSprite = new Sprite(this.blacksmithWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  // The wheels sit 4 px lower (dy 4), so their top is centre + 6 and their bottom
                  // centre + 19. That is 4 px below the body and 4 px into the name row at 208.
                  this.frontWheelDy = 4;
                  this.frontWheelDx = 1;
                  this.offsetDY = 4;
                  this.offsetBY = 4;
                  this.rightFootSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.rightFootSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.rightFootSprite.getHeight() / 2);
                  // Fixed frame 3. The strip must hold at least four frames.
                  this.rightFootSprite.setFrame(3);
                  this.rightFootSprite.paint(graphics);
                  this.crystalSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
                  this.bridgeSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
                  this.crystalSprite.paint(graphics);
                  this.bridgeSprite.paint(graphics);
                  this.carSprite = this.rightFootSprite;
                  this.opponentCar = 4;
                  this.rearWheelSet = 4;
                  this.bonusTimer = 12;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.altFrontWheelDy = 4;
                  this.altFrontWheelDx = 1;
                  this.altRearWheelDy = 4;
                  this.altRearWheelDx = 4;
                  this.brevSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.brevSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.brevSprite.getHeight() / 2);
                  this.brevSprite.setFrame(3);
                  this.brevSprite.paint(graphics);
                  this.crystalSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
                  this.bridgeSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
                  this.crystalSprite.paint(graphics);
                  this.bridgeSprite.paint(graphics);
                  this.billboardSprite = this.brevSprite;
                  this.carFrame = 4;
                  this.frontWheelSet = 4;
                  this.frontWheelState = 12;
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
                  creditText = "Dwayne Kendrick";
                  if(this.bushImage == null) {
                     this.bushImage = Image.createImage("/MVSR/cars/cad_silv.png");
                  }

                  if(this.cadCarSprite == null) {
                     this.cadCarSprite = new Sprite(this.bushImage, 96, 28);
                  }

                  if(this.cadCarSpriteAlt == null) {
                     this.cadCarSpriteAlt = new Sprite(this.bushImage, 96, 28);
                  }

                  if(this.sandImage == null) {
                     this.sandImage = Image.createImage("/MVSR/wheels/wset_2.png");
                  }

                  if(this.poisonSprite == null) {
                     this.poisonSprite = new Sprite(this.sandImage, 14, 13);
                  }

                  if(this.boostSprite == null) {
                     this.boostSprite = new Sprite(this.sandImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  // Both wheels are moved right by 3 px and down by 2 px, the same on both sides.
                  this.frontWheelDy = 2;
                  this.frontWheelDx = 3;
                  this.offsetDY = 2;
                  this.offsetBY = 3;
                  this.cadCarSpriteAlt.setPosition(this.panelWidth / 2 + this.offsetX - this.cadCarSpriteAlt.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.cadCarSpriteAlt.getHeight() / 2);
                  this.cadCarSpriteAlt.setFrame(1);
                  this.cadCarSpriteAlt.paint(graphics);
                  this.poisonSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
                  this.boostSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
                  this.poisonSprite.paint(graphics);
                  this.boostSprite.paint(graphics);
                  this.carSprite = this.cadCarSpriteAlt;
                  this.opponentCar = 8;
                  this.rearWheelSet = 2;
                  this.bonusTimer = 11;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.altFrontWheelDy = 2;
                  this.altFrontWheelDx = 3;
                  this.altRearWheelDy = 2;
                  this.altRearWheelDx = 3;
                  this.cadCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.cadCarSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.cadCarSprite.getHeight() / 2);
                  this.cadCarSprite.setFrame(1);
                  this.cadCarSprite.paint(graphics);
                  this.poisonSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
                  this.boostSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
                  this.poisonSprite.paint(graphics);
                  this.boostSprite.paint(graphics);
                  this.billboardSprite = this.cadCarSprite;
                  this.carFrame = 8;
                  this.frontWheelSet = 2;
                  this.frontWheelState = 11;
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
                  creditText = "Gordon";
                  if(this.blueBrnCarImage == null) {
                     this.blueBrnCarImage = Image.createImage("/MVSR/cars/brn_blue.png");
                  }

                  if(this.brnBlueCarSprite == null) {
                     this.brnBlueCarSprite = new Sprite(this.blueBrnCarImage, 96, 23);
                  }

                  if(this.bodySprite == null) {
                     this.bodySprite = new Sprite(this.blueBrnCarImage, 96, 23);
                  }

                  if(this.flagImage == null) {
                     this.flagImage = Image.createImage("/MVSR/wheels/wset_4.png");
                  }

                  if(this.poisonSprite == null) {
                     this.poisonSprite = new Sprite(this.flagImage, 14, 13);
                  }

                  if(this.boostSprite == null) {
                     this.boostSprite = new Sprite(this.flagImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.frontWheelDy = 0;
                  // All four offsets are 0, so the wheels sit exactly at centre - 31 and centre +
                  // 23.
                  this.frontWheelDx = 0;
                  this.offsetDY = 0;
                  this.offsetBY = 0;
                  this.bodySprite.setPosition(this.panelWidth / 2 + this.offsetX - this.bodySprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.bodySprite.getHeight() / 2);
                  this.bodySprite.setFrame(3);
                  this.bodySprite.paint(graphics);
                  this.poisonSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
                  this.boostSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
                  this.poisonSprite.paint(graphics);
                  this.boostSprite.paint(graphics);
                  this.carSprite = this.bodySprite;
                  this.opponentCar = 10;
                  this.rearWheelSet = 5;
                  this.bonusTimer = 5;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.altFrontWheelDy = 0;
                  this.altFrontWheelDx = 0;
                  this.altRearWheelDy = 0;
                  this.altRearWheelDx = 0;
                  this.brnBlueCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.brnBlueCarSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.brnBlueCarSprite.getHeight() / 2);
                  this.brnBlueCarSprite.setFrame(3);
                  this.brnBlueCarSprite.paint(graphics);
                  this.poisonSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
                  this.boostSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
                  this.poisonSprite.paint(graphics);
                  this.boostSprite.paint(graphics);
                  this.billboardSprite = this.brnBlueCarSprite;
                  this.carFrame = 10;
                  this.frontWheelSet = 5;
                  this.frontWheelState = 5;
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
                  creditText = "Doc Ferris";
                  if(this.blueRebCarImage == null) {
                     this.blueRebCarImage = Image.createImage("/MVSR/cars/reb_blue.png");
                  }

                  if(this.exotosSprite == null) {
                     this.exotosSprite = new Sprite(this.blueRebCarImage, 96, 28);
                  }

                  if(this.armSprite == null) {
                     this.armSprite = new Sprite(this.blueRebCarImage, 96, 28);
                  }

                  if(this.flagImage == null) {
                     this.flagImage = Image.createImage("/MVSR/wheels/wset_1.png");
                  }

                  if(this.fuelSprite == null) {
                     this.fuelSprite = new Sprite(this.flagImage, 14, 13);
                  }

                  if(this.frontWheelSpriteOne == null) {
                     this.frontWheelSpriteOne = new Sprite(this.flagImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.frontWheelDy = 0;
                  this.frontWheelDx = 0;
                  this.offsetDY = 0;
                  // Only the right wheel moves, by 1 px.
                  this.offsetBY = 1;
                  this.armSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.armSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.armSprite.getHeight() / 2);
                  this.armSprite.setFrame(0);
                  this.armSprite.paint(graphics);
                  this.fuelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
                  this.frontWheelSpriteOne.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
                  this.fuelSprite.paint(graphics);
                  this.frontWheelSpriteOne.paint(graphics);
                  this.carSprite = this.armSprite;
                  this.opponentCar = 10;
                  this.rearWheelSet = 3;
                  this.bonusTimer = 6;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.altFrontWheelDy = 0;
                  this.altFrontWheelDx = 0;
                  this.altRearWheelDy = 0;
                  this.altRearWheelDx = 1;
                  this.exotosSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.exotosSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.exotosSprite.getHeight() / 2);
                  this.exotosSprite.setFrame(0);
                  this.exotosSprite.paint(graphics);
                  this.fuelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
                  this.frontWheelSpriteOne.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
                  this.fuelSprite.paint(graphics);
                  this.frontWheelSpriteOne.paint(graphics);
                  this.billboardSprite = this.exotosSprite;
                  this.carFrame = 10;
                  this.frontWheelSet = 3;
                  this.frontWheelState = 6;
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
                  creditText = "Tyler North";
                  if(this.marCarImage == null) {
                     this.marCarImage = Image.createImage("/MVSR/cars/mar_silv.png");
                  }

                  // This is the same sprite pair as entry 5. Only the frame (3 instead of 2), the
                  // wheels and the stats differ.
                  if(this.keySprite == null) {
                     this.keySprite = new Sprite(this.marCarImage, 96, 28);
                  }

                  if(this.chestSprite == null) {
                     this.chestSprite = new Sprite(this.marCarImage, 96, 28);
                  }

                  if(this.blacksmithWheelImage == null) {
                     this.blacksmithWheelImage = Image.createImage("/MVSR/wheels/wset_6.png");
                  }

                  if(this.crystalSprite == null) {
                     this.crystalSprite = new Sprite(this.blacksmithWheelImage, 14, 13);
                  }

                  if(this.bridgeSprite == null) {
                     this.bridgeSprite = new Sprite(this.blacksmithWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.frontWheelDy = 0;
                  this.frontWheelDx = -4;
                  this.offsetDY = 0;
                  this.offsetBY = 2;
                  this.chestSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.chestSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.chestSprite.getHeight() / 2);
                  this.chestSprite.setFrame(3);
                  this.chestSprite.paint(graphics);
                  this.crystalSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
                  this.bridgeSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
                  this.crystalSprite.paint(graphics);
                  this.bridgeSprite.paint(graphics);
                  this.carSprite = this.chestSprite;
                  this.opponentCar = 3;
                  this.rearWheelSet = 4;
                  this.bonusTimer = 9;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.altFrontWheelDy = 0;
                  this.altFrontWheelDx = -4;
                  this.altRearWheelDy = 0;
                  this.altRearWheelDx = 2;
                  this.keySprite.setPosition(this.panelWidth / 2 + this.offsetX - this.keySprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.keySprite.getHeight() / 2);
                  this.keySprite.setFrame(3);
                  this.keySprite.paint(graphics);
                  this.crystalSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
                  this.bridgeSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
                  this.crystalSprite.paint(graphics);
                  this.bridgeSprite.paint(graphics);
                  this.billboardSprite = this.keySprite;
                  this.carFrame = 3;
                  this.frontWheelSet = 4;
                  this.frontWheelState = 9;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            }
         } else if(this.carIndex == 15) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  creditText = "K. Lowell";
                  if(this.blueTheCarImage == null) {
                     this.blueTheCarImage = Image.createImage("/MVSR/cars/the_blue.png");
                  }

                  if(this.blackbSprite == null) {
                     this.blackbSprite = new Sprite(this.blueTheCarImage, 96, 24);
                  }

                  if(this.leverSprite == null) {
                     this.leverSprite = new Sprite(this.blueTheCarImage, 96, 24);
                  }

                  if(this.cloudImage == null) {
                     this.cloudImage = Image.createImage("/MVSR/wheels/wset_7.png");
                  }

                  if(this.bombSprite == null) {
                     this.bombSprite = new Sprite(this.cloudImage, 14, 13);
                  }

                  if(this.cactusSprite == null) {
                     this.cactusSprite = new Sprite(this.cloudImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.frontWheelDy = 1;
                  this.frontWheelDx = -5;
                  this.offsetDY = 1;
                  this.offsetBY = -4;
                  this.leverSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.leverSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.leverSprite.getHeight() / 2);
                  this.leverSprite.setFrame(2);
                  this.leverSprite.paint(graphics);
                  this.bombSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
                  this.cactusSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
                  this.bombSprite.paint(graphics);
                  this.cactusSprite.paint(graphics);
                  this.carSprite = this.leverSprite;
                  this.opponentCar = 6;
                  this.rearWheelSet = 6;
                  this.bonusTimer = 10;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.altFrontWheelDy = 1;
                  this.altFrontWheelDx = -5;
                  this.altRearWheelDy = 1;
                  this.altRearWheelDx = -4;
                  this.blackbSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.blackbSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.blackbSprite.getHeight() / 2);
                  this.blackbSprite.setFrame(2);
                  this.blackbSprite.paint(graphics);
                  this.bombSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
                  this.cactusSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
                  this.bombSprite.paint(graphics);
                  this.cactusSprite.paint(graphics);
                  this.billboardSprite = this.blackbSprite;
                  this.carFrame = 6;
                  this.frontWheelSet = 6;
                  this.frontWheelState = 10;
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
                  if(this.arrowImage3 == null) {
                     this.arrowImage3 = Image.createImage("/MVSR/cars/rel_blue.png");
                  }

                  if(this.bossSprite == null) {
                     this.bossSprite = new Sprite(this.arrowImage3, 96, 19);
                  }

                  if(this.guardSprite == null) {
                     this.guardSprite = new Sprite(this.arrowImage3, 96, 19);
                  }

                  if(this.freensuWheelImage == null) {
                     this.freensuWheelImage = Image.createImage("/MVSR/wheels/wset_5.png");
                  }

                  if(this.fireballSprite == null) {
                     this.fireballSprite = new Sprite(this.freensuWheelImage, 14, 13);
                  }

                  if(this.frontWheelSprite == null) {
                     this.frontWheelSprite = new Sprite(this.freensuWheelImage, 14, 13);
                  }

                  // Assigned after the loads, as in entries 0 and 1, so a failed load leaves the
                  // old text in place.
                  creditText = "Renata";
                  this.needsSetup = 0;
               }

               graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.frontWheelDy = 0;
                  this.frontWheelDx = -1;
                  this.offsetDY = 0;
                  this.offsetBY = -5;
                  this.guardSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.guardSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.guardSprite.getHeight() / 2);
                  this.guardSprite.setFrame(1);
                  this.guardSprite.paint(graphics);
                  this.fireballSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
                  this.frontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
                  this.fireballSprite.paint(graphics);
                  this.frontWheelSprite.paint(graphics);
                  this.carSprite = this.guardSprite;
                  this.opponentCar = 5;
                  this.rearWheelSet = 1;
                  this.bonusTimer = 4;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.altFrontWheelDy = 0;
                  this.altFrontWheelDx = -1;
                  this.altRearWheelDy = 0;
                  this.altRearWheelDx = -5;
                  this.bossSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.bossSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.bossSprite.getHeight() / 2);
                  this.bossSprite.setFrame(1);
                  this.bossSprite.paint(graphics);
                  this.fireballSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
                  this.frontWheelSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
                  this.fireballSprite.paint(graphics);
                  this.frontWheelSprite.paint(graphics);
                  this.billboardSprite = this.bossSprite;
                  this.carFrame = 5;
                  this.frontWheelSet = 1;
                  this.frontWheelState = 4;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            }
         } else if(this.carIndex == 17) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  creditText = "T.R.";
                  if(this.blueRegCarImage == null) {
                     this.blueRegCarImage = Image.createImage("/MVSR/cars/reg_blue.png");
                  }

                  if(this.breraSprite == null) {
                     this.breraSprite = new Sprite(this.blueRegCarImage, 96, 25);
                  }

                  if(this.coinSprite == null) {
                     this.coinSprite = new Sprite(this.blueRegCarImage, 96, 25);
                  }

                  if(this.iceImage == null) {
                     this.iceImage = Image.createImage("/MVSR/wheels/wset_1.png");
                  }

                  if(this.fuelSprite == null) {
                     this.fuelSprite = new Sprite(this.iceImage, 14, 13);
                  }

                  if(this.frontWheelSpriteOne == null) {
                     this.frontWheelSpriteOne = new Sprite(this.iceImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.frontWheelDy = 1;
                  this.frontWheelDx = -4;
                  this.offsetDY = 1;
                  this.offsetBY = -2;
                  this.coinSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.coinSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.coinSprite.getHeight() / 2);
                  this.coinSprite.setFrame(0);
                  this.coinSprite.paint(graphics);
                  this.fuelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
                  this.frontWheelSpriteOne.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
                  this.fuelSprite.paint(graphics);
                  this.frontWheelSpriteOne.paint(graphics);
                  this.carSprite = this.coinSprite;
                  this.opponentCar = 10;
                  this.rearWheelSet = 3;
                  this.bonusTimer = 8;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.altFrontWheelDy = 1;
                  this.altFrontWheelDx = -4;
                  this.altRearWheelDy = 1;
                  this.altRearWheelDx = -2;
                  this.breraSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.breraSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.breraSprite.getHeight() / 2);
                  this.breraSprite.setFrame(0);
                  this.breraSprite.paint(graphics);
                  this.fuelSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
                  this.frontWheelSpriteOne.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
                  this.fuelSprite.paint(graphics);
                  this.frontWheelSpriteOne.paint(graphics);
                  this.billboardSprite = this.breraSprite;
                  this.carFrame = 10;
                  this.frontWheelSet = 3;
                  this.frontWheelState = 8;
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
                  creditText = "Z. Crew";
                  if(this.bushImage == null) {
                     this.bushImage = Image.createImage("/MVSR/cars/cad_silv.png");
                  }

                  if(this.cadCarSprite == null) {
                     this.cadCarSprite = new Sprite(this.bushImage, 96, 28);
                  }

                  if(this.cadCarSpriteAlt == null) {
                     this.cadCarSpriteAlt = new Sprite(this.bushImage, 96, 28);
                  }

                  if(this.blacksmithWheelImage == null) {
                     this.blacksmithWheelImage = Image.createImage("/MVSR/wheels/wset_6.png");
                  }

                  if(this.crystalSprite == null) {
                     this.crystalSprite = new Sprite(this.blacksmithWheelImage, 14, 13);
                  }

                  if(this.bridgeSprite == null) {
                     this.bridgeSprite = new Sprite(this.blacksmithWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.frontWheelDy = 2;
                  this.frontWheelDx = 3;
                  this.offsetDY = 2;
                  this.offsetBY = 3;
                  this.cadCarSpriteAlt.setPosition(this.panelWidth / 2 + this.offsetX - this.cadCarSpriteAlt.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.cadCarSpriteAlt.getHeight() / 2);
                  this.cadCarSpriteAlt.setFrame(0);
                  this.cadCarSpriteAlt.paint(graphics);
                  this.crystalSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
                  this.bridgeSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
                  this.crystalSprite.paint(graphics);
                  this.bridgeSprite.paint(graphics);
                  this.carSprite = this.cadCarSpriteAlt;
                  this.opponentCar = 7;
                  this.rearWheelSet = 4;
                  this.bonusTimer = 11;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.altFrontWheelDy = 2;
                  this.altFrontWheelDx = 3;
                  this.altRearWheelDy = 2;
                  this.altRearWheelDx = 3;
                  this.cadCarSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.cadCarSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.cadCarSprite.getHeight() / 2);
                  this.cadCarSprite.setFrame(0);
                  this.cadCarSprite.paint(graphics);
                  this.crystalSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
                  this.bridgeSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
                  this.crystalSprite.paint(graphics);
                  this.bridgeSprite.paint(graphics);
                  this.billboardSprite = this.cadCarSprite;
                  this.carFrame = 7;
                  this.frontWheelSet = 4;
                  this.frontWheelState = 11;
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
                  creditText = "Howard Pemberton";
                  if(this.candCarImage == null) {
                     this.candCarImage = Image.createImage("/MVSR/cars/bre_cand.png");
                  }

                  if(this.barrierSprite == null) {
                     this.barrierSprite = new Sprite(this.candCarImage, 96, 23);
                  }

                  if(this.boltSprite == null) {
                     this.boltSprite = new Sprite(this.candCarImage, 96, 23);
                  }

                  if(this.blackHseWheelImage == null) {
                     this.blackHseWheelImage = Image.createImage("/MVSR/wheels/wset_3.png");
                  }

                  if(this.amuletSprite == null) {
                     this.amuletSprite = new Sprite(this.blackHseWheelImage, 14, 13);
                  }

                  if(this.bannerSprite == null) {
                     this.bannerSprite = new Sprite(this.blackHseWheelImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.frontWheelDy = 0;
                  this.frontWheelDx = -2;
                  this.offsetDY = 0;
                  this.offsetBY = 0;
                  this.boltSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.boltSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.boltSprite.getHeight() / 2);
                  this.boltSprite.setFrame(1);
                  this.boltSprite.paint(graphics);
                  this.amuletSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
                  this.bannerSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
                  this.amuletSprite.paint(graphics);
                  this.bannerSprite.paint(graphics);
                  this.carSprite = this.boltSprite;
                  this.opponentCar = 2;
                  this.rearWheelSet = 5;
                  this.bonusTimer = 3;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.altFrontWheelDy = 0;
                  this.altFrontWheelDx = -2;
                  this.altRearWheelDy = 0;
                  this.altRearWheelDx = 0;
                  this.barrierSprite.setPosition(this.panelWidth / 2 + this.offsetX - this.barrierSprite.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.barrierSprite.getHeight() / 2);
                  this.barrierSprite.setFrame(1);
                  this.barrierSprite.paint(graphics);
                  this.amuletSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
                  this.bannerSprite.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
                  this.amuletSprite.paint(graphics);
                  this.bannerSprite.paint(graphics);
                  this.billboardSprite = this.barrierSprite;
                  this.carFrame = 2;
                  this.frontWheelSet = 5;
                  this.frontWheelState = 3;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            }
         } else if(this.carIndex == 20) {
            if(this.autoPlay) {
               this.paintLockOverlay(graphics);
            } else if(!this.autoPlay) {
               if(this.needsSetup == 1) {
                  creditText = "Simon";
                  if(this.oranCarImage == null) {
                     this.oranCarImage = Image.createImage("/MVSR/cars/rnb_oran.png");
                  }

                  if(this.breGrayCarSpriteA == null) {
                     this.breGrayCarSpriteA = new Sprite(this.oranCarImage, 96, 28);
                  }

                  if(this.oranCarSpriteAlt == null) {
                     this.oranCarSpriteAlt = new Sprite(this.oranCarImage, 96, 28);
                  }

                  if(this.flagImage == null) {
                     this.flagImage = Image.createImage("/MVSR/wheels/wset_4.png");
                  }

                  if(this.poleSprite == null) {
                     this.poleSprite = new Sprite(this.flagImage, 14, 13);
                  }

                  if(this.frontWheelSpriteFour == null) {
                     this.frontWheelSpriteFour = new Sprite(this.flagImage, 14, 13);
                  }

                  this.needsSetup = 0;
               }

               graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
               if(this.screenState != 8 && this.screenState != 4) {
                  this.frontWheelDy = 0;
                  this.frontWheelDx = -2;
                  this.offsetDY = 0;
                  this.offsetBY = 0;
                  this.oranCarSpriteAlt.setPosition(this.panelWidth / 2 + this.offsetX - this.oranCarSpriteAlt.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.oranCarSpriteAlt.getHeight() / 2);
                  this.oranCarSpriteAlt.setFrame(2);
                  this.oranCarSpriteAlt.paint(graphics);
                  this.poleSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.offsetBY, this.screenHeight2 - 40 + this.offsetY + 2 + this.offsetDY);
                  this.frontWheelSpriteFour.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.frontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.frontWheelDy);
                  this.poleSprite.paint(graphics);
                  this.frontWheelSpriteFour.paint(graphics);
                  this.carSprite = this.oranCarSpriteAlt;
                  this.opponentCar = 4;
                  this.rearWheelSet = 5;
                  this.bonusTimer = 1;
                  this.applyOpponentCarStats();
                  this.drawOpponentStats(graphics);
               } else {
                  this.altFrontWheelDy = 0;
                  this.altFrontWheelDx = -2;
                  this.altRearWheelDy = 0;
                  this.altRearWheelDx = 0;
                  this.breGrayCarSpriteA.setPosition(this.panelWidth / 2 + this.offsetX - this.breGrayCarSpriteA.getWidth() / 2, this.screenHeight2 - 40 + this.offsetY - this.breGrayCarSpriteA.getHeight() / 2);
                  this.breGrayCarSpriteA.setFrame(2);
                  this.breGrayCarSpriteA.paint(graphics);
                  this.poleSprite.setPosition(this.panelWidth / 2 + this.offsetX + 23 + this.altRearWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altRearWheelDy);
                  this.frontWheelSpriteFour.setPosition(this.panelWidth / 2 + this.offsetX - 31 + this.altFrontWheelDx, this.screenHeight2 - 40 + this.offsetY + 2 + this.altFrontWheelDy);
                  this.poleSprite.paint(graphics);
                  this.frontWheelSpriteFour.paint(graphics);
                  this.billboardSprite = this.breGrayCarSpriteA;
                  this.carFrame = 2;
                  this.frontWheelSet = 5;
                  this.frontWheelState = 1;
                  this.applyPlayerCarStats();
                  this.drawPlayerStats(graphics);
               }
            }
         } else if(this.carIndex == this.rowCount + 1) {
            this.paintPastLastEntry(graphics);
         } else if(this.carIndex == this.rowCount) {
            // The last row is the "Back" entry
            creditText = "Back";
            // Drawn on every call without any setup block. It overwrites creditText each time, so
            // the next car entry must be drawn with needsSetup at 1 to replace the text. No sprite
            // or stat field is written here.
            graphics.drawString(creditText, this.panelWidth / 2 + this.offsetX, this.screenHeight2 - 25 + this.offsetY, 17);
         }
      } catch (IOException e) {
         // The remaining steps of this draw are skipped and needsSetup keeps its value. With the
         // flag still 1, the next paint retries the same loads and prints the trace again if they
         // still fail.
         e.printStackTrace();
      }

   }
}
