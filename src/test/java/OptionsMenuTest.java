/*
 * Tests the Options menu on the drawer, details, table and 3D windows. The settings dialogs are
 * driven through their checkboxes with Apply, OK and Cancel, and the plan width is checked with
 * and without elevations. Product image loading and label wrapping are checked, as is the Business
 * View chooser, whose choice must apply to the active window only. Each command goes to the window
 * made active just before it.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Checkbox;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.List;
import java.awt.image.BufferedImage;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.DebugGraphics;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class OptionsMenuTest
{
	PlanogramFixture f;

	@AfterEach
	void close() throws Exception
	{
		f.close();
	}

	/** Makes the window the active one and sends the menu command. */
	void on(POGApplet window, String command) throws Exception
	{
		PlanogramFixture.onEdt(() -> f.planogram.setActiveWindow(window));
		f.command(command);
	}

	/**
	 * Checkboxes are addressed by their place in the work area. For the drawer, 1 and 2 turn on
	 * labels and elevations, 3 turns on images, and 4 and 6 switch off borders and products; in
	 * the 3D view, 0 is labels and 1 is facings.
	 */
	static void check(SettingsApplet s, int index, boolean state)
	{
		((Checkbox)s.getWorkArea().getComponent(index)).setState(state);
	}

	@Test
	void drawerSettingsApplyTurnsCancelIntoCloseAndOkRedraws() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_3);
		POGDrawer drawer = f.window(POGDrawer.class);
		on(drawer, "Options|Settings");
		SettingsApplet s = drawer.settingsApplet_;
		assertSame(s, f.window(SettingsApplet.class));
		PlanogramFixture.onEdt(() -> {
			check(s, 1, true);
			check(s, 2, true);
			drawer.dataChanged = false;
			// Apply sets the flags and marks the drawer's data changed, while the dialog stays
			// open and shows Close instead of Cancel.
			s.doApplyAction();
			assertTrue(drawer.bDrawLabels && drawer.bDrawElevations && drawer.dataChanged);
			assertTrue(s.btnClose_.isVisible());
			assertFalse(s.btnCancel_.isVisible());
			check(s, 6, false);
			check(s, 4, false);
			s.doOKAction();
		});
		assertFalse(drawer.bDrawProducts || drawer.bDrawBorders);
		assertNull(f.window(SettingsApplet.class));

		on(drawer, "Options|Settings");
		// Reopening shows Cancel again, so the Close state left by Apply does not carry over.
		assertTrue(s.btnCancel_.isVisible());
		PlanogramFixture.onEdt(() -> s.btnEditConfig_.dispatchEvent(new ActionEvent(s.btnEditConfig_, ActionEvent.ACTION_PERFORMED, "")));
		assertSame(drawer, f.window(ConfigApplet.class).getParentApplet());
	}

	@Test
	void turningElevationOffGivesThePlanTheWholeWidthAgain() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_2);
		POGDrawer drawer = f.window(POGDrawer.class);
		java.awt.Graphics g = new java.awt.image.BufferedImage(900, 600, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics();
		PlanogramFixture.onEdt(() -> {
			drawer.bDrawElevations = drawer.dataChanged = true;
			drawer.mypaint(g);
			int narrow = drawer.transform.window.width;
			drawer.bDrawElevations = false;
			drawer.dataChanged = true;
			drawer.mypaint(g);
			// Without elevations the plan spans the draw rectangle less 10 pixels, more than 100
			// pixels wider than with them.
			assertEquals(drawer.getDrawRect().width - 10, drawer.transform.window.width);
			assertTrue(narrow < drawer.transform.window.width - 100);
		});
	}

	@Test
	void imagesWaitForTheProductImagesTheNextPaintDraws() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_3);
		POGDrawer drawer = f.window(POGDrawer.class);
		on(drawer, "Options|Settings");
		PlanogramFixture.onEdt(() -> {
			check(drawer.settingsApplet_, 3, true);
			drawer.settingsApplet_.doOKAction();
			// MediaTracker.statusAll(false) is zero only while no image has been added, so a
			// non-zero result shows that this paint queued product images.
			drawer.paint(drawer.getGraphics());
		});
		// the timer that redraws once they have loaded waits on this tracker
		assertNotEquals(0, drawer.iTracker.statusAll(false));
	}

	@Test
	void labelsWrapWithoutLosingCharactersAndSkipCellsUnderAPixelWide() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_3);
		POGDrawer drawer = f.window(POGDrawer.class);
		ArrayList<String> lines = new ArrayList<String>();
		Graphics g = new DebugGraphics(new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB).getGraphics()) {
			public void drawString(String s, int x, int y) { lines.add(s); super.drawString(s, x, y); }
		};
		PlanogramFixture.onEdt(() -> {
			// At 405 by 365 the long product name is broken across lines, and the drawn pieces
			// joined together must still hold the full name with its trailing space.
			drawer.setSize(405, 365);
			drawer.bDrawLabels = drawer.dataChanged = true;
			drawer.mypaint(g);
			assertTrue(lines.contains("Dark Roast C"), lines.toString());
			assertTrue(String.join("", lines).contains("Dark Roast Coffee "), lines.toString());
			// the cola's six facings, 15 wide, drawn 0.9 pixels wide
			drawer.setSize(25, 300);
			drawer.dataChanged = true;
			// No assertion follows; this paint only has to finish when cells are narrower than one
			// pixel.
			drawer.mypaint(g);
		});
	}

	@Test
	void threeDSettingsSetLabelsAndFacings() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_4);
		POG3D1 view = f.window(POG3D1.class);
		on(view, "Options|Settings");
		PlanogramFixture.onEdt(() -> {
			check(view.settingsApplet_, 0, true);
			check(view.settingsApplet_, 1, false);
			view.settingsApplet_.doOKAction();
		});
		assertTrue(view.bDrawLabels);
		assertFalse(view.bDrawFacings);
	}

	/** Opens Business View on the window, keeps just the named fields and presses OK. */
	ConfigApplet choose(POGApplet window, String... fields) throws Exception
	{
		on(window, "Options|Business View");
		ConfigApplet c = f.window(ConfigApplet.class);
		PlanogramFixture.onEdt(() -> {
			// Add All must empty the left list; Remove All then puts every field back on the left,
			// so only the named fields are added, in the order given.
			c.doAddAll();
			assertEquals(0, c.lstLeft_.getItemCount());
			c.doRemoveAll();
			for (String field : fields)
			{
				// Each field's index is looked up in the current left list, because that list
				// shrinks after every add.
				c.lstLeft_.select(c.getLeftListItems().indexOf(field));
				c.doAdd();
			}
			c.doOKAction();
		});
		return c;
	}

	@Test
	void businessViewAppliesToTheActiveWindowOnly() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_3);
		POGDrawer drawer = f.window(POGDrawer.class);
		POGDetails details = f.window(POGDetails.class);
		POGTable table = f.window(POGTable.class);
		// Nothing is selected yet: OK closes the dialog, the repaint builds no text, the next selection shows the fields.
		choose(details, "Retail Price", "Store");
		assertNull(f.window(ConfigApplet.class));
		PlanogramFixture.onEdt(() -> {
			details.paint(details.getGraphics());
			// Selecting the first cell of plane (2, 10) makes the details view build its text from
			// the chosen fields.
			f.planogram.selMgr.addCell(f.planogram.pogDoc.getPlane(2, 10).getCellAt(0));
		});
		// One line per chosen field, in the order chosen; this cell has no Store value, so that
		// line ends after the colon.
		assertEquals("Price: 0.89\nStore: \n", details.text.getText());
		assertEquals(Arrays.asList(1042, 21), details.getConfigSet());
		assertEquals(Arrays.asList(29), drawer.getConfigSet());
		choose(drawer, "Weekly Movement");
		assertEquals(Arrays.asList(1043), drawer.getConfigSet());
		choose(table, "Name", "Retail Price");
		assertEquals(Arrays.asList(29, 1042), table.getConfigSet());
		// Choosing for the table leaves the details window's set as it was.
		assertEquals(Arrays.asList(1042, 21), details.getConfigSet());
	}

	static void mouse(List list, int id, int y, int clicks)
	{
		list.dispatchEvent(new MouseEvent(list, id, 0, 0, 10, y, clicks, false));
	}

	@Test
	void doubleClickMovesTheItemUnderThePointerAndDragReordersSelected() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_3);
		on(f.window(POGDrawer.class), "Options|Business View");
		ConfigApplet c = f.window(ConfigApplet.class);
		PlanogramFixture.onEdt(() -> {
			FontMetrics fm = c.lstLeft_.getFontMetrics(c.lstLeft_.getFont());
			// A row is taken as ascent plus descent plus 2 pixels. So row + row/2 hits the middle
			// of row 1 and 2*row + row/2 the middle of row 2. After before[1] moves out of the
			// left list, row 2 holds before[3], which gives [Name, before[1], before[3]] on the
			// right.
			int row = fm.getAscent() + fm.getDescent() + 2;
			java.util.Vector before = c.getLeftListItems();
			mouse(c.lstLeft_, MouseEvent.MOUSE_CLICKED, row + row / 2, 2);
			mouse(c.lstLeft_, MouseEvent.MOUSE_CLICKED, 2 * row + row / 2, 2);
			assertEquals(Arrays.asList("Name", before.get(1), before.get(3)), c.getRightListItems());
			// Pressing on the right list's third row and releasing on its first moves that item to
			// the top, turning [Name, b1, b3] into [b3, Name, b1].
			mouse(c.lstRight_, MouseEvent.MOUSE_PRESSED, 2 * row + row / 2, 1);
			mouse(c.lstRight_, MouseEvent.MOUSE_RELEASED, row / 2, 1);
			assertEquals(Arrays.asList(before.get(3), "Name", before.get(1)), c.getRightListItems());
		});
	}
}
