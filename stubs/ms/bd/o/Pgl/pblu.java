// Stand-in for an ad SDK's native-library loader type (ms.bd.o.Pgl), which no registry serves: it holds the
// contract of the library copier (pbls).
package ms.bd.o.Pgl;

import android.content.Context;

import java.io.File;

public interface pblu {
    interface pgla {
        void a(Context context, String[] supportedAbis, String libraryName, File outputFile, pblv logger);
    }
}
