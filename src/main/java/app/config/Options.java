package app.config;

import java.util.Map;
import java.util.TreeMap;

/**
 * liste des options de configuration
 */
public final class Options
{
    /** classe singleton */
    private static Options instance = null;
    /** map nom -> option */
    Map<String, Option> options;
    /** groupement des options */
    private OptionRegistry groups;

    /**
     * renvoie le singleton
     */
    public static Options getInstance()
    {
       // Lazy creation with no synchronization. The first call builds the map and defines every
       // option, printing each one to standard output.
       if (instance == null)
       {
          instance = new Options();
       }
       return instance;
    }

    
    private Options()
    {
       this.options = new TreeMap<String, Option>();
       this.groups = new OptionRegistry();
       
       // declare les options, avec une valeur et une description
       define("Reseau", "port", 1337, "le port sur lequel lancer le serveur");
       define("Reseau", "timeout", 3000, "le timeout du client");
       // getOption must come after define for the same name; otherwise it throws an Error.
       getOption("timeout").hidden = true;
       
       define("Reseau", "arrettimeout", 1, "disqualifie les clients apres timeout (1-oui)");
       getOption("arrettimeout").hidden = true;
       
       define("Graphique", "rendu", 1, "avoir un rendu graphique (rendu=1) ou non (rendu=0)");
       getOption("rendu").hidden = true;
       define("Graphique", "attente", 500, "temps attente entre chaque pas de temps (ms)");
       define("Graphique", "print", 0, "permet de sauver les images (print=1) dans ss-rep images");
       getOption("print").hidden = true;
       
       define("Log", "log", 1,
	      "stockage des logs de la partie : 0-fichier 1-ecran 2-vide");
       define("Log", "batch", 0, "savoir si serveur attend retour utilisateur a la fin");
       getOption("batch").hidden = true;
    }
    
    /**
     * definition de nouvelles options
     * @param g    nom du groupe de cette nouvelle option
     * @param name nom de l'option
     * @param val  une valeur entiere
     * @param d    description
     */
    public final void define(final String g, final String name, final int val, final String d)
    {
      // Names are global across groups. Defining a name twice, even in another group, throws an
      // Error before the registry is touched.
      if (this.options.containsKey(name))
      {
         throw new Error("options existante");
      }
      else
      {
         Option po = new IntOption(name, val, d);
         this.options.put(name, po);
	     System.out.println("initialise valeur <"+name+" -> "+val+">");
      }
      // This is reached only for a new name, so each name enters the registry exactly once.
      this.groups.addOption(name, g);
   }

    /**
     * renvoie la valeur d'une option par son nom
     * @param name      nom d'une option existante
     * @return la valeur associee a cette option
     */
    public final int getValue(final String name)
    {
       if (! this.options.containsKey(name))
       {
          // An unknown name raises an Error, not an exception, so ordinary catch blocks for
          // Exception do not stop it.
          throw new Error("options inexistante <"+name+">");
       }
       else
       {
          return this.options.get(name).getValue();
       }
    }
        
    /**
     * renvoie une option par son nom
     * @param name  nom de cette option
     * @return l'option
     */
    public final Option getOption(final String name)
    {
       if (! this.options.containsKey(name))
       {
          throw new Error("options existante <"+name+">");
       }
       else
       {
          return this.options.get(name);
       }
    }
    
    /**
     * renvoie une chaine décrivant l'ensemble des options disponibles avec
     * leurs valeurs actuelles
     * @param hiddenOn si on veut voir les options cachées en plus
     * @return le descriptif
     */
    public final String describe(final boolean hiddenOn)
    {
       String s = "\n" +
          "Les options attendues doivent etre passees sous la forme \n";
       s += "   '-valeur=xx' pour donner la valeur xx a la variable valeur\n";
       s += "\nLes options disponibles et leurs valeurs actuelles sont:\n";
       for ( OptionGroup p : this.groups.groups)
	  {
          // Groups with no entries are skipped, such as the general group while no option is
          // defined in it.
          if (p.entries.isEmpty()) continue;
          s += "* <"+p.title+">\n";
          for (final String o: p.entries)
	     {
             Option a = this.options.get(o);
             // Hidden entries still count as entries, so a group whose options are all hidden
             // still prints its header.
             if (a.hidden && !hiddenOn) continue;
             // For port at its default, this gives the line "'-port=1337' le port sur lequel
             // lancer le serveur".
             s += "\t'-" +o + "=" + a.getValue() + "' " + a.description + "\n";
          }
	  }
       return s;
    }
    
}
