/**
 * Base panel for views of a POGDocument. It holds the document, a selection manager, the ConfigSet
 * of fields to show, a root level and entity, and a dataChanged flag that subclasses check to
 * rebuild cached drawing. SetDoc accepts only the first document and, if no config exists, creates
 * one from the field list "29". SetSelectionManager registers the panel as a client and stop
 * unregisters it, so a manager must be set before stop. Config setters replace cfg and raise
 * dataChanged, while the settings and selection callbacks only repaint or return true.
 */
public class POGApplet extends MDIApplet {
  POGDocument doc = null;
  SelectionManager selMgr = null;
  ConfigSet cfg = null;
  int level = 0;
  int entity =0;

  boolean dataChanged = true;

  public void stop() {
      selMgr.unregisterClient(this);
      super.stop();
  }

  public void SetSelectionManager(SelectionManager sel) {
      selMgr = sel;
      selMgr.registerClient(this);
  }

  public MDIAppletSettings getSettingsDialogDefaults() {
        
           MDIAppletSettings v = new MDIAppletSettings();
        
           return v;
  }

  public boolean isSelected(POGCell cell) {
      if (this.selMgr == null)
          return false;
                
      return this.selMgr.isSelected(cell);
  }

  public boolean dropSelection() { return true;}
  public boolean dragInitiate() { return true; }
    
  public void showSettingsApplet() {
    if (settingsApplet_ == null)
         settingsApplet_ = new SettingsApplet(this, getAppletOwner());

    settingsApplet_.createControls(this.getSettingsDialogDefaults());
    settingsApplet_.init();
    settingsApplet_.showApplet();
  }

  public POGDocument getPOGDocument() {
           return doc;
  }

  public void updateSettings(MDIAppletSettings settings) { this.repaint();}

  public void SetDoc(POGDocument pogdoc) {
      if (doc != null)
          return;

      dataChanged = true; 
      doc = pogdoc;

      if (cfg == null) {
          cfg = new ConfigSet(this);
          cfg.SetFields("29");
      }

  }

  public void updateConfiguration(MDIAppletConfiguration mdiAppletConfiguration) { 
    setConfigSet( mdiAppletConfiguration.getConfigSet()); 
    this.repaint();
  }

  public int getRootEntity(){return entity;}
  public void setRootEntity(int entity){this.entity = entity;}

  public int getRootLevel(){return level;}
  public void setRootLevel(int level){this.level = level;}

  public void setConfigSet(ConfigSet set) {
      cfg = set;
      dataChanged =true;
  }

  public void setConfigSet(String fields) {
      cfg= new ConfigSet(this);
      cfg.SetFields(fields);
      dataChanged =true;
  }

  public boolean SelectionChanged() { return true; }

  public boolean dragFinished(boolean cancelled){return true;}
  public boolean dragMoved(){return true;}
  public ConfigSet getConfigSet(){return cfg;}

  public static String getAppletName() { return "POGApplet"; }
}
