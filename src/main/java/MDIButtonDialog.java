/*
 * Builds the same OK/Cancel form as MDIButtonApplet on MDIDialog, with 75-pixel buttons, and makes
 * it behave modally toward a parent applet. showApplet centres it in the planogram's MDI window,
 * shows it and then disables the parent; closeWindow and stop re-enable the parent before passing
 * on to the inherited versions. OK and Cancel show a wait cursor while doOKAction or
 * doCancelAction runs, and by default both close the window.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MDIButtonDialog extends MDIDialog
{
    protected MDIApplet parentApplet_   = null;

    // Private to MDIButtonDialog, do not reference
    protected Panel pnlControlArea_     = null;
    protected Button btnOK_             = null;
    protected Button btnCancel_         = null;
    protected Panel  pnlButtonContainer_= null;
    protected Panel  pnlWorkArea_       = null;

    // Constants
    final static String LBL_OK            = "OK";
    final static String LBL_CANCEL        = "Cancel";

    final static int STANDARD_BUTTON_WIDTH   = 75;
    final static int STANDARD_BUTTON_HEIGHT  = 22;
    final static int INSET_MARGIN            = 5;
    final static int STANDARD_BUTTON_SPACER  = 10;
    final static int DEFAULT_FORM_WIDTH      = 342;
    final static int DEFAULT_FORM_HEIGHT     = 150;

    public void stop ()
    {
        // Leave the parent enabled on closing this window
        setParentEnabled (true);
        // Re-enabling here as well as in closeWindow means stopping the dialog without closing it
        // still re-enables the parent.
        super.stop ();
    }

    /**
     *  Create a standard button
     */
    public Button createStandardButton (String strButtonCaption)
    {
        Button btn = new Button (strButtonCaption);
        // Placed at 0,0 for now; relayoutButtons positions it inside the null-layout strip.
        btn.setBounds (0, 0, STANDARD_BUTTON_WIDTH, STANDARD_BUTTON_HEIGHT);
        return btn;
    }

    protected void resizeMDIObj (int iWidth, int iHeight)
    {
        super.resizeMDIObj (iWidth, iHeight);
        // Skips panel layout until initControls has built the panels.
        if (pnlControlArea_ != null)
        {
            Rectangle rect      = getDrawRect ();
            int xposition = rect.x;    //  x position of component.
            int yposition = rect.y;    //  y position

            // Resize the controlarea container
            pnlControlArea_.setBounds (xposition, yposition,
                                          rect.width, rect.height);
            // For the default form: control area (6, 26, 330, 118), button strip 330x32, work area
            // 330x86.
            pnlButtonContainer_.setBounds (0, 0, rect.width, 32);
            pnlWorkArea_.setBounds (0, 0, rect.width,
                                    pnlControlArea_.getBounds().height -
                                    pnlButtonContainer_.getBounds ().height);
            relayoutButtons ();
            // The control area's BorderLayout then places the work area in the centre and the
            // strip at the south.
            pnlControlArea_.doLayout ();
        }
    }

    public Panel getWorkArea ()
    {
        return pnlWorkArea_;
    }

    public void setParentEnabled (boolean bFlag)
    {
        // Does nothing when no parent applet was given.
        if (parentApplet_ != null)
        {
            parentApplet_.setEnabled (bFlag);
        }
    }

    public MDIButtonDialog (MDIApplet parentApplet,
                             Planogram  planogram,
                             String     strTitle)
    {
        super (planogram);

        parentApplet_ = parentApplet;
        // Uses the planogram as MDI manager, which closeWindow relies on.
        setMDIManager (planogram);
        if (strTitle != null)
        {
            setTitle (strTitle);
        }
        initControls ();
    }

    public void showApplet ()
    {
        // Requires an owning planogram, since planogram_ is used directly here. Centring comes
        // before showing and adding, and the parent is disabled only after this dialog is added
        // and active.
        centerApplet (planogram_.getMDIWindow ());
        setVisible (true);
        super.showApplet ();

        // Once this Window is activated
        setParentEnabled (false);
    }

    /**
     *  Reposition the buttons after the size of the drawrect has been modified
     */
    protected void relayoutButtons ()
    {
        int newXposition = 0;

        // Strip width minus 80: in a 330-wide strip Cancel sits at x=250 and OK at 165, 5 pixels
        // from the right edge and 10 apart.
        newXposition = pnlButtonContainer_.getBounds ().width -
                       (STANDARD_BUTTON_WIDTH + INSET_MARGIN);

        newXposition = stackButton (btnCancel_, newXposition);
        newXposition = stackButton (btnOK_, newXposition);
    }

    /**
     *  Builds the control area for the applet
     */
    public Component createWorkArea ()
    {
        pnlWorkArea_ = new Panel ();
        pnlWorkArea_.setBackground (Color.lightGray);
        pnlWorkArea_.setLayout (null);

        return pnlWorkArea_;
    }

    public void doOKAction ()
    {
        closeWindow ();
    }

    public void doCancelAction ()
    {
        closeWindow ();
    }

    protected int stackButton (Button btn, int xPosition)
    {
        // Hidden buttons take no slot, so the next visible one shifts right into the space.
        if (btn.isVisible ())
        {
            btn.setLocation (xPosition, INSET_MARGIN);
            xPosition -= (STANDARD_BUTTON_WIDTH + STANDARD_BUTTON_SPACER);
        }
        return xPosition;
    }

    public void setParentApplet (MDIApplet parentApplet)
    {
        parentApplet_ = parentApplet;
    }

    public MDIApplet getParentApplet ()
    {
        return parentApplet_;
    }

    public void closeWindow ()
    {
        // Enable the parent Applet
        setParentEnabled (true);
        // Re-enables the parent before the inherited close runs.
        super.closeWindow ();
    }

    /**
     *  Sets the form to default size
     */
    public void setDefaultFormSize ()
    {
        // Keeps the current location and applies 342x150; from a zero-size start this runs
        // resizeMDIObj.
        Rectangle rect = getBounds ();
        setBounds (rect.x, rect.y, DEFAULT_FORM_WIDTH, DEFAULT_FORM_HEIGHT);
    }

    /**
     *  Default OK and Cancel buttons
     */
    public Component createDefaultButtons ()
    {
        btnOK_ = createStandardButton (LBL_OK);
        btnOK_.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent e)
            {
                // The wait cursor is on this dialog and is reset after the action returns, even
                // when the action has closed the window.
                showWaitCursor (true);
                doOKAction ();
                showWaitCursor (false);
            }
        });

        // Cancel button
        btnCancel_ = createStandardButton (LBL_CANCEL);
        btnCancel_.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent e)
            {
                showWaitCursor (true);
                doCancelAction ();
                showWaitCursor (false);
            }
        });

        // Arrange the button container
        pnlButtonContainer_.add (btnOK_);
        pnlButtonContainer_.add (btnCancel_);

        return pnlButtonContainer_;
    }

    private void initControls ()
    {
        // Add the control area
        pnlControlArea_    = new Panel ();
        pnlControlArea_.setBackground (Color.white);
        pnlControlArea_.setLayout (new BorderLayout ());
        pnlControlArea_.add (createWorkArea (), BorderLayout.CENTER);

        // Add the button container
        pnlButtonContainer_    = new Panel ();
        pnlButtonContainer_.setBackground (Color.gray);
        pnlButtonContainer_.setLayout (null);

        // Add the buttons
        createDefaultButtons ();
        pnlControlArea_.add (pnlButtonContainer_, BorderLayout.SOUTH);
        add (pnlControlArea_);

        // Sizing comes last so resizeMDIObj finds the panels already built.
        setDefaultFormSize ();
    }
}
