// Stand-in for an ad SDK's missing-native-library error (ms.bd.o.Pgl), which no registry serves: names the
// library, the ABIs looked under and those the APKs hold it under.
package ms.bd.o.Pgl;

import java.util.Arrays;

public class pblt extends RuntimeException {
    public pblt(String libraryName, String[] supportedAbis, String[] foundAbis) {
        super(libraryName + " not found under " + Arrays.toString(supportedAbis) + "; the APKs hold it under "
                + Arrays.toString(foundAbis));
    }
}
