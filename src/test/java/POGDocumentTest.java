/*
 * Loads the sample planogram and checks its location tree: the root's level and width, plane and
 * cell counts, values a product takes from its master cell, and field names from the map file. It
 * also checks absolute positions, reached both by walking child planes and through FindCell.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class POGDocumentTest
{
	static final String SAMPLE = "src/main/docbase/sample.xml";

	@Test
	void sampleOpensAsTreeWithValuesFromMasterCells()
	{
		POGDocument doc = POGDocument.createPOGDocument(SAMPLE);
		POGLocCell root = doc.getLocRoot();
		assertEquals(1, root.getLevel());
		assertEquals(48f, root.getWidth());

		CPlane shelves = doc.getChildPlane(root, 9);
		assertEquals(4, shelves.getCellCount());
		CPlane products = doc.getPlane(POGDocument.ET_LOCATION, 10);
		assertEquals(7, products.getCellCount());

		// the cola on the bottom shelf takes its name, size and colour from master cell 101
		POGLocCell cola = (POGLocCell)doc.getCell(10, 2, 1);
		assertEquals("Cola 12oz", cola.GetStringValue(POGCell.xNAME));
		assertEquals(2.5f, cola.getWidth());
		assertEquals(new java.awt.Color(200, 20, 30), cola.GetColorValue(POGCell.xCOLOR));
		assertEquals("UPC", doc.mapfile.GetFieldName(1040));
		assertEquals(6, doc.getPlane(POGDocument.ET_MASTER, 10).getCellCount());
	}

	@Test
	void childPlaneGivesAbsoluteOrigins()
	{
		POGDocument doc = POGDocument.createPOGDocument(SAMPLE);
		POGLocCell fixture = (POGLocCell)doc.getChildPlane(doc.getLocRoot()).getCellAt(0);
		POGLocCell shelf = (POGLocCell)doc.getChildPlane(fixture).getCellAt(1);
		POGLocCell flakes = (POGLocCell)doc.getChildPlane(shelf).getCellAt(0);
		// These y values are absolute positions, read after walking from the root through fixture
		// and shelf to the product.
		assertEquals(22f, shelf.getY());
		assertEquals(24f, flakes.getY());
		// A point inside the product, searched from the root in plane 10, must resolve to that
		// same cell.
		assertSame(flakes, doc.FindCell(doc.getLocRoot(), 1f, 25f, 0f, 10));
	}
}
