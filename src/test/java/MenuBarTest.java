/*
 * Checks the ImageBar main menu of a loaded planogram. Its six buttons must lie inside the bar,
 * and a menu action must reach the planogram's layout handling. Highlighting a popup item must
 * leave the popup and its button shown. A mouse exit at y 5 must keep the popup, while an exit at
 * y 40 must close it.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MenuBarTest
{
	PlanogramFixture f;

	@AfterEach
	void close() throws Exception
	{
		f.close();
	}

	@Test
	void barShowsItsButtonsAndAClickReachesThePlanogram() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_3);
		ImageBar bar = f.planogram.mainMenu_;
		Rectangle size = new Rectangle(bar.getSize());
		assertEquals(6, bar.getComponentCount());
		for (Component button : bar.getComponents())
			assertTrue(size.contains(button.getBounds()), "button inside the bar");
		assertTrue(size.width > 300 && size.height > 0);

		bar.menuAction(Planogram.LBL_LAYOUT, Planogram.LAYOUT_1);
		// The result is polled up to 50 times at 100 ms, five seconds at most, until one window is
		// left, because the action is sent from the test thread.
		for (int i = 0; i < 50 && f.windows().size() != 1; i++)
			Thread.sleep(100);
		assertEquals(Arrays.asList("POGTable"), f.windows());
	}

	@Test
	void highlightingLeavesPopupAndButtonsShown() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_3);
		ImageBar bar = f.planogram.mainMenu_;
		ImageBar.PopUpButton file = (ImageBar.PopUpButton)bar.getComponent(0);
		int[] hidden = { 0 };
		ComponentAdapter counter = new ComponentAdapter() {
			public void componentHidden(ComponentEvent e) { hidden[0]++; }
		};
		PlanogramFixture.onEdt(() -> {
			bar.showPopUpMenu(file);
			bar.getPopUpMenu().addComponentListener(counter);
			file.addComponentListener(counter);
			bar.imageBarSetButtonHighlight(file, true);
			ImageBar.SubMenu item = (ImageBar.SubMenu)bar.getPopUpMenu().getComponent(0);
			bar.getPopUpMenu().setMenuHighlight(item, true);
			// The highlighted item takes the bar's highlight foreground colour, while the
			// PopUpButton itself must not report being highlighted.
			assertSame(bar.buttonHighlightForegroundColor_, item.getForeground());
			assertFalse(file.isHighlighted());
		});
		// An empty task on the event thread lets anything the highlighting queued run before the
		// hidden events are counted.
		PlanogramFixture.onEdt(() -> { });
		assertEquals(0, hidden[0]);
		assertTrue(bar.getPopUpMenu().isVisible());
	}

	@Test
	void leavingTheBarOntoAButtonKeepsTheMenuOpen() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_3);
		ImageBar bar = f.planogram.mainMenu_;
		PlanogramFixture.onEdt(() -> {
			bar.showPopUpMenu((ImageBar.PopUpButton)bar.getComponent(1));
			bar.dispatchEvent(new MouseEvent(bar, MouseEvent.MOUSE_EXITED, 0, 0, 60, 5, 0, false));
			assertNotNull(bar.getPopUpMenu().getParent());
			bar.dispatchEvent(new MouseEvent(bar, MouseEvent.MOUSE_EXITED, 0, 0, 60, 40, 0, false));
			// The exit at y 5 leaves the popup attached, but the exit at y 40 must detach it from
			// its parent.
			assertNull(bar.getPopUpMenu().getParent());
		});
	}
}
