package app.game;

/**
 * joueur de jeu.
 */
public final class Player
{
   /** compteur pour l'ordre alphabetique des noms */
   private static int alphabetic = 0;
   /** nom du joueur */
   private String name;
   
   /** constructeur attribuant un nom selon l'ordre de création */
   public Player() 
   {
      this.name = "_";
      // The counter is static and never reset. The first player is "_Alphonse_", and the seventh
      // and later players are all "_Unknown_".
      switch(alphabetic) 
      {
      case 1: this.name += "Berthe"; break;
      case 0: this.name += "Alphonse"; break;
      case 2: this.name += "Clothilde"; break;
      case 3: this.name += "Darius"; break;
      case 4: this.name += "Enee"; break;
      case 5: this.name += "Florence"; break;
      default: this.name += "Unknown"; break;
      }
      this.name += "_";
      ++alphabetic;
   }

   public final String getName() {
     return this.name;
   }

   public final void setName(final String n) {
      this.name = n;
   }
}
