/*
 * Groupie adapter that keeps favorite-group rows in a single section, adding a FavoriteGroupItem
 * for each DTO and emptying the section on request.
 */
package app.favorite5;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Section;

public final class FavoriteGroupListAdapter extends GroupAdapter {

    private final Section groupAdapter;
    private final FavoriteGroupClickListener listener;


    public FavoriteGroupListAdapter(FavoriteGroupClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.groupAdapter = new Section();
        // The section is registered once here; later adds and clears go through it, and the
        // adapter reflects those changes.
        this.add(groupAdapter);
    }

    public final void addFolders(List<FavoriteGroupDto> folders) {
        Intrinsics.checkNotNullParameter(folders, "folders");
        for (FavoriteGroupDto folder : folders) {
            long groupId = folder.getGroupId();
            // Folders with id 0 are skipped; e.g. ids [0, 5, 7] add two rows. Rows are appended to
            // what is already there, so replacing the list means calling clearFolders first.
            if (groupId != 0) {
                groupAdapter.add(new FavoriteGroupItem(folder, listener));
            }
        }
    }

    public final void clearFolders() {
        groupAdapter.clear();
    }
}
