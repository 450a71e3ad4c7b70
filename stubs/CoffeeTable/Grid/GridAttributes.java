/*
 * Stand-in for the CoffeeTable grid control: the font and colours of cells or headers; a null
 * colour keeps the grid's own. The style and border flags are kept but not used.
 */
package CoffeeTable.Grid;

import java.awt.Color;
import java.awt.Font;

public class GridAttributes
{
    final Font font;
    final Color foreground, background;
    final int style, border;

    public GridAttributes(GridPanel grid, Font font, Color foreground, Color background, int style, int border)
    {
        this.font = font;
        this.foreground = foreground;
        this.background = background;
        this.style = style;
        this.border = border;
    }
}
