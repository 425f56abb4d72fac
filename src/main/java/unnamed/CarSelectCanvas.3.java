package unnamed;

import java.io.IOException;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * Shop screen that draws one car or wheel-set panel at a time over a LayerManager scene. Each
 * item's image (and, for cars, its Sprite) is created on first display and kept in a field, so
 * later frames reuse it instead of reloading the resource.
 */
public final class CarSelectCanvas extends GameCanvas implements Runnable
{
	private int state;
	private int selectedItem = 0;
	private int scrollOffset = 0;
	private int tickCount;
	private int offsetX;
	private int offsetY;
	private LayerManager layerManager;
	private int screenHeight2 = 0;
	private int screenWidth = 0;
	private int viewMode = 1;
	/**
	 * While this is 1 the panels may create missing images and sprites. Under any other value, car
	 * sprites must already exist and wheel panels show only the name.
	 */
	private int loadGraphics = 1;
	private Sprite sprSinai;
	private Sprite sprItaliDesign;
	private Sprite sprBrensi;
	private Sprite sprCo2;
	private Sprite sprEllanis;
	private Sprite sprExotos;
	private Sprite sprRnV;
	private Sprite sprBrera;
	private Sprite sprMtCarm;
	private Sprite sprBlackB;
	private Sprite sprFtProto;
	private Sprite sprBRev;
	private Image imgSinai;
	private Image imgItaliDesign;
	private Image imgBrensi;
	private Image imgCo2;
	private Image imgEllanis;
	private Image imgExotos;
	private Image imgRnV;
	private Image imgBrera;
	private Image imgMtCarm;
	private Image imgBlackB;
	private Image imgFtProto;
	private Image imgBRev;
	private Image imgFreensu;
	private Image imgX9Swift;
	private Image imgPonyRyan;
	private Image imgUniWheelz;
	private Image imgBlacksmith;
	private Image imgIceFrame;
	private Image imgBlackHse;
	private int currImageVert;
	private int backVert;
	/**
	 * One-based item index shared by both panels. The car panel handles 1 to 12 and the wheel
	 * panel 1 to 7. Any other value, including the default 0, draws nothing.
	 */
	private int engineInfoIndex = 0;
	/**
	 * Frame index applied to every car sprite. It must be below that sprite's frame count, else
	 * Sprite.setFrame throws IndexOutOfBoundsException.
	 */
	private int animFrame = 0;

