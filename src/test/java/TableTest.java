/*
 * Tests the planogram's table views through a fixture: open runs a View menu command on a sample
 * layout and paints the active POGTable once. Each test then reads that table's grid or the Swing
 * JTable inside it. They check headers and rows, selection in both directions, committed edits,
 * reconfiguration and printing. Grid rows count from 1 and JTable rows from 0, so the tests shift
 * positions by one between them.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TableTest
{
	/**
	 * The fixture of the running test. Each open replaces it and the AfterEach method closes only
	 * the last one, so a test that opens a second view closes the first itself.
	 */
	PlanogramFixture f;

	@AfterEach
	void close() throws Exception
	{
		f.close();
	}

	/** Opens a view on the sample and paints it once, which builds its grid. */
	POGTable open(String view) throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_2);
		f.command("View|" + view);
		POGTable table = (POGTable)f.planogram.getActiveWindow();
		PlanogramFixture.onEdt(() -> table.paint(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics()));
		return table;
	}

	static Vector<String> headers(POGTable table)
	{
		Vector<String> names = new Vector<String>();
		// Starts at column 2: column 0 holds row numbers, and column 1 is hidden, as the first
		// test shows by its width of 0.
		for (int c = 2; c <= table.grid.getNumCols(); c++)
			names.add(table.grid.getColHeaderText(c));
		return names;
	}

	static JTable jtable(POGTable table)
	{
		// Relies on the grid nesting a scroll pane, its viewport and the table, each the first
		// child of the one before; another order breaks every test that calls this.
		return (JTable)((Container)((Container)table.grid.getComponent(0)).getComponent(0)).getComponent(0);
	}

	@Test
	void tableViewsShowTheSampleRowsAndHeaders() throws Exception
	{
		POGTable table = open("Table Viewer");
		assertEquals(Arrays.asList("Name", "UPC", "Brand", "Price", "Movement"), headers(table));
		assertEquals(7, table.grid.getNumRows());
		assertEquals(0, table.grid.getColWidth(1));
		assertEquals("Cola 12oz", table.grid.getCellData(2, 1));
		assertSame(f.planogram.pogDoc.getCell(10, 2, 1), table.getRowCell(1));
		// JTable row 1 is grid row 2, and column 0 shows the row number, hence "2".
		assertEquals("2", jtable(table).getValueAt(1, 0));
		f.close();

		table = open("Product Location Table");
		assertEquals(Arrays.asList("Name", "X", "Y", "Z", "Width", "Height", "Depth"), headers(table));
		assertEquals("18", table.grid.getCellData(3, 3));
		f.close();

		table = open("Product Master Table");
		assertEquals(6, table.grid.getNumRows());
		assertTrue(table.getRowCell(1) instanceof POGMasterCell);
	}

	@Test
	void selectionGoesBothWays() throws Exception
	{
		POGTable table = open("Table Viewer");
		JTable cells = jtable(table);
		PlanogramFixture.onEdt(() -> {
			// JTable row 2 is grid row 3, hence getRowCell(3).
			cells.changeSelection(2, 3, false, false);
			assertSame(table.getRowCell(3), f.planogram.selMgr.getSelected());
			f.planogram.selMgr.addCell(table.getRowCell(5));
			assertArrayEquals(new int[] { 4 }, cells.getSelectedRows());
		});
	}

	@Test
	void anEditIsCommittedIntoTheCell() throws Exception
	{
		POGTable table = open("Table Viewer");
		JTable cells = jtable(table);
		PlanogramFixture.onEdt(() -> {
			cells.editCellAt(0, 5);
			((JTextComponent)cells.getEditorComponent()).setText("1.29");
			// Stopping the editor commits through the grid, so the grid cell and field 1042 of the
			// row cell both read the typed text, while field 1041 keeps its old value.
			cells.getCellEditor().stopCellEditing();
			assertEquals("1.29", table.grid.getCellData(5, 1));
			assertEquals("1.29", table.getRowCell(1).GetStringValue(1042));
			assertEquals("Fizz Co", table.getRowCell(1).GetStringValue(1041));
		});
	}

	@Test
	void businessViewRebuildsWithJustTheChosenFields() throws Exception
	{
		POGTable table = open("Table Viewer");
		ConfigSet fields = new ConfigSet(table);
		fields.SetFields("1042, 29");
		PlanogramFixture.onEdt(() -> {
			table.updateConfiguration(new MDIAppletConfiguration(fields));
			table.paint(new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics());
		});
		// Headers follow the order of the field list, so Name moves to column 3.
		assertEquals(Arrays.asList("Price", "Name"), headers(table));
		assertEquals(7, table.grid.getNumRows());
		assertEquals("Cola 12oz", table.grid.getCellData(3, 1));
	}

	@Test
	void printDrawsHeaderColumnsRowsAndFooterInTheirRectangles() throws Exception
	{
		POGTable table = open("Table Viewer");
		ImagePrintJob job = new ImagePrintJob();
		PrintSetup setup = f.planogram.pogPrintSetup;
		PlanogramFixture.onEdt(() -> table.printMDIApplet(job, setup));
		// All seven sample rows fit on one page.
		assertEquals(1, job.pages.size());
		Rectangle draw = setup.getDrawingRect();
		assertTrue(job.text(0, "Planogram Details Table").y < draw.y);
		assertTrue(draw.contains(job.text(0, "Movement")));
		assertTrue(draw.contains(job.text(0, "Dark Roast")));
		assertTrue(job.text(0, "Name").y < job.text(0, "Cola").y);
		assertTrue(setup.getFooterRect().contains(job.text(0, "Page 1")));
	}
}
