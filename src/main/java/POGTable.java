import CoffeeTable.Grid.GridAdapter;
import CoffeeTable.Grid.GridAttributes;
import CoffeeTable.Grid.GridEvent;
import CoffeeTable.Grid.GridPanel;
import CoffeeTable.Grid.GridPrinter;
import CoffeeTable.Grid.GridPrinterBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * The table displays all data in a spreadsheet format
 */
public class POGTable extends POGApplet {

    /**
     * Guards against feedback between the grid and the selection manager: each side updates the
     * other, and this flag stops the second round.
     */
    boolean selectionChanging = false;

    /**
     * The current cell plane being shown
     */
    CPlane plane = null;

    /**
     * Grid listener that maps grid edits and selections back to the POGCell stored in the hidden
     * column 1 of each row.
     */
    class MyAdapter extends GridAdapter {

        final POGTable table;

        /**
         * Rows with no stored cell, such as the title row, are ignored before any edit is
         * committed.
         */
        public void  gridCommitEdit(GridEvent e) {
            int row = e.getRow();

            POGCell cell = table.getRowCell(row);
            if (cell == null)
                return;

            int col = e.getCol();
            // The edit is ended and committed first, so getCellData returns the newly typed text.
            table.grid.endEdit(true);
            String s = table.grid.getCellData (col, row).toString();
            // Field i sits in column i + 2, after the row numbers and the hidden pointer column.
            int field = cfg.GetID(col - 2);
            cell.SetValue(field, s);
        }

        public void  gridCancelEdit(GridEvent e) {}
        public void  gridStartEdit(GridEvent e) {
        }

        /**
         * Ignored while this table is changing the grid selection itself, and for row 0, which is
         * the title row.
         */
        public void  gridSelChanged(GridEvent e) {
            if (selectionChanging)
                return;

            int row = e.getRow();
            if (row < 1)
                return;

            POGCell cell = table.getRowCell(row);
            if (cell == null)
                return;

            // addCell notifies every client, this table included. The flag makes this table's
            // SelectionChanged return without reselecting the row in the grid.
            table.selectionChanging = true;
            selMgr.addCell(cell);
            table.selectionChanging = false;
        }

        public void  gridDoubleClicked(GridEvent e) {}

        public void  gridSortColumn(GridEvent e) {}

        public void  gridCellsClicked(GridEvent e) {}

        public void  gridCellsReleased(GridEvent e) {

        }

        public void  gridResizeRow(GridEvent e) {

        }

        public void  gridResizeCol(GridEvent e) {}

        MyAdapter(POGTable table) {
            this.table = table;
        }
    }

    /**
     * Mouse motion listener for the grid; motion is currently ignored
     */
    class MyDragListener implements MouseMotionListener {

        public void  mouseDragged(MouseEvent e) {}

        public void  mouseMoved(MouseEvent e) {}

    }

    /**
     * The Grid Panel
     */
    GridPanel grid = null;

    /**
     * Displays all product locations in the current plane
     */
    public void table() {


        // Nothing can be drawn until a document is set.
        if (doc == null)
            return;

        doc.getLocRoot();
        // A rebuild starts from an empty grid, so each field and each cell shows once.
        grid.clear();
        DrawTitle();

        // Entity 2 draws the location table and 1 draws the master table. Any other value leaves
        // only the title columns.
        if (entity == POGDocument.ET_LOCATION)
            DrawLocTable();


        if (entity == POGDocument.ET_MASTER)
            DrawMasterTable();
    }


    /**
     * Stores the given cell pointer in the hidden column 1 of the given row
     */
    private void  setRowCell(final int row, final POGCell cell) {
        // Column 1 holds the cell object itself rather than text. DrawTitle gives it width 0, so
        // it stays hidden.
        grid.setCellData(1, row, cell, false);
    }


