// Stand-in for the database-helper library's static switches (not served), named
// unnamed.DbInitFlags in the code. Holds the fields the code sets before opening a database.
package unnamed;

public class DbInitFlags {
    public static boolean greenDaoInitialized;
    public static boolean dbInitialized;
    public static boolean dbReady;
    public static boolean initialized;
}
