/*
 * Builds a MemoryBundle holding a string, an int, an int array and a nested bundle, prints values
 * read back through the typed getters, then prints the size and one value of a second bundle built
 * from the first.
 */
import com.renrilin.sdk.utils.IBundle;
import com.renrilin.sdk.utils.MemoryBundle;

/** Puts typed values into a MemoryBundle, reads them back and copies the bundle. */
public class BundleExample {

    public static void main(String[] args) {
        IBundle bundle = new MemoryBundle();
        bundle.putString("name", "Ada");
        bundle.putInt("age", 36);
        bundle.putIntArray("scores", new int[] {90, 85});

        IBundle address = new MemoryBundle();
        address.putString("city", "London");
        bundle.putBundle("address", address);

        System.out.println("name = " + bundle.getString("name"));
        System.out.println("age = " + bundle.getInt("age"));
        System.out.println("scores[1] = " + bundle.getIntArray("scores")[1]);
        System.out.println("address.city = " + bundle.getBundle("address").getString("city"));
        // No "height" key was ever put, so the two-argument getter gives back the default 1.7.
        System.out.println("height (default) = " + bundle.getDouble("height", 1.7));

        // The copy constructor takes the same four keys (name, age, scores, address), so size()
        // prints 4.
        IBundle copy = new MemoryBundle(bundle);
        System.out.println("copy keys = " + copy.size() + ", copy name = " + copy.getString("name"));
    }
}
