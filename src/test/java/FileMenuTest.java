/*
 * Exercises the File menu through the fixture. Close must empty the MDI panel, drop the document
 * and leave only Open enabled among the items checked. Loading a file that is not a planogram must
 * open no windows. Print Setup must keep margins on OK, restore them on Cancel, and store and show
 * again the header fields chosen in its configuration dialog.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FileMenuTest
{
	PlanogramFixture f;

	@AfterEach
	void close() throws Exception
	{
		f.close();
	}

	@Test
	void closeClearsDocumentWindowsAndMenus() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_3);
		f.command("File|Close");
		assertEquals(0, f.windows().size());
		assertNull(f.planogram.pogDoc);
		assertFalse(f.planogram.getMenuItemState("View|Table Viewer"));
		assertFalse(f.planogram.getMenuItemState("Options|Settings"));
		assertFalse(f.planogram.getMenuItemState("Layout|LAYOUT 1"));
		assertTrue(f.planogram.getMenuItemState("File|Open Planogram"));
	}

	@Test
	void fileThatIsNotAPlanogramLeavesTheWindowEmpty() throws Exception
	{
		f = new PlanogramFixture();
		// The build file stands in as a file that is not a planogram, so the load must leave
		// pogDoc null.
		PlanogramFixture.onEdt(() -> f.planogram.LoadPOG("pom.xml"));
		assertNull(f.planogram.pogDoc);
		assertEquals(0, f.windows().size());
	}

	static void press(PrintSetup p, Object source)
	{
		p.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, ""));
	}

	@Test
	void printSetupOkKeepsMarginsAndCancelRestoresThem() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_3);
		f.command("File|Print Setup");
		PrintSetup p = f.planogram.pogPrintSetup;
		assertTrue(p.isVisible());
		assertSame(p, f.planogram.pMDI.getComponent(f.planogram.TOPMOST_WINDOW));
		PlanogramFixture.onEdt(() -> {
			p.txMLeft.ebText.setText("1.0");
			p.txMTop.actionPerformed(new ActionEvent(p.txMTop.btnUp, 0, ""));
			press(p, p.btnOK);
		});
		assertEquals(1.0, p.mpLeft);
		assertEquals(0.55, p.mpTop);
		assertFalse(p.isVisible());

		f.command("File|Print Setup");
		PlanogramFixture.onEdt(() -> {
			p.txMBot.actionPerformed(new ActionEvent(p.txMBot.btnDn, 0, ""));
			p.txMLeft.ebText.setText("2.0");
			// After Cancel, the left margin and its text field must be back at the 1.0 kept by the
			// earlier OK, not the 2.0 typed since.
			press(p, p.btnCancel);
		});
		assertEquals(0.5, p.mpBot);
		assertEquals(1.0, p.mpLeft);
		assertEquals("1.0", p.txMLeft.ebText.getText());
	}

	@Test
	void headerConfigurationStoresChosenFieldsAndShowsThemAgain() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_3);
		f.command("File|Print Setup");
		PrintSetup p = f.planogram.pogPrintSetup;
		PlanogramFixture.onEdt(() -> {
			press(p, p.btnConfigHdr);
			ConfigApplet c = f.window(ConfigApplet.class);
			assertEquals(Arrays.asList("Store", "Release Date"), c.getRightListItems());
			c.lstRight_.select(1);
			c.doRemove();
			c.doOKAction();
		});
		// Removing the second of the two right-hand items leaves one field, so the stored header
		// set holds a single id.
		assertEquals(Arrays.asList(21), p.cfgsetHeader);
		assertNull(f.window(ConfigApplet.class));

		// Reopening the dialog must show the stored set again and leave it unchanged.
		PlanogramFixture.onEdt(() -> press(p, p.btnConfigHdr));
		assertEquals(Arrays.asList("Store"), f.window(ConfigApplet.class).getRightListItems());
		assertEquals(Arrays.asList(21), p.cfgsetHeader);
	}
}
