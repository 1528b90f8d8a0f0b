// Stand-in for the visitor-tracking marketing SDK (see visitor/VisitorIdStore.kt): dialog options.
package visitor.config

class DialogOptions(val cancelable: Boolean)

object DialogFactory {
    class Builder {
        private var cancelable = false

        fun cancelable(value: Boolean) {
            cancelable = value
        }

        fun build() = DialogOptions(cancelable)
    }

    fun build(block: Builder.() -> Unit): DialogOptions = Builder().apply(block).build()
}
