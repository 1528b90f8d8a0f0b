/*
 * One-argument Kotlin function that returns whether an item's menu id equals the id of the data it
 * holds; ObviVioSelectionViewModel uses it with removeIf to deselect.
 */
package app.obvivio.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SameIdPredicate extends Lambda implements Function1 {

    final ExternalMenuItem.ExternalMenuData data;

    SameIdPredicate(ExternalMenuItem.ExternalMenuData data) {
        // The arity of 1 matches the single invoke argument.
        super(1);
        this.data = data;
    }

    public final Boolean isSameId(ExternalMenuItem.ExternalMenuData item) {
        Intrinsics.checkNotNullParameter(item, "it");
        // areEqual uses equals and treats two null ids as equal.
        return Intrinsics.areEqual(item.getMenuDto().getId(), data.getMenuDto().getId());
    }

    @Override
    public Object invoke(Object o) {
        return isSameId((ExternalMenuItem.ExternalMenuData) o);
    }
}
