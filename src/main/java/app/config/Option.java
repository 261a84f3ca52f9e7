package app.config;

/**
 * classe générique pour les options, associant une valeur à un nom.
 * On peut accéder à cette valeur via {@link #getValue()}
 * Les options sont modifiables à partir de la ligne de
 * commande par {@link #setValue(String)}
 * @see OptionsParser
 */
public abstract class Option
{
    private String name;
    /** description */
    String description;
    /** flag pour definir si l'option sera affichee dans la liste */
    boolean hidden;

    /**
     * constructeur de base
     * @param name             nom de l'option
     * @param description      description de l'option
     */
    public Option(final String name, final String description)
    {
       this.name = name;
       this.description = description;
       // Every option starts visible. Options sets hidden right after define, so describe(false)
       // leaves that option out of the listing while still allowing it on the command line.
       this.hidden = false;
    }

    /**
     * modifie la valeur associée a l'option
     * @param val    valeur à donner à l'option (sous la forme d'une string)
     */
    public abstract void setValue(final String val);
    /**
     * renvoie la valeur associée à l'option sous la forme d'un entier
     * @return  la valeur associée à l'option
     */
    public abstract int getValue();
}