    /**
     * Returns the first cell in this row, which should have
     * the pointer to the POGPRod
     */
    POGCell getRowCell(int row) {
        // Returns null for a row with no stored cell. The cast fails if column 1 holds anything
        // else, and getCellRow relies on catching that.
        POGCell s = (POGCell)grid.getCellData(1, row);
        return s;
    }


    /**
     * Update the table with the whole plane
     */
    public void  paint(Graphics g) {

        if (doc == null)
            return;

        // The table is rebuilt only after SetDoc, updateSettings or updateConfiguration set
        // dataChanged. The flag is cleared first, so a repaint during the rebuild does not start a
        // second one.
        if (dataChanged) {
            dataChanged = false;
            table();

            grid.autoResizeRows(false);

            grid.setAutoResizeRows(true);
            doLayout();
        }

        doLayout();


    }


    /**
     * Print this component in some sort of legible layout
     */
    public boolean printMDIApplet(PrintJob pj, PrintSetup pSetup) {

        // Only page 1 is printed, with column headers and without row numbers.
        TablePrinter p = new TablePrinter(pj, grid, pSetup);

        p.setPrintRowHeaders(false);
        p.setPrintColHeaders(true);
        p.setAutoResizeColumns(true);

        p.setPrintableArea(pSetup.getDrawingRect());

        p.setPageHeaderHeight(1);
        p.setPageFooterHeight(1);
        p.setPageRange(1, 1);
        p.print();

        return true;
    }



    /**
     * Go through the data tree and display all locations at all levels in this table
     */
    private void  DrawLocTable() {

        // Cell i goes into row i + 1 because row 0 is the title.
        plane = doc.getPlane(POGDocument.ET_LOCATION, level);

        for (int i = 0; i < plane.getCellCount(); i++) {
            POGCell pCell = plane.getCellAt(i);
            CreateRow (pCell, i + 1);
        }

    }




    /**
     * Go through the data tree and display all locations at all levels in this table
     * @param cell Put all of the detail on the cells contained within this cell into the table
     */
    private void  DrawLocTable(final POGCell cell) {

        plane = doc.getChildPlane(cell,  level);

        for (int i = 0; i < plane.getCellCount(); i++) {
            POGCell pCell = plane.getCellAt(i);

            CreateRow (pCell, i + 1);
        }
    }




    public void  updateSettings(MDIAppletSettings vSettings) {
        dataChanged = true;
        super.updateSettings(vSettings);
    }

    /**
     * Adds a column for each config item and a header for each loaded field
     */
    private void  DrawTitle() {

        // One hidden pointer column plus one column per configured field. With the five ids
        // "29,1040,1041,1042,1043" that is six columns, and the fields fill columns 2 to 6.
        grid.insertCols(0, cfg.GetCount() + 1);

            // put location cell pointer in column 1, that way we can always get to it if the fields change
        grid.setColHeaderText(1, "", false);
        grid.setColWidth(1, 0, false, false);

        for (int i = 0; i < cfg.GetCount(); i++) {
            int id = cfg.GetID(i);
            String field = doc.mapfile.GetFieldName(id);
            grid.setColHeaderText(i + 2, field, false);

            // Width is estimated at 7 pixels per header character, so "Price" would get 35.
            int w = field.length() * 7;

            grid.setColWidth(i + 2, w, false, false);
        }


    }


    /**
     * Sets the document to the given one and selects the fields shown
     */
    public void  SetDoc(POGDocument doc) {

        super.SetDoc(doc);
        dataChanged = true;

        // Chooses the field ids shown as columns. Subclasses override this by calling setConfigSet
        // again after super.SetDoc.
        setConfigSet("29,1040,1041,1042,1043");
    }


    /**
     * Find the row that contains this cell pointer
     */
    private int  getCellRow(POGCell iCell) {

            // notice, row 0 is the title
        for (int i = 1; i <= grid.getNumRows(); i ++) {
            // Cells are compared by identity. A row whose column 1 does not hold a POGCell throws,
            // and that row is skipped.
            try {
                POGCell row = getRowCell(i);
                if (row == iCell) {
                    return i;
                }
            }
            catch (Exception e) {}

        }
        // -1 means the cell is not shown in this table.
        return -1;
    }



