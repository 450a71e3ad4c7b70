/*
 * Draws height markers for shelves using the given Graphics and orthographic transform. For each
 * shelf-level child of the parent whose x is below 0.1, it writes the child's y value followed by
 * an inch sign, a short tic mark at its origin, and a filled rectangle for its front face, all in
 * black.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

public class ShelfElevations
{
    Graphics g;
    Orthographic transform;


    public ShelfElevations(Graphics gr, Orthographic tr)
    {
        g = gr;
        transform = tr;
    }

    public void Draw(POGLocCell parent)
    {
        g.setColor (new Color (0,0,0));
        g.setFont (new Font ("Arial", Font.PLAIN, 10));

        // Only the parent's children on the shelf level are drawn.
        CPlane plane = parent.getDocument().getChildPlane(parent, MapLevels.Shelf);
        int cellCount = plane.getCellCount();
        for (int pos = 0 ; pos < cellCount ; pos ++)
        {
            POGLocCell child = (POGLocCell)plane.getCellAt(pos);
            // Only shelves starting at the left edge, x under 0.1, get a marker.
            if (child.getX() < 0.1f)
                this.drawElevation(child);
        }
    }

    private void drawElevation(POGLocCell cell)
    {
        Point p = transform.xForm(cell.getOrigin());
        Point3D s = new Point3D();
        s.set(cell.getSize());
        s.rotateLeft(0);
        Point size = transform.xFormDim(s);  // size

        // Screen y grows downward, so the label and the rectangle start size.y above the
        // transformed origin, which makes the origin the rectangle's bottom edge.
        g.drawString(cell.getY() + "\"", p.x + 5, p.y - size.y); // extra 5 is small padding
        g.drawLine (p.x - 2, p.y, p.x + 5, p.y); // tic mark
        g.fillRect(p.x, p.y - size.y, size.x, size.y); // front of object
    }
}
