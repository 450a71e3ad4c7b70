/*
 * Stand-in for the CoffeeTable grid control (a commercial grid, not served): what a GridPrinter
 * reads of a grid. Columns and rows count from 1; column 0 holds the row numbers and row 0 the
 * column headers.
 */
package CoffeeTable.Grid;

import java.awt.Font;

public interface GridPanelInterface
{
    int getNumRows();
    int getNumCols();
    int getColWidth(int col);
    String getColHeaderText(int col);
    Object getCellData(int col, int row);
    Font getFont();
}
