/**
 * Wraps one ConfigSet, given at construction and returned by getConfigSet.
 */
public class MDIAppletConfiguration
{
    ConfigSet configSet_    = null;

    public MDIAppletConfiguration (ConfigSet configSet)
    {
        configSet_ = configSet;
    }

    public ConfigSet getConfigSet ()
    {
        return configSet_;
    }
}
