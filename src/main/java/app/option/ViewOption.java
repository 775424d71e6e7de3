/*
 * Fixed set of view options, each holding an ordinal, an enabled flag and a deprecated flag in
 * public final fields. Five constants are built once, and VALUES lists them by ordinal 0 to 4, so
 * VALUES[o] has ordinal o.
 */
package app.option;

public class ViewOption {
    public final int ordinal;
    public final boolean enabled;
    public final boolean deprecated;

    public ViewOption(int ordinal, boolean enabled, boolean deprecated) {
        this.ordinal = ordinal;
        this.enabled = enabled;
        this.deprecated = deprecated;
    }

    public static final ViewOption
            DEFAULT =         new ViewOption(0, true,      false);
    /**
     * LEGACY is the only constant whose deprecated field is true.
     */
    @Deprecated
    public static final ViewOption
            LEGACY =          new ViewOption(1, true,      true);
    /**
     * DISABLED is the only constant whose enabled field is false.
     */
    public static final ViewOption
              DISABLED =        new ViewOption(2, false,   false)
            , ALTERNATE =       new ViewOption(3, true,       false)
            , EXTRA =           new ViewOption(4, true,       false);

    public static final ViewOption[] VALUES =
      {  DEFAULT, LEGACY, DISABLED, ALTERNATE, EXTRA
    };
}
