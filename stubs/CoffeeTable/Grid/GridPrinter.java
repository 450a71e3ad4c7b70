/*
 * Stand-in for the CoffeeTable grid control: prints a grid through a java.awt.PrintJob. Each page
 * gets printHeader, the column headers and as many rows as fit inside the printable area, and
 * printFooter; columns of width 0 are left out, and with autoResizeColumns the rest are stretched
 * or shrunk to the area's width.
 */
package CoffeeTable.Grid;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class GridPrinter extends GridPrinterBase
{
    protected final PrintJob job;
    protected final String title;
    protected final GridPanelInterface grid;

    public GridPrinter(PrintJob job, String title, GridPanelInterface grid)
    {
        this.job = job;
        this.title = title;
        this.grid = grid;
    }

    public void printHeader(Graphics pg, int page, Rectangle hRect)
    {
        pg.drawString(title, hRect.x, hRect.y + hRect.height - 2);
    }

    public void printFooter(Graphics pg, int page, Rectangle fRect)
    {
        pg.drawString("Page " + page, fRect.x, fRect.y + fRect.height - 2);
    }

    public void print()
    {
        Dimension size = job.getPageDimension();
        Rectangle area = printableArea != null ? printableArea : new Rectangle(size);
        FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics().getFontMetrics(grid.getFont());
        int line = fm.getHeight(), header = pageHeaderHeight * line, footer = pageFooterHeight * line;
        int rowWidth = printRowHeaders ? fm.stringWidth("0000") : 0, total = 0;
        for (int c = 1; c <= grid.getNumCols(); c++)
            total += grid.getColWidth(c);
        double scale = autoResizeColumns && total > 0 ? (area.width - rowWidth) / (double)total : 1;
        Rectangle body = new Rectangle(area.x, area.y + header, area.width, area.height - header - footer);
        int perPage = Math.max(1, (body.height - (printColHeaders ? line + 4 : 0)) / line);
        for (int page = firstPage; page <= lastPage && (page == 1 || (page - 1) * perPage < grid.getNumRows()); page++) {
            Graphics pg = job.getGraphics();
            printHeader(pg, page, new Rectangle(area.x, area.y, area.width, header));
            pg.setFont(grid.getFont());
            pg.clipRect(body.x, body.y, body.width, body.height);
            int y = body.y;
            if (printColHeaders) {
                printLine(pg, body.x, y += line, scale, rowWidth, "", 0);
                pg.drawLine(body.x, y + 2, body.x + body.width, y + 2);
                y += 4;
            }
            for (int row = (page - 1) * perPage + 1; row <= Math.min(page * perPage, grid.getNumRows()); row++)
                printLine(pg, body.x, y += line, scale, rowWidth, Integer.toString(row), row);
            pg.setClip(null);
            printFooter(pg, page, new Rectangle(area.x, area.y + area.height - footer, area.width, footer));
            pg.dispose();
        }
    }

    /** One line of text: the column headers for row 0, else the row's cells, each cut to its column. */
    private void printLine(Graphics pg, int x, int baseline, double scale, int rowWidth, String number, int row)
    {
        if (printRowHeaders)
            pg.drawString(number, x, baseline);
        x += rowWidth;
        for (int c = 1; c <= grid.getNumCols(); c++) {
            int width = (int)(grid.getColWidth(c) * scale);
            if (width <= 0)
                continue;
            Object data = row == 0 ? grid.getColHeaderText(c) : grid.getCellData(c, row);
            Graphics cell = pg.create(x, baseline - pg.getFontMetrics().getHeight(), width - 2, pg.getFontMetrics().getHeight() + 2);
            cell.drawString(data == null ? "" : data.toString(), 0, pg.getFontMetrics().getHeight());
            cell.dispose();
            x += width;
        }
    }
}
