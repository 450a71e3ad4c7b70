/*
 * A settings dialog that builds one control per entry of an MDIAppletSettings vector, stacking
 * checkboxes and labels down its work area and growing the panel and form to fit. On OK or Apply
 * it copies each checkbox state back into its entry and passes the vector to the parent applet's
 * updateSettings. createControls has to run before recalcSettingsVector, because entries are
 * matched to work-area components by position. The first Apply swaps Cancel for Close, and
 * showApplet swaps them back.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *  Dialog box for editing the settings of an applet.
 */

public class SettingsApplet extends MDIButtonDialog {

    protected POGDocument doc = null;
    protected ConfigSet cfg = null;
    protected Button btnClose_ = null;
    protected Button btnApply_ = null;
    protected Button btnEditConfig_ = null;
    protected MDIAppletSettings vMDIAppletSettings_ = null;


    static final int CHECKBOX_X_INDENT = 50;
    static final int CHECKBOX_Y_INDENT = 20;
    static final String LBL_CLOSE = "Close";
    static final String LBL_APPLY = "Apply";
    static final int DEFAULT_FORM_WIDTH = 360;
    static final int DEFAULT_FORM_HEIGHT = 150;
    
    public static final String LBL_DIALOG_TITLE = "Settings";

    /**
     * Recalculate the settings and send them to the parent applet
     *
     */

    public void sendSettings() {
    	
    	recalcSettingsVector();
        getParentApplet().updateSettings( vMDIAppletSettings_ );
    	
    }
    
    
    /**
     * Create a label item for placement in the setting area
     *
     */
    
    protected Component createLabel( String strCaption ) {
        
        Label lbl = new Label( strCaption );
        lbl.setBounds( 0, 0, 150, 20 );
        return lbl;
        
    }
    
    
    /**
     * Add a settings item to below the last 
     *
     */
    
    protected void addSetting( Component component ) {
        
        // Each new control goes 5 pixels below the last one in the work area, and the first one
        // goes at y 20; a previous control at y 20 with height 20 puts the next at y 45.
        int iNewHeight;
        int yPosition = CHECKBOX_Y_INDENT;
        Panel pnlCheckboxArea = getWorkArea();
        int numSettings = pnlCheckboxArea.getComponentCount();
        
        if ( numSettings > 0 ) {
            Component prevComponent = pnlCheckboxArea.getComponent( numSettings - 1 );
            Rectangle rect = prevComponent.getBounds();
            yPosition = rect.y + rect.height + 5;
        
        }
        
        component.setLocation( CHECKBOX_X_INDENT, yPosition );
        
        pnlCheckboxArea.add( component );
        
        Rectangle pRect = pnlCheckboxArea.getBounds();

        // The work area is only ever made taller, to the new control's bottom plus 10 pixels of
        // margin.
        iNewHeight = yPosition + component.getBounds().height + 5 + 5;
        
        if (pRect.height < iNewHeight)
            pnlCheckboxArea.setBounds( pRect.x, pRect.y, pRect.width, iNewHeight );
        
        // The form grows when the control area is no taller than the work area plus the button
        // row, so the buttons stay in view.
        int pnlHeight = pnlCheckboxArea.getBounds().height + pnlButtonContainer_.getBounds().height;
        Rectangle formBounds = getBounds();
        if (pnlControlArea_.getBounds().height <= pnlHeight) {
            this.setBounds( formBounds.x, formBounds.y, formBounds.width, 
                pnlHeight + pnlControlArea_.getBounds().y );
        }
        
    }
    
    
    /**
     * Construct a Settings class given the MDI applet and the associated
     * <code>Planogram</code>.
     *
     * @param parentApplet <code>POGApplet</code> of which this is the settings.
     * @param planogram the model.
     */
    public SettingsApplet(POGApplet parentApplet, Planogram planogram) {
        super(parentApplet, planogram, LBL_DIALOG_TITLE);
        initControls();
    }

    /**
     * Show this applet
     *
     */

    public void showApplet() {

        resetButtons();
        super.showApplet();

    }

    /**
     * Relayout the buttons
     *
     */

    protected void relayoutButtons() {
        
        // Until initControls has created all three of this dialog's own buttons, the base class
        // layout is used instead.
        if ((btnApply_ == null) || (btnClose_ == null) || (btnEditConfig_ == null)) {
            super.relayoutButtons();
            return;
            
        }
        
        int newXposition = 0;
        
        // Each stackButton call takes and returns the x position for the next button, starting 80
        // pixels in from the container's right edge.
        newXposition = pnlButtonContainer_.getBounds().width - 80;
            
        newXposition = stackButton( btnApply_, newXposition );
        newXposition = stackButton( btnCancel_, newXposition );
        newXposition = stackButton( btnClose_, newXposition );
        newXposition = stackButton( btnOK_, newXposition);
        
    
        // With room left, the configuration button goes to the far left corner; otherwise it is
        // stacked after the others with 10 more pixels of gap.
        if (newXposition > 5)
        {
           
            btnEditConfig_.setLocation(5, 5);    
        }
        else
        {
            newXposition = stackButton( btnEditConfig_, newXposition - 10);
        }
            
        
    }
    
    /**
     * Process the OK action
     *
     */

    public void doOKAction() {

        // The base OK handling runs first, then the current checkbox states are sent to the parent
        // applet.
        super.doOKAction();
        sendSettings();
    }


    
    
    /**
     * Show the config applet window
     *
     */

