/*
 * Static drawing helpers for a beveled 3D look. add3DBorder surrounds a container with four
 * GBoundry strips of a given thickness. drawButton paints a small raised or sunken button face,
 * which TitleBar uses for its system buttons.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Graphics;

public class Toolbox
{

    public Toolbox()
    {
    }

    public static void add3DBorder( Container TC, int Thickness, int BStyle )
    {

        GBoundry gbN, gbS, gbE, gbW;

        gbN = new GBoundry( GBoundry.BN_BOUNDRY, Thickness );
        gbS = new GBoundry( GBoundry.BS_BOUNDRY, Thickness );
        gbW = new GBoundry( GBoundry.WW_BOUNDRY, Thickness );
        gbE = new GBoundry( GBoundry.WE_BOUNDRY, Thickness );

        // Only the side strips are given the default cursor here; the top and bottom strips keep
        // the cursor they were created with.
        gbW.setCursor( Cursor.getDefaultCursor() );
        gbE.setCursor( Cursor.getDefaultCursor() );

        // BStyle BORDER_RAISED and BORDER_LOWERED pick which sides each strip gets from
        // setUnbevelled. Any other value makes no setUnbevelled call.
        if ( BStyle == GBoundry.BORDER_RAISED)
        {
            gbN.setUnbevelled( GBoundry.EDGE_BOTTOM );
            gbS.setUnbevelled( GBoundry.EDGE_TOP );
            gbW.setUnbevelled( GBoundry.EDGE_RIGHT );
            gbE.setUnbevelled( GBoundry.EDGE_LEFT );
        }
        else if ( BStyle == GBoundry.BORDER_LOWERED)
        {
            gbN.setUnbevelled( GBoundry.EDGE_TOP );
            gbN.setUnbevelled( GBoundry.EDGE_LEFT );
            gbN.setUnbevelled( GBoundry.EDGE_RIGHT );

            gbS.setUnbevelled( GBoundry.EDGE_BOTTOM );
            gbS.setUnbevelled( GBoundry.EDGE_LEFT );
            gbS.setUnbevelled( GBoundry.EDGE_RIGHT );

            gbW.setUnbevelled( GBoundry.EDGE_LEFT );

            gbE.setUnbevelled( GBoundry.EDGE_RIGHT );
        }

        // The strips are sized from the container's size at the time of the call.
        int Width = TC.getSize().width;
        int Height = TC.getSize().height;

        // The north and south strips span the full width and the side strips fill the height
        // between them; a 100 by 80 container with Thickness 4 gives north (0,0,100,4), south
        // (0,76,100,4), west (0,4,4,72) and east (96,4,4,72).
        gbN.setBounds( 0, 0, Width, Thickness );
        gbS.setBounds( 0, (Height - Thickness), Width, Thickness );
        gbW.setBounds( 0, Thickness, Thickness, (Height - 2 * Thickness) );
        gbE.setBounds( (Width - Thickness), Thickness, Thickness, (Height - 2 * Thickness) );

        // Indices 0 to 3 put the strips at the front of the container's child list, so they are
        // drawn above children added earlier.
        TC.add( gbN, 0 );
        TC.add( gbS, 1 );
        TC.add( gbW, 2 );
        TC.add( gbE, 3 );
    }

    /**
     * The outline covers Left to Left+Width and Top to Top+Height inclusive, one pixel more each
     * way than Width by Height. With Left 0 and Width 15, the right edge is at x 15 and the fill
     * covers x 2 to 13.
     */
    public static void drawButton( Graphics g, int Top, int Left, int Width, int Height, boolean Pressed )
    {

        // Pressed draws dark top and left edges with light bottom and right edges for a sunken
        // look, the reverse of the raised case.
        if ( Pressed )
        {
            g.setColor( Color.lightGray );
            g.fillRect( Left + 2, Top + 2, Width - 3, Height - 3 );

            g.setColor( Color.darkGray );
            g.drawLine( Left, Top, (Left + Width - 1), Top ); // top
            g.drawLine( Left, Top, Left, (Top + Height - 1) ); // left
            g.setColor( Color.gray );
            g.drawLine( Left + 1, Top + 1, (Left + Width - 2), Top + 1 ); // top
            g.drawLine( Left + 1, Top + 1, Left + 1, (Top + Height - 2) ); // left

            g.setColor( Color.white );
            g.drawLine( Left, Top + Height, (Left + Width), Top + Height ); // bottom
            g.drawLine( (Left + Width), Top, (Left + Width), (Top + Height) ); // right
            g.setColor( Color.lightGray );
            g.drawLine( Left + 1, (Top + Height - 1), (Left + Width - 1), (Top + Height - 1) ); // bottom
            g.drawLine( (Left + Width - 1), Top + 1, (Left + Width - 1), (Top + Height - 1) ); // right

        }
        else
        {
            // Same fill and geometry as the pressed case; only the edge colours differ.
            g.setColor( Color.lightGray );
            g.fillRect( Left + 2, Top + 2, Width - 3, Height - 3 );

            g.setColor( Color.white );
            g.drawLine( Left, Top, (Left + Width - 1), Top ); // top
            g.drawLine( Left, Top, Left, (Top + Height - 1) ); // left
            g.setColor( Color.lightGray );
            g.drawLine( Left + 1, Top + 1, (Left + Width - 2), Top + 1 ); // top
            g.drawLine( Left + 1, Top + 1, Left + 1, (Top + Height - 2) ); // left

            g.setColor( Color.darkGray );
            g.drawLine( Left, Top + Height, (Left + Width), Top + Height ); // bottom
            g.drawLine( (Left + Width), Top, (Left + Width), (Top + Height) ); // right
            g.setColor( Color.gray );
            g.drawLine( Left + 1, (Top + Height - 1), (Left + Width - 1), (Top + Height - 1) ); // bottom
            g.drawLine( (Left + Width - 1), Top + 1, (Left + Width - 1), (Top + Height - 1) ); // right

        }
    }
}
