/*
 * Holds a linked flag, and the nested Status class wraps a StatusDto in a status field.
 */
package tv.every.delishkitchen.core.model.login

data class StatusDto(val linked: Boolean) {

    class Status(val status: StatusDto)
}
