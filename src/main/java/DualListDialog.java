import java.awt.Button;
import java.awt.FontMetrics;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

/**
 * A dialog that supports two lists that the user can move data between.
 */
public class DualListDialog extends MDIButtonDialog {
    static final String LBL_DIALOG_TITLE = "Configuration";

    /** List of available items. */
    protected List lstLeft_ = null;

    /** List of selected items. */
    protected List lstRight_ = null;

    /** Container holding all the add/remove buttons. */
	protected Panel pnlSelectButtons_ = null;

    /** Label for the available items list box. */
	protected Label lblLeftListCaption_ = null;

    /** Label for the selected items list box. */
	protected Label lblRightListCaption_ = null;

    /** Button to move items from left to right. */
	protected Button btnAdd_ = null;

    /** Button to move items from right to left. */
	protected Button btnRemove_ = null;

    /** Button to move all items from left to right. */
	protected Button btnAddAll_ = null;

    /** Button to move all items from right to left. */
	protected Button btnRemoveAll_ = null;

    static final String LBL_ADD = "Add >>";
    static final String LBL_REMOVE = "<< Remove";
    static final String LBL_ADD_ALL = "Add All >>";
    static final String LBL_REMOVE_ALL = "<<Remove All";
    static final int CONFIG_DIALOG_WIDTH = 400;
    static final int CONFIG_DIALOG_HEIGHT = 300;
    static final int STANDARD_LABEL_HEIGHT = 20;
    static final String LBL_AVAILABLE = "Available";
    static final String LBL_SELECTED = "Selected";

    /** Save the original list of items to be placed in the left list. */
	protected Vector vOriginalAvailable_ = null;

    /** Save the original list of items to be placed in the right list. */
	protected Vector vOriginalSelected_ = null;

	/**
	 * Both start false, so drag reordering stays off until the matching setter enables it.
	 */
	private boolean bLeftListSorting_ = false;
	private boolean bRightListSorting_ = false;
    
    /**
	 * Allows the user to enable sorting the right list. If this is not set,
	 * we disable user based sorting in the right list.
     */
    public void setRightListUserSortable(boolean bFlag) {
        bRightListSorting_ = bFlag;
    }

    /**
     * Removes the items in the provided vector from the available items list (left list).
	 * @param vItemsToRemove The vector of items.
     */
    protected void removeItemsFromLeft(Vector vItemsToRemove) {
        removeItemsFromList(lstLeft_, vItemsToRemove);
    }

    /**
     * Sets the caption for the left (available items) list.
     */
    public void setLeftListCaption(String strNewCaption) {
        lblLeftListCaption_.setText(strNewCaption);
    }

    /**
     * Sets the caption for the right (selected items) list.
     */
    public void setRightListCaption(String strNewCaption) {
        lblRightListCaption_.setText(strNewCaption);
    }

    /**
     * Resizes our object. We need to handle the resizing of our specific objects in this override.
     */
    protected void resizeMDIObj(int width, int height) {
        super.resizeMDIObj(width, height);
        // Fields are null until initControls runs, so any resize before that only resizes the
        // superclass parts.
        if (lstLeft_ != null) {
            Panel pnlListArea = getWorkArea();
            Rectangle rect = pnlListArea.getBounds();

            // determine list width and height
            int listWidth = (rect.width - 5 - 10 - pnlSelectButtons_.getBounds().width - 10 - 5) / 2;
            // The 10 px and the caption height are taken off so the list fits under its caption.
            int listHeight = rect.height - 10 - STANDARD_LABEL_HEIGHT;

            int newX = 0;
            Rectangle r = lstLeft_.getBounds();
            lstLeft_.setBounds(r.x, r.y, listWidth, listHeight);
            lblLeftListCaption_.setBounds(lblLeftListCaption_.getBounds().x, lblLeftListCaption_.getBounds().y, listWidth, STANDARD_LABEL_HEIGHT);

            newX = r.x + listWidth + 10;
            pnlSelectButtons_.setLocation(newX, pnlSelectButtons_.getBounds().y);
            r = pnlSelectButtons_.getBounds();
            // The button width here must match the panel width set in initControls, or the right
            // list will overlap the buttons or leave a gap.
            newX = r.x + STANDARD_BUTTON_WIDTH + 10;
            lstRight_.setBounds(newX, lstRight_.getBounds().y, listWidth, listHeight);
            lblRightListCaption_.setBounds(newX, lblRightListCaption_.getBounds().y, listWidth, STANDARD_LABEL_HEIGHT);
        }
    }

