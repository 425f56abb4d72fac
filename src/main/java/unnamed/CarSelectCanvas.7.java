package unnamed;
import java.util.Random;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * This canvas holds the menu screen state machine and the per-frame race drawing. The number in
 * screenState selects the current screen.
 */
public final class CarSelectCanvas extends GameCanvas implements Runnable {
	private int screenWidth;

	private int screenHeight;

	private int screenState=0;
	private int animTick=0;
	private int animFrameB;
	private int offsetX,offsetY;
	private boolean running=true;
	private int action=0;
	private int countdown=0;
	
	private int screenHeight2=0;
	private int panelWidth=0;
	
	private int musicEnabled=0;

	private int viewMode=1;
	private int hudEnabled=1;
	private int flamesEnabled=1;
	private int difficulty2=0;
	/**
	 * This starts above inputDelay, so the first menu action is taken without waiting.
	 */
	private int animTick2=1*6;
	private int animLimit=1*6;
	private int inputDelay=1;
	private int carIndex=0;	
	private int rowCount=20+1;
	private boolean inSubmenu=false;
	private int needsSetup=1;
	private int baseLimit=0;
	private int accelBar=0;
	private int conditionBar=0;
	private int keyCount=0;
	private int doorState=0;
	private int lockAnimSpeed2=0;
	private int chestState=0;
	private int lockAnimPhase2=0;
	private int arrowShift=0;
	private int cameraX;
	private int cameraY;
	private int carX;
	private int carY;
	private int backdropY,frontFrame=1,gravityScale=1;
	private TiledLayer tileLayer;
	private Sprite[] blueSprites=new Sprite[4];
	private Sprite[] barrierSprites=new Sprite[4];
	private Sprite[] blueFlameSprites=new Sprite[4];
	private Sprite[] p2Wheels=new Sprite[4];
	private int gear=3;
	private int animTimer=0;
	private int p1DistanceToFinish=15000;
	private int currentValue=0;
	private int bestTime=15000;
	private int crashCount=0;
	private int lapCount=0;
	private int bonusCount=0;
	private boolean canIncrease;
	private int countdownActive=0;
	private int endTicks=0;
	private boolean canExit=false;
	public Random random=new Random();
	private byte[] recordBytes;
	private int chapter=1;
	private boolean continueAllowed=false;
	private int autoMode=0;
	private int animSubFrame=0;
	private int animFrame=0;
	
	public Player music;
	private int recordIndex;
	private int[] bestTimes=new int[4];
	private int[] bestSpeeds=new int[4];
	private int[] fourthSpriteState=new int[4];
	private int[] fifthSpriteState=new int[4];
	private int[] bestRatings=new int[4];
	private boolean hasBoss=false;
	private int betA=5;
	private int betB=3;
	private int attemptsLeft=2;
	private int credits=1000;
	private int attempts=0;
	private int losses=0;
	private int cooldownMultiplier=1;
	private int hits=0;
	private int introFlag=0;
	private int engineInfoIndex=0;
	private boolean demoMode=false;
	private int bestLap=0;
	
