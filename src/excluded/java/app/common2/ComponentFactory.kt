/*
 * Maps an integer kind to a qualifier, asks the container for the Executor stored under that
 * qualifier, and wraps the result with asDispatcher. The companion keeps one shared factory per
 * kind, so callers pick a field rather than a number.
 */
package app.common2

import androidx.appcompat.widget.a0_2
import app.components.InstanceFactory
import app.components.QualifiedKey
import app.coroutines.asDispatcher
import app.qualifiers.BackgroundQualifier
import app.qualifiers.IoQualifier
import app.qualifiers.LightQualifier
import app.qualifiers.UiQualifier
import java.util.concurrent.Executor

/** Resolves the Executor bound to a qualifier and wraps it as a coroutine dispatcher. */
class ComponentFactory(val kind: Int) : InstanceFactory {
    /**
     * Kinds 0 to 3 map to background, io, ui and light. Any other value goes to the else branch
     * and uses the background key.
     */
    override fun create(container: a0_2): Any = when (kind) {
        0 -> container.f(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)).asDispatcher()
        1 -> container.f(QualifiedKey(IoQualifier::class.java, Executor::class.java)).asDispatcher()
        2 -> container.f(QualifiedKey(UiQualifier::class.java, Executor::class.java)).asDispatcher()
        3 -> container.f(QualifiedKey(LightQualifier::class.java, Executor::class.java)).asDispatcher()
        else -> container.f(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)).asDispatcher()
    }

    companion object {
        @JvmField val backgroundExecutor = ComponentFactory(0)
        @JvmField val ioExecutor = ComponentFactory(1)
        @JvmField val uiExecutor = ComponentFactory(2)
        @JvmField val lightExecutor = ComponentFactory(3)
        /**
         * Kind 4 has no branch of its own, so this yields the same background Executor as
         * backgroundExecutor.
         */
        @JvmField val heavyExecutor = ComponentFactory(4)
    }
}
