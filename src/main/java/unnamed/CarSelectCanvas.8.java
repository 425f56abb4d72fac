package unnamed;

import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class CarSelectCanvas extends GameCanvas implements Runnable {
	 
	private int width;
	private int height;
	/**
	 * Milliseconds slept between steps in resetRace and once per continue-menu draw.
	 */
	private int cyclePeriodMs = 13;
	private int screenState = 0;
	private int timer = 0;
	private int frame;
	private int altFrame;
	private int tickCounter = 0;
	private int offsetX;
	private int offsetY;
	private LayerManager layerManager;
	private int cameraX = 0;
	private int cameraY = 0;
	private int panelHeight = 0;
	private int panelWidth = 0;
	private int control = 0;
	private int perspective = 1;
	private int fireLevel = 1;
	private int fps = 1;
	private int difficulty = 0;
	private Image selCar;
	private Image resetCar;
	private Image burst;
	private Image greenCarSpriteB;
	private Image redCarSpriteA;
	private Image mistCar;
	private Image backToMainScreen;
	private int pauseButton = 6;
	private int p2LF = 6;
	private int carFrame = 0;
	private boolean backCrash = false;
	private int needsSetup = 1;
	private int playerMaxSpeed = 0;
	private int playerAcceleration = 0;
	private int playerAfterburner = 0;
	private int playerAfterburnerRate = 0;
	private int playerCondition = 0;
	private int speedUpgrade = 0;
	private int accelerationUpgrade = 0;
	private int afterburnerUpgrade = 0;
	private int conditionUpgrade = 0;
	private int opponentMaxSpeed = 0;
	private int opponentAcceleration = 0;
	private int opponentAfterburner = 0;
	private int opponentAfterburnerRate = 0;
	private int opponentCondition = 0;
	private int subState = 0;
	private Sprite playerCar;
	private Sprite merchant;
	private Sprite candCarSprite;
	private Sprite redCarSprite;
	private Sprite redCarSpriteP2;
	private Sprite oranCarSprite;
	private Sprite oranCarSpriteP2;
	private Sprite greenCarSprite;
	private Sprite greenCarSpriteP2;
	private Sprite whiteCarSprite;
	private Sprite whiteCarSpriteP2;
	private Sprite blueCarSprite;
	private Sprite blueCarSpriteP2;
	private Sprite apronCarSprite;
	private Sprite apronCarSpriteP2;
	private Sprite candCarSpriteP2;
	private int frontWheelSet = 0;
	private int frontWheelState = 0;
	private int opponentFrontWheelSet = 0;
	private int opponentFrontWheelState = 0;
	private int opponentCarFrame = 0;
	private Image candCarImage;
	private Image redCarImage;
	private Image oranCarImage;
	private Image greenCarImage;
	private Image whiteCarImage;
	private Image blueCarImage;
	private Image apronCar;
	private Image candCarImageE;
	private Image redCarImageB;
	private Image mistOwlPass2;
	private Image waveCar;
	private Image bacoonP1;
	private Image smoke;
	private Image leftWheelCar;
	private Image nursePass2;
	private Sprite candCarSpriteE;
	private Sprite candCarSpriteEP2;
	private Sprite redCarSpriteB;
	private Sprite redCarSpriteBP2;
	private Sprite mistOwlSprite;
	private Sprite mistOwlSpriteP2;
	private Sprite waveCarSprite;
	private Sprite waveCarSpriteP2;
	private Sprite bacoonSprite;
	private Sprite bacoonSpriteP2;
	private Sprite smokeSprite;
	private Sprite smokeSpriteP2;
	private Sprite leftWheelCarSprite;
	private Sprite leftWheelCarSpriteP2;
	private Sprite leftWall;
	private Sprite rightWall;
	private int carX;
	private int carY;
	private int bgX;
	private int bgY;
	private int scrollX;
	private Sprite playerRaceCar;
	private Sprite opponentRaceCar;
	private Sprite baseWheelSprite1;
	private Sprite baseWheelSprite2;
	private TiledLayer trackLayer;
	private Sprite[] blueSprites = new Sprite[4];
	private Sprite[] barrierSprites = new Sprite[4];
	private Sprite[] greenSprites = new Sprite[4];
	private Sprite[] p2Wheels = new Sprite[4];
	/**
	 * resetRace reads a distance below 1 as a finished race and resets it to 15000 or 18500 by
	 * difficulty.
	 */
	private int playerDistance = 15000;
	private int playerVelocity = 0;
	private int opponentDistance = 15000;
	private int opponentVelocity = 0;
	private int playerBoost = 0;
	private int opponentBoost = 0;
	private int countdownMax = 20;
	private int countdownTime = 0;
	private boolean raceStarted;
	private int showContinue = 0;
	private Image continueScreen;
	private int menuSelection = 1;
	private int raceTicks = 0;
	private boolean paused;
	public Random random = new Random();
	/**
	 * 254 tells the intro that a stage is still fading in.
	 */
	private int fade = 254;
	private int outlineRed = 255;
	private int outlineGreen = 0;
	private int outlineBlue = 0;
	private byte[] writeData;
	private byte[] loadData;
	private int brightness = 0;
	private int showIntro = 1;
	private int introStage = 1;
	private boolean attemptActive = false;
	public Player music;
	/**
	 * Must be 0 the first time syncSettings fills an empty store.
	 */
	private int currentId;
	private int[] fastestTimes = new int[4];
	private int[] fastestSpeeds = new int[4];
	private int[] lapTimes = new int[4];
	private int[] lapSpeeds = new int[4];
	private int[] splitTimes = new int[4];
	private boolean attemptStarted = false;
	private int attemptsLeft = 2;
	private int credits = 1000;
	private int wins = 0;
	private int losses = 0;

	/**
	 * Draws only while showContinue is 1. Both images are reloaded from resources on every call,
	 * and the thread sleeps one cycle per draw. If either load fails, nothing is painted that
	 * frame.
	 */
	private void drawContinueMenu(Graphics g)
	{
		if(showContinue == 1)
		{			
			try 
			{
				continueScreen = Image.createImage("/MVSR/sprites/continue.png"); 
				backToMainScreen = Image.createImage("/MVSR/sprites/exit.png"); 					
				
				try 
				{
					Thread.sleep(cyclePeriodMs);
				} 
				catch (InterruptedException e2) 
				{ 
					e2.printStackTrace();
				}
				
				// Selector next to the highlighted option
				playerCar.setPosition(panelWidth/8+offsetX, (40+24*menuSelection)+offsetY); 
				// menuSelection 1 places the selector at y 64 and 2 at y 88 (plus offsetY), beside
				// the options centred at 80 and 100.
				playerCar.paint(g);
				g.drawImage(continueScreen,(panelWidth/2)+offsetX,(80)+offsetY,Graphics.HCENTER|Graphics.VCENTER);
				g.drawImage(backToMainScreen,(panelWidth/2)+offsetX,(100)+offsetY,Graphics.HCENTER|Graphics.VCENTER);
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
		raceStarted = false;
		backCrash = false;
		
		// Take the race layers out of the layer manager before the images and sprites are released
		// below.
		layerManager.remove(playerRaceCar);
		layerManager.remove(opponentRaceCar);
		layerManager.remove(leftWall);
		layerManager.remove(baseWheelSprite1);
		layerManager.remove(baseWheelSprite2);
		layerManager.remove(rightWall);
		layerManager.remove(trackLayer);
		try 
		{
			Thread.sleep(cyclePeriodMs);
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
		if(playerDistance < 1)
		{
			// Wins and credits count only during an attempt, and each win adds 1500 credits.
			if(attemptActive)
			{
				wins++;
				credits += 1500;
			}
		}
		else if(opponentDistance < 1 && attemptActive)
		{
			losses++;
		}
		// A race left with both cars short of the finish counts as a loss whether or not an
		// attempt is active.
		if(playerDistance > 1 && opponentDistance > 1)
		{
			losses++;
		}

		raceTicks = 0;
		bgX = 0;
		bgY = 16;
		scrollX = bgX;
		carX = 0;
		carY = 32;
		// Only difficulties 0 and 1 set the distances. Any other value leaves them as they were.
		if (difficulty == 1) 
		{
			playerDistance = 18500;
			opponentDistance = 18500;
		}
		
		if(difficulty == 0) 
		{
			playerDistance = 15000;
			opponentDistance = 15000;
		}
		
		playerVelocity = 0;
		opponentVelocity = 0;
		playerBoost = 0;
		opponentBoost = 0;
		countdownTime = 0;
		countdownMax = 20;
		clearImages();
		hideSprites();
		pauseButton = 0;
		subState = 0;
		screenState = 0;
		p2LF = 6;
		cameraY = 0;
		cameraX = 0;
		showContinue = 0;
		needsSetup = 1;
		try 
		{
			Thread.sleep(cyclePeriodMs);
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
	 * Rebuilds the player's five stats from carFrame, then applies the frontWheelSet and
	 * frontWheelState modifiers on top. A carFrame outside 1 to 10 keeps the previous base values
	 * and adds the modifiers to them.
	 */
	private void applyPlayerCarStats()
	{
		// Base stats of the chosen car plus bought upgrades
		if(carFrame == 1)
		{
			playerMaxSpeed = 20+speedUpgrade;
			playerAcceleration = 3+accelerationUpgrade;
			playerAfterburner = 21+afterburnerUpgrade;
			playerAfterburnerRate = 3;
			playerCondition = 4+conditionUpgrade;
		}
		else if(carFrame == 2)
		{
			playerMaxSpeed = 18+speedUpgrade;
			playerAcceleration = 2+accelerationUpgrade;
			// This car's afterburner ignores afterburnerUpgrade. Likewise condition on cars 4, 6
			// and 8 and afterburner on car 7 take no upgrade.
			playerAfterburner = 28;
			playerAfterburnerRate = 2;
			playerCondition = 4+conditionUpgrade;
		}
		else if(carFrame == 3)
		{
			playerMaxSpeed = 18+speedUpgrade;
			playerAcceleration = 2+accelerationUpgrade;
			playerAfterburner = 28+afterburnerUpgrade;
			playerAfterburnerRate = 2;
			playerCondition = 3+conditionUpgrade;
		}
		else if(carFrame == 4)
		{
			playerMaxSpeed = 21+speedUpgrade;
			playerAcceleration = 2+accelerationUpgrade;
			playerAfterburner = 32+afterburnerUpgrade;
			playerAfterburnerRate = 3;
			playerCondition = 5;
		}
		else if(carFrame == 5)
		{
			playerMaxSpeed = 24+speedUpgrade;
			playerAcceleration = 3+accelerationUpgrade;
			playerAfterburner = 72+afterburnerUpgrade;
			playerAfterburnerRate = 1;
			playerCondition = 3+conditionUpgrade;
		}
		else if(carFrame == 6)
		{
			playerMaxSpeed = 20+speedUpgrade;
			playerAcceleration = 1+accelerationUpgrade;
			playerAfterburner = 44+afterburnerUpgrade;
			playerAfterburnerRate = 2;
			playerCondition = 4;
		}
		else if(carFrame == 7)
		{	
			playerMaxSpeed = 20+speedUpgrade;
			playerAcceleration = 2+accelerationUpgrade;
			playerAfterburner = 36;
			playerAfterburnerRate = 2;
			playerCondition = 3+conditionUpgrade;
		}
		else if(carFrame == 8)
		{
			playerMaxSpeed = 18+speedUpgrade;
			playerAcceleration = 1+accelerationUpgrade;
			playerAfterburner = 45+afterburnerUpgrade;
			playerAfterburnerRate = 2;
			playerCondition = 4;
		}
		else if(carFrame == 9)
		{
			playerMaxSpeed = 17+speedUpgrade;
			playerAcceleration = 1+accelerationUpgrade;
			playerAfterburner = 78+afterburnerUpgrade;
			playerAfterburnerRate = 1;
			playerCondition = 4+conditionUpgrade;
		}
		else if(carFrame == 10)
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
		if (frontWheelSet == 2)
		{
			playerMaxSpeed++;
		}
		else if (frontWheelSet == 3)
		{
			playerAcceleration++;
			playerMaxSpeed-=2;
		}
		else if (frontWheelSet == 4)
		{
			playerAcceleration++;
		}
		else if (frontWheelSet == 5)
		{
			playerAfterburner+=4;
		}
		else if (frontWheelSet == 6)
		{
			playerMaxSpeed++;
			playerAfterburner-=4;
		}
		else if (frontWheelSet == 7)
		{
			playerAcceleration++;
			playerAfterburner-=2;
		}
		else if (frontWheelSet == 1)
		{
			playerMaxSpeed+=2;
			playerAfterburner-=2;
		}		
		
		if (frontWheelState == 1)	
		{		
			playerAfterburner++;
		}
		else if (frontWheelState == 2)
		{			
			playerMaxSpeed--;
		}
		else if (frontWheelState == 3)
		{			
			playerAfterburner--;
			playerAcceleration++;
		}
		else if (frontWheelState == 4)
		{			
			playerAcceleration+=2;
		}
		else if (frontWheelState == 5)
		{			
			playerMaxSpeed++;
			playerAfterburner-=2;
		}
		else if (frontWheelState == 7)
		{			
			playerAfterburner+=2;
			playerMaxSpeed--;
		}
		else if (frontWheelState == 9)
		{			
			playerMaxSpeed--;
			playerAfterburner+=2;
			playerAcceleration--;
		}
		else if (frontWheelState == 10)
		{			
			playerAcceleration++;
			playerAfterburner-=2;
		}
		else if (frontWheelState == 11)
		{			
			playerAcceleration++;
		}
		else if (frontWheelState == 12)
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
		if(opponentCarFrame == 1)
		{
			opponentMaxSpeed = 20;
			opponentAcceleration = 3;
			opponentAfterburner = 21;
			opponentAfterburnerRate = 3;
			opponentCondition = 4;
		}
		else if(opponentCarFrame == 2)
		{
			opponentMaxSpeed = 19;
			opponentAcceleration = 2;
			opponentAfterburner = 30;
			opponentAfterburnerRate = 2;
			opponentCondition = 4;
		}
		else if(opponentCarFrame == 3)
		{
			opponentMaxSpeed = 18;
			opponentAcceleration = 2;
			opponentAfterburner = 28;
			opponentAfterburnerRate = 2;
			opponentCondition = 3;
		}
		else if(opponentCarFrame == 4)
		{
			opponentMaxSpeed = 21;
			opponentAcceleration = 2;
			opponentAfterburner = 32;
			opponentAfterburnerRate = 3;
			opponentCondition = 5;
		}
		else if(opponentCarFrame == 5)
		{
			opponentMaxSpeed = 24;
			opponentAcceleration = 3;
			opponentAfterburner = 72;
			opponentAfterburnerRate = 1;
			opponentCondition = 3;
		}
		else if(opponentCarFrame == 6)
		{
			opponentMaxSpeed = 20;
			opponentAcceleration = 2;
			opponentAfterburner = 44;
			opponentAfterburnerRate = 2;
			opponentCondition = 4;
		}
		else if(opponentCarFrame == 7)
		{
			opponentMaxSpeed = 20;
			opponentAcceleration = 2;
			opponentAfterburner = 36;
			opponentAfterburnerRate = 2;
			opponentCondition = 3;
		}
		else if(opponentCarFrame == 8)
		{
			opponentMaxSpeed = 18;
			opponentAcceleration = 2;
			opponentAfterburner = 45;
			opponentAfterburnerRate = 2;
			opponentCondition = 4;
		}
		else if(opponentCarFrame == 9)
		{
			opponentMaxSpeed = 17;
			opponentAcceleration = 2;
			opponentAfterburner = 78;
			opponentAfterburnerRate = 1;
			opponentCondition = 4;
		}
		else if(opponentCarFrame == 10)
		{
			opponentMaxSpeed = 19;
			opponentAcceleration = 2;
			opponentAfterburner = 50;
			opponentAfterburnerRate = 2;
			opponentCondition = 2;
		}
		
		if (opponentFrontWheelSet == 2)
		{
			opponentMaxSpeed++;
		}
		else if (opponentFrontWheelSet == 3)
		{
			opponentAcceleration++;
			opponentMaxSpeed-=2;
		}
		else if (opponentFrontWheelSet == 4)
		{
			opponentAcceleration++;
		}
		else if (opponentFrontWheelSet == 5)
		{
			opponentAfterburner+=4;
		}
		else if (opponentFrontWheelSet == 6)
		{
			opponentMaxSpeed++;
			opponentAfterburner-=4;
		}
		else if (opponentFrontWheelSet == 7)
		{
			opponentAcceleration++;
			opponentAfterburner-=2;
		}
		else if (opponentFrontWheelSet == 1)
		{
			opponentMaxSpeed+=2;
			opponentAfterburner-=2;
		}
		
		if (opponentFrontWheelState == 1)	
		{		
			opponentAfterburner++;
		}
		else if (opponentFrontWheelState == 2)
		{			
			opponentMaxSpeed--;
		}
		else if (opponentFrontWheelState == 3)
		{			
			opponentAfterburner--;
			opponentAcceleration++;
		}
		else if (opponentFrontWheelState == 4)
		{			
			opponentAcceleration+=2;
		}
		else if (opponentFrontWheelState == 5)
		{			
			opponentMaxSpeed++;
			opponentAfterburner-=2;
		}
		else if (opponentFrontWheelState == 7)
		{			
			opponentAfterburner+=2;
			opponentMaxSpeed--;
		}
		else if (opponentFrontWheelState == 9)
		{			
			opponentMaxSpeed--;
			opponentAfterburner+=2;
		}
		else if (opponentFrontWheelState == 10)
		{			
			opponentAcceleration++;
			opponentAfterburner-=2;
		}
		else if (opponentFrontWheelState == 11)
		{			
			opponentAcceleration++;
		}
		else if (opponentFrontWheelState == 12)
		{				
			opponentMaxSpeed++;
		}
	}
	
	private void clearImages()
	{ 
	 // Release the images and sprites so they can be garbage collected.
	 selCar = null;
	 resetCar = null;
	 burst = null;
	 greenCarSpriteB = null;
	 redCarSpriteA = null;
	 mistCar = null;
	 backToMainScreen = null;
	 mistCar = null;
	 backToMainScreen = null;
	 candCarImage = null;
	 // Sprites built on an image are cleared along with it, so the image is no longer reachable
	 // through them.
	 candCarSprite = null;
	 candCarSpriteP2 = null;
	 redCarImage = null;
	 redCarSprite = null;
	 redCarSpriteP2 = null;
	 oranCarImage = null;
	 oranCarSprite = null;
	 oranCarSpriteP2 = null;
	 greenCarImage = null;
	 greenCarSprite = null;
	 greenCarSpriteP2 = null;
	 whiteCarImage = null;
	 whiteCarSprite = null;
	 whiteCarSpriteP2 = null;
	 blueCarImage = null;
	 blueCarSprite = null;
	 blueCarSpriteP2 = null;
	 apronCar = null;
	 apronCarSprite = null;
	 apronCarSpriteP2 = null;
	 candCarImageE = null;
	 candCarSpriteE = null;
	 candCarSpriteEP2 = null;
	 redCarImageB = null;
	 redCarSpriteB = null;
	 redCarSpriteBP2 = null;
	 waveCar = null;
	 waveCarSprite = null;
	 waveCarSpriteP2 = null;
	 bacoonP1 = null;
	 bacoonSprite = null;
	 bacoonSpriteP2 = null;
	 smoke = null;
	 smokeSprite = null;
	 smokeSpriteP2 = null;
	 mistOwlPass2 = null;
	 mistOwlSprite = null;
	 mistOwlSpriteP2 = null;
	 leftWheelCar = null;
	 leftWheelCarSprite = null;
	 leftWheelCarSpriteP2 = null;
	 nursePass2 = null;
	// The timing arrays are zeroed here too, so releasing the images also wipes recorded times and
	// speeds.
	for(int f = 0; f < 4; f++) 
	{
		fastestTimes[f] = 0;
		fastestSpeeds[f] = 0;
		lapTimes[f] = 0;
		splitTimes[f] = 0;
		lapSpeeds[f] = 0;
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
	greenSprites[0].setVisible(false);
	greenSprites[1].setVisible(false);
	barrierSprites[0].setVisible(false);
	barrierSprites[1].setVisible(false);
	barrierSprites[2].setVisible(false);
	barrierSprites[3].setVisible(false);		
	p2Wheels[0].setVisible(false);
	p2Wheels[1].setVisible(false);		
	}
	
	private void advanceAnimation() 
	{
    timer++;
    tickCounter++;

    // Toggle between the two frames every 10 ticks
    if (timer > 10) {
    	frame = 0;
    }
    else {
    	frame = 1;
    }
    if (timer > 20) {
    	timer = 1;
    }
    if (timer > 10) 
    {
    	altFrame = 1;
    } else {
    	altFrame = 0;
    }
    // tickCounter cycles 1 to 20 alongside timer but drives nothing in this method.
    if (tickCounter > 20) {
    	tickCounter = 1;
    }
    playerCar.setFrame(frame);
    merchant.setFrame(altFrame);
	}

	// Centres the 240x260 play area on larger screens.
	private void updateOffsets() 
	{
		// Example: a 320 x 320 screen gives offsetX 40 and offsetY 30, and a 240-wide screen gives
		// 0 either way.
		if (width >= 241) {
			offsetX = (width - 240) / 2;
		} else {
			offsetX = 0;
		}
		
		if (height >= 261) {
			offsetY = (height - 260) / 2;
		} else {
			offsetY = 0;
		}		
	}
			
	private void updateClipSize() 
	{
		// Pairs with updateOffsets: the panel is clamped to 240 x 260, and smaller screens use
		// their full size. A 176 x 208 screen gets a 176 x 208 panel with zero offsets.
		if (width >= 240) {
			panelWidth = 240;
		} else {
			panelWidth = width;
		}
		
		if (height >= 260) {
			panelHeight = 260;
		} else {
			panelHeight = height;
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
				// currentId both picks the next value and ends the loop. Record 1 holds control, 2
				// fps, 3 perspective, 4 difficulty and 5 fireLevel, matching the read loop below.
				// This relies on currentId being 0 on entry.
				while (currentId < 5) 
				{
					if (currentId == 0) 
					{
						writeData = String.valueOf(control).getBytes();
					}
					if (currentId == 1) 
					{
						writeData = String.valueOf(fps).getBytes();
					}
					if (currentId == 2) 
					{
						writeData = String.valueOf(perspective).getBytes();
					}
					if (currentId == 3) 
					{
						writeData = String.valueOf(difficulty).getBytes();
					}
					if (currentId == 4) 
					{
						writeData = String.valueOf(fireLevel).getBytes();
					}

					currentId = rs.addRecord(writeData, 0, writeData.length);
				}
			}
			else 
			{
				// Record ids start at 1. A missing record makes getRecord throw
				// InvalidRecordIDException, a RecordStoreException, so settings read before it are
				// kept and the rest keep their current values.
				currentId = 1;
				while (currentId <= 5) 
				{
					loadData = rs.getRecord(currentId);
					String data = new String(loadData);

					if (currentId == 1) 
					{
						control = Integer.parseInt(data);
					}
					if (currentId == 2) 
					{
						fps = Integer.parseInt(data);
					}
					if (currentId == 3) 
					{
						perspective = Integer.parseInt(data);
					}
					if (currentId == 4) 
					{
						difficulty = Integer.parseInt(data);
					}
					if (currentId == 5) 
					{
						fireLevel = Integer.parseInt(data);
					}
					currentId++;
				}
			}
			rs.closeRecordStore();
		} 
		catch (RecordStoreException e) 
		{
			e.printStackTrace();
		}
	}

	private void beginAttempt() 
	{
		// attemptsLeft is checked but not reduced here.
		if (attemptsLeft > 0) 
		{
			screenState = 0;
			attemptActive = true;
			attemptStarted = true;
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
		
	private void drawCityOutline(Graphics gg)
	{
		// Each channel is wrapped after drawing, so the next setColor always gets 0 to 255. Green
		// may step up to 258 below and is reset to 0 before it is used.
		gg.setColor(outlineRed,outlineGreen,outlineBlue); 
   		gg.drawRect( offsetX,offsetY+220,239,259);
   		gg.drawRect( offsetX,offsetY+100,40,120);
   		gg.drawRect( offsetX+40,offsetY+160,40,60);
   		gg.drawRect( offsetX+80,offsetY+60,80,160);
   		gg.drawRect( offsetX+160,offsetY+140,79,80);
   		// Drift the outline colour a little every frame
   		outlineRed -= random.nextInt(2);
   		outlineGreen += random.nextInt(4);
   		outlineBlue += random.nextInt(2);	
   		if(outlineRed < 0){outlineRed = 255;}
   		if(outlineGreen > 255){outlineGreen = 0;}
   		if(outlineBlue > 255){outlineBlue = 0;}
	}
	
	// Fades the studio names and the title in and out, one stage after another.
	private void drawIntroSequence(Graphics gg)
	{
		// introStage 4 ends the sequence, so nothing is drawn here after stage 3 completes.
		if(showIntro == 1 && introStage < 4) 
		{
			if(introStage == 1) 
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
				gg.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_MEDIUM));
				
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
					gg.setColor(brightness,brightness,0);
					gg.drawString("Northwind Arcade Studio", (offsetX + (panelWidth) / 2), (offsetY + (panelHeight) / 2)+0,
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
	    			gg.setColor(fade,fade,0);
	    			gg.drawString("Northwind Arcade Studio", (offsetX + (panelWidth) / 2), (offsetY + (panelHeight) / 2)+0,
	    	    			Graphics.HCENTER | Graphics.TOP);	    			
	    		}
	    		gg.drawLine(offsetX + random.nextInt(240), offsetY, 240, 260);
	    		gg.drawLine(offsetX + random.nextInt(240), offsetY, 240, 260);
	    		gg.drawLine(offsetX, offsetY + random.nextInt(260), 240, 260);
	    		
	    		// The stage ends only when both counters hit their end values exactly. fade steps
	    		// 254, 252 and on down to 0, so it does reach 0.
	    		if(brightness == 254 && fade == 0) 
	    		{
	    		introStage = 2;
	    		fade = 254;
	    		brightness = 0;
	    		}
	    		// Leave the colour white for whatever draws next.
	    		gg.setColor(255,255,255);	    		
	    	}
			
			else if(introStage == 2) 
			{    				
				gg.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_MEDIUM));			
	    		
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
	        		gg.setColor(brightness,brightness/2,0);
	        		gg.drawString("Lakeside Pixel Works", (offsetX + (panelWidth) / 2), (offsetY + (panelHeight) / 2)+0,
	        		Graphics.HCENTER | Graphics.TOP);
	        		fade = 254;
	        	}    			
	    		if(brightness >= 254) 
	    		{
	    			if(fade > 0) 
		    		{
		    			fade -= 2;
		    		}
	    			gg.setColor(fade,fade/2,0);
	    			gg.drawString("Lakeside Pixel Works", (offsetX + (panelWidth) / 2), (offsetY + (panelHeight) / 2)+0,
	    	    			Graphics.HCENTER | Graphics.TOP);
	    		}

	    		if(brightness == 254 && fade == 0) 
	    		{
	    		introStage = 3;
	    		fade = 254;
	    		brightness = 0;
	    		}

	    		gg.drawLine(offsetX + random.nextInt(240), offsetY, 240, 260);
	    		gg.drawLine(offsetX + random.nextInt(240), offsetY, 240, 260);
	    		gg.drawLine(offsetX, offsetY + random.nextInt(260), 240, 260);
	    		gg.setColor(255,255,255);
	    	}
			
			else if(introStage == 3) 
			{    		
				gg.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));			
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
	        		gg.setColor(0,0,brightness);
	        		gg.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	        		gg.drawString("Maximum Voltage Street Racing:", (offsetX + (panelWidth) / 2), (offsetY + (panelHeight) / 2)+0,
	        		Graphics.HCENTER | Graphics.TOP);
	        		gg.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
	        		gg.setColor(brightness,0,0);
	        		gg.drawString("MOBILE", (offsetX + (panelWidth) / 2), (offsetY + (panelHeight) / 2)+15,
	        		Graphics.HCENTER | Graphics.TOP);
	        		gg.setColor(brightness,brightness,brightness);
	        		fade = 254;
	    		} 
	    		if(brightness >= 254) 
	    		{
	    			if(fade > 0) 
		    		{
		    			fade -= 2;
		    		}
	    			gg.setColor(0,0,fade);
	    			gg.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
	        		gg.drawString("Maximum Voltage Street Racing:", (offsetX + (panelWidth) / 2), (offsetY + (panelHeight) / 2)+0,
	        		Graphics.HCENTER | Graphics.TOP);
	    			gg.setColor(fade,0,0);
	    			gg.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
	        		gg.drawString("MOBILE", (offsetX + (panelWidth) / 2), (offsetY + (panelHeight) / 2)+15,
	        		Graphics.HCENTER | Graphics.TOP);
	    		}
	    		 
	    		if(brightness == 254 && fade == 0) 
	    		{
	    		introStage = 4;
	    		fade = 254;
	    		brightness = 0;
	    		// Leaving the intro asks for setup again and restarts the scroll.
	    		needsSetup = 1;
	    		scrollX = 0;
	    		}    			
				gg.setColor(255,255,255); 
			}
	    }
	}
}
