/*
 * Checks that each View menu command opens a window of the expected class and title on the
 * planogram's document. It also checks that keys and a mouse drag sent to the 3D view's GL
 * component zoom the view and turn its rotation quaternion.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ViewMenuTest
{
	PlanogramFixture f;

	@AfterEach
	void close() throws Exception
	{
		f.close();
	}

	@Test
	void eachViewOpensAWindowOnTheDocument() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_2);
		String[][] views = { { "Table Viewer", "POGTable" }, { "Product Location Table", "POGTableLocation" },
			{ "Product Master Table", "POGTableMaster" }, { "Details Window", "POGDetails" },
			{ "Planogram Viewer", "POGDrawer" }, { "POGApplet", "POG3D1" } };
		for (String[] view : views)
		{
			f.command("View|" + view[0]);
			POGApplet applet = (POGApplet)f.planogram.getActiveWindow();
			assertEquals(view[1], applet.getClass().getName());
			assertEquals(view[0], applet.getTitle());
			assertSame(f.planogram.pogDoc, applet.getPOGDocument());
		}
		// The count covers the windows of the starting layout as well as the six opened here.
		assertEquals(7, f.windows().size());
	}

	static void key(Component c, char ch)
	{
		// Sends only a key-pressed event carrying the character, so the test passes only if the
		// view acts on the character of a press.
		c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
	}

	@Test
	void threeDViewKeysAndDragTurnTheTrackball() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_4);
		POG3D1 view = f.window(POG3D1.class);
		Component glc = view.glc;
		PlanogramFixture.onEdt(() -> {
			// scale is static, so '+' and '-' must cancel out (times 1.5, then back), or the
			// change would carry into later tests.
			float scale = POG3D1.scale;
			key(glc, '+');
			assertEquals(scale * 1.5f, POG3D1.scale, 1e-4);
			key(glc, '-');
			assertEquals(scale, POG3D1.scale, 1e-4);
			key(glc, 't');
			float[] top = view.curquat;
			// 't' must leave a unit quaternion whose w part is below 0.99, that is, a real turn;
			// 'f' then resets it to the identity.
			assertEquals(1, Math.sqrt(top[0] * top[0] + top[1] * top[1] + top[2] * top[2] + top[3] * top[3]), 1e-4);
			assertTrue(top[3] < 0.99f, "top view turns the model");
			key(glc, 'f');
			assertArrayEquals(new float[] { 0, 0, 0, 1 }, view.curquat);
			glc.dispatchEvent(new MouseEvent(glc, MouseEvent.MOUSE_PRESSED, 0, 0, 100, 100, 1, false));
			glc.dispatchEvent(new MouseEvent(glc, MouseEvent.MOUSE_DRAGGED, 0, 0, 160, 100, 0, false));
			// A 60-pixel drag to the right must give the quaternion a y part above 0.05.
			assertTrue(Math.abs(view.curquat[1]) > 0.05f, "a sideways drag turns about the vertical axis");
		});
	}
}