	// Applies the pending menu action to the current screen and stores changed settings
	private void updateState2() {
		// One catch covers every record write. If opening or writing fails, the setting field has
		// already changed but the screen state has not.
		try {
			if (action == 0) {
				if (screenState == 0 && animTick2 > inputDelay) {
					animTick2 = 0;
					arrowShift = 0;
					screenState = 7;
					animLimit = (int) (0.5 * (double) 6);
					// (int)(0.5 * 6) is 3.
					countdown = 40;
					action = 0;
					needsSetup = 1;
				} else if (screenState == 2 && animTick2 > inputDelay) {
					musicEnabled = 1;

					startMusic();
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 1;
					recordBytes = String.valueOf(musicEnabled).getBytes();
					// setRecord only overwrites an existing record, so a missing record throws
					// InvalidRecordIDException, which the catch below takes. Records hold "0" or
					// "1" as text: 1 music, 2 flames, 3 viewMode, 4 difficulty2, 5 hudEnabled.
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();

					animTick2 = 0;
					screenState = 5;
					animLimit = 1*6;
					countdown = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
				} else if (screenState == 15 && animTick2 > inputDelay) {
					flamesEnabled = 1;
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 2;
					recordBytes = String.valueOf(flamesEnabled).getBytes();
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();

					animTick2 = 0;
					screenState = 5;
					animLimit = 1*6;
					countdown = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
				} else if (screenState == 3 && animTick2 > inputDelay) {
					hudEnabled = 1;
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 5;
					recordBytes = String.valueOf(hudEnabled).getBytes();
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();

					animTick2 = 0;
					screenState = 5;
					animLimit = 1*6;
					countdown = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
				} else if (screenState == 6 && animTick2 > inputDelay) {
					difficulty2 = 1;
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 4;
					recordBytes = String.valueOf(difficulty2).getBytes();
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();

					animTick2 = 0;
					screenState = 5;
					animLimit = 1*6;
					countdown = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
				} else if (screenState == 4 && animTick2 > inputDelay) {
					viewMode = 1;
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 3;
					recordBytes = String.valueOf(viewMode).getBytes();
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();

					animTick2 = 0;
					screenState = 5;
					animLimit = 1*6;
					countdown = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
				} else if (screenState == 5 && animTick2 > inputDelay) {
					animTick2 = 0;
					screenState = 2;
					animLimit = (int) (0.5 * (double) 6);
					countdown = 40;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;

				} else if (screenState == 20) {
					chapter = 2;
					cooldownMultiplier = 2;
					credits = 13000;
					continueAllowed=true;
					hasBoss=true;
					demoMode=true;
					autoMode=0;
					screenState=0;
					animLimit = 1*6;
					countdown = 0;
					animTick2 = 0;
					needsSetup = 1;
					engineInfoIndex=1;
					introFlag=1;
				} else if(screenState==7 && animTick2> inputDelay) {
				
					animTick2=0;
					screenState=8;
					animLimit=0;
					countdown = (screenHeight2-55);
					arrowShift=40;
					action = 0;
					needsSetup = 1;
					autoMode=0;	
				}
				// This is a plain if, not part of the chain above. A move from 7 to 8 resets
				// animTick2 to 0, and 0 > inputDelay is false, so the same call does not also step
				// from 8 to 9.
				if(screenState==8 && animTick2> inputDelay) {
					// When carIndex equals rowCount (21 at start), the screen steps back to 7
					// instead of advancing.
					if(carIndex==rowCount) {
						animTick2=0;
						screenState--;
						arrowShift=0;
						animLimit = (int) (0.5 * (double) 6);
						countdown = 40;
						action = 0;
						needsSetup = 1;				
						return;
					}
			
					animTick2=0;
					screenState=9;
					animLimit=0;
					countdown = (screenHeight2-55);
					arrowShift=40;
					action = 0;
					needsSetup = 1;		
					return;
				}
				
				if(screenState==9 && animTick2> inputDelay) {
					needsSetup=1;
					// At rowCount this steps back to 8 instead of leaving for screen 11.
					if(carIndex==rowCount) {
						screenState--;
						animTick2=0;
						needsSetup=1;
						return;
					}
					action = 0;
					inSubmenu=false;
					needsSetup = 1;
			
					clearImages();
					System.gc();
					screenState=11;
					return;
				}
				
				// This resets the progress fields to their starting values (credits 1000, betA 5,
				// betB 3, attemptsLeft 2). Nothing is written to the record store here.
				if(screenState==12 && animTick2>inputDelay) {
				
					for(int index=0; index<4; index++) {
						bestTimes[index]=0;
						bestSpeeds[index]=0;
						fourthSpriteState[index]=0;
						bestRatings[index]=0;
						fifthSpriteState[index]=0;			
					}
					betA=5;
					betB=3;
					attemptsLeft=2;
					credits=1000;
					attempts=0;
					losses=0;
					cooldownMultiplier=1;
					hits=0;
					bestLap=0;
					needsSetup=1;
					screenState=13;
					animTick2=0;
					animLimit=1;
					countdown=220;
					arrowShift=0;
					action = 0;
					needsSetup=1;
					return;
				}
			} else if (action == 1 && animTick2 > inputDelay) {
				if (screenState == 20) {
					chapter = 2;
					cooldownMultiplier = 2;
					credits = 13000;
					continueAllowed=true;
					hasBoss=true;
					demoMode=true;
					autoMode=1;
					screenState = 0;
					animLimit = 1*2*3;
					countdown = 0;
					animTick2 = 0;
					needsSetup = 1;
					engineInfoIndex = 1;
					introFlag = 1;
					return;
				} else if (screenState == 5) {
					animTick2 = 0;
					screenState = 15;
					animLimit = (int) (0.5 * (double) 6);
					countdown = 40;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
					return;
				} else if (screenState == 3 && animTick2 > inputDelay) {
					hudEnabled = 0;
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 5;
					recordBytes = String.valueOf(hudEnabled).getBytes();
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();
					animTick2 = 0;
					screenState = 5;
					animLimit = 1*6;
					countdown = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
					return;
				} else if (screenState == 2) {
					musicEnabled = 0;
					// A MediaException from stop is only printed, so the setting is still stored.
					try {
						music.stop();
					} catch (MediaException n) {
						n.printStackTrace();
					}
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 1;
					recordBytes = String.valueOf(musicEnabled).getBytes();
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();
					animTick2 = 0;
					screenState = 5;
					animLimit = 1*6;
					countdown = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
					return;
				} else if (screenState == 15) {
					flamesEnabled = 0;
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 2;
					recordBytes = String.valueOf(flamesEnabled).getBytes();
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();
					animTick2 = 0;
					screenState = 5;
					animLimit = 1*6;
					countdown = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
					return;
				} else if (screenState == 6) {
					difficulty2 = 0;
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 4;
					recordBytes = String.valueOf(difficulty2).getBytes();
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();
					animTick2 = 0;
					screenState = 5;
					animLimit = 1*6;
					countdown = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
					return;
				}
				 else if (screenState == 7 && animTick2> inputDelay) {
					
					animTick2=0;
					screenState=8;
					animLimit=0;
					countdown = (screenHeight2-55);
					arrowShift=40;
					action = 0;
					needsSetup = 1;
					autoMode=1;	
					return;
				}			
				else if (screenState == 0) {
					animTick2 = 0;
					screenState = 12;
					animLimit = 3;
					countdown = 40;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
					return;
				} else if (screenState == 4 && animTick2 > inputDelay) {
					viewMode = 0;
					RecordStore recordStore = RecordStore.openRecordStore("Settings.txt", true);
					recordIndex = 3;
					recordBytes = String.valueOf(viewMode).getBytes();
					recordStore.setRecord(recordIndex, recordBytes, 0, recordBytes.length);
					recordStore.closeRecordStore();
					animTick2 = 0;
					screenState = 5;
					animLimit = 1*6;
					countdown = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
					return;
				} else if (screenState == 12 && animTick2 > inputDelay) {
					animTick2 = 0;
					screenState = 0;
					animLimit = 1*6;
					countdown = 0;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
					beginAttempt();
					return;
				}
			} else if (action == 2 && animTick2 > inputDelay) {
				if (screenState == 0) {
					animTick2 = 0;
					arrowShift =0;
					 screenState = 20;
					 animLimit = (int) (0.5 * (double) 6);
					 countdown = 40;
					 action = 0;
					 needsSetup = 1;
				} else {
					if (screenState == 7 || screenState == 20) {
					
						animTick2 = 0;
						screenState = 0;
						animLimit = 1*6;
						countdown = 0;
						action = 0;
						arrowShift = 0;
						needsSetup = 1;
						
						return;
					} else if (screenState == 2 || screenState == 3
							|| screenState == 6 ||screenState==15) {
						animTick2 = 0;
						screenState = 5;
						animLimit = 1*6;
						countdown = 0;
						arrowShift = 0;
						action = 0;
						needsSetup = 1;
						
						return;
					} else if (screenState == 4){
						animTick2 = 0;
						screenState = 5;
						animLimit = 1*6;
						countdown = 0;
						arrowShift = 0;
						action = 0;
						needsSetup = 1;
					
						return;
					}
					  else if (screenState == 5){
							animTick2 = 0;
							screenState = 4;
							animLimit = (int) (0.5 * (double) 6);
							countdown = 40;
							arrowShift = 0;
							action = 0;
							needsSetup = 1;
						
							return;
						}
					 else if (screenState == 12) {
							animTick2 = 0;
							screenState = 0;
							animLimit = 1*6;
							countdown = 0;
							arrowShift = 0;
							action = 0;
							needsSetup = 1;
						
							return;
						}
				}
			}
			
			else if (action == 4 && animTick2 > inputDelay) {
				if(screenState==0) {
				
					 animTick2 = 0;
					 screenState=5;
					 animLimit = 1*6;
					 countdown = 0;
					 arrowShift = 0;
					 action = 0;
					 needsSetup = 1;
				
					return;
				}
				else if (screenState == 5 && animTick2 > inputDelay) {
					animTick2 = 0;
					screenState = 3;
					animLimit = (int) (0.5 * (double) 6);
					countdown = 40;
					arrowShift = 0;
					action = 0;
					needsSetup = 1;
				
					return;
				}
			} else if (action == 5 && animTick2 > inputDelay) {
				if (screenState == 5 && animTick2 > inputDelay) {
					animTick2 = 0;
					arrowShift = 0;
					screenState = 0;
					animLimit = 1*6;
					countdown = 0;
					action = 0;
					needsSetup = 1;
					
					return;
				} else if (screenState == 0 && animTick2 > inputDelay) {
					// A failed stop is only printed, so the exit flags are still set.
					try {
					music.stop();
					}
					catch(MediaException n) {
						n.printStackTrace();
					}
					running = false;
					inSubmenu = false;
					needsSetup = 1;
					canExit = true;
					return;
				}
			} else if (action == 3 && animTick2 > inputDelay) {
				// There is no return here. The screen is now 6, so the screen 0 check below does
				// not also fire.
				if (screenState == 5 && animTick2 > inputDelay) {
					animTick2 = 0;
					arrowShift = 0;
					screenState = 6;
					animLimit = (int) (0.5 * (double) 6);
					countdown = 40;
					action = 0;
					needsSetup = 1;
					
				}
				// From screen 0, only screenState and needsSetup change.
				if (screenState == 0) {
					screenState=22;
					needsSetup=1;
				}
			}
		} catch (RecordStoreException n) {
			n.printStackTrace();
		}
	}

