package unnamed;

import java.io.IOException;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Preview canvas for choosing a car body, wheel set and engine. It also draws a credits page.
 * Images and sprites load lazily and stay cached in fields, so returning to an earlier choice does
 * not reload anything.
 */
public final class CarSelectCanvas extends GameCanvas implements Runnable
{
	//LCD Variables
	private int screenWidth;
	private int screenHeight;
	/**
	 * Field initialisers give the state before any selection is made: wheel set 3, body 2, engine
	 * info 0.
	 */
	private int timeDelay=13;
	private int screenState=0;
	private int selectedType=0;
	private int offsetX;
	private int offsetY;
	private int screenHeight2=0;
	private int panelWidth=0;
	private String creditText;
	private int carFrame=0;
	/**
	 * When this is 1, the next drawCarPreview loads the body and wheels for the current selection
	 * and then clears it. Set it back to 1 after changing attemptsLeft or betB, or the preview
	 * keeps showing the old sprites.
	 */
	private int needsSetup=1;
	private Sprite breGrayCarSpriteA;
	private Sprite breGrayCarSpriteB;
	private Sprite barrierSprite;
	private Sprite bossSprite;
	private Sprite brnBlueCarSprite;
	private Sprite exotosSprite;
	private Sprite rnvCarSprite;
	private Sprite breraSprite;
	private Sprite keySprite;
	private Sprite blackbSprite;
	private Sprite cadCarSprite;
	private Sprite brevSprite;
	private int frontWheelSet=0;
	private int frontWheelState=0;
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
	private Sprite billboardSprite;
	/**
	 * Pixel offsets added to the wheel positions in drawCarPreview. They are reassigned on every
	 * preview frame.
	 */
	private int altFrontWheelDx=0;
	private int altRearWheelDx=0;
	private int altFrontWheelDy=0;
	private int altRearWheelDy=0;
	private Sprite currentLeftWheelSprite;
	private Sprite currentRightWheelSprite;
	/**
	 * Copied into carFrame when the preview is drawn.
	 */
	private int betA=5;
	/**
	 * Selects the wheel set, 1 to 7.
	 */
	private int betB=3;
	/**
	 * Selects the car body, 1 to 12.
	 */
	private int attemptsLeft=2;
	/**
	 * Selects which engine description drawEngineDetails shows. Only 1 to 10 draw anything.
	 */
	private int engineInfoIndex=0;
	/**
	 * Frame index applied to the car body sprite on each preview frame.
	 */
	private int animFrame2=0;

