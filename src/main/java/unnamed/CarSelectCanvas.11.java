package unnamed;

import java.io.IOException;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * Canvas for the intro dialogue, the race countdown and the race result. paintScene picks the
 * screen from the hasBoss, finished2 and bossDefeated flags.
 */
public final class CarSelectCanvas extends GameCanvas implements Runnable {

	private int screenWidth;
	private int screenHeight;
	private int lineSpacing = 13;
	private int menuIndex = 0;
	private int offsetX;
	private int offsetY;
	
	private LayerManager layerManager;

	private int countdown = 0;
	private int screenHeight2 = 0;
	private int panelWidth = 0;
	private int currentLevel = 1;
	private int currentStage = 1;
	private int difficulty2 = 0;
	private int optionCount = 6;
	private int speedStep = 1;
	private int tileColumns = 21;
	private int selectionIndex = 0;
	private boolean inSubmenu = false;
	private int needsSetup = 1;
	private int cameraX;
	private int carX;
	private int cameraLimit = 0;

	private Image brandonImage = null;

	private Image brandonHeadImage = null;

	private Image brentImage = null;

	private Image brentHeadImage = null;

	private Image hugoImage = null;

	private Image hugoHeadImage = null;

	private Image theoImage = null;

	private Image theoHeadImage = null;

	private Image loadingImage = null;

	private Image splashImage = null;

	private Sprite brandonHeadSprite = null;

	private Sprite brentHeadSprite = null;

	private Sprite playerUpSprite = null;

	private Sprite hugoHeadSprite = null;

	private Sprite playerFrontSprite = null;
	
	private Sprite brandonSprite = null;
	
	private Sprite brentSprite = null;

	private Sprite playerCapSprite = null;
	
	private Sprite fourthSprite = null;

	private Sprite fifthSprite = null;

	private TiledLayer dialogLayer;

	/**
	 * Both start at the difficulty-0 track length so the win and lose tests in drawStatus, which
	 * fire below 1, stay false until the first recompute.
	 */
	private int p1DistanceToFinish = 15000;
	private int bestTime = 15000;
	/**
	 * Frames per countdown phase. With 20, Ready runs 10 frames, Set 10, and GO 11 (frames 20 to
	 * 30).
	 */
	private int countdownUnit = 20;
	private int countdownTicks = 0;
	private boolean canIncrease;
	private int countdownActive = 0;
	private int endTicks = 0;
	private int divisor = 1;
	/**
	 * Only slots 0 and 1 of these three arrays are written by the dialogue; every frame a line is
	 * shown rewrites them.
	 */
	private int[] bestTimes = new int[4];
	private int[] bestSpeeds = new int[4];
	private int[] fourthSpriteState = new int[4];
	private int deaths = 0;

	private int dialogLine = 0;

	private int animDelay = 1;

	private boolean hasBoss = false;
	private boolean finished2;
	private boolean bossDefeated = false;

