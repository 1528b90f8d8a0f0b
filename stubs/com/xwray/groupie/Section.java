// Stand-in for Groupie (com.xwray.groupie), which no registry serves: a run of groups with optional header, footer and placeholder.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Shows [header] + children (or the placeholder when there are none) + [footer]; shows nothing at all when
 * empty and set to hide when empty.
 */
public class Section extends NestedGroup {

    private final List<Group> children = new ArrayList<>();
    private Group header;
    private Group footer;
    private Group placeholder;
    private boolean hideWhenEmpty;

    public Section() {
        this(null, new ArrayList<>());
    }

    public Section(Group header) {
        this(header, new ArrayList<>());
    }

    public Section(Collection<? extends Group> children) {
        this(null, children);
    }

    public Section(Group header, Collection<? extends Group> children) {
        this.header = header;
        if (header != null) header.registerGroupDataObserver(this);
        addAll(children);
    }

    private List<Group> shown() {
        List<Group> shown = new ArrayList<>();
        int childRows = 0;
        for (Group g : children) childRows += g.getItemCount();
        if (childRows == 0 && hideWhenEmpty) return shown;
        if (header != null) shown.add(header);
        if (childRows == 0 && placeholder != null) shown.add(placeholder);
        else shown.addAll(children);
        if (footer != null) shown.add(footer);
        return shown;
    }

    @Override
    public int getGroupCount() {
        return shown().size();
    }

    @Override
    public Group getGroup(int position) {
        return shown().get(position);
    }

    @Override
    public int getPosition(Group group) {
        return shown().indexOf(group);
    }

    public List<Group> getGroups() {
        return new ArrayList<>(children);
    }

    public void add(Group group) {
        change(() -> attach(children.size(), group));
    }

    public void add(int position, Group group) {
        change(() -> attach(position, group));
    }

    public void addAll(Collection<? extends Group> groups) {
        if (groups == null || groups.isEmpty()) return;
        change(() -> {
            for (Group g : groups) attach(children.size(), g);
        });
    }

    public void addAll(int position, Collection<? extends Group> groups) {
        if (groups == null || groups.isEmpty()) return;
        change(() -> {
            int i = position;
            for (Group g : groups) attach(i++, g);
        });
    }

    private void attach(int position, Group group) {
        group.registerGroupDataObserver(this);
        children.add(position, group);
    }

    public void remove(Group group) {
        change(() -> {
            if (children.remove(group)) group.unregisterGroupDataObserver(this);
        });
    }

    public void removeAll(Collection<? extends Group> groups) {
        change(() -> {
            for (Group g : groups) if (children.remove(g)) g.unregisterGroupDataObserver(this);
        });
    }

    public void clear() {
        change(this::detachAll);
    }

    private void detachAll() {
        for (Group g : children) g.unregisterGroupDataObserver(this);
        children.clear();
    }

    /** Puts these groups in place of the children, telling the list only what differs. */
    public void update(Collection<? extends Group> groups) {
        change(() -> {
            detachAll();
            for (Group g : groups) attach(children.size(), g);
        });
    }

    /**
     * In this stub the detectMoves flag is ignored, so the diff always looks for moves. Groupie's
     * Section instead passes the flag on to DiffUtil.
     */
    public void update(Collection<? extends Group> groups, boolean detectMoves) {
        update(groups);
    }

    public void replaceAll(Collection<? extends Group> groups) {
        update(groups);
    }

    /**
     * In this stub a null header is not rejected up front: the old header is unregistered and the
     * field is set before the null is dereferenced. Groupie instead throws NullPointerException
     * before changing anything and points to removeHeader.
     */
    public void setHeader(Group header) {
        change(() -> {
            if (this.header != null) this.header.unregisterGroupDataObserver(this);
            this.header = header;
            header.registerGroupDataObserver(this);
        });
    }

    public void removeHeader() {
        change(() -> {
            if (header != null) header.unregisterGroupDataObserver(this);
            header = null;
        });
    }

    /**
     * As with setHeader, a null footer is not rejected before the old footer is dropped. Groupie
     * instead throws NullPointerException up front and points to removeFooter.
     */
    public void setFooter(Group footer) {
        change(() -> {
            if (this.footer != null) this.footer.unregisterGroupDataObserver(this);
            this.footer = footer;
            footer.registerGroupDataObserver(this);
        });
    }

    public void removeFooter() {
        change(() -> {
            if (footer != null) footer.unregisterGroupDataObserver(this);
            footer = null;
        });
    }

    /**
     * As with setHeader, a null placeholder is not rejected before the old placeholder is dropped.
     * Groupie instead throws NullPointerException up front and points to removePlaceholder.
     */
    public void setPlaceholder(Group placeholder) {
        change(() -> {
            if (this.placeholder != null) this.placeholder.unregisterGroupDataObserver(this);
            this.placeholder = placeholder;
            placeholder.registerGroupDataObserver(this);
        });
    }

    public void removePlaceholder() {
        change(() -> {
            if (placeholder != null) placeholder.unregisterGroupDataObserver(this);
            placeholder = null;
        });
    }

    public void setHideWhenEmpty(boolean hide) {
        change(() -> hideWhenEmpty = hide);
    }

    // A child's own change can show or hide the placeholder, header and footer: re-diff the whole section then.

    private boolean childrenEmpty() {
        for (Group g : children) if (g.getItemCount() > 0) return false;
        return true;
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        if (children.contains(group) && group.getItemCount() == itemCount && (placeholder != null || hideWhenEmpty)) {
            notifyChanged();
            return;
        }
        super.onItemRangeInserted(group, positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        if (children.contains(group) && childrenEmpty() && (placeholder != null || hideWhenEmpty)) {
            notifyChanged();
            return;
        }
        super.onItemRangeRemoved(group, positionStart, itemCount);
    }
}
