/*
 * Prints views of the sample planogram into ImagePrintJob pages and checks where ink and text
 * land. The title must fall in the header rectangle, and the page number and print date in the
 * footer. Drawing ink must stay inside the drawing rectangle. Margins and field lists set through
 * Print Setup must move these rectangles and fill the header and footer.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PrintTest
{
	PlanogramFixture f;

	@AfterEach
	void close() throws Exception
	{
		f.close();
	}

	ImagePrintJob print(MDIApplet view) throws Exception
	{
		ImagePrintJob job = new ImagePrintJob();
		PlanogramFixture.onEdt(() -> {
			// as Planogram.doPrint does with the job the print dialog gives
			f.planogram.pogPrintSetup.setPageDims(job.getPageDimension(), job.getPageResolution());
			view.printMDIApplet(job, f.planogram.pogPrintSetup);
		});
		// Each view here must fit on one page, so the lookups below always read page 0.
		assertEquals(1, job.pages.size());
		return job;
	}

	/** Pixels of the page inside the rectangle that are not white. */
	static int ink(BufferedImage page, Rectangle r)
	{
		int n = 0;
		// Bounds are clipped to the page, so a rectangle reaching past an edge counts only pixels
		// on it. Masking to the low 24 bits drops alpha before comparing with white.
		for (int x = Math.max(0, r.x); x < Math.min(page.getWidth(), r.x + r.width); x++)
			for (int y = Math.max(0, r.y); y < Math.min(page.getHeight(), r.y + r.height); y++)
				if ((page.getRGB(x, y) & 0xffffff) != 0xffffff)
					n++;
		return n;
	}

	/** The page's content zone between header and footer, less the drawing rectangle. */
	static int inkAroundDrawing(BufferedImage page, PrintSetup setup)
	{
		Rectangle header = setup.getHeaderRect(), footer = setup.getFooterRect(), draw = setup.getDrawingRect();
		// The band spans the full page width from the header's bottom edge to the footer's top
		// edge. Taking away the drawing rectangle's ink leaves only ink drawn elsewhere in the
		// band, which callers expect to be zero.
		Rectangle zone = new Rectangle(0, header.y + header.height, page.getWidth(), footer.y - header.y - header.height);
		return ink(page, zone) - ink(page, draw);
	}

	void assertTitleAndFooter(ImagePrintJob job, String title)
	{
		PrintSetup setup = f.planogram.pogPrintSetup;
		assertTrue(setup.getHeaderRect().contains(job.text(0, title)));
		assertTrue(setup.getFooterRect().contains(job.text(0, "Page 1")));
		assertTrue(setup.getFooterRect().contains(job.text(0, "Printed on")));
	}

	@Test
	void eachViewPrintsInsideTheDrawingRectangle() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_4);
		PrintSetup setup = f.planogram.pogPrintSetup;
		// A product is selected first so the details printout has a cell to show.
		PlanogramFixture.onEdt(() -> f.planogram.selMgr.addCell(f.planogram.pogDoc.getPlane(2, 10).getCellAt(0)));

		ImagePrintJob job = print(f.window(POGDrawer.class));
		assertTitleAndFooter(job, "Planogram 2D Layout");
		assertTrue(ink(job.pages.get(0), setup.getDrawingRect()) > 20000);
		assertEquals(0, inkAroundDrawing(job.pages.get(0), setup));

		job = print(f.window(POGDetails.class));
		assertTitleAndFooter(job, "Planogram Cell Details");
		assertTrue(ink(job.pages.get(0), setup.getDrawingRect()) > 1000);
		assertEquals(0, inkAroundDrawing(job.pages.get(0), setup));

		job = print(f.window(POG3D1.class));
		assertTitleAndFooter(job, "Planogram Details");
		// The 3D view is checked by where its text lands, not by ink.
		assertTrue(setup.getDrawingRect().contains(job.text(0, "This is the default Printout of POGApplet")));
	}

	@Test
	void marginsAndChosenFieldsMoveAndFillHeaderAndFooter() throws Exception
	{
		f = new PlanogramFixture(Planogram.LAYOUT_2);
		PrintSetup setup = f.planogram.pogPrintSetup;
		f.command("File|Print Setup");
		PlanogramFixture.onEdt(() -> {
			// a margin dragged in the preview is kept by OK
			MdiWindowTest.mouse(setup.sMTop, MouseEvent.MOUSE_PRESSED, 10, 0);
			MdiWindowTest.mouse(setup.sMTop, MouseEvent.MOUSE_DRAGGED, 10, 12);
			MdiWindowTest.mouse(setup.sMTop, MouseEvent.MOUSE_RELEASED, 10, 12);
			double dragged = setup.mpTop;
			assertTrue(dragged > 0.6);
			setup.actionPerformed(new ActionEvent(setup.btnOK, 0, ""));
			assertEquals(dragged, setup.mpTop);

			setup.txMTop.ebText.setText("0.5");
			setup.txMLeft.ebText.setText("1.5");
			setup.txHdr.ebText.setText("2.0");
			setup.txMBot.ebText.setText("1.0");
			setup.actionPerformed(new ActionEvent(setup.btnOK, 0, ""));
			// The header and footer field lists are set after OK, from field ids given as text;
			// their labels are checked on the page below.
			setup.cfgsetHeader = new ConfigSet(f.planogram.pogDoc);
			setup.cfgsetHeader.SetFields("21");
			setup.cfgsetFooter = new ConfigSet(f.planogram.pogDoc);
			setup.cfgsetFooter.SetFields("23");
		});
		ImagePrintJob job = print(f.window(POGDrawer.class));
		// At 72 dots per inch, the 1.5 left margin puts the title at x 1.5 * 72 = 108.
		assertEquals(108, job.text(0, "Planogram 2D Layout").x);
		assertEquals(new Rectangle(144, 216, 396, 396), setup.getDrawingRect());
		assertTitleAndFooter(job, "Planogram 2D Layout");
		assertTrue(setup.getHeaderRect().contains(job.text(0, "Store: Store 0042 Main Street")));
		assertTrue(setup.getFooterRect().contains(job.text(0, "Release Date: 2026-12-01")));
		assertEquals(0, inkAroundDrawing(job.pages.get(0), setup));
	}
}