    /**
     * Moves the list item from the one position in a list to another. AWT support for this operation
     * is very limited, so we remove the item from its original position and reinsert it at its new position.
     * 
     * @param lst The list.
     * @param fromIndex The 0-based position of the list item to move.
     * @param toIndex The 0-based position to move the item to.
     */
    public void moveListItemFromTo(List lst, int fromIndex, int toIndex) {
		// The list is hidden while it briefly holds one item fewer, and shown again afterwards.
		lst.setVisible(false);

		String strItem = lst.getItem(fromIndex);
        // toIndex is applied after the removal. Moving 0 to 2 in [A, B, C, D] gives [B, C, A, D].
        // An index at or past the end appends.
        lst.remove(fromIndex);
		lst.add(strItem, toIndex);

		lst.setVisible(true);
	}

    /**
     * Moves the selected items in a list to another.
     * 
     * @param lstFrom the list to move selected items from
     * @param lstTo the list to move selected items to
     */
    protected void moveSelectedItemsFromTo(List lstFrom, List lstTo) {
		// rather than process it one item at a time, we disable
		// repainting of both lists
		setListsVisible(false);

		// in descending order, move items from the first list
		// to the second list
		int position = 0;
        int iArrayIndex = 0;
        int[] iSelectedIndex = lstFrom.getSelectedIndexes();
		if (iSelectedIndex != null && iSelectedIndex.length > 0) {
            position = lstTo.getItemCount();
            int numItems = iSelectedIndex.length;

            // iterate in descending order due to list changes
			for (int i = numItems - 1; i >= 0; i--) {
                iArrayIndex = iSelectedIndex[i];
                switchItems(lstFrom, lstTo, iArrayIndex, position);
            }
		}

		// re-enable repainting
		setListsVisible(true);

		// list contents changed, so refresh the button states
		updateButtonStatus();
	}

    /**
     * Constructor
     * 
     * @param parentPogApplet The applet that is used to pop up this dialog.
     * @param pln The planogram.
     */
    public DualListDialog(MDIApplet parentPogApplet, Planogram pln) {
		this(parentPogApplet, pln, null, null );
	}

    /**
     * Constructor
     * 
     * @param parentPogApplet The applet that is used to pop up this dialog.
     * @param pln The planogram.
     * @param vAvailable Items for the left list; not used by this constructor.
     * @param vSelected Items for the right list; not used by this constructor.
     */
    public DualListDialog(MDIApplet parentPogApplet, Planogram pln, Vector vAvailable, Vector vSelected) {
        super(parentPogApplet, pln, LBL_DIALOG_TITLE);

        // initControls must run first, because the caption setters use labels it creates.
        initControls();

        setLeftListCaption(LBL_AVAILABLE);
        setRightListCaption(LBL_SELECTED);
    }

    /**
	 * Moves the currently selected items from the left list to the right list.
     */
    public void doAdd() {
        moveSelectedItemsFromTo(lstLeft_, lstRight_);
    }

	/**
     * Determines the index of the item in the passed list at the point passed in.
	 * @param lst The list.
	 * @param pt The point within the list.
	 * @return The 0-based item index, or -1 if no point is given.
	 */
	public int getItemIndex(List lst, Point pt) {
		FontMetrics fm = lst.getFontMetrics(lst.getFont());
		int itemHeight = fm.getAscent() + fm.getDescent() + 2;
		int itemIndex;
		itemIndex = -1;

		if (pt != null) {
			// Assumes each row is the font's height plus a 1 px margin above and below, and that
			// the list is not scrolled. With 17 px rows a y of 40 gives row 2, and anything at or
			// above 17, including negative y, gives row 0. The result is not checked against the
			// item count; reorderList clamps it.
			if (pt.y > itemHeight) {
				itemIndex = pt.y / itemHeight;
			} else {
				itemIndex = 0;
			}
		}

		return itemIndex;
	}

