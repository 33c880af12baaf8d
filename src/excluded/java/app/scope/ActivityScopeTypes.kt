package app.scope

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dx.a_2
import org.koin.androidx.scope.RetainedScopeActivity
import yw.c_2

object ActivityScopeTypes {

    /**
     * [Qualifier] for a [AppCompatActivity] type class.
     */
    val appCompatActivityType: c_2 = c_2(AppCompatActivity::class)

    /**
     * [Qualifier] for a [RetainedScopeActivity] type class.
     */
    val retainedScopeActivityType: c_2 = c_2(RetainedScopeActivity::class)

    /**
     * Runs once, on first access to this object, after both qualifiers are built.
     */
    init {
        a_2.a(Fragment::class)
    }
}
