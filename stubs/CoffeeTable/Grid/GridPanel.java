/*
 * Stand-in for the CoffeeTable grid control (a commercial grid, not served), drawn and edited by
 * Swing's JTable. Columns and rows count from 1: column 0 shows the row numbers and row 0 is the
 * column header. A cell holds any object and shows its text; committing an edit tells the
 * listener first, and endEdit(true) then stores the typed text in the cell.
 */
package CoffeeTable.Grid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

public class GridPanel extends Panel implements GridPanelInterface
{
    private final Vector<String> headers = new Vector<String>();
    private final Vector<Integer> widths = new Vector<Integer>();
    private final Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
    private final Vector<GridAdapter> listeners = new Vector<GridAdapter>();
    private boolean rowNumbers, autoResizeRows, committing;
    boolean demoText, threeDBorder, sortEnable, sortAttributes;
    Color sortColumnColor;

    private final AbstractTableModel model = new AbstractTableModel() {
        public int getRowCount() { return rows.size(); }
        public int getColumnCount() { return headers.size(); }
        public String getColumnName(int col) { return headers.get(col); }
        public boolean isCellEditable(int row, int col) { return col > 0; }
        public Object getValueAt(int row, int col)
        {
            if (col == 0)
                return rowNumbers ? Integer.toString(row + 1) : "";
            return rows.get(row).get(col);
        }
        public void setValueAt(Object value, int row, int col) { rows.get(row).set(col, value); }
    };

    private final JTable table = new JTable(model) {
        public void editingStopped(ChangeEvent e)
        {
            if (committing) {
                super.editingStopped(e);
                return;
            }
            fire(0, getEditingColumn(), getEditingRow() + 1);
            endEdit(true);
        }
        public void editingCanceled(ChangeEvent e)
        {
            int col = getEditingColumn(), row = getEditingRow() + 1;
            super.editingCanceled(e);
            fire(1, col, row);
        }
    };

    private final JScrollPane scroll = new JScrollPane(table);

    public GridPanel()
    {
        headers.add("");
        widths.add(30);
        model.fireTableStructureChanged();
        setLayout(new BorderLayout());
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.getTableHeader().setReorderingAllowed(false);
        table.getSelectionModel().addListSelectionListener(e -> {
            int row = table.getSelectionModel().getLeadSelectionIndex();
            if (!e.getValueIsAdjusting() && row >= 0 && table.isRowSelected(row))
                fire(2, table.getColumnModel().getSelectionModel().getLeadSelectionIndex(), row + 1);
        });
        add(scroll, BorderLayout.CENTER);
    }

    /** Lays out the table again whenever the owner moves or sizes the grid. */
    public void setBounds(int x, int y, int width, int height)
    {
        super.setBounds(x, y, width, height);
        validate();
    }

    private void fire(int what, int col, int row)
    {
        GridEvent e = new GridEvent(this, col, row);
        for (GridAdapter l : new Vector<GridAdapter>(listeners)) {
            if (what == 0) l.gridCommitEdit(e);
            else if (what == 1) l.gridCancelEdit(e);
            else l.gridSelChanged(e);
        }
    }

    public void addGridListener(GridAdapter l) { listeners.add(l); }

    /** The grid is one control to its owner: its mouse listeners hear the cells too. */
    public synchronized void addMouseListener(MouseListener l)
    {
        super.addMouseListener(l);
        table.addMouseListener(l);
        scroll.getViewport().addMouseListener(l);
    }

    public synchronized void addMouseMotionListener(MouseMotionListener l)
    {
        super.addMouseMotionListener(l);
        table.addMouseMotionListener(l);
        scroll.getViewport().addMouseMotionListener(l);
    }

    public int getNumRows() { return rows.size(); }
    public int getNumCols() { return headers.size() - 1; }
    public int getColWidth(int col) { return widths.get(col); }
    public String getColHeaderText(int col) { return headers.get(col); }

    public Object getCellData(int col, int row)
    {
        if (row < 1 || row > rows.size() || col < 1 || col >= headers.size())
            return null;
        return rows.get(row - 1).get(col);
    }

    public void setCellData(int col, int row, Object data, boolean repaint)
    {
        rows.get(row - 1).set(col, data);
        model.fireTableCellUpdated(row - 1, col);
    }

    public void setCellText(int col, int row, String text, boolean repaint)
    {
        setCellData(col, row, text, repaint);
    }

    /** Removes every row and column but the row numbers. */
    public void clear()
    {
        endEdit(false);
        rows.clear();
        headers.setSize(1);
        widths.setSize(1);
        model.fireTableStructureChanged();
        applyWidth(0);
    }