    /**
     * Enables/disables the add, remove, add all, and remove all buttons based on our current state.
     */
    public void updateButtonStatus() {
        int numItemsInLeftList = lstLeft_.getItemCount();
        int numItemsInRightList = lstRight_.getItemCount();
        int numItemsSelectedInLeftList = 0;
        int numItemsSelectedInRightList = 0;

        if (numItemsInLeftList > 0) {
            int[] iSelectedLeftIndex = lstLeft_.getSelectedIndexes();
            if (iSelectedLeftIndex != null) {
                numItemsSelectedInLeftList = iSelectedLeftIndex.length;
            }
        }

        if (numItemsInRightList > 0) {
            int[] iSelectedRightIndex = lstRight_.getSelectedIndexes();
            if (iSelectedRightIndex != null) {
                numItemsSelectedInRightList = iSelectedRightIndex.length;
            }
        }

        // handle the availability of the add buttons
        if (numItemsInLeftList > 0) {
            enableButton(btnAddAll_, true);
            if (numItemsSelectedInLeftList > 0) {
                enableButton(btnAdd_, true);
            } else {
                enableButton(btnAdd_, false);
            }
        } else {
            enableButton(btnAddAll_, false);
            enableButton(btnAdd_, false);
        }

        // handle the availability of the Remove buttons
        if (numItemsInRightList > 0) {
            enableButton(btnRemoveAll_, true);
            if (numItemsSelectedInRightList > 0) {
                enableButton(btnRemove_, true);
            } else {
                enableButton(btnRemove_, false);
            }
        } else {
            enableButton(btnRemoveAll_, false);
            enableButton(btnRemove_, false);
        }
    }

    /**
     * Set the items in the left list.
     * 
     * @param vLeftList A vector of items to be placed in the list.
     */
    public void setLeftList(Vector vLeftList) {
        // The caller's vector is kept as given. Later moves only change the list widget, not this
        // vector.
        vOriginalAvailable_ = vLeftList;
        fillList(lstLeft_, vOriginalAvailable_);
    }

    /**
     * Set the items in the right list.
     * 
     * @param vRightList A vector of items to be placed in the list.
     */
    public void setRightList(Vector vRightList) {
        vOriginalSelected_ = vRightList;
        fillList(lstRight_, vOriginalSelected_);
    }

    /**
     * Fills a list with the data in the passed vector.
     * 
     * @param lst The list to fill.
     * @param vData The data for the list.
     */
    public void fillList(List lst, Vector vData) {
        // assuming no data to place, we need to remove the content of the list
        lst.removeAll();

        if( vData != null ) {
            int numElements = vData.size();
            String strData = null;
            for( int i = 0; i < numElements; i++) {
                // Every element must be a String, or the cast throws. Null elements are skipped.
                strData = (String)vData.elementAt(i);
                if (strData != null) {
                    lst.add(strData);
                }
            }
        }

        // The list contents changed, so the button states are refreshed.
        updateButtonStatus();
    }

    /**
     * Reorders the list, using the 0-based list index that the item was originally at, and the 0-based list
     * index that the item was be placed at.
     * 
     * @param lst The list to be reordered.
     * @param startIndex The 0-based index of the item in the list before the move.
     * @param endIndex The 0-based index to move the item to.
     */
    public void reorderList(List lst, int startIndex, int endIndex) {
        // Drag reordering only takes effect for a list whose sortable flag is set, and both flags
        // start false.
        if (lst == lstLeft_ && bLeftListSorting_ || lst == lstRight_ && bRightListSorting_) {
            int itemHeight = 12;

            if (startIndex != -1 && endIndex != -1) {
                int numItems = lst.getItemCount();

                // if numItems == 0, then the following two statements will result in a startIndex and an endIndex of -1
                if (endIndex > numItems - 1) {
                    endIndex = numItems - 1;
                }
                
                if (startIndex > numItems - 1) {
                    startIndex = numItems - 1;
                }
                
                // When both indexes are the same, including an empty list where both were clamped
                // to -1, nothing is moved.
                if (startIndex != endIndex) {
                    moveListItemFromTo(lst, startIndex, endIndex);
                }
            }
        }
    }

