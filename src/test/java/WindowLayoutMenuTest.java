/*
 * Checks the Window and Layout menu commands on a three-window layout. It covers where cascading
 * and fitting place the windows, which windows each layout opens, and how the windows follow a
 * resize of the main frame.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WindowLayoutMenuTest
{
	PlanogramFixture f;

	@AfterEach
	void close() throws Exception
	{
		f.close();
	}

	@Test
	void cascadeAndFitToScreenPlaceTheWindows() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_3);
		f.command("Window|Cascade");
		for (int i = 0; i < 3; i++)
			assertEquals(new Point(5 + 40 * i, 5 + 40 * i), ((POGApplet)f.planogram.appList.get(i)).getLocation());
		f.command("Window|Fit to Screen");
		// Half the panel width less 8 and 15 pixels: a 1000-pixel panel gives 488, placing the
		// second window at 4 + 5 + 488 = 497.
		int width = (f.planogram.pMDI.getWidth() - 8 - 15) / 2;
		assertEquals(new Point(4, 4), ((POGApplet)f.planogram.appList.get(0)).getLocation());
		assertEquals(width, ((POGApplet)f.planogram.appList.get(1)).getWidth());
		assertEquals(4 + 5 + width, ((POGApplet)f.planogram.appList.get(1)).getX());
	}

	@Test
	void layoutsOpenTheirWindowsAndFollowTheMainWindowsSize() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_3);
		f.command("Layout|LAYOUT 1");
		assertEquals(Arrays.asList("POGTable"), f.windows());
		f.command("Layout|LAYOUT 2");
		assertEquals(Arrays.asList("POGDrawer"), f.windows());
		f.command("Layout|LAYOUT 4");
		assertEquals(4, f.windows().size());
		assertTrue(f.windows().containsAll(Arrays.asList("POGDrawer", "POG3D1", "POGTable", "POGDetails")));
		f.command("Layout|LAYOUT 3");
		assertEquals(3, f.windows().size());

		PlanogramFixture.onEdt(() -> {
			f.frame.setSize(1000, 700);
			f.frame.validate();
		});
		Rectangle panel = f.planogram.pMDI.getBounds();
		Rectangle drawer = f.window(POGDrawer.class).getBounds();
		assertEquals(f.planogram.getWidth(), panel.width);
		assertEquals(panel.width, drawer.width);
		// The drawer takes two thirds of the panel height less 6. Details gets the width left
		// after two thirds, so a 1000-wide panel gives it 1000 - 666 = 334.
		assertEquals((panel.height - 6) * 2 / 3, drawer.height);
		assertEquals(panel.width - panel.width * 2 / 3, f.window(POGDetails.class).getWidth());
	}
}
