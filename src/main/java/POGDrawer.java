/*
 * Draws a planogram document's location tree as a 2D floor plan, with an optional side strip of
 * shelf elevations. The drawing goes into an off-screen image, and paint copies that image to the
 * screen. Mouse presses pick product cells through the selection manager, drags move a dragger
 * built from the press point, and a drop asks a space manager to re-fit the layout. The
 * dataChanged flag is the shared redraw switch: setters, settings changes and selection or drag
 * callbacks set it, and mypaint clears it only after a full drawing. While the flag is clear, the
 * previous buffer is reused. The settings dialog, updateSettings and the image timer together
 * decide when product images are tracked and drawn.
 */
import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.ImageObserver;
import java.net.URL;

public class POGDrawer extends POGApplet implements ImageObserver, MouseMotionListener
{
	/**
	 * Maps world coordinates of the location tree onto the floor-plan window. Its world is set in
	 * SetDoc, and its window in resizeMDIObj and mypaint.
	 */
	Orthographic transform = new Orthographic();
	/**
	 * Maps the elevation strip, whose world has x and z swapped as set up in mypaint.
	 */
	Orthographic elevTransform = new Orthographic();
	/**
	 * Drawing target of the current mypaint call, used by Draw, DrawBox, DrawProduct and
	 * LabelCell. It is only meaningful while mypaint runs.
	 */
	Graphics graphics;
	
	boolean bDrawLabels    = false; 
	boolean bDrawElevations = false; 
	boolean bDrawImages    = false;
	boolean bDrawBorders   = true;
	boolean bDrawBackground = true;
	boolean bDrawProducts  = true;

	/**
	 * When false, mypaint returns at once and paint copies the last buffered picture unchanged.
	 */
	boolean dataChanged = true;
	boolean isPrinting = false;
	/**
	 * Page drawing area that getDrawRect returns in place of the screen rectangle while isPrinting
	 * is true.
	 */
	Rectangle printRect;
	
	private Image pogBackground = null;
	
	static final String LBL_SETTINGS_HEADER  = "    Draw";

	/**
	 * Checkbox captions: getSettingsDialogDefaults builds entries with them, and updateSettings
	 * recognises entries only by equal text.
	 */
	static final String LBL_DRAW_LABELS      = "Labels";
	static final String LBL_DRAW_ELEVATION   = "Elevation";            
	static final String LBL_DRAW_IMAGES      = "Images";
	static final String LBL_DRAW_BORDERS     = "Borders";
	static final String LBL_DRAW_BACKGROUND  = "Backgrounds";
	static final String LBL_DRAW_PRODUCTS    = "Products";

	Color selectColor = new Color(255, 0, 255);
	Color frameColor = new Color(192, 192, 192);

	/**
	 * Off-screen picture sized to the draw rectangle, rebuilt by getOffscreenGraphics when that
	 * size changes.
	 */
	Image offScreenBuffer;
	/**
	 * Component position of the last mouse press, used as the start point when a drag first
	 * creates the dragger.
	 */
	int oldx = 0;
	int oldy = 0;

	Timer tTimer = new Timer(1500L);
	MDIAppletSettings tSettings;

	/**
	 * Collects product images, all under id 1, while imagesLoaded is false; TimerEvent waits on
	 * it.
	 */
	MediaTracker iTracker = new MediaTracker(this);

	/**
	 * imagesReq records that images were switched on through updateSettings; imagesLoaded is set
	 * once TimerEvent has waited for the tracked images.
	 */
	boolean imagesLoaded = false;
	boolean imagesReq = false;
	
