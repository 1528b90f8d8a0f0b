/*
 * Builds one HealthcareKeywordAdapter group per keyword item, all sharing the given listener, and
 * adds them together in list order. A null item list yields an empty adapter. Groups are built
 * only in the constructor, so items added to or removed from the list later are not reflected.
 */
package advice;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.GroupAdapter;

public final class RecommendAdapter extends GroupAdapter {
    private final HealthcareKeywordAdapter.KeywordList data;
    private final RecommendEventListener listener;

    public RecommendAdapter(HealthcareKeywordAdapter.KeywordList data, RecommendEventListener listener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.data = data;
        this.listener = listener;
        ArrayList groups = new ArrayList();
        List<HealthcareKeywordAdapter.KeywordItem> items = data.getItems();
        if (items != null) {
            for (HealthcareKeywordAdapter.KeywordItem keywordItem : items) {
                groups.add(new HealthcareKeywordAdapter(keywordItem, this.listener));
            }
        }
        addAll(groups);
    }
}
