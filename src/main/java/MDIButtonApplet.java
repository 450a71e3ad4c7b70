/*
 * Builds a form window on MDIApplet: a white control area fills the draw rect, holding a light
 * gray null-layout work area in the centre and a gray button strip at the bottom with OK and
 * Cancel right-aligned. The constructor builds the panels in initControls, then sets a 342x150
 * size, which runs resizeMDIObj to size them. Both buttons only hide the window unless doOKAction
 * or doCancelAction is overridden.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public  class MDIButtonApplet extends MDIApplet
{
    /**
     * Set from the constructor or setParentApplet; this class only stores and returns it.
     */
    protected MDIApplet parentApplet_   = null;

    // Private to MDIButtonApplet, do not reference
    protected Panel pnlControlArea_     = null;
    protected Button btnOK_             = null;
    protected Button btnCancel_         = null;
    protected Panel  pnlButtonContainer_= null;
    protected Panel  pnlWorkArea_       = null;

    // Constants
    final static String LBL_OK            = "OK";
    final static String LBL_CANCEL        = "Cancel";

    final static int STANDARD_BUTTON_WIDTH   = 70;
    final static int STANDARD_BUTTON_HEIGHT  = 22;
    final static int INSET_MARGIN            = 5;
    final static int STANDARD_BUTTON_SPACER  = 10;
    final static int DEFAULT_FORM_WIDTH      = 342;
    final static int DEFAULT_FORM_HEIGHT     = 150;

    /**
     *  Create a standard width button
     */
    public Button createStandardButton (String strButtonCaption)
    {
        Button btn = new Button (strButtonCaption);
        // Position 0,0 is provisional: relayoutButtons moves it, and the strip's null layout keeps
        // this 70x22 size.
        btn.setBounds (0, 0, STANDARD_BUTTON_WIDTH, STANDARD_BUTTON_HEIGHT);
        return btn;
    }

    protected void resizeMDIObj (int iWidth, int iHeight)
    {
        super.resizeMDIObj (iWidth, iHeight);
        // Skips panel layout until initControls has built the panels, since size changes can
        // arrive before they exist.
        if (pnlControlArea_ != null)
        {
            Rectangle rect      = getDrawRect ();
            int xposition = rect.x;    //  x position of component.
            int yposition = rect.y;    //  y position

            // Resize the controlarea container
            pnlControlArea_.setBounds (xposition, yposition,
                                          rect.width, rect.height);
            // For the default 342x150 form the draw rect is (6, 26, 330, 118), so the button strip
            // is 330x32 and the work area 330x86.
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

    public void hideWindow ()
    {
        // Only hides the component; it is not closed through the MDI manager and stays in its
        // container.
        setVisible (false);
    }

    public MDIButtonApplet (MDIApplet parentApplet,
                             Planogram  planogram,
                             String     strTitle)
    {
        super (planogram);

        parentApplet_ = parentApplet;
        // The planogram also serves as the MDI manager for closing and for the frame pieces.
        setMDIManager (planogram);
        if (strTitle != null)
        {
            setTitle (strTitle);
        }
        // Runs last so the title is set; it calls the overridable createWorkArea and
        // createDefaultButtons during construction, before any subclass fields are initialised.
        initControls ();
    }

    /**
     *  Reposition the buttons after the size of the drawrect has been modified
     */
    protected void relayoutButtons ()
    {
        int newXposition = 0;

        // With a 330-wide strip Cancel goes at x=255 and OK at 175, leaving 5 pixels on the right
        // and 10 between them.
        newXposition = pnlButtonContainer_.getBounds().width - (STANDARD_BUTTON_WIDTH + INSET_MARGIN);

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
        hideWindow ();
    }

    public void doCancelAction ()
    {
        hideWindow ();
    }

    protected int stackButton (Button btn, int xPosition)
    {
        // Hidden buttons take no slot, so the next visible one shifts right; the returned value is
        // where the next button to the left goes.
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

    /**
     *  Default OK and Cancel buttons
     */
    public Component createDefaultButtons ()
    {
        // Needs pnlButtonContainer_ to exist already; initControls creates it first and adds the
        // returned strip itself.
        btnOK_ = createStandardButton (LBL_OK);
        // Clicks call doOKAction, so overriding it changes what OK does.
        btnOK_.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent e)
            {
                doOKAction ();
            }
        });

        // Cancel button
        btnCancel_ = createStandardButton (LBL_CANCEL);
        btnCancel_.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent e)
            {
                doCancelAction ();
            }
        });

        // Arrange the button container
        pnlButtonContainer_.add (btnOK_);
        pnlButtonContainer_.add (btnCancel_);

        return pnlButtonContainer_;
    }

    private void initControls ()
    {
        Rectangle rect;

        // Add the control area
        pnlControlArea_    = new Panel ();
        pnlControlArea_.setBackground (Color.white);
        pnlControlArea_.setLayout (new BorderLayout ());
        // createWorkArea both stores pnlWorkArea_ and returns it, so resizeMDIObj can size it
        // later.
        pnlControlArea_.add (createWorkArea (), BorderLayout.CENTER);

        // Add the button container
        pnlButtonContainer_    = new Panel ();
        pnlButtonContainer_.setBackground (Color.gray);
        pnlButtonContainer_.setLayout (null);

        // Add the buttons
        createDefaultButtons ();
        pnlControlArea_.add (pnlButtonContainer_, BorderLayout.SOUTH);
        add (pnlControlArea_);

        rect = getBounds ();
        // A new component has zero size, so this is a real size change and runs resizeMDIObj with
        // the panels in place.
        setBounds (rect.x, rect.y, DEFAULT_FORM_WIDTH, DEFAULT_FORM_HEIGHT);
    }
}
