/*
 * Prints a grid as the planogram details table with GridPrinter, handing each page's header and
 * footer, with its page number, to the PrintSetup given to the constructor.
 */
import CoffeeTable.Grid.GridPanelInterface;
import CoffeeTable.Grid.GridPrinter;

import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Rectangle;

public class TablePrinter extends GridPrinter
{

	PrintSetup		pSetup;

	public TablePrinter(PrintJob job, GridPanelInterface grid, PrintSetup psetup ) 
	{
		super( job, "POG Details Table", grid );
		pSetup = psetup;
	}

	public void printHeader( Graphics pg, int page, Rectangle hRect ) 
	{
		pSetup.printHeader( pg, "Planogram Details Table", page );
	}

	public void printFooter( Graphics pg, int page, Rectangle fRect ) 
	{
		pSetup.printFooter( pg , page );
	}
	
}