    public void  updateConfiguration(MDIAppletConfiguration mdiAppletConfiguration) {
        dataChanged = true;
        super.updateConfiguration(mdiAppletConfiguration);
    }


    /**
     * Writes the pointer and the text of every configured field, using the same column layout as
     * DrawTitle (field i in column i + 2). Used both to build rows and to refresh them.
     */
    private void  FormatRow (POGCell pCell, int iRow) {

        setRowCell (iRow, pCell);

        for (int i = 0; i < cfg.GetCount(); i++) {
            int id = cfg.GetID(i);
            String s = pCell.GetStringValue (id);
            grid.setCellText(i + 2, iRow, s, false);
        }

    }


    /**
     * Add or update a row with the current value of the given cell
     * This will only work if the grids fields were properly sized and named
     */
    private void  CreateRow (POGCell pCell, int iRow) {


            // To find this cell later, access row 1 that was hidden, the cell points are stored there
        grid.insertRow(iRow);

        // The row is inserted before it is filled, so existing rows shift down rather than being
        // overwritten.
        FormatRow (pCell, iRow);
    }


    public void  init() {

        setRootLevel(MapLevels.Product);
        setRootEntity(POGDocument.ET_LOCATION);

        setLayout(new BorderLayout());
        setBackground(Color.lightGray);


        grid = new GridPanel();
        grid.setGridAttributes(new GridAttributes(grid,  new Font("SansSerif", Font.PLAIN, 10), null, null, 1025, 0), true);
        grid.setHeaderAttributes(new GridAttributes(grid,  new Font("SansSerif", Font.BOLD, 12), null, null, 0, 0), true);
        add("Center", grid);

            // get clicks on the grid control
        grid.addGridListener(new MyAdapter(this));
        grid.addMouseMotionListener(new MyDragListener());

        grid.setRowHeaderWidth(30);
        grid.setRowNumbers(true);
        grid.setRowSelection(false);
        grid.setCellSelection(true);
        grid.setMultipleSelection(true);
        grid.setDemoText(false); // remove default text from cells
        grid.setThreeDBorder(true);
        grid.setColWidths("1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1");
        grid.setSortEnable(true);
        grid.setSortAttributes(true);
        grid.setSortColumnColor(new Color(0xefefef));

    }

    /**
     * Update the selected cells value and repaint it
     */
    public boolean  dragMoved() {

        // Only the row of the first selected cell is refreshed. Returns false when that cell has
        // no row here.
        POGCell selected = selMgr.getSelected();
        int iRow = getCellRow(selMgr.getSelected());
        if (iRow == -1)
            return false;       // not found
        FormatRow(selected, iRow);
        grid.repaintRow(iRow);

        return true;
    }

    /**
     * Select the row of the currently selected cell in the grid
     */
    public boolean  SelectionChanged() {


        int iRow = getCellRow(selMgr.getSelected());
        if (iRow == -1)
            return false;       // not found

        // The change came from this grid, so the row is already selected and the grid is left
        // alone.
        if (selectionChanging)
            return true;
        // Selecting the row fires grid selection events. The flag keeps gridSelChanged from
        // passing them back to the manager.
        selectionChanging = true;
        grid.deselectAll(false);
        grid.selectRow(iRow, false);
        selectionChanging = false;
        grid.repaint();

        return true;

    }




    private void  DrawMasterTable() {



        // A local plane is used here, so the plane field keeps whatever DrawLocTable last stored.
        CPlane plane = doc.getPlane(POGDocument.ET_MASTER, level);
        for (int i = 0; i < plane.getCellCount(); i++) {
            POGCell pCell = plane.getCellAt(i);
            CreateRow (pCell, i + 1);
        }
    }

    /**
     * Returns the name of this applet.
     * @return the applet name
     */
    public static  String getAppletName() {
        return "Table Viewer";
    }
}
