/*
 * Runs an applet that loads one document and shows it in several child view windows arranged
 * inside a gray panel (pMDI) under an image menu bar. Menu clicks arrive in actionPerformed as
 * "Menu|Item" strings and are routed to the do*MenuActions methods. A named layout is turned by
 * lookUpLayout into a list of POGLayout rectangles, and doPogWindowLayout closes, opens and places
 * windows to match it. Shared state is pogDoc, the selection manager and appList, which every
 * opened view receives. Child windows are taken to be the pMDI components from index
 * TOPMOST_WINDOW upward.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.util.Vector;

public class Planogram extends MDIContainer implements ActionListener
{
	// main menu labels
	final static String	STR_TOKENIZER		= "|";
	final static String	LBL_FILE			= "File";
	final static String	LBL_VIEW			= "View";
	final static String	LBL_FORMAT			= "Format";
	final static String	LBL_TOOLS			= "Tools";
	final static String	LBL_OPTIONS 		= "Options";
	final static String	LBL_WINDOW			= "Window";
	final static String	LBL_LAYOUT			= "Layout";
	final static String	LBL_HELP			= "Help";

	// File menu
	final static String LBL_OPEN_PLANOGRAM	= "Open Planogram";
	final static String LBL_CLOSE = "Close";
	final static String LBL_PRINT				= "Print";
  	final static String	LBL_PRINT_PREVIEW		= "Print Preview";
  	final static String	LBL_PRINT_SETUP			= "Print Setup";

  	final static String LBL_DETAIL_SETTINGS = "Settings";
  	final static String LBL_CONFIGURATION_SETTINGS = "Business View";

	final static String LBL_CASCADE 		= "Cascade";
	final static String LBL_TILE 			= "Fit to Screen";
	
	// Layout menu items
	final static String LAYOUT_1			= "LAYOUT 1";
	final static String LAYOUT_2			= "LAYOUT 2";
	final static String LAYOUT_3			= "LAYOUT 3";
	final static String LAYOUT_4			= "LAYOUT 4";
	/**
	 * Layout used when none has been chosen or the last one was cleared by closeWindow.
	 */
	final static String DEFAULT_LAYOUT		= LAYOUT_3;
	
	/**
	 * Sentinel that doOpenDocument compares against to tell that the file dialog returned no file.
	 */
	final static String STR_NO_FILE_CHOSEN	= "null" + "null";

	// main menus
	ImageBar mainMenu_		= null;
	Image	MMXLogo 		= null;
	Image	SITELogo		= null;
    Color   bgColor         = new Color(255,255,255);
	Panel pMDI = null;
	/**
	 * Views opened through InitAppletWindow. closeWindow removes POGApplet entries, and a
	 * non-empty list makes setBounds re-apply the current layout.
	 */
	Vector appList = new Vector();
	ViewFactory vFactory = new ViewFactory();
	PrintSetup pogPrintSetup = new PrintSetup();
	/**
	 * Index at which new windows are inserted into pMDI. Components from this index on are treated
	 * as the open windows when counting, searching or closing them.
	 */
	public int TOPMOST_WINDOW=8;
  	POGDocument pogDoc = null;
	SelectionManager selMgr = new SelectionManager();
	boolean docLoaded = false;
	final int WINLAYOUT_CASCADE = 0;
	final int WINLAYOUT_TILE = 1;
	/**
	 * Set by doCascade and doTile; not read by any of the methods here.
	 */
	int WindowLayout = WINLAYOUT_CASCADE;

	int minAppCount = 0;
	/**
	 * Minimized-window buttons and their windows, kept in step: entry i of minBtnArray restores
	 * entry i of minAppArray, and minAppCount is the size of both.
	 */
	Vector minBtnArray = new Vector(4, 4);
	Vector minAppArray = new Vector(4, 4);
	int minBtnWidth = 120, minBtnHeight = 19, minBtnHGap = 2; // Properties
	/**
	 * Start of the row of minimize buttons. initForm and setBounds recompute it to sit one pixel
	 * below pMDI.
	 */
	int minBtnOX = 1, minBtnOY = 483;
	
	private int gbT  = 4; //Resizing Boundary thickness.
	GBoundry gbN = new GBoundry(GBoundry.WN_BOUNDRY, gbT); // Create the North & South Boundries.
	GBoundry gbS = new GBoundry(GBoundry.WS_BOUNDRY, gbT);
	GBoundry gbW = new GBoundry(GBoundry.WW_BOUNDRY, gbT); // The West & East,Boundries (Not required here).
	GBoundry gbE = new GBoundry(GBoundry.WE_BOUNDRY, gbT);

	private int aX, aY, aW, aH, tX, tY;
	private int maxHeight, maxWidth;

	final static String STR_MARKET_4_RETAIL_LOGO			= "M4Retail.JPG";

	private int nextX = 0, nextY = 0;
  	/**
  	 * Name of the layout re-applied on resize and on opening a document. It may also hold a Window
  	 * menu label or USE_NO_LAYOUT, and lookUpLayout returns an empty list for either.
  	 */
  	protected String strLayoutToUse_ = DEFAULT_LAYOUT;
    /**
     * Becomes true the first time doLayoutMenuActions runs with a document, so the one-time bounds
     * refresh happens only once.
     */
    protected boolean layoutBugFixed_ = false;

	final static String USE_NO_LAYOUT = "";
	/**
	 * The CLASS_ names are compared with getClass().getName(), so they must match the views' fully
	 * qualified class names exactly.
	 */
	final static String CLASS_POGDRAWER = "POGDrawer";
	final static String CLASS_POGTABLE = "POGTable";
	final static String CLASS_POGDETAILS = "POGDetails";
	final static String CLASS_POG3D1 = "POG3D1";

	Timer tTimer = new Timer(500);

	/**
	 * Inserts the shared print setup window at the top window index and activates it. closeWindow
	 * only hides it, so the same instance is reused each time.
	 */
	public void doPrintSetup()
	{
		pMDI.add(pogPrintSetup, TOPMOST_WINDOW);
		pogPrintSetup.setVisible(true);
		setActiveWindow(pogPrintSetup);
	}

	// given a vector of POGLayout objects, loads each of the designated POGApplets.
	// NOTE: 	this will only load POGApplets that are NOT already loaded.  This method assumes
	//			that the list of POGLayout objects passed is valid.  I.e. that each object 
	//			contains valid entries.
	public void doPogWindowLayout(Vector vPogWindows)
	{
		// The first pass collects only the class names so forceOnlyPOGWindows can close the extra
		// windows and open the missing ones. The second pass can then find each window by class
		// and place it.
		Vector vWindowsToView = new Vector();
		if ((vPogWindows == null) || vPogWindows.size()<=0) 
			return;
			
		POGLayout pogLayout = null;
		int numDocWindows = vPogWindows.size();
      
		for (int i = 0; i < numDocWindows; i++)
		{
			pogLayout = (POGLayout)vPogWindows.elementAt(i);
			vWindowsToView.addElement(pogLayout.getPOGClassName());
		}
		
		forceOnlyPOGWindows(vWindowsToView);
		POGApplet pogApplet = null;
		for (int i = 0; i < numDocWindows; i++)
		{
			pogLayout = (POGLayout)vPogWindows.elementAt(i);
			pogApplet = getOpenPogWindow(pogLayout.getPOGClassName());
			// A window that failed to open in InitAppletWindow is not found, and its rectangle is
			// skipped.
			if (pogApplet!=null)
			pogApplet.setBounds(pogLayout.x, pogLayout.y, pogLayout.width, pogLayout.height);
		}
	}

	public void doCloseDocument()
	{
		// Windows are closed before the document is cleared, while they still hold it.
		// setPOGDoc(null) also resets docLoaded so LoadPOG will accept a new file.
		closeAllPOGWindows();
		setPOGDoc(null);
	}


	public void doCascade()
	{
		// Each window moves 40 pixels right and down from (5,5): the third sits at (85,85). Sizes
		// are left unchanged.
		int tX = 5, tY = 5;
		for(int i = 0; i < appList.size(); i++)
		{
			POGApplet	applet = (POGApplet)appList.elementAt(i);
			applet.setLocation(tX, tY);
			tX+=40;
			tY+=40;
		}
		WindowLayout = WINLAYOUT_CASCADE;
	}
	
	public void addFileMenuItems(ImageBar MainMenu)
	{
		// The null entries are passed to ImageBar among the items, between Open and Close and
		// between Close and Print.
		String[]   straFileMenuSubItems =
		{LBL_OPEN_PLANOGRAM, null, LBL_CLOSE ,null,  LBL_PRINT, LBL_PRINT_PREVIEW, LBL_PRINT_SETUP};
		MainMenu.addMenuBarItem(LBL_FILE, straFileMenuSubItems);
	}


	public void addViewMenuItems(ImageBar MainMenu)
	{
		// The View items come from the factory's names, and doViewMenuActions gets the same names
		// back to create views, so menu labels and factory names must agree.
		vFactory.init();
		Vector v = vFactory.getNames();
		String[] straViewSubItems =  new String[v.size()];
		for (int i=0; i<v.size(); i++)
			straViewSubItems[i] = (String) v.elementAt(i);
		MainMenu.addMenuBarItem(LBL_VIEW, straViewSubItems);
	}

	public void addWindowMenuItems(ImageBar MainMenu)
	{
		String[]   straMenuSubItems =
		{LBL_CASCADE, LBL_TILE};
		MainMenu.addMenuBarItem(LBL_WINDOW, straMenuSubItems);
	}

	/**
	 * getNextY and getNextX give a new window a staggered origin from the count of open views:
	 * with two open, (100,80).
	 */
	int getNextY()
	{
		return appList.size()*40;
	}

	void initForm()
	{
		setBackground(bgColor);
		setForeground(Color.black);
		setLayout(null);

	// Create the Main Menus.
		mainMenu_ = createMainMenu();
		// The menu bar and pMDI are placed with absolute pixels because the layout manager was
		// removed just above.
		mainMenu_.setLocation(8, 34);
		mainMenu_.setVisible(true);
		add(mainMenu_);

		pMDI = new Panel();
		// pMDI starts at y = 54 and is 800x500 until setBounds resizes it, so minBtnOY becomes 54
		// + 500 + 1 = 555.
		pMDI.setBounds( 0, 83-29, 800, 500 );
		pMDI.setBackground(Color.gray);
		add( pMDI );
		setMDIPanel(pMDI);
        
        //Set the Boundries for the Applet.
        maxWidth = getSize().width -   pMDI.getLocation().x;
        maxHeight= getSize().height -  pMDI.getLocation().y  - minBtnHeight - 2;
        minBtnOX = pMDI.getLocation().x+1;
        minBtnOY = pMDI.getLocation().y + pMDI.getSize().height+1;

		gbN.setUnbevelled(GBoundry.EDGE_TOP); // Do not Bevel the Corners of this
		gbN.setUnbevelled(GBoundry.EDGE_LEFT); // boundry.
		gbN.setUnbevelled(GBoundry.EDGE_RIGHT);

		gbS.setUnbevelled(GBoundry.EDGE_BOTTOM);
		gbS.setUnbevelled(GBoundry.EDGE_LEFT); // Do not Bevel the Corners of this
		gbS.setUnbevelled(GBoundry.EDGE_RIGHT); // boundry.
			
	// Add the GBoundry to the pannel. (North, South, West and East ones.)
		int Width = pMDI.getSize().width;
        int Height = pMDI.getSize().height;

        gbN.setBounds(0, 0, Width, gbT);
		gbN.setCursor(Cursor.getDefaultCursor());
		
		gbS.setBounds(0, Height-gbT, Width, gbT);
		gbS.setCursor(Cursor.getDefaultCursor());

		// The four boundaries take pMDI indices 0 to 3, below TOPMOST_WINDOW, so the window
		// searches do not count them.
		pMDI.add(gbN,  0);
		pMDI.add(gbS,  1);
		pMDI.add(gbW,  2);
		pMDI.add(gbE,  3);		
	}
  

    public void minimizeWindow(Container tApp)
    {
        // Buttons line up left to right in steps of width plus gap, 122 pixels: the third
        // minimized window (count 2) gets a button at minBtnOX + 244.
        int tX = minBtnOX + (minBtnWidth + minBtnHGap)*minAppCount;
        Button mBtn = new Button(((MDIApplet)tApp).getTitle());
        mBtn.setBounds(tX, minBtnOY, minBtnWidth, minBtnHeight);
        tApp.setVisible(false);
        add(mBtn);
        mBtn.addActionListener(this);
        minBtnArray.addElement(mBtn);
        minAppArray.addElement(tApp);
        minAppCount++;
   	}

	public void TimerEvent()
    {
    	// Applet parameters are read on the first timer tick: Document is loaded, then Layout is
    	// applied. LoadPOG already applies strLayoutToUse_, so a Layout parameter is a second
    	// layout pass.
    	String tDocName = getParameter("Document");
    	String tLayout  = getParameter("Layout");
    	if(tDocName != null)
        	LoadPOG(tDocName);
        if(tLayout != null)
            doLayoutMenuActions(tLayout);
        // The timer is stopped and destroyed here, so the parameters are handled only once.
        tTimer.stop();
        tTimer.destroy();
	}

	public void actionPerformed(ActionEvent e)
	{
	// The wait cursor stays on until the end of the method, including the minimize-button check
	// below.
	showWaitCursor(true);
		String strTokenizer = e.getActionCommand();
		// all commands are presumed to be of the format [main menu]|[sub menu]
		
		String strSubMenu = null;
		
		if ( strTokenizer.startsWith(LBL_FILE+STR_TOKENIZER) )
		{
			// For "File|Print", the substring skips 4 + 1 characters and leaves "Print".
			strSubMenu = strTokenizer.substring(LBL_FILE.length() + STR_TOKENIZER.length());
			doFileMenuActions(strSubMenu);
		}
		else if ( strTokenizer.startsWith(LBL_VIEW+STR_TOKENIZER) )
		{
			strSubMenu = strTokenizer.substring((LBL_VIEW+STR_TOKENIZER).length());
			doViewMenuActions(strSubMenu);
		}
		else if ( strTokenizer.startsWith(LBL_WINDOW+STR_TOKENIZER) )
		{
			strSubMenu = strTokenizer.substring(LBL_WINDOW.length() + STR_TOKENIZER.length());
			doWindowMenuActions(strSubMenu);		
		}
		else if ( strTokenizer.startsWith(LBL_OPTIONS+STR_TOKENIZER) )
		{
			strSubMenu = strTokenizer.substring(LBL_OPTIONS.length() + STR_TOKENIZER.length());
			doOptionMenuActions(strSubMenu);
		}
		else if ( strTokenizer.startsWith(LBL_LAYOUT+STR_TOKENIZER) )
		{
			strSubMenu = strTokenizer.substring(LBL_LAYOUT.length() + STR_TOKENIZER.length());
			doLayoutMenuActions(strSubMenu);
		}
		else if ( strTokenizer.startsWith(LBL_HELP+STR_TOKENIZER) )
		{
			strSubMenu = strTokenizer.substring(LBL_HELP.length() + STR_TOKENIZER.length());
			doHelpMenuActions(strSubMenu);		
		}
		
		// This loop runs for every action, menu or not. A minimize button's command is its window
		// title, which normally matches no menu prefix above.
		for(int i = 0; i < minAppCount; i++)
		{
			Button mBtn = (Button)minBtnArray.elementAt(i);
			if(e.getSource() == mBtn)
			{
				// The button is removed and its window shown again. The buttons after it shift
				// left one slot, 122 pixels, so the row has no gap.
				remove(mBtn);
				minBtnArray.removeElementAt(i);
				((Applet)minAppArray.elementAt(i)).setVisible(true);
				minAppArray.removeElementAt(i);
				minAppCount--;
				for(int j = i; j < minAppCount; j++)
				{
					Button aBtn = (Button)minBtnArray.elementAt(j);
					aBtn.setLocation(aBtn.getLocation().x - minBtnWidth - minBtnHGap, minBtnOY);
				}
				// The break is needed because both vectors have just shrunk, and continuing would
				// skip the next entry.
				break;
			}
		}
	showWaitCursor(false);
	}
  	
	public Vector lookUpLayout(String strLayoutName)
	{
   		Vector vPOGLayouts = new Vector();
   		// The usable height leaves 3 pixels at the top (startY) and 3 at the bottom. An unknown
   		// name gives an empty vector, which doPogWindowLayout ignores.
   		Rectangle pMdiBounds = pMDI.getBounds();
   		int areaWidth = pMdiBounds.width;
   		int areaHeight = pMdiBounds.height-6;
   		int startY = 3;
   		
   		if (strLayoutName.equals(LAYOUT_1))
   		{
   			POGLayout pogLayout = new POGLayout();
   			
   			pogLayout.setPOGClassName(CLASS_POGTABLE);
   			pogLayout.x = 0;
   			pogLayout.y = startY;
   			pogLayout.width = areaWidth;
   			pogLayout.height = areaHeight;
   			
   			vPOGLayouts.addElement(pogLayout);
		}
   		else if (strLayoutName.equals(LAYOUT_2))
   		{
   			POGLayout pogLayout = new POGLayout();
   			
   			pogLayout.setPOGClassName(CLASS_POGDRAWER);
   			pogLayout.x = 0;
   			pogLayout.y = startY;
   			pogLayout.width = areaWidth;
   			pogLayout.height = areaHeight;
   			
   			vPOGLayouts.addElement(pogLayout);
		}
		else if (strLayoutName.equals(LAYOUT_3))
   		{
   			// With an 800x500 panel, areaHeight is 494. The drawer gets (0,3,800,329), the table
   			// (0,332,533,165) and the details (533,332,267,165). Integer division puts any
   			// leftover pixels in the right and bottom windows.
   			int tableWidth = areaWidth * 2/3;
   			int drawerHeight = areaHeight * 2 / 3;
   			int remainingWidth = areaWidth - tableWidth;
   			int remainingHeight = areaHeight - drawerHeight;
   			
   			POGLayout pogDrawerLayout = new POGLayout(); // 1st POGWindow
   			
   			pogDrawerLayout.setPOGClassName(CLASS_POGDRAWER);
   			pogDrawerLayout.x = 0;
   			pogDrawerLayout.y = startY;
   			pogDrawerLayout.width = areaWidth;
   			pogDrawerLayout.height = drawerHeight;
   			
   			vPOGLayouts.addElement(pogDrawerLayout);
			POGLayout pogTableLayout = new POGLayout(); // 2nd POGWindow
   			
   			pogTableLayout.setPOGClassName(CLASS_POGTABLE);
   			pogTableLayout.x = 0;
   			pogTableLayout.y = drawerHeight + startY;
   			pogTableLayout.width = tableWidth;
   			pogTableLayout.height = remainingHeight;
   			
   			vPOGLayouts.addElement(pogTableLayout);
   			
   			POGLayout pogDetailsLayout = new POGLayout(); // 3rd POGWindow
   			
   			pogDetailsLayout.setPOGClassName(CLASS_POGDETAILS);
   			pogDetailsLayout.x = tableWidth;
   			pogDetailsLayout.y = drawerHeight + startY;
   			pogDetailsLayout.width = remainingWidth;
   			pogDetailsLayout.height = remainingHeight;

   			vPOGLayouts.addElement(pogDetailsLayout);
		}
		else if (strLayoutName.equals(LAYOUT_4))
   		{
   			// For 800x500, the drawer is (0,3,400,329) and the 3D view (400,3,400,329). The table
   			// and details rows below match LAYOUT_3.
   			int drawerWidth = areaWidth / 2;
   			int threeDWidth = areaWidth - drawerWidth;
   			int drawerHeight = areaHeight * 2/3;
   			int threeDHeight = drawerHeight;
   			int tableWidth = areaWidth * 2/3;
   			int remainingWidth = areaWidth - tableWidth;
   			int remainingHeight = areaHeight - drawerHeight;
   			int detailsWidth = areaWidth - tableWidth;
   			
   			POGLayout pogDrawerLayout = new POGLayout(); // 1st POGWindow
   			
   			pogDrawerLayout.setPOGClassName(CLASS_POGDRAWER);
   			pogDrawerLayout.x = 0;
   			pogDrawerLayout.y = startY;
   			pogDrawerLayout.width = drawerWidth;
   			pogDrawerLayout.height = drawerHeight;
   			
   			vPOGLayouts.addElement(pogDrawerLayout);
 
   			POGLayout pog3DLayout = new POGLayout(); // 2nd POGWindow
   			
   			
   			pog3DLayout.setPOGClassName(CLASS_POG3D1);
   			pog3DLayout.x = drawerWidth;
   			pog3DLayout.y = startY;
   			pog3DLayout.width = threeDWidth;
   			pog3DLayout.height = threeDHeight;
   			
   			vPOGLayouts.addElement(pog3DLayout);
   			
   			POGLayout pogTableLayout = new POGLayout(); // 3rd POGWindow
   			
   			pogTableLayout.setPOGClassName(CLASS_POGTABLE);
   			pogTableLayout.x = 0;
   			pogTableLayout.y = drawerHeight + startY;
   			pogTableLayout.width = tableWidth;
   			pogTableLayout.height = remainingHeight;
   			
   			vPOGLayouts.addElement(pogTableLayout);
   			
   			POGLayout pogDetailsLayout = new POGLayout(); // 4th POGWindow
   			
   			pogDetailsLayout.setPOGClassName(CLASS_POGDETAILS);
   			pogDetailsLayout.x = tableWidth;
   			pogDetailsLayout.y = drawerHeight + startY;
   			pogDetailsLayout.width = remainingWidth;
   			pogDetailsLayout.height = remainingHeight;
   			vPOGLayouts.addElement(pogDetailsLayout);
		}
		
		return vPOGLayouts;
	}
  	
	public void doPrint()
	{
		// The temporary Frame is the owner the print dialog needs and is disposed afterwards.
		// getPrintJob returns null when the user cancels, and then nothing is printed.
		Frame tframe = new Frame();
		PrintJob pJob = getToolkit().getPrintJob(tframe, "Test Print", null);
		if(pJob != null)
		{
			// Page size and resolution from the real job replace the defaults set in init before
			// the active window prints.
			pogPrintSetup.setPageDims(pJob.getPageDimension(), pJob.getPageResolution());
			try {
			((MDIApplet)getActiveWindow()).printMDIApplet(pJob, pogPrintSetup);
			} catch(Exception ee)
				{
				System.out.println("This Window doesn't support Printing");
				}
			// The job is ended even when the active window cannot print, so the printer is
			// released.
			pJob.end();
		}
		tframe.dispose();
	}

	public void showWaitCursor(boolean bFlag)
	{
  		Cursor newCursor = null;
  		
  		if (bFlag) {
			newCursor = new Cursor(Cursor.WAIT_CURSOR);
		} else {
			newCursor = new Cursor(Cursor.DEFAULT_CURSOR);
		}
		setCursor(newCursor);
  	}



	void LoadPOG(String docName)
	{
		// A second document is ignored while one is loaded. doOpenDocument closes the current one
		// first so this check passes.
		if (docLoaded) return;

		// setPOGDoc runs even when creation yields null, which leaves docLoaded false.
		setPOGDoc(POGDocument.createPOGDocument(docName));
		if (pogDoc  == null)
		{
			System.out.println("Could not Load POG File: " + docName);
			return;
		}		

		doLayoutMenuActions(strLayoutToUse_);
	}

	public ImageBar createMainMenu()
	{
		Color menuBackgroundColor			= bgColor;
	    	Color menuForegroundColor			= new Color(0, 60, 90);
			Color menuHighlightForegroundColor	= new Color(60, 120, 180);
			Color menuDisableForegroundColor	= Color.gray;
			// The ImageBar gets this applet as its owner, plus colors for background, normal text,
			// highlighted text and disabled text.
			ImageBar mainMenu	= new  ImageBar(this, false,	menuBackgroundColor, menuForegroundColor, menuHighlightForegroundColor,
													menuDisableForegroundColor);

		mainMenu.addActionListener(this);

		// The calls here set the order of the menus on the bar.
		addFileMenuItems(mainMenu);
		addViewMenuItems(mainMenu);
		addOptionMenuItems(mainMenu);
		addWindowMenuItems(mainMenu);
		addLayoutMenuItems(mainMenu);
		addHelpMenuItems(mainMenu);

		return mainMenu;
	}

  	public void setPOGDoc(POGDocument POGDoc)
  	{
  		pogDoc = POGDoc;
  		// The selection manager always follows the current document. docLoaded mirrors whether it
  		// is non-null.
  		selMgr.SetDocument(pogDoc);
  		if (pogDoc != null) docLoaded = true;
		else docLoaded = false;
  	}



  	int getNextX()
	{
		return appList.size()*50;
	}
	
	
	public void doOptionMenuActions(String strSubMenu)
	{
		if (strSubMenu.equals(LBL_DETAIL_SETTINGS))
		{
			doSettings();
		}
		else if (strSubMenu.equals((LBL_CONFIGURATION_SETTINGS)))
		{
			doConfiguration();
		}
	}
	
    public void setBounds(int x, int y, int w, int h) 
    {
		super.setBounds(x,y,w,h);
        aW = w;  	
		// The bottom 75 pixels of the applet are left for the menu area. pMDI takes the full width
		// and the rest of the height, and the boundaries and button row follow it.
		aH = h - 75;
		if(pMDI != null)
		{
			pMDI.setSize(aW, aH);	
			gbN.setBounds(0, 0, aW, gbT);
			gbS.setBounds(0, aH - gbT, aW, gbT);
			minBtnOX = pMDI.getLocation().x+1;
        	minBtnOY = pMDI.getLocation().y + pMDI.getSize().height+1;
			for(int i = 0; i < minAppCount; i++)
			{
				Button tBtn = (Button)minBtnArray.elementAt(i);
				tBtn.setLocation(tBtn.getLocation().x, minBtnOY);
			}
    		// Open views are re-arranged to the remembered layout. A Window-menu label or an empty
    		// name finds no layout, so windows then keep their places.
    		if (appList.size()>0) doLayoutMenuActions(strLayoutToUse_);
		}
	}
	
	public void addOptionMenuItems(ImageBar MainMenu)
	{
		String[]   straMenuSubItems =
		{LBL_DETAIL_SETTINGS, LBL_CONFIGURATION_SETTINGS};
		MainMenu.addMenuBarItem(LBL_OPTIONS, straMenuSubItems);	
	}

    public void doTile()
    {
       int Sep = 5;
       // With an 800x500 panel, tW = (800-8-15)/2 = 388, and tH = {477*3/5, 477*2/5} = {286, 190}.
       // Even-index windows go to (4,4) at 388x286, and odd-index windows to (397,199) at 388x190.
       int tW = (pMDI.getSize().width-8 - 3*Sep)/2;

       int[] tH = {(pMDI.getSize().height-8 - 3*Sep)*3/5, (pMDI.getSize().height-8 - 3*Sep)*2/5};
  		for(int i = 0; i < appList.size(); i++)
		{
			POGApplet 	applet = (POGApplet)appList.elementAt(i);
			applet.setLocation((i%2)*1*Sep+4 + (i%2)*tW, (i%2)*1*Sep+4 + (i%2)*tH[i%2]);
			applet.setSize(tW, tH[i%2]);
		}
		WindowLayout = WINLAYOUT_TILE;
    }

    public void closeAllPOGWindowsExcept(Vector vDocWindowsToKeep)
    {
    	if ((vDocWindowsToKeep != null) && (vDocWindowsToKeep.size()!=0)) // if nothing to keep, then lose 'em all
    	{
    		// The keep list is cloned because matched names are removed from it. Each name then
    		// keeps only one window, and a second window of the same class is closed.
    		Vector vKeep = (Vector) vDocWindowsToKeep.clone();
    		int openWindows = pMDI.getComponentCount()-TOPMOST_WINDOW;
    		boolean bFound = false;
    		int numWindowsToKeepOpen = vKeep.size();
    		String strKeepClassName = null;
    		int j=0;
			Container tApp = null;
			String strAppClassName = null;
    		Vector vOpenWindows = new Vector();
    		
    		// The open windows are copied before any are closed, so the loop works from a fixed
    		// list even if closing changes pMDI's children.
    		for(int i = 0; i < openWindows; i++)
			{
				tApp = (Container)pMDI.getComponent(TOPMOST_WINDOW+i);
				vOpenWindows.addElement(tApp);
			}
			
   			for(int i = 0; i < openWindows; i++)
			{
				bFound = false;
				tApp = (Container)vOpenWindows.elementAt(i);
				strAppClassName = tApp.getClass().getName();
				numWindowsToKeepOpen = vKeep.size();
				for (j=0; j < numWindowsToKeepOpen; j++)
				{
					strKeepClassName = (String)vKeep.elementAt(j);
					if (strAppClassName.equals(strKeepClassName))
					{
						vKeep.removeElementAt(j);
						bFound = true;
						break;
					}
				}
				if (!bFound) ((MDIApplet)tApp).MDImanager.closeWindow(tApp);
			}
    	}
    	else
		{
 			// Every pass closes whatever is at the top window index. This relies on each close
 			// taking that component out of pMDI so the next one moves into the slot.
 			int openWindows = pMDI.getComponentCount()-TOPMOST_WINDOW;
			for(int i = 0; i < openWindows; i++)
			{
				Container tApp = (Container)pMDI.getComponent(TOPMOST_WINDOW);
				((MDIApplet)tApp).MDImanager.closeWindow(tApp);
			}
			// Any views left in appList after all windows are closed are reported and dropped, so
			// getNextX and getNextY start again from zero.
			if (appList != null && appList.size() > 0)
			{
				System.out.println("a pog window wasn't closed properly");
				appList.removeAllElements();
			}
		}
    }  
    
    public void doSettings( )
    {
    	try
    	{
			POGApplet pogApplet =  (POGApplet) getActiveWindow();
		    setProperties(pogApplet);
		} catch (Exception ex) 
			{
				// There is no active window that can be configured.
			}
    }


	public void doFileMenuActions(String strSubMenu)
	{
		if (strSubMenu.equals(LBL_OPEN_PLANOGRAM))
		{
			doOpenDocument();
		}
		else if(strSubMenu.equals(LBL_CLOSE))
		{
			doCloseDocument();
		}
		else if(strSubMenu.equals(LBL_PRINT))
		{
			doPrint();
		}
		else if(strSubMenu.equals(LBL_PRINT_SETUP))
		{
			doPrintSetup();
		}
	}

	public void doWindowMenuActions(String strSubMenu)
	{

       // The menu label is stored as the layout name. lookUpLayout does not know it, so later
       // resizes leave the cascaded or tiled windows where they are.
       strLayoutToUse_ = strSubMenu;
		
		if (strSubMenu.equals(LBL_CASCADE))
		{
			doCascade();
		}
		else if (strSubMenu.equals(LBL_TILE))
		{
			doTile();
		}
	}


    public void doConfiguration()
    {
        try
        {
			POGApplet pogApplet =  (POGApplet) getActiveWindow();
		    // The configuration applet is built for the active view and this container. A
		    // ClassCastException from a non-view active window lands in the catch and does
		    // nothing.
		    ConfigApplet	c = new ConfigApplet(pogApplet, this);
		    c.init();
		    c.showApplet();
		} catch (Exception ex)
			{
				// There is no active window that can be configured.
			}

    }

	public void doViewMenuActions(String strViewName)
	{
		// The view created from the menu name is opened, activated and then shrunk by one pixel
		// each way after it is shown.
		POGApplet	applet = vFactory.create(strViewName);
		InitAppletWindow(applet, strViewName);
		setActiveWindow(applet);
		applet.setSize(applet.getSize().width-1, applet.getSize().height-1);
	}

	
	public Panel getMDIWindow()
	{
		return pMDI;
	}
	
	public void paint(Graphics g)
	{
        // The logo loaded in init is drawn at (9,2). Passing this as the image observer repaints
        // the applet as the image arrives.
        g.drawImage(MMXLogo, 9, 2, this);
	}

    public void doOpenDocument()
    {
		// The current layout is saved before closing, in case closing the document clears
		// strLayoutToUse_. The saved name is restored, and an empty name falls back to
		// DEFAULT_LAYOUT.
		String strLayout = strLayoutToUse_;
	
		doCloseDocument();
		
		if (strLayoutToUse_.equals(USE_NO_LAYOUT)) strLayoutToUse_ = strLayout;
		if (strLayoutToUse_.equals(USE_NO_LAYOUT)) strLayoutToUse_ = DEFAULT_LAYOUT;
		FileDialog   tFD = new FileDialog(new Frame(), "Select POG Document", FileDialog.LOAD);
		tFD.show( );
		// On cancel the dialog gives no file, though it may still give a directory.
		String strFullFilePath = (tFD.getFile() == null) ? STR_NO_FILE_CHOSEN : tFD.getDirectory() + tFD.getFile();
		// The frame made for the dialog goes with it.
		tFD.getOwner().dispose();
		
		// Only a chosen file is loaded. On cancel the document stays closed.
		if (!strFullFilePath.equals(STR_NO_FILE_CHOSEN)) LoadPOG(strFullFilePath);}

	public void forceOnlyPOGWindows(Vector vWindowsToView)
	{
		// Windows are closed first so that findUnOpenedWindows counts only the windows that stay.
		// Only classes not already open are created.
		closeAllPOGWindowsExcept(vWindowsToView); 	//first close all the windows that we don't want open
		Vector vWindowsToOpen = findUnOpenedWindows(vWindowsToView); // next find the windows that we need to open.
		openPOGWindows(vWindowsToOpen); // open the windows
	}

	public void openPOGWindows(Vector vDocWindowsToOpen)
	{
		if ((vDocWindowsToOpen != null) && (vDocWindowsToOpen.size()>0))
		{
      		int numDocWindowsToOpen = vDocWindowsToOpen.size();
      		String strClassName = null;
      		
      		for (int i = 0; i < numDocWindowsToOpen; i++)
      		{
      			strClassName = (String)vDocWindowsToOpen.elementAt(i);
	            // Each class name gives both the new view and its display title from the factory.
	            // Failures are handled inside InitAppletWindow.
	            InitAppletWindow(vFactory.createFromClassName(strClassName), vFactory.getDisplayNameFromClassName(strClassName));
      		}
      	}
	}
     

	public void resize(int w, int h)
	{
		super.resize(w, h);
	}
	
	public void closeAllPOGWindows()
	{
  		closeAllPOGWindowsExcept(null); // closing all means "close all except no window"
    }


	public void doLayoutMenuActions(String strSubMenu)
	{
		if (pogDoc != null)
		{
			// The layout name is stored only when a document is loaded. Without one, the call does
			// nothing.
			strLayoutToUse_ = strSubMenu;
			
  			if (!layoutBugFixed_) 
  			{
  				// re-apply the current bounds once, the first time a layout is used
				layoutBugFixed_ = true;

				// The flag is set before setBounds is called again. setBounds itself calls this
				// method when views are open, so setting the flag first keeps the call from
				// repeating.
				Rectangle rect = getBounds();
				setBounds(rect.x, rect.y, rect.width, rect.height);
			}
  		
			Vector vPOGLayouts = lookUpLayout(strSubMenu);
  			doPogWindowLayout(vPOGLayouts);
			strLayoutToUse_ = strSubMenu;
		}
	}

	public void doHelpMenuActions(String strSubMenu)
	{
	}


	public void closeWindow(Container tApp)
	{
		// Closing any window clears the remembered layout, so a later resize does not reopen or
		// move windows into a named layout.
		strLayoutToUse_ = USE_NO_LAYOUT;
		pMDI.remove(tApp);		
		// The print setup window is only hidden, because init set it up once and doPrintSetup
		// re-adds the same instance. Other windows are stopped and destroyed.
		if (tApp == pogPrintSetup)
		{
			pogPrintSetup.setVisible(false);
		}
		else
		{
				Applet App = (Applet)tApp;
				if (App instanceof POGApplet)
				{
					try { appList.removeElement(tApp); }
					catch (Exception ex) {;}
				}
			App.stop();	
			App.destroy();
		}
		// If windows remain, the one at the top index becomes active.
		if ( pMDI.getComponentCount()	> TOPMOST_WINDOW )
			setActiveWindow((Container)pMDI.getComponent(TOPMOST_WINDOW));
   	}
   
    public void setProperties(Container tApp)
    {
		((MDIApplet)tApp).showSettingsApplet();
    }

       public void InitAppletWindow(POGApplet app, String name)
       {
		
		try
		{

	            app.setAppletOwner(this);
                // Bounds are set and a resize event is sent before the window is added and init
                // runs. The document and selection manager are given only after init.
                app.setBounds(getNextX(),getNextY(),400,300);
                app.dispatchEvent(new ComponentEvent(app, ComponentEvent.COMPONENT_RESIZED));
                app.setBackground(Color.white);
                app.setTitle(name);
                app.setMDIManager(this);
                app.setDocumentBase(getDocumentBase());
                // Inserting at TOPMOST_WINDOW puts the new view in front of the other windows and
                // makes it the first one the index-based searches see.
                pMDI.add(app, TOPMOST_WINDOW);
                app.init();
			    app.SetDoc(pogDoc);
			    app.SetSelectionManager(selMgr);
			    appList.addElement(app);
				setActiveWindow(app);
		} catch (Exception e1)
			{
				// A view that fails to open is reported and leaves no half-made window behind.
				e1.printStackTrace();
				if (app != null) pMDI.remove(app);
				appList.removeElement(app);
			}
       }

	public POGApplet getOpenPogWindow(String strClassName)
	{
		POGApplet pogApplet = null;
		
		// Returns the first open window whose class name matches exactly, or null. The result is
		// cast to POGApplet, so a matching window must be one.
		int openWindows = pMDI.getComponentCount() - TOPMOST_WINDOW;
		Container tApp = null;
		
		for (int i = 0; i < openWindows; i++)
		{
			tApp = (Container) pMDI.getComponent(TOPMOST_WINDOW + i);
			
			if (tApp.getClass().getName().equals(strClassName))
			{
				pogApplet = (POGApplet) tApp;
				break;
			}
		}
		
		return pogApplet;
	}




   	public void init() 
   	{
		// initForm must run first because it creates pMDI and the menu, which later calls use.
		initForm();
	  	MMXLogo = getImage(getDocumentBase(), STR_MARKET_4_RETAIL_LOGO );
  		pogPrintSetup.setVisible(false);
  		pogPrintSetup.setBounds(80, 20, 490, 335);
        pogPrintSetup.setAppletOwner(this);
        pogPrintSetup.setMDIManager(this);
  		// Default page of 588x768 at 72, used until doPrint passes the real job's page size.
  		pogPrintSetup.setPageDims(new Dimension(588, 768), 72);
        pogPrintSetup.setDocumentBase(getDocumentBase());
  		pogPrintSetup.init();
	
		tTimer.setOwner(this);
		// Loading the Document and Layout parameters is left to TimerEvent rather than done here.
		tTimer.start();
   	} 

 	// give strMenuPath <ImageBar name> | <ImageBar sub item>, will return the appropriate state for that
 	// menu item.
 	public boolean getMenuItemState(String strMenuPath)
 	{
		// With no document, only Open and the three print items are enabled. With a document, the
		// two Options items need an active POGApplet and every other path is enabled.
		boolean bFlag = true;
    	
    	if (pogDoc==null)
    	{
    		bFlag = false;
    		if (strMenuPath.equals(LBL_FILE+STR_TOKENIZER+LBL_OPEN_PLANOGRAM) ||
    			strMenuPath.equals(LBL_FILE+STR_TOKENIZER+LBL_PRINT) ||
    			strMenuPath.equals(LBL_FILE+STR_TOKENIZER+LBL_PRINT_PREVIEW) ||
    			strMenuPath.equals(LBL_FILE+STR_TOKENIZER+LBL_PRINT_SETUP))
    		{
    			bFlag = true;
    		}
    	}
    	else if (strMenuPath.equals(LBL_OPTIONS+STR_TOKENIZER+LBL_DETAIL_SETTINGS) ||
    			 strMenuPath.equals(LBL_OPTIONS+STR_TOKENIZER+LBL_CONFIGURATION_SETTINGS))
    	{
    		// the pog details & business view options should only be enabled if the active window is a POGApplet
    		try 
    		{ 
    			if (!(getActiveWindow() instanceof POGApplet)) bFlag = false; 
    		}
    		catch (Exception ex)
    		{
    			bFlag = false;
    		}
    	}
    	
    	return bFlag;
    }
	
	public void addLayoutMenuItems(ImageBar MainMenu)
	{
		String[]   straMenuSubItems =
		{LAYOUT_1, LAYOUT_2, LAYOUT_3, LAYOUT_4};
		MainMenu.addMenuBarItem(LBL_LAYOUT, straMenuSubItems);
	}

	public void addHelpMenuItems(ImageBar MainMenu)
	{
		// Help is added with no sub-items, and doHelpMenuActions does nothing.
		MainMenu.addMenuBarItem(LBL_HELP);
	}
	
	public Vector findUnOpenedWindows(Vector vDocWindowsToOpen)
	{
		int i;
		// A requested name is returned if no open window has that exact class name. Null or empty
		// input gives an empty vector, and names repeated in the request are checked one by one.
		Vector vUnOpenedWindows = new Vector();
		
		if ((vDocWindowsToOpen != null) && (vDocWindowsToOpen.size()>0))
		{
	  		int numDocWindowsToOpen = vDocWindowsToOpen.size();
	  		int openWindows = pMDI.getComponentCount() - TOPMOST_WINDOW;
	  		boolean bFound = false;
	  		Container tApp = null;
	  		String strWindowToOpenName = null;
	  		
	  		for (int j=0; j<numDocWindowsToOpen; j++)
	  		{
	  			strWindowToOpenName = (String)vDocWindowsToOpen.elementAt(j);
	  			bFound = false;
		  		for(i = 0; i < openWindows; i++)
				{
					tApp = (Container)pMDI.getComponent(TOPMOST_WINDOW + i);
					if (tApp.getClass().getName().equals(strWindowToOpenName))
					{
						bFound = true;
						break;
					}
				}
				if (!bFound) // if we didn't find a match for this one, stash it in the result vector
				{
					vUnOpenedWindows.addElement(strWindowToOpenName);
				}
	  		}
	  		
	  		return vUnOpenedWindows;
  	  	}
  	  	else
  	  	{
  	  		return vUnOpenedWindows;
  	  	}
	}

}
