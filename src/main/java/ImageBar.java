/*
 * Draws a bar of caption or image buttons, laid out in a column or a row, where each button owns a
 * list of popup menu rows shown in one shared popup panel. Buttons are PopUpButton panels placed
 * by hand under a null layout, and each builds its SubMenu rows when it is constructed. Entering a
 * button highlights it, refills the shared MyPopupMenu with that button's rows, places it beside
 * or below the bar and inserts it into the bar's parent; the mouse listeners remove it from that
 * parent again. Clicking a row builds a "button|item" string, stores it in strAction_ and resumes
 * tTimer, and TimerEvent hands that string to the single ActionListener as an ActionEvent command.
 * Each row asks the Planogram, on every paint and with the same key, whether it is enabled.
 * Captions are measured with the metrics set by setFont, so init sets the font before any button
 * or row exists.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.ImageObserver;
import java.util.Vector;

public class ImageBar extends Container implements ImageObserver {

	/**
	 * PopUpButtons in the order they were added; reLayoutButtons places them end to end in this
	 * order.
	 */
	protected Vector vButtons_ = null;
	protected Component cParent_ = null;
	protected Color buttonBackgroundColor_ = null;
	protected Color buttonForegroundColor_ = null;
	protected Color buttonHighlightForegroundColor_ = null;
	protected Color buttonDisableColor_ = null;
	protected int hGap_ = 10;
	protected int vGap_ = 5;
	protected boolean bVerticleLayout_ = true;
	/**
	 * One popup panel shared by every button; showPopUpMenu points it at the hovered button and
	 * swaps its rows.
	 */
	protected MyPopupMenu popUpMenu_ = null;
	/**
	 * In vertical layout this gap is added to the popup's x, and in horizontal layout to its y.
	 */
	protected int iMenuVerticalFloatGap_ = 0;
	protected int iMenuHorizonalFloatGap_ = -7;
	protected int iSubMenuItemHeight_ = 10;
	protected int iSubMenuLeftMargin_ = 5;
	protected int iSubMenuRightMargin_ = 10;
	protected Font fntToUse_ = null;
	protected int minimumPopUpMenuWidth_ = 100;
	protected int iBarItemWidth = 40;
	protected ActionListener actionListener_ = null;
	/**
	 * Metrics for the bar's font, set by setFont; SubMenu.init and PopUpButton.init read them to
	 * size captions.
	 */
	protected FontMetrics tFMetrics = null;
	protected int iPopUpLeftMarginInset_ = 5;
	protected int iPopUpRightMarginInset_ = 5;
	protected int minimumMenuItemWidth_ = 20;
	protected int iMenuHorizontalInset_ = 2;
	protected int iMenuRightHorizontalInset_ = 20;
	final static int iMinimumMenuItemHeight_ = 20;
	/**
	 * Reset by setFont to the larger of 20 and the font height; gives the height of each captioned
	 * button.
	 */
	protected int iMenuItemHeight_ = 10;
	final static String STR_DEFAULT_FONT_NAME = "Arial";
	final static int DEFAULT_FONT_SIZE = 12;
	protected Planogram planogram_ = null;
	/**
	 * Last "button|item" command; TimerEvent does not clear it, so each later TimerEvent sends it
	 * again.
	 */
	protected String strAction_ = null;
	final static int LABEL_IMAGE_INDENT = 5;

	/**
	 * One popup row: a caption with an optional image, or with a null caption a 2-pixel separator
	 * line.
	 */
	protected class SubMenu extends Canvas implements ImageObserver {
		PopUpButton pParent_ = null;
		Image image__ = null;
		String strCaption_ = null;
		Color cForeColor_ = null;
		boolean bIndent__ = true;

		public SubMenu(PopUpButton pParent, String strMenuCaption, Image image,
				boolean bIndent) {
			strCaption_ = strMenuCaption;
			// An image is kept only for captioned rows, so a separator never draws one.
			if (strCaption_ != null) {
				image__ = image;
			}
			bIndent__ = bIndent;
			if (image__ != null) {
				prepareImage(image__, null);
			}
			pParent_ = pParent;
			init();
		}

		public void paint(Graphics g) {
			if ((image__ != null) && (strCaption_ != null)) {
				g.drawImage(image__, 0, 0, this);
			}
			// The key joins both captions, e.g. button "File" and row "Open" give "File|Open"; a
			// separator's key ends in "null" because string concatenation turns the null caption
			// into that text.
			boolean bEnabled = planogram_.getMenuItemState(pParent_
					.getButtonText() + "|" + getText());

			setEnabled(bEnabled);
			if (bEnabled) {
				// cForeColor_ holds the normal or highlight colour chosen by setSubMenuHighlight,
				// so a row that becomes enabled again gets it back.
				if (getForeground() != cForeColor_) {
					setForeground(cForeColor_);
				}
			} else {
				setForeground(buttonDisableColor_);
				g.setColor(getForeground());
			}

			if (strCaption_ != null) {
				// The baseline is (height + 10) / 2, e.g. a 24-pixel row draws text at y = 17.
				if (!bIndent__) {
					g.drawString(strCaption_, iSubMenuLeftMargin_,
							(getBounds().height + 10) / 2);
				} else {
					// Indented captions start after the widest image of the button that owns the
					// popup, e.g. 5 + 16 + 5 = 26 pixels, so captions line up whether or not their
					// row has an image.
					g
							.drawString(strCaption_, iSubMenuLeftMargin_
									+ getPopUpMenu().pParent_
											.getMaxMenuItemImageWidth()
									+ LABEL_IMAGE_INDENT,
									(getBounds().height + 10) / 2);
				}
			} else {
				// Separator: a 2-pixel-high outline in the normal foreground colour across the
				// row.
				g.setColor(buttonForegroundColor_);
				g.drawRect(0, 0, getBounds().width, 2);
			}
		}

		public void clearMenu() {
			setSubMenuHighlight(false);
		}

		public synchronized boolean imageUpdate(Image image, int infoFlags,
				int x, int y, int width, int height) {
			// Once the image has fully loaded, widens the button's image column if needed, grows
			// the row to at least the image size and lays the popup out again; returning false
			// stops further updates.
			if ((infoFlags & ImageObserver.ALLBITS) != 0) {
				int iWidth = image__.getWidth(this);
				int iHeight = image__.getHeight(this);
				if (pParent_.getMaxMenuItemImageWidth() < iWidth) {
					pParent_.setMaxMenuItemImageWidth(iWidth);
				}
				Rectangle rect = getBounds();
				if (rect.height > iHeight) {
					iHeight = rect.height;
				}
				if (rect.width > iWidth) {
					iWidth = rect.width;
				}
				setSize(iWidth, iHeight);
				getPopUpMenu().reLayoutMenu();

				return false;
			}
			return true;
		}

		/**
		 * The owning button adds its own caption before passing the row's caption to menuAction.
		 */
		public void menuItemClicked() {
			pParent_.menuItemAction(getText());
		}

		/**
		 * This method probably does too much work but here goes,
		 * <P>
		 * 
		 * First of all if the mouse is located outside the bounds of this
		 * object's bounds then we hide it completely. If the mouse is located
		 * within the horizontal range of the object's bounds but below the
		 * vertical half we hide the menu but only if it is the last object in
		 * the list of menu items. Otherwise the menu will remain visible.
		 */
		public void determineShowState(MouseEvent e) {

			// The location of the mouse
			int xPosition = e.getX();
			int yPosition = e.getY();

			// The mouse is completely outside the element, dismiss the menu
			if ((xPosition < 5)
					|| (xPosition > (getBounds().width - 5))) {
				hidePopUpMenu();
			}
			// yes the mouse is within the range of the element but is below the
			// halfway point,
			// consider hiding the menu
			else if (yPosition > getBounds().height / 2) {
				MyPopupMenu popUp = getPopUpMenu();
				// Leaving the lower half of any other row just enters the next row, so only the
				// last row closes the popup this way.
				if (popUp.getComponent(popUp.getComponentCount() - 1) == this) {
					hidePopUpMenu();
				}
			}
		}

		/**
		 * The chosen colour is stored as well as applied, because paint resets the foreground from
		 * cForeColor_.
		 */
		public void setSubMenuHighlight(boolean bOn) {
			if (bOn) {
				cForeColor_ = buttonHighlightForegroundColor_;
				setForeground(cForeColor_);
			} else {
				cForeColor_ = buttonForegroundColor_;
				setForeground(cForeColor_);
			}
		}

		public Image getImage() {
			return image__;
		}

		private void init() {

			setFont(fntToUse_);
			setBackground(buttonBackgroundColor_);
			setForeground(buttonForegroundColor_);

			// Separators take the minimum popup width. A captioned row is 5 + image width + 5 +
			// text width + 10 wide, e.g. 96 for a 16-pixel image and 60-pixel text; an image that
			// has not loaded yet reports a width of -1, and imageUpdate widens the row later.
			int myWidth = minimumPopUpMenuWidth_;

			if (strCaption_ != null) {
				int imageWidth = 0;
				if (image__ != null) {
					imageWidth = image__.getWidth(this);
				}
				myWidth = iSubMenuLeftMargin_ + imageWidth
						+ LABEL_IMAGE_INDENT + tFMetrics.stringWidth(strCaption_)
						+ iSubMenuRightMargin_;
				setBounds(0, 0, myWidth, iSubMenuItemHeight_);
			} else {
				setBounds(0, 0, myWidth, 2);
			}

			// Clicks on separators are ignored; entering a row highlights it, and leaving it
			// removes the highlight and may close the popup.
			addMouseListener(new MouseListener() {
				public void mouseClicked(MouseEvent e) {
					if (strCaption_ != null) {
						menuItemClicked();
					}
				}

				public void mousePressed(MouseEvent e) {
				}

				public void mouseReleased(MouseEvent e) {
				}

				public void mouseEntered(MouseEvent e) {
					getPopUpMenu().setMenuHighlight(SubMenu.this, true);
				}

				public void mouseExited(MouseEvent e) {
					// Exit events that arrive after the popup has been hidden are ignored.
					if (!getPopUpMenu().isVisible()) {
						return;
					}

					getPopUpMenu().setMenuHighlight(SubMenu.this, false);
					determineShowState(e);
				}

			});
		}

		public String getText() {
			return strCaption_;
		}
	}

	/**
	 * Panel holding the SubMenu rows of the current button, stacked vertically inside a bevelled
	 * border.
	 */
	protected class MyPopupMenu extends Panel {
		protected PopUpButton pParent_ = null;
		protected Image image__ = null;

		/**
		 * Stacks rows from y = 2 at the left inset, and the widest row sets one common width. E.g.
		 * rows 80 and 120 wide, each 24 tall, are placed at y 2 and 26, both become 120 wide, and
		 * the panel becomes 130 by 55 (2 + 24 + 24 + 5).
		 */
		public void reLayoutMenu() {
			int numElements = getComponentCount();

			int iAdjuster = 2;

			Image image = null;
			int longestWidth = minimumPopUpMenuWidth_;
			int imgWidth = 0;
			int imgHeight = 0;
			int mnuHeight = 0;
			int mnuWidth = 0;

			for (int i = 0; i < numElements; ++i) {
				// Every child is expected to be a SubMenu; addMenuItems is the only method here
				// that adds children.
				SubMenu mi = (SubMenu) getComponent(i);

				image = mi.getImage();
				mnuWidth = mi.getBounds().width;
				mnuHeight = mi.getBounds().height;

				if (image != null) {
					imgWidth = image.getWidth(mi);
					imgHeight = image.getHeight(mi);
					// If the image is larger in either direction, both the width and the height
					// are replaced by the image's.
					if ((imgWidth > mnuWidth) || (imgHeight > mnuHeight)) {
						mnuWidth = imgWidth;
						mnuHeight = imgHeight;
					}
				}
				mi.setBounds(iPopUpLeftMarginInset_, iAdjuster, mnuWidth,
						mnuHeight);
				if (mnuWidth > longestWidth) {
					longestWidth = mnuWidth;
				}
				iAdjuster += mi.getBounds().height;
			}
			resizeAllMenus(longestWidth);
			setBounds(getBounds().x, getBounds().y, longestWidth
					+ iPopUpLeftMarginInset_ + iPopUpRightMarginInset_,
					iAdjuster + 5);
		}

		public void resizeAllMenus(int iLongestWidth) {
			int numElements = getComponentCount();
			Rectangle bounds = null;

			for (int i = 0; i < numElements; ++i) {
				SubMenu mi = (SubMenu) getComponent(i);
				bounds = mi.getBounds();
				mi.setBounds(bounds.x, bounds.y, iLongestWidth, bounds.height);
			}
		}

		public MyPopupMenu(PopUpButton pParent) {
			pParent_ = pParent;
			init();
		}

		/**
		 * In vertical layout any exit closes the popup. In horizontal layout it closes when the
		 * exit is in the bottom 10 pixels or within 5 pixels of either side; leaving through the
		 * top, back into the button, keeps it open.
		 */
		public void determinePopUpShowState(MouseEvent e) {

			if (bVerticleLayout_) {
				// Hide the menu always in verticleLayout mode when the
				// mouse exits
				hidePopUpMenu();
			}
			// In horizontal Layout mode check if the mouse has exited the horizontal range of popup menu item
			// or is outside the vertical range. Hide popUp if either is true
			else {
				int yPosition = e.getY();
				int xPosition = e.getX();
				if ((yPosition >= 5) && (yPosition > getBounds().height - 10)) {
					hidePopUpMenu();
				}
				if ((xPosition <= 5)
						|| (xPosition >= getBounds().width - 5)) {
					hidePopUpMenu();
				}

			}
		}

		/**
		 * Draws the optional background image, then a bevel: gray and light gray along the top and
		 * left, dark gray and gray along the bottom and right.
		 */
		public void paint(Graphics g) {
			if (image__ != null) {
				g.drawImage(image__, 0, 0, this);
			}

			int xOffset = 0;

			if (xOffset != 1) {
				int mW = getSize().width - 1;
				int mH = getSize().height - 1;

				// gray shadow
				g.setColor(Color.gray);
				g.drawLine(0, 0, mW - 1, 0);
				g.drawLine(0, 0, 0, mH - 1);

				// light gray shadow contd.
				g.setColor(Color.lightGray);
				g.drawLine(1, 1, mW - 2, 1);
				g.drawLine(1, 1, 1, mH - 2);

				// dark gray shadow
				g.setColor(Color.darkGray);
				g.drawLine(0, mH, mW, mH);
				g.drawLine(mW, 0, mW, mH);

				// gray shadow contd.
				g.setColor(Color.gray);
				g.drawLine(1, mH - 1, mW - 1, mH - 1);
				g.drawLine(mW - 1, 1, mW - 1, mH - 1);

				// begin drawn menu
				xOffset = 6;
			}

			g.setColor(buttonForegroundColor_);
		}

		/**
		 * Entering an item clears the button's own highlight, and only the given item can stay
		 * highlighted.
		 */
		public void setMenuHighlight(SubMenu menu, boolean bOn) {
			int numItems = getComponentCount();

			if (bOn) {
				if (pParent_.isHighlighted()) {
					pParent_.setButtonHighlight(false);
				}
			}

			SubMenu aMenu = null;

			// Clearing every other row keeps at most one row highlighted.
			for (int i = 0; i < numItems; ++i) {
				aMenu = (SubMenu) getComponent(i);
				if (menu != aMenu) {
					aMenu.setSubMenuHighlight(false);
				}
			}
			menu.setSubMenuHighlight(bOn);
		}

		public void setImage(Image image) {
			image__ = image;
		}

		/**
		 * Starts hidden at the minimum width by 100 pixels; reLayoutMenu sets the real size once
		 * rows are added.
		 */
		public void init() {
			setFont(fntToUse_);
			setBounds(0, 0, minimumPopUpMenuWidth_, 100);
			setVisible(false);

			setBackground(buttonBackgroundColor_);
			setForeground(buttonForegroundColor_);

			addMouseListener(new MouseListener() {
				public void mouseClicked(MouseEvent e) {
				}

				public void mousePressed(MouseEvent e) {
				}

				public void mouseReleased(MouseEvent e) {
				}

				public void mouseEntered(MouseEvent e) {
				}

				public void mouseExited(MouseEvent e) {
					if (!getPopUpMenu().isVisible()) {
						return;
					}

					determinePopUpShowState(e);
				}

			});
		}

		/**
		 * A null list leaves the current rows in place. Otherwise the panel is emptied and
		 * refilled with the button's own SubMenu objects, which are reused each time that button's
		 * popup is shown.
		 */
		public void addMenuItems(Vector vMenuItems) {
			if (vMenuItems != null) {

				removeAll();
				int numElements = vMenuItems.size();

				for (int i = 0; i < numElements; ++i) {
					SubMenu mi = (SubMenu) vMenuItems.elementAt(i);
					add(mi);
				}
				reLayoutMenu();
			}
		}

		public void setParentButton(PopUpButton pParent) {
			pParent_ = pParent;
		}
	}

	/**
	 * One bar entry showing a caption, an image or both; it owns its popup rows in vMenuItems_.
	 */
	protected class PopUpButton extends Panel {
		protected Vector vMenuItems_ = null;
		protected Image image_ = null;
		protected String strButtonCaption_ = null;
		protected boolean bIsResizeNeeded_ = true;
		/**
		 * Width of the widest row image; it only ever grows and sets where indented captions
		 * start.
		 */
		protected int maxMenuItemImageWidth_ = 0;

		public void setButtonText(String strNewButtonText) {
			strButtonCaption_ = strNewButtonText;
		}

		private void createMouseListener() {
			addMouseListener(new MouseListener() {
				public void mouseClicked(MouseEvent e) {
				}

				public void mousePressed(MouseEvent e) {
				}

				public void mouseReleased(MouseEvent e) {
				}

				// Highlights this button first, then shows the popup filled with its rows.
				public void mouseEntered(MouseEvent e) {
					imageBarSetButtonHighlight(PopUpButton.this, true);
					showPopUpMenu(PopUpButton.this);
				}

				public void mouseExited(MouseEvent e) {
					imageBarSetButtonHighlight(PopUpButton.this, false);
					if (popUpMenu_.isVisible()) {

						// Horizontal: close on leaving through the top, or through the left edge
						// above the bottom 5 pixels; leaving downward into the popup keeps it
						// open. Vertical: keep it open only when leaving through the rightmost 20
						// pixels, toward the popup on the right.
						if (!bVerticleLayout_) {
							if ((e.getY() < 5)
									|| ((e.getX() < 3) && (e.getY() < getBounds().height - 5))) {
								hidePopUpMenu();
							}
						} else {
							if (e.getX() <= getBounds().width - 20) {
								hidePopUpMenu();
							}
						}
					}
				}

			});
		}

		/**
		 * Compares colour objects by reference, matching how setButtonHighlight assigns them.
		 */
		public boolean isHighlighted() {
			if (getForeground() == buttonHighlightForegroundColor_) {
				return true;

			}
			return false;
		}

		public PopUpButton(ImageBar parent, String strButtonCaption,
				Image imgButton, String[] straMenuCaptions, Image[] imgaMenuImages,
				MyPopupMenu popUpMenu) {

			image_ = imgButton;
			strButtonCaption_ = strButtonCaption;
			init(straMenuCaptions, imgaMenuImages);

		}

		public PopUpButton(ImageBar parent, String strButtonCaption,
				Image imgButton, String[] straMenuCaptions, MyPopupMenu popUpMenu) {
			this(parent, strButtonCaption, imgButton, straMenuCaptions, null,
					popUpMenu);
		}

		/**
		 * The image is drawn at the origin, with the caption's baseline 5 pixels above the bottom
		 * edge, at the horizontal inset.
		 */
		public void paint(Graphics g) {
			int bHeight = getBounds().height;
			Color cForeColor = getForeground();

			g.setColor(cForeColor);
			if (image_ != null) {
				g.drawImage(image_, 0, 0, this);
			}

			// An image-only button has no caption to draw.
			if (getButtonText() != null)
				g.drawString(getButtonText(), iMenuHorizontalInset_, bHeight - 5);

			g.setColor(buttonForegroundColor_);

		}

		public void menuItemAction(String strMenuItemCaption) {
			menuAction(getButtonText(), strMenuItemCaption);
		}

		/**
		 * Fires for the button image drawn in paint; once loaded, the button takes exactly the
		 * image size and the whole bar is laid out again.
		 */
		public synchronized boolean imageUpdate(Image image, int infoFlags,
				int x, int y, int width, int height) {
			if ((infoFlags & ImageObserver.ALLBITS) != 0) {
				int iWidth = image_.getWidth(this);
				int iHeight = image_.getHeight(this);

				setSize(iWidth, iHeight);
				reLayoutButtons();

				return false;
			}
			return true;
		}

		public SubMenu createNewMenuItem(String strMenuCaption, Image imgMenu,
				boolean bIndent) {
			SubMenu mi = new SubMenu(this, strMenuCaption, imgMenu, bIndent);
			return mi;
		}

		public Vector getMenuItems() {
			return vMenuItems_;
		}

		/**
		 * The first loop sets indenting for all rows if any row has an image, e.g. images {null,
		 * img} indent both rows. The second loop makes one row per caption, and a null caption
		 * becomes a separator.
		 */
		public void createPopUpMenuItems(String[] straMenuCaptions,
				Image[] imgaMenuImages) {

			// Right lets create the popUp Menu items. But first
			// check and see if there are any image to display.
			// If so make sure that all items have an indent in case
			// they do not have an image
			if (straMenuCaptions != null) {

				int numItems = straMenuCaptions.length;
				String strMenuCaption = null;
				Image imgMenu = null;
				boolean bIndent = false;

				for (int i = 0; i < numItems; ++i) {
					if ((imgaMenuImages != null) && (imgaMenuImages.length > i)) {
						if (imgaMenuImages[i] != null) {
							bIndent = true;
							break;
						}
					}
				}

				int iWidth = 0;

				for (int i = 0; i < numItems; ++i) {
					strMenuCaption = null;
					imgMenu = null;

					if ((straMenuCaptions != null)
							&& (straMenuCaptions.length > i)) {
						strMenuCaption = straMenuCaptions[i];
					} else {
						strMenuCaption = null;
					}
					if ((imgaMenuImages != null) && (imgaMenuImages.length > i)) {
						imgMenu = imgaMenuImages[i];
					} else {
						imgMenu = null;
					}
					SubMenu mi = createNewMenuItem(strMenuCaption, imgMenu,
							bIndent);
					if (imgMenu != null) {
						// An image that has not loaded yet gives -1 here; the row's imageUpdate
						// raises the width later.
						iWidth = imgMenu.getWidth(mi);
						if (getMaxMenuItemImageWidth() < iWidth) {
							setMaxMenuItemImageWidth(iWidth);
						}
					}

					vMenuItems_.addElement(mi);
				}
			}
		}

		public int getMaxMenuItemImageWidth() {
			return maxMenuItemImageWidth_;
		}

		public void setMaxMenuItemImageWidth(int maxWidth) {
			maxMenuItemImageWidth_ = maxWidth;
		}

		public void setButtonHighlight(boolean bOn) {
			if (bOn) {
				setForeground(buttonHighlightForegroundColor_);
			} else {
				setForeground(buttonForegroundColor_);
			}

		}

		/**
		 * Width is the larger of 20 and the caption width, plus insets of 2 and 20, e.g. a
		 * 50-pixel caption gives 72; a captionless button starts 20 by 2 until its image loads.
		 */
		private void init(String[] straMenuCaptions, Image[] imgaMenuImages) {
			int myWidth = minimumMenuItemWidth_;

			if (strButtonCaption_ != null) {

				int iCaptionWidth = tFMetrics.stringWidth(strButtonCaption_);
				if (iCaptionWidth > minimumMenuItemWidth_) {
					myWidth = iCaptionWidth;
				}
				setBounds(0, 0, myWidth + iMenuHorizontalInset_
						+ iMenuRightHorizontalInset_, iMenuItemHeight_);
			} else {
				setBounds(0, 0, myWidth, 2);
			}

			setFont(fntToUse_);

			setBackground(buttonBackgroundColor_);
			setForeground(buttonForegroundColor_);

			vMenuItems_ = new Vector();
			createPopUpMenuItems(straMenuCaptions, imgaMenuImages);
			createMouseListener();
		}

		public String getButtonText() {
			return strButtonCaption_;
		}
	}

	/**
	 * Hides the bar while moving buttons, then places them end to end. The bar's thickness comes
	 * from the last button. E.g. three horizontal buttons 72, 80 and 60 wide and 20 tall sit at x
	 * 0, 72 and 152, and the bar becomes 212 by 20. With no buttons only the visibility is
	 * toggled.
	 */
	public void reLayoutButtons() {
		int numItems = 0;
		setVisible(false);
		invalidate();

		if ((vButtons_ != null) && (vButtons_.size() > 0)) {
			numItems = vButtons_.size();
			PopUpButton pButton = null;
			int i = 0;
			int iAdjuster = 0;
			pButton = (PopUpButton) vButtons_.elementAt(0);

			for (i = 0; i < numItems; ++i) {
				pButton = (PopUpButton) vButtons_.elementAt(i);
				if (bVerticleLayout_) {
					pButton.setLocation(0, iAdjuster);
					iAdjuster += pButton.getBounds().height;
				} else {
					pButton.setLocation(iAdjuster, 0);
					iAdjuster += pButton.getBounds().width;
				}
			}
			// The bar covers its buttons; heavyweight buttons are clipped to it.
			setSize(bVerticleLayout_ ? pButton.getBounds().width : iAdjuster, bVerticleLayout_ ? iAdjuster : pButton.getBounds().height);
		}
		setVisible(true);
	}

	/**
	 * tTimer is created at field initialisation, so it exists before the owner is set here.
	 */
	public ImageBar(Planogram planogram, boolean bVerticleLayout, Color buttonBackgroundColor, 
			Color buttonForegroundColor, 
			Color buttonHighlightForegroundColor,
			Color buttonDisableColor) {
		tTimer.setOwner(this);
		tTimer.start();
		planogram_ = planogram;
		buttonDisableColor_ = buttonDisableColor;
		buttonBackgroundColor_ = buttonBackgroundColor;
		buttonForegroundColor_ = buttonForegroundColor;
		buttonHighlightForegroundColor_ = buttonHighlightForegroundColor;
		bVerticleLayout_ = bVerticleLayout;
		init();
	}

	public void addMenuBarItem(String strButtonCaption) {
		addMenuBarItem(strButtonCaption, null, null, null);
	}

	/**
	 * Removes any highlight left on the rows, so a reopened popup starts with none.
	 */
	public void clearMenuItems(Vector vMenuItems) {
		int numItems = 0;
		numItems = vMenuItems.size();
		SubMenu subMenuItem = null;
		for (int i = 0; i < numItems; ++i) {
			subMenuItem = (SubMenu) vMenuItems.elementAt(i);
			subMenuItem.clearMenu();
		}
	}

	public void addMenuBarItem(String strButtonCaption, Image image,
			String[] straMenuItems) {
		addMenuBarItem(strButtonCaption, image, straMenuItems, null);
	}

	public MyPopupMenu getPopUpMenu() {
		return popUpMenu_;
	}

	/**
	 * Does nothing while the planogram shows a non-default cursor, e.g. during menuAction's wait
	 * cursor. Vertical layout floats the popup to the right of the bar, and horizontal layout puts
	 * it below the button, shifted 7 pixels left by default. A button with no rows leaves the
	 * popup removed.
	 */
	public void showPopUpMenu(PopUpButton pButton) {
		if (planogram_.getCursor().getType() != Cursor.DEFAULT_CURSOR) {
			return;
		}
		hidePopUpMenu();

		Vector vMenuItems = pButton.getMenuItems();
		getPopUpMenu().setParentButton(pButton);

		clearMenuItems(vMenuItems);

		getPopUpMenu().addMenuItems(vMenuItems);

		if (vMenuItems.size() > 0) {
			getPopUpMenu().setVisible(false);

			if (bVerticleLayout_) {
				getPopUpMenu().setLocation(
						getBounds().x + getBounds().width + iMenuVerticalFloatGap_,
						getBounds().y);
			} else {
				getPopUpMenu()
						.setLocation(
								getBounds().x + pButton.getBounds().x
										+ iMenuHorizonalFloatGap_,
								getBounds().y + pButton.getBounds().height
										+ iMenuVerticalFloatGap_);
			}

			getPopUpMenu().setVisible(true);
			// Index 0 puts the popup first among the parent's children, so AWT paints it above its
			// siblings. The bar must already have a parent.
			getParent().add(getPopUpMenu(), 0);
		}
	}

	public void addMenuBarItem(String strButtonCaption, String[] straMenuItems) {
		addMenuBarItem(strButtonCaption, null, straMenuItems, null);
	}

	/**
	 * The other addMenuBarItem overloads all delegate here.
	 */
	public void addMenuBarItem(String strButtonCaption, Image image,
			String[] straMenuItems, Image[] imgMenuImages) {
		PopUpButton popUpButton = new PopUpButton(this, strButtonCaption,
				image, straMenuItems, imgMenuImages, popUpMenu_);

		vButtons_.addElement(popUpButton);

		add(popUpButton);
		reLayoutButtons();
	}

	/**
	 * Only buttons whose colour actually changes are touched; setting the colour repaints the
	 * button. Colours are compared by reference.
	 */
	public void imageBarSetButtonHighlight(PopUpButton pBselectedButton,
			boolean bOn) {
		// Only buttons whose colour would actually change are set. While a non-default cursor is
		// shown, nothing is changed.
		if (planogram_.getCursor().getType() != Cursor.DEFAULT_CURSOR) {
			return;
		}
		int numItems = vButtons_.size();

		PopUpButton pButton = null;
		for (int i = 0; i < numItems; ++i) {
			pButton = (PopUpButton) vButtons_.elementAt(i);

			if (pBselectedButton != pButton) {
				if (pButton.getForeground() != buttonForegroundColor_) {
					pButton.setButtonHighlight(false);
				}
			} else {
				if (bOn) {
					if (pButton.getForeground() != buttonHighlightForegroundColor_) {
						pButton.setButtonHighlight(true);
					}
				} else {
					if (pButton.getForeground() != buttonForegroundColor_) {
						pButton.setButtonHighlight(false);
					}
				}
			}
		}
	}

	/**
	 * Besides setting the font, this refreshes the metrics and the row and button heights. E.g. a
	 * font height of 15 makes popup rows 15 + 5 = 20 tall and buttons 20 tall. Buttons and rows
	 * created earlier keep their sizes.
	 */
	public void setFont(Font font) {
		super.setFont(font);
		tFMetrics = Toolkit.getDefaultToolkit().getFontMetrics(font);

		int fontHeight = tFMetrics.getHeight();
		if (fontHeight > iSubMenuItemHeight_) {
			iSubMenuItemHeight_ = fontHeight + vGap_;
		}

		iMenuItemHeight_ = iMinimumMenuItemHeight_;

		// Be sure to allocate enough height for the menu item
		if (iMenuItemHeight_ < fontHeight) {
			iMenuItemHeight_ = fontHeight;

		}
	}

	/**
	 * Sends strAction_ as the command of an ActionEvent with id 0, then suspends the timer until
	 * the next menuAction.
	 */
	public void TimerEvent() {
		if (strAction_ != null) {
			ActionEvent ae = new ActionEvent(this, 0, strAction_);
			actionListener_.actionPerformed(ae);
		}
		tTimer.suspend();
	}

	public Panel getPopUpPanel() {
		return popUpMenu_;
	}

	/**
	 * Paints straight away, without first clearing the background.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	public void setVerticalMenuFloatGap(int iMenuFloatGap) {
		iMenuVerticalFloatGap_ = iMenuFloatGap;
	}

	/**
	 * The popup is hidden by removing it from its container rather than by setVisible, and any
	 * exception from the removal is dropped.
	 */
	public void hidePopUpMenu() {
		if (getPopUpMenu().getParent() != null) {
			try {
				Container container = getPopUpMenu().getParent();
				container.remove(getPopUpMenu());
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Only one listener is kept; a later call replaces the earlier one.
	 */
	public void addActionListener(ActionListener aListener) {
		actionListener_ = aListener;
	}

	/**
	 * Stores the "button|item" command and resumes tTimer instead of calling the listener
	 * directly; the wait cursor is shown only around these steps.
	 */
	public void menuAction(String strButtonCaption, String strMenuItemCaption) {
		planogram_.showWaitCursor(true);
		strAction_ = strButtonCaption + "|" + strMenuItemCaption;
		hidePopUpMenu();
		tTimer.resume();
		planogram_.showWaitCursor(false);
	}

	Timer tTimer = new Timer(1L);

	public void setHorizontalMenuFloatGap(int iMenuFloatGap) {
		iMenuHorizonalFloatGap_ = iMenuFloatGap;
	}

	/**
	 * The null layout lets reLayoutButtons place buttons itself. The font is set before the popup
	 * is created, and the popup starts without a parent button.
	 */
	private void init() {
		setLayout(null);

		fntToUse_ = new Font(STR_DEFAULT_FONT_NAME, Font.BOLD,
				DEFAULT_FONT_SIZE);
		setFont(fntToUse_);

		vButtons_ = new Vector();
		popUpMenu_ = new MyPopupMenu(null);

		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
			}

			public void mouseClicked(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
				// Exits that still land inside the bar, e.g. onto a button over it, keep the popup
				// open.
				if ((popUpMenu_ != null) && (popUpMenu_.isVisible()) && !contains(e.getPoint())) {
					hidePopUpMenu();
				}
			}
		});
	}
}