    /**
     * Retrieves all the items from the left list.
     * 
     * @return A vector containing the items in the left list.
     */
    public Vector getLeftListItems() {
		return getListItems(lstLeft_);
	}

    /**
     * Retrieves all the items from the right list.
     * 
     * @return A vector containing the items in the right list.
     */
    public Vector getRightListItems() {
		return getListItems(lstRight_);
	}

    private Vector getListItems(List lst) {
		// The result is a new Vector, so changing it does not touch the list.
		Vector vItems = new Vector();

        String[] strarray = lst.getItems();
        if (strarray != null) {
            int numItems = strarray.length;
            for (int i = 0; i < numItems; i++) {
    			vItems.addElement(strarray[i]);
    		}
		}

		return vItems;
	}

    /**
     * Removes duplicate entries from a list box.
     * 
     * @param lst The list to remove duplicates from.
     */
    protected void removeDups(List lst) {
        String strToSearchFor = null;
        String strDup = null;
        int numItems = lst.getItemCount();
        
        // The list is scanned from the end, and every earlier copy of each value is removed, so
        // the last occurrence survives. For example, [A, B, A] becomes [B, A].
        for (int i = numItems - 1; i >= 0; i--) {
            // Removals shrink the list, so i can run past the current count. Index 0 has nothing
            // before it to compare with.
            if (i < numItems && i > 0) {
                strToSearchFor = lst.getItem(i);
                for (int j = i - 1; j >= 0; j--) {
                    strDup = lst.getItem(j);
                    if (strDup.equals(strToSearchFor)) {
                        lst.remove(j);
                        numItems = lst.getItemCount();
                    }
                }
            }
        }

        // Removals may have emptied the list or changed the selection.
        updateButtonStatus();
    }

    /**
     * Moves the currently selected items from the right list to the left list.
     */
    public void doRemove() {
        moveSelectedItemsFromTo(lstRight_, lstLeft_);
    }

    /**
     * Moves all the items from the left list to the right list.
     */
    public void doAddAll() {
        moveAllItemsFromTo(lstLeft_, lstRight_);
    }

    /**
     * Moves all the items from the right list to the left list.
     */
    public void doRemoveAll() {
        moveAllItemsFromTo(lstRight_, lstLeft_);
    }

    /**
     * Enables/disables a button.
     * 
     * @param btn The button to enable or disable.
     * @param bFlag If true, we enable the button, otherwise, we disable it.
     */
    public void enableButton(Button btn, boolean bFlag) {
        btn.setEnabled(bFlag);
    }

    /**
     * Removes the items in the provided vector from a given list.
     * 
     * @param lst The list to remove items from.
     * @param vItemsToRemove The items to remove from the list.
     */
    protected void removeItemsFromList(List lst, Vector vItemsToRemove) {
        if (vItemsToRemove != null) {
            int numItems = vItemsToRemove.size();

            // A null or empty vector leaves the list visible and the buttons as they were.
            if (numItems > 0) {
                lst.setVisible(false);
                String strToRemove = null;
                for (int i = 0; i < numItems; i++) {
                    strToRemove = (String)vItemsToRemove.elementAt(i);

                    try {
                        // List.remove(String) throws when the string is absent. The failure is
                        // logged and the remaining items are still processed. Only the first
                        // matching entry is removed.
                        lst.remove(strToRemove);
                    } catch (Exception e) {
                        System.out.println("illegal string " + strToRemove);
                    }
                }

                lst.setVisible(true);
                updateButtonStatus();
            }
        }
    }