    public void showConfigApplet() {

        // A new configuration window is built each time the button is pressed.
        ConfigApplet c = new ConfigApplet( (POGApplet)getParentApplet(), planogram_ );
        c.init();
        c.showApplet();

    }
    
    /**
     * Rebuild the vector list of all settings items
     *
     */
    
    public void recalcSettingsVector() {
        // Without a settings vector there are no controls to read.
        if (vMDIAppletSettings_ == null) return;
        
        int numItems = vMDIAppletSettings_.size();
        SettingsType settingsType = null;
        Checkbox chk = null;
        Panel pnlCheckboxArea = getWorkArea();
        // TYPE_TEXT items have no control in the work area, so later controls sit that much lower.
        int iNoControl = 0;
            
        for ( int i = 0; i < numItems; i++ ) {
            settingsType = (SettingsType) vMDIAppletSettings_.elementAt(i);
            
            if ( settingsType.getType() == SettingsType.TYPE_TEXT )
                iNoControl++;
            if ( settingsType.getType() == SettingsType.TYPE_CHECKBOX ) {
                // With entries checkbox, text, checkbox, the work area holds two checkboxes; for
                // the third entry i is 2 and iNoControl is 1, so component 1 is read.
                chk = (Checkbox) pnlCheckboxArea.getComponent( i - iNoControl );
                settingsType.setBoolean( chk.getState() );
            }
            
        }
        
    }
    
    /**
     * Create all the child controls for this dialog panel
     *
     */

    public void createControls( MDIAppletSettings vSettingsTypes ) {

        // The form returns to its default size before rebuilding, so the addSetting calls below
        // grow it from 360 by 150.
        setDefaultFormSize();

        vMDIAppletSettings_ = vSettingsTypes;

        Panel pnlCheckboxArea = getWorkArea();
        // Old controls are removed so that a repeated call rebuilds the list rather than appending
        // to it; a null vector leaves the area empty.
        pnlCheckboxArea.removeAll();
        
        if (vMDIAppletSettings_ == null ) return;
        
        int numItems = vMDIAppletSettings_.size();
        
        SettingsType settingsType = null;
        
        for ( int i = 0; i < numItems; i++ ) {
            settingsType = (SettingsType) vMDIAppletSettings_.elementAt(i);

            // Only checkbox and label entries get a control; text entries are skipped, which is
            // what recalcSettingsVector counts in iNoControl.
            if ( settingsType.getType() == SettingsType.TYPE_CHECKBOX )
                addSetting( createCheckbox( settingsType.getText(), settingsType.getBoolean() ) );
            else if ( settingsType.getType() == SettingsType.TYPE_LABEL )
                addSetting( createLabel( settingsType.getText() ) );
            
        }

    }
    

    /**
     * Reset the buttons
     *
     */

    public void resetButtons() {

        // Close is only visible after an Apply, so this puts Cancel back and lays out the row
        // again.
        if ( btnClose_.isVisible() ) {
            btnClose_.setVisible( false );
            btnCancel_.setVisible( true );
            relayoutButtons();
        }

    }
    

    /**
     * Set the default form size
     *
     */

    public void setDefaultFormSize() {

        Rectangle rect = getBounds();
	    setBounds( rect.x, rect.y, DEFAULT_FORM_WIDTH, DEFAULT_FORM_HEIGHT );

    }
    
    /**
     * Create a checkbox for placement in the setting area
     *
     */
    
    protected Component createCheckbox(String strCaption, boolean bFlag) {
        
        Checkbox chk = new Checkbox(strCaption, bFlag);
        chk.setBounds(0, 0, 150, 20);
        return chk;
    
    }


    /**
     * Init the controls on this form
     *
     */

    private void initControls() {

        // The parent applet's title is appended to the dialog title when a parent is present.
        if ( getParentApplet() != null )
            setTitle(LBL_DIALOG_TITLE + " - " + getParentApplet().getTitle());
        
        btnEditConfig_ = createStandardButton("Business View");
        btnEditConfig_.addActionListener(
            new java.awt.event.ActionListener() {
                public void actionPerformed( ActionEvent e ) {
                    // The wait cursor shows while the configuration window is built and opened.
                    showWaitCursor( true );
                    showConfigApplet();
                    showWaitCursor( false );

                }
            }
        );

        btnClose_ = createStandardButton( LBL_CLOSE );
        // Close stays hidden until the first Apply.
        btnClose_.setVisible( false );

        btnClose_.addActionListener(
            
            new java.awt.event.ActionListener() {
            
                public void actionPerformed( ActionEvent e ) {
                    showWaitCursor( true );
            
                    // Close runs the same cancel handling as the Cancel button.
                    doCancelAction();
                    showWaitCursor( false );

                }
		
            }
	
        );

        btnApply_ = createStandardButton( LBL_APPLY );
        
        btnApply_.addActionListener(
        
	        new java.awt.event.ActionListener() {
		    
                public void actionPerformed( ActionEvent e ) {
                    showWaitCursor( true );
                    
                    doApplyAction();
                    showWaitCursor( false );

                }
		
            }
	
	);


        pnlButtonContainer_.add( btnEditConfig_);
        pnlButtonContainer_.add( btnClose_ );
        pnlButtonContainer_.add( btnApply_ );
       
        relayoutButtons();
    }

    public void doApplyAction() {

        // After the first Apply the dialog offers Close in place of Cancel, since the settings
        // have already been sent to the parent.
        if ( !btnClose_.isVisible() ) {
            btnClose_.setVisible( true );
            btnCancel_.setVisible( false );
            relayoutButtons();
        }
        sendSettings();
    }

}
