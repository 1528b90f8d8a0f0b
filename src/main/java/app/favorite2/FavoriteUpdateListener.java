/*
 * Single-method callback receiving two untyped lists named relations and addIds.
 */
package app.favorite2;

import java.util.List;

public interface FavoriteUpdateListener {

    void onUpdate(List relations, List addIds);
}