	/**
	 * The box and lines 1 to 4 draw only when deaths is 1. The checks for lines 5 to 18 sit
	 * outside that test and run whatever deaths holds.
	 */
	private void drawDialogue(Graphics graphics) {
		if (deaths == 1) {
			if (dialogLine > 0) {
				// dialog box in the lower part of the panel
				graphics.setColor(255, 255, 255);
				// The box starts 7/8 down the panel and is about 1/8 tall. For screenHeight2 = 160
				// that is y = offsetY + 80 + 40 + 20 = offsetY + 140, height 40 - 20 = 20.
				graphics.fillRect(offsetX +10, offsetY + screenHeight2/2 + screenHeight2 / 4 + screenHeight2/8, panelWidth - 20, (screenHeight2 / 4) - (screenHeight2 / 8));
				
				graphics.setColor(255, 0, 0);
				graphics.drawRect(offsetX +10, offsetY + (screenHeight2/2) + screenHeight2 / 4 + screenHeight2/8, panelWidth - 20, (screenHeight2 / 4) - (screenHeight2 / 8));
				
				graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				graphics.setColor(0, 0, 255);
			}
			   if (dialogLine == 1) {
                   // Text starts 1 px above the box top, and the second line is 14 px lower. An
                   // empty second line keeps the two-line layout.
                   graphics.drawString("Brent: Excuse me Brandon.", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   bestSpeeds[0] = 1;
                   bestSpeeds[1] = 4; 
                   fourthSpriteState[0] = 0; 
                   
                   // cameraLimit gates the advance: it runs once, then waits until cameraLimit is
                   // 0 again, so a line is not skipped on every repaint.
                   if (cameraLimit == 0) {
                		   	this.advanceDialogue();
                		   	this.animDelay = 4;
                           cameraLimit += 1;
                   }
           }
           if (dialogLine == 2) {
                   graphics.drawString("Brandon: .... And who are you?", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   bestSpeeds[0] = 0;
                   fourthSpriteState[0] = 0; 
                   bestTimes[0] = 3;
                   bestSpeeds[1] = 0;
                   fourthSpriteState[1] = 0; 
                   bestTimes[1] = 5;
                   
                   if (cameraLimit == 0) {
                		   	this.advanceDialogue();
                		   	animDelay = 4;
                           cameraLimit += 1;
                   }
           }
           if (dialogLine == 3) {
                   graphics.drawString("Brent: My Name is Brent Freburg.", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("I was told I could find you here.", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   bestSpeeds[0] = 1;
                   fourthSpriteState[0] = 0; 
                   bestTimes[0] = 0;
                   bestSpeeds[1] = 4;
                   fourthSpriteState[1] = 0; 
                   bestTimes[1] = 3;
                   
                   if (cameraLimit == 0) {
                		   	this.advanceDialogue();
                		   	animDelay = 4;
                           cameraLimit += 1;
                   }
           }
           if (dialogLine == 4) {
                   graphics.drawString("Brandon: Hmmm... Brent Freburg. What", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("exactly are you doing waltzing into my", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   bestSpeeds[0] = 0;
                   fourthSpriteState[0] = 0; 
                   bestTimes[0] = 3;
                   bestSpeeds[1] = 0;
                   fourthSpriteState[1] = 0; 
                   bestTimes[1] = 5;
                   
                   if (cameraLimit == 0) {
                		   this.advanceDialogue();
                		   animDelay = 4;
                           cameraLimit += 1;
                   }
           }
           }
		if (dialogLine == 5) {
                   graphics.drawString("business unannounced?", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   bestSpeeds[0] = 0;
                   fourthSpriteState[0] = 0; 
                   bestTimes[0] = 3;
                   bestSpeeds[1] = 0;
                   fourthSpriteState[1] = 0; 
                   bestTimes[1] = 5;
                   
                   if (cameraLimit == 0) {
                		   this.advanceDialogue();
                		   animDelay = 4;
                           cameraLimit += 1;
                   }
           }
           if (dialogLine == 6) {
                   graphics.drawString("Brent: I want in...", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   bestSpeeds[0] = 1;
                   fourthSpriteState[0] = 0; 
                   bestTimes[0] =  0;
                   bestSpeeds[1] =  4;
                   fourthSpriteState[1] = 0; 
                   bestTimes[1] =  3;
                   
                   if (cameraLimit == 0) {
                		   this.advanceDialogue();
                		   animDelay = 4;
                           cameraLimit += 1;
                   }
           }
           if (dialogLine == 7) {
                   graphics.drawString("Brandon: ... You hear that Hugo? He", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("says he wants in. Want in what?", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   bestSpeeds[0] = 0;
                   fourthSpriteState[0] = 0; 
                   bestTimes[0] = 3;
                   bestSpeeds[1] = 0;
                   fourthSpriteState[1] = 0; 
                   bestTimes[1] = 5;
                   
                   if (cameraLimit == 0) {
                		   this.advanceDialogue();
                		   animDelay = 4;
                		   cameraLimit += 1;
                   }
           }
           if (dialogLine == 8) {
                   graphics.drawString("Brent: I want to Race, Sir.", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   bestSpeeds[0] = 3;
                   fourthSpriteState[0] = 0; 
                   bestTimes[0] = 0;
                   bestSpeeds[1] = 4;
                   fourthSpriteState[1] = 0; 
                   bestTimes[1] = 3;
                   
                   if (cameraLimit == 0) {
                		   this.advanceDialogue();
                		   animDelay = 4;
                           cameraLimit += 1;
                   }
           }
           if (dialogLine == 9) {
                   graphics.drawString("Brandon: You want to race. Sir.", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("What kind of car do you drive son?", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   bestSpeeds[0] = 0;
                   fourthSpriteState[0] = 0; 
                   bestTimes[0] = 1;
                   bestSpeeds[1] = 0;
                   fourthSpriteState[1] = 0; 
                   bestTimes[1] = 5;
                   
                   if (cameraLimit == 0) {
                		   this.advanceDialogue();
                		   animDelay = 4;
                           cameraLimit += 1;
                   }
           }
           if (dialogLine == 10) {
                   graphics.drawString("Brent: An ItaliaDesign R300.", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   bestSpeeds[0] = 3;
                   fourthSpriteState[0] = 0; 
                   bestTimes[0] = 0;
                   bestSpeeds[1] = 4;
                   fourthSpriteState[1] = 0; 
                   bestTimes[1] = 3;
                   
                   if (cameraLimit == 0) {
                		   this.advanceDialogue();
                		   animDelay = 4;
                           cameraLimit += 1;
                   }
           }
           if (dialogLine == 11) {
                   graphics.drawString("Brandon: Whoa! Rich boys car!", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("Your daddy buy that for you?", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   bestSpeeds[0] = 0;
                   fourthSpriteState[0] = 0; 
                   bestTimes[0] = 1;
                   bestSpeeds[1] = 0;
                   fourthSpriteState[1] = 0; 
                   bestTimes[1] = 5;
                   
                   if (cameraLimit == 0) {
                		   this.advanceDialogue();
                		   animDelay = 4;
                           cameraLimit += 1;
                   }
           }
           if (dialogLine == 12) {
                   graphics.drawString("Brent: Actually I stole it from him", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("when I skipped town.", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   bestSpeeds[0] = 3;
                   fourthSpriteState[0] = 0; 
                   bestTimes[0] = 0;
                   bestSpeeds[1] = 4;
                   fourthSpriteState[1] = 0; 
                   bestTimes[1] = 3;
                   
                   if (cameraLimit == 0) {
                		   this.advanceDialogue();
                		   animDelay = 4;
                           cameraLimit += 1;
                   }
           }
           if (dialogLine == 13) {
                   graphics.drawString("Brandon: Oh your a real badass", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("arent you? Whatchu think Hugo?", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   bestSpeeds[0] = 0;
                   fourthSpriteState[0] = 0; 
                   bestTimes[0] = 1;
                   bestSpeeds[1] = 0;
                   fourthSpriteState[1] = 0; 
                   bestTimes[1] = 5;
                   
                   if (cameraLimit == 0) {
                		   this.advanceDialogue();
                		   animDelay = 4;
                           cameraLimit += 1;
                   }
           }
           if (dialogLine == 14) {
                   graphics.drawString("Hugo: *Hmph* Kids.", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   bestSpeeds[0] = 0;
                   fourthSpriteState[0] = 3; 
                   bestTimes[0] =  0;
                   bestSpeeds[1] = 0;
                   fourthSpriteState[1] = 0; 
                   bestTimes[1] = 3;
                   
                   if (cameraLimit == 0) {
                		   this.advanceDialogue();
                		   animDelay = 4;
                           cameraLimit += 1;
                   }
           }
           if (dialogLine == 15) {
                   graphics.drawString("Brandon: Alright kid, I'll give you a", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("chance. But dont let me down son...", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   bestSpeeds[0] = 0;
                   fourthSpriteState[0] = 0; 
                   bestTimes[0] = 1;
                   bestSpeeds[1] = 0;
                   fourthSpriteState[1] = 0; 
                   bestTimes[1] = 5;
                   
                   if (cameraLimit == 0) {
                		   this.advanceDialogue();
                		   animDelay = 4;
                           cameraLimit += 1;
                   }
           }
           if (dialogLine == 16) {
                   graphics.drawString("And definately dont come crawling", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("to me when you lose all your money!", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   bestSpeeds[0] = 0;
                   fourthSpriteState[0] = 0; 
                   bestTimes[0] = 1;
                   bestSpeeds[1] = 0;
                   fourthSpriteState[1] = 0; 
                   bestTimes[1] = 5;
                   
                   if (cameraLimit == 0) {
                		   this.advanceDialogue();
                		   animDelay = 4;
                           cameraLimit += 1;
                   }
           }
           if (dialogLine == 17) {
                   graphics.drawString("Let me get Stephen. He'll show you", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1, Graphics.HCENTER | Graphics.TOP);
                   graphics.drawString("the ropes.", offsetX + panelWidth / 2, offsetY + (screenHeight2/2) + (screenHeight2 / 4) + screenHeight2/8 - 1 + 14, Graphics.HCENTER | Graphics.TOP);
                   bestSpeeds[0] = 0;
                   fourthSpriteState[0] = 0; 
                   bestTimes[0] = 1;
                   bestSpeeds[1] = 0;
                   fourthSpriteState[1] = 0; 
                   bestTimes[1] = 5;
                   
                   if (cameraLimit == 0) {
                	   	this.advanceDialogue();
                	   	animDelay = 4;
                       cameraLimit += 1;
                      
                   }
           }
           // Closing step: it switches paintScene from the intro to drawMenu through hasBoss and
           // takes the dialogue layer off the layer manager. Setting dialogLine back to 0 makes
           // this block run only once.
           if (dialogLine == 18) {
                  
                   this.needsSetup = 1;
                   this.divisor = 5;
                   hasBoss = true;
                   	layerManager.remove(dialogLayer);
                   dialogLine = 0;
                   countdown = 0;
           }
		
	}

	/**
	 * Loads lazily: each field is filled only while null, so repeated calls do not reload. If
	 * createImage throws IOException partway, the fields already set are kept, and a later call
	 * carries on from the first null one.
	 */
	private void loadAssets() throws IOException {
		if (brandonImage == null) {
			brandonImage = Image.createImage("/MVSR/people/Brandon.png");
		}
		if (theoImage == null) {
			theoImage = Image.createImage("/MVSR/people/Theo.png");
		}
		if (hugoImage == null) {
			 hugoImage = Image.createImage("/MVSR/people/Hugo.png");
		}		
		if (loadingImage == null) {
			 loadingImage = Image.createImage("/MVSR/people/Taurence.png");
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
		if (splashImage == null) {
		  splashImage = Image.createImage("/MVSR/people/taur_head.png");
		}
		if (brentHeadImage == null) {
		  brentHeadImage = Image.createImage("/MVSR/people/bren_head.png");
		}
		// Sprites are built after all images, since each takes an image loaded above. Body frames
		// are 47x60 and head frames 16x20. Each image's size must be a whole multiple of its frame
		// size, or the Sprite constructor throws IllegalArgumentException.
		if (brentSprite == null) {
		  brentSprite = new Sprite(brentImage, 47, 60);
		}
		if (brandonSprite == null) {
		  brandonSprite = new Sprite(brandonImage, 47, 60);
		}
		if (fifthSprite == null) {
		  fifthSprite = new Sprite(loadingImage, 47, 60);
		}
		if (fourthSprite == null) {
		  fourthSprite = new Sprite(hugoImage, 47, 60);
		}
		if (playerCapSprite == null) {
		  playerCapSprite = new Sprite(theoImage, 47, 60);
		}
		
		if (brentHeadSprite == null) {
		  brentHeadSprite = new Sprite(brentHeadImage, 16, 20);
		}
		if (brandonHeadSprite == null) {
		  brandonHeadSprite = new Sprite(brandonHeadImage, 16, 20);
		}
		if (playerFrontSprite == null) {
		  playerFrontSprite = new Sprite(splashImage, 16, 20);
		}
		if (hugoHeadSprite == null) {
		  hugoHeadSprite = new Sprite(hugoHeadImage, 16, 20);
		}
		if (playerUpSprite == null) {
		  playerUpSprite = new Sprite(theoHeadImage, 16, 20);
		}
	}
	
	/**
	 * The whole screen is cleared to black before any state draws. With none of the three flags
	 * set, the intro and scene draw. With hasBoss alone, the menu draws. finished2 draws the
	 * credits whatever hasBoss is. If finished2 and bossDefeated are both set, the lose screen
	 * paints over the credits.
	 */
	private void paintScene(Graphics graphics) {
				graphics.setColor(0, 0, 0);
				graphics.fillRect(0, 0, screenWidth, screenHeight);
							
				if (hasBoss == false && finished2 == false && bossDefeated == false) {
					this.drawIntroSequence(graphics);
					renderScene(graphics);
				}
				if (hasBoss == true && finished2 == false && bossDefeated == false) {
					drawMenu(graphics);
				}
				if (finished2 == true) {
				     this.scrollCredits(graphics);
				}
				if (bossDefeated == true) {
					this.showLoseScreen(graphics);
				}
	}

	/**
	 * The text passed in is replaced while countdownActive is 0 and is drawn only in that case, so
	 * other callers' text never shows.
	 */
	private void drawStatus(Graphics graphics, String s) {
			//draw ready,set,go
			if (countdownActive == 0 && countdownTicks < 100) {
				countdownTicks++;
			}

			if (countdownActive == 0) {
					// With countdownUnit 20: ticks 0-9 give Ready?, 10-19 Set., 20-30 GO!!!, and
					// 31 up give a blank. canIncrease turns true from tick 20 and is never cleared
					// here.
					if (countdownTicks > countdownUnit + (countdownUnit/2)) {
						s = " ";
						canIncrease = true;
					} else if (countdownTicks >= countdownUnit && countdownTicks <= countdownUnit + (countdownUnit/2)) {
						s = "GO!!!";
						canIncrease = true;
					} else if (countdownTicks >= countdownUnit/2) {
						s = "Set.";
					} else {
						s = "Ready?";
					}
			}
						
		// Win is tested before lose, so if both distances drop below 1 on the same frame, the
		// player wins.
		if (p1DistanceToFinish < 1) {
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
			graphics.setColor(255, 20, 20);
			// The red copy is 2 px up-left and the white copy 2 px down-right, which gives a
			// shadow.
			graphics.drawString("You Win!!!", offsetX + panelWidth / 2 - 2, offsetY + (screenHeight2/2) - 2, Graphics.HCENTER | Graphics.TOP);
			// The red money line sits 16 px above the headline and the white one 18 px below it.
			graphics.drawString("+$1,500", offsetX + panelWidth / 2 - 2, offsetY + (screenHeight2/2) - 2 - 16, Graphics.HCENTER | Graphics.TOP);
			graphics.setColor(255, 255, 255);
			graphics.drawString("You Win!!!", offsetX + panelWidth / 2 + 2, offsetY + (screenHeight2/2) + 2, Graphics.HCENTER | Graphics.TOP);
			graphics.drawString("+$1,500", offsetX + panelWidth / 2 + 2, offsetY + (screenHeight2/2) + 2 + 18, Graphics.HCENTER | Graphics.TOP);
			endTicks++;
			// Clamping to 0 keeps this branch taken on later frames, so endTicks keeps counting
			// toward 50.
			p1DistanceToFinish = 0;
		} else if (bestTime < 1) {
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
			graphics.setColor(20, 20, 255);
			graphics.drawString("You Lose!!!", offsetX + panelWidth / 2 - 0, offsetY + (screenHeight2/2) - 0, Graphics.HCENTER | Graphics.TOP);
			graphics.setColor(255, 255, 255);
			graphics.drawString("You Lose!!!", offsetX + panelWidth / 2 + 2, offsetY + (screenHeight2/2) + 2, Graphics.HCENTER | Graphics.TOP);
			endTicks++;
			// Clamped for the same reason as the win branch.
			bestTime = 0;
		} else {
			// Track length depends on difficulty2: 15000 for 0 and 18500 for 1. For example, carX
			// = 14200 at difficulty 0 leaves 800. Any other difficulty2 leaves both values as they
			// were.
			if (this.difficulty2 == 0) {
					p1DistanceToFinish = 15000 - carX;
					bestTime = 15000 - cameraX;
			} else if (this.difficulty2 == 1) {
					p1DistanceToFinish = 18500 - carX;
					bestTime = 18500 - cameraX;
			}
		}
		// This is an equality test, so the reset runs only on the frame where endTicks reaches 50,
		// about 50 frames after the result appears.
		if (endTicks == 50) {
			inSubmenu = false;
			resetRace();
			System.gc();
		}

		// Blue is drawn first and white 2 px down-right over it, so the blue shows as a shadow.
		if (countdownTicks < 100) {
			graphics.setColor(20, 20, 255);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
			if (countdownActive == 0) {
				graphics.drawString(s, offsetX + panelWidth / 2, offsetY + (screenHeight2/2) , Graphics.HCENTER | Graphics.TOP);
			}
			graphics.setColor(255, 255, 255);
			if (countdownActive == 0) {
				graphics.drawString(s, offsetX + panelWidth / 2 + 2, offsetY + (screenHeight2/2) + 2, Graphics.HCENTER | Graphics.TOP);
			}
			
		}
	}
}
