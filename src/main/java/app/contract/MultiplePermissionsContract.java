package app.contract;

import android.content.Context;
import android.content.Intent;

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

        public final Intent createRequestIntent(String[] input) {
            Intrinsics.checkNotNullParameter(input, "input");
            // These extra keys must match the ones parseResult reads back.
            Intent intentPutExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
            Intrinsics.checkNotNullExpressionValue(intentPutExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
            return intentPutExtra;
        }
    }

    @Override
    public Intent createIntent(Context context, Object obj) {
        // Bridge from the untyped API. A non-String[] obj throws ClassCastException.
        return createIntent(context, (String[]) obj);
    }

    @Override
    public SynchronousResult getSynchronousResult(Context context, Object obj) {
        return getSynchronousResult(context, (String[]) obj);
    }

    public Intent createIntent(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return INSTANCE.createRequestIntent(input);
    }

    public SynchronousResult getSynchronousResult(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // An empty request is answered at once with an empty map and nothing is launched.
        if (input.length == 0) {
            return new SynchronousResult(MapsKt.emptyMap());
        }
        boolean z = true;
        for (String str : input) {
            // 0 means granted. The scan stops at the first permission not yet granted.
            if (ContextCompat.checkSelfPermission(context, str) != 0) {
                z = false;
                break;
            }
        }
        // Only answers at once when every permission is already granted.
        if (!z) {
            return null;
        }
        // Sized so the map does not rehash, with a floor of 16. For example, 20 permissions give
        // mapCapacity 27.
        int iMapCapacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(input.length), 16);
        Map linkedHashMap = new LinkedHashMap(iMapCapacity);
        // Duplicate names collapse to one key, and insertion order is kept.
        for (String str2 : input) {
            Pair pair = TuplesKt.to(str2, Boolean.TRUE);
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        return new SynchronousResult(linkedHashMap);
    }

    @Override
    public Map parseResult(int resultCode, Intent intent) {
        // -1 means the result is OK. A cancelled or failed result gives an empty map.
        if (resultCode != -1) {
            return MapsKt.emptyMap();
        }
        if (intent == null) {
            return MapsKt.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return MapsKt.emptyMap();
        }
        ArrayList arrayList = new ArrayList(intArrayExtra.length);
        for (int i : intArrayExtra) {
            // Each result code becomes true only when it equals 0, the granted value.
            arrayList.add(Boolean.valueOf(i == 0));
        }
        // zip stops at the shorter array, dropping unmatched names. For a duplicate name, the last
        // result wins.
        return MapsKt.toMap(CollectionsKt.zip(ArraysKt.asList(stringArrayExtra), arrayList));
    }
}
