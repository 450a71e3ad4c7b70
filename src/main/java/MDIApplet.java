/*
 * Draws an applet as a framed MDI child window: a title bar and border strips are placed by
 * absolute coordinates around a content area that getInsets reserves and getDrawRect reports. The
 * setSize and setBounds overrides rerun resizeMDIObj when the size changes, and subclasses
 * override resizeMDIObj to lay out their own content after calling super. setMDIManager shares one
 * manager with the title bar, the strips and closeWindow, so it must run before closeWindow.
 * showApplet places the applet into its owning planogram's MDI window and makes it the active
 * window.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.net.URL;

public class MDIApplet extends Applet
{
    // Constraints on size of MDI Window Image
    private final int BorderT  = 6;
    /**
     * Length of each corner piece along its edge; it also fixes the title bar's vertical position
     * and the extra height of the top inset.
     */
    private final int CWidth   = 20;

    final int    TopChildIndex = 8;

    // Graphics Boundaries

    // North Border and Ctl Borders
    GBoundry gbN   = new GBoundry (GBoundry.WN_BOUNDRY, BorderT);

    // South Border and Ctl Borders
    GBoundry gbS   = new GBoundry (GBoundry.WS_BOUNDRY, BorderT);

    // West Border (no Ctl)
    GBoundry gbW   = new GBoundry (GBoundry.WW_BOUNDRY, BorderT);

    // East Border (no Ctl)
    GBoundry gbE   = new GBoundry (GBoundry.WE_BOUNDRY, BorderT);

    // North West Corner Horizontal
    GBoundry gbNWH = new GBoundry (GBoundry.WNWH_BOUNDRY, BorderT);

    // North West Corner Vertical
    GBoundry gbNWV = new GBoundry (GBoundry.WNWV_BOUNDRY, BorderT);

    // North East Corner Horizontal
    GBoundry gbNEH = new GBoundry (GBoundry.WNEH_BOUNDRY, BorderT);

    // North East Corner Vertical
    GBoundry gbNEV = new GBoundry (GBoundry.WNEV_BOUNDRY, BorderT);

    // South West Corner Horizontal
    GBoundry gbSWH = new GBoundry (GBoundry.WSWH_BOUNDRY, BorderT);

    // South West Corner Vertical
    GBoundry gbSWV = new GBoundry (GBoundry.WSWV_BOUNDRY, BorderT);

    // South East Corner Horizontal
    GBoundry gbSEH = new GBoundry (GBoundry.WSEH_BOUNDRY, BorderT);

    // South East Corner Vertical
    GBoundry gbSEV = new GBoundry (GBoundry.WSEV_BOUNDRY, BorderT);

    // Top Horizontal Line
    GBoundry gbTH  = new GBoundry (GBoundry.SH_BOUNDRY, BorderT);

    // Bottom Horizontal Line
    GBoundry gbBH  = new GBoundry (GBoundry.SH_BOUNDRY, BorderT);

    // Title Bar
    TitleBar TBar  = new TitleBar ();

    // dark blue
    Color TBarActiveColor    = new Color (0, 0, 128);
    /**
     * Title bar background when the window is not topmost; the constructor starts with it and
     * setHighlighted switches between it and the active colour.
     */
    Color TBarInactiveColor  = Color.gray;

    /**
     * Font set on the printer graphics by printMDIApplet for its body text.
     */
    Font  printFont          = new Font ("Arial", Font.PLAIN, 11);

    /**
     * Stays null until setMDIManager runs; closeWindow calls through it with no check.
     */
    MDIManager MDImanager = null;

    SettingsApplet    settingsApplet_    = null;
    MDIAppletSettings settings_          = null;

    URL documentBase = null;

    /**
     * Owning planogram; null when built with the no-argument constructor, in which case showApplet
     * does nothing until setAppletOwner supplies one.
     */
    Planogram planogram_ = null;

    public Insets getInsets ()
    {
        // The top inset covers the 6-pixel border plus the 20-pixel title area, 26 in all; left,
        // bottom and right are just the 6-pixel border.
        return new Insets (BorderT+CWidth,         // TOP
                           BorderT,         // Left
                           BorderT,         // Bottom
                           BorderT);        //  Right
    }

    /**
     * Return the useable area of the applet. The drawRect excludes the
     * insets/border areas
     */
    public Rectangle getDrawRect ()
    {
        Rectangle rect = getBounds ();
        Insets insets  = getInsets ();

        // Size down by the insets
        rect.x      = insets.left;
        // The origin becomes the inset corner, so the result is in this applet's own coordinates,
        // not its parent's; a 300x400 applet gives (6, 26, 288, 368).
        rect.y      = insets.top;
        rect.width  = rect.width  - (insets.left + insets.right);
        rect.height = rect.height - (insets.top + insets.bottom);
        return rect;
    }

    /**
     * Edges run between the corners, which are CWidth long. For 300x400 the north edge is (20, 0,
     * 260, 6), the west edge (0, 20, 6, 360), and the north-west corner is a 20x6 piece at (0, 0)
     * plus a 6x14 piece at (0, 6).
     */
    protected void resizeMDIObj (int Width, int Height)
    {
        // Set N,S Window Dimensions less corners
        gbN  . setBounds (CWidth, 0, Width-(CWidth*2), BorderT);
        gbS  . setBounds (CWidth, Height - BorderT, Width-(CWidth*2), BorderT);
        gbW  . setBounds (0, CWidth, BorderT, Height-(CWidth*2));
        gbE  . setBounds (Width-BorderT, CWidth, BorderT, Height-(CWidth*2));

        // Size Corner elements
        gbNWH. setBounds (0, 0, CWidth, BorderT);
        // Right and bottom pieces are measured back from Width and Height, so at width 300 the
        // north-east piece starts at x=280.
        gbNEH. setBounds (Width - CWidth, 0, CWidth, BorderT);
        gbSWH. setBounds (0, Height-BorderT, CWidth, BorderT);
        gbSEH. setBounds (Width-CWidth, Height-BorderT, CWidth, BorderT);
        gbNWV. setBounds (0, BorderT, BorderT, CWidth-BorderT);
        gbNEV. setBounds (Width-BorderT, BorderT, BorderT, CWidth-BorderT);
        gbSWV. setBounds (0, Height-CWidth, BorderT, CWidth-BorderT);
        gbSEV. setBounds (Width-BorderT, Height-CWidth, BorderT, CWidth-BorderT);

        // Size Horizontal Bars
        gbTH. setBounds (BorderT-2, CWidth, Width - (BorderT*2) + 4, 6);
        // The top line above, (4, 20, Width-8, 6), ends at y=26, the top inset; the title bar sits
        // at y=5 with height 18, and both reach 2 pixels into each side border.
        TBar. setBounds (BorderT-2, CWidth-15, Width - (BorderT*2) + 4, 18);
    }

    /**
     *  Sets Special Event Processing
     */
    public void setEventProcessing (boolean process)
    {
        // Passes the flag to the title bar and each edge and corner strip; the top horizontal line
        // is left out.
        if (process)
        {
            TBar. setEventProcessing (true);
            gbN.  setEventProcessing (true);
            gbS.  setEventProcessing (true);
            gbW.  setEventProcessing (true);
            gbE.  setEventProcessing (true);
            gbNWH.setEventProcessing (true);
            gbNWV.setEventProcessing (true);
            gbNEH.setEventProcessing (true);
            gbNEV.setEventProcessing (true);
            gbSWH.setEventProcessing (true);
            gbSWV.setEventProcessing (true);
            gbSEH.setEventProcessing (true);
            gbSEV.setEventProcessing (true);
        }
        else
        {
            TBar. setEventProcessing (false);
            gbN.  setEventProcessing (false);
            gbS.  setEventProcessing (false);
            gbW.  setEventProcessing (false);
            gbE.  setEventProcessing (false);
            gbNWH.setEventProcessing (false);
            gbNWV.setEventProcessing (false);
            gbNEH.setEventProcessing (false);
            gbNEV.setEventProcessing (false);
            gbSWH.setEventProcessing (false);
            gbSWV.setEventProcessing (false);
            gbSEH.setEventProcessing (false);
            gbSEV.setEventProcessing (false);
        }
    }

    /*
     *   CONSTRUCTOR
     */
    public MDIApplet ()
    {
        // Builds the frame with no owner; setAppletOwner must supply one before showApplet has any
        // effect.
        this (null);
    }

    public MDIApplet (Planogram planogram)
    {
        planogram_  = planogram;
        // The frame pieces and subclass content are placed by resizeMDIObj, and a layout manager
        // would move them on the next validate.
        setLayout(null);

        TBar.setBackground(TBarInactiveColor);

        // Set up primary form elements
        add (TBar);
        // The title bar was added first, so it has the lowest index and is drawn over these strips
        // where their bounds overlap.
        add (gbTH);
        add (gbN);
        add (gbS);
        add (gbW);
        add (gbE);

        // Set up corner elements
        add (gbNWH);
        add (gbNWV);
        add (gbNEH);
        add (gbNEV);
        add (gbSWH);
        add (gbSWV);
        add (gbSEH);
        add (gbSEV);
    }

    /**
     *  Display this applet in Planogram
     */
    public void showApplet ()
    {
        if (planogram_ != null)
        {
            // Inserts this applet into the planogram's MDI window at the index the planogram
            // reports as its top, then makes it the active window.
            planogram_.getMDIWindow ().add (this, planogram_.getTopIndex ());
            planogram_.setActiveWindow (this);
        }
    }

    public boolean printMDIApplet (PrintJob pJob, PrintSetup pSetup)
    {
        // Default single-page printout: header, a frame around the drawing area, one line naming
        // the window title, then footer, all as page 1; it always returns true.
        Graphics pg = pJob.getGraphics ();

        // Get the page header
        pSetup.printHeader (pg, "Planogram Details", 1);

        // Get the drawing rectangle
        Rectangle dRect = pSetup.getDrawingRect ();
        pg.drawRect (dRect.x, dRect.y, dRect.width, dRect.height);
        pg.setFont (printFont);

        // Print out simple title
        pg.drawString("This is the default Printout of " + getTitle(),
                      dRect.x + 10, dRect.y + 10);

        // Page Footer
        pSetup.printFooter (pg, 1);
        // In an AWT PrintJob, disposing the page graphics sends the page to the printer, so this
        // must come after the footer.
        pg.dispose ();
        return true;
    }

    /**
     *  Set the planogram owner's reference
     */
    public void setAppletOwner (Planogram planogram)
    {
        planogram_ = planogram;
    }

    /**
     *  Get the reference of the planogram applet's owner
     */
    public Planogram getAppletOwner ()
    {
        return planogram_;
    }

    /**
     * getDocumentBase returns this value instead of the applet stub's, and null until it is set
     * here.
     */
    public void setDocumentBase (URL docBase)
    {
        documentBase = docBase;
    }

    public URL getDocumentBase ()
    {
        return documentBase;
    }
    /**
     * Flattens the frame: drops the top line and tells each edge and corner strip which of its
     * edges faces the interior, e.g. the north edge its bottom and the west edge its right.
     */
    public void setUnbevelled ()
    {
        // Drop the top horizontal line
        remove(gbTH);

        gbN.setUnbevelled(GBoundry.EDGE_BOTTOM);
        gbS.setUnbevelled(GBoundry.EDGE_TOP);
        gbW.setUnbevelled(GBoundry.EDGE_RIGHT);
        gbE.setUnbevelled(GBoundry.EDGE_LEFT);

        gbNWH.setUnbevelled(GBoundry.EDGE_BOTTOM);
        gbNWV.setUnbevelled(GBoundry.EDGE_RIGHT);
        gbNEH.setUnbevelled(GBoundry.EDGE_BOTTOM);
        gbNEV.setUnbevelled(GBoundry.EDGE_LEFT);
        gbSWH.setUnbevelled(GBoundry.EDGE_TOP);
        gbSWV.setUnbevelled(GBoundry.EDGE_RIGHT);
        gbSEH.setUnbevelled(GBoundry.EDGE_TOP);
        gbSEV.setUnbevelled(GBoundry.EDGE_LEFT);
    }

    /**
     *  Show the applet's settings applet
     */
    public void showSettingsApplet ()
    {
    }

    /**
     * Uses the current size, so it must be set first. For an 800x600 container and a 300x400
     * applet the location becomes (250, 100); a larger applet gives a negative offset, clamped to
     * 0 so the top-left corner stays inside the container.
     */
    public void centerApplet (Container container)
    {
        // Get dimensions of the containerApplet
        Rectangle ownerRect = container.getBounds();

        // Get my new dimensions (assumption: Height and Width already set)
        Rectangle myRect = getBounds ();
        int x, y = 0;

        x = (ownerRect.width  - myRect.width)  / 2;
        y = (ownerRect.height - myRect.height) / 2;

        if (x < 0) x = 0;
        if (y < 0) y = 0;

        setLocation (x, y);
    }

    /**
     * True shows the busy cursor over this applet; false restores the default one.
     */
    public void showWaitCursor (boolean bFlag)
    {
        Cursor newCursor = null;

        if (bFlag)
        {
            newCursor = new Cursor (Cursor.WAIT_CURSOR);
        }
        else
        {
            newCursor = new Cursor (Cursor.DEFAULT_CURSOR);
        }
        setCursor (newCursor);
    }

    /**
     * Empty here; subclasses can override it to apply settings.
     */
    public void updateSettings (MDIAppletSettings settings)
    {
    }

    /**
     * Sets the applet's MDIFrame title bar caption
     */
    public void setTitle (String s)
    {
        TBar.setTitle (s);
    }

    /**
     * Gets the applet's MDIFrame title bar caption
     */
    public String getTitle ()
    {
        return TBar.getTitle ();
    }

    /**
     * Closes this window through the MDI manager
     */
    public void closeWindow ()
    {
        // Delegates closing to the manager set by setMDIManager; with none set this throws
        // NullPointerException.
        MDImanager.closeWindow (this);
    }


    public Dimension getMinimumSize ()
    {
        // 100 wide and 140 high, seven corner lengths, leaving room for corners and title area.
        return (new Dimension (100, CWidth * 7));
    }

    /**
     * Reads the old bounds before resizing so the frame is re-laid out only when width or height
     * really changes.
     */
    public void setSize (int width, int height)
    {
        Rectangle r = getBounds ();

        super.setSize (width, height);
        if ((r.width != width) || (r.height != height))
            resizeMDIObj (width, height);
    }

    public void setMDIManager (MDIManager tMDI)
    {
        // Stores the manager for closeWindow and hands the same one to the title bar and each edge
        // and corner strip.
        MDImanager = tMDI;
        TBar.setMDIManager (tMDI);
        gbN.setMDIManager (tMDI);
        gbS.setMDIManager (tMDI);
        gbW.setMDIManager (tMDI);
        gbE.setMDIManager (tMDI);
        gbNWH.setMDIManager (tMDI);
        gbNWV.setMDIManager (tMDI);
        gbNEH.setMDIManager (tMDI);
        gbNEV.setMDIManager (tMDI);
        gbSWH.setMDIManager (tMDI);
        gbSWV.setMDIManager (tMDI);
        gbSEH.setMDIManager (tMDI);
        gbSEV.setMDIManager (tMDI);
    }

    public void setSize (Dimension d)
    {
        Rectangle r = getBounds ();

        super.setSize (d);
        if ((r.width != d.width) || (r.height != d.height)) {
            resizeMDIObj(d.width, d.height);
        }
    }

    public Dimension getPreferredSize ()
    {
        return new Dimension (300, 400);
    }

    public void setBounds (int x, int y, int width, int height)
    {
        // A move with the same size skips resizeMDIObj.
        Rectangle r = getBounds ();

        super.setBounds (x, y, width, height);
        if ((r.width != width) || (r.height != height))
            resizeMDIObj (width, height);
    }

    public void setBounds (Rectangle r)
    {
        // Unlike the other overloads, this re-lays out the frame even when the size is unchanged.
        super.setBounds (r);
        resizeMDIObj (r.width, r.height);
    }

    /**
     * Topmost windows get the dark blue title bar, others gray; nothing else in the frame changes.
     */
    public void setHighlighted (boolean Topmost)
    {
        if (Topmost)
        {
            TBar.setBackground (TBarActiveColor);
        }
        else
        {
            TBar.setBackground (TBarInactiveColor);
        }
    }

    /**
     * Empty here; subclasses can override it to read their ConfigSet.
     */
    public void updateConfiguration (MDIAppletConfiguration configs)
    {
    }
}