    /** Inserts count empty columns before col; columns from there on move right. */
    public void insertCols(int col, int count)
    {
        int at = Math.max(1, Math.min(col, headers.size()));
        for (int i = 0; i < count; i++) {
            headers.add(at, "");
            widths.add(at, 75);
            for (Vector<Object> row : rows)
                row.add(at, null);
        }
        model.fireTableStructureChanged();
        for (int c = 0; c < headers.size(); c++)
            applyWidth(c);
    }

    /** Inserts an empty row at row; rows from there on move down. */
    public void insertRow(int row)
    {
        int at = Math.max(0, Math.min(row - 1, rows.size()));
        Vector<Object> cells = new Vector<Object>();
        cells.setSize(headers.size());
        rows.add(at, cells);
        model.fireTableRowsInserted(at, at);
    }

    public void setColHeaderText(int col, String text, boolean repaint)
    {
        headers.set(col, text);
        table.getColumnModel().getColumn(col).setHeaderValue(text);
        table.getTableHeader().repaint();
    }

    public void setColWidth(int col, int width, boolean resize, boolean repaint)
    {
        widths.set(col, width);
        applyWidth(col);
    }

    /** Widths of columns 1, 2, ... in a comma-separated list; columns not yet there are skipped. */
    public void setColWidths(String list)
    {
        String[] items = list.split(",");
        for (int i = 0; i < items.length && i + 1 < headers.size(); i++)
            setColWidth(i + 1, Integer.parseInt(items[i].trim()), false, false);
    }

    public void setRowHeaderWidth(int width) { setColWidth(0, width, false, false); }

    private void applyWidth(int col)
    {
        TableColumn column = table.getColumnModel().getColumn(col);
        int width = widths.get(col);
        column.setMinWidth(0);
        column.setMaxWidth(width == 0 ? 0 : Integer.MAX_VALUE);
        column.setPreferredWidth(width);
        column.setWidth(width);
    }

    public void setGridAttributes(GridAttributes a, boolean repaint)
    {
        setFont(a.font);
        table.setFont(a.font);
        if (a.foreground != null) table.setForeground(a.foreground);
        if (a.background != null) table.setBackground(a.background);
        if (autoResizeRows) autoResizeRows(repaint);
    }

    public void setHeaderAttributes(GridAttributes a, boolean repaint)
    {
        table.getTableHeader().setFont(a.font);
        if (a.foreground != null) table.getTableHeader().setForeground(a.foreground);
        if (a.background != null) table.getTableHeader().setBackground(a.background);
    }

    /** Fits the row height to the cell font. */
    public void autoResizeRows(boolean repaint)
    {
        table.setRowHeight(table.getFontMetrics(table.getFont()).getHeight() + 2);
    }

    public void setAutoResizeRows(boolean on)
    {
        autoResizeRows = on;
        if (on) autoResizeRows(true);
    }

    public void setRowNumbers(boolean on) { rowNumbers = on; model.fireTableDataChanged(); }
    public void setRowSelection(boolean on) { table.setRowSelectionAllowed(on); }
    public void setCellSelection(boolean on) { table.setCellSelectionEnabled(on); }

    public void setMultipleSelection(boolean on)
    {
        table.setSelectionMode(on ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
    }

    public void setDemoText(boolean on) { demoText = on; }
    public void setThreeDBorder(boolean on) { threeDBorder = on; }
    public void setSortEnable(boolean on) { sortEnable = on; }
    public void setSortAttributes(boolean on) { sortAttributes = on; }
    public void setSortColumnColor(Color c) { sortColumnColor = c; }

    /** Ends the edit in progress, storing the typed text when commit is true. */
    public void endEdit(boolean commit)
    {
        if (!table.isEditing())
            return;
        if (!commit) {
            table.getCellEditor().cancelCellEditing();
            return;
        }
        committing = true;
        try {
            table.getCellEditor().stopCellEditing();
        } finally {
            committing = false;
        }
    }

    public void deselectAll(boolean repaint) { table.clearSelection(); }

    /** Selects every cell of the row and scrolls it into view. */
    public void selectRow(int row, boolean repaint)
    {
        table.setRowSelectionInterval(row - 1, row - 1);
        table.setColumnSelectionInterval(1, headers.size() - 1);
        table.scrollRectToVisible(table.getCellRect(row - 1, 0, true));
    }

    public void repaintRow(int row) { model.fireTableRowsUpdated(row - 1, row - 1); }
}
