/*
 * Contract for asking for several runtime permissions at once: the companion builds the androidx
 * request-permissions Intent, getSynchronousResult can answer without that request, and
 * parseResult maps the returned permission names to granted flags. Both paths produce a map from
 * permission name to Boolean, in the order the names arrive.
 */
package app.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class MultiplePermissionsContract extends ActivityResultContract {
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Puts the whole array under the androidx permissions extra with the request-permissions
         * action; parseResult reads that same extra key back.
         */
        public final Intent createRequestIntent(String[] input) {
            Intrinsics.checkNotNullParameter(input, "input");
            Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
            return intent;
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        // Bridge from the untyped API. A non-String[] input throws ClassCastException.
        return createIntent(context, (String[]) input);
    }

    @Override
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        return getSynchronousResult(context, (String[]) input);
    }

    /**
     * Uses the context only for its null check; the intent depends on the permission array alone.
     */
    public Intent createIntent(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return INSTANCE.createRequestIntent(input);
    }

    public SynchronousResult getSynchronousResult(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // An empty request is answered at once with an empty map rather than with null.
        if (input.length == 0) {
            return new SynchronousResult(MapsKt.emptyMap());
        }
        boolean allGranted = true;
        for (String permission : input) {
            // The scan stops at the first permission not yet granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        // Only answers at once when every permission is already granted.
        if (!allGranted) {
            // null gives the caller no immediate answer, the same as the base class default.
            return null;
        }
        // mapCapacity sizes the map for its load factor and then the floor of 16 applies: for
        // example, 3 permissions give 5, which is raised to 16, while 12 give 17.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(input.length), 16);
        // LinkedHashMap keeps the input order; a permission listed twice becomes one key.
        Map linkedHashMap = new LinkedHashMap(capacity);
        for (String permission : input) {
            Pair pair = TuplesKt.to(permission, Boolean.TRUE);
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        return new SynchronousResult(linkedHashMap);
    }

    @Override
    public Map parseResult(int resultCode, Intent intent) {
        // A cancelled or failed result gives an empty map.
        if (resultCode != Activity.RESULT_OK) {
            return MapsKt.emptyMap();
        }
        // A missing returned intent also yields an empty map.
        if (intent == null) {
            return MapsKt.emptyMap();
        }
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        // Both arrays are needed; if either extra is missing, nothing can be paired.
        if (grantResults == null || permissions == null) {
            return MapsKt.emptyMap();
        }
        ArrayList granted = new ArrayList(grantResults.length);
        for (int grantResult : grantResults) {
            // Each result code becomes true only when it is the granted value.
            granted.add(Boolean.valueOf(grantResult == PackageManager.PERMISSION_GRANTED));
        }
        // zip pairs names and results by index and stops at the shorter array; toMap keeps the
        // last value for a repeated name. For example, names [A, B] with results [0, -1] give
        // {A=true, B=false}.
        return MapsKt.toMap(CollectionsKt.zip(ArraysKt.asList(permissions), granted));
    }
}
