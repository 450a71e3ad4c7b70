/*
 * Dialog that edits page margins, header and footer depths and content margins for printing,
 * through a scaled page preview with draggable separator lines and numeric text boxes, and that
 * also draws the header and footer onto printed pages. init scales the page into the dialog, and
 * setMarginRects followed by setSepBounds turn the inch values into the screen rectangles wRect
 * and dRect and place the labels and separators on them. A drag moves one separator, and the
 * release converts its pixel shift back to inches; button and text box events all reach
 * actionPerformed, where OK stores the values as the restore point and Cancel returns to it.
 * getHeaderRect, getFooterRect and getDrawingRect give the same layout in print-resolution pixels
 * for printHeader and printFooter.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.w3c.dom.Node;

/**
* Print Setup dialog.
* It allows the user to set margins and print header/footer configuration.
*/
public class PrintSetup extends MDIDialog
        implements ActionListener, MouseListener, MouseMotionListener {

    /**
     * Config window most recently opened by one of the configuration buttons; its close event
     * comes back through actionPerformed, which reads the chosen set from it.
     */
    ConfigApplet cfgApplet;
    /**
     * Field sets printed under the header title and in the footer; each stays null until its
     * configuration button is first pressed, and printHeader and printFooter skip the field lines
     * while it is null.
     */
    ConfigSet cfgsetHeader = null;
    ConfigSet cfgsetFooter = null;
    /**
     * Records which button opened cfgApplet, so the set returned on close replaces the header set
     * when true and the footer set otherwise.
     */
    boolean isConfigHeader = true;

    /**
     * The mp values inset the page, dHdr and dFtr are the header and footer depths inside that
     * area, and the md values further inset the content between header and footer.
     */
    double mpTop = .5;  // margins are initialized in Inches.
    double mpBot = .5;
    double mpLeft = .5;
    double mpRight = .5;
    double dHdr = 1.5;
    double dFtr = 1.0;
    double mdTop = .5;
    double mdBot = .5;
    double mdLeft = .5;
    double mdRight = .5;

    // Holding Variables to store when user cancels or new print setup.
    double _mpTop = mpTop;
    double _mpBot = mpBot;
    double _mpLeft = mpLeft;
    double _mpRight = mpRight;
    double _dHdr = dHdr;
    double _dFtr = dFtr;
    double _mdTop = mdTop;
    double _mdBot = mdBot;
    double _mdLeft = mdLeft;
    double _mdRight = mdRight;
    /////////////////////////////

    double pageWidth = 8.5;
    double pageHeight = 11;
    /**
     * Pixels per inch of print output; the three get...Rect methods multiply inches by it, so the
     * defaults of 8.5 by 11 at 72 give a 612 by 792 page.
     */
    int printResolution = 72; //dpi

    /**
     * Screen pixels per inch of the preview, set by init; every conversion between preview pixels
     * and inches uses it, so init must run before setMarginRects or any drag.
     */
    double scale;

    /**
     * Gaps in screen pixels between the dialog's draw area and the preview page; init recomputes
     * PGhMargin to centre the page when height decides the scale.
     */
    int PGtopMargin = 10;
    int PGbotMargin = 45;
    int PGhMargin = 140;

    /**
     * Preview page in dialog pixels; wRect and dRect are rebuilt from it by setMarginRects, or
     * shifted directly by mouseReleased.
     */
    Rectangle pageRect = new Rectangle();
    Rectangle wRect = new Rectangle(); //page, content working area, adjusted for margin.
    Rectangle dRect = new Rectangle(); //content drawing area, adjusted for content margins

    Font titleFont = new Font("Arial", Font.BOLD, 14);
    Font headerFont = new Font("Arial", Font.BOLD, 12);
    Font footerFont = new Font("Arial", Font.BOLD | Font.ITALIC, 11);
    /**
     * Used by printFooter for the printed date.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat ("MM/dd/yyyy");

    /**
     * Ten lines, one per margin edge, which setSepBounds makes 2 pixels thick; those constructed
     * with true are the left and right edges, which setSepBounds makes vertical.
     */
    Seperator sMTop = new Seperator(false);
    Seperator sMBot = new Seperator(false);
    Seperator sMLeft = new Seperator(true);
    Seperator sMRight = new Seperator(true);
    Seperator sHdr = new Seperator(false);
    Seperator sFtr = new Seperator(false);
    Seperator sDTop = new Seperator(false);
    Seperator sDBot = new Seperator(false);
    Seperator sDLeft = new Seperator(true);
    Seperator sDRight = new Seperator(true);
    Button btnOK = new Button("OK");
    Button btnCancel = new Button("Cancel");
    Button btnConfigHdr = new Button("Header Configuration...");
    Button btnConfigFtr = new Button("Footer Configuration...");
    Label bgPage = new Label();
    Label bgHeader = new Label("Header");
    Label bgFooter = new Label("Footer");
    Label bgContent = new Label("Content");

    /**
     * Numeric entry boxes holding the same ten values in inches; OK reads all of them back.
     */
    NTextbox txMTop = new NTextbox("Top Margin");
    NTextbox txMBot = new NTextbox("Bottom Margin");
    NTextbox txMLeft = new NTextbox("Left Margin");
    NTextbox txMRight = new NTextbox("Right Margin");
    NTextbox txHdr = new NTextbox("Header Depth");
    NTextbox txFtr = new NTextbox("Footer Depth");
    NTextbox txDTop = new NTextbox("Content Top Margin");
    NTextbox txDBot = new NTextbox("Content Bottom Margin");
    NTextbox txDLeft = new NTextbox("Content Left Margin");
    NTextbox txDRight = new NTextbox("Content Right Margin");

    int activeSEP = 0; //indicates which Seperator handle is currently active.
    /**
     * Separator location at mouse press; mouseReleased subtracts it from the final location to get
     * the drag distance in pixels.
     */
    int startX;
    int startY;
    boolean isDragging=false;

    /**
     * Loaded by init and drawn at the header's top-left corner by printHeader.
     */
    Image PrintHeaderImage;

    /**
     * Each constant names one edge in two paths: as activeSEP for the dragged separator, and as
     * the ID passed to a text box's addActionListener, which comes back as the event ID.
     */
    static final int S_TOP = 1;
    static final int S_BOT = 2;
    static final int S_LEFT = 3;
    static final int S_RIGHT = 4;
    static final int S_HDR = 5;
    static final int S_FTR = 6;
    static final int S_DTOP = 7;
    static final int S_DBOT = 8;
    static final int S_DLEFT = 9;
    static final int S_DRIGHT = 10;

  //=======================================================
  public Rectangle getFooterRect() {
    // Footer band in print pixels, directly above the bottom margin; with the defaults at 72 dpi
    // this is x 36, y (11 - 0.5 - 1.0) * 72 = 684, width 7.5 * 72 = 540, height 72.
    Rectangle tRect = new Rectangle();
    tRect.x = (int)(mpLeft*printResolution);
    tRect.y = (int)((pageHeight - mpBot - dFtr)*printResolution);
    tRect.width = (int)((pageWidth - mpLeft - mpRight)*printResolution);
    tRect.height = (int)(dFtr*printResolution);
    return tRect;
  }

  //=======================================================
  void setSepBounds() {
     // Places labels and separators from wRect, dRect, dHdr and dFtr, so callers must update those
     // first, through setMarginRects or the shifts in mouseReleased.
     bgPage.setBounds(pageRect);
     // The header band covers the top dHdr inches of wRect, and the footer band ends one pixel
     // above wRect's bottom edge.
     bgHeader.setBounds(wRect.x, wRect.y, wRect.width, (int)(scale*dHdr));
     bgFooter.setBounds(wRect.x, (int)(wRect.y + wRect.height - 1 - scale*dFtr), wRect.width, (int)(scale*dFtr));
     bgContent.setBounds(dRect);

     sMTop.setBounds(wRect.x, wRect.y, wRect.width, 2);
       // Bottom and right lines start one pixel inside the edge, so their 2-pixel width straddles
       // the last row or column.
       sMBot.setBounds(wRect.x, wRect.y + wRect.height - 1, wRect.width, 2);
       sMLeft.setBounds(wRect.x, wRect.y, 2, wRect.height);
       sMRight.setBounds(wRect.x + wRect.width - 1, wRect.y, 2, wRect.height);
       // Header and footer lines sit at the inner edges of their bands; with scale 40 and dHdr 1.5
       // the header line is 60 pixels below wRect's top.
       sHdr.setBounds(wRect.x, (int)(wRect.y + scale*dHdr), wRect.width, 2);
       sFtr.setBounds(wRect.x, (int)(wRect.y + wRect.height - 1 - scale*dFtr), wRect.width, 2);
       sDTop.setBounds(dRect.x, dRect.y, dRect.width, 2);
       sDBot.setBounds(dRect.x, dRect.y + dRect.height - 1, dRect.width, 2);
       sDLeft.setBounds(dRect.x, dRect.y, 2, dRect.height);
       sDRight.setBounds(dRect.x + dRect.width - 1, dRect.y, 2, dRect.height);

  }

  //=======================================================
  public void mouseClicked(MouseEvent e) {
  }


  public void mousePressed(MouseEvent e) {
    // The constructor adds this listener to the ten separators alone, so the component is one of
    // them; its location at press is the drag origin.
    Component tCom = e.getComponent();
    startX = tCom.getLocation().x;
    startY = tCom.getLocation().y;
    if (tCom==sMTop) activeSEP=S_TOP;
    else if (tCom==sMBot) activeSEP=S_BOT;
    else if (tCom==sMLeft) activeSEP=S_LEFT;
    else if (tCom==sMRight) activeSEP=S_RIGHT;
    else if (tCom==sHdr) activeSEP=S_HDR;
    else if (tCom==sFtr) activeSEP=S_FTR;
    else if (tCom==sDTop) activeSEP=S_DTOP;
    else if (tCom==sDBot) activeSEP=S_DBOT;
    else if (tCom==sDLeft) activeSEP=S_DLEFT;
    else if (tCom==sDRight) activeSEP=S_DRIGHT;

    isDragging = true;
  }


  public void mouseDragged(MouseEvent e) {
    int tX,tY;
    // e.getX and e.getY are relative to the separator, so adding them to its location moves the
    // line by the pointer's offset; only the coordinate across the line changes.
    switch (activeSEP) {
      case S_TOP:
        tX = sMTop.getLocation().x;
        tY = sMTop.getLocation().y;
        tY += e.getY();
        // A move is dropped, not clamped, when it would go above the page or leave less room below
        // than the scaled bottom margin, header, footer and both content margins need.
        if (tY < pageRect.y || tY > pageRect.y + pageRect.height-(int)(scale*(mpBot+dHdr+dFtr+mdTop+mdBot))) return;
        sMTop.setLocation(tX,tY);
        break;
      case S_BOT:
        tX = sMBot.getLocation().x;
        tY = sMBot.getLocation().y;
        tY += e.getY();
        // Mirrors the top case: the bottom line stays on the page and far enough below the page
        // top to keep the other vertical amounts.
        if (tY > pageRect.y + pageRect.height - 1 || tY < pageRect.y + (int)(scale*(mpTop+dHdr+dFtr+mdTop+mdBot))) return;
        sMBot.setLocation(tX,tY);
        break;
      case S_LEFT:
        tX = sMLeft.getLocation().x;
        tY = sMLeft.getLocation().y;
        tX += e.getX();
        // Left and right lines keep room for the opposite page margin plus both content margins.
        if (tX < pageRect.x || tX > pageRect.x + pageRect.width-(int)(scale*(mpRight+mdLeft+mdRight))) return;
        sMLeft.setLocation(tX,tY);
        break;
      case S_RIGHT:
        tX = sMRight.getLocation().x;
        tY = sMRight.getLocation().y;
        tX += e.getX();
        if (tX > pageRect.x + pageRect.width-1 || tX < pageRect.x + (int)(scale*(mpLeft+mdLeft+mdRight))) return;
        sMRight.setLocation(tX,tY);
        break;
      case S_HDR:
        tX = sHdr.getLocation().x;
        tY = sHdr.getLocation().y;
        tY += e.getY();
        // Header and footer lines stay inside wRect and leave room for the other band and the
        // vertical content margins.
        if (tY < wRect.y + 1  || tY > wRect.y + wRect.height - (int)(scale*(dFtr+mdTop+mdBot))) return;
        sHdr.setLocation(tX,tY);
        break;
      case S_FTR:
        tX = sFtr.getLocation().x;
        tY = sFtr.getLocation().y;
        tY += e.getY();
        if (tY > wRect.y + wRect.height - 2  || tY < wRect.y + (int)(scale*(dHdr+mdTop+mdBot))) return;
        sFtr.setLocation(tX,tY);
        break;
      case S_DTOP:
        tX = sDTop.getLocation().x;
        tY = sDTop.getLocation().y;
        tY += e.getY();
        // Content lines are held between the header and footer lines, with 2 or 3 pixel gaps so
        // they do not land on the header, footer or wRect lines.
        if (tY < wRect.y + (int)(scale*dHdr)+2  || tY > wRect.y + wRect.height - (int)(scale*(dFtr+mdBot))-2) return;
        sDTop.setLocation(tX,tY);
        break;
      case S_DBOT:
        tX = sDBot.getLocation().x;
        tY = sDBot.getLocation().y;
        tY += e.getY();
        if (tY > wRect.y + wRect.height - (int)(scale*dFtr)-3  || tY < wRect.y + (int)(scale*(dHdr+mdTop))+2) return;
        sDBot.setLocation(tX,tY);
        break;
      case S_DLEFT:
        tX = sDLeft.getLocation().x;
        tY = sDLeft.getLocation().y;
        tX += e.getX();
        if (tX < wRect.x + 2 || tX > wRect.x + wRect.width - (int)(scale*mdRight)- 2) return;
        sDLeft.setLocation(tX,tY);
        break;
      case S_DRIGHT:
        tX = sDRight.getLocation().x;
        tY = sDRight.getLocation().y;
        tX += e.getX();
        if (tX > wRect.x + wRect.width-2 || tX < wRect.x + (int)(scale*mdLeft)+2) return;
        sDRight.setLocation(tX,tY);
        break;
    }
  }

  //=======================================================
  public PrintSetup(){
  // Init
    setLayout(null);
    // Absolute positioning is used, so every component keeps zero size until init and setSepBounds
    // give it bounds.
    setBackground(Color.lightGray);
    setHighlighted(true);
    setUnbevelled();
    setTitle("Print Setup");
  // Stack Components
    this.add(txMTop);
    this.add(txMBot);
    this.add(txMLeft);
    this.add(txMRight);
    this.add(txHdr);
    this.add(txFtr);
    this.add(txDTop);
    this.add(txDBot);
    this.add(txDLeft);
    this.add(txDRight);
    this.add(sMTop);
    this.add(sMBot);
    this.add(sMLeft);
    this.add(sMRight);
    this.add(sHdr);
    this.add(sFtr);
    this.add(sDTop);
    this.add(sDBot);
    this.add(sDLeft);
    this.add(sDRight);
    this.add(btnOK);
    this.add(btnCancel);
    this.add(btnConfigHdr);
    this.add(btnConfigFtr);
    btnOK.addActionListener(this);
    btnCancel.addActionListener(this);
    btnConfigHdr.addActionListener(this);
    btnConfigFtr.addActionListener(this);
  // Print Preview Background
    bgPage.setBackground(Color.white);
    Color tColor=new Color(224,224,224);
    bgHeader.setForeground(Color.blue);
    bgHeader.setBackground(tColor);
    bgFooter.setForeground(Color.blue);
    bgFooter.setBackground(tColor);
    bgContent.setForeground(Color.blue);
    bgContent.setBackground(tColor);
    // The background labels are added after the text boxes, separators and buttons, and the page
    // label last, and in AWT earlier components lie on top, so separators sit over the bands and
    // the bands over the white page.
    this.add(bgHeader);
    this.add(bgFooter);
    this.add(bgContent);
    this.add(bgPage);

  // Mark each text field with an ID so that multiplexed listner can identify the source.
    txMTop.addActionListener(this, S_TOP);
    txMBot.addActionListener(this, S_BOT);
    txMLeft.addActionListener(this, S_LEFT);
    txMRight.addActionListener(this, S_RIGHT);
    txHdr.addActionListener(this, S_HDR);
    txFtr.addActionListener(this, S_FTR);
    txDTop.addActionListener(this, S_DTOP);
    txDBot.addActionListener(this, S_DBOT);
    txDLeft.addActionListener(this, S_DLEFT);
    txDRight.addActionListener(this, S_DRIGHT);
    // Each separator reports both presses and drags to this dialog.
    sMTop.addMouseListener(this);
    sMTop.addMouseMotionListener(this);
    sMBot.addMouseListener(this);
    sMBot.addMouseMotionListener(this);
    sMLeft.addMouseListener(this);
    sMLeft.addMouseMotionListener(this);
    sMRight.addMouseListener(this);
    sMRight.addMouseMotionListener(this);
    sHdr.addMouseListener(this);
    sHdr.addMouseMotionListener(this);
    sFtr.addMouseListener(this);
    sFtr.addMouseMotionListener(this);
    sDTop.addMouseListener(this);
    sDTop.addMouseMotionListener(this);
    sDBot.addMouseListener(this);
    sDBot.addMouseMotionListener(this);
    sDLeft.addMouseListener(this);
    sDLeft.addMouseMotionListener(this);
    sDRight.addMouseListener(this);
    sDRight.addMouseMotionListener(this);
  }

  //=======================================================
  public void mouseReleased(MouseEvent e) {
    isDragging=false;
    int tY,tX;
    switch (activeSEP) {
      // The shift is converted to inches and truncated toward zero to hundredths: with scale 40, a
      // 7 pixel drag gives 7 / 40 = 0.175, 100 times that cast to int is 17, so 0.17 inch is
      // added. The rectangles take the exact pixel shift, so they may differ from the stored
      // inches until setMarginRects runs again.
      case S_TOP:  tY= sMTop.getLocation().y - startY;
                   // Moving the top edge shifts and shrinks both wRect and dRect, since the
                   // content area sits inside the working area.
                   wRect.y += tY;
                   wRect.height -= tY;
                   dRect.y += tY;
                   dRect.height -= tY;
                   mpTop += .01*(int)(100.*((double)tY/scale));
                   // The text box shows the dragged margin, which OK then keeps.
                   txMTop.setValue(mpTop);
                   setSepBounds();
                   break;
        // For bottom and right edges a positive shift moves outward, so the margin is reduced by
        // the converted amount.
        case S_BOT:  tY= sMBot.getLocation().y - startY;
                     wRect.height += tY;
                     dRect.height += tY;
                     mpBot -= .01*(int)(100.*((double)tY/scale));
                     txMBot.setValue(mpBot);
                     setSepBounds();
                     break;
        case S_LEFT:   tX = sMLeft.getLocation().x - startX;
                       wRect.x += tX;
                       wRect.width -= tX;
                       dRect.x += tX;
                       dRect.width -= tX;
                       mpLeft += .01*(int)(100.*((double)tX/scale));
                       txMLeft.setValue(mpLeft);
                       setSepBounds();
                       break;
        case S_RIGHT:  tX = sMRight.getLocation().x - startX;
                       wRect.width += tX;
                       dRect.width += tX;
                       mpRight -= .01*(int)(100.*((double)tX/scale));
                       txMRight.setValue(mpRight);
                       setSepBounds();
                       break;
        // The header line moves only the content area's top; wRect and the page margins are
        // unchanged.
        case S_HDR:  tY= sHdr.getLocation().y - startY;
                     dRect.y += tY;
                     dRect.height -= tY;
                     dHdr += .01*(int)(100.*((double)tY/scale));
                     txHdr.setValue(dHdr);
                     setSepBounds();
                     break;
        case S_FTR:  tY= sFtr.getLocation().y - startY;
                     dRect.height += tY;
                     dFtr -= .01*(int)(100.*((double)tY/scale));
                     txFtr.setValue(dFtr);
                     setSepBounds();
                     break;
        case S_DTOP:  tY= sDTop.getLocation().y - startY;
                      dRect.y += tY;
                      dRect.height -= tY;
                      mdTop += .01*(int)(100.*((double)tY/scale));
                      txDTop.setValue(mdTop);
                      setSepBounds();
                      break;
        case S_DBOT:  tY= sDBot.getLocation().y - startY;
                      dRect.height += tY;
                      mdBot -= .01*(int)(100.*((double)tY/scale));
                      txDBot.setValue(mdBot);
                      setSepBounds();
                      break;
        case S_DLEFT:  tX= sDLeft.getLocation().x - startX;
                       dRect.x += tX;
                       dRect.width -= tX;
                       mdLeft += .01*(int)(100.*((double)tX/scale));
                       txDLeft.setValue(mdLeft);
                       setSepBounds();
                       break;
        case S_DRIGHT:  tX= sDRight.getLocation().x - startX;
                        dRect.width += tX;
                        mdRight -= .01*(int)(100.*((double)tX/scale));
                        txDRight.setValue(mdRight);
                        setSepBounds();
                        break;

    }
    // Cleared so no edge is active between drags.
    activeSEP = 0;
  }

  //=======================================================
  public void mouseMoved(MouseEvent e) {
  }



  //=======================================================
  public void paint(Graphics g) {
    //Draw Window Border
    g.setColor(new Color(224,224,224));
    // Light top and left lines and gray bottom and right lines frame the preview page one pixel
    // outside pageRect.
    g.drawLine(pageRect.x-1,pageRect.y-1,pageRect.x+pageRect.width,pageRect.y-1);
    g.drawLine(pageRect.x-1,pageRect.y-1,pageRect.x-1,pageRect.y+pageRect.height);
    g.setColor(Color.gray);
    g.drawLine(pageRect.x-1,pageRect.y+pageRect.height+1,pageRect.x+pageRect.width+1,pageRect.y+pageRect.height+1);
    g.drawLine(pageRect.x+pageRect.width+1,pageRect.y-1,pageRect.x+pageRect.width+1,pageRect.y+pageRect.height+1);
    // A gray line with a white line under it, 38 pixels above the dialog bottom, sets off the OK
    // and Cancel row that init places 30 pixels above the bottom.
    int tw = getSize().width;
    int th = getSize().height;
    int tx = 0;
    int ty = th - 38;
    g.drawLine(tx, ty, tw, ty);
    g.setColor(Color.white);
    g.drawLine(tx, ty+1, tw, ty+1);
  }

  //========================================================
  public void setPageDims(Dimension PageD, int Res) {
    // Converts page size in device pixels to inches, e.g. 612 by 792 at 72 gives 8.5 by 11. init
    // reads these values for the preview scale, so a call after init changes the printed geometry
    // but not the preview until init runs again.
    pageWidth = (double)PageD.width/(double)Res;
    pageHeight = (double)PageD.height/(double)Res;
    printResolution = Res;
  }


  //=======================================================
  public Rectangle getDrawingRect() {
    // Content area in print pixels, inset by page and content margins and lying between header and
    // footer; the defaults at 72 dpi give x (0.5 + 0.5) * 72 = 72, y (0.5 + 0.5 + 1.5) * 72 = 180,
    // width 6.5 * 72 = 468, height (11 - 2 - 2.5) * 72 = 468.
    Rectangle tRect = new Rectangle();
    tRect.x = (int)((mpLeft+mdLeft)*printResolution);
    tRect.y = (int)((mpTop + mdTop + dHdr)*printResolution);
    tRect.width=(int)((pageWidth - mpLeft - mpRight - mdLeft - mdRight)*printResolution);
    tRect.height=(int)((pageHeight - mpTop - mpBot - mdTop - mdBot - dHdr - dFtr)*printResolution);
    return tRect;
  }


  //=======================================================
  public void actionPerformed(ActionEvent e) {
    // One handler serves the four buttons, the config window's close event and the text boxes;
    // each source is tested in its own if, not as an else chain.
    if (e.getSource()==btnOK) {
      // OK reads all ten text boxes, so a value typed into a box that raised no event is still
      // applied here.
      mpTop = txMTop.getValue();
      mpBot = txMBot.getValue();
      mpLeft = txMLeft.getValue();
      mpRight = txMRight.getValue();
      dHdr = txHdr.getValue();
      dFtr = txFtr.getValue();
      mdTop = txDTop.getValue();
      mdBot = txDBot.getValue();
      mdLeft = txDLeft.getValue();
      mdRight = txDRight.getValue();
    // Set Holding Variables to current setting.
      _mpTop = mpTop;
      _mpBot = mpBot;
      _mpLeft = mpLeft;
      _mpRight = mpRight;
      _dHdr = dHdr;
      _dFtr = dFtr;
      _mdTop = mdTop;
      _mdBot = mdBot;
      _mdLeft = mdLeft;
      _mdRight = mdRight;
    //////////////////////////////////////////////
      setMarginRects();
      setSepBounds();
      MDImanager.closeWindow(this);
    }
    if (e.getSource()==btnCancel) {
    // Revert margins to holding values.
      mpTop = _mpTop;
      mpBot = _mpBot;
      mpLeft = _mpLeft;
      mpRight = _mpRight;
      dHdr = _dHdr;
      dFtr = _dFtr;
      mdTop = _mdTop;
      mdBot = _mdBot;
      mdLeft = _mdLeft;
      mdRight = _mdRight;
    // Reset Textboxes to hold values.
      txMTop.setValue(mpTop);
      txMBot.setValue(mpBot);
      txMLeft.setValue(mpLeft);
      txMRight.setValue(mpRight);
      txHdr.setValue(dHdr);
      txFtr.setValue(dFtr);
      txDTop.setValue(mdTop);
      txDBot.setValue(mdBot);
      txDLeft.setValue(mdLeft);
      txDRight.setValue(mdRight);
    //////////////////////////////////
      setMarginRects();
      setSepBounds();
      MDImanager.closeWindow(this);
    }
    // The header and footer buttons open the same kind of config window on the planogram document,
    // each with its own set; this dialog is added as its listener so the close event returns here.
    if (e.getSource()==btnConfigHdr) {
      isConfigHeader = true;
      Planogram pg = this.planogram_;
      // The existing set is reused, so earlier choices appear when the dialog reopens; a new one
      // starts with the AppMap fields 21 and 23.
      if (cfgsetHeader == null) {
        cfgsetHeader = new ConfigSet(pg.pogDoc);
        cfgsetHeader.SetFields("21, 23");
      }
      cfgApplet = new ConfigApplet(this, pg, pg.pogDoc, cfgsetHeader);
      cfgApplet.setTitle(cfgApplet.getTitle() + " (Header)");
      cfgApplet.init();
      cfgApplet.addActionListener(this);
      cfgApplet.showApplet();
    }
    if (e.getSource()==btnConfigFtr) {
      isConfigHeader = false;
      Planogram pg = this.planogram_;
      if (cfgsetFooter == null) {
        cfgsetFooter = new ConfigSet(pg.pogDoc);
        cfgsetFooter.SetFields("21, 23");
      }
      cfgApplet = new ConfigApplet(this, pg, pg.pogDoc, cfgsetFooter);
      cfgApplet.setTitle(cfgApplet.getTitle() + " (Footer)");
      cfgApplet.init();
      cfgApplet.addActionListener(this);
      cfgApplet.showApplet();
    }
    // isConfigHeader routes the returned set; a null result leaves the previous set in place.
    if (e.getActionCommand().equals("Config Dialog Close")) {
      ConfigSet cfgSet = cfgApplet.getConfigSet();
      if (cfgSet!=null)
        if (isConfigHeader) cfgsetHeader = cfgSet;
        else cfgsetFooter = cfgSet;
    }

    // Text box events carry as their event ID the constant given to the box in the constructor.
    if (e.getActionCommand().equals("NTextboxEvent")) {
      double maxVal;
      switch (e.getID()) {
        case S_TOP:  //Top Margin
                 // The top margin may not exceed the page height less every other vertical amount;
                 // with the defaults this is 11 - 0.5 - 0.5 - 0.5 - 1.5 - 1.0 = 7.0, so a typed 9
                 // is reset to 7.0 in both the box and mpTop.
                 maxVal = pageHeight - mpBot -  mdBot - mdTop - dHdr - dFtr;
                 mpTop = txMTop.getValue();
                 if (mpTop>maxVal) {
                   txMTop.setValue(maxVal);
                   mpTop = maxVal;
                 }
                 setMarginRects();
                 setSepBounds();
                 break;
      }
    }



  }


  //=======================================================
  public void mouseEntered(MouseEvent e) {
  }

  //=======================================================
  public void mouseExited(MouseEvent e) {
  }


  //=======================================================
  void setMarginRects() {
    // Rebuilds both rectangles from pageRect and the inch values each time, dropping any rounding
    // left by drags; each inch amount is scaled and truncated on its own, so with scale 40 and
    // mpLeft 0.5 wRect starts 20 pixels right of the page.
    wRect.setBounds(pageRect);
    wRect.x += (int)(scale*mpLeft);
    wRect.y += (int)(scale*mpTop);
    wRect.width -= (int)(scale*(mpLeft+mpRight));
    wRect.height -= (int)(scale*(mpTop+mpBot));

    // dRect starts from wRect and also loses the header and footer depths vertically, leaving the
    // content area.
    dRect.setBounds(wRect);
    dRect.x += (int)(scale*mdLeft);
    dRect.y += (int)(scale*(dHdr + mdTop));
    dRect.width -= (int)(scale*(mdLeft+mdRight));
    dRect.height -= (int)(scale*(dHdr+dFtr+mdTop+mdBot));
  }

  //=======================================================
  public void printHeader(Graphics pg, String pgTitle, int PageNo) {
    //The graphic parameter should be the page print graphic context.
    int items,ID;
    // Coordinates come from getHeaderRect and getDrawingRect, so they are in print-resolution
    // pixels. The logo goes at the header's top-left corner, then a light gray band 20 pixels tall
    // starts 40 below the top, with the title on a baseline 56 below the top.
    String tStr;
    POGDocument tdoc;
    Rectangle hRect = getHeaderRect();
    Rectangle dRect = getDrawingRect();

    pg.drawImage(PrintHeaderImage,hRect.x,hRect.y,null);
    pg.setFont(titleFont);
    pg.setColor(Color.lightGray);
    pg.fillRect(hRect.x,hRect.y+40,hRect.width,20);
    pg.setColor(Color.black);
    pg.drawString(pgTitle,hRect.x,hRect.y+56);

    pg.setFont(headerFont);
    // With no header set, just the logo and title print.
    if (cfgsetHeader==null) return;
    tdoc = planogram_.pogDoc;
    items = cfgsetHeader.GetCount();
    // Each field prints as its mapped name, a colon and the value of the document's attribute
    // named T plus the ID, and a missing attribute leaves just the name and colon. Lines run 18
    // pixels apart from 85 below the header top, aligned with the content's left edge.
    for (int i = 0; i < items; i++) {
        ID = cfgsetHeader.GetID(i);
        tStr = tdoc.mapfile.GetFieldName(ID) + ": ";
        Node tNode = tdoc.appMap.getAttributeNode("T" + ID);
        if (tNode!=null) tStr += tNode.getNodeValue();
        pg.drawString(tStr,dRect.x,hRect.y + 85 + 18*i);
    }
  }

  //=======================================================
  public void printFooter(Graphics pg, int PageNo) {
    int items,ID;
    String tStr;
    POGDocument tdoc;
    Rectangle fRect = getFooterRect();
    Rectangle dRect = getDrawingRect();

    pg.setFont(footerFont);
    // Footer fields start 20 pixels below the footer top, 18 apart, also at the content's left
    // edge.
    if (cfgsetFooter!=null) {
      tdoc = planogram_.pogDoc;
      items = cfgsetFooter.GetCount();
      for (int i = 0; i < items; i++) {
          ID = cfgsetFooter.GetID(i);
          tStr = tdoc.mapfile.GetFieldName(ID) + ": ";
          Node tNode = tdoc.appMap.getAttributeNode("T" + ID);
          if (tNode!=null) tStr += tNode.getNodeValue();
          pg.drawString(tStr,dRect.x,fRect.y + 20 + 18*i);
      }
    }
    // The date and page number print whether or not a footer set exists, on a baseline 2 pixels
    // above the footer bottom; the page number starts 80 pixels left of the footer's right edge.
    pg.drawString("Printed on " + dateFormat.format(new Date()),fRect.x, fRect.y + fRect.height-2);
    pg.drawString("Page " + PageNo, fRect.x + fRect.width - 80, fRect.y + fRect.height - 2);

  }


  //=======================================================
  public void init() {
    // The logo is resolved against documentBase; a failure is logged and PrintHeaderImage keeps
    // its earlier value.
    URL tURL;
    tURL = null;
    try {
      tURL = new URL(documentBase, "M4Retail.JPG");
      PrintHeaderImage = Toolkit.getDefaultToolkit().getImage(tURL);
      // prepareImage starts the load now, ahead of printing.
      prepareImage(PrintHeaderImage, null);
    } catch (Exception ex) {
      System.out.println("Exception in Print Header Image Loading");
    }
    // Fits the page into the draw area: height decides the scale unless the scaled width would
    // overrun the room between the side gaps. For a 700 by 500 area, tW is 700 - 280 = 420 and tH
    // is 500 - 55 = 445; scale 445 / 11 is about 40.45, width 8.5 * 40.45 truncates to 343, which
    // fits, so PGhMargin becomes (700 - 343) / 2 = 178 and the page is 343 by 445.
    pageRect.setBounds(getDrawRect());
    int tW = pageRect.width-2*PGhMargin;
    int tH = pageRect.height-PGtopMargin-PGbotMargin;
  // First Choice is using Height to measure scale (allowing Width to fit)
    scale = (double)tH/pageHeight;
    if ((int)(pageWidth*scale)>tW) { //if Choice One fails, use Width to measure scale instead (allowing Height to fit)
      scale = (double)tW/pageWidth;
      tH = (int)(pageHeight*scale);
    }
    else {
      PGhMargin = (pageRect.width - (int)(pageWidth*scale))/2;
      tW = (int)(pageWidth*scale);
    }
    pageRect.x += PGhMargin;
    pageRect.y += PGtopMargin;
    pageRect.width = tW;
    pageRect.height = tH;

  // Set Margin Rectangles based on modified scale (after pageRect reset).
    setMarginRects();

  // Position the preview labels and separators.
    setSepBounds();

  //Set Textbox initial data.
    txMTop.setValue(mpTop);
    txMBot.setValue(mpBot);
    txMLeft.setValue(mpLeft);
    txMRight.setValue(mpRight);
    txHdr.setValue(dHdr);
    txFtr.setValue(dFtr);
    txDTop.setValue(mdTop);
    txDBot.setValue(mdBot);
    txDLeft.setValue(mdLeft);
    txDRight.setValue(mdRight);

  // Initial Placement of Components
    int xx = 20;
    // The left column holds the six page-margin and depth boxes from the page top, 42 pixels
    // apart; the right column, 20 pixels right of the page, holds the four content-margin boxes.
    int yy = pageRect.y;
    int txWidth = 100;
    int txHeight = 40;
    int txGap = txHeight+2;
    txMTop.setBounds(xx,yy,txWidth,txHeight);
    yy += txGap;
    txMBot.setBounds(xx,yy,txWidth,txHeight);
    yy += txGap;
    txMLeft.setBounds(xx,yy,txWidth,txHeight);
    yy += txGap;
    txMRight.setBounds(xx,yy,txWidth,txHeight);
    yy += txGap;
    txHdr.setBounds(xx,yy,txWidth,txHeight);
    yy += txGap;
    txFtr.setBounds(xx,yy,txWidth,txHeight);
  //Content Margins
    xx = pageRect.x + pageRect.width + 20;
    yy = pageRect.y;
    txWidth = 105;
    txDTop.setBounds(xx,yy,txWidth,txHeight);
    yy += txGap;
    txDBot.setBounds(xx,yy,txWidth,txHeight);
    yy += txGap;
    txDLeft.setBounds(xx,yy,txWidth,txHeight);
    yy += txGap;
    txDRight.setBounds(xx,yy,txWidth,txHeight);
  // Config buttons
    yy = pageRect.y + pageRect.height -50;
    btnConfigHdr.setBounds(xx,yy,120,22);
    yy += 25;
    btnConfigFtr.setBounds(xx,yy,120,22);

    btnOK.setBounds(getSize().width-220,getSize().height-30,100,22);
    btnCancel.setBounds(getSize().width-110,getSize().height-30,100,22);
  }

  //=======================================================
  public Rectangle getHeaderRect() {
    // Header band in print pixels at the top of the page-margin area; the defaults at 72 dpi give
    // x 36, y 36, width 540 and height 1.5 * 72 = 108.
    Rectangle tRect = new Rectangle();
    tRect.x = (int)(mpLeft*printResolution);
    tRect.y = (int)(mpTop*printResolution);
    tRect.width = (int)((pageWidth - mpLeft - mpRight)*printResolution);
    tRect.height = (int)(dHdr*printResolution);
    return tRect;
  }


}
