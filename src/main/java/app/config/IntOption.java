/*
 * Stores an integer option value that starts from the constructor and is replaced by parsing
 * command-line text.
 */
package app.config;

public final class IntOption   extends Option
{
    private int value;
    
    public IntOption(final String name, final int value, final String description) 
    {
  	   super(name, description);
  	   this.value = value;  	   
    }

    @Override
    public final void setValue(final String val)
    {
  	   // Text like "abc" makes Integer.parseInt throw NumberFormatException and leaves the
  	   // previous value unchanged.
  	   this.value =Integer.parseInt(val);  	   
    }

    @Override
    public final int getValue()
    {
  	   return this.value;  	   
    }

}