    /**
     * Moves all the items in a list to another list.
     * 
     * @param lstFrom List to move the items from.
     * @param lstTo List to move the items to.
     */
    protected void moveAllItemsFromTo(List lstFrom, List lstTo) {
        // rather than process it one item at a time, we disable
        // repainting of both lists
        setListsVisible(false);

        // in descending order, move items from the first list
        // to the second list
        int position = 0;
        int numItems = lstFrom.getItemCount();
        if (numItems > 0) {
            position = lstTo.getItemCount();
            // we iterate in descending order to avoid problems with
            // the list changing underneath us
            for (int i = numItems - 1; i >= 0; i--) {
                switchItems(lstFrom, lstTo, i, position);
            }
        }

        // re-enable repainting
        setListsVisible(true);

        // A full move always empties lstFrom, so its All button becomes disabled.
        updateButtonStatus();
    }

    /**
     * Initializes the controls on the dialog.
     */
    private void initControls() {
        vOriginalAvailable_ = new Vector();
        vOriginalSelected_ = new Vector();

        Panel pnlListArea = getWorkArea();
        Rectangle r = null;

        // Label for list boxes
        lblLeftListCaption_ = new Label();
        lblLeftListCaption_.setBounds(5, 5, 0, STANDARD_LABEL_HEIGHT);

        lblRightListCaption_ = new Label();
        // The right caption and list get x = 0 and width 0 here. resizeMDIObj gives them their
        // real position and size.
        lblRightListCaption_.setBounds(0, 5, 0, STANDARD_LABEL_HEIGHT);

        // LEFT LIST
        lstLeft_ = new List();
        lstLeft_.setMultipleMode(true);
        lstLeft_.addItemListener(
            new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    // Any selection change can enable or disable Add and Remove.
                    updateButtonStatus();
                }
            }
        );

        lstLeft_.addMouseListener(
            new MouseListener() {
                // The press index is kept between mousePressed and mouseReleased. A release with
                // no press still holds -1, so reorderList ignores it.
                int iStartIndex = -1;
                int iEndIndex = -1;

                public void mouseClicked(MouseEvent e) {
                    // A double-click moves the current selection across, the same as the Add
                    // button.
                    if (e.getClickCount() == 2) {
                        showWaitCursor(true);
                        // The second click of a double-click toggles the item off again.
                        lstLeft_.select(getItemIndex(lstLeft_, e.getPoint()));
                        doAdd();
                        showWaitCursor(false);
                    }
                }
                public void mousePressed(MouseEvent e) {
                    iStartIndex = getItemIndex(lstLeft_, e.getPoint());
                    iEndIndex = -1;
                }
                public void mouseReleased(MouseEvent e) {
                    iEndIndex = getItemIndex(lstLeft_, e.getPoint());
                    reorderList(lstLeft_, iStartIndex, iEndIndex);
                    // The indexes are reset after each release, so a later release cannot reuse an
                    // old press.
                    iStartIndex = -1;
                    iEndIndex = -1;
                }
                public void mouseEntered(MouseEvent e) {
                }
                public void mouseExited(MouseEvent e) {
                }
            }
        );

        lstLeft_.setLocation(5, 25);

        // RIGHT LIST
        lstRight_ = new List();
        lstRight_.addItemListener(
            new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    updateButtonStatus();
                }
            }
        );
        
        lstRight_.addMouseListener(
            new MouseListener() {
                int iStartIndex = -1;
                int iEndIndex = -1;

                public void mouseClicked(MouseEvent e) {
                    // A double-click moves the current selection back, the same as the Remove
                    // button.
                    if (e.getClickCount() == 2) {
                        showWaitCursor(true);
                        lstRight_.select(getItemIndex(lstRight_, e.getPoint()));
                        doRemove();
                        showWaitCursor(false);
                    }
                }
                public void mousePressed(MouseEvent e) {
                    iStartIndex = getItemIndex(lstRight_, e.getPoint());
                    iEndIndex = -1;
                }
                public void mouseReleased(MouseEvent e) {
                    iEndIndex = getItemIndex(lstRight_, e.getPoint());
                    reorderList(lstRight_, iStartIndex, iEndIndex);
                    iStartIndex = -1;
                    iEndIndex = -1;
                }
                public void mouseEntered(MouseEvent e) {
                }
                public void mouseExited(MouseEvent e) {
                }
            }
        );

        lstRight_.setLocation(0, 25);
        lstRight_.setMultipleMode(true);

        // BUTTONS
        // these buttons are placed in a panel for ease of positioning
        // put the panel near the left list and resize the panel to fit the buttons
        pnlSelectButtons_ = new Panel();
        // The null layout lets the buttons keep the absolute positions set below.
        pnlSelectButtons_.setLayout(null);

        btnAdd_ = createStandardButton(LBL_ADD);
        btnAdd_.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    showWaitCursor(true);
                    doAdd();
                    showWaitCursor(false);
                }
            }
        );

        btnAdd_.setLocation(0,0);

        btnRemove_ = createStandardButton(LBL_REMOVE);
        btnRemove_.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    showWaitCursor(true);
                    doRemove();
                    showWaitCursor(false);
                }
            }
        );
        
        r = btnAdd_.getBounds();
        // The buttons are stacked with 10 px gaps. Their heights come from createStandardButton.
        btnRemove_.setLocation(0,r.y+r.height+10);

        btnAddAll_ = createStandardButton(LBL_ADD_ALL);
        btnAddAll_.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    showWaitCursor(true);
                    doAddAll();
                    showWaitCursor(false);
                }
            }
        );
        
        r = btnRemove_.getBounds();
        btnAddAll_.setLocation(0,r.y+r.height+10);

        btnRemoveAll_ = createStandardButton(LBL_REMOVE_ALL);
        btnRemoveAll_.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    showWaitCursor(true);
                    doRemoveAll();
                    showWaitCursor(false);
                }
            }
        );
        
        r = btnAddAll_.getBounds();
        btnRemoveAll_.setLocation(0,r.y+r.height+10);

        pnlSelectButtons_.add(btnAdd_);
        pnlSelectButtons_.add(btnRemove_);
        pnlSelectButtons_.add(btnAddAll_);
        pnlSelectButtons_.add(btnRemoveAll_);
        
        r = btnRemoveAll_.getBounds();
        // The panel starts level with the left list, is as wide as a button, and is as tall as the
        // bottom of the last button.
        pnlSelectButtons_.setBounds(0,lstLeft_.getBounds().y,STANDARD_BUTTON_WIDTH,r.y+r.height);

        pnlListArea.add(lblLeftListCaption_);
        pnlListArea.add(lblRightListCaption_);
        pnlListArea.add(lstLeft_);
        pnlListArea.add(pnlSelectButtons_);
        pnlListArea.add(lstRight_);
        
        // resize our main dialog appropriately
        Rectangle formBounds = getBounds();
        // The dialog keeps its current position and takes the fixed configuration size.
        setBounds(formBounds.x, formBounds.y, CONFIG_DIALOG_WIDTH, CONFIG_DIALOG_HEIGHT);
    }

    protected void removeLeftLstDups() {
        removeDups(lstLeft_);
    }

	/**
     * Removes the item at the given index from one list and inserts it into another.
	 * @param lstFrom The list to take the item from.
	 * @param lstTo The list to insert the item into.
	 * @param i The index of the item in lstFrom.
	 * @param position The index in lstTo to insert the item at.
	 */
	protected void switchItems(List lstFrom, List lstTo, int i, int position) {
		// The item is read and inserted before it is removed, so index i still refers to it when
		// it is read.
		lstTo.add(lstFrom.getItem(i), position);
		lstFrom.remove(i);
	}

    /**
     * Allows the user to sort the left list.
     * 
     * @param bFlag If true, sets Sorting to occur.
     */
    public void setLeftListUserSortable(boolean bFlag) {
        bLeftListSorting_ = bFlag;
    }

    /**
     * Sets visibility for both lists.
     * 
     * @param bFlag Whether they should both be visible.
     */
    protected void setListsVisible(boolean bFlag) {
        lstRight_.setVisible(bFlag);
        lstLeft_.setVisible(bFlag);
    }

}
