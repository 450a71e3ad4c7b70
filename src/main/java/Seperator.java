/*
 * A light gray AWT canvas that paints a two-pixel etched line, gray then white, down its left edge
 * when vertical or across its top edge when horizontal. It shows a west-resize cursor when
 * vertical and a north-resize cursor when horizontal. Both constructors set the background,
 * orientation and cursor the same way.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;

/**
 * Seperator that can be used vertically or horizontally
 */
public class Seperator extends Canvas {
    private boolean Vertical = true;
    public final static int EDGE_FLAT = 201;
    public final static int EDGE_RAISED = 202;
    public final static int EDGE_LOWERED = 203;

    private int Thickness = 5;
    private int EdgeType = EDGE_LOWERED;

    public Seperator (boolean isVertical) {

        setBackground (Color.lightGray);
	    Vertical = isVertical;

	    if (Vertical)
        	setCursor (new Cursor (Cursor.W_RESIZE_CURSOR));
        else
        	setCursor (new Cursor (Cursor.N_RESIZE_CURSOR));
    }


    /**
     * Thickness and edge type are only stored here; paint draws the same two-pixel line whatever
     * they hold.
     */
    public Seperator (boolean isVertical, int thickness, int edgeType) {

        setBackground (Color.lightGray);
	    Vertical = isVertical;
	    Thickness = thickness;
	    EdgeType = edgeType;

	    if (Vertical)
        	setCursor (new Cursor (Cursor.W_RESIZE_CURSOR));
        else
        	setCursor (new Cursor (Cursor.N_RESIZE_CURSOR));
    }



    public void paint (Graphics g) {

        // Wd and Ht are the last pixel coordinates, one less than the size, so a line ends exactly
        // on the far edge; a width of 100 gives Wd 99.
        int Wd = getSize().width-1;
    	int Ht = getSize().height-1;

    	// The gray line sits on the outer pixel and the white one on the next pixel in, which
    	// gives the etched look.
    	if (Vertical) {
            g.setColor (Color.gray);
    		g.drawLine (0, 0, 0, Ht);
            g.setColor (Color.white);
    		g.drawLine (1, 0, 1, Ht);
        }
        else {
            g.setColor (Color.gray);
    		g.drawLine (0, 0, Wd, 0);
            g.setColor (Color.white);
    		g.drawLine (0, 1, Wd, 1);
        }
    }

    /**
     * Paint directly without clearing first, to avoid flicker
     */
    public void update (Graphics g) {
        paint(g);
    }

}