    // Draws name, picture, stats and price of the selected car
    private void drawCarPanel(Graphics g)
    {
		// Call once per frame. The panel is laid out around the screen centre shifted by offsetX
		// and offsetY: name at the top, picture centred on y 60, stats at 105, price at 120, and
		// the name again 20 pixels above the bottom.
		System.out.println(engineInfoIndex);
		// One try covers every branch. If createImage fails, the rest of this panel is skipped for
		// the frame and the field stays null, so the load is tried again on the next call.
		try 
			{ 
			
				if(engineInfoIndex==1 )
				{
					// Style 1 is bold and size 0 medium. Anchor 17 is HCENTER | TOP, so x is the
					// text's centre and y its top edge.
					g.setFont(Font.getFont(0,1,0));
					g.drawString("Sinai", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
					// Size 8 is the small font, used for the second copy of the name near the top.
					g.setFont(Font.getFont(0,0,8));
					g.drawString("Sinai", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
					// The sprite below is used whether or not this block runs. With loadGraphics
					// not 1, it must have been built by an earlier call that had loadGraphics at
					// 1.
					if(loadGraphics==1)
					{
						if(imgSinai==null)
						{
							imgSinai = Image.createImage("/MVSR/cars/rnb_oran.png");
						}
						if(sprSinai==null)
						{
							// Frames are 96 wide and 28 high. The image's width and height must be
							// whole multiples of these, or the constructor throws
							// IllegalArgumentException.
							sprSinai = new Sprite(imgSinai, 96, 28);
						}
					}
					// Centres the sprite on (screen centre, 60). With screenWidth 176 and a 96 by
					// 28 frame, x = offsetX + 88 - 48 = offsetX + 40 and y = offsetY + 60 - 14 =
					// offsetY + 46.
					sprSinai.setPosition(offsetX+screenWidth/2-sprSinai.getWidth()/2, offsetY+60-sprSinai.getHeight()/2);
					sprSinai.setFrame(animFrame);
					sprSinai.paint(g);
					g.setFont(Font.getFont(0,1,0));
					g.drawString("[++Afterburn++]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $8000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
				}
				if(engineInfoIndex==2 )
				{
					
						g.setFont(Font.getFont(0,1,0));
						g.drawString("ItaliDesign R300", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
						g.setFont(Font.getFont(0,0,8));
						g.drawString("ItaliDesign R300", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
					if(loadGraphics==1)
					{
						if(imgItaliDesign==null)
						{
							imgItaliDesign = Image.createImage("/MVSR/cars/bre_gray.png");
						}
						if(sprItaliDesign==null)
						{
							sprItaliDesign = new Sprite(imgItaliDesign, 96, 21);
						}
					}
					sprItaliDesign.setPosition(offsetX+screenWidth/2-sprItaliDesign.getWidth()/2, offsetY+60-sprItaliDesign.getHeight()/2);
					sprItaliDesign.setFrame(animFrame);
					sprItaliDesign.paint(g);
					g.setFont(Font.getFont(0,1,0));
					g.drawString("[-Speed-]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $12000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
				}
				if(engineInfoIndex==3 )
				{
						g.setFont(Font.getFont(0,1,0));
						g.drawString("Brensi 1020", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
						g.setFont(Font.getFont(0,0,8));
						g.drawString("Brensi 1020", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
					if(loadGraphics==1)
					{
						if(imgBrensi==null)
						{
							imgBrensi = Image.createImage("/MVSR/cars/bre_cand.png");
						}
						if(sprBrensi==null)
						{
							sprBrensi = new Sprite(imgBrensi, 96, 23);
						}
					}
					sprBrensi.setPosition(offsetX+screenWidth/2-sprBrensi.getWidth()/2, offsetY+60-sprBrensi.getHeight()/2);
					sprBrensi.setFrame(animFrame);
					sprBrensi.paint(g);
					g.setFont(Font.getFont(0,1,0));
					g.drawString("[++Acc++][-Afterburn-]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $6000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
				}
				if(engineInfoIndex==4 )
				{
						g.setFont(Font.getFont(0,1,0));
						g.drawString("CO2", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
						g.setFont(Font.getFont(0,0,8));
						g.drawString("CO2", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
					if(loadGraphics==1)
					{
						if(imgCo2==null)
						{
							imgCo2 = Image.createImage("/MVSR/cars/rel_blue.png");
						}
						if(sprCo2==null)
						{
							sprCo2 = new Sprite(imgCo2, 96, 19);
						}
					}
					sprCo2.setPosition(offsetX+screenWidth/2-sprCo2.getWidth()/2, offsetY+60-sprCo2.getHeight()/2);
					sprCo2.setFrame(animFrame);
					sprCo2.paint(g);
					g.setFont(Font.getFont(0,1,0));
					g.drawString("[+++Acceleration+++]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $14000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
				}
				
				if(engineInfoIndex==5 )
				{
						g.setFont(Font.getFont(0,1,0));
						g.drawString("Ellanis", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
						g.setFont(Font.getFont(0,0,8));
						g.drawString("Ellanis", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
					if(loadGraphics==1)
					{
						if(imgEllanis==null)
						{
							imgEllanis = Image.createImage("/MVSR/cars/brn_blue.png");
						}
						if(sprEllanis==null)
						{
							sprEllanis = new Sprite(imgEllanis, 96, 23);
						}
					}
					sprEllanis.setPosition(offsetX+screenWidth/2-sprEllanis.getWidth()/2, offsetY+60-sprEllanis.getHeight()/2);
					sprEllanis.setFrame(animFrame);
					sprEllanis.paint(g);
					g.setFont(Font.getFont(0,1,0));
					g.drawString("[--Afterburn--][+Speed+]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $8000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
				}
				
				
				if(engineInfoIndex==6 )
				{
						g.setFont(Font.getFont(0,1,0));
						g.drawString("Exotos", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
						g.setFont(Font.getFont(0,0,8));
						g.drawString("Exotos", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
					if(loadGraphics==1)
					{
						if(imgExotos==null)
						{
							imgExotos = Image.createImage("/MVSR/cars/reb_blue.png");
						}
						if(sprExotos==null)
						{
							sprExotos = new Sprite(imgExotos, 96, 28);
						}
					}
					sprExotos.setPosition(offsetX+screenWidth/2-sprExotos.getWidth()/2, offsetY+60-sprExotos.getHeight()/2);
					sprExotos.setFrame(animFrame);
					sprExotos.paint(g);
					g.setFont(Font.getFont(0,1,0));
					g.drawString("[===NORMAL===]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $2000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
				}
				
				if(engineInfoIndex==7 )
				{
						g.setFont(Font.getFont(0,1,0));
						g.drawString("Rn-V 110", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
						g.setFont(Font.getFont(0,0,8));
						g.drawString("Rn-V 110", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
					if(loadGraphics==1)
					{
						if(imgRnV==null)
						{
							imgRnV = Image.createImage("/MVSR/cars/rnv_silv.png");
						}
						if(sprRnV==null)
						{
							sprRnV = new Sprite(imgRnV, 96, 24);
						}
					}
					sprRnV.setPosition(offsetX+screenWidth/2-sprRnV.getWidth()/2, offsetY+60-sprRnV.getHeight()/2);
					sprRnV.setFrame(animFrame);
					sprRnV.paint(g);
					g.setFont(Font.getFont(0,1,0));
					g.drawString("[-Speed-][++Afterburn++]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $16000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
				}
				
				if(engineInfoIndex==8 )
				{
						g.setFont(Font.getFont(0,1,0));
						g.drawString("Brera", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
						g.setFont(Font.getFont(0,0,8));
						g.drawString("Brera", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
					if(loadGraphics==1)
					{
						if(imgBrera==null)
						{
							imgBrera = Image.createImage("/MVSR/cars/reg_blue.png");
						}
						if(sprBrera==null)
						{
							sprBrera = new Sprite(imgBrera, 96, 25);
						}
					}
					sprBrera.setPosition(offsetX+screenWidth/2-sprBrera.getWidth()/2, offsetY+60-sprBrera.getHeight()/2);
					sprBrera.setFrame(animFrame);
					sprBrera.paint(g);
					g.setFont(Font.getFont(0,1,0));
					g.drawString("[===Normal===]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $1000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
				}
				
				if(engineInfoIndex==9 )
				{
						g.setFont(Font.getFont(0,1,0));
						g.drawString("MTCarm", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
						g.setFont(Font.getFont(0,0,8));
						g.drawString("MTCarm", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
					if(loadGraphics==1)
					{
						if(imgMtCarm==null)
						{
							imgMtCarm = Image.createImage("/MVSR/cars/mar_silv.png");
						}
						if(sprMtCarm==null)
						{
							sprMtCarm = new Sprite(imgMtCarm, 96, 28);
						}
					}
					sprMtCarm.setPosition(offsetX+screenWidth/2-sprMtCarm.getWidth()/2, offsetY+60-sprMtCarm.getHeight()/2);
					sprMtCarm.setFrame(animFrame);
					sprMtCarm.paint(g);
					g.setFont(Font.getFont(0,1,0));
					g.drawString("[++Aft++][-Spd-][-Acc-]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $13000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
				}
				if(engineInfoIndex==10 )
				{
						g.setFont(Font.getFont(0,1,0));
						g.drawString("BlackB", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
						g.setFont(Font.getFont(0,0,8));
						g.drawString("BlackB", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
					if(loadGraphics==1)
					{
						if(imgBlackB==null)
						{
							imgBlackB = Image.createImage("/MVSR/cars/the_blue.png");
						}
						if(sprBlackB==null)
						{
							sprBlackB = new Sprite(imgBlackB, 96, 24);
						}
					}
					sprBlackB.setPosition(offsetX+screenWidth/2-sprBlackB.getWidth()/2, offsetY+60-sprBlackB.getHeight()/2);
					sprBlackB.setFrame(animFrame);
					sprBlackB.paint(g);
					g.setFont(Font.getFont(0,1,0));
					g.drawString("[++Acc++][-Aft-]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $17000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
				}	
				if(engineInfoIndex==11 )
				{
						g.setFont(Font.getFont(0,1,0));
						g.drawString("FT Proto", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
						g.setFont(Font.getFont(0,0,8));
						g.drawString("FT Proto", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
					if(loadGraphics==1)
					{
						if(imgFtProto==null)
						{
							imgFtProto = Image.createImage("/MVSR/cars/cad_silv.png");
						}
						if(sprFtProto==null)
						{
							sprFtProto = new Sprite(imgFtProto, 96, 28);
						}
					}
					sprFtProto.setPosition(offsetX+screenWidth/2-sprFtProto.getWidth()/2, offsetY+60-sprFtProto.getHeight()/2);
					sprFtProto.setFrame(animFrame);
					sprFtProto.paint(g);
					g.setFont(Font.getFont(0,1,0));
					g.drawString("[+Acceleration+]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $6000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
				}
				
				if(engineInfoIndex==12 )
				{
						g.setFont(Font.getFont(0,1,0));
						g.drawString("B-Rev", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
						g.setFont(Font.getFont(0,0,8));
						g.drawString("B-Rev", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
					if(loadGraphics==1)
					{
						if(imgBRev==null)
						{
							imgBRev = Image.createImage("/MVSR/cars/true_gree.png");
						}
						if(sprBRev==null)
						{
							sprBRev = new Sprite(imgBRev, 96, 30);
						}
					}
					sprBRev.setPosition(offsetX+screenWidth/2-sprBRev.getWidth()/2, offsetY+60-sprBRev.getHeight()/2);
					sprBRev.setFrame(animFrame);
					sprBRev.paint(g);
					g.setFont(Font.getFont(0,1,0));
					g.drawString("[===Normal===]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
					g.drawString("[Cost = $9000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
				}
            } 
            catch (IOException ex) 
            {
                ex.printStackTrace();
            }	 		
	}

    /**
     * Draws the layer scene with its view window placed relative to backVert and currImageVert.
     * layerManager must be set before the first call.
     */
    private void drawLayers(Graphics g)
    {
        // In mode 1 the window spans the full screen. Otherwise its top-left moves 45 pixels right
        // and down while width and height shrink by 45, so the bottom-right corner stays where
        // mode 1 puts it.
        if(viewMode==1)
        {
	    	// Each height term is an integer division taken on its own. With screenWidth 176 and
	    	// screenHeight2 160, x = backVert - 88 + 48 = backVert - 40 and y = currImageVert -
	    	// 160 + 20 + 53 - 26 = currImageVert - 113.
	    	layerManager.setViewWindow(backVert-screenWidth/2+48, currImageVert-screenHeight2+(int)screenHeight2/8+(int)screenHeight2/3-(int)screenHeight2/6, screenWidth, screenHeight2);
        }else
        {
        	// inset view window by 45 pixels
        	layerManager.setViewWindow(backVert-screenWidth/2+48+45, currImageVert-screenHeight2+(int)screenHeight2/8+(int)screenHeight2/3-(int)screenHeight2/6+45, screenWidth-45, screenHeight2-45);
        }
       // The view window's top-left lands at screen point (offsetX, offsetY), the same offset the
       // panels use.
       layerManager.paint(g, offsetX, offsetY);
	}

    // Draws name, picture, stats and price of the selected wheel set
    private void drawWheelPanel(Graphics g)
    {
        // Same layout as the car panel, but wheels are drawn as a plain image with no sprite
        // frames. An IOException from a missing resource ends this frame's drawing and leaves the
        // field null for a retry.
        try 
        {
			
			{
				if(engineInfoIndex==1 )
				{
					g.setFont(Font.getFont(0,1,0));
					g.drawString("Freensu", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
					g.setFont(Font.getFont(0,0,8));
					g.drawString("Freensu", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
					// Unlike the car panel, the picture, stats and price all sit inside this
					// block. With loadGraphics not 1 only the two name lines appear.
					if(loadGraphics==1)
					{
						if(imgFreensu==null)
						{
							imgFreensu = Image.createImage("/MVSR/wheels/wset_5.png");
						}
						 // Anchor 17 places the image's top edge at y 75, centred horizontally.
						 // Car sprites are instead centred on y 60.
						 g.drawImage(imgFreensu, 0 + screenWidth/2 + offsetX, offsetY + 75, 17);
						g.setFont(Font.getFont(0,1,0));
						g.drawString("[+Spd+][-Aft-] [-Acc-]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
						g.drawString("[Cost = $4000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
					}
				}
				if(engineInfoIndex==2 )
				{
						g.setFont(Font.getFont(0,1,0));
						g.drawString("X-9Swift", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
						g.setFont(Font.getFont(0,0,8));
						g.drawString("X-9Swift", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
						if(loadGraphics==1)
						{
							if(imgX9Swift==null)
							{
								imgX9Swift = Image.createImage("/MVSR/wheels/wset_2.png");
							}
							 g.drawImage(imgX9Swift, 0 + screenWidth/2 + offsetX, offsetY + 75, 17);
							g.setFont(Font.getFont(0,1,0));
							g.drawString("[++Speed++]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
							g.drawString("[Cost = $5000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
						}
				}
				if(engineInfoIndex==3 )
				{
						g.setFont(Font.getFont(0,1,0));
						g.drawString("UniWheelz", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
						g.setFont(Font.getFont(0,0,8));
						g.drawString("UniWheelz", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
						if(loadGraphics==1)
						{
							if(imgUniWheelz==null)
							{
								imgUniWheelz = Image.createImage("/MVSR/wheels/wset_1.png");
							}
							 g.drawImage(imgUniWheelz, 0 + screenWidth/2 + offsetX, offsetY + 75, 17);
							 g.setFont(Font.getFont(0,1,0));
							 g.drawString("[--Spd--][+Acc+]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
							 g.drawString("[Cost = $1000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
						}
				}
				if(engineInfoIndex==4 )
				{
						g.setFont(Font.getFont(0,1,0));
						g.drawString("Blacksmith 220", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
						g.setFont(Font.getFont(0,0,8));
						g.drawString("BlackSmith 220", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
					if(loadGraphics==1)
					{
						if(imgBlacksmith==null)
						{
							// This reads the same resource as index 1 but caches it in its own
							// field, so the file is loaded again the first time this item is
							// shown.
							imgBlacksmith = Image.createImage("/MVSR/wheels/wset_5.png");
						}
						 g.drawImage(imgBlacksmith, 0 + screenWidth/2 + offsetX, offsetY + 75, 17);
						g.setFont(Font.getFont(0,1,0));
						g.drawString("[+Spd+][-Aft-] [-Acc-]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
						g.drawString("[Cost = $2000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
					}
				}
				if(engineInfoIndex==5)
				{
						g.setFont(Font.getFont(0,1,0));
						g.drawString("IceFrame", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
						g.setFont(Font.getFont(0,0,8));
						g.drawString("IceFrame", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
					if(loadGraphics==1)
					{
						if(imgIceFrame==null)
						{
							imgIceFrame = Image.createImage("/MVSR/wheels/wset_4.png");
						}
						 g.drawImage(imgIceFrame, 0 + screenWidth/2 + offsetX, offsetY + 75, 17);
						g.setFont(Font.getFont(0,1,0));
						g.drawString("[++Aft++]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
						g.drawString("[Cost = $6000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
					}
				}
				if(engineInfoIndex==6)
				{
						g.setFont(Font.getFont(0,1,0));
						g.drawString("Pony Ryan", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
						g.setFont(Font.getFont(0,0,8));
						g.drawString("Pony Ryan", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
					if(loadGraphics==1)
					{
						if(imgPonyRyan==null)
						{
							imgPonyRyan = Image.createImage("/MVSR/wheels/wset_7.png");
						}
						  g.drawImage(imgPonyRyan, 0 + screenWidth/2 + offsetX, offsetY + 75, 17);
						g.setFont(Font.getFont(0,1,0));
						g.drawString("[++Spd++][--Aft--]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
						g.drawString("[Cost = $3000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
					}
				}	
				if(engineInfoIndex==7)
				{
						g.setFont(Font.getFont(0,1,0));
						g.drawString("Black HSE", 0 + screenWidth/2 + offsetX, offsetY + screenHeight2 - 20, 17);
						g.setFont(Font.getFont(0,0,8));
						g.drawString("Black HSE", 0 + screenWidth/2 + offsetX, offsetY + 30, 17);
					if(loadGraphics==1)
					{
						if(imgBlackHse==null)
						{
							imgBlackHse = Image.createImage("/MVSR/wheels/wset_3.png");
						}
						  g.drawImage(imgBlackHse, 0 + screenWidth/2 + offsetX, offsetY + 75, 17);
						g.setFont(Font.getFont(0,1,0));
						g.drawString("[-Aft-] [+Acc+]", 0 + screenWidth/2 + offsetX, offsetY + 105, 17);
						g.drawString("[Cost = $4000]", 0 + screenWidth/2 + offsetX, offsetY + 120, 17);
					}
				}
			} 
        }
        catch (IOException ex) 
        {
            ex.printStackTrace();
        }
	}
}
