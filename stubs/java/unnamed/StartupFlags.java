// Stand-in for the database-helper library's static switches (not served), named
// unnamed.StartupFlags in the code. Holds the fields the code sets before opening a database.
package unnamed;

public class StartupFlags {
    public static boolean enabled;
    public static boolean dbReady;
}
