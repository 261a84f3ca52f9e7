package app.config;

import java.util.ArrayList;
import java.util.List;

/**
 * classe groupant les options par catégories
 */
public final class OptionRegistry
    {        
    List<OptionGroup> groups;
    
    public OptionRegistry()
    {
       groups = new ArrayList<OptionGroup>();
       // on a toujours un groupe d'options génériques
       groups.add(new OptionGroup("Options generales"));
    }
    
    public final void addOption(final String optname, final String group)
    {
       // on cherche si on a le groupe
       OptionGroup g = null;
       for (int i=0;i<groups.size();++i)
       {
          // Titles are compared exactly, case included. The first match wins, so each title maps
          // to a single group.
          if (groups.get(i).title.equals(group))
          {
             g = groups.get(i);
             break;
          }
       }
       // si pas trouve on l'ajoute
       if (g==null)
       {
          g = new OptionGroup(group);
          // New groups are appended, so groups are listed in order of first use, after the general
          // group.
          groups.add(g);
       }
       // a ce stade, il est connu
       g.entries.add(optname);
    }

    @Override
    public final String toString()
    {
       String res = "";
       for ( OptionGroup p : this.groups)
       {
 	      res += p;
       }
  	   return res;
    }
    
    }
