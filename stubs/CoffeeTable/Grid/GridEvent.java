/*
 * Stand-in for the CoffeeTable grid control: the cell a grid event is about.
 */
package CoffeeTable.Grid;

import java.util.EventObject;

public class GridEvent extends EventObject
{
    private final int col, row;

    public GridEvent(GridPanel source, int col, int row)
    {
        super(source);
        this.col = col;
        this.row = row;
    }

    public int getCol() { return col; }
    public int getRow() { return row; }
}
