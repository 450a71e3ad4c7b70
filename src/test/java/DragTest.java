/*
 * Drives a product drag in the layout 2 drawer by dispatching mouse events on the event thread. It
 * checks that the product follows the pointer sideways and rises above its shelf while dragged. On
 * release it must land on the shelf top with the dragger cleared, and a later press near the draw
 * area's top right corner must deselect it.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DragTest
{
	PlanogramFixture f;

	@AfterEach
	void close() throws Exception
	{
		f.close();
	}

	static void mouse(POGDrawer drawer, int id, Point p)
	{
		drawer.dispatchEvent(new MouseEvent(drawer, id, 0, 0, p.x, p.y, 1, false));
	}

	@Test
	void draggedProductFollowsThePointerAndStaysOnItsShelf() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_2);
		POGDrawer drawer = f.window(POGDrawer.class);
		PlanogramFixture.onEdt(() -> {
			drawer.dataChanged = true;
			// Paints once with dataChanged set before drawer.transform is read to place the press
			// point.
			drawer.mypaint(new BufferedImage(900, 700, BufferedImage.TYPE_INT_RGB).getGraphics());
			POGLocCell lemon = (POGLocCell)f.planogram.pogDoc.getCell(10, 2, 5);
			float x = lemon.getX(), shelfTop = lemon.getParent().coords.yhi();
			// a point near the lemon's lower left corner, in the applet's own coordinates
			Rectangle draw = drawer.getDrawRect();
			Point press = drawer.transform.xForm(x + 0.5f, lemon.getY() + 0.5f, 0);
			press.translate(draw.x, draw.y);
			Point to = new Point(press.x + 60, press.y - 15);

			mouse(drawer, MouseEvent.MOUSE_PRESSED, press);
			assertTrue(f.planogram.selMgr.isSelected(lemon));
			mouse(drawer, MouseEvent.MOUSE_DRAGGED, new Point(press.x + 30, press.y));
			mouse(drawer, MouseEvent.MOUSE_DRAGGED, to);
			// The expected move is the 60 pixel pointer move divided by the horizontal scale; at 4
			// pixels per unit, for example, the lemon moves 15 units. The 15 pixel upward move
			// only has to lift it above the shelf top.
			assertEquals(x + 60 / drawer.transform.transform.size.x, lemon.getX(), 0.01);
			assertTrue(lemon.getY() > shelfTop);
			mouse(drawer, MouseEvent.MOUSE_RELEASED, to);
			assertEquals(x + 60 / drawer.transform.transform.size.x, lemon.getX(), 0.01);
			assertEquals(shelfTop, lemon.getY());
			assertNull(f.planogram.selMgr.dragger);

			mouse(drawer, MouseEvent.MOUSE_PRESSED, new Point(draw.x + draw.width - 20, draw.y + 20));
			assertFalse(f.planogram.selMgr.isSelected(lemon));
		});
	}
}
