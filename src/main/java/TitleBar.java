/*
 * Draws and handles a window title bar: the title text at the left and system buttons at the
 * right, placed from the component's width. Window-type bars show config, minimize, maximize and
 * close buttons; other types show only close. A press over a button records it in PressedBtnID and
 * a per-button flag and repaints it sunken; releasing while that flag is still set runs the
 * matching MDIManager action on the parent window. A press elsewhere activates the parent window
 * and starts a drag that mouseDragged passes to the MDIManager. setMDIManager must be called
 * before any mouse event arrives.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class TitleBar extends Canvas
	implements MouseListener, MouseMotionListener
{

	public static final int TBAR_WINDOW	= 1;
    public static final int TBAR_MSG =   2;
    public static final int TBAR_MSGC = 3;

	public static final int SYSBTN_NONE = -1;
	public static final int SYSBTN_ALL = 10;
	public static final int SYSBTN_MINIMIZE = 11;
	public static final int SYSBTN_MAXIMIZE = 12;
	public static final int SYSBTN_CLOSE = 13;
	public static final int SYSBTN_CONFIG = 14;

    /**
     * SYSBTN_NONE when no button press is in progress; otherwise the button that took the press,
     * kept until mouseReleased.
     */
    int PressedBtnID = SYSBTN_NONE;
    /**
     * True while the pointer, after a button press, is inside that button's rectangle; the
     * per-button flags choose which button paint draws sunken.
     */
    boolean  IsBtnPressed = false;
    boolean  IsBtnPressed_MINIMIZE = false;
    boolean  IsBtnPressed_MAXIMIZE = false;
    boolean  IsBtnPressed_CLOSE = false;
    boolean  IsBtnPressed_CONFIG = false;
    /**
     * Reused for every hit test; after a button press it keeps that button's bounds, which
     * mouseDragged tests against.
     */
    Rectangle btnRect = new Rectangle();

    private int	TBarType = TBAR_WINDOW;
	private String Title = "";
 	private MDIManager MDImanager;

	public void mouseClicked(MouseEvent e)
	{
		// Eat it
	}

	public void mousePressed(MouseEvent e)
	{
		int Wd = getSize().width;
		int bTop = 3;
		int bLeft;
		int bWidth = 15;
		int bHeight = 12;
        int eMargin = 3;
        boolean IsWinInactive = true;

		// The parent window is activated before any hit test, so a press on a button also
		// activates its window.
		MDImanager.setActiveWindow( getParent() );
           
       btnRect.y = bTop;
		btnRect.width = bWidth;
		btnRect.height = bHeight;


		if ( TBarType == TBAR_WINDOW)
		{

			// For a bar 200 wide, config starts at x 200-60-9-4 = 127, minimize at 200-45-6-4 =
			// 145, maximize at 200-30-6-2 = 162 and close at 200-15-3-1 = 181, each 15 wide; paint
			// uses the same offsets.
			bLeft = Wd - 4 * bWidth - 3 * eMargin - 4;
			btnRect.x = bLeft;
			if ( btnRect.contains( e.getPoint() ) )
			{
				IsBtnPressed = true;
				PressedBtnID = SYSBTN_CONFIG;
				IsBtnPressed_CONFIG = true;
				repaint();
				return;
			}
			bLeft = Wd - 3 * bWidth - 2 * eMargin - 4;
			btnRect.x = bLeft;
			if ( btnRect.contains( e.getPoint() ) )
			{
				IsBtnPressed = true;
				PressedBtnID = SYSBTN_MINIMIZE;
				IsBtnPressed_MINIMIZE = true;
				repaint();
				return;
			}
			bLeft = Wd - 2 * bWidth - 2 * eMargin - 2;
			btnRect.x = bLeft;
			if ( btnRect.contains( e.getPoint() ) )
			{
				IsBtnPressed = true;
				PressedBtnID = SYSBTN_MAXIMIZE;
                IsBtnPressed_MAXIMIZE = true;
				repaint();
				return;
			}
		}
		// The close button is tested for every bar type, after the window-only buttons.
		bLeft = Wd - bWidth - eMargin - 1;
		btnRect.x = bLeft;
		if ( btnRect.contains( e.getPoint() ) )
		{
			IsBtnPressed = true;
			PressedBtnID = SYSBTN_CLOSE;
			IsBtnPressed_CLOSE = true;
			repaint();
			return;
		}

		if ( IsWinInactive)
        {
			MDImanager.setActiveWindow( getParent() );
			MDImanager.setHighlighters(true);
        }
               
        MDImanager.setHighlighters(true);
        // The drag origin is in screen coordinates, the component's screen position plus the
        // event's local position, the same form mouseDragged and mouseReleased pass on.
        MDImanager.setDragOrigin( getLocationOnScreen().x + e.getX(), getLocationOnScreen().y + e.getY() );
		return;
	}

	public void mouseDragged(MouseEvent e)
	{
		// While a button press is active, drags only change the pressed look and never reach
		// dragWindow.
		if ( PressedBtnID != SYSBTN_NONE)
		{
			if ( IsBtnPressed)
			{
				// Staying inside the button changes nothing; leaving it clears all pressed flags,
				// so the button draws raised and a release there runs no action.
				if ( btnRect.contains( e.getPoint() ) )
					return;
				IsBtnPressed_MINIMIZE = false;
				IsBtnPressed_MAXIMIZE = false;
				IsBtnPressed_CLOSE = false;
                IsBtnPressed_CONFIG = false;
				IsBtnPressed = false;
				repaint();
				return;
			}
			// On moving back inside, only the flag of the button that took the press is set again.
			if ( btnRect.contains( e.getPoint() ) )
			{
				if( PressedBtnID == SYSBTN_MINIMIZE )
					IsBtnPressed_MINIMIZE = true;
				else if( PressedBtnID == SYSBTN_MAXIMIZE )
					IsBtnPressed_MAXIMIZE = true;
				else if( PressedBtnID == SYSBTN_CLOSE )
					IsBtnPressed_CLOSE = true;
				else if( PressedBtnID == SYSBTN_CONFIG )
					IsBtnPressed_CONFIG = true;
				IsBtnPressed = true;
				repaint();
				return;
			}   // dragged onto ctrl button
		}
		else
		{
			// With no button press, the screen position goes to the MDIManager's dragWindow,
			// measured against the origin set in mousePressed.
			MDImanager.dragWindow( getLocationOnScreen().x + e.getX(), getLocationOnScreen().y + e.getY() );
		}
	}

	/**
	 * true attaches the mouse and motion listeners, once however often it is called, and false
	 * detaches them.
	 */
	public void setEventProcessing( boolean process )
	{
		removeMouseListener(this);
		removeMouseMotionListener( this );
		if( process )
		{
			addMouseListener(this);
			addMouseMotionListener( this );
		}
	}



	public TitleBar()
	{
		addMouseListener(this);
		addMouseMotionListener(this);
		setBackground(new Color(0, 0, 128));
		setFont(new Font("MSSansSerif", Font.BOLD, 11));
	}

	public void mouseReleased(MouseEvent e)
	{
		// redrawWindow gets the release point on every release, button or not, before the button
		// state is examined.
		MDImanager.redrawWindow( getLocationOnScreen().x + e.getX(), getLocationOnScreen().y + e.getY() );
		if ( PressedBtnID != SYSBTN_NONE)
		{
			// The press ends here whatever follows; with IsBtnPressed false, the pointer was
			// released off the button and no action runs.
			PressedBtnID = SYSBTN_NONE;
			if ( !IsBtnPressed)
				return;
			IsBtnPressed = false;
			if ( IsBtnPressed_MINIMIZE )
			{
				IsBtnPressed_MINIMIZE = false;
				// Each action repaints first so the button is requested raised before the window
				// is minimized, maximized, closed or configured.
				repaint();
				MDImanager.minimizeWindow( getParent() );
				return;
			}
			if ( IsBtnPressed_MAXIMIZE )
			{
				IsBtnPressed_MAXIMIZE = false;
				repaint();
				MDImanager.maximizeWindow( getParent() );
				return;
			}
			if ( IsBtnPressed_CLOSE )
			{
				IsBtnPressed_CLOSE = false;

				repaint();
				MDImanager.closeWindow( getParent() );
				return;
			}
            if ( IsBtnPressed_CONFIG )
			{
				IsBtnPressed_CONFIG = false;

				repaint();
				MDImanager.setProperties( getParent() );
				return;
			}
		}
	}

	public void mouseMoved(MouseEvent mouseevent)
	{
	}

	public TitleBar(int bType)
	{
		addMouseListener(this);
		addMouseMotionListener(this);
		setBackground(new Color(0, 0, 152));
		setFont(new Font("SansSerif", Font.BOLD, 11));
		TBarType = bType;
	}
    
	public void paint(Graphics g)
	{
		// paint the title bar

		int bLeft;
		int Wd = getSize().width;
		int bTop = 3;
		int bWidth = 15;
		int bHeight = 12;
		int eMargin = 3;

		g.setColor(Color.white);
		g.drawString(Title, 5, 13);

		if ( TBarType == TBAR_WINDOW)
		{

			bLeft = Wd - 4 * (bWidth) - 3 * (eMargin) - 4;
			Toolbox.drawButton(g, bTop, bLeft, bWidth, bHeight, IsBtnPressed_CONFIG);
            g.setColor(Color.black);
            // The config glyph is centred in the button and, like the other glyphs, shifted one
            // pixel right and down while pressed.
            int cX = bLeft+((bWidth-8)/2);
            int cY = bTop+1+((bHeight-5)/2);
            if (IsBtnPressed_CONFIG)
            { cX++; cY++;}
			g.drawRect( cX, cY, 8, 5);
			g.drawLine(cX, cY-1, cX+4, cY-1);
			g.drawLine( cX+1, cY-2, cX+3, cY-2);

			bLeft = Wd - 3 * (bWidth) - 2 * (eMargin) - 4;
			Toolbox.drawButton(g, bTop, bLeft, bWidth, bHeight, IsBtnPressed_MINIMIZE);
			g.setColor(Color.black);
            // The shift is undone after the glyph because bTop is reused by the buttons drawn
            // after this one.
            if ( IsBtnPressed_MINIMIZE )
			  {bLeft++; bTop++;}
            g.drawLine( bLeft+4, bTop+bHeight-4, bLeft+bWidth-5, bTop+bHeight-4);
			g.drawLine( bLeft+4, bTop+bHeight-3, bLeft+bWidth-5, bTop+bHeight-3);
            if ( IsBtnPressed_MINIMIZE )
              {bLeft--; bTop--;}

			bLeft = Wd - 2 * (bWidth) - 2 * (eMargin) - 2;
			Toolbox.drawButton(g, bTop, bLeft, bWidth, bHeight, IsBtnPressed_MAXIMIZE);
			g.setColor(Color.black);
            if ( IsBtnPressed_MAXIMIZE )
			  {bLeft++; bTop++;}
            g.drawRect(  bLeft+4, bTop+2, bWidth-8, bHeight-5);
			g.drawLine(  bLeft+4, bTop+3, bLeft+4+bWidth-8, bTop+3);
            if ( IsBtnPressed_MAXIMIZE )
              {bLeft--; bTop--;}

		}

		bLeft = (Wd - (bWidth) - eMargin - 1);
		Toolbox.drawButton(g, bTop, bLeft, bWidth, bHeight, IsBtnPressed_CLOSE);
		g.setColor(Color.black);
        if ( IsBtnPressed_CLOSE )
		 {bLeft++; bTop++;}
        // Two pairs of lines one pixel apart draw a thick X; with bHeight 12 the second pair runs
        // from bTop+8 up to bTop+2, crossing the first.
        g.drawLine(bLeft+4, bTop+2, bLeft+10, bTop+8);
        g.drawLine(bLeft+5, bTop+2, bLeft+11, bTop+8);
        g.drawLine(bLeft+4, bTop+bHeight-4, bLeft+10, bTop+bHeight-10);
        g.drawLine(bLeft+5, bTop+bHeight-4, bLeft+11, bTop+bHeight-10);
	}

	// just call paint in UPDATE
	public void update( Graphics g )
	{
		// Unlike the default update, the area is not cleared before paint is called.
		paint( g );
	}

	public void mouseEntered( MouseEvent mouseevent )
	{
	}

	public void mouseExited( MouseEvent mouseevent )
	{
	}

	public void setTitle(String s)
	{
		// Stores a copy of the string and repaints; a null argument throws NullPointerException.
		Title = new String(s);
		repaint();
	}



	public String getTitle()
	{
		return Title;
	}


    public void setMDIManager( MDIManager tMDI )
    {
        MDImanager = tMDI;
    }
}
