/*
 * Stand-in for the CoffeeTable grid control: the page settings of a grid printout. The header and
 * footer heights are in text lines of the grid's font.
 */
package CoffeeTable.Grid;

import java.awt.Rectangle;

public abstract class GridPrinterBase
{
    protected boolean printRowHeaders = true, printColHeaders = true, autoResizeColumns;
    protected Rectangle printableArea;
    protected int pageHeaderHeight, pageFooterHeight, firstPage = 1, lastPage = Integer.MAX_VALUE;

    public void setPrintRowHeaders(boolean on) { printRowHeaders = on; }
    public void setPrintColHeaders(boolean on) { printColHeaders = on; }
    public void setAutoResizeColumns(boolean on) { autoResizeColumns = on; }
    public void setPrintableArea(Rectangle area) { printableArea = area; }
    public void setPageHeaderHeight(int lines) { pageHeaderHeight = lines; }
    public void setPageFooterHeight(int lines) { pageFooterHeight = lines; }
    public void setPageRange(int first, int last) { firstPage = first; lastPage = last; }

    public abstract void print();
}
