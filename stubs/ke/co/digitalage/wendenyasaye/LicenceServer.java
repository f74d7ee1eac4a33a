// Stand-in for the app's licence server, which cannot be reached here: it refuses every code.
package ke.co.digitalage.wendenyasaye;

public class LicenceServer {

    public static String activate(String aCode) {
        return "Activation failed: the code " + aCode + " is not valid.";
    }
}
