/*
 * An empty Feedable implementation with no members of its own.
 */
package tv.every.delishkitchen.core.model

class ADFeed : Feedable