	private TiledLayer createTileLayer(Image imageFile, int tileWidth,
			int tileHeight,  int transparencyThresh,
			int tilesPerImage, int columns, int rows, int startTile)
			throws Exception {
		tileLayer = new TiledLayer(columns, rows, imageFile, tileWidth,
				tileHeight);
		// This fills every cell except row 0 and column 0, which stay empty (tile 0). With 10
		// columns and 8 rows, columns 1 to 9 and rows 1 to 7 get startTile. The new layer also
		// replaces the tileLayer field.
		tileLayer.fillCells(1, 1, columns - 1, rows - 1, startTile);
		return tileLayer;
	}

	private void paintRace(Graphics g) {

		// animSubFrame alternates between 0 and 1, and animFrame advances on every second call,
		// cycling 0 to 3. One full sprite cycle takes 8 calls.
		animTimer++;
		animSubFrame++;
		if (animSubFrame > 1) {
			animSubFrame = 0;
			animFrame++;
		}
		if (animFrame > 3) {
			animFrame = 0;
		}
		String string = " ";
		// frontFrame cycles 1 to 5 while P1 speed is positive, and gravityScale below does the
		// same while crashCount is positive.
		if (currentValue > 0) {
			if (frontFrame < 5) {
				frontFrame++;
			} else {
				frontFrame = 1;
			}
		}
		if (crashCount > 0) {
			if (gravityScale < 5) {
				gravityScale++;
			} else {
				gravityScale = 1;
			}
		
		}
		
	
		if (canIncrease) {
	
			
			
			if (countdownActive == 0) {
				if (crashCount <= keyCount) {
					// Because of integer division, doorState 5 adds 2 per frame and doorState 1
					// adds nothing, until crashCount passes keyCount.
					crashCount += doorState / 2;	
				}
			}
			
			
			if(countdownActive==0) {
				// bestTime is the value shown as P2 DTF. P2 spends one chestState boost of
				// lockAnimSpeed2 on a 1-in-100 chance, or whenever its distance to finish exceeds
				// P1's by more than 1500. The cap is keyCount + 5*lockAnimPhase2.
				if(crashCount<keyCount+5*lockAnimPhase2&&(random.nextInt(100)==1||bestTime-p1DistanceToFinish>1500)
					) {
					if(crashCount<keyCount+5*lockAnimPhase2&&chestState>0) {
						crashCount+=lockAnimSpeed2;
						chestState--;
					}
				}
			}
			//simulate boost and stall
			if(autoMode==1 && countdownActive==0 && bestTime-p1DistanceToFinish>1000) {
				if(random.nextInt(40)==1) {
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
					crashCount+=30;
					g.setColor(255, 255, 255);
				if(hudEnabled==1) {	
					animTick2=0;
					// animTick2 doubles as the loop counter, so after a message it is left at 30,
					// which is above inputDelay for the next menu step. All 30 draws land on the
					// same spot within one frame.
					while(animTick2<30) {
						g.drawString("BOOST!!!",offsetX+panelWidth/2+10,offsetY+40,Graphics.TOP|Graphics.LEFT);
						animTick2++;
					}
				}
					}
				if(bestTime-p1DistanceToFinish>2000) {
					if(random.nextInt(80)==1) {
						currentValue=0;
						g.setColor(255, 255, 255);
						g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
						if(hudEnabled==1) {	
							animTick2=0;
							while(animTick2<30) {
								g.drawString("STALL!!!",offsetX+10,offsetY+40,Graphics.TOP|Graphics.LEFT);
								animTick2++;
						
							}
						}
					}
					
				}
			}
			if(autoMode==1 && countdownActive==0 && p1DistanceToFinish-bestTime>1000) {
				if(random.nextInt(40)==1 ) {
					currentValue+=30;
			
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			
					g.setColor(255, 255, 255);
					if(hudEnabled==1) {
						animTick2=0;
						while(animTick2<30) {
							g.drawString("BOOST!!!",offsetX+10,offsetY+40,Graphics.TOP|Graphics.LEFT);
							animTick2++;
						}
							
						
					}
		
			
				}
				if(p1DistanceToFinish-bestTime>2000) {
					if(random.nextInt(80)==1) {
						crashCount=0;
						g.setColor(255, 255, 255);
						g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
						if(hudEnabled==1) {
							animTick2=0;
							while(animTick2<30) {
								g.drawString("STALL!!!",offsetX+panelWidth/2+10,offsetY+40,Graphics.TOP|Graphics.LEFT);
								animTick2++;
							
							}
						}
						
					}
				}
			}  	
			if (countdownActive == 0) {	
				// Once P2 is under 5000 from the finish, it spends a remaining chestState boost
				// every frame until it reaches the cap.
				if (bestTime <5000) {
					if (crashCount < keyCount + 5 * lockAnimPhase2) {
						if (chestState >= 1) {
							crashCount += lockAnimSpeed2;
							chestState--;
						}
					}
				}
			}
		}
		if (countdownActive == 0) {
			if (crashCount > keyCount + 5) {
				// Visibility changes only while crashCount is above keyCount + 5. Below that, the
				// sprites keep their last state.
				if(flamesEnabled==1) {
				blueSprites[0].setVisible(true);
				blueSprites[1].setVisible(true);
				blueSprites[2].setVisible(true);
				blueSprites[3].setVisible(true);
				blueFlameSprites[0].setVisible(true);		
				blueFlameSprites[1].setVisible(true);
			}
				else {
					blueSprites[0].setVisible(false);
					blueSprites[1].setVisible(false);
					blueSprites[2].setVisible(false);
					blueSprites[3].setVisible(false);
					blueFlameSprites[0].setVisible(false);		
					blueFlameSprites[1].setVisible(false);
				}
			

				if (random.nextInt(250) == 1 && crashCount < keyCount + 5 * lockAnimPhase2) {
					if (chestState > 0) {
						crashCount += lockAnimSpeed2;
						chestState--;
					} else if (crashCount > keyCount + 5 * lockAnimPhase2) {
						crashCount -= 12;
						crashCount += lockAnimPhase2;
					
					}
				}
				// Positions move only on frames where animSubFrame is 0, one sprite of the four
				// per step, placed relative to cameraX.
				if (animSubFrame == 0) {
					if (animFrame == 0) {
						blueSprites[0].setPosition((cameraX + 30), cameraY);
						blueFlameSprites[0].setPosition((cameraX + 27), cameraY);
					} else if (animFrame == 1) {
						blueSprites[1].setPosition((cameraX + 35), cameraY);
						blueFlameSprites[1].setPosition((cameraX + 29), cameraY);
					} else if (animFrame == 2) {
						blueSprites[2].setPosition((cameraX + 30), cameraY);
						blueFlameSprites[0].setPosition((cameraX + 31), cameraY);
					} else if (animFrame == 3) {	
						blueSprites[3].setPosition((cameraX + 35), cameraY);
						blueFlameSprites[1].setPosition((cameraX + 33), cameraY);
					}
				}
			}
		}
		if (countdownActive == 0) {
			if (currentValue > baseLimit+5) {
				if(flamesEnabled==1) {
				barrierSprites[0].setVisible(true);
				barrierSprites[1].setVisible(true);
				barrierSprites[2].setVisible(true);
				barrierSprites[3].setVisible(true);
				p2Wheels[0].setVisible(true);
				p2Wheels[1].setVisible(true);
			}
				else {
					barrierSprites[0].setVisible(false);
					barrierSprites[1].setVisible(false);
					barrierSprites[2].setVisible(false);
					barrierSprites[3].setVisible(false);
					p2Wheels[0].setVisible(false);
					p2Wheels[1].setVisible(false);
				}
				if (animSubFrame == 0) {
					if (animFrame == 0) {
						barrierSprites[0].setPosition((carX+20), carY);
						p2Wheels[0].setPosition((carX+27), carY);
					} else if (animFrame == 1) {
						barrierSprites[1].setPosition((carX+ 25), carY);
						p2Wheels[1].setPosition((carX+29), carY);
					} else if (animFrame == 2) {
						barrierSprites[2].setPosition((carX+ 30), carY);
						p2Wheels[0].setPosition((carX+31), carY);
					} else if (animFrame == 3) {
						barrierSprites[3].setPosition((carX+ 35), carY);
						p2Wheels[1].setPosition((carX+33), carY);
					}
				}
			}
		}
		if (countdownActive == 0) {
			if (currentValue > 1) {
				// nextInt throws IllegalArgumentException for a bound of zero or less, so
				// conditionBar must be at least 1 whenever P1 speed is above 1, and it starts at
				// 0. With conditionBar 2, each frame has a 1 in 200 chance of losing accelBar.
				if (random.nextInt(100 * conditionBar) == 1) {
					currentValue -= accelBar;
				}
			
				}
			}
			if (countdownActive == 0) {
				if (crashCount > 1) {
					// The same bound rule holds for lockAnimPhase2, which starts at 0 and must be
					// positive while crashCount is above 1.
					if (random.nextInt(100 * lockAnimPhase2) == 1) {
					
						crashCount -= doorState;
					}
			
				}
			}
			// lapCount must pass 5, so every 6th frame above baseLimit, P1 speed changes by
			// conditionBar - 7. With conditionBar 3, that is -4.
			if (countdownActive == 0) {
				if (currentValue > baseLimit) {
					lapCount++;
					if (lapCount > 5) {
						currentValue -= 7;
						currentValue += conditionBar;
						lapCount = 0;
					}
				}
				// The same 6-frame rule applies to P2 with lockAnimPhase2, and each such step also
				// increments gear.
				if (countdownActive == 0) {
					if (crashCount > keyCount) {
						bonusCount++;
						if (bonusCount > 5) {
							crashCount -= 7;
							crashCount += lockAnimPhase2;
							bonusCount = 0;
							gear++;
						
						}
					}
				}
			}
			// Positions advance by the current speeds. The distance-to-finish fields are not
			// changed here.
			if (countdownActive == 0) {
				carX += currentValue;
				backdropY = carX;
				cameraX += crashCount;
			}
		
		
		drawStatus(g,string);

		g.setColor(255, 64, 64);
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));

		if(hudEnabled==1) {
		g.drawString("P1 DTF: " + String.valueOf(p1DistanceToFinish), offsetX + 10, offsetY + 10,Graphics.TOP|Graphics.LEFT);
		g.drawString("P1 Speed: " + String.valueOf(currentValue),
				offsetX + 10, offsetY + 20, Graphics.TOP|Graphics.LEFT);
		// setColor rejects any component outside 0 to 255 with IllegalArgumentException, so this
		// line throws once crashCount reaches 155 (100 + 2*78 = 256), once currentValue reaches
		// 512, or once it drops to -2. The red part follows crashCount, the value shown as P2
		// Speed.
		g.setColor(100+(crashCount-crashCount/2)*2, 0+currentValue/2, 0+currentValue/2);
		g.fillRect(offsetX+10, offsetY+30,10+currentValue/2,5);
	
		g.setColor(255,128,128);
		// A positive difference means P1 is farther from the finish than P2. A tie shows the "<-"
		// arrow.
		if(p1DistanceToFinish-bestTime>0) {
				g.drawString("DTO: " + String.valueOf((p1DistanceToFinish-bestTime))+" ->",
			offsetX+panelWidth/2, offsetY+(screenHeight2/2)+(screenHeight2/6),Graphics.TOP|Graphics.HCENTER);
		} else {
			g.drawString("DTO: " + String.valueOf((p1DistanceToFinish-bestTime))+" <-",
					offsetX+panelWidth/2, offsetY+(screenHeight2/2)+(screenHeight2/6),Graphics.TOP|Graphics.HCENTER);
		}
		g.setColor(64, 64, 255);
		g.drawString("P2 DTF: " + String.valueOf(bestTime), offsetX + panelWidth/2+10, offsetY + 10,Graphics.TOP|Graphics.LEFT);
		g.drawString("P2 Speed: " + String.valueOf(crashCount),
				offsetX + panelWidth/2+10, offsetY + 20, Graphics.TOP|Graphics.LEFT);

		// The same range rule applies here. The blue part reaches 256 at crashCount 155 (100 +
		// 2*78), and crashCount/2 passes 255 at 512.
		g.setColor(0+crashCount/2, 0+crashCount/2, 100+(crashCount-crashCount/2)*2);
		g.fillRect(offsetX+panelWidth/2+10, offsetY+30,10+crashCount/2,5);
	
		}	
		// The continue menu is drawn last, over the HUD, while endTicks is below 1.
		if(endTicks<1) {
			drawContinueMenu(g);
		}
		
	}

}
