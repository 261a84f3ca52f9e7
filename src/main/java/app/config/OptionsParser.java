package app.config;

import app.log.Log;

/**
 * classe analysant les arguments optionnels dans la
 * ligne de commande
 */
public final class OptionsParser
{

   private Options options;
      
   public OptionsParser(Options options) 
   {
	   this.options = options;
   }
   
   public final void parse(final String[] args)
   {
	  
	  // demande d'aide
	  if ( (args.length == 1) && 
		   (args[0].equals("--help") || args[0].equals("--h") || 
		    args[0].equals("-h") || args[0].equals("-help")) )
	  {
	     // Help is recognized only as the sole argument. Mixed with other arguments, "--help"
	     // reaches the loop and is rejected as an unknown option.
	     System.out.println(this.options.describe(false));
	     System.exit(0);
	  }
	  // si aussi HIDDEN
	  if ( (args.length == 1) && 
			       (args[0].equals("--helpHidden") || args[0].equals("--hidden") || 
			        args[0].equals("-Hidden")) )
			  {
			     System.out.println(this.options.describe(true));
			     System.exit(0);
			  }
	  // Arguments are applied in order, so a repeated option keeps its last value. Options before
	  // a failing argument are already applied when it throws.
	  for (int i=0;i<args.length;++i)
	  {
		 final String arg = args[i];
		 
		 // cas général
		 if (arg.length()< 2 || !(arg.substring(0, 1)).equals("-")) 
		 { // on n'est pas dans un argument du style -option=num
			 Log.log(this.options.describe(false));
			 Log.log("**ERREUR** argument indice "+i+" '"+arg+"' ");
			 throw new IllegalArgumentException("argument "+i+" <"+arg+"> "
				   +  "ne débute pas par '-option='");
	     }
		 final String option = arg.substring(1);
		 // split drops trailing empty parts. "-port=" yields one part and "-a=b=c" yields three,
		 // so both fail the length check below.
		 final String nom = option.split("=")[0];		 
		 if (! this.options.options.containsKey(nom))
		 { // on n'est pas une option connue
			 Log.log(this.options.describe(false));
			 throw new IllegalArgumentException("argument "+i+" < -"+option+" > inconnu");
		 }
		 if (option.split("=").length != 2)
		 { // on n'est pas dans le format attendu	  
			 Log.log(this.options.describe(false));
			 throw new IllegalArgumentException("argument "+i+" < -"+option
					 +" > ne respecte pas la forme '-nom=valeur'");
		 }
		 
		 
		 final String valeur = option.split("=")[1];
		 if (! this.options.options.containsKey(nom))
		 {
			 throw new Error("options inexistante");
		 }
		 System.out.println("change valeur <"+nom+" -> "+valeur+">");
		 // This can still throw NumberFormatException, for example on "-port=abc".
		 this.options.options.get(nom).setValue(valeur); 		 
      }
   }
}
