package app.config;

import java.util.ArrayList;
import java.util.List;

/**
 * une liste d'option contiguës
 */
public final class OptionGroup
    {        
    /** titre du groupe */
    public String title;
    /** entrees */
    public List<String> entries;
    
    /**
     * constructeur
     * @param title     un titre pour decrire l'ensemble d'options de ce groupe
     */
    public OptionGroup(final String title)
    {
       this.entries = new ArrayList<String>();
       this.title = title;
    }
    
    @Override
    public final String toString()
    {
       String res = "- "+this.title+"\n";
       String s = "";
       for (String p : this.entries)
       {
          s += "\t - "+p+"\n";
       }
       // A group with no entries prints nothing, not even its title, so empty groups disappear
       // from the text.
       if (s.equals("")) return "";
       res += s;
       return res;
    }
    }
