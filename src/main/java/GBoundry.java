/*
 * Draws one bevelled strip of a window frame or splitter and turns mouse gestures on it into calls
 * on an MDIManager. The type code given to a constructor picks both the resize cursor and which
 * lines paint draws on each of the four edges. Each edge is gated by a flag that setUnbevelled can
 * clear. A press makes the parent the active window, turns on highlighters and records the drag
 * origin; each drag then asks the manager to resize, and the release asks it to redraw, all at
 * screen coordinates. Both constructors attach the listeners, so setMDIManager must be called
 * before the first press, because a press with no manager detaches them.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class GBoundry extends Canvas implements MouseListener,MouseMotionListener{

    /**
     * Type codes read by paint and setGBCursor. Corner codes come in H and V pairs that share one
     * diagonal cursor but paint different edges, and SH, SV, BN and BS get no cursor of their own.
     */
    public final static int SH_BOUNDRY=1,SV_BOUNDRY=2;
    public final static int WN_BOUNDRY=3,WS_BOUNDRY=4,WE_BOUNDRY=5,WW_BOUNDRY=6;
    public final static int WNEH_BOUNDRY=7,WNEV_BOUNDRY=8;
    public final static int WNWH_BOUNDRY=9,WNWV_BOUNDRY=10;
    public final static int WSEH_BOUNDRY=11,WSEV_BOUNDRY=12;
    public final static int WSWH_BOUNDRY=13,WSWV_BOUNDRY=14;
    public final static int BN_BOUNDRY=15,BS_BOUNDRY=16;
    /**
     * Edge codes accepted by setUnbevelled; any other value is ignored there.
     */
    public final static int EDGE_TOP=101,EDGE_BOTTOM=102,EDGE_LEFT=103,EDGE_RIGHT=104;
    public final static int BORDER_RAISED=201,BORDER_LOWERED=202,BORDER_BEVELLED=203;

    /**
     * Pixel inset used only by paint, for the line ends of BN, BS and the four corner H types; it
     * is 5 unless the two-argument constructor sets it.
     */
    private int Thickness=5;
    private int BoundryType=SH_BOUNDRY;
    /**
     * Per-edge paint flags; they start true and only setUnbevelled changes them, and only to
     * false.
     */
    private boolean DrawTOP=true,DrawBOTTOM=true,DrawLEFT=true,DrawRIGHT=true;

    private MDIManager MDImanager;

    public void mouseClicked(MouseEvent e){
    }

    public void mousePressed(MouseEvent e){
        // Without a manager the strip stops listening to itself entirely; setMDIManager alone does
        // not attach the listeners again, but setEventProcessing(true) does.
        if(MDImanager==null){
            removeMouseListener(this);
            removeMouseMotionListener(this);
            return;
        }

        MDImanager.setActiveWindow(getParent());
        MDImanager.setHighlighters(true);
        // Screen coordinates are the component's screen location plus the event offset, so the
        // origin and later drag points from any strip compare directly; a strip at screen x 300
        // pressed at x 2 gives 302.
        MDImanager.setDragOrigin(this.getLocationOnScreen().x+e.getX(),this.getLocationOnScreen().y+e.getY());
    }

    public void mouseDragged(MouseEvent e){
        // The type tells the manager which side or corner is being dragged.
        MDImanager.resizeWindow(BoundryType,this.getLocationOnScreen().x+e.getX(),this.getLocationOnScreen().y+e.getY());
    }

    /**
     * true attaches the mouse and motion listeners, once however often it is called, and false
     * detaches them.
     */
    public void setEventProcessing(boolean process){
        // Removing first keeps the listener from being registered twice, since AWT accepts the
        // same listener more than once.
        removeMouseListener(this);
        removeMouseMotionListener(this);
        if(process){
            addMouseListener(this);
            addMouseMotionListener(this);
        }
    }

    /**
     * Listening starts at construction, the cursor follows the type, and Thickness keeps its
     * default of 5.
     */
    public GBoundry(int bType){

        addMouseListener(this);
        addMouseMotionListener(this);

        setBackground(Color.lightGray);
        BoundryType=bType;
        setGBCursor(bType);
    }

    public void mouseReleased(MouseEvent e){
        try{
            // Any exception is swallowed so the release ends quietly, such as a missing manager,
            // or getLocationOnScreen failing because the strip is no longer showing.
            MDImanager.redrawWindow(this.getLocationOnScreen().x+e.getX(),this.getLocationOnScreen().y+e.getY());
        }
        catch(Exception ex){}
    }

    public void mouseMoved(MouseEvent e){
    }

    /**
     * Same as the one-argument constructor, but also sets the inset that paint uses for the line
     * ends of BN, BS and corner H strips.
     */
    public GBoundry(int bType,int thickness){

        addMouseListener(this);
        addMouseMotionListener(this);

        setBackground(Color.lightGray);
        BoundryType=bType;
        Thickness=thickness;
        setGBCursor(bType);
    }

    public void paint(Graphics g){
      // Wd and Ht are the last pixel column and row, so a 101 by 5 strip gives Wd 100 and Ht 4.
      // Top and left use light colours and bottom and right dark ones, giving a raised look; a
      // type with no case in an edge's switch leaves that edge unpainted.
      int Wd=getSize().width-1,Ht=getSize().height-1;
      if(DrawTOP){
        switch(BoundryType){
            case SH_BOUNDRY:
                g.setColor(Color.lightGray);
                g.drawLine(2,0,Wd-2,0);
                g.setColor(Color.white);
                g.drawLine(1,1,Wd-1,1);
                break;

            case SV_BOUNDRY:
                g.setColor(Color.lightGray);
                g.drawLine(2,0,Wd-2,0);
                break;

            case WN_BOUNDRY:
            case WS_BOUNDRY:
                g.setColor(Color.lightGray);
                g.drawLine(0,0,Wd,0);
                g.setColor(Color.white);
                g.drawLine(0,1,Wd,1);
                break;

            case WNWH_BOUNDRY:
                g.setColor(Color.lightGray);
                g.drawLine(0,0,Wd,0);
                g.setColor(Color.white);
                g.drawLine(1,1,Wd,1);
                break;
               
            case WNEH_BOUNDRY:
                g.setColor(Color.lightGray);
                g.drawLine(0,0,Wd-1,0);
                g.setColor(Color.white);
                g.drawLine(0,1,Wd-2,1);
                break;
            
            case BN_BOUNDRY:
                g.setColor(Color.lightGray);
                g.drawLine(0,0,Wd-1,0);
                g.setColor(Color.white);
                g.drawLine(1,1,Wd-2,1);
                break;

            case BS_BOUNDRY:
                g.setColor(Color.lightGray);
                // With Thickness 5 and Wd 100 the light line runs from x 4 to 96 and the white
                // line from 3 to 97, and the extra point at (97,0) sets one white pixel above the
                // white line's end.
                g.drawLine(Thickness-1,0,Wd-Thickness+1,0);
                g.setColor(Color.white);
                g.drawLine(Thickness-2,1,Wd-Thickness+2,1);
                g.drawLine(Wd-Thickness+2,0,Wd-Thickness+2,0);
                break;
            
            // Vertical corner pieces draw nothing along the top, and neither do WE and WW, which
            // have no case here.
            case WNEV_BOUNDRY:
                break;
                
            case WNWV_BOUNDRY:
                break;
               
            case WSEV_BOUNDRY:
            case WSWV_BOUNDRY:
                break;               
        
            case WSEH_BOUNDRY:
                g.setColor(Color.lightGray);
                g.drawLine(0,0,Wd-Thickness+1,0);
                g.setColor(Color.white);
                g.drawLine(0,1,Wd-Thickness+2,1);
                g.drawLine(Wd-Thickness+2,0,Wd-Thickness+2,0);
                break;

            case WSWH_BOUNDRY:
                g.setColor(Color.lightGray);
                g.drawLine(Thickness-1,0,Wd,0);
                g.setColor(Color.white);
                g.drawLine(Thickness-2,1,Wd,1);
                break;
        }
      }
      if(DrawBOTTOM){
        switch(BoundryType){
            case SH_BOUNDRY:
                g.setColor(Color.darkGray);
                g.drawLine(1,Ht,Wd-1,Ht);
                g.setColor(Color.gray);
                g.drawLine(0,Ht-1,Wd,Ht-1);
                break;

            case SV_BOUNDRY:
                g.setColor(Color.lightGray);
                g.drawLine(2,Ht,Wd-2,Ht);
                break;

            case WN_BOUNDRY:
            case WS_BOUNDRY:
                g.setColor(Color.darkGray);
                g.drawLine(0,Ht,Wd,Ht);
                g.setColor(Color.gray);
                g.drawLine(0,Ht-1,Wd,Ht-1);
                break;

            case WNEH_BOUNDRY:
                g.setColor(Color.darkGray);
                g.drawLine(0,Ht,Wd-Thickness+1,Ht);
                g.setColor(Color.gray);
                g.drawLine(0,Ht-1,Wd-Thickness+2,Ht-1);
                // A single gray pixel just past the dark line's inset end on the bottom row.
                g.drawLine(Wd-Thickness+2,Ht,Wd-Thickness+2,Ht);
                break;
               
            case WNWH_BOUNDRY:
                g.setColor(Color.darkGray);
                g.drawLine(Thickness-1,Ht,Wd,Ht);
                g.setColor(Color.gray);
                g.drawLine(Thickness-2,Ht-1,Wd,Ht-1);
                g.drawLine(Thickness-2,Ht,Thickness-2,Ht);
                break;
               
            case WSEH_BOUNDRY:
                g.setColor(Color.darkGray);
                g.drawLine(0,Ht,Wd,Ht);
                g.setColor(Color.gray);
                g.drawLine(0,Ht-1,Wd-1,Ht-1);
                break;

            case WSWH_BOUNDRY:
                g.setColor(Color.darkGray);
                g.drawLine(0,Ht,Wd,Ht);
                g.setColor(Color.gray);
                g.drawLine(1,Ht-1,Wd,Ht-1);
                break;

            case BN_BOUNDRY:
                g.setColor(Color.darkGray);
                g.drawLine(Thickness-1,Ht,Wd-Thickness+1,Ht);
                g.setColor(Color.gray);
                g.drawLine(Thickness-2,Ht-1,Wd-Thickness+2,Ht-1);
                break;
               
           case BS_BOUNDRY:
                g.setColor(Color.darkGray);
                g.drawLine(0,Ht,Wd,Ht);
                g.setColor(Color.gray);
                g.drawLine(1,Ht-1,Wd-1,Ht-1);
                break;                
        }
      }
      if(DrawLEFT){
        switch(BoundryType){
            case SH_BOUNDRY:
                g.setColor(Color.lightGray);
                g.drawLine(0,2,0,Ht-2);
                break;

            case SV_BOUNDRY:
                g.setColor(Color.lightGray);
                g.drawLine(0,1,0,Ht-1);
                g.setColor(Color.white);
                g.drawLine(1,2,1,Ht-2);
                break;

            case WE_BOUNDRY:
            case WW_BOUNDRY:
            case WNEV_BOUNDRY:
            case WNWV_BOUNDRY:
            case WSEV_BOUNDRY:
            case WSWV_BOUNDRY:
                g.setColor(Color.lightGray);
                g.drawLine(0,0,0,Ht);
                g.setColor(Color.white);
                g.drawLine(1,0,1,Ht);
                break;

            case WNWH_BOUNDRY:
            case BN_BOUNDRY:
                g.setColor(Color.lightGray);
                g.drawLine(0,0,0,Ht);
                g.setColor(Color.white);
                g.drawLine(1,1,1,Ht);
                break;

            case WSWH_BOUNDRY:
            case BS_BOUNDRY:
                g.setColor(Color.lightGray);
                g.drawLine(0,0,0,Ht-1);
                g.setColor(Color.white);
                g.drawLine(1,0,1,Ht-2);
                break;
        }
      }
      if(DrawRIGHT){
        switch(BoundryType){
            case SH_BOUNDRY:
                g.setColor(Color.lightGray);
                g.drawLine(Wd,2,Wd,Ht-2);
                break;

            case SV_BOUNDRY:
                g.setColor(Color.darkGray);
                g.drawLine(Wd,1,Wd,Ht-1);
                g.setColor(Color.gray);
                g.drawLine(Wd-1,0,Wd-1,Ht);
                break;

            case WE_BOUNDRY:
            case WW_BOUNDRY:
            case WNEV_BOUNDRY:
            case WNWV_BOUNDRY:
            case WSEV_BOUNDRY:
            case WSWV_BOUNDRY:
                g.setColor(Color.darkGray);
                g.drawLine(Wd,0,Wd,Ht);
                g.setColor(Color.gray);
                g.drawLine(Wd-1,0,Wd-1,Ht);
                break;

            case WNEH_BOUNDRY:
            case BN_BOUNDRY:
                g.setColor(Color.darkGray);
                g.drawLine(Wd,0,Wd,Ht);
                g.setColor(Color.gray);
                g.drawLine(Wd-1,1,Wd-1,Ht);
                break;

            case WSEH_BOUNDRY:
            case BS_BOUNDRY:
                g.setColor(Color.darkGray);
                g.drawLine(Wd,0,Wd,Ht);
                g.setColor(Color.gray);
                g.drawLine(Wd-1,0,Wd-1,Ht-1);
                break;
        }
      }
    }

    /**
     * Calls paint directly instead of letting Component.update fill the strip with the background
     * first, so a repaint draws over the existing pixels without clearing them.
     */
    public void update(Graphics g){
        paint(g);
    }

    public void mouseEntered(MouseEvent e){

    }

    public void mouseExited(MouseEvent e){
    }

    /**
     * Only turns an edge off and does not repaint, so the change shows at the next paint.
     */
    public void setUnbevelled(int edge){
        if(edge==EDGE_TOP)
            DrawTOP=false;
        else if(edge==EDGE_BOTTOM)
            DrawBOTTOM=false;
        else if(edge==EDGE_LEFT)
            DrawLEFT=false;
        else if(edge==EDGE_RIGHT)
            DrawRIGHT=false;
    }

    /**
     * Stores the manager the mouse handlers call; after a null here, the next press detaches the
     * listeners.
     */
    public void setMDIManager(MDIManager tMDI){
        MDImanager=tMDI;
    }

    /**
     * Each W type maps to the resize cursor for its direction; SH, SV, BN and BS match no case and
     * leave the cursor unchanged.
     */
    private void setGBCursor(int bType){
        switch(bType){
            case WNEH_BOUNDRY:
            case WNEV_BOUNDRY:
                setCursor(new Cursor(Cursor.NE_RESIZE_CURSOR));
                break;
               
            case WNWH_BOUNDRY:
            case WNWV_BOUNDRY:
                setCursor(new Cursor(Cursor.NW_RESIZE_CURSOR));
                break;

            case WN_BOUNDRY:
                setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
                break;

            case WE_BOUNDRY:
                setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
                break;

            case WSEH_BOUNDRY:
            case WSEV_BOUNDRY:
                setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
                break;

            case WS_BOUNDRY:
                setCursor(new Cursor(Cursor.S_RESIZE_CURSOR));
                break;

            case WSWH_BOUNDRY:
            case WSWV_BOUNDRY:
                setCursor(new Cursor(Cursor.SW_RESIZE_CURSOR));
                break;

            case WW_BOUNDRY:
                setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
                break;
        }
    }
}