    // Loads the selected car body and wheel set once, then draws the preview
    private void drawCarPreview(Graphics graphics) {
// createImage can throw IOException. needsSetup is cleared only at the end of this try, so a
// failed load is retried on the next draw. Anything already loaded is kept because of the null
// checks.
try {
// Loading happens only while needsSetup is 1, so repeated frames do not redo the selection work.
if (this.needsSetup == 1) {
	// Each body value has its own image and sprite fields. Switching back to a value reuses the
	// sprite made earlier.
	if(this.attemptsLeft==1)
	{
				// Null check keeps the image cached across re-selections.
				if (oranCarImage == null) {
		            oranCarImage = Image.createImage("/MVSR/cars/bre_gray.png");
		        }

		        if (breGrayCarSpriteA == null) {
		            // Each frame is 96 wide. The height differs per body (19 to 30), so each new
		            // Sprite must use the frame size that matches its image. MIDP rejects an image
		            // whose size is not a multiple of the frame size.
		            breGrayCarSpriteA = new Sprite(oranCarImage, 96, 21);
		        }
		        // billboardSprite is the body drawn by the preview. If attemptsLeft is outside 1
		        // to 12, it keeps whatever it held before.
		        this.billboardSprite = breGrayCarSpriteA;
	} else if(this.attemptsLeft==2)
	{
					if (grayCarImage == null) {
			            grayCarImage = Image.createImage("/MVSR/cars/bre_gray.png");
			        }

			        if (breGrayCarSpriteB == null) {
			            breGrayCarSpriteB = new Sprite(grayCarImage, 96, 21);
			        }
			        this.billboardSprite = breGrayCarSpriteB;
	} else if(this.attemptsLeft==3)
	{
					if (candCarImage == null) {
			            candCarImage = Image.createImage("/MVSR/cars/bre_cand.png");
			        }

			        if (barrierSprite == null) {
			            barrierSprite = new Sprite(candCarImage, 96, 23);
			        }
			        this.billboardSprite = barrierSprite;
	} else if(this.attemptsLeft==4)
	{
					if (arrowImage3 == null) {
			            arrowImage3 = Image.createImage("/MVSR/cars/rel_blue.png");
			        }

			        if (bossSprite == null) {
			            bossSprite = new Sprite(arrowImage3, 96, 19);
			        }
			        this.billboardSprite = bossSprite;
	} else if(this.attemptsLeft==5)
	{
			if (blueBrnCarImage == null) {
	            blueBrnCarImage = Image.createImage("/MVSR/cars/brn_blue.png");
	        }

	        if (brnBlueCarSprite == null) {
	            brnBlueCarSprite = new Sprite(blueBrnCarImage, 96, 23);
	        }
	        this.billboardSprite = brnBlueCarSprite;
	}else if(this.attemptsLeft==6)
	{
			if (blueRebCarImage == null) {
	            blueRebCarImage = Image.createImage("/MVSR/cars/reb_blue.png");
	        }

	        if (exotosSprite == null) {
	            exotosSprite = new Sprite(blueRebCarImage, 96, 28);
	        }
	        this.billboardSprite = exotosSprite;
	}else if(this.attemptsLeft==7)
	{
			if (batImage == null) {
	            batImage = Image.createImage("/MVSR/cars/rnv_silv.png");
	        }

	        if (rnvCarSprite == null) {
	            rnvCarSprite = new Sprite(batImage, 96, 24);
	        }
	        this.billboardSprite = rnvCarSprite;
	}else if(this.attemptsLeft==8)
	{
			if (blueRegCarImage == null) {
	            blueRegCarImage = Image.createImage("/MVSR/cars/reg_blue.png");
	        }

	        if (breraSprite == null) {
	            breraSprite = new Sprite(blueRegCarImage, 96, 25);
	        }
	        this.billboardSprite = breraSprite;
	}else if(this.attemptsLeft==9)
	{
			if (marCarImage == null) {
	            marCarImage = Image.createImage("/MVSR/cars/mar_silv.png");
	        }

	        if (keySprite == null) {
	            keySprite = new Sprite(marCarImage, 96, 28);
	        }
	        this.billboardSprite = keySprite;
	}else if(this.attemptsLeft==10)
	{
			if (blueTheCarImage == null) {
	            blueTheCarImage = Image.createImage("/MVSR/cars/the_blue.png");
	        }

	        if (blackbSprite == null) {
	            blackbSprite = new Sprite(blueTheCarImage, 96, 24);
	        }
	        this.billboardSprite = blackbSprite;
	} else if(this.attemptsLeft==11)
	{
			if (bushImage == null) {
	            bushImage = Image.createImage("/MVSR/cars/cad_silv.png");
	        }

	        if (cadCarSprite == null) {
	            cadCarSprite = new Sprite(bushImage, 96, 28);
	        }
	        this.billboardSprite = cadCarSprite;
	}else if(this.attemptsLeft==12)
	{
			if (greenTrueCarImage == null) {
	            greenTrueCarImage = Image.createImage("/MVSR/cars/true_gree.png");
	        }

	        if (brevSprite == null) {
	            brevSprite = new Sprite(greenTrueCarImage, 96, 30);
	        }
	        this.billboardSprite = brevSprite;
	}
	
	// Wheel sets 1 to 7 each map to one image. If betB is outside that range, the previous wheel
	// sprites stay selected.
	if (betB == 1) {
        if (freensuWheelImage == null) {
            freensuWheelImage = Image.createImage("/MVSR/wheels/wset_5.png");
        }

        // Two sprites share one 14x13-frame image, so the two wheels can hold separate positions
        // and frames.
        if (fireballSprite == null) {
            fireballSprite = new Sprite(freensuWheelImage, 14, 13);
        }

        if (frontWheelSprite == null) {
            frontWheelSprite = new Sprite(freensuWheelImage, 14, 13);
        }

        this.currentLeftWheelSprite = this.fireballSprite;
        this.currentRightWheelSprite = this.frontWheelSprite;

  
} else if (betB == 2) {
        if (sandImage == null) {
            sandImage = Image.createImage("/MVSR/wheels/wset_2.png");
        }

        if (poisonSprite == null) {
            poisonSprite = new Sprite(sandImage, 14, 13);
        }

        if (boostSprite == null) {
            boostSprite = new Sprite(sandImage, 14, 13);
        }

        this.currentLeftWheelSprite = this.poisonSprite;
        this.currentRightWheelSprite = this.boostSprite;

} else if (betB == 3) {
        if (iceImage == null) {
            iceImage = Image.createImage("/MVSR/wheels/wset_1.png");
        }

        if (fuelSprite == null) {
            fuelSprite = new Sprite(iceImage, 14, 13);
        }

        if (frontWheelSpriteOne == null) {
            frontWheelSpriteOne = new Sprite(iceImage, 14, 13);
        }

        this.currentLeftWheelSprite = this.fuelSprite;
        this.currentRightWheelSprite = this.frontWheelSpriteOne;

} else if (betB == 4) {
        if (blacksmithWheelImage == null) {
            blacksmithWheelImage = Image.createImage("/MVSR/wheels/wset_6.png");
        }

        if (crystalSprite == null) {
            crystalSprite = new Sprite(blacksmithWheelImage, 14, 13);
        }

        if (bridgeSprite == null) {
            bridgeSprite = new Sprite(blacksmithWheelImage, 14, 13);
        }

        this.currentLeftWheelSprite = this.crystalSprite;
        this.currentRightWheelSprite = this.bridgeSprite;

} else if (betB == 5) {
        if (flagImage == null) {
            flagImage = Image.createImage("/MVSR/wheels/wset_4.png");
        }

        if (poleSprite == null) {
            poleSprite = new Sprite(flagImage, 14, 13);
        }

        if (frontWheelSpriteFour == null) {
            frontWheelSpriteFour = new Sprite(flagImage, 14, 13);
        }

        this.currentLeftWheelSprite = this.poleSprite;
        this.currentRightWheelSprite = this.frontWheelSpriteFour;

} else if (betB == 6) {
        if (cloudImage == null) {
            cloudImage = Image.createImage("/MVSR/wheels/wset_7.png");
        }

        if (bombSprite == null) {
            bombSprite = new Sprite(cloudImage, 14, 13);
        }

        if (cactusSprite == null) {
            cactusSprite = new Sprite(cloudImage, 14, 13);
        }

        this.currentLeftWheelSprite = this.bombSprite;
        this.currentRightWheelSprite = this.cactusSprite;

} else if (betB == 7) {
        if (blackHseWheelImage == null) {
            blackHseWheelImage = Image.createImage("/MVSR/wheels/wset_3.png");
        }

        if (amuletSprite == null) {
            amuletSprite = new Sprite(blackHseWheelImage, 14, 13);
        }

        if (bannerSprite == null) {
            bannerSprite = new Sprite(blackHseWheelImage, 14, 13);
        }

        this.currentLeftWheelSprite = this.amuletSprite;
        this.currentRightWheelSprite = this.bannerSprite;

}
			// Reached only when every load above succeeded.
			this.needsSetup = 0;
		}
	} catch (IOException ex) {
		ex.printStackTrace();
	}
    	creditText = "Alex Morrow";
        // Anchor 17 is Graphics.TOP | Graphics.HCENTER (16 + 1). The x value is the horizontal
        // centre of the panel, shifted by offsetX.
        graphics.drawString(creditText, (panelWidth / 2) + offsetX, (this.screenHeight2 - 25) + offsetY, 17);
        // Outside these three states, only the credit line is drawn.
        if (screenState == 8 || screenState == 4 || screenState == 13) {
        	// The offsets are assigned before updateCarAnimation runs and are read below when
        	// placing the wheels.
        	this.altFrontWheelDy = 0;
        	this.altFrontWheelDx = -2;
        	this.altRearWheelDy = 0;
        	this.altRearWheelDx = -3;
        	this.updateCarAnimation();
            // Centres the body on (panelWidth/2 + offsetX, screenHeight2 - 40 + offsetY). Example:
            // with panelWidth 176, offsetX 0 and a 96-wide sprite, x = 88 - 48 = 40. With height
            // 21, y = centre - 10 because of integer division.
            billboardSprite.setPosition((panelWidth / 2) + offsetX - (this.billboardSprite.getWidth() / 2), (this.screenHeight2 - 40) + offsetY - (this.billboardSprite.getHeight() / 2));
            // The frame is set before paint so this frame's animation index is shown.
            billboardSprite.setFrame(this.animFrame2);
            billboardSprite.paint(graphics);
            // currentLeftWheelSprite sits right of the centre: centre + 23 - 3, so 108 when the
            // centre x is 88. currentRightWheelSprite sits left of it: centre - 31 - 2, giving 55.
            // Both sit 2 px below the body's vertical centre.
            this.currentLeftWheelSprite.setPosition((panelWidth / 2) + offsetX + 23 + this.altRearWheelDx, (this.screenHeight2 - 40) + offsetY + 2 + this.altRearWheelDy);
            this.currentRightWheelSprite.setPosition((panelWidth / 2) + offsetX - 31 + this.altFrontWheelDx, (this.screenHeight2 - 40) + offsetY + 2 + this.altFrontWheelDy);
            // Wheels are painted after the body so they appear on top of it.
            this.currentLeftWheelSprite.paint(graphics);
            this.currentRightWheelSprite.paint(graphics);
            // The selection is copied into these fields before applyPlayerCarStats and
            // drawPlayerStats run, so both see the choice now on screen.
            carFrame = betA;
            frontWheelSet = betB;
        	frontWheelState = this.attemptsLeft;
        	this.applyPlayerCarStats();
            drawPlayerStats(graphics);
        }
    }
    
   
    /**
     * Full-screen static text. The black fill covers everything drawn before it.
     */
    private void drawCreditsScreen(Graphics graphics) {
        graphics.setColor(0, 0, 0);
        // Fills the whole screen, not just the panel, so no earlier frame shows at the edges.
        graphics.fillRect(0, 0, screenWidth, screenHeight);
        graphics.setColor(255, 255, 255);
        // Size 8 is Font.SIZE_SMALL, with system face and plain style. Lines are spaced 15 px
        // apart, and the gap after 105 leaves one blank line.
        graphics.setFont(Font.getFont(0, 0, 8));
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
     * Shows one engine description, selected by engineInfoIndex 1 to 10. Any other value draws
     * nothing. The tests are separate ifs, but only one can match a single index.
     */
    private void drawEngineDetails(Graphics graphics) {
        if (this.engineInfoIndex == 1) {
        	// 0x00000000 is FACE_SYSTEM and 0x00000001 is STYLE_BOLD. Graphics keeps the last font
        	// set, so every block sets all three fonts itself.
        	graphics.setFont(Font.getFont(0x00000000, 0x00000001, Font.SIZE_MEDIUM));
            // The title is drawn 20 px above screenHeight2. The description sits at 30, 45 and 60
            // below offsetY, and the stats at 90, 105 and 120.
            graphics.drawString("Z-Kain", 0 + (panelWidth / 2) + offsetX, offsetY + (this.screenHeight2) - 20, 17);
            // The description lines switch to the small plain font; the same values as
            // Font.SIZE_SMALL.
            graphics.setFont(Font.getFont(0, 0, 8));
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
        if (this.engineInfoIndex == 2) {
        	graphics.setFont(Font.getFont(0x00000000, 0x00000001, Font.SIZE_MEDIUM));
            graphics.drawString("Click and Son", 0 + (panelWidth / 2) + offsetX, offsetY + (this.screenHeight2) - 20, 17);
            graphics.setFont(Font.getFont(0, 0, 8));
            graphics.drawString("The Click and Son engine is", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("A great budget buy which still", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("Drives excellent.", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = B] [Acc = B-] [AB = B]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 2] [Con = A]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $10000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
        if (this.engineInfoIndex == 3) {
        	graphics.setFont(Font.getFont(0x00000000, 0x00000001, Font.SIZE_MEDIUM));
            graphics.drawString("Nimspawn", 0 + (panelWidth / 2) + offsetX, offsetY + (this.screenHeight2) - 20, 17);
            graphics.setFont(Font.getFont(0, 0, 8));
            graphics.drawString("Dont let the price fool you!", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("The Nimspawn is a great buy", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("and will blow opponents away.", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = C] [Acc = B] [AB = C]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 2] [Con = C]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $6000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
        if (this.engineInfoIndex == 4) {
        	graphics.setFont(Font.getFont(0x00000000, 0x00000001, Font.SIZE_MEDIUM));
            graphics.drawString("CO2-V", 0 + (panelWidth / 2) + offsetX, offsetY + (this.screenHeight2) - 20, 17);
            graphics.setFont(Font.getFont(0, 0, 8));
            graphics.drawString("One of the best in it class", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("The CO2-V gives the best ", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("bang for its buck.", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = A] [Acc = A+] [AB = B]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 3] [Con = A+]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $20000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
        if (this.engineInfoIndex == 5) {
        	graphics.setFont(Font.getFont(0x00000000, 0x00000001, Font.SIZE_MEDIUM));
            graphics.drawString("Brensi", 0 + (panelWidth / 2) + offsetX, offsetY + (this.screenHeight2) - 20, 17);
            graphics.setFont(Font.getFont(0, 0, 8));
            graphics.drawString("The Brensi is a strong engine", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("that can reach some of the most", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("highest speeds!", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = A+] [Acc = A+] [AB = A+]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 1] [Con = C]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $12000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
        if (this.engineInfoIndex == 6) {
        	graphics.setFont(Font.getFont(0x00000000, 0x00000001, Font.SIZE_MEDIUM));
            graphics.drawString("CO2-Z", 0 + (panelWidth / 2) + offsetX, offsetY + (this.screenHeight2) - 20, 17);
            graphics.setFont(Font.getFont(0, 0, 8));
            graphics.drawString("This sister to CO2-V gives is", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("definate solution to winning", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("Its Undeniable!", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = A+] [Acc = D+] [AB = B]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 2] [Con = B+]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $13000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
        if (this.engineInfoIndex == 7) {
        	graphics.setFont(Font.getFont(0x00000000, 0x00000001, Font.SIZE_MEDIUM));
            graphics.drawString("SwiftArm", 0 + (panelWidth / 2) + offsetX, offsetY + (this.screenHeight2) - 20, 17);
            graphics.setFont(Font.getFont(0, 0, 8));
            graphics.drawString("Built by Jordan Hale and ", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("Morgan Reyes. This engine", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("has much potential.", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = B] [Acc = B-] [AB = B]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 2] [Con = C+]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $8000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
        if (this.engineInfoIndex == 8) {
        	graphics.setFont(Font.getFont(0x00000000, 0x00000001, Font.SIZE_MEDIUM));
            graphics.drawString("Legacy", 0 + (panelWidth / 2) + offsetX, offsetY + (this.screenHeight2) - 20, 17);
            graphics.setFont(Font.getFont(0, 0, 8));
            graphics.drawString("This old but revamped engine", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("will leave your opponents in the", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("dust! Try it!", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = C+] [Acc = D] [AB = B+]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 2] [Con = A-]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $13000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
        if (this.engineInfoIndex == 9) {
        	graphics.setFont(Font.getFont(0x00000000, 0x00000001, Font.SIZE_MEDIUM));
            graphics.drawString("Li X", 0 + (panelWidth / 2) + offsetX, offsetY + (this.screenHeight2) - 20, 17);
            graphics.setFont(Font.getFont(0, 0, 8));
            graphics.drawString("Straight out of China the Li", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("X engine was built by Mrs. Li", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("herself. Reliable.", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = D+] [Acc = D+] [AB = A+]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 1] [Con = B+]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $11000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
        if (this.engineInfoIndex == 10) {
        	graphics.setFont(Font.getFont(0x00000000, 0x00000001, Font.SIZE_MEDIUM));
            graphics.drawString("K.I.E.", 0 + (panelWidth / 2) + offsetX, offsetY + (this.screenHeight2) - 20, 17);
            graphics.setFont(Font.getFont(0, 0, 8));
            graphics.drawString("The K.I.E. is a great budget", 0 + (panelWidth / 2) + offsetX, offsetY + 30, 17);
            graphics.drawString("engine for those who's cars were", 0 + (panelWidth / 2) + offsetX, offsetY + 45, 17);
            graphics.drawString("Demolished. -NSquad", 0 + (panelWidth / 2) + offsetX, offsetY + 60, 17);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.drawString("[Speed = B] [Acc = B+] [AB = C+]", 0 + (panelWidth / 2) + offsetX, offsetY + 90, 17);
            graphics.drawString("[ABCount = 2] [Con = D]", 0 + (panelWidth / 2) + offsetX, offsetY + 105, 17);
            graphics.drawString("[Cost = $5000]", 0 + (panelWidth / 2) + offsetX, offsetY + 120, 17);
        }
    }

}
