/*
 * Stand-in for the CoffeeTable grid control: the listener a GridPanel calls, with empty bodies to
 * override.
 */
package CoffeeTable.Grid;

public class GridAdapter
{
    public void gridCommitEdit(GridEvent e) { }
    public void gridCancelEdit(GridEvent e) { }
    public void gridStartEdit(GridEvent e) { }
    public void gridSelChanged(GridEvent e) { }
    public void gridDoubleClicked(GridEvent e) { }
    public void gridSortColumn(GridEvent e) { }
    public void gridCellsClicked(GridEvent e) { }
    public void gridCellsReleased(GridEvent e) { }
    public void gridResizeRow(GridEvent e) { }
    public void gridResizeCol(GridEvent e) { }
}
