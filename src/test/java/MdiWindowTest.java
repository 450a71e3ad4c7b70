/*
 * Tests the MDI child windows of layout 3 by dispatching synthetic mouse events on the event
 * thread to their title bars, border pieces and contents. It covers maximizing, activation by a
 * press anywhere inside a window, moving by the title bar and resizing by each border. It also
 * covers minimizing to a restore button below the panel, opening the settings dialog and closing.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MdiWindowTest
{
	PlanogramFixture f;

	@AfterEach
	void close() throws Exception
	{
		f.close();
	}

	static void mouse(Component c, int id, int x, int y)
	{
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false));
	}

	/** Presses, drags by (dx, dy) and releases on a title bar or border piece. */
	static void drag(Component c, int x, int y, int dx, int dy)
	{
		mouse(c, MouseEvent.MOUSE_PRESSED, x, y);
		// The pointer passes through half the offset before reaching the full offset; with dx -100
		// it goes to x-50 and then to x-100, and the release comes at the full offset.
		mouse(c, MouseEvent.MOUSE_DRAGGED, x + dx / 2, y + dy / 2);
		mouse(c, MouseEvent.MOUSE_DRAGGED, x + dx, y + dy);
		mouse(c, MouseEvent.MOUSE_RELEASED, x + dx, y + dy);
	}

	/** Clicks the title bar button that lies the given distance left of the bar's right end. */
	static void titleButton(MDIApplet window, int fromRight)
	{
		// Press and release at the same x make the click. As the asserts show, 30 pixels from the
		// right end maximizes, 50 minimizes, 65 opens settings and 12 closes.
		int x = window.TBar.getWidth() - fromRight;
		mouse(window.TBar, MouseEvent.MOUSE_PRESSED, x, 8);
		mouse(window.TBar, MouseEvent.MOUSE_RELEASED, x, 8);
	}

	@Test
	void maximizeFillsThePanelAndActivates() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_3);
		POGTable table = f.window(POGTable.class);
		PlanogramFixture.onEdt(() -> titleButton(table, 30));
		assertEquals(new Rectangle(f.planogram.pMDI.getSize()), table.getBounds());
		assertSame(table, f.planogram.getActiveWindow());
		assertSame(table, f.planogram.pMDI.getComponent(f.planogram.TOPMOST_WINDOW));
	}

	@Test
	void aPressInsideAWindowActivatesIt() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_3);
		POGDetails details = f.window(POGDetails.class);
		POGTable table = f.window(POGTable.class);
		POGDrawer drawer = f.window(POGDrawer.class);
		PlanogramFixture.onEdt(() -> {
			// The press goes to a component two levels inside the grid's first child, so
			// activation must work even when the press lands deep inside the window.
			Component cell = ((java.awt.Container)table.grid.getComponent(0)).getComponent(0);
			cell = ((java.awt.Container)cell).getComponent(0);
			mouse(cell, MouseEvent.MOUSE_PRESSED, 5, 5);
			assertSame(table, f.planogram.getActiveWindow());
			// The active window's title bar takes TBarActiveColor and loses it once another window
			// is activated.
			assertTrue(table.TBar.getBackground().equals(table.TBarActiveColor));
			mouse(details.text, MouseEvent.MOUSE_PRESSED, 5, 5);
			assertSame(details, f.planogram.getActiveWindow());
			assertFalse(table.TBar.getBackground().equals(table.TBarActiveColor));
			mouse(drawer, MouseEvent.MOUSE_PRESSED, 30, 40);
			assertSame(drawer, f.planogram.getActiveWindow());
		});
	}

	@Test
	void titleBarDragMovesAndBordersResize() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_3);
		POGDetails details = f.window(POGDetails.class);
		PlanogramFixture.onEdt(() -> {
			Rectangle start = details.getBounds();
			drag(details.TBar, 40, 8, -100, -120);
			assertEquals(new Rectangle(start.x - 100, start.y - 120, start.width, start.height), details.getBounds());
			// The east and south borders grow width and height by the drag distance without moving
			// the window.
			drag(details.gbE, 2, 50, 60, 0);
			drag(details.gbS, 50, 2, 0, 40);
			assertEquals(new Rectangle(start.x - 100, start.y - 120, start.width + 60, start.height + 40), details.getBounds());
			drag(details.gbNWH, 2, 2, -20, -10);
			// The north-west corner moves the origin by (-20, -10) and grows the size by the same
			// amount, giving x-120, y-130, width+80 and height+50 from the start.
			assertEquals(new Rectangle(start.x - 120, start.y - 130, start.width + 80, start.height + 50), details.getBounds());
			drag(details.gbW, 2, 50, 30, 0);
			// Dragging the west border 30 pixels right narrows the window by 30, from width+80 to
			// width+50.
			assertEquals(start.width + 50, details.getWidth());
		});
	}

	@Test
	void minimizeRestoreSettingsAndClose() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_3);
		POGDetails details = f.window(POGDetails.class);
		PlanogramFixture.onEdt(() -> titleButton(details, 50));
		assertFalse(details.isVisible());
		Button restore = (Button)f.planogram.minBtnArray.get(0);
		assertEquals("Details Window", restore.getLabel());
		// The restore button must sit one pixel below the MDI panel's bottom edge.
		assertEquals(f.planogram.pMDI.getY() + f.planogram.pMDI.getHeight() + 1, restore.getY());
		PlanogramFixture.onEdt(() -> f.planogram.actionPerformed(new ActionEvent(restore, 0, restore.getLabel())));
		assertTrue(details.isVisible());
		assertNull(restore.getParent());

		PlanogramFixture.onEdt(() -> titleButton(details, 65));
		assertSame(details, f.window(SettingsApplet.class).getParentApplet());
		PlanogramFixture.onEdt(() -> f.window(SettingsApplet.class).doCancelAction());

		PlanogramFixture.onEdt(() -> titleButton(details, 12));
		assertNull(details.getParent());
		assertFalse(f.planogram.appList.contains(details));
	}
}
