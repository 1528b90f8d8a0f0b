package app.param;

import tv.every.delishkitchen.core.model.TermContext;

/**
 * Read-only: it exposes the term context and declares no setter.
 */
public interface TermContextHolder {
   TermContext getTermContext();
}