 /**
  * Draws one product as a grid of xfacings by yfacings rectangles, each the size of one cell. Each
  * rectangle shows the image when one exists, otherwise a colour fill with optional bevelled
  * borders, and then gets outlines for selection or frame.
  */
 private void DrawProduct(POGLocCell cell,
											boolean selected)
	{
		Image img = null;
		Color color = cell.GetColorValue(POGCell.xCOLOR);

		if (bDrawImages)
		{
			img = cell.getImage(this);
			// Until TimerEvent has run, each image met while painting is registered so the timer
			// waits for it too.
			if (!imagesLoaded)
				iTracker.addImage(img, 1);
		}

		int xfacings = cell.GetIntValue(POGCell.xXFACINGS);
		int yfacings = cell.GetIntValue(POGCell.xYFACINGS);

		Point size = transform.xFormDim(cell.getSize());
		Point3D origin = cell.getOrigin();
		Point3D cellSize = cell.getSize();
		Point3D base = new Point3D();

		// Example: 2 x-facings and 3 y-facings give six rectangles, and facing (1, 2) is based at
		// origin plus one cell width in x and three cell heights in y.
		for (int xf = 0; xf < xfacings; xf++)
			for (int yf = 0; yf < yfacings; yf++)
			{
				base.set(origin);
				base.x += (cellSize.x * xf);
				base.y += (cellSize.y * (yf + 1));

				Point p = transform.xForm(base);
				int x = p.x;
				int y = p.y;

				graphics.setColor(color);
				if (img != null && bDrawImages)
				graphics.drawImage(img, x, y, size.x, size.y, this);				
				else
				{
					graphics.fillRect(x, y, size.x, size.y);
					if (bDrawBorders)
					{
						int borderWidth  = 1;
						Color col_b = new Color(10, 10, 10);
						Color col_r = new Color(100, 100, 100);
			
						Color col_l = new Color(150, 150, 150);
						Color col_t = new Color(220, 220, 220);
				
						// One-pixel bevel, from lightest to darkest: top, left, right, bottom.
						graphics.setColor(col_t);
				    graphics.fillRect(x, y, size.x, borderWidth);
				
				    graphics.setColor(col_b);
				    graphics.fillRect(x, y + size.y - 1, size.x, borderWidth);
				
				    graphics.setColor(col_r);
				    graphics.fillRect(x + size.x - 1,  y, borderWidth, size.y);
				
				    // The left edge starts one pixel down and is two pixels shorter, leaving the
				    // corners to the top and bottom lines.
				    graphics.setColor(col_l);
				    graphics.fillRect(x, y + 1, borderWidth, size.y - 2);
				
					}
			}
				// A selected facing gets a two-pixel magenta outline; an unselected one gets a
				// grey frame instead when borders are off.
				if (selected)
				{
					graphics.setColor(selectColor);
					graphics.drawRect(x, y, size.x, size.y);
					graphics.drawRect(x + 1, y + 1, size.x - 2, size.y - 2);
				}
         else if (!bDrawBorders)
		     {
			      graphics.setColor(frameColor);
			      graphics.drawRect(x, y, size.x, size.y);
		     }
				graphics.drawRect(x, y, size.x, size.y);
				if (selected)
				{
					graphics.drawRect(x + 1, y + 1, size.x - 2, size.y - 2);
				}
			}
	}

	/**
	 * Writes the configured field values of a product across its full facing area. It wraps the
	 * text by an average character width and gives up when the text would be taller than the cell.
	 */
	private void LabelCell(POGLocCell cell)
{
	 String name = "";
	 int i;
	 // cfg, from the superclass, lists the fields to show, and each value is followed by a space.
	 // With no fields, or a single empty value, the name is under two characters and nothing is
	 // drawn.
	 for (i = 0; i < cfg.GetCount(); i++)
	     name += cell.GetStringValue(cfg.GetID(i)) + " ";
	 if (name.length() < 2)
		return;

	 FontMetrics fm = graphics.getFontMetrics();
	 int width = fm.stringWidth(name);
	 float hbvals[] = null;
	 Color color = cell.GetColorValue(POGCell.xCOLOR);
	 // Picks black text on colours whose HSB brightness is above 0.75, and white on darker ones.
	 hbvals = Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), hbvals);

	 if (hbvals[2] > 0.75)
		  graphics.setColor(Color.black);
  	else
        graphics.setColor(Color.white);

	 Point p = transform.xForm(cell.getOrigin());
	 // Uses the extended size so the label spans all facings, starting at the top-left of that
	 // area one pixel inside its left edge.
	 Point size = transform.xFormDim(cell.getExtendedWidth(), cell.getExtendedHeight(), cell.getDepth());

	 int startX = p.x + 1;
	 int startY = p.y - size.y;
	 int step = fm.getHeight();

	 // A cell under one pixel wide has no room for a label.
	 if (size.x < 1)
		return;

	 // avgchars assumes even character widths. A 20-character name 100 pixels wide in a 50-pixel
	 // cell gives 10 characters per line and nSteps 2, which needs two font heights of cell
	 // height.
	 int avgchars = name.length() * size.x / width;
	 int nSteps = width / size.x;

	 if (nSteps * step > size.y)
	   return ; // too high to fit in the cell...

        if (avgchars == name.length()) 
			{
	     graphics.drawString(name, startX, startY + step);
        return ;
        } 
      // A name narrower than the cell gives avgchars above its length, so the loop below draws it
      // whole on one line.
      int lineEnd = 0;
       // draws the label in chunks of avgchars characters, one line each
       for(i=0; i<name.length(); i=lineEnd) 
       {               
           // Each line takes up to avgchars characters, at least one; with avgchars 8 lines start
           // at 0, 8, 16.
           lineEnd = Math.min(i+Math.max(avgchars, 1), name.length());    
           graphics.drawString(name.substring(i, lineEnd), startX, startY + step);
           step += fm.getHeight();
       }
      
       
}

	/**
	 * Forces a full redraw into the page graphics, with getDrawRect returning the page's drawing
	 * rectangle, moved to 0,0, while isPrinting is true. Printing runs on the menu thread, so it
	 * and paint take turns.
	 */
	public synchronized boolean printMDIApplet(PrintJob pJob, PrintSetup pSetup)
	{
		Graphics pg = pJob.getGraphics();
		dataChanged = true;
		isPrinting = true;
		printRect = pSetup.getDrawingRect();
		pSetup.printHeader(pg, "Planogram 2D Layout", 1);
		// The view draws from 0,0 into the page's drawing rectangle and is clipped to it; the
		// footer then goes on the page itself.
		Graphics content = pg.create(printRect.x, printRect.y, printRect.width, printRect.height);
		printRect.setLocation(0, 0);
		mypaint(content);
		content.dispose();
		// The next paint draws for the screen again.
		dataChanged = true;
		pSetup.printFooter(pg, 1);
		// Cleared after the footer so getDrawRect hands back the screen rectangle again.
		isPrinting = false;
		pg.dispose();
		return true;
	}

	/**
	 * Switches images on or off for the next redraw. Unlike updateSettings, it does not set
	 * imagesReq, so the image timer is not started from here.
	 */
	public void SetImages(boolean images)
	{
	    bDrawImages = images;
	    dataChanged = true;
	}

	public Rectangle getDrawRect()
	{
	    if (isPrinting)
		 return printRect;
	    else
		 return super.getDrawRect();
	}

	/**
	 * Keeps the floor-plan window in step with the new size, 10 pixels narrower than the draw
	 * rectangle, as mypaint also does when elevations are off.
	 */
	public void resizeMDIObj(int width, int height)
	{
		super.resizeMDIObj(width, height);

		Rectangle rect = getDrawRect();
		rect.width -= 10;

		transform.setWindow(rect);
	}

	/**
	 * Builds the settings dialog entries: a header label, then one checkbox per drawing option,
	 * each seeded with its current flag.
	 */
	public MDIAppletSettings getSettingsDialogDefaults()
	{
		MDIAppletSettings vSettings = new MDIAppletSettings();
		vSettings.addElement(new SettingsType(SettingsType.TYPE_LABEL, LBL_SETTINGS_HEADER));
		vSettings.addElement(new SettingsType(SettingsType.TYPE_CHECKBOX, LBL_DRAW_LABELS, bDrawLabels));
		vSettings.addElement(new SettingsType(SettingsType.TYPE_CHECKBOX, LBL_DRAW_ELEVATION, bDrawElevations));
		vSettings.addElement(new SettingsType(SettingsType.TYPE_CHECKBOX, LBL_DRAW_IMAGES, bDrawImages));
		vSettings.addElement(new SettingsType(SettingsType.TYPE_CHECKBOX, LBL_DRAW_BORDERS, bDrawBorders));
        vSettings.addElement(new SettingsType(SettingsType.TYPE_CHECKBOX, LBL_DRAW_BACKGROUND, bDrawBackground));
        vSettings.addElement(new SettingsType(SettingsType.TYPE_CHECKBOX, LBL_DRAW_PRODUCTS, bDrawProducts));
		return vSettings;
	}

	/**
	 * Redraws only when dataChanged is set. It sizes the transform windows, paints the background,
	 * then draws the location tree and, when enabled, the elevation strip.
	 */
	public void mypaint(Graphics g)
	{
		if (!dataChanged) return;


		Rectangle rect = getDrawRect();

		// Elevations are carved out of the document's area, so they wait for a document.
		if (bDrawElevations && doc != null)
		{
			Rectangle elevRect = getDrawRect();

			int fullwidth = rect.width;

			// carve out the elevation area from the floorplan
			Cube3D coords = new Cube3D();
			coords.set(doc.getLocRoot().coords);

			// Splits the width by the root's x extent against x plus z. A root 300 wide and 100
			// deep gives 0.75, so an 800-pixel rectangle gives the floor plan 600 pixels and the
			// elevations 200 pixels from x 600.
			float ratio = coords.size.x / (coords.size.x + coords.size.z);

			// The elevation world swaps x and z in origin and size, so its horizontal axis runs
			// along the root's z extent.
			float temp = coords.origin.x;
			coords.origin.x = coords.origin.z;
			coords.origin.z = temp;

			temp = coords.size.x;
			coords.size.x = coords.size.z;
			coords.size.z = temp;

			rect.width = (int)(rect.width * ratio);
			transform.setWindow(rect);
			elevRect.x = rect.width;
			elevRect.width = (int)(fullwidth * (1 - ratio));
			elevTransform.setWindow(elevRect);
			elevTransform.setWorld(coords);
		}
		else
		{
			// The floor plan takes the whole width again, as resizeMDIObj gives it.
			rect.width -= 10;
			transform.setWindow(rect);
		}

		graphics = g;

	  // The background image is drawn at 0,0 at its own size. Without it, or with backgrounds off,
	  // the whole component area is filled with a fixed colour.
	  if (bDrawBackground && pogBackground != null)
	     graphics.drawImage(pogBackground, 0, 0, this);
	  else
	    {
	      graphics.setColor(new Color(125, 150, 175));
	      graphics.fillRect(0, 0, getBounds().width, getBounds().height);
	    }

		// With no document only the background is drawn, and dataChanged stays set, so each paint
		// repeats it.
		if (doc == null)
		      return;
		graphics.setFont(new Font("Arial", 8, 8));

		POGLocCell parent = doc.getLocRoot();

		// The root is drawn first and RecurseElements then draws its descendants, so deeper cells
		// paint over their containers.
		Draw(parent);
		RecurseElements(parent);

		if (bDrawElevations)
		{
			ShelfElevations s = new ShelfElevations(g, elevTransform);
			s.Draw(parent);
		}

		dataChanged = false;

	}

	public void setBackground(Image img)
	{

	   pogBackground = img;
	}

	public void select(int id)
	{
	}

	/**
	 * Draws one cell by level, checked in this order: levels below 4 as a black outline, products
	 * through DrawProduct when products are shown, and any other level as a box filled with the
	 * cell colour. Product labels follow when labels and products are both on.
	 */
	private void Draw(POGLocCell cell)
	{
		int step = 0;
		int inLevel = cell.getLevel();

		if (isSelected(cell))
		    step = 1;
		Color color = cell.GetColorValue(POGCell.xCOLOR);
		graphics.setColor(color);
		if (inLevel < 4)
  			DrawBox(cell, false);
		else if (inLevel == MapLevels.Product)
		{
			if (bDrawProducts)
		  	DrawProduct(cell, step == 1);
		}
		else
			DrawBox(cell, true);

		if ((bDrawLabels) && (inLevel == MapLevels.Product) && bDrawProducts)
			LabelCell(cell);

  }

	public void updateConfiguration(MDIAppletConfiguration mdiAppletConfiguration) {
		dataChanged=true;
		super.updateConfiguration(mdiAppletConfiguration);
	}

	/**
	 * World position of a point in this applet: the off-screen drawing that the transform maps
	 * onto is copied to the draw rectangle's origin.
	 */
	private Point3D getWorld(int x, int y)
	{
		return transform.getWorld(x - getDrawRect().x, y - getDrawRect().y);
	}

	// Handles mouse press and release; presses and other mouse events, but not releases, also go
	// to the superclass
	public void processMouseEvent(MouseEvent e)
	{
		if (e.getID() == MouseEvent.MOUSE_PRESSED)
		{
			// The mouse listeners hear the press too, so it activates this window.
			super.processMouseEvent(e);
			if (doc == null)
				return ;
			oldx = e.getX();
			oldy = e.getY();
			Point3D p = getWorld(e.getX(), e.getY());

			// The press point is searched at z 0 down to product level. An empty spot clears the
			// selection and repaints; a hit adds that product to the selection manager.
			POGLocCell cell = doc.FindCell(doc.getLocRoot(), p.x, p.y, 0.0F, MapLevels.Product);
			if (cell == null)
			{
				selMgr.clearSelection();
				dataChanged = true;
				repaint();
				return ;
			}
			selMgr.addCell(cell);
			dataChanged = true;

		}
		else if (e.getID() == MouseEvent.MOUSE_RELEASED)
		{
			// On release, the world point goes to the selection manager's dragger.
			Point3D p = getWorld(e.getX(), e.getY());
			selMgr.releaseDragger(this, p.x, p.y, p.z);

		}
		else
			super.processMouseEvent(e);
	}

	/**
	 * Called after a drop. SpaceMgr re-fits the document, and if it reports failure the document's
	 * change request is reverted; the result is always true.
	 */
	public boolean dropSelection()
	{
		dataChanged = true;

		SpaceMgr sm = new SpaceMgr(doc);
		if (!sm.Adjust())
			doc.crequest.revert(true);
		repaint();
		return true;

	}

	/**
	 * Selection and drag callbacks only flag a redraw and repaint; both report true.
	 */
	public boolean SelectionChanged()
	{
		dataChanged = true;

        repaint();
		return true;
	}

	public boolean dragMoved()
	{
		dataChanged = true;

    	repaint();
		return true;
	}

	/**
	 * Asks for more updates until ALLBITS is set, then none. It does not call the superclass, so
	 * an image arriving does not by itself schedule a repaint.
	 */
	public boolean imageUpdate(Image img, int flags, int x, int y, int w, int h)
	{
		if ((flags & ImageObserver.ALLBITS) == 0)
			return true;
		return false;
	}

	public void mouseDragged(MouseEvent e)
	{
		if (selMgr == null)
			return ;

		int sc = selMgr.getSelectedCount();
		// Selected cells follow the pointer from where the press was.
		if (sc > 0)
		{
			// The dragger is made on the first movement only, from the press point; later events
			// just update it.
			if (selMgr.dragger == null)
			{
				Point3D start = getWorld(oldx, oldy);
				selMgr.createDragger(this, start.x, start.y, start.z);
			}
			Point3D p = getWorld(e.getX(), e.getY());
			selMgr.updateDragger(this, p.x, p.y, p.z);
		}
		repaint();
	}

	public void mouseMoved(MouseEvent e)
	{
	}

	/**
	 * Skips the clearing that Component.update does before paint, so the buffered copy replaces
	 * the picture without a blank flash.
	 */
	public void update(Graphics g)
	{
		paint(g);
	}

	/**
	 * The transformed origin is the box's lower-left corner on screen. An origin mapped to (50,
	 * 200) with size (30, 40) gives a rectangle from (50, 160), and the black outline is drawn
	 * over any fill.
	 */
	private void DrawBox(POGLocCell cell, boolean filled)
	{

		Point p = transform.xForm(cell.getOrigin());
		Point size = transform.xFormDim(cell.getSize());
		if (filled)
			graphics.fillRect(p.x, p.y - size.y, size.x, size.y);
		graphics.setColor(Color.black);
		graphics.drawRect(p.x, p.y - size.y, size.x, size.y);
	}

	/**
	 * Renders into the off-screen buffer, which mypaint may leave untouched, then copies it to the
	 * draw rectangle's origin. It is synchronized so it cannot overlap printMDIApplet.
	 */
	public synchronized void paint(Graphics g)
	{
		Graphics gr = getOffscreenGraphics();
		mypaint(gr);
		gr.dispose();
		g.drawImage(offScreenBuffer, getDrawRect().x, getDrawRect().y, this);

	}

	public static String getAppletName()
	{
		return "Planogram Viewer";
	}

	public void init()
	{
		setRootLevel(MapLevels.Product);
		setRootEntity(POGDocument.ET_LOCATION);
		// Any failure leaves the background null, so mypaint fills a colour instead.
		try {
		    URL base = getDocumentBase();
		    URL imgurl = new URL(base, "bkg2d.gif");
		    Image img = getToolkit().getImage(imgurl);
		    setBackground(img);
		}
		catch (Exception e) { }
		// enableEvents routes presses and releases to processMouseEvent, while the registered
		// motion listener receives drags.
		enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK);
		addMouseMotionListener(this);
		tTimer.setName("Planogram Timer Thread");

	}

	/**
	 * Blocks until every image handed to the tracker has finished loading or failed, ignoring
	 * interruption. It then marks images loaded so no more are tracked, reapplies the saved
	 * settings through the superclass, and stops and destroys the timer.
	 */
	public void TimerEvent()
	{
		try
		{
			iTracker.waitForAll();
		}
		catch (Exception ee)
		{
		}
		dataChanged = true;
		imagesLoaded = true;
		super.updateSettings(tSettings);
		tTimer.stop();
		tTimer.destroy();

	}

	public void SetLabels(boolean labels)
	{
	    bDrawLabels = labels;
	    dataChanged = true;
	}
	
    public void SetShowProducts(boolean showprods)
    {
        bDrawProducts = showprods;
        dataChanged = true;
    }


	/**
	 * A missing buffer, or one that no longer matches the draw rectangle, is replaced. The new
	 * image is blank, so a full redraw is forced.
	 */
	private Graphics getOffscreenGraphics()
	{
		if (offScreenBuffer == null || offScreenBuffer.getWidth(this) != getDrawRect().width ||
			offScreenBuffer.getHeight(this) != getDrawRect().height)
		{
			dataChanged = true;
			offScreenBuffer = createImage(getDrawRect().width, getDrawRect().height);
		}
		Graphics gr = offScreenBuffer.getGraphics();
		return gr;
	}

	public void updateSettings(MDIAppletSettings vSettings)
	{
		if (vSettings != null)
		{
			int numItems = vSettings.size();
			SettingsType settingsType = null;
			String strLabelCaption = null;
			boolean bFlag = false;

			// Copies each recognised checkbox value into its flag by caption; other entries, such
			// as the header label, are skipped.
			for (int i = 0; i < numItems; i++)
			{
				settingsType = (SettingsType)vSettings.elementAt(i);
				strLabelCaption = settingsType.getText();
				bFlag = settingsType.getBoolean();

				if (strLabelCaption.equals(LBL_DRAW_LABELS))
					 bDrawLabels = bFlag;
				else if (strLabelCaption.equals(LBL_DRAW_ELEVATION))
					  bDrawElevations = bFlag;
				else if (strLabelCaption.equals(LBL_DRAW_IMAGES))
				{
					bDrawImages = bFlag;
					// Only switching images on marks them as requested; switching them off leaves
					// imagesReq as it was.
					if (bFlag)
						imagesReq = true;
				}
				else if (strLabelCaption.equals(LBL_DRAW_BORDERS))
					 bDrawBorders = bFlag;
				else if (strLabelCaption.equals(LBL_DRAW_BACKGROUND))
					 bDrawBackground = bFlag;
					else if (strLabelCaption.equals(LBL_DRAW_PRODUCTS))
					 bDrawProducts = bFlag;
			}
			dataChanged = true;
		}
		super.updateSettings(vSettings);

		// The timer is started only once. imagesLoaded stays false until it fires, so the paints
		// before then hand the product images to the tracker it waits on.
		if (imagesReq && !imagesLoaded && !tTimer.isAlive())
		{
			tSettings = vSettings;
			tTimer.setOwner(this);
			tTimer.start();
		}

	}

	/**
	 * Maps the whole root location's box onto the floor plan; doc must be set by the superclass
	 * call first.
	 */
	public void SetDoc(POGDocument pogdoc)
	{
		super.SetDoc(pogdoc);
		transform.setWorld(doc.getLocRoot().coords);
	}

	/**
	 * Draws all children of a cell before descending into any of them, so each level is painted
	 * over its parent's. A cell with no children ends the recursion.
	 */
	private void RecurseElements(POGLocCell parent)
	{
	    CPlane plane = doc.getChildPlane(parent);
	    int cellCount = plane.getCellCount();
		POGLocCell child;
		for (int pos = 0; pos < cellCount; pos++)
		{
		    child = (POGLocCell)plane.getCellAt(pos);
		    Draw(child);
		}
		for (int pos = 0; pos < cellCount; pos++)
		{
		    child = (POGLocCell)plane.getCellAt(pos);
		    RecurseElements(child);
		}
	}
}
